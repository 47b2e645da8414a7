/*
 * Binds each IconName to an item_select_scence_new_pic cell, showing the item's image through
 * Glide, its name, and a selection mark. The mark appears only when show is true, and isCheck
 * decides which of the two drawables it uses.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SelectScenceAdapter extends BaseQuickAdapter<IconName, BaseViewHolder> {

    private final Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    UploadUSBFileDao uploadUSBFileDao = null;

    int picWidth;

    public SelectScenceAdapter(Context mContext, List<IconName> images) {
        super(R.layout.item_select_scence_new_pic, images);
        this.mContext = mContext;
        // 54 dp converted to pixels for the current screen density.
        picWidth = DensityUtils.dp2px(mContext, 54);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconName item) {
        ImageView fiv = helper.getView(R.id.fiv);
        String pathUri = item.getPath();
        // PictureMimeType.isContent decides whether the path is loaded as a parsed Uri or as a
        // plain string path; the image is center-cropped with a placeholder shown while loading.
        Glide.with(mContext)
                .load(PictureMimeType.isContent(pathUri) ? Uri.parse(pathUri) : pathUri)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(fiv);
        ImageView ivVideo = helper.getView(R.id.iv_video);

        // The item's name is set as-is.
        helper.setText(R.id.name_tv, item.name);
        // The video badge is always hidden here.
        ivVideo.setVisibility(View.GONE);


        ImageView iv_del = helper.getView(R.id.iv_del);
        RelativeLayout rl_del = helper.getView(R.id.rl_del);
        // Visibility is set on both paths so a recycled cell never keeps the mark from a previous
        // item; inside the visible case, isCheck selects the drawable.
        if (item.show) {
            rl_del.setVisibility(View.VISIBLE);
            if (item.isCheck) {
                iv_del.setBackgroundResource(R.drawable.img_album_select);
            } else {
                iv_del.setBackgroundResource(R.drawable.img_album_not_select);
            }
        } else {
            //不显示
            rl_del.setVisibility(View.GONE);
        }

    }
}
