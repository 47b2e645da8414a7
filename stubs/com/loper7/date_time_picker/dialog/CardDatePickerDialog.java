// Stand-in for DateTimePicker's card dialog: wheels for the chosen date fields (0 year .. 5 second) between min and max,
// a cancel and a choose button; choose hands the picked time in milliseconds to the caller, then closes.
// The picker is Kotlin; here its two callbacks are plain Java interfaces.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * A plain centred Dialog is shown here, while the library's card dialog is a BottomSheetDialog
 * that slides up from the bottom of the screen.
 */
public class CardDatePickerDialog extends Dialog {

    public static final Companion Companion = new Companion();

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private TextView mFocusInfo;

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context context = builder.context;
        if (builder.defaultTime != 0) mCalendar.setTimeInMillis(builder.defaultTime);
        clamp();
        setCanceledOnTouchOutside(builder.touchHideable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(builder.title)) text(root, builder.title, 0xFF333333);
        if (builder.showFocusDateInfo) mFocusInfo = text(root, "", 0xFF666666);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        for (int type : builder.displayType) {
            final int field = FIELDS[type];
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(builder.wrapSelectorWheel);
            wheel.setOnValueChangedListener((p, oldVal, newVal) -> {
                mCalendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clamp();
                updateWheels();
            });
            mWheels[type] = wheel;
            column.addView(wheel);
            if (builder.showDateLabel && builder.labels != null) text(column, builder.labels[type], 0xFF999999);
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        if (builder.showBackNow) button(buttons, "Now", 0xFF666666).setOnClickListener(v -> {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            clamp();
            updateWheels();
        });
        button(buttons, builder.cancelText, 0xFF666666).setOnClickListener(v -> {
            if (builder.onCancel != null) builder.onCancel.run();
            dismiss();
        });
        button(buttons, builder.chooseText, builder.themeColor).setOnClickListener(v -> {
            if (builder.onChoose != null) builder.onChoose.invoke(mCalendar.getTimeInMillis());
            dismiss();
        });
        updateWheels();
        setContentView(root);
    }

    private static TextView text(LinearLayout parent, String value, int color) {
        TextView view = new TextView(parent.getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static TextView button(LinearLayout parent, String value, int color) {
        TextView view = text(parent, value, color);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    private void clamp() {
        if (mBuilder.minTime != 0 && mCalendar.getTimeInMillis() < mBuilder.minTime) mCalendar.setTimeInMillis(mBuilder.minTime);
        if (mBuilder.maxTime != 0 && mCalendar.getTimeInMillis() > mBuilder.maxTime) mCalendar.setTimeInMillis(mBuilder.maxTime);
    }

    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            Calendar min = Calendar.getInstance();
            Calendar max = Calendar.getInstance();
            min.setTimeInMillis(mBuilder.minTime);
            max.setTimeInMillis(mBuilder.maxTime);
            // Only the year wheel's range follows minTime and maxTime. The other wheels always
            // span their whole calendar range, and a value past a limit is pulled back by clamp
            // after it is picked. The library narrows those wheels when the date sits at a limit.
            wheel.setMinValue(field == Calendar.YEAR ? (mBuilder.minTime != 0 ? min.get(Calendar.YEAR) : 1900) : mCalendar.getActualMinimum(field) + offset);
            wheel.setMaxValue(field == Calendar.YEAR ? (mBuilder.maxTime != 0 ? max.get(Calendar.YEAR) : 2100) : mCalendar.getActualMaximum(field) + offset);
            wheel.setValue(mCalendar.get(field) + offset);
        }
        if (mFocusInfo != null) mFocusInfo.setText(DateFormat.getDateInstance().format(mCalendar.getTime()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder builder(Context context) {
            return new Builder(context);
        }
    }

    public interface OnChooseListener {
        Object invoke(Long millisecond);
    }

    public static class Builder {
        final Context context;
        String title;
        int[] displayType = {0, 1, 2, 3, 4};
        boolean showBackNow = true;
        long defaultTime;
        long maxTime;
        long minTime;
        boolean wrapSelectorWheel = true;
        boolean showDateLabel = true;
        boolean showFocusDateInfo = true;
        boolean touchHideable = true;
        String[] labels;
        int themeColor = 0xFF0A84FF;
        String cancelText = "Cancel";
        String chooseText = "OK";
        Runnable onCancel;
        OnChooseListener onChoose;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String value) {
            title = value;
            return this;
        }

        public Builder setDisplayType(List<Integer> types) {
            displayType = new int[types.size()];
            for (int i = 0; i < types.size(); i++) displayType[i] = types.get(i);
            return this;
        }

        public Builder showBackNow(boolean value) {
            showBackNow = value;
            return this;
        }

        /** 0: now. */
        public Builder setDefaultTime(long millisecond) {
            defaultTime = millisecond;
            return this;
        }

        /** 0: no upper limit. */
        public Builder setMaxTime(long millisecond) {
            maxTime = millisecond;
            return this;
        }

        /** 0: no lower limit. */
        public Builder setMinTime(long millisecond) {
            minTime = millisecond;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean value) {
            wrapSelectorWheel = value;
            return this;
        }

        public Builder showDateLabel(boolean value) {
            showDateLabel = value;
            return this;
        }

        public Builder showFocusDateInfo(boolean value) {
            showFocusDateInfo = value;
            return this;
        }

        public Builder setTouchHideable(boolean value) {
            touchHideable = value;
            return this;
        }

        /** The card look is the only one drawn. */
        public Builder setChooseDateModel(int model) {
            return this;
        }

        public Builder setLabelText(String year, String month, String day, String hour, String min, String second) {
            labels = new String[]{year, month, day, hour, min, second};
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setOnCancel(String text, Runnable listener) {
            cancelText = text;
            onCancel = listener;
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
