/*
 * Shows album entries in a RecyclerView with an edit mode in which each row shows a select icon
 * that taps toggle. Each position is its own view type, so a holder is only ever bound to the one
 * position it was created for, and onCreateViewHolder stores that holder's select icon in imgViews
 * at the same index. A long press on any row flips edit mode, resets every stored icon and reports
 * the new state, while plain taps either toggle the row's icon or go to the item-click listener.
 * getSelectData reads the marks back by position.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemMyAlbumBinding;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAlbumAdapter extends BaseAdapter<IconName, MyAlbumAdapter.Holder> {

    private Context mContext;
    /**
     * Shared by all rows; the long-press handler flips it and onBindViewHolder reads it to show or
     * hide each select icon.
     */
    private boolean isEdit;
    /**
     * Select icons indexed by view type, which equals position; slots for types not yet created
     * hold null.
     */
    private List<ImageView> imgViews;

    public MyAlbumAdapter(Context mContext) {
        this.mContext = mContext;
        isEdit = false;
        imgViews = new ArrayList<>();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the context given to the constructor rather than the parent's.
        ItemMyAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_my_album, parent, false);
        // Each holder's select icon is stored at its position, which equals its view type. Clicks
        // and getSelectData look icons up by adapter position.
        while (imgViews.size() <= viewType) {
            imgViews.add(null);
        }
        imgViews.set(viewType, binding.ivSelect);

        return new Holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The binding was attached to the row's root at inflation, so it can be fetched from
        // itemView.
        ItemMyAlbumBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setBean(mData.get(position));

        // Reapplies the mode on every bind, so rows bound after setEdit show the new mode.
        if (isEdit) {
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder, and the icon stored for it, tied to a
        // single position.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press toggles the mode for the whole list, not only this row.
                    isEdit = !isEdit;

                    // Every created icon is shown or hidden and deselected, so each switch of mode
                    // starts with nothing selected.
                    for (ImageView view : imgViews) {
                        if (view == null) continue;
                        view.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                        view.setSelected(false);
                    }

                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.setOnItemLongClickListener(isEdit);
                    }

                    return true;
                }
            });

            itemView.setOnClickListener(view -> {
                if (isEdit) {
                    // getLayoutPosition finds this holder's own icon, because its type equals its
                    // position.
                    imgViews.get(getLayoutPosition()).setSelected(!imgViews.get(getLayoutPosition()).isSelected());
                } else {
                    // Outside edit mode, taps go through ClickUtils' fast-repeat check with a 500
                    // argument before reaching the listener.
                    if (ClickUtils.isFastDoubleClick(view, 500)) return;
                    //这里添加item view的相应事件
                    if (onItemClickListener != null)
                        onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }
            });
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // Only sets the flag; icons change at their next bind.
        isEdit = edit;
    }

    @Override
    public void setDataList(List<IconName> data) {
        // A reload clears the marks, so a mark kept at a position does not select the item that
        // now sits there.
        for (ImageView view : imgViews) {
            if (view == null) continue;
            view.setSelected(false);
        }
        super.setDataList(data);
    }

    public List<IconName> getSelectData() {
        List<IconName> list = new ArrayList<>();
        // Stops at the shorter list, e.g. 8 icon slots and 5 items check positions 0 to 4 only.
        for (int i = 0; i < imgViews.size() && i < mData.size(); i++) {
            if (imgViews.get(i) != null && imgViews.get(i).isSelected()) {
                list.add(mData.get(i));
            }
        }
        return list;
    }

}
