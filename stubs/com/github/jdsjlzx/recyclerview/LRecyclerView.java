// Stand-in for LRecyclerView: a RecyclerView that swaps in an empty view when its adapter has no rows
// and asks for more rows (with a footer showing loading / all loaded) when scrolled to the end.
// Pull-to-refresh is not drawn; the app turns it off.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LRecyclerView extends RecyclerView {

    private View mEmptyView;
    private LRecyclerViewAdapter mWrapAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private TextView mFooter;
    private String mLoadingHint = "Loading...";
    private String mNoMoreHint = "No more";
    private boolean mLoading;
    private boolean mNoMore;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        super.setAdapter(adapter);
        mWrapAdapter.registerAdapterDataObserver(mEmptyObserver);
        if (mFooter != null) mWrapAdapter.setFooterView(mFooter);
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) return;
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** No pull-to-refresh header is drawn, so there is nothing to turn off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    /**
     * The no-network hint is ignored, so the footer only ever shows the loading or the no-more
     * text.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    /** Colours are resource ids: indicator, hint text, footer background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // The indicator colour is not used, because this footer is plain text with no progress
        // indicator.
        footer().setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footer().setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (mWrapAdapter != null) mWrapAdapter.setFooterView(footer());
    }

    /** Ends the current load; with true no further load is asked for. */
    public void setNoMore(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        updateFooter();
    }

    private TextView footer() {
        if (mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            mFooter.setPadding(pad, pad, pad, pad);
            mFooter.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            updateFooter();
        }
        return mFooter;
    }

    private void updateFooter() {
        if (mFooter != null) mFooter.setText(mNoMore ? mNoMoreHint : mLoadingHint);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Loading more is only asked for under a LinearLayoutManager or a subclass of it, such as
        // GridLayoutManager. The library also handles StaggeredGridLayoutManager.
        if (mLoadMoreListener == null || mLoading || mNoMore || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1 && manager.getItemCount() > 0) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }
}
