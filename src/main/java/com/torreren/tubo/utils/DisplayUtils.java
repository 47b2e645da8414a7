/*
 * Gives the screen width in pixels from the system display metrics, and converts dp to pixels by
 * density, rounding half up.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen width and dp conversion.
 */
public class DisplayUtils {

    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
