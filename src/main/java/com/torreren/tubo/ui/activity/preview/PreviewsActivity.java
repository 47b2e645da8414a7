/*
 * Shows a full-screen, swipeable preview of the album photos held in Global.previewsList, with one
 * PreviewFragment per photo in a ViewPager. lastPosition tracks the page on screen, and the title
 * and selection icon are refreshed from it. When fromMessage is set, only a top-right menu for
 * saving to local storage is offered. Otherwise a bottom bar offers select, send, delete, share,
 * backup and collect. Slow work runs on the GlobalThreadUtil pool and returns to the UI thread,
 * and results are broadcast through LiveDataBus keys. onDestroy clears the shared list, so callers
 * must fill Global.previewsList before each launch.
 */
package com.torreren.tubo.ui.activity.preview;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityPreviewsBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.PreviewFragment;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.Photo2Utils;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.SystemShareUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.utils.WeChatUtils;
import com.torreren.tubo.view.ChooseDeviceDialog;
import com.torreren.tubo.view.DataProvider;
import com.torreren.tubo.view.ShareWayDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 大图预览(例如：点击一张图片，向左滑动可以看到其它的图片)
 */
@Route(path = "/tubo/PreviewsActivity")
public class PreviewsActivity extends BaseActivity1<ActivityPreviewsBinding> {

    private static final String TAG = "PreviewsActivity";

    /**
     * Cached from getBinding() in init; every listener below reads and updates views through it.
     */
    private ActivityPreviewsBinding previewsBinding;
    /**
     * One PreviewFragment per localList entry, at the same index; deletion removes from both lists
     * at the current page to keep them aligned.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Assigned the same list object as Global.previewsList in init, so selection toggles and
     * removals here also change that shared list.
     */
    private List<AlbumBean> localList = new ArrayList<>();
    /**
     * Index of the page on screen: seeded from serial, then updated by onPageSelected and after a
     * deletion.
     */
    private int lastPosition;
    /**
     * Starting page index injected by ARouter; it must be valid for the list, because
     * list.get(serial) is called without a bounds check.
     */
    @Autowired(name = "serial")
    int serial;
    /**
     * A value of -1 hides the bottom action bar.
     */
    @Autowired(name = "source")
    int source;
    /**
     * Picks the mode: true shows the more-menu popup, false shows the album selection icon and
     * bottom actions.
     */
    @Autowired(name = "fromMessage")
    boolean fromMessage;
    @Autowired(name = "isShow")
    boolean isShow;
    /**
     * When true, the delete action is hidden.
     */
    @Autowired(name = "isFromAi")
    boolean isFromAi;
    /**
     * When NotifyUiUtils.isNotNull accepts it, a deletion also posts a transfer-info delete event.
     */
    @Autowired(name = "redirect")
    String redirect;
    /**
     * Recreated on each request unless one is already showing.
     */
    private ShareWayDialog shareWayDialog;
    private ShareWayDialogNew shareWayDialogNew;
    /**
     * Built in initPopView and opened from the moreMenus button in message mode.
     */
    private XUISimplePopup mMenuPopup;
    /**
     * Non-cancelable progress dialog shown while the database delete runs off the UI thread.
     */
    private LoadingDialog deleteLoading;
    /**
     * Set by currentUSB from the first entry of HomeGlobal.homeTransList.
     */
    private TransDeviceModel transDeviceModel;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_previews;
    }

    /**
     * Built in initData; its page count comes from localList, not from mFragments.
     */
    private ContentListAdapter adapter;

    private ChooseDeviceDialog deviceDialog;

    /**
     * Reads the shared photo list and builds the pager from it. finish() only schedules closing,
     * so the popup and loading dialog are still created even when the list is empty.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        previewsBinding = getBinding();
        BarUtils.setStatusBarColor(PreviewsActivity.this, getResources().getColor(R.color.white));
        //当前需要展示的图片
        localList = Global.previewsList;
        if (localList == null || localList.size() == 0) {
            finish();
        }
        //第一次赋值
        if (localList != null && localList.size() > 0) {
            Log.i(TAG, "---localList---:" + localList.size());
            initData(localList);
        }
        initPopView();
        deleteLoading = new LoadingDialog.Builder(mContext)
                .setMessage("正在删除...")
                .setCancelable(false)
                .create();
        // Set after initData, so this overrides any visibility the layout gave the delete button.
        if (isFromAi){
            previewsBinding.linearDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the back button, pager and mode-specific actions for the given list, which is the same
     * list as localList.
     */
    private void initData(List<AlbumBean> list) {
        previewsBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                finish();
            }
        });
        // Hidden here first; message mode below also hides it regardless of source.
        if (source == -1) {
            previewsBinding.rlBottom.setVisibility(View.GONE);
        }
        previewsBinding.tvTitle.setText(list.get(serial).getDate());
        previewsBinding.ivChoice.setSelected(list.get(serial).isCheck());
        // Each fragment gets the starting index serial and its own position through setTabPos, so
        // it can tell whether it is the initial page.
        for (int i = 0; i < list.size(); i++) {
            PreviewFragment previewFragment = new PreviewFragment(serial, list.get(i));
            previewFragment.setTabPos(i);
            mFragments.add(previewFragment);
        }
        adapter = new ContentListAdapter(getSupportFragmentManager(), mFragments);
        previewsBinding.hvViewPager.setAdapter(adapter);
        // The page-change listener is attached after setCurrentItem, so lastPosition is seeded
        // here rather than through onPageSelected.
        lastPosition = serial;
        previewsBinding.hvViewPager.setCurrentItem(lastPosition);
        previewsBinding.hvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps lastPosition current for the select and delete paths, calls sendMessage on
                // the newly shown fragment, and refreshes the title and selection icon.
                lastPosition = i;
                adapter.getItem(i).sendMessage();
                previewsBinding.tvTitle.setText(list.get(lastPosition).getDate());
                previewsBinding.ivChoice.setSelected(list.get(lastPosition).isCheck());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Message mode: only the top-right menu is offered, and selection and bottom actions are
        // hidden.
        if (fromMessage) {//从消息过来的
            previewsBinding.rlBottom.setVisibility(View.GONE);
            previewsBinding.moreMenus.setVisibility(View.VISIBLE);
            previewsBinding.ivChoice.setVisibility(View.GONE);
            previewsBinding.moreMenus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuPopup.showDown(v);
                }
            });
        } else {//从相册过来的
            previewsBinding.moreMenus.setVisibility(View.GONE);
            previewsBinding.ivChoice.setVisibility(View.VISIBLE);
            previewsBinding.ivChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the check flag on the shared list at lastPosition, then posts
                    // CREATE_ALBUM_REFRESH so screens holding the same list redraw.
                    boolean check = Global.previewsList.get(lastPosition).isCheck();
                    Global.previewsList.get(lastPosition).setCheck(!check);
                    localList = Global.previewsList;
                    previewsBinding.ivChoice.setSelected(!check);
                    LiveDataBus.get().with("CREATE_ALBUM_REFRESH").postValue(true);

                }
            });
            previewsBinding.linearSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//简单-快速发送
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    // Sends only the photo on the current page. An MD5-based file name is attached
                    // first: for a path ending "IMG.JPG" with MD5 "abc" the result is "abc.jpg",
                    // because the extension is lower-cased. A path with no dot makes substring
                    // throw; this is caught, and the bean is sent without MD5 data.
                    List<AlbumBean> useList = new ArrayList<>();
                    AlbumBean albumBean = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                    try {
                        String md5Value = DCUtils.getFileMD5(new File(albumBean.getFilePath()));
                        Log.i(TAG, "md5--:" + md5Value);
                        albumBean.setMd5Value(md5Value);
                        String filePath = albumBean.getFilePath();
                        String extensionPoint = filePath.substring(filePath.lastIndexOf("."), filePath.length()).toLowerCase();
                        String md5FileName = md5Value + extensionPoint;
                        Log.i(TAG, "--59--md5FileName--:" + md5FileName);
                        albumBean.setMd5FileName(md5FileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    useList.add(albumBean);
                    //ftp 增加开关接口权限
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                        if (VipUtils.isVip(mContext)) {
                            sendFTP(useList, null);
                        } else {
                            ToastUtil.showToast(mContext, R.string.need_vip);
                        }
                    } else {
                        sendFTP(useList, null);
                    }
                }
            });
            previewsBinding.linearDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //照片删除是否有权限
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction) && !VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                    showDeleteDialog();
                }
            });
            previewsBinding.linearShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses a 1000 ms double-click window and hands the current file's path to
                    // AppUtils.openFileThirdApp.
                    if (ClickUtils.isFastDoubleClick(v, 1000)) return;
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction) && !VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                    AlbumBean albumBean = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                    AppUtils.openFileThirdApp(mContext, albumBean.getFilePath());
                }
            });
            // Backs up the current photo to a USB device. Checks run in order: verifyZeroIsLimit,
            // the AllPhotoFunction role with VIP, the same MD5 naming as send,
            // Global.isSysPhotoSuccess, then a device from DCUtils.getUsbDeviceModel.
            previewsBinding.linearBackup.setOnClickListener(view -> {
                if (ClickUtils.isFastDoubleClick(view, 1000)) return;
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction) && !VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
                List<AlbumBean> useList = new ArrayList<>();
                AlbumBean albumBean = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                try {
                    String md5Value = DCUtils.getFileMD5(new File(albumBean.getFilePath()));
                    Log.i(TAG, "md5--:" + md5Value);
                    albumBean.setMd5Value(md5Value);
                    String filePath = albumBean.getFilePath();
                    String extensionPoint = filePath.substring(filePath.lastIndexOf("."), filePath.length()).toLowerCase();
                    String md5FileName = md5Value + extensionPoint;
                    Log.i(TAG, "--59--md5FileName--:" + md5FileName);
                    albumBean.setMd5FileName(md5FileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                useList.add(albumBean);
                if (Global.isSysPhotoSuccess) {
                    TransDeviceModel model = DCUtils.getUsbDeviceModel();
                    if (model != null) {
                        // With the UDeviceFunction role, backup also needs verifyDiskIsAvailable
                        // to pass; without that role, it proceeds directly.
                        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                            if (VipUtils.verifyDiskIsAvailable()) {
                                backFile(useList, model);
                            }
                        } else {
                            backFile(useList, model);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "请连接相册存储盘");
                    }
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
                }

            });
            // Stops early if the current photo is already collected; with the PhoneFunction role,
            // collecting also requires VIP.
            previewsBinding.linearCollect.setOnClickListener(view -> {//收藏
                if (ClickUtils.isFastDoubleClick(view, 1000)) return;
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction) && !VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
                AlbumBean albumBean = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                if (albumBean.isCollect) {
                    ToastUtil.showToast(mContext, getString(R.string.file_have_collect));
                    return;
                }
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                    if (VipUtils.isVip(mContext)) {
                        collectFile(albumBean.getFilePath());
                    } else {
                        ToastUtil.showToast(mContext, R.string.need_vip);
                    }
                } else {
                    collectFile(albumBean.getFilePath());

                }
            });
        }
    }

    /**
     * 删除当前照片的确认弹窗
     */
    public void showDeleteDialog() {
        Dialog mDialog;
        // Content is fixed at 312dp wide with wrapped height; the title and select icon are
        // hidden, leaving only the question and two buttons.
        mDialog = new Dialog(mContext, R.style.dialog_dim_style);
        final DialogTransferDeleteBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 312), LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(mBinding.getRoot(), params);
        mBinding.tvTitle.setVisibility(View.GONE);
        mBinding.tvDes.setText("是否删除当前照片");
        mBinding.tvCancel.setOnClickListener(view -> {
            mDialog.dismiss();
        });
        mBinding.ivSelect.setVisibility(View.GONE);
        // The dialog is dismissed before the double-click check, so a rapid second tap still
        // closes it. Only the current page's uuid is deleted, on the pool thread, and the delete
        // count rises by one.
        mBinding.tvConfirm.setOnClickListener(view -> {
            mDialog.dismiss();
            if (ClickUtils.isFastDoubleClick(view)) return;
            deleteLoading.show();
            Log.e("TAG", "点击删除第" + previewsBinding.hvViewPager.getCurrentItem() + "张");
            List<String> uuids = new ArrayList<>();
            uuids.add(localList.get(previewsBinding.hvViewPager.getCurrentItem()).getUuid());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    SqliteUtils.deletePhotos(uuids);
                    SqliteUtils.addDeleteCount(mContext, uuids.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteLoading.dismiss();
                            LiveDataBus.get().with("DELETE_REFRESH").postValue(true);
                            if (NotifyUiUtils.isNotNull(redirect)) {
                                LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI").postValue(new FtpBus(FtpConstants.ACTION_TRANSFER_INFO_DELETE, ""));
                            }
                            // Both lists are trimmed at the same index before
                            // notifyDataSetChanged, because getCount reads localList and getItem
                            // reads mFragments. If they differed in length, getItem could go out
                            // of range.
                            localList.remove(previewsBinding.hvViewPager.getCurrentItem());
                            mFragments.remove(previewsBinding.hvViewPager.getCurrentItem());
                            adapter.notifyDataSetChanged();
                            // The last photo deleted closes the preview; otherwise title and
                            // selection are read from the page the pager now shows.
                            if (localList.size() == 0) {
                                finish();
                            } else {
                                lastPosition = previewsBinding.hvViewPager.getCurrentItem();
                                previewsBinding.tvTitle.setText(localList.get(lastPosition).getDate());
                                previewsBinding.ivChoice.setSelected(localList.get(lastPosition).isCheck());
                            }
                        }
                    });

                }
            });
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Marks every given photo as collected (flag 1) by uuid in one database call, then toasts and
     * posts COLLECT_REFRESH_ALBUM.
     */
    private void collectFile(List<AlbumBean> useList) {
        List<String> uuids = new ArrayList<>();
        for (AlbumBean bean : useList) {
            uuids.add(bean.getUuid());
        }
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.setCollectOrCancel(uuids, 1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(mContext, getString(R.string.collect_success_title));
                        LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                    }
                });
            }
        });
    }

    /**
     * Collects by path. If the database has at least one row for the path, its flag is set to 1
     * and album screens are told to refresh. Otherwise a media sync is started and the user is
     * asked to retry.
     */
    private void collectFile(String filePath) {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //数据库 收藏状态修改
                if (SqliteUtils.queryPathIsExists(filePath) > 0) {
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

    /**
     * Returns true only when the first entry of HomeGlobal.homeTransList has an empty IP and a
     * non-empty path. Any exception, such as an empty list, yields false.
     */
    private boolean currentUSB() {
        try {
            transDeviceModel = HomeGlobal.homeTransList.get(0);
            Log.i(TAG, "transDeviceModel--:" + transDeviceModel);
            if (transDeviceModel != null) {
                if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Builds a TransferBean aimed at the device's path with a random 16-length task id. Lists
     * longer than MyConstant.MORE_FILE_COUNT are stored in full in GlobalUse.bigListUSB under that
     * id, and only the first 10 are carried with moreFile set. The bean is then passed to the USB
     * upload screen.
     */
    private void backFile(List<AlbumBean> useList, TransDeviceModel model) {
        int count = useList.size();
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(model.getPath());
        String taskId = RandomUtil.randomLen16();
        transferBean.setTask_id(taskId);
        if (count > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(taskId, GlobalUse.filterList(useList));
            transferBean.setUpLoadList(useList.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(useList));
        }
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity")
                .withString("title", "")
                .withParcelable("transfer_bean", transferBean).navigation();
    }

    /**
     * 发送照片，进入设备列表
     */
    private void sendFTP(List<AlbumBean> finalUseList, AtomicReference<List<AlbumBean>> dataList) {
        // The pool thread only logs the count of unfinished tasks for this user and device. The
        // transfer is built on the UI thread, with an empty remote path and the same large-list
        // split as backFile but into GlobalUse.bigList.
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mContext);
        //开启全局线程池
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                //查询未完成的任务
                Log.i(TAG, "taskDBEntities-NotFinish-:" + ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name).size());
                runOnUiThread(() -> {
                    if (false) {
                        ToastUtil.showToast(mContext, "请在当前网络传输任务完成后发送");
                    } else {
                        int size = finalUseList.size();
                        Log.d(TAG, "count-->>>" + size);
                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        String taskId = RandomUtil.randomLen16();
                        transferBean.setTask_id(taskId);
                        if (size > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(taskId, GlobalUse.filterList(finalUseList));
                            transferBean.setUpLoadList(finalUseList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }
                        // Replaces the global selection with just this list under "pictures_", and
                        // resets transType and albumsTitle before opening device discovery.
                        Map<String, List<AlbumBean>> map = new HashMap<>();
                        map.put("pictures_", finalUseList);
                        GlobalUse.transSelectMap = map;// 重新赋值
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
                        //进入设备列表发现
                        Intent intent = new Intent(mContext, UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        intent.putExtra("trans_type", "have_data_list");
                        startActivity(intent);
                    }
                });

            }
        });

    }


    /**
     * 单个大图查看 右上角菜单
     * 现在有保存到本地
     */
    private void initPopView() {
        // Builds a 270 by 120 popup from DataProvider.singleMenu; only position 0, saving the
        // current page's image, has an action.
        mMenuPopup = new XUISimplePopup<>(this, DataProvider.singleMenu)
                .create(270, 120, new XUISimplePopup.OnPopupItemClickListener() {

                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        switch (position) {
                            case 0://保存到本地
                                AlbumBean albumBean = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                                // The image is decoded through Glide and the bitmap handed to
                                // saveFile. A failed write is logged and the user is told.
                                Glide.with(PreviewsActivity.this).asBitmap().load(albumBean.getFilePath()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            BitmapUtils.saveFile(resource, PreviewsActivity.this);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtil.showToast(mContext, R.string.common_photo_save_failed);
                                        }
                                    }
                                });


                                break;
                        }
                    }
                });
    }

    /**
     * Creates and shows a new dialog unless one is already showing. Type 1 opens
     * ShareContactActivity, type 2 shares the file through the system sheet, and any type
     * dismisses the dialog.
     */
    private void showShareDialogNew(String path, Context context) {
        Log.d(TAG, "showShareDialogNew() called with: path = [" + path + "], context = [" + context + "]");
        if (shareWayDialogNew == null || !shareWayDialogNew.isShowing()) {
            shareWayDialogNew = new ShareWayDialogNew(context, true);
            shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {
                    Log.d(TAG, "onSureClick() called with: mType = [" + mType + "]");
                    switch (mType) {
                        case 1:
                            ARouter.getInstance().build("/tubo/ShareContactActivity").navigation();
                            break;
                        case 2://系统
                            File file = new File(path);
                            SystemShareUtils.shareSingleImage(PreviewsActivity.this, file);
                            break;
                    }
                    shareWayDialogNew.dismiss();
                }
            });
            shareWayDialogNew.show();
        }
    }

    /**
     * Same show-once pattern as showShareDialogNew: type 1 goes to QQUtils, type 2 to
     * WeChatUtils.sharePhotoToMoment, type 3 to WeChatUtils.sharePhoto.
     */
    private void showShareDialog(String path, Context context) {
        Log.d(TAG, "showShareDialog() called with: path = [" + path + "], context = [" + context + "]");
        if (shareWayDialog == null || !shareWayDialog.isShowing()) {
            shareWayDialog = new ShareWayDialog(context);
            shareWayDialog.OnSureOnclickListener(new ShareWayDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {
                    Log.d(TAG, "onSureClick() called with: mType = [" + mType + "]");
                    switch (mType) {
                        case 1:

                            //分享到qq
                            QQUtils.sharePhoto(path, context, PreviewsActivity.this);
                            break;
                        case 2:

                            WeChatUtils.sharePhotoToMoment(context, path);
                            break;
                        case 3:

                            WeChatUtils.sharePhoto(context, path);
                            break;

                    }
                    shareWayDialog.dismiss();
                }
            });
            shareWayDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared reference so a later launch cannot reuse a stale list; localList still
        // points to the old list until this object goes away.
        Global.previewsList = null;

    }

    /**
     * Pager adapter over the activity's mFragments list. Its count comes from localList, so both
     * lists must stay the same length.
     */
    class ContentListAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public ContentListAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public ContentListAdapter(@NonNull FragmentManager fm, List<Fragment> mFragments) {
            this(fm);
            this.fragments = mFragments;
        }

        @NonNull
        @Override
        public PreviewFragment getItem(int position) {
            // The cast holds because initData adds only PreviewFragment instances, and it lets
            // onPageSelected call sendMessage.
            return (PreviewFragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return localList != null ? localList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page after
            // notifyDataSetChanged, so pages after a deleted photo shift to their new indices.
            return POSITION_NONE;
        }
    }

    /**
     * Shows or hides the bottom action bar according to the argument.
     */
    public void updateView(boolean isShow) {
        if (isShow) {
            previewsBinding.rlBottom.setVisibility(View.VISIBLE);

        } else {
            previewsBinding.rlBottom.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate and ends after it, so the page timing covers the
        // base class's setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        // Same begin-then-end bracketing around super as the other traced lifecycle callbacks.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // Only a launch trace point is recorded here, before super runs.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // The launch trace for resume is recorded last, after the page trace has ended.
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        // Both trace points start before super.onStart, and the page trace ends after it.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        // Records a launch trace point before handing stop to the base class.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
