/*
 * Starts one background copy of a task's album list to a USB folder. The caller builds it with
 * task id, target path, file list and context, sets the cancel mark, then calls startUpLoadTask.
 * That method snapshots the list, wraps it with a fresh counter in an UploadUSBRunnable, and runs
 * it on a single-thread pool.
 */
package com.torreren.tubo.ui.activity.file_usb.morethread;

import android.content.Context;

import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyNumber;
import com.torreren.tubo.other_ftp.TaskUpload;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * USB备份存储线程池管理类
 */
public class UploadUSBManager {
    private List<AlbumBean> managerDataList;
    private String taskId;
    private String path;
    //取消备份任务
    private MyCancelMark markCancel;
    private Context mContext = null;

    public UploadUSBManager() {
    }

    public UploadUSBManager(String taskId, String path, List<AlbumBean> normalList, Context context) {
        this.taskId = taskId;
        this.path = path;
        this.managerDataList = normalList;
        mContext = context;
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
     * Each call makes a new counter and a new pool, so counts start at zero and two calls copy in
     * parallel on separate threads.
     */
    public void startUpLoadTask(UpLoadUSBCountListener upLoadCountListener) {
        CopyOnWriteArrayList<AlbumBean> uploadList = new CopyOnWriteArrayList<>();
        // After the snapshot, later changes to managerDataList do not reach the running task; a
        // null list throws NullPointerException here.
        uploadList.addAll(this.managerDataList);
        //拷贝到线程安全的列表中
        TaskUpload taskUpload = new TaskUpload(this.taskId, uploadList);
        MyNumber myNumber = new MyNumber();

        //创建线程任务
        UploadUSBRunnable task = new UploadUSBRunnable(myNumber, taskUpload, this.path, mContext);
        task.setUpLoadCountListener(upLoadCountListener);
        // The runnable reads this mark without a null check, so setMarkCancel must be called
        // before this method.
        task.setMarkCancel(markCancel);
        // Calling shutdown right after execute still lets the queued task run to its end; it only
        // stops the pool from accepting more work.
        ExecutorService pool = Executors.newFixedThreadPool(1);
        //让线程池执行线程对象
        pool.execute(task);
        //任务执行完毕后，清理线程池的资源
        pool.shutdown();
    }

    /**
     * Called on the worker thread after each successful file, with the running count of copied
     * files.
     */
    public interface UpLoadUSBCountListener {
        void onSuccess(int count);
    }

}
