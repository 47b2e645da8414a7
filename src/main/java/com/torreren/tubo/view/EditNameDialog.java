/*
 * Collects a name of at most 16 characters in a bottom-sheet dialog and passes it to the listener
 * when the confirm button is pressed. A text watcher keeps a live n/16 counter, trims overflowing
 * input and enables the confirm button once text is present. The confirm handler checks for empty
 * text again before calling the listener. The dialog stays open after confirming; only the cancel
 * button dismisses it here.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogEditNameBinding;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;

public class EditNameDialog extends Dialog {

    private Context mContext;
    private OnSureOnclickListener sureOnclickListener;


    public EditNameDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }


    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_name, null);
        final DialogEditNameBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length before trimming, so pasting 20 characters briefly
                // reads 20/16; the setText below re-enters this method with 16 characters, which
                // rewrites the counter as 16/16 and enables the confirm button.
                binding.tvNumber.setText(s.length() + "/16");
                if (s.length() > 16) {
                    //多余16个字符删除
                    ToastUtil.showToast(mContext, mContext.getString(R.string.other_only_can_input_16_char));
                    binding.etInputName.setText(s.subSequence(0, 16));
                    // Moves the cursor to the end of the 16 kept characters.
                    binding.etInputName.setSelection(16);
                } else if (s.length() > 0) {
                    binding.tvSure.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    binding.tvSure.setEnabled(true);
                    binding.tvSure.setClickable(true);

                } else if (s.length() == 0) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.common_have_no_content));
                } else {
                    binding.tvSure.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                    binding.tvSure.setEnabled(false);
                    binding.tvSure.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etInputName.setText("");
            }
        });


        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap is dropped here, before the text is read.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                String data = binding.etInputName.getText().toString();

                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.common_input_name_first));
                    return;
                }
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(data);
                }
            }
        });



    }

    @Override
    public void show() {
        // Window gravity, animation and full-width size are applied on every call, after
        // super.show has created the content on first use, and committed with setAttributes.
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
        void onSureClick(String edName);
    }


}
