package com.torreren.tubo.event;

/**
 * 自动同步USB连接状态
 */
public class AutoUSBCopy {
}
