package com.torreren.tubo.event.trans;

/**
 * Tips:USB底层拷贝
 */
public class USBCopy {
}
