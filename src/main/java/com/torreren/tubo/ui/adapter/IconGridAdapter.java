/*
 * Binds a list of IconName items into RecyclerView rows, using one of twelve item layouts chosen
 * by the type passed to the constructor. onCreateViewHolder inflates that layout and registers the
 * adapter itself as the click listener; types 3 and 12 also register it as the long-click
 * listener. onBindViewHolder fills the same layout, storing the item as the root view's tag and
 * the position as its id. onClick and onLongClick read these back and forward them to the
 * registered listeners. The isVideo, isShow and isMore flags apply to every row alike and only
 * change what the next bind draws.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.ItemGridCheckBinding;
import com.torreren.tubo.databinding.ItemGridClassifyBinding;
import com.torreren.tubo.databinding.ItemIconGridCircularBinding;
import com.torreren.tubo.databinding.ItemIconGridHorizontalBinding;
import com.torreren.tubo.databinding.ItemIconGridIntellectBinding;
import com.torreren.tubo.databinding.ItemIconGridMemoryBinding;
import com.torreren.tubo.databinding.ItemIconGridNormalBinding;
import com.torreren.tubo.databinding.ItemIconGridToolsBinding;
import com.torreren.tubo.databinding.ItemIconGridVerticalAlbumBinding;
import com.torreren.tubo.databinding.ItemIconGridVerticalAlbumUploadBinding;
import com.torreren.tubo.databinding.ItemIconGridVerticalBinding;
import com.torreren.tubo.databinding.ItemIconGridVideoBinding;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click and long-click listener for every row, so one instance of each
 * listener method serves the whole list and tells rows apart only through the view's tag and id.
 */
public class IconGridAdapter extends RecyclerView.Adapter<IconGridAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "IconGridAdapter";

    private Context mContext;
    /**
     * Holds whatever list setItems received, not a copy, so getList returns that same list and
     * changes made through it show up after the next notify call.
     */
    private List<IconName> mList = new ArrayList<>();
    /**
     * Read only by the type 10 branch, where it shows ivVideo on every row.
     */
    private boolean isVideo = false;
    /**
     * Read by types 3 and 12 to show or hide the ivCheck box on every row.
     */
    private boolean isShow = false;
    /**
     * Read by types 3 and 12 to show the ivMore button; in type 3 only rows whose id is not -1 get
     * it.
     */
    private boolean isMore = false;


    private IconGridAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private IconGridAdapter.OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * Fixed at construction and the only switch used; viewType is ignored, so all rows of one
     * adapter share a single layout and values outside 1 to 12 build no row.
     */
    private int mType;

    /**
     * The context is kept for Glide loads, string lookups and decoding resources during binding.
     */
    public IconGridAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Replaces the list reference and redraws every row; passing null is tolerated by
     * getItemCount, which then reports zero rows.
     */
    public void setItems(List<IconName> items) {
        mList = items;
        notifyDataSetChanged();
    }

    /**
     * None of the flag setters notify the RecyclerView, so rows already on screen keep their old
     * look until the caller triggers a rebind.
     */
    public void setVideoType(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public List<IconName> getList() {
        return this.mList;
    }

    /**
     * A value of true makes every type 3 or 12 row show its ivCheck box; whether the box is
     * selected still comes from each item's isCheck.
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * A value of true makes ivMore visible on type 3 and 12 rows, and clicks on it reach onClick
     * with the row's item as tag.
     */
    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    /**
     * Inflates the layout for mType through DataBindingUtil, so onBindViewHolder can recover the
     * binding from itemView. Listeners are attached once here; a recycled row keeps them and only
     * its tag and id change on each bind.
     */
    @Override
    public IconGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d(TAG, "onCreateViewHolder() called with: viewGroup = [" + viewGroup + "], viewType = [" + viewType + "]"+"mType "+mType);
        IconGridAdapter.ViewHolder holder = null;
        if (mType == 1) {
            ItemIconGridHorizontalBinding binding =
                    (ItemIconGridHorizontalBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_horizontal, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 2) {
            ItemIconGridVerticalBinding binding =
                    (ItemIconGridVerticalBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_vertical, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 3) {
            ItemIconGridVerticalAlbumBinding binding =
                    (ItemIconGridVerticalAlbumBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_vertical_album, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            // Long press and the more button go through the same adapter methods as the row click;
            // the button's tag is filled in during binding so onClick can cast it to the item.
            binding.getRoot().setOnLongClickListener(this);
            binding.ivMore.setOnClickListener(this);
        } else if (mType == 4) {
            ItemIconGridToolsBinding binding =
                    (ItemIconGridToolsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_tools, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 5) {
            ItemIconGridMemoryBinding binding =
                    (ItemIconGridMemoryBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_memory, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 6) {
            ItemIconGridIntellectBinding binding =
                    (ItemIconGridIntellectBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_intellect, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 7) {
            ItemIconGridCircularBinding binding =
                    (ItemIconGridCircularBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_circular, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 8) {//单行列表在内层的文本+数字
            ItemIconGridNormalBinding binding =
                    (ItemIconGridNormalBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_normal, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 9) {//显示视频
            ItemIconGridVideoBinding binding =
                    (ItemIconGridVideoBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_icon_grid_video, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 10) {
            ItemGridClassifyBinding binding =
                    (ItemGridClassifyBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_grid_classify, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 11) {
            ItemGridCheckBinding binding =
                    (ItemGridCheckBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_grid_check, viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
        } else if (mType == 12) {
            ItemIconGridVerticalAlbumUploadBinding binding =
                    (ItemIconGridVerticalAlbumUploadBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.item_icon_grid_vertical_album_upload,
                            viewGroup, false);
            holder = new IconGridAdapter.ViewHolder(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
            binding.ivMore.setOnClickListener(this);
        }
        return holder;
    }

    /**
     * Fetches the item at the position and fills the layout for mType. Every branch sets the root
     * tag to the item and the root id to the position, because onClick casts the tag to IconName
     * and passes the id on as the position.
     */
    @Override
    public void onBindViewHolder(final IconGridAdapter.ViewHolder viewHolder, int position) {
        Log.d(TAG, "onBindViewHolder() called with: viewHolder = [" + viewHolder + "], position = [" + position + "]"+"mType "+mType);
        final IconName item = mList.get(position);
        if (mType == 1) {
            ItemIconGridHorizontalBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            // Applies pending data-binding changes now instead of on the next frame, so the row is
            // complete before it is drawn.
            binding.executePendingBindings();
        } else if (mType == 2) {
            ItemIconGridVerticalBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // Only the first row of a type 2 list reads the faces array; every other row loads its
            // path.
            if (position == 0) {
                Log.d(TAG, "icn:" + item.toString());
                // The faces array must hold at least four entries. The string "-1" marks a missing
                // face, and a "-1" in the first entry shows the single pic instead of a composite.
                if (item.faces[0].equals("-1")) {
                    Glide.with(mContext).load(item.pic).placeholder(item.drawable).into(binding.imageIv);
                } else {
                    // Combine the first four faces into one image, using a placeholder for missing ones
                    List<Bitmap> bitmaps = new ArrayList<>();
                    // For faces {"/a.jpg","-1","-1","-1"} the list gets the decoded file followed
                    // by three copies of icon_no_users, in that order, before compositeBitmap
                    // combines them with the arguments 224 and 0.
                    for (int i = 0; i < 4; i++) {
                        if (item.faces[i].equals("-1")) {
                            bitmaps.add(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_no_users));
                        } else {
                            bitmaps.add(BitmapFactory.decodeFile(item.faces[i]));
                        }
                    }
                    Glide.with(mContext).load(BitmapUtils.compositeBitmap(
                            224,
                            0,
                            bitmaps)
                    ).placeholder(item.drawable).into(binding.imageIv);
                }
            } else {
                Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            }
            binding.nameTv.setText(item.name);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 3) {//显示相册中的文件
            ItemIconGridVerticalAlbumBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // An id of -1 shows the progress row instead of the count. For example, number 37
            // shows "37%" with an empty count, and the image comes from the drawable resource
            // rather than from path.
            if (item.id == -1) {
                binding.llProcess.setVisibility(View.VISIBLE);
                binding.tvProcess.setText(item.number + "%");
                binding.numberTv.setText("");
                Glide.with(mContext).load(item.drawable).into(binding.imageIv);
            } else {
                Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
                binding.numberTv.setText(item.number + "");
                binding.llProcess.setVisibility(View.GONE);
                // The more button is shown only on rows with a real id, and only when the
                // adapter-wide isMore flag is on.
                if (isMore) {
                    binding.ivMore.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMore.setVisibility(View.GONE);
                }
            }
            binding.nameTv.setText(item.name);
            binding.dateTv.setText(item.date);
            // Both visibility and selection are set on every bind, in both directions, so a
            // recycled row never keeps the check state of the item it showed before.
            if (isShow) {
                binding.ivCheck.setVisibility(View.VISIBLE);
            } else {
                binding.ivCheck.setVisibility(View.GONE);
            }
            if (item.isCheck()) {
                binding.ivCheck.setSelected(true);
            } else {
                binding.ivCheck.setSelected(false);
            }

            // Tagging the button with the item lets a tap on it reach onClick with the same item
            // as a tap on the row.
            binding.ivMore.setTag(item);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 4) {
            ItemIconGridToolsBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            SpannableStringBuilder style = new SpannableStringBuilder("" + item.number);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);//前景色
            // The count is shown as plain text on the number view.
            binding.numberTv.setText(item.number + "");
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 5) {
            ItemIconGridMemoryBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 6) {
            ItemIconGridIntellectBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 7) {//头像
            ItemIconGridCircularBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // A drawable of 0 means no resource, so the path is loaded with placeholder 0. Any
            // other value loads that resource and ignores path.
            if (item.drawable == 0) {
                Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            } else {
                Glide.with(mContext).load(item.drawable).placeholder(item.drawable).into(binding.imageIv);
            }

            // A null or empty name falls back to the other_who_is_he string.
            if (TextUtils.isEmpty(item.name)) {
                binding.nameTv.setText(mContext.getString(R.string.other_who_is_he));
            } else {
                binding.nameTv.setText(item.name);
            }

            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
            // The selection marker follows item.isSelected and is set after
            // executePendingBindings, as a direct visibility change.
            if (item.isSelected()) {
                binding.imageSelTag.setVisibility(View.VISIBLE);
            } else {
                binding.imageSelTag.setVisibility(View.GONE);
            }
        } else if (mType == 8) {
            ItemIconGridNormalBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // As in type 7, a drawable of 0 loads the path; any other value shows the resource
            // itself.
            if (item.drawable == 0) {
                Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            } else {
                Glide.with(mContext).load(item.drawable).placeholder(item.drawable).into(binding.imageIv);
            }
            binding.nameTv.setText(item.name);
            binding.numberTv.setText(item.number + "");

            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
            if (item.isSelected()) {
                binding.imageSelTag.setVisibility(View.VISIBLE);
            } else {
                binding.imageSelTag.setVisibility(View.GONE);
            }
        } else if (mType == 9) {
            ItemIconGridVideoBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            if (item.drawable == 0) {
                Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            } else {
                Glide.with(mContext).load(item.drawable).placeholder(item.drawable).into(binding.imageIv);
            }
            binding.nameTv.setText(item.name);
            binding.numberTv.setText(item.number + "");

            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 10) {
            ItemGridClassifyBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            // The video marker depends on the adapter-wide flag, not on the item, so it is the
            // same for every row.
            if (isVideo) {
                binding.ivVideo.setVisibility(View.VISIBLE);
            } else {
                binding.ivVideo.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            binding.numberTv.setText(item.number + "");

            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 11) {
            ItemGridCheckBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.nameTv.setText(item.name);
            binding.numberTv.setText(item.number + "");
            // Only the selected state of ivCheck follows the item here; its visibility is left as
            // the layout defines it.
            if (item.isCheck()) {
                binding.ivCheck.setSelected(true);
            } else {
                binding.ivCheck.setSelected(false);
            }
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        } else if (mType == 12) {//显示相册中的文件
            ItemIconGridVerticalAlbumUploadBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(binding.imageIv);
            binding.numberTv.setText(item.number + "");
            // The bar is hidden at 0 and at 100 and shown for anything in between. For example, a
            // progress of 55 shows the bar filled to 55.
            if (item.progress == 0 || item.progress == 100) {
                binding.pbBar.setVisibility(View.GONE);
            } else {
                binding.pbBar.setVisibility(View.VISIBLE);
                binding.pbBar.setProgress(item.progress);
            }
            if (isMore) {
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                binding.ivMore.setVisibility(View.GONE);
            }
            binding.nameTv.setText(item.name);
            binding.dateTv.setText(item.date);
            binding.pbBar.setProgress(item.progress);
            if (isShow) {
                binding.ivCheck.setVisibility(View.VISIBLE);
            } else {
                binding.ivCheck.setVisibility(View.GONE);
            }
            if (item.isCheck()) {
                binding.ivCheck.setSelected(true);
            } else {
                binding.ivCheck.setSelected(false);
            }
            binding.ivMore.setTag(item);
            binding.getRoot().setTag(item);
            binding.getRoot().setId(position);
            binding.executePendingBindings();
        }
    }
    /**
     * The id is taken as the position, which is true for row roots because binding set it. The tag
     * is cast to IconName, so every clickable view needs an item as its tag.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (IconName) v.getTag(), v.getId());
        }
    }

    /**
     * Returns true even with no listener set, which consumes the long press so no click is also
     * delivered for it.
     */
    @Override
    public boolean onLongClick(View v) {

        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(v, (IconName) v.getTag());
        }
        return true;
    }

    public void setOnItemClickListener(IconGridAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(IconGridAdapter.OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    /**
     * A null list reports zero rows, so setItems(null) shows an empty grid instead of failing in
     * the count.
     */
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * The holder keeps no fields; each bind recovers the generated binding from itemView with
     * DataBindingUtil.getBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The position argument is the id of the clicked view, which binding set to the adapter
     * position for row roots.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, IconName name, int position);
    }

    /**
     * Called only from rows of types 3 and 12, the only layouts that register long clicks.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, IconName name);
    }
}
