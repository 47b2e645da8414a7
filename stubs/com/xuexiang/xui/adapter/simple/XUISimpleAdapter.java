// Stand-in for XUI: a ListView adapter that shows each AdapterItem's title in a text row built in code.
package com.xuexiang.xui.adapter.simple;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

import java.util.Arrays;
import java.util.List;

public class XUISimpleAdapter<T extends AdapterItem> extends BaseAdapter {

    private final List<T> mData;

    public XUISimpleAdapter(T[] data) {
        mData = Arrays.asList(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews built in code with no icon, unlike XUI's adapter, which
        // inflates its own row layout.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            int pad = DensityUtils.dp2px(parent.getContext(), 14);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(0xFF333333);
        }
        row.setText(getItem(position).getTitle());
        return row;
    }
}
