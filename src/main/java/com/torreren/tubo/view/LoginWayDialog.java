/*
 * A dialog offering three accounts, built with view binding in onCreate. The constructor's type
 * only chooses the title. Each row sends its fixed code to the listener and leaves the dialog
 * open.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogLoginWayBinding;

/**
 * 选择QQ(1)、微博(2)或微信(3)；type 1 用于分享，其他用于登录
 */
public class LoginWayDialog extends Dialog {

    public interface OnSureOnclickListener {
        void onSureClick(int mType);
    }

    private final int type;
    private OnSureOnclickListener listener;

    /**
     * Uses the default dialog theme, unlike the bottom-sheet dialogs, so it shows centred.
     */
    public LoginWayDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    public void OnSureOnclickListener(OnSureOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLoginWayBinding binding = DialogLoginWayBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.dialogTitle.setText(type == 1 ? R.string.login_way_share : R.string.login_way_login);
        binding.llQq.setOnClickListener(v -> choose(1));
        binding.llWb.setOnClickListener(v -> choose(2));
        binding.llWx.setOnClickListener(v -> choose(3));
    }

    /**
     * Taps made before a listener is set are dropped silently.
     */
    private void choose(int way) {
        if (listener != null) listener.onSureClick(way);
    }
}
