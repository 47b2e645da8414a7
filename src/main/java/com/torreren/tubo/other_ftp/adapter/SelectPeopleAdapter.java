/*
 * Binds each IconName in the list to one item_select_people_new_pic cell: a center-cropped image
 * loaded by Glide from the item's path, a name label, and a selection mark. Each cell's look comes
 * only from the item's fields (path, name, show, isCheck), so a change to those fields shows only
 * after the adapter rebinds that position. A listener for image taps can be stored through
 * setOnImgCheckListener.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.torreren.tubo.utils.NotifyUiUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 图片选择适配器
 */
public class SelectPeopleAdapter extends BaseQuickAdapter<IconName, BaseViewHolder> {

    private final Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    UploadUSBFileDao uploadUSBFileDao = null;
    private ImgCheckListener imgCheckListener;
    int picWidth;

    /**
     * Callback that receives the tapped ImageView and its adapter position; it is stored by
     * setOnImgCheckListener.
     */
    public interface ImgCheckListener {
        void onImgCheck(ImageView imageView, int position);

    }

    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }

    public SelectPeopleAdapter(Context mContext, List<IconName> images) {
        super(R.layout.item_select_people_new_pic, images);
        this.mContext = mContext;
        // 54 dp converted to pixels for the current screen density.
        picWidth = DensityUtils.dp2px(mContext, 54);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconName item) {
        ImageView fiv = helper.getView(R.id.fiv);
        String pathUri = item.getPath();
        // Paths that PictureMimeType.isContent recognizes are parsed into a Uri so Glide resolves
        // them as content URIs; any other path goes to Glide as a plain string.
        Glide.with(mContext)
                .load(PictureMimeType.isContent(pathUri) ? Uri.parse(pathUri) : pathUri)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(fiv);
        ImageView ivVideo = helper.getView(R.id.iv_video);

        // When a name is present, the label shows it after passing it through
        // NotifyUiUtils.controlStrShow with 3; otherwise a fixed placeholder text is shown.
        helper.setText(R.id.name_tv, NotifyUiUtils.isNotNull(item.name) ? NotifyUiUtils.controlStrShow(item.name,3) : "TA是谁");
        // Real names are opaque white; the placeholder uses #80FFFFFF, which is white with alpha
        // 0x80 (about half opacity), so it reads as a hint.
        helper.setTextColor(R.id.name_tv, Color.parseColor(NotifyUiUtils.isNotNull(item.name) ? "#FFFFFF" : "#80FFFFFF"));
        // The video badge is hidden in every cell of this picker.
        ivVideo.setVisibility(View.GONE);


        ImageView iv_del = helper.getView(R.id.iv_del);
        RelativeLayout rl_del = helper.getView(R.id.rl_del);
        // Cells are recycled, so both branches must set rl_del's visibility, or a reused cell
        // could keep a stale mark. When the mark is shown, isCheck picks the selected or the
        // unselected drawable.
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
