package com.torreren.tubo.utils;

import android.os.Build;

/**
 * What this phone is, as the device lists name it.
 */
public class DevicesUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
