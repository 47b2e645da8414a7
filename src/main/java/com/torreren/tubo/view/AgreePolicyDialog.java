/*
 * A dialog that shows a message with decline and agree buttons and ignores touches outside it.
 * onCreate inflates the layout at 300 dp wide and wires each button to pass its code to the
 * listener. The listener is read at tap time, so it may be set or replaced any time before a tap.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.tubo.R;
import com.torreren.tubo.utils.DensityUtils;

/**
 * Asks the user to accept the agreement and privacy policy; reports 1 for agree, 2 for decline.
 * Neither button dismisses the dialog; the listener must do that.
 */
public class AgreePolicyDialog extends Dialog {

    private Context mContext;
    private String message;
    private int layoutId;
    private OnSureOnclickListener sureOnclickListener;

    public AgreePolicyDialog(Context context, String message) {
        this(context, message, R.layout.dialog_agree_policy);
    }

    /**
     * A subclass's layout must contain toast_title, tv_cancel and tv_commit, because onCreate
     * looks all three up and uses them without null checks.
     */
    protected AgreePolicyDialog(Context context, String message, int layoutId) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.message = message;
        this.layoutId = layoutId;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        // Width is fixed at 300 dp converted to pixels, and height wraps the content.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only outside touches are ignored; back still cancels, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.toast_title)).setText(message);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (sureOnclickListener != null) {
                sureOnclickListener.onSureClick(2);
            }
        });
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (sureOnclickListener != null) {
                sureOnclickListener.onSureClick(1);
            }
        });
    }

    public interface OnSureOnclickListener {
        void onSureClick(int type);
    }
}
