// Stand-in for ViewFlow: shows one adapter view at a time, moves on a horizontal fling or by a timer,
// and tells its circle indicator which of the side-buffer pages shows.
package org.taptwo.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

    private final GestureDetector mGestures;
    private Adapter mAdapter;
    private int mPosition;
    private int mSideBuffer = 1;
    private long mTimeSpan = 3000;
    private ViewSwitchListener mSwitchListener;
    private CircleFlowIndicator mIndicator;
    private final Runnable mAutoFlow = new Runnable() {
        @Override
        public void run() {
            setSelection(mPosition + 1);
            postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) < Math.abs(velocityY)) return false;
                setSelection(velocityX < 0 ? mPosition + 1 : mPosition - 1);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View current = getChildCount() > 0 ? getChildAt(0) : null;
                return current != null && current.performClick();
            }
        });
    }

    /** The number of distinct pages, used by the indicator. */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = Math.max(1, sideBuffer);
    }

    /**
     * The stub does not observe the adapter, so a later notifyDataSetChanged leaves the shown page
     * as it was.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        setSelection(0);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mSwitchListener = listener;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        mIndicator.setPosition(mPosition % mSideBuffer, mSideBuffer);
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    /**
     * Pages change at once, with no scroll animation and no neighbouring views kept loaded;
     * ViewFlow itself scrolls between buffered pages.
     */
    public void setSelection(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        mPosition = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        View recycled = getChildCount() > 0 ? getChildAt(0) : null;
        View view = mAdapter.getView(mPosition, recycled, this);
        if (view != recycled) {
            removeAllViews();
            addView(view);
        }
        if (mIndicator != null) mIndicator.setPosition(mPosition % mSideBuffer, mSideBuffer);
        if (mSwitchListener != null) mSwitchListener.onSwitched(view, mPosition);
    }

    public void startAutoFlowTimer() {
        removeCallbacks(mAutoFlow);
        postDelayed(mAutoFlow, mTimeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoFlow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestures.onTouchEvent(ev);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event);
    }

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
