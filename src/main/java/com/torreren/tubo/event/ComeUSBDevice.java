package com.torreren.tubo.event;

/**
 * USB 设备连接
 */
public class ComeUSBDevice {
}
