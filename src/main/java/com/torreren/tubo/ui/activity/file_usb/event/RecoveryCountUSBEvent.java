/*
 * An immutable event holding one progress text, set by the constructor and read back unchanged.
 */
package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * 从U盘恢复时的进度描述
 */
public class RecoveryCountUSBEvent {
    private final String desp;

    public RecoveryCountUSBEvent(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
