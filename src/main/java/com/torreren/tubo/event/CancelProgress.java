/*
 * An empty marker type with a no-argument constructor that holds no state.
 */
package com.torreren.tubo.event;

/**
 * 取消进度
 */
public class CancelProgress {

    public CancelProgress(){

    }
}
