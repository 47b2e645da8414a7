/*
 * Shows the current user's finished transfer tasks grouped by day, newest day first, and lets the
 * user open, retry, delete or batch-delete them. refreshDataList reads tasks through
 * WaitingTaskDao on a pool thread, filtered by the type field. It flattens them into header rows
 * and task rows, then fills the adapter on the UI thread and re-binds its row listeners. EventBus
 * subscriptions, live from initView until onDestroy, and a LiveDataBus observer react to transfer
 * events. They write task state to the DAOs or the shared GlobalUse collections and then reload
 * the list. Selection lives on each FileTransModel's check and show flags, and allShow records
 * whether edit mode is on.
 */
package com.torreren.tubo.ui.fragment.udp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpItemBean;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.databinding.FragmentRecentlyFilefinishBinding;
import com.torreren.tubo.event.CancelFind;
import com.torreren.tubo.event.ChangeSelectEvent;
import com.torreren.tubo.event.FTPOneFinishEvent;
import com.torreren.tubo.event.FileAllSelect;
import com.torreren.tubo.event.FileAllSelectCancel;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RefreshFileList;
import com.torreren.tubo.event.RefreshFinishFTPList;
import com.torreren.tubo.event.StartNewTransTask;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.udp.adapter.FileTransFinishMultipleItemAdapter;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.FileTransModel;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.ClickTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成的传输任务列表
 */
public class FileFinishFragmnet extends SmartBaseFragment<FragmentRecentlyFilefinishBinding> implements View.OnClickListener {
    public static final String TAG = "FileFinishFragmnet111";
    /**
     * Starts at 1, so the first load in initData shows every finished task. Only the three filter
     * buttons in onClick change it, and refreshDataList reads it to pick the DAO query.
     */
    int type = 1;//1 全部   2   USB   3  WIFI

    public String show;
    public int task_type;
    public int backup_type;

    /**
     * Throttle window in milliseconds for row child clicks, compared against mExitTime in the
     * listener that refreshDataList installs.
     */
    private static final int INTERVAL = 2 * 1000;
    /**
     * Set in initView and cleared in onDestroyView. startLoading only builds a dialog while this
     * is non-null, so no loading dialog appears after the view is gone.
     */
    FragmentActivity mActivity = null;

    /**
     * 一级降序排列比较器
     */
    Comparator<String> keyComparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            // Arguments are swapped relative to the natural order, which makes the sort
            // descending.
            return o2.compareTo(o1);
        }
    };

    /**
     * Created once, in the first refresh's UI callback, and reused after that. The event handlers
     * below that walk adapter.getData() act on whatever rows the last refresh put in it.
     */
    FileTransFinishMultipleItemAdapter adapter;
    /**
     * Turns a task timestamp into its day key, using the device's default time zone, so grouping
     * follows the local calendar day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Assigned in initData by a cast, so this fragment must be hosted by UdpTransFileActivity or
     * the cast throws ClassCastException. The edit-mode code calls back into it to show or hide
     * its left cancel control.
     */
    UdpTransFileActivity transFileActivity = null;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mActivity = getActivity();
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setBackup_type(int backup_type) {
        this.backup_type = backup_type;
    }

    /**
     * Wires the filter, select and delete buttons to onClick and runs the first load. It then
     * observes the FTP transfer bus, bound to this fragment's lifecycle so the observer stops when
     * the fragment is destroyed.
     */
    @Override
    protected void initData() {
        dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.tvButton1.setOnClickListener(this);
        dataBinding.tvButton2.setOnClickListener(this);
        dataBinding.tvButton3.setOnClickListener(this);
        dataBinding.tvSelect.setOnClickListener(this);
        dataBinding.linearDelete.setOnClickListener(this);
        refreshDataList();

        transFileActivity = ((UdpTransFileActivity) getActivity());

        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE, FtpBus.class).observe(this, bus -> {
            int type = bus.getType();
            Log.i(TAG, "----FtpConstants.  file finish------" + type);
            switch (type) {
                // Type 4 carries a new incoming task. processMap is keyed by the creation
                // timestamp, so a repeated delivery with the same createdAt is ignored and at most
                // one WaitTask is made for it.
                case 4:
                    FtpTaskBean data = (FtpTaskBean) bus.getData();
                    if (!GlobalUse.processMap.containsKey(data.getCreatedAt())) {
                        GlobalUse.processMap.put(data.getCreatedAt(), true);

                        Log.i(TAG, "----creadate------:" + new Gson().toJson(GlobalUse.createTask));

                        // Builds the pending task with a fresh random 16-character id, marked
                        // waiting (wait 1, doing 0) and send_task 1. Type 2 sends its play button
                        // to goToKinsfolkTransform instead of the USB file viewer.
                        String taskId = RandomUtil.randomLen16();
                        WaitTask waitTask = new WaitTask();
                        waitTask.setTask_id(taskId);
                        waitTask.setDoing(0);
                        waitTask.setWait(1);
                        waitTask.setSend_task(1);
                        waitTask.setType(2);
                        waitTask.setUser_id(GlobalUse.user_id);
                        waitTask.setTimestamp(data.getCreatedAt());
                        waitTask.setFile_size(data.getSumSize());
                        // The album flag is only written when true; otherwise it keeps WaitTask's
                        // default.
                        if(data.isAlbum())
                            waitTask.setYes_album(1);
                        waitTask.setFile_path(data.getResource());
                        Log.i(TAG,"---ipp---:"+data.getClientIpAddress());
                        waitTask.setFtp_ip(data.getClientIpAddress());
                        waitTask.setHostName(data.getDevName());

                        // The row is inserted before UdpTransFileActivity is started, so the task
                        // is already stored when that screen opens.
                        WaitingTaskDao.getInstance(getActivity()).insert(waitTask);

                        startActivity(new Intent(getActivity(), UdpTransFileActivity.class));
                    }

                    break;
                // Type 5 carries an item of a running task, matched to its stored WaitTask by
                // creation timestamp. A createdAt of zero or less is ignored.
                case 5:
                    FtpItemBean dataItem = (FtpItemBean) bus.getData();

                    long createdAt = dataItem.getCreatedAt();

                    Log.i(TAG,"--taskididdi---:"+createdAt);
                    if (createdAt > 0) {
                        WaitingTaskDao waitingTaskDao = WaitingTaskDao.getInstance(getActivity());
                        WaitTask waitTask = waitingTaskDao.queryTaskByTimeStamp(GlobalUse.user_id, createdAt);
                        Log.i(TAG,"--taski---di---:"+new Gson().toJson(waitTask));
                        if (waitTask != null) {
                            // lCount is one counter shared by all tasks, not one per task. Every
                            // second match triggers updateTaskStatusStartOther and resets it. For
                            // example, the first match leaves it at 1 with no update, the second
                            // raises it to 2, updates and resets it to 0, and the third leaves it
                            // at 1 again.
                            lCount++;
                            Log.i(TAG, "--taski---di--waitTask-:");
                            if(lCount > 1){
                                Log.i(TAG,"--lCount---di-----:"+lCount);
                                waitingTaskDao.updateTaskStatusStartOther(waitTask.getTask_id(), GlobalUse.user_id);

                                lCount = 0;
                            }
                            // Each match posts RefreshFileList two seconds later from a plain
                            // thread. The MAIN-mode subscriber below then reloads this list on the
                            // UI thread.
                            new Thread(() -> {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new RefreshFileList());
                                Log.i(TAG, "--taskididdi-RefreshFileList--:");
                            }).start();
                        }
                    }
                    break;
            }
        });
    }


    int lCount = 0;
    /**
     * Time of the last accepted row child click. It starts at 0, so the first click always passes
     * the INTERVAL check.
     */
    long mExitTime;

    /**
     * Only the DAO query and the grouping run on the global pool; all view work is posted to the
     * UI thread at the end. Each call rebuilds the whole list from the database, so callers run it
     * after every change they make to task rows.
     */
    final void refreshDataList() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            WaitingTaskDao waitingTaskDao = WaitingTaskDao.getInstance(getActivity());
            ArrayList<WaitTask> newAllList = null;
            // type is only ever 1, 2 or 3, so exactly one of these queries supplies the list.
            if (type == 1) {
                newAllList = waitingTaskDao.queryAllDataFinish(GlobalUse.user_id);
                Log.i(TAG, "--finish-datalist---:" + new Gson().toJson(newAllList));
            } else if (type == 2) {
                newAllList = waitingTaskDao.queryALLUSBFinishData(GlobalUse.user_id);
            } else if (type == 3) {
                newAllList = waitingTaskDao.queryALLWIFIFinishData(GlobalUse.user_id);
            }
            // 按日期对任务进行分类
            HashSet<String> dateSet = new HashSet<>();
            TreeMap<String, List<WaitTask>> dateDataMap = new TreeMap<>(keyComparator);
            for (WaitTask t : newAllList) {
                dateSet.add(dateFormat.format(new Date(t.getTimestamp())));
            }

            for (String day : dateSet) {
                List<WaitTask> listData = new ArrayList<>();
                for (WaitTask t : newAllList) {
                    String taskDay = dateFormat.format(new Date(t.getTimestamp()));
                    if (day.equals(taskDay)) {
                        listData.add(t);
                    }
                }
                dateDataMap.put(day, listData);
            }

            for (String key : dateDataMap.keySet()) {
                Log.i(TAG, "key--:" + key);
            }
            // Flattens the map into header rows, kind 1 with the day key and null data, each
            // followed by its tasks as kind-2 rows. For example, two tasks on an older day A and
            // one on a newer day B give [header B, task B1, header A, task A1, task A2]. Header
            // rows having null data is how the selection code tells them apart from tasks.
            List<FileTransModel> modelList = new ArrayList<>();
            for (Map.Entry<String, List<WaitTask>> stringListEntry : dateDataMap.entrySet()) {
                String key = stringListEntry.getKey();
                FileTransModel titleModel = new FileTransModel(1, key, null);
                modelList.add(titleModel);
                List<WaitTask> dayTasks = stringListEntry.getValue();
                for (WaitTask t : dayTasks) {
                    FileTransModel taskModel = new FileTransModel(2, "", t);
                    modelList.add(taskModel);
                }
            }


            // If the fragment has been detached by the time the pool work finishes, getActivity
            // returns null and the result is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));

                // Dismisses any loading dialog that startLoading left showing.
                finishLoading();

                // The adapter and its empty view, with the text for "no finished tasks", are built
                // only once; later refreshes just swap the rows.
                if (adapter == null) {
                    adapter = new FileTransFinishMultipleItemAdapter(getActivity(), new ArrayList<>());

                    View emptyView = getLayoutInflater().inflate(R.layout.filetrans_empty_view, (ViewGroup) dataBinding.uiRecyclerList.getParent(), false);
                    TextView tv_no_data = emptyView.findViewById(R.id.tv_no_data);
                    tv_no_data.setText("暂无已完成的任务");
                    adapter.setEmptyView(emptyView);
                    dataBinding.uiRecyclerList.setAdapter(adapter);
                }
                adapter.replaceData(modelList);
                adapter.notifyDataSetChanged();
                // Both listeners are set again on every refresh, replacing the previous ones. This
                // handler flips one row's check and then counts only checked rows that carry a
                // task. The delete bar stays visible while that count is above zero, so a checked
                // header alone hides it.
                adapter.setOnImgCheckListener(new FileTransFinishMultipleItemAdapter.ImgCheckListener() {
                    @Override
                    public void onImgCheck(ImageView img, int position) {
                        FileTransModel model = adapter.getData().get(position);
                        model.check = !model.check;
                        adapter.notifyDataSetChanged();
                        int checkedCount = 0;
                        for (FileTransModel trans_model : adapter.getData()) {
                            if (trans_model.check && trans_model.getData() != null) {
                                checkedCount += 1;
                            }
                        }
                        Log.i(TAG, "---havaData---:" + checkedCount);
                        if (checkedCount > 0) {
                            dataBinding.linearDelete.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.linearDelete.setVisibility(View.GONE);
                        }
                    }
                });
                // A click within INTERVAL of the last accepted one is dropped, whatever view it
                // hit. Accepted at time t, a tap at t+1500 ms is ignored and one at t+2100 ms goes
                // through. The timestamp is stored before the switch, so even a click that ends up
                // doing nothing starts a new window.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FileTransModel trans_model = (FileTransModel) adapter.getData().get(position);

                        if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
                            mExitTime = System.currentTimeMillis();
                        } else {
                            return;
                        }
                        switch (view.getId()) {
                            // For type-1 tasks, a USB storage device must be attached. The stored
                            // TaskDBEntity's remote path is then opened in the disk viewer. Any
                            // other type goes through goToKinsfolkTransform.
                            case R.id.iv_image_play:
                                Log.i(TAG, "----iv_image_play------");
                                WaitTask data = trans_model.getData();
                                if (data != null) {
                                    if (data.getType() == 1) {

                                        boolean hasUsbDevice = DCUtils.getUsbDeviceModel() != null;
                                        if (!hasUsbDevice) {
                                            ToastUtil.showToast(getActivity(), "请插入相册存储盘查看备份文件");
                                            return;
                                        }
                                        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                                        TaskDBEntity taskDBEntity = ftpTaskDao.queryDataByTaskId(data.getTask_id(), GlobalUse.user_id);
                                        String remotePath = taskDBEntity.getRemotePath();
                                        toSeeFiles(remotePath);
                                    } else {
                                        goToKinsfolkTransform();
                                    }
                                }
                                break;

                            // The branches are checked in order, so fail_task 2 with type 2 is
                            // deleted and never reaches the retry branch. Only fail_task 2 with
                            // another type, or 3, or 7, is retried. For example, fail_task 4 with
                            // type 1 matches no branch; the list is only reloaded.
                            case R.id.iv_image_play2:
                                data = trans_model.getData();
                                if (data != null) {
                                    if (data.getFail_task() == 1) {
                                        //删除任务
                                        WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(data.getTask_id());
                                        FTPTaskDao.getInstance(getActivity()).deleteData(data.getTask_id(), GlobalUse.user_id);
                                    } else if (data.getFail_task() == 2 && data.getType() == 2) {
                                        //删除任务
                                        WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(data.getTask_id());
                                        FTPTaskDao.getInstance(getActivity()).deleteData(data.getTask_id(), GlobalUse.user_id);
                                    } else if (data.getFail_task() == 4 && data.getType() == 2) {
                                        //删除任务
                                        WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(data.getTask_id());
                                        FTPTaskDao.getInstance(getActivity()).deleteData(data.getTask_id(), GlobalUse.user_id);
                                    } else if (data.getFail_task() == 2 || data.getFail_task() == 3 || data.getFail_task() == 7) {
                                        Log.i(TAG,"---9999999------");
                                        //重置任务状态，以便重新发起
                                        WaitingTaskDao.getInstance(getActivity()).updateTaskNewStatus(data.getTask_id(), GlobalUse.user_id);
                                        //保存ftp账号信息，供重新连接使用
                                        String ftp_id = data.getFtp_id();
                                        if(!TextUtils.isEmpty(ftp_id)) {
                                            GlobalUse.currentClick_ID = ftp_id;
                                            Log.i(TAG, "---filedoing--currentClick_ID--");

                                            // The stored value has the form user&password. A
                                            // missing or literal "null" user becomes "admin", and
                                            // a missing or "null" password becomes "123456". For
                                            // example, "bob&" splits to just ["bob"], because
                                            // String.split drops trailing empty strings, so the
                                            // password falls back to "123456". An empty stored
                                            // value leaves the FTPCount with neither field set.
                                            String user_pass = SPUtils.getInstance().getString(ftp_id, "");
                                            Log.i(TAG, "---user_pass--" + user_pass);
                                            FTPCount ftpCount = new FTPCount();
                                            if(!TextUtils.isEmpty(user_pass)){
                                                Log.i(TAG, "--user_pass user_pass--:");
                                                String[] split = user_pass.split("&");
                                                if(split[0] == null || "null".equals(split[0])){
                                                    Log.i(TAG, "--user_pass admin11--:");
                                                    ftpCount.setUserName("admin");
                                                }else ftpCount.setUserName(split[0]);
                                                if(split.length < 2 || split[1] == null || "null".equals((split[1]))){
                                                    Log.i(TAG, "--user_pass admin222--:");
                                                    ftpCount.setPassword("123456");
                                                }
                                                else ftpCount.setPassword(split[1]);
                                            }
                                            Log.i(TAG, "FTPCount--:" + new Gson().toJson(ftpCount));

                                            // An existing entry for the id is kept; only an absent
                                            // one is filled.
                                            if(!GlobalUse.udp_id_map.containsKey(ftp_id))
                                                GlobalUse.udp_id_map.put(ftp_id,ftpCount);
                                        }

                                        // StartNewTransTask is posted 1.5 s later from a separate
                                        // thread, after the status reset above has been written.
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(1500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            EventBus.getDefault().post(new StartNewTransTask());
                                        }).start();
                                    }

                                    // Runs after every branch, including when none matched. This
                                    // fragment is itself subscribed to RefreshFileList, so the
                                    // post also triggers a second reload here.
                                    refreshDataList();
                                    EventBus.getDefault().post(new RefreshFileList());
                                }
                                break;
                        }
                    }
                });
            });
        });

    }

    /**
     * When the role list contains VIPConstant.FTPSever, opening the transfer page requires
     * VipUtils.isVip; otherwise a toast is shown. Without that role, the page opens with no check.
     * Both paths send style "trans_page".
     */
    final void goToKinsfolkTransform() {
        boolean vip = TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever);
        if (vip) {
            boolean isVip = VipUtils.isVip(getActivity());
            if (isVip) {
                Intent intent = new Intent(getActivity(), MutualTransferActivity.class);
                intent.putExtra("style", "trans_page");
                startActivity(intent);
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            Intent intent = new Intent(getActivity(), MutualTransferActivity.class);
            intent.putExtra("style", "trans_page");
            startActivity(intent);
        }
    }

    /**
     * Opens the disk viewer at the given path, which the play handler takes from the task's stored
     * remote path.
     */
    final void toSeeFiles(String remotePath) {
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        intent.putExtra("path", remotePath);
        startActivity(intent);
    }

    /**
     * Edit-mode flag. It is set by the select button, and cleared by ChangeSelectEvent and by
     * confirming a delete.
     */
    boolean allShow = false;
    /**
     * At most one delete dialog is kept; createDeleteDialog dismisses any earlier one first.
     */
    Dialog deleteDialog = null;

    /**
     * Only type 1 is handled. Every row is checked, headers included, but only task rows are
     * counted, and the delete bar is shown when at least one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileAllSelect fileAllSelect) {
        int type = fileAllSelect.getType();
        if (type == 1) {
            int checkedCount = 0;
            for (FileTransModel trans_model : adapter.getData()) {
                trans_model.check = true;
                if (trans_model.getData() != null) {
                    checkedCount += 1;
                }
            }
            adapter.notifyDataSetChanged();
            if (checkedCount > 0) {
                dataBinding.linearDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unchecks every row and hides the delete bar; the checkbox visibility flags are left as they
     * are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileAllSelectCancel fileAllSelectCancel) {
        int type = fileAllSelectCancel.getType();
        if (type == 1) {
            for (FileTransModel trans_model : adapter.getData()) {
                trans_model.check = false;
            }
            adapter.notifyDataSetChanged();
            dataBinding.linearDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves edit mode. It hides every row's checkbox, restores the "选择" label and hides the
     * delete bar, but does not clear the check flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeSelectEvent changeSelectEvent) {
        int type = changeSelectEvent.getType();
        if (type == 1) {
            allShow = false;
            dataBinding.tvSelect.setText("选择");
            for (FileTransModel trans_model : adapter.getData()) {
                trans_model.show = false;
            }
            adapter.notifyDataSetChanged();
            dataBinding.linearDelete.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFileList refreshFIleList) {
        Log.i(TAG, " RefreshFileList RefreshFileList ");
        refreshDataList();
    }

    /**
     * Clears the shared running, in-use and big-file record collections. It turns off the moreCopy
     * flag for the finished task, then redraws and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskFinish taskFinish) {
        Log.i(TAG, " TaskFinish event not finish");
        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.bigFileTransRecordMap.clear();
        String task_id = taskFinish.getTaskId();
        // Flips the flag only from true to false; an id with no entry is left without one.
        if (GlobalUse.moreCopy.get(task_id) != null && GlobalUse.moreCopy.get(task_id)) {
            GlobalUse.moreCopy.put(task_id, false);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        refreshDataList();
    }


    /**
     * Both DAOs are updated before the reload, so the refreshed list already shows the task as
     * finished. RefreshFinishFTPList is posted afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPOneFinishEvent ftpOneFinishEvent) {
        Log.i(TAG, "----FTPOneFinishEvent-----");

        FTPTaskDao.getInstance(getActivity()).updateFinishTask(ftpOneFinishEvent.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
        WaitingTaskDao.getInstance(getActivity()).updateFinishTask(ftpOneFinishEvent.getTask_id(), GlobalUse.user_id);

        refreshDataList();

        EventBus.getDefault().post(new RefreshFinishFTPList());
    }

    /**
     * The work is split into two try blocks, so a failure in the status update does not stop the
     * cancel step. If cancelList or runningList is empty, get(0) throws, and the catch skips
     * clearing runningList and the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent disconnectFtpEvent) {
        Log.i(TAG, "DisconnectFtpEvent");
        ToastUtil.showToast(getActivity(), "Broken pipe FTP服务端 链接断开");
        try {
            GlobalUse.bigFileTransRecordMap.clear();
            String task_id = disconnectFtpEvent.getTaskId();
            WaitingTaskDao.getInstance(getActivity()).updateTaskStatus(task_id, GlobalUse.user_id);

            if (GlobalUse.moreCopy.get(task_id) != null && GlobalUse.moreCopy.get(task_id)) {
                GlobalUse.moreCopy.put(task_id, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the first cancel mark and the first running task id are acted on.
            MyCancelMark myCancelMark = GlobalUse.cancelList.get(0);
            if (myCancelMark != null) {
                myCancelMark.markCancel();
            }
            String task_id = GlobalUse.runningList.get(0);
            if (!TextUtils.isEmpty(task_id) && GlobalUse.bigList.containsKey(task_id)) {
                GlobalUse.bigList.remove(task_id);
            }
            GlobalUse.runningList.clear();
            refreshDataList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelFind cancelFind) {

    }

    /**
     * The USB counterpart of the FTP disconnect handler, using the USB record map and moreCopyUSB.
     * It also sends a broadcast with action "copycancel" after the status update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        Log.i(TAG, "DisconnectUSBEvent");
        GlobalUse.bigFileUSBTransRecordMap.clear();
        try {
            String task_id = disconnectUSBEvent.getTaskId();
            WaitingTaskDao.getInstance(getActivity()).updateTaskStatus(task_id, GlobalUse.user_id);

            if (GlobalUse.moreCopyUSB.get(task_id) != null && GlobalUse.moreCopyUSB.get(task_id)) {
                GlobalUse.moreCopyUSB.put(task_id, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("copycancel");
        getActivity().sendBroadcast(intent);

        try {
            // tempUsbTask_id is reset to the empty string whether or not the removal throws.
            String task_id = GlobalUse.tempUsbTask_id;
            if (!TextUtils.isEmpty(task_id) && GlobalUse.bigListUSB.containsKey(task_id)) {
                GlobalUse.bigListUSB.remove(task_id);
            }
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            GlobalUse.tempUsbTask_id = "";
            e.printStackTrace();
        }
        Log.i(TAG, "--finish finish-------");
    }


    /**
     * ClickUtils drops a second click on the same view within 1000 ms before any case runs.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v, 1000)) {
            return;
        }
        switch (v.getId()) {
            // Only the first tap enters edit mode; while allShow is true, further taps do nothing.
            // It shows every row's checkbox and asks the host activity to show its left cancel
            // control.
            case R.id.tv_select://需要点击激活编辑
                Log.i("FileFinishFragmnet111", "--tv_select---");
                if (!allShow) {
                    allShow = true;
                    dataBinding.tvSelect.setText("");
                    for (FileTransModel trans_model : adapter.getData()) {
                        trans_model.show = true;
                    }
                    adapter.notifyDataSetChanged();

                    transFileActivity.setLeftCancelVisble();
                }
                break;
            case R.id.linear_delete:
                // checkedCount counts header rows too. If only a header is checked, the dialog opens
                // with an empty id list, and confirming deletes nothing but still leaves edit
                // mode.
                List<String> task_ids = new ArrayList<>();
                int checkedCount = 0;
                for (FileTransModel trans_model : adapter.getData()) {
                    if (trans_model.check) {
                        checkedCount += 1;
                        WaitTask data = trans_model.getData();
                        if (data != null) {
                            task_ids.add(data.getTask_id());
                        }
                    }
                }
                // Only task ids reach the dialog; header rows add to the count but not to the
                // list.
                if (checkedCount > 0) {
                    createDeleteDialog(task_ids);
                }
                break;
            // Each filter button sets type, highlights itself, greys the other two, and reloads
            // the list with the matching query.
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
        }
    }

    private void startNewTask(Activity mActivity, String task_id, List<AlbumBean> upLoadList, String path, boolean moreFile) {
        Log.i(TAG, "startNewTask--upLoadList--:" + upLoadList.size());
        Log.i(TAG, "startNewTask--task_id--:" + task_id);
        Log.i(TAG, "startNewTask--path--:" + path);
        GlobalUse.task_last_file_path = path;
        GlobalUse.tempListUSB.clear();
        if (upLoadList.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadList);
        }
        GlobalUse.tempUsbTask_id = task_id;
        startLoading();
        boolean isNewTransFile = DCUtils.isOtgNewMethod();
        Log.i(TAG, "isNewTransFile--:" + isNewTransFile);
        new Thread(() -> {
            if (!isNewTransFile) {
                ArrayList<HybridFileParcelable> copyFiles = new ArrayList<>();
                if (moreFile) {
                    List<AlbumBean> albumBeans = upLoadList.subList(0, 10);
                    for (AlbumBean saveBean : albumBeans) {
                        HybridFileParcelable parcelable = new HybridFileParcelable(saveBean.getFilePath());
                        copyFiles.add(parcelable);
                    }
                } else {
                    for (AlbumBean saveBean : upLoadList) {
                        HybridFileParcelable parcelable = new HybridFileParcelable(saveBean.getFilePath());
                        copyFiles.add(parcelable);
                    }
                }
                Log.i(TAG, "fileCount--:" + copyFiles.size());
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);

                TaskDBEntity taskDBEntity = new TaskDBEntity(
                        task_id, upLoadList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                taskDBEntity.setRemotePath(path);
                //避免重复插入
                if (!ftpTaskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name)) {
                    TransDeviceModel transDeviceModel = null;
                    try {
                        transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (transDeviceModel != null) {
                        taskDBEntity.setHostName(transDeviceModel.getHostname());
                    }

                    if (getActivity() != null) {
                        taskDBEntity.setTaskType(1);
                        taskDBEntity.setBackupType(0);
                    }
                    ftpTaskDao.insert(taskDBEntity);
                }
                UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject saveToDB_usbObject = new SaveToDB_USBObject(uploadUSBFileDao);
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, saveToDB_usbObject);

                mActivity.runOnUiThread(() -> {
                    finishLoading();
                    new PrepareCopyTask(path, false, mActivity, false, OpenMode.FILE, copyFiles).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });
            } else if(isNewTransFile){
                finishLoading();
                Log.i(TAG, "---UploadServiceCommand----");
            }
        }).start();

    }

    Dialog mDialog = null;

    /**
     * Dismisses the loading dialog together with the view. Clearing mActivity stops startLoading
     * from showing a new one afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        finishLoading();
        mActivity = null;
    }

    /**
     * Pairs with the register call in initView; after this, no subscriber here receives events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog cannot be closed by back or by an outside touch, so only its two buttons end it.
     * Confirming deletes each id from both DAOs, leaves edit mode, reloads the list, and tells the
     * host activity to hide its left cancel control.
     */
    private void createDeleteDialog(List<String> task_ids) {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_delete, null);
        deleteDialog = new Dialog(getActivity(), R.style.dialogTM);
        deleteDialog.setContentView(view);
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        ClickTextView tv_cancel = deleteDialog.findViewById(R.id.tv_cancel);
        ClickTextView tv_confirm = deleteDialog.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteDialog = null;
                for (String task_id : task_ids) {
                    WaitingTaskDao.getInstance(getActivity()).deleteDataByTaskID(task_id);
                    FTPTaskDao.getInstance(getActivity()).deleteDataNoDeviceName(task_id, GlobalUse.user_id);
                }
                allShow = false;
                dataBinding.tvSelect.setText("选择");
                dataBinding.linearDelete.setVisibility(View.GONE);
                refreshDataList();
                UdpTransFileActivity udpTransFileActivity = (UdpTransFileActivity) getActivity();
                udpTransFileActivity.setLeftCancelGone();
            }
        });
        deleteDialog.show();
    }

    /**
     * Any dialog already showing is replaced, so at most one loading dialog exists. None is
     * created while mActivity is null.
     */
    public void startLoading() {

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog == null && mActivity != null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    /**
     * Safe to call repeatedly; it does nothing when no dialog is showing.
     */
    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Layout that SmartBaseFragment inflates into dataBinding.
     */
    @Override
    protected int getViewId() {
        return R.layout.fragment_recently_filefinish;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }
}
