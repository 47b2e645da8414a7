/*
 * Shows the images to be shared in a list, loading each path with Glide and setting each image's
 * height from the screen width. The path list is supplied once at construction and kept by
 * reference, and getItemCount treats null as empty. Each bind reads the display metrics again and
 * sets the height to a quarter of the screen width after taking 10 pixels off.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;

import java.util.ArrayList;

/**
 * 分享图片适配器
 */
public class SharePhotoAdapter extends RecyclerView.Adapter<SharePhotoAdapter.SharePhotoViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, which may be null.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private Context mContext;

    public SharePhotoAdapter(Context context, ArrayList<String> pathItemList) {
        mContext = context;
        pathList = pathItemList;
    }

    @Override
    public SharePhotoAdapter.SharePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_photo, parent, false);
        return new SharePhotoAdapter.SharePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SharePhotoAdapter.SharePhotoViewHolder holder, int position) {
        if (pathList == null || pathList.size() <= 0) {
            return;
        }

        String path = pathList.get(position);
        // Metrics are read from the default display through WindowManager on every bind, so a
        // width change is picked up when rows rebind.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams layoutParams = holder.item_photo.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives (1080 - 10) / 4 = 267 after integer division;
        // the width is left as the layout sets it.
        layoutParams.height = (displayMetrics.widthPixels - 10) / 4;
        holder.item_photo.setLayoutParams(layoutParams);

        // content strings load as a Uri and others as plain paths, with the picture library's
        // placeholder shown meanwhile.
        Glide.with(mContext).load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.item_photo);

    }


    @Override
    public int getItemCount() {
        return pathList != null ? pathList.size() : 0;
    }

    protected class SharePhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_photo;

        public SharePhotoViewHolder(View itemView) {
            super(itemView);
            item_photo = (ImageView) itemView.findViewById(R.id.item_photo);
        }
    }
}
