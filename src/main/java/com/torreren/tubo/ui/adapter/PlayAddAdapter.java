/*
 * Renders a mixed list of LocalBean rows with two view types: type 1 is a date header using
 * item_album_date and type 2 is an image cell using item_album_pic. BaseMultiItemQuickAdapter
 * picks the layout from each item's type and convert fills the row by that type. setType and
 * setIsEdit set adapter-wide state read during convert: with type 4 the image cells show the video
 * marker, otherwise the delete box follows the edit flag and each item's check state.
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
import com.torreren.tubo.ui.bean.LocalBean;

import java.util.List;

public class PlayAddAdapter extends BaseMultiItemQuickAdapter<LocalBean, BaseViewHolder> {
    private boolean isEdit = false;
    /**
     * Set by setType without a refresh, so it affects only rows bound afterwards.
     */
    private int mType = 0;
    private Context context;

    public PlayAddAdapter(List<LocalBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_album_date);
        addItemType(2, R.layout.item_album_pic);
    }


    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalBean item) {
        switch (helper.getItemViewType()) {
            case 2://图片
                ImageView fiv = helper.getView(R.id.fiv);
                String path = item.getPoster();
                // PictureMimeType.isContent decides whether the path is loaded as a Uri or as a
                // plain string path.
                Glide.with(context).load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                        .centerCrop().placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(fiv);
                ImageView iv_video = helper.getView(R.id.iv_video);
                // With type 4 only the video marker is shown and the delete box is not changed.
                if (mType == 4) {
                    //视频
                    iv_video.setVisibility(View.VISIBLE);

                } else {
                    ImageView iv_del = helper.getView(R.id.iv_del);
                    if (isEdit) {
                        iv_del.setVisibility(View.VISIBLE);
                        // The check flag is expressed through the view's selected state rather
                        // than a drawable swap.
                        if (item.isCheck()) {
                            iv_del.setSelected(true);
                        } else {
                            iv_del.setSelected(false);
                        }
                    } else {
                        iv_del.setVisibility(View.GONE);
                    }
                    iv_video.setVisibility(View.GONE);
                }
                break;
            case 1://日期
                helper.setText(R.id.tv_date, item.getDate());
                break;
        }

    }

    /**
     * Redraws every row so the delete boxes appear or disappear, then returns the value just
     * stored.
     */
    public boolean setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
        Log.e("TAG", "isEdit的状态" + this.isEdit);
        return this.isEdit;
    }

}
