package com.torreren.tubo.listener;

/**
 * Called when a device row shows its transfer as complete.
 */
public interface TaskFileListener {
    void onFinish();
}
