/*
 * Shows the photos of one category, picked by mType, as a three-column grid grouped under date
 * headers, and lets the user delete a selection or toggle the similar-photo analysis. init binds
 * TorrerenService and builds the dialogs and listeners, then initData queries the database on an
 * IO thread, groups and sorts the beans, and hands them to initAdapter on the main thread.
 * initAdapter selects everything, and each selection change goes through getCheckNumber, which
 * rebuilds uuids and turns the delete button on or off through setToolView. Deleting runs on the
 * shared thread pool and ends by calling initData again, so the grid is rebuilt rather than
 * patched.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivityFindToolBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.FindToolAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.umeng.pagesdk.PageManger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Lists the photos of one category chosen by mType, grouped under date headers, with multi-select
 * delete and a toggle that starts or stops the similar-photo analysis in TorrerenService.
 */
@Route(path = "/tubo/FindToolActivity")
public class FindToolActivity extends BaseActivity1<ActivityFindToolBinding> {
    private static final String TAG = "FindToolActivity";

    private ActivityFindToolBinding toolBinding;
    String titleName;//标题
    int mType;//1：截图  2：表情  3：模糊

    /**
     * Holds the beans shown by the adapter, and each list initData delivers replaces it rather
     * than being appended to it.
     */
    private List<FamilyBean> toolBeanList = new ArrayList<>();
    private FindToolAdapter adapter;

    /**
     * True after selectAll and false after cancelAll; the title's right-hand button reads it to
     * decide which of the two to run next.
     */
    private boolean isSelectAll;
    /**
     * Null until onServiceConnected runs, so the analysis button does nothing before the binding
     * completes.
     */
    private TorrerenService torrerenService;
    /**
     * Relation values of the checked photo beans, rebuilt from scratch by getCheckNumber and read
     * by the delete task on a pool thread.
     */
    private List<String> uuids = new ArrayList<>();

    private LoadingDialog loadingDialog;
    /**
     * Shown while the similar analysis is being closed, and dismissed when CLOSE_SIMILAR_SUCCESS
     * arrives on the LiveDataBus.
     */
    private LoadingDialog closeDialog;
    /**
     * Only the latest load subscription is kept; onDestroy disposes it so the main-thread consumer
     * does not touch views after the activity is gone.
     */
    private Disposable loadDisposable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_tool;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Toggles the analysis: the button's selected state stands for a running analysis, set on
        // start and cleared on close.
        toolBinding.ivAnalysis.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            if (torrerenService == null) {
                return;
            }
            // When Global.isPause is false, the tap is refused with the other-algorithm toast,
            // both for starting and for stopping.
            if (!Global.isPause) {
                ToastUtil.showToast(mContext, getString(R.string.other_algorithm_in_progress));
                return;
            }
            // Also refused until Global.isSysPhotoSuccess is set.
            if (!Global.isSysPhotoSuccess) {
                ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
                return;
            }
            if (toolBinding.ivAnalysis.isSelected()) {
                // closeDialog stays up until the CLOSE_SIMILAR_SUCCESS observer registered below
                // dismisses it.
                closeDialog.show();
                torrerenService.closeSimilar();
                toolBinding.ivAnalysis.setSelected(false);
            } else {
                // The VIP gate applies only when the role list contains AIFunction, and then a
                // non-VIP user is stopped before anything starts.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction) && !VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getString(R.string.need_vip));
                    return;
                }
                // startSimilar runs on the shared pool, not the UI thread, and the button is
                // marked selected right away without waiting for it.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        torrerenService.startSimilar();
                    }
                });
                toolBinding.ivAnalysis.setSelected(true);
            }
        });


        // Observed with this activity as lifecycle owner, so the observer is removed when the
        // activity is destroyed.
        LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
            }
        });
    }


    private void initView() {
        // Bound here and unbound in onDestroy; torrerenService is set only once onServiceConnected
        // fires.
        Intent intent = new Intent(this, TorrerenService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);

        // Not cancelable, so it stays up until code dismisses it after a load or a delete.
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        closeDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_close))
                .setCancelable(false)
                .create();
        toolBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBinding.includeTitle.tvTitle.setText(titleName);
        // Starts with the deselect-all label because initAdapter selects every item once data
        // arrives.
        toolBinding.includeTitle.tvRight.setText(getString(R.string.common_choose_not_all));
        toolBinding.includeTitle.tvRight.setTextColor(getResources().getColor(R.color.colorTextMain));


        // The delete button starts disabled; setToolView switches it whenever the checked count
        // changes.
        toolBinding.tvTool.setClickable(false);
        toolBinding.tvTool.setEnabled(false);
        toolBinding.tvTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Same VIP gate as the analysis button, but keyed on ClearJieTuFunction.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.ClearJieTuFunction) && !VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
                // An empty uuids list only shows a toast.
                if (uuids.size() == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.common_chose_delete_photos));
                } else {
                    loadingDialog.show();
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Deletes by the relation values collected in uuids, then adds
                            // uuids.size() to the delete counter, so 4 checked photos add 4.
                            SqliteUtils.deletePhotos(uuids);
                            SqliteUtils.addDeleteCount(mContext, uuids.size());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    // Reloads from the database instead of removing rows from the
                                    // adapter, which also reselects everything; the two bus events
                                    // tell other observers that photos were deleted.
                                    initData();
                                    LiveDataBus.get().with("DELETE_REFRESH").postValue(true);
                                    LiveDataBus.get().with("DELETE_SCREEN_PHOTO").postValue(true);
                                }
                            });
                        }
                    });
                }
            }
        });
        toolBinding.includeTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll) {
                    cancelAll();
                } else {
                    selectAll();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Dismissed in the consumer once the list is built.
        loadingDialog.show();
        final List<FamilyBean> beans = new ArrayList<>();

        // Captured by the subscribe callback and filled on the IO thread; it stays empty for any
        // mType other than 1, 2 or 3, which leads to the no-data view.
        List<TiPhoto> list = new ArrayList<>();
        list.clear();
        loadDisposable = Observable.create(new ObservableOnSubscribe<List<FamilyBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FamilyBean>> emitter) throws Exception {
                if (mType == 1) {//截图
                    list.addAll(SqliteUtils.queryScreenshots());
                } else if (mType == 2) {//表情
                    list.addAll(SqliteUtils.queryEmotions(2));
                } else if (mType == 3) {//模糊
                    list.addAll(SqliteUtils.queryBlur());
                }

                // Groups photo beans (type 2) by their date string, and each key becomes a type 1
                // header bean below.
                HashMap<String, List<FamilyBean>> hashMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    FamilyBean familyBean = new FamilyBean(list.get(i).getId().longValue(), list.get(i).getName(), list.get(i).getPath(), list.get(i).media, list.get(i).uuid, list.get(i).getDate(), 2, true);
                    String date = familyBean.getDate();
                    if (!hashMap.containsKey(date)) {
                        hashMap.put(date, new ArrayList<FamilyBean>());
                    }
                    List<FamilyBean> familyBeans = hashMap.get(date);
                    familyBeans.add(familyBean);
                }

                beans.clear();
                Set<Map.Entry<String, List<FamilyBean>>> entries = hashMap.entrySet();
                // HashMap order is arbitrary, so this only places each header directly before its
                // own photos; the sort below orders the groups.
                for (Map.Entry<String, List<FamilyBean>> entry : entries) {
                    String category = entry.getKey();
                    beans.add(new FamilyBean(category, 1));//按照时间分组分类
                    beans.addAll(entry.getValue());//将该分组下的所有对象排列到一起
                }

                // Collections.sort is stable, so beans that compare equal, including any whose
                // date fails to parse, keep the header-then-photos order built above.
                Comparator<FamilyBean> comparator = new Comparator<FamilyBean>() {
                    // The formatter belongs to this comparator and is used only inside this one
                    // IO-thread task.
                    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    @Override
                    public int compare(FamilyBean album1, FamilyBean album2) {
                        try {
                            Date date1 = dateFormat.parse(album1.getProcessedDate());
                            Date date2 = dateFormat.parse(album2.getProcessedDate());
                            return date2.compareTo(date1);  // 倒序排序，最新的日期在前面
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return 0;  // 解析出错时返回默认值
                        }
                    }
                };
                Collections.sort(beans, comparator);
                // Emits the newly built list, once, with no onComplete.
                emitter.onNext(beans);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FamilyBean>>() {
            @Override
            public void accept(List<FamilyBean> familyBeans) throws Exception {
                // Replaces the list reference; the adapter is rebuilt from it rather than
                // notified.
                toolBeanList = familyBeans;
                if (toolBeanList != null && toolBeanList.size() > 0) {
                    toolBinding.recyclerView.setVisibility(View.VISIBLE);
                    toolBinding.tvNoData.setVisibility(View.GONE);
                } else {
                    toolBinding.recyclerView.setVisibility(View.GONE);
                    toolBinding.tvNoData.setVisibility(View.VISIBLE);
                }

                // Builds a fresh adapter on every load, which also runs selectAll.
                initAdapter(toolBeanList);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // Runs independently of the load above, so tvCount may update before or after the grid.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final int count = SqliteUtils.queryNotSimilarCount();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toolBinding.tvCount.setText(String.valueOf(count));
                    }
                });
            }
        });
    }

    /**
     * Creates the adapter over newData in a three-column grid, where a header (type 1) spans all 3
     * columns and a photo (type 2) takes 1, so photos fill rows of three under each date.
     */
    private void initAdapter(final List<FamilyBean> newData) {
        adapter = new FindToolAdapter(newData, this);
        toolBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType) {
                int spanSize = 0;
                // The int argument is used as an index into newData, so the lookup reads the bean
                // at that position.
                switch (newData.get(viewType).getType()) {
                    case 1:
                        spanSize = 3;
                        break;
                    case 2:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        toolBinding.recyclerView.setAdapter(adapter);

        // Called after setAdapter because selectAll works through the adapter's data, so every
        // photo starts checked.
        selectAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyBean bean = FindToolActivity.this.adapter.getItem(position);
                // Taps on date headers are ignored, and only photo beans toggle.
                if (bean.getType() == 1) {
                    return;
                } else {
                    Log.e("TAG", "单击点击事件触发");
                }
                ImageView delImg = view.findViewById(R.id.iv_del);
                if (bean.isCheck()) {
                    delImg.setSelected(false);
                    bean.setCheck(false);
                    Log.e("TAG", "设置取消状");
                } else {
                    delImg.setSelected(true);
                    bean.setCheck(true);
                    Log.e("TAG", "设置选中状态");
                }
                // Passing bean as the payload and then recounting keeps uuids and the delete
                // button in step with the tap.
                FindToolActivity.this.adapter.notifyItemChanged(position, bean);
                getCheckNumber();
            }
        });
    }

    /**
     * Recounts from the adapter data rather than tracking changes: with 2 headers and 5 photos of
     * which 3 are checked, number is 3, uuids holds 3 relations and the delete button is on; with
     * 0 checked it goes off.
     */
    private void getCheckNumber() {
        uuids.clear();
        int number = 0;
        for (FamilyBean bean : adapter.getData()) {
            if (bean.getType() == 2 && bean.isCheck()) {
                number++;
                uuids.add(bean.getRelation());
            }
        }
        if (number != 0) {
            setToolView(true);
        } else {
            setToolView(false);
        }

    }

    //全选
    public void selectAll() {
        // Headers get checked too, but getCheckNumber counts only type 2, so for an empty list the
        // setToolView(true) here is overridden by getCheckNumber's setToolView(false).
        for (int i = 0; i < adapter.getData().size(); i++) {
            FamilyBean bean = adapter.getItem(i);
            bean.setCheck(true);
            adapter.getData().set(i, bean);
        }
        adapter.notifyDataSetChanged();
        isSelectAll = true;
        toolBinding.includeTitle.tvRight.setText(getString(R.string.common_choose_not_all));
        setToolView(true);
        getCheckNumber();
        Log.d(TAG, "uuids:" + uuids.size());
    }

    //取消全选
    private void cancelAll() {
        // Mirror of selectAll; afterwards uuids is empty and the delete button is disabled.
        for (int i = 0; i < adapter.getData().size(); i++) {
            FamilyBean bean = adapter.getItem(i);
            bean.setCheck(false);
            adapter.getData().set(i, bean);
        }
        adapter.notifyDataSetChanged();
        isSelectAll = false;
        toolBinding.includeTitle.tvRight.setText(getString(R.string.common_choose_all));
        setToolView(false);
        getCheckNumber();
        Log.d(TAG, "uuids:" + uuids.size());
    }

    /**
     * Turns the delete button on or off and swaps its look between white text on the blue
     * background and color_99 text on the gray one.
     */
    private void setToolView(boolean bl) {
        if (bl) {
            toolBinding.tvTool.setClickable(true);
            toolBinding.tvTool.setEnabled(true);
            toolBinding.tvTool.setTextColor(getResources().getColor(R.color.white));
            toolBinding.tvTool.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        } else {
            toolBinding.tvTool.setClickable(false);
            toolBinding.tvTool.setEnabled(false);
            toolBinding.tvTool.setTextColor(getResources().getColor(R.color.color_99));
            toolBinding.tvTool.setBackground(getResources().getDrawable(R.drawable.bg_text_gray));
        }
    }

    /**
     * The binder is cast to TorrerenService.LocalBinder to reach the service; if an analysis is
     * already running, the button shows selected so the next tap closes it.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TorrerenService.LocalBinder binder = (TorrerenService.LocalBinder) iBinder;
            torrerenService = binder.getService();

            if (torrerenService.isSimilarRun()) {
                toolBinding.ivAnalysis.setSelected(true);
            }
        }

        // Leaves torrerenService as it was, so the button keeps using the last reference.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the load stops a pending delivery to the views, and unbindService pairs with
        // the bindService in initView.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        unbindService(mConnection);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Trace calls wrap each super lifecycle call as begin and end markers, and some methods
        // also record a single LaunchManager point.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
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
}
