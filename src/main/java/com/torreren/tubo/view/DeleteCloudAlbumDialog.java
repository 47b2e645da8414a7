/*
 * Centered confirmation dialog for deleting a cloud album, reporting status 1 for delete and 2 for
 * cancel. Neither button dismisses it and touches outside are ignored, so closing is left to the
 * listener.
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
import com.torreren.tubo.databinding.DialogDeleteCloudAlbumBinding;

/**
 * 删除云相册对话框
 */
public class DeleteCloudAlbumDialog extends Dialog {

    private OnSureOnclickListener sureOnclickListener;
    private Context mContext;

    public DeleteCloudAlbumDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_cloud_album, null);
        DialogDeleteCloudAlbumBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(2);
                }
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(1);
                }
            }
        });

    }


    public interface OnSureOnclickListener {
        /**
         * status 1 means delete was tapped, 2 means cancel was tapped.
         */
        void onSureClick(int status);
    }

    @Override
    public void show() {
        // Sizing runs after super.show(), once the window exists. Width is a fixed 850 pixels and
        // height wraps.
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = 850; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }
}
