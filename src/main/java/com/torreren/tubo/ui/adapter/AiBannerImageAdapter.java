/*
 * Feeds the banner one page per TiPhoto. onCreateHolder makes a bare ImageView that fills the
 * page, and onBindView has Glide load the photo's path into it, so a holder keeps no state beyond
 * that view.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torreren.tubo.model.TiPhoto;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of an AI album: each page shows one photo file, filling the banner.
 */
public class AiBannerImageAdapter extends BannerAdapter<TiPhoto, AiBannerImageAdapter.BannerViewHolder> {
    /**
     * The context handed to Glide.with, which ties the image requests to that context's lifecycle.
     */
    private final Context mContext;

    public AiBannerImageAdapter(Context mContext, List<TiPhoto> mDatas) {
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, TiPhoto data, int position, int size) {
        // Glide clears any earlier request on a recycled view before starting this one, so a page
        // never shows a stale photo.
        Glide.with(mContext).load(data.getPath()).into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
