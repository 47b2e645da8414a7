/*
 * A broadcast receiver that forwards every broadcast it receives to one listener without reading
 * the intent. Setting a new listener replaces the old one.
 */
package com.torreren.tubo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torreren.tubo.interfaces.OnNetworkChangeListener;

/**
 * Tells its listener when connectivity changes (registered at run time for CONNECTIVITY_ACTION).
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {
    private OnNetworkChangeListener listener;

    public void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.setOnNetworkChangeListener();
        }
    }
}
