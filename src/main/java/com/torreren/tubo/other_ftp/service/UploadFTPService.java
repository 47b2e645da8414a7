/*
 * Foreground service that starts FTP upload tasks for the media in GlobalUse.useList. For each
 * accepted start request it reads the task id, remote path, task type and backup type from the
 * intent and snapshots the list. A worker thread then posts TaskBegin, records the task in the
 * database if it is new, and hands the files to UploadManager; UploadManager's per-file callback
 * posts DataListEvent and UploadingEvent. An FTPTaskFinish event removes the notification and
 * clears startFTP, so the next request restores the notification through startNotify. onDestroy
 * unregisters from EventBus and posts DisconnectFtpEvent for the last task id.
 */
package com.torreren.tubo.other_ftp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.event.trans.FTPTaskFinish;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.UploadManager;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.event.DataListEvent;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.TaskBegin;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFTPService extends Service {

    public static final String FTP_SERVICE_NAME = "FTP文件传输服务";

    public static final String FTP_SERVICE = "FTP文件传输服务";
    public static final String TAG = "UploadFTPService";
    private String channelId = null;

    /**
     * Debounce window: a start within 800 ms of mExitTime is dropped. For example, with mExitTime
     * at 5,000, a request at 5,600 is ignored (600 ≤ 800).
     */
    private static final int INTERVAL = 800;  //定义一个规定短间隔的时间数-连续单击

    /**
     * Shared between the main thread and worker threads: it is written when a request is accepted
     * and again when its worker finishes.
     */
    private long mExitTime;

    /**
     * True while the foreground notification is shown. onCreate shows it, onEvent(FTPTaskFinish)
     * removes it and sets this to false, and onStartCommand calls startNotify when this is false.
     */
    boolean startFTP = true;//在服务中开启FTP
    /***
     *  ftp  任务Id
     */
    String task_id = "";
    /**
     * These fields hold the values of the latest start intent. Every intent overwrites them, even
     * one the debounce then drops, and onDestroy reads task_id.
     */
    String remotePath = "";
    private int taskType;
    private int backupType;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is needed for onEvent(FTPTaskFinish) to be delivered; onDestroy undoes it.
        EventBus.getDefault().register(this);//eventbus注册
        // On API 26 and above the channel must exist before a notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(MyConstant.FTP_Notify_Channel, FTP_SERVICE,
                            NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, MainActivity.class);
        int flags;
        // From API 31 a PendingIntent must state its mutability explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                intent, flags);


        Notification notification = new NotificationCompat.Builder(this, MyConstant.FTP_Notify_Channel)
                .setContentTitle(FTP_SERVICE_NAME)
                .setContentText(FTP_SERVICE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pi)
                .build();
        //把这个Service设置为前台Service【 重要】
        startForeground(MyConstant.FTP_FOREGROUND_NUMBER, notification);
    }

    /**
     * Repeats the onCreate notification setup so the service can return to the foreground after
     * onEvent(FTPTaskFinish) removed it. Creating a channel with an existing id does not create a
     * second one.
     */
    private void startNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(MyConstant.FTP_Notify_Channel, FTP_SERVICE,
                            NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, MainActivity.class);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                intent, flags);


        Notification notification = new NotificationCompat.Builder(this, MyConstant.FTP_Notify_Channel)
                .setContentTitle(FTP_SERVICE_NAME)
                .setContentText(FTP_SERVICE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pi)
                .build();
        //把这个Service设置为前台Service【 重要】
        startForeground(MyConstant.FTP_FOREGROUND_NUMBER, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // getStringExtra returns null when an extra is absent, and the int extras below fall
            // back to 0.
            task_id = intent.getStringExtra("task_id");
            remotePath = intent.getStringExtra("remotePath");
            taskType = intent.getIntExtra("task_type", 0);//创建任务类型 ( 手动或自动 )
            backupType = intent.getIntExtra("backup_type", 0);//备份类型(全量或增量)
            //重复点击需要过滤掉
            long nowTime = System.currentTimeMillis();
            if ((nowTime - mExitTime) > INTERVAL) {
                mExitTime = nowTime;
                Log.i(TAG, "---executeTask---");
                if (!startFTP) { //之前的Ftp 链接已经 断开， notification 是 关闭
                    Log.i(TAG, "---start startFTP-- start notify---");
                    startFTP = true;
                    startNotify();//再启notification
                }
                // The thread uses copies taken here, so a later start cannot change them.
                final String startTaskId = task_id;
                final String startRemotePath = remotePath;
                final int startTaskType = taskType;
                final int startBackupType = backupType;
                List<AlbumBean> upLoadList = new ArrayList<>();
                // GlobalUse.tempList and the local upLoadList both get the current entries of
                // useList, so later changes to useList do not reach this run.
                GlobalUse.tempList.clear();
                GlobalUse.tempList.addAll(GlobalUse.useList);
                upLoadList.addAll(GlobalUse.useList);
                new Thread(() -> {
                    Log.i(TAG, "---getIp---:" + Common.PC_NETWORK_IP);
                    Log.i(TAG, "---remotePath---:" + startRemotePath);
                    // TaskBegin is posted from the worker thread, before any database or FTP work.
                    EventBus.getDefault().post(new TaskBegin());

                    Log.i(TAG, "---upload size---:" + upLoadList.size());
                    // The IP and port come from Common.PC_NETWORK_IP and MyConstant.FTP_PORT, not
                    // from the intent.
                    executeTask(startTaskId, startRemotePath, upLoadList,
                            Common.PC_NETWORK_IP, MyConstant.FTP_PORT
                            , startTaskType,
                            startBackupType
                    );

                    // The 800 ms window counts from the start request and again from when
                    // executeTask returns.
                    mExitTime = System.currentTimeMillis();
                }).start();//线程结束
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }


    /***
     * 创建新的 FTP 任务
     * @param taskId 任务id
     */
    private void executeTask(String taskId, String remotePath, List<AlbumBean> upLoadList, String ftp_ip, int ftp_port, int taskType, int backupType) {

        Log.i("remotePath--:", remotePath);
        Log.i(TAG, "GlobalUse.user_id--:" + GlobalUse.user_id);
        Log.i(TAG, "GlobalUse.device_name--:" + GlobalUse.device_name);
        // The task row holds the file count, start time, user id and device name. It is inserted
        // only when this task id is not yet stored for this user and device, so a repeated id
        // keeps its earlier row and fields.
        FTPTaskDao taskDao = FTPTaskDao.getInstance(this);
        TaskDBEntity taskEntity = new TaskDBEntity(taskId, upLoadList.size(), System.currentTimeMillis(),
                GlobalUse.user_id, GlobalUse.device_name);
        taskEntity.setRemotePath(remotePath);
        // 如果当前数据库中没有该任务，那么就插入
        boolean isHaveDataOfTask = taskDao.isHaveDataInTable(taskId, GlobalUse.user_id, GlobalUse.device_name);
        if (!isHaveDataOfTask) {
            TransDeviceModel current = null;
            // A failed device lookup, such as a bad index, is printed and leaves the host name
            // unset instead of aborting the task.
            try {
                current = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (current != null) {
                taskEntity.setHostName(current.getHostname());
            }
            taskEntity.setTaskType(taskType);//手动还是自动
            taskEntity.setBackupType(backupType);//全量还是增量
            taskEntity.setFtp_ip(ftp_ip);//现在ip
            taskDao.insert(taskEntity);
        }
        // 需要上传的文件的数据集
        UploadFTPFileDao fileDao = UploadFTPFileDao.getInstance(this);
        SaveToDBObject saveToDBObject = new SaveToDBObject(fileDao);
        DCUtils.finishLoading();
        // cancelList is reset to a single new MyCancelMark, which is handed to UploadManager; any
        // code using GlobalUse.cancelList reaches this run's mark at index 0.
        GlobalUse.cancelList.clear();
        GlobalUse.cancelList.add(new MyCancelMark());
        // 开启 FTP 上传
        UploadManager uploadManager = new UploadManager(taskId, remotePath, saveToDBObject, upLoadList, ftp_ip, ftp_port);
        uploadManager.setMarkCancel(GlobalUse.cancelList.get(0));
        uploadManager.startUpLoadTask(new UploadManager.UpLoadCountListener() {
            @Override
            public void onSuccess(int count) {
                // Each callback posts the list size as a DataListEvent and the progress as an
                // UploadingEvent. For example, count 3 of 10 files gives UploadingEvent(3, 10,
                // taskType, backupType).
                Log.i(TAG, "onSuccess-count-:" + count);
                DataListEvent event = new DataListEvent(upLoadList.size());
                EventBus.getDefault().post(event);
                // 发送传输进度
                UploadingEvent uploadingEvent = new UploadingEvent(count, upLoadList.size(), taskType, backupType);
                EventBus.getDefault().post(uploadingEvent);

            }
        });
    }

    /**
     * Runs on the main thread. It removes the notification and clears startFTP so the next
     * accepted start calls startNotify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPTaskFinish event) {
        Log.i(TAG, "----FTPTaskFinish---->");
        stopForeground(true);
        startFTP = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//eventbus注销
        Log.i(TAG, "----onDestroy onDestroy----");
        stopForeground(true);
        // TextUtils.isEmpty covers both null and "", so no disconnect event is posted when the
        // last task id is null or empty.
        if (!TextUtils.isEmpty(task_id)) {
            EventBus.getDefault().post(new DisconnectFtpEvent(task_id));

        }
    }

    @Override
    public void onLowMemory() {
        // Only logs; nothing is released here.
        super.onLowMemory();
        Log.i(TAG, "---onLowMemory onLowMemory---");
    }
}
