/*
 * A greenDAO entity recording one file of an upload task. It holds the task, disk serial and user
 * the file belongs to, the local file with its name and size, its remote and sub paths, its md5
 * data, a finish flag and a time. Rows can be built with the full constructor or with the empty
 * one plus setters. The fields are public too, so direct writes and setters change the same
 * columns.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UploadFileInfo {
    /**
     * A Long rather than a long, so a new row can carry null and have the database assign the key
     * on insert.
     */
    @Id(autoincrement = true)
    public Long _id;
    /**
     * Ties the file to the transfer task it was queued under.
     */
    public String task_id;
    public String sn;
    public String user_id;
    public String md5FileName;
    public String md5Value;
    /**
     * Stored as an int, not a boolean; the values written elsewhere decide what counts as
     * finished.
     */
    public int finish;
    public String fileName;
    public String filePath;
    /**
     * A long, so sizes past Integer.MAX_VALUE bytes (about 2 GB) fit without overflow.
     */
    public long fileSize;
    public String remotePath;
    public String subPath;
    public long timestamp;

    public UploadFileInfo(Long _id, String task_id, String sn, String user_id, String md5FileName, String md5Value, int finish, String fileName, String filePath, long fileSize, String remotePath, String subPath, long timestamp) {
        this._id = _id;
        this.task_id = task_id;
        this.sn = sn;
        this.user_id = user_id;
        this.md5FileName = md5FileName;
        this.md5Value = md5Value;
        this.finish = finish;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.remotePath = remotePath;
        this.subPath = subPath;
        this.timestamp = timestamp;
    }

    public UploadFileInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMd5FileName() {
        return md5FileName;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }

    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getSubPath() {
        return subPath;
    }

    public void setSubPath(String subPath) {
        this.subPath = subPath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
