package com.torreren.tubo.event;

/**
 * 用户点击FTP 传输取消
 */
public class FTPClickCancel {
}
