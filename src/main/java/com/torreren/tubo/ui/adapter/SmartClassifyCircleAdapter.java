/*
 * Shows IconName entries as a rounded avatar with a name underneath, using the layout id given by
 * the caller. Each bind registers iv_human_pic for the quick adapter's child-click callback, picks
 * the image source from the item and formats the name through NotifyUiUtils.
 */
package com.torreren.tubo.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class SmartClassifyCircleAdapter extends BaseQuickAdapter<IconName, BaseViewHolder> {

    public SmartClassifyCircleAdapter(int layoutResId, @Nullable List<IconName> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IconName icn) {
        helper.addOnClickListener(R.id.iv_human_pic);
        RadiusImageView human = helper.getView(R.id.iv_human_pic);
        // A drawable of 0 means no resource, so the image comes from path; otherwise the resource
        // id is loaded, boxed as Integer so Glide treats it as a resource.
        if(icn.drawable == 0){
            Glide.with(mContext).load(icn.path)
                    .placeholder(icn.drawable).into(human);
        }else {
            Glide.with(mContext).load(Integer.valueOf(icn.drawable))
                    .placeholder(icn.drawable).into(human);
        }
        // A present name is shortened with controlStrShow(name, 3) and drawn in white; without one
        // the fallback text TA是谁 is drawn in white at 0x80 alpha.
        helper.setText(R.id.name_tv, NotifyUiUtils.isNotNull(icn.name) ? NotifyUiUtils.controlStrShow(icn.name, 3) : "TA是谁").setTextColor(R.id.name_tv, Color.parseColor(NotifyUiUtils.isNotNull(icn.name) ? "#FFFFFF" : "#80FFFFFF"));
    }

}
