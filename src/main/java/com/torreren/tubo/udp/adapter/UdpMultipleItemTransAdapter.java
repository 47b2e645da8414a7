/*
 * Renders transfer history as two row types: type 1 is a time header and type 2 sums up one
 * UdpTransChildContainer of FtpTaskEntity tasks. A type 2 row takes its content label and icon
 * from the container type, and its direction, peer platform and time of day from the last task in
 * the list. Its count adds up getSumSize over all the tasks. Taps on rl_root are registered as
 * child clicks, so the owner handles them through the adapter's child-click listener.
 */
package com.torreren.tubo.udp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.UdpTransChildContainer;
import com.torreren.tubo.ui.bean.UdpTransModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UdpMultipleItemTransAdapter extends BaseMultiItemQuickAdapter<UdpTransModel, BaseViewHolder> {
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDate2=new SimpleDateFormat("HH:mm:ss");
    private Context mContext;
    /**
     * Each model's item type picks its layout: 1 maps to the header layout and 2 to the group row
     * layout.
     */
    public UdpMultipleItemTransAdapter(Context context,List<UdpTransModel> data) {
        super(data);
        mContext=context;
        // 绑定 layout 对应 ViewType
        addItemType(1, R.layout.udp_send_item_one);
        addItemType(2, R.layout.udp_send_item_two);
    }
    @Override
    protected void convert(BaseViewHolder helper, UdpTransModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time,item.getTimeContent());
                break;
            case 2:

                UdpTransChildContainer  udpTransChildContainer =item.getData();
                ImageView view = helper.getView(R.id.iv_check_choose);
                int originContentType = udpTransChildContainer.getType();
                // Only types 1 to 5 set the label; any other value leaves whatever text the view
                // already held.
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
                    case 5:
                        helper.setText(R.id.tv_show_name,"故事影集");
                        break;
                }
                ImageView iv_logo = helper.getView(R.id.iv_logo);
                TextView tv_from=helper.getView(R.id.tv_from);
                TextView tv_time_status=helper.getView(R.id.tv_time_status);
                // The container's data list must not be empty, because an empty list gives index
                // -1 and get throws.
                int size =udpTransChildContainer.getDataList().size()-1;
                FtpTaskEntity entityReceive = udpTransChildContainer.getDataList().get(size);
                // Received groups hide the check icon and show the sender's platform; sent groups
                // show the icon and hide the sender line.
                if(entityReceive.isServer()){
                    view.setVisibility(View.GONE);
                    tv_from.setVisibility(View.VISIBLE);
                    tv_from.setText("来自"+entityReceive.getPlatform());
                    tv_time_status.setText("接收");
                }else{
                    view.setVisibility(View.VISIBLE);
                    tv_from.setVisibility(View.GONE);
                    tv_time_status.setText("发送");
                }
                TextView tv_time_create=helper.getView(R.id.tv_time_create);
                // createdAt is used as epoch milliseconds, and only the time of day is shown on
                // the row.
                tv_time_create.setText(simpleDate2.format(new Date(entityReceive.getCreatedAt())));
                // Type 4, type 5 and any unknown type all share the album icon.
                if(originContentType==1){
                    iv_logo.setImageResource(R.mipmap.udp_item_pic);
                }else if(originContentType==2){
                    iv_logo.setImageResource(R.mipmap.udp_item_video);
                }else if(originContentType==3){
                    iv_logo.setImageResource(R.mipmap.udp_item_pic_and_video);
                }else {
                    iv_logo.setImageResource(R.mipmap.udp_item_ablum);
                }
                // For example, two tasks with sum sizes 3 and 4 give a label of "7" followed by
                // the count word.
                int totalSize=0;
                for(FtpTaskEntity entity:udpTransChildContainer.getDataList()){
                    totalSize+=entity.getSumSize();
                }
                helper.setText(R.id.tv_type_name,totalSize+"个");
                helper.addOnClickListener(R.id.rl_root);
                break;
        }
    }
}
