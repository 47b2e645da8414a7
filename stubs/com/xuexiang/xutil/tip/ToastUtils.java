// Stand-in for XUtil: shows a short toast, from any thread.
package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
    public static void toast(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(XUtil.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
