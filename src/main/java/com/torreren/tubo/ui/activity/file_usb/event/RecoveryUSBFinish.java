package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * 恢复时
 * USB U盘存储已经读完
 */
public class RecoveryUSBFinish {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public RecoveryUSBFinish(){
    }
}
