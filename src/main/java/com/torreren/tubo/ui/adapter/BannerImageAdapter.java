/*
 * Feeds a carousel from the youth banner library with one full-size ImageView per
 * ConfigModel.PhotosDTO entry, loading each image with Glide from prefixPath joined to the entry's
 * path.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torreren.tubo.model.ConfigModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 描述：自定义轮播适配器
 */

public class BannerImageAdapter extends BannerAdapter<ConfigModel.PhotosDTO, BannerImageAdapter.BannerViewHolder> {
    private Context mContext;
    private boolean isShowFace;
    private String prefixPath;

    public BannerImageAdapter(Context mContext, List<ConfigModel.PhotosDTO> mDatas, boolean isShowFace, String prefixPath) {
        super(mDatas);
        this.mContext = mContext;
        this.isShowFace = isShowFace;
        this.prefixPath = prefixPath;
    }

    /**
     * No refresh is triggered, so the new prefix only reaches pages bound after this call.
     */
    public void setPrefixPath(String prefixPath) {
        this.prefixPath = prefixPath;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's whole view is this ImageView, built in code and sized to fill the banner
        // page, so no layout file is inflated.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    @Override

    public void onBindView(BannerViewHolder holder, ConfigModel.PhotosDTO data, int position, int size) {
        // Plain concatenation with no separator added: prefix "/data/img/" and path "a.jpg" give
        // "/data/img/a.jpg".
        Glide.with(mContext).load(prefixPath + data.getPath()).into(holder.imageView);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
