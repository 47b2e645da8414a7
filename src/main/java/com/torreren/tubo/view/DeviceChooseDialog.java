/*
 * Presents a bottom-sheet wheel picker over the device names supplied at construction and hands
 * the chosen name to the listener. onCreate preselects the entry matching the name passed in, and
 * the wheel keeps mNormalIndex in step as the user scrolls. The confirm button dismisses the
 * dialog before reporting mList.get(mNormalIndex). Cancel only dismisses, and both buttons ignore
 * taps repeated within 1500 ms.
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
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceChooseDialog extends Dialog {


    private String TAG = "VipChooseDialog";
    private Context mContext;
    private OnSureOnclickListener sureOnclickListener;
    private List<String> mList = new ArrayList<>();
    public int mNormalIndex = 0;
    private String devName;


    public DeviceChooseDialog(Context context, List<String> list, String name) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.mList = list;
        this.devName = name;
    }


    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_record_choose, null);
        final DialogVipRecordChooseBinding binding = DataBindingUtil.bind(view);
        setContentView(view);

        binding.tvContent.setText("选择设备");

        // A null name or the literal 请选择 leaves the first entry selected; otherwise the name is
        // looked up, so for list [A, B, C] and name B the wheel starts at index 1.
        if (NotifyUiUtils.isNotNull(devName) && !devName.equals("请选择")) {
            mNormalIndex = mList.indexOf(devName);
            // Fall back to the first item when the name is not in the list
            if (mNormalIndex < 0) {
                mNormalIndex = 0;
            }
        } else {
            mNormalIndex = 0;
        }


        setCanceledOnTouchOutside(false);

        binding.wheelview.setTextSize(20f);

        // Wheel shape depends on list length: more than three items scroll cyclically with six
        // rows visible, exactly three show four rows without wrapping, and fewer show two rows
        // without wrapping.
        int size = mList.size();
        if (size > 3) {
            binding.wheelview.setCyclic(true);
            binding.wheelview.setItemsVisibleCount(6);
        } else if (size == 3) {
            binding.wheelview.setCyclic(false);
            binding.wheelview.setItemsVisibleCount(4);
        } else {
            binding.wheelview.setCyclic(false);
            binding.wheelview.setItemsVisibleCount(2);
        }
        binding.wheelview.setGravity(Gravity.CENTER);
        binding.wheelview.setLineSpacingMultiplier(2);
        binding.wheelview.setAdapter(new ArrayWheelAdapter(mList));
        // mNormalIndex is updated on each selection, so it holds the index the confirm button
        // reads; it is public, so callers can read it too.
        binding.wheelview.setOnItemSelectedListener(index -> mNormalIndex = index);

        binding.wheelview.setCurrentItem(mNormalIndex);


        binding.tvCancel.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            dismiss();
        });

        binding.tvSure.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            dismiss();
            if (sureOnclickListener != null) {
                String data = mList.get(mNormalIndex);
                sureOnclickListener.onSureClick(data);
            }
        });

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The attribute object returned by getAttributes is edited in place to ask for bottom
        // gravity, full width and content height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnSureOnclickListener {
        void onSureClick(String name);
    }


}
