/*
 * Renders sent and received transfer groups as time headers (type 1) and group rows (type 2).
 * Group rows can show a check icon for selection mode. A group row's label comes from its content
 * type, or from the first task's album name for any other type, while the direction and time come
 * from the last task. Its count comes from an FtpDb query keyed on the first task. The item's show
 * flag controls whether the check icon is visible, and the container's isCheck picks its image.
 * Icon taps go to ImgCheckListener, and rl_root is registered for both child click and child long
 * click.
 */
package com.torreren.tubo.udp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.UdpTransChildContainer;
import com.torreren.tubo.ui.bean.UdpTransModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UdpMultipleItemTransSendAdapter extends BaseMultiItemQuickAdapter<UdpTransModel, BaseViewHolder> {
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDate2=new SimpleDateFormat("HH:mm:ss");
    private Context mContext;
    private ImgCheckListener imgCheckListener;
    public UdpMultipleItemTransSendAdapter(Context context,List<UdpTransModel> data) {
        super(data);
        mContext=context;
        addItemType(1, R.layout.udp_send_item_one);
        addItemType(2, R.layout.udp_send_item_two_send);
    }
    @Override
    protected void convert(BaseViewHolder helper, UdpTransModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time,item.getTimeContent());
                break;
            case 2:
                UdpTransChildContainer  udpTransChildContainer =item.getData();
                final ImageView iv_check_choose = helper.getView(R.id.iv_check_choose);
                // The listener is set again on each bind and reads the holder position at tap
                // time, so it reports the row's current position.
                iv_check_choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgCheckListener != null) {
                            imgCheckListener.onImgCheck(iv_check_choose, helper.getPosition());
                        }
                    }
                });
                if(item.show){   //显示选择框
                    iv_check_choose.setVisibility(View.VISIBLE);
                }else {    //不显示选择框
                    iv_check_choose.setVisibility(View.GONE);
                }
                int originContentType = udpTransChildContainer.getType();
                switch (originContentType){
                    case 1:
                        helper.setText(R.id.tv_show_name,"图片");
                        break;
                    case 2:
                        helper.setText(R.id.tv_show_name,"视频");
                        break;
                    case 3:
                        helper.setText(R.id.tv_show_name,"照片和视频");
                        break;
                    case 4:
                        helper.setText(R.id.tv_show_name,"相册");
                        break;
                    // Types other than 1 to 4 are labelled with the first task's album name, which
                    // needs a non-empty data list.
                    default:
                        FtpTaskEntity ftpTaskEntity = udpTransChildContainer.getDataList().get(0);
                        helper.setText(R.id.tv_show_name,ftpTaskEntity.getAlbumsName());
                        break;
                }
                ImageView iv_logo = helper.getView(R.id.iv_logo);
                TextView tv_from=helper.getView(R.id.tv_from);
                TextView tv_time_status=helper.getView(R.id.tv_time_status);
                // The last task decides direction and time, so the data list must hold at least
                // one entry or get fails.
                int size =udpTransChildContainer.getDataList().size()-1;
                FtpTaskEntity entityReceive = udpTransChildContainer.getDataList().get(size);
                // Both directions pick the check image the same way; only the sender line and
                // direction text differ.
                if(entityReceive.isServer()){
                    tv_from.setVisibility(View.VISIBLE);
                    tv_from.setText("来自"+entityReceive.getPlatform());
                    tv_time_status.setText("接收");
                    if(udpTransChildContainer.isCheck()){
                        iv_check_choose.setBackgroundResource(R.mipmap.udp_check);
                    }else {
                        iv_check_choose.setBackgroundResource(R.mipmap.udp_uncheck);
                    }
                }else{
                    tv_from.setVisibility(View.GONE);
                    tv_time_status.setText("发送");
                    if(udpTransChildContainer.isCheck()){
                        iv_check_choose.setBackgroundResource(R.mipmap.udp_check);
                    }else {
                        iv_check_choose.setBackgroundResource(R.mipmap.udp_uncheck);
                    }
                }
                TextView tv_time_create=helper.getView(R.id.tv_time_create);
                // createdAt is read as epoch milliseconds, and only the time of day is shown here.
                tv_time_create.setText(simpleDate2.format(new Date(entityReceive.getCreatedAt())));
                if(originContentType==1){
                    iv_logo.setImageResource(R.mipmap.udp_item_pic);
                }else if(originContentType==2){
                    iv_logo.setImageResource(R.mipmap.udp_item_video);
                }else if(originContentType==3){
                    iv_logo.setImageResource(R.mipmap.udp_item_pic_and_video);
                }else {
                    iv_logo.setImageResource(R.mipmap.udp_item_ablum);
                }
                // The count is not the size of the in-memory list. It is the size of a database
                // result for the first task: an "albums_" transfer is looked up by creation time,
                // transfer type, album name and direction, and any other by creation time,
                // transfer type, receive type and direction. This query runs on every bind.
                FtpTaskEntity entity=udpTransChildContainer.getDataList().get(0);
                List<FtpEntity> list = entity.getTransferType().equals("albums_") ?
                        FtpDb.getPhotographListInfo2(entity.getCreatedAt() + "", entity.getTransferType(), entity.getAlbumsName(), entity.isServer()) :
                        FtpDb.getMediaOrPhotosListInfo(entity.getCreatedAt() + "", entity.getTransferType(), entity.getReceiveType(), entity.isServer());
                helper.setText(R.id.tv_type_name,list.size()+"个");
                helper.addOnClickListener(R.id.rl_root);
                // The long click on the same root view lets the owner handle a long press
                // separately from a tap.
                helper.addOnLongClickListener(R.id.rl_root);
                break;
        }
    }
    /**
     * Called when a row's check icon is tapped, with the icon view and the row's position.
     */
    public interface ImgCheckListener {
        void onImgCheck(ImageView imageView, int position);
    }

    public void setOnImgCheckListener(ImgCheckListener imgCheckListener) {
        this.imgCheckListener = imgCheckListener;
    }
}
