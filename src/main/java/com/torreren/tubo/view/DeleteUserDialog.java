/*
 * Shows a fixed-width confirmation dialog with two buttons and reports the pressed one as an
 * integer code to the listener registered through OnSureOnclickListener. The cancel button reports
 * 2 and is throttled through lastClickTime, while the commit button reports 1 on every tap. The
 * dialog never dismisses itself, so the listener decides when it closes.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogDeleteUserBinding;
import com.torreren.tubo.utils.DensityUtils;

public class DeleteUserDialog extends Dialog {


    private Context mContext;
    private OnSureOnclickListener sureOnclickListener;


    public DeleteUserDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }


    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_user, null);
        final DialogDeleteUserBinding binding = DataBindingUtil.bind(view);
        // The content is forced to 300 dp wide, converted to pixels for the current screen
        // density, with its height sized to the content.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtils.dp2px(mContext,300), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);


        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within CLICK_INTERVAL
                long currentTime = System.currentTimeMillis();
                // With the 1000 ms interval, a tap at t=0 fires, one at t=800 is dropped, and one
                // at t=1200 fires; the timestamp only moves forward when a tap is accepted.
                if (currentTime - lastClickTime > CLICK_INTERVAL) {
                    performButtonClick();
                    lastClickTime = currentTime;
                }
            }

            private void performButtonClick() {
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(2);
                }

            }

        });


        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(1);
                }
            }
        });

    }

    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 1000;

    public interface OnSureOnclickListener {
        void onSureClick(int type);
    }
}
