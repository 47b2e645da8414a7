/*
 * Shows the unfinished upload tasks of type 0 for the current user and device, and lets the user
 * start, pause or delete them. Tasks are read from FTPTaskDao on a pool thread, then applied on
 * the UI thread. Tasks whose remote path contains "pictures_" or "albums_" are dropped. Starting a
 * task collects its pending files from UploadFTPFileDao and hands them to
 * UploadServiceCommand.startUpload. Shared state in GlobalUse (runningList, whose first entry is
 * the active task id, plus cancelList, bigList, useList and related maps) is written here and
 * reset by the EventBus handlers, which then reload the list through refreshDataList.
 */
package com.torreren.tubo.ui.fragment.new_trans;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.event.FTPOneFinishEvent;
import com.torreren.tubo.event.RefreshFinishFTPList;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.UploadNotFinishFTPAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file.UploadTransListActivity;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both start paths cast the host activity to UploadTransListActivity to read task_type and
 * backup_type, so the fragment must be hosted by that activity.
 */
public class NewTransNotFinishFragment extends MyBaseFragment implements View.OnClickListener {
    /**
     * Bound in onCreateView before processBusiness runs, because processBusiness sets the layout
     * manager and adapter on it straight away.
     */
    RecyclerView recyclerList;

    /**
     * Created anew in processBusiness over mainList; every handler below reads and redraws rows
     * through it.
     */
    UploadNotFinishFTPAdapter adapter;

    private final static String TAG = "NewTransNotFinishFragment11";

    private static final String TASK_ID = "task_id";
    /**
     * Task to start automatically when the view is created; an empty string means none, and the
     * auto-start check tests for that with isEmpty.
     */
    private String task_id = "";

    /**
     * The id travels in the fragment arguments rather than a field, so Android can restore it if
     * it recreates the fragment.
     */
    public static synchronized NewTransNotFinishFragment newInstance(String task_id) {
        NewTransNotFinishFragment fragment = new NewTransNotFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TASK_ID,task_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getNeedArguments(Bundle bundle) {
        // Falls back to "" when the key is missing, which keeps later isEmpty and equals checks
        // free of null.
        task_id = bundle.getString(TASK_ID,"");
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_newtrans_not_finish;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG,"------onCreateView------");
        Log.i(TAG,"------task_id------:"+task_id);
        View outView = inflater.inflate(getLayoutView(), container, false);
        recyclerList = outView.findViewById(R.id.ui_upload_recycler_list);
        processBusiness();
        return outView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The delete confirmation currently on screen; at most one exists, because createDeleteDialog
     * dismisses any earlier one first.
     */
    Dialog deleteDialog = null;

    /**
     * The parameter shadows the field task_id, so only the row's own id is used here. Confirming
     * deletes that task's row. If the task is the active one, its transfer is cancelled the same
     * way the pause button does it, and the list is then reloaded.
     */
    private void createDeleteDialog(String task_id) {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.new_trans_show_dialog, null);//加载自定义的布局文件
        deleteDialog = new Dialog(getActivity(), R.style.dialogTM);
        deleteDialog.setContentView(view);
        // Neither back nor an outside touch closes it, so it ends only through one of the two
        // buttons, and each of them clears the field.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);


        Button btn_cancel = deleteDialog.findViewById(R.id.bt_cancel);
        Button btn_sure = deleteDialog.findViewById(R.id.bt_sure);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
                // The row is deleted before the reload, so the query in refreshDataList no longer
                // returns this task.
                FTPTaskDao.getInstance(  getActivity()).deleteData(task_id,GlobalUse.user_id,GlobalUse.device_name);

                // Only the task at index 0 of runningList has a live transfer. Any other task just
                // disappears from the database and needs no cancel.
                if (GlobalUse.runningList.size()>0) {
                    if (task_id.equals(GlobalUse.runningList.get(0))){
                        // FTPClickCancel is posted from its own thread after a two-second pause.
                        // It therefore arrives after the cancel mark below has been set and the
                        // shared lists cleared.
                        new Thread(() -> {
                            SystemClock.sleep(2000);
                            EventBus.getDefault().post(new FTPClickCancel());
                        }).start();
                        GlobalUse.moreCopy.clear();
                        GlobalUse.bigFileTransRecordMap.clear();
                        try {
                            // get(0) throws when cancelList is empty. The catch still clears
                            // runningList, so the deleted task is never left marked as running.
                            MyCancelMark cancelMark = GlobalUse.cancelList.get(0);
                            if (cancelMark!=null){
                                cancelMark.markCancel();
                            }

                            String currentId = GlobalUse.runningList.get(0);

                            // bigList holds the full file list only for tasks that exceeded
                            // MORE_FILE_COUNT; that entry is dropped for the task being cancelled.
                            if (!TextUtils.isEmpty(currentId)&&GlobalUse.bigList.containsKey(currentId)){
                                GlobalUse.bigList.remove(currentId);
                            }
                            GlobalUse.runningList.clear();

                        }catch (Exception e){
                            GlobalUse.runningList.clear();
                            e.printStackTrace();
                        }
                    }
                }

                // Reloads on a pool thread. Since runningList was cleared above, no row is flagged
                // running afterwards.
                refreshDataList();
            }
        });

        deleteDialog.show();
    }


    /**
     * Set on the adapter below. Its onFinish reloads this list and posts RefreshFinishFTPList.
     */
    public interface TransFileListener {
        void onFinish();
    }


    /**
     * Initial backing list for the adapter. Rows are appended with addData on first load and
     * swapped with replaceData on every refresh.
     */
    LinkedList<TaskDBEntity> mainList = new LinkedList<>();

    /**
     * Wires the list, loads the rows, installs the play, close and pause handlers and the finish
     * listener, and then may auto-start task_id. It is called once per view creation.
     */
    private void processBusiness() {

        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UploadNotFinishFTPAdapter(  getActivity(), mainList);

        // Shown by the adapter whenever there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) recyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);
        recyclerList.setAdapter(adapter);

        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());

        // The database query runs on the shared pool; the list is filtered and the adapter changed
        // only inside runOnUiThread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(0,GlobalUse.user_id,GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());

                getActivity().runOnUiThread(()->{
                    for (Iterator<TaskDBEntity> iterator = taskDBEntities.iterator(); iterator.hasNext();) {
                        TaskDBEntity taskDBEntity = iterator.next();
                        // The same pictures_/albums_ filter appears in the auto-start load and in
                        // refreshDataList; all three must match, or rows would come and go between
                        // loads.
                        if (taskDBEntity.getRemotePath().contains("pictures_")||taskDBEntity.getRemotePath().contains("albums_")){
                            iterator.remove(); // 使用iterator的remove方法删除元素
                        }
                    }

                    // Appends rather than replaces, so this is meant for the first load of a fresh
                    // adapter.
                    adapter.addData(taskDBEntities);

                    for (TaskDBEntity taskDBEntity : taskDBEntities) {
                        Log.i(TAG, "taskDBEntity--path11111133333---:" +taskDBEntity.getRemotePath());
                    }

                    // Marks the row whose id equals the first entry of runningList. This restores
                    // the running look when the view is rebuilt while an upload is still in
                    // progress.
                    if (GlobalUse.runningList.size()>0){
                        for (TaskDBEntity tempEntity : taskDBEntities) {
                            if (tempEntity.getTask_id().equals(GlobalUse.runningList.get(0))) {
                                tempEntity.running = true;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                });

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TaskDBEntity> datas = adapter.getData();
                TaskDBEntity taskDBEntity = datas.get(position);
                switch (view.getId()) {
                    case R.id.iv_image_play:
                        Log.i(TAG, "---iv_image_play---");
                        // Only one task may run at a time. If any row is already flagged running,
                        // the tap just shows a toast.
                        boolean isHaveRun = false;
                        for (TaskDBEntity tempEntity : datas) {
                            if (tempEntity.running) {
                                isHaveRun = true;
                                break;
                            }
                        }
                        if (isHaveRun) {
                            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
                            return;
                        }

                        // The row is flagged before the background work starts, so a second tap
                        // during loading hits the check above.
                        taskDBEntity.running = true;
                        adapter.notifyDataSetChanged();

                        GlobalUse.cancelUSBTransferTask(getActivity());
                        // Refreshes GlobalUse.user_id from the logged-in user before it is used as
                        // a query key below.
                        int user_id = Global.netUserData.getUser().getId();
                        Log.i(TAG, "user_id-:" + user_id);
                        GlobalUse.user_id = String.valueOf(user_id);

                        String task_id = taskDBEntity.getTask_id();
                        String remotePath = taskDBEntity.getRemotePath();


                        // Defaults to Common.SN. It is overwritten with the PC machine id for
                        // tasks whose remote path is under HomeGlobal.BackupLocation, and it then
                        // keys the pending-file query.
                        GlobalUse.device_name = Common.SN;


                        // For backup-location tasks, the connected PC comes from
                        // GlobalUse.connectPCBean. When that is null, it is rebuilt from the JSON
                        // stored under "ftp_port_remember".
                        if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                            Log.i(TAG, "user_id---1111");
                            if (GlobalUse.connectPCBean != null) {
                                Common.PC_NETWORK_IP = GlobalUse.connectPCBean.getIp();
                                Log.i(TAG, "user_id---2222--:" + Common.PC_NETWORK_IP);
                                GlobalUse.device_name = GlobalUse.connectPCBean.getMachine_id();
                                Log.i(TAG, "user_id---sn--:" + GlobalUse.device_name);
                            } else {

                                String rmPCInfo = MyModulePreferences.getInstance().get("ftp_port_remember", "");
                                GlobalUse.connectPCBean = new Gson().fromJson(rmPCInfo, ConnectPCBean.class);
                                Common.PC_NETWORK_IP = GlobalUse.connectPCBean.getIp();
                                GlobalUse.device_name = GlobalUse.connectPCBean.getMachine_id();
                                Log.i(TAG, "user_id---3333--:" + Common.PC_NETWORK_IP);
                            }

                        } else {
                            // Other tasks use the IP that the auto-start path remembered for this
                            // task id in saveTask_IP, when there is one.
                            String ipAddress = GlobalUse.saveTask_IP.get(taskDBEntity.getTask_id());
                            Log.i(TAG, "user_id---4444--:" + ipAddress);
                            if (!TextUtils.isEmpty(ipAddress)) {
                                Common.PC_NETWORK_IP = ipAddress;
                            }
                        }

                        // Whichever branch ran, Common.PC_NETWORK_IP ends as the task's own
                        // ftp_ip. The branches above still decide device_name and connectPCBean.
                        Common.PC_NETWORK_IP = taskDBEntity.getFtp_ip();

                        Log.i(TAG, "--PC_NETWORK_IP--:" + Common.PC_NETWORK_IP);

                        TransferBean transferBean = new TransferBean();
                        transferBean.setTask_id(task_id);
                        transferBean.setRemotePath(remotePath);

                        // Filled on the pool thread and read only after runOnUiThread hands
                        // control back, so the two threads never touch it at the same time.
                        final List<AlbumBean> unUsbFileList = new ArrayList<>();

                        UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(getActivity());

                        startLoading();
                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                            // Looks up the task's unfinished files, keyed by the user_id and
                            // device_name set above; a wrong device_name yields a different or
                            // empty set.
                            ArrayList<UploadDBEntity> unFinishDataList = uploadFTPFileDao.queryUnFinishData(taskDBEntity.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                            Log.i(TAG, "big count--:" + unFinishDataList.size());

                            for (UploadDBEntity uploadDBEntity : unFinishDataList) {

                                // Rows without a file path cannot be uploaded and are left out.
                                // They can make the list empty even when the query returned rows.
                                if (TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                    continue;
                                }
                                AlbumBean mAlbumBean = new AlbumBean();
                                mAlbumBean.setFileName(uploadDBEntity.getFileName());
                                mAlbumBean.setFilePath(uploadDBEntity.getFilePath());
                                mAlbumBean.setMd5Value(uploadDBEntity.getMd5Value());
                                mAlbumBean.setMd5FileName(uploadDBEntity.getMd5FileName());
                                unUsbFileList.add(mAlbumBean);
                            }

                            // If the fragment has been detached meanwhile, the start is abandoned.
                            Activity host = getActivity();
                            if (host == null) {
                                return;
                            }
                            host.runOnUiThread(() -> {
                                // For large tasks the full list is parked in bigList under the
                                // task id, and only the first 10 files go into the bean with
                                // moreFile set. For example, with 500 files above the threshold,
                                // bigList keeps 500 and the upload list holds 10.
                                if (unUsbFileList.size() > MyConstant.MORE_FILE_COUNT) {
                                    GlobalUse.bigList.put(transferBean.getTask_id(), unUsbFileList);
                                    transferBean.setUpLoadList(unUsbFileList.subList(0, 10));
                                    transferBean.setMoreFile(true);
                                } else {
                                    transferBean.setUpLoadList(unUsbFileList);
                                }
                                // runningList is reset and then holds only this task, and only
                                // when there is something to upload.
                                GlobalUse.runningList.clear();
                                if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                                    Log.i(TAG, "runningList runningList not finish fragment");
                                    GlobalUse.runningList.add(transferBean.getTask_id());

                                    // useList gets the full list when bigList has one for this
                                    // task, and the short list otherwise. In the 500-file example
                                    // it receives all 500, not the 10.
                                    GlobalUse.useList.clear();
                                    List<AlbumBean> beans = GlobalUse.bigList.get(transferBean.getTask_id());
                                    if (!TextUtils.isEmpty(transferBean.getTask_id()) && beans != null && beans.size() > 0) {
                                        GlobalUse.useList.addAll(beans);
                                    } else {
                                        GlobalUse.useList.addAll(transferBean.getUpLoadList());
                                    }
                                    if (getActivity()!=null){
                                        UploadTransListActivity activity = (UploadTransListActivity) getActivity();
                                        UploadServiceCommand.startUpload(getActivity(), transferBean.getTask_id(), transferBean.getRemotePath(),activity.task_type,activity.backup_type);
                                    }

                                } else {
                                    finishLoading();
                                    taskDBEntity.running = false;
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        });
                        break;
                    // Deletion is deferred to the confirmation dialog; nothing changes until the
                    // user confirms.
                    case R.id.iv_image_close:
                        Log.i(TAG, "---iv_image_close---");
                        createDeleteDialog(taskDBEntity.getTask_id());
                        break;
                    // Pausing cancels the active transfer without deleting the task. The task
                    // stays in the database and can be started again with play.
                    case R.id.iv_image_pause:
                        Log.i(TAG, "---iv_image_pause---");
                        startLoading();
                        new Thread(() -> {
                            SystemClock.sleep(2000);
                            EventBus.getDefault().post(new FTPClickCancel());
                        }).start();
                        GlobalUse.moreCopy.clear();
                        GlobalUse.bigFileTransRecordMap.clear();
                        try {
                            // Either get(0) throws if its list is empty. The catch then only
                            // clears runningList, and the reload below still runs.
                            MyCancelMark cancelMark = GlobalUse.cancelList.get(0);
                            if (cancelMark!=null){
                                cancelMark.markCancel();
                            }

                            String currentId = GlobalUse.runningList.get(0);

                            if (!TextUtils.isEmpty(currentId)&&GlobalUse.bigList.containsKey(currentId)){
                                GlobalUse.bigList.remove(currentId);
                            }
                            GlobalUse.runningList.clear();

                        }catch (Exception e){
                            GlobalUse.runningList.clear();
                            e.printStackTrace();
                        }
                        // The reload's UI step calls finishLoading, which removes the spinner
                        // started above.
                        refreshDataList();
                        break;
                }
            }
        });

        adapter.setTransFileListener(new TransFileListener() {
            @Override
            public void onFinish() {
                refreshDataList();
                EventBus.getDefault().post(new RefreshFinishFTPList());
            }
        });


        // Blocks the calling thread, which in onCreateView is the main thread, for half a second
        // before the auto-start check reads runningList.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Auto-start happens only when a task id was passed in and no upload is registered as
        // running.
        if (!TextUtils.isEmpty(task_id)&&GlobalUse.runningList.size()==0){
            FTPTaskDao autoStartTaskDao = FTPTaskDao.getInstance(getActivity());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // A second, separate query; it does not wait for the first load and does not
                    // reuse its results.
                    ArrayList<TaskDBEntity> taskDBEntities = autoStartTaskDao.queryAllDataNotFinishByType(0,GlobalUse.user_id,GlobalUse.device_name);
                    Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());

                    for (Iterator<TaskDBEntity> iterator = taskDBEntities.iterator(); iterator.hasNext();) {
                        TaskDBEntity taskDBEntity = iterator.next();
                        if (taskDBEntity.getRemotePath().contains("pictures_")||taskDBEntity.getRemotePath().contains("albums_")){
                            iterator.remove(); // 使用iterator的remove方法删除元素
                        }
                    }


                    getActivity().runOnUiThread(()->{

                        // Proceeds only if the requested task is among the unfinished, unfiltered
                        // tasks; otherwise nothing is started.
                        for (TaskDBEntity taskDBEntity : taskDBEntities) {
                            if (taskDBEntity.getTask_id().equals(task_id)){
                                TaskDBEntity currentBean = null;
                                // Flags the adapter's own row instance for this task, and keeps
                                // that instance so later refreshes can reuse it.
                                for (TaskDBEntity tempEntity : adapter.getData()) {
                                    if (task_id.equals(tempEntity.getTask_id())) {
                                        tempEntity.running = true;
                                        adapter.notifyDataSetChanged();
                                        currentBean = tempEntity;
                                    }
                                }

                                GlobalUse.cancelUSBTransferTask(getActivity());
                                int user_id = Global.netUserData.getUser().getId();
                                Log.i(TAG, "user_id-:" + user_id);
                                GlobalUse.user_id = String.valueOf(user_id);

                                TransferBean transferBean = new TransferBean();
                                transferBean.setTask_id(taskDBEntity.getTask_id());
                                transferBean.setRemotePath(taskDBEntity.getRemotePath());

                                final List<AlbumBean> unUsbFileList = new ArrayList<>();

                                UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(getActivity());

                                startLoading();

                                // Stored in a field so refreshDataList keeps this instance, and
                                // the file size set below, instead of the freshly queried copy.
                                finalCurrentBean = currentBean;

                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                    ArrayList<UploadDBEntity> unFinishDataList = uploadFTPFileDao.queryUnFinishData(taskDBEntity.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                                    Log.i(TAG, "big count--:" + unFinishDataList.size());

                                    // Counts every unfinished row, including those with an empty
                                    // path that the loop then skips, so it can exceed the number
                                    // actually queued.
                                    finalCurrentBean.setFile_size(unFinishDataList.size());
                                    for (UploadDBEntity uploadDBEntity : unFinishDataList) {

                                        if (TextUtils.isEmpty(uploadDBEntity.getFilePath())) {
                                            continue;
                                        }
                                        AlbumBean mAlbumBean = new AlbumBean();
                                        mAlbumBean.setFileName(uploadDBEntity.getFileName());
                                        mAlbumBean.setFilePath(uploadDBEntity.getFilePath());
                                        mAlbumBean.setMd5Value(uploadDBEntity.getMd5Value());
                                        mAlbumBean.setMd5FileName(uploadDBEntity.getMd5FileName());
                                        unUsbFileList.add(mAlbumBean);
                                    }

                                    getActivity().runOnUiThread(() -> {
                                        // Unlike the manual start, the spinner is dismissed here
                                        // as soon as the file list is ready.
                                        finishLoading();
                                        if (unUsbFileList.size() > MyConstant.MORE_FILE_COUNT) {
                                            GlobalUse.bigList.put(transferBean.getTask_id(), unUsbFileList);
                                            transferBean.setUpLoadList(unUsbFileList.subList(0, 10));
                                            transferBean.setMoreFile(true);
                                        } else {
                                            transferBean.setUpLoadList(unUsbFileList);
                                        }
                                        // Remembers the current IP per task. The manual start path
                                        // reads this back for tasks outside the backup location.
                                        GlobalUse.saveTask_IP.put(transferBean.getTask_id(), Common.PC_NETWORK_IP);

                                        // Same hand-off as the manual start: runningList gets this
                                        // task, and useList gets the full or short list, before
                                        // the upload service is started.
                                        GlobalUse.runningList.clear();
                                        if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                                            Log.i(TAG, "runningList runningList not finish fragment");
                                            GlobalUse.runningList.add(transferBean.getTask_id());

                                            GlobalUse.useList.clear();
                                            List<AlbumBean> beans = GlobalUse.bigList.get(transferBean.getTask_id());
                                            if (!TextUtils.isEmpty(transferBean.getTask_id()) && beans != null && beans.size() > 0) {
                                                GlobalUse.useList.addAll(beans);
                                            } else {
                                                GlobalUse.useList.addAll(transferBean.getUpLoadList());
                                            }
                                            if (getActivity()!=null) {
                                                UploadTransListActivity activity = (UploadTransListActivity) getActivity();
                                                UploadServiceCommand.startUpload(getActivity(), transferBean.getTask_id(), transferBean.getRemotePath(),activity.task_type,activity.backup_type);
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

    /**
     * 刷新未完成列表
     */
    private void refreshDataList() {
        // Reloads the unfinished tasks on the pool, applies the same path filter, then rebuilds
        // the rows on the UI thread with running flags taken from runningList.
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(0,GlobalUse.user_id,GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());

                for (Iterator<TaskDBEntity> iterator = taskDBEntities.iterator(); iterator.hasNext();) {
                    TaskDBEntity taskDBEntity = iterator.next();
                    if (taskDBEntity.getRemotePath().contains("pictures_")||taskDBEntity.getRemotePath().contains("albums_")){
                        iterator.remove(); // 使用iterator的remove方法删除元素
                    }
                }

                for (TaskDBEntity taskDBEntity : taskDBEntities) {
                    Log.i(TAG, "taskDBEntity--path---:" +taskDBEntity.getRemotePath());
                }

                // Stops before touching the UI if the fragment is no longer attached.
                Activity host = getActivity();
                if (host == null) {
                    return;
                }
                host.runOnUiThread(()->{
                    // This is the point where a pause, a delete or an event-driven reload ends the
                    // loading spinner.
                    finishLoading();

                    ArrayList<TaskDBEntity> mList = new ArrayList<>();
                    // With runningList empty, runningId is null, the equals checks below are all
                    // false, and every row shows as idle.
                    String runningId = GlobalUse.runningList.size()>0 ? GlobalUse.runningList.get(0) : null;
                    for (TaskDBEntity tempEntity : taskDBEntities) {
                        // The auto-started task keeps its existing instance, which holds the file
                        // size set earlier. Every other task takes the freshly queried entity.
                        // Only the task first in runningList stays flagged as running.
                        if (finalCurrentBean!=null && tempEntity.getTask_id().equals(finalCurrentBean.getTask_id())){
                            finalCurrentBean.running = tempEntity.getTask_id().equals(runningId);
                            mList.add(finalCurrentBean);
                        }else {
                            tempEntity.running = tempEntity.getTask_id().equals(runningId);
                            mList.add(tempEntity);
                        }
                    }

                    // Swaps the whole row list, so rows for deleted or finished tasks disappear on
                    // reload.
                    adapter.replaceData(mList);
                    adapter.notifyDataSetChanged();
                });

            }
        });
    }

    /**
     * The adapter row of the auto-started task. It stays null until an auto-start happens, and is
     * then kept for the life of the fragment.
     */
    TaskDBEntity finalCurrentBean = null;

    /**
     * 任务上传完成了
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskFinish event){
        Log.i(TAG," TaskFinish event not finish");

        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.bigFileTransRecordMap.clear();

        String taskId = event.getTaskId();
        // Checks for null before unboxing, so a task with no moreCopy entry is skipped instead of
        // throwing.
        if (GlobalUse.moreCopy.get(taskId)!=null&&GlobalUse.moreCopy.get(taskId)){
            GlobalUse.moreCopy.put(taskId,false);
        }

        adapter.notifyDataSetChanged();
        refreshDataList();
    }

    /**
     * 任务完成
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPOneFinishEvent event){

        Log.i(TAG,"----FTPOneFinishEvent-----");
        String task_id = event.getTask_id();

        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        ftpTaskDao.updateFinishTask(task_id,GlobalUse.user_id,GlobalUse.device_name);

        refreshDataList();

        EventBus.getDefault().post(new RefreshFinishFTPList());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {
        Log.i(TAG,"----UploadingEvent----");
        finishLoading();
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent event) {
        Log.i(TAG, "DisconnectFtpEvent");

        ToastUtil.showToast(getActivity(),"Broken pipe 服务端链接断开");

        try {
            GlobalUse.bigFileTransRecordMap.clear();
            String taskId = event.getTaskId();
            if (GlobalUse.moreCopy.get(taskId)!=null&&GlobalUse.moreCopy.get(taskId)){
                GlobalUse.moreCopy.put(taskId,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            MyCancelMark cancelMark = GlobalUse.cancelList.get(0);
            if (cancelMark!=null){
                cancelMark.markCancel();
            }

            String currentId = GlobalUse.runningList.get(0);

            if (!TextUtils.isEmpty(currentId)&&GlobalUse.bigList.containsKey(currentId)){
                GlobalUse.bigList.remove(currentId);
            }
            GlobalUse.runningList.clear();

            refreshDataList();
        }catch (Exception e){
            GlobalUse.runningList.clear();
            refreshDataList();
            e.printStackTrace();
        }



    }



    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v, 1000)) {
            return;
        }
        v.getId();
    }

    /**
     * The loading spinner; startLoading and finishLoading keep at most one on screen.
     */
    Dialog mDialog = null;

    /**
     * Any spinner already showing is dismissed first, so the inner null check always passes and a
     * fresh dialog is shown.
     */
    public void startLoading() {
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog==null){
            mDialog = DCUtils.createDialog(getActivity());
            mDialog.show();
        }
    }

    /**
     * Safe to call when no spinner is showing, which is why every reload and event handler can
     * call it without checking.
     */
    public void finishLoading() {
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
