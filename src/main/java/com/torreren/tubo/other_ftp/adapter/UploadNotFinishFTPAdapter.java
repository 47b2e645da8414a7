/*
 * Binds each unfinished FTP upload task to a row. Totals, remote path, host name and the play or
 * pause button are set at once from the task. Two background threads query the upload DAO: one
 * fetches the first record's path for the thumbnail, and the other counts finished files. Each
 * thread posts its result to the main thread, which drops it if the row's tag no longer holds the
 * same task. When a running task's finished count reaches its file count, the listener gets
 * onFinish.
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
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.ui.fragment.new_trans.NewTransNotFinishFragment;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FormatMathUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadNotFinishFTPAdapter extends BaseQuickAdapter<TaskDBEntity, BaseViewHolder> {
    private final Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Thumbnail edge in pixels, 54dp converted for this device, used as both width and height when
     * Glide resizes the image.
     */
    int picWidth;
    UploadFTPFileDao uploadFTPFileDao = null;
    /**
     * Stays null until setTransFileListener is called; while it is null, a completed running task
     * goes unreported.
     */
    NewTransNotFinishFragment.TransFileListener transFileListener = null;

    public UploadNotFinishFTPAdapter(Context context, List<TaskDBEntity> data) {
        super(R.layout.item_upload_ftp_transfer_new, data);
        this.mContext = context;
        uploadFTPFileDao = UploadFTPFileDao.getInstance(context);
        picWidth = DensityUtils.dp2px(context, 54);
    }

    public void setTransFileListener(NewTransNotFinishFragment.TransFileListener transFileListener) {
        this.transFileListener = transFileListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDBEntity item) {
        // Taps on these three buttons go to the adapter's item child click listener, so play,
        // pause and close are handled by whoever registered that listener.
        helper.addOnClickListener(R.id.iv_image_play);
        helper.addOnClickListener(R.id.iv_image_pause);
        helper.addOnClickListener(R.id.iv_image_close);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Remembers which task this recycled row currently shows, so late results for an earlier
        // task are dropped.
        helper.itemView.setTag(R.id.iv_image, item);
        // The thumbnail lookup runs off the main thread after a one second pause; an interrupt is
        // only logged and the query still runs.
        new Thread(() -> {
            //延时1000ms执行
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The user and device globals are read when this thread runs, not when the row was
            // bound.
            ArrayList<UploadDBEntity> list = uploadFTPFileDao.queryOneData(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            //将执行的结果重新显示到页面上
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                if (helper.itemView.getTag(R.id.iv_image) != item) {
                    return;
                }
                //取列表第一条数据的图片地址进行显示
                String imageUrl = "";
                // An empty list makes get(0) throw; the catch logs it and imageUrl keeps its
                // initial value, so the load still runs with sky3 as placeholder and error image.
                try {
                    imageUrl = list.get(0).getFilePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Loads through the application instance rather than the row's context, center
                // cropped to a picWidth square.
                Glide.with(TorrerenApp.getInstance()).load(imageUrl)
                        .placeholder(com.torreren.tubo.R.mipmap.sky3).error(com.torreren.tubo.R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(imageView);
            });
        }).start();
        ImageView iv_image_play = helper.getView(R.id.iv_image_play);
        ImageView iv_image_pause = helper.getView(R.id.iv_image_pause);
        // Exactly one of play and pause is visible: pause while the task runs, play otherwise.
        if (item.running) {
            iv_image_play.setVisibility(View.GONE);
            iv_image_pause.setVisibility(View.VISIBLE);
        } else {
            iv_image_play.setVisibility(View.VISIBLE);
            iv_image_pause.setVisibility(View.GONE);
        }
        ProgressBar tv_progress = helper.getView(R.id.tv_progress);
        String str = "共" + item.getFile_size() + "个文件 ";
        helper.setText(R.id.tv_fileTotal, String.valueOf(item.getFile_size()));
        helper.setText(R.id.tv_location, item.getRemotePath());
        helper.setText(R.id.tv_file_total_count, str);
        helper.setText(R.id.tv_device_name, item.getHostName());
        // Progress is counted in files: the max is the task's file count cast to int, and the
        // finished count below is cast the same way.
        tv_progress.setMax((int) item.getFile_size());
        new Thread(() -> {
            long finishCount = uploadFTPFileDao.queryFinishCount(item.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            //将执行的结果重新显示到页面上
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                if (helper.itemView.getTag(R.id.iv_image) != item) {
                    return;
                }
                tv_progress.setProgress((int) finishCount);
                helper.setText(R.id.tv_fileCount, String.valueOf(finishCount));
                // This is checked on every bind, so a running task that is already complete calls
                // onFinish again whenever its row is rebound.
                if (item.running && (finishCount == item.getFile_size())) {
                    if (transFileListener != null) {
                        transFileListener.onFinish();
                    }
                }
                // Example: 3 finished of 8 gives 0.375. A file count of 0 does not throw here,
                // because the division is in double and yields NaN or infinity.
                double round = finishCount * 1.0 / item.getFile_size();
                Log.i(TAG, "round---:" + round);
                int i = 0;
                try {
                    // The formatted value is parsed back and scaled to a whole percent. It is
                    // rounded to the nearest whole percent, and any exception leaves 0%.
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
