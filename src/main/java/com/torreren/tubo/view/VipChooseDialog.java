/*
 * Shows a bottom-anchored dialog with a wheel of caller-supplied strings. The wheel's selection
 * listener stores the chosen position in mNormalIndex. The confirm button maps the string at that
 * position to a numeric id and hands it to the callback registered through
 * OnSureOnclickListener(...). Without a callback, confirm only dismisses. All layout and wheel
 * setup happens in onCreate, which runs when the dialog is first shown.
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogVipRecordChooseBinding;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class VipChooseDialog extends Dialog {
    private String TAG = "VipChooseDialog";

    private Context mContext;

    private List<String> mList = new ArrayList<>();

    /**
     * Position last reported by the wheel's selection listener. It starts at 0, matching
     * setCurrentItem(0), so confirming without scrolling picks the first entry.
     */
    public int mNormalIndex = 0;

    private OnSureOnclickListener sureOnclickListener;

    /**
     * Stores the confirm callback. Leaving it unset or null makes confirm just dismiss the dialog.
     */
    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    public VipChooseDialog(Context context, List<String> mList) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.mList = mList;
    }

    public interface OnSureOnclickListener {
        void onSureClick(int type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_record_choose, null);
        DialogVipRecordChooseBinding binding = DataBindingUtil.bind(inflate);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);
        binding.wheelview.setTextSize(20);
        // The number of visible rows grows with the list: more than three items show 6 rows,
        // exactly three show 4, and fewer (including none) show 2. Cyclic scrolling is off in
        // every branch.
        int size = mList.size();
        if (size > 3) {
            binding.wheelview.setCyclic(false);
            binding.wheelview.setItemsVisibleCount(6);
        }else if(size==3){
            binding.wheelview.setCyclic(false);
            binding.wheelview.setItemsVisibleCount(4);
        }else{
            binding.wheelview.setCyclic(false);
            binding.wheelview.setItemsVisibleCount(2);
        }
        binding.wheelview.setGravity(Gravity.CENTER);
        binding.wheelview.setLineSpacingMultiplier(2f);

        binding.wheelview.setAdapter(new ArrayWheelAdapter(mList));
        binding.wheelview.setOnItemSelectedListener(index -> {
            mNormalIndex = index;
        });
        binding.wheelview.setCurrentItem(0);

        binding.tvCancel.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view, 1500)) {
                //屏蔽重复点击
                return;
            }
            dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view, 1500)) {
                //屏蔽重复点击
                return;
            }
            // The dialog is dismissed before the callback runs, so the listener fires while the
            // dialog is already closing.
            dismiss();
            if (sureOnclickListener != null) {
                // The id stays 0 for any string other than the three matched labels. For example,
                // selecting "Aigo" yields 2.
                int id = 0;
                String s = mList.get(mNormalIndex);
                if (s.equals("亲影")) {
                    id = 1;
                } else if (s.equals("Aigo")) {
                    id = 2;
                } else if (s.equals("零刻")) {
                    id = 3;
                }
                sureOnclickListener.onSureClick(id);
            }
        });


        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the window to the bottom edge at full width, with its height wrapping the
        // inflated layout.
        wl.gravity = Gravity.BOTTOM;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

    }

    @Override
    public void show() {
        super.show();

    }

}
