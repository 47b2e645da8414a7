/*
 * Supplies one padded TextView per search-history tag. clearAndAddTags copies the given tags into
 * the adapter's own list and notifies, so later changes to the caller's list are not seen.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torreren.tubo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签（搜索历史）：每个标签一个文字块
 */
public class FlowTagAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mTags = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        mContext = context;
    }

    public void clearAndAddTags(List<String> tags) {
        mTags.clear();
        mTags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTags.size();
    }

    @Override
    public String getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is a TextView, otherwise makes a new one. Padding,
        // background and text are set on every call, so a reused view shows only this tag.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Converts 8dp to pixels. At density 2.0, pad is 16, giving 32px left and right and 16px
        // top and bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setBackgroundResource(R.drawable.bg_flow_tag);
        tv.setText(mTags.get(position));
        return tv;
    }
}
