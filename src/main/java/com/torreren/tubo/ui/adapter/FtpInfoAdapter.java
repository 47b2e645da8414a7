/*
 * Displays FtpEntity items as square thumbnails sized from the screen width, with a selection icon
 * in long-press mode and a video badge. cancel and selectAll set every entity's check and
 * long-press flags together and then rebind all rows. A tap on rl_root is forwarded through the
 * library's child-click mechanism.
 */
package com.torreren.tubo.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.tubo.R;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ScreenUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class FtpInfoAdapter extends BaseQuickAdapter<FtpEntity, BaseViewHolder> {
    public FtpInfoAdapter(int layoutResId, List<FtpEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FtpEntity item) {

        RelativeLayout rl = helper.getView(R.id.rl_root);
        int width = ScreenUtils.getScreenWidth(mContext) ;
        // Each cell side is 21.6% of the screen width, truncated to an int: on a 1080-pixel
        // screen, 1080 × 0.216 = 233.28, so cells are 233 × 233.
        int prviewH = (int) (width * 0.216);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(prviewH,prviewH));
        RadiusImageView fiv = helper.getView(R.id.fiv);
        String filePath = item.getSource();
        NotifyUiUtils.doubleLoadImageview(mContext,filePath, fiv,false);

        // Only entities whose long-press flag is 1 show the selection icon, and its image follows
        // isCheck.
        if (item.getIsLongPress() == 1) {
            helper.setVisible(R.id.iv_select,true);
            helper.setImageResource(R.id.iv_select, item.isCheck() ? R.drawable.img_album_select : R.drawable.img_album_not_select);
        } else {
            helper.setVisible(R.id.iv_select,false);
        }
        String ext = item.getTransferType();
        int fileType = item.getType();
        // A transfer type of "albums_" hides the badge whatever the type. Otherwise type 1 shows
        // it and any other type hides it.
        if(item.getTransferType().equals("albums_")){
            helper.setVisible(R.id.iv_video, false);
        }else if (fileType == 1) {
            helper.setVisible(R.id.iv_video, true);
        } else {
            helper.setVisible(R.id.iv_video, false);
        }
        helper.addOnClickListener(R.id.rl_root);
    }

    public void cancel() {
        for (FtpEntity ftpEntity : getData()) {
            ftpEntity.setCheck(false);
            ftpEntity.setIsLongPress(0);
        }
        notifyDataSetChanged();
    }
    public void selectAll(){
        for (FtpEntity ftpEntity : getData()) {
            ftpEntity.setCheck(true);
            ftpEntity.setIsLongPress(1);
        }
        notifyDataSetChanged();
    }
}
