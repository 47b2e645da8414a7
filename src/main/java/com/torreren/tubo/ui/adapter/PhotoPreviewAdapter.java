/*
 * Shows a grid of thumbnail images and opens a full preview screen when one is tapped. setData
 * replaces all four inputs at once and refreshes the list. thumbs sets the item count and the row
 * height, while pathList, totalThumbs and zipPath are only passed on through ARouter to the route
 * /tubo/PhotoPreviewActivity, together with the isMe flag given at construction. Rows are 270
 * pixels high when there are at most four thumbnails and 180 otherwise, applied to both the image
 * and the row root.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.PhotoPreviewHolder> {
    /**
     * Start empty so getItemCount and the holder constructor work before setData; setData may
     * later store null, which getItemCount treats as zero items.
     */
    private ArrayList<String> thumbs = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();
    private ArrayList<String> totalThumbs = new ArrayList<>();
    private String zipPath;
    private Context mContext;
    /**
     * Boxed flag sent unchanged to the preview screen as the isMe extra.
     */
    private Boolean isMe;

    public PhotoPreviewAdapter(Context context, Boolean isMe) {
        mContext = context;
        this.isMe = isMe;
    }

    @Override
    public PhotoPreviewAdapter.PhotoPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new PhotoPreviewAdapter.PhotoPreviewHolder(view);
    }

    /**
     * Stores the caller's lists by reference, so later changes to them appear on the next bind.
     */
    public void setData(ArrayList<String> thumbs, ArrayList<String> pathList, ArrayList<String> totalThumbs, String zipPath) {
        this.thumbs = thumbs;
        this.pathList = pathList;
        this.totalThumbs = totalThumbs;
        this.zipPath = zipPath;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoPreviewAdapter.PhotoPreviewHolder holder, int position) {
        if (thumbs == null || thumbs.size() <= 0) {
            return;
        }

        String thumb = thumbs.get(position);
        Glide.with(mContext).load(thumb).into(holder.item_photo);
        ViewGroup.LayoutParams layoutParams = holder.item_photo.getLayoutParams();
        // The threshold uses the size of the whole list, not the position: 3 thumbnails give every
        // row 270, 5 give every row 180.
        if (thumbs.size() <= 4) {
            layoutParams.height = 270;
        } else {
            layoutParams.height = 180;
        }

        holder.item_photo.setLayoutParams(layoutParams);
        // The root height is set to match the image so a recycled row made under a different list
        // size takes the current height.
        ViewGroup.LayoutParams rootParams = holder.itemView.getLayoutParams();
        rootParams.height = layoutParams.height;
        holder.itemView.setLayoutParams(rootParams);
        holder.item_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils.isFastDoubleClick reports the tap as a fast
                // repeat.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // Every thumbnail sends the same extras; the tapped position is not passed, so the
                // preview receives the whole pathList.
                ARouter.getInstance().build("/tubo/PhotoPreviewActivity")
                        .withStringArrayList("urlList", pathList)
                        .withStringArrayList("totalList", totalThumbs)
                        .withString("zipPath", zipPath)
                        .withBoolean("isMe", PhotoPreviewAdapter.this.isMe)
                        .navigation();
            }
        });
    }


    @Override
    public int getItemCount() {
        return thumbs != null ? thumbs.size() : 0;
    }

    protected class PhotoPreviewHolder extends RecyclerView.ViewHolder {
        private ImageView item_photo;

        public PhotoPreviewHolder(View itemView) {
            super(itemView);
            item_photo = (ImageView) itemView.findViewById(R.id.item_photo);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Uses the size of thumbs at creation time. onBindViewHolder updates this root height
            // together with the image when a reused holder is bound after setData.
            if (thumbs.size() <= 4) {
                layoutParams.height = 270;
            } else {
                layoutParams.height = 180;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

}
