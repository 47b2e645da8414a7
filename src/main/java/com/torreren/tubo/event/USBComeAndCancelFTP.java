package com.torreren.tubo.event;

/**
 * 有USB设备进来了，请求取消FTP操作
 */
public class USBComeAndCancelFTP {

}
