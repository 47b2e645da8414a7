/*
 * Turns the check task's server listing and local media into a new backup task once the FTP
 * connection is reported usable. canUse compares lowercase server file names with each photo's MD5
 * file name and keeps the missing ones as AlbumBeans in the activity's albumBeanList and
 * GlobalUse.useList. It stops early if FTP is unusable, a backup is already running, or nothing is
 * missing. Otherwise it creates a task id, records the task in FTPTaskDao if absent, saves each
 * file entry through SaveToDBObject on a worker thread, then on the UI thread queues a WaitTask
 * and opens UdpTransFileActivity. GlobalUse.moreCopy, bigList and useList are shared state it
 * writes.
 */
package com.torreren.tubo.ui.activity.file;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.FragmentHomePage;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

/**
 * @Description FTP可用回调
 */
class UdpLookDeviceFtpUseListener implements FragmentHomePage.UseFtpListener {
    private static final String TAG = "UdpLookDeviceActivity111";
    /**
     * parent gives access to the activity; files is the copy of the server listing taken by the
     * check task, held as a raw List and cast to FTPFile when read.
     */
    final UdpLookDeviceFtpCheckTask parent;
    final List files;
    final UdpEntity bean;

    UdpLookDeviceFtpUseListener(UdpLookDeviceFtpCheckTask parent, List files, UdpEntity bean) {
        this.parent = parent;
        this.files = files;
        this.bean = bean;
    }

    @Override
    public void canUse(boolean ftpcanUse) {
        if (!ftpcanUse) {
            Log.i(TAG, "ftp can use not not");
            ToastUtil.showToast(parent.activity.mActivity, parent.activity.getString(R.string.upload_ftp_broken));
            return;
        } else {
            Log.i(TAG, "ftp can use");
            // Only the first entry of runningList is checked; a true moreCopy flag for it means a
            // backup is still running, so a second one is refused.
            if (!GlobalUse.runningList.isEmpty()) {
                String preUser_id = GlobalUse.runningList.get(0);
                if (GlobalUse.moreCopy.get(preUser_id) != null && GlobalUse.moreCopy.get(preUser_id)) {
                    ToastUtil.showToast(parent.activity.mActivity, parent.activity.getString(R.string.common_album_backuping));
                    return;
                }
            }
        }
        List<String> FTPBackupFileMd5Value = new ArrayList<>();
        // Server names are lowercased, as are the local names below, so matching ignores case; for
        // example a server file "A1B2.JPG" matches a local MD5 file name "a1b2.jpg".
        if (files != null && files.size() > 0) {
            for (FTPFile file : (List<FTPFile>) files) {
                FTPBackupFileMd5Value.add(file.getName().toLowerCase());
            }
        }
        // Each local photo whose MD5 file name is absent from the server becomes an AlbumBean
        // marked for upload with type 0; photos already on the server are skipped. albumBeanList
        // was cleared by the check task, so it holds only this run's result.
        for (TiPhoto allPhoto : parent.activity.allList) {
            if (!FTPBackupFileMd5Value.contains(allPhoto.getMd5FileName().toLowerCase())) {
                //没有上传的数据
                AlbumBean albumBean = new AlbumBean();
                albumBean.setDate(allPhoto.getUpdated_at() + "");
                albumBean.setFileName(allPhoto.getName());
                albumBean.setMd5Value(allPhoto.getMd5Value());
                albumBean.setMd5FileName(allPhoto.getMd5FileName());
                albumBean.setUuid(allPhoto.getUuid());
                albumBean.setFilePath(allPhoto.getPath());
                albumBean.setUpload(true);
                albumBean.setType(0);
                parent.activity.albumBeanList.add(albumBean);
            }
        }
        // useList is replaced with this run's pending files; if it is empty, everything is already
        // backed up and no task is created.
        GlobalUse.useList.clear();
        GlobalUse.useList.addAll(parent.activity.albumBeanList);
        Log.d(TAG, "--GlobalUse-----useList.size--->:" + GlobalUse.useList.size());
        if (GlobalUse.useList.size() < 1) {
            Log.d(TAG, "--GlobalUse.useList.size()==0---");
            ToastUtil.showToast(parent.activity.mActivity, parent.activity.getString(R.string.common_already_backup));
            return;
        }
        //创建上传任务
        if (parent.activity.loadingDialog != null && parent.activity.loadingDialog.isShowing()) {
            parent.activity.loadingDialog.dismiss();
        }
        GlobalUse.remotePath = HomeGlobal.BackupLocation;
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(GlobalUse.remotePath);
        // The same id goes on the activity's transferBean and the local one, and keys bigList,
        // moreCopy and the database rows written below.
        String task_id = RandomUtil.randomLen16();
        parent.activity.transferBean.setTask_id(task_id);
        transferBean.setTask_id(task_id);
        // With more than MORE_FILE_COUNT pending files, the full filtered list is parked in
        // bigList under the task id, only the first 10 entries of useList form the first upload
        // list, and moreFile is set; otherwise the filtered list is uploaded directly.
        if (GlobalUse.useList.size() > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigList.put(task_id, GlobalUse.filterList(GlobalUse.useList));
            //首次只备份10条
            transferBean.setUpLoadList(GlobalUse.useList.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(GlobalUse.useList));
        }
        // Sets this task's moreCopy flag, the same flag the running-backup check above reads.
        GlobalUse.moreCopy.put(task_id, true);
        // albumBeans is non-null when bigList has an entry for this id, as in the large case; the
        // task total then counts the whole parked list, not the first batch. For example, 25 files
        // over the threshold give an upload list of 10 but a total equal to the parked list's
        // size.
        List<AlbumBean> albumBeans = GlobalUse.bigList.get(transferBean.getTask_id());
        long timeStamp = System.currentTimeMillis();
        List<AlbumBean> albumBeanList = new ArrayList<>();
        TaskDBEntity taskDBEntity;
        if (!TextUtils.isEmpty(transferBean.getTask_id()) && albumBeans != null && albumBeans.size() > 0) {
            albumBeanList.addAll(albumBeans);
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(),
                    albumBeans.size(), timeStamp, GlobalUse.user_id, GlobalUse.device_name);
        } else {

            albumBeanList.addAll(transferBean.getUpLoadList());
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(),
                    transferBean.getUpLoadList().size(), timeStamp, GlobalUse.user_id, GlobalUse.device_name);
        }
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(parent.activity.mActivity);
        taskDBEntity.setRemotePath(transferBean.getRemotePath());
        // The task row is inserted only when none exists yet for this id, user and device.
        if (!ftpTaskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)) {
            TransDeviceModel transDeviceModel = null;
            try {
                // An exception from looking up the current device entry is caught and leaves the
                // host name unset.
                transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (transDeviceModel != null) {
                taskDBEntity.setHostName(transDeviceModel.getHostname());
            }
            taskDBEntity.setTaskType(0);
            taskDBEntity.setBackupType(0);
            // PC_NETWORK_IP was set to the device's IP by the check task, and a non-empty FTP IP
            // is what that task's unfinished-task check looks for.
            taskDBEntity.setFtp_ip(Common.PC_NETWORK_IP);
            ftpTaskDao.insert(taskDBEntity);
        }
        // A new loading dialog replaces the activity's reference each time, whatever dialog it
        // held before.
        parent.activity.loadingDialog = new LoadingDialog.Builder(parent.activity.mActivity)
                .setMessage(parent.activity.getString(R.string.loading_title))
                .setCancelable(false).create();
        if (parent.activity.loadingDialog != null && !parent.activity.loadingDialog.isShowing()) {
            parent.activity.loadingDialog.show();
        }
        // One row per file is saved off the UI thread; albumBeanList holds every parked file in
        // the large case and just the upload list otherwise.
        new Thread(() -> {
            UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(parent.activity.mActivity);
            SaveToDBObject saveToDBObject = new SaveToDBObject(uploadFTPFileDao);
            Log.i(TAG, "albumBeans222-size2-:" + albumBeanList.size());
            for (AlbumBean albumBean : albumBeanList) {
                saveToDBObject.saveToDB(transferBean.getTask_id(), albumBean, GlobalUse.user_id, GlobalUse.device_name);
            }
            parent.activity.mActivity.runOnUiThread(() -> {
                if (parent.activity.loadingDialog != null && parent.activity.loadingDialog.isShowing()) {
                    parent.activity.loadingDialog.dismiss();
                }
                // The queued task starts as waiting (wait 1, doing 0) with the same task id,
                // timestamp and file count as the task row, plus the device's IP, name and id from
                // bean.
                WaitTask waitTask = new WaitTask();
                waitTask.setTask_id(task_id);
                waitTask.setDoing(0);
                waitTask.setWait(1);
                waitTask.setSend_task(0);
                waitTask.setType(0);
                waitTask.setUser_id(GlobalUse.user_id);
                waitTask.setTimestamp(timeStamp);
                waitTask.setFile_size(albumBeanList.size());
                waitTask.setFile_path(albumBeanList.get(0).getFilePath());
                waitTask.setFtp_ip(bean.getValue().getIp());
                waitTask.setHostName(bean.getValue().getName());
                waitTask.setFtp_id(bean.getValue().getId());
                WaitingTaskDao waitingTaskDao = WaitingTaskDao.getInstance(parent.activity.mActivity);
                waitingTaskDao.insert(waitTask);
                // The transfer screen opens only after the per-file rows and the waiting task have
                // been written.
                Intent intent = new Intent(parent.activity.mActivity, UdpTransFileActivity.class);
                parent.activity.startActivity(intent);
            });


        }).start();

    }
}
