/*
 * Shows CloudAlbum items in one of two row layouts, picked once by the constructor's type. Type 1
 * is an album card with poster, count, name, date, an optional check mark and an optional more
 * button. Type 2 is a compact checkable grid cell. The adapter itself is the click and long-click
 * listener for the rows, so each view carries its item in its tag and its position in its id, and
 * onClick and onLongClick forward these to the registered listeners. setItems replaces the list
 * and rebinds all rows. setIsShow and setIsMore only change the shared flags read during binding.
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
import com.torreren.tubo.databinding.ItemGridCheckBinding;
import com.torreren.tubo.databinding.ItemIconGridVerticalAlbumBinding;
import com.torreren.tubo.model.CloudAlbum;

import java.util.ArrayList;
import java.util.List;

public class AlbumCloudAdapter extends RecyclerView.Adapter<AlbumCloudAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The holder keeps only the item view, and the bindings are read back from it with
     * DataBindingUtil.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }


    }

    /**
     * setItems assigns the caller's list here without copying it. getList returns this same list,
     * so changes made through either reference reach the adapter's data.
     */
    private List<CloudAlbum> mList = new ArrayList<>();

    private Context mContext;
    private int mType;
    /**
     * This flag is shared by all type-1 rows and decides whether the check mark shows. Setting it
     * does not rebind anything, so it takes effect only after a notify call or setItems.
     */
    private boolean isShow;

    public void setItems(List<CloudAlbum> list) {
        mList = list;
        notifyDataSetChanged();

    }

    /**
     * This flag is shared by all type-1 rows and controls the more button. Like isShow, it applies
     * only to rows bound after it changes.
     */
    private boolean isMore = false;

    public void setIsMore(boolean the) {
        isMore = the;
    }

    public void setIsShow(boolean b) {
        isShow = b;
    }

    public List<CloudAlbum> getList() {
        return mList;
    }

    public AlbumCloudAdapter(Context context, int type) {
        this.mContext = context;
        mType = type;
    }



    @Override
    public AlbumCloudAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Only types 1 and 2 produce a holder, so the adapter must be built with one of them.
        ViewHolder holder = null;
        if (mType == 1) {
            ItemIconGridVerticalAlbumBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_vertical_album, viewGroup, false);
            holder = new ViewHolder(binding.getRoot());
            // In type 1 the row and its more button share this adapter as their click listener.
            // onClick therefore receives whichever view was tapped and passes it on, so the
            // receiver can tell the two apart.
            binding.getRoot().setOnClickListener(this);
            binding.ivMore.setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        } else if (mType == 2) {
            ItemGridCheckBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.item_grid_check, viewGroup, false);
            holder = new ViewHolder(binding.getRoot());
            // Type-2 rows get only a click listener, so a long press on them does nothing here.
            binding.getRoot().setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final AlbumCloudAdapter.ViewHolder viewHolder, int i) {
        CloudAlbum item = mList.get(i);
        if (mType == 1) {
            ItemIconGridVerticalAlbumBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext)
                    .load(item.getPoster())
                    .into(binding.imageIv);
            // Concatenating with an empty string makes a String, so the text overload of setText
            // is used for the count.
            binding.numberTv.setText("" + item.getCount());
            binding.llProcess.setVisibility(View.GONE);
            binding.nameTv.setText(item.getName());
            // Keeps the first ten characters of createdAt, so "abcdefghijKLM" gives "abcdefghij".
            // A value shorter than ten characters makes substring throw.
            binding.dateTv.setText(item.getCreatedAt().substring(0, 10));

            if (isShow) {
                binding.ivCheck.setVisibility(View.VISIBLE);
            } else {
                binding.ivCheck.setVisibility(View.GONE);

            }
            if (isMore) {
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                binding.ivMore.setVisibility(View.GONE);
            }


            if (item.isCheck()) {
                binding.ivCheck.setSelected(true);
            } else {
                binding.ivCheck.setSelected(false);
            }
            // The tag carries the item and the id carries the position at bind time. onClick and
            // onLongClick read both back. The root's and the more button's layout ids are overwritten.
            binding.getRoot().setTag(item);
            binding.getRoot().setId(i);
            binding.ivMore.setTag(item);
            binding.ivMore.setId(i);
            // Applies the binding's pending changes now instead of on the next frame, so the row
            // is complete before RecyclerView measures it.
            binding.executePendingBindings();
        } else if (mType == 2) {
            ItemGridCheckBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext)
                    .load(item.getPoster())
                    .into(binding.imageIv);
            binding.numberTv.setText("" + item.getCount());
            binding.nameTv.setText(item.getName());
            if (item.isCheck()) {
                binding.ivCheck.setSelected(true);
            } else {
                binding.ivCheck.setSelected(false);
            }
            binding.getRoot().setTag(item);
            binding.getRoot().setId(i);
            binding.executePendingBindings();
        }

    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The position is the view id set at bind time, so it reflects the row's place when it
            // was last bound. The tag must hold a CloudAlbum, or the cast fails.
            mOnItemClickListener.onItemClick(view, (CloudAlbum) view.getTag(), view.getId());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(view, (CloudAlbum) view.getTag());
        }
        // Returns true even when no listener is set, so the long press is always consumed and no
        // click follows it.
        return true;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, CloudAlbum item, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, CloudAlbum item);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, which setItems(null) would leave, counts as empty.
        return (null != mList ? mList.size() : 0);
    }
}
