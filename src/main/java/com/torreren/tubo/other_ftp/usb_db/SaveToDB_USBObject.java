/*
 * Turns album entries into upload records and writes them through the DAO passed to the
 * constructor, which also marks records finished. Every public method is synchronized on the same
 * instance, so inserts and updates made through one object never overlap. Single saves take the
 * host name from the globally selected device, batch saves take it from the caller and skip files
 * that do not exist, and multiple saves leave record building to the DAO.
 */
package com.torreren.tubo.other_ftp.usb_db;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SaveToDB_USBObject {

    /**
     * Set once in the constructor; every write below goes through it.
     */
    private UploadUSBFileDao uploadUSBFileDao;

    public SaveToDB_USBObject(UploadUSBFileDao uploadUSBFileDao) {
        this.uploadUSBFileDao = uploadUSBFileDao;
    }

    public synchronized UploadUSBFileDao getUploadUSBFileDao() {
        return uploadUSBFileDao;
    }

    public synchronized void saveToDB(String task_id, AlbumBean albumBean, String user_id, String device_name) {
        TransDeviceModel deviceModel = null;
        try {
            // A missing list or an out-of-range position throws here; the catch leaves deviceModel
            // null, so the record is still inserted, just without a host name.
            deviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UploadDBEntity uploadDBEntity = new UploadDBEntity();
        uploadDBEntity.setFileName(albumBean.getFileName());
        uploadDBEntity.setFilePath(albumBean.getFilePath());
        uploadDBEntity.setTask_id(task_id);
        try {
            // A null path makes the File constructor throw, which is caught, so file size stays
            // unset. A path that does not exist gives a length of 0.
            uploadDBEntity.setFile_size(new File(albumBean.getFilePath()).length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadDBEntity.setTimestamp(System.currentTimeMillis());
        uploadDBEntity.setUser_id(user_id);
        uploadDBEntity.setDevice_name(device_name);
        uploadDBEntity.setMd5Value(albumBean.getMd5Value());
        uploadDBEntity.setMd5FileName(albumBean.getMd5FileName());
        if (deviceModel != null) {
            uploadDBEntity.setHostName(deviceModel.getHostname());
        }
        uploadUSBFileDao.insert(uploadDBEntity);
    }

    /**
     * The device name column is filled from machine_code, and every row shares the one timestamp
     * source and the given hostname.
     */
    public synchronized void saveToDBBatch(String task_id, List<AlbumBean> albumBeans, String user_id, String machine_code, String hostname) {
        Log.i("SaveToDB_USBObject", "-----saveToDBOther---");
        List<UploadDBEntity> rows = new ArrayList<>();
        for (AlbumBean albumBean : albumBeans) {
            // Entries with an empty path or no file on disk are dropped, so three beans with one
            // missing file give two rows.
            if (!TextUtils.isEmpty(albumBean.getFilePath()) && FileUtils.isFileExists(albumBean.getFilePath())) {
                UploadDBEntity uploadDBEntity = new UploadDBEntity();
                uploadDBEntity.setFileName(albumBean.getFileName());
                uploadDBEntity.setFilePath(albumBean.getFilePath());
                uploadDBEntity.setTask_id(task_id);
                try {
                    uploadDBEntity.setFile_size(new File(albumBean.getFilePath()).length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadDBEntity.setTimestamp(System.currentTimeMillis());
                uploadDBEntity.setUser_id(user_id);
                uploadDBEntity.setDevice_name(machine_code);
                uploadDBEntity.setMd5Value(albumBean.getMd5Value());
                uploadDBEntity.setMd5FileName(albumBean.getMd5FileName());
                uploadDBEntity.setHostName(hostname);
                rows.add(uploadDBEntity);
            }
        }
        // Called even when every entry was filtered out, in which case an empty list is passed.
        uploadUSBFileDao.insertBatch(rows);
    }

    public synchronized void saveToDBMultiple(String task_id, List<AlbumBean> albumBeans, String user_id, String device_name) {
        uploadUSBFileDao.insertMultiple(task_id, albumBeans, user_id, device_name);
    }

    /**
     * 根据文件路径标记完成状态
     */
    public synchronized void updateFinishToDB(String task_id, String filePath, String user_id, String device_name) {
        // The DAO takes the file path first, so the argument order differs from this method's.
        uploadUSBFileDao.updateFinishFile(filePath, task_id, user_id, device_name);
    }
}
