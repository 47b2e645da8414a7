/*
 * A plain row of the waiting-task table: a transfer task with its user, target address and host,
 * file path and size, type, time, and several int flags for its state. It has only getters and
 * setters. The flags hold whatever numbers the code that reads and writes the table uses, so keep
 * those numbers when adding states.
 */
package com.torreren.tubo.other_ftp.bean;

/**
 * One row of the waiting-task table (waiting_task.db): a transfer task with its target, size and state flags.
 */
public class WaitTask {
    private int _id;
    /**
     * finish, fail_task, stop, doing, yes_album, send_task and wait are ints, because SQLite has
     * no boolean column type.
     */
    private int finish;
    private int fail_task;
    private String task_id;
    private String user_id;
    private String ftp_ip;
    private String file_path;
    private String hostName;
    private String ftp_id;
    private int stop;
    private int doing;
    private int yes_album;
    private int send_task;
    /**
     * A plain int code; its meanings come from the code that fills the table.
     */
    private int type;
    /**
     * A long, so file sizes above 2 GB fit without overflow.
     */
    private long file_size;
    private int wait;
    private long timestamp;

    /**
     * Getter and setter names keep the columns' underscores, which matters to any code that maps
     * columns to properties by name.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getFail_task() {
        return fail_task;
    }

    public void setFail_task(int fail_task) {
        this.fail_task = fail_task;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFtp_ip() {
        return ftp_ip;
    }

    public void setFtp_ip(String ftp_ip) {
        this.ftp_ip = ftp_ip;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getFtp_id() {
        return ftp_id;
    }

    public void setFtp_id(String ftp_id) {
        this.ftp_id = ftp_id;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getDoing() {
        return doing;
    }

    public void setDoing(int doing) {
        this.doing = doing;
    }

    public int getYes_album() {
        return yes_album;
    }

    public void setYes_album(int yes_album) {
        this.yes_album = yes_album;
    }

    public int getSend_task() {
        return send_task;
    }

    public void setSend_task(int send_task) {
        this.send_task = send_task;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
