/*
 * Binds AlbumBean rows for the all-photos grid. Type 1 rows show a plain date, and type 2 rows
 * show a Glide thumbnail, a video marker and, in edit mode, a tappable select area. Unlike the
 * other album adapters, a tap here flips the bean's own isCheck field and redraws all rows before
 * telling the listener set by setOnImgCheckListener, so the listener already sees the new state.
 * setType picks the marker mode and setIsEdit toggles the select areas, with isEdit reporting the
 * current edit state.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.List;

public class AllPhotoAlbumAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {

    /**
     * Starts false; shows the select area only when mType is neither 4 nor 5.
     */
    private boolean isEdit;

    /**
     * 5 shows the video marker for videos only, 4 on every picture, and any other value allows the
     * edit-mode select area.
     */
    private int mType = 0;
    private ImgCheckListener imgCheckListener;

    private Context context;

    public AllPhotoAlbumAdapter(List<AlbumBean> data, Context context) {
        super(data);

        this.context = context;

        addItemType(1, R.layout.item_album_date);
        // Type 2 uses the all-photos cell layout, whose select area is the rl_del wrapper around
        // iv_del.
        addItemType(2, R.layout.item_album_allphoto_new_pic);
    }

    /**
     * 显示选择控件
     *
     * @param type
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumBean albumBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_date, albumBean.getDate());
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.fiv);
                String picAddress = albumBean.getFilePath();

                // Content URI strings become a Uri for the content resolver, and other values load
                // as paths; AUTOMATIC lets Glide choose what to cache.
                Glide.with(this.context)
                        .load(PictureMimeType.isContent(picAddress) ? Uri.parse(picAddress) : picAddress)
                        .centerCrop()//填充控件大小
                        .placeholder(R.drawable.ps_image_placeholder)//占位符
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);

                ImageView videoView = baseViewHolder.getView(R.id.iv_video);
                if (albumBean.isVideo()) {
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    videoView.setVisibility(View.GONE);
                }
                // The wrapper is hidden first because holders are recycled, and only the edit
                // branch shows it again.
                baseViewHolder.<View>getView(R.id.rl_del).setVisibility(View.GONE);
                if (mType == 5) {
                    videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                } else if (mType == 4) {
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    //显示视频标记
                    videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                    //显示关闭按钮 or 选择框
                    ImageView imageDel = baseViewHolder.getView(R.id.iv_del);
                    RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_del);
                    if (isEdit) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        // The check state is drawn as the icon's background drawable rather than
                        // as a selected state.
                        if (albumBean.isCheck) {
                            imageDel.setBackgroundResource(R.drawable.img_album_select);
                        } else {
                            imageDel.setBackgroundResource(R.drawable.img_album_not_select);
                        }
                        //设置点击事件
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles the flag the row was bound with and redraws every row
                                // before notifying, e.g. an unchecked cell becomes checked and the
                                // listener then gets its current position.
                                albumBean.isCheck = !albumBean.isCheck;
                                notifyDataSetChanged();
                                if (imgCheckListener != null) {
                                    imgCheckListener.onImgCheck(imageDel, baseViewHolder.getPosition());
                                }
                            }
                        });
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Redraws every row so all select areas appear or disappear together.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * @Description:点击事件监听
     */
    public interface ImgCheckListener {
        /**
         * The first argument is the check icon of the tapped cell, and the second its position at
         * tap time.
         */
        void onImgCheck(ImageView checkBox, int adapterPosition);
    }

    /**
     * Held until replaced, and null stops notifications; the toggle still happens without a
     * listener.
     */
    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }
}
