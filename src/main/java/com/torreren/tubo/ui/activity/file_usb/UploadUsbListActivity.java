/*
 * Shows and drives a queue of uploads to a USB target. init reads the "transfer_bean" extra. It
 * either starts that bean at once, when no task is running, or appends it to the shared queue
 * GlobalUse.transferListUSB. startNewTask records the running task in GlobalUse.tempUsbTask_id and
 * GlobalUse.tempListUSB and launches the copy from a background thread. USBTransPostion events
 * then drive the progress bar; when the reported position reaches the file count, the task's
 * shared state is cleared and processQueueTask starts the next queued bean. The cancel button and
 * DisconnectUSBEvent both broadcast "copycancel", empty the queue and reset tempUsbTask_id, the
 * marker that init and the history button test to decide whether a task is running.
 */
package com.torreren.tubo.ui.activity.file_usb;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.google.gson.Gson;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadUsbListBinding;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.UploadUSBTransferRunningAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.StartLoadingEvent;
import com.torreren.tubo.ui.activity.file_usb.event.StopLoadingEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path; callers pass a TransferBean as the "transfer_bean" extra and
 * may set the boolean "from_home", and init reads both.
 */
@Route(path = "/tubo/UploadUsbListActivity")
public class UploadUsbListActivity extends BaseActivity2<UiUploadUsbListBinding> implements View.OnClickListener {
    public static final String TAG = "UploadUsbListActivity111";
    /**
     * Cancelable progress dialog built in init; showLoading and dissMissLoading are the only
     * places that show or hide it, and the StartLoadingEvent and StopLoadingEvent handlers let
     * other components toggle it through them.
     */
    private LoadingDialog loadingDialog;
    /**
     * True from onResume until onStop, false otherwise.
     */
    boolean goCheck = false;

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        // Marks in shared state that this page exists; onDestroy, not onStop, sets it back to
        // false.
        GlobalUse.existPageUSB.set(true);
        goCheck = true;
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
        goCheck = false;
        if (disposable != null) {
            disposable.dispose();
            disposable  = null;
        }
    }

    UploadUSBTransferRunningAdapter adapter = null;
    /**
     * Backing list for the adapter; it mirrors GlobalUse.transferListUSB, the tasks still waiting,
     * and after each change is refilled from it with clear plus addAll.
     */
    ArrayList<TransferBean> dataList = new ArrayList<>();
    TransferBean transferBean = null;
    /**
     * Id of the bean from the intent, set in init only when such a bean is present.
     */
    String task_id = null;
    boolean haveTaskId = false;
    /**
     * When true, init shows the existing queue without appending the incoming bean to it.
     */
    boolean from_home = false;
    int picWidth = 0;
    private Disposable disposable = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GlobalUse.existPageUSB.set(false);
        // showLoading checks this flag, so a task that the delayed completion starts after the
        // page is gone shows no dialog.
        activityExist = false;
        // Both dialogs are dismissed so neither window stays attached to the destroyed activity.
        if (mDialogUSB != null) {
            mDialogUSB.dismiss();
            mDialogUSB = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    boolean activityExist = true;
    /**
     * Formats only the timestamp logged when a task completes on the deferred path.
     */
    SimpleDateFormat datetimeFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;

        // Posts USBClickCancel to subscribers when the list holds no tasks yet, as it does before
        // init fills it.
        if (dataList.size() == 0) {
            EventBus.getDefault().post(new USBClickCancel());
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        picWidth = DensityUtils.dp2px(mActivity, 40);
        loadingDialog = new LoadingDialog.Builder(mActivity)
                .setMessage(getString(R.string.upload_file_process_data))
                .setCancelable(true)
                .create();
        EventBus.getDefault().register(this);
        getBinding().uiUploadUsbListBack.setOnClickListener(this);
        getBinding().uiUploadUsbListHistory.setOnClickListener(this);
        getBinding().uiUploadUsbListCancel.setOnClickListener(this);
        GlobalUse.cancelFtpTransferTask(mActivity);

        // The user id and the device serial (Common.SN) go into GlobalUse because every FTPTaskDao
        // query and insert in this class keys a task by task_id together with these two values.
        int userId = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + userId);
        GlobalUse.user_id = String.valueOf(userId);
        GlobalUse.device_name = Common.SN;
        Log.i(TAG, "device_name--:" + GlobalUse.device_name);
        transferBean = getIntent().getParcelableExtra("transfer_bean");
        // The extra can be absent; each later branch checks transferBean for null before using it.
        String remotePath = transferBean == null ? null : transferBean.getRemotePath();
        Log.i(TAG, "usb path--:" + remotePath);

        // Keeps GlobalUse.connectPCBean and the "ftp_port_remember" preference in step: a missing
        // in-memory value is read back from the stored JSON, and a present one is written out as
        // JSON.
        if (GlobalUse.connectPCBean == null) {
            String ftp_port_remember = MyModulePreferences.getInstance().get("ftp_port_remember", "");
            GlobalUse.connectPCBean = new Gson().fromJson(ftp_port_remember, ConnectPCBean.class);
        } else {
            MyModulePreferences.getInstance().update("ftp_port_remember", new Gson().toJson(GlobalUse.connectPCBean));
        }

        from_home = getIntent().getBooleanExtra("from_home", false);
        getBinding().uiUploadUsbRecyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds dataList itself, so every later update mutates that same list and
        // calls notifyDataSetChanged instead of replacing it.
        adapter = new UploadUSBTransferRunningAdapter(mActivity, dataList);
        // Inflated with the recycler's parent only for layout parameters and not attached (false),
        // then handed to the adapter.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) getBinding().uiUploadUsbRecyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);
        getBinding().uiUploadUsbRecyclerList.setAdapter(adapter);

        // Neither a new bean nor a running task: the progress area and cancel button are hidden
        // and the list stays empty.
        if (transferBean == null && TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
            Log.i(TAG, "runningList runningList null");
            getBinding().uiUploadUsbListMainLinear.setVisibility(View.GONE);
            getBinding().uiUploadUsbListCancel.setVisibility(View.GONE);
        } else {
            getBinding().uiUploadUsbListMainLinear.setVisibility(View.VISIBLE);
            getBinding().uiUploadUsbListCancel.setVisibility(View.VISIBLE);
            // A task is running and no new bean arrived, so the page only lists the waiting queue
            // and returns early; the counters and bar are filled by the next USBTransPostion
            // event.
            if (transferBean == null) {
                dataList.clear();
                dataList.addAll(GlobalUse.transferListUSB);
                adapter.notifyDataSetChanged();
                return;
            }
            task_id = transferBean.getTask_id();
            // Starts at once only when nothing is running and the bean has files. A cached list in
            // GlobalUse.bigListUSB under the same id wins and is started with moreFile true;
            // otherwise the bean's own list is used with moreFile false. Example: bean "t1" with 3
            // files, no running task, no cached entry, gives startNewTask(t1, 3 files, false).
            if (TextUtils.isEmpty(GlobalUse.tempUsbTask_id) && transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                    Log.i(TAG, "runningList runningList");
                    GlobalUse.tempUsbTask_id = task_id;
                    List<AlbumBean> tempList = GlobalUse.bigListUSB.get(task_id);

                    if (!TextUtils.isEmpty(task_id) && tempList != null && tempList.size() > 0) {
                        startNewTask(mActivity, task_id, tempList, transferBean.getRemotePath(), true);
                    } else {
                        List<AlbumBean> fileCount = transferBean.getUpLoadList();
                        Log.i(TAG, "fileCount--:" + fileCount.size());
                        startNewTask(mActivity, task_id, fileCount, transferBean.getRemotePath(), false);
                    }
            } else {
                // Reached when a task is already running or the bean carries no files.
                Log.i(TAG, "runningList runningList111122222");
                if (transferBean.getUpLoadList() == null || transferBean.getUpLoadList().isEmpty()) {
                    getBinding().uiUploadUsbListMainLinear.setVisibility(View.GONE);
                    getBinding().uiUploadUsbListCancel.setVisibility(View.GONE);
                } else {
                    // A bean with files but no task id is neither started nor queued, and the page
                    // is hidden.
                    if (TextUtils.isEmpty(task_id)) {
                        Log.i(TAG, "runningList runningList111122222 3333333");
                        getBinding().uiUploadUsbListMainLinear.setVisibility(View.GONE);
                        getBinding().uiUploadUsbListCancel.setVisibility(View.GONE);
                    } else {
                        Log.i(TAG, "have running-user_id--:" + GlobalUse.user_id);
                        Log.i(TAG, "have running-device_name--:" + GlobalUse.device_name);
                        // Reads the stored value for this task, keyed by task_id, user id and
                        // device name, and shows it in the total label.
                        long fileTotalSize = FTPTaskDao.getInstance(mActivity).queryTaskFileSize(task_id, GlobalUse.user_id, GlobalUse.device_name);
                        Log.i(TAG, "have running-fileTotalSize--:" + fileTotalSize);
                        getBinding().uiUploadUsbListFileTotal.setText(String.valueOf(fileTotalSize));
                        Log.i(TAG, "have running-fileCount--:" + getBinding().uiUploadUsbListFileCount.getText().toString().trim());
                        Log.i(TAG, "runningList runningList111122222 3333333 4444444");
                        getBinding().uiUploadUsbListMainLinear.setVisibility(View.VISIBLE);
                        getBinding().uiUploadUsbListCancel.setVisibility(View.VISIBLE);
                        Log.i(TAG, "GlobalUse.transferList.add(transferBean)");
                        // Not from home: the bean joins the tail of the shared queue, and
                        // processQueueTask later takes from the head, so tasks run in arrival
                        // order. Example: t1 running, queue [t2], new bean t3 gives queue [t2,
                        // t3]. From home the queue is shown unchanged.
                        if (!from_home) {
                            Log.i(TAG, "runningList from_home from_home");
                            GlobalUse.transferListUSB.add(transferBean);
                            Log.i(TAG, "runningList from_home from_home222222222");
                            dataList.clear();
                            Log.i(TAG, "runningList from_home from_home333333");
                            dataList.addAll(GlobalUse.transferListUSB);
                            Log.i(TAG, "runningList from_home from_home444444");
                            adapter.notifyDataSetChanged();

                            Log.i(TAG, "runningList  transferListUSB--size-:" + GlobalUse.transferListUSB.size());
                        } else {
                            dataList.clear();
                            dataList.addAll(GlobalUse.transferListUSB);
                            adapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        }
    }


    /**
     * Runs on the main thread for each progress report. The position is the number of files done,
     * and the total is GlobalUse.tempListUSB.size() as set by startNewTask. Example: 25 files and
     * position 12 shows "12" with the bar at 12/25; position 25 triggers the completion steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion event) {
        long position = event.getPosition();
        Log.i(TAG, "usb  position--:" + position);
        if (GlobalUse.bigFileUSBTransRecordMap.size() > 0) {
            GlobalUse.bigFileUSBTransRecordMap.clear();
        }
        getBinding().uiUploadUsbListFileTotal.setText(GlobalUse.tempListUSB.size() + "");
        getBinding().uiUploadUsbListProgress.setMax(GlobalUse.tempListUSB.size());
        getBinding().uiUploadUsbListFileCount.setText(String.valueOf(position));
        getBinding().uiUploadUsbListProgress.setProgress((int) position);
        Log.i(TAG, "usb  maxLength--:" + GlobalUse.tempListUSB.size());
        // Completion has two paths with the same finishing steps; one runs them at once, the other
        // defers them.
        if (GlobalUse.tempListUSB.size() == position) {
            String time = datetimeFormat.format(new Date());
            // When MyConstant.PHONE_NAME contains the checked name, the bar holds at position
            // minus one (24 of 25) behind a non-cancelable waiting dialog. A separate thread
            // sleeps MyConstant.USB_TRANS_FILE_FINISH_WAITING ms, and only then does the bar reach
            // the full count.
            if (MyConstant.PHONE_NAME.contains("xiaomi")) {
                getBinding().uiUploadUsbListProgress.setProgress((int) (position - 1));
                Log.i(TAG, "----------------传输完成----------------------:" + time);
                createWaitingUSBDialog();
                new Thread(() -> {
                    try {
                        Thread.sleep(MyConstant.USB_TRANS_FILE_FINISH_WAITING);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The finishing steps must touch views, so they are posted back to the UI
                    // thread. They run even when the user has left the page, so the task ends
                    // and the queue moves on.
                    mActivity.runOnUiThread(() -> {
                        if (mDialogUSB != null) {
                            mDialogUSB.dismiss();
                            mDialogUSB = null;
                        }
                        getBinding().uiUploadUsbListProgress.setProgress((int) position);
                        EventBus.getDefault().post(new USBClickCancel());
                        getBinding().uiUploadUsbListStatus.setText(getResources().getString(R.string.upload_file_transfer_completed));
                        GlobalUse.bigFileUSBTransRecordMap.clear();
                        // Drops the finished task's cached file list from bigListUSB and turns its
                        // moreCopyUSB flag off if it was on.
                        String temp_task_id = GlobalUse.tempUsbTask_id;
                        if (!TextUtils.isEmpty(temp_task_id)) {
                            if (GlobalUse.bigListUSB.containsKey(temp_task_id)) {
                                GlobalUse.bigListUSB.remove(temp_task_id);
                            }
                            if (GlobalUse.moreCopyUSB.get(temp_task_id) != null) {
                                if (GlobalUse.moreCopyUSB.get(temp_task_id)) {
                                    GlobalUse.moreCopyUSB.put(temp_task_id, false);
                                }
                            }
                        }
                        // The running marker is reset before the queue is checked; startNewTask
                        // sets it again for a next bean, and with an empty queue it stays empty so
                        // the history button is allowed.
                        GlobalUse.tempUsbTask_id = "";
                        processQueueTask();
                    });
                }).start();


            } else {
                // Same finishing steps as the deferred path, run immediately on the main thread.
                getBinding().uiUploadUsbListProgress.setProgress((int) position);
                EventBus.getDefault().post(new USBClickCancel());
                getBinding().uiUploadUsbListStatus.setText(getResources().getString(R.string.upload_file_transfer_completed));
                GlobalUse.bigFileUSBTransRecordMap.clear();
                String temp_task_id = GlobalUse.tempUsbTask_id;
                if (!TextUtils.isEmpty(temp_task_id)) {
                    if (GlobalUse.bigListUSB.containsKey(temp_task_id)) {
                        GlobalUse.bigListUSB.remove(temp_task_id);
                    }
                    if (GlobalUse.moreCopyUSB.get(temp_task_id) != null) {
                        if (GlobalUse.moreCopyUSB.get(temp_task_id)) {
                            GlobalUse.moreCopyUSB.put(temp_task_id, false);
                        }
                    }
                }
                GlobalUse.tempUsbTask_id = "";
                processQueueTask();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartLoadingEvent event) {
        Log.i(TAG, "StartLoadingEvent");
        // Goes through showLoading, so once the page is destroyed the event shows nothing.
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopLoadingEvent event) {
        Log.i(TAG, "StopLoadingEvent");
        dissMissLoading();
    }

    /**
     * Tears down the running and queued tasks when the target goes away. Unlike the cancel button,
     * it turns off the moreCopyUSB flag only for the event's task id, leaves cancelListUSB marks
     * untouched, and closes the page without opening history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent event) {
        Log.i(TAG, "DisconnectUSBEvent");
        dissMissLoading();
        GlobalUse.bigFileUSBTransRecordMap.clear();
        try {
            String tempUsbTask_id = event.getTaskId();
            if (GlobalUse.moreCopyUSB.get(tempUsbTask_id) != null) {
                if (GlobalUse.moreCopyUSB.get(tempUsbTask_id)) {
                    GlobalUse.moreCopyUSB.put(tempUsbTask_id, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same "copycancel" action the cancel button sends, so receivers of that action see both
        // cases alike.
        Intent intentCopyCancel = new Intent("copycancel");
        mActivity.sendBroadcast(intentCopyCancel);

        // The marker is reset on both the normal and the exception path, so a failed clear never
        // leaves init or the history button believing a task still runs.
        try {
            GlobalUse.transferListUSB.clear();
            dataList.clear();
            adapter.notifyDataSetChanged();
            String temp_task_id = GlobalUse.tempUsbTask_id;
            if (!TextUtils.isEmpty(temp_task_id)) {
                if (GlobalUse.bigListUSB.containsKey(temp_task_id)) {
                    GlobalUse.bigListUSB.remove(temp_task_id);
                }
            }
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            GlobalUse.tempUsbTask_id = "";
            e.printStackTrace();
        }
        Log.i(TAG, "--finish finish-------");
        finish();

    }

    Dialog mDialog = null;
    Dialog mDialogUSB = null;

    /**
     * Takes the head of GlobalUse.transferListUSB and starts it through the same choice init
     * makes: the cached bigListUSB list with moreFile true, else the bean's list with moreFile
     * false. It then refreshes dataList to the remaining queue. Example: queue [t2, t3] starts t2
     * and lists [t3]. With an empty queue it only hides the cancel button.
     */
    private void processQueueTask() {
        Log.i(TAG, "-transferListUSB--size-:" + GlobalUse.transferListUSB.size());
        if (GlobalUse.transferListUSB.size() > 0) {
            //从列表中取出一个任务执行
            TransferBean transferBean = GlobalUse.transferListUSB.removeFirst();
            Log.i(TAG, "getTask_id-processQueueTask---:" + transferBean.getTask_id());
            String task_id = transferBean.getTask_id();

            GlobalUse.tempUsbTask_id = task_id;
            List<AlbumBean> tempList = GlobalUse.bigListUSB.get(task_id);

            if (!TextUtils.isEmpty(task_id) && tempList != null && tempList.size() > 0) {
                startNewTask(mActivity, task_id, tempList, transferBean.getRemotePath(), true);
            } else {
                Log.i(TAG, "-----------getTask_id-processQueueTask-xxxxx--:");
                startNewTask(mActivity, task_id, transferBean.getUpLoadList(), transferBean.getRemotePath(), false);
            }
            dataList.clear();
            dataList.addAll(GlobalUse.transferListUSB);
            adapter.notifyDataSetChanged();


        } else {
            getBinding().uiUploadUsbListCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_upload_usb_list_back: {
                // Back leaves all shared transfer state as it is; reopening the page without a
                // bean then lists the queue through the early return in init.
                finish();
                break;
            }

            case R.id.ui_upload_usb_list_history: {
                // Fast repeated taps are ignored.
                if (DCUtils.isFastDoubleClick()) {
                    return;
                }
                Log.i(TAG, "==ui_upload_usb_list_history==");

                // While tempUsbTask_id is non-empty a task counts as running, and the history page
                // is refused with a toast.
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                    ToastUtil.showToast(mActivity, R.string.common_album_backuping);
                } else {
                    ARouter.getInstance().build("/tubo/UploadUsbHistoryActivity").navigation();
                    finish();
                }
                break;
            }


            case R.id.ui_upload_usb_list_cancel:
                // Marks the first entry of cancelListUSB as cancelled, posts USBClickCancel after
                // a delay, broadcasts "copycancel", and clears every moreCopyUSB flag and the
                // big-file records before emptying the queue, then opens history and closes.
                Log.i(TAG, "cancel backup");
                if (GlobalUse.cancelListUSB.size() > 0) {
                    MyCancelMark cancelMark = GlobalUse.cancelListUSB.get(0);
                    if (cancelMark != null) {
                        cancelMark.markCancel();
                    }
                }

                // The sleep runs on its own thread so the click handler returns at once; the post
                // reaches subscribers 1500 ms later, well after finish() below has been called.
                new Thread(() -> {
                    SystemClock.sleep(1500);
                    EventBus.getDefault().post(new USBClickCancel());
                }).start();

                Intent intentCopyCancel = new Intent("copycancel");
                mActivity.sendBroadcast(intentCopyCancel);
                GlobalUse.moreCopyUSB.clear();
                GlobalUse.bigFileUSBTransRecordMap.clear();
                //取消后，把所有任务全部清空
                try {
                    GlobalUse.transferListUSB.clear();
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    String temp_task_id = GlobalUse.tempUsbTask_id;
                    if (!TextUtils.isEmpty(temp_task_id)) {
                        if (GlobalUse.bigListUSB.containsKey(temp_task_id)) {
                            GlobalUse.bigListUSB.remove(temp_task_id);
                        }
                    }
                    GlobalUse.tempUsbTask_id = "";
                } catch (Exception e) {
                    e.printStackTrace();
                    // The marker is reset here too, so an exception while clearing still leaves no
                    // task marked as running.
                    GlobalUse.tempUsbTask_id = "";
                }
                ARouter.getInstance().build("/tubo/UploadUsbHistoryActivity").navigation();
                finish();
                break;
        }
    }

    private void showLoading() {
        // Shows only while the page exists and the dialog is not already up, so repeated calls do
        // nothing.
        if (activityExist && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dissMissLoading() {
        // Does nothing when the dialog is not showing, so the copy path, StopLoadingEvent and
        // DisconnectUSBEvent can all call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Replaces any open big-file dialog with a fresh one. Back can close it but an outside touch
     * cannot, and its sure button dismisses it and clears mDialog so the next call starts clean.
     */
    private void createBigFileDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_big_file, null);
        mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        Button bt_sure = mDialog.findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        mDialog.show();
    }

    /**
     * Non-cancelable, so neither back nor an outside touch closes it; apart from being replaced
     * here, only the deferred completion in onEvent(USBTransPostion) and onDestroy dismiss it.
     */
    private void createWaitingUSBDialog() {
        if (mDialogUSB != null) {
            mDialogUSB.dismiss();
            mDialogUSB = null;
        }
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_waiting_usb, null);
        mDialogUSB = new Dialog(mActivity, R.style.dialogTM);
        mDialogUSB.setContentView(inflate);
        mDialogUSB.setCancelable(false);
        mDialogUSB.setCanceledOnTouchOutside(false);
        mDialogUSB.show();

    }


    /**
     * @param task_id       任务id
     * @param upLoadList    要备份的照片
     * @param path          目标路径
     * @param moreFile      为true时只复制前10个文件
     */
    private void startNewTask(Activity mActivity, String task_id, List<AlbumBean> upLoadList, String path, boolean moreFile) {

        // Runs on the UI thread. The labels and bar get the full file count, and
        // GlobalUse.tempListUSB is replaced by the list so onEvent(USBTransPostion) compares
        // positions against its size. The running marker is set before the loading dialog appears.
        Log.i(TAG, "startNewTask--upLoadList--:" + upLoadList.size());
        Log.i(TAG, "startNewTask--task_id--:" + task_id);
        Log.i(TAG, "startNewTask--path--:" + path);
        getBinding().uiUploadUsbListFileTotal.setText(upLoadList.size() + "");
        getBinding().uiUploadUsbListProgress.setMax(upLoadList.size());

        GlobalUse.tempListUSB.clear();
        if (upLoadList.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadList);
        }

        GlobalUse.tempUsbTask_id = task_id;
        showLoading();
         // The transfer method is decided here, before the worker starts; the worker then takes
         // one of two paths, the built-in copy through PrepareCopyTask or the upload service.
         boolean isNewTransFile = DCUtils.isOtgNewMethod();
        Log.i(TAG, "isNewTransFile--:" + isNewTransFile);

        new Thread(() -> {
            if (!isNewTransFile) {
                // Built-in path: each file path becomes a HybridFileParcelable for the copy task.
                ArrayList<HybridFileParcelable> arrayList = new ArrayList<>();
                if (moreFile) {
                    List<AlbumBean> newCopyList = upLoadList.subList(0, 10);
                    for (AlbumBean phone : newCopyList) {
                        arrayList.add(new HybridFileParcelable(phone.getFilePath()));
                    }
                } else {
                    for (AlbumBean phone : upLoadList) {
                        arrayList.add(new HybridFileParcelable(phone.getFilePath()));
                    }
                }
                Log.i(TAG, "fileCount--:" + arrayList.size());
                FTPTaskDao taskDao = FTPTaskDao.getInstance(mActivity);
                // The task row stores the full list size as its count, plus the start time, user
                // and device. It is inserted only if no row exists for the same task_id, user and
                // device, so a second start with the same id adds no row.
                TaskDBEntity dbEntity = new TaskDBEntity(task_id, upLoadList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                dbEntity.setRemotePath(path);
                boolean isInTable = taskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name);
                if (!isInTable) {
                    TransDeviceModel selectDeviceModel = null;
                    // The host name comes from the entry at GlobalUse.currentDevicePosition in
                    // HomeGlobal.homeTransList; any exception from that lookup is caught and the
                    // row is saved without a host name.
                    try {
                        selectDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectDeviceModel != null) {
                        dbEntity.setHostName(selectDeviceModel.getHostname());
                    }
                    taskDao.insert(dbEntity);
                }

                // A SaveToDB_USBObject for this task is registered in
                // GlobalUse.saveDBObjectMapWithUSB under task_id before the copy is launched
                // below.
                UploadUSBFileDao dao = UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject saveToDB = new SaveToDB_USBObject(dao);
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, saveToDB);
                // An AsyncTask must be executed from the UI thread, so the loading dialog is
                // dismissed and PrepareCopyTask is launched there. It uses the shared thread pool
                // rather than the serial default executor.
                mActivity.runOnUiThread(() -> {
                    dissMissLoading();
                    new PrepareCopyTask(path, false, mActivity, false, OpenMode.FILE, arrayList)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });
            }
            else if (isNewTransFile) {
                // Service path: the task id and target path go to
                // UploadServiceCommand.startUploadUSB with 0 for both numeric arguments. The
                // loading dialog shown above is not dismissed here but by the StopLoadingEvent or
                // DisconnectUSBEvent handlers.
                Log.i(TAG, "---UploadServiceCommand----");
                UploadServiceCommand.startUploadUSB(mActivity, task_id, path, 0, 0);
            }
        }).start();


    }

    /**
     * This page handles no request callbacks; the body is empty.
     */
    @Override
    protected void dataCallback(int requestType, Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace begin and end calls bracket super.onCreate, so the traced span covers the base
        // class's own onCreate work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        // Same bracketing around super.onPause.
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
    protected void onStart() {
        // Same bracketing around super.onStart, with a launch-trace mark first.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_usb_list;
    }
}
