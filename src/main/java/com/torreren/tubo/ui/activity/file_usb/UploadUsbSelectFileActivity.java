/*
 * Lets the user pick a destination folder for a USB upload task, create subfolders under it, and
 * then queue the task. init builds a base path from the TransferBean extra and lists its
 * subfolders on a worker thread into the adapter. Tapping a folder or pressing reset only changes
 * the target label. Confirming the label checks it against the default backup folder and against
 * unfinished type-1 tasks, records a TaskDBEntity, saves one row per existing file in the
 * background, inserts a WaitTask and opens UdpTransFileActivity. The fields remotePath and
 * transferBean and the GlobalUse user and device values set in init are shared by all of these
 * steps.
 */
package com.torreren.tubo.ui.activity.file_usb;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.amaze.filemanager.filesystem.root.ListFilesCommand;
import com.amaze.filemanager.utils.OTGUtil;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadUsbSelectFileBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.adapter.UploadSelectFileAdapter;
import com.torreren.tubo.other_ftp.bean.SelectFileBean;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens can open it by route string as well as
 * by Intent.
 */
@Route(path = "/tubo/UploadUsbSelectFileActivity")
public class UploadUsbSelectFileActivity extends BaseActivity2<UiUploadUsbSelectFileBinding> implements View.OnClickListener {

    public static final String TAG = "UploadUsbSelectFileActivity111";

    /**
     * Holds the folders of the latest listing; createFolderDialog also reads its data to reject a
     * name that already exists.
     */
    UploadSelectFileAdapter adapter=null;
    FTP ftp_make_file = null;

    /**
     * Read from the "transfer_bean" extra in init; on confirm its remote path is overwritten with
     * the chosen label text.
     */
    TransferBean transferBean=null;

    /**
     * Base folder with the AOOKIN suffix. Item taps and reset build the label from it, and new
     * folders are created directly under it.
     */
    String remotePath=null;

    /**
     * Only the loading spinner lives here; the two input dialogs use local variables of the same
     * name.
     */
    Dialog mDialog = null;
    @Override
    protected void onResume() {
        // The page trace begin and end calls bracket super.onResume so the traced span covers the
        // framework's resume work.
        PageManger.onTracePageBegin(this,"onResume",true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this,"onResume",true);
    }
    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a spinner that may still be showing if the activity is destroyed while the
        // background save runs.
        finishLoading();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_usb_select_file;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;
        // Keeps the screen on while this activity's window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getBinding().uiUploadUsbSelectFileBack.setOnClickListener(this);
        getBinding().uiUploadUsbSelectFileAdd.setOnClickListener(this);
        getBinding().uiUploadUsbSelectFileReset.setOnClickListener(this);
        getBinding().uiUploadUsbSelectFileStart.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        Log.d(TAG, "title-UploadFtpSelectFileActivity->" + title);
        getBinding().uiUploadUsbSelectFileTitle.setText(title);

        getBinding().uiUploadUsbSelectFileList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UploadSelectFileAdapter(mActivity ,new ArrayList<>());
        getBinding().uiUploadUsbSelectFileList.setAdapter(adapter);


        // The extra must be present, because getRemotePath and getUpLoadList below are called on
        // it without a null check.
        transferBean=getIntent().getParcelableExtra("transfer_bean");

        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        // user_id and device_name become the keys for the task queries and inserts in
        // createTransferFolderDialog.
        GlobalUse.user_id=String.valueOf(user_id);
        GlobalUse.device_name= Common.SN;

        remotePath=transferBean.getRemotePath();
        List<AlbumBean> upLoadList = transferBean.getUpLoadList();
        Log.d(TAG, "remotePath->" + remotePath);
        // GlobalUse.remotePath receives the path as passed in, before the AOOKIN suffix is
        // appended below.
        GlobalUse.remotePath=remotePath;
        Log.d(TAG, "remotePath222->" + GlobalUse.remotePath);
        Log.d(TAG, "upLoadList->" + upLoadList.size());

        // For example, a bean path "/mnt/usb" and a first jsonString element "x" give
        // "/mnt/usb/AOOKIN_x".
        remotePath=remotePath+"/AOOKIN_"+ UsbUtils.jsonString().get(0);
        getBinding().uiUploadUsbSelectFileName.setText(remotePath);

        Log.i(TAG, "list ------remotePath->" + remotePath);
        // Paths containing "otg:/" are not listed here; the OTG listing runs only after a folder
        // has been created successfully.
        if(!remotePath.contains("otg:/")){
            listServerFolder(remotePath);
        }

        // This check runs after the listing thread has already started, so that thread may still
        // post to the adapter before the activity finishes.
        if(DCUtils.getUsbDeviceModel() == null){
            ToastUtil.showToast(mActivity,getString(R.string.usb_file_select_exception));
            finish();
        }
    }

    /**
     * Collects the directory names under path on a new thread, then replaces the adapter contents
     * on the UI thread and wires item taps.
     */
    private void listServerFolder(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Log.i(TAG, "list ---file-listServerFolder>");
                    ArrayList<SelectFileBean> list = new ArrayList<>();

                    // The last callback runs for each entry found. Only directories become
                    // SelectFileBean rows, and plain files are left out of the list.
                    ListFilesCommand.INSTANCE.listFiles(path, false, true,  mode->{ return null;}, hybridFile->{
                        if (hybridFile.isDirectory(mActivity)) {
                            String name = hybridFile.getName();
                            Log.i(TAG, "name-folder->" + name);
                            SelectFileBean selectFileBean = new SelectFileBean();
                            selectFileBean.setName(name);
                            list.add(selectFileBean);
                        }else{
                            String name = hybridFile.getName();
                        }
                        return null;
                    });
                    // The adapter is touched only on the UI thread; setNewData(null) clears the
                    // old rows so the list shows just this listing.
                    mActivity.runOnUiThread(() -> {
                        adapter.setNewData(null);
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                        finishLoading();

                        // The listener is set again on every reload. A tap selects one level below
                        // remotePath and does not navigate: with remotePath "/mnt/usb/AOOKIN_x",
                        // tapping "Photos" sets the label to "/mnt/usb/AOOKIN_x/Photos".
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                SelectFileBean selectFileBean=adapter.getData().get(i);
                                Log.i(TAG, "selectFileBean--:" + selectFileBean.getName());
                                String newFolderPath=remotePath+"/"+selectFileBean.getName();
                                getBinding().uiUploadUsbSelectFileName.setText(newFolderPath);

                            }
                        });

                    });
                } catch (Exception e) {
                    // On an exception nothing is posted, so the adapter keeps its previous rows
                    // and the spinner is not dismissed here.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same flow as listServerFolder, but for OTG paths, with entries delivered one by one through
     * OTGUtil.getDocumentFiles.
     */
    private void listServerFolderOtg(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    ArrayList<SelectFileBean> folderList = new ArrayList<>();
                    OTGUtil.getDocumentFiles(path,mActivity,hybridFile->{
                        if (hybridFile.isDirectory(mActivity)) {
                            String name = hybridFile.getName();
                            Log.i(TAG, "name-folder->" + name);
                            SelectFileBean selectFileBean = new SelectFileBean();
                            selectFileBean.setName(name);
                            folderList.add(selectFileBean);
                        }
                    });

                    mActivity.runOnUiThread(() -> {
                        adapter.setNewData(null);
                        adapter.addData(folderList);
                        adapter.notifyDataSetChanged();
                        finishLoading();

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                SelectFileBean selectFileBean=adapter.getData().get(i);
                                Log.i(TAG, "selectFileBean--:" + selectFileBean.getName());
                                String newFolderPath=remotePath+"/"+selectFileBean.getName();
                                getBinding().uiUploadUsbSelectFileName.setText(newFolderPath);

                            }
                        });

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_upload_usb_select_file_back:
                finish();
                break;
            case R.id.ui_upload_usb_select_file_add:
                Log.i(TAG, "ui_upload_ftp_select_file_add");
                createFolderDialog();
                break;
            case R.id.ui_upload_usb_select_file_reset:
                Log.i(TAG, "ui_upload_ftp_select_file_reset");
                // Discards any folder picked by tapping and restores the base path as the target.
                getBinding().uiUploadUsbSelectFileName.setText(remotePath);
                break;
            case R.id.ui_upload_usb_select_file_start:
                // The trimmed label text is the target folder carried into the confirm dialog.
                String name=getBinding().uiUploadUsbSelectFileName.getText().toString().trim();
                Log.i(TAG, "ui_upload_ftp_select_file_start--:" + name);
                createTransferFolderDialog(name);
                break;
        }
    }

    private void createFolderDialog() {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_create_folder, null);
        // This local dialog shadows the field, so opening or closing it never affects the loading
        // spinner.
        final Dialog mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        mDialog.setCanceledOnTouchOutside(false);
        EditText edit_code = (EditText) mDialog.findViewById(R.id.edit_code);
        Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button) mDialog.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before validation, so an empty or duplicate name also
                // closes it.
                mDialog.dismiss();
                String folderName=DCUtils.getEditTextContent(edit_code);
                if(TextUtils.isEmpty(folderName)){
                    return;
                }
                List<SelectFileBean> list=adapter.getData();
                // Duplicates are found by exact, case-sensitive comparison against the folder
                // names currently in the adapter only.
                for (SelectFileBean selectFileBean : list) {
                    if(folderName.equals(selectFileBean.getName())){
                        ToastUtil.showToast(mActivity,getString(R.string.upload_ftp_have_same_file));
                        return;
                    }
                }
                Log.i(TAG, "SelectFileBean SelectFileBean");
                if(remotePath.contains("otg:/")){
                    // On OTG the folder is created under the base remotePath.
                    // The list is reloaded only when creation reports success.
                    Operations.mkdir(new HybridFile(OpenMode.OTG,remotePath),new HybridFile(OpenMode.OTG,remotePath,folderName,true),mActivity,false,new Operations.ErrorCallBack() {
                        @Override
                        public void launchSAF(@NonNull HybridFile hybridFile) {

                        }

                        @Override
                        public void launchSAF(@NonNull HybridFile hybridFile, @NonNull HybridFile hybridFile1) {

                        }

                        @Override
                        public void done(@NotNull HybridFile hybridFile, boolean b) {
                            if(b){
                                listServerFolderOtg(remotePath);
                            }
                        }

                        @Override
                        public void exists(@NonNull HybridFile hybridFile) {

                        }

                        @Override
                        public void invalidName(@NonNull HybridFile hybridFile) {

                        }
                    });
                }else{
                    // For non-OTG paths the parent and the full new path are both passed. Only
                    // onSuccess reloads the listing; onFail just logs and fileExists does nothing.
                    DCUtils.makeUserFolderWithCallback(mActivity,remotePath,remotePath+"/"+folderName, new DCUtils.OnMakeFolderListener() {

                        @Override
                        public void onSuccess() {
                            listServerFolder(remotePath);
                        }

                        @Override
                        public void onFail() {
                            Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                        }

                        @Override
                        public void fileExists() {

                        }
                    });
                }
            }
        });
        mDialog.show();
    }

    /**
     * Any spinner already showing is dismissed first, so the field refers to at most one dialog at
     * a time.
     */
    public void startLoading() {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null == mDialog) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    /**
     * Calling this more than once is harmless, because the field is nulled after the first
     * dismissal.
     */
    public void finishLoading() {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * Shows the chosen folder for confirmation; pressing sure validates it and then queues the
     * upload task.
     */
    private void createTransferFolderDialog(String name) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_sure_folder, null);
        final Dialog mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tv_folder_name = (TextView) mDialog.findViewById(R.id.tv_folder_name);
        tv_folder_name.setText(name);
        Button bt_cancel = (Button) mDialog.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button) mDialog.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The path is stored before the checks below, so a rejected confirmation still
                // leaves transferBean pointing at name.
                transferBean.setRemotePath(name);

                TransDeviceModel usb_device=DCUtils.getUsbDeviceModel();
                // Without a USB device model the confirmation ends with no message, after the
                // dialog has already closed.
                if (usb_device==null){
                    return;
                }
                // For example, a device path "/mnt/usb", a first jsonString element "x" and a
                // BackupLocation "B" give "/mnt/usb/AOOKIN_x/B", which name must not equal
                // exactly.
                String usb_name=usb_device.getPath()+"/AOOKIN_"+ UsbUtils.jsonString().get(0)+"/"+HomeGlobal.BackupLocation;

                Log.i(TAG, "name--:" + name);
                Log.i(TAG, "remotePath--:" + usb_name);

                //如果选择的是Tubo的原始目录,禁止进入,提示自定义备份目录不能是备份目录
                if(usb_name.equals(name)){
                    Log.i(TAG, "----file remove--:");
                    ToastUtil.showToast(mActivity,getString(R.string.custom_backup_tip));
                    return;
                }

                // Only unfinished tasks of type 1 for this user and device are checked, and a
                // match needs exact string equality with name.
                List<TaskDBEntity> Tasklist = FTPTaskDao.getInstance(mActivity).queryAllDataNotFinishByType(1 , GlobalUse.user_id, GlobalUse.device_name);
                boolean del = true;
                for (TaskDBEntity taskDBEntity : Tasklist) {
                    if(taskDBEntity.getRemotePath().equals(name)){
                        del = false;
                        break;
                    }
                }
                if(!del){
                    // Shows a fixed, non-localized message saying a backup task with the same path
                    // already exists.
                    ToastUtil.showToast(mActivity,"已存在相同路径的备份任务");
                    return;
                }

                //把本次上传的任务保存到数据库中
                //本次选择的文件
                Log.i(TAG, "albumBeans task id-----:" + transferBean.getTask_id());
                // bigListUSB is keyed by task id and may have no entry for it, which the check
                // below handles.
                List<AlbumBean> albumBeans = GlobalUse.bigListUSB.get(transferBean.getTask_id());
                final ArrayList<AlbumBean> uploadList = new ArrayList<>();
                long currentTimeMillis=System.currentTimeMillis();
                TaskDBEntity taskDBEntity;
                // The global list wins only when the task id is non-empty and its entry has items.
                // For example, task id "t1" mapped to 5 items gives a count of 5; otherwise the
                // bean's upLoadList and its size are used.
                if(!com.alibaba.android.arouter.utils.TextUtils.isEmpty(transferBean.getTask_id()) && albumBeans!=null && albumBeans.size()>0){
                    uploadList.addAll(albumBeans);
                    taskDBEntity=new TaskDBEntity(transferBean.getTask_id(),albumBeans.size(),currentTimeMillis,GlobalUse.user_id,GlobalUse.device_name);
                }else{
                    uploadList.addAll(transferBean.getUpLoadList());
                    taskDBEntity=new TaskDBEntity(transferBean.getTask_id(),transferBean.getUpLoadList().size(),currentTimeMillis,GlobalUse.user_id,GlobalUse.device_name);
                }

                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);
                // transferBean's remote path now equals the confirmed name, so the task row
                // records the chosen folder.
                taskDBEntity.setRemotePath(transferBean.getRemotePath());
                // The row is inserted only when none exists for this task id, user and device; an
                // existing row is not updated, so the values set above are then dropped.
                if(!ftpTaskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)){
                    if(usb_device != null){ taskDBEntity.setHostName(usb_device.getHostname()); }
                    taskDBEntity.setTaskType(1);
                    taskDBEntity.setBackupType(1);
                    ftpTaskDao.insert(taskDBEntity);
                }
                // The spinner covers the per-file database writes, which run on the worker thread
                // below.
                startLoading();
                new Thread(()->{
                    UploadUSBFileDao ftpFileDao = UploadUSBFileDao.getInstance(mActivity);
                    SaveToDB_USBObject saveToDBObject=new SaveToDB_USBObject(ftpFileDao);
                    Log.i(TAG, "albumBeans222-size2-:" + uploadList.size());

                    for (AlbumBean list_bean : uploadList) {
                        // Entries with an empty path or a missing file are skipped, so fewer rows
                        // may be saved than uploadList.size(), which is still the count put in the
                        // WaitTask.
                        if(TextUtils.isEmpty(list_bean.getFilePath()) || !FileUtils.isFileExists(list_bean.getFilePath())){
                            continue;
                        }
                        // Each saved row is tied to the same task id, user and device as the
                        // TaskDBEntity above.
                        saveToDBObject.saveToDB(transferBean.getTask_id(),list_bean,GlobalUse.user_id, GlobalUse.device_name);
                    }

                    // The WaitTask insert, the navigation and finish all happen on the UI thread
                    // after every row has been written.
                    mActivity.runOnUiThread(()->{
                        finishLoading();

                        // The WaitTask shares its task id and timestamp with the TaskDBEntity,
                        // with doing 0 and wait 1 to mark it as queued rather than running.
                        WaitTask waitTask=new WaitTask();waitTask.setTask_id(transferBean.getTask_id());
                        waitTask.setDoing(0);waitTask.setType(1);waitTask.setWait(1);waitTask.setSend_task(1);
                        waitTask.setUser_id(GlobalUse.user_id);waitTask.setTimestamp(currentTimeMillis);
                        // uploadList.get(0) requires at least one selected entry.
                        waitTask.setFile_size(uploadList.size());waitTask.setFile_path(uploadList.get(0).getFilePath());
                        WaitingTaskDao waitingTaskDao=WaitingTaskDao.getInstance(mActivity);
                        waitingTaskDao.insert(waitTask);

                        Intent intent = new Intent(mActivity, UdpTransFileActivity.class);
                        intent.putExtra("task_type", 1);
                        intent.putExtra("backup_type", 1);
                        // task_type and backup_type are both 1, matching the values set on the
                        // TaskDBEntity.
                        startActivity(intent);
                        // Finishing here means that going back from the transfer screen does not
                        // return to this picker.
                        finish();
                    });
                }).start();
            }
        });
        mDialog.show();
    }


    /**
     * No results are handled for this screen; the override is empty.
     */
    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace calls wrap super.onCreate, which runs init through the base class.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this,"onCreate",true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this,"onCreate",true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,"onPause",true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause",true);
    }

    @Override
    protected void onRestart() {
        // Restart and stop are marked with LaunchManager only, without a PageManger span.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        // The start trace brackets super.onStart the same way onResume and onPause do.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this,"onStart",true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart",true);
    }
}
