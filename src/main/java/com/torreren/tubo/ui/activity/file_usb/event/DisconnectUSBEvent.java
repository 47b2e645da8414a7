package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * USB断开; taskId names the USB copy task that stopped, "" when the disk itself was removed.
 */
public class DisconnectUSBEvent {
    private final String taskId;

    public DisconnectUSBEvent(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
