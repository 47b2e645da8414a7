/*
 * Shows the files of one transfer task in a 4-column grid and lets the user select them to delete,
 * resend, share or collect. Loading goes through EventBus: a refresh posts FtpBus type 5,
 * transactionDeleteTask queries the task on a background thread and posts a FtpTransferEntity, and
 * showUI fills the adapter on the main thread. Deletion takes the same route with FtpBus type 3,
 * which deletes whatever selectList and isAll hold, so both are set before the event is posted. A
 * long press puts every item into selection mode through its isLongPress flag, while a tap outside
 * that mode opens the file in a video player or an image preview. Task-list screens are told about
 * changes through the LiveDataBus channel "ACTION_UPDATE_AND_DELETE_TRANSFER_UI".
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTransferEntity;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityFtpInfoBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.adapter.FtpInfoAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.widget.GridSpacingItemDecoration;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tubo/FtpInfoActivity")
public class FtpInfoActivity extends BaseActivity1<ActivityFtpInfoBinding> implements View.OnClickListener {
    private String TAG = "AMTT";
    /**
     * These five fields are filled from Intent extras by FtpInfoActivity$$ARouter$$Autowired;
     * createdAt and transferType select which task's files are loaded, and sumSize is compared
     * with the loaded count in verifyIsUpdateTask.
     */
    @Autowired
    boolean isServer;
    @Autowired
    String devName;
    @Autowired
    long createdAt;
    @Autowired
    String transferType;

    @Autowired
    int sumSize;
    private FtpInfoAdapter mAdapter;
    /**
     * mChooseFtpEntity and mIndex record the item last opened by a tap; a LiveData delete (type 3)
     * removes that entity at that adapter position, and -1 means nothing has been opened yet.
     */
    private FtpEntity mChooseFtpEntity;
    private int mIndex = -1;
    ActivityFtpInfoBinding mBinding;
    /**
     * selectList holds the entities to delete and isAll whether they make up the whole list;
     * transactionDeleteTask reads both on a background thread when FtpBus type 3 arrives.
     */
    List<FtpEntity> selectList = new ArrayList<>();
    boolean isAll = false;

    /**
     * Non-cancelable loading dialog shown while send and collect work runs on the thread pool, and
     * dismissed again from the UI thread.
     */
    private LoadingDialog operatorDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ftp_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration comes before initData so the refresh events posted from there, and the
        // FtpTransferEntity replies, reach this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mBinding = getBinding();
        operatorDialog=new LoadingDialog.Builder(this)
                .setMessage("请稍后...")
                .setCancelable(false)
                .create();
        initData();

        initEvent();
        initObserver();

        Log.i(TAG, "--transferType--:" + transferType + " sumSize " + sumSize + " createdAt " + createdAt);

    }

    private void initObserver() {
        // The observer is bound to this activity's lifecycle; type 2 reruns the same load as
        // pull-to-refresh, type 3 deletes the item last opened by a tap, and other types,
        // including the type 1 this class posts on the same channel, fall through the switch
        // unhandled.
        LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI", FtpBus.class)
                .observe(this, new Observer<FtpBus>() {
                    @Override
                    public void onChanged(FtpBus ftpBus) {
                        switch (ftpBus.getType()) {
                            case 2://刷新
                                Log.d(TAG, "开启亲影互传详情刷新----");
                                EventBus.getDefault().post(new FtpBus(5, ""));
                                break;
                            case 3://删除
                                Log.d(TAG, "删除----");
                                // selectList is replaced by a list holding only the tapped entity,
                                // so the later database delete touches just that record.
                                selectList = new ArrayList<>();
                                if (NotifyUiUtils.isNotEmpty(mChooseFtpEntity)) {
                                    selectList.add(mChooseFtpEntity);
                                    if (mIndex != -1) {
                                        // isAll is true only when the opened item is the last one
                                        // left in the list.
                                        if (mAdapter.getData().size() == 1) {
                                            isAll = true;
                                        } else {
                                            isAll = false;
                                        }
                                        // The row is removed from the adapter at once; FtpBus type
                                        // 3 then runs the database delete asynchronously, and
                                        // LiveData type 1 tells the task screens to update.
                                        mAdapter.remove(mIndex);
                                        EventBus.getDefault().post(new FtpBus(3, ""));
                                        //更新任务界面
                                        LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(1, ""));

                                    }
                                }


                                break;


                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in PageManger begin and end trace markers
        // and/or LaunchManager page markers; the screen's own logic lives in init and the handlers
        // below.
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

    private void initEvent() {

    }

    private void initData() {
        // The subtitle shows createdAt as a time string, and isServer chooses whether devName is
        // shown as the source or the destination.
        mBinding.layoutTitle.tvTitle.setText("亲影互传");
        mBinding.layoutTitle.ivBack.setOnClickListener(this);
        mBinding.layoutSelect.ivBackSelect.setOnClickListener(this);
        mBinding.layoutSelect.tvRightSelect.setOnClickListener(this);
        mBinding.layoutSelect.ivBackSelect.setTextColor(Color.parseColor("#E6474747"));
        mBinding.layoutSelect.tvRightSelect.setTextColor(Color.parseColor("#E6474747"));
        mBinding.tvInfo.setText(TimeUtils.millis2String(createdAt));
        mBinding.tvDevName.setText(isServer ? "来源于" + devName : "发送至" + devName);
        mAdapter = new FtpInfoAdapter(R.layout.item_ftp_info, new ArrayList<>());
        // Four columns, with GridSpacingItemDecoration given 4 columns, spacing 15 and the flag
        // true.
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rv.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        mBinding.rv.setAdapter(mAdapter);
        // The refresh listener set just below posts FtpBus type 5, which loads this task's files
        // through transactionDeleteTask and showUI.
        mBinding.mSmart.autoRefresh();//首次进入自动刷新
        mBinding.mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new FtpBus(5, ""));
                Log.d("AMTT", "开始发送---------------------------------" + TimeUtils.millis2String(System.currentTimeMillis()));

            }
        });
        // Every item gets isLongPress = 1, which switches each item to selection mode; the select
        // title and bottom bar are shown, and returning true consumes the long press.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                List<FtpEntity> data = adapter.getData();

                for (int i = 0; i < data.size(); i++) {
                    FtpEntity ftpEntity = data.get(i);
                    ftpEntity.setIsLongPress(1);
                }
                mAdapter.setNewData(data);
                updateSelectItem(mAdapter.getData());

                if (mBinding.layoutSelect.titleLayoutSelect.getVisibility() != View.VISIBLE)
                    mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.VISIBLE);
                if (mBinding.linearBottom.getVisibility() != View.VISIBLE)
                    mBinding.linearBottom.setVisibility(View.VISIBLE);

                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a child click only toggles the check and refreshes the count
                // title; otherwise it opens the file.
                FtpEntity item = (FtpEntity) adapter.getItem(position);
                if (item.getIsLongPress() == 1) {
                    item.setCheck(!item.isCheck);
                    mAdapter.notifyDataSetChanged();
                    updateSelectItem(mAdapter.getData());
                } else {
                    // Position and entity are kept so that a later LiveData type 3 can delete this
                    // record; the file name and date filled in here are used by the viewers.
                    mIndex = position;
                    mChooseFtpEntity = (FtpEntity) adapter.getItem(position);
                    String obj_type = mChooseFtpEntity.getSource();
                    mChooseFtpEntity.setFileName(FtpUtils.getFileName(obj_type));
                    mChooseFtpEntity.setFileDate(FtpUtils.date2String2(mChooseFtpEntity.getCreatedAt()));
                    Log.d(TAG, "mChooseFtpEntity " + GsonUtils.toJson(mChooseFtpEntity));

                    // A record whose file is gone cannot be opened and can only be removed through
                    // long-press deletion.
                    if (!FileUtils.isFileExists(mChooseFtpEntity.getSource())) {
                        ToastKits.setView("文件不存在，请长按删除此记录");
                        return;
                    }
                    // Anything that is not an image and whose transferType is not "albums_" goes
                    // to the video player; otherwise a one-item preview list is placed in the
                    // static Global.previewsList before PreviewsActivity is opened.
                    if (!FtpUtils.checkIsImagesFile(mChooseFtpEntity.getSource()) && !mChooseFtpEntity.getTransferType().equals("albums_")) {//视频播放
                        ARouter.getInstance()
                                .build("/tubo/PlayVideoActivity")
                                .withString("videoTitle", mChooseFtpEntity.getFileDate())
                                .withSerializable("albumBean", new AlbumBean(0L, mChooseFtpEntity.getFileName(), "", mChooseFtpEntity.getSource(), mChooseFtpEntity.getFileDate(), 0, 0, 0, false))
                                .withString("videoPath", mChooseFtpEntity.getSource())
                                .withString("videoUuids", "")
                                .withBoolean("isShow", false)
                                .withString("redirect", "QY_MUTUAL_TRANSFER_UI").navigation();
                    } else {
                        List<AlbumBean> previewList = new ArrayList<>();
                        previewList.add(new AlbumBean(0L, mChooseFtpEntity.getFileName(), "", mChooseFtpEntity.getSource(), mChooseFtpEntity.getFileDate(), 0, 0, 0, false));
                        Global.previewsList = previewList;
                        ARouter.getInstance()
                                .build("/tubo/PreviewsActivity")
                                .withInt("source", -1)
                                .withInt("serial", 0)
                                .withString("redirect", "QY_MUTUAL_TRANSFER_UI")
                                .navigation();
                    }

                }


            }
        });

        mBinding.linearSend.setOnClickListener(this);
        mBinding.linearDelete.setOnClickListener(this);
        mBinding.linearCollect.setOnClickListener(this);
        mBinding.linearShare.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Fast repeated clicks are dropped for every button handled here.
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_select:
                // Leaves selection mode and hides both selection bars.
                mAdapter.cancel();
                mBinding.linearBottom.setVisibility(View.GONE);
                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.GONE);
                break;
            case R.id.linear_delete:// 删除
                // Checked items go to selectList; unchecked ones are reset to normal mode ahead of
                // time, so after a confirmed delete the remaining list shows without checkboxes,
                // and the dialog's cancel puts isLongPress back to 1.
                selectList = new ArrayList<>();
                List<FtpEntity> data = mAdapter.getData();
                List<FtpEntity> unSelectList = new ArrayList<>();
                for (FtpEntity item : data) {
                    if (item.isCheck()) {
                        selectList.add(item);
                    } else {
                        item.setCheck(false);
                        item.setIsLongPress(0);
                        unSelectList.add(item);
                    }
                }
                // With nothing checked, delete returns silently, without the toast the other
                // actions show.
                if (!NotifyUiUtils.isListNotEmpty(selectList)) return;
                // isAll is true only when every item is checked.
                isAll = selectList.size() == data.size();
                deleteDialog(unSelectList);
                break;
            case R.id.linear_send:// 发送
            Log.i(TAG,"-----linear_send-----linear_send---:"+new Gson().toJson(mChooseFtpEntity));
                List<FtpEntity> data1 = mAdapter.getData();
                if (!NotifyUiUtils.isListNotEmpty(data1))
                    return;
                // Only checked items are sent; if none are checked, a toast is shown and nothing
                // else happens.
                List<FtpEntity> tempList = new ArrayList<>();
                for (FtpEntity item : data1) {
                    if (item.isCheck())
                        tempList.add(item);
                }
                if (!NotifyUiUtils.isListNotEmpty(tempList)) {
                    ToastKits.show("选择的内容不能为空");
                    return;
                }
                // getSendData hashes every file, so it runs on the thread pool while the dialog
                // blocks input.
                operatorDialog.show();
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        //以下是获取数据的代码

                        List<AlbumBean> albumBeans = getSendData(tempList);

                        TransferBean transferBean = new TransferBean();
                        // The random 16-character task id is also the key under which the full
                        // list goes into GlobalUse.bigList.
                        String randomId = RandomUtil.randomLen16();
                        transferBean.setTask_id(randomId);

                        // Above MyConstant.MORE_FILE_COUNT files, the filtered full list goes into
                        // GlobalUse.bigList and only albumBeans.subList(0, 10) rides in the bean,
                        // flagged as moreFile; otherwise the filtered list goes in the bean
                        // directly.
                        if (albumBeans.size() > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(randomId, GlobalUse.filterList(albumBeans));
                            transferBean.setUpLoadList(albumBeans.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            transferBean.setUpLoadList(GlobalUse.filterList(albumBeans));
                        }
                        // These statics are set on the pool thread before UdpLookDeviceActivity is
                        // started, with all selected albums under the "pictures_" key.
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
                        HashMap<String, List<AlbumBean>> mapBean = new HashMap<>();
                        mapBean.put("pictures_", albumBeans);
                        GlobalUse.transSelectMap = mapBean;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the UI thread, the bean is handed over in the Intent and
                                // this screen closes after starting the next one.
                                Intent intent = new Intent(FtpInfoActivity.this, UdpLookDeviceActivity.class);
                                intent.putExtra("transfer_bean", transferBean);
                                intent.putExtra("trans_type", "have_data_list");
                                operatorDialog.dismiss();
                                startActivity(intent);
                                finish();
                            }
                        });


                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_select:
                // Checks every item; the title is set directly rather than through
                // updateSelectItem.
                mAdapter.selectAll();
                mBinding.layoutSelect.tvTitleSelect.setText("已全选");
                break;
            case R.id.linear_share:// 分享
                List<FtpEntity> shareData = mAdapter.getData();
                if (!NotifyUiUtils.isListNotEmpty(shareData))
                    return;
                List<FtpEntity> selectShareData = new ArrayList<>();
                int count = 0;//视频个数
                // Counts videos among the checked items; for example, one video plus two images
                // gives count 1 and size 3 and is refused, one video alone is opened with
                // openFileThirdApp, and images only (count 0) are shared together by path.
                for (FtpEntity item : shareData) {
                    if (item.isCheck()) {
                        selectShareData.add(item);
                        if (FtpUtils.checkIsVideFile(item.getSource())) {
                            count++;
                        }
                    }

                }

                if (!NotifyUiUtils.isListNotEmpty(selectShareData)) {
                    ToastKits.show("选择的内容不能为空");
                    return;
                }
                if (count > 1 || (count == 1 && selectShareData.size() > 1)) {
                    ToastKits.show("视频只能单独分享");
                    return;
                }
                if (count == 1 && selectShareData.size() == 1) {
                    AppUtils.openFileThirdApp(mContext, selectShareData.get(0).getSource());
                } else {
                    List<String> shareFile = new ArrayList<>();
                    for (FtpEntity entity : selectShareData) {
                        shareFile.add(entity.getSource());
                    }
                    AppUtils.shareMultipleImages(mContext, shareFile);
                }
                // After sharing, the selection is cleared and the screen leaves selection mode.
                mAdapter.cancel();
                mBinding.layoutSelect.tvTitleSelect.setText("已选择0项");
                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.GONE);
                mBinding.linearBottom.setVisibility(View.GONE);

                break;
            case R.id.linear_collect:// 收藏
                List<FtpEntity> collectData = mAdapter.getData();
                if (!NotifyUiUtils.isListNotEmpty(collectData))
                    return;
                List<FtpEntity> collectSelectList = new ArrayList<>();
                for (FtpEntity item : collectData) {
                    if (item.isCheck()) {
                        collectSelectList.add(item);
                    }
                }
                if (!NotifyUiUtils.isListNotEmpty(collectSelectList)) {
                    ToastKits.show("选择的内容不能为空");
                    return;
                }
                operatorDialog.show();
                // Files are hashed on the thread pool; each resulting path that SqliteUtils finds
                // in its table is marked collected with flag 1, and paths it does not find are
                // skipped and not counted.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        //以下是获取数据的代码
                        long beginTime = System.currentTimeMillis();
                        List<AlbumBean> albumBeans = getSendData(collectSelectList);

                        Log.e("耗时：",((System.currentTimeMillis() - beginTime) / 1000f)+"s");
                        // collectCount is reset on each run and read afterward by the UI-thread
                        // runnable for the toast.
                        collectCount = 0;
                        for (AlbumBean item : albumBeans) {
                            if (SqliteUtils.queryPathIsExists(item.getFilePath()) > 0) {
                                SqliteUtils.setCollectOrCancel(item.getFilePath(), 1);
                                collectCount++;
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                operatorDialog.dismiss();
                                mAdapter.cancel();
                                mBinding.layoutSelect.tvTitleSelect.setText("已选择0项");
                                ToastUtil.showToast(TorrerenApp.getContext(), "成功收藏" + collectCount + "个文件");
                                // Album screens listening on "COLLECT_REFRESH_ALBUM" are told to
                                // reload.
                                LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.GONE);
                                mBinding.linearBottom.setVisibility(View.GONE);
                            }
                        });
                    }
                });


                break;
        }
    }

    /**
     * Written on a pool thread during collect and read in the runOnUiThread block that follows it.
     */
    private int collectCount;

    //更新选中的判断和个数
    public void updateSelectItem(List<FtpEntity> list) {
        // With 4 items and 2 checked, the title shows the count 2; with all 4 checked it shows the
        // all-selected text, and an empty list also counts as all selected because 0 equals 0.
        int size = list.size();
        int count = calculateSelectCount(list);

        if (count == size) {
            mBinding.layoutSelect.tvTitleSelect.setText("已全选");
        } else {
            mBinding.layoutSelect.tvTitleSelect.setText("已选择" + count + "项");
        }
    }

    public int calculateSelectCount(List<FtpEntity> list) {
        // The stream count is a long and is cast to int for the caller.
        long count = list
                .stream()
                .filter(FtpEntity::isCheck)
                .count();
        return (int) count;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistering after super.onDestroy stops EventBus deliveries to this finished activity.
        EventBus.getDefault().unregister(this);


    }

    /**
     * ASYNC mode delivers on an EventBus background thread, off the main thread, so the database
     * work here does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void transactionDeleteTask(FtpBus ftpBus) {
        switch (ftpBus.getType()) {
            case 3://删除
                Log.d(TAG, "---isAll---" + isAll);
                // Deletes the records in selectList; isAll, set by the tap or checkbox path that
                // posted this event, is passed along with them.
                FtpDb.batchDeleteTask(selectList, isAll);
                break;
            case 5://刷新界面数据
                // The task is looked up by createdAt as a string plus transferType, and the result
                // is posted as FtpTransferEntity type 1 for showUI.
                List<FtpEntity> taskInfo = NotifyUiUtils.getTaskInfo(String.valueOf(createdAt), transferType);
                Log.d(TAG, "发送更新界面 = " + TimeUtils.millis2String(System.currentTimeMillis()));
                EventBus.getDefault().post(new FtpTransferEntity(1, taskInfo));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUI(FtpTransferEntity ftpTransferEntity) {
        //亲影互传详情
        if (ftpTransferEntity.getType() == 1) {
            List<FtpEntity> list = (List<FtpEntity>) ftpTransferEntity.getData();
            //这里需要判断数据和状态去更新数据
            if (mBinding.mSmart != null)
                mBinding.mSmart.finishRefresh();
            verifyIsUpdateTask(list);
            updateAdapter(list);
            Log.d(TAG, "更新界面完成 = " + TimeUtils.millis2String(System.currentTimeMillis()));
        }

    }


    /**
     * An empty or null list puts an empty list in the adapter and attaches the no-data layout to
     * the RecyclerView; a non-empty list replaces the data.
     */
    public void updateAdapter(List<FtpEntity> ftpEntities) {
        if (mAdapter == null)
            return;
        if (NotifyUiUtils.isListNotEmpty(ftpEntities)) {
            mAdapter.setNewData(ftpEntities);
        } else {
            mAdapter.setNewData(new ArrayList<FtpEntity>());
            mAdapter.setEmptyView(R.layout.layout_ftp_no_data, mBinding.rv);
        }
    }

    /**
     * Confirm hides the selection bars, shows only unSelectList, posts FtpBus type 3 to delete
     * selectList in the database, and notifies the task screens; cancel only restores selection
     * mode on the unselected items, keeping their checks.
     */
    private void deleteDialog(List<FtpEntity> unSelectList) {
        Dialog dialog = new Dialog(FtpInfoActivity.this, R.style.dialog_dim_style);
        DialogTransferDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(FtpInfoActivity.this), R.layout.dialog_transfer_delete, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 312), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogBinding.getRoot(), params);
        //取消
        dialogBinding.tvCancel.setOnClickListener(v -> {
            for (FtpEntity item : unSelectList) {
                item.setIsLongPress(1);
            }
            dialog.dismiss();
        });
        dialogBinding.tvTitle.setVisibility(View.GONE);
        dialogBinding.tvDes.setText("是否删除所选项目");
        dialogBinding.ivSelect.setVisibility(View.GONE);
        //确定
        dialogBinding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.GONE);
            mBinding.linearBottom.setVisibility(View.GONE);
            mAdapter.setNewData(unSelectList);
            EventBus.getDefault().post(new FtpBus(3, ""));
            //更新任务界面
            LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(1, ""));

        });
        // The dialog cannot be closed by back or an outside touch, so one of the two buttons
        // always runs.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 获取可发送的集合
     */
    public List<AlbumBean> getSendData(List<FtpEntity> collectSelectList) {


        //以下是获取数据的代码
        List<AlbumBean> albumList = new ArrayList<>();
        for (FtpEntity item : collectSelectList) {
            try {
                AlbumBean album = new AlbumBean();
                album.setFileName(item.getFileName());
                album.setFilePath(item.getSource());
                String md5Value = DCUtils.getFileMD5(new File(item.getSource()));
                album.setMd5Value(md5Value);
                // The extension runs from the last '.' to the end; a path with no '.' makes
                // lastIndexOf return -1 and substring throw.
                String extension =
                        item.getSource().substring(item.getSource().lastIndexOf("."), item.getSource().length());
                album.setMd5FileName(md5Value + extension.toLowerCase());
                album.setDateType(item.getType());
                albumList.add(album);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return albumList;
    }

    /**
     * 实时校验是都有更新
     */
    public void verifyIsUpdateTask(List<FtpEntity> list) {
        // When the loaded count differs from sumSize, for example 10 files against a sumSize of
        // 12, the task row for createdAt is updated to 10, and the task screens are notified only
        // if that update reports success.
        Log.d(TAG, "list " + list.size() + " sumSize = " + sumSize);
        // sumSize itself is never changed here, so each refresh compares against the value passed
        // in at launch.
        if (sumSize != list.size()) {
            if (FtpDb.updateTaskTableRealSize(createdAt, list.size())) {//数据库更新成算则去更新任务
                Log.d(TAG, "需要更新");
                LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(1, ""));
            }
        }

    }
}
