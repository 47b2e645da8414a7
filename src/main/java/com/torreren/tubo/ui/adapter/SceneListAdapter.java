/*
 * Shows IconName items through the item_scene_list data-binding layout and reports taps to the
 * click listener inherited from BaseAdapter. The holder is inflated with DataBindingUtil so
 * onBindViewHolder can get the generated binding back from the row view and hand it the item. The
 * click handler drops taps that ClickUtils marks as fast repeats and passes only the item, without
 * its position.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemSceneListBinding;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;

public class SceneListAdapter extends BaseAdapter<IconName, SceneListAdapter.Holder> {
    private Context mContext;

    public SceneListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_scene_list, parent, false);
        return new Holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemSceneListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(2,mData.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (onItemClickListener != null) {
                    // Looks the item up by layout position at tap time rather than keeping the one
                    // bound earlier.
                    onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()));
                }
            });
        }
    }
}
