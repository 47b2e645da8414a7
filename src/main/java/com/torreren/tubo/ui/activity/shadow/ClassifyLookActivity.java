/*
 * Shows a three-column grid of items chosen by classifyType, loads them off the main thread, and
 * opens a details screen when one is tapped. init runs initView, which builds the adapter and
 * calls initData, then registers a bus listener that reloads the grid when a deletion is
 * announced. initData fills iconNameList on a pool thread, then posts back to the UI thread to
 * hand the list to the adapter, switch between the grid and the empty view, and dismiss the
 * loading dialog. If no extras set titleName or classifyType, classifyType stays 0 and the fixed
 * fallback list is shown.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityClassifyLookBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/*
 * 分类查看页面
 * */

@Route(path = "/tubo/ClassifyLookActivity")
public class ClassifyLookActivity extends BaseActivity1<ActivityClassifyLookBinding> {
    private static final String TAG = "ClassifyLookActivity";

    /**
     * Header text; the generated injector fills it from the titleName extra.
     */
    String titleName;
    /**
     * Selects the data source in initData: 2, 3 and 4 query SqliteUtils, and any other value
     * builds a fixed five-item list. Only 4 switches the adapter to video mode.
     */
    int classifyType;

    private ActivityClassifyLookBinding lookBinding;
    private IconGridAdapter gridAdapter;
    /**
     * Replaced, not mutated, by each load on the worker thread, then read on the UI thread.
     */
    private List<IconName> iconNameList = new ArrayList<>();

    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify_look;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        lookBinding = getBinding();
        //状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // initView must run before initEvent because it creates loadingDialog and gridAdapter, and
        // the bus-triggered initData uses both.
        initView();
        initEvent();
        baseInitEvent();
    }


    private void initView() {
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        //头部
        lookBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                finish();
            }
        });
        // If no titleName extra was passed this is null, and the header shows no text.
        lookBinding.layoutTitle.tvTitle.setText(titleName);


        //九宫格
        gridAdapter = new IconGridAdapter(getApplicationContext(), 10);
        // Only the video type (4) switches the adapter into video mode.
        if (classifyType == 4) {
            gridAdapter.setVideoType(true);
        } else {
            gridAdapter.setVideoType(false);
        }
        lookBinding.rlClassify.setLayoutManager(new GridLayoutManager(this, 3));//新建并添加布局管理器-3列
        lookBinding.rlClassify.setAdapter(gridAdapter);
        // The load is asynchronous, and its UI callback is posted to the main queue. It therefore
        // runs after this method returns, by which point the click listener below is attached.
        initData();
        gridAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // relationId -1 and an empty userName are passed as placeholder values.
                // classifyNumber is converted to a string by concatenation.
                ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                        .withInt("classifyType", classifyType)
                        .withString("classifyName", data.name)
                        .withString("classifyNumber", data.number + "")
                        .withInt("relationId", -1)//先给个默认值  进页面逻辑需要
                        .withInt("labelId", data.getId())
                        .withString("userName", "")//先给个默认值  进页面逻辑需要
                        .navigation();

            }
        });

    }

    private void initData() {
        // Shown on the UI thread before the worker starts; it is dismissed in the posted UI
        // callback after the load.
        loadingDialog.show();
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the SqliteUtils queries stay off the main thread.
                switch (classifyType) {
                    case 2:
                        //地理位置
                        iconNameList = SqliteUtils.location_8city();
                        break;
                    case 3:
                        //nli场景
                        iconNameList = SqliteUtils.queryNliScenes();
                        break;
                    case 4:
                        //视频
                        iconNameList = SqliteUtils.queryVideos(mContext);
                        break;
                    default:
                        // Fallback for any other type, including 0 when no extra was given. It
                        // builds five entries with ids 1 to 5; for example, index 0 becomes
                        // IconName(1, icon, "合肥", 4).
                        String[] address = new String[]{"合肥", "上海", "无锡", "北京", "成都"};
                        int[] num = new int[]{4, 6, 8, 8, 5};
                        int[] icon = new int[]{R.drawable.ic_launcher_background, R.drawable.ic_launcher_background, R.drawable.ic_launcher_background, R.drawable.ic_launcher_background, R.drawable.ic_launcher_background};
                        iconNameList = new ArrayList<>();
                        for (int i = 0; i < address.length; i++) {
                            iconNameList.add(new IconName(i + 1, icon[i], address[i], num[i]));
                        }
                }
                // The adapter and views may only be touched on the main thread, so the result is
                // posted back.
                ClassifyLookActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridAdapter.setItems(iconNameList);
                        // An empty result hides the grid and shows the empty layout instead.
                        if (iconNameList.size() == 0) {
                            lookBinding.rlClassify.setVisibility(View.GONE);
                            lookBinding.includeEmpty.setVisibility(View.VISIBLE);
                        } else {
                            lookBinding.rlClassify.setVisibility(View.VISIBLE);
                            lookBinding.includeEmpty.setVisibility(View.GONE);
                        }
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            }
        });
    }

    private void initEvent() {
        //收到删除照片的通知刷新列表
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "删除照片刷新界面");
                // Every DELETE_REFRESH event reruns the full load, showing the dialog again.
                // Observing with this activity ties the subscription to its lifecycle.
                initData();
            }
        });
    }

    @Override
    protected void onStart() {
        // Page tracing begins before super.onStart and ends after it, so the recorded span covers
        // the framework's own work.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Launch tracing for resume is recorded after super returns, unlike onStart, where it
        // comes first.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);

    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);

    }
}
