package com.torreren.tubo.util;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "Torreren";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
