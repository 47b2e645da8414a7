package com.torreren.tubo.event;

/**
 * 用户点击取消USB 同步
 */
public class USBClickCancel {
}
