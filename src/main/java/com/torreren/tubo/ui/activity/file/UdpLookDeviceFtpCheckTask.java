/*
 * Checks whether a smart-backup run may start for a discovered device and, if the user confirms,
 * gathers the data the upload listener needs. run() reads the unfinished tasks for the current
 * user and device from FTPTaskDao, then on the UI thread either warns that one exists or asks for
 * confirmation. On confirm, a worker thread lists the device's backup folder over FTP into
 * GlobalUse.FtpFileBackUp. A pool thread then loads local media into activity.allList, and the UI
 * thread passes a UdpLookDeviceFtpUseListener to activity.checkFtpCanUse. Each hop goes through
 * runOnUiThread or a new thread, and each is started from the end of the one before it, so the
 * steps run in that order.
 */
package com.torreren.tubo.ui.activity.file;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * @Description FTP check 任务
 */
class UdpLookDeviceFtpCheckTask implements Runnable {
    private static final String TAG = "UdpLookDeviceActivity111";
    /**
     * The activity supplies the dialogs, the lists and the UI thread, and is shared with the
     * listener created later, which fills its albumBeanList from allList; bean is the discovered
     * device whose IP is used for the FTP listing and the later task.
     */
    final UdpLookDeviceActivity activity;
    final FTPTaskDao ftpTaskDao;
    final UdpEntity bean;

    UdpLookDeviceFtpCheckTask(UdpLookDeviceActivity activity, FTPTaskDao ftpTaskDao, UdpEntity bean) {
        this.activity = activity;
        this.ftpTaskDao = ftpTaskDao;
        this.bean = bean;
    }

    @Override
    public void run() {
        // This query runs on whichever thread executes the task, and only unfinished tasks for
        // GlobalUse.user_id and GlobalUse.device_name are returned.
        ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
        Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
        boolean have = false;
        // A task blocks a new backup only if its remote path contains HomeGlobal.BackupLocation
        // and it has a non-empty FTP IP; the loop stops at the first such task.
        for (TaskDBEntity taskDBEntity : taskDBEntities) {
            if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation) && !TextUtils.isEmpty(taskDBEntity.getFtp_ip())) {
                have = true;
                break;
            }
        }

        // The lambda below needs an effectively final copy because have is reassigned inside the
        // loop.
        boolean finalHave = have;
        activity.mActivity.runOnUiThread(() -> {
            if (!finalHave) {//不存在
                IOSMsgDialog.Companion.init(activity.getSupportFragmentManager())
                        .setTitle(activity.getString(R.string.common_sweet_tips))
                        .setMessage(activity.getString(R.string.backups_hint_title))
                        .setNegativeButton(activity.getString(R.string.common_cancel),v->{
                        },activity.getColor(R.color.color_99))
                        .setPositiveButton(activity.getString(R.string.common_sure),v->{
                            //ftp操作
                            if (activity.loadingDialog == null) {
                                // The loading dialog is created once and kept on the activity, so
                                // later steps on other threads, and the listener, can dismiss the
                                // same instance.
                                activity.loadingDialog = new LoadingDialog.Builder(activity.mActivity)
                                        .setMessage(activity.getString(R.string.loading_title))
                                        .setCancelable(false).create();
                            }
                            if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
                                activity.loadingDialog.show();
                            }
                            // Listing the server is network I/O, so it runs on a new thread rather
                            // than in this click handler, which runs on the UI thread.
                            new Thread(() -> {
                                FTP f = new FTP();
                                f.setHostName(bean.getValue().getIp());
                                f.setServerPort(Common.port);
                                // If listing throws or gives null (listFilesAndDirectory returns
                                // null when the listing fails), the check stops here rather than
                                // treating the server as empty.
                                FTPFile[] files = null;
                                try {
                                    files = f.listFilesAndDirectory("/" + HomeGlobal.BackupLocation);//获取改设备文件
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (files == null) {
                                    try {
                                        // uploadAfterOperate is called on this failure path as
                                        // well as after the success path, so both ways out of the
                                        // listing end with the same call.
                                        f.uploadAfterOperate();
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                    activity.mActivity.runOnUiThread(() -> {
                                        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                                            activity.loadingDialog.dismiss();
                                        }
                                        ToastUtil.showToast(activity.mActivity, "获取设备文件失败");
                                    });
                                    return;
                                }
                                // An empty backup directory gives an empty list here, so every
                                // local photo will later count as not yet uploaded.
                                List<FTPFile> filesFTP = new ArrayList<>();//ftp搜索到的文件
                                if (files != null && files.length > 0) {
                                    for (FTPFile ftpFile : files) {
                                        filesFTP.add(ftpFile);
                                    }
                                }
                                //获取远程数据列表
                                GlobalUse.FtpFileBackUp.clear();
                                GlobalUse.FtpFileBackUp.addAll(filesFTP);

                                activity.mActivity.runOnUiThread(() -> {
                                    activity.allList.clear();//始终是所有本地的图片
                                    activity.albumBeanList.clear();
                                    GlobalUse.Catalog_Splicing = "";
                                    // Common.PC_NETWORK_IP is set to this device's IP; the
                                    // listener later stores it as the new task's FTP IP.
                                    Common.PC_NETWORK_IP = bean.getValue().getIp();
                                    // The media table is read on the global pool so the UI thread
                                    // only clears the lists; the clear has already run because
                                    // execute is called after it on the same thread.
                                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                        List<TiPhoto> videoDataArr = new ArrayList<>();
                                        List<TiPhoto> imageDataArr = new ArrayList<>();
                                        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                                        if (cursor != null) {
                                            while (cursor.moveToNext()) {
                                                TiPhoto photo = new TiPhoto();
                                                SqliteUtils.setTPWithoutEigenvalue(photo, cursor);
                                                // Media value 0 goes to images and any other value
                                                // to videos; images are appended first, so allList
                                                // holds all images followed by all videos.
                                                if (photo.getMedia() == 0) {
                                                    imageDataArr.add(photo);
                                                } else {
                                                    videoDataArr.add(photo);
                                                }
                                            }
                                            cursor.close();
                                        }
                                        activity.allList.addAll(imageDataArr);
                                        activity.allList.addAll(videoDataArr);
                                        activity.mActivity.runOnUiThread(() -> {
                                            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                                                activity.loadingDialog.dismiss();
                                            }
                                            List<FTPFile> serverFileList = new ArrayList<>();
                                            serverFileList.addAll(GlobalUse.FtpFileBackUp);
                                            // The listener gets a copy of FtpFileBackUp, so later
                                            // changes to the global do not alter its list; this
                                            // inside these lambdas is still the task itself, since
                                            // lambdas do not rebind it.
                                            activity.checkFtpCanUse(new UdpLookDeviceFtpUseListener(this, serverFileList, bean));
                                        });
                                    });
                                });
                                // This runs right after the post to the UI thread and does not
                                // wait for the media load or the listener.
                                try {
                                    f.uploadAfterOperate();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }).start();
                        },activity.getColor(R.color.color_text_login))
                        .setCancelableOutside(true)
                        .show();
            } else {
                // Reached when an unfinished backup task already exists; no FTP work is started.
                ToastUtil.showToast(activity.mActivity, "已经存在没有完成的智能备份任务");
            }
        });
    }
}
