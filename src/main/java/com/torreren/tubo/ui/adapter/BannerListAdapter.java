/*
 * Shows ConfigModel.PhotosDTO images in a RecyclerView through the item_banner data-binding
 * layout, loading each with rounded corners from prefixPath plus the entry's path. The items and
 * the click listener are the inherited mData and onItemClickListener. A row tap reports both the
 * entry and its position.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemBannerBinding;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlideUtils;

public class BannerListAdapter extends BaseAdapter<ConfigModel.PhotosDTO, BannerListAdapter.Holder> {
    private Context mContext;
    private String prefixPath;

    public BannerListAdapter(Context mContext, String prefixPath) {
        this.mContext = mContext;
        this.prefixPath = prefixPath;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext)
                , R.layout.item_banner, parent, false);
        // DataBindingUtil keeps the binding attached to this root view, which is how
        // onBindViewHolder gets it back from holder.itemView.
        return new Holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ItemBannerBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The prefix and path are joined with no separator; 4 is the corner value handed to
        // GlideUtils.
        GlideUtils.loadRoundImageFromFile(mContext, binding.iv, prefixPath + mData.get(position).getPath(), 4);
    }


    class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // Taps that ClickUtils reports as fast repeats are dropped before the listener
                // sees them.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (onItemClickListener != null) {
                    // getLayoutPosition is read at tap time, so the reported entry matches the row
                    // where it is currently laid out.
                    onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }

            });
        }
    }


}
