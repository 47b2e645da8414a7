/*
 * Fieldless marker; an instance carries no data beyond its type.
 */
package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * 同步相册之后，刷新,重新读取
 */
public class SynchronizePhotosEvent {
    public SynchronizePhotosEvent(){
    }
}
