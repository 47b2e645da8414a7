/*
 * Shows a centred confirmation dialog that tells the user how many albums need synchronising and
 * offers cancel and confirm buttons. The caller builds it with the count, registers a confirm
 * callback through OnSureOnclickListener(listener), then calls show(). onCreate inflates and binds
 * the layout, and show sizes the window. Both buttons clear the shared Common.NOTICE_SYNC flag,
 * but only cancel closes the dialog.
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
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.DialogAlbumSynchroBinding;

public class AlbumSynchroDialog extends Dialog {

    private Context mContext;
    private int synchroCount;
    private OnSureOnclickListener sureOnclickListener;

    public AlbumSynchroDialog(Context context, int synchroCount) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.synchroCount = synchroCount;
    }

    public void OnSureOnclickListener(OnSureOnclickListener listener){
        this.sureOnclickListener = listener;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the same root view is bound for data binding and then set as
        // the dialog content.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_synchro, null);
        final DialogAlbumSynchroBinding mDialogBinding = DataBindingUtil.bind(v);
        setContentView(v);
        // Outside taps are ignored, so the dialog is left through its buttons or a back press.
        setCanceledOnTouchOutside(false);

        mDialogBinding.tvCount.setText(mContext.getString(R.string.common_check_albums_tip, synchroCount));
        mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.NOTICE_SYNC = false;
                dismiss();
            }
        });

        mDialogBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, this does not dismiss; closing after confirming is left to the
                // listener, and with no listener registered the dialog stays open.
                Common.NOTICE_SYNC = false;
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick();
                }
            }
        });
    }

    /**
     * Gravity and size are applied after super.show(), once the dialog's window has been set up.
     */
    public void show() {
        super.show();

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        //固定宽度（像素）
        params.width = 900;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface OnSureOnclickListener {
        void onSureClick();
    }

}
