/*
 * Binds each UdpEntity to a udp_device_item row that shows the device name over two lines, a
 * platform icon, a status label and, while a transfer runs, finished and total counts. The
 * needSend flag is set from outside and only decides the label of idle rows that were not refused.
 * When a running row's finished count equals its total, the optional TaskFileListener gets
 * onFinish on every bind of that row, so it can be called more than once for one transfer.
 */
package com.torreren.tubo.udp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.listener.TaskFileListener;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class UdpMainPageAdapter extends BaseQuickAdapter<UdpEntity, BaseViewHolder> {
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy/MM/dd");
    private final Context mContext;
    /**
     * Holds 54 dp converted to pixels for the current screen density, computed once in the
     * constructor.
     */
    int picWidth;
    private TaskFileListener taskFileListener=null;
    /**
     * Changing this does not redraw anything by itself; rows already on screen show the new value
     * only when they are bound again.
     */
    boolean needSend=false;


    public UdpMainPageAdapter(Context mContext, List<UdpEntity> listUdp) {
        super(R.layout.udp_device_item, listUdp);
        this.mContext = mContext;
        picWidth= DensityUtils.dp2px(mContext,54);
    }

    public void setTaskFileListener(TaskFileListener taskFileListener) {
        this.taskFileListener = taskFileListener;
    }

    public boolean isNeedSend() {
        return needSend;
    }

    public void setNeedSend(boolean needSend) {
        this.needSend = needSend;
    }

    @Override
    protected void convert(BaseViewHolder helper, UdpEntity item) {
        TextView tv_finish_count = helper.getView(R.id.tv_finish_count);
        TextView tv_total_count = helper.getView(R.id.tv_total_count);
        TextView tv_status=helper.getView(R.id.tv_status);
        TextView tv_symbol=helper.getView(R.id.tv_symbol);
        ImageView iv_platform=helper.getView(R.id.iv_platform);
        String name= item.getValue().getName();
       // The name is split at the first separator character: "A" + separator + "B" gives "A" on
       // the first line and "B" on the second. A name ending in the separator splits to a single
       // element, so splits[1] throws and the catch blanks both lines, as it also does for a null
       // name.
       try{
           if(name.contains("的")){
               String[] splits =name.split("的");
               helper.setText(R.id.tv_name,splits[0]);
               helper.setText(R.id.tv_name_two,splits[1]);
           }else {
               helper.setText(R.id.tv_name,name);
               helper.setText(R.id.tv_name_two,"");
           }
       }catch (Exception e){
           e.printStackTrace();
           helper.setText(R.id.tv_name,"");
           helper.setText(R.id.tv_name_two,"");
       }
       // USB entries always show only the first line, even when the name held a second part.
       if(item.isUsb()){
           helper.setText(R.id.tv_name_two,"");
       }
        String platform= item.getValue().getPlatform();
        Log.d("UdpMainPageAdapter","platform "+platform);
       // The "win" check is a substring match, so any platform containing it gets the PC icon,
       // while the other names must match exactly. Any other non-empty value gets the generic
       // icon. A null or empty platform clears the image so a reused row does not keep an older
       // icon.
       if(NotifyUiUtils.isNotNull(platform)){
           if(platform.contains("win")){
               iv_platform.setImageResource(R.mipmap.icon_ftp_pc);
           }else if(platform.equals("android")){
               iv_platform.setImageResource(R.mipmap.icon_ftp_android);
           }else if(platform.equals("ios")){
               iv_platform.setImageResource(R.mipmap.icon_ftp_ios);
           }else if(platform.equals("usb")){
               iv_platform.setImageResource(R.mipmap.icon_usb_big);
           }else{
               iv_platform.setImageResource(R.mipmap.icon_ftp_smart);
           }
       }else{
           iv_platform.setImageDrawable(null);
       }
        // All three branches need running to be false; for a running entry the status text and
        // colour are set in the block below instead.
        if(item.isWaiting()&&!item.running){
            tv_status.setText("请求中…");
            tv_status.setTextColor(Color.parseColor("#2677fc"));
        }else if(!item.isWaiting()&&!item.running&&!item.refuse){
            if(needSend){
                tv_status.setText("立即发送");
            }else{
                tv_status.setText("");
            }

            tv_status.setTextColor(Color.parseColor("#ff8e8e93"));
        }else if(!item.isWaiting()&&!item.running&&item.refuse){
            tv_status.setText("已拒绝");
            tv_status.setTextColor(Color.parseColor("#FFFC3232"));
        }
        if(item.running){
            tv_finish_count.setVisibility(View.VISIBLE);
            tv_total_count.setVisibility(View.VISIBLE);
            tv_symbol.setVisibility(View.VISIBLE);
            tv_finish_count.setText(item.getFinishCount()+"");
            tv_total_count.setText(item.getTotalCount()+"");
            // Equal counts include 0 of 0, which is also shown as done and also triggers onFinish.
            if(item.getFinishCount()==item.getTotalCount()){
                tv_status.setText("完成");
                tv_status.setTextColor(Color.parseColor("#2677fc"));
                if(taskFileListener!=null){
                    taskFileListener.onFinish();
                }
            }else {
                tv_status.setText("进行中");
                tv_status.setTextColor(Color.parseColor("#2677fc"));
            }
        }else {
            tv_finish_count.setVisibility(View.GONE);
            tv_total_count.setVisibility(View.GONE);
            tv_symbol.setVisibility(View.GONE);
        }
    }
}
