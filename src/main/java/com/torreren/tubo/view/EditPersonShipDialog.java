/*
 * Lets the user edit a person's name, pick one relationship from a three-column grid and
 * optionally pick a birthday, then passes all of it to the listener. The setters for relation id,
 * user name and birthday fill fields that onCreate copies into the views, so they must be called
 * before the dialog is first shown. Grid taps keep a single entry checked and record its relation
 * id, and the birthday field opens a date picker that writes yyyy-MM-dd text back into it. The
 * confirm button validates the name and relation, maps the prompt text to a null birthday,
 * dismisses and reports.
 */
package com.torreren.tubo.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogMergeBinding;
import com.torreren.tubo.ui.adapter.PersonShipAdapter;
import com.torreren.tubo.ui.bean.RelationshipEntity;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.TimeKit;
import com.torreren.tubo.utils.ToastKits;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditPersonShipDialog extends Dialog {


    private String TAG = EditPersonShipDialog.class.getSimpleName();
    private Activity mContext;
    private OnSureOnclickListener sureOnclickListener;
    private PersonShipAdapter mAdapter;
    private List<RelationshipEntity> list = new ArrayList<>();
    private int mIndex;
    /**
     * Relation id of the checked grid entry; the confirm button treats -1 as no selection, and the
     * value stays 0 if setRelationId is never called.
     */
    private int mRelationId;
    TimePickerView mPvTime = null;
    private String mUserName = "";
    private String mBirthday = "";


    public EditPersonShipDialog(Activity context, List<RelationshipEntity> relationships) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.list = relationships;
    }



    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }


    public void setRelationId(int lastRelationId) {
        mRelationId = lastRelationId;
    }

    public void setUserName(String lastUserName) {
        // The literal TA的名称 is ignored, so mUserName stays empty and the title view keeps its
        // layout text.
        if (NotifyUiUtils.isNotNull(lastUserName) && !lastUserName.equals("TA的名称")) {
            mUserName = lastUserName;
        }
    }

    public void setBirthday(String lastBirthday) {
        // Only strings containing a dash are kept, the same test showTimeDialog applies before
        // splitting a stored date.
        if (NotifyUiUtils.isNotNull(lastBirthday) && lastBirthday.contains("-")) {
            mBirthday = lastBirthday;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_merge, null);
        final DialogMergeBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(false);


        if (NotifyUiUtils.isNotNull(mBirthday)) binding.tvBirthday.setText(mBirthday);
        if (NotifyUiUtils.isNotNull(mUserName)) binding.tvTitle.setText(mUserName);
        Log.d(TAG, "mBirthday " + mBirthday + " mUserName "+ mUserName);

        binding.recyclerViewLabel.setLayoutManager(new GridLayoutManager(mContext, 3));
        // With the item animator removed, the full-grid refresh on each tap redraws without change
        // animations.
        binding.recyclerViewLabel.setItemAnimator(null);
        mAdapter = new PersonShipAdapter(R.layout.item_person_ship, list);
        binding.recyclerViewLabel.setAdapter(mAdapter);

        // Single selection: every item is rewritten, only the tapped one is checked, and
        // notifyDataSetChanged redraws the grid, so tapping index 2 unchecks indices 0 and 1.
        mAdapter.setOnItemClickListener((adapter, itemView, index) -> {
            mIndex = index;
            List<RelationshipEntity> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                RelationshipEntity relationshipEntity = data.get(i);
                if (i == index) {
                    mRelationId = relationshipEntity.getRelation_id();
                    relationshipEntity.setCheck(true);
                } else {
                    relationshipEntity.setCheck(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });


        binding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v, 1500)) return;
                showTimeDialog("", binding.tvBirthday);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v, 1500)) return;
                dismiss();

            }
        });

        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v, 1500)) return;

                // This local shadows the field, so the name typed in the title view is what gets
                // validated and reported.
                String mUserName= binding.tvTitle.getText().toString();
                if (!NotifyUiUtils.isNotNull(mUserName)) {
                    ToastKits.setView("名称不能为空");
                    return;
                }

                if (mRelationId == -1) {
                    ToastKits.setView("请选择你们的关系");
                    return;
                }

                RelationshipEntity entity = NotifyUiUtils.getRelationEntity(mAdapter.getData(), mRelationId);
                Log.d(TAG, "entity " + entity.getRelation_name() + " mRelationId " +entity.getRelation_id());
                String birthday = binding.tvBirthday.getText().toString();
                // While the birthday view still shows its prompt text, null is reported instead of
                // that text.
                if (birthday.contains("请选择TA的生日")) birthday = null;
                // Dismissal happens before the callback, so the listener runs with this dialog
                // already closing.
                dismiss();
                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick(mUserName, entity.getRelation_name(), birthday, entity.getRelation_id());
                }

            }
        });

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        binding.tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME Go action only hides the keyboard and consumes the event; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    DCUtils.hideSoftKeyboard(mContext, v);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    public interface OnSureOnclickListener {
        void onSureClick(String userName, String relationName, String birthday, int relationId);
    }

    public void showTimeDialog(String title, final TextView dateView) {
        String birthday = dateView.getText().toString();
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        // A value like 1995-07-15 splits into 1995, 07 and 15 and is set as year 1995, month index
        // 6, day 15, because Calendar months count from zero; text without a dash starts at month
        // index 2 of 2000, that is 21 March 2000.
        if (birthday.contains("-")) {
            String[] split = birthday.split("-");
            int month = Integer.parseInt(split[1]);
            Log.d(TAG, "split[1] " + month);
            selectedDate.set(Integer.parseInt(split[0]), month - 1, Integer.parseInt(split[2]));
        } else {
            selectedDate.set(2000, 2, 21);
        }

        java.util.Calendar startDate = java.util.Calendar.getInstance();
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // The selectable range runs from month index 1 of 1860, that is 1 February 1860, to the
        // current moment held in endDate.
        startDate.set(1860, 1, 1);
        // mPvTime is assigned inside this expression, before any button in the custom layout can
        // be tapped, so the click handlers below can call it; the builder shows only the year,
        // month and day columns.
        final Window window = (mPvTime = new TimePickerBuilder(ActivityManagerUtil.getInstance().getCurrentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.d(TAG, "" + TimeKit.date2String(date, "yyyy-MM-dd"));
                dateView.setText(TimeKit.date2String(date, "yyyy-MM-dd"));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tvSure = view.findViewById(R.id.tv_sure);
            TextView tvCancel = view.findViewById(R.id.iv_cancel);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v, 1500)) return;
                    // returnData makes the picker call onTimeSelect, which writes the chosen date
                    // into dateView before the picker closes.
                    mPvTime.returnData();
                    mPvTime.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v, 1500)) return;
                    mPvTime.dismiss();
                }
            });

        }).setDate(selectedDate).setRangDate(startDate, endDate).setOutSideCancelable(true).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // The view also follows the wheel while it scrolls, so a date scrolled to and then
                // cancelled stays in dateView.
                dateView.setText(TimeKit.date2String(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setItemVisibleCount(6).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).isDialog(true)
                .build()).getDialog().getWindow();
        // The picker's own dialog window gets the bottom-sheet animation, bottom gravity and full
        // width, committed with setAttributes before the picker is shown.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mPvTime.show();
    }

}
