/*
 * Shows FamilyBean photos grouped under relation headers. Type 1 rows carry a relation name and a
 * count, and type 2 rows carry a thumbnail, a name and a delete marker. One edit flag, shared by
 * all rows and changed through setIsEdit, decides whether the markers appear. When they appear,
 * each marker's selected state follows its bean's check flag.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.List;

public class FamilyAdapter extends BaseMultiItemQuickAdapter<FamilyBean, BaseViewHolder> {

    private Context context;
    private boolean isEdit=false;

    public FamilyAdapter(List<FamilyBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_family_title_new);
        addItemType(2, R.layout.item_family_pic);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyBean familyBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_relation, familyBean.getRelation());
                // Appending "" turns the value into a String, so the CharSequence overload of
                // setText is the one called.
                baseViewHolder.setText(R.id.tv_count, familyBean.getNumber() + "");
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.image_iv);
                String path = familyBean.getFilePath();

                Glide.with(context)
                        .load(PictureMimeType.isContent(path)
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);


                TextView number = baseViewHolder.getView(R.id.number_tv);
                // When NotifyUiUtils.isNotNull accepts the file name, it is shown after passing
                // through controlStrShow with argument 3; otherwise the other_who_is_he string is
                // shown.
                baseViewHolder.setText(R.id.name_tv, NotifyUiUtils.isNotNull(familyBean.getFileName())? NotifyUiUtils.controlStrShow(familyBean.getFileName(),3): TorrerenApp.getContext().getString(R.string.other_who_is_he));
                // Only a name equal to the other_who_is_he string is drawn in #80FFFFFF, which is
                // white at alpha 0x80 (128 of 255, about half opacity). Every other name, and the
                // placeholder shown when there is no name, is drawn in opaque #FFFFFF.
                baseViewHolder.setTextColor(R.id.name_tv,Color.parseColor(NotifyUiUtils.isNotNull(familyBean.getFileName())? familyBean.getFileName().equals(TorrerenApp.getContext().getString(R.string.other_who_is_he))?"#80FFFFFF":"#FFFFFF":"#FFFFFF"));

                ImageView ivState = baseViewHolder.getView(R.id.iv_del);

                // Outside edit mode, GONE takes the marker out of the layout. In edit mode the
                // selected state is set on every bind, so a recycled view never keeps another
                // row's state.
                if (isEdit) {
                    ivState.setVisibility(View.VISIBLE);
                    if (familyBean.isCheck()) {
                        ivState.setSelected(true);
                    } else {
                        ivState.setSelected(false);
                    }
                } else {
                    ivState.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * @param isEdit
     * @return 编辑状态
     */
    public boolean setIsEdit(boolean isEdit) {
        // Rebinds all rows so markers appear or vanish at once; it returns the same value it was
        // given.
        this.isEdit = isEdit;
        notifyDataSetChanged();
        Log.e("TAG", "isEdit的状态" + isEdit);
        return isEdit;
    }
}
