/*
 * Binds each VipMemberBean to a row showing a masked member label and an image. The label is
 * derived from the name field, and the image is loaded by resource id through Glide.
 */
package com.torreren.tubo.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.VipMemberBean;

import java.util.List;

public class VipMemberAdapter extends BaseQuickAdapter<VipMemberBean, BaseViewHolder> {

    public VipMemberAdapter(int layoutResId, List<VipMemberBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipMemberBean item) {


        ImageView iv_pic = helper.getView(R.id.iv_pic);

        String name = item.getName();
        // A null or empty name blanks the label, so a recycled row does not show the previous
        // member's text.
        if(name == null || "".equals(name)){
            helper.setText(R.id.tv_phone,"");
        }else{
            int length = name.length();
            Log.d(TAG, "length = "+length+" name "+name);
            // An 11-digit phone number is shown by its last four digits
            if(length == 11){
                // Only an 11-character name is shown, as its last four characters: "12345678901"
                // gives substring(7,11) = "8901".
                helper.setText(R.id.tv_phone,"用户"+item.getName().substring(7,11));
            }else {
                helper.setText(R.id.tv_phone,"");
            }
        }

        // The same fallback icon is used while loading and on failure.
        Glide.with(mContext).load(item.getResourceId()).error(R.mipmap.vip_space_icon).placeholder(R.mipmap.vip_space_icon).into(iv_pic);

    }



}
