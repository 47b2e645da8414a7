/*
 * Callback for deleting an album, with any number of untyped arguments passed through varargs.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * <p>
 * 处理删除相册的观察者
 * ================================================
 */
public interface OnDeleteListener {
    void setOnDeleteListener(Object... var);
}
