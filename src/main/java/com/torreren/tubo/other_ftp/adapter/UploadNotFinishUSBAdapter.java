/*
 * Binds each unfinished USB upload task to a row of the USB item layout. Button state, totals,
 * path and host come straight from the task. Two background threads query the USB upload DAO for
 * the first record's thumbnail path and for the finished count. Their results are posted to the
 * main thread and kept only if the row still shows that task. A running task whose finished count
 * equals its file count is reported through onFinish, together with that count.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.fragment.new_trans.NewTransNotFinishUSBFragment;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FormatMathUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadNotFinishUSBAdapter extends BaseQuickAdapter<TaskDBEntity, BaseViewHolder> {
    private final Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Thumbnail edge in pixels, 54dp for this device, used as both width and height in the Glide
     * override.
     */
    int picWidth;
    UploadUSBFileDao uploadUSBFileDao = null;
    /**
     * Stays null until setTransFileListener is called; while it is null, completion is not
     * reported.
     */
    NewTransNotFinishUSBFragment.TransFileListener transFileListener = null;

    public UploadNotFinishUSBAdapter(Context context, List<TaskDBEntity> data) {
        super(R.layout.item_upload_ftp_transfer_new_usb, data);
        this.mContext = context;
        uploadUSBFileDao = UploadUSBFileDao.getInstance(context);
        picWidth = DensityUtils.dp2px(context, 54);
    }

    public void setTransFileListener(NewTransNotFinishUSBFragment.TransFileListener transFileListener) {
        this.transFileListener = transFileListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDBEntity item) {
        helper.addOnClickListener(R.id.iv_image_play);
        helper.addOnClickListener(R.id.iv_image_pause);
        helper.addOnClickListener(R.id.iv_image_close);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Tags the row with its task so the posted results below can tell whether the row has
        // since been reused for another task.
        helper.itemView.setTag(R.id.iv_image, item);
        // The thumbnail query starts at once, with no delay before it.
        new Thread(() -> {
            ArrayList<UploadDBEntity> list = uploadUSBFileDao.queryOneData(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            //将执行的结果重新显示到页面上
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                if (helper.itemView.getTag(R.id.iv_image) != item) {
                    return;
                }
                //取列表第一条数据的图片地址进行显示
                String imageUrl = "";
                try {
                    // An empty or null list throws here; the catch logs it and the load runs with
                    // the initial imageUrl and sky3 as placeholder and error image.
                    imageUrl = list.get(0).getFilePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Glide.with(TorrerenApp.getInstance()).load(imageUrl)
                        .placeholder(com.torreren.tubo.R.mipmap.sky3).error(com.torreren.tubo.R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(imageView);
            });
        }).start();
        ImageView iv_image_play = helper.getView(R.id.iv_image_play);
        ImageView iv_image_pause = helper.getView(R.id.iv_image_pause);
        // Pause shows while the task runs and play shows otherwise, never both.
        if (item.running) {
            iv_image_play.setVisibility(View.GONE);
            iv_image_pause.setVisibility(View.VISIBLE);
        } else {
            iv_image_play.setVisibility(View.VISIBLE);
            iv_image_pause.setVisibility(View.GONE);
        }
        ProgressBar tv_progress = helper.getView(R.id.tv_progress);
        String str = "共" + item.getFile_size() + "个文件 ";
        helper.setText(R.id.tv_file_total_count, str);
        helper.setText(R.id.tv_device_name, item.getHostName());
        // The bar counts files, so its max is the file count cast to int.
        tv_progress.setMax((int) item.getFile_size());
        helper.setText(R.id.tv_fileTotal, String.valueOf(item.getFile_size()));
        helper.setText(R.id.tv_location, item.getRemotePath());
        new Thread(() -> {
            long finishCount = uploadUSBFileDao.queryFinishCount(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            //将执行的结果重新显示到页面上
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                if (helper.itemView.getTag(R.id.iv_image) != item) {
                    return;
                }
                tv_progress.setProgress((int) finishCount);
                helper.setText(R.id.tv_fileCount, String.valueOf(finishCount));
                // This is evaluated on every bind, so a completed running row reports onFinish,
                // with the finished count cast to int, each time it is rebound.
                if (item.running && (finishCount == item.getFile_size())){
                    if (transFileListener != null){
                        transFileListener.onFinish((int) finishCount);
                    }
                }
                // Example: 5 finished of 20 gives 0.25. A file count of 0 gives NaN or infinity,
                // because the division is done in double.
                double round = finishCount * 1.0 / item.getFile_size();
                Log.i(TAG, "round---:" + round);
                int i = 0;
                try {
                    // The value is parsed back and scaled by 100. It is rounded to the nearest
                    // whole percent, and any exception leaves 0%.
                    i = (int) Math.round(100 * Double.parseDouble(FormatMathUtil.formatDouble(round, 2)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String percent = i + "%";
                helper.setText(R.id.tv_zhanbi, percent);
            });
        }).start();
    }

}
