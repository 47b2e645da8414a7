// Stand-in for OkGo 3.x: runs code on the main looper, where OkGo delivers its callbacks.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {
    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void runOnUiThread(Runnable runnable) {
        handler().post(runnable);
    }
}
