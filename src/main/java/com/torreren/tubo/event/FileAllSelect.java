package com.torreren.tubo.event;

/**
 * Select every row on the transfer-list tab of the given index (0 in progress, 1 finished).
 */
public class FileAllSelect {
    private final int type;

    public FileAllSelect(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
