package com.torreren.tubo.event;

/**
 * Leave selection mode on the transfer-list tab of the given index (0 in progress, 1 finished).
 */
public class ChangeSelectEvent {
    private final int type;

    public ChangeSelectEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
