/*
 * Callback with no arguments, fired when the network state changes; the listener must query any
 * details itself.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * 处理网络变化的观察者
 * <p>
 * ================================================
 */
public interface OnNetworkChangeListener {
    void setOnNetworkChangeListener();
}
