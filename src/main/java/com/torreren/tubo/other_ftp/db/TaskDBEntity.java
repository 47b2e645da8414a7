/*
 * In-memory form of one upload task row. Its fields match the columns FTPTaskOpenHelper creates:
 * finish, file size, task id, remote path, user, device name, host name, FTP address, task type,
 * backup type and timestamp. It also has a public running flag that has no column. Most fields
 * have defaults, so a partly filled entity holds no null strings except task_id. toString prints
 * every field, running included.
 */
package com.torreren.tubo.other_ftp.db;

public class TaskDBEntity {

    /**
     * Public field with no table column; it starts false and is not in either constructor.
     */
    public boolean running = false;
    /**
     * Has no default and stays null until a constructor or setter fills it.
     */
    private String task_id;
    private String remotePath = "";
    private long file_size = 0;
    private long timestamp =  0 ;
    /**
     * Kept as an int to match the INTEGER finish column.
     */
    private int finish =  0;
    /**
     * These fixed default strings stay until a constructor or setter replaces them.
     */
    private String user_id = "xxx";
    private String device_name = "aaa";
    private String hostName =  "";
    /**
     * Both type codes default to 0 when never set.
     */
    private int taskType;
    private int backupType;
    private String ftp_ip =  "";

    public TaskDBEntity() {
    }

    /**
     * Sets five fields; remotePath, finish, hostName, ftp_ip and both type codes keep their
     * defaults ("", 0, "", "", 0 and 0).
     */
    public TaskDBEntity(String task_id , long file_size , long timestamp ,
                        String user_id , String device_name) {
        this.task_id = task_id;
        this.file_size = file_size;
        this.timestamp = timestamp;
        this.user_id = user_id;
        this.device_name = device_name;
    }

    public String getFtp_ip() {
        return ftp_ip;
    }

    public void setFtp_ip(String ftp_ip) {
        this.ftp_ip = ftp_ip;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getBackupType() {
        return backupType;
    }

    public void setBackupType(int backupType) {
        this.backupType = backupType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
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

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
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

    /**
     * One-line dump of all twelve fields, with the string values in single quotes.
     */
    @Override
    public String toString() {
        return "TaskDBEntity{" +
                "running=" + running +
                ", task_id='" + task_id + '\'' +
                ", remotePath='" + remotePath + '\'' +
                ", file_size=" + file_size +
                ", timestamp=" + timestamp +
                ", finish=" + finish +
                ", user_id='" + user_id + '\'' +
                ", device_name='" + device_name + '\'' +
                ", hostName='" + hostName + '\'' +
                ", taskType=" + taskType +
                ", backupType=" + backupType +
                ", ftp_ip='" + ftp_ip + '\'' +
                '}';
    }
}
