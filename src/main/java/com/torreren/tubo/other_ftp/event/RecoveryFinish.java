package com.torreren.tubo.other_ftp.event;

/**
 * 恢复完成
 */
public class RecoveryFinish {
}
