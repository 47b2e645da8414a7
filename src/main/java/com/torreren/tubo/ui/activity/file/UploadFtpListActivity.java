/*
 * Shows the FTP upload queue and drives its tasks one at a time. init reads a TransferBean from
 * the intent, restores or saves the PC connection in preferences, then either starts that bean's
 * upload at once when nothing is running or appends it to the shared GlobalUse.transferList queue.
 * EventBus events update the screen: DataListEvent sets the progress maximum, UploadingEvent sets
 * progress, and TaskFinish pulls the next queued bean through processQueueTask. DisconnectFtpEvent
 * and the cancel button tear the whole queue down. State is shared through GlobalUse statics:
 * runningList holds the task id in progress, useList the file list filled before each startUpload
 * call, bigList cached lists per task, and moreCopy per-task flags.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.google.gson.Gson;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadFtpListBinding;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.adapter.UploadTransferRunningAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.event.BigFileEvent;
import com.torreren.tubo.other_ftp.event.DataListEvent;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.TaskBegin;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 搬运列表
 */
@Route(path = "/tubo/UploadFtpListActivity")
public class UploadFtpListActivity extends BaseActivity2<UiUploadFtpListBinding> implements View.OnClickListener {
    public static final String TAG = "UploadFtpListActivity";
    private LoadingDialog loadingDialog;
    /**
     * True only between onResume and onStop.
     */
    boolean goCheck = false;

    @Override
    protected void dataCallback(int result, Object obj) {
    }

    /**
     * dataList backs the adapter and mirrors the waiting part of GlobalUse.transferList. After
     * processQueueTask it no longer holds the task that has just started.
     */
    UploadTransferRunningAdapter adapter = null;
    ArrayList<TransferBean> dataList = new ArrayList<>();
    TransferBean transferBean = null;
    /**
     * Id of the bean passed in the intent. It stays null when the page opens without one.
     */
    String task_id = null;
    boolean haveTaskId = false;

    boolean from_home = false;
    /**
     * Set to 40dp converted to pixels in init.
     */
    int picWidth = 0;

    /**
     * The big-file notice. createBigFileDialog keeps at most one of these open.
     */
    Dialog mDialog = null;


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

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        // Cleared again in onDestroy, so this flag marks the page as existing from its first
        // resume until destruction.
        GlobalUse.existPage.set(true);
        goCheck = true;
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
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
        goCheck = false;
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
        return R.layout.ui_upload_ftp_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, events would keep reaching a destroyed
        // activity. The dialog is dismissed so its window does not outlive the activity.
        EventBus.getDefault().unregister(this);
        GlobalUse.existPage.set(false);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;

        // On a fresh instance dataList is still empty here, so FTPClickCancel is posted before the
        // list is built.
        if (dataList.size() == 0) {
            EventBus.getDefault().post(new FTPClickCancel());
        }

        // Keeps the screen on while this page shows transfers.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GlobalUse.cancelUSBTransferTask(mActivity);


        picWidth = DensityUtils.dp2px(mActivity,40);

        loadingDialog = new LoadingDialog.Builder(mActivity)
                .setMessage(getString(R.string.upload_file_process_data))
                .setCancelable(false)
                .create();

        EventBus.getDefault().register(this);

        getBinding().uiUploadFtpListBack.setOnClickListener(this);
        getBinding().uiUploadFtpListHistory.setOnClickListener(this);
        getBinding().uiUploadFtpListCancel.setOnClickListener(this);


        //userId
        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        GlobalUse.user_id = String.valueOf(user_id);

        //devieceName
        GlobalUse.device_name = Common.SN;


        transferBean = getIntent().getParcelableExtra("transfer_bean");

        //host ip
        if (GlobalUse.connectPCBean == null) {
            String ftpJson = MyModulePreferences.getInstance().get("ftp_port_remember", "");
            Gson gson = new Gson();
            GlobalUse.connectPCBean = gson.fromJson(ftpJson, ConnectPCBean.class);
        } else {
            Gson gson = new Gson();
            MyModulePreferences.getInstance().update("ftp_port_remember", gson.toJson(GlobalUse.connectPCBean));
        }
        String ftp_ip = GlobalUse.connectPCBean.getIp();
        int ftp_port = GlobalUse.connectPCBean.getPort();
        Log.i(TAG, "ftp_ip-:" + ftp_ip);
        Log.i(TAG, "ftp_port-:" + ftp_port);

        from_home =  getIntent().getBooleanExtra("from_home", false);


        getBinding().uiUploadFtpRecyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UploadTransferRunningAdapter(mActivity, dataList);
        // Inflated against the list's parent for layout parameters only, without being attached.
        View view = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) getBinding().uiUploadFtpRecyclerList.getParent(), false);
        adapter.setEmptyView(view);
        getBinding().uiUploadFtpRecyclerList.setAdapter(adapter);


        // Big-file records left from an earlier run show the notice as soon as the page opens.
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            createBigFileDialog();
        }

        //判断当前页面是从历史，还是正常传输
        if(transferBean == null && GlobalUse.runningList.isEmpty()){
            Log.i(TAG, "runningList runningList null");
            getBinding().uiUploadFtpListMainLinear.setVisibility(View.GONE);
            getBinding().uiUploadFtpListCancel.setVisibility(View.GONE);
        }else{
            getBinding().uiUploadFtpListMainLinear.setVisibility(View.VISIBLE);
            getBinding().uiUploadFtpListCancel.setVisibility(View.VISIBLE);

            if (transferBean == null) {
                dataList.clear();
                dataList.addAll(GlobalUse.transferList);
                adapter.notifyDataSetChanged();
                return;
            }

            task_id = transferBean.getTask_id();
            // A task starts immediately only while idle. Its id is added to runningList before
            // startUpload, so beans arriving later take the queue path.
            if (GlobalUse.runningList.isEmpty() && transferBean.getUpLoadList()!=null && transferBean.getUpLoadList().size()>0) {
                Log.i(TAG, "runningList runningList");
                GlobalUse.runningList.add(task_id);

                GlobalUse.useList.clear();

                // A non-empty cached list in bigList for this task wins over the bean's own upload
                // list.
                List<AlbumBean> cachedList = GlobalUse.bigList.get(task_id);
                //优先使用该任务已缓存的大文件列表
                if (!TextUtils.isEmpty(task_id) && cachedList != null && cachedList.size() > 0) {
                    GlobalUse.useList.addAll(cachedList);
                } else {
                    GlobalUse.useList.addAll(transferBean.getUpLoadList());
                }

                UploadServiceCommand.startUpload(mActivity, task_id, transferBean.getRemotePath(), 0, 0);
            } else {
                Log.i(TAG, "runningList runningList111122222");
                // Beans with no files are never queued. processQueueTask depends on this, since it
                // passes each queued bean's list to addAll.
                if(transferBean.getUpLoadList() == null || transferBean.getUpLoadList().isEmpty()){
                    getBinding().uiUploadFtpListMainLinear.setVisibility(View.GONE);
                    getBinding().uiUploadFtpListCancel.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(task_id)){
                        Log.i(TAG, "runningList runningList111122222 3333333");
                        getBinding().uiUploadFtpListMainLinear.setVisibility(View.GONE);
                        getBinding().uiUploadFtpListCancel.setVisibility(View.GONE);
                    }else{
                        Log.i(TAG, "have running-user_id--:" + GlobalUse.user_id);
                        Log.i(TAG, "have running-device_name--:" + GlobalUse.device_name);
                        // The total is looked up by task id, user id and device name and written
                        // as text. judgeFirstTaskStop later compares that text with "0".
                        long fileTotalSize = FTPTaskDao.getInstance(mActivity).queryTaskFileSize(task_id,GlobalUse.user_id,GlobalUse.device_name);
                        Log.i(TAG, "have running-fileTotalSize--:" + fileTotalSize);
                        getBinding().uiUploadFtpListFileTotal.setText(String.valueOf(fileTotalSize));



                        String fileCount = getBinding().uiUploadFtpListFileCount.getText().toString().trim();
                        Log.i(TAG, "have running-fileCount--:" + fileCount);
                        Log.i(TAG, "runningList runningList111122222 3333333 4444444");
                        getBinding().uiUploadFtpListMainLinear.setVisibility(View.VISIBLE);
                        getBinding().uiUploadFtpListCancel.setVisibility(View.VISIBLE);
                        Log.i(TAG, "GlobalUse.transferList.add(transferBean)");
                        // Coming from home only redisplays the queue without adding the bean.
                        // Otherwise the bean is appended first. Example: A running and queue [B];
                        // opening with C not from home gives queue [B, C], and the list shows B
                        // and C.
                        if(from_home){
                            dataList.clear();
                            dataList.addAll(GlobalUse.transferList);
                            adapter.notifyDataSetChanged();
                        }else{
                            Log.i(TAG, "runningList from_home from_home");
                            GlobalUse.transferList.add(transferBean);
                            Log.i(TAG, "runningList from_home from_home222222222");
                            dataList.clear();
                            Log.i(TAG, "runningList from_home from_home333333");
                            dataList.addAll(GlobalUse.transferList);
                            Log.i(TAG, "runningList from_home from_home444444");
                            adapter.notifyDataSetChanged();
                            Log.i(TAG, "runningList from_home from_home55555");
                        }
                    }
                }
            }
        }

    }


    /**
     * Treats a running task whose total still reads "0" as stalled. It clears the running state
     * and starts the next queued bean.
     */
    private void judgeFirstTaskStop() {
        if (!GlobalUse.runningList.isEmpty() && "0".equals(getBinding().uiUploadFtpListFileTotal.getText().toString().trim())) {
            Log.i(TAG, "judgeFirstTaskStop");
            GlobalUse.runningList.clear();
            GlobalUse.useList.clear();
            processQueueTask();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {
        // Pending big-file records are dropped once progress arrives. The count text and the bar
        // both take loadCount, which is measured against the maximum set by DataListEvent.
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }
        getBinding().uiUploadFtpListFileCount.setText(String.valueOf(event.getLoadCount()));
        getBinding().uiUploadFtpListProgress.setProgress(event.getLoadCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskBegin event) {
        Log.i(TAG, "TaskBegin onEvent");
        // The loading dialog stays up until DataListEvent or DisconnectFtpEvent dismisses it.
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BigFileEvent event) {
        createBigFileDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataListEvent event) {
        Log.i(TAG, "DataListEvent");
        dissMissLoading();
        // The list size is cast to int for both the bar maximum and the total text.
        getBinding().uiUploadFtpListProgress.setMax((int) event.getListSize());
        getBinding().uiUploadFtpListFileTotal.setText("" + (int) event.getListSize());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent event) {
        Log.i(TAG, "DisconnectFtpEvent");
        ToastUtil.showToast(mActivity, "java.net.SocketException: Broken pipe");
        dissMissLoading();
        try {
            GlobalUse.bigFileTransRecordMap.clear();
            // The flag is reset only when it exists and is true. The null check avoids unboxing a
            // missing entry.
            String task_id = event.getTaskId();
            //移除该task_id的多拷贝标签
            if(GlobalUse.moreCopy.get(task_id) != null && GlobalUse.moreCopy.get(task_id)){
                GlobalUse.moreCopy.put(task_id, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When cancelList is empty no mark is cancelled, and the cleanup below still runs.
            // finish() runs because it is outside both try blocks.
            MyCancelMark cancelMark = GlobalUse.cancelList.isEmpty() ? null : GlobalUse.cancelList.get(0);
            if (cancelMark != null) {
                cancelMark.markCancel();
            }

            GlobalUse.transferList.clear();
            dataList.clear();
            adapter.notifyDataSetChanged();

            // With runningList empty, get(0) throws and is caught. Queue and list clearing above
            // has already happened, and the bigList removal is skipped.
            String currentTaskId = GlobalUse.runningList.get(0);
            if (!TextUtils.isEmpty(currentTaskId) && GlobalUse.bigList.containsKey(currentTaskId)) {
                GlobalUse.bigList.remove(currentTaskId);
            }

            GlobalUse.runningList.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskFinish event) {
        // Running state is cleared before processQueueTask, so the next task's id becomes the only
        // entry in runningList.
        getBinding().uiUploadFtpListStatus.setText(getResources().getString(R.string.upload_file_transfer_completed));
        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.bigFileTransRecordMap.clear();
        String task_id = event.getTaskId();
        //已完成传输task_id移除多拷贝标签
        if(GlobalUse.moreCopy.get(task_id) != null && GlobalUse.moreCopy.get(task_id)){
            GlobalUse.moreCopy.put(task_id, false);
        }
        processQueueTask();
    }


    /**
     * Takes the head of the queue, marks it running, fills useList and starts its upload. Example:
     * queue [B, C] leaves runningList [B], useList with B's files, dataList [C], and B uploading.
     * An empty queue only hides the cancel button.
     */
    private void processQueueTask() {
        if (GlobalUse.transferList.size() > 0) {
            // removeFirst means transferList is used as a FIFO deque.
            TransferBean nextTransferBean = GlobalUse.transferList.removeFirst();
            GlobalUse.runningList.add(nextTransferBean.getTask_id());

            String task_id = nextTransferBean.getTask_id();
            GlobalUse.useList.clear();
            List<AlbumBean> data = GlobalUse.bigList.get(task_id);
            //优先使用该任务已缓存的大文件列表
            if (!TextUtils.isEmpty(task_id) && data != null && data.size() > 0) {
                GlobalUse.useList.addAll(data);
            } else {
                GlobalUse.useList.addAll(nextTransferBean.getUpLoadList());
            }
            // dataList is refreshed after the removal, so the running task is not listed as
            // waiting.
            dataList.clear();
            dataList.addAll(GlobalUse.transferList);
            adapter.notifyDataSetChanged();
            UploadServiceCommand.startUpload(mActivity, nextTransferBean.getTask_id(), nextTransferBean.getRemotePath(), 0, 0);
        } else {
            getBinding().uiUploadFtpListCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_upload_ftp_list_back:
                finish();
                break;
            case R.id.ui_upload_ftp_list_history:
                // Rapid repeat taps on history are ignored.
                if (DCUtils.isFastDoubleClick()) {
                    return;
                }
                Log.i(TAG, "==ui_upload_ftp_list_history==");
                //传输中不进入历史页面
                if(GlobalUse.runningList.size() > 0){
                    ToastUtil.showToast(mActivity, R.string.common_album_backuping);
                    return;
                }
                ARouter.getInstance().build("/tubo/UploadFtpHistoryActivity").navigation();
                finish();
                break;
            case R.id.ui_upload_ftp_list_cancel:
                Log.i(TAG, "cancel backup");
                // FTPClickCancel is posted two seconds later from a background thread, after this
                // activity has finished below. EventBus allows posting from any thread.
                new Thread(() -> {
                    SystemClock.sleep(2000);
                    EventBus.getDefault().post(new FTPClickCancel());
                }).start();
                // Unlike the disconnect path, every moreCopy flag is cleared here, not just the
                // current task's.
                GlobalUse.moreCopy.clear();
                GlobalUse.bigFileTransRecordMap.clear();
                try {
                    MyCancelMark cancelMark = GlobalUse.cancelList.isEmpty() ? null : GlobalUse.cancelList.get(0);
                    if (cancelMark != null) {
                        cancelMark.markCancel();
                    }

                    GlobalUse.transferList.clear();
                    dataList.clear();
                    adapter.notifyDataSetChanged();

                    // With runningList empty, get(0) throws. The catch still clears runningList,
                    // and the queue was already emptied above.
                    String currentTaskId = GlobalUse.runningList.get(0);
                    if (!TextUtils.isEmpty(currentTaskId) && GlobalUse.bigList.containsKey(currentTaskId)) {
                        GlobalUse.bigList.remove(currentTaskId);
                    }

                    GlobalUse.runningList.clear();

                } catch (Exception e) {
                    GlobalUse.runningList.clear();
                    e.printStackTrace();
                }

                // The history page opens and this page finishes even when the cleanup above threw.
                ARouter.getInstance().build("/tubo/UploadFtpHistoryActivity").navigation();
                finish();


                break;
        }
    }

    private void showLoading() {
        // The isShowing check keeps repeated TaskBegin events from stacking show calls.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dissMissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void createBigFileDialog() {
        // Any open notice is dismissed first, so repeated BigFileEvents leave only one dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_big_file, null);
        mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(view);
        // Back can close the dialog, but a touch outside cannot. The sure button also closes it
        // and clears mDialog so onDestroy skips it.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        Button bt_sure = mDialog.findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        mDialog.show();
    }
}
