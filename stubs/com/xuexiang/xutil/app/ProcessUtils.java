// Stand-in for XUtil: asks the system to end the package's background processes.
package com.xuexiang.xutil.app;

import android.app.ActivityManager;
import android.content.Context;

import com.xuexiang.xutil.XUtil;

public final class ProcessUtils {
    public static void killBackgroundProcesses(String packageName) {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) am.killBackgroundProcesses(packageName);
    }
}
