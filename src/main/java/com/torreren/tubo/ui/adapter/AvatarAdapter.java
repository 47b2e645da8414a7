/*
 * Shows FamilyBean avatars, each row loading the bean's file path or content URI into image_iv
 * with Glide, center-cropped and showing a placeholder until the load finishes.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;

import java.util.List;

public class AvatarAdapter extends BaseMultiItemQuickAdapter<FamilyBean, BaseViewHolder> {


    private boolean isEdit = false;

    private Context context;

    public AvatarAdapter(List<FamilyBean> data, Context context) {
        super(data);
        this.context = context;

        // Only view type 2 is registered, so every FamilyBean shown must report that item type.
        addItemType(2, R.layout.item_avatar_pic);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyBean albumBean) {
        ImageView imageView = baseViewHolder.getView(R.id.image_iv);
        String picAddress = albumBean.getFilePath();

        // Content URI strings are parsed into a Uri for the content resolver, and anything else
        // loads as a file path.
        Glide.with(this.context)
                .load(PictureMimeType.isContent(picAddress) ? Uri.parse(picAddress) : picAddress)
                .centerCrop()//填充控件大小
                .placeholder(R.drawable.ps_image_placeholder)//占位符
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }
}
