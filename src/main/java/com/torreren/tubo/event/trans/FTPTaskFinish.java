package com.torreren.tubo.event.trans;

/**
 * Function:正常的FTP任务完成
 */
public class FTPTaskFinish {
}
