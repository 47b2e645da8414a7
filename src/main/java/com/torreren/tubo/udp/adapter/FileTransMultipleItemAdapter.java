/*
 * Binds the list of transfers still in progress as header rows (type 1) and task rows (type 2).
 * For each task row a worker thread counts finished files and reads the stored task entity. The
 * main thread then sets the progress, destination text, percentage and a play, pause or cancel
 * action. When a running task's count reaches its file count, TransFileListener.onFinish is
 * called; for received tasks the task is first marked finished in WaitingTaskDao. Binding also
 * records layout positions: received rows go into revPostionList, and the last sending row bound
 * while a transfer is active goes into itemPostion, for callers to read through the getters.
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
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.bean.FileTransModel;
import com.torreren.tubo.ui.fragment.udp.FileDoingFragmnet;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FileTransMultipleItemAdapter extends BaseMultiItemQuickAdapter<FileTransModel, BaseViewHolder> {
    public static final String TAG = "FileTransMultipleItemAdapter";
    private Context mContext;
    UploadFTPFileDao uploadFTPFileDao = null;
    UploadUSBFileDao uploadUSBFileDao = null;
    FTPTaskDao ftpTaskDao = null;
    int picWidth = 0;

    public FileTransMultipleItemAdapter(Context context, List<FileTransModel> datas) {
        super(datas);
        mContext = context;
        addItemType(1, R.layout.filetrans_send_item_one);
        addItemType(2, R.layout.filetrans_item_main_content);
        uploadFTPFileDao = UploadFTPFileDao.getInstance(mContext);
        uploadUSBFileDao = UploadUSBFileDao.getInstance(mContext);
        ftpTaskDao = FTPTaskDao.getInstance(mContext);
        picWidth = DensityUtils.dp2px(mContext, 45.0F);
    }


    /**
     * Gets the completion callbacks; while it is null, completion is never reported.
     */
    FileDoingFragmnet.TransFileListener transFileListener = null;

    public void setTransFileListener(FileDoingFragmnet.TransFileListener transFileListener) {
        this.transFileListener = transFileListener;
    }

    /**
     * Layout positions of received (type 2) rows as seen at bind time, with no duplicates. This
     * adapter only adds entries; the setter replaces the whole list.
     */
    private List<Integer> revPostionList = new ArrayList<>();

    public List<Integer> getRevPostionList() {
        return revPostionList;
    }

    public void setRevPostionList(List<Integer> revPostionList) {
        this.revPostionList = revPostionList;
    }

    // Layout position of a non-received task item while a transfer is running
    private int itemPostion = 0;

    public int getItemPostion() {
        return itemPostion;
    }

    public void setItemPostion(int itemPostion) {
        this.itemPostion = itemPostion;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FileTransModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time, item.getTimeContent());
                break;
            case 2:
                ImageView img_image = helper.getView(R.id.iv_image);
                WaitTask waitTask2 = item.getData();
                if (waitTask2 != null) {
                    if (waitTask2.getType() == 2) {
                        // The layout position is taken at bind time, so it can go stale once rows
                        // are inserted or removed before this one.
                        int layoutPosition = helper.getLayoutPosition();
                        if (!revPostionList.contains(layoutPosition)) {
                            revPostionList.add(layoutPosition);
                        }
                        Log.i(TAG, "--revPostion--:" + revPostionList.size());
                    } else {
                        // A position is recorded only while GlobalUse.runningList is non-empty or
                        // a USB task id is set, and the last sending row bound wins.
                        if (GlobalUse.runningList.size() > 0 || !TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            itemPostion = helper.getLayoutPosition();
                            Log.i(TAG, "--itemPostion--:" + itemPostion);

                        }
                    }
                }
                WaitTask waitTask = item.getData();
                // An empty path loads the default image; otherwise Glide loads the path, with the
                // same image shown while loading and on error.
                if (TextUtils.isEmpty(waitTask.getFile_path())) {
                    Glide.with(TorrerenApp.getInstance()).load(R.mipmap.sky3).placeholder(R.mipmap.sky3).error(R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(img_image);
                } else {
                    Glide.with(TorrerenApp.getInstance()).load(waitTask.getFile_path()).placeholder(R.mipmap.sky3).error(R.mipmap.sky3).override(picWidth, picWidth).centerCrop().into(img_image);
                }


                ImageView iv_trans_type = helper.getView(R.id.iv_trans_type);
                // The click is registered on the rl_image_play container, so it reaches the
                // adapter's child-click listener with that view's id.
                helper.addOnClickListener(R.id.rl_image_play);
                final ImageView iv_image_play = helper.getView(R.id.iv_image_play);
                final ImageView iv_del = helper.getView(R.id.iv_del);
                if (waitTask.getType() == 1) {
                    iv_trans_type.setBackgroundResource(R.mipmap.newtrans_usb);

                } else {
                    iv_trans_type.setBackgroundResource(R.mipmap.newtrans_wifi);
                }
                ProgressBar tv_progress = helper.getView(R.id.tv_progress);

                helper.setText(R.id.tv_file_total_count, "共" + waitTask.getFile_size() + "个文件 ");
                tv_progress.setMax((int) waitTask.getFile_size());
                // The tag holds the bound task so the posted result can check by identity that the
                // holder still shows it.
                tv_progress.setTag(waitTask);
                if (item.show) {
                    iv_del.setVisibility(View.VISIBLE);
                    iv_image_play.setVisibility(View.GONE);
                } else {
                    iv_del.setVisibility(View.GONE);
                    iv_image_play.setVisibility(View.VISIBLE);
                }

                if (item.check) {
                    iv_del.setBackgroundResource(R.drawable.img_album_select);
                } else {
                    iv_del.setBackgroundResource(R.drawable.img_album_not_select);
                }
                // As in the finished-list adapter, the counting source depends on the type: 0 uses
                // FTP upload rows, 1 uses USB rows, 2 uses FtpDb with the album flag. A new thread
                // starts on every bind.
                new Thread(() -> {
                    long finishCount = 0;
                    if (waitTask.getType() == 0) {
                        finishCount = uploadFTPFileDao.queryFinishCountNoName(waitTask.getTask_id(), GlobalUse.user_id);
                    } else if (waitTask.getType() == 1) {
                        finishCount = uploadUSBFileDao.queryFinishCountNoName(waitTask.getTask_id(), GlobalUse.user_id);

                    } else if (waitTask.getType() == 2) {
                        finishCount = FtpDb.searchRealSize(waitTask.getTimestamp(), waitTask.getYes_album() == 1);
                        Log.i("XSocUdp", "----finishCount--count---:" + finishCount);
                    }
                    TaskDBEntity taskDBEntity = ftpTaskDao.queryDataByTaskId(waitTask.getTask_id(), GlobalUse.user_id);


                    // A one-element array lets the posted lambda clamp the value, since a captured
                    // local must stay effectively final.
                    long[] finalFinishCount = {finishCount};


                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The clamp runs before the tag check, so the completion test below also
                        // sees the clamped count. For example, 12 counted of 10 becomes 10.
                        if (finalFinishCount[0] > waitTask.getFile_size()) {
                            finalFinishCount[0] = waitTask.getFile_size();
                        }
                        // Only the views are skipped once the holder shows another task.
                        if (tv_progress.getTag() == waitTask) {
                        tv_progress.setProgress((int) finalFinishCount[0]);
                        int type = waitTask.getType();
                        int send_task = waitTask.getSend_task();
                        if (type == 0) {
                            if (taskDBEntity != null) {
                                if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {

                                    helper.setText(R.id.tv_location, "发送至" + waitTask.getHostName() + "_" + HomeGlobal.BackupLocation + "_" + UsbUtils.jsonString().get(0));
                                } else {
                                    helper.setText(R.id.tv_location, "发送至" + taskDBEntity.getRemotePath());
                                }
                            } else {
                                if (send_task == 0) {
                                    helper.setText(R.id.tv_location, "发送至" + HomeGlobal.BackupLocation);
                                } else {
                                    helper.setText(R.id.tv_location, "发送至");
                                }

                            }
                        } else if (type == 1) {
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
                            helper.setText(R.id.tv_location, "来源于_" + waitTask.getHostName());

                        }

                        if (finalFinishCount[0] > waitTask.getFile_size()) {
                            finalFinishCount[0] = waitTask.getFile_size();
                        }
                        // Percentage is floor(finished / total × 100). For example, 7 of 9 gives
                        // 0.777…, then 77.7, then "77%". With a file count of 0 the clamp makes
                        // this 0.0/0, which is NaN, and casting the floor of NaN to int gives 0.
                        double round = finalFinishCount[0] * 1.0 / waitTask.getFile_size();

                        Log.i(TAG, "round---:" + String.valueOf(round));
                        double v = round * 100;
                        int round2 = 0;
                        try {
                            round2 = (int) Math.floor(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Checked in order: a running non-received task that is not waiting gets
                        // pause with a percentage; a running received task gets cancel with a
                        // percentage. An idle received task, or any task with the wait flag, gets
                        // start and "等待中". Everything else gets start with a percentage.
                        if (waitTask.getDoing() == 1 && waitTask.getType() != 2 && waitTask.getWait() == 0) {
                            iv_image_play.setBackgroundResource(R.mipmap.newtrans_pause);
                            helper.setText(R.id.tv_image_play, mContext.getString(R.string.action_pause));
                            helper.setText(R.id.tv_zhanbi, round2 + "%");
                        } else if (waitTask.getDoing() == 1 && waitTask.getType() == 2) {
                            iv_image_play.setBackgroundResource(R.mipmap.newtrans_chacha);
                            helper.setText(R.id.tv_image_play, mContext.getString(R.string.action_cancel));
                            helper.setText(R.id.tv_zhanbi, round2 + "%");
                        } else if (waitTask.getDoing() != 1 && waitTask.getType() == 2) {
                            iv_image_play.setBackgroundResource(R.mipmap.newtrans_play);
                            helper.setText(R.id.tv_image_play, mContext.getString(R.string.action_start));
                            helper.setText(R.id.tv_zhanbi, "等待中");
                        } else if (waitTask.getWait() == 1) {
                            iv_image_play.setBackgroundResource(R.mipmap.newtrans_play);
                            helper.setText(R.id.tv_image_play, mContext.getString(R.string.action_start));
                            helper.setText(R.id.tv_zhanbi, "等待中");
                        } else {
                            iv_image_play.setBackgroundResource(R.mipmap.newtrans_play);
                            helper.setText(R.id.tv_image_play, mContext.getString(R.string.action_start));
                            helper.setText(R.id.tv_zhanbi, round2 + "%");
                        }
                        }


                        // Each bind that finds a running task at its full count calls onFinish
                        // again. For received tasks the WaitingTaskDao update is made on the main
                        // thread before the callback.
                        if (waitTask.getDoing() == 1 && finalFinishCount[0] == waitTask.getFile_size() && transFileListener != null && waitTask.getType() != 2) {
                            transFileListener.onFinish((int) finalFinishCount[0], waitTask.getType(), waitTask.getTask_id());
                        } else if (waitTask.getDoing() == 1 && finalFinishCount[0] == waitTask.getFile_size() && transFileListener != null && waitTask.getType() == 2) {
                            WaitingTaskDao.getInstance(mContext).updateFinishTask(waitTask.getTask_id(), GlobalUse.user_id);
                            transFileListener.onFinish((int) finalFinishCount[0], waitTask.getType(), waitTask.getTask_id());
                        }
                    });


                }).start();


                // Set again on every bind; the position is read from the holder when the checkbox
                // is tapped.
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
     * Single checkbox callback; while it is null, taps on the checkbox are ignored.
     */
    private ImgCheckListener imgCheckListener;

    public void setOnImgCheckListener(ImgCheckListener listener) {
        imgCheckListener = listener;
    }

    /**
     * Receives the checkbox view and the adapter position of the tapped row.
     */
    public interface ImgCheckListener {
        public void onImgCheck(ImageView img, int position);
    }
}
