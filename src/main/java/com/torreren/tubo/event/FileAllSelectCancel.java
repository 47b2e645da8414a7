package com.torreren.tubo.event;

/**
 * Clear the selection on the transfer-list tab of the given index (0 in progress, 1 finished).
 */
public class FileAllSelectCancel {
    private final int type;

    public FileAllSelectCancel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
