/*
 * Holds one row of upload history for greenDAO: a thumbnail, how many items succeeded and failed,
 * when the upload happened, the user it belongs to and whether it was video. greenDAO builds the
 * table from the fields of this @Entity, and the two constructors create rows either fully filled
 * or empty.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HistoryRecord {
    /**
     * A boxed Long so a new record can carry null, and greenDAO then lets the database assign the
     * next key on insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public String thumbnail;
    public int successCount;
    public int failCount;
    /**
     * UploadedAt and UserId begin with capitals; greenDAO derives column names from field names,
     * so renaming them alters the schema.
     */
    public long UploadedAt;
    public int UserId;
    public boolean isVideo;

    public HistoryRecord(Long id, String thumbnail, int successCount, int failCount, long UploadedAt, int UserId, boolean isVideo) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.successCount = successCount;
        this.failCount = failCount;
        this.UploadedAt = UploadedAt;
        this.UserId = UserId;
        this.isVideo = isVideo;
    }

    public HistoryRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public long getUploadedAt() {
        return UploadedAt;
    }

    public void setUploadedAt(long UploadedAt) {
        this.UploadedAt = UploadedAt;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    /**
     * Prefixed get rather than is, because the field itself is already called isVideo.
     */
    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
