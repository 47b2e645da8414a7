package com.torreren.tubo.other_ftp.event;

/**
 * 上传任务开始
 */
public class TaskBegin {
}
