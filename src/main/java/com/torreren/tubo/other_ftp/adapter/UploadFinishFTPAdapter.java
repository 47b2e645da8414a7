/*
 * Shows finished FTP upload tasks as rows with a file count, host name, remote path and a close
 * button. The thumbnail is the file path of the first row that UploadFTPFileDao.queryOneData
 * returns for the task, the current GlobalUse.user_id and GlobalUse.device_name. Each bind runs
 * that query on a new thread and posts the Glide load back to the main thread. A view tag links
 * each result to the item that asked for it, so results that arrive after the view has been
 * rebound are dropped.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadFinishFTPAdapter extends BaseQuickAdapter<TaskDBEntity, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    UploadFTPFileDao uploadFTPFileDao = null;

    int picWidth;
    private final Context mContext;

    public UploadFinishFTPAdapter(Context mContext, List<TaskDBEntity> ftpList) {
        super(R.layout.item_upload_ftp_transfer_new_finish, ftpList);
        this.mContext = mContext;
        // One DAO instance is fetched here and shared by every query thread this adapter starts.
        uploadFTPFileDao = UploadFTPFileDao.getInstance(mContext);
        picWidth = DensityUtils.dp2px(mContext, 54);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDBEntity item) {
        // Taps on the close icon reach the adapter's item-child click listener, not the row click
        // listener.
        helper.addOnClickListener(R.id.iv_image_close);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The tag records which item this ImageView is currently bound to; the posted callback
        // compares against it.
        iv_image.setTag(R.id.iv_image, item);
        // The database query runs off the main thread, and every bind starts its own thread.
        new Thread(() -> {    //要主要同步
            ArrayList<UploadDBEntity> uploadFile = uploadFTPFileDao.queryOneData(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            // View and Glide calls must run on the main thread, so the result is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // If the view was rebound to another item while the query ran, the tag no longer
                // matches by reference and this stale result is discarded, so a fast scroll cannot
                // put the old task's thumbnail on a new row.
                if (iv_image.getTag(R.id.iv_image) != item) {
                    return;
                }
                // With no rows the model is null; placeholder and error are both sky3, so the row
                // shows sky3 in that case.
                RequestBuilder<Drawable> measure = Glide.with(mContext)
                        .load(uploadFile.isEmpty() ? null : uploadFile.get(0).getFilePath())
                        .placeholder(R.mipmap.sky3)
                        .error(R.mipmap.sky3);
                measure
                        .override(picWidth, picWidth)
                        .centerCrop()
                        .into(iv_image);
            });
        }).start();

        // For example, a file_size of 12 shows "共12个文件 ".
        helper.setText(R.id.tv_file_total_count, "共" + item.getFile_size() + "个文件 ");


        helper.setText(R.id.tv_device_name, item.getHostName());
        helper.setText(R.id.tv_location, item.getRemotePath());

    }


}
