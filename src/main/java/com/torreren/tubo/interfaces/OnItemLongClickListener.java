/*
 * Callback for a long press on an item, with any number of untyped arguments passed through
 * varargs.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * 处理长按Item的触发事件。
 * <p>
 * ================================================
 */
public interface OnItemLongClickListener {
    void setOnItemLongClickListener(Object... var);
}
