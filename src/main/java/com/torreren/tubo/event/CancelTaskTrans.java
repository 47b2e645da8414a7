/*
 * Wraps one int position, set once by the constructor and only read back through getPosition,
 * since no setter exists.
 */
package com.torreren.tubo.event;

/**
 * 取消传输任务
 */
public class CancelTaskTrans {

    private int position;

    public int getPosition() {
        return position;
    }

    public CancelTaskTrans(int position) {
        this.position = position;
    }

}
