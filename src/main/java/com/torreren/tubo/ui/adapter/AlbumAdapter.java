/*
 * Shows a sectioned album grid that mixes date header rows and picture rows, chosen by each
 * AlbumBean's item type. Picture rows load a thumbnail with Glide from either a content URI or a
 * plain path and show a video mark. In the default mode they also show a check mark while edit
 * mode is on. setType picks the mode and setIsEdit rebinds every row. Taps on the check mark reach
 * the ImgCheckListener together with the row position.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.List;

public class AlbumAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {

  private ImgCheckListener imgCheckListener;
  private boolean isEdit = false;
  private Context context;
  /**
   * This is the mode read for each picture row. A value of 4 always shows the video mark and 5
   * shows it only for videos. Any other value also shows it only for videos and adds the edit
   * check mark.
   */
  private int mType = 0;

  public void setType(int type) {
    mType = type;
  }

  public AlbumAdapter(List<AlbumBean> data, Context context) {
    super(data);
    this.context = context;
    // 1: date header, 2: picture
    addItemType(1, R.layout.item_album_date);
    addItemType(2, R.layout.item_album_pic);

  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, AlbumBean albumBean) {
    int itemType = baseViewHolder.getItemViewType();
    switch (itemType) {
      case 1:
        baseViewHolder.setText(R.id.tv_date, albumBean.getDate());
        break;
      case 2:
        ImageView imageView = baseViewHolder.getView(R.id.fiv);
        String path = albumBean.getFilePath();
        RequestManager mGlide = Glide.with(this.context);
        // Strings that PictureMimeType counts as content URIs are parsed into a Uri before
        // loading, and other strings are passed to Glide as they are.
        RequestBuilder<Drawable> requestBuilder = mGlide.load(PictureMimeType.isContent(path) ? (Object) Uri.parse(path) : (Object) path)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestBuilder.into(imageView);

        ImageView ivVideo = baseViewHolder.getView(R.id.iv_video);
        if (albumBean.isVideo()){
          ivVideo.setVisibility(View.VISIBLE);
        }else {
          ivVideo.setVisibility(View.GONE);
        }
        // In mode 4 this switch overrides the video-mark visibility set just above.
        switch (mType){
          case 5:
            ivVideo.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
            break;
          case 4:
            ivVideo.setVisibility(View.VISIBLE);
            break;
          default:
            ivVideo.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
            // Only the default mode reads isEdit or touches iv_del, so modes 4 and 5 never change
            // the check mark.
            ImageView imageDel = baseViewHolder.getView(R.id.iv_del);
            if (isEdit) {
              imageDel.setVisibility(View.VISIBLE);
              if (albumBean.isCheck()) {
                imageDel.setSelected(true);
              } else {
                imageDel.setSelected(false);
              }
              // A new listener is set on each bind, replacing the one left by a previous item when
              // the view is recycled. It reports the holder's position at click time.
              imageDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (imgCheckListener != null) {
                    imgCheckListener.onImgCheck(imageDel, baseViewHolder.getPosition());
                  }
                }
              });
            } else {
              imageDel.setVisibility(View.GONE);
            }
            break;

        }
    }
  }

  /**
   * 设置状态
   */
  public boolean setIsEdit(boolean isEdit) {
    this.isEdit = isEdit;
    // notifyDataSetChanged rebinds every row, so the new mode reaches the visible rows at once.
    notifyDataSetChanged();
    Log.e("TAG", "isEdit的状态" + isEdit);
    // Returns the value that was just set.
    return this.isEdit;
  }


  public interface ImgCheckListener {
    void onImgCheck(ImageView imageView, int position);
  }

  public void setOnImgCheckListener(ImgCheckListener listener) {
    this.imgCheckListener = listener;
  }

}
