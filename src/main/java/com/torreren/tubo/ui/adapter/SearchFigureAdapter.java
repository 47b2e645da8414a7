/*
 * Shows IconName entries as an image and a name using the layout id given by the caller, which
 * needs image_iv and nameText views.
 */
package com.torreren.tubo.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;

import java.util.List;

public class SearchFigureAdapter extends BaseQuickAdapter <IconName, BaseViewHolder> {


    public SearchFigureAdapter(int layoutResId, @Nullable List<IconName> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, IconName iconName) {
        // The item's drawable resource is shown as the placeholder while the image at path loads.
        Glide.with(mContext).load(iconName.path)
                .placeholder(iconName.drawable).into((ImageView) holder.getView(R.id.image_iv));
        holder.setText(R.id.nameText, iconName.name);
    }
}
