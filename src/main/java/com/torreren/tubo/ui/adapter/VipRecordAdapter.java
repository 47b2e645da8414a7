/*
 * Binds a VipRecordBean to a recharge-history row. The row shows the formatted creation time, the
 * title, a duration in days and a brand tag chosen by the record's level. Each level pairs its own
 * text, colour and background drawable.
 */
package com.torreren.tubo.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.VipRecordBean;
import com.torreren.tubo.utils.TimeUtils;

import java.util.List;

public class VipRecordAdapter extends BaseQuickAdapter<VipRecordBean, BaseViewHolder> {

    public VipRecordAdapter(int layoutResId, List<VipRecordBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipRecordBean item) {
        // The setText calls chain because each returns the holder; the duration is suffixed with
        // "天" (days), so 30 shows as "30天".
        helper.setText(R.id.tv_recharge_time, TimeUtils.formatSpecialDateStr(item.getCreated_at()))
                .setText(R.id.tv_recharge_mode,item.getTitle())
                .setText(R.id.tv_show_recharge_time,item.getDuration()+"天")
        ;
        // Only levels 1, 2 and 3 show a tag; any other level clears the tag text and background,
        // so a recycled row does not keep its previous tag.
        Integer level = item.getLevel();
        // level is an Integer compared with int literals, so it is unboxed here and a null level
        // throws NullPointerException.
        if(level == 1){
            helper.setText(R.id.tv_brand,"亲影")
                    .setTextColor(R.id.tv_brand, Color.parseColor("#2677FC"))
                    .setBackgroundRes(R.id.tv_brand,R.drawable.shape_vip_kinsfolk);
        } else if(level == 2){
            helper.setText(R.id.tv_brand,"Aigo")
                    .setTextColor(R.id.tv_brand,Color.parseColor("#FF2E00"))
                    .setBackgroundRes(R.id.tv_brand,R.drawable.shape_vip_aigo);
        }else if(level ==3){
            helper.setText(R.id.tv_brand,"零刻")
                    .setTextColor(R.id.tv_brand, Color.parseColor("#FF8B03"))
                    .setBackgroundRes(R.id.tv_brand,R.drawable.shape_vip_zero);

        }else{
            // Background resource 0 removes any tag background left from an earlier bind.
            helper.setText(R.id.tv_brand,"")
                    .setBackgroundRes(R.id.tv_brand,0);
        }


    }



}
