package com.torreren.tubo.event;

/**
 * USB 文件复制完成
 */
public class FileCopyFinish {
}
