/*
 * Plays a single video and lets the user collect, delete, share or send it. The companion injector
 * fills the title, path, uuid, album entry and redirect fields from the launch Intent; init then
 * sets up the player and wires one click handler per action. Collect and delete do their database
 * work on the shared thread pool, then return to the UI thread to toast, post LiveDataBus events
 * and, for delete, close the screen. Send names the file by its MD5, stores the selection in
 * GlobalUse statics and opens UdpLookDeviceActivity with a TransferBean. Lifecycle overrides
 * pause, resume and release the player and emit page trace events.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityPlayVideoBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.Photo2Utils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.DeleteDialog;
import com.torreren.tubo.view.ShareWayDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@Route(path = "/tubo/PlayVideoActivity")
public class PlayVideoActivity extends BaseActivity1<ActivityPlayVideoBinding> {
    /**
     * Assigned in init from getBinding() and then read by every click handler and lifecycle
     * override.
     */
    ActivityPlayVideoBinding videoBinding;
    String videoTitle;
    String videoPath;
    /**
     * Becomes the single entry of the id list handed to SqliteUtils.deletePhotos when deletion is
     * confirmed.
     */
    String videoUuids;
    /**
     * May be null when the launch Intent did not carry it; collect and send then show a toast and
     * stop.
     */
    AlbumBean albumBean;

    boolean isShow;
    /**
     * When NotifyUiUtils.isNotNull accepts it, a successful delete also posts a transfer-info
     * delete event.
     */
    String redirect;

    /**
     * Built once in initView so the delete flow shows and dismisses the same instance around its
     * background work.
     */
    LoadingDialog deleteLoading;
    private DeleteDialog deleteDialog;

    private ShareWayDialog shareWayDialog;
    private ShareWayDialogNew shareWayDialogNew;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        videoBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        baseInitEvent();

    }

    /**
     * Starts playback at once and attaches the back, collect, delete, share and send handlers.
     * Collect is gated on the AllPhotoFunction role; delete, share and send are gated on
     * PhoneFunction. When the role is in the app's role list, a non-VIP user gets a toast and
     * nothing else happens.
     */
    private void initView() {


        videoBinding.tvTitle.setText(videoTitle);
        // The player title is left empty; the visible title is the tvTitle text set just above.
        videoBinding.gsyVideo.setUp(videoPath, false, "");

        //隐藏返回按钮
        videoBinding.gsyVideo.getBackButton().setVisibility(View.GONE);
        //设置触摸显示控制ui的消失
        videoBinding.gsyVideo.setIsTouchWiget(true);
        //开始播放
        videoBinding.gsyVideo.startPlayLogic();
        videoBinding.gsyVideo.getFullscreenButton().setVisibility(View.GONE);

        // Not cancelable, so the user cannot dismiss it while the delete is still running.
        deleteLoading = new LoadingDialog.Builder(mContext)
                .setMessage("正在删除...")
                .setCancelable(false)
                .create();

        videoBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Releasing the player here stops playback before finish, without waiting for
                // onDestroy.
                videoBinding.gsyVideo.release();
                finish();
            }
        });


        videoBinding.linearCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1000 ms window stops repeated taps from queuing several collect jobs.
                if (ClickUtils.isFastDoubleClick(v, 1000)) {
                    return;
                }
                //所有照片——收藏功能
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                    //为白名单的uuid，需要会员操作
                    if (!VipUtils.isVip(mContext)){
                        ToastUtil.showToast(mContext, R.string.need_vip);
                        return;
                    }
                }
                if (albumBean==null){
                    ToastUtil.showToast(mContext, getString(R.string.other_video_falut));
                    return;
                }
                // An entry already flagged as collected only gets a toast, and the database is not
                // touched.
                if (albumBean.isCollect) {
                    ToastUtil.showToast(mContext, getString(R.string.file_have_collect));
                    return;
                }
                // Collection is keyed by the file path, not by videoUuids.
                collectFile(albumBean.getFilePath());
            }
        });

        videoBinding.linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //所有照片——手机拍摄删除功能
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                    //为白名单的uuid，需要会员操作
                    if (!VipUtils.isVip(mContext)){
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                // A fresh confirm dialog, 312 dp wide with height wrapping its content, is built
                // on every tap. Its title and select icon are hidden, leaving only the question
                // and the two buttons.
                Dialog dialog = new Dialog(mContext, R.style.dialog_dim_style);
                DialogTransferDeleteBinding dialogDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext,312), LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(dialogDataBinding.getRoot(),layoutParams);
                dialogDataBinding.tvTitle.setVisibility(View.GONE);
                dialogDataBinding.tvDes.setText("是否删除当前视频");

                dialogDataBinding.tvCancel.setOnClickListener((v)->{
                    dialog.dismiss();
                });

                dialogDataBinding.ivSelect.setVisibility(View.GONE);

                // Confirm pauses the video, shows the loader and runs the delete on the thread
                // pool. The UI-thread follow-up then dismisses the loader, notifies other screens
                // and finishes the activity.
                dialogDataBinding.tvConfirm.setOnClickListener((v)->{
                    dialog.dismiss();
                    //删除逻辑
                    if (ClickUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    videoBinding.gsyVideo.onVideoPause();
                    List<String> list = new ArrayList<>();
                    list.add(videoUuids);
                    deleteLoading.show();
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // addDeleteCount receives list.size(), which is 1 here because the
                            // list holds only videoUuids.
                            SqliteUtils.deletePhotos(list);
                            SqliteUtils.addDeleteCount(mContext, list.size());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    deleteLoading.dismiss();
                                    //删除成功需要通知其他界面做对应的删除操作
                                    LiveDataBus.get().with("DELETE_REFRESH").postValue(true);
                                    // A transfer-info delete event with an empty payload is posted
                                    // only when the screen was opened with a redirect value.
                                    // DELETE_REFRESH is posted in every case.
                                    if (NotifyUiUtils.isNotNull(redirect)) {
                                        LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(FtpConstants.ACTION_TRANSFER_INFO_DELETE, ""));
                                    }
                                    finish();

                                }
                            });
                        }
                    });
                });

                // With cancel disabled, back and outside taps do nothing, so the dialog closes
                // only through its cancel or confirm button.
                dialog.setCancelable(false);
                dialog.show();

            }
        });

        videoBinding.linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //所有照片——分享功能
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                    //为白名单的uuid，需要会员操作
                    if (!VipUtils.isVip(mContext)){
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                // Sharing uses videoPath rather than albumBean, so it still works when albumBean
                // is null.
                AppUtils.openFileThirdApp(PlayVideoActivity.this,videoPath);

            }
        });

        videoBinding.linearSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v, 1000)) {
                    return;
                }
                //所有照片——发送功能
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                    //为白名单的uuid，需要会员操作
                    if (!VipUtils.isVip(mContext)){
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                if (albumBean == null) {
                    ToastUtil.showToast(mContext, getString(R.string.other_video_falut));
                    return;
                }
                //视频默认为一条数据,直接用集合
                File file = new File(albumBean.getFilePath());
                if (!file.exists()) {
                    ToastUtil.showToast(mContext,"文件不存在");
                    return;
                }
                List<AlbumBean> useList = new ArrayList<>();
                // Example: for path /DCIM/a.MP4 with digest d, md5Value becomes d and md5FileName
                // becomes d.mp4, since the extension runs from the last dot and is lowercased. A
                // path without a dot makes substring throw after md5Value is set. Any exception is
                // caught, and the bean is still added and sent.
                try {
                    String md5 = DCUtils.getFileMD5(file);
                    albumBean.setMd5Value(md5);
                    String filePath = albumBean.getFilePath();
                    String substring = filePath.substring(filePath.lastIndexOf("."), filePath.length()).toLowerCase();
                    albumBean.setMd5FileName(md5 + substring);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                useList.add(albumBean);
                // Holders of the FTPSever role must be VIP to send; everyone else who got this far
                // sends directly.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                    if (VipUtils.isVip(mContext))
                        sendFTP(useList, null);
                    else
                        ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
                sendFTP(useList, null);
            }
        });


    }

    /**
     * Builds a TransferBean for the selection and opens UdpLookDeviceActivity with it. The job is
     * queued on the thread pool, but all of its work runs inside the runOnUiThread callback.
     */
    private void sendFTP(List<AlbumBean> finalUseList, AtomicReference<List<AlbumBean>> dataList) {
        FTPTaskDao.getInstance(mContext);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (false) {
                        ToastUtil.showToast(mContext, "请在当前网络传输任务完成后发送");
                    } else {
                        /**
                         * 大文件夹直接拎出来做对比
                         */
                        int size = finalUseList.size();
                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        // The random 16-length task id also keys the full list in
                        // GlobalUse.bigList for large selections.
                        String task_id = RandomUtil.randomLen16();
                        transferBean.setTask_id(task_id);
                        // Above MyConstant.MORE_FILE_COUNT items, the filtered full list is stored
                        // in GlobalUse.bigList and the bean carries only the first 10, flagged
                        // moreFile. Otherwise the whole filtered list goes straight into the bean.
                        if (size > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(task_id, GlobalUse.filterList(finalUseList));
                            transferBean.setUpLoadList(finalUseList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            /**
                             * 小文件可以直接Bean里面赋值
                             */
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }
                        // The unfiltered list is published through GlobalUse.transSelectMap under
                        // "pictures_", along with transType 0, before the Intent starts.
                        HashMap map = new HashMap<>();
                        map.put("pictures_", finalUseList);
                        String trans_type = "have_data_list";
                        GlobalUse.transSelectMap = map;
                        GlobalUse.transType = 0;
                        //此处的赋值为了空，执行任务后关闭界面使用
                        GlobalUse.albumsTitle = "";
                        Intent intent = new Intent(mContext, UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        intent.putExtra("trans_type", trans_type);
                        startActivity(intent);
                    }
                });
            }
        });

    }


    /**
     * The file is marked as collected only when its path is already in the database, that is, when
     * queryPathIsExists returns more than 0. Otherwise the method runs Photo2Utils.syncMedias and
     * shows a retry toast.
     */
    private void collectFile(String filePath) {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (SqliteUtils.queryPathIsExists(filePath) > 0) {
                    // After passing 1 to setCollectOrCancel, it toasts success and posts true on
                    // COLLECT_REFRESH_ALBUM from the UI thread.
                    SqliteUtils.setCollectOrCancel(filePath, 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(mContext, getString(R.string.collect_success_title));
                            LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                        }
                    });
                } else {
                    Photo2Utils.syncMedias(TorrerenApp.getContext());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(mContext, "收藏失败，请稍后重试！");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        videoBinding.gsyVideo.onVideoPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        // Resumes the playback that onPause paused.
        videoBinding.gsyVideo.onVideoResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases every video held by the shared GSYVideoManager,
        // not only this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player's callback is cleared before the default back handling closes the activity.
        videoBinding.gsyVideo.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch trace call runs first, and the page trace calls bracket super.onCreate.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_video;
    }
}
