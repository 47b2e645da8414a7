/*
 * Fieldless marker; an instance carries no data beyond its type.
 */
package com.torreren.tubo.ui.activity.file_usb.event;

/**
 * 停止加载数据
 */
public class StopLoadingEvent {
    public StopLoadingEvent(){
    }
}
