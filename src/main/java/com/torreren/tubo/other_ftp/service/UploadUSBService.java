/*
 * Runs a foreground service that uploads a batch of USB files staged in GlobalUse.tempListUSB
 * under a task id. onCreate goes foreground with a notification. onStartCommand reads the task
 * extras and, unless throttled, runs executeTask on a worker thread. executeTask records a task
 * row and one row per new file, then hands the list to UploadUSBManager. When the reported count
 * reaches the list size, the task is marked finished and finish events are posted; if no USB page
 * is open, the next queued TransferBean is started through startNewTask. State is shared through
 * static GlobalUse fields and through this service's task fields.
 */
package com.torreren.tubo.other_ftp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.torreren.tubo.R;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.StopLoadingEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.activity.file_usb.morethread.UploadUSBManager;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.DCUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadUSBService extends Service  {
    public final static String FTP_SERVICE ="USB文件传输";
    public final static String FTP_SERVICE_NAME = "USB文件传输";
    public final static String TAG = "UploadUSBService111";
    private String channelId = null;

    /**
     * Minimum gap in milliseconds between the end of one executeTask run (mExitTime) and a start
     * command that may launch another.
     */
    private static final int INTERVAL = 800;
    /**
     * Set on the worker thread after executeTask returns. If the last run returned at 10000 and a
     * command arrives at 10500, the gap of 500 is not above 800, so that command starts nothing.
     */
    private long mExitTime;
    /**
     * The listener and startNewTask read these four fields later, so they always hold the values
     * of the most recent start command rather than those of the task that is running.
     */
    String task_id = "";
    String remotePath = "";
    private int taskType;
    private int backupType;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26. The channel is created here before
        // startForeground posts a notification that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = MyConstant.USB_Notify_Channel;
            String name = FTP_SERVICE_NAME;
            NotificationChannel mChannel = new NotificationChannel(id, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there and FLAG_UPDATE_CURRENT on older versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, MyConstant.USB_Notify_Channel).setContentTitle(FTP_SERVICE)
                .setContentText(FTP_SERVICE_NAME)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .build();
        startForeground(MyConstant.USB_FOREGROUND_NUMBER, notification);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // For a sticky service the system can restart it with a null intent. In that case nothing
        // is read and no task runs.
        if (intent != null) {
            task_id = intent.getStringExtra("task_id");
            remotePath = intent.getStringExtra("remotePath");
            // Missing extras default to 0 for both type fields.
            taskType = intent.getIntExtra("task_type", 0);
            backupType = intent.getIntExtra("backup_type", 0);
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mExitTime) > INTERVAL) {
                Log.i(TAG, "---executeTask---");
                // The values are copied into locals and the global list is snapshotted before the
                // thread starts. A later start command that overwrites the fields or refills
                // tempListUSB then cannot change this run's inputs.
                final String startTaskId = task_id;
                final String startRemotePath = remotePath;
                ArrayList<AlbumBean> albumBeans = new ArrayList<>();
                albumBeans.addAll(GlobalUse.tempListUSB);
                new Thread(() -> {

                    Log.i(TAG, "---remotePath---:" + startRemotePath);
                    executeTask(startTaskId, startRemotePath, albumBeans);
                    mExitTime = System.currentTimeMillis();
                }).start();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registers the task and its file rows, then starts the upload. The listener passed to
     * UploadUSBManager handles completion and chains to the next queued task.
     */
    private void executeTask(String task_id, String remotePath, List<AlbumBean> upLoadList) {
        Log.i("remotePath--:", this.remotePath);
        Log.i(TAG, "GlobalUse.user_id--:" + GlobalUse.user_id);
        Log.i(TAG, "GlobalUse.device_name--:" + GlobalUse.device_name);
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(UploadUSBService.this);
        // The total file count stored for the task is the size of the incoming list.
        TaskDBEntity taskDBEntity = new TaskDBEntity(task_id, upLoadList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        taskDBEntity.setRemotePath(remotePath);
        // A row is inserted only if none exists yet for this task id, user and device. Re-running
        // a task keeps its existing row and finish state.
        if (!ftpTaskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name)) {
            TransDeviceModel file_usb = null;
            try {
                // An out-of-range currentDevicePosition throws here. The exception is caught and
                // the host name is left unset.
                file_usb = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file_usb != null) {
                taskDBEntity.setHostName(file_usb.getHostname());
            }
            taskDBEntity.setTaskType(taskType);
            taskDBEntity.setBackupType(backupType);
            ftpTaskDao.insert(taskDBEntity);
        }
        UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(UploadUSBService.this);
        SaveToDB_USBObject dbObject = new SaveToDB_USBObject(uploadUSBFileDao);
        // Each task id is mapped to its own DB helper. The cancel list is reset to one fresh mark,
        // which is handed to the manager at the setMarkCancel call.
        GlobalUse.saveDBObjectMapWithUSB.put(task_id, dbObject);
        GlobalUse.cancelListUSB.clear();
        GlobalUse.cancelListUSB.add(new MyCancelMark());
        List<AlbumBean> albumBeans = dbObject.getUploadUSBFileDao().queryHaveData(task_id,GlobalUse.user_id,GlobalUse.device_name);
        Log.i(TAG, "queryHaveData-size1-:" + albumBeans.size());
        List<AlbumBean> tempList = new ArrayList<AlbumBean>();
        tempList.addAll(upLoadList);
        Log.i(TAG, "albumBeans222-size1-:" + tempList.size());
        // Entries already recorded for this task are removed from the copy using AlbumBean.equals.
        // With 5 incoming files of which 2 are already recorded, 3 new rows are saved.
        if (albumBeans.size() > 0) {
            for (Iterator<AlbumBean> it = tempList.iterator(); it.hasNext(); ) {
                AlbumBean bean = it.next();
                for (AlbumBean uploadBean : albumBeans) {
                    if (bean.equals(uploadBean)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        Log.i(TAG, "albumBeans222-size2-:" + tempList.size());
        for (AlbumBean bean : tempList) {
            dbObject.saveToDB(task_id,bean,GlobalUse.user_id,GlobalUse.device_name);
        }
        // The manager receives the full upLoadList, including entries already recorded. The
        // filtering above affects only which rows are inserted.
        final UploadUSBManager uploadUSBManager = new UploadUSBManager(task_id, remotePath, upLoadList, ActivityManagerUtil.getInstance().getCurrentActivity());
        uploadUSBManager.setMarkCancel(GlobalUse.cancelListUSB.get(0));
        uploadUSBManager.startUpLoadTask(new UploadUSBManager.UpLoadUSBCountListener() {
            @Override
            public void onSuccess(int count) {
                Log.i(TAG, "uploadUSBManager- count--:" + count);
                // Progress is posted on every callback. Completion is detected only when count
                // equals the list size, so for 5 files a count of 5 finishes the task.
                EventBus.getDefault().post(new USBTransPostion(count,taskType,backupType));
                if (upLoadList.size() == count) {

                    // The task is marked finished in both the task table and the waiting-task
                    // table before TaskFinish is posted.
                    FTPTaskDao.getInstance(UploadUSBService.this).updateFinishTask(task_id,GlobalUse.user_id,GlobalUse.device_name);
                    WaitingTaskDao.getInstance(UploadUSBService.this).updateFinishTask(task_id,GlobalUse.user_id);
                    TaskFinish taskFinish = new TaskFinish(task_id);
                    EventBus.getDefault().post(taskFinish);
                    try {
                        // The finished rows are scanned off the listener's thread. A row is kept
                        // when its lowercased MD5 file name contains png, jpeg, jpg or heic
                        // anywhere, so "ABC.JPG" matches through "jpg".
                        new Thread(() -> {
                            List<UploadDBEntity> uploadDBEntityList = UploadUSBFileDao.getInstance(UploadUSBService.this).queryFinishData(task_id,GlobalUse.user_id,GlobalUse.device_name);
                            ArrayList<UploadDBEntity> list = new ArrayList<>();
                            String currentFile;
                            for (UploadDBEntity entity : uploadDBEntityList) {
                                currentFile = entity.getMd5FileName().toLowerCase();
                                if (currentFile.contains("png") || currentFile.contains("jpeg") || currentFile.contains("jpg") || currentFile.contains("heic")) {
                                    list.add(entity);
                                }
                            }
                            TransTaskFinishEvent transTaskFinishEvent = new TransTaskFinishEvent(list, 1);
                            EventBus.getDefault().post(transTaskFinishEvent);
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "startUpLoadTask- finish--:");
                    // The service chains to the next queued task only when existPageUSB is false.
                    if (!GlobalUse.existPageUSB.get()) {
                        Log.i(TAG, "!GlobalUse.existPageUSB.get()");
                        // The big-file record map and the current task id are cleared. If the
                        // finished task's moreCopyUSB flag was true, it is reset to false.
                        GlobalUse.bigFileUSBTransRecordMap.clear();
                        String overTask_id = GlobalUse.tempUsbTask_id;
                        GlobalUse.tempUsbTask_id = "";
                        if (!TextUtils.isEmpty(overTask_id) && GlobalUse.moreCopyUSB.get(overTask_id) != null && GlobalUse.moreCopyUSB.get(overTask_id)) {
                            GlobalUse.moreCopyUSB.put(overTask_id, false);
                        }
                        //继续执行等待的任务
                        if (GlobalUse.transferListUSB.size() > 0) {
                            // Queued transfers are taken first-in, first-out.
                            TransferBean transferBean = GlobalUse.transferListUSB.removeFirst();
                            String lastTask_id = transferBean.getTask_id();
                            GlobalUse.tempUsbTask_id = lastTask_id;
                            List<AlbumBean> albumBeanList = GlobalUse.bigListUSB.get(lastTask_id);
                            // When bigListUSB holds a non-empty list for the dequeued id, that
                            // list is used with moreFile true. Otherwise the bean's own list is
                            // used with moreFile false.
                            if (!TextUtils.isEmpty(lastTask_id) && albumBeanList != null && albumBeanList.size() > 0) {
                                startNewTask(UploadUSBService.this,lastTask_id, albumBeanList, transferBean.getRemotePath(),true);
                            } else {
                                startNewTask(UploadUSBService.this,lastTask_id, transferBean.getUpLoadList(), transferBean.getRemotePath(),false);
                            }
                        }
                    }
                }
            }
        });

        // Posted as soon as startUpLoadTask returns, whether or not the upload has completed.
        EventBus.getDefault().post(new StopLoadingEvent());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "----onDestroy onDestroy----");
        // Passing true also removes the foreground notification.
        stopForeground(true);
        // The disconnect event is posted only when a start command has supplied a non-empty task
        // id.
        if (!android.text.TextUtils.isEmpty(task_id)) {
            EventBus.getDefault().post(new DisconnectUSBEvent(task_id));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.i(TAG, "---onLowMemory onLowMemory---");

    }

    /**
     * Stages the list in tempListUSB and sets tempUsbTask_id. On a worker thread it then either
     * wraps the files and runs PrepareCopyTask on the main activity, or, when
     * DCUtils.isOtgNewMethod() is true, delegates to UploadServiceCommand.startUploadUSB.
     */
    private void startNewTask(Context mActivity, String task_id, List<AlbumBean> upLoadList, String remotePath,boolean moreFile) {
        GlobalUse.tempListUSB.clear();
        if (upLoadList.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadList);
        }
        GlobalUse.tempUsbTask_id = task_id;
        // The method flag is read once on the calling thread, before the worker starts.
        boolean newMethod =  DCUtils.isOtgNewMethod();
        new Thread(()->{
            if(!newMethod){
                ArrayList<HybridFileParcelable> filesToMove = new ArrayList<>();
                HybridFileParcelable fileParcelable;
                // subList(0,10) requires at least 10 entries in upLoadList.
                if(moreFile){
                    // 只复制前10个文件
                    for(AlbumBean bean:upLoadList.subList(0,10)){
                        fileParcelable = new HybridFileParcelable(bean.getFilePath());
                        filesToMove.add(fileParcelable);
                    }
                }else{
                    for(AlbumBean bean:upLoadList){
                        fileParcelable = new HybridFileParcelable(bean.getFilePath());
                        filesToMove.add(fileParcelable);
                    }
                }

                Log.i(TAG, "fileCount--:" + filesToMove.size());

                // This repeats the task-row setup from executeTask. The stored total is the full
                // list size even when only 10 files were wrapped for copying.
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);
                TaskDBEntity taskDBEntity = new TaskDBEntity(task_id, upLoadList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                taskDBEntity.setRemotePath(remotePath);
                if (!ftpTaskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name)) {
                    TransDeviceModel file_usb = null;
                    try {
                        file_usb = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (file_usb != null) {
                        taskDBEntity.setHostName(file_usb.getHostname());
                    }
                    taskDBEntity.setTaskType(taskType);
                    taskDBEntity.setBackupType(backupType);
                    ftpTaskDao.insert(taskDBEntity);
                }
                UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject dbObject = new SaveToDB_USBObject(uploadUSBFileDao);
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, dbObject);
                // If the static main activity context is null, no copy task is started.
                // PrepareCopyTask is an AsyncTask, so it is created and executed on the UI thread.
                // It runs on the thread-pool executor rather than the serial default.
                if (MainActivity.mainActivityHomeContext != null) {
                    Log.i(TAG, "---mainActivityHomeContext--:");
                    MainActivity.mainActivityHomeContext.runOnUiThread(() -> {
                        new PrepareCopyTask(remotePath, false, MainActivity.mainActivityHomeContext, false, OpenMode.FILE,filesToMove).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR);
                    });
                }
            }else{
                if(newMethod){
                    Log.i(TAG,"---UploadServiceCommand----");
                    // The new OTG path passes the current taskType and backupType fields of this
                    // service along with the task id and path.
                    UploadServiceCommand.startUploadUSB(mActivity,task_id,remotePath,taskType,backupType);
                }

            }
        }).start();

    }

}
