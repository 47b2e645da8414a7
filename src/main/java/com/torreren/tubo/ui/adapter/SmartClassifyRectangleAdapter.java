/*
 * Binds each IconName item to a row: a fixed-size square icon and a caption. BaseQuickAdapter
 * calls convert once per bind, and each call resizes the icon, picks an image source and sets the
 * text.
 */
package com.torreren.tubo.ui.adapter;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class SmartClassifyRectangleAdapter extends BaseQuickAdapter<IconName, BaseViewHolder> {

    public SmartClassifyRectangleAdapter(int layoutResId, List<IconName> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IconName item) {

        // Registering the icon as a child click target lets the adapter's item-child-click
        // listener receive taps on it.
        helper.addOnClickListener(R.id.iv_scene_icon);
        RadiusImageView iv_scene_icon = helper.getView(R.id.iv_scene_icon);
        // The icon is forced to a 106 dp square on every bind, so each row's image has the same
        // size whatever the image's own dimensions.
        int size = DensityUtils.dp2px(106);
        RelativeLayout.LayoutParams layoutParamsScene=new RelativeLayout.LayoutParams(size,size);
        iv_scene_icon.setLayoutParams(layoutParamsScene);
        // A drawable id of 0 means there is no bundled resource, so the image is loaded from path;
        // otherwise the resource id is loaded and also serves as the placeholder.
        if(item.drawable==0){
            Glide.with(mContext).load(item.path).placeholder(item.drawable).into(iv_scene_icon);
        }else {
            Glide.with(mContext).load(item.drawable).placeholder(item.drawable).into(iv_scene_icon);
        }
        helper.setText(R.id.tv_scene_dec,item.name);

    }

}
