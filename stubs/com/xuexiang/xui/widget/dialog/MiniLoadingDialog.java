// Stand-in for XUI: a small dialog with a spinner and a message, built in code.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

public class MiniLoadingDialog extends Dialog {

    private final TextView mMessage;

    public MiniLoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 20);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtils.dp2px(context, 8));
        box.setBackground(bg);
        // A plain ProgressBar spins here, where XUI's mini loading dialog shows its own loading
        // view from a layout resource.
        box.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(0xFFFFFFFF);
        mMessage.setGravity(Gravity.CENTER);
        box.addView(mMessage);
        setContentView(box);
    }

    public void updateMessage(String message) {
        mMessage.setText(message);
    }
}
