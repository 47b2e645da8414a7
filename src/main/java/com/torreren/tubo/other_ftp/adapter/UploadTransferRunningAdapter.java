/*
 * Shows FTP transfers in progress, one row per TransferBean, with a thumbnail of its first queued
 * file and a file total. The total is the size of the bean's own upload list, or the size of the
 * GlobalUse.bigList entry for its task id when the bean reports more files.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.utils.DensityUtils;

import java.util.List;

public class UploadTransferRunningAdapter extends BaseQuickAdapter<TransferBean, BaseViewHolder> {
    int picWidth = 0;
    public UploadTransferRunningAdapter(Context context, List<TransferBean> data) {
        super(R.layout.item_upload_ftp_transfer, data);
        this.mContext = context;
        // The thumbnail edge is 40dp converted to pixels and used for both sides.
        picWidth = DensityUtils.dp2px(mContext,40);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Requires getUpLoadList() to hold at least one entry, since get(0) is called on every
        // bind.
        Glide.with(mContext).load(item.getUpLoadList().get(0).getFilePath()).placeholder(com.torreren.tubo.R.mipmap.sky3).error(com.torreren.tubo.R.mipmap.sky3)
                .override(picWidth,picWidth).centerCrop().into(imageView);
        if (!item.isMoreFile()) {
            helper.setText(R.id.tv_fileTotal, "" + item.getUpLoadList().size());
        } else {
            String task_id = item.getTask_id();
            // When isMoreFile is true, bigList must contain this task id, because its list size is
            // read directly.
            helper.setText(R.id.tv_fileTotal, "" + GlobalUse.bigList.get(task_id).size());
        }
    }

}
