/*
 * Shows a bottom-sheet menu of actions and reports the tapped one to the listener as an integer
 * code: -1 for collect, 0 for add, 1 for new, 2 for have and 3 for error. setType must be called
 * before the first show, because onCreate reads mType once to decide whether the new entry
 * appears. The dialog does not dismiss itself on a tap, though touching outside it cancels it.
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
import com.torreren.tubo.databinding.DialogFileEditBinding;
import com.torreren.tubo.utils.ClickUtils;

public class FileEditDialog extends Dialog {


    private Context mContext;
    private OnSureOnclickListener sureOnclickListener;
    private int mType;

    public FileEditDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    public void setType(int type) {
        this.mType = type;
     }


    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_edit, null);
        final DialogFileEditBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);


        // Only the value 1 makes the new entry visible; any other value, including the default 0,
        // hides it with GONE so it takes no space.
        if (mType == 1) {
            binding.tvNew.setVisibility(View.VISIBLE);
        } else {
            binding.tvNew.setVisibility(View.GONE);
        }

        binding.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect and add entries drop fast repeated taps through ClickUtils, while
                // the new, have and error entries report every tap.
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(-1);
                }
            }
        });

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(0);
                }
            }
        });

        // This entry only receives taps when setType(1) made it visible.
        binding.tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureOnclickListener!=null) {
                    sureOnclickListener.onSureClick(1);
                }
            }
        });


        binding.tvHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(2);
                }
            }
        });


        binding.tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(3);
                }
            }
        });


    }

    @Override
    public void show() {
        super.show();
        // Window placement is applied after super.show on every call: bottom gravity, the
        // bottom-sheet animation, full width and content height, committed with setAttributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnSureOnclickListener {
        void onSureClick(int type);
    }


}
