// Stand-in for XUI: a dialog with icon, title, message, an optional input field and two text buttons, built in code.
// Buttons don't close it: their listeners do.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;

public class MaterialDialog extends Dialog {

    private final LinearLayout mBox;
    private final LinearLayout mButtons;
    private EditText mInput;

    public MaterialDialog(Context context, int iconId, String title, String content) {
        super(context);
        int pad = DensityUtils.dp2px(context, 20);
        mBox = new LinearLayout(context);
        mBox.setOrientation(LinearLayout.VERTICAL);
        mBox.setPadding(pad, pad, pad, pad / 2);
        mBox.setBackgroundColor(0xFFFFFFFF);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF212121);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        if (iconId != 0) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            titleView.setCompoundDrawablePadding(pad / 2);
        }
        mBox.addView(titleView);
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextColor(0xFF616161);
            contentView.setPadding(0, pad / 2, 0, 0);
            mBox.addView(contentView);
        }
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.END);
        setContentView(mBox);
    }

    public void addInput(InputInfo inputInfo, InputCallback callback) {
        mInput = new EditText(getContext());
        mInput.setInputType(inputInfo.getInputType());
        mInput.setHint(inputInfo.getHint());
        // The callback runs on every text change here, unlike MaterialDialog's input callback,
        // which by default runs only when the positive button is pressed.
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) callback.onInput(MaterialDialog.this, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBox.addView(mInput);
    }

    public void addButton(String text, DialogInterface.OnClickListener listener, int which) {
        if (text == null) return;
        if (mButtons.getParent() == null) mBox.addView(mButtons);
        TextView button = new TextView(getContext());
        int pad = DensityUtils.dp2px(getContext(), 12);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(which == BUTTON_POSITIVE ? 0xFF299EE3 : 0xFF757575);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(this, which);
        });
        mButtons.addView(button, which == BUTTON_POSITIVE ? mButtons.getChildCount() : 0);
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }
}
