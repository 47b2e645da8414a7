package com.torreren.tubo.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

/**
 * The Android level the app runs on, and the check for a newer app version. This build names no
 * update service (the app-update library is a plain stand-in), so the check finds no newer version
 * and shows nothing.
 */
public class VersionUtils {
    private static final String TAG = "VersionUtils";

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void checkUpdate(Activity activity, boolean showTip) {
        Log.d(TAG, "checkUpdate: no update service, installed v" + CommonUtils.getVersionName(activity));
    }
}
