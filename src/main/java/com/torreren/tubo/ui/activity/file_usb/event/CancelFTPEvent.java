/*
 * Fieldless marker class; its type alone carries the cancel signal.
 */
package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * 取消USB拷贝
 */
public class CancelFTPEvent {
    public CancelFTPEvent(){
    }
}
