// Stand-in for XUtil: tells a quick second click on the same view from a fresh one.
package com.xuexiang.xutil.common;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    private static long lastClickTime;
    private static int lastClickViewId;

    /** True when the same view was clicked less than intervalMillis ago. */
    public static synchronized boolean isFastDoubleClick(View view, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        int viewId = view.getId();
        boolean fast = viewId == lastClickViewId && now - lastClickTime < intervalMillis;
        lastClickTime = now;
        lastClickViewId = viewId;
        return fast;
    }

    public interface OnContinuousClickListener {
        void onContinuousClick();
    }

    public interface OnClick2ExitListener {
        void onRetry();

        void onExit();
    }
}
