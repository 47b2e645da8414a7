// Stand-in for XUI: a popup menu that lists AdapterItems below an anchor and reports the tapped row.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;

public class XUISimplePopup<T extends AdapterItem> {

    private final Context mContext;
    private final XUISimpleAdapter<T> mAdapter;
    private PopupWindow mPopup;

    public XUISimplePopup(Context context, T[] data) {
        mContext = context;
        mAdapter = new XUISimpleAdapter<>(data);
    }

    /** Width and height are in dp; the list scrolls when it is taller. */
    public XUISimplePopup<T> create(int maxWidth, int maxHeight, final OnPopupItemClickListener listener) {
        ListView list = new ListView(mContext);
        list.setAdapter(mAdapter);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(DensityUtils.dp2px(mContext, 6));
        bg.setStroke(1, 0xFFDDDDDD);
        list.setBackground(bg);
        // The stub uses a plain PopupWindow with a rounded white box, while XUI's popup draws an
        // arrow pointing at the anchor.
        mPopup = new PopupWindow(list, DensityUtils.dp2px(mContext, maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onItemClick(mAdapter, mAdapter.getItem(position), position);
            mPopup.dismiss();
        });
        int height = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View row = mAdapter.getView(i, null, list);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        mPopup.setHeight(Math.min(height + 2, DensityUtils.dp2px(mContext, maxHeight)));
        return this;
    }

    public void showDown(View anchor) {
        mPopup.showAsDropDown(anchor);
    }

    public interface OnPopupItemClickListener {
        void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position);
    }
}
