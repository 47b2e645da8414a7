/*
 * Static click-timing helpers: one reports a repeat click on the same view within an interval, one
 * fires a callback once five taps land within a window, and one runs press-twice-to-exit with a
 * timer that clears the first press. All state is held in static fields, so every caller in the
 * process shares it and calls from different screens affect each other.
 */
package com.torreren.tubo.utils;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ProcessUtils;
import com.xuexiang.xutil.app.ServiceUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class ClickUtilsNew {


    private static final long DEFAULT_DURATION = 1000;

    private static final int COUNTS = 5;

    /**
     * Uptime stamps of the last COUNTS taps, oldest at index 0; all zeros after a reset.
     */
    private static long[] sHits = new long[COUNTS];

    private ClickUtilsNew() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Time and view id of the last click that was let through; both are updated only when a click
     * is accepted.
     */
    private static long sLastClickTime;

    private static int sLastClickViewId;

    private static final long DEFAULT_INTERVAL_MILLIS = 1000;

    public static boolean isFastDoubleClick(View v) {
        return isFastDoubleClick(v, DEFAULT_INTERVAL_MILLIS);
    }

    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = System.currentTimeMillis();
        int viewId = v.getId();
        long timeInterval = time - sLastClickTime;
        // Example with interval 1000: accepted at 5000, same view at 5600 gives true and leaves
        // sLastClickTime at 5000, so a later click at 6100 is accepted. A zero or negative gap,
        // such as after the wall clock moves back, is never a double click.
        if (0 < timeInterval && timeInterval < intervalMillis && viewId == sLastClickViewId) {
            return true;
        } else {
            sLastClickTime = time;
            sLastClickViewId = viewId;
            return false;
        }
    }

    /**
     * 检测点击延迟
     *
     * @param listener 点击回调
     */
    public static void doClick(ClickUtils.OnContinuousClickListener listener) {
        doClick(DEFAULT_DURATION, listener);
    }

    /**
     * 检测点击延迟
     *
     * @param duration 间隔
     * @param listener 点击回调
     */
    public static void doClick(long duration, ClickUtils.OnContinuousClickListener listener) {
        // Shifts the window left, dropping the oldest stamp, then appends now; taps at 0, 200,
        // 400, 600 and 800 ms give sHits[0] = 0 >= 800 - 1000, so the listener fires.
        System.arraycopy(sHits, 1, sHits, 0, sHits.length - 1);
        sHits[sHits.length - 1] = SystemClock.uptimeMillis();
        if (sHits[0] >= (SystemClock.uptimeMillis() - duration)) {
            //清空数据
            sHits = new long[COUNTS];
            if (listener != null) {
                listener.onContinuousClick();
            }
        }
    }

    /**
     * 多次点击事件监听器
     */
    public interface OnContinuousClickListener {
        void onContinuousClick();
    }

    /**
     * 间隔时间内只能监听到按键一次
     */
    private static boolean sIsExit;

    /**
     * 默认 2 秒内只能有一次点击
     */
    public static void exitBy2Click() {
        exitBy2Click(2000L, null);
    }

    /**
     * 传递自定义间隔时间
     *
     * @param intervalMillis 间隔时间
     * @param listener       监听器
     */
    public static void exitBy2Click(long intervalMillis, ClickUtils.OnClick2ExitListener listener) {
        // The first press sets the flag and shows the prompt or calls onRetry; a second press
        // before the timer clears the flag takes the exit branch.
        if (!sIsExit) {
            sIsExit = true;

            if (listener != null) {
                listener.onRetry();
            } else {
                ToastUtils.toast(TorrerenApp.getContext().getString(R.string.exit_app));
            }

            // Each first press starts a new Timer, and the reset runs on that timer's thread after
            // intervalMillis.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    sIsExit = false;
                }
            }, intervalMillis);
        } else {
            if (listener != null) {
                Log.d("ClickUtilsNew", "3333333");
                listener.onExit();
            } else {
                Log.d("ClickUtilsNew", "44444444");
                //强制退出
                ServiceUtils.stopAllRunningService(TorrerenApp.getContext());
                ProcessUtils.killBackgroundProcesses(XUtil.getContext().getPackageName());
                System.exit(0);
            }
        }
    }


    public interface OnClick2ExitListener {

        void onRetry();

        void onExit();
    }


}
