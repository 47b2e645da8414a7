/*
 * A horizontal list whose PagerSnapHelper makes each fling settle on one item. When scrolling
 * stops, it looks up the adapter position of the snapped child. The listener is called only if
 * that position differs from the last one reported. current starts at NO_POSITION, so the first
 * settle on a real item is always reported.
 */
package com.torreren.tubo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal recycler view that snaps one item at a time like a banner and tells the listener
 * which position became current.
 */
public class BannerRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener listener;
    private int current = NO_POSITION;

    public BannerRecyclerView(Context context) {
        this(context, null);
    }

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is handled, so positions passed over mid-fling are never reported.
        if (state != SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        android.view.View snap = snapHelper.findSnapView(getLayoutManager());
        // A missing snap view, or a child with no adapter position, yields NO_POSITION, which is
        // never reported and leaves current unchanged.
        int position = snap == null ? NO_POSITION : getChildAdapterPosition(snap);
        if (position != NO_POSITION && position != current) {
            current = position;
            listener.onPageSelected(position);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
