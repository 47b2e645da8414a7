/*
 * Binds IconName items into a linear RecyclerView list with one of two layouts chosen by the
 * constructor type. Type 1 shows an optional drawable resource and a name, and type 2 shows a
 * picture loaded by Glide with a title and a date. Each bound row root carries its item as tag,
 * which onClick hands to the registered listener.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.ItemIconLinearBinding;
import com.torreren.tubo.databinding.ItemPicLinearBinding;
import com.torreren.tubo.ui.bean.IconName;

import java.util.ArrayList;
import java.util.List;

public class IconLinearAdapter extends RecyclerView.Adapter<IconLinearAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<IconName> mList = new ArrayList<>();
    private int mType;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Only the item reaches the listener, read from the tag set during binding; no position is
     * passed.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (IconName) v.getTag());
        }
    }

    /**
     * The type must be 1 or 2, because only those values inflate a row layout.
     */
    public IconLinearAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Keeps the caller's list reference and redraws every row; a null list yields zero rows
     * through getItemCount.
     */
    public void setItems(List<IconName> items) {
        mList = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored; mType alone decides the layout for every row.
        ViewHolder holder = null;
        if (mType == 1) {
            ItemIconLinearBinding binding =
                    (ItemIconLinearBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_linear, viewGroup, false);
            holder = new ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 2) {
            ItemPicLinearBinding binding =
                    (ItemPicLinearBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_pic_linear, viewGroup, false);
            holder = new ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final IconName item = mList.get(position);
        if (mType == 1) {
            ItemIconLinearBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // The background view is hidden on every type 1 row at each bind.
            binding.viewBg.setVisibility(View.GONE);
            if (item.drawable == -1) {//图标为 -1 时隐藏图片
                binding.imageIv.setVisibility(View.GONE);
            } else {
                // Visibility is reset in both branches because rows are recycled; any value other
                // than -1 is used directly as a resource id.
                binding.imageIv.setVisibility(View.VISIBLE);
                binding.imageIv.setImageResource(item.drawable);
            }

            binding.nameTv.setText(item.name);
            binding.getRoot().setTag(item);
            binding.executePendingBindings();
        } else if (mType == 2) {
            ItemPicLinearBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // The drawable is only a placeholder until Glide finishes loading the path.
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.tvTitle.setText(item.name);
            binding.tvDate.setText(item.date);

            // The tag is the only link back to the item, since the holder stores nothing.
            binding.getRoot().setTag(item);
            binding.executePendingBindings();
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped row view and its item.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, IconName name);
    }
}
