/*
 * Event naming a failed task by id, which is readable as the public task_id field or through its
 * getter and setter.
 */
package com.torreren.tubo.other_ftp.event;

public class FileFailEvent {
    public String task_id;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
