/*
 * Shows the user's medals as a swipeable banner, with a five-column grid of achievement items for
 * the medal in view. init builds the title bar and loading dialog, and dealWithMedal loads the
 * medal list on an IO thread. dealWithUi then gets that list on the main thread, rebuilds both
 * adapters and selects the first medal. Each page change stores the medal in mCurBean and fills
 * the grid by a branch chosen from its name. onClick, setEmptyLayoutStyle and the background photo
 * lookup all read mCurBean. A "DELETE_REFRESH" bus event or an OK result for request 100 reloads
 * everything.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityMyMedalBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.ui.activity.album.AiAlbumDetailsActivity;
import com.torreren.tubo.ui.adapter.AchievementAdapter;
import com.torreren.tubo.ui.adapter.MyMedalAdapter;
import com.torreren.tubo.ui.bean.AchievementBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MedalHelper;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的勋章  页面
 */
@Route(path = "/tubo/MyMedalActivity")
public class MyMedalActivity extends BaseActivity1<ActivityMyMedalBinding> implements MyMedalAdapter.ItemClickListener,
        View.OnClickListener {
    private ActivityMyMedalBinding medalBinding;

    /**
     * Replaced by a new instance on every dealWithUi call, so each reload resets the banner.
     */
    private MyMedalAdapter mMedalAdapter;
    /**
     * Null until the first dealWithUi call and recreated on each one; updateUi and
     * setEmptyLayoutStyle check it, while the other fill paths assume it exists.
     */
    private AchievementAdapter mAchievementAdapter;
    private String TAG = "MedalHelper";
    //mMedalList  勋章数据list
    private List<MedalBean> mMedalList = new ArrayList<>();
    /**
     * Created in initView; shown only while onActivityResult reloads the list.
     */
    private LoadingDialog loadingDialog;

    /**
     * Null until dealWithUi gets a non-empty list. updateRememberPastUI compares it by reference
     * to drop results for a medal that is no longer shown.
     */
    private MedalBean mCurBean = null;

    /**
     * Kept in a field because observeForever is not tied to the lifecycle; onDestroy must remove
     * this exact instance, or the bus keeps calling into a finished activity.
     */
    private Observer<Boolean> mDeleteRefreshObserver;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        medalBinding = getBinding();
        // initView runs first so the binding listeners and loading dialog exist before the
        // asynchronous load in initData can deliver.
        initView();
        initData();
        initEvent();

    }
    private void initEvent() {
        //监听:勋章删除刷新
        mDeleteRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleteRefresh) {
                Log.d(TAG, "-------DELETE_REFRESH----------");
                dealWithMedal();
            }
        };
        // Fires even while the activity is paused or stopped, so a deletion made from another
        // screen rebuilds this page before the user comes back.
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observeForever(mDeleteRefreshObserver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        // A new intent for an existing instance reloads the medal list and rebuilds the whole UI.
        initData();
    }

    private void initData() {
        dealWithMedal();
    }


    /**
     * dealWithMedal 处理勋章数据获取相关的
     */
    public void dealWithMedal() {
        // The list is read on Schedulers.io() and delivered on the main thread. A null or empty
        // result is dropped, so the previous list and views stay as they were.
        Observable.<List<MedalBean>>create(e -> {
            List<MedalBean> medalList = MedalHelper.getMedalList();
            e.onNext(medalList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMedalList -> {
                    if (mMedalList == null || mMedalList.size() == 0) {
                        return;
                    }
                    // The lambda parameter shadows the field, so this.mMedalList is required to
                    // store the new list.
                    this.mMedalList = mMedalList;

                    Log.d(TAG, "mMedalList==" + mMedalList.size());
                    //处理ui操作
                    dealWithUi(mMedalList);
                });
    }

    private void initView() {
        medalBinding.layoutTitle.tvTitle.setText(getString(R.string.my_medal));
        medalBinding.layoutTitle.ivBack.setOnClickListener(this);
        medalBinding.tvLookAll.setOnClickListener(this);
        // Not cancelable, so the user cannot dismiss it while the reload in onActivityResult is
        // still running.
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDeleteRefreshObserver != null) {
            LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).removeObserver(mDeleteRefreshObserver);
        }

        if (loadingDialog != null) {
            // Dismissed here so the dialog window does not outlive the activity.
            loadingDialog.dismiss();
        }

    }

    /**
     * 设置layoutId
     *
     * @return
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtils.isFastDoubleClick reports a repeat on this view within
        // 2000 ms.
        if (ClickUtils.isFastDoubleClick(v, 2000)) {
            return;
        }

        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_all:
                // Does nothing until dealWithUi has selected a medal.
                if (NotifyUiUtils.isNotEmpty(mCurBean)) {
                    //查看勋章
                    if (mCurBean.getName().equals("\u8ffd\u5fc6\u5f80\u6614")) {
                        // At least one icon name is required because the parent id is read from
                        // element 0 below.
                        if (mCurBean.getIconNameList() == null || mCurBean.getIconNameList().size() == 0) {
                            ToastUtil.showToast(mContext, getResources().getString(R.string.common_no_data));
                            return;
                        }
                        Intent intent = new Intent(mContext, AiAlbumDetailsActivity.class);
                        IconName name = new IconName();
                        name.setImgIds(mCurBean.getImgIdList());
                        name.setName(mCurBean.getName());
                        name.setDate(mCurBean.getDate());
                        name.setParentId(mCurBean.getIconNameList().get(0).getParentId());
                        intent.putExtra("iconName", name);
                        intent.putExtra("id", name.getParentId());
                        intent.putExtra("isShow", false);
                        // Request code 100 is matched in onActivityResult, where RESULT_OK
                        // triggers a reload.
                        startActivityForResult(intent, 100);
                    } else if (mCurBean.getName().equals("\u6574\u7406\u6709\u5e8f")
                            || mCurBean.getName().equals("\u5907\u4efd\u4e13\u5bb6")
                            || mCurBean.getCurNumber() == 0) {
                        //不处理
                    } else {
                        // Reached for any other name whose current number is not 0; the two names
                        // tested above, or a count of 0, leave the button with no action.
                        MedalHelper.lookMore(mCurBean);
                    }

                }

                break;
            default:
                break;
        }
    }



    /**
     * 根据图片id更新成就列表
     */
    public void updateUi(String imgIds) {
        // imgIds holds a JSON array of longs. For example, "[12,15]" parses to Long[]{12,15},
        // which MedalHelper.byIconIdsToList maps to grid items. If imgIds or the adapter is empty,
        // the grid gets an empty list.
        if (NotifyUiUtils.checkTwoParamNotEmpty(imgIds, mAchievementAdapter)) {
            List<AchievementBean> list = new ArrayList<>();
            if (NotifyUiUtils.isNotEmpty(imgIds)) {
                Long[] imgIdArr = GsonUtils.fromJson(imgIds, Long[].class);
                list = MedalHelper.byIconIdsToList(imgIdArr);
            }
            mAchievementAdapter.setNewData(list);
        }else{
            mAchievementAdapter.setNewData(new ArrayList<AchievementBean>());
        }
    }

    /**
     * 追忆往昔：按图片id查询照片路径并显示
     */
    public void updateRememberPastUI(MedalBean medalBean) {
        // The photo-path query runs on the shared thread pool. Results are posted back with
        // runOnUiThread because the adapter must only be changed on the main thread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {


                List<TiPhoto> pathByIds = SqliteUtils.getPathByIds(medalBean.getImgIdList());
                List<AchievementBean> list = new ArrayList<>();
                if (pathByIds != null && pathByIds.size() > 0) {
                    for (TiPhoto photo : pathByIds) {
                        list.add(new AchievementBean(photo.getPath()));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user swiped to another medal while the query ran, mCurBean is
                            // a different object and this stale result is discarded.
                            if (mCurBean == medalBean) {
                                mAchievementAdapter.setNewData(list);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same stale-result check as above, for the case where no paths were
                            // found.
                            if (mCurBean == medalBean) {
                                mAchievementAdapter.setNewData(new ArrayList<AchievementBean>());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 备份专家：最多显示前20条备份记录
     */
    public void updateBackUpsUi(MedalBean medalBean) {
        // Caps the grid at 20 entries. A backup list of 35 shows indices 0 to 19; a list of 7
        // shows all 7; a null or empty list clears the grid.
        List<UploadDBEntity> backupsList = medalBean.getBackupsList();
        List<AchievementBean> list = new ArrayList<>();
        if (NotifyUiUtils.isNotEmpty(backupsList)&&backupsList.size()!=0) {
            Log.d(TAG, "backupsList" + backupsList.size());
            if (backupsList.size() >= 20) {
                for (int i = 0; i < 20; i++) {
                    Log.d(TAG, "backupsList " + "" + i + backupsList.get(i).getFilePath());
                    list.add(new AchievementBean(backupsList.get(i).getFilePath()));
                }
            } else {
                for (int i = 0; i < backupsList.size(); i++) {
                    Log.d(TAG, "backupsList " + "" + i + backupsList.get(i).getFilePath());

                    list.add(new AchievementBean(backupsList.get(i).getFilePath()));
                }
            }

            mAchievementAdapter.setNewData(list);


        } else {

            mAchievementAdapter.setNewData(new ArrayList<AchievementBean>());
        }
    }

    /**
     * 勋章滚动显示，
     * 滚动时当前勋章变更，对应界面发生变化
     */
    public void dealWithUi(List<MedalBean> list) {
        // The count texts are set only for a non-empty list; otherwise they keep their previous
        // values.
        if (NotifyUiUtils.isNotEmpty(list)) {
            medalBinding.tvMedalCount.setText("" + MedalHelper.getAllMedalCount(list));
            medalBinding.tvMedalSum.setText("" + list.size());
        }

        mMedalAdapter = new MyMedalAdapter(list);
        medalBinding.rvBanner.setAdapter(mMedalAdapter);
        // position indexes the list passed to this call, not the mMedalList field, so each adapter
        // stays paired with its own data.
        medalBinding.rvBanner.setOnPageChangeListener(position->{
                if (NotifyUiUtils.isNotEmpty(list)) {
                    // Every page change first resets the empty view for the new medal, then fills
                    // the grid.
                    mCurBean = list.get(position);
                    //设置空布局样式
                    setEmptyLayoutStyle();
                    // The first escaped name loads photo paths in the background, and the second
                    // clears the grid. The third shows backups and the fourth uses the medal's
                    // position list. Any other name parses getImgIds() as JSON. Only the second
                    // and third hide the view-all button.
                    if (mCurBean.getName().equals("\u8ffd\u5fc6\u5f80\u6614")) {
                        //追忆往昔
                        updateRememberPastUI(mCurBean);
                        medalBinding.tvLookAll.setVisibility(View.VISIBLE);
                    } else if (mCurBean.getName().equals("\u6574\u7406\u6709\u5e8f")) {
                        //整理有序
                        mAchievementAdapter.setNewData(new ArrayList<>());
                        medalBinding.tvLookAll.setVisibility(View.INVISIBLE);
                    } else if (mCurBean.getName().equals("\u5907\u4efd\u4e13\u5bb6")) {
                        //备份专家
                        updateBackUpsUi(mCurBean);
                        medalBinding.tvLookAll.setVisibility(View.INVISIBLE);
                    } else if (mCurBean.getName().equals("\u6d6a\u8ff9\u5929\u6daf")) {
                        //浪迹天涯
                        medalBinding.tvLookAll.setVisibility(View.VISIBLE);
                        List<AchievementBean> imgIdList = mCurBean.getPositionList();
                        mAchievementAdapter.setNewData(imgIdList);
                    } else {
                        updateUi(mCurBean.getImgIds());
                        medalBinding.tvLookAll.setVisibility(View.VISIBLE);
                    }
                }

        });
        // Registers this activity, but onClick(int, MedalBean) has an empty body, so banner item
        // taps do nothing.
        mMedalAdapter.setOnListener(this);
        // Created after the page listener is registered, but before the initial selection below
        // fills it. The listener reads the field, so later swipes use this instance.
        mAchievementAdapter = new AchievementAdapter(R.layout.item_medal_achievement, new ArrayList<AchievementBean>());
        //初始化成就
        GridLayoutManager manager= new GridLayoutManager(MyMedalActivity.this, 5);
        medalBinding.rvAchievement.setLayoutManager(manager);
        medalBinding.rvAchievement.setAdapter(mAchievementAdapter);
        // Default empty view; setEmptyLayoutStyle swaps it per medal from the medal's counts.
        mAchievementAdapter.setEmptyView(R.layout.layout_medal_no_data, medalBinding.rvAchievement);
        // Mirrors the page-change handler for index 0. The second name branch skips clearing the
        // grid because the adapter was just created with an empty list.
        if(NotifyUiUtils.isNotEmpty(list)&&list.size()!=0){
            mCurBean=list.get(0);
            //设置空布局样式
            setEmptyLayoutStyle();
            if (mCurBean.getName().equals("\u8ffd\u5fc6\u5f80\u6614")) {
                //追忆往昔
                updateRememberPastUI(mCurBean);

                medalBinding.tvLookAll.setVisibility(View.VISIBLE);
            } else if (mCurBean.getName().equals("\u6574\u7406\u6709\u5e8f")) {
                //整理有序

                medalBinding.tvLookAll.setVisibility(View.INVISIBLE);
            } else if (mCurBean.getName().equals("\u5907\u4efd\u4e13\u5bb6")) {
                //备份专家
                updateBackUpsUi(mCurBean);
                medalBinding.tvLookAll.setVisibility(View.INVISIBLE);
            } else if (mCurBean.getName().equals("\u6d6a\u8ff9\u5929\u6daf")) {
                //浪迹天涯
                medalBinding.tvLookAll.setVisibility(View.VISIBLE);
                List<AchievementBean> imgIdList = mCurBean.getPositionList();
                mAchievementAdapter.setNewData(imgIdList);
            } else {
                updateUi(list.get(0).getImgIds());
                medalBinding.tvLookAll.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * A result of 100 with RESULT_OK means the details screen reported a change. The list is
     * reloaded off the main thread and cached in TorrerenApp so other screens see it, then initData
     * loads and redraws this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //勋章删除只会在追忆往昔
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Shown before the reload and dismissed after the new list is cached and initData has
            // started.
            loadingDialog.show();
            Observable.<List<MedalBean>>create(e -> {
                List<MedalBean> medalList = MedalHelper.getMedalList();
                e.onNext(medalList);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        //此处要缓存新数据，供app使用
                        TorrerenApp.getInstance().setMedalList(list);
                        // initData starts a second load of its own; the list fetched here is only
                        // used for the app cache.
                        initData();
                        loadingDialog.dismiss();
                    });
        }

        // The superclass is called for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(int position, MedalBean title) {

    }

    public void setEmptyLayoutStyle() {
        if (NotifyUiUtils.checkTwoParamNotEmpty(mCurBean, mAchievementAdapter)) {
            // Chooses the empty view from the counts. For example, current 3 with limit 5 gives
            // layout_medal_normal_data; 5 of 5 gives layout_medal_no_data.
            boolean isLimit = mCurBean.getCurNumber() >= mCurBean.getLimitNumber();
            if (isLimit) {
                mAchievementAdapter.setEmptyView(R.layout.layout_medal_no_data, medalBinding.rvAchievement);
            } else {
                mAchievementAdapter.setEmptyView(R.layout.layout_medal_normal_data, medalBinding.rvAchievement);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The launch and page tracers bracket each superclass lifecycle call, so the time spent
        // inside that call is recorded; the other lifecycle overrides below use the same pattern.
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
