/*
 * Turns AlbumBean file records into UploadDBEntity rows and writes them through the
 * UploadFTPFileDao given at construction, either singly, in a batch, or as a finish update. The
 * two insert methods are synchronized on this object, and UploadRunnable locks the same instance
 * around its count callbacks, so those callbacks and the inserts do not run at the same time.
 */
package com.torreren.tubo.other_ftp;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SaveToDBObject {

    private UploadFTPFileDao mUploadFTPFileDao = null;

    public SaveToDBObject(UploadFTPFileDao aUploadFTPFileDao) {
        mUploadFTPFileDao = aUploadFTPFileDao;
    }

    public synchronized void saveToDB(String task_id, AlbumBean fileDataBean, String user_id, String mComputerName) {
        // 最后将上传记录插入数据库
        UploadDBEntity fileData = new UploadDBEntity();
        fileData.setFileName(fileDataBean.getFileName());
        fileData.setFilePath(fileDataBean.getFilePath());
        // 插入相同任务Id标记位
        fileData.setTask_id(task_id);
        try {
            // File.length() returns 0 for a path that does not exist, so a missing file is stored
            // with size 0 rather than failing.
            fileData.setFile_size(new File(fileDataBean.getFilePath()).length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each record gets the time of its own insert call, in epoch milliseconds.
        fileData.setTimestamp(System.currentTimeMillis());
        fileData.setUser_id(user_id);
        fileData.setDevice_name(mComputerName);
        fileData.setMd5Value(fileDataBean.getMd5Value());
        fileData.setMd5FileName(fileDataBean.getMd5FileName());

        // 一张一张插入数据库
        mUploadFTPFileDao.insert(fileData);
    }

    /**
     * Unsynchronized, unlike the two insert methods; rows are matched by the album's MD5 value
     * together with the task id and user id.
     */
    public void updateFinishToDB(String task_id, AlbumBean fileDataBean, String user_id, String mComputerName) {
        mUploadFTPFileDao.updateFinishFileNoDeviceName(fileDataBean.getMd5Value(), task_id, user_id);
    }

    /**
     * 批量保存本地存在的文件的上传记录，设置任务id,task_id
     */
    public synchronized void saveToDBBatch(String task_id, List<AlbumBean> fileDataBean,
                                           String user_id, String mComputerName, String hostName) {
        Log.i("SaveToDB_Object", "-----saveToDBOther---");
        List<UploadDBEntity> saveDataList = new ArrayList<>();
        for (AlbumBean album : fileDataBean) {
            // Entries with an empty path or no file on disk are skipped: of three albums where one
            // file was deleted, two rows are written.
            if (!TextUtils.isEmpty(album.getFilePath()) && FileUtils.isFileExists(album.getFilePath())) {
                // 最后将上传记录插入数据库
                UploadDBEntity fileData = new UploadDBEntity();
                fileData.setFileName(album.getFileName());
                fileData.setFilePath(album.getFilePath());
                // 插入相同任务Id标记位
                fileData.setTask_id(task_id);
                try {
                    fileData.setFile_size(new File(album.getFilePath()).length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileData.setTimestamp(System.currentTimeMillis());
                fileData.setUser_id(user_id);
                fileData.setDevice_name(mComputerName);
                fileData.setMd5Value(album.getMd5Value());
                fileData.setMd5FileName(album.getMd5FileName());
                // Only the batch path sets hostName.
                fileData.setHostName(hostName);

                saveDataList.add(fileData);
            }
        }

        // Runs even when every entry was skipped, passing an empty list.
        mUploadFTPFileDao.insertBatch(saveDataList);
    }
}
