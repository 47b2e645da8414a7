/*
 * Shows album photos in a grid of square-height cells, each a quarter of the screen width, with an
 * edit mode for multi-select. setData supplies the list, setIsEdit and cancelAll switch modes, and
 * getSelectList collects checked items. Outside edit mode a tap puts the whole list in
 * Global.previewsList and opens the preview route at the tapped position. Checked state lives on
 * the AlbumBean objects themselves, so it survives rebinding and is seen by whoever else holds
 * those objects.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图列表适配器
 */
public class PhotoLargeAdapter extends RecyclerView.Adapter<PhotoLargeAdapter.PhotoPreviewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount and the loops work before setData is called.
     */
    private List<AlbumBean> mList = new ArrayList<>();
    private Boolean isEdit = false;
    /**
     * Written on every bind with the computed cell height; nothing in this class reads it.
     */
    private int itemWidth;

    public PhotoLargeAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PhotoPreviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_large, viewGroup, false);
        PhotoPreviewHolder viewHolder = new PhotoPreviewHolder(view);
        return viewHolder;
    }

    public void setData(List<AlbumBean> list) {
        // Keeps the caller's list reference without copying, then rebinds every row.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears every check flag on the beans and leaves edit mode, so after the rebind no select
     * button shows.
     */
    public void cancelAll() {
        for (AlbumBean albumBean : mList) {
            if (albumBean.isCheck()) {
                albumBean.setCheck(false);
            }
        }
        isEdit = false;
        notifyDataSetChanged();
    }

    /**
     * Turns edit mode on or off. Every row is rebound so select_button follows the flag.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked beans in their list order; it is empty when nothing is
     * checked.
     */
    public List<AlbumBean> getSelectList() {
        List<AlbumBean> list = new ArrayList<>();
        for (AlbumBean albumBean : mList) {
            if (albumBean.isCheck()) {
                list.add(albumBean);
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoPreviewHolder holder, int position) {
        AlbumBean albumBean = mList.get(position);
        //默认展示屏幕的四分之一
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.LayoutParams layoutParams = holder.item_photo.getLayoutParams();
        // Height is (widthPixels - 10) / 4 in integer math: a 1080 px wide display gives 1070 / 4
        // = 267 px. Only the height is set here; the width comes from the layout.
        layoutParams.height = itemWidth = (outMetrics.widthPixels - 10) / 4;
        holder.item_photo.setLayoutParams(layoutParams);

        Glide.with(mContext).load(albumBean.getFileName()).into(holder.item_photo);

        // The select button's selected state is taken from the bean on every bind, so a reused
        // holder shows the right check for its new item.
        if (isEdit) {
            holder.select_button.setVisibility(View.VISIBLE);
            if (albumBean.isCheck()) {
                holder.select_button.setSelected(true);
            } else {
                holder.select_button.setSelected(false);
            }
        } else {
            holder.select_button.setVisibility(View.GONE);
        }

        holder.item_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap flips both the button and the bean's flag, so the two stay in
                // step.
                if (isEdit) {
                    if (albumBean.isCheck()) {
                        holder.select_button.setSelected(false);
                        albumBean.setCheck(false);
                    } else {
                        holder.select_button.setSelected(true);
                        albumBean.setCheck(true);
                    }
                    // The payload is ignored because only the two-argument onBindViewHolder is
                    // overridden; RecyclerView's default then does a full rebind, which reads the
                    // updated flag again.
                    notifyItemChanged(position, albumBean);

                } else {
                    // The preview screen gets the same list object through the global, plus the
                    // tapped index as serial and fromMessage set to true.
                    Global.previewsList = mList;
                    ARouter.getInstance().build("/tubo/PreviewsActivity")
                            .withInt("serial", position)
                            .withBoolean("fromMessage", true)
                            .navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the loops in cancelAll and getSelectList, this count treats a null list as empty.
        return mList != null ? mList.size() : 0;
    }

    protected class PhotoPreviewHolder extends RecyclerView.ViewHolder {
        private ImageView item_photo;
        private ImageView select_button;

        public PhotoPreviewHolder(@NonNull View itemView) {
            super(itemView);
            item_photo = itemView.findViewById(R.id.item_photo);
            select_button = itemView.findViewById(R.id.iv_check);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
