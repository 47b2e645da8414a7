/*
 * Lists the current user's and device's unfinished USB copy tasks and lets the user pause, resume
 * or delete them. Each copy is started either with a PrepareCopyTask or with UploadServiceCommand.
 * Task rows come from FTPTaskDao on the global thread pool, and the results go back to the main
 * thread before the adapter is touched. The running task is tracked in shared GlobalUse state:
 * tempUsbTask_id names it, tempListUSB holds the files it is copying, and bigListUSB keeps the
 * full file list of large tasks, with moreCopyUSB, cancelListUSB and bigFileUSBTransRecordMap
 * holding copy flags and cancel marks. Pause, delete, disconnect and finish each clear parts of
 * that state and tell other components through EventBus events and a "copycancel" broadcast. When
 * the fragment is created with a task id and no USB task is current, it starts that task itself
 * once the rows load.
 */
package com.torreren.tubo.ui.fragment.new_trans;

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
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.event.HongMiWaiting;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RefreshFinishFTPList;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.event.trans.DeleteUSBTask;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.UploadNotFinishUSBAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file.UploadTransListUSBActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener, but onClick only filters out fast double clicks; all row
 * actions go through the adapter's child click listener set in processBusiness.
 */
public class NewTransNotFinishUSBFragment extends MyBaseFragment implements View.OnClickListener {

    private static final String TAG = "NewTransNotFinish_USBFragment11";
    /**
     * Argument key under which newInstance stores the task id and getNeedArguments reads it back.
     */
    private static final String TASK_ID = "task_id";
    RecyclerView recyclerList;
    UploadNotFinishUSBAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Id of a task to start automatically in processBusiness. It stays empty when the argument is
     * missing, and an empty id turns auto-start off.
     */
    private String task_id = "";
    /**
     * Used only to stamp the current time into the transfer-finished log line in onFinish.
     */
    SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Puts the task id into the fragment arguments, where the framework keeps it when the fragment
     * is recreated. Passing an empty id creates a fragment that only lists tasks and starts none.
     */
    public static synchronized NewTransNotFinishUSBFragment newInstance(String task_id) {
        NewTransNotFinishUSBFragment fragment = new NewTransNotFinishUSBFragment();
        Bundle args = new Bundle();
        args.putString(TASK_ID, task_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getNeedArguments(Bundle bundle) {
        // Falls back to an empty string when the key is absent, so the emptiness checks near the
        // end of processBusiness skip auto-start.
        task_id = bundle.getString(TASK_ID, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "------onCreateView------");
        Log.i(TAG, "------task_id------:" + task_id);
        View view = inflater.inflate(getLayoutView(), container, false);
        recyclerList = view.findViewById(R.id.ui_upload_recycler_list);
        // The LoadingDialog is built before processBusiness runs, because startNewTask shows and
        // hides it through showLoading and dissMissLoading. It is a separate dialog from the
        // DCUtils spinner in mDialog.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.upload_file_process_data))
                .setCancelable(true).create();

        // Must run after recyclerList and loadingDialog are assigned, since it sets the adapter on
        // the list and can start a copy right away.
        processBusiness();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the unfinished tasks of type 1 for GlobalUse.user_id and GlobalUse.device_name on
     * the pool, then on the main thread swaps them into the adapter with each row's running flag
     * recomputed from GlobalUse.tempUsbTask_id. Pause, delete and finish all call it after
     * changing the shared state, so the list shows that state.
     */
    private void refreshDataList() {
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                FragmentActivity activity = getActivity();
                // getActivity returns null once the fragment is detached; the UI update is then
                // dropped, and the spinner is not dismissed here.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        finishLoading();
                        // This local list shadows the mainList field, so the adapter gets a new
                        // list instead of the one it was built with.
                        ArrayList<TaskDBEntity> mainList = new ArrayList<>();
                        for (TaskDBEntity taskDBEntity : taskDBEntities) {
                            // Keeps the auto-resumed instance (the one whose file_size was set) in
                            // place of the freshly loaded row. Only the task being copied stays
                            // flagged as running.
                            if (finalCurrentBean != null && taskDBEntity.getTask_id().equals(finalCurrentBean.getTask_id())) {
                                finalCurrentBean.running = taskDBEntity.getTask_id().equals(GlobalUse.tempUsbTask_id);
                                mainList.add(finalCurrentBean);
                            } else {
                                taskDBEntity.running = taskDBEntity.getTask_id().equals(GlobalUse.tempUsbTask_id);
                                mainList.add(taskDBEntity);
                            }
                        }
                        // Because running is recomputed for every row, a refresh after
                        // tempUsbTask_id has been set to "" shows every task as paused. For
                        // example, with rows A and B and tempUsbTask_id equal to B, only B keeps
                        // the running flag.
                        adapter.replaceData(mainList);
                        adapter.notifyDataSetChanged();
                        // Lets the finished-task list re-read its data once this list has been
                        // replaced.
                        EventBus.getDefault().post(new RefreshFinishFTPList());
                    });
                }
            }
        });

    }

    /**
     * Shows a toast whose text says, roughly, "please wait, the transfer is about to finish" when
     * a HongMiWaiting event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HongMiWaiting hongMiWaiting) {
        ToastUtil.showToast(getActivity(), "请稍等,传输即将完成");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion usbTransPostion) {
        Log.i(TAG, "usb  position--:" + usbTransPostion.getPosition());
        finishLoading();
        if (GlobalUse.bigFileUSBTransRecordMap.size() > 0) {
            GlobalUse.bigFileUSBTransRecordMap.clear();
        }
        Log.i(TAG, "usb  maxLength--:" + GlobalUse.tempListUSB.size());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        Log.i(TAG, "DisconnectUSBEvent");
        GlobalUse.bigFileUSBTransRecordMap.clear();
        try {
            String task_id = disconnectUSBEvent.getTaskId();
            // moreCopyUSB holds Boolean values, and the null check comes before unboxing; the flag
            // is turned off only for the disconnected task, not cleared for all tasks.
            if (GlobalUse.moreCopyUSB.get(task_id) != null && GlobalUse.moreCopyUSB.get(task_id)) {
                GlobalUse.moreCopyUSB.put(task_id, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Broadcast with the "copycancel" action, for any receiver registered for it elsewhere in
        // the program.
        Intent intent = new Intent("copycancel");
        getActivity().sendBroadcast(intent);

        try {
            String task_id = GlobalUse.tempUsbTask_id;
            if (!TextUtils.isEmpty(task_id)) {
                if (GlobalUse.bigListUSB.containsKey(task_id)) {
                    GlobalUse.bigListUSB.remove(task_id);
                }
            }
            // Reset in both the normal and the exception path, so after a disconnect no task
            // counts as current.
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            GlobalUse.tempUsbTask_id = "";
            e.printStackTrace();
        }
        Log.i(TAG, "--finish finish-------");


    }

    /**
     * Set by the auto-start path to the adapter row of the resumed task. refreshDataList puts this
     * same object back in place of the freshly queried row, so the file_size written on it during
     * auto-start is kept.
     */
    TaskDBEntity finalCurrentBean = null;
    /**
     * Backing list handed to the adapter in processBusiness; the first load appends to it through
     * addData.
     */
    LinkedList<TaskDBEntity> mainList = new LinkedList<>();

    /**
     * Sets up the list and its empty view, loads the unfinished tasks, and wires the row click
     * handler and the transfer-finished listener. If the fragment was given a task id, it then
     * auto-starts that task.
     */
    private void processBusiness() {
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UploadNotFinishUSBAdapter(getActivity(), mainList);
        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter shows it itself when there are no rows.
        View notDataView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) recyclerList.getParent(), false);
        adapter.setEmptyView(notDataView);
        recyclerList.setAdapter(adapter);

        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Rows are appended first and flagged afterwards; the adapter holds the same
                    // objects, so the flags appear after notifyDataSetChanged.
                    adapter.addData(taskDBEntities);
                    // Marks the task that is already copying, for example when the screen is
                    // reopened during a copy.
                    if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                        for (TaskDBEntity taskDBEntity : taskDBEntities) {
                            if (taskDBEntity.getTask_id().equals(GlobalUse.tempUsbTask_id)) {
                                taskDBEntity.running = true;
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                });
            }
        });

        // Dispatches on the tapped child view id; entity is the adapter row at position i.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<TaskDBEntity> list = baseQuickAdapter.getData();
                TaskDBEntity entity = list.get(i);
                switch (view.getId()) {
                    case R.id.iv_image_close: {
                        Log.i(TAG, "---iv_image_close---");
                        // Deleting goes through a confirmation dialog; nothing changes until its
                        // confirm button is pressed.
                        createDeleteDialog(entity);
                    }
                    break;
                    case R.id.iv_image_pause: {
                        Log.i(TAG, "---iv_image_pause---");
                        // Pause shows the spinner, sets the first cancel mark, clears the shared
                        // copy state, broadcasts the cancel and reloads the list, which is where
                        // finishLoading is called again.
                        startLoading();
                        // Only the first entry of cancelListUSB is marked; any further entries are
                        // left as they are.
                        if (GlobalUse.cancelListUSB.size() > 0) {
                            MyCancelMark myCancelMark = GlobalUse.cancelListUSB.get(0);
                            if (myCancelMark != null) {
                                myCancelMark.markCancel();
                            }
                        }
                        // The USBClickCancel event is posted from a separate thread 1500 ms later.
                        // By then the state cleared further down in this handler has normally been
                        // reset.
                        new Thread(() -> {
                            SystemClock.sleep(1500);
                            EventBus.getDefault().post(new USBClickCancel());
                        }).start();

                        // Pause clears the whole moreCopyUSB map, while the disconnect handler
                        // turns off only one task's entry.
                        GlobalUse.moreCopyUSB.clear();
                        GlobalUse.bigFileUSBTransRecordMap.clear();
                        Intent intent = new Intent("copycancel");
                        getActivity().sendBroadcast(intent);
                        try {
                            String task_id = GlobalUse.tempUsbTask_id;
                            if (!TextUtils.isEmpty(task_id)) {
                                if (GlobalUse.bigListUSB.containsKey(task_id)) {
                                    GlobalUse.bigListUSB.remove(task_id);
                                }
                            }
                            GlobalUse.tempUsbTask_id = "";
                        } catch (Exception e) {
                            GlobalUse.tempUsbTask_id = "";
                            e.printStackTrace();
                        }
                        // tempUsbTask_id is empty at this point, so the reload shows every row as
                        // paused.
                        refreshDataList();
                        EventBus.getDefault().post(new MediaMountedEvent(""));
                    }
                    break;
                    case R.id.iv_image_play: {
                        Log.i(TAG, "---iv_image_play---");
                        // Only one USB task may copy at a time: if any row is flagged running, the
                        // tap only shows a toast.
                        boolean isHaveRunning = false;
                        for (TaskDBEntity taskDBEntity : list) {
                            if (taskDBEntity.running) {
                                isHaveRunning = true;
                                break;
                            }
                        }
                        if (isHaveRunning) {
                            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
                        } else {
                            // The row is flagged before the file query, so a second tap during the
                            // query hits the toast branch above.
                            entity.running = true;
                            adapter.notifyDataSetChanged();
                            // The current id is emptied here and set to this task again only after
                            // the file list has been built on the pool thread.
                            GlobalUse.tempUsbTask_id = "";
                            GlobalUse.cancelFtpTransferTask(getActivity());

                            // User id and device serial are refreshed into GlobalUse because the
                            // DAO queries below and the DB rows written in startNewTask are
                            // filtered by them.
                            int user_id = Global.netUserData.getUser().getId();
                            Log.i(TAG, "user_id-:" + user_id);
                            GlobalUse.user_id = String.valueOf(user_id);
                            GlobalUse.device_name = Common.SN;

                            // If no connection bean is in memory, it is restored from the JSON
                            // stored under "ftp_port_remember"; otherwise the in-memory bean is
                            // written back to that preference.
                            if (GlobalUse.connectPCBean == null) {
                                String phone = MyModulePreferences.getInstance().get("ftp_port_remember", "");
                                GlobalUse.connectPCBean = new Gson().fromJson(phone, ConnectPCBean.class);
                            } else {
                                MyModulePreferences.getInstance().update("ftp_port_remember", new Gson().toJson(GlobalUse.connectPCBean));
                            }
                            TransferBean transferBean = new TransferBean();
                            transferBean.setTask_id(entity.getTask_id());
                            transferBean.setRemotePath(entity.getRemotePath());
                            List<AlbumBean> fileList = new ArrayList<>();
                            UploadUSBFileDao uploadFileDao = UploadUSBFileDao.getInstance(getActivity());

                            // On the success path this spinner stays up until a USBTransPostion
                            // event or a list refresh calls finishLoading.
                            startLoading();
                            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                // Reads this task's not-yet-copied file rows off the main thread.
                                ArrayList<UploadDBEntity> listDB = uploadFileDao.queryUnFinishData(entity.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                                Log.i(TAG, "big count--:" + listDB.size());

                                for (UploadDBEntity uploadDBEntity : listDB) {
                                    // Rows without a file path are skipped, so fileList can be
                                    // shorter than listDB. For example, 12 rows with 2 empty paths
                                    // give 10 files.
                                    if (TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                        continue;
                                    }
                                    AlbumBean albumBean = new AlbumBean();
                                    albumBean.setFileName(uploadDBEntity.getFileName());
                                    albumBean.setFilePath(uploadDBEntity.getFilePath());
                                    albumBean.setMd5Value(uploadDBEntity.getMd5Value());
                                    albumBean.setMd5FileName(uploadDBEntity.getMd5FileName());
                                    fileList.add(albumBean);
                                }
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // A task with more than MyConstant.MORE_FILE_COUNT files
                                        // keeps its full list in bigListUSB under the task id.
                                        // Only the first ten files go into the upload list, which
                                        // is flagged as a multi-file task.
                                        if (fileList.size() > MyConstant.MORE_FILE_COUNT) {
                                            GlobalUse.bigListUSB.put(transferBean.getTask_id(), fileList);
                                            transferBean.setUpLoadList(fileList.subList(0, 10));
                                            transferBean.setMoreFile(true);
                                        } else {
                                            transferBean.setUpLoadList(fileList);
                                        }
                                        // With nothing left to copy, the else branch hides the
                                        // spinner and clears the row's running flag.
                                        if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                                            Log.i(TAG, "runningList runningList");
                                            GlobalUse.tempUsbTask_id = transferBean.getTask_id();
                                            // A list found in bigListUSB under this id makes
                                            // startNewTask receive the full list with moreFile
                                            // true; otherwise it receives the upload list with
                                            // moreFile false.
                                            List<AlbumBean> bigFileList = GlobalUse.bigListUSB.get(transferBean.getTask_id());
                                            if (TextUtils.isEmpty(transferBean.getTask_id())
                                                    || bigFileList == null || bigFileList.size() == 0) {
                                                List<AlbumBean> upLoadList = transferBean.getUpLoadList();
                                                Log.i(TAG, "fileCount--:" + fileList.size());
                                                startNewTask(getActivity(), transferBean.getTask_id(), upLoadList, transferBean.getRemotePath(), false);
                                            } else {
                                                startNewTask(getActivity(), transferBean.getTask_id(), bigFileList, transferBean.getRemotePath(), true);
                                            }
                                        } else {
                                            // Reached when, for example, every remaining row had
                                            // an empty path, so no copy starts and the row goes
                                            // back to paused.
                                            finishLoading();
                                            entity.running = false;
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }

                    }
                    break;
                }
            }
        });

        // The adapter calls onFinish when a transfer ends; finishCount is only logged.
        adapter.setTransFileListener(new TransFileListener() {
            @Override
            public void onFinish(int finishCount) {
                // Reloads the list and notifies other screens. RefreshFinishFTPList is posted here
                // and again inside refreshDataList once its reload lands.
                refreshDataList();
                EventBus.getDefault().post(new RefreshFinishFTPList());
                EventBus.getDefault().post(new MediaMountedEvent(""));

                String now_time = datetimeFormat.format(new Date());
                // When PHONE_NAME contains the brand string checked here, a non-cancelable waiting
                // dialog is shown for one second before the shared state is cleared. On other
                // phones the state is cleared at once in the else branch.
                if (MyConstant.PHONE_NAME.contains("xiaomi")) {
                    int task_size = GlobalUse.tempListUSB.size();
                    Log.i(TAG, "---finishCount---:" + finishCount);
                    Log.i(TAG, "---task_size---:" + task_size);
                    Log.i(TAG, "----------------传输完成----------------------:" + now_time);
                    createWaitingUSBDialog();
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // activityExist turns false in onDestroyView, so the delayed cleanup skips
                        // the UI thread once the view is gone.
                        if (activityExist) {
                            getActivity().runOnUiThread(() -> {
                                if (mDialogUSB != null) {
                                    mDialogUSB.dismiss();
                                    mDialogUSB = null;
                                }
                                EventBus.getDefault().post(new USBClickCancel());
                                GlobalUse.bigFileUSBTransRecordMap.clear();
                                try {
                                    String task_id = GlobalUse.tempUsbTask_id;
                                    if (!TextUtils.isEmpty(task_id)) {
                                        if (GlobalUse.bigListUSB.containsKey(task_id)) {
                                            GlobalUse.bigListUSB.remove(task_id);
                                        }
                                        // Unlike pause, finishing turns off the moreCopyUSB flag
                                        // for this task only.
                                        if (GlobalUse.moreCopyUSB.get(task_id) != null && GlobalUse.moreCopyUSB.get(task_id)) {
                                            GlobalUse.moreCopyUSB.put(task_id, false);
                                        }

                                    }
                                    // Clearing the current id means later refreshes show no task
                                    // as running, and the play button becomes usable again.
                                    GlobalUse.tempUsbTask_id = "";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }).start();
                } else {
                    EventBus.getDefault().post(new USBClickCancel());
                    GlobalUse.bigFileUSBTransRecordMap.clear();
                    try {
                        String task_id = GlobalUse.tempUsbTask_id;
                        if (!TextUtils.isEmpty(task_id)) {
                            if (GlobalUse.bigListUSB.containsKey(task_id)) {
                                GlobalUse.bigListUSB.remove(task_id);
                            }
                            if (GlobalUse.moreCopyUSB.get(task_id) != null && GlobalUse.moreCopyUSB.get(task_id)) {
                                GlobalUse.moreCopyUSB.put(task_id, false);
                            }

                        }
                        GlobalUse.tempUsbTask_id = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Auto-start runs only when the fragment was given a task id and no USB task is current.
        if (!TextUtils.isEmpty(task_id)) {
            if (TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                FTPTaskDao autoStartTaskDao = FTPTaskDao.getInstance(getActivity());
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Re-queries the unfinished tasks instead of reading the adapter, then
                        // matches the requested id in both the query result and the adapter rows.
                        ArrayList<TaskDBEntity> taskDBEntities = autoStartTaskDao.queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
                        Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                        FragmentActivity host = getActivity();
                        if (host == null) {
                            return;
                        }
                        host.runOnUiThread(() -> {
                            for (TaskDBEntity taskDBEntity : taskDBEntities) {
                                if (taskDBEntity.getTask_id().equals(task_id)) {
                                    taskDBEntity.running = true;
                                    List<TaskDBEntity> list = adapter.getData();
                                    TaskDBEntity currentBean = null;
                                    // The adapter row with the same id is flagged running and kept
                                    // as currentBean, so the visible row and finalCurrentBean are
                                    // the same object.
                                    for (TaskDBEntity item : list) {
                                        if (task_id.equals(item.getTask_id())) {
                                            item.running = true;
                                            adapter.notifyDataSetChanged();
                                            currentBean = item;
                                        }
                                    }
                                    // The same preparation as the play button: clear the current
                                    // id, refresh user id and device serial, and restore or save
                                    // the connection bean.
                                    GlobalUse.tempUsbTask_id = "";
                                    GlobalUse.cancelFtpTransferTask(getActivity());
                                    int user_id = Global.netUserData.getUser().getId();
                                    Log.i(TAG, "user_id-:" + user_id);
                                    GlobalUse.user_id = String.valueOf(user_id);
                                    GlobalUse.device_name = Common.SN;
                                    if (GlobalUse.connectPCBean == null) {
                                        String phone = MyModulePreferences.getInstance().get("ftp_port_remember", "");
                                        GlobalUse.connectPCBean = new Gson().fromJson(phone, ConnectPCBean.class);
                                    } else {
                                        MyModulePreferences.getInstance().update("ftp_port_remember", new Gson().toJson(GlobalUse.connectPCBean));
                                    }
                                    TransferBean transferBean = new TransferBean();
                                    transferBean.setTask_id(taskDBEntity.getTask_id());
                                    transferBean.setRemotePath(taskDBEntity.getRemotePath());
                                    List<AlbumBean> fileList = new ArrayList<>();
                                    UploadUSBFileDao uploadFileDao = UploadUSBFileDao.getInstance(getActivity());
                                    startLoading();
                                    // Assigned before the pool work starts, so a refreshDataList
                                    // that runs during the copy keeps this row object.
                                    finalCurrentBean = currentBean;
                                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                        ArrayList<UploadDBEntity> listDB = uploadFileDao.queryUnFinishData(taskDBEntity.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                                        Log.i(TAG, "big count--:" + listDB.size());
                                        // file_size is set to the number of unfinished DB rows,
                                        // counting rows with empty paths. For example, 12 rows
                                        // give 12 even if only 10 files are copied.
                                        finalCurrentBean.setFile_size(listDB.size());
                                        for (UploadDBEntity uploadDBEntity : listDB) {
                                            if (TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                                continue;
                                            }
                                            AlbumBean albumBean = new AlbumBean();
                                            albumBean.setFileName(uploadDBEntity.getFileName());
                                            albumBean.setFilePath(uploadDBEntity.getFilePath());
                                            albumBean.setMd5Value(uploadDBEntity.getMd5Value());
                                            albumBean.setMd5FileName(uploadDBEntity.getMd5FileName());
                                            fileList.add(albumBean);
                                        }
                                        FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(() -> {
                                            // Unlike the play path, auto-start hides the spinner
                                            // before choosing how to start, so it is not left up
                                            // while the copy is prepared.
                                            finishLoading();
                                            // Same split as the play path: above MORE_FILE_COUNT
                                            // the full list goes to bigListUSB and the upload list
                                            // holds the first ten files.
                                            if (fileList.size() > MyConstant.MORE_FILE_COUNT) {
                                                GlobalUse.bigListUSB.put(transferBean.getTask_id(), fileList);
                                                transferBean.setUpLoadList(fileList.subList(0, 10));
                                                transferBean.setMoreFile(true);
                                            } else {
                                                transferBean.setUpLoadList(fileList);
                                            }
                                            if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                                                Log.i(TAG, "runningList runningList");
                                                // The current id is set before startNewTask, which
                                                // sets it again to the same value.
                                                GlobalUse.tempUsbTask_id = transferBean.getTask_id();
                                                List<AlbumBean> bigFileList = GlobalUse.bigListUSB.get(transferBean.getTask_id());
                                                if (TextUtils.isEmpty(transferBean.getTask_id())
                                                        || bigFileList == null || bigFileList.size() == 0) {
                                                    List<AlbumBean> upLoadList = transferBean.getUpLoadList();
                                                    Log.i(TAG, "fileCount--:" + fileList.size());
                                                    startNewTask(getActivity(), transferBean.getTask_id(), upLoadList, transferBean.getRemotePath(), false);
                                                } else {
                                                    startNewTask(getActivity(), transferBean.getTask_id(), bigFileList, transferBean.getRemotePath(), true);
                                                }
                                            }
                                        });
                                    });
                                }
                            }


                        });
                    }
                });
            }

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activityExist = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Starts true; onDestroyView is the only place in this class that sets it false.
     */
    boolean activityExist = true;
    /**
     * Waiting dialog shown by the finish path; the delayed thread dismisses it and sets it back to
     * null.
     */
    Dialog mDialogUSB = null;

    /**
     * Returns early while a waiting dialog is already showing, so back-to-back finishes do not
     * stack dialogs. The dialog cannot be cancelled, so it stays until the delayed thread
     * dismisses it; errors while building it are only printed.
     */
    private void createWaitingUSBDialog() {
        if (mDialogUSB != null) {
            if (mDialogUSB.isShowing()) {
                return;
            }
        }
        try {
            View layoutView = null;
            layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_waiting_usb, null);
            mDialogUSB = new Dialog(getActivity(), R.style.dialogTM);
            mDialogUSB.setContentView(layoutView);
            mDialogUSB.setCancelable(false);
            mDialogUSB.setCanceledOnTouchOutside(false);
            mDialogUSB.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirmation dialog for deleting a task; at most one is kept, and a new request replaces the
     * old one.
     */
    Dialog deleteDialog = null;

    /**
     * On confirm, deletes the task row and, for tasks whose remote path contains
     * HomeGlobal.BackupLocation, the user's USB intelligent-backup data. If a USB task is current,
     * it cancels that task and clears the shared state when the current task is the one deleted.
     */
    private void createDeleteDialog(TaskDBEntity taskDBEntity) {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.new_trans_show_dialog, null);
        deleteDialog = new Dialog(getActivity(), R.style.dialogTM);
        deleteDialog.setContentView(layoutView);
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        Button cancel = deleteDialog.findViewById(R.id.bt_cancel);
        Button sure = deleteDialog.findViewById(R.id.bt_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
                // Deletion uses the same user id and device name filter as the list queries, so it
                // removes the row this list shows.
                FTPTaskDao.getInstance(getActivity()).deleteData(taskDBEntity.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                    FTPTaskDao.getInstance(getActivity()).deleteUSBIntelligentBackupData(GlobalUse.user_id);
                }
                // The first cancel mark is set whenever some task is current, even a different
                // one. The shared state below is cleared only when the deleted task is the current
                // one.
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                    try {

                        if (GlobalUse.cancelListUSB.size() > 0) {
                            MyCancelMark myCancelMark = GlobalUse.cancelListUSB.get(0);
                            if (myCancelMark != null) {
                                myCancelMark.markCancel();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (taskDBEntity.getTask_id().equals(GlobalUse.tempUsbTask_id)) {
                        GlobalUse.moreCopyUSB.clear();
                        GlobalUse.bigFileUSBTransRecordMap.clear();
                        Intent intent = new Intent("copycancel");
                        getActivity().sendBroadcast(intent);
                        try {

                            String task_id = GlobalUse.tempUsbTask_id;
                            if (!TextUtils.isEmpty(task_id)) {
                                if (GlobalUse.bigListUSB.containsKey(task_id)) {
                                    GlobalUse.bigListUSB.remove(task_id);
                                }
                            }
                            GlobalUse.tempUsbTask_id = "";
                        } catch (Exception e) {
                            GlobalUse.tempUsbTask_id = "";
                            e.printStackTrace();
                        }
                    }
                }
                // DeleteUSBTask is posted for other screens, and the reload then drops the deleted
                // row from this list.
                EventBus.getDefault().post(new DeleteUSBTask());
                refreshDataList();
            }
        });
        deleteDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Prevent double click
        if (!ClickUtils.isFastDoubleClick(v, 1000)) {
            switch (v.getId()) {
            }
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_newtrans_not_finish;
    }

    Dialog mDialog = null;

    /**
     * Any existing spinner is dismissed before a new one is built, so at most one DCUtils dialog
     * is tracked in mDialog at a time.
     */
    public void startLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(getActivity());
            mDialog.show();
        }
    }

    /**
     * Does nothing when no spinner is tracked, so the several callers that run after pause, play
     * or progress can call it freely.
     */
    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Records the target path, fills tempListUSB with the files, marks the task as current and
     * shows the loading dialog. A background thread then either builds a PrepareCopyTask or hands
     * the task to UploadServiceCommand, depending on DCUtils.isOtgNewMethod.
     */
    private void startNewTask(Activity mActivity, String task_id, List<AlbumBean> upLoadList, String path, boolean moreFile) {
        Log.i(TAG, "startNewTask--upLoadList--:" + upLoadList.size());
        Log.i(TAG, "startNewTask--task_id--:" + task_id);
        Log.i(TAG, "startNewTask--path--:" + path);
        GlobalUse.task_last_file_path = path;

        // tempListUSB is emptied first so it holds only this task's files. For a large task it
        // holds the full list, because moreFile callers pass the bigListUSB entry.
        GlobalUse.tempListUSB.clear();
        if (upLoadList.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadList);
        }
        GlobalUse.tempUsbTask_id = task_id;
        showLoading();
        // The copy method is chosen once on the calling thread, before the worker starts.
        boolean isNewTransFile = DCUtils.isOtgNewMethod();
        Log.i(TAG, "isNewTransFile--:" + isNewTransFile);
        new Thread(() -> {
            if (!isNewTransFile) {

                ArrayList<HybridFileParcelable> baseFiles = new ArrayList<>();

                // For a large task only the first ten paths are wrapped as HybridFileParcelable.
                // For example, a 250-file list gives 10 baseFiles, while the task row below
                // records a count of 250.
                if (moreFile) {
                    for (AlbumBean albumBean : upLoadList.subList(0, 10)) {
                        baseFiles.add(new HybridFileParcelable(albumBean.getFilePath()));
                    }
                } else {
                    for (AlbumBean albumBean : upLoadList) {
                        baseFiles.add(new HybridFileParcelable(albumBean.getFilePath()));
                    }
                }

                Log.i(TAG, "fileCount--:" + baseFiles.size());

                //save to DB
                FTPTaskDao instance = FTPTaskDao.getInstance(mActivity);
                // The task row stores upLoadList.size() as its file count and the current time in
                // milliseconds.
                TaskDBEntity taskDBEntity = new TaskDBEntity(task_id, upLoadList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                taskDBEntity.setRemotePath(path);
                // The row is inserted only when none exists for this id, user and device, so
                // resuming a task does not add a duplicate.
                boolean isInsert = instance.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name);
                if (!isInsert) {
                    TransDeviceModel model = null;
                    try {
                        // The host name comes from the current device entry in homeTransList; a
                        // failed lookup, such as an index out of range, only leaves the host name
                        // unset.
                        model = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (model != null) {
                        taskDBEntity.setHostName(model.getHostname());
                    }

                    if (getActivity() != null) {
                        // Task type and backup type are read from the host activity, which this
                        // cast requires to be an UploadTransListUSBActivity.
                        UploadTransListUSBActivity uploadTransListUSBActivity = (UploadTransListUSBActivity) getActivity();
                        taskDBEntity.setTaskType(uploadTransListUSBActivity.task_type);
                        taskDBEntity.setBackupType(uploadTransListUSBActivity.backup_type);
                    }
                    instance.insert(taskDBEntity);
                }

                UploadUSBFileDao uploadFileDao = UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject saveToDBObject = new SaveToDB_USBObject(uploadFileDao);
                // One save-to-DB helper is kept per task id in saveDBObjectMapWithUSB; starting
                // the same task again replaces the previous helper.
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, saveToDBObject);
                // The AsyncTask is created and executed on the main thread, as that platform class
                // expects. THREAD_POOL_EXECUTOR runs it in parallel instead of on the default
                // serial executor.
                mActivity.runOnUiThread(() -> {
                    dissMissLoading();
                    PrepareCopyTask prepareCopyTask = new PrepareCopyTask(path, false, mActivity,
                            false, OpenMode.FILE, baseFiles);
                    prepareCopyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });

            } else if (isNewTransFile) {
                // The newer method skips the DB insert here and passes the task id, path and the
                // host activity's task and backup types to UploadServiceCommand.startUploadUSB.
                dissMissLoading();
                Log.i(TAG, "---UploadServiceCommand----");
                if (getActivity() != null) {
                    UploadTransListUSBActivity uploadTransListUSBActivity = (UploadTransListUSBActivity) getActivity();
                    UploadServiceCommand.startUploadUSB(mActivity, task_id, path, uploadTransListUSBActivity.task_type, uploadTransListUSBActivity.backup_type);
                }
            }
        }).start();

    }


    /**
     * Shows the LoadingDialog only if it exists and is not already showing; after onDestroyView it
     * is null and this does nothing.
     */
    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Counterpart of showLoading; does nothing when the dialog is gone or already hidden.
     */
    private void dissMissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Callback the adapter uses to report a finished transfer; processBusiness supplies the only
     * implementation in this class.
     */
    public interface TransFileListener {
        void onFinish(int finishCount);
    }
}
