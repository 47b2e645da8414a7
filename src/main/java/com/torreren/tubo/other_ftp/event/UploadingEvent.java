/*
 * Upload progress event: how many files are done out of a total, plus the task type and backup
 * type codes. Fields that a constructor does not take keep Java's default of 0, so new
 * UploadingEvent(3, 10) reports taskType 0 and backupType 0.
 */
package com.torreren.tubo.other_ftp.event;

/**
 * 上传进度
 */
public class UploadingEvent {
    private int loadCount = 0;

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

    private int taskType;
    private int backupType;

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private  int totalCount ;
    /**
     * With this constructor totalCount stays 0, so a receiver gets no total to compare loadCount
     * against.
     */
    public UploadingEvent(int loadCount) {
        this.loadCount = loadCount;
    }
    public UploadingEvent(int loadCount, int totalCount) {
        this.loadCount = loadCount;
        this.totalCount = totalCount;
    }
    /**
     * The upload service uses this form, passing the completed count and the size of its upload
     * list, e.g. 3 and 10.
     */
    public UploadingEvent(int loadCount, int totalCount,int taskType,int backupType) {
        this.loadCount = loadCount;
        this.totalCount = totalCount;
        this.taskType = taskType;
        this.backupType = backupType;
    }
}
