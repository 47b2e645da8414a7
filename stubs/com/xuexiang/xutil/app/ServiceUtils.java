// Stand-in for XUtil: stops every running service of this app.
package com.xuexiang.xutil.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ServiceUtils {
    @SuppressWarnings("deprecation")
    public static void stopAllRunningService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return;
        for (ActivityManager.RunningServiceInfo info : services) {
            ComponentName service = info.service;
            if (context.getPackageName().equals(service.getPackageName())) {
                context.stopService(new Intent().setComponent(service));
            }
        }
    }
}
