package com.torreren.tubo.other_ftp.event;

/**
 * 没有需要恢复的文件
 */
public class NoRecoveryFile {
}
