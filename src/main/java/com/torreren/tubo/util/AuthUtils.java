package com.torreren.tubo.util;

import android.os.Build;
import android.util.Log;

/**
 * SDK鉴权辅助：设备序列号与授权结果上报
 */
public class AuthUtils {

    private static final String TAG = "TorrerenSDK Auth";

    public static String getDeviceSN() {
        return Build.SERIAL;
    }

    public static void Report(int flag) {
        Log.i(TAG, "授权结果:" + flag + ((flag == 0 || flag == 1) ? " 成功" : " 失败"));
    }
}
