// Stand-in for XUtil: this device's Android ID, model and brand.
package com.xuexiang.xutil.system;

import android.os.Build;
import android.provider.Settings;

import com.xuexiang.xutil.XUtil;

public final class DeviceUtils {
    public static String getAndroidID() {
        return Settings.Secure.getString(XUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
