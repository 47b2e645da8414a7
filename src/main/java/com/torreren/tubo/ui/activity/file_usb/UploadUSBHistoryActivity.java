/*
 * Shows the USB upload task history and reopens an unfinished task in the upload list screen. init
 * first stores the current user id and device serial in GlobalUse, then reads every task for that
 * pair from FTPTaskDao. For each task it counts finished files through UploadUSBFileDao and fills
 * the adapter, leaving out the task in GlobalUse.tempUsbTask_id. Tapping an item's transfer button
 * loads that task's unfinished files on a pool thread, builds a TransferBean on the UI thread,
 * routes to "/tubo/UploadUsbListActivity" and closes this screen. The back button routes to the
 * same screen, carrying the running task's data when there is one.
 */
package com.torreren.tubo.ui.activity.file_usb;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadUsbHistoryBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.UploadHistoryAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.UploadFtpHistoryBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/UploadUsbHistoryActivity")
public class UploadUSBHistoryActivity extends BaseActivity2<UiUploadUsbHistoryBinding> implements View.OnClickListener {

    public static final String TAG = "UploadUSBHistoryActivity";
    /**
     * Created in init with an empty list; rows come only from addData at the end of init, and the
     * click handler reads rows back by position.
     */
    UploadHistoryAdapter adapter = null;
    /**
     * Loading dialog; non-null only while a background query for an item click is running.
     */
    Dialog mDialog = null;

    @Override
    protected void onResume() {

        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);

    }
    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop",true);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The order matters: GlobalUse.user_id and device_name are set before the task query below and
     * before any item click, which passes them to queryUnFinishData.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = UploadUSBHistoryActivity.this;
        // Keeps the display on while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //返回键
        getBinding().uiUploadUsbHistoryBack.setOnClickListener(this);

        //恢复记录列表
        getBinding().uiUploadUsbHistoryRecyclerList.setLayoutManager(new
                LinearLayoutManager(this));
        adapter = new UploadHistoryAdapter(this, new ArrayList<>());

        //无数据时的展示
        View emptyViewList = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) getBinding().uiUploadUsbHistoryRecyclerList.getParent(), false);
        // Shown when the adapter holds no rows, which also covers the case where the task table
        // has no entries and addData is never called.
        adapter.setEmptyView(emptyViewList);

        //恢复记录的item按钮点击事件,跳转到恢复文件列表
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the transfer button reacts; other child views of the row fall through and
                // do nothing.
                if (view.getId() == R.id.bt_go_transfer) {//跳转到恢复文件列表

                    //从当前数据源中获取位于position的item的数据
                    UploadFtpHistoryBean uploadBean = adapter.getData().get(position);

                    String  taskId= uploadBean.getTask_id();
                    try {
                        // The task being copied right now cannot be reopened from history: a toast
                        // is shown and nothing else happens. An exception while checking is only
                        // printed, and the click then goes on as normal.
                        String tempUsbTask_id = GlobalUse.tempUsbTask_id;
                        if (!TextUtils.isEmpty(tempUsbTask_id) && tempUsbTask_id.equals(taskId)){
                            ToastUtil.showToast(mActivity, getResources().getString(R.string.backups_ing_title));
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Log.i(TAG, "bt_go_transfer position--:" + position + " taskid-:" + uploadBean.getTask_id());
                    Log.i(TAG, " getRemotePath--click---:" + uploadBean.getRemotePath());
                    /**
                     * 将该task_id标志的未完成文件取出来，封装起来交给下一个activity使用。
                     */
                    TransferBean transferBean = new TransferBean();
                    transferBean.setTask_id(uploadBean.getTask_id());
                    transferBean.setRemotePath(uploadBean.getRemotePath());
                    // Filled on the pool thread and read only inside the runOnUiThread callback,
                    // which is posted after the loop ends.
                    final List<AlbumBean> upLoadList = new ArrayList<>();

                    UploadUSBFileDao uploadUsbFileDao = UploadUSBFileDao.getInstance(mActivity);
                    // The dialog covers the database query; finishLoading on the UI thread closes
                    // it before navigating.
                    startLoading();
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                        // Only the files of this task not yet uploaded for the current user and
                        // device are read; each one becomes an AlbumBean with name, path and both
                        // MD5 fields.
                        ArrayList<UploadDBEntity> uploadDBEntities = uploadUsbFileDao.queryUnFinishData(uploadBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                        Log.i(TAG, "uploadDBEntities--:" + uploadDBEntities.size());
                        AlbumBean albumBean;
                        for (UploadDBEntity uploadDBEntity : uploadDBEntities) {
                            albumBean  = new AlbumBean();
                            albumBean.setFileName(uploadDBEntity.getFileName());
                            albumBean.setFilePath(uploadDBEntity.getFilePath());
                            albumBean.setMd5Value(uploadDBEntity.getMd5Value());
                            albumBean.setMd5FileName(uploadDBEntity.getMd5FileName());
                            upLoadList.add(albumBean);
                        }
                        // Dialog handling and navigation run on the main thread, so the result is
                        // posted back to it.
                        mActivity.runOnUiThread(() -> {
                            finishLoading();
                            // For a long list the full list is kept in GlobalUse.bigListUSB under
                            // the task id, and only the first ten entries plus the moreFile flag
                            // travel in the parcel; the next screen is expected to take the rest
                            // from the shared map.
                            if (upLoadList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigListUSB.put(transferBean.getTask_id(), upLoadList);
                                transferBean.setUpLoadList(upLoadList.subList(0, 10));
                                transferBean.setMoreFile(true);
                            } else {
                                transferBean.setUpLoadList(upLoadList);
                            }
                            ARouter.getInstance()
                                    .build("/tubo/UploadUsbListActivity")
                                    .withParcelable("transfer_bean", transferBean)
                                    .navigation();
                            // Closing this screen after navigating means it is rebuilt from the
                            // database the next time it opens.
                            finish();
                        });


                    });


                }
            }
        });

        Log.i("FTPTaskDao 11111111111111111111", "FTPTaskDao 11111111111111111111");
        // Global.netUserData must already hold a logged-in user when this screen opens; its id is
        // stored as a string so it can be passed to the DAO queries.
        int id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + id);
        GlobalUse.user_id = String.valueOf(id);
        Log.i(TAG, "Common.SN-:" + Common.SN);
        GlobalUse.device_name = Common.SN;
        Log.i(TAG, "device_name-:" + GlobalUse.device_name);

        getBinding().uiUploadUsbHistoryRecyclerList.setAdapter(adapter);


        //获取数据库中的所有任务
        ArrayList<TaskDBEntity> taskDBEntities = FTPTaskDao.getInstance(this).queryAllData(GlobalUse.user_id, GlobalUse.device_name);
        //获取扫描后存入数据库的恢复任务的文件数据几何
        UploadUSBFileDao uploadUsbFileDao = UploadUSBFileDao.getInstance(this);
        String task_id;
        // When no task exists the adapter stays empty and the empty view is shown.
        if (taskDBEntities.size() > 0) {


            ArrayList<UploadFtpHistoryBean> uploadFtpHistoryBeans = new ArrayList<>();
            UploadFtpHistoryBean uploadFtpHistoryBean;
            //往恢复文件记录列表适配器中封装每一个恢复任务的数据
            for (TaskDBEntity taskDBEntity : taskDBEntities) {
                uploadFtpHistoryBean = new UploadFtpHistoryBean();
                uploadFtpHistoryBean.setFileSize(taskDBEntity.getFile_size());
                uploadFtpHistoryBean.setTaskTime(taskDBEntity.getTimestamp());
                uploadFtpHistoryBean.setRemotePath(taskDBEntity.getRemotePath());
                task_id = taskDBEntity.getTask_id();
                uploadFtpHistoryBean.setTask_id(task_id);

                // The count of finished files for this task, user and device drives both the
                // success and failure numbers.
                long sumShowNum = uploadUsbFileDao.queryFinishCount(task_id, GlobalUse.user_id, GlobalUse.device_name);

                uploadFtpHistoryBean.setSuccessCount(sumShowNum);
                Log.i("USBTaskDao3", "USBTaskDao3");

                // Failures are the files not yet finished: for a task of 20 files with 15
                // finished, failCount is 5 and have_finish is false; with 20 finished, failCount
                // is 0 and have_finish is true.
                uploadFtpHistoryBean.setFailCount(taskDBEntity.getFile_size() - sumShowNum);
                if (taskDBEntity.getFile_size() == sumShowNum) {
                    uploadFtpHistoryBean.setHave_finish(true);
                } else {
                    uploadFtpHistoryBean.setHave_finish(false);
                }
                uploadFtpHistoryBeans.add(uploadFtpHistoryBean);
            }
            List<UploadFtpHistoryBean> tempData = new ArrayList<>();
            // Every row is added and then removed again if its task id equals
            // GlobalUse.tempUsbTask_id, so the net effect is that the task running on the copy
            // screen is never listed.
            for (UploadFtpHistoryBean historyBean : uploadFtpHistoryBeans) {
                //过滤掉正在拷贝界面的记录
                tempData.add(historyBean);
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)){

                    if (GlobalUse.tempUsbTask_id.equals(historyBean.getTask_id())){
                        tempData.remove(historyBean);
                    }
                }

            }

            // addData appends to the empty list created in init, so each run of init fills the
            // list just once.
            adapter.addData(tempData);
            //刷新列表
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View v) {
        // The back button does not simply close the screen: it always opens the upload list with
        // from_home set, and it carries data only when a copy task is running.
        if (v.getId() == R.id.ui_upload_usb_history_back) {//返回键
            Log.i(TAG, "ui_upload_usb_history_back");
            TransferBean transferBean = new TransferBean();
            //进入拷贝任务界面时，如果有正在拷贝的任务则带上数据，如果没有则直接跳转过去
            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)){
                String tempTaskUsb_id = GlobalUse.tempUsbTask_id;
                transferBean.setTask_id(tempTaskUsb_id);
                // The running task's full list is in bigListUSB only when it was large enough to
                // be split when it was opened.
                List<AlbumBean> usbBeanList = GlobalUse.bigListUSB.get(tempTaskUsb_id);
                if (GlobalUse.tempListUSB.size()>0){

                    Log.i(TAG,"11111111111111111111 ++23232");
                    // When the full list exists, only the first element of tempListUSB is sent
                    // with moreFile set, so the parcel stays small. Otherwise the whole of
                    // tempListUSB is copied into a new ArrayList and sent.
                    if (usbBeanList != null && !usbBeanList.isEmpty()) {
                        Log.i(TAG,"2222222222222222 ++");
                        List<AlbumBean> beanList = GlobalUse.tempListUSB.subList(0,1);
                        transferBean.setUpLoadList(beanList);
                        transferBean.setMoreFile(true);

                    }else {
                        Log.i(TAG,"11111111111111111111 ++");
                        List<AlbumBean> temp =new ArrayList<>();
                        temp.addAll(GlobalUse.tempListUSB);
                        transferBean.setUpLoadList(temp);
                    }

                }
            }
            ARouter.getInstance()
                    .build("/tubo/UploadUsbListActivity")
                    .withParcelable("transfer_bean", transferBean)
                    .withBoolean("from_home", true)
                    .navigation();
            finish();
        }
    }

    /**
     * Repeated calls while a dialog is showing do not stack a second dialog.
     */
    public void startLoading() {
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    /**
     * The field is cleared after dismissing so the next startLoading creates and shows a new
     * dialog.
     */
    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * This screen ignores callbacks from the base class.
     */
    @Override
    protected void dataCallback(int result, Object retData) {
    }

    /**
     * The page-trace begin and end calls bracket super.onCreate, and the base class's onCreate is
     * expected to call init, so the measured span includes building the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);

    }

    @Override
    protected void onPause() {

        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);

    }

    /**
     * Recorded only as a launch-trace event, with no page-trace begin or end around the restart.
     */
    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart",true);
        super.onRestart();

    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_usb_history;
    }
}
