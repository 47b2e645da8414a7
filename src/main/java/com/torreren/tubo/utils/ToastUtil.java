/*
 * Shows short toasts from any thread, posting calls made off the main thread to a handler on the
 * main looper. A null context is ignored, and the resource-id overload resolves the string before
 * delegating.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread; a call off the main thread is posted to it.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String text) {
        if (context == null) return;
        // The posted lambda captures only the application context, never the caller's context, so
        // a pending toast does not keep an activity reachable.
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Context context, int resId) {
        if (context == null) return;
        showToast(context, context.getString(resId));
    }
}
