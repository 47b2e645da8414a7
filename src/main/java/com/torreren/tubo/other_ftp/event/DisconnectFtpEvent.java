package com.torreren.tubo.other_ftp.event;

/**
 * FTP 服务端链接断开 (posted with the id of the task that was running)
 */
public class DisconnectFtpEvent {
    private final String taskId;

    public DisconnectFtpEvent(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
