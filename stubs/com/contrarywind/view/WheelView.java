// Stand-in for the contrarywind wheel view: a scrollable wheel (Android's NumberPicker) over a WheelAdapter's items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] labels = new String[Math.max(1, count)];
        for (int i = 0; i < count; i++) labels[i] = String.valueOf(adapter.getItem(i));
        if (count == 0) labels[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** NumberPicker always shows three rows. */
    public void setItemsVisibleCount(int visibleCount) {
    }

    /** NumberPicker keeps its own row spacing. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // NumberPicker calls this on every value change while the wheel scrolls, so the listener
        // can fire for rows passed through. The library reports only the row the wheel comes to
        // rest on.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }
}
