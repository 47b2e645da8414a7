// Stand-in for XUI: reads app strings through the application context.
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUI.getContext().getString(resId);
    }
}
