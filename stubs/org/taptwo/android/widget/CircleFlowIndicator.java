// Stand-in for ViewFlow's circle indicator: a row of dots with the current page's dot filled.
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {

    private final Paint mActive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCurrent;
    private int mCount;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    /**
     * The stub ignores the styled attributes (colours, radius) that the library's indicator reads
     * from attrs; here they are fixed.
     */
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mActive.setColor(0xFFFFFFFF);
        mInactive.setColor(0x80FFFFFF);
    }

    void setPosition(int current, int count) {
        mCurrent = current;
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (mCount * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + mRadius;
        for (int i = 0; i < mCount; i++) {
            float x = getPaddingLeft() + mRadius * (4 * i + 2);
            canvas.drawCircle(x, y, mRadius, i == mCurrent ? mActive : mInactive);
        }
    }
}
