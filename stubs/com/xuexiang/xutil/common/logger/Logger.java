// Stand-in for XUtil: logs to logcat.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "XUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void iTag(String tag, String msg) {
        Log.i(tag, msg);
    }
}
