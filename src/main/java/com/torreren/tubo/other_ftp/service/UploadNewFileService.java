/*
 * Runs file copy and delete jobs between phone storage and a removable disk as a foreground
 * service, with each job started by an intent and run on its own thread. onStartCommand reads the
 * source path, destination folder and type from the intent. It drops an intent that arrives within
 * INTERVAL ms of the last finished job. Otherwise it runs deleteDiskFile or transferFile while
 * holding the class lock, so jobs run one after another. transferFile walks folders and hands each
 * file to copyFile, while deletes go through deleteSingleFile or, for DocumentFile trees,
 * deleteSingleDocument. Progress goes out on EventBus as CopyFileCount with a running count,
 * FileCopyFinish marks the end of each job, and GlobalUse.newFileCancelAtomic stops a job between
 * files.
 */
package com.torreren.tubo.other_ftp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;

import com.torreren.tubo.R;
import com.torreren.tubo.event.CopyFileCount;
import com.torreren.tubo.event.FileCopyFinish;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：文件传输服务
 */
public class UploadNewFileService extends Service {

    /** debug TAG */
    public static final String TAG = "UploadNewFileService111";

    /** 服务名称 */
    public static final String FTP_SERVICE = "文件传输服务";
    public static final String FTP_SERVICE_NAME = FTP_SERVICE;

    /**
     * Minimum gap in milliseconds between the end of one job and the next accepted intent,
     * measured against mExitTime.
     */
    private static final int INTERVAL = 1000;  //点击频率

    private String channelId = null;

     /**
      * Intent extra key for the destination folder. The intent also carries "originalFile", the
      * source path, and "type", where 1 means delete and anything else means copy, including a
      * missing extra, which is read as -1.
      */
     public static final String CURRENT_PATH = "current_path";
     String current_path = "";
     String originalFile = "";
     int type = 0;

    /**
     * Files copied whole in the current copy job. It is reset to 0 before each copy job and sent
     * in every CopyFileCount that transferFile posts.
     */
    int taskCount = 0;


    @Override
    public void onCreate() {
        super.onCreate();

        //1，声明一个自定义的通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = FTP_SERVICE;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On API 26 and up the channel must exist before startForeground below posts a
            // notification on MyConstant.FILE_Notify_Channel.
            NotificationChannel channel = new NotificationChannel(MyConstant.FILE_Notify_Channel, channelName, importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        //2，创建PendingIntent启动页面
        int intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE replaces
        // FLAG_UPDATE_CURRENT here instead of being combined with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(
                UploadNewFileService.this,
                0,
                new Intent(UploadNewFileService.this, UiFileDiskViewerActivity.class), //点击通知启动UiFileDiskViewerActivity
                intentFlag);

        // Puts the service in the foreground with a notification whose tap opens
        // UiFileDiskViewerActivity; onDestroy takes it down again.
        startForeground(MyConstant.FILE_FOREGROUND_NUMBER,
                new NotificationCompat.Builder(this, MyConstant.FILE_Notify_Channel)
                        .setContentTitle(FTP_SERVICE)
                        .setContentText(FTP_SERVICE)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentIntent(pendingIntent)
                        .build());

    }


    /**
     * Time the last job finished, or 0 before any job, so the first intent always passes the
     * INTERVAL check. The worker thread writes it and onStartCommand reads it on the main thread.
     */
    private long mExitTime;


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses any bind request.
        return null;
    }

    /**
     * Items deleted in the current delete job. It is reset to 0 before each delete job and raised
     * by deleteSingleFile and deleteSingleDocument.
     */
    int deleteTaskCount = 0;
    /**
     * 重写onStartCommand方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent can be null, as when the system restarts the service; then no job starts.
        if (intent != null) {
            current_path = intent.getStringExtra(CURRENT_PATH);
            originalFile = intent.getStringExtra("originalFile");
            type = intent.getIntExtra("type", -1);
            Log.i(TAG,"current_path--:"+current_path);
            Log.i(TAG,"originalFile--:"+originalFile);

            /**
             * 1，如果在 x时间内重复点击，不给操作
             * 2，否则，将最新的数据 - 开始传输
             */
            if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
                Log.i(TAG,"---executeTask---");
                // The fields are overwritten by every intent, so the job takes its own copies
                // before the thread starts, and a later intent cannot change this job's paths or
                // type.
                final String taskOriginalFile = originalFile;
                final String taskCurrentPath = current_path;
                final int taskType = type;

                new Thread(() -> {
                    // The class lock makes jobs run one at a time, in the order their threads win
                    // the lock. It also gives taskCount and deleteTaskCount to a single job at a
                    // time.
                    synchronized (UploadNewFileService.class) {
                    /**
                     * 先把取消标志清空，防止上一个任务取消后的影响
                     */
                    GlobalUse.newFileCancelAtomic.set(false);
                    if (taskType == 1){ //1:执行delete U盘操作
                        deleteTaskCount = 0;
                        deleteDiskFile(taskOriginalFile);
                        // FileCopyFinish is posted whether the job ran through, was cancelled or
                        // hit failures; the last CopyFileCount tells how far it got.
                        EventBus.getDefault().post(new FileCopyFinish());
                    }else { //其他，执行copy操作
                        taskCount = 0;
                        transferFile(taskOriginalFile,taskCurrentPath);
                        EventBus.getDefault().post(new FileCopyFinish());
                    }


                    // Stamped when the job ends, not when it was accepted, so the INTERVAL window
                    // counts from completion. Intents that arrive during a long job still pass and
                    // wait on the lock.
                    mExitTime = System.currentTimeMillis();
                    }
                }).start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Copies originalFile into the folder desFile. A folder is first recreated under desFile by
     * its last path segment, and then each child either goes to copyFile or comes back here with
     * that new folder as its destination. On API levels and brands outside both branches, newPath
     * stays desFile.
     */
    private void transferFile(String originalFile, String desFile) {

        String filePath = originalFile;
        String newPath = desFile;
        File inputFile = new File(filePath);

        if (inputFile.isDirectory()) {

            if(Build.VERSION.SDK_INT > 29){ //Android 11手机copy文件

                // Example: originalFile "/storage/emulated/0/Pictures" with desFile
                // "/storage/ABCD-1234/backup" gives newPath "/storage/ABCD-1234/backup/Pictures";
                // mkdirs keeps a folder that already exists.
                newPath = desFile + "/" + originalFile.substring(originalFile.lastIndexOf("/") + 1);
                new File(newPath).mkdirs();

            }else if((Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("huawei")) || (Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("vivo"))){ //Android 10华为/vivo手机copy文件

                // Outside /storage/emulated/0 the folder is made through the DocumentFile tree
                // granted for the disk. newPath stays a plain path string, so copyFile can resolve
                // it again from the tree root.
                if (!desFile.contains("/storage/emulated/0")) { //拷贝到 U盘---需要使用 DocumentFile

                    String[] listPath = desFile.split("/");
                    int index = 0;
                    for (int i = 0; i < listPath.length; i++) {
                        if (listPath[i].equals("storage")) {
                            index = i;
                            break;
                        }
                    }
                    // Example: desFile "/storage/ABCD-1234/backup/pics" splits to ["", "storage",
                    // "ABCD-1234", "backup", "pics"], so index is 1 and diskName is "ABCD-1234".
                    // Then last is "ABCD-1234/backup/pics" and mList is [backup, pics]. If no
                    // segment equals "storage", index stays 0 and diskName is the first non-empty
                    // segment.
                    String diskName = listPath[index + 1];
                    Log.i(TAG, " diskName---: " + diskName);

                    String last = desFile.substring(desFile.indexOf(diskName));
                    Log.i(TAG, " last---: " + last);

                    String[] f = last.split("/");

                    ArrayList<String> mList = new ArrayList<>();
                    if (f != null && f.length > 1) {
                        for (int i = 1; i < f.length; i++) {
                            mList.add(f[i]);
                        }
                    }

                    // The granted tree Uri is stored under a key ending in the current serial
                    // number, so each disk is looked up by its own grant.
                    String current_serial_number_tubo = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                    String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + current_serial_number_tubo, "");
                    Log.i(TAG, " usbUri---: " + usbUri);

                    Uri uri = Uri.parse(usbUri);
                    MainActivity.mainActivityHomeContext.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Log.i(TAG, " mList---: " + Arrays.toString(mList.toArray()));

                    DocumentFile documentFile = DocumentFile.fromTreeUri(MainActivity.mainActivityHomeContext, uri);
                    // Walks down one child per name. findFile gives null for a missing name, and
                    // the null check ends the walk so the test below can stop the copy.
                    for (String name : mList) {
                        if (documentFile == null) {
                            break;
                        }
                        documentFile = documentFile.findFile(name);
                    }
                    if (documentFile == null) {
                        Log.i(TAG, "----document==null----");
                        // Returning here skips every child of this folder, so none of them is
                        // copied or counted.
                        return;
                    }
                    String directoryName = originalFile.substring(originalFile.lastIndexOf("/") + 1);
                     // The returned folder is not kept; copyFile reaches it again by walking the
                     // tree with the name appended to newPath.
                     documentFile.createDirectory(directoryName);


                    newPath = desFile + "/" + directoryName;

                }else {

                    // Internal storage on these phones is written with plain File calls, as on API
                    // 30 and up.
                    newPath = desFile + "/" + originalFile.substring(originalFile.lastIndexOf("/") + 1);
                    new File(newPath).mkdirs();
                }
            }

            /**
             * 遍历文件夹内的文件，拷贝到指定路径下面
             */
            File[] files = inputFile.listFiles();
            // listFiles gives null when the folder cannot be listed; an empty folder is still
            // recreated but adds nothing to taskCount.
            if (files != null && files.length > 0){
                for (File file : files) {

                    // Checked before each child, so a cancel takes effect after the current file.
                    // Returning leaves only this level, but the parent's loop sees the same flag
                    // at its next child and returns too.
                    if (GlobalUse.newFileCancelAtomic.get()) { //监听是否取消
                         EventBus.getDefault().post(new CopyFileCount(taskCount));
                         return;
                    }

                    if (file.isDirectory()) {
                        transferFile(file.getAbsolutePath(), newPath);
                    } else {
                        // Only files copied whole are counted, not directories.
                        if (copyFile(file, newPath)) {
                            taskCount++;
                        } else {
                            // A move keeps its source: the screen deletes it only while the move is pending.
                            GlobalUse.fileOperateType = 0;
                        }
                        // Posted after every file, whether it was copied or not, so listeners get
                        // one event per file with the running count.
                        EventBus.getDefault().post(new CopyFileCount(taskCount));
                    }
                }
            }

        } else {
            // A single file goes straight into desFile and is counted the same way as a file
            // inside a folder.
            if (copyFile(inputFile, newPath)) {
                taskCount++;
            } else {
                GlobalUse.fileOperateType = 0;
            }
            EventBus.getDefault().post(new CopyFileCount(taskCount));

        }
    }

    /**
     * Deletes the file or folder tree at originalFile. It uses plain File calls above API 29, and
     * on API 29 Huawei or Vivo phones for paths under /storage/emulated/0. Other paths on those
     * phones go through the DocumentFile tree. On other API levels nothing is deleted.
     */
    private void deleteDiskFile(String originalFile) {

        if (Build.VERSION.SDK_INT > 29) { //Android 11手机delete文件
            Log.i(TAG, "- SDK_INT > 29 delete--deleteDiskFile--");
            File inputFile = new File(originalFile);
            if (inputFile.isDirectory()) {
                /**
                 * 遍历文件夹内的文件, 并------删除文件-------
                 */
                File[] files = inputFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // A cancel breaks out of this folder's loop but still reaches the folder
                        // delete below. File.delete removes only empty folders, so a folder that
                        // was partly emptied stays on disk.
                        if (GlobalUse.newFileCancelAtomic.get()) { //监听是否取消
                            EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));
                            break;
                        }
                        if (file.isDirectory()) {
                            // Children go first because File.delete fails on a folder that still
                            // has entries.
                            deleteDiskFile(file.getAbsolutePath());
                        } else {

                            deleteSingleFile(file);

                        }
                    }
                }
                //2，删除外层文件夹
                inputFile.delete();

            } else {

                Log.i(TAG, "- SDK_INT > 29 deleteSingleFile-8888");
                deleteSingleFile(inputFile);
            }

        }else if((Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("huawei")) || (Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("vivo"))){

            // Paths on the disk are removed through the granted DocumentFile tree, found from the
            // stored tree Uri.
            if (!originalFile.contains("/storage/emulated/0")) { //删除 U盘文件---需要使用 DocumentFile

                String[] listPath = originalFile.split("/");
                ArrayList<String> mList = new ArrayList<>();
                // Example: "/storage/ABCD-1234/music/a.mp3" splits to ["", "storage", "ABCD-1234",
                // "music", "a.mp3"], and starting at index 3 leaves [music, a.mp3], the names
                // below the tree root. The fixed offset needs the disk name to be the third
                // segment.
                for (int i = 3; i < listPath.length; i++) {
                    mList.add(listPath[i]);
                }
                Log.i(TAG, "mList----:" + Arrays.toString(mList.toArray()));

                String current_serial_number_tubo = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + current_serial_number_tubo, "");
                Log.i(TAG, " usbUri---: " + usbUri);

                Uri uri = Uri.parse(usbUri);
                MainActivity.mainActivityHomeContext.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                DocumentFile documentFile = DocumentFile.fromTreeUri(MainActivity.mainActivityHomeContext, uri);

                for (String name : mList) {
                    if (documentFile == null) {
                        break;
                    }
                    documentFile = documentFile.findFile(name);
                }
                // An unmatched name leaves documentFile null, and deleteSingleDocument then only
                // logs and returns.
                deleteSingleDocument(documentFile);

            } else {

                File inputFile = new File(originalFile);
                // Same depth-first delete as the branch above, used for internal storage on these
                // phones.
                if (inputFile.isDirectory()) { //----删除------文件夹----------
                    Log.i(TAG, "-delete--isDirectory--");
                    /**
                     * 遍历文件夹内的文件------删除---------
                     */
                    File[] files = inputFile.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {

                            if (GlobalUse.newFileCancelAtomic.get()) { //监听是否取消
                                EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));
                                break;
                            }
                            if (file.isDirectory()) {
                                deleteDiskFile(file.getAbsolutePath());
                            } else {

                                deleteSingleFile(file);

                            }
                        }
                    }
                    //2，删除外层文件夹------删除---------
                    inputFile.delete();

                } else {

                    Log.i(TAG, "-delete--deleteSingleFile--");
                    deleteSingleFile(inputFile);
                }
            }

        }
    }

    /**
     * Deletes a DocumentFile, emptying folders depth first. Only files raise deleteTaskCount and
     * post CopyFileCount; folders are deleted without being counted. A cancel breaks out of the
     * loop, but the folder delete below still runs.
     */
    private void deleteSingleDocument(DocumentFile documentFile) {
        if (documentFile == null){
            Log.i(TAG, "----document==null----");
            return;
        }
        if (documentFile.isDirectory()) { //----删除------文件夹----------
            DocumentFile[] files = documentFile.listFiles();
            if (files != null && files.length > 0) {
                for (DocumentFile file : files) {

                    if (GlobalUse.newFileCancelAtomic.get()) { //监听是否取消
                        EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));
                        break;
                    }


                    if (file.isDirectory()) {
                        deleteSingleDocument(file);
                    } else {
                        // The result of delete is not checked, so the count rises even if the
                        // document stays.
                        file.delete();
                        deleteTaskCount++;
                        EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));
                    }
                }
            }
            documentFile.delete();

        } else {
            documentFile.delete();
            deleteTaskCount++;
            EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));
        }
    }

    /**
     * Counts the attempt, not the result: deleteTaskCount rises and CopyFileCount is posted even
     * when delete returns false.
     */
    private void deleteSingleFile(File file) {
        //---delete file-----------
        boolean delete = file.delete();
        Log.i(TAG, "----deleteSingleFile--:" + delete);
        deleteTaskCount++;
        EventBus.getDefault().post(new CopyFileCount(deleteTaskCount));

    }

    private void executeTask(String task_id, String path, List<AlbumBean> upLoadList) {
        Log.i("UploadNewFileService111", "GlobalUse.user_id--:" + GlobalUse.user_id);
        Log.i("UploadNewFileService111", "GlobalUse.device_name--:" + GlobalUse.device_name);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "----onDestroy onDestroy----");

        // Passing true also removes the foreground notification.
        stopForeground(true);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.i(TAG, "---onLowMemory onLowMemory---");
    }


    /**
     * 复制文件
     *
     * @param inputFile
     * @return whether the file was written whole
     */
    private boolean copyFile(File inputFile, String desFile) {
        // Copies inputFile into the folder desFile under the same name. It returns false on a
        // caught failure, and also on API levels and brands it has no branch for. FileOutputStream
        // targets are overwritten if they exist. Removable targets on API 29 Huawei or Vivo phones
        // are created in the DocumentFile tree and written through the ContentResolver.
        try {
            Log.i(TAG, "--copyFile--current_path---:" + desFile);

            String str = desFile + "/" + inputFile.getName();
            Log.i(TAG, "--str--:" + str);

            if (Build.VERSION.SDK_INT > 29) { //Android 11 及以上系统

                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(inputFile));
                try {
                File outPutFile = new File(desFile + "/" + inputFile.getName());
                OutputStream outputStream = new FileOutputStream(outPutFile);
                try {
                    Log.i(TAG, " mOutputSteam   mOutputSteam ");
                    // Copies in 4 KB chunks and flushes after each write; read returns -1 at end
                    // of stream, which ends the loop.
                    byte[] buf = new byte[1024 * 4];
                    int len;
                    while ((len = inputStream.read(buf)) != -1)
                    {
                        outputStream.write(buf, 0, len);
                        outputStream.flush();
                    }
                    inputStream.close();
                    // Targets outside /storage/emulated/0 are synced, which forces the written
                    // bytes onto the device before close.
                    if (outPutFile.getAbsolutePath().contains("/storage/emulated/0")) { //copy到内部

                    }else {
                        ((FileOutputStream) outputStream).getFD().sync();
                    }
                    outputStream.close();

                }catch (Throwable e) {
                    e.printStackTrace();
                    outputStream.close();
                    // A write or sync failure returns false and leaves the partly written output
                    // file in place.
                    return false;
                }
                } finally {
                    // Runs on every way out of the block, including the false return, so the input
                    // stream is closed either way.
                    inputStream.close();
                }

            }else if((Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("huawei")) || (Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("vivo"))){ //Android 10华为/vivo手机


                if (!desFile.contains("/storage/emulated/0")){

                        BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(inputFile));
                    try {

                    String[] listPath = desFile.split("/");
                    int index = 0;
                    for (int i = 0; i < listPath.length; i++) {
                        if (listPath[i].equals("storage")){
                            index = i;
                            break;
                        }
                    }
                    // The same path split as in transferFile: diskName is the segment after
                    // "storage", and mList holds the folder names below it, walked from the tree
                    // root.
                    String diskName = listPath[index+1];
                    Log.i(TAG, " diskName---: "+diskName);

                    //例如 /storage/73F5-0623/aa/dd/kk
                   String last = desFile.substring(desFile.indexOf(diskName));
                    Log.i(TAG, " last---: "+last);

                   String[] f = last.split("/");

                    ArrayList<String> mList = new ArrayList<>();
                    if (f != null && f.length > 1) {
                        for (int i = 1; i < f.length; i++) {
                            mList.add(f[i]);
                        }
                    }

                    String current_serial_number_tubo = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                    String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + current_serial_number_tubo, "");
                    Log.i(TAG, " usbUri---: "+usbUri);

                    Uri uri = Uri.parse(usbUri);
                    MainActivity.mainActivityHomeContext.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Log.i(TAG, " mList---: " + Arrays.toString(mList.toArray()));

                    DocumentFile documentFile = DocumentFile.fromTreeUri(MainActivity.mainActivityHomeContext, uri);
                    for (String name : mList) {
                        // A name that is not found leaves documentFile null, and the next findFile
                        // or createFile then throws; the outer catch turns that into false.
                        documentFile = documentFile.findFile(name);
                    }

                    String fileName = inputFile.getName();
                    // The MIME type comes from the lowercased file extension through StringUtils.
                    DocumentFile newFile = documentFile.createFile(StringUtils.getContentType(StringUtils.getFileExName(fileName).toLowerCase()), fileName);
                    // The "rw" mode opens the new document for writing through the
                    // ContentResolver.
                    OutputStream outputStream = getContentResolver().openOutputStream(newFile.getUri(), "rw");

                    if (outputStream != null){
                        try {
                            Log.i(TAG, " mOutputSteam   mOutputSteam ");
                            byte[] buf = new byte[1024 * 4];
                            int len;
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                                outputStream.flush();
                            }
                            // After the loop the input is closed and the output's descriptor,
                            // reached by casting to ParcelFileDescriptor.AutoCloseOutputStream, is
                            // synced before close.
                            inputStream.close();
                            ((ParcelFileDescriptor.AutoCloseOutputStream) outputStream).getFD().sync();
                            outputStream.close();

                        }catch (Throwable e) {
                            e.printStackTrace();
                            outputStream.close();
                            return false;
                        }
                    }
                    } finally {
                        inputStream.close();
                    }

                }else { //Android 10华为/vivo手机，将文件copy到内部空间

                    // Internal targets on these phones are written with a plain FileOutputStream.
                    Log.i(TAG, "--从 U盘 copy 到手机内部--");

                    BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(inputFile));
                    try {
                    File outPutFile = new File(desFile + "/" + inputFile.getName());
                    OutputStream outputStream = new FileOutputStream(outPutFile);
                    try {
                        Log.i(TAG, " mOutputSteam   mOutputSteam ");
                        byte[] buf = new byte[1024 * 4];
                        int len;
                        while ((len = inputStream.read(buf)) != -1)
                        {
                            outputStream.write(buf, 0, len);
                            outputStream.flush();
                        }
                        inputStream.close();
                        if (outPutFile.getAbsolutePath().contains("/storage/emulated/0")) { //copy到内部手机

                        }else {
                            ((FileOutputStream) outputStream).getFD().sync();
                        }
                        outputStream.close();

                    }catch (Throwable e) {
                        e.printStackTrace();
                        outputStream.close();
                        return false;
                    }
                    } finally {
                        inputStream.close();
                    }

                }
            } else {
                // Other API levels and brands have no copy here: nothing is written.
                return false;
            }
            // Reaching here means no step threw or returned false, so the caller counts the file.
            return true;

        } catch (Exception e) {
            // Any failure ends only this file, not the folder loop. The caller does not count it.
            e.printStackTrace();
            return false;
        }
    }

}
