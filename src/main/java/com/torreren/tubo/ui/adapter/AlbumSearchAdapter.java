/*
 * Binds a mixed list of AlbumBean rows for a search result grid. Type 1 rows show a date and its
 * weekday, and type 2 rows show a Glide-loaded thumbnail, a video marker and an optional check
 * button. setType and setIsEdit set adapter-wide state that convert reads on every bind, and
 * setIsEdit redraws every row. A tap on the check button only forwards the button and row position
 * to the listener registered through setOnImgCheckListener; the adapter does not change the bean's
 * check flag itself.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AlbumSearchAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {
    /**
     * When true, and mType is neither 4 nor 5, picture rows show the check button.
     */
    private boolean isEdit = false;
    /**
     * 5 shows the video marker for videos only, 4 shows it on every picture, and any other value
     * enables the edit-mode check button.
     */
    private int mType = 0;
    /**
     * Formats a parsed date as the full weekday name in the default locale; one instance is shared
     * by all date-row binds.
     */
    SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE");
    /**
     * Date row strings must be year-month-day with dashes, or the parse in convert fails.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ImgCheckListener imgCheckListener;
    private Context context;

    public AlbumSearchAdapter(List<AlbumBean> data, Context context) {
        super(data);
        this.context = context;

        // View type 1 is the date header and 2 the picture cell; each AlbumBean's item type must
        // be one of these, as no other layout is registered.
        addItemType(1, R.layout.item_album_search_date);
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
                baseViewHolder.setText(R.id.tv_date, albumBean.getDate());
                try {
                    // On a parse failure the error is logged and rethrown unchecked, so the bind
                    // does not complete for that row.
                    Date date = dateFormat.parse(albumBean.getDate());
                    baseViewHolder.setText(R.id.tv_week, weekFormat.format(date));
                } catch (ParseException e) {
                    Log.e("格式化异常:", "week");
                    throw new RuntimeException(e);
                }
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.fiv);
                String picAddress = albumBean.getFilePath();
                // Strings for content URIs are turned into a Uri so Glide resolves them through
                // the content resolver, while file paths are passed as plain strings; ALL caches
                // both the original and the cropped result.
                Glide.with(this.context)
                        .load(PictureMimeType.isContent(picAddress) ? Uri.parse(picAddress) : picAddress)
                        .centerCrop()//填充控件大小
                        .placeholder(R.drawable.ps_image_placeholder)//占位符
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                ImageView videoView = baseViewHolder.getView(R.id.iv_video);
                // Hidden first because view holders are recycled, and only the edit branch below
                // makes it visible again.
                baseViewHolder.<View>getView(R.id.iv_del).setVisibility(View.GONE);
                if(mType==5){
                    videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                }else if(mType ==4){
                    videoView.setVisibility(View.VISIBLE);
                }else{
                //显示视频标记
                videoView.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                //显示关闭按钮 or 选择框
                ImageView imageDel = baseViewHolder.getView(R.id.iv_del);

                // The selected state of the button picks its checked or unchecked drawable.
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
                                // The position is read when the tap happens, not when the row was
                                // bound, so it stays current after inserts or removals.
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
        // Redraws every row so the new state reaches all bound buttons, and returns the value just
        // stored.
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
     * Pass null to stop forwarding taps.
     */
    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }
}
