// Stand-in for XUtil: holds the application context for the other XUtil helpers.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("XUtil.init(application) was not called");
        return context;
    }
}
