package com.torreren.tubo.event.trans;

/**
 * Tips：本地备份之后需要删除的USB任务
 */
public class DeleteUSBTask {
}
