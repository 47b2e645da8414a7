/*
 * A dialog whose layout is built in code: a white vertical panel holding the title, a horizontal
 * bar and a right-aligned percent label. The bar and label are created in the constructor, so
 * setMax and setProgress work before or after the dialog is shown. Every update rewrites the
 * percent text. The dialog cannot be cancelled, so the caller must dismiss it.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torreren.tubo.utils.DensityUtils;

/**
 * Dialog with a title, a bar and the percentage of a push or share in progress.
 */
public class ProgressDialog extends Dialog {

    private final String title;
    private final ProgressBar bar;
    private final TextView percent;

    public ProgressDialog(Context context, String title) {
        super(context);
        this.title = title;
        // The horizontal style gives a determinate bar rather than a spinner. A max of 100 lets
        // callers pass percentages directly.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        percent = new TextView(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = DensityUtils.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(DensityUtils.dp2px(context, 280));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF212121);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(titleView);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        percent.setGravity(Gravity.END);
        percent.setTextColor(0xFF616161);
        root.addView(percent);
        setContentView(root);
        // A transparent window background leaves only the white panel visible.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fills the label at once, e.g. "0%" before any progress arrives.
        showPercent();
    }

    public void setMax(int max) {
        bar.setMax(max);
        showPercent();
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
        showPercent();
    }

    private void showPercent() {
        // Max is floored at 1 so a zero max never divides by zero. Division truncates, e.g.
        // progress 3 of max 8 shows 300/8 = 37%.
        int max = Math.max(bar.getMax(), 1);
        percent.setText(bar.getProgress() * 100 / max + "%");
    }
}
