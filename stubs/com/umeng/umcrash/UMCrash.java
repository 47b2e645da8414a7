// Stand-in for Umeng crash reporting: custom logs go to logcat only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.w("UMCrash", type + ": " + log);
    }

    public static void generateCustomLog(Throwable e, String type) {
        Log.w("UMCrash", type, e);
    }
}
