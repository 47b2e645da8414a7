/*
 * Lists IconName items in a data-bound grid with an edit mode in which each cell shows whether it
 * is checked. mData and onItemClickListener come from BaseAdapter; this class adds a long-click
 * listener and the edit flag. setEdit, resetAll and selectAll change the check flag on every item
 * and then redraw the whole list. onBindViewHolder reads isEdit and each item's isCheck to pick
 * the select or not-select drawable. Click and long-click handlers are attached once per holder
 * and look up the item by layout position when they fire.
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
import com.torreren.tubo.databinding.ItemPictureBinding;
import com.torreren.tubo.ui.bean.IconName;

public class PictureAlbumAdapter extends BaseAdapter<IconName, PictureAlbumAdapter.Holder> {
    private OnItemLongClickListener onItemLongClickListener = null;
    private Context mContext;
    /**
     * While false the check overlay is hidden on every row, whatever the items' check flags are.
     */
    private boolean isEdit;

    public PictureAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // Switching edit mode in either direction clears all checks, so a new edit session starts
        // with nothing selected.
        isEdit = edit;
        resetAll();
    }

    public void resetAll() {
        // Changes the flag on the IconName objects themselves rather than in a separate selection
        // set.
        for (IconName iconName : mData) {
            iconName.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (IconName iconName : mData) {
            iconName.setCheck(true);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil so onBindViewHolder can fetch the binding back from the
        // root view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_picture, parent, false);
        return new Holder(binding.getRoot());
    }

    public void setOnItemLongClickListener(PictureAlbumAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemPictureBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (isEdit) {
            binding.rlDel.setVisibility(View.VISIBLE);
            if (mData.get(position).isCheck) {
                binding.ivDel.setBackgroundResource(R.drawable.img_album_select);
            } else {
                binding.ivDel.setBackgroundResource(R.drawable.img_album_not_select);
            }
        } else {
            binding.rlDel.setVisibility(View.GONE);
        }
        binding.setVariable(2, mData.get(position));
    }

    /**
     * Implementations receive the item followed by its position in the varargs.
     */
    public interface OnItemLongClickListener {
        void setOnItemLongClickListener(Object... objects);
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Reads getLayoutPosition at click time rather than capturing the position when the
            // holder is created.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }
            });

            itemView.setOnLongClickListener(view -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.setOnItemLongClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                return true;
            });
        }
    }
}
