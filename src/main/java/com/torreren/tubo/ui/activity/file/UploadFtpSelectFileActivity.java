/*
 * Prepares an FTP upload task from the selection passed in the launch intent, records it in local
 * databases, then hands off to the transfer list screen; it also lets the user list and create
 * folders on the server. init reads the TransferBean and transfer type, publishes the user id,
 * device serial and remote path into GlobalUse, and at once calls sendData. sendData builds a
 * timestamped remote catalog name, saves the task and its files on a worker thread, then navigates
 * away and finishes. The folder dialog and listServerFolder run FTP calls on plain threads, share
 * the ftp_make_file field, and post results back with runOnUiThread. startLoading and
 * finishLoading keep at most one progress dialog in mDialog.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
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
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xutil.system.DeviceUtils;

import org.apache.commons.net.ftp.FTPFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/UploadFtpSelectFileActivity")
public class UploadFtpSelectFileActivity extends BaseActivity2<UiUploadFtpSelectFileBinding> implements View.OnClickListener {
    public static final String TAG = "UploadFtpSelectFileActivity";
    /**
     * Holds the folder names from the last server listing; createFolderDialog also scans its data
     * to reject a name that is already listed.
     */
    UploadSelectFileAdapter adapter = null;
    /**
     * Connection shared by folder creation and listing. It is written from worker threads: the
     * create path builds it only when it is still null, and each listServerFolder run replaces it.
     */
    FTP ftp_make_file = null;
    /**
     * Comes from the intent; sendData overwrites its remote path with the generated catalog name.
     */
    TransferBean transferBean = null;
    /**
     * Base server path from the intent. The name field starts with it, item clicks append to it,
     * and the reset button restores it.
     */
    String remotePath = null;
    /**
     * Stays -1 when the "transType" extra is missing; only a value equal to ALBUMS_TYPE selects
     * the albums_ naming, anything else gives pictures_.
     */
    int transType = -1;
    String albumsTitle = "";
    public final static int ALBUMS_TYPE = 2;
    /**
     * Current progress dialog, or null when none is showing.
     */
    Dialog mDialog = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;
        //常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getBinding().uiUploadFtpSelectFileBack.setOnClickListener(this);
        getBinding().uiUploadFtpSelectFileAdd.setOnClickListener(this);
        getBinding().uiUploadFtpSelectFileReset.setOnClickListener(this);
        getBinding().uiUploadFtpSelectFileStart.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        Log.d(TAG, "title-UploadFtpSelectFileActivity->" + title);
        getBinding().uiUploadFtpSelectFileTitle.setText(title);
        getBinding().uiUploadFtpSelectFileList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UploadSelectFileAdapter(mActivity, new ArrayList<>());
        getBinding().uiUploadFtpSelectFileList.setAdapter(adapter);
        // The intent must carry "transfer_bean" with a non-null upload list, because the lines
        // below dereference both without checks.
        transferBean = getIntent().getParcelableExtra("transfer_bean");
        transType = getIntent().getIntExtra("transType", -1);
        albumsTitle = getIntent().getStringExtra("albumsTitle");
        // Global.netUserData must already hold a user; the id is kept as a string in GlobalUse and
        // later keys the task and file rows.
        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        GlobalUse.user_id = String.valueOf(user_id);
        GlobalUse.device_name = Common.SN;
        remotePath = transferBean.getRemotePath();
        List<AlbumBean> upLoadList = transferBean.getUpLoadList();
        Log.d(TAG, "remotePath->" + remotePath);
        // The FTP helpers receive this global as the directory to prepare before listing or
        // creating folders.
        GlobalUse.remotePath = remotePath;
        Log.d(TAG, "remotePath222->" + GlobalUse.remotePath);
        Log.d(TAG, "upLoadList->" + upLoadList.size());
        getBinding().uiUploadFtpSelectFileName.setText(remotePath);
        // The loading dialog is shown before sendData, which calls startLoading again; that call
        // replaces the dialog instead of stacking a second one.
        startLoading();
        sendData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_ftp_select_file;
    }

    private void listServerFolder() {
        // Network calls run on a separate thread, since Android rejects network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ftp_make_file = new FTP();
                ftp_make_file.setHostName(Common.PC_NETWORK_IP);
                ftp_make_file.setServerPort(Common.port);
                try {

                    // listDirectories returns only the directory entries of the client's current
                    // working directory, so the listing depends on where uploadBeforeOperate
                    // leaves the connection.
                    ftp_make_file.uploadBeforeOperate(GlobalUse.remotePath);
                    FTPFile[] ftpFiles = ftp_make_file.ftpClient.listDirectories();
                    List<SelectFileBean> selectFileBeans = new ArrayList<>();
                    for (FTPFile ftpFile : ftpFiles) {
                        String name = ftpFile.getName();
                        Log.i(TAG, "name--:" + name);
                        SelectFileBean selectFileBean = new SelectFileBean();
                        selectFileBean.setName(name);
                        selectFileBeans.add(selectFileBean);
                    }
                    mActivity.runOnUiThread(() -> {
                        // Clearing before adding means repeated listings, one after each created
                        // folder, replace the list instead of appending duplicates.
                        adapter.setNewData(null);
                        adapter.addData(selectFileBeans);
                        adapter.notifyDataSetChanged();
                        finishLoading();
                        // The listener is set again on every listing. A click only changes the
                        // displayed text: with remotePath "/share" and folder "trip" it shows
                        // "/share/trip".
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                SelectFileBean selectFileBean = adapter.getData().get(position);
                                Log.i(TAG, "selectFileBean--:" + selectFileBean.getName());
                                String addPath = remotePath + "/" + selectFileBean.getName();
                                getBinding().uiUploadFtpSelectFileName.setText(addPath);
                            }
                        });
                    });

                } catch (IOException e) {
                    // On failure the loading dialog is closed and the exception message shown;
                    // String.valueOf turns a null message into "null" instead of throwing.
                    e.printStackTrace();
                    mActivity.runOnUiThread(() -> {
                        finishLoading();
                        ToastUtil.showToast(mActivity, String.valueOf(e.getMessage()));
                    });
                }
            }
        }).start();

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The start button only logs the chosen path; nothing else reads the name field here.
        switch (v.getId()) {
            case R.id.ui_upload_ftp_select_file_back:
                finish();
                break;
            case R.id.ui_upload_ftp_select_file_add:
                Log.i(TAG, "ui_upload_ftp_select_file_add");
                createFolderDialog();
                break;
            case R.id.ui_upload_ftp_select_file_reset:
                Log.i(TAG, "ui_upload_ftp_select_file_reset");
                // Undoes any folder picked from the list by showing the base path again.
                getBinding().uiUploadFtpSelectFileName.setText(remotePath);
                break;
            case R.id.ui_upload_ftp_select_file_start:
                Log.i(TAG, "ui_upload_ftp_select_file_start--:" + getBinding().uiUploadFtpSelectFileName.getText().toString().trim());
                break;
        }
    }

    /**
     * 创建文件夹弹窗
     */
    private void createFolderDialog() {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_create_folder, null);
        // The back key can cancel the dialog, but a touch outside it cannot.
        Dialog dialog = new Dialog(mActivity, R.style.dialogTM);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        EditText edit_code = dialog.findViewById(R.id.edit_code);
        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
        Button bt_sure = dialog.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so an empty name is dropped silently with
                // no message.
                dialog.dismiss();
                String name = DCUtils.getEditTextContent(edit_code);
                if (TextUtils.isEmpty(name)) {

                    return;
                }
                // The duplicate check is an exact, case-sensitive match against the names from the
                // last listing only.
                for (SelectFileBean bean : adapter.getData()) {
                    if (name.equals(bean.getName())) {
                        ToastUtil.showToast(mActivity, getString(R.string.upload_ftp_have_same_file));
                        return;
                    }
                }
                Log.i(TAG, "SelectFileBean SelectFileBean");
                new Thread(() -> {
                    try {
                        // Reuses the listing connection when one exists; otherwise a new one is
                        // prepared in the same remote path first.
                        if (ftp_make_file == null) {
                            FTP ftp = new FTP();
                            ftp.setHostName(Common.PC_NETWORK_IP);
                            ftp.setServerPort(Common.port);
                            ftp.uploadBeforeOperate(GlobalUse.remotePath);
                            ftp_make_file = ftp;
                        }
                        // The directory is created relative to the current working directory. A
                        // false result skips the refresh, and no message is shown.
                        boolean makeDirectory = ftp_make_file.ftpClient.makeDirectory(name);
                        if (makeDirectory) {
                            // After a successful create the connection is finished with
                            // uploadAfterOperate, and listServerFolder opens a fresh FTP object to
                            // reload the list.
                            ftp_make_file.uploadAfterOperate();
                            mActivity.runOnUiThread(() -> {
                                startLoading();
                            });
                            listServerFolder();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        mActivity.runOnUiThread(() -> ToastUtil.showToast(mActivity, String.valueOf(e.getMessage())));
                    }
                }).start();
            }
        });

        dialog.show();
    }

    /**
     * Any existing dialog is dismissed and dropped first, so each call ends with exactly one new
     * dialog showing.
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

    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void sendData() {
        // The timestamp and Android id become part of the catalog name, which keeps each run's
        // remote folder distinct.
        long createTime = System.currentTimeMillis();
        String androidId = DeviceUtils.getAndroidID();

        // "2" is the type tag used for pictures_ names; the albums branch changes it to "6".
        String isVideoAndPhotoType = "2";

        int taskNum = 0;

        boolean isVideo = false;
        boolean isImg = false;

        // When the task id is non-empty and GlobalUse.bigList holds a non-empty list for it, that
        // cached list takes precedence over the intent's upload list.
        List<AlbumBean> albumBeans = GlobalUse.bigList.get(transferBean.getTask_id());
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(transferBean.getTask_id()) && albumBeans != null && albumBeans.size() > 0) {
            // taskNum counts every entry, including those with empty paths that the scan below
            // skips.
            taskNum = albumBeans.size();
            for (AlbumBean bean : albumBeans) {
                if (TextUtils.isEmpty(bean.getFilePath())) {
                    continue;
                }
                // Matching is by substring anywhere in the lowercased path, and video names are
                // tested first, so "clip.mov.jpg" sets isVideo, not isImg.
                String filePathOrURI = bean.getFilePath().toLowerCase();
                if (filePathOrURI.toLowerCase().contains("mp4") || filePathOrURI.toLowerCase().contains("mov") ||
                        filePathOrURI.toLowerCase().contains("flv") || filePathOrURI.toLowerCase().contains("wmv") ||
                        filePathOrURI.toLowerCase().contains("3gp") || filePathOrURI.toLowerCase().contains("rmvb") ||
                        filePathOrURI.toLowerCase().contains("mkv") || filePathOrURI.toLowerCase().contains("avi")) {
                    isVideo = true;
                } else if (filePathOrURI.contains("jpg") || filePathOrURI.contains("jpeg") || filePathOrURI.contains("webp")
                        || filePathOrURI.contains("png") || filePathOrURI.contains("svg") || filePathOrURI.contains("heic")) {
                    isImg = true;
                }

            }
        } else {
            // Fallback when there is no task id or no cached list for it.
            taskNum = transferBean.getUpLoadList().size();
            for (AlbumBean bean : transferBean.getUpLoadList()) {
                if (TextUtils.isEmpty(bean.getFilePath())) {
                    continue;
                }
                String filePathOrURI = bean.getFilePath().toLowerCase();
                if (filePathOrURI.toLowerCase().contains("mp4") || filePathOrURI.toLowerCase().contains("mov") ||
                        filePathOrURI.toLowerCase().contains("flv") || filePathOrURI.toLowerCase().contains("wmv") ||
                        filePathOrURI.toLowerCase().contains("3gp") || filePathOrURI.toLowerCase().contains("rmvb") ||
                        filePathOrURI.toLowerCase().contains("mkv") || filePathOrURI.toLowerCase().contains("avi")) {
                    isVideo = true;
                } else if (filePathOrURI.contains("jpg") || filePathOrURI.contains("jpeg") || filePathOrURI.contains("webp")
                        || filePathOrURI.contains("png") || filePathOrURI.contains("svg") || filePathOrURI.contains("heic")) {
                    isImg = true;
                }

            }
        }


        String catalogSplicing;
        // For example, with Android id "abc", time 1000, title "Trip" and 3 files, the albums
        // branch gives "abc/albums_1000_6_Trip_3"; otherwise the name is "abc/pictures_1000_2_3".
        if (transType == ALBUMS_TYPE) {
            isVideoAndPhotoType = "6";

            catalogSplicing = androidId + "/albums_" + createTime + "_" + isVideoAndPhotoType + "_" + albumsTitle + "_" + taskNum;
        } else {
            catalogSplicing = androidId + "/pictures_" + createTime + "_" + isVideoAndPhotoType + "_" + taskNum;
        }
        // Stored both globally and on the bean; the worker thread below builds each file's remote
        // path from this same name.
        GlobalUse.Catalog_Splicing = catalogSplicing;
        transferBean.setRemotePath(catalogSplicing);

        List<AlbumBean> cachedList = GlobalUse.bigList.get(transferBean.getTask_id());
        ArrayList<AlbumBean> uploadList = new ArrayList<>();
        TaskDBEntity taskDBEntity = null;
        // The same precedence rule as the scan above picks the file list, and the task row's count
        // equals that list's size.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(transferBean.getTask_id()) && cachedList != null && cachedList.size() > 0) {
            uploadList.addAll(cachedList);
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), cachedList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        } else {
            uploadList.addAll(transferBean.getUpLoadList());
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        }
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);

        taskDBEntity.setRemotePath(transferBean.getRemotePath());
        // A row is inserted only when none exists for this task id, user and device. On a repeat
        // the insert is skipped, so the new catalog name is not written to the task table here.
        boolean haveDataInTable = ftpTaskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);

        if (!haveDataInTable) {
            TransDeviceModel item = null;
            try {
                // A missing or out-of-range position throws and is caught; the host name is then
                // left unset.
                item = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (item != null) {
                taskDBEntity.setHostName(item.getHostname());
            }
            // Task type 0 and backup type 1 match the extras passed to the transfer list screen at
            // the end.
            taskDBEntity.setTaskType(0);
            taskDBEntity.setBackupType(1);
            taskDBEntity.setFtp_ip(Common.PC_NETWORK_IP);
            ftpTaskDao.insert(taskDBEntity);
        }

        startLoading();
        new Thread(() -> {


            UploadFTPFileDao dao = UploadFTPFileDao.getInstance(mActivity);
            SaveToDBObject saveToDBObject = new SaveToDBObject(dao);
            Log.i(TAG, "albumBeans222-size2-:" + uploadList.size());
            // Each entry with a non-empty path is saved through SaveToDBObject under the task id,
            // user and device. This runs off the main thread, so a long list does not block the
            // UI.
            for (AlbumBean albumBean : uploadList) {
                if (TextUtils.isEmpty(albumBean.getFilePath())) {
                    continue;
                }
                saveToDBObject.saveToDB(transferBean.getTask_id(), albumBean, GlobalUse.user_id, GlobalUse.device_name);
            }
            // Describes this phone as the sending device; it is passed to the URL parser below.
            FtpDevConnEntity ftpDevConnEntity = new FtpDevConnEntity("android", "android", DeviceUtils.getAndroidID(), FtpUtils.getIp(mActivity), DeviceUtils.getDeviceBrand(), false, NotifyUiUtils.getUserId());
            List<AlbumBean> upLoadList = transferBean.getUpLoadList();
            // Always reads the first entry of the intent's upload list, whichever list was chosen
            // above, so that list must not be empty.
            String filePathOrURI = upLoadList.get(0).getFilePath();
            // With the example above and a first file "a.jpg" this gives
            // "/abc/pictures_1000_2_3/a.jpg".
            String remotePathItem = "/" + catalogSplicing + "/" + upLoadList.get(0).getFileName();

            FtpEntity localEntity = null;
            // The prefix given to the parser matches the prefix chosen for the catalog name.
            if (transType != ALBUMS_TYPE) {
                localEntity = FtpUtils.parseUrlToBeanLocal(remotePathItem, "pictures_", ftpDevConnEntity, false, TorrerenApp.getInstance().getRemotePath());
            } else {
                localEntity = FtpUtils.parseUrlToBeanLocal(remotePathItem, "albums_", ftpDevConnEntity, false, TorrerenApp.getInstance().getRemotePath());
            }

            // Only the first file's local path is stored in this summary record; the other files
            // are known only through the rows saved above.
            FtpTaskEntity ftpTaskEntity = new FtpTaskEntity(localEntity.getTransferType(), localEntity.getReceiveType(),
                    localEntity.getCreatedAt(), localEntity.getSumSize(), localEntity.getPhotoName(),
                    localEntity.getAlbumsName(), localEntity.getPlatform(),
                    localEntity.getDevName(), "", "", filePathOrURI, false);
            ftpTaskEntity.save();
            Log.i(TAG, "--ftpTaskEntity--:" + new Gson().toJson(ftpTaskEntity));

            // Back on the main thread the dialog is closed, the transfer list opens for this task
            // id, and finish removes this screen so Back does not return to it.
            mActivity.runOnUiThread(() -> {
                finishLoading();
                ARouter.getInstance().build("/tubo/UploadTransListActivity").withString("task_id",
                        transferBean.getTask_id()).withInt("task_type",
                        0).withInt("backup_type", 1).navigation();
                finish();
            });

        }).start();
    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onResume() {
        // The page-tracing calls bracket each lifecycle callback around the super call.
        PageManger.onTracePageBegin(this,"onResume",true);
        super.onResume();
        LaunchManager.onTracePage(this,"page_onResume",false);
        PageManger.onTracePageEnd(this,"onResume",true);
    }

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
    protected void onStop() {
        LaunchManager.onTracePage(this,"page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this,"page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a loading dialog from outliving the activity, for example when it
        // is destroyed while a worker thread is still running.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
