/*
 * Runs one FTP upload task on a worker: the constructor builds an FTP client with the given host,
 * port and credentials looked up for the current selection, and run() uploads the task's files,
 * forwarding progress counts to the listener. The SaveToDBObject also serves as the lock around
 * each callback.
 */
package com.torreren.tubo.other_ftp;

import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.model.FTPCount;

import java.io.IOException;

public class UploadRunnable implements Runnable {

    private MyNumber myNumber;
    private SaveToDBObject mLock;
    private TaskUpload taskUpload;
    private String path;
    private FTP ftp;
    private MyCancelMark markCancel;
    private UploadManager.UpLoadCountListener upLoadCountListener;

    /**
     * Leaves ftp null and no setter assigns it, so run() needs an instance built by the other
     * constructor.
     */
    public UploadRunnable() {
        this.myNumber = null;
        this.mLock = null;
        this.taskUpload = null;
        this.path = null;
        this.ftp = null;

    }


    public UploadRunnable(MyNumber myNumber, SaveToDBObject mLock, TaskUpload taskUpload, String path,
                          String ftp_ip, int ftp_port) {
        this.myNumber = myNumber;
        this.mLock = mLock;
        this.taskUpload = taskUpload;
        this.path = path;
        ftp = new FTP();
        // Credentials come from the global map entry keyed by the currently clicked id; with no
        // entry, FTP keeps whatever userName and password it starts with.
        FTPCount ftpCount = GlobalUse.udp_id_map.get(GlobalUse.currentClick_ID);
        Log.i("UploadRunnable", "ftpCount---:" + ftpCount);
        if (ftpCount != null) {
            Log.i("UploadRunnable", "ftpCount--88898989898888-:");
            // An empty user name or password falls back to a fixed default value.
            if (TextUtils.isEmpty(ftpCount.getUserName())) {
                ftp.userName = "admin";
            } else {
                ftp.userName = ftpCount.getUserName();
            }

            if (TextUtils.isEmpty(ftpCount.getPassword())) {
                ftp.password = "123456";
            } else {
                ftp.password = ftpCount.getPassword();
            }
        }

        ftp.setHostName(ftp_ip);
        ftp.setServerPort(ftp_port);

    }

    public void setMarkCancel(MyCancelMark markCancel) {
        this.markCancel = markCancel;
    }

    public void setUpLoadCountListener(UploadManager.UpLoadCountListener upLoadCountListener) {
        this.upLoadCountListener = upLoadCountListener;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MyNumber getMyNumber() {
        return myNumber;
    }

    public void setMyNumber(MyNumber myNumber) {
        this.myNumber = myNumber;
    }

    public SaveToDBObject getmLock() {
        return mLock;
    }

    public void setmLock(SaveToDBObject mLock) {
        this.mLock = mLock;
    }

    public TaskUpload getTaskUpload() {
        return taskUpload;
    }

    public void setTaskUpload(TaskUpload taskUpload) {
        this.taskUpload = taskUpload;
    }

    /**
     * 通过ftp上传任务中的文件
     */
    @Override
    public void run() {
        long threadId = Thread.currentThread().getId();

        // The task's MyNumber is attached to the client before uploadMultiFile runs.
        ftp.setMyNumber(myNumber);


        try {

            ftp.uploadMultiFile(path, markCancel, taskUpload, mLock, new FTP.NumberCountListener() {
                @Override
                public void onNumber(int count) {
                    // Locks the same SaveToDBObject whose insert methods are synchronized, so a
                    // callback never runs alongside saveToDB or saveToDBBatch on that instance.
                    synchronized (mLock) {
                        Log.i("dc_ftp_upload", "onNumber count--:" + count);

                        // With no listener set, counts are only logged.
                        if (upLoadCountListener != null) {
                            upLoadCountListener.onSuccess(count);
                        }
                    }
                }
            });
        } catch (IOException e) {
            // On IOException the thread id is logged and uploadAfterOperate is called; an
            // IOException from that call is printed and dropped, so run() returns normally.
            e.printStackTrace();
            Log.i("dc_ftp", "waibu exception--thread_id:" + threadId);
            try {
                ftp.uploadAfterOperate();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
