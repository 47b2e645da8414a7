/*
 * Shows toasts with the application context, so callers pass no context; both methods go through
 * run, which shows the toast at once on the main thread or posts it there from other threads.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.tubo.TorrerenApp;

/**
 * Toasts that need no context: show is a plain toast, setView a longer one in a dark rounded
 * box in the middle of the screen.
 */
public class ToastKits {

    /**
     * Bound to the main looper, so a posted toast is built and shown on the UI thread whatever
     * thread called.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        run(() -> Toast.makeText(TorrerenApp.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void setView(String text) {
        run(() -> {
            Context context = TorrerenApp.getContext();
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = DensityUtils.dp2px(context, 14);
            // Vertical padding is half the horizontal: 14 dp at density 2 gives 28 px at the sides
            // and 14 px above and below.
            view.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            // Alpha 0xCC makes the dark grey box about 80% opaque.
            bg.setColor(0xCC222222);
            bg.setCornerRadius(DensityUtils.dp2px(context, 8));
            view.setBackground(bg);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
