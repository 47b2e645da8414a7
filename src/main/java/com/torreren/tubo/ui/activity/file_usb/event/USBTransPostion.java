/*
 * Mutable value holder that pairs a long position with two int codes, a task type and a backup
 * type, each readable and replaceable through its getter and setter.
 */
package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * USB转移位置
 */
public class USBTransPostion {
    private long position = 0;
    private int taskType = 0;
    private int backupType = 0;

    /**
     * Only sets the position; taskType and backupType keep their default of 0.
     */
    public USBTransPostion(long position) {
        this.position = position;
    }

    public USBTransPostion(long position, int taskType, int backupType) {
        this.position = position;
        this.taskType = taskType;
        this.backupType = backupType;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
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
}
