package com.torreren.tubo.interfaces;

/**
 * ================================================
 * <p>
 * 处理保存点击事件
 * ================================================
 */
public interface OnSaveListener {
    /**
     * 处理保存的事件
     *
     * @param var 接收到的对象(data)。
     */
    void setOnSaveListener(Object... var);
}
