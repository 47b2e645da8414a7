/*
 * Event carrying the id of a finished upload task, fixed by the constructor and with no setter.
 */
package com.torreren.tubo.other_ftp.event;

public class TaskFinish {
    /***
     *  上传任务完成时调用
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public TaskFinish(String taskId) {
        this.taskId = taskId;
    }
}
