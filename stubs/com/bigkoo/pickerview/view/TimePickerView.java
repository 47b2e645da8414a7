// Stand-in for Android-PickerView: a dialog with the caller's layout and wheels for the chosen date fields, kept within the range.
// The wheels go into the layout's view with id "timepicker" when it has one, else under the layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final View mContent;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        if (options.date != null) mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        mDialog = new Dialog(options.context);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        mDialog.setCancelable(options.cancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (options.layoutRes != 0) {
            mContent = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(mContent);
        } else {
            mContent = root;
        }
        int holderId = options.context.getResources().getIdentifier("timepicker", "id", options.context.getPackageName());
        View holder = holderId == 0 ? null : mContent.findViewById(holderId);
        ViewGroup wheelParent = holder instanceof ViewGroup ? (ViewGroup) holder : root;
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        wheelParent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((p, oldVal, newVal) -> {
                mCalendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clamp();
                updateWheels();
                if (mOptions.timeSelectChangeListener != null) mOptions.timeSelectChangeListener.onTimeSelectChanged(mCalendar.getTime());
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateWheels();
        if (options.customListener != null) options.customListener.customLayout(mContent);
        mDialog.setContentView(root);
    }

    private void clamp() {
        if (mOptions.startDate != null && mCalendar.before(mOptions.startDate)) mCalendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        if (mOptions.endDate != null && mCalendar.after(mOptions.endDate)) mCalendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
    }

    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = mCalendar.getActualMinimum(field);
            int max = mCalendar.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
                max = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
            }
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            wheel.setValue(mCalendar.get(field) + offset);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** Hands the picked date to the select listener. */
    public void returnData() {
        mOptions.timeSelectListener.onTimeSelect(new Date(mCalendar.getTimeInMillis()), mContent);
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
