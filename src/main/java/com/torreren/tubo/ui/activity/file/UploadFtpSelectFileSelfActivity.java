/*
 * Lets the user pick a remote FTP folder as the backup destination for the album items carried in
 * the intent's TransferBean, then records a backup task locally and opens the transfer list. init
 * reads the intent, fills the GlobalUse user, device and path fields, and starts a background
 * listing of subdirectories through ftp_make_file; tapping a row writes that subfolder's path into
 * the name field. The add button creates a directory over the same connection and lists again. The
 * start button confirms the field's path, refuses it if an unfinished type-0 task already uses it,
 * inserts the task row when absent, saves each item on a worker thread, and navigates on. The
 * mDialog field holds the one loading dialog shared by startLoading and finishLoading.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadFtpSelectFileBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.adapter.UploadSelectFileAdapter;
import com.torreren.tubo.other_ftp.bean.SelectFileBean;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import org.apache.commons.net.ftp.FTPFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 上传类型 备份路径选择
 */
@Route(path = "/tubo/UploadFtpSelectFileSelfActivity")
public class UploadFtpSelectFileSelfActivity extends BaseActivity2<UiUploadFtpSelectFileBinding> implements View.OnClickListener {
    public static final String TAG = "UploadFtpSelectFileSelfActivity";
    /**
     * Holds one SelectFileBean per listed subdirectory; its data is also what createFolderDialog
     * checks new names against.
     */
    UploadSelectFileAdapter adapter = null;
    /**
     * Replaced on every listing; written by the listing thread and read by the folder-creation
     * thread and onDestroy.
     */
    FTP ftp_make_file = null;
    /**
     * Read from the intent in init; its remote path is overwritten when a destination is
     * confirmed.
     */
    TransferBean transferBean = null;
    /**
     * Base path from the TransferBean; listing never changes it, so row taps always append to this
     * base: with base "/backup", tapping "photos" gives "/backup/photos", and tapping "video"
     * afterwards gives "/backup/video", not a nested path.
     */
    String remotePath = null;
    /**
     * Only the loading dialog is kept here; the two confirm dialogs declare locals with the same
     * name, so dismissing them leaves this field alone.
     */
    Dialog mDialog = null;

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace begin and end calls bracket super.onCreate, so the traced span covers the base
        // class's creation work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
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
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /**
     * Runs teardown after super.onDestroy; the field is copied to a local so the thread
     * disconnects the connection current at this moment, and it runs off the main thread because
     * Android forbids network I/O there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FTP ftp = ftp_make_file;
        if (ftp != null) {
            new Thread(() -> closeFtp(ftp)).start();
        }
        // Dismisses a loading dialog still showing, so it does not outlive the activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;
        // Keeps the screen on for as long as this page's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getBinding().uiUploadFtpSelectFileBack.setOnClickListener(this);
        this.getBinding().uiUploadFtpSelectFileAdd.setOnClickListener(this);
        this.getBinding().uiUploadFtpSelectFileReset.setOnClickListener(this);
        this.getBinding().uiUploadFtpSelectFileStart.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        Log.d(TAG, "title-UploadFtpSelectFileActivity->" + title);
        this.getBinding().uiUploadFtpSelectFileTitle.setText(title);

        this.getBinding().uiUploadFtpSelectFileList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UploadSelectFileAdapter(mActivity, new ArrayList<>());
        this.getBinding().uiUploadFtpSelectFileList.setAdapter(adapter);


        // The intent must carry transfer_bean with a non-null upload list, since its remote path
        // and list are used immediately below.
        transferBean = getIntent().getParcelableExtra("transfer_bean");
        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        // These GlobalUse values are the keys later used for the task queries, inserts and
        // per-file saves in createTransferFolderDialog.
        GlobalUse.user_id = String.valueOf(user_id);
        GlobalUse.device_name = Common.SN;
        remotePath = transferBean.getRemotePath();
        List<AlbumBean> albumBeans = transferBean.getUpLoadList();
        Log.d(TAG, "remotePath->" + remotePath);
        // listServerFolder opens this global, not the remotePath field, so the two must match at
        // this point.
        GlobalUse.remotePath = remotePath;
        Log.d(TAG, "remotePath222->" + GlobalUse.remotePath);
        Log.d(TAG, "upLoadList->" + albumBeans.size());
        this.getBinding().uiUploadFtpSelectFileName.setText(remotePath);

        // Shows loading before the listing starts; the listing thread dismisses it on both success
        // and IOException.
        startLoading();
        listServerFolder();

    }

    //////获取服务器下的文件夹列表
    private void listServerFolder() {

        // Works on a background thread because FTP calls do network I/O; the previous connection
        // is closed first, so listing again after a folder is created does not leave the old one
        // open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                closeFtp(ftp_make_file);
                ftp_make_file = new FTP();
                ftp_make_file.setHostName(Common.PC_NETWORK_IP);
                ftp_make_file.setServerPort(Common.port);

                try {
                    //遍历
                    ftp_make_file.uploadBeforeOperate(GlobalUse.remotePath);
                    // Only directories are collected; plain files at this location never appear in
                    // the list.
                    FTPFile[] files = ftp_make_file.ftpClient.listDirectories();
                    List<SelectFileBean> selectFileBeans = new ArrayList<>();
                    for (FTPFile file : files) {
                        String name = file.getName();
                        Log.i(TAG, "name--:" + name);
                        SelectFileBean selectFileBean = new SelectFileBean();
                        selectFileBean.setName(name);
                        selectFileBeans.add(selectFileBean);
                    }
                    // Adapter changes must happen on the UI thread; setNewData(null) clears the
                    // old rows first, so a repeat listing replaces the list instead of appending
                    // to it.
                    mActivity.runOnUiThread(() -> {
                        adapter.setNewData(null);
                        adapter.addData(selectFileBeans);
                        adapter.notifyDataSetChanged();
                        // The loading dialog is dismissed here after a successful listing, and in
                        // the IOException branch when listing fails.
                        finishLoading();
                        // The click listener is set again after each successful listing, replacing
                        // the previous one.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                SelectFileBean selectFileBean = (SelectFileBean) adapter.getData().get(position);
                                Log.i(TAG, "selectFileBean--:" + selectFileBean.getName());
                                // Built from the base remotePath, not from the field's current
                                // text, so only one level below the base can be chosen by tapping.
                                String new_remote_path = remotePath + "/" + selectFileBean.getName();
                                getBinding().uiUploadFtpSelectFileName.setText(new_remote_path);
                            }
                        });
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mActivity.runOnUiThread(() -> {
                        finishLoading();
                        ToastUtil.showToast(mActivity, "获取文件夹列表失败");
                    });
                }

            }
        }).start();
    }


    @Override
    public void onClick(View view) {
        String path = null;
        switch (view.getId()) {
            case R.id.ui_upload_ftp_select_file_back:
                finish();
                break;
            case R.id.ui_upload_ftp_select_file_add:
                Log.i(TAG, "ui_upload_ftp_select_file_add");
                createFolderDialog();
                break;
            case R.id.ui_upload_ftp_select_file_reset:
                Log.i(TAG, "ui_upload_ftp_select_file_reset");
                this.getBinding().uiUploadFtpSelectFileName.setText(remotePath);
                break;
            case R.id.ui_upload_ftp_select_file_start:
                // The trimmed field text is the base path, a tapped subfolder path, or the value
                // restored by reset.
                path = this.getBinding().uiUploadFtpSelectFileName.getText().toString().trim();
                Log.i(TAG, "ui_upload_ftp_select_file_start--:" + path);
                createTransferFolderDialog(path);
                break;

            default:
        }

    }

    /**
     * Asks for a new folder name; the local mDialog shadows the loading-dialog field.
     */
    private void createFolderDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_create_folder, null);
        Dialog mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        EditText edit_code = (EditText) mDialog.findViewById(R.id.edit_code);
        //取消
        Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_cancel);
        //确定
        Button bt_sure = (Button) mDialog.findViewById(R.id.bt_sure);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // An empty entry closes the dialog without a message.
                String remote_path = DCUtils.getEditTextContent(edit_code);
                if (TextUtils.isEmpty(remote_path)) {
                    return;
                }
                //不能和有的相同
                List<SelectFileBean> select_data = adapter.getData();
                // Case-sensitive exact match against the names from the last listing; a duplicate
                // shows a toast and nothing is created.
                for (SelectFileBean selectFileBean : select_data) {
                    String name = selectFileBean.getName();
                    if (remote_path.equals(name)) {
                        ToastUtil.showToast(mActivity, getString(R.string.upload_ftp_have_same_file));
                        return;
                    }
                }
                Log.i(TAG, "SelectFileBean SelectFileBean");
                new Thread(() -> {
                    try {
                        // Runs on a worker thread over the connection opened by the last listing;
                        // the new name is sent as a relative name. A false result does nothing and
                        // shows no message.
                        boolean ret = ftp_make_file.ftpClient.makeDirectory(remote_path);
                        if (ret) {
                            // After a successful creation, loading is shown on the UI thread and
                            // the folder list is fetched again; that listing closes this
                            // connection and opens a new one.
                            ftp_make_file.uploadAfterOperate();
                            mActivity.runOnUiThread(() -> {
                                startLoading();
                            });
                            listServerFolder();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        mActivity.runOnUiThread(() -> ToastUtil.showToast(mActivity, "创建文件夹失败"));
                    }
                }).start();


            }
        });
        mDialog.show();
    }

    /**
     * Any dialog already showing is dismissed before a new one is made, so at most one loading
     * dialog is open; the second check is always true once the first block has run.
     */
    public void startLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    /**
     * Safe to call repeatedly; once the field is null, further calls do nothing.
     */
    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Skips null or disconnected clients; an IOException during disconnect is only printed.
     */
    private void closeFtp(FTP ftp) {
        if (ftp == null || ftp.ftpClient == null || !ftp.ftpClient.isConnected()) {
            return;
        }
        try {
            ftp.ftpClient.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the chosen path for confirmation; the local mDialog again shadows the field.
     */
    private void createTransferFolderDialog(String folder_name) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_sure_folder, null);
        Dialog mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tv_folder_name = (TextView) mDialog.findViewById(R.id.tv_folder_name);
        tv_folder_name.setText(folder_name);
        //取消
        Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_cancel);
        //确定
        Button bt_sure = (Button) mDialog.findViewById(R.id.bt_sure);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The bean's path is updated before the duplicate check, so even a rejected
                // attempt changes it.
                transferBean.setRemotePath(folder_name);
                //1、查询当前任务里面是否有相同路径的备份,有相同的提示不能添加
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);
                // Unfinished type-0 tasks for this user and device; an exact string match on the
                // remote path blocks the add.
                List<TaskDBEntity> ftp_task_list = ftpTaskDao.queryAllDataNotFinishByType(0, GlobalUse.user_id, GlobalUse.device_name);

                boolean is_can_add = true;
                for (TaskDBEntity taskDBEntity : ftp_task_list) {
                    String remotePath = taskDBEntity.getRemotePath();
                    if (remotePath.equals(folder_name)) {
                        is_can_add = false;
                        break;
                    }
                }
                if (!is_can_add) {
                    ToastUtil.showToast(mActivity, "已存在相同路径的备份任务");
                    return;
                }

                //2、有任务ID且全局缓存里有对应数据时用缓存数据，否则用intent传来的上传列表
                List<AlbumBean> albumBeans = GlobalUse.bigList.get(transferBean.getTask_id());
                List<AlbumBean> uploadList = new ArrayList<>();
                TaskDBEntity taskDBEntity = null;
                // The intent's list is used when the task id is empty or the cache has nothing for
                // it; with id "t1" cached as 5 beans, the 5 cached beans are used and the row's
                // count is 5.
                if ((TextUtils.isEmpty(transferBean.getTask_id())) || (albumBeans == null || albumBeans.size() <= 0)) {
                    uploadList.addAll(transferBean.getUpLoadList());
                    taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                } else {
                    uploadList.addAll(albumBeans);
                    taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), albumBeans.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                }

                ftpTaskDao = FTPTaskDao.getInstance(mActivity);
                taskDBEntity.setRemotePath(transferBean.getRemotePath());

                // Inserts only when no row exists for this task, user and device; an existing row
                // is left untouched, so the path set just above is not stored in that case.
                boolean isHaveDataInTable = ftpTaskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                if (!isHaveDataInTable) {
                    TransDeviceModel transDeviceModel = null;
                    // The device-list lookup sits in try/catch, so a position out of range leaves
                    // the hostname unset instead of failing the add.
                    try {
                        transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (transDeviceModel != null) {
                        String hostname = transDeviceModel.getHostname();
                        taskDBEntity.setHostName(hostname);
                    }
                    // Task type 0 matches the type queried above and passed as task_type; backup
                    // type 1 matches the backup_type extra.
                    taskDBEntity.setTaskType(0);
                    taskDBEntity.setBackupType(1);
                    taskDBEntity.setFtp_ip(Common.PC_NETWORK_IP);
                    ftpTaskDao.insert(taskDBEntity);
                }
                startLoading();

                // Per-file rows are saved off the UI thread; items with an empty file path are
                // skipped and never reach the database.
                new Thread(() -> {
                    UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(mActivity);
                    SaveToDBObject saveToDBObject = new SaveToDBObject(uploadFTPFileDao);
                    Log.i(TAG, "albumBeans222-size2-:" + uploadList.size());
                    for (AlbumBean bean : uploadList) {
                        if (TextUtils.isEmpty(bean.getFilePath())) {
                            continue;
                        }
                        saveToDBObject.saveToDB(transferBean.getTask_id(), bean, GlobalUse.user_id, GlobalUse.device_name);
                    }
                    // Navigation and finish wait until every item has been saved, so the transfer
                    // list opens with its rows already in the database.
                    mActivity.runOnUiThread(() -> {
                        finishLoading();
                        //3、数据库插入任务后，跳转到上传备份列表
                        ARouter.getInstance().build("/tubo/UploadTransListActivity")
                                .withString("task_id", transferBean.getTask_id())
                                .withInt("task_type", 0)
                                .withInt("backup_type", 1)
                                .navigation();
                        finish();
                    });
                }).start();
            }
        });
        mDialog.show();
    }


    /**
     * No data callbacks are handled here.
     */
    @Override
    protected void dataCallback(int id, Object object) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_ftp_select_file;
    }

}
