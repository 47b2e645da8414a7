/*
 * Callback for a completion click, with any number of untyped arguments passed through varargs.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * 描    述：完成的点击事件
 * ================================================
 */
public interface OnCompleteClickListener {
    void setOnCompleteClickListener(Object... var);
}
