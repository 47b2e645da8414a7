/*
 * Shows a bottom sheet of share targets for one photo and maps each tap to a number passed to the
 * listener. The content and its binding exist only once onCreate has run, which happens on the
 * first show. A tap does not close the dialog; the caller dismisses it, or the user touches
 * outside it or presses back. show() resizes the window after the base class shows it. Its
 * numbering differs from ShareWayDialogNew's for the same targets (QQ is 1 here, 3 there), so
 * don't swap one listener between them.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogShareWayBinding;

/**
 * 分享方式对话框 (one photo): reports 1 QQ, 2 WeChat Moments, 3 WeChat chat.
 */
public class ShareWayDialog extends Dialog {

    private OnSureOnclickListener sureOnclickListener;
    private Context mContext;

    public ShareWayDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    /**
     * sure reads the field at tap time, so the listener can be set before or after show.
     */
    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_way, null);
        // The binding gives typed access to the entries of dialog_share_way; the layout must stay
        // a data-binding layout for this to work.
        DialogShareWayBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        // There is no cancel button here, so an outside touch and the back key are the only ways
        // to close it.
        setCanceledOnTouchOutside(true);
        // this dialog has no in-app contacts entry
        binding.llQinYing.setVisibility(View.GONE);
        binding.llQq.setOnClickListener(v -> sure(1));
        binding.llMoment.setOnClickListener(v -> sure(2));
        binding.llWx.setOnClickListener(v -> sure(3));
    }

    /**
     * With no listener set, a tap does nothing and the dialog stays open.
     */
    private void sure(int type) {
        if (sureOnclickListener != null) {
            sureOnclickListener.onSureClick(type);
        }
    }

    public interface OnSureOnclickListener {
        void onSureClick(int mType);
    }

    @Override
    public void show() {
        // super.show() comes first because it creates the content on the first call; the window
        // attributes are set afterwards so they apply to the window now showing.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height give the bottom-sheet shape; gravity pins it to the
        // screen's lower edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
