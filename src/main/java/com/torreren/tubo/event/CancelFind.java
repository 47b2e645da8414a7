package com.torreren.tubo.event;

/**
 * Posted when a receive task that already has a record gets another file (the task's creation time).
 */
public class CancelFind {
    private final long createdAt;

    public CancelFind(long createdAt) {
        this.createdAt = createdAt;
    }
}
