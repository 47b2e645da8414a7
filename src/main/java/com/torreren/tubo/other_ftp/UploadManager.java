/*
 * Holds the settings of one FTP upload task (task id, target path, endpoint, album list, DB saver
 * and optional cancel flag), and startUpLoadTask turns them into an UploadRunnable queued on a
 * shared pool. Setters must run before startUpLoadTask, because the values are read only at that
 * moment and handed to the runnable.
 */
package com.torreren.tubo.other_ftp;

import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.GlobalSingleThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadManager {

    private String taskId;
    private String path;
    private MyCancelMark markCancel;
    private List<AlbumBean> managerDataList;
    private SaveToDBObject saveToDBObject;
    private String ftp_ip;
    private int ftp_port;

    public UploadManager() {

    }

    public UploadManager(String taskId, String path, SaveToDBObject saveToDBObject, List<AlbumBean> managerDataList, String ftp_ip, int ftp_port) {
        this.taskId = taskId;
        this.path = path;
        this.managerDataList = managerDataList;
        this.saveToDBObject = saveToDBObject;
        this.ftp_ip = ftp_ip;
        this.ftp_port = ftp_port;
    }

    public String getFtp_ip() {
        return ftp_ip;
    }

    public void setFtp_ip(String ftp_ip) {
        this.ftp_ip = ftp_ip;
    }

    public int getFtp_port() {
        return ftp_port;
    }

    public void setFtp_port(int ftp_port) {
        this.ftp_port = ftp_port;
    }

    public void setSaveToDBObject(SaveToDBObject saveToDBObject) {
        this.saveToDBObject = saveToDBObject;
    }

    public void setMarkCancel(MyCancelMark markCancel) {
        this.markCancel = markCancel;
    }

    public MyCancelMark getMarkCancel() {
        return markCancel;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Copies managerDataList into a new CopyOnWriteArrayList so later changes to the caller's list
     * do not reach the queued task, and creates a fresh MyNumber starting at 0 for each call.
     * markCancel is passed as is and stays null if setMarkCancel was never called.
     */
    public void startUpLoadTask(final UpLoadCountListener upLoadCountListener) {
        CopyOnWriteArrayList<AlbumBean> dataList = new CopyOnWriteArrayList<>();
        dataList.addAll(managerDataList);
        TaskUpload taskUpload = new TaskUpload(taskId, dataList);
        MyNumber myNumber = new MyNumber();
        UploadRunnable uploadRunnable = new UploadRunnable(myNumber, saveToDBObject, taskUpload, path, ftp_ip, ftp_port);
        uploadRunnable.setUpLoadCountListener(upLoadCountListener);
        uploadRunnable.setMarkCancel(markCancel);
        GlobalSingleThread.getInstance().getSingleThreadPool().execute(uploadRunnable);
    }

    /**
     * Receives each count the FTP client reports while uploading, called while the SaveToDBObject
     * lock is held.
     */
    public interface UpLoadCountListener {
        void onSuccess(int count);
    }
}
