/*
 * Confirmation dialog for deleting an album, with a radio choice between two scopes. The radio
 * group keeps mType at 1 or 2. Delete passes that value to the listener and then posts a
 * CreateAlbumEvent on the default EventBus, while cancel passes 3. Neither button dismisses the
 * dialog, and touches outside don't cancel it.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogDeleteAlbumBinding;
import com.torreren.tubo.event.CreateAlbumEvent;
import com.torreren.tubo.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除本地相册对话框
 */
public class DeleteAlbumDialog extends Dialog {

    private OnSureOnclickListener sureOnclickListener;
    private Context mContext;

    /**
     * Becomes 2 after rbAll is checked. Checks of any other id leave it unchanged, and it keeps
     * its last value across shows of the same instance.
     */
    private int mType = 1;//1  删除本地相册

    public DeleteAlbumDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_album, null);
        DialogDeleteAlbumBinding binding = DataBindingUtil.bind(view);
        // Content width is fixed at 300 dp converted to pixels, and height wraps.
        setContentView(view, new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext,300), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(3);
                }
            }
        });

        binding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == binding.rbLocal.getId()){
                    mType = 1;
                }else if(checkedId == binding.rbAll.getId()){
                    mType = 2;
                }
            }
        });


        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(mType);
                    // The event is posted only when a listener exists, after the callback has
                    // returned.
                    EventBus.getDefault().post(new CreateAlbumEvent());
                }
            }
        });


    }


    /**
     * Receives 1 or 2 from delete, depending on the radio choice, and 3 from cancel.
     */
    public interface OnSureOnclickListener {
        /**
         *
         * @param type 1 删除相册，3 取消
         */
        void onSureClick(int type);
    }
}
