/*
 * Converts dp to pixels by display density, with the context's resources or the system's, adding
 * 0.5 before truncating to round; 10 dp at density 2.75 gives 28.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
