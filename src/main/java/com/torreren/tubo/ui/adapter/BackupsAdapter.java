/*
 * Binds a mixed list of AlbumBean rows into a RecyclerView: type 1 rows are date headers, and type
 * 2 rows are thumbnails with a video badge and a check box. The library picks the layout
 * registered for each row's type, then convert fills it in. Check-box taps are not handled here.
 * They go out through ImgCheckListener with the tapped view and the row position, so the screen
 * that owns the adapter decides what selecting means.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.List;

public class BackupsAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {

    private Context context;

    public BackupsAdapter(List<AlbumBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_album_date);
        addItemType(2, R.layout.item_backups);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumBean albumBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_date, albumBean.getDate());
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.item_backups_image);

                String path = albumBean.getFilePath();
                // Strings with the content scheme are parsed into a Uri so Glide opens them
                // through the content resolver; any other string is passed on as a path.
                Glide.with(context)
                        .load(PictureMimeType.isContent(path)
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);
                ImageView palyState = baseViewHolder.getView(R.id.item_backups_palyState);
                palyState.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
                final ImageView selState = baseViewHolder.getView(R.id.item_backups_checkImage);
                // The icon is set from isCheck on every bind, so a recycled view shows the current
                // bean's state and not the previous row's.
                selState.setImageResource(albumBean.isCheck() ? R.drawable.check_box_selected : R.drawable.cicle_line_bg);
                selState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row was bound.
                        // Taps do nothing until a listener has been set.
                        if (imgCheckListener != null)
                            imgCheckListener.onImgCheck(selState, baseViewHolder.getPosition());
                    }
                });
                break;
        }
    }

    private ImgCheckListener imgCheckListener;

    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }

    public interface ImgCheckListener {
        public void onImgCheck(ImageView check, int position);
    }
}
