/*
 * Shows FamilyBean photos under date headers: type 1 rows display the bean's date, and type 2 rows
 * show a thumbnail and a selection marker. There is no edit mode, so the marker is always present
 * and its selected state follows isCheck.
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

public class FindToolAdapter extends BaseMultiItemQuickAdapter<FamilyBean, BaseViewHolder> {

    private Context context;

    public FindToolAdapter(List<FamilyBean> data, Context context) {
        super(data);
        this.context = context;
        // These are the same two type values that convert switches on: 1 for the date header and 2
        // for a photo.
        addItemType(1, R.layout.item_family_title);
        addItemType(2, R.layout.item_find_tool_pic);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyBean familyBean) {

        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_relation, familyBean.getDate());
                break;
            case 2:

                ImageView imageView = baseViewHolder.getView(R.id.image_iv);
                // A content-scheme string is parsed into a Uri; any other string is loaded as a
                // plain path.
                String path = familyBean.getFilePath();
                Glide.with(context)
                        .load(PictureMimeType.isContent(path)
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);

                ImageView ivState = baseViewHolder.getView(R.id.iv_del);

                // Both branches set the state, so a recycled marker never keeps the previous row's
                // selection.
                if (familyBean.isCheck()) {
                    ivState.setSelected(true);
                } else {
                    ivState.setSelected(false);
                }
                break;
        }
    }

}
