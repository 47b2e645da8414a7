/*
 * Binds AlbumBean rows for an album grid. Type 1 rows show a date converted by
 * NotifyUiUtils.convertDate, and type 2 rows show a Glide thumbnail, a video marker and, in edit
 * mode, a check button. setType picks the marker mode, setIsEdit toggles the check buttons and
 * redraws all rows, and taps on a check button go to the listener set by setOnImgCheckListener
 * along with the row position. The adapter never changes a bean's check flag itself, so the
 * listener owner must update the bean and redraw.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.List;

public class AlbumShipAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {

    /**
     * Read only when mType is neither 4 nor 5; true shows the check button on picture rows.
     */
    private boolean isEdit = false;

    /**
     * 5 shows the video marker for videos only, 4 shows it on every picture, and any other value
     * also allows the edit-mode check button.
     */
    private int mType = 0;

    private ImgCheckListener imgCheckListener;

    private Context context;

    public AlbumShipAdapter(List<AlbumBean> data, Context context) {
        super(data);
        this.context = context;

        // Type 1 is the date header and type 2 the picture cell; beans must report one of these
        // item types.
        addItemType(1, R.layout.item_album_date);
        addItemType(2, R.layout.item_album_pic);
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
                Log.d("AlbumShipAdapter", "date " + albumBean.getDate());
                // The raw date is logged just above, before conversion, so what convertDate
                // received can be checked.
                baseViewHolder.setText(R.id.tv_date, NotifyUiUtils.convertDate(albumBean.getDate()));
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.fiv);
                String picAddress = albumBean.getFilePath();

                // Content URI strings become a Uri for the content resolver, and other values load
                // as paths; AUTOMATIC lets Glide choose what to cache for each source.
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
                // Mode 4 marks every cell and mode 5 marks only videos; neither mode touches the
                // check button.
                if (mType == 5) {
                    videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                } else if (mType == 4) {
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    //显示视频标记
                    videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                    //显示关闭按钮 or 选择框
                    ImageView imageDel = baseViewHolder.getView(R.id.iv_del);

                    // The check button's selected state mirrors the bean's check flag, which picks
                    // the checked or unchecked drawable.
                    if (isEdit) {
                        imageDel.setVisibility(View.VISIBLE);
                        if (albumBean.isCheck()) {
                            imageDel.setSelected(true);
                        } else {
                            imageDel.setSelected(false);
                        }
                        //设置点击事件
                        imageDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imgCheckListener != null) {
                                    // The position comes from the holder at tap time, so it is
                                    // correct even after the list has shifted.
                                    imgCheckListener.onImgCheck(imageDel, baseViewHolder.getPosition());
                                }
                            }
                        });
                    } else {
                        imageDel.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 提供方法，便于设置状态
     *
     * @param isEdit
     * @return
     */
    public boolean setIsEdit(boolean isEdit) {
        // Redraws all rows so every visible cell shows or hides its button, and returns the stored
        // value.
        this.isEdit = isEdit;
        notifyDataSetChanged();
        Log.e("TAG", "isEdit的状态" + this.isEdit);
        return this.isEdit;
    }

    /**
     * @Description:点击事件监听
     */
    public interface ImgCheckListener {
        void onImgCheck(ImageView checkBox, int adapterPosition);
    }

    /**
     * The listener is held until replaced, and null disables forwarding.
     */
    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }
}
