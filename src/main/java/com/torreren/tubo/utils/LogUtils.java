/*
 * Logs a debug message in chunks of at most 2001 minus the tag length characters; a four-letter
 * tag splits 5000 characters into 1997, 1997 and 1006.
 */
package com.torreren.tubo.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String TAG, String msg) {
        int step = 2001 - TAG.length();
        while (msg.length() > step) {
            String segment = msg.substring(0, step);
            msg = msg.substring(step);
            Log.d(TAG, segment);
        }
        Log.d(TAG, msg);
    }
}
