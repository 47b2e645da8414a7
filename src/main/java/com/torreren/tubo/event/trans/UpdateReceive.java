package com.torreren.tubo.event.trans;

/**
 * Posted when a received transfer made progress; createdAt names its task.
 */
public class UpdateReceive {
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
