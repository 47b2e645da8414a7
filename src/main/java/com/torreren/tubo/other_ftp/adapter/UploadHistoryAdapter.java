/*
 * Lists upload history records, each with a summary of the total, succeeded and failed counts and
 * the task date. The "go transfer" button is shown only for records whose isHave_finish is false,
 * and taps on it go to the adapter's item-child click listener.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.other_ftp.bean.UploadFtpHistoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UploadHistoryAdapter extends BaseQuickAdapter<UploadFtpHistoryBean, BaseViewHolder> {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    int picWidth;
    private final Context mContext;

    public UploadHistoryAdapter(Context mContext, List<UploadFtpHistoryBean> ftpList) {
        super(R.layout.item_upload_ftp_history, ftpList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFtpHistoryBean item) {
        // Registers the button as a child-click target so the list's owner can react to taps on
        // it.
        helper.addOnClickListener(R.id.bt_go_transfer);
        Button button = helper.getView(R.id.bt_go_transfer);
        // For example, fileSize 10, successCount 8 and failCount 2 show "共10张 成功8张 失败2张".
        helper.setText(R.id.tv_show, "共"+item.getFileSize()+"张 成功"+item.getSuccessCount()+"张 失败"+item.getFailCount()+"张");
        // taskTime is read as epoch milliseconds and shown as yyyy/MM/dd.
        helper.setText(R.id.tv_show_time, simpleDateFormat.format(new Date(item.getTaskTime())));

        helper.getLayoutPosition();

        // Both branches set the visibility, because a recycled row would otherwise keep the button
        // state of its previous record.
        if (!item.isHave_finish()){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }

    }



}
