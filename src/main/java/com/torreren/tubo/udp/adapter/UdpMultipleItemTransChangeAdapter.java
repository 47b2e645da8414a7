/*
 * Shows the contents of one transfer in two row types: type 1 is a header with the date and time,
 * the direction and the peer platform, and type 2 is a thumbnail cell. Each cell loads its image
 * with Glide, marks videos, and shows a selection box when the item's show flag is set. Tapping
 * the box flips the item's isCheck, asks the whole list to redraw, and then passes the box's image
 * view and the holder position to the ImgCheckListener.
 */
package com.torreren.tubo.udp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.UdpTransSecondModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UdpMultipleItemTransChangeAdapter extends BaseMultiItemQuickAdapter<UdpTransSecondModel, BaseViewHolder> {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context mContext;
    private ImgCheckListener imgCheckListener;
    public UdpMultipleItemTransChangeAdapter(Context context, List<UdpTransSecondModel> data) {
        super(data);
        mContext = context;
        // 绑定 layout 对应 ViewType
        addItemType(1, R.layout.udp_send_item_one_sec);
        addItemType(2, R.layout.item_album_allphoto_new_pic_udpsec);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UdpTransSecondModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                // In this model getTimeContent is a number of epoch milliseconds, formatted with
                // both date and time.
                helper.setText(R.id.tv_time, dateFormat.format(new Date(item.getTimeContent())));
                FtpEntity data = item.getData();
                TextView tv_receive = helper.getView(R.id.tv_receive);
                // isServer marks data received from the peer; otherwise it was sent from this
                // device.
                if (data.isServer()) {
                    tv_receive.setText("接收");
                } else {
                    tv_receive.setText("发送");
                }
                helper.setText(R.id.tv_platform,data.getPlatform());
                break;
            case 2:
                FtpEntity ftp = item.getData();
                final ImageView fiv = helper.getView(R.id.fiv);
                String source = ftp.getSource();
                // Sources that PictureMimeType treats as content URIs are parsed into a Uri, and
                // any other source is passed to Glide as a path string. The placeholder shows
                // while the image loads.
                Glide.with(mContext)
                        .load(PictureMimeType.isContent(source) ? Uri.parse(source) : source)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(fiv);

                ImageView iv_video = helper.getView(R.id.iv_video);
                // FtpEntity type 1 shows the video marker, and every other type hides it.
                if (ftp.getType() == 1) {
                    iv_video.setVisibility(View.VISIBLE);
                } else {
                    iv_video.setVisibility(View.GONE);
                }
                final ImageView imageDel = helper.getView(R.id.iv_del);
                final RelativeLayout rlDel = helper.getView(R.id.rl_del);
                // show decides whether the selection box appears at all, and isCheck picks its
                // selected or unselected drawable.
                if (item.show) {   //显示选择框
                    rlDel.setVisibility(View.VISIBLE);
                    if (item.isCheck) {
                        imageDel.setBackgroundResource(R.drawable.img_album_select);
                    } else {
                        imageDel.setBackgroundResource(R.drawable.img_album_not_select);
                    }
                    // The listener is set again on every bind, so it always toggles the model
                    // currently in this holder. The toggle happens before notifyDataSetChanged, so
                    // the rebind draws the new state.
                    rlDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.isCheck = !item.isCheck;
                            notifyDataSetChanged();
                            if (imgCheckListener != null) {
                                imgCheckListener.onImgCheck(imageDel, helper.getPosition());
                            }
                        }
                    });
                } else {    //不显示选择框
                    rlDel.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Called after a selection box is toggled, with the box image and the clicked holder position.
     */
    public interface ImgCheckListener {
        void onImgCheck(ImageView imageView, int position);
    }

    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }
}
