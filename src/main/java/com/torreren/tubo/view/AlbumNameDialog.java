/*
 * A bottom sheet for entering an album name. Sure drops taps that count as a fast double click,
 * then trims and validates the text. It reports a valid name to the listener and shows a toast
 * otherwise. show() pins the window to the bottom at full width with the slide animation.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogAlbumNameBinding;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;

/**
 * Bottom sheet to rename an album. Sure passes a non-empty name of at most 16 characters on; the
 * listener dismisses the dialog.
 */
public class AlbumNameDialog extends Dialog {

    private final Context mContext;
    private OnSureOnclickListener sureOnclickListener;

    public AlbumNameDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_name, null);
        DialogAlbumNameBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        // Clear only empties the field; the dialog stays open and the listener is not called.
        binding.ivClear.setOnClickListener(v -> binding.etInputName.setText(""));
        binding.tvSure.setOnClickListener(v -> {
            // The tap is dropped whenever ClickUtils.isFastDoubleClick reports true for this view.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Trimming comes first, so a name of only spaces counts as empty, and surrounding
            // spaces are neither counted nor passed on.
            String name = binding.etInputName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.common_input_name_first));
                return;
            }
            // Counts UTF-16 chars after trimming: 16 Chinese characters pass, and 17 show the
            // toast.
            if (name.length() > 16) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.other_only_can_input_16_char));
                return;
            }
            // No path dismisses the dialog here. On an invalid name the sheet stays open for
            // another try.
            if (sureOnclickListener != null) {
                sureOnclickListener.onSureClick(name);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnSureOnclickListener {
        void onSureClick(String name);
    }
}
