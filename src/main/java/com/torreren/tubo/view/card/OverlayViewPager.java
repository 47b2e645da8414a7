/*
 * Filters a ViewPager's touch stream by horizontal direction. Each event goes through allowed() in
 * both the intercept and the touch path, and a refused event never reaches ViewPager's own
 * handling, so the pager neither captures nor scrolls on it. downX ties each move to the last
 * ACTION_DOWN.
 */
package com.torreren.tubo.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The view pager of the stacked card banner: it lets only the allowed horizontal swipe direction
 * through (left = a finger moving left, to the next card).
 */
public class OverlayViewPager extends ViewPager {
    /**
     * all lets every event through, none blocks every event, and left and right filter move events
     * only.
     */
    private SwipeDirection direction = SwipeDirection.all;
    private float downX;

    public OverlayViewPager(Context context) {
        super(context);
    }

    public OverlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super is not called at all for a refused event.
        return allowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onTouchEvent(ev);
    }

    private boolean allowed(MotionEvent ev) {
        if (direction == SwipeDirection.all) {
            return true;
        }
        if (direction == SwipeDirection.none) {
            return false;
        }
        // A down is always let through, so the pager sees where each gesture starts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // dx is measured from the down point, not from the previous move. With left set, a
            // down at x=300 and a move to 250 give dx -50, which passes; a move back to 320 gives
            // dx 20, which is refused.
            float dx = ev.getX() - downX;
            return direction == SwipeDirection.left ? dx <= 0 : dx >= 0;
        }
        // Up, cancel and other actions pass, so a gesture can always end.
        return true;
    }
}
