/*
 * Binds each AchievementBean to a medal image in a list row. The image is sized to a square 16% of
 * the screen width and then loaded from the bean's path with Glide.
 */
package com.torreren.tubo.ui.adapter;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AchievementBean;
import com.torreren.tubo.utils.ScreenUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class AchievementAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {


    public AchievementAdapter(int layoutResId, List<AchievementBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean item) {
        RadiusImageView img = (RadiusImageView) helper.getView(R.id.iv_medal);
        // For example, a 1080-pixel-wide screen gives 1080 × 0.16 = 172.8, which the cast
        // truncates to 172 pixels per side.
        int wid = (int) (ScreenUtils.getScreenWidth(img.getContext()) * 0.16);
        // New params are built on every bind, replacing any margins or alignment rules that the
        // item layout gave the image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wid, wid);
        img.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getPath())
                .into(img);
    }

}
