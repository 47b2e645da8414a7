package com.torreren.tubo.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click guard: a second click on the same view inside the window is reported as a fast double
 * click, and the window counts from the last click that was let through.
 */
public final class ClickUtils {

    private static final long DEFAULT_INTERVAL_MILLIS = 1000;

    private static long sLastClickTime;
    private static int sLastClickViewId;

    private ClickUtils() {
    }

    public static boolean isFastDoubleClick(View v) {
        return isFastDoubleClick(v, DEFAULT_INTERVAL_MILLIS);
    }

    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = SystemClock.uptimeMillis();
        int viewId = v.getId();
        long gap = time - sLastClickTime;
        // gap 0 is the same click checked again (an adapter's guard, then its listener's): let it through.
        if (viewId == sLastClickViewId && sLastClickTime != 0 && gap > 0 && gap < intervalMillis) {
            return true;
        }
        sLastClickTime = time;
        sLastClickViewId = viewId;
        return false;
    }
}
