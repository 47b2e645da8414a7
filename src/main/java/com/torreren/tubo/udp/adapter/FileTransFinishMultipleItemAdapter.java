/*
 * Binds a list of FileTransModel items as two row kinds: type 1 rows show a time header, and type
 * 2 rows show a finished or failed WaitTask. A task row gets a thumbnail, a USB or Wi‑Fi badge, a
 * file count, a progress bar, a status text and action buttons. In convert, control visibility is
 * set by a chain of if-blocks, and later blocks override earlier ones, so their order decides what
 * the user sees. The finished-file count and the destination text are read from DAOs on a
 * background thread and posted back to the main looper. The itemView tag stores the bound WaitTask
 * so late results are not written into a recycled row.
 */
package com.torreren.tubo.udp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.bean.FileTransModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DensityUtils;

import java.util.List;

public class FileTransFinishMultipleItemAdapter extends BaseMultiItemQuickAdapter<FileTransModel, BaseViewHolder> {
    private Context mContext;
    /**
     * The DAO singletons are fetched once here and then queried from the worker threads that
     * convert starts.
     */
    UploadFTPFileDao uploadFTPFileDao = null;
    UploadUSBFileDao uploadUSBFileDao = null;
    FTPTaskDao ftpTaskDao = null;
    /**
     * Thumbnail edge in pixels, converted from 45dp, so Glide decodes every thumbnail at the same
     * square size.
     */
    int picWidth = 0;

    public FileTransFinishMultipleItemAdapter(Context context, List<FileTransModel> datas) {
        super(datas);
        mContext = context;
        // convert switches on these same two view-type numbers; any other type reaches the default
        // branch and binds nothing.
        addItemType(1, R.layout.filetrans_send_item_one);
        addItemType(2, R.layout.filetrans_item_main_content_finish);
        uploadFTPFileDao = UploadFTPFileDao.getInstance(mContext);
        uploadUSBFileDao = UploadUSBFileDao.getInstance(mContext);
        ftpTaskDao = FTPTaskDao.getInstance(mContext);
        picWidth = DensityUtils.dp2px(mContext, 45.0F);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FileTransModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time, item.getTimeContent());
                break;
            case 2:


                ImageView img_image = helper.getView(R.id.iv_image);
                WaitTask waitTask = item.getData();
                // The tag is keyed by R.id.tv_zhanbi and holds the WaitTask bound now. Async
                // callbacks compare it by identity, so a holder that was rebound to another task
                // is left alone.
                helper.itemView.setTag(R.id.tv_zhanbi, waitTask);
                final int finish = waitTask.getFinish();
                ImageView iv_trans_type = helper.getView(R.id.iv_trans_type);

                // Thumbnail choice: no path and no failure gives the default image; a path and no
                // failure loads the path. A failure code on an unfinished task gives the failure
                // image and hides the badge. A failure code on a finished task loads the path
                // again. For example, fail_task 3 with finish 0 shows the failure image.
                if (TextUtils.isEmpty(waitTask.getFile_path()) && waitTask.getFail_task() == 0) {
                    Glide.with(TorrerenApp.getInstance()).load(R.mipmap.sky3).placeholder(R.mipmap.sky3).error(R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into((img_image));
                    iv_trans_type.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(waitTask.getFile_path()) && waitTask.getFail_task() == 0) {
                    Glide.with(TorrerenApp.getInstance()).load(waitTask.getFile_path()).placeholder(R.mipmap.sky3).error(R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(img_image);
                    iv_trans_type.setVisibility(View.VISIBLE);

                } else if (waitTask.getFail_task() != 0 && finish != 1) {

                    Glide.with(TorrerenApp.getInstance()).load(R.mipmap.finish_fail_wifi).placeholder(R.mipmap.finish_fail_wifi).error(R.mipmap.finish_fail_wifi).override(picWidth, picWidth).centerCrop().into(img_image);
                    iv_trans_type.setVisibility(View.GONE);

                } else {
                    Glide.with(TorrerenApp.getInstance()).load(waitTask.getFile_path()).placeholder(R.mipmap.sky3).error(R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(img_image);
                    iv_trans_type.setVisibility(View.VISIBLE);
                }

                final ProgressBar tv_progress = helper.getView(R.id.tv_progress);
                TextView tv_zhanbi = helper.getView(R.id.tv_zhanbi);

                helper.addOnClickListener(R.id.iv_image_play);
                final TextView iv_image_play = helper.getView(R.id.iv_image_play);

                final ImageView iv_image_play2 = helper.getView(R.id.iv_image_play2);
                helper.addOnClickListener(R.id.iv_image_play2);
                final ImageView iv_del = helper.getView(R.id.iv_del);

                final int fail_task = waitTask.getFail_task();
                Log.i("fail_task", "---fail_task---:" + fail_task);
                // Only these two combinations are set here; any other mix of fail_task and finish
                // keeps its state until the selection, status and finish blocks below set it.
                if (fail_task > 0 && finish == 0) {
                    iv_image_play2.setVisibility(View.VISIBLE);
                    iv_image_play.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tv_zhanbi.setVisibility(View.VISIBLE);

                } else if (fail_task == 0 && finish == 1){
                    iv_image_play2.setVisibility(View.GONE);
                    iv_image_play.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.GONE);
                    tv_zhanbi.setVisibility(View.GONE);
                }

                // Type 1 gets the USB badge; every other type, including 0 and 2, gets the Wi‑Fi
                // badge.
                if (waitTask.getType() == 1) {
                    iv_trans_type.setBackgroundResource(R.mipmap.newtrans_usb);

                } else {
                    iv_trans_type.setBackgroundResource(R.mipmap.newtrans_wifi);
                }

                helper.setText(R.id.tv_file_total_count, "共" + waitTask.getFile_size() + "个文件 ");
                // The bar's maximum is the file count, cast to int. The worker thread later sets
                // the progress to the finished count, so 4 of 10 files fills 40%.
                tv_progress.setMax((int) waitTask.getFile_size());

                // In selection mode the checkbox replaces both actions. Outside it both actions
                // are shown first, and the status and finish blocks below may hide them again.
                if (item.show) {
                    Log.i("fail_task", "---fail_task---11111111:");
                    iv_del.setVisibility(View.VISIBLE);
                    iv_image_play.setVisibility(View.GONE);
                    iv_image_play2.setVisibility(View.GONE);
                } else {
                    Log.i("fail_task", "---fail_task---22222:");
                    iv_del.setVisibility(View.GONE);
                    iv_image_play.setVisibility(View.VISIBLE);
                    iv_image_play2.setVisibility(View.VISIBLE);
                }

                if (item.check) {
                    iv_del.setBackgroundResource(R.drawable.img_album_select);
                } else {
                    iv_del.setBackgroundResource(R.drawable.img_album_not_select);
                }


                // Status text and action icon depend on the failure code and the task type
                if (fail_task == 1 && waitTask.getType() == 0) {
                    // Type 0 with code 1 only offers delete and hides the first action. The text
                    // "被取消" is shared with codes 4 and 2 on type 2, while code 1 on type 2 shows
                    // "已取消".
                    iv_image_play2.setBackgroundResource(R.mipmap.newtrans_delete);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.action_delete));
                    helper.setText(R.id.tv_zhanbi, "被取消");
                    iv_image_play.setVisibility(View.GONE);

                } else if (fail_task == 4 && waitTask.getType() == 2) {
                    iv_image_play2.setBackgroundResource(R.mipmap.newtrans_delete);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.action_delete));
                    helper.setText(R.id.tv_zhanbi, "被取消");
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 1 && waitTask.getType() == 2) {
                    iv_image_play2.setBackgroundResource(R.mipmap.newtrans_delete);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.action_delete));
                    helper.setText(R.id.tv_zhanbi, "已取消");
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 2 && waitTask.getType() == 2) {
                    iv_image_play2.setBackgroundResource(R.mipmap.newtrans_delete);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.action_delete));

                    helper.setText(R.id.tv_zhanbi, "被取消");
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 2 && waitTask.getType() == 1) {
                    // For the same code 2, USB and sending tasks (types 1 and 0) offer a retry,
                    // whereas received tasks (type 2) only offer delete.
                    iv_image_play2.setBackgroundResource(R.mipmap.finish_copy_again);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.common_retry));
                    helper.setText(R.id.tv_zhanbi, "已取消");
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 2 && waitTask.getType() == 0) {
                    iv_image_play2.setBackgroundResource(R.mipmap.finish_copy_again);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.common_retry));
                    helper.setText(R.id.tv_zhanbi, "已取消");
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 7 && waitTask.getType() == 0) {
                    iv_image_play2.setBackgroundResource(R.mipmap.finish_copy_again);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.common_retry));
                    // Code 7 on a sending task counts the failed files on a worker thread as
                    // file_size minus the finished rows, clamped at zero. For example, 10 files
                    // with 7 finished shows "传输失败 3", and 12 finished rows shows 0. Until the post
                    // runs, the status text keeps whatever it held before.
                    new Thread(() -> {
                        if (waitTask.getType() == 0) {
                            long finishCount = uploadFTPFileDao.queryFinishCountNoName(waitTask.getTask_id(), GlobalUse.user_id);
                            long l = waitTask.getFile_size() - finishCount;
                            if (l < 0) {
                                l = 0;
                            }
                            long finalRealFileNum = l;
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (helper.itemView.getTag(R.id.tv_zhanbi) == waitTask) {
                                    helper.setText(R.id.tv_zhanbi, "传输失败 " + finalRealFileNum);
                                }
                            });
                        }
                    }).start();
                    iv_image_play.setVisibility(View.GONE);
                } else if (fail_task == 3 && waitTask.getType() == 0 && waitTask.getFinish() == 0) {
                    iv_image_play2.setBackgroundResource(R.mipmap.finish_copy_again);
                    helper.setText(R.id.tv_image_play2, mContext.getString(R.string.common_retry));
                    helper.setText(R.id.tv_zhanbi, "传输失败");
                    iv_image_play.setVisibility(View.GONE);
                }


                // This block runs last among the visibility rules, so a finished row always hides
                // the status text and second action. An unfinished row always shows them, whatever
                // the selection block chose.
                if (finish == 1) {
                    tv_zhanbi.setVisibility(View.GONE);
                    iv_image_play2.setVisibility(View.GONE);
                } else {
                    tv_zhanbi.setVisibility(View.VISIBLE);
                    iv_image_play2.setVisibility(View.VISIBLE);
                }


                // A new thread starts on every bind. Type 0 counts finished FTP upload rows, type
                // 1 counts USB rows, and type 2 asks FtpDb with the timestamp and album flag; any
                // other type keeps 0. The task entity is read on the same thread.
                new Thread(() -> {
                    long finishCount = 0;
                    if (waitTask.getType() == 0) {
                        finishCount = uploadFTPFileDao.queryFinishCountNoName(waitTask.getTask_id(), GlobalUse.user_id);
                    } else if (waitTask.getType() == 1) {
                        finishCount = uploadUSBFileDao.queryFinishCountNoName(waitTask.getTask_id(), GlobalUse.user_id);
                    } else if (waitTask.getType() == 2) {

                        finishCount = FtpDb.searchRealSize(waitTask.getTimestamp(),waitTask.getYes_album()==1);

                    }
                    TaskDBEntity taskDBEntity = ftpTaskDao.queryDataByTaskId(waitTask.getTask_id(), GlobalUse.user_id);
                    long finalFinishCount = finishCount;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The holder may have been rebound while the query ran; then nothing is
                        // written.
                        if (helper.itemView.getTag(R.id.tv_zhanbi) != waitTask) {
                            return;
                        }
                        tv_progress.setProgress((int) finalFinishCount);
                        int type = waitTask.getType();
                        int send_task = waitTask.getSend_task();
                        if (type == 0) {
                            if (taskDBEntity != null) {
                                // A remote path that contains the backup location is shown as
                                // host, backup location and the first entry of
                                // UsbUtils.jsonString(), joined by underscores; any other path is
                                // shown as is.
                                if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {

                                    helper.setText(R.id.tv_location, "发送至" + waitTask.getHostName() + "_" + HomeGlobal.BackupLocation + "_" + UsbUtils.jsonString().get(0));
                                } else {
                                    helper.setText(R.id.tv_location, "发送至" + taskDBEntity.getRemotePath());
                                }
                            } else {
                                // Without a stored entity, send_task 0 shows only the backup
                                // location, and any other value leaves the bare "发送至" prefix.
                                if (send_task == 0) {
                                    helper.setText(R.id.tv_location, "发送至" + HomeGlobal.BackupLocation);
                                } else {
                                    helper.setText(R.id.tv_location, "发送至");
                                }

                            }
                        } else if (type == 1) {
                            // USB tasks show the stored remote path. Without an entity, send_task
                            // 0 builds "ACME_" plus the first UsbUtils entry, a slash and the
                            // backup location.
                            if (taskDBEntity != null) {
                            helper.setText(R.id.tv_location, "备份至" + taskDBEntity.getRemotePath());
                            } else {
                                if (send_task == 0) {

                                    String remotePath1 = "ACME_" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;

                                    helper.setText(R.id.tv_location, "备份至" + remotePath1);
                                } else {
                                    helper.setText(R.id.tv_location, "备份至");
                                }
                            }
                        } else if (type == 2) {
                            // Received tasks name their source host instead of a destination.
                            helper.setText(R.id.tv_location, "来源于" + waitTask.getHostName());

                        }


                    });


                }).start();

                // The listener is replaced on every bind and reads the holder's position at click
                // time, not at bind time.
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgCheckListener != null) {
                            imgCheckListener.onImgCheck(iv_del, helper.getPosition());
                        }
                    }
                });


                break;
            default:
                break;
        }

    }

    /**
     * Single checkbox callback; while it is null, checkbox clicks do nothing.
     */
    private ImgCheckListener imgCheckListener;

    public void setOnImgCheckListener(ImgCheckListener listener) {
        imgCheckListener = listener;
    }

    /**
     * Receives the checkbox view and the adapter position of the row whose checkbox was tapped.
     */
    public interface ImgCheckListener {
        public void onImgCheck(ImageView img, int position);
    }
}
