/*
 * Shows the "in progress" transfer tasks stored in WaitingTaskDao, grouped under one header row
 * per day with the newest day first, and lets the user pause, resume or delete them.
 * refreshDataList does the work: it queries the rows on a pool thread for the filter chosen by the
 * three buttons in `type`, rebuilds the header and task rows, then rebinds the adapter and its
 * listeners on the UI thread. Status changes go to the database first and are then shown by a
 * later refresh. Task creation, progress, finish and disconnect arrive through EventBus
 * subscribers and a LiveData bus. These handlers share static GlobalUse state: runningList holds
 * the current FTP task at index 0, and tempUsbTask_id holds the current USB task. Follow-up work
 * is started by DCUtils.startWaitingTask after a short delay, and a loading dialog is opened by
 * startLoading and closed by finishLoading or by delayed watchdog threads.
 */
package com.torreren.tubo.ui.fragment.udp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpItemBean;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.R;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.FragmentRecentlyFiledoingBinding;
import com.torreren.tubo.event.CancelProgress;
import com.torreren.tubo.event.ChangeSelectEvent;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.event.FTPOneFinishEvent;
import com.torreren.tubo.event.FileAllSelect;
import com.torreren.tubo.event.FileAllSelectCancel;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RefreshFileList;
import com.torreren.tubo.event.RefreshFinishFTPList;
import com.torreren.tubo.event.StartNewTransTask;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.trans.ClientCancel;
import com.torreren.tubo.event.trans.StopTransDevice;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.udp.adapter.FileTransMultipleItemAdapter;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.FileTransModel;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.ClickTextView;
import com.xuexiang.xutil.system.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最近 -- 进行中
 */
public class FileDoingFragmnet extends SmartBaseFragment<FragmentRecentlyFiledoingBinding> implements View.OnClickListener {
    public static final String TAG = "FileDoingFragmnet111";

    public String show;
    /**
     * Passed unchanged to UploadServiceCommand.startUpload when an FTP task is resumed from the
     * play button, together with backup_type; the setters below are the only writers in this
     * class.
     */
    public int task_type;
    public int backup_type;

    /**
     * 1 2 3
     */
    int type = 1;

    public void setShow(String show) {
        this.show = show;
    }

    /**
     * Stores the value and also copies it to GlobalUse.task_type, so code that reads the global
     * value sees the same setting as this fragment.
     */
    public void setTask_type(int task_type) {
        this.task_type = task_type;
        GlobalUse.task_type = task_type;
    }

    /**
     * Same pattern as setTask_type: the field feeds startUpload here, and GlobalUse.backup_type
     * carries the same value to code that reads it globally.
     */
    public void setBackup_type(int backup_type) {
        this.backup_type = backup_type;
        GlobalUse.backup_type = backup_type;
    }

    /**
     * Created only on the first refreshDataList result that reaches the UI thread, and reused
     * afterwards; before that it is null, which is why the LiveData observer checks it before
     * touching rows.
     */
    FileTransMultipleItemAdapter adapter;

    /**
     * Set in initView and cleared in onDestroyView. refreshDataList drops its result when this is
     * null, and startLoading shows no dialog, so neither work goes on after the view is gone.
     */
    FragmentActivity mActivity = null;

    /**
     * Reverses natural string order. Because the day keys use the "yyyy-MM-dd" pattern, their
     * string order matches calendar order, so a TreeMap with this comparator lists a later day's
     * key before an earlier one.
     */
    Comparator<String> keyComparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o2.compareTo(o1);
        }
    };

    //日期
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Cast from the current activity in initData; used only to show the activity's left cancel
     * control when selection mode starts.
     */
    UdpTransFileActivity transFileActivity = null;

    /**
     * Time at which initData ran; the select button ignores taps until more than 1500 ms have
     * passed since then.
     */
    long startTime = 0;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mActivity = getActivity();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_recently_filedoing;
    }


    @Override
    protected void initObserver() {

    }

    /**
     * Order matters: the list and click targets are set up first, stuck receive tasks are reset in
     * the database, then the first refresh reads that state. After that the transfer bus is
     * observed and three delayed follow-ups are scheduled at 1.5 s, 3 s and 4 s.
     */
    @Override
    protected void initData() {

        startTime = System.currentTimeMillis();

        // Set again on every refresh result with the fragment's activity; this first one only lets
        // the list lay out before any data arrives.
        dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(ActivityManagerUtil.getInstance().getCurrentActivity()));
        dataBinding.tvButton1.setOnClickListener(this);
        dataBinding.tvButton2.setOnClickListener(this);
        dataBinding.tvButton3.setOnClickListener(this);
        dataBinding.tvSelect.setOnClickListener(this);
        dataBinding.linearDelete.setOnClickListener(this);



        // Precondition: the activity on top at this moment must be an UdpTransFileActivity,
        // otherwise this cast throws ClassCastException.
        transFileActivity = (UdpTransFileActivity) ActivityManagerUtil.getInstance().getCurrentActivity();


        // Runs before the first refreshDataList, so the list is built from rows whose status has
        // already been updated by this call.
        WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).updateFtpReceiveTaskAllStop(GlobalUse.user_id);


        refreshDataList();


        // The observer is bound to this fragment's lifecycle, so it only gets messages while the
        // fragment is at least started. Bus type 4 inserts a new waiting row, 5 marks known rows
        // as started, and 6 shows a refusal toast; other values are ignored.
        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE, FtpBus.class)
                .observe(this, new Observer<FtpBus>() {
                    @Override
                    public void onChanged(@Nullable FtpBus bus) {
                        // This local `type` hides the filter field of the same name inside the
                        // observer; the switch depends only on the bus message.
                        int type = bus.getType();

                        Gson gson = new Gson();

                        switch (type) {
                            case 4:
                                Log.i(TAG, "--CREATE_TASK--doing---");

                                // Case 4: the sender's createdAt value is the duplicate key. A
                                // second message with the same createdAt is dropped, so one
                                // incoming task gives one waiting row.
                                FtpTaskBean data = (FtpTaskBean) bus.getData();
                                //开始发送列表中有这个数据，就表示是重复的，就不添加任务了。
                                if (!GlobalUse.processMap.containsKey(data.getCreatedAt())) {
                                    // Recorded before the insert, so a repeat message that arrives
                                    // during the insert and refresh is already filtered out.
                                    GlobalUse.processMap.put(data.getCreatedAt(), true);

                                    Log.i(TAG, "----creadate---doing---:" + new Gson().toJson(data));

                                    // Each accepted message gets a new random 16-character task
                                    // id; the id, not createdAt, is what the DAO updates and
                                    // deletes use later.
                                    String task = RandomUtil.randomLen16();

                                    WaitTask sendTask = new WaitTask();
                                    sendTask.setTask_id(task);
                                    // New rows start as waiting (doing 0, wait 1). Type 2 is the
                                    // value the play-button handler sends to its reject/interrupt
                                    // branch and its "mark started" branch.
                                    sendTask.setDoing(0);
                                    sendTask.setWait(1);
                                    sendTask.setSend_task(1);
                                    sendTask.setType(2);

                                    sendTask.setUser_id(GlobalUse.user_id);
                                    // The timestamp does three jobs: it picks the day header in
                                    // refreshDataList, it is the key case 5 uses to find the row
                                    // again, and it is the key passed to interruptFtpClient and in
                                    // the reject message.
                                    sendTask.setTimestamp(data.getCreatedAt());
                                    sendTask.setFile_size(data.getSumSize());
                                    // yes_album is set only for album sends; for other sends it
                                    // keeps whatever WaitTask's default is.
                                    if (data.isAlbum()) {
                                        sendTask.setYes_album(1);
                                    }

                                    sendTask.setFile_path(data.getResource());
                                    sendTask.setFtp_ip(data.getClientIpAddress());

                                    sendTask.setHostName(data.getDevName());

                                    // The row is written before the refresh, so the refresh query
                                    // already includes the new task.
                                    WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).insert(sendTask);
                                    refreshDataList();
                                }

                                break;
                            case 5:

                                Log.i(TAG, "---SEARCH_TASK_INFO_SIZE----");


                                // Case 5: the payload is only logged; the work below is driven by
                                // every createdAt key in processMap, not by this message.
                                FtpItemBean ftpInfo = (FtpItemBean) bus.getData();
                                Log.i(TAG, "--taskididdi---:" + ftpInfo.getCreatedAt());

                                // Sleeps 300 ms on the thread running the observer before handling
                                // the message.
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                // Counts case-5 messages and closes the loading dialog on every
                                // third one. For example, messages one and two leave it open,
                                // message three closes it and resets the count to 0.
                                infoSize++;
                                if (infoSize == 3) {
                                    finishLoading();
                                    infoSize = 0;
                                }

                                Log.i(TAG, "--processMap----:" + GlobalUse.processMap.size());
                                // For each createdAt key in processMap, the matching receive row
                                // is looked up for the current user and, if found, moved to
                                // "started". Its in-memory copies in the adapter are then set to
                                // doing 1 and wait 0, so they show as running without a new query.
                                for (Map.Entry<Long, Boolean> entry : GlobalUse.processMap.entrySet()) {
                                    long createdAt = entry.getKey();
                                    WaitTask waitTask = WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).queryOneFtpServerReceiveData(GlobalUse.user_id, createdAt);

                                    Log.i(TAG, "--waitTask----:" + gson.toJson(waitTask));
                                    if (waitTask != null) {


                                        Log.i(TAG, "--waitTask--555--");
                                        // A row whose fail_task is 4 keeps its database status,
                                        // but its in-memory row below is still switched to
                                        // running.
                                        if (waitTask.getFail_task() != 4) {

                                            Log.i(TAG, "--waitTask--66666--");

                                            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                                    .updateTaskStatusStart(waitTask.getTask_id(), GlobalUse.user_id);
                                        }

                                        if (adapter != null) {
                                            List<FileTransModel> listData = adapter.getData();
                                            if (listData != null) {
                                                // Matches by task id, because the adapter holds
                                                // WaitTask objects loaded by the last refresh, not
                                                // the object returned by this lookup.
                                                for (FileTransModel model : listData) {
                                                    WaitTask rowTask = model.getData();
                                                    if (rowTask != null) {
                                                        if (rowTask.getTask_id().equals(waitTask.getTask_id())) {
                                                            rowTask.setDoing(1);
                                                            rowTask.setWait(0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Only the positions the adapter reports in getRevPostionList are
                                // redrawn, under mLock like the other notify calls in this
                                // fragment.
                                if (adapter != null) {
                                    synchronized (mLock) {
                                        List revPostionList = adapter.getRevPostionList();
                                        Log.i(TAG, "--revPos---:" + revPostionList.size());
                                        for (Object o : revPostionList) {
                                            // The list is raw, so each element is cast to int,
                                            // which unboxes a stored Integer.
                                            int revPos = (int) o;
                                            adapter.notifyItemChanged(revPos);
                                        }
                                    }
                                }
                                break;
                            case 6:
                                // Case 6: only a toast; no task row is changed here.
                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "用户拒绝接收");
                                break;
                        }
                    }
                });


        // A second refresh 1.5 s after opening picks up any status changes made after the first
        // query, such as rows started by bus messages. The sleep runs off the main thread and the
        // refresh runs back on it.
        new Thread(() -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                refreshDataList();
            });
        }).start();

        // Three seconds after opening, the next waiting task is started on the UI thread of
        // whichever activity is current then.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                DCUtils.startWaitingTask(ActivityManagerUtil.getInstance().getCurrentActivity());
            });
        }).start();

        // Watchdog: if fewer than two UploadingEvents arrived by the 4 s mark, the loading dialog
        // is closed and the counter reset. Because refreshDataList also resets `upload`, only
        // events after the latest refresh count.
        new Thread(() -> {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                if (upload < 2) {
                    finishLoading();
                    upload = 0;
                }
            });
        }).start();
    }

    /**
     * A client cancel only closes the loading dialog; list state is left to other events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClientCancel event) {
        finishLoading();
    }

    /**
     * Also posted by the TaskFinish handler. It waits one second off the main thread, then starts
     * the next waiting task on the UI thread, so the finished task's database updates are written
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartNewTransTask event) {
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                DCUtils.startWaitingTask(ActivityManagerUtil.getInstance().getCurrentActivity());
            });
        }).start();
    }


    /**
     * Same call as the delayed starters, but immediate; used after a single FTP task finishes.
     */
    private void startLeftTask() {
        Log.i(TAG, "---startLeftTask---");
        DCUtils.startWaitingTask(ActivityManagerUtil.getInstance().getCurrentActivity());
    }

    /**
     * Runs on the pool thread inside refreshDataList, over the rows just queried. A row is marked
     * doing in memory and in the database when its id matches the running FTP task, or, only when
     * no FTP task is running, the current USB task. A full redraw is then scheduled. After that,
     * each row is checked against its upload DAO (USB for type 1, FTP otherwise) for finished
     * files.
     */
    private void processNoFinishTask(ArrayList<WaitTask> data, WaitingTaskDao taskDao) {

        for (WaitTask exBean : data) {

            int chuan_dc_type = exBean.getType();
            // FTP takes precedence: tempUsbTask_id is consulted only when runningList is empty.
            if (GlobalUse.runningList.size() > 0) {
                String useId = GlobalUse.runningList.get(0);
                if (useId.equals(exBean.getTask_id())) {
                    exBean.setDoing(1);
                    exBean.setWait(0);

                    WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .updateTaskStatusStart(exBean.getTask_id(), GlobalUse.user_id);
                    // Redraws the whole list one second later on the UI thread. The WaitTask
                    // objects changed here are the same ones refreshDataList wraps into rows, so
                    // the redraw shows doing 1 and wait 0.
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                            synchronized (mLock) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }).start();
                }
            } else if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                if (GlobalUse.tempUsbTask_id.equals(exBean.getTask_id())) {

                    Log.i(TAG, "---idd-50  60- usb usb-:");

                    exBean.setDoing(1);
                    exBean.setWait(0);
                    WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .updateTaskStatusStart(exBean.getTask_id(), GlobalUse.user_id);
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                            synchronized (mLock) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }).start();
                }
            }


            // Type 1 rows take the USB path. When no USB device model is present, the loading
            // dialog is closed, because no USB copy can be reported from this point.
            if (chuan_dc_type == 1) {

                if (DCUtils.getUsbDeviceModel() == null) {
                    finishLoading();
                }

                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id) && !GlobalUse.tempUsbTask_id.equals(exBean.getTask_id())) {
                    Log.i(TAG, "---idd-88888888- usb usb-:");
                    ArrayList<UploadDBEntity> query_noFinishCount = UploadUSBFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .queryFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                    if (query_noFinishCount.size() > 0) {
                        Log.i(TAG, "---idd-9999- usb usb-:");
                    }
                } else {
                    Log.i(TAG, "---idd-101010- usb usb-:");

                    ArrayList<UploadDBEntity> query_noFinishCount = UploadUSBFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .queryFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                    if (query_noFinishCount.size() > 0) {
                        Log.i(TAG, "---idd-11111111111- usb usb-:");
                    }
                }
            } else {

                Log.i(TAG, "---idd-88888888--:");

                // useId stays null when no FTP task is running; the isEmpty checks below treat
                // null and the empty string the same way.
                String useId = null;
                if (GlobalUse.runningList.size() > 0) {
                    useId = GlobalUse.runningList.get(0);
                    Log.i(TAG, "---idd---:" + useId);
                }
                if (!TextUtils.isEmpty(useId) && !useId.equals(exBean.getTask_id())) {

                    Log.i(TAG, "---idd-111--:");
                    ArrayList<UploadDBEntity> query_noFinishCount = UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .queryFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                    if (query_noFinishCount.size() > 0) {
                        Log.i(TAG, "---idd-2222--:");
                    }
                } else {
                    if (TextUtils.isEmpty(useId)) {

                        Log.i(TAG, "---idd-3333--:");
                        ArrayList<UploadDBEntity> query_noFinishCount = UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                .queryFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                        if (query_noFinishCount.size() > 0) {
                            Log.i(TAG, "---idd-44444--:");
                        }
                    }
                }
            }
        }

    }

    /**
     * 刷新数据
     */
    final void refreshDataList() {
        // Opens a fresh loading dialog and resets the progress counter, so the 4 s watchdog below
        // closes the dialog unless at least one UploadingEvent arrives after this call.
        startLoading();
        upload = 0;

        new Thread(() -> {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                if (upload < 1) {
                    finishLoading();
                    upload = 0;
                }
            });
        }).start();

        // The query and grouping run on the shared pool thread, and only the adapter update goes
        // back to the UI thread. `type` is only ever set to 1, 2 or 3 (its initial value and the
        // three filter buttons), so exactly one branch assigns `data` before grouping.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {

            WaitingTaskDao waitingTaskDao = WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());

            ArrayList<WaitTask> data = null;

            // Filter 1: if the FTP task recorded as running no longer appears among the doing
            // rows, its transfer is cancelled, so the running state matches the list. An empty
            // result closes the loading dialog straight away.
            if (type == 1) {

                List<String> list = new ArrayList<>();

                data = waitingTaskDao.queryAllDataDoing(GlobalUse.user_id);

                if (data.size() == 0) {
                    finishLoading();
                }
                for (WaitTask bean : data) {
                    list.add(bean.getTask_id());
                    Log.i(TAG, "bean---:" + new Gson().toJson(bean));
                }

                Log.i(TAG, "ids---:" + list.size());

                if (GlobalUse.runningList.size() > 0) {
                    Log.i(TAG, "ids---222222==runningList:");
                    if (!list.contains(GlobalUse.runningList.get(0))) {
                        Log.i(TAG, "ids---cancelFtpTransferTask:");
                        GlobalUse.cancelFtpTransferTask(ActivityManagerUtil.getInstance().getCurrentActivity());
                    }
                }


                processNoFinishTask(data, waitingTaskDao);
            } else if (type == 2) {


                List<String> list = new ArrayList<>();
                // Filter 2 does the same check for the USB task id: a current USB task that is
                // missing from the list is cancelled.
                data = waitingTaskDao.queryALLUSBDoingData(GlobalUse.user_id);
                if (data.size() == 0) {
                    finishLoading();
                }
                for (WaitTask bean : data) {
                    list.add(bean.getTask_id());
                }

                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                    if (!list.contains(GlobalUse.tempUsbTask_id)) {
                        GlobalUse.cancelUSBTransferTask(ActivityManagerUtil.getInstance().getCurrentActivity());
                    }
                }

                processNoFinishTask(data, waitingTaskDao);

            } else if (type == 3) {
                List<String> list = new ArrayList<>();
                // Filter 3 checks the running FTP task against the WIFI query in the same way as
                // filter 1.
                data = waitingTaskDao.queryALLWIFIDoingData(GlobalUse.user_id);
                if (data.size() == 0) {
                    finishLoading();
                }

                for (WaitTask bean : data) {
                    list.add(bean.getTask_id());
                }

                if (GlobalUse.runningList.size() > 0) {
                    if (!list.contains(GlobalUse.runningList.get(0))) {
                        GlobalUse.cancelFtpTransferTask(ActivityManagerUtil.getInstance().getCurrentActivity());
                    }
                }

                processNoFinishTask(data, waitingTaskDao);

            }


            // Groups the rows by local calendar day. The set collects the distinct day strings,
            // and each day then collects its own rows in query order. For example, tasks at two
            // times on one day and one time on an earlier day give the later day's header with its
            // one task, then the earlier day's header with its two tasks.
            HashSet<String> set = new HashSet<>();
            TreeMap<String, List<WaitTask>> treeMap = new TreeMap<>(keyComparator);


            //时间排序
            for (WaitTask mode : data) {
                set.add(dateFormat.format(new Date(mode.getTimestamp())));
            }
            for (String key : set) {
                List<WaitTask> exModels = new ArrayList<>();
                for (WaitTask exModel : data) {
                    if (key.equals(dateFormat.format(new Date(exModel.getTimestamp())))) {
                        exModels.add(exModel);
                    }
                }
                treeMap.put(key, exModels);
            }

            Set<String> keySet = treeMap.keySet();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                String key = it.next();
                Log.i(TAG, "key--:" + key);
            }

            // Rows are flattened: kind 1 is a header holding the day text and no WaitTask, and
            // kind 2 holds a task with empty text. Because headers have null data, the selection
            // and delete counts look at getData() to count only tasks.
            List<FileTransModel> dataList = new ArrayList<>();
            Set<Map.Entry<String, List<WaitTask>>> entries = treeMap.entrySet();
            for (Map.Entry<String, List<WaitTask>> entry : entries) {
                String key = entry.getKey();
                dataList.add(new FileTransModel(1, key, null));
                List<WaitTask> value = entry.getValue();
                for (WaitTask model : value) {
                    dataList.add(new FileTransModel(2, "", model));
                }
            }

            // If the view was destroyed while the query ran, the result is dropped instead of
            // being bound to a view that no longer exists.
            if (mActivity == null) return;

            List<FileTransModel> finalData = dataList;

            mActivity.runOnUiThread(() -> {

                // A new layout manager is attached each time, bound to the fragment's own activity
                // rather than the global current one.
                dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
                // The adapter is created once; later refreshes only swap its data with
                // replaceData, so the list keeps the same adapter instance.
                if (adapter == null) {
                    adapter = new FileTransMultipleItemAdapter(mActivity, new ArrayList<FileTransModel>());
                    dataBinding.uiRecyclerList.setAdapter(adapter);
                }

                adapter.replaceData(finalData);
                synchronized (mLock) {
                    adapter.notifyDataSetChanged();
                }

                // The listeners are set again on every refresh, replacing the previous ones. They
                // read adapter.getData() when a click happens, so they always see the latest rows.
                adapter.setOnImgCheckListener(new FileTransMultipleItemAdapter.ImgCheckListener() {
                    @Override
                    public void onImgCheck(ImageView img, int position) {

                        // Toggles the row's check with XOR, then recounts checked task rows; the
                        // delete bar is shown only while that count is above zero. For example,
                        // checking only a header gives a count of 0 and keeps the bar hidden.
                        adapter.getData().get(position).check ^= true;

                        synchronized (mLock) {
                            adapter.notifyDataSetChanged();
                        }

                        int havaData = 0;
                        for (FileTransModel model : adapter.getData()) {
                            if (model.check) {
                                if (model.getData() != null) {
                                    havaData++;
                                }
                            }
                        }

                        Log.i(TAG, "---havaData---:" + havaData);

                        if (havaData > 0) {
                            dataBinding.linearDelete.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.linearDelete.setVisibility(View.GONE);
                        }
                    }
                });

                // Only the play area of a row is handled. Its action depends on the row's doing,
                // wait and type values, as the branches below show.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                        List<FileTransModel> data = mAdapter.getData();
                        FileTransModel exBeanModel = data.get(position);
                        switch (view.getId()) {
                            case R.id.rl_image_play:

                                Log.i(TAG, "----iv_image_play------");

                                WaitTask waitTask = exBeanModel.getData();
                                // Debounce shared by all rows: a click within INTERVAL (2000 ms)
                                // of the last accepted one does nothing, even on a different row.
                                if (System.currentTimeMillis() - mExitTime > INTERVAL) {
                                    mExitTime = System.currentTimeMillis();

                                    Log.i(TAG, "----iv_image_play--into process----");

                                    if (waitTask != null) {

                                        int type_chuan = waitTask.getType();
                                        // Four cases: a running type-2 row is rejected and
                                        // interrupted; another running, non-waiting row is paused
                                        // (type 0 FTP, type 1 USB); a waiting non-type-2 row is
                                        // resumed (0 FTP, 1 USB); a stopped type-2 row is only
                                        // marked started.
                                        if (waitTask.getDoing() == 1 && waitTask.getType() == 2) {

                                            Log.i(TAG, "--ftp-ip--:" + waitTask.getFtp_ip());

                                            // Sends a "response-auth" message with the
                                            // "reject_receive" action and the task's timestamp to
                                            // the sender's IP, then interrupts the FTP client
                                            // registered under that timestamp. After that the row
                                            // is stored as paused with its fail value set.
                                            UdpEntity receiveInfo = FtpUtils.getUdpInfoSec("response-auth"
                                                    , "android"
                                                    , NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel()
                                                    , FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity())
                                                    , DeviceUtils.getAndroidID(), "", "reject_receive", false, NotifyUiUtils.getUserId(), waitTask.getTimestamp());
                                            UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(receiveInfo), waitTask.getFtp_ip());

                                            NotifyUiUtils.interruptFtpClient(String.valueOf(waitTask.getTimestamp()));

                                            //设置暂停状态。
                                            WaitingTaskDao.getInstance(getActivity())
                                                    .updateTaskStatus(waitTask.getTask_id(), GlobalUse.user_id);

                                            WaitingTaskDao.getInstance(getActivity())
                                                    .updateFailTaskValue(waitTask.getTask_id(), GlobalUse.user_id);

                                            // This fragment also subscribes to RefreshFileList, so
                                            // this post reloads its own list as well as other
                                            // subscribers'.
                                            EventBus.getDefault().post(new RefreshFileList());

                                        } else if (waitTask.getDoing() == 1 && waitTask.getType() != 2 && waitTask.getWait() == 0) {

                                            // FTP pause: the database row is paused first, then
                                            // the device is told to stop and FTPClickCancel is
                                            // posted two seconds later from a background thread,
                                            // so the stop request goes out before the cancel
                                            // event.
                                            if (type_chuan == 0) {
                                                //设置暂停状态。
                                                WaitingTaskDao.getInstance(getActivity())
                                                        .updateTaskStatus(waitTask.getTask_id(), GlobalUse.user_id);

                                                Log.i(TAG, "--ftp--ip--:" + waitTask.getFtp_ip());

                                                //ftp
                                                EventBus.getDefault().post(new StopTransDevice(waitTask.getFtp_ip()));

                                                new Thread(() -> {
                                                    SystemClock.sleep(2000);
                                                    EventBus.getDefault().post(new FTPClickCancel());
                                                }).start();

                                                // Clears the multi-copy flags and large-file
                                                // records, cancels the first registered cancel mark,
                                                // and removes the large-task list of the running
                                                // task. If cancelList or runningList is empty,
                                                // get(0) throws IndexOutOfBoundsException; the catch
                                                // still clears runningList, so the task is not
                                                // treated as running afterwards.
                                                GlobalUse.moreCopy.clear();
                                                GlobalUse.bigFileTransRecordMap.clear();
                                                try {
                                                    MyCancelMark markCancel = GlobalUse.cancelList.get(0);
                                                    if (markCancel != null) {
                                                        markCancel.markCancel();
                                                    }
                                                    String lastId = GlobalUse.runningList.get(0);
                                                    if (!TextUtils.isEmpty(lastId)) {
                                                        if (GlobalUse.bigList.containsKey(lastId)) {
                                                            GlobalUse.bigList.remove(lastId);
                                                        }
                                                    }
                                                    GlobalUse.runningList.clear();
                                                } catch (Exception e) {
                                                    GlobalUse.runningList.clear();
                                                    e.printStackTrace();
                                                }

                                                // Only the in-memory row is set back to waiting and
                                                // redrawn; no new query is run on this branch.
                                                waitTask.setDoing(0);
                                                waitTask.setWait(1);

                                                adapter.notifyDataSetChanged();
                                            } else if (type_chuan == 1) {

                                                // USB pause: the row is paused in the database, the
                                                // current USB cancel mark is triggered if one
                                                // exists, and USBClickCancel is posted after 1.5 s.
                                                Log.i(TAG, "---iv_image_pause---");

                                                //设置暂停状态。
                                                WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                                        .updateTaskStatus(waitTask.getTask_id(), GlobalUse.user_id);

                                                if (GlobalUse.cancelListUSB.size() > 0) {
                                                    MyCancelMark markCancel = GlobalUse.cancelListUSB.get(0);
                                                    if (markCancel != null) {
                                                        markCancel.markCancel();
                                                    }
                                                }

                                                new Thread(() -> {
                                                    SystemClock.sleep(1500);
                                                    EventBus.getDefault().post(new USBClickCancel());
                                                }).start();

                                                GlobalUse.moreCopyUSB.clear();
                                                GlobalUse.bigFileUSBTransRecordMap.clear();

                                                //usb
                                                Intent cancel_intent = new Intent("copycancel");
                                                ActivityManagerUtil.getInstance().getCurrentActivity().sendBroadcast(cancel_intent);

                                                try {

                                                    String tempUsbTask_id = GlobalUse.tempUsbTask_id;
                                                    if (!TextUtils.isEmpty(tempUsbTask_id)) {
                                                        if (GlobalUse.bigListUSB.containsKey(tempUsbTask_id)) {
                                                            GlobalUse.bigListUSB.remove(tempUsbTask_id);
                                                        }
                                                    }
                                                    GlobalUse.tempUsbTask_id = "";
                                                } catch (Exception e) {
                                                    GlobalUse.tempUsbTask_id = "";
                                                    e.printStackTrace();
                                                }

                                                // Unlike the FTP pause, this branch reloads the list
                                                // and then posts MediaMountedEvent.
                                                refreshDataList();

                                                EventBus.getDefault().post(new MediaMountedEvent(""));
                                            }

                                        } else if (waitTask.getDoing() == 0 && waitTask.getType() != 2 && waitTask.getWait() == 1) {

                                            // FTP resume. The row must still hold a task,
                                            // otherwise a toast is shown and the loading dialog
                                            // opened just before stays up.
                                            if (type_chuan == 0) {
                                                startLoading();

                                                if (exBeanModel.getData() == null) {
                                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "item 为空");
                                                    return;
                                                }

                                                WaitTask exBean = exBeanModel.getData();

                                                //这一步记录账号密码
                                                String udp_id = waitTask.getFtp_id();
                                                if (!TextUtils.isEmpty(udp_id)) {
                                                    GlobalUse.currentClick_ID = udp_id;

                                                    Log.i(TAG, "---filedoing--currentClick_ID--");

                                                    String user_pass = SPUtils.getInstance().getString(udp_id, "");

                                                    Log.i(TAG, "---user_pass--");

                                                    FTPCount ftpCount = new FTPCount();

                                                    if (!TextUtils.isEmpty(user_pass)) {

                                                        Log.i(TAG, "--user_pass user_pass--:");

                                                        // The -1 limit keeps trailing empty fields, and a
                                                        // missing or literal "null" part falls back to a
                                                        // fixed default. For example, "u&null" keeps "u" and
                                                        // uses the default password, and "u" alone has one
                                                        // part, so its password is also the default.
                                                        String[] split = user_pass.split("&", -1);
                                                        if (split[0] != null && !"null".equals(split[0])) {
                                                            ftpCount.setUserName(split[0]);
                                                        } else {

                                                            Log.i(TAG, "--user_pass admin11--:");

                                                            ftpCount.setUserName("admin");
                                                        }

                                                        if (split.length > 1 && split[1] != null && !"null".equals(split[1])) {
                                                            ftpCount.setPassword(split[1]);
                                                        } else {

                                                            Log.i(TAG, "--user_pass admin222--:");

                                                            ftpCount.setPassword("123456");
                                                        }
                                                    }

                                                    Log.i(TAG, "FTPCount--");

                                                    // Only the first FTPCount stored for an id is kept;
                                                    // a later resume of the same id does not replace it,
                                                    // even if the stored credentials have changed.
                                                    if (!GlobalUse.udp_id_map.containsKey(udp_id)) {
                                                        GlobalUse.udp_id_map.put(udp_id, ftpCount);
                                                    }
                                                }

                                                // The row is marked started in memory and in the
                                                // database before any files are gathered, so a
                                                // refresh during the gathering already shows it as
                                                // running.
                                                exBeanModel.getData().setDoing(1);
                                                exBeanModel.getData().setWait(0);

                                                WaitingTaskDao.getInstance(getActivity())
                                                        .updateTaskStatusStart(waitTask.getTask_id(), GlobalUse.user_id);

                                                adapter.notifyDataSetChanged();


                                                try {
                                                    Thread.sleep(300);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }

                                                // Stores the clicked position; UploadingEvent later
                                                // redraws exactly this row.
                                                adapter.setItemPostion(position);

                                                // Any USB transfer is cancelled before the FTP
                                                // upload starts, so only one transfer path is active
                                                // at a time.
                                                GlobalUse.cancelUSBTransferTask(ActivityManagerUtil.getInstance().getCurrentActivity());

                                                // The user id is read again from the logged-in user
                                                // before the task lookups below.
                                                int id = Global.netUserData.getUser().getId();
                                                Log.i(TAG, "user_id-:" + id);
                                                GlobalUse.user_id = String.valueOf(id);

                                                // The remote path from the task row is copied to
                                                // Catalog_Splicing and to ftpTransPath under the
                                                // task id, where the upload can look it up.
                                                TaskDBEntity queryEntity = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).queryDataByTaskId(exBean.getTask_id(), GlobalUse.user_id);

                                                Log.i(TAG, "--remote ppp--:" + queryEntity.getRemotePath());

                                                GlobalUse.Catalog_Splicing = queryEntity.getRemotePath();

                                                GlobalUse.ftpTransPath.put(exBean.getTask_id(), queryEntity.getRemotePath());

                                                // A saved IP for the task is applied first, but the
                                                // next assignment always replaces it with the row's
                                                // ftp_ip, so the row's IP is the value that remains.
                                                String taskIp = GlobalUse.saveTask_IP.get(exBean.getTask_id());
                                                Log.i(TAG, "user_id---4444--:" + taskIp);
                                                if (!TextUtils.isEmpty(taskIp))
                                                    Common.PC_NETWORK_IP = taskIp;

                                                Common.PC_NETWORK_IP = exBean.getFtp_ip();

                                                TransferBean transferBean = new TransferBean();
                                                transferBean.setTask_id(exBean.getTask_id());
                                                transferBean.setRemotePath(queryEntity.getRemotePath());
                                                List<AlbumBean> list = new ArrayList<>();

                                                UploadFTPFileDao finalUploadFTPFileDao = UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());

                                                // Runs on the pool thread: gathers the task's
                                                // unfinished files, keeping only entries whose path
                                                // is non-empty and still exists on disk, so deleted
                                                // files are skipped without notice.
                                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                                    Log.i(TAG, "big count-taskid---:" + exBean.getTask_id());
                                                    ArrayList<UploadDBEntity> queryBean = finalUploadFTPFileDao.queryUnFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                                                    Log.i(TAG, "big count--:" + queryBean.size());
                                                    for (UploadDBEntity uploadDBEntity : queryBean) {

                                                        if (!TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                                            if (FileUtils.isFileExists(uploadDBEntity.getFilePath())) {
                                                                AlbumBean album = new AlbumBean();
                                                                album.setFileName(uploadDBEntity.getFileName());
                                                                album.setFilePath(uploadDBEntity.getFilePath());
                                                                album.setMd5Value(uploadDBEntity.getMd5Value());
                                                                album.setMd5FileName(uploadDBEntity.getMd5FileName());
                                                                list.add(album);
                                                            }
                                                        }

                                                    }

                                                    ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {

                                                        // Large task: the full list goes into bigList under
                                                        // the task id, and only its first ten entries become
                                                        // the upload list, with moreFile set.
                                                        if (list.size() > MyConstant.MORE_FILE_COUNT) {
                                                            GlobalUse.bigList.put(transferBean.getTask_id(), list);
                                                            List<AlbumBean> subBeans = list.subList(0, 10);
                                                            transferBean.setUpLoadList(subBeans);
                                                            transferBean.setMoreFile(true);
                                                        } else {
                                                            transferBean.setUpLoadList(list);
                                                        }

                                                        // runningList is cleared and then holds only this
                                                        // task id, which the rest of the code reads at index
                                                        // 0 as the current FTP task. If no files remain,
                                                        // runningList stays empty and no upload starts.
                                                        GlobalUse.runningList.clear();
                                                        List<AlbumBean> albumBeans = transferBean.getUpLoadList();
                                                        if (albumBeans != null && albumBeans.size() > 0) {
                                                            Log.i(TAG, "runningList runningList not finish fragment");

                                                            startLoading();

                                                            GlobalUse.runningList.add(transferBean.getTask_id());

                                                            // useList receives the full large-task list when one
                                                            // was stored, otherwise the upload list, so a large
                                                            // task is queued in full even though the upload list
                                                            // holds only ten.
                                                            GlobalUse.useList.clear();

                                                            List<AlbumBean> dataList = GlobalUse.bigList.get(transferBean.getTask_id());
                                                            if (!TextUtils.isEmpty(transferBean.getTask_id())
                                                                    && dataList != null
                                                                    && dataList.size() > 0) {
                                                                GlobalUse.useList.addAll(dataList);
                                                            } else {
                                                                GlobalUse.useList.addAll(transferBean.getUpLoadList());
                                                            }

                                                            // The upload service gets the task id, the remote
                                                            // path, and the task_type and backup_type given
                                                            // through the setters.
                                                            if (ActivityManagerUtil.getInstance().getCurrentActivity() != null) {
                                                                UploadServiceCommand.startUpload(ActivityManagerUtil.getInstance().getCurrentActivity(),
                                                                        transferBean.getTask_id(),
                                                                        transferBean.getRemotePath(), task_type, backup_type);
                                                            }
                                                        }
                                                    });
                                                });
                                            } else if (type_chuan == 1) {

                                                //check USB
                                                if (DCUtils.getUsbDeviceModel() == null) {
                                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "请连接相册存储盘");
                                                    return;
                                                }

                                                // Any row already marked doing, of any type, blocks
                                                // this start, so two transfers are never started
                                                // from this list.
                                                boolean hasUsbData = false;
                                                for (FileTransModel m : data) {
                                                    if (m.getData() != null) {
                                                        WaitTask rowTask = m.getData();
                                                        if (rowTask.getDoing() == 1) {
                                                            hasUsbData = true;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (hasUsbData) {
                                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), getString(R.string.new_usb_backing_up));
                                                    return;
                                                }

                                                if (exBeanModel.getData() == null) {
                                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "item 为空");
                                                    return;
                                                }


                                                WaitTask exBean = exBeanModel.getData();

                                                // Marked started in memory and in the database, and
                                                // the position is stored, before the files are
                                                // gathered on the pool thread.
                                                exBeanModel.getData().setDoing(1);
                                                exBeanModel.getData().setWait(0);

                                                WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                                        .updateTaskStatusStart(waitTask.getTask_id(), GlobalUse.user_id);

                                                adapter.notifyDataSetChanged();
                                                adapter.setItemPostion(position);

                                                // The USB task id is cleared and any FTP transfer
                                                // cancelled; the id is set again only once files are
                                                // found.
                                                GlobalUse.tempUsbTask_id = "";
                                                GlobalUse.cancelFtpTransferTask(ActivityManagerUtil.getInstance().getCurrentActivity());

                                                int id = Global.netUserData.getUser().getId();
                                                Log.i(TAG, "user_id-:" + id);
                                                GlobalUse.user_id = String.valueOf(id);

                                                // Looked up with the clicked row's id (waitTask and
                                                // exBean are the same row), so the copy goes to that
                                                // task's stored remote path.
                                                TaskDBEntity queryEntity = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).queryDataByTaskId(waitTask.getTask_id(), GlobalUse.user_id);
                                                TransferBean transferBean = new TransferBean();
                                                transferBean.setTask_id(exBean.getTask_id());
                                                transferBean.setRemotePath(queryEntity.getRemotePath());
                                                List<AlbumBean> list = new ArrayList<>();

                                                UploadUSBFileDao finalUploadFTPFileDao = UploadUSBFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());

                                                startLoading();

                                                // Same file gathering as the FTP path, but against
                                                // the USB upload DAO; missing files are skipped.
                                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {

                                                    ArrayList<UploadDBEntity> queryBean = finalUploadFTPFileDao.queryUnFinishDataNoDeviceName(exBean.getTask_id(), GlobalUse.user_id);
                                                    Log.i(TAG, "big count--:" + queryBean.size());
                                                    for (UploadDBEntity uploadDBEntity : queryBean) {

                                                        if (!TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                                            if (FileUtils.isFileExists(uploadDBEntity.getFilePath())) {
                                                                AlbumBean album = new AlbumBean();
                                                                album.setFileName(uploadDBEntity.getFileName());
                                                                album.setFilePath(uploadDBEntity.getFilePath());
                                                                album.setMd5Value(uploadDBEntity.getMd5Value());
                                                                album.setMd5FileName(uploadDBEntity.getMd5FileName());
                                                                list.add(album);
                                                            }
                                                        }

                                                    }

                                                    // If there is no current activity when gathering
                                                    // ends, nothing is started and the row stays marked
                                                    // doing.
                                                    Activity currentActivity = ActivityManagerUtil.getInstance().getCurrentActivity();
                                                    if (currentActivity != null) {
                                                        currentActivity.runOnUiThread(() -> {
                                                            // Large task: the full list is kept in bigListUSB
                                                            // and the first ten become the upload list, as on
                                                            // the FTP path.
                                                            if (list.size() > MyConstant.MORE_FILE_COUNT) {
                                                                GlobalUse.bigListUSB.put(transferBean.getTask_id(), list);
                                                                List<AlbumBean> subBeans = list.subList(0, 10);
                                                                transferBean.setUpLoadList(subBeans);
                                                                transferBean.setMoreFile(true);
                                                            } else {
                                                                transferBean.setUpLoadList(list);
                                                            }


                                                            List<AlbumBean> albumBeans = transferBean.getUpLoadList();
                                                            if (albumBeans != null && albumBeans.size() > 0) {

                                                                Log.i(TAG, "runningList runningList");

                                                                GlobalUse.tempUsbTask_id = transferBean.getTask_id();
                                                                List<AlbumBean> dataList = GlobalUse.bigListUSB.get(transferBean.getTask_id());

                                                                // With a stored full list, startNewTask gets that
                                                                // list and moreFile true and takes its own first-ten
                                                                // slice; otherwise it gets the upload list with
                                                                // moreFile false.
                                                                if (!TextUtils.isEmpty(transferBean.getTask_id())
                                                                        && dataList != null
                                                                        && dataList.size() > 0) {
                                                                    startNewTask(
                                                                            ActivityManagerUtil.getInstance().getCurrentActivity(),
                                                                            transferBean.getTask_id(),
                                                                            dataList,
                                                                            transferBean.getRemotePath(),
                                                                            true
                                                                    );
                                                                } else {
                                                                    Log.i(TAG, "fileCount--:" + list.size());
                                                                    startNewTask(
                                                                            ActivityManagerUtil.getInstance().getCurrentActivity(),
                                                                            transferBean.getTask_id(),
                                                                            transferBean.getUpLoadList(),
                                                                            transferBean.getRemotePath(),
                                                                            false
                                                                    );
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        } else if (waitTask.getDoing() == 0 && waitTask.getType() == 2) {

                                            // Stopped type-2 row: under the same "nothing else
                                            // doing" rule, the row is only marked started in
                                            // memory and in the database; no transfer call is made
                                            // on this branch.
                                            Log.i(TAG, "----fffff--hhhhhhh--------");

                                            boolean hasUsbData = false;
                                            for (FileTransModel m : data) {
                                                if (m.getData() != null) {
                                                    WaitTask rowTask = m.getData();
                                                    if (rowTask.getDoing() == 1) {
                                                        hasUsbData = true;
                                                        break;
                                                    }
                                                }
                                            }

                                            if (hasUsbData) {
                                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), getString(R.string.new_usb_backing_up));
                                                return;
                                            }

                                            if (exBeanModel.getData() == null) {
                                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "item 为空");
                                                return;
                                            }

                                            //执行一波。
                                            WaitTask exBean = exBeanModel.getData();
                                            exBeanModel.getData().setDoing(1);
                                            exBeanModel.getData().setWait(0);
                                            WaitingTaskDao.getInstance(getActivity())
                                                    .updateTaskStatusStart(exBean.getTask_id(), GlobalUse.user_id);
                                            adapter.notifyDataSetChanged();
                                            adapter.setItemPostion(position);
                                        }
                                    }

                                }
                                break;
                        }
                    }
                });


                // Called with a transfer type and task id. Type 1 ends a USB task, type 0 an FTP
                // task, and type 2 posts TaskFinish. In every case the next waiting task is
                // started two seconds later.
                adapter.setTransFileListener(new TransFileListener() {
                    @Override
                    public void onFinish(int finishCount, int transfer_type, String task_ads) {

                        if (transfer_type == 1) {

                            // Restores the fail value of the current USB task, then marks the
                            // given task finished in both the task table and the waiting table
                            // before the refresh events go out.
                            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                                WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                        .updateFailTaskValueOriginal(GlobalUse.tempUsbTask_id, GlobalUse.user_id);
                            }
                            FTPTaskDao.getInstance(mActivity).updateFinishTask(task_ads, GlobalUse.user_id, GlobalUse.device_name);
                            WaitingTaskDao.getInstance(mActivity).updateFinishTask(task_ads, GlobalUse.user_id);

                            EventBus.getDefault().post(new RefreshFileList());

                            EventBus.getDefault().post(new RefreshFinishFTPList());

                            EventBus.getDefault().post(new MediaMountedEvent(""));

                            // USBClickCancel and MediaMountedEvent go to other subscribers. USB
                            // state is then reset: the large list is removed, a true multi-copy
                            // flag is set to false, and tempUsbTask_id is cleared.
                            EventBus.getDefault().post(new USBClickCancel());

                            GlobalUse.bigFileUSBTransRecordMap.clear();
                            try {
                                String tempUsbTask_id = GlobalUse.tempUsbTask_id;
                                if (!TextUtils.isEmpty(tempUsbTask_id)) {

                                    if (GlobalUse.bigListUSB.containsKey(tempUsbTask_id)) {
                                        GlobalUse.bigListUSB.remove(tempUsbTask_id);
                                    }

                                    // The null check comes first because unboxing a missing
                                    // Boolean would throw NullPointerException.
                                    if (GlobalUse.moreCopyUSB.get(tempUsbTask_id) != null) {
                                        boolean aBoolean = GlobalUse.moreCopyUSB.get(tempUsbTask_id);
                                        if (aBoolean) {
                                            GlobalUse.moreCopyUSB.put(tempUsbTask_id, false);
                                        }
                                    }
                                }
                                GlobalUse.tempUsbTask_id = "";
                            } catch (Exception e) {

                                e.printStackTrace();
                            }


                        } else if (transfer_type == 0) {

                            // FTP finish: restores the fail value of the task at runningList index
                            // 0 when one is running, then reloads the list.
                            if (GlobalUse.runningList.size() > 0) {
                                WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                        .updateFailTaskValueOriginal(GlobalUse.runningList.get(0), GlobalUse.user_id);
                            }

                            refreshDataList();

                            EventBus.getDefault().post(new RefreshFinishFTPList());
                        } else if (transfer_type == 2) {

                            Log.i(TAG, "---type == 2---ftp");
                            // TaskFinish is also handled by this fragment, which clears the FTP
                            // running state, reloads the list and schedules the next task.
                            TaskFinish finish = new TaskFinish(task_ads);
                            EventBus.getDefault().post(finish);

                            refreshDataList();

                            EventBus.getDefault().post(new RefreshFileList());

                        }

                        //do next task
                        new Thread(() -> {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                                DCUtils.startWaitingTask(ActivityManagerUtil.getInstance().getCurrentActivity());
                            });
                        }).start();
                    }
                });
            });
        });
    }

    /**
     * Select all: every row, headers included, is checked, and task rows are counted. The delete
     * bar is only shown here, never hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileAllSelect allSelect) {
        int type = allSelect.getType();
        if (type == 0) {
            int havaData = 0;
            for (FileTransModel model : adapter.getData()) {
                model.check = true;
                if (model.getData() != null) {
                    havaData++;
                }
            }

            synchronized (mLock) {
                adapter.notifyDataSetChanged();
            }

            if (havaData > 0) {
                dataBinding.linearDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears every check and hides the delete bar; selection mode itself stays on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileAllSelectCancel allSelect) {
        int type = allSelect.getType();
        if (type == 0) {
            for (FileTransModel model : adapter.getData()) {
                model.check = false;
            }

            synchronized (mLock) {
                adapter.notifyDataSetChanged();
            }
            dataBinding.linearDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves selection mode: the select label is restored and the check boxes are hidden. The
     * check flags are not cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeSelectEvent cancleChange) {
        int type = cancleChange.getType();
        if (type == 0) {

            allShow = false;
            dataBinding.tvSelect.setText("选择");

            for (FileTransModel model : adapter.getData()) {
                model.show = false;
            }

            synchronized (mLock) {
                adapter.notifyDataSetChanged();
            }
            dataBinding.linearDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Posts of RefreshFileList from inside this fragment also land here, so a direct
     * refreshDataList followed by this post reloads twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFileList fileList) {
        Log.i(TAG, " RefreshFileList RefreshFileList ");
        refreshDataList();
    }


    /**
     * An FTP task ended: the running id, the queued files and the large-file records are cleared,
     * and a true multi-copy flag for the task is set to false. Then the list is redrawn and
     * reloaded, StartNewTransTask schedules the next task a second later, and the transfer UI bus
     * is told to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskFinish cancel) {
        Log.i(TAG, " TaskFinish event not finish");

        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.bigFileTransRecordMap.clear();
        String task = cancel.getTaskId();


        if (GlobalUse.moreCopy.get(task) != null) {
            boolean aBoolean = GlobalUse.moreCopy.get(task);
            if (aBoolean) {
                GlobalUse.moreCopy.put(task, false);
            }
        }

        synchronized (mLock) {
            adapter.notifyDataSetChanged();
        }

        refreshDataList();

        EventBus.getDefault().post(new StartNewTransTask());

        LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(1, ""));

        finishLoading();
    }

    /**
     * One FTP task finished: it is marked finished in both tables, the list is reloaded, and the
     * next waiting task starts at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPOneFinishEvent cancel) {

        Log.i(TAG, "----FTPOneFinishEvent-----");

        FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                .updateFinishTask(cancel.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);

        WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                .updateFinishTask(cancel.getTask_id(), GlobalUse.user_id);

        refreshDataList();

        EventBus.getDefault().post(new RefreshFinishFTPList());

        startLeftTask();
    }

    /**
     * Count of UploadingEvents since the last refreshDataList. The 4 s watchdogs read it: the
     * refresh one closes the dialog when it is below 1, the initData one when it is below 2.
     */
    int upload = 0;

    /**
     * Each progress event closes the loading dialog, clears the large-file records, and redraws
     * only the row stored by setItemPostion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {
        upload++;
        finishLoading();

        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }

        synchronized (mLock) {
            int itemPostion = adapter.getItemPostion();
            Log.i(TAG, "----UploadingEvent--2222---:" + itemPostion);
            adapter.notifyItemChanged(itemPostion);
        }
    }

    /**
     * FTP server lost: the task is paused in the database and its multi-copy flag cleared, then
     * the cancel mark and running state are dropped as in the FTP pause branch. Two seconds later
     * the hosting activity is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent cancel) {

        Log.i(TAG, "DisconnectFtpEvent");

        ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "FTP服务端链接断开");

        //清空数据
        try {
            GlobalUse.bigFileTransRecordMap.clear();

            String task_id = cancel.getTaskId();

            //设置暂停状态。
            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                    .updateTaskStatus(task_id, GlobalUse.user_id);

            if (GlobalUse.moreCopy.get(task_id) != null) {
                boolean aBoolean = GlobalUse.moreCopy.get(task_id);
                if (aBoolean) {
                    GlobalUse.moreCopy.put(task_id, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If cancelList or runningList is empty, get(0) throws IndexOutOfBoundsException and the
        // rest of this block, including the refresh, is skipped; the first block has its own
        // catch, so its database update still takes effect.
        try {
            MyCancelMark markCancel = GlobalUse.cancelList.get(0);
            if (markCancel != null) {
                markCancel.markCancel();
            }
            String lastId = GlobalUse.runningList.get(0);
            if (!TextUtils.isEmpty(lastId)) {
                if (GlobalUse.bigList.containsKey(lastId)) {
                    GlobalUse.bigList.remove(lastId);
                }
            }
            GlobalUse.runningList.clear();

            refreshDataList();

        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (getActivity() != null)
                getActivity().finish();
        }).start();
    }


    /**
     * USB progress: closes the loading dialog, clears the USB large-file records and redraws the
     * whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion usbTransPostion) {
        usbTransPostion.getPosition();

        finishLoading();

        if (GlobalUse.bigFileUSBTransRecordMap.size() > 0) {
            GlobalUse.bigFileUSBTransRecordMap.clear();
        }

        synchronized (mLock) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * USB disconnected: pauses the task in the database, clears its multi-copy flag, broadcasts
     * "copycancel", drops the large list and clears tempUsbTask_id. This handler does not reload
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent cancel) {
        Log.i(TAG, "DisconnectUSBEvent");

        GlobalUse.bigFileUSBTransRecordMap.clear();
        //清空数据
        try {

            String task_id = cancel.getTaskId();

            //设置暂停状态。
            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                    .updateTaskStatus(task_id, GlobalUse.user_id);

            if (GlobalUse.moreCopyUSB.get(task_id) != null) {
                boolean aBoolean = GlobalUse.moreCopyUSB.get(task_id);
                if (aBoolean) {
                    GlobalUse.moreCopyUSB.put(task_id, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //usb
        Intent cancel_intent = new Intent("copycancel");
        ActivityManagerUtil.getInstance().getCurrentActivity().sendBroadcast(cancel_intent);
        try {
            String tempUsbTask_id = GlobalUse.tempUsbTask_id;
            if (!TextUtils.isEmpty(tempUsbTask_id)) {

                if (GlobalUse.bigListUSB.containsKey(tempUsbTask_id)) {
                    GlobalUse.bigListUSB.remove(tempUsbTask_id);
                }
            }
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            GlobalUse.tempUsbTask_id = "";
            e.printStackTrace();
        }

        Log.i(TAG, "--finish finish-------");
    }

    @Override
    protected void initListener() {


    }

    /**
     * Monitor held around the adapter notify calls in this fragment's refresh, selection and event
     * handlers.
     */
    Object mLock = new Object();

    /**
     * Time of the last accepted play-button click, compared with INTERVAL to drop clicks that come
     * within two seconds of it.
     */
    long mExitTime = 0;
    private static final int INTERVAL = 2000;
    /**
     * Counter for transfer-bus case 5 messages; reset to 0 after every third.
     */
    int infoSize = 0;

    /**
     * Taps on the same view within 1000 ms are ignored before any branch runs.
     */
    @Override
    public void onClick(View v) {

        if (ClickUtils.isFastDoubleClick(v, 1000)) {
            return;
        }

        switch (v.getId()) {
            // Each filter button stores its filter code in `type`, shows itself as selected and
            // the other two as unselected, then reloads the list with the new query.
            case R.id.tv_button1:

                type = 1;
                dataBinding.tvButton1.setTextColor(getResources().getColor(R.color.white));
                dataBinding.tvButton1.setBackgroundResource(R.drawable.bg_btn_file_select);
                dataBinding.tvButton2.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton2.setBackgroundResource(R.drawable.bg_btn_file_gray);
                dataBinding.tvButton3.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton3.setBackgroundResource(R.drawable.bg_btn_file_gray);
                refreshDataList();
                break;
            case R.id.tv_button2:
                type = 2;
                dataBinding.tvButton1.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton1.setBackgroundResource(R.drawable.bg_btn_file_gray);
                dataBinding.tvButton2.setTextColor(getResources().getColor(R.color.white));
                dataBinding.tvButton2.setBackgroundResource(R.drawable.bg_btn_file_select);
                dataBinding.tvButton3.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton3.setBackgroundResource(R.drawable.bg_btn_file_gray);
                refreshDataList();
                break;
            case R.id.tv_button3:
                type = 3;
                dataBinding.tvButton1.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton1.setBackgroundResource(R.drawable.bg_btn_file_gray);
                dataBinding.tvButton2.setTextColor(getResources().getColor(R.color.color_f8));
                dataBinding.tvButton2.setBackgroundResource(R.drawable.bg_btn_file_gray);
                dataBinding.tvButton3.setTextColor(getResources().getColor(R.color.white));
                dataBinding.tvButton3.setBackgroundResource(R.drawable.bg_btn_file_select);
                refreshDataList();
                break;
            // Enters selection mode only once more than 1500 ms have passed since initData. It
            // shows the check boxes on every row and the activity's cancel control; while allShow
            // is true, further taps do nothing.
            case R.id.tv_select:


                Log.i(TAG, "--tv_select---");

                long delayTime = System.currentTimeMillis() - startTime;
                if (delayTime > 1500) {
                    if (!allShow) {
                        allShow = true;
                        dataBinding.tvSelect.setText("");

                        for (FileTransModel model : adapter.getData()) {
                            model.show = true;
                        }

                        synchronized (mLock) {
                            adapter.notifyDataSetChanged();
                        }
                        transFileActivity.setLeftCancelVisble();

                    }
                } else {
                    Log.i(TAG, "--进入页面时间太短---");
                }

                break;
            // Collects the ids of checked task rows. `check` also counts checked headers, so a
            // checked header alone still opens the dialog, with an empty id list.
            case R.id.linear_delete:
                List<String> task = new ArrayList<>();
                int check = 0;
                for (FileTransModel model : adapter.getData()) {
                    if (model.check) {
                        check++;

                        WaitTask data = model.getData();
                        if (data != null) {
                            String task_id = data.getTask_id();
                            task.add(task_id);
                        }
                    }
                }

                if (check > 0) {
                    createDeleteDialog(task);
                }
                break;
        }
    }

    /**
     * True while selection mode is on; cleared by ChangeSelectEvent and by a confirmed delete.
     */
    boolean allShow = false;

    /**
     * At most one delete dialog exists at a time; opening it again dismisses the old one first.
     * mDialog is the loading dialog managed by startLoading and finishLoading.
     */
    Dialog deleteDialog = null;
    Dialog mDialog = null;

    /**
     * 创建删除弹窗
     */
    private void createDeleteDialog(List<String> taskIdList) {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        View layout = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity()).inflate(R.layout.dialog_task_delete, null);
        deleteDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        deleteDialog.setContentView(layout);
        // The dialog can't be closed by back or by touching outside, so only its two buttons close
        // it.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);

        ClickTextView tvCancel = deleteDialog.findViewById(R.id.tv_cancel);
        ClickTextView tvConfirm = deleteDialog.findViewById(R.id.tv_confirm);

        //取消删除弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        });

        //删除弹窗的删除
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm works in four passes over the ids. First running receive tasks are
                // rejected. Then hosts of tasks with finished FTP uploads are told of the cancel.
                // Then the running transfer is cancelled, or, when none is running, rows are
                // deleted or marked cancelled. Last the UI is reset, followed by a delayed
                // cleanup.
                deleteDialog.dismiss();
                deleteDialog = null;


                // Holds a task id despite its name, and only the last running receive task found,
                // so the third pass skips at most that one id. For example, with two such tasks A
                // then B, only B is skipped.
                String dc_ip = "";
                for (String task : taskIdList) {

                    //查找数据库。。。
                    WaitTask exbean = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(task, GlobalUse.user_id);
                    if (exbean != null) {
                        // A running type-2 task gets the same reject, interrupt, pause and
                        // fail-value steps as the play-button reject branch.
                        if (exbean.getDoing() == 1 && exbean.getType() == 2) {
                            dc_ip = task;


                            UdpEntity receiveInfo = FtpUtils.getUdpInfoSec("response-auth"
                                    , "android"
                                    , NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel()
                                    , FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity())
                                    , DeviceUtils.getAndroidID(), "", "reject_receive", false, NotifyUiUtils.getUserId(), exbean.getTimestamp());
                            UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(receiveInfo), exbean.getFtp_ip());

                            NotifyUiUtils.interruptFtpClient(String.valueOf(exbean.getTimestamp()));

                            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                    .updateTaskStatus(exbean.getTask_id(), GlobalUse.user_id);

                            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                    .updateFailTaskValue(exbean.getTask_id(), GlobalUse.user_id);
                        }
                    }

                }

                // Second pass: every id except the running FTP task that already has finished FTP
                // uploads gets a "client_cancel" message sent to its host IP.
                for (String delete_id : taskIdList) {

                    if (GlobalUse.runningList.size() > 0) {

                        if (!GlobalUse.runningList.get(0).equals(delete_id)) {

                            long finishedCount = UploadFTPFileDao.getInstance(getActivity()).queryFinishCountNoName(delete_id, GlobalUse.user_id);
                            if (finishedCount > 0) {

                                WaitTask exBean = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(delete_id, GlobalUse.user_id);
                                if (exBean != null) {
                                    Log.i(TAG, "---dc_ip---dc_ip--3333-:" + exBean.getFtp_ip());

                                    UdpEntity cancelInfo = FtpUtils.getUdpInfoSec("response-auth",
                                            "android",
                                            NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                            FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()),
                                            DeviceUtils.getAndroidID(), "", "client_cancel", false, NotifyUiUtils.getUserId(), exBean.getTimestamp());
                                    UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(cancelInfo), exBean.getFtp_ip());
                                }
                            }
                        }
                    } else {
                        long finishedCount = UploadFTPFileDao.getInstance(getActivity()).queryFinishCountNoName(delete_id, GlobalUse.user_id);
                        if (finishedCount > 0) {

                            WaitTask exBean = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(delete_id, GlobalUse.user_id);
                            if (exBean != null) {
                                Log.i(TAG, "---dc_ip---dc_ip--3333-:" + exBean.getFtp_ip());

                                UdpEntity cancelInfo = FtpUtils.getUdpInfoSec("response-auth",
                                        "android",
                                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                        FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()),
                                        DeviceUtils.getAndroidID(), "", "client_cancel", false, NotifyUiUtils.getUserId(), exBean.getTimestamp());
                                UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(cancelInfo), exBean.getFtp_ip());
                            }
                        }
                    }
                }

                // Third pass: when an FTP task is running, only the id equal to it is paused,
                // marked cancelled, reported with client_cancel and its transfer cancelled. The
                // USB and delete branches run only when runningList is empty.
                for (String delete_id : taskIdList) {

                    if (GlobalUse.runningList.size() > 0) {
                        if (delete_id.equals(GlobalUse.runningList.get(0))) {
                            Log.i(TAG, "---delete_id---into---");

                            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                    .updateTaskStatus(delete_id, GlobalUse.user_id);

                            WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                    .updateFailTaskCancel(delete_id, GlobalUse.user_id);

                            WaitTask exBean = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(delete_id, GlobalUse.user_id);
                            if (exBean != null) {
                                Log.i(TAG, "---dc_ip---dc_ip---:" + exBean.getFtp_ip());
                                UdpEntity cancelInfo = FtpUtils.getUdpInfoSec("response-auth",
                                        "android",
                                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                        FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()),
                                        DeviceUtils.getAndroidID(), "", "client_cancel", false, NotifyUiUtils.getUserId(), exBean.getTimestamp());
                                UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(cancelInfo), exBean.getFtp_ip());
                            }

                            GlobalUse.cancelFtpTransferTask(getActivity());
                        }
                    } else {

                        //usb
                        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            Log.i(TAG, "--usb---11--");
                            if (delete_id.equals(GlobalUse.tempUsbTask_id)) {

                                Log.i(TAG, "--usb---2222--");

                                WaitingTaskDao.getInstance(getActivity())
                                        .updateTaskStatus(delete_id, GlobalUse.user_id);

                                WaitingTaskDao.getInstance(getActivity())
                                        .updateFailTaskCancel(delete_id, GlobalUse.user_id);

                                GlobalUse.cancelUSBTransferTask(getActivity());
                            }
                        } else {
                            // With nothing running: a waiting USB task that has finished files is
                            // kept and marked cancelled, and any other task is deleted from both
                            // the waiting and task tables.
                            if (!delete_id.equals(dc_ip)) {

                                Log.i(TAG, "--usb---33333--");

                                WaitTask exbean = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(delete_id, GlobalUse.user_id);

                                if (exbean.getDoing() == 0 && exbean.getType() == 1) {
                                    //查看有没有已完成的。
                                    long finishedCount = UploadUSBFileDao.getInstance(getActivity()).queryFinishDataNoDeviceName(delete_id, GlobalUse.user_id).size();
                                    if (finishedCount > 0) {
                                        WaitingTaskDao.getInstance(getActivity())
                                                .updateTaskStatus(delete_id, GlobalUse.user_id);
                                        WaitingTaskDao.getInstance(getActivity())
                                                .updateFailTaskCancel(delete_id, GlobalUse.user_id);
                                    } else {
                                        WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(delete_id);
                                        FTPTaskDao.getInstance(getActivity()).deleteDataNoDeviceName(delete_id, GlobalUse.user_id);
                                    }
                                } else {
                                    WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(delete_id);
                                    FTPTaskDao.getInstance(getActivity()).deleteDataNoDeviceName(delete_id, GlobalUse.user_id);
                                }
                            }
                        }
                    }
                }

                // Leaves selection mode and reloads the list right away; the deletes made in the
                // third pass are already in the database.
                allShow = false;
                dataBinding.tvSelect.setText("选择");
                dataBinding.linearDelete.setVisibility(View.GONE);
                refreshDataList();

                EventBus.getDefault().post(new RefreshFileList());

                ((UdpTransFileActivity) getActivity()).setLeftCancelGone();



                // Two seconds later, on a background thread, every selected non-USB task with no
                // finished FTP upload is deleted from both tables. For example, a type-0 task with
                // 0 finished files is removed, while one with 3 finished files is kept.
                new Thread(() -> {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    for (String task : taskIdList) {
                        boolean delete_no_finish = false;

                        WaitTask waitTask = WaitingTaskDao.getInstance(getActivity()).queryDataByTaskId(task, GlobalUse.user_id);
                        if (waitTask != null) {
                            if (waitTask.getType() != 1) {
                                long finishCount = UploadFTPFileDao.getInstance(getActivity()).queryFinishCountNoName(task, GlobalUse.user_id);
                                if (finishCount == 0) {
                                    delete_no_finish = true;
                                }
                            }
                        }


                        if (delete_no_finish) {
                            WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(task);
                            FTPTaskDao.getInstance(getActivity()).deleteDataNoDeviceName(task, GlobalUse.user_id);
                        }
                    }

                    // These events are posted from the background thread; EventBus delivers them
                    // on the main thread to MAIN-mode subscribers such as this fragment's refresh
                    // handler.
                    EventBus.getDefault().post(new RefreshFileList());
                    EventBus.getDefault().post(new CancelProgress());
                }).start();

            }
        });

        deleteDialog.show();
    }

    /**
     * Starts a USB copy for the given task. It records the remote path, the file list and the task
     * id in GlobalUse, then works on a new thread. On the older OTG method it builds the file
     * list, stores the task row if it is new, registers a database saver, and starts
     * PrepareCopyTask on the UI thread; otherwise it only closes the loading dialog.
     */
    final void startNewTask(Activity activity, String task_id, List<AlbumBean> upLoadFiles, String remotePath, boolean moreFile) {

        Log.i(TAG, "startNewTask--upLoadList--:" + upLoadFiles.size());
        Log.i(TAG, "startNewTask--task_id--:" + task_id);
        Log.i(TAG, "startNewTask--path--:" + remotePath);


        // These globals are set on the calling thread before the worker starts, so code reading
        // them sees this task from the first copy step on.
        GlobalUse.task_last_file_path = remotePath;
        GlobalUse.tempListUSB.clear();
        if (upLoadFiles.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadFiles);
        }
        GlobalUse.tempUsbTask_id = task_id;

        startLoading();

        boolean isNewTransFile = DCUtils.isOtgNewMethod();

        Log.i(TAG, "isNewTransFile--:" + isNewTransFile);

        new Thread(() -> {
            if (!isNewTransFile) {
                //创建文件列表
                ArrayList<HybridFileParcelable> fileParcelables = new ArrayList<>();
                if (moreFile) {
                    // moreFile is true only for the large-task path, where the list came
                    // from bigListUSB and has over 400 entries, so the first 10 always exist.
                    List<AlbumBean> subBeans = upLoadFiles.subList(0, 10);
                    for (AlbumBean albumBean : subBeans) {
                        fileParcelables.add(new HybridFileParcelable(albumBean.getFilePath()));
                    }
                } else {
                    for (AlbumBean albumBean : upLoadFiles) {
                        fileParcelables.add(new HybridFileParcelable(albumBean.getFilePath()));
                    }
                }

                Log.i(TAG, "fileCount--:" + fileParcelables.size());

                // The stored file count is the full list size even when only ten files are queued.
                // For example, a list of N files with moreFile true records N while only ten
                // parcelables are built.
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(activity);
                TaskDBEntity taskDBEntity = new TaskDBEntity(task_id, upLoadFiles.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                taskDBEntity.setRemotePath(remotePath);
                // The row is inserted only once for each task, user and device, so resuming a task
                // keeps its first row and creation time.
                if (!ftpTaskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name)) {

                    // An out-of-range device position throws here and is caught, leaving the host
                    // name unset on the new row.
                    TransDeviceModel tarInfo = null;
                    try {
                        tarInfo = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tarInfo != null) {
                        taskDBEntity.setHostName(tarInfo.getHostname());
                    }

                    // Task type 1 and backup type 0 are written only when a current activity
                    // exists at this point.
                    if (ActivityManagerUtil.getInstance().getCurrentActivity() != null) {
                        taskDBEntity.setTaskType(1);
                        taskDBEntity.setBackupType(0);
                    }

                    ftpTaskDao.insert(taskDBEntity);
                }

                UploadUSBFileDao finalUploadFileDao = UploadUSBFileDao.getInstance(activity);
                SaveToDB_USBObject saveToDB = new SaveToDB_USBObject(finalUploadFileDao);
                // The saver is registered under the task id before the copy starts, so it is in
                // place when files begin to complete.
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, saveToDB);

                // The copy task starts on the UI thread on the shared AsyncTask thread pool, so it
                // can run alongside other AsyncTasks instead of waiting on the serial executor.
                activity.runOnUiThread(() -> {
                    finishLoading();
                    new PrepareCopyTask(remotePath,
                            false,
                            activity,
                            false,
                            OpenMode.FILE,
                            fileParcelables).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });
            } else if (isNewTransFile) {
                // With the newer OTG method nothing is started here; only the loading dialog is
                // closed.
                finishLoading();
                Log.i(TAG, "---UploadServiceCommand----");
            }
        }).start();
    }

    /**
     * Clearing mActivity makes pending refresh results drop themselves and turns startLoading into
     * a no-op until the fragment has an activity again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        finishLoading();
        mActivity = null;
    }

    /**
     * Pairs with the register in initView, so event handlers still run while only the view is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback set on the adapter in refreshDataList; the handler there acts on type values 0, 1
     * and 2 and receives the task id as its third argument.
     */
    public interface TransFileListener {
        void onFinish(int finishCount, int type, String task_id);
    }


    /**
     * Always dismisses any open dialog before creating a new one, so at most one loading dialog
     * exists. When the activity is gone, none is shown. The local mActivity hides the field inside
     * this method.
     */
    public void startLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog == null) {
            FragmentActivity mActivity = (FragmentActivity) this.mActivity;
            if (mActivity != null) {
                mDialog = DCUtils.createDialog(mActivity);
                mDialog.show();
            }
        }
    }

    /**
     * Safe to call repeatedly or with no dialog open, which the many watchdogs and handlers that
     * call it rely on.
     */
    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
