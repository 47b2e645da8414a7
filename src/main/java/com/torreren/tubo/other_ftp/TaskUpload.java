/*
 * Pairs a task id with the albums to upload and turns them into MD5File entries for the transfer.
 */
package com.torreren.tubo.other_ftp;

import com.torreren.tubo.other_ftp.bean.MD5File;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskUpload {

    private String taskId;
    /**
     * Stored as given, not copied; UploadManager hands in a fresh copy for each task.
     */
    private CopyOnWriteArrayList<AlbumBean> dataList;


    public TaskUpload(String taskId, CopyOnWriteArrayList<AlbumBean> dataList) {
        this.taskId = taskId;
        this.dataList = dataList;
    }

    public TaskUpload() {

    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public CopyOnWriteArrayList<AlbumBean> getDataList() {
        return dataList;
    }

    public void setDataList(CopyOnWriteArrayList<AlbumBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Builds one MD5File per album in list order, copying the path as a File and both MD5 fields;
     * the no-argument constructor leaves dataList null, so setDataList must be called first.
     */
    public ArrayList<MD5File> generateFile() {
        ArrayList<MD5File> fileCollection = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            AlbumBean albumBean = dataList.get(i);
            MD5File file = new MD5File();
            file.setFile(new File(albumBean.getFilePath()));
            file.setMd5FileName(albumBean.getMd5FileName());
            file.setMd5Value(albumBean.getMd5Value());
            fileCollection.add(file);
        }
        return fileCollection;
    }
}
