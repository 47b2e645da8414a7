/*
 * Callback for an item click, with any number of untyped arguments passed through varargs.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * 处理Item的点击事件。
 * ================================================
 */
public interface OnItemClickListener {
    void setOnItemClickListener(Object... var);
}
