/*
 * Shows finished USB upload tasks as rows with a file count, host name, remote path and a close
 * button. The thumbnail comes from the first file that UploadUSBFileDao.queryOneData returns for
 * the task, user and device, queried on a new thread per bind and applied on the main thread. A
 * tag on the ImageView makes a late result for an item that is no longer bound to the view do
 * nothing. If loading cannot start, the row shows the sky3 image instead.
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
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadFinishUSBAdapter extends BaseQuickAdapter<TaskDBEntity, BaseViewHolder> {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    UploadUSBFileDao uploadUSBFileDao = null;

    int picWidth;
    private final Context mContext;

    public UploadFinishUSBAdapter(Context mContext, List<TaskDBEntity> ftpList) {
        super(R.layout.item_upload_ftp_transfer_new_finish, ftpList);
        this.mContext = mContext;
        // One DAO instance is fetched here and shared by all query threads this adapter starts.
        uploadUSBFileDao = UploadUSBFileDao.getInstance(mContext);
        picWidth = DensityUtils.dp2px(mContext, 54);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDBEntity item) {
        //关闭
        helper.addOnClickListener(R.id.iv_image_close);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Marks the ImageView with the item it now displays, for the staleness check after the
        // query.
        iv_image.setTag(R.id.iv_image, item);
        // Each bind starts its own thread so the database read stays off the main thread.
        new Thread(() -> {    //要主要同步
            // Files are selected by task id together with the current GlobalUse.user_id and
            // GlobalUse.device_name.
            ArrayList<UploadDBEntity> uploadFile = uploadUSBFileDao.queryOneData(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            // The Glide load and the view changes must run on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A reference mismatch means the view was rebound while the query ran, so this
                // result is dropped.
                if (iv_image.getTag(R.id.iv_image) != item) {
                    return;
                }
                // If the query returns no rows, get(0) throws; the catch prints the trace, and the
                // image is set to the placeholder.
                try{
                    RequestBuilder<Drawable> measure = Glide.with(mContext)
                            .load(uploadFile.get(0).getFilePath())
                            .placeholder(R.mipmap.sky3)
                            .error(R.mipmap.sky3);
                    measure
                            .override(picWidth, picWidth)
                            .centerCrop()
                            .into(iv_image);
                }catch (Exception e){
                    e.printStackTrace();
                    // Clearing first cancels any pending Glide request on this view, so a late
                    // load cannot overwrite the fallback image set next.
                    Glide.with(mContext.getApplicationContext()).clear(iv_image);
                    // The fallback matches the normal placeholder, so empty tasks look the same as
                    // tasks whose image is still loading.
                    iv_image.setImageResource(R.mipmap.sky3);
                }
            });
        }).start();

        // For example, a file_size of 3 shows "共3个文件 ".
        helper.setText(R.id.tv_file_total_count, "共" + item.getFile_size() + "个文件 ");


        helper.setText(R.id.tv_device_name, item.getHostName());
        helper.setText(R.id.tv_location, item.getRemotePath());

    }


}
