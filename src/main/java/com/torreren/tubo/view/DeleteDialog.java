/*
 * Confirmation dialog used for both file and playlist deletion, whose title and message depend on
 * the type given to the constructor. Cancel dismisses the dialog itself. Delete only notifies the
 * listener and leaves closing the dialog to it.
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
import com.torreren.tubo.databinding.DialogDeleteBinding;
import com.torreren.tubo.utils.DensityUtils;

/**
 * 删除文件对话框
 */
public class DeleteDialog extends Dialog {

    private Context mContext;

    private OnSureOnclickListener sureOnclickListener;

    /**
     * 1 删除文件
     * 2 删除播放列表
     */

    private int mType;

    public DeleteDialog(Context context, int type) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mType = type;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        DialogDeleteBinding binding = DataBindingUtil.bind(view);
        // Width is 300 dp converted to pixels, and height wraps.
        setContentView(view,new ViewGroup.LayoutParams(DensityUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touching outside cancels this dialog, unlike the two album delete dialogs.
        setCanceledOnTouchOutside(true);

        // Type 1 uses the file texts and type 2 the playlist texts; any other type keeps whatever
        // the layout defines.
        if(mType == 1){
            binding.tvTitle.setText(mContext.getString(R.string.common_sure_delete_file));
            binding.tvContent.setText(mContext.getString(R.string.common_file_willbe_delete));
        }else if(mType == 2){
            binding.tvTitle.setText(mContext.getString(R.string.common_delete_playlist));
            binding.tvContent.setText(mContext.getString(R.string.common_delete_playlist_tips));
        }

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    // Without a listener, delete does nothing and the dialog stays open.
                    sureOnclickListener.onSureClick();
                }
            }
        });

    }

    public interface OnSureOnclickListener {
        void onSureClick();
    }

}
