/*
 * Moves files between the device and an FTP server through the one Apache Commons Net FTPClient
 * held in ftpClient: listing, batch and single uploads, downloads into the public Pictures folder
 * or a given path, deletes and directory creation. Most public operations open a session with
 * openConnect (usually through uploadBeforeOperate or uploadMoreBeforeOperate), work relative to
 * the working directory that step leaves, then end with uploadAfterOperate or closeConnect, which
 * logs out, disconnects and sets ftpClient to null. hostName, serverPort, userName and password
 * must be set before any operation, and setMyNumber before uploadMultiFile. uploadMultiFile drives
 * a whole task: it uploads each file through uploadingSingle, records successes in the database
 * and local entities, posts EventBus events, and finalizes the task's status when the per-task
 * counter in GlobalUse.ftpTaskCount reaches zero.
 */
package com.torreren.tubo.other_ftp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.bean.VideoEvent;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.event.FTPOneFinishEvent;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.other_ftp.bean.MD5File;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.BigFileEvent;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.FileFailEvent;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.exception.UpLoadFailException;
import com.torreren.tubo.other_ftp.recovery.RecoveryFTPService;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.xuexiang.xutil.system.DeviceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;
import org.greenrobot.eventbus.EventBus;

public class FTP{

    public static final String TAG = "dc_ftp_upload";
    /**
     * Only downLoadMoreServerFiles uses this, to name the day's Pictures subfolder as the
     * formatted date followed by "_torreren".
     */
    SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared success counter for uploadMultiFile: its atomicInteger is read for the single-file
     * early exit and reported to NumberCountListener after each file, so it must be set before
     * uploading.
     */
    MyNumber myNumber;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Passed to ftpClient.connect in openConnect; the empty default means it must be set before
     * any operation.
     */
    private String hostName = "";

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * Port for openConnect's connect call; 0 is only a placeholder default and must be replaced by
     * the caller.
     */
    private int serverPort = 0;



    /**
     * Sent by openConnect's login call; public so callers can replace the defaults before
     * connecting.
     */
    public String userName = "admin";
    public String password = "123456";
    /**
     * The single connection used by every method; closeConnect sets it to null, so after any close
     * this instance cannot run another operation unless the field is given a new client.
     */
    public FTPClient ftpClient = new FTPClient();

    public void setMyNumber(MyNumber myNumber) {
        this.myNumber = myNumber;
    }
    //-------------------------------list files-----------------------------------------

    /**
     * 获取当前目录下的所有文件
     * @return
     * @throws IOException
     */
    public List<String> listFiles(String remote) throws IOException {
        // Connects, creates and enters remote, then lists it by path.
        this.uploadBeforeOperate(remote);
        List<String> list = new ArrayList<>();
        try {
            for (FTPFile file : ftpClient.listFiles(remote)) {
                String name = file.getName();
                // Directories and zero-byte files are left out. A listing error is logged and
                // thrown to the caller, and the connection is left open.
                if(file.isFile() && file.getSize()!=0){
                    list.add(name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return list;
    }

    /**
     * 获取当前目录下的所有文件/文件夹
     * @return
     * @throws IOException
     */
    public FTPFile[] listFilesAndDirectory(String remote) throws IOException {
        // Unlike listFiles, a listing IOException is only printed and null is returned, so callers
        // must check for null; the connection stays open for the caller to close.
        this.uploadBeforeOperate(remote);
        FTPFile[] ftpFiles = null;
        try {
           ftpFiles = ftpClient.listFiles(remote);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return ftpFiles;
    }


    //------------------------------upload----------------------------------------------------------------------
    /**
     * 上传任务中的所有文件
     * @param remote  远程路径（子目录）
     * @throws IOException
     */
    public void uploadMultiFile(String remote,final MyCancelMark markCancel,TaskUpload taskUpload,SaveToDBObject saveToDBObject,NumberCountListener numberCountListener) throws IOException {

        // The directory path is walked segment by segment by uploadMoreBeforeOperate, so a remote
        // such as "a/b" ends with the working directory at b, where uploadingSingle stores files
        // when Catalog_Splicing is empty.
        Log.i(TAG, "uploadMultiFile--path---:"+remote);
        ///////////////////执行操作之前///////////////////////
        uploadMoreBeforeOperate(remote);
        // Index i is used both for this list and for taskUpload.getDataList(), so the two lists
        // must line up entry for entry.
        ArrayList<MD5File> fileList = taskUpload.generateFile();
        Log.i(TAG, "fileList-MD5File-path---:"+fileList.size());
        // The counter is published under the task id so other code can see how many files remain;
        // it starts at the file count.
        AtomicInteger  taskFileCount = new AtomicInteger(fileList.size());
        GlobalUse.ftpTaskCount.put(taskUpload.getTaskId(),taskFileCount);
        // Counts only UpLoadFailException cases; a plain false result from uploadingSingle does
        // not raise it.
        int errorCount = 0;
        for (int i = 0; i < fileList.size(); i++) {
            MD5File data = fileList.get(i);
            // Cancellation is checked before the decrement, so a cancelled task leaves its counter
            // above zero, finalization is skipped and only the connection close below runs.
            if(markCancel.atomicBoolean.get()){
                break;
            }
            // Decremented before the upload so the counter reaches zero on the last file whatever
            // its outcome; with 3 files it reads 2, 1, 0 and finalization runs on the third pass.
            AtomicInteger  remainingCount = GlobalUse.ftpTaskCount.get(taskUpload.getTaskId());
            remainingCount.getAndDecrement();
            boolean flag_state = false;
            try {
                flag_state = uploadingSingle(data,taskUpload.getTaskId());
            } catch (UpLoadFailException e) {
                e.printStackTrace();
                Log.i(TAG, "upload---  UpLoadFailException");
                Log.i(TAG, "upload suc number--:"+myNumber.atomicInteger.get());
                Log.i(TAG, "fileList--num-----:"+fileList.size());
                // A one-file task whose first upload throws while no success has been counted
                // posts FTPOneFinishEvent and stops without fail counting or finalization.
                if(fileList.size()==1  && myNumber.atomicInteger.get() == 0){
                    Log.i(TAG, "--into break---");
                    FTPOneFinishEvent finishEvent = new FTPOneFinishEvent(taskUpload.getTaskId());
                    EventBus.getDefault().post(finishEvent);
                    break;
                }
                int countRecordHaveFailMsg  = 0;

                // Per-task failure tally in GlobalUse.failTaskCountMap: the first failure stores
                // 1, each later one adds 1.
                if(GlobalUse.failTaskCountMap.containsKey(taskUpload.getTaskId())){
                    countRecordHaveFailMsg = GlobalUse.failTaskCountMap.get(taskUpload.getTaskId()) + 1;
                    GlobalUse.failTaskCountMap.put(taskUpload.getTaskId(),countRecordHaveFailMsg);
                }else {
                    countRecordHaveFailMsg = 1;
                    GlobalUse.failTaskCountMap.put(taskUpload.getTaskId(),1);
                }
                FileFailEvent event = new FileFailEvent();
                event.setTask_id(taskUpload.getTaskId());
                EventBus.getDefault().post(event);
                errorCount++;
                // The loop stops on the fourth exception (errorCount 4); that break also skips the
                // remaining-count finalization for the task.
                if(errorCount > 3){
                    break;
                }
            }
            // After an exception flag_state is still false, so the failure branch below also runs
            // and reports the current count.
            if(flag_state) {
                //更改对应任务的数据库表
                saveToDBObject.updateFinishToDB(taskUpload.getTaskId(), taskUpload.getDataList().get(i), GlobalUse.user_id, GlobalUse.device_name);
                //数字加1
                myNumber.addPlusPlus();
                Log.i(TAG, "upload suc number--:" + myNumber.atomicInteger.get());
                numberCountListener.onNumber(myNumber.atomicInteger.get());
                try {
                    FtpDevConnEntity entityConn = new FtpDevConnEntity("android", "android", DeviceUtils.getAndroidID(), FtpUtils.getIp(TorrerenApp.getInstance()), DeviceUtils.getDeviceBrand(), false, NotifyUiUtils.getUserId());
                    String fileMedia = taskUpload.getDataList().get(i).getFilePath();
                    // The path recorded for the server side is built from the task's transfer path
                    // and the data list's file name.
                    String serverRealPath = "/" + GlobalUse.ftpTransPath.get(taskUpload.getTaskId()) + "/" + taskUpload.getDataList().get(i).getFileName();
                    Log.i(TAG, "serverRealPath--:" + serverRealPath + "\r\n" + "filePath = " + fileMedia);
                    FtpUtils.verityIsClientSuccess(serverRealPath);

                    String transferType = FtpUtils.getTransferType(serverRealPath);
                    //查询当前的数据看看走的类型是什么
                    WaitTask waitTask = WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).queryDataByTaskId(taskUpload.getTaskId(), GlobalUse.user_id);

                    FtpEntity entity = null;
                    // Type 0 waiting tasks name the device by the waiting task's host name;
                    // anything else, including no waiting task, uses the nickname plus the device
                    // model.
                    if(waitTask != null && waitTask.getType() == 0){
                        entity  = FtpUtils.parseClientAndServerToBean(false, transferType, "android", waitTask.getHostName(), serverRealPath, fileMedia);
                    }else {
                        entity = FtpUtils.parseClientAndServerToBean(false, transferType, "android", NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), serverRealPath, fileMedia);
                    }
                    //针对视频数据上传进行对应的处理
                    EventBus.getDefault().post(new VideoEvent(false, fileMedia));

                    // Album transfers are saved as an FtpAlbumEntity copied field by field from
                    // entity; every other type saves entity itself.
                    if (transferType.equals("albums_")) {
                        FtpAlbumEntity entityAlbum = new FtpAlbumEntity(entity.getTransferType(), entity.getFileName(), entity.getCreatedAt(), entity.getSource(), entity.getSelfieTime(), "", entity.getReceiveType(), entity.getSumSize(), entity.getPlatform(), entity.getType(), entity.getPhotoName(), entity.getAlbumsName(), entity.getDevName(), false);
                        entityAlbum.save();
                    } else {
                        entity.save();
                    }
                    Log.i(TAG, "--FtpEntity--:" + new Gson().toJson(entity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Log.i(TAG, "upload fail");
                numberCountListener.onNumber(myNumber.atomicInteger.get());
            }
            // Runs once, when the last file has been processed, and compares the files recorded as
            // finished with the task's expected total.
            if(remainingCount.get() == 0){
                //最后文件传输完毕
                Log.i(TAG, "atomicInteger1 get----finish task---------");
                long finishNum = UploadFTPFileDao.getInstance(TorrerenApp.getInstance()).queryFinishCountNoName(taskUpload.getTaskId(), GlobalUse.user_id);
                WaitTask waitTask = WaitingTaskDao.getInstance(TorrerenApp.getInstance()).queryDataByTaskId(taskUpload.getTaskId(), GlobalUse.user_id);
                // A task queued without a waiting-task row (the FTP backup screens) takes its total from its task row.
                long taskNum = waitTask != null ? waitTask.getFile_size()
                        : FTPTaskDao.getInstance(TorrerenApp.getInstance()).queryTaskFileSize(taskUpload.getTaskId(), GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "total get----total task---------:"+taskNum);
                // For example a total of 10 with 8 finished gives 2: the task is marked as having
                // failed files and, when a waiting-task row exists, a client_cancel UDP message
                // goes to its FTP address; 0 or less marks the task finished in both DAOs.
                long moreFile = taskNum - finishNum;
                Log.i(TAG, "moreFile---------:"+moreFile);
                if(moreFile > 0){
                    Log.i(TAG, " get----finish task----have fail count-----");
                    WaitingTaskDao.getInstance(TorrerenApp.getInstance()).updateTaskStatus(taskUpload.getTaskId(), GlobalUse.user_id);
                    WaitingTaskDao.getInstance(TorrerenApp.getInstance()).updateFailTaskHaveFailFile(taskUpload.getTaskId(), GlobalUse.user_id);
                    if (waitTask != null) {
                    UdpEntity udpInfo = FtpUtils.getUdpInfoSec("response-auth", "android", NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()), DeviceUtils.getAndroidID(), "", "client_cancel", false, NotifyUiUtils.getUserId(), waitTask.getTimestamp());
                    //通知服务端客户端取消了当前的任务
                    UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(udpInfo), waitTask.getFtp_ip());
                    }
                }else {
                    FTPTaskDao.getInstance(TorrerenApp.getInstance()).updateFinishTaskNoDeviceName(taskUpload.getTaskId(), GlobalUse.user_id);
                    WaitingTaskDao.getInstance(TorrerenApp.getInstance()).updateFinishTask(taskUpload.getTaskId(), GlobalUse.user_id);
                }
                // Posted in both branches, so listeners learn the task ended whether or not files
                // failed.
                TaskFinish taskFinish = new TaskFinish(taskUpload.getTaskId());
                EventBus.getDefault().post(taskFinish);
                //拿到通知相册广播列表（图片文件）

                new Thread(()->{
                    // Collects finished records whose lowercased MD5 file name contains png, jpeg,
                    // jpg or heic anywhere in it and posts them with TransTaskFinishEvent on a
                    // separate thread, so the query does not delay closing the connection.
                    ArrayList<UploadDBEntity> listDate = UploadFTPFileDao.getInstance(TorrerenApp.getInstance()).queryFinishDataNoDeviceName(taskUpload.getTaskId(), GlobalUse.user_id);
                    ArrayList<UploadDBEntity> imageList = new ArrayList<>();
                    String name = "";
                    for (UploadDBEntity uploadDBEntity : listDate) {
                        name = uploadDBEntity.getMd5FileName().toLowerCase();
                        if(name.contains("png") || name.contains("jpeg") ||
                                name.contains("jpg") || name.contains("heic")){
                            imageList.add(uploadDBEntity);
                        }
                    }
                    TransTaskFinishEvent finishEvent = new TransTaskFinishEvent(imageList, 0);
                    EventBus.getDefault().post(finishEvent);
                }).start();

                break;
            }
        }
        try {
            // The connection is closed after every exit from the loop; a close failure is turned
            // into DisconnectFtpEvent for the task and not rethrown.
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "into-IOException-uploadingSingle-after");
            EventBus.getDefault().post(new DisconnectFtpEvent(taskUpload.getTaskId()));
            e.printStackTrace();
        }

    }


    /**
     * 批量下载服务器的多个文件，然后保存至本地相册下以日期命名的文件夹
     * @param remote 远程文件路径（子目录）
     * @param files 需要下载的文件
     */
    public void downLoadMoreServerFiles(String remote, List<String> files, Context context, RecoveryFTPService.DownLoadNumberCountListener listener) throws Exception {
        // Does not open a connection: ftpClient must already be connected and in the right
        // directory, for example by a prior listFiles call that left it open.
        String desDate = datetimeFormat.format(new Date());
        // One folder per day under the public Pictures directory, named by date plus "_torreren".
        // mkdir creates only this last level.
        File mDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + desDate + "_torreren" );
        //若目录不存在则创建
        if(!mDir.exists()){
            // mkdir creates only the last level; the Pictures directory itself must already exist.
            mDir.mkdir();
        }
        int num = 0;
        for (String fileName : files) {
            try {
                //以下载来源文件名字作为写入数据的文件名称
                File downloadFile = new File(mDir, fileName);
                // Canonical paths are compared so a name such as "../a.jpg", which resolves
                // outside mDir, is skipped instead of written.
                if (!isInsideDirectory(mDir, downloadFile)) {
                    Log.i(TAG, "downLoadMoreServerFiles skip file outside directory: " + fileName);
                    continue;
                }
                String remotePath = remote + "/" + fileName;
                // An existing local file of the same name is truncated and overwritten.
                OutputStream out = new FileOutputStream(downloadFile);
                InputStream in = null;
                try {
                    in = ftpClient.retrieveFileStream(remotePath);
                    byte[] bytes = new byte[1024];
                    int c;
                    while ((c = in.read(bytes)) != -1) {
                        out.write(bytes,0,c);
                    }
                    out.flush();
                } finally {
                    out.close();
                    if (in != null) {
                        in.close();
                    }
                }
                // completePendingCommand must follow closing the data stream so the server's
                // transfer reply is read before the next command; only on a positive result is the
                // file handed to the media scanner and counted.
                if(ftpClient.completePendingCommand()){
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(downloadFile);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                    num++;
                    Log.i("FTP---:", "下载完成"+num);
                    listener.onNumber(num);

                }
            } catch (Exception e) {
                // The first failure is rethrown, ending the batch; the files already downloaded
                // stay and the connection is not closed on this path.
                e.printStackTrace();
                Log.i(TAG, "downLoadMoreServerFiles Exception");
                throw e;
            }
        }
        /////////////////执行操作之后/////////////////////
        try {
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "into-IOException-downLoadMoreServerFiles");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the separator is appended so a sibling such
     * as "/a/bc" is not accepted as inside "/a/b", and the directory itself is not counted as
     * inside.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * 下载默认设置
     * @param remote
     * @param savePath
     * @param fileName
     */
    public void downLoadSettingFiles(String remote,String savePath,String fileName) throws IOException {
        /////////////////执行操作之前/////////////////////
        this.uploadBeforeOperate(remote);
        // savePath is the full local file path, not a directory.
        File downloadFile = new File(savePath);
        String remotePath = remote + "/" + fileName;
        InputStream in = ftpClient.retrieveFileStream(remotePath);
        // The reply string is taken before the connection is closed, because closing sets
        // ftpClient to null.
        if (in == null) {
            String reply = ftpClient.getReplyString();
            this.uploadAfterOperate();
            throw new IOException("retrieve fail: " + reply);
        }
        OutputStream out = new FileOutputStream(downloadFile);
        try {
            byte[] bytes = new byte[1024];
            int c;
            while ((c = in.read(bytes)) != -1) {
                out.write(bytes,0,c);
            }
            out.flush();
        } catch (IOException e) {
            closeAfterFailure();
            throw e;
        } finally {
            out.close();
            in.close();
        }
        // The completion result is only logged; a negative reply does not raise an error.
        if(ftpClient.completePendingCommand()){

            Log.i("FTP---:", "下载完成");
        }
        try {
            //关闭连接
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "into-IOException-downLoadSettingFiles");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 删除原文件上传新文件
     * @param remote 远程文件路径
     * @param sourceFilePath 本地文件路径
     * @param fileName 服务端文件名称
     * @throws IOException
     */
    public void deleteFileAndUpload(String remote,String sourceFilePath,String fileName) throws IOException {
        /////////////////执行操作之前/////////////////////
        this.uploadBeforeOperate(remote);
        // The delete uses remote plus the name while storeFile uses the bare name, which lands in
        // remote because uploadBeforeOperate entered it.
        File originfile = new File(sourceFilePath);
        String remotePath = remote + "/" + fileName;
        IOException failure = null;
        //删除服务器端源文件
        if (ftpClient.deleteFile(remotePath)) {
            try (InputStream input = new FileInputStream(originfile)) {
                boolean flag = ftpClient.storeFile(fileName, input);
                Log.i(TAG, "upload info flag--:"+flag);
                if (!flag) {
                    failure = new IOException("upload fail: " + ftpClient.getReplyString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failure = new IOException(e);
            }
        }
        // The connection is closed before the stored failure is thrown, so a close error takes
        // precedence over an upload failure.
        try {
            //关闭连接
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "123456");
            e.printStackTrace();
            throw e;
        }
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * 上传文件
     * @param remote 远程文件路径
     * @param sourceFilePath 本地文件路径
     * @param fileName 服务端文件名称
     * @throws IOException
     */
    public void uploadUserInfor(String remote, String sourceFilePath, String fileName) throws IOException {
        /////////////////执行操作之前/////////////////////
        this.uploadBeforeOperate(remote);
        // Same pattern as deleteFileAndUpload without the delete: the name is stored relative to
        // remote, and any failure is kept until the connection is closed.
        File originfile = new File(sourceFilePath);
        IOException failure = null;
        try (InputStream input = new FileInputStream(originfile)) {
            boolean flag = ftpClient.storeFile(fileName, input);
            Log.i(TAG, "upload info flag--:"+flag);
            if (!flag) {
                failure = new IOException("upload fail: " + ftpClient.getReplyString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            failure = new IOException(e);
        }
        try {
            //关闭连接
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "123456 123");
            e.printStackTrace();
            throw e;
        }
        if (failure != null) {
            throw failure;
        }
    }
    /**
     * 在当前目录下创建新的目录
     * @param remote 远程文件路径（子目录）
     * @param folderName 新目录名称
     * @throws IOException
     */
    public void makeFTPDirectory(String remote, String folderName) throws IOException {
        ///////////////////执行操作之前/////////////////////
        this.uploadBeforeOperate(remote);
        // The backup subfolder is only attempted when this directory was newly created; if it
        // already existed, makeDirectory returns false and nothing more is made.
        String uploadPath = remote + "/" + folderName;
        boolean created =  ftpClient.makeDirectory(uploadPath);
        if(created){
            Log.i(TAG, "makeDirectory--:"+created);
            if(created){
               String backupPath = remote + "/" + folderName + "/" + HomeGlobal.BackupLocation;
               Log.i(TAG, "makeDirectory2--:"+ftpClient.makeDirectory(backupPath));
            }
        }
        try {
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "makeDirectory IOException");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 当前目录下不存在同名目录时创建备份目录
     * @param remote 远程文件路径（子目录）
     * @param folderName 要查找的目录名称
     * @throws IOException
     */
    public void makeQYBackupDirectory(String remote, String folderName) throws IOException {
        ///////////////////执行操作之前/////////////////////
        this.uploadBeforeOperate(remote);
        // Counts directories named folderName directly under remote; a listing error leaves the
        // count at 0, so creation is still attempted.
        int folderNum = 0;
        try {
            FTPFile[] ftpfiles = ftpClient.listFiles(remote);
            for(FTPFile item : ftpfiles){
                if(item.isDirectory() && folderName.equals(item.getName())){
                    folderNum++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(folderNum == 0){
            // What gets created is remote plus HomeGlobal.BackupLocation, not folderName.
            String backupPath = remote + "/" + HomeGlobal.BackupLocation;
            Log.i(TAG, "makeDirectory2-2-:"+ftpClient.makeDirectory(backupPath));
        }
        try {
            this.uploadAfterOperate();
        } catch (IOException e) {
            Log.i(TAG, "makeDirectory IOException");
            e.printStackTrace();
            throw e;
        }
    }

    /////////////////////////upload method/////////////////////////////////////////////
    /**
     * 上传得到的数据，并记录进度
     * @param data 要上传的文件
     * @throws UpLoadFailException
     */
    private boolean uploadingSingle(MD5File data,String task_id) throws UpLoadFailException {
        File file = data.getFile();
        Log.i(TAG, "fileName---:" + data.getMd5Value());
        boolean flag = false;
        try {
            // An 80 ms pause before each file; an interrupt is only printed and the upload
            // continues.
            Thread.sleep(80);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        long fileSize = file.length();
        Log.i(TAG, "fileSize---:" + fileSize);
        // 100 MB 及以上视为大文件
        if(fileSize >= 104857600L){
            Log.i(TAG, "---have ---BIG_FILE_SIZE--:");
            // The big-file flag is keyed by the MD5 value and the event is posted before the
            // transfer starts.
            GlobalUse.bigFileTransRecordMap.put(data.getMd5Value(),true);
            BigFileEvent bigFileEvent = new BigFileEvent();
            EventBus.getDefault().post(bigFileEvent);
        }
        // An array so the anonymous listener can write to it; the listener is replaced per file
        // and ends holding the last total byte count reported.
        final long[] total_byte = new long[1];
        ftpClient.setCopyStreamListener(new CopyStreamListener() {
            @Override
            public void bytesTransferred(CopyStreamEvent arg0) {//组件回调监听
            }

            @Override
            public void bytesTransferred(long totalBytesTransferred,
                                         int bytesTransferred, long streamSize) {
                total_byte[0] = totalBytesTransferred;
                Log.i(TAG, "totalBytesTransferred---:" + totalBytesTransferred);
                // 返回已上传的文件大小值
            }
        });
        Log.i(TAG, "ftpClient.isConnected()---:" + ftpClient.isConnected());
        try {
            // A missing local file leaves flag false, so the method returns false without
            // throwing.
            if(FileUtils.isFileExists(data.getFile().getPath())){
                InputStream input = new FileInputStream(data.getFile());
                try {
                    Log.i(TAG, "Catalog_Splicing--:"+GlobalUse.Catalog_Splicing);
                    // With Catalog_Splicing empty the name is relative to the current working
                    // directory; otherwise the path is absolute, for example "/" + task path + "/"
                    // + MD5 name, falling back to Catalog_Splicing when the task has no path.
                    if(TextUtils.isEmpty(GlobalUse.Catalog_Splicing)){
                        flag = ftpClient.storeFile(data.getMd5FileName(), input);
                    }else {
                        String ftpTransfer = GlobalUse.ftpTransPath.get(task_id);
                        String sendPath;
                        if(!TextUtils.isEmpty(ftpTransfer)){
                            sendPath = "/" + ftpTransfer + "/" + data.getMd5FileName();
                        }else {
                            sendPath = "/" + GlobalUse.Catalog_Splicing + "/" +  data.getMd5FileName();
                        }
                        Log.d(TAG, "send  joint path = ="+sendPath);
                        flag = ftpClient.storeFile(sendPath, input);
                    }
                    Log.i(TAG, "flag--:" + flag);
                } finally {
                    input.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "upload-catch-:");
            // Any exception, not only I/O, becomes UpLoadFailException carrying the original
            // cause, which uploadMultiFile counts as an error.
            throw new UpLoadFailException(e.getCause());

        }
        // Success needs both the server's acknowledgement and a byte count equal to the local
        // size; a 5000-byte file whose last reported total is 4096 yields false, and a 0-byte file
        // depends on flag alone.
        boolean isOk = flag && fileSize == total_byte[0];
        Log.i(TAG, "realResult--:" + isOk);
        return isOk;
    }


    /**
     * Because uploadBeforeOperate swallows connect failures, this returns false instead of
     * throwing when the server is unreachable; on success the connection stays open.
     */
    public boolean ftpCanConnected(String remote) throws IOException {
        this.uploadBeforeOperate(remote);
        return ftpClient.isConnected();
    }
    /**
     * 上传文件之前，初始化相关参数
     * @throws IOException
     */
    public void uploadBeforeOperate(String remote) throws IOException {
        //打开FTP服务
        try {
            // A connect failure is printed and the method returns normally, skipping the mode and
            // directory setup.
            this.openConnect();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //设置传输协议
        ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
        //创建服务器远程目录结构，创建失败表示已经存在
        ftpClient.makeDirectory(remote);
        //转到指定上传目录
        ftpClient.changeWorkingDirectory(remote);
    }
    /**
     * 上传文件之后，断开文件上传流
     * @throws IOException
     */
    public void uploadAfterOperate() throws IOException {
        //上传完毕，断开连接
        this.closeConnect();
    }




    /**
     * 下载单个文件，实现断点下载
     * @param remote 远程文件路径
     * @param local 本地保存目录(以 / 结尾,自动创建文件夹)
     * @param downloadFileName 下载的文件名
     * @throws Exception
     */
    public void downloadSingleFile(String remote, String local, String downloadFileName,DownLoadProgressListener listener) throws Exception {
        // Connect failures end the method quietly without reporting to the caller.
        try {
            //打开FTP服务
            this.openConnect();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // remote is a file path; its listing entry supplies the size, and an empty listing closes
        // the connection and returns.
        FTPFile[] files = ftpClient.listFiles(remote);
        if(files.length == 0){
            this.closeConnect();
            return;
        }
        File localDir = new File(local);
        if (!localDir.exists()) {
            localDir.mkdirs();
        }
        // Plain concatenation, so local must end with a separator.
        local = local + downloadFileName;
        long remoteSize = files[0].getSize();
        File f = new File(local);
        //本地存在文件，进行断点下载
        long localSize = 0L;
        // A shorter local file is resumed; one equal to or larger than the remote is deleted and
        // downloaded again, e.g. local 300 of remote 1000 resumes at offset 300 and appends.
        if (f.exists()) {
            localSize = f.length();
            //判断本地文件大小是否大于远程文件大小
            if (localSize >= remoteSize) {
                //本地文件大于远程文件，直接删除重新下载
                File file = new File(local);
                file.delete();
                localSize = 0L;
            }
        }

        // Bytes per percent, e.g. 1000 / 100 = 10; files under 100 bytes give 0, which the
        // division below guards against.
        long bytesPerPercent = remoteSize / 100;
        long isNeedCal = 0;
        //进度
        long step = 0l;
        //开始准备下载文件
        OutputStream out = new FileOutputStream(f, true);
        InputStream input = null;
        try {
            ftpClient.setRestartOffset(localSize);
            input = ftpClient.retrieveFileStream(remote);
            byte[] b = new byte[1024];
            int length = 0;
            while ((length = input.read(b)) != -1) {
                out.write(b, 0, length);
                step += length;
                long result = bytesPerPercent > 0 ? step / bytesPerPercent : 0;
                if (result != isNeedCal) {
                    isNeedCal = result;
                }

            }
            out.flush();
        } catch (Exception e) {
            // The connection is closed before the streams and the error is rethrown.
            closeAfterFailure();
            throw e;
        } finally {
            out.close();
            if (input != null) {
                input.close();
            }
        }
        // The server's final reply is read but its result is ignored.
        ftpClient.completePendingCommand();

        //操作完成之后，关闭FTP连接
        this.closeConnect();
    }
    /**
     * 删除单个服务器文件
     * @param remote 远程文件路径
     */
    public void deleteSingleFile(String remote,DeleteFileProgressListener listener) throws Exception {
        try {
            //打开FTP服务
            this.openConnect();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Only a path the server lists is deleted; an empty listing closes the connection and
        // returns, and the delete result is not checked.
        FTPFile[] files = ftpClient.listFiles(remote);
        if(files.length == 0){
            this.closeConnect();
            return;
        }
        ftpClient.deleteFile(remote);
        //操作完成之后，关闭FTP连接
        this.closeConnect();
    }


    /**
     * 打开FTP服务.
     *
     * @throws IOException
     */
    public void openConnect() throws IOException {
        //中文转码
        ftpClient.setControlEncoding("UTF-8");
        //设置超时时间 5s
        ftpClient.setConnectTimeout(5000);
        // 连接ftp
        ftpClient.connect(hostName,serverPort);
        // 获取返回码
        int reply = ftpClient.getReplyCode();
        // A non-positive greeting disconnects and throws with the reply code.
        if (!FTPReply.isPositiveCompletion(reply)) {
            // 中断FTP连接
            ftpClient.disconnect();
            throw new IOException("connect fail: " + reply);
        }
        // 登录ftp
        Log.i(TAG, "userName--:"+userName);
        // login's return value is not used; the reply code decides success.
        ftpClient.login(userName, password);
        reply = ftpClient.getReplyCode();
        if (!FTPReply.isPositiveCompletion(reply)) {
            Log.i(TAG, "isPositiveCompletion connect fail");
            Log.i(TAG, "FTPReply--:"+reply);
            ftpClient.disconnect();
            throw new IOException("connect fail: " + reply);
        }
        // The first word of the system type reply, such as "UNIX" from "UNIX Type: L8", selects
        // the listing parser.
        FTPClientConfig conf = new FTPClientConfig(ftpClient
                .getSystemType().split(" ")[0]);
        conf.setServerLanguageCode("zh");
        ftpClient.configure(conf);
        // 设置缓冲大小
        ftpClient.setBufferSize(10 * 1024 * 1024);
        // Passive mode applies to this connection and must be set before any data transfer; the
        // binary type below keeps file bytes unchanged.
        ftpClient.enterLocalPassiveMode();
        // 设置文件类型二进制
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
    }

    /**
     * 关闭ftp服务.
     *
     * @throws IOException
     */
    public void closeConnect() throws IOException {
        // The nested finally blocks disconnect even if logout throws and null the field even if
        // disconnect throws; the null check makes a second close do nothing.
        if (ftpClient != null) {
            try {
                // 退出ftp服务器
                ftpClient.logout();
            } finally {
                try {
                    // 中断ftp连接
                    ftpClient.disconnect();
                } finally {
                    ftpClient = null;
                }
            }
        }
    }

    /**
     * Used in catch blocks so a close error is only printed and does not replace the exception
     * being rethrown.
     */
    private void closeAfterFailure() {
        try {
            this.closeConnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Needs an open connection; stores under the local file's name in the current working
     * directory, and any error is printed and returns false.
     */
    public boolean uploadingSingle2(File data) {
        File file = data;
        String fileName = data.getName();
        boolean flag = false;
        try (InputStream input = new FileInputStream(file)) {
            flag = ftpClient.storeFile(fileName, input);
            Log.i(TAG, "flag--:" + flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "realResult--:" + flag);
        return flag;
    }

    /**
     * Collects plain file names only from the immediate subdirectories of remote: files directly
     * in remote and deeper levels are not visited, and names carry no folder, so duplicates are
     * possible.
     */
    public void changeWorkDirectory(String remote, List<String> useFile) throws IOException {
        ftpClient.changeWorkingDirectory(remote);
        FTPFile[] ftpFiles = ftpClient.listFiles(remote);
        if (ftpFiles != null) {
            for (FTPFile ftpFile : ftpFiles) {
                Log.i(TAG, "ftpFile name--:"+ftpFile.getName());
                if (ftpFile != null && ftpFile.isDirectory()) {
                    changeWorkDirectoryAndGetFiles(remote + "/" + ftpFile.getName(), useFile);
                }
            }
        }
    }

    public void changeWorkDirectoryAndGetFiles(String remote, List<String> useFile) throws IOException {
        // Leaves the working directory at remote and adds only entries that are plain files.
        ftpClient.changeWorkingDirectory(remote);
        //得到目录下的所有文件
        FTPFile[] ftpFiles = ftpClient.listFiles(remote);
        if (ftpFiles != null) {
            for (FTPFile file : ftpFiles) {
                if (file.isFile()) {
                    useFile.add(file.getName());
                }
            }
        }
    }


    /**
     * 上传文件之前，初始化相关参数
     * @throws IOException
     */
    public void uploadMoreBeforeOperate(String remote) throws IOException {
        // Continues quietly when the connection fails, like uploadBeforeOperate.
        Log.d(TAG, "uploadMoreBeforeOperate------changeWorkingDirectory remotePath = " + remote);

        //打开FTP服务
        try {
            this.openConnect();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //设置传输协议
        ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
        //逐级进入目录，不存在则创建
        String[] breaks = remote.split("/");
        // Splitting "/a/b" gives "", "a", "b"; empty segments are skipped and each other one is
        // entered relative to the current directory, being created first when it cannot be
        // entered.
        for (String item : breaks){
            if(FtpUtils.isNotEmpty(item)){
                if(!ftpClient.changeWorkingDirectory(item)){
                    //创建服务器远程目录结构
                    boolean created = ftpClient.makeDirectory(item);
                    //转到指定上传目录
                    ftpClient.changeWorkingDirectory(item);
                }
            }
        }
    }


    public interface UploadProgressListener{
        public void onUploadProgress(String currentStep, long uploadSize, File file);
    }

    public interface DownLoadProgressListener {
        public void onDownLoadProgress(String currentStep, long downProcess, File file);
    }

    public interface DeleteFileProgressListener {
        public void onDeleteProgress(String currentStep);
    }


    /**
     * uploadMultiFile calls this after every processed file, success or failure, with the current
     * value of myNumber's counter.
     */
    public interface NumberCountListener {
        void onNumber(int number);
    }
}
