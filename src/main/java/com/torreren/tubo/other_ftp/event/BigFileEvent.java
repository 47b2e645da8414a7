package com.torreren.tubo.other_ftp.event;

/**
 * 大文件传输
 */
public class BigFileEvent {
}
