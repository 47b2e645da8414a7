package com.torreren.tubo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog shown at the bottom of the screen with the given content; a click on any of the
 * given item ids is handed to the listener with the clicked view.
 */
public class PayBottomDialog extends Dialog implements View.OnClickListener {

    public interface OnBottomItemClickListener {
        void onBottomItemClick(PayBottomDialog dialog, View view);
    }

    private OnBottomItemClickListener listener;

    public PayBottomDialog(Context context, View contentView, int[] itemIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        for (int id : itemIds) {
            View item = contentView.findViewById(id);
            if (item != null) item.setOnClickListener(this);
        }
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog across the width of the screen, at its bottom. */
    public void bottmShow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onBottomItemClick(this, view);
    }
}
