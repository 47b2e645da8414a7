/*
 * Records the outcome of one FTP upload task: its id, time, remote path, total size, success and
 * failure counts, and whether it finished. It is Serializable, so it can be stored or passed as a
 * whole. Equality and hashing are keyed on the task id alone.
 */
package com.torreren.tubo.other_ftp.bean;

import java.io.Serializable;
import java.util.Objects;

public class UploadFtpHistoryBean implements Serializable {

    private String task_id;
    private long taskTime;
    /**
     * Size and both counters start at 0, so a record that was never filled in reports zeros.
     */
    private long fileSize = 0;
    private long successCount = 0;
    private String remotePath;
    private long failCount = 0;
    private boolean have_finish =  false;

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

    public long getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(long taskTime) {
        this.taskTime = taskTime;
    }

    public long getFailCount() {
        return failCount;
    }

    public void setFailCount(long failCount) {
        this.failCount = failCount;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(long successCount) {
        this.successCount = successCount;
    }

    public boolean isHave_finish() {
        return have_finish;
    }

    public void setHave_finish(boolean have_finish) {
        this.have_finish = have_finish;
    }

    /**
     * Two records with the same task_id are equal even when their counts, times or finish flag
     * differ. A set therefore keeps one record per task.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        UploadFtpHistoryBean other = (UploadFtpHistoryBean) o;

        return task_id.equals(other.task_id);

    }

    @Override
    public int hashCode() {

        // Hashes task_id alone to stay consistent with equals.
        return Objects.hash(task_id);
    }
}
