/*
 * Shows the fuller share sheet: up to five targets, each tap reported to the listener as a number
 * from 1 to 5, plus a cancel that only dismisses. The showContacts flag from the constructor
 * decides in onCreate whether the in-app contacts entry takes space. Like ShareWayDialog, it
 * builds its content only on first show, doesn't close itself on a target tap, and sizes its
 * window to a full-width bottom sheet after super.show(). The same targets carry different numbers
 * than in ShareWayDialog (WeChat chat 4 here, 3 there).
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
import com.torreren.tubo.databinding.DialogShareNewBinding;

/**
 * 分享方式对话框: reports 1 app contacts (亲影), 2 the system sheet (更多), 3 QQ, 4 WeChat chat,
 * 5 WeChat Moments. showContacts hides the contacts entry when false. Cancel only closes.
 */
public class ShareWayDialogNew extends Dialog {

    private OnSureOnclickListener sureOnclickListener;
    private Context mContext;
    /**
     * Read only in onCreate, so it must be set through the constructor; changing it later has no
     * effect.
     */
    private boolean showContacts;

    public ShareWayDialogNew(Context context, boolean showContacts) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.showContacts = showContacts;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_new, null);
        DialogShareNewBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // GONE rather than INVISIBLE, so the other entries close the gap. A gone view receives no
        // taps, so code 1 can't be reported while the entry is hidden.
        binding.llQinYing.setVisibility(showContacts ? View.VISIBLE : View.GONE);
        // The listener is attached whatever showContacts says; visibility alone decides whether
        // code 1 can be reported.
        binding.llQinYing.setOnClickListener(v -> sure(1));
        binding.llMore.setOnClickListener(v -> sure(2));
        binding.llQq.setOnClickListener(v -> sure(3));
        binding.llWx.setOnClickListener(v -> sure(4));
        binding.llMoment.setOnClickListener(v -> sure(5));
        // Cancel calls dismiss without calling the listener, so the caller never hears of it.
        binding.tvCancel.setOnClickListener(v -> dismiss());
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
        // super.show() first creates the content and window; the attributes below then apply to
        // that window.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
