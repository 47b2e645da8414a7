package com.torreren.tubo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A linear layout that takes every touch itself, so the views put into it act as one click target.
 */
public class MyInterceptLinearLayout extends LinearLayout {
    public MyInterceptLinearLayout(Context context) {
        super(context);
    }

    public MyInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
