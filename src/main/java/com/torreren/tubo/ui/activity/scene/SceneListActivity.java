/*
 * Grid list of scenes read from the local database, with entry points to open a scene's details
 * and to create a new scene. initData loads the rows on the shared thread pool and hands them to
 * SceneListAdapter on the UI thread, then shows or hides the empty view by item count. The same
 * method reloads the list after a deletion is broadcast on LiveDataBus and after
 * CreateSceneActivity returns RESULT_OK. Item taps route to ClassifyDetailsActivity through
 * ARouter, and creation is gated by a VIP check.
 */
package com.torreren.tubo.ui.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseActivity;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivitySceneListBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.ui.adapter.SceneListAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.umeng.pagesdk.PageManger;

import java.util.List;

/*
 * 场景列表页面
 *
 * */
public class SceneListActivity extends SmartBaseActivity<ActivitySceneListBinding> {

    /**
     * Request code paired with onActivityResult, so only a result from CreateSceneActivity,
     * started in the create click handler, triggers a reload.
     */
    private final int REQUEST_CODE = 100;

    private LoadingDialog loadingDialog;
    //定义适配器
    private SceneListAdapter adapter;

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Built once and reused for every reload; it is not cancelable, so the user waits until
        // the UI-thread callback in initData dismisses it.
        loadingDialog = new LoadingDialog.Builder(mContext).setMessage(getString(R.string.loading_title)).setCancelable(false).create();

        dataBinding.layoutTitle.tvTitle.setText(mContext.getString(R.string.scene));

        // 设置列表布局
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new SceneListAdapter(mContext);
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadingDialog.show();
        // The database query runs off the main thread; only the adapter and view updates are
        // posted back with runOnUiThread, since views must be touched on the UI thread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconNames = SqliteUtils.queryNliScenes();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDataList(iconNames);
                        // Guarded because this callback can find the dialog already dismissed, for
                        // example when two reloads overlap and the first one finished earlier.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // The empty placeholder follows the adapter's count after setDataList, so
                        // an empty query result shows includeEmpty and any row hides it.
                        if (adapter.getItemCount() > 0) {
                            dataBinding.includeEmpty.setVisibility(View.GONE);
                        } else {
                            dataBinding.includeEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initObserver() {
        //删除照片刷新界面
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                Log.d("TAG", "删除照片刷新界面");
                initData();
            }
        });
    }

    @Override
    protected void initListener() {
        //返回
        dataBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 查看按钮
        dataBinding.tvSee.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
        });

        //item回调监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                // The listener passes varargs; the first element is cast to the tapped IconName.
                IconName iconName = (IconName) obj[0];
                // Opens the details page with classifyType 3, the scene's name, its number
                // converted to a string, relationId -1, the scene id as labelId and an empty
                // userName.
                ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                        .withInt("classifyType", 3)
                        .withString("classifyName", iconName.name)
                        .withString("classifyNumber", "" + iconName.number)
                        .withInt("relationId", -1)
                        .withInt("labelId", iconName.getId())
                        .withString("userName", "")
                        .navigation();
            }
        });

        dataBinding.ivCreate.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            // Creation is blocked only when the role list includes NliSceneFunction and the user
            // is not VIP; if the role list lacks that entry, every user may create.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSceneFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                return;
            }
            Intent intent = new Intent(mContext, CreateSceneActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK for this one, leaves the list
        // as it is; super is still called afterwards.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //刷新场景列表
                initData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getBindViewId() {
        return R.layout.activity_scene_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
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
}
