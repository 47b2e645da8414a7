package com.torreren.tubo.event;

/**
 * Posted when an FTP task of a single file has ended (the task id).
 */
public class FTPOneFinishEvent {
    private final String task_id;

    public FTPOneFinishEvent(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_id() {
        return task_id;
    }
}
