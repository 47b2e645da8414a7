package com.torreren.tubo.other_ftp.event;

/**
 * 重新扫描媒体文件
 */
public class RescanMedia {
}
