/*
 * Reads display size and density for a Context through WindowManager and DisplayMetrics, and
 * either logs the values or returns one of them; it also converts dp to pixels. Each call fetches
 * fresh metrics and keeps no state. The plain getters use getMetrics, which gives the area
 * available to the app and can leave out system bars. The Real variants use getRealMetrics, which
 * gives the full display. When the WINDOW_SERVICE lookup yields null, the width getters fall back
 * to 1280 and the height getters to 800.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ScreenUtils {
    private static final String TAG="ScreenUtils";
    /**
     * Returns nothing; the values only reach the debug log under TAG.
     */
    public static void getScreenRelatedInformation(Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            Log.d(TAG, "getScreenRelatedInformation " +
                    " widthPixels = " + outMetrics.widthPixels + ",heightPixels = " + outMetrics.heightPixels +
                    "\n,densityDpi = " + outMetrics.densityDpi + "\n,density = " + outMetrics.density + ",scaledDensity = " + outMetrics.scaledDensity);
        }
    }


    /**
     * Returns the width of the app-usable area in pixels, which follows the current rotation, and
     * logs all metrics on the way. Returns the fixed 1280 when no WindowManager is obtained.
     */
    public static int getScreenWidth (Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            Log.d(TAG, "getScreenRelatedInformation " +
                    " widthPixels = " + outMetrics.widthPixels + ",heightPixels = " + outMetrics.heightPixels +
                    "\n,densityDpi = " + outMetrics.densityDpi + "\n,density = " + outMetrics.density + ",scaledDensity = " + outMetrics.scaledDensity);
            return outMetrics.widthPixels;
        }
        return 1280;
    }

    /**
     * Uses the same lookup as getScreenWidth but returns heightPixels, with 800 as the fallback.
     * On a device with a navigation bar this can be smaller than getScreenRealHeight.
     */
    public static int getScreenHeight (Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            Log.d(TAG, "getScreenRelatedInformation " +
                    " widthPixels = " + outMetrics.widthPixels + ",heightPixels = " + outMetrics.heightPixels +
                    "\n,densityDpi = " + outMetrics.densityDpi + "\n,density = " + outMetrics.density + ",scaledDensity = " + outMetrics.scaledDensity);
             return outMetrics.heightPixels;
        }
        return 800;
    }

    /**
     * Logs the full-display metrics from getRealMetrics, which include areas such as system bars
     * that getMetrics may leave out.
     */
    public static void getRealScreenRelatedInformation(Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            Log.d(TAG, "getRealScreenRelatedInformation " +
                    " widthPixels = " + outMetrics.widthPixels + ",heightPixels = " + outMetrics.heightPixels +
                    "\n,densityDpi = " + outMetrics.densityDpi + "\n,density = " + outMetrics.density + ",scaledDensity = " + outMetrics.scaledDensity);
        }
    }
    /**
     * Returns the full display height in pixels from getRealMetrics, or 800 when no WindowManager
     * is obtained.
     */
    public static int getScreenRealHeight(Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            int densityDpi = outMetrics.densityDpi;
            float density = outMetrics.density;
            float scaledDensity = outMetrics.scaledDensity;
            return height;
        }
        return 800;

    }

    /**
     * Returns the full display width from getRealMetrics, or 1280 when no WindowManager is
     * obtained.
     */
    public static int getScreenRealWidth(Context mContext){
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm!=null){
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            int densityDpi = outMetrics.densityDpi;
            float density = outMetrics.density;
            float scaledDensity = outMetrics.scaledDensity;
            return width;
        }
        return 1280;
    }



    /**
     * True only for ORIENTATION_PORTRAIT; landscape and undefined configurations give false.
     */
    public static  boolean isScreenOriatationPortrait(Context context){
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    public  static int dp2px(Context context,float dpValue){
        float density =context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px; without the 0.5 the
        // cast would truncate to 27.
        return (int)(dpValue*density+0.5f);
    }
}
