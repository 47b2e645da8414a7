/*
 * Foreground service that restores backed-up media from the selected FTP device. onCreate puts the
 * service in the foreground with a notification. Each accepted start request then runs a worker
 * thread: it merges two local database lists, lists the remote backup folder, removes every remote
 * name that a local record matches, and downloads the rest. Progress and outcome go out on
 * EventBus as RecoveryCountEvent, NoRecoveryFile, RecoveryFinish or RescanMedia. Each exit path of
 * the worker removes the notification and stamps mExitTime, which debounces the next request.
 */
package com.torreren.tubo.other_ftp.recovery;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.event.NoRecoveryFile;
import com.torreren.tubo.other_ftp.event.RecoveryCountEvent;
import com.torreren.tubo.other_ftp.event.RecoveryFinish;
import com.torreren.tubo.other_ftp.event.RescanMedia;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.usbUtils.UsbUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecoveryFTPService extends Service {


    /**
     * This is the notification's body text; FTP_SERVICE supplies both the notification title and
     * the channel name.
     */
    public static final String FTP_SERVICE_NAME = "FTP File Recovery Service";

    public static final String FTP_SERVICE = "File Recovery";
    public static final String TAG = "RecoveryFTPService";
    private String channelId = null;

    /**
     * Debounce window in milliseconds. A request within 800 ms of mExitTime is dropped: if a run
     * ended at 10,000, a request at 10,500 is ignored (500 ≤ 800), while one at 10,900 runs (900 >
     * 800).
     */
    private static final int INTERVAL = 800;  //定义一个规定短间隔的时间数-连续单击
    /**
     * Starts at 0, so a first request passes the check. It is written only at the worker's exits,
     * so the window counts from the end of the previous run, not from its start.
     */
    private long mExitTime;

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist from API 26, and there the channel must be created before a
        // notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(MyConstant.RECOVERY_FTP_Notify_Channel, FTP_SERVICE,
                            NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, MainActivity.class);
        int flags;

        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used there;
        // older versions get FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                intent, flags);

        Notification notification = new NotificationCompat.Builder(this, MyConstant.RECOVERY_FTP_Notify_Channel)
                .setContentTitle(FTP_SERVICE)
                .setContentText(FTP_SERVICE_NAME)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pi)
                .build();
        //把这个Service设置为前台Service【 重要】
        startForeground(MyConstant.RECOVERY_FTP_FOREGROUND_NUMBER, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system passes when it restarts a sticky service, starts no run.
        if (intent != null) {

            // A new list is created for each request and filled only by that request's worker
            // thread.
            List<TiPhoto> list = new ArrayList<>();
            long nowTime = System.currentTimeMillis();
            if ((nowTime - mExitTime) > INTERVAL) {
                Log.i(TAG, "---RecoveryFTPService--- start");
                new Thread(() -> {
                    // Reads both record kinds (0 and 1) from the local database. A null result is
                    // skipped rather than merged.
                    List<TiPhoto> photos = SqliteUtils.getPhotos(0);
                    List<TiPhoto> videos = SqliteUtils.getPhotos(1);

                    if (photos != null)
                        list.addAll(photos);
                    if (videos != null)
                        list.addAll(videos);
                    FTP ftp = new FTP();
                    // The FTP host is the device at GlobalUse.currentDevicePosition in
                    // HomeGlobal.homeTransList, and the port is Common.port.
                    TransDeviceModel first = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    Log.i(TAG, "first.getIp()--:" + first.getIp());
                    ftp.setHostName(first.getIp());
                    ftp.setServerPort(Common.port);
                    List<String> ftp_List = new ArrayList<>();

                    try {
                        // The first jsonString entry is the leading segment of the remote folder;
                        // the same path is built again for the download below.
                        Log.i(TAG, "UsbUtils.jsonString()--:" + UsbUtils.jsonString().get(0));
                        // Remote folder is "/" + first jsonString entry + "/" + BackupLocation,
                        // e.g. "/A/B". An IOException is reported as a failed download is below.
                        List<String> serverFiles = ftp.listFiles("/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation);
                        for (String file : serverFiles) {
                            // Server names are lowercased, and local names are lowercased when
                            // compared.
                            ftp_List.add(file.toLowerCase());
                        }
                    } catch (IOException e) {
                        // Listing failed. The run removes the notification, calls
                        // uploadAfterOperate (its own IOException is only printed), and posts
                        // RescanMedia rather than a finish event.
                        e.printStackTrace();
                        stopForeground(true);
                        try {
                            ftp.uploadAfterOperate();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        EventBus.getDefault().post(new RescanMedia());
                        mExitTime = System.currentTimeMillis();
                        return;
                    }
                    Log.i(TAG, "文件list-->>" + ftp_List.size());
                    // Pruning pass: each remote name matched by any local record is removed in
                    // place through the iterator. What is left is the set of files missing
                    // locally. The cost is the local count times the remote count.
                    for (TiPhoto entity : list) {
                        Iterator<String> iterator = ftp_List.iterator();
                        while (iterator.hasNext()) {
                            String file_name = iterator.next();
                            // A name without a dot gives -1 here and is treated as a non-md5 name.
                            int last = file_name.lastIndexOf(".");
                            // A stem (the text before the last dot) of exactly 32 characters marks
                            // an md5-style name, e.g. 0123456789abcdef0123456789abcdef.jpg. Such
                            // names are checked against the local plain name; all others are
                            // checked against the local md5 file name.
                            if (last >= 0 && file_name.substring(0, last).length() == 32) {//是md5文件
                                //判断文件名是否一致
                                if (file_name.contains(entity.getName().toLowerCase())) {
                                    iterator.remove();
                                }
                            } else {
                                //进行md5值判断
                                if (file_name.contains(entity.getMd5FileName().toLowerCase())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    Log.i(TAG, "要下载的-文件list-->>" + ftp_List.size());
                    // This path updates mExitTime and removes the foreground notification before
                    // returning.
                    if (ftp_List.isEmpty()) {
                        try {
                            ftp.uploadAfterOperate();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // NoRecoveryFile tells listeners that nothing needed downloading, as
                        // opposed to RecoveryFinish after a completed download.
                        EventBus.getDefault().post(new NoRecoveryFile());
                        stopForeground(true);
                        mExitTime = System.currentTimeMillis();
                        return;
                    }
                    try {
                        // The shared GlobalUse.tempListRecoveryFTP is replaced with this run's
                        // pending names before the download starts.
                        GlobalUse.tempListRecoveryFTP.clear();
                        GlobalUse.tempListRecoveryFTP.addAll(ftp_List);
                        // Downloads the remaining names from the same remote folder that was
                        // listed; the listener reports progress as files arrive.
                        ftp.downLoadMoreServerFiles("/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, ftp_List, this, new DownLoadNumberCountListener() {
                            @Override
                            public void onNumber(int number) {
                                // Progress text is done over total, e.g. 3 files done of 10
                                // pending gives "3/10". The total is ftp_List.size(), read at each
                                // callback.
                                String s = number + "/" + ftp_List.size();
                                RecoveryCountEvent event = new RecoveryCountEvent(s);
                                EventBus.getDefault().post(event);
                            }
                        });
                        // Reached only when downLoadMoreServerFiles returns without throwing.
                        EventBus.getDefault().post(new RecoveryFinish());
                        stopForeground(true);

                    } catch (Exception e) {
                        // Any download failure, runtime exceptions included, ends the run the same
                        // way as a listing failure: notification removed, uploadAfterOperate
                        // called, RescanMedia posted.
                        e.printStackTrace();
                        stopForeground(true);
                        try {
                            ftp.uploadAfterOperate();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        EventBus.getDefault().post(new RescanMedia());
                        Log.i(TAG, "---ftp 恢复 exception--:");
                    }
                    // Shared exit of the download path after either success or failure, so the
                    // debounce window restarts here.
                    mExitTime = System.currentTimeMillis();
                }).start();//线程结束
            }
        }
        // Returns the base class's start mode; the work itself goes on in the thread started
        // above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 恢复数量计数
     */
    public interface DownLoadNumberCountListener {
        /**
         * Receives the running count of downloaded files, which onStartCommand turns into the
         * "n/total" text.
         */
        void onNumber(int number);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.i(TAG, "---onLowMemory onLowMemory---");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "----onDestroy onDestroy----");
        // Removes the foreground notification in case a run still holds it.
        stopForeground(true);

    }
}
