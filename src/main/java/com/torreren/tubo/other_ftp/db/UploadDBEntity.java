/*
 * A plain row of an upload record table. It describes one file of a task: its name and path, size
 * and bytes done, owner, device and host names, md5 data and a finish flag. It only carries
 * values, and nothing here checks that progress stays within file_size.
 */
package com.torreren.tubo.other_ftp.db;

/**
 * One row of the upload record tables (upload_data.db / the USB one): a file of a task and whether it is backed up.
 */
public class UploadDBEntity {
    private String fileName;
    private String filePath;
    private String task_id;
    /**
     * file_size and progress are longs, so files over 2 GB are counted without overflow. Dividing
     * progress by file_size gives the share done; for example, 512 of 2048 bytes is 25 percent.
     */
    private long file_size;
    private long progress;
    private long timestamp;
    /**
     * An int flag rather than a boolean, matching SQLite, which has no boolean column type.
     */
    private int finish;
    private String user_id;
    private String device_name;
    private String md5Value;
    private String md5FileName;
    private String hostName;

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

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public String getMd5FileName() {
        return md5FileName;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
