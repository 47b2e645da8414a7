package com.torreren.tubo.ui.activity.file;

/**
 * Run once the peer may receive the prepared task.
 */
public interface UdpInfoCallBack {
    void callBack();
}
