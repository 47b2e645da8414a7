/*
 * Lists FamilyBean photos with their names and lets the user toggle each one's check flag by
 * tapping its image. The mode set through setType decides the thumbnail shape for every row: 1
 * draws circles and any other value draws rounded squares. The selection lives in each bean, and
 * the image view's selected state mirrors it.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CreateAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {

    private Context mContext;
    private int mType;

    /**
     * Rebinds every row so the new shape also reaches views already on screen.
     */
    public void setType(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    public CreateAdapter(Context context, List data) {
        super(R.layout.item_create_pic, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyBean familyBean) {

        TextView tvName = baseViewHolder.getView(R.id.name_tv);
        tvName.setText(familyBean.getFileName());

        RadiusImageView image = baseViewHolder.getView(R.id.image_iv);
        // Both branches set the circle flag and the radius because views are reused; a circle row
        // reused as a square row would otherwise keep radius 0.
        if (mType == 1) {
            image.setCircle(true);
            image.setCornerRadius(0);
        } else {
            image.setCircle(false);
            image.setCornerRadius(15);
        }
        image.setSelected(familyBean.isCheck());
        // A content-scheme string becomes a Uri; any other string is loaded as a path.
        String path = familyBean.getFilePath();
        Glide.with(mContext)
                .load(PictureMimeType.isContent(path)
                        ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap flips the bean and the view directly, without notifying the adapter. The
                // next bind reads isCheck again, so the two stay in step.
                if (familyBean.isCheck()) {
                    image.setSelected(false);
                    familyBean.setCheck(false);
                } else {
                    image.setSelected(true);
                    familyBean.setCheck(true);
                }
            }
        });

    }
}
