/*
 * Drives a home screen for backing up phone photos to a USB disk: it shows the Wi-Fi name, the
 * logged-in user, a banner carousel, the disk's used space and the current transfer task. initView
 * registers the fragment with EventBus and a connectivity receiver, and onDestroy releases both;
 * recevieMouted scans storage volumes and appends USB entries to the shared
 * HomeGlobal.homeTransList, which the backup and view paths then read. Smart backup runs
 * smartBackup, then verify, then ftpHandler: it lists the files already in the disk's backup
 * folder, skips photos whose MD5 appears in those names, stores a task row in FTPTaskDao and file
 * rows in UploadUSBFileDao, then opens the transfer list page. EventBus subscribers refresh
 * counters, banners and the device card, and much of the state is shared through the static
 * GlobalUse, HomeGlobal and Common fields.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.adapters.data.StorageDirectoryParcelable;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.usb.SingletonUsbOtg;
import com.amaze.filemanager.fileoperations.filesystem.usb.UsbOtgRepresentation;
import com.amaze.filemanager.filesystem.ExternalCallback;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.amaze.filemanager.filesystem.SafRootHolder;
import com.amaze.filemanager.utils.OTGUtil;
import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.adapter.ImageNewBannerAdapter;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentPhoneNewBinding;
import com.torreren.tubo.event.GetWifiNameEvent;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.event.trans.DeleteUSBTask;
import com.torreren.tubo.event.trans.PropBack;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnNetworkChangeListener;
import com.torreren.tubo.model.BannerNewBean;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.RxDiskEvent;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UploadCopySettingActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.VipBannerBean;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.bean.VipTypeBean;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MD5Util;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.MyModuleSecondPreferences;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.ScreenUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * Implements View.OnClickListener so that initListener can route every card tap to the single
 * switch in onClick; the binding type is FragmentPhoneNewBinding, inflated from the layout
 * returned by getViewId.
 */
public class SmartAllSceneFragment extends BaseLazyFragment<FragmentPhoneNewBinding> implements View.OnClickListener {

    public static final String TAG = "SmartAllSceneFragment";
    /**
     * The backup and viewing request codes pick the branch in onRequestPermissionsResult, and
     * REQUEST_CODE_APP_DETAIL is always the last argument passed to
     * PermissionCheckUtils.requestPermissionFromFragment.
     */
    private static final int REQUEST_CODE_APP_DETAIL = 3456;//APP设置界面
    private static final int REQUEST_CODE_BACKUP_BY_MYSELF = 501;//backupByMyself
    private static final int REQUEST_CODE_BACKUP_SMART = 502;//smartBackup
    private static final int REQUEST_CODE_SEE_FILE = 100;//请求文件查看权限code
    private static final int REQUEST_CODE_SEE_CONTENT = 505;//请求查看详情权限code
    /**
     * Used for the location request in initPermission and for the all-files-access settings screen
     * in verify and the RequestExternalStorageManagerEvent handler. Both go through the hosting
     * activity, and onRequestPermissionsResult here has no case for this code.
     */
    public static final int REQUEST_CODE_LOG = 1111;

    /**
     * Stored as the content of the single local banner shown when there are no VIP banner types,
     * and handed to ImageNewBannerAdapter together with the drawable.
     */
    private static final String JD_URL = "https://shop.example/shop/home?shopId=10000001";

    /**
     * Holds the dialog most recently built by showTopPermissionDialog. It is dismissed from
     * onRequestPermissionsResult, from the GetWifiNameEvent handler and from the
     * HIDE_PERMISSION_DIALOG observer, each time after a null and isShowing check.
     */
    private Dialog mPermissionDialog;
    private NetWorkChangeReceiver networkChangeReceiver;
    /**
     * Working lists of the smart-backup handler. Both are cleared at the start of each message 1;
     * allList is then filled on a pool thread and albumBeanList on the UI thread. The one-key
     * branch in onClick uses its own local lists instead.
     */
    private List<AlbumBean> albumBeanList = new LinkedList<>();
    private List<TiPhoto> allList = new ArrayList<>();
    /**
     * Shared progress dialog. initUserName creates a non-cancelable one, and the one-key and
     * handler paths replace it with cancelable ones. verify's scan callbacks dismiss it and set it
     * to null, so every later use checks for null first.
     */
    private LoadingDialog loadingDialog;
    private boolean goRequestAllFiles;
    /**
     * Chooses the branch in verify once all-files access is present: 0, set by goToBackUpActivity,
     * opens the backup page; 1, set by smartBackup, scans the disk and starts the smart backup.
     */
    private int type = 0;
    /**
     * Main-thread handler that runs the smart-backup job when verify sends message 1, by which
     * time GlobalUse.usbFileBackUp holds the lower-cased names already on the disk. Messages with
     * other codes do nothing. The no-argument Handler binds to the looper of the thread that
     * builds the fragment.
     */
    private Handler ftpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // Both lists are cleared on the UI thread before the pool job refills allList, so
                // entries from an earlier run are not carried into this one.
                allList.clear();
                albumBeanList.clear();
                // The photo index is read on a pool thread: each row of
                // SqliteUtils.getIVMWithoutEigenvalue is copied into a new TiPhoto by
                // setTPWithoutEigenvalue.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<TiPhoto> useList = new ArrayList<>();
                    List<TiPhoto> TempApngList = new ArrayList<>();

                    Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            TiPhoto tiPhoto = new TiPhoto();
                            SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                            // Items with media 0 go into the first group and all others into the
                            // second, and allList receives them in that order; for example rows
                            // with media 0, 1, 0 end up ordered 0, 0, 1.
                            if (tiPhoto.getMedia() == 0) {
                                useList.add(tiPhoto);
                            } else {
                                TempApngList.add(tiPhoto);
                            }
                        }
                        // The cursor is closed only when it was returned at all; a null cursor
                        // leaves both groups empty, and the run then ends with the
                        // already-backed-up toast.
                        cursor.close();
                    }

                    allList.addAll(useList);
                    allList.addAll(TempApngList);

                    // The duplicate check, the task creation and the database writes run back on
                    // the UI thread, because they show toasts and dialogs.
                    getActivity().runOnUiThread(() -> {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A snapshot of the names that verify scanned from the disk, so this loop
                        // does not iterate over the live global set.
                        List<String> usbFileNames = new ArrayList<>();
                        usbFileNames.addAll(GlobalUse.usbFileBackUp);
                        Log.i(TAG, "--usb-智能备份--usbFileNames-:" + usbFileNames.size());

                        // A non-empty GlobalUse.tempListUSBRecovery blocks a new run with a toast,
                        // before anything is written to the database.
                        if (GlobalUse.tempListUSBRecovery.size() > 0) {
                            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
                            return;
                        }
                        // If the last USB task id is still flagged true in GlobalUse.moreCopyUSB,
                        // that task counts as still copying and this run stops. A missing entry or
                        // a false value lets the run continue.
                        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            String tempUsbTask_id = GlobalUse.tempUsbTask_id;
                            if (GlobalUse.moreCopyUSB.get(tempUsbTask_id) != null) {
                                if (GlobalUse.moreCopyUSB.get(tempUsbTask_id)) {
                                    //当前任务还在备份中
                                    ToastUtil.showToast(getActivity(), getString(R.string.common_album_backuping));
                                    return;
                                }
                            }

                        }
                        for (TiPhoto tiPhoto : allList) {

                            // The duplicate test is skipped entirely when no names were found on
                            // the disk, so on an empty backup folder every indexed photo is
                            // queued.
                            if (usbFileNames.size() > 0) {
                                //U盘上已经存在的文件跳过
                                boolean inBackupList = containsMd5(usbFileNames, tiPhoto.getMd5Value().toLowerCase());
                                if (inBackupList) {
                                    continue;
                                }

                            }

                            // Each photo still to be copied becomes an AlbumBean of type 0, and
                            // its update time is stored as a string.
                            AlbumBean bean = new AlbumBean();
                            bean.setDate(tiPhoto.getUpdated_at() + "");
                            bean.setFileName(tiPhoto.getName());
                            bean.setMd5Value(tiPhoto.getMd5Value());
                            bean.setMd5FileName(tiPhoto.getMd5FileName());
                            bean.setUuid(tiPhoto.getUuid());
                            bean.setFilePath(tiPhoto.getPath());
                            bean.setType(0);
                            albumBeanList.add(bean);
                        }

                        Log.i(TAG, "-需要备份数量-albumBeanList--:" + albumBeanList.size());
                        // An empty list means every indexed photo already appears on the disk (or
                        // none was indexed), and the user gets the already-backed-up toast with no
                        // task created.
                        if (albumBeanList.size() < 1) {
                            Log.d(TAG, "--GlobalUse.useList.size()==0---");
                            ToastUtil.showToast(getActivity(), getString(R.string.common_already_backup));
                            return;
                        } else {
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        TransferBean model = new TransferBean();

                        // The target folder is the device path from DCUtils.getUsbDeviceModel,
                        // then the first UsbUtils.jsonString entry, then
                        // HomeGlobal.BackupLocation, joined by "/". For example, "/mnt/d", "A" and
                        // "B" give "/mnt/d/A/B".
                        String remotePath = DCUtils.getUsbDeviceModel().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                        Log.i(TAG, "remotePath--:" + remotePath);
                        model.setRemotePath(remotePath);
                        // A fresh random 16-character id names the task and keys the
                        // GlobalUse.bigListUSB and GlobalUse.moreCopyUSB entries below.
                        String taskId = RandomUtil.randomLen16();
                        model.setTask_id(taskId);
                        // Above MyConstant.MORE_FILE_COUNT, the whole filtered list is kept in
                        // GlobalUse.bigListUSB under the task id, and only the first ten beans of
                        // albumBeanList go into the transfer bean, which is marked as having more
                        // files. Shorter lists go into the bean directly after
                        // GlobalUse.filterList.
                        if (albumBeanList.size() > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigListUSB.put(taskId, GlobalUse.filterList(albumBeanList));
                            model.setUpLoadList(albumBeanList.subList(0, 10));
                            model.setMoreFile(true);
                        } else {
                            model.setUpLoadList(GlobalUse.filterList(albumBeanList));
                        }
                        // Marks the task as copying, so a later run stops at the moreCopyUSB check
                        // above until this flag is cleared elsewhere.
                        GlobalUse.moreCopyUSB.put(taskId, true);

                        // This is non-null only when the long-list branch stored an entry for this
                        // task id.
                        List<AlbumBean> albumBeans = GlobalUse.bigListUSB.get(model.getTask_id());
                        List<AlbumBean> taskFileList = new ArrayList<>();

                        TaskDBEntity dbEntity;
                        // taskFileList is the list written to UploadUSBFileDao below, and its size
                        // is the task's file count. It is the stored big list when one exists
                        // under this task id, otherwise the bean's upload list.
                        if (!TextUtils.isEmpty(model.getTask_id()) && albumBeans != null && albumBeans.size() > 0) {
                            taskFileList.addAll(albumBeans);
                            // The file count saved on the task row is the full list size. For
                            // example, 250 queued photos record 250, even though the bean itself
                            // carries only ten.
                            dbEntity = new TaskDBEntity(model.getTask_id(), albumBeans.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                        } else {
                            taskFileList.addAll(model.getUpLoadList());
                            dbEntity = new TaskDBEntity(model.getTask_id(), model.getUpLoadList().size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                        }
                        //目标磁盘位置
                        FTPTaskDao instance = FTPTaskDao.getInstance(getActivity());
                        // The remote path is saved on the row because smartBackup later looks for
                        // unfinished rows whose path contains BackupLocation.
                        dbEntity.setRemotePath(model.getRemotePath());
                        // The row is inserted only when none exists yet for this task id, user and
                        // device. Task type 1 is what queryAllDataNotFinishByType(1, ...) selects,
                        // and backup type 0 makes showStatus label the task as smart backup.
                        boolean aBoolean = instance.isHaveDataInTable(model.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                        if (!aBoolean) {
                            TransDeviceModel transDeviceModel = null;
                            // GlobalUse.currentDevicePosition may not be a valid index into the
                            // list, so the lookup is wrapped; on failure the row is stored without
                            // a host name.
                            try {
                                transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (transDeviceModel != null) {
                                dbEntity.setHostName(transDeviceModel.getHostname());
                            }
                            dbEntity.setTaskType(1);
                            dbEntity.setBackupType(0);
                            instance.insert(dbEntity);
                        }

                        // A new cancelable dialog replaces the reference while the file rows are
                        // written.
                        loadingDialog = new LoadingDialog.Builder(getActivity()).setMessage(getString(R.string.loading_title)).setCancelable(true).create();
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }

                        TransferBean finalModel = model;
                        // File rows are saved on a plain thread in a single batch through
                        // SaveToDB_USBObject, tagged with the same task id, user, device name and
                        // host name as the task row.
                        new Thread(() -> {
                            UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(getActivity());
                            SaveToDB_USBObject saveToDB_object = new SaveToDB_USBObject(uploadUSBFileDao);
                            Log.i(TAG, "albumBeans222-size2-:" + taskFileList.size());

                            TransDeviceModel transDeviceModel = null;
                            try {
                                transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The host name is null when the device lookup above failed.
                            saveToDB_object.saveToDBBatch(finalModel.getTask_id(), taskFileList, GlobalUse.user_id, GlobalUse.device_name, transDeviceModel == null ? null : transDeviceModel.getHostname());

                            // Navigation happens only after the batch save returns, so the rows
                            // are already written when the transfer list page opens for this task
                            // with task type 1 and backup type 0.
                            getActivity().runOnUiThread(() -> {
                                if (null != loadingDialog && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                ARouter.getInstance().build("/tubo/UploadTransListUSBActivity")
                                        .withString("task_id", finalModel.getTask_id()).withInt("task_type", 1).withInt("backup_type", 0).navigation();
                            });
                        }).start();
                    });
                });
            }
        }
    };

    /**
     * Walks the names in order and returns true on the first one that contains md5Value as a
     * substring; an empty list returns false. Case is not adjusted here, so callers pass lower
     * case on both sides. Cost grows with the number of names for each photo checked.
     */
    public boolean containsMd5(List<String> usbFileNames, String md5Value) {
        for (int i = 0; i < usbFileNames.size(); i++) {
            if (usbFileNames.get(i).contains(md5Value))
                return true;
        }
        return false;
    }

    /**
     * Last non-empty banner data received by dealWithVipBanner; refreshBanner treats null as
     * having no remote content.
     */
    private List<VipBannerBean.DataDTO> bannerList = null;

    @Override
    protected int getViewId() {
        return R.layout.fragment_phone_new;
    }

    /**
     * Set by the auto-backup path of the MediaMountedEvent handler and read once in verify: when
     * true, verify skips the confirmation dialog, starts scanning at once, and resets the flag.
     */
    boolean comeEvent = false;

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initPermission();
        initUserName();
        initNetChange();
        // The banner width is the screen width minus 32dp and the height is 90dp. For example, a
        // 1080 px screen at density 3 gives 1080 − 96 = 984 px by 270 px.
        picWidth = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32);
        picHeight = DensityUtils.dp2px(getActivity(), 90);
        List<VipTypeBean> vipBannerTypeList = VipUtils.getVipBannerTypeList();
        // With VIP banner types, the content is requested through VipUtils.getVipBanner and the
        // carousel is left as is, to be rebuilt by dealWithVipBanner or refreshBanner. Without
        // them, a single local banner carrying JD_URL is shown at once.
        if (null != vipBannerTypeList && vipBannerTypeList.size() != 0) {
            VipUtils.getVipBanner();
        } else {
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> banners = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.drawable.img_usb_buy_bg);
            bean.setContent(JD_URL);
            banners.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(banners));
        }
        processNoWifi();
    }

    private void processNoWifi() {
        // Only Wi-Fi counts here: on mobile data or with no network, the user gets a toast and is
        // sent straight to the system Wi-Fi settings.
        if (!NetUtils.isWiFi(getActivity())) {//没有wifi网络
            ToastUtil.showToast(getActivity(), "检测到当前无网络,请您打开wifi网络设置");
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RxDiskEvent registerdiskEvent) {
        List<VipTypeBean> vipBannerTypeList = VipUtils.getVipBannerTypeList();
        if (null != vipBannerTypeList && vipBannerTypeList.size() != 0) {
            VipUtils.getVipBanner();
        } else {
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> banners = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.drawable.img_usb_buy_bg);
            bean.setContent(JD_URL);
            banners.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(banners));
        }
    }

    /**
     * Rebuilds the carousel from bannerList by walking VipUtils.getVipBannerTypeList in order.
     * Types 1, 2 and 3 each pick the entries whose level equals the type and pair them with their
     * own drawable. For example, types [2, 1] with entries at levels 1 and 2 show the level-2
     * banner first. Unknown types add nothing, and a null bannerList leaves the carousel empty.
     */
    private void refreshBanner() {
        dataBinding.rlBuy.removeAllViews();
        List<BannerNewBean> banners = new ArrayList<>();
        List<VipTypeBean> vipBannerTypeList = VipUtils.getVipBannerTypeList();
        Log.i(TAG, "vipBannerTypeList--:" + vipBannerTypeList.size());
        Log.i(TAG, "vipBannerTypeList-222-:" + new Gson().toJson(vipBannerTypeList));
        Log.i(TAG, "banner--:" + new Gson().toJson(bannerList));
        for (VipTypeBean vipTypeBean : vipBannerTypeList) {
            switch (vipTypeBean.getType()) {
                case 1:
                    BannerNewBean bean = new BannerNewBean();
                    // One bean is made per type; every entry at the matching level writes its
                    // content into that bean and adds it to the list.
                    if (bannerList != null) {
                        for (VipBannerBean.DataDTO dataDTO : bannerList) {
                            if (dataDTO.getLevel() == 1) {
                                Log.i(TAG, "banner-xx-:" + dataDTO.getContent());
                                bean.setContent(dataDTO.getContent());
                                bean.setResource(R.drawable.img_usb_buy_bg);
                                banners.add(bean);
                            }
                        }
                    }
                    break;
                case 2:
                    BannerNewBean bean2 = new BannerNewBean();
                    if (bannerList != null) {
                        for (VipBannerBean.DataDTO dataDTO : bannerList) {
                            if (dataDTO.getLevel() == 2) {
                                bean2.setContent(dataDTO.getContent());
                                bean2.setResource(R.mipmap.aigo_banner);
                                banners.add(bean2);
                            }
                        }
                    }
                    break;
                case 3:
                    BannerNewBean bean3 = new BannerNewBean();
                    if (bannerList != null) {
                        for (VipBannerBean.DataDTO dataDTO : bannerList) {
                            if (dataDTO.getLevel() == 3) {
                                bean3.setContent(dataDTO.getContent());
                                bean3.setResource(R.mipmap.zero_banner);
                                banners.add(bean3);
                            }
                        }
                    }
                    break;
            }
        }
        dataBinding.rlBuy.addView(refreshPagerLayout(banners));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipBanner(List<VipBannerBean.DataDTO> dataList) {
        if (null != dataList && dataList.size() != 0) {
            Log.i(TAG, "dataList--:" + dataList.size());
            bannerList = dataList;
            refreshBanner();
        } else {
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> banners = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.drawable.img_usb_buy_bg);
            banners.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(banners));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent result) {
        if (result.getAction() == 2) {
            refreshBanner();
        }
    }

    private void initNetChange() {
        // The label is set once at once, then the receiver's callback updates it on each
        // connectivity broadcast; the receiver is unregistered in onDestroy.
        dataBinding.tvWifi.setText(getConnectWifiSsid());
        // 实例化IntentFilter对象
        networkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // 注册广播接收
        getActivity().registerReceiver(networkChangeReceiver, filter);
        networkChangeReceiver.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void setOnNetworkChangeListener() {
                dataBinding.tvWifi.setText(getConnectWifiSsid());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register calls in initView.
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment that was destroyed before initNetChange ran.
        if (networkChangeReceiver != null)
            getActivity().unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void initObserver() {
        // The nickname observer follows the fragment's lifecycle. The permission-dialog observer
        // uses the activity as its lifecycle owner, so it stays registered as long as the activity
        // lives.
        LiveDataBus.get().with("CHANGE_NICKNAME_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                dataBinding.tvUser.setText(name);
            }
        });
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != mPermissionDialog && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        dataBinding.tvLookMore.setOnClickListener(this);
        dataBinding.tvSmartBackup.setOnClickListener(this);
        dataBinding.tvCustomBackup.setOnClickListener(this);
        dataBinding.tvLookDevice.setOnClickListener(this);
        dataBinding.tvBackupSett.setOnClickListener(this);
        dataBinding.llQinTransform.setOnClickListener(this);
        dataBinding.llOneKeyBackup.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_location_title), getString(R.string.use_for_get_wifi_name));
            getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOG);
        }
    }

    /**
     * Besides the user name, this method creates the first loading dialog, runs the storage scan
     * recevieMouted and wires the exit button. The early returns for missing login data or a
     * missing user skip all three.
     */
    private void initUserName() {
        loadingDialog = new LoadingDialog.Builder(getActivity()).setMessage(getString(R.string.loading_title)).setCancelable(false).create();
        // The login record is JSON stored under LOGIN_USER_DATA; the empty default gives no data,
        // so the method returns here.
        LoginModel.DataDTO data = GsonUtils.fromJson((String) SharedPreferencesUtils.getParam(getActivity(), "LOGIN_USER_DATA", ""), LoginModel.DataDTO.class);
        if (null == data) {
            return;
        }
        LoginModel.DataDTO.UserDTO user = data.getUser();
        if (null == user) {
            return;
        }
        String name = user.getName();
        if (NotifyUiUtils.isNotNull(name)) {
            dataBinding.tvUser.setText(name);
        } else {
            String phone = user.getPhone();
            // The fallback shows the user label plus the last four digits of an 11-digit phone
            // number: substring(7, 11) takes indices 7 to 10, so "12345678901" shows "8901". Other
            // lengths leave the label unchanged.
            if (NotifyUiUtils.isNotNull(phone) && phone.length() == 11) {
                dataBinding.tvUser.setText(getString(R.string.user) + phone.substring(7, 11));
            }
        }
        recevieMouted();

        dataBinding.llExit.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;//防止过快连击
            }
            // The USB transfer is cancelled first, and then every USB entry is removed from the
            // shared list. The i-- keeps the index on the element that slid into the freed slot,
            // so adjacent USB entries are both removed, and resetView runs once for each entry
            // removed.
            GlobalUse.cancelUSBTransferTask(getActivity());
            for (int i = 0; i < HomeGlobal.homeTransList.size(); i++) {
                TransDeviceModel transDeviceModel = HomeGlobal.homeTransList.get(i);
                if (transDeviceModel.isUSB()) {
                    HomeGlobal.homeTransList.remove(i);
                    i--;
                    resetView();
                }
            }
        });


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The double-click guard drops a second tap that comes too soon, before any branch runs.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;//防止过快连击
        }
        switch (v.getId()) {
            case R.id.ll_qin_transform:
                //亲情传送
                goToKinsfolkTransform();
                break;
            case R.id.ll_one_key_backup:
                // USB一键快传
                if (!Global.isSysPhotoSuccess) {
                    ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
                    return;
                }
                Log.i(TAG, "-------ll_one_key_backup----");

                // VIP membership is checked only when the role list contains FTPClient; without
                // that role anyone can go on.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                    boolean flag = VipUtils.isVip(getActivity());
                    if (!flag) {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                        return;
                    }
                }
                loadingDialog = new LoadingDialog.Builder(getActivity())
                        .setMessage(getString(R.string.loading_title))
                        .setCancelable(true).create();
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                // These locals hide the fields of the same name, so this path leaves the
                // smart-backup handler's lists alone.
                List<AlbumBean> albumBeans = new LinkedList<>();

                List<TiPhoto> allList = new ArrayList<>();
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<TiPhoto> useList = new ArrayList<>();
                    List<TiPhoto> TempApngList = new ArrayList<>();

                    Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            TiPhoto tiPhoto = new TiPhoto();
                            SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                            if (tiPhoto.getMedia() == 0) {
                                useList.add(tiPhoto);
                            } else {
                                TempApngList.add(tiPhoto);
                            }
                        }
                        cursor.close();
                    }

                    allList.addAll(useList);
                    allList.addAll(TempApngList);

                    // Unlike the handler, there is no MD5 filter and no bean type here: every
                    // indexed photo is sent.
                    for (TiPhoto tiPhoto : allList) {
                        AlbumBean bean = new AlbumBean();
                        bean.setDate(tiPhoto.getUpdated_at() + "");
                        bean.setFileName(tiPhoto.getName());
                        bean.setMd5Value(tiPhoto.getMd5Value());
                        bean.setMd5FileName(tiPhoto.getMd5FileName());
                        bean.setUuid(tiPhoto.getUuid());
                        bean.setFilePath(tiPhoto.getPath());
                        albumBeans.add(bean);
                    }

                    getActivity().runOnUiThread(() -> {
                        // The dialog is dismissed and set to null, so the next path that needs one
                        // builds it again.
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        int count = albumBeans.size();
                        Log.i(TAG, "count-->>>" + count);
                        TransferBean model = new TransferBean();
                        // The remote path here is only the first UsbUtils.jsonString entry, with
                        // no device path in front. Above MORE_FILE_COUNT, the filtered list goes
                        // into GlobalUse.bigList (not bigListUSB) and the bean carries the first
                        // ten beans.
                        model.setRemotePath(UsbUtils.jsonString().get(0));
                        String taskId = RandomUtil.randomLen16();
                        model.setTask_id(taskId);
                        if (count > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(taskId, GlobalUse.filterList(albumBeans));
                            model.setUpLoadList(albumBeans.subList(0, 10));
                            model.setMoreFile(true);
                        } else {
                            model.setUpLoadList(GlobalUse.filterList(albumBeans));
                        }
                        // The global transfer type and album title are reset before
                        // UdpLookDeviceActivity opens with the bean and the smart_all marker.
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";

                        Intent i = new Intent(getActivity(), UdpLookDeviceActivity.class);
                        i.putExtra("transfer_bean", model);
                        i.putExtra("smart_all", "smart_all");
                        startActivity(i);
                    });
                });
                break;
            case R.id.rl_buy:
                goToBuy();
                break;
            case R.id.tv_backup_sett:
                //备份设置
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                startActivity(new Intent(getActivity(), UploadCopySettingActivity.class));
                break;
            case R.id.tv_custom_backup:
                //自定义备份
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                // Without write permission, the request goes out with
                // REQUEST_CODE_BACKUP_BY_MYSELF. On a grant, that result branch asks for all-files
                // access but does not call backupByMyself.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_BY_MYSELF, REQUEST_CODE_APP_DETAIL);
                } else {
                    backupByMyself();
                }
                break;
            case R.id.tv_look_device:
                //查看设备
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                TransDeviceModel deviceModel = getUsbDeviceModel();

                // With no USB entry but a cached GlobalUse.tempUsbTransModel, the whole list is
                // replaced by that single entry, so the get(0) in toSeeStorageContent finds it.
                if (deviceModel == null) {
                    if (GlobalUse.tempUsbTransModel != null) {
                        HomeGlobal.homeTransList.clear();
                        HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect));
                        return;
                    }
                }

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_see_storage_content));
                    // On a grant, REQUEST_CODE_SEE_CONTENT makes onRequestPermissionsResult call
                    // toSeeStorageContent itself.
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_CONTENT, REQUEST_CODE_APP_DETAIL);
                } else {
                    toSeeStorageContent();
                }
                break;
            case R.id.tv_look_more:
                //查看更多

                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                Log.i(TAG, "--homeTransList size--:" + HomeGlobal.homeTransList.size());
                // This uses the same fallback to the cached model as the look-device card; with
                // neither an entry nor a cached model, only the toast is shown.
                if (HomeGlobal.homeTransList.isEmpty() || getUsbDeviceModel() == null) {
                    if (GlobalUse.tempUsbTransModel != null) {
                        HomeGlobal.homeTransList.clear();
                        HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                        return;
                    }
                }
                // With UDeviceFunction in the role list, the transfer list opens only if
                // VipUtils.verifyDiskIsAvailable returns true; without that role it always opens.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                    boolean flag = VipUtils.verifyDiskIsAvailable();
                    if (flag) {
                        ARouter.getInstance().build("/tubo/UploadTransListUSBActivity").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/tubo/UploadTransListUSBActivity").navigation();
                }
                break;
            case R.id.tv_smart_backup:
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                // 智能备份
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                } else {
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                        boolean flag = VipUtils.verifyDiskIsAvailable();
                        if (flag) {
                            smartBackup();
                        }
                    } else {
                        smartBackup();
                    }
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWifiNameEvent getWifiNameEvent) {
        // Dismisses any explanation dialog still showing and reloads the network label.
        if (null != mPermissionDialog && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        dataBinding.tvWifi.setText(getConnectWifiSsid());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBClickCancel usbClickCancel) {
        // Resets both transfer counters to zero without touching the database.
        dataBinding.tvTransferCurrentNumber.setText("0");
        dataBinding.tvTransferAllNumber.setText("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PropBack propBack) {
        Log.i(TAG, "---PropBack----");
        if (VipUtils.verifyZeroIsLimit()) {
            ToastKits.show("零刻Vip暂无法使用此功能");
            return;
        }
        // 智能备份
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
        } else {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                boolean flag = VipUtils.verifyDiskIsAvailable();
                if (flag) {
                    smartBackup();
                }
            } else {
                smartBackup();
            }
        }
    }

    /**
     * Called after the delay in the MediaMountedEvent handler. It has the card's permission and
     * disk checks but no VIP-limit check.
     */
    private void smartUsbCopy() {
        // 智能备份
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
        } else {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                boolean flag = VipUtils.verifyDiskIsAvailable();
                if (flag) {
                    smartBackup();
                }
            } else {
                smartBackup();
            }
        }
    }

    /**
     * Public entry for file management. With storage permission, it opens the internal storage
     * viewer, behind VIP membership only when the role list contains PhoneFunction. Without
     * permission, REQUEST_CODE_SEE_FILE opens the viewer on a grant.
     */
    public void fileManager() {
        //文件管理
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", SmartAllSceneFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_FILE, REQUEST_CODE_APP_DETAIL);
        } else {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                boolean vip = VipUtils.isVip(getActivity());
                if (vip) {
                    toSeeFiles();
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                toSeeFiles();
            }

        }
    }


    private void showTopPermissionDialog(String title, String des) {
        // Each call builds a new dialog pinned to the top at full width with the given title and
        // text, shows it at once and keeps it in mMpermissionDialog.
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvDes.setText(des);
        Window window = mPermissionDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }

    /**
     * Returns the SSID with its surrounding quotes removed (for example "\"Home\"" becomes Home),
     * a mobile-network label, a no-network label, or an empty string when the fragment has no
     * activity.
     */
    private String getConnectWifiSsid() {
        if (getActivity() != null) {
            if (NetUtils.isWiFi(getActivity())) {
                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Log.d(TAG, "wifi info--:" + wifiInfo.toString());
                Log.d(TAG, "wifi getSSID--:" + wifiInfo.getSSID());
                // Android wraps UTF-8 SSIDs in double quotes; replaceAll removes every quote
                // character, including any inside the name.
                return wifiInfo.getSSID().replaceAll("\"", "");
            } else if (NetUtils.isMobile(getActivity())) {
                return getString(R.string.mobile_network);
            } else {
                return getString(R.string.no_network);
            }
        }
        return "";
    }


    /**
     * Opens the file viewer at the primary shared storage root.
     */
    private void toSeeFiles() {
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        intent.putExtra("path", "/storage/emulated/0");
        startActivity(intent);
    }

    /**
     * Hands the shop address to any app that can view it, through ACTION_VIEW.
     */
    private void goToBuy() {
        Uri uri = Uri.parse("https://mall.example/index-10000001.html?");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Family transfer needs VIP only when the role list contains FTPSever; otherwise
     * UdpTransActivity opens directly.
     */
    private void goToKinsfolkTransform() {
        //亲情传送
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
            // 是会员
            if (VipUtils.isVip(getActivity())) {
                startActivity(new Intent(getActivity(), UdpTransActivity.class));
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            startActivity(new Intent(getActivity(), UdpTransActivity.class));
        }
    }

    /**
     * Hides the USB card and shows the not-connected text and the purchase banner; the device list
     * is left unchanged.
     */
    private void resetView() {
        dataBinding.llUsb.setVisibility(View.GONE);
        dataBinding.tvNotConnect.setVisibility(View.VISIBLE);
        dataBinding.rlBuy.setVisibility(View.VISIBLE);
    }


    /**
     * Returns the last USB entry in the shared list, because each later match overwrites the
     * earlier one. For example, [wifi, usbA, usbB] gives usbB. It returns null for a null or empty
     * list, or one with no USB entry.
     */
    private TransDeviceModel getUsbDeviceModel() {
        TransDeviceModel deviceModel = null;
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
            for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
                if (transDeviceModel.isUSB()) {
                    deviceModel = transDeviceModel;
                }
            }
        }
        return deviceModel;
    }

    /**
     * Shows the USB card, then works out used space on a pool thread as total minus free from
     * StorageUtils and posts the text and percentage back. For example, a total of 64 and free of
     * 16 gives used 48 and progress (int)(48/64*100) = 75. A null device only makes the card
     * visible.
     */
    private void setView(TransDeviceModel usbDevice) {
        dataBinding.llUsb.setVisibility(View.VISIBLE);
        if (usbDevice != null) {
            dataBinding.tvName.setText(usbDevice.getHostname());
            Log.e("当前的path：", usbDevice.getPath());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    long sDAllSize = StorageUtils.getSDAllSize(usbDevice.getPath());
                    long sdFreeSize = StorageUtils.getSDFreeSize(usbDevice.getPath());
                    long useSize = sDAllSize - sdFreeSize;
                    // The fragment may have been detached while sizes were read, so the UI update
                    // is skipped then.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dataBinding.tvSpace.setText(FileUtils.fSize(useSize) + "/" + FileUtils.fSize(sDAllSize));
                                                            // A total of zero makes the float division give NaN
                                                            // or infinity, and the int cast turns NaN into 0.
                                                            dataBinding.progressBar.setProgress((int) (useSize * 1.0f / sDAllSize * 100));
                                                        }
                                                    }

                        );
                    }
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackUps(TransTaskFinishEvent backupOverEvent) {
        ToastUtil.showToast(getActivity(), "传输完成");
        TransDeviceModel deviceModel = getUsbDeviceModel();

        if (deviceModel != null) {
            setView(deviceModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion usbTransPostion) {
        int backupType = usbTransPostion.getBackupType();
        String task_id = GlobalUse.tempUsbTask_id;
        // The DAO instances are fetched on the main thread before the pool task uses them.
        UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(getActivity());
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                long finishCount = uploadUSBFileDao.queryFinishCount(task_id, GlobalUse.user_id, GlobalUse.device_name);
                TaskDBEntity taskEntity = ftpTaskDao.queryDataByTaskId(task_id, GlobalUse.user_id, GlobalUse.device_name);
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
                if (taskEntity != null && getActivity() != null) {

                    getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        long file_size = taskEntity.getFile_size();
                                                        dataBinding.tvTransferCurrentNumber.setText(String.valueOf(finishCount));
                                                        dataBinding.tvTransferAllNumber.setText(String.valueOf(file_size));
                                                        if (taskDBEntities != null && taskDBEntities.size() != 0) {
                                                            TaskDBEntity taskDBEntity1 = taskDBEntities.get(taskDBEntities.size() - 1);
                                                        }
                                                    }
                                                }

                    );
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteUSBTask deleteUSBTask) {
        ArrayList<TaskDBEntity> taskDBEntities = FTPTaskDao.getInstance(getActivity()).queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
        if (taskDBEntities != null && taskDBEntities.size() != 0) {
            TaskDBEntity taskDBEntity = taskDBEntities.get(taskDBEntities.size() - 1);
        }

        dataBinding.tvTransferCurrentNumber.setText("0");
        dataBinding.tvTransferAllNumber.setText("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaMountedEvent mediaMountedEvent) {

        if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
            if (!TextUtils.isEmpty(mediaMountedEvent.getPath())) {
                refreshDeviceUI();
                showStatus();
                boolean auto = MyModuleSecondPreferences.getInstance().get("usb_smart_auto", false);
                if (auto) {
                    new Thread(() -> {
                        try {
                            Thread.sleep(2500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // After the sleep the fragment may be detached, so the auto backup is
                        // skipped when there is no activity.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                comeEvent = true;
                                smartUsbCopy();
                            });
                        }
                    }).start();
                }
            }
        }
        // Runs even when the guards above fail; with no USB entry, setView(null) only makes the
        // card visible.
        setView(getUsbDeviceModel());
    }


    /**
     * Under lock, which only this method takes, labels the task area from unfinished type-1 tasks.
     * Backup type 1 shows custom backup, any other value shows smart backup, and no unfinished
     * task shows none.
     */
    private void showStatus() {
        synchronized (lock) {
            ArrayList<TaskDBEntity> taskDBEntities = FTPTaskDao.getInstance(getActivity()).queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);

            if (taskDBEntities.size() > 0) {
                int backupType;
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                    // The row whose id matches GlobalUse.tempUsbTask_id is the running task; if
                    // none matches, the first row is used.
                    TaskDBEntity runningTask = taskDBEntities.get(0);
                    for (TaskDBEntity t : taskDBEntities) {
                        if (GlobalUse.tempUsbTask_id.equals(t.getTask_id())) {
                            runningTask = t;
                            break;
                        }
                    }
                    backupType = runningTask.getBackupType();
                } else {
                    TaskDBEntity taskDBEntity = taskDBEntities.get(0);
                    Log.i(TAG, "t1-----:" + taskDBEntity.getTaskType());
                    Log.i(TAG, "t1-2222----:" + taskDBEntity.getRemotePath());
                    backupType = taskDBEntity.getBackupType();
                }
                if (backupType == 1) {
                    dataBinding.tvTransferTask.setText("自定义备份");
                } else {
                    dataBinding.tvTransferTask.setText("智能备份");
                }
            } else {
                dataBinding.tvTransferTask.setText("无");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        GlobalUse.cancelUSBTransferTask(getActivity());
        resetView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent event) {
        Log.i(TAG, "RequestExternalStorageManagerEvent");
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            IOSMsgDialog.Companion.init(getChildFragmentManager())
                    //可选,标题
                    .setTitle(getString(R.string.common_sweet_tips))
                    //消息
                    .setMessage(getString(R.string.request_manager_all_files))
                    //取消按钮
                    .setNegativeButton(getString(R.string.common_cancel), view -> {

                    }, getResources().getColor(R.color.color_99))
                    //确认按钮
                    .setPositiveButton(getString(R.string.common_sure), view -> {
                        goRequestAllFiles = true;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        // Started from the activity, so the settings result is delivered to the
                        // activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);

                    }, getResources().getColor(R.color.color_text_login))
                    //可选,点击空白处取消
                    .setCancelableOutside(true).show();
        }
    }

    //查看详情
    private void toSeeStorageContent() {
        // Uses the first list entry, unlike getUsbDeviceModel, which takes the last USB entry. An
        // entry whose host name contains "otg" is registered with SingletonUsbOtg by serial and
        // root URI before the viewer opens.
        TransDeviceModel transDeviceModel = HomeGlobal.homeTransList.get(0);
        if (transDeviceModel.getHostname().contains("otg")) {
            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(transDeviceModel.getSn());
            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(transDeviceModel.getPath()));
        }

        // With UDeviceFunction in the role list, the viewer opens only when
        // VipUtils.verifyDiskIsAvailable returns true.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            //U盘备份
            boolean flag = VipUtils.verifyDiskIsAvailable();
            if (flag) {
                gotoDiskViewerPage(transDeviceModel);
            }
        } else {
            gotoDiskViewerPage(transDeviceModel);
        }
    }

    private void gotoDiskViewerPage(TransDeviceModel transDeviceModel) {
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        // A null device or an empty path falls back to the primary storage root.
        if (transDeviceModel != null && !TextUtils.isEmpty(transDeviceModel.getPath())) {
            intent.putExtra("path", transDeviceModel.getPath());
        } else {
            intent.putExtra("path", "/storage/emulated/0");
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // The explanation dialog is dismissed first, whatever the result.
        if (null != mPermissionDialog && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        // On a grant, every handled code restarts the service when Global.isPause is set and posts
        // RequestExternalStorageManagerEvent; only SEE_FILE and SEE_CONTENT also go on to their
        // page. A denial shows a toast, except for SEE_CONTENT, which stays silent. The check
        // reads only the first result.
        switch (requestCode) {
            case REQUEST_CODE_SEE_FILE:
                //查看文件请求处理
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    toSeeFiles();
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    //申请所有文件访问权限
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_BACKUP_BY_MYSELF:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    //申请所有文件访问权限
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_BACKUP_SMART:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    //申请所有文件访问权限
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_SEE_CONTENT:
                //查看详情请求处理
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    toSeeStorageContent();
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    //申请所有文件访问权限
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;

        }
        // super runs after the handling above, so the dialog is already gone when any parent logic
        // runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    }

    /**
     * Walks the volumes from DCUtils.getStorageDirectories. A volume whose path contains
     * emulated/0 becomes HomeGlobal.selfPath; every other volume is turned into a USB
     * TransDeviceModel, either appended to or checked against the shared list, and refreshDeviceUI
     * runs after each one.
     */
    public void recevieMouted() {
        ArrayList<StorageDirectoryParcelable> storageDirectorieList = DCUtils.getStorageDirectories(getActivity());
        Log.i(TAG, "-storageDirectories-:" + storageDirectorieList.size());
        for (StorageDirectoryParcelable storageDirectory : storageDirectorieList) {
            String path = storageDirectory.path;
            Log.i(TAG, "path--storageDirectory-:" + path);
            if (path.contains("emulated/0")) {
                HomeGlobal.selfPath = path;
                continue;
            }
            // The usb_tree_path preference is a JSON map from serial to saved location, parsed
            // again for each volume; an empty string parses to null and skips the loop.
            String usb_tree_path = MyModulePreferences.getInstance().get("usb_tree_path", "");
            Gson gson = new Gson();
            Map<String, String> paramMap = gson.fromJson(usb_tree_path, new TypeToken<HashMap<String, String>>() {
            }.getType());
            String usb_sn = "";
            String useValue = "";
            // The first entry whose value is an external-storage document tree URI, or simply the
            // first entry when DCUtils.needCompatible() is true, supplies usb_sn. HashMap order is
            // unspecified, so with several matching entries any one of them may be chosen. With no
            // match, usb_sn stays empty.
            if (paramMap != null) {
                Log.i(TAG, "path--storageDirectory-paramMap!=null:");
                Iterator<Map.Entry<String, String>> it = paramMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    useValue = entry.getValue();
                    Log.i(TAG, "path--key-:" + key);
                    Log.i(TAG, "path--useValue-:" + useValue);
                    boolean needCompatible = DCUtils.needCompatible();
                    //只有匹配到的序列号才使用,否则按普通存储处理
                    if (useValue.startsWith("content://com.android.externalstorage.documents/tree") || needCompatible) {
                        Log.i(TAG, "path--key-file:" + key);
                        usb_sn = key;
                        break;
                    }
                }
            }

            String hostname = storageDirectory.name;
            if (!HomeGlobal.homeTransList.isEmpty()) {
                Log.i(TAG, "---else------path--usb_sn ---else--else---");
                boolean needAdd = false;
                TransDeviceModel newDevice = new TransDeviceModel();
                // The fallback serial is the MD5 of the UTF-8 bytes of the path followed by the
                // name; for example, "/storage/X" and "Disk" hash "/storage/XDisk".
                String sn = MD5Util.getMD5((path + hostname).getBytes(StandardCharsets.UTF_8));
                newDevice.setUSB(true);
                // contains() relies on TransDeviceModel.equals, so the USB flag and serial are set
                // on the probe before the check.
                newDevice.setSn(TextUtils.isEmpty(usb_sn) ? sn : usb_sn);
                if (!HomeGlobal.homeTransList.contains(newDevice)) {
                    if (TextUtils.isEmpty(usb_sn)) {
                        newDevice.setHostname(hostname);
                        newDevice.setSn(sn);
                        newDevice.setPath(path);
                    } else {
                        newDevice.setHostname("otg-" + usb_sn);
                        newDevice.setSn(usb_sn);
                        // For a /mnt/media_rw path, API 30 and above keep the raw path and API 29
                        // and below use the "otg:/" root. In both cases, the tree URI saved for
                        // this serial under usb_tree_path_mnt is registered with SingletonUsbOtg
                        // and SafRootHolder, and a persistable read and write grant is taken on
                        // it.
                        if (path.startsWith("/mnt/media_rw")) {
                            //原始的mnt挂载点方式
                            if (Build.VERSION.SDK_INT > 29) {
                                newDevice.setPath(path);
                            } else {
                                newDevice.setPath("otg:/");
                            }
                            try {
                                String usb_tree_path_mnt = MyModulePreferences.getInstance().get("usb_tree_path_mnt", "");
                                Map<String, String> usbTreeMap = gson.fromJson(usb_tree_path_mnt, new TypeToken<HashMap<String, String>>() {
                                }.getType());
                                String diskPath = usbTreeMap.get(usb_sn);
                                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(usb_sn);
                                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));

                                getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                                SafRootHolder.setUriRoot(Uri.parse(diskPath));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Other paths are kept as they are, and the same path, parsed as a
                            // URI, becomes the OTG root.
                            newDevice.setPath(path);
                            //在备份那边通用
                            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(usb_sn);
                            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                        }
                    }
                    needAdd = true;
                }

                if (needAdd) {
                    // Appending at the end makes getUsbDeviceModel, which returns the last USB
                    // entry, pick this newest device.
                    HomeGlobal.homeTransList.addLast(newDevice);
                }
                refreshDeviceUI();
            } else {
                // When the list is empty, the device is added without a duplicate check and is
                // also flagged as running; the non-empty branch above does not set that flag.
                TransDeviceModel newDevice = new TransDeviceModel();
                newDevice.setRunning(true);
                newDevice.setUSB(true);
                String sn = MD5Util.getMD5((path + hostname).getBytes(StandardCharsets.UTF_8));
                if (TextUtils.isEmpty(usb_sn)) {
                    Log.i(TAG, "path--usb_sn 11111:");
                    newDevice.setPath(path);
                    newDevice.setHostname(hostname);
                    newDevice.setSn(sn);
                } else {
                    Log.i(TAG, "path--usb_sn 22222:");
                    if (path.startsWith("/mnt/media_rw")) {
                        //原始的mnt挂载点方式
                        Log.i(TAG, "path--usb_sn 22222--aaaa--:" + usb_sn);
                        if (Build.VERSION.SDK_INT > 29) {
                            newDevice.setPath(path);
                        } else {
                            newDevice.setPath("otg:/");
                        }
                        newDevice.setHostname("otg-" + usb_sn);
                        newDevice.setSn(usb_sn);

                        try {
                            String usb_tree_path_mnt = MyModulePreferences.getInstance().get("usb_tree_path_mnt", "");
                            Map<String, String> usbTreeMap = gson.fromJson(usb_tree_path_mnt, new TypeToken<HashMap<String, String>>() {
                            }.getType());
                            String diskPath = usbTreeMap.get(usb_sn);
                            Log.i(TAG, "path--diskPath--:" + diskPath);
                            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(usb_sn);
                            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));
                            getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                            SafRootHolder.setUriRoot(Uri.parse(diskPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "path--usb_sn 22222--bbbbb");
                        newDevice.setPath(path);
                        newDevice.setHostname("otg-" + usb_sn);
                        newDevice.setSn(usb_sn);
                        //在备份那边通用
                        UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(usb_sn);
                        SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                        SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                    }
                }
                HomeGlobal.homeTransList.addLast(newDevice);
                refreshDeviceUI();
            }
        }
    }

    /**
     * The monitor taken by showStatus.
     */
    Object lock = new Object();

    /**
     * Checks, in order: a USB entry exists (or the cached tempUsbTransModel, which then replaces
     * the list), the photo scan is done, no FTP transfer is running, and no USB recovery is in
     * progress. A pool thread then refuses if an unfinished task has a remote path containing
     * BackupLocation and an empty FTP IP. Otherwise it sets type 1 and calls verify.
     */
    private void smartBackup() {
        TransDeviceModel deviceModel = getUsbDeviceModel();
        if (HomeGlobal.homeTransList.isEmpty() || deviceModel == null) {
            if (GlobalUse.tempUsbTransModel != null) {
                HomeGlobal.homeTransList.clear();
                HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
            } else {
                ToastUtils.show(getString(R.string.please_connect_device_before_backup));
                return;
            }
        }
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }

        if (GlobalUse.runningList.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
            return;
        }

        if (GlobalUse.tempListUSBRecovery.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
            return;
        }
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                boolean hasBackup = false;
                for (TaskDBEntity taskDBEntity : taskDBEntities) {
                    String remotePath = taskDBEntity.getRemotePath();
                    // For example, an unfinished row whose path contains BackupLocation and whose
                    // FTP IP is empty blocks the run, while the same path with an FTP IP set does
                    // not.
                    if (remotePath.contains(HomeGlobal.BackupLocation) && TextUtils.isEmpty(taskDBEntity.getFtp_ip())) {
                        hasBackup = true;
                        break;
                    }
                }
                boolean finalHasBackup = hasBackup;
                getActivity().runOnUiThread(() -> {
                    if (!finalHasBackup) {
                        refreshDeviceUI();
                        type = 1;
                        //页面可见时才继续
                        if (startPage) {
                            verify();
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "已经存在没有完成的智能备份任务");
                    }
                });
            }
        });
    }

    /**
     * Has the same device, photo-scan and running-FTP checks as smartBackup, but no recovery or
     * pending-task check; it then opens the backup page, behind the disk check when the role list
     * has UDeviceFunction.
     */
    private void backupByMyself() {
        TransDeviceModel deviceModel = getUsbDeviceModel();
        if (HomeGlobal.homeTransList.isEmpty() || deviceModel == null) {
            if (GlobalUse.tempUsbTransModel != null) {
                HomeGlobal.homeTransList.clear();
                HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
            } else {
                ToastUtils.show(getString(R.string.please_connect_device_before_backup));
                return;
            }
        }
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (GlobalUse.runningList.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
            return;
        }
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            boolean flag = VipUtils.verifyDiskIsAvailable();
            if (flag) {
                goToBackUpActivity();
            }
        } else {
            goToBackUpActivity();
        }
    }

    @Override
    public void onResume() {
        // The task label is refreshed on every resume, and startPage lets smartBackup continue
        // into verify until onStop clears it.
        super.onResume();
        Log.i(TAG, "--1111--onResume");
        showStatus();
        startPage = true;
    }

    boolean startPage = false;

    private void goToBackUpActivity() {
        refreshDeviceUI();
        // Type 0 makes verify open the backup page for the current USB model.
        type = 0;
        verify();
    }

    /**
     * On Android 11 and later without all-files access, it only shows the settings dialog and
     * stops. Otherwise, type 0 opens the backup page, and type 1 scans the names already in the
     * backup folder and sends message 1 to ftpHandler, either at once when comeEvent is set or
     * after a confirmation dialog.
     */
    private void verify() {
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            IOSMsgDialog.Companion.init(getChildFragmentManager())
                    //可选,标题
                    .setTitle(getString(R.string.common_sweet_tips))
                    //消息
                    .setMessage(getString(R.string.request_manager_all_files))
                    //取消按钮
                    .setNegativeButton(getString(R.string.common_cancel), view -> {

                    }, getActivity().getColor(R.color.color_99))
                    //确认按钮
                    .setPositiveButton(getString(R.string.common_sure), view -> {

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);

                    }, getActivity().getColor(R.color.color_text_login))
                    //可选,点击空白处取消
                    .setCancelableOutside(true).show();
        } else {
            if (type == 0) {
                ARouter.getInstance().build("/tubo/BackupsAcitivity")
                        .withBoolean("isUsb", true)
                        .withParcelable("bean", getUsbDeviceModel())
                        .withString("title", getActivity().getString(R.string.common_back_up))
                        .navigation();
            } else if (type == 1) {
                if (comeEvent) {
                    comeEvent = false;
                    // The auto path builds the folder from DCUtils.getUsbDeviceModel, while the
                    // dialog path below uses this fragment's getUsbDeviceModel.
                    String remotePath = DCUtils.getUsbDeviceModel().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                    Log.i(TAG, "path---:" + remotePath);
                    // The dialog is shown only if it still exists; after an earlier scan set it to
                    // null, the scan runs without a dialog or the comparing toast.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                        ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                    }
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                        List<String> fileNames = null;
                        // An "otg:/" path is not a file system path, so its names come from
                        // OTGUtil.getDocumentFiles over the folder relative to the OTG root,
                        // skipping directories; other paths are listed by DCUtils.listFies.
                        if (!remotePath.startsWith("otg:/")) {
                            fileNames = DCUtils.listFies(getActivity(), remotePath);
                        } else {
                            fileNames = new ArrayList<>();
                            List<String> finalFileNames = fileNames;

                            OTGUtil.getDocumentFiles(UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, getActivity(), f -> {
                                if (!f.isDirectory(getActivity())) {
                                    finalFileNames.add(f.getName());
                                }
                            });
                            Log.i(TAG, "otg-file-length-:" + fileNames.size());
                        }

                        // fileNames is reassigned above, so a separate effectively final variable
                        // is needed for the lambda.
                        List<String> scannedNames = fileNames;
                        getActivity().runOnUiThread(() -> {
                            if (null != loadingDialog) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }

                            Log.i(TAG, "fileNames-size--:" + scannedNames.size());

                            // Names are lower-cased into a set, which merges names that differ
                            // only in case ("A.JPG" and "a.jpg" become one), and the set replaces
                            // the contents of GlobalUse.usbFileBackUp that the handler matches
                            // MD5s against.
                            GlobalUse.usbFileBackUp.clear();
                            Set<String> lowerCaseNames = new HashSet<>();
                            for (String fp : scannedNames) {
                                lowerCaseNames.add(fp.toLowerCase());
                            }
                            scannedNames.clear();
                            GlobalUse.usbFileBackUp.addAll(lowerCaseNames);
                            // Message 1 hands over to ftpHandler, which reads the set just filled.
                            ftpHandler.obtainMessage(1).sendToTarget();
                        });
                    });
                } else {
                    IOSMsgDialog.Companion.init(getChildFragmentManager())
                            //可选,标题
                            .setTitle(getString(R.string.common_sweet_tips))
                            //消息
                            .setMessage(getString(R.string.backups_hint_title))
                            //取消按钮
                            .setNegativeButton(getString(R.string.common_cancel), view -> {

                            }, getActivity().getColor(R.color.color_99))
                            //确认按钮
                            .setPositiveButton(getString(R.string.common_sure), view -> {

                                // Same scan as the auto branch, but started only when the user
                                // confirms.
                                String remotePath = getUsbDeviceModel().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                                Log.i(TAG, "path---:" + remotePath);
                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                    ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                                }
                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                    List<String> fileNames = null;
                                    if (!remotePath.startsWith("otg:/")) {
                                        fileNames = DCUtils.listFies(getActivity(), remotePath);
                                    } else {
                                        fileNames = new ArrayList<>();
                                        List<String> finalFileNames = fileNames;

                                        OTGUtil.getDocumentFiles(UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, getActivity(), f -> {
                                            if (!f.isDirectory(getActivity())) {
                                                finalFileNames.add(f.getName());
                                            }
                                        });
                                        Log.i(TAG, "otg-file-length-:" + fileNames.size());
                                    }

                                    List<String> scannedNames = fileNames;
                                    getActivity().runOnUiThread(() -> {
                                        if (null != loadingDialog) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }

                                        Log.i(TAG, "fileNames-size--:" + scannedNames.size());

                                        GlobalUse.usbFileBackUp.clear();
                                        Set<String> lowerCaseNames = new HashSet<>();
                                        for (String fp : scannedNames) {
                                            lowerCaseNames.add(fp.toLowerCase());
                                        }
                                        scannedNames.clear();
                                        GlobalUse.usbFileBackUp.addAll(lowerCaseNames);
                                        ftpHandler.obtainMessage(1).sendToTarget();
                                    });
                                });
                            }, getActivity().getColor(R.color.color_text_login))
                            //可选,点击空白处取消
                            .setCancelableOutside(true).show();
                }
            }
        }

    }


    /**
     * Always posts its work to the UI thread, so it can be called from any thread while an
     * activity is attached. With an empty list, it clears Common's newest-file list, sets TASKID
     * to -2, empties the IP and serial, and resets the view. Otherwise, it sets the card's
     * visibility and prepares the folders for the last USB entry.
     */
    private void refreshDeviceUI() {
        Log.i(TAG, "连接设备数量-->>>>" + HomeGlobal.homeTransList.size());
        getActivity().runOnUiThread(() -> {
            if (HomeGlobal.homeTransList.size() == 0) {
                Log.i(TAG, "没有 设备 连接 数量-->>>>");
                Common.NEWLY_FILES.clear();
                Common.TASKID = -2;
                Common.PC_NETWORK_IP = "";
                Common.SN = "";

                resetView();
            } else {
                Log.i(TAG, "有设备 连接 数量-->>>> 1111");
                // Under the VIP limit, the card stays hidden even with a device connected.
                if (VipUtils.verifyZeroIsLimit()) {
                    dataBinding.llUsb.setVisibility(View.GONE);
                    dataBinding.tvNotConnect.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.llUsb.setVisibility(View.VISIBLE);
                    dataBinding.tvNotConnect.setVisibility(View.GONE);
                }

                TransDeviceModel deviceModel = getUsbDeviceModel();

                if (deviceModel == null) {
                    resetView();
                } else {
                    // After a fixed 3500 ms wait, a .metadata folder is made inside
                    // BackupLocation. API 30 and above use java.io.File under the device path. API
                    // 29 goes through the tree URI saved for current_serial_number_tubo and only
                    // creates .metadata when BackupLocation already exists there. Older versions
                    // skip this step.
                    new Thread(() -> {
                        try {
                            Thread.sleep(3500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (deviceModel != null) {
                            if (Build.VERSION.SDK_INT > 29) {
                                String sourcePath = deviceModel.getPath();
                                String backupLocation = sourcePath + "/" + HomeGlobal.BackupLocation;
                                File targetDir = new File(backupLocation, ".metadata");
                                boolean exists = targetDir.exists();
                                Log.i(TAG, "------metadata--exists---:" + exists);
                                if (!exists) {
                                    boolean mkdirs = targetDir.mkdirs();
                                    if (mkdirs) {
                                        Log.i(TAG, "-----mkdirs-metadata--");
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT == 29) {
                                try {
                                    Log.i(TAG, "-----mkdirs-metadata-------------29-----------");
                                    String serialNumber = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                                    String savedUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + serialNumber, "");
                                    Log.i(TAG, " usbUri---: " + savedUri);
                                    Uri usbUri = Uri.parse(savedUri);
                                    getActivity().getContentResolver().takePersistableUriPermission(usbUri, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                                    DocumentFile usbRootDir = DocumentFile.fromTreeUri(getActivity(), usbUri);
                                    DocumentFile backupLocationDir = usbRootDir.findFile(HomeGlobal.BackupLocation);
                                    if (backupLocationDir != null) {
                                        DocumentFile metadataDir = backupLocationDir.findFile(".metadata");
                                        if (metadataDir == null) {
                                            backupLocationDir.createDirectory(".metadata");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }).start();

                    Log.i(TAG, "selfPath path--:" + HomeGlobal.selfPath);
                    // GlobalUse.device_name becomes the disk's serial, so every DAO call in this
                    // class that passes device_name is scoped to this disk.
                    Common.SN = deviceModel.getSn();
                    GlobalUse.device_name = deviceModel.getSn();

                    Log.i(TAG, "path--:" + deviceModel.getPath());
                    Log.i(TAG, "path-aaaa-:" + UsbUtils.jsonString().get(0));
                    //这个路径才是我们备份的路径  , 后面需要加上   HomeGlobal.BackupLocation
                    String path = deviceModel.getPath() + "/" + UsbUtils.jsonString().get(0);

                    Log.i(TAG, "childFile path--:" + path);
                    // For an OTG root, the jsonString folder and BackupLocation are each created
                    // through Operations.mkdir as children of "otg:/".
                    if (path.contains("otg:/")) {
                        Operations.mkdir(new HybridFile(OpenMode.OTG, "otg:/")
                                , new HybridFile(OpenMode.OTG, "otg:/"
                                        , UsbUtils.jsonString().get(0), true),
                                getActivity(), false, new ExternalCallback() {
                                    @Override
                                    public void onResult(boolean b) {
                                        Log.i(TAG, "mk-b:" + b);
                                    }

                                }
                        );
                        Operations.mkdir(new HybridFile(OpenMode.OTG, "otg:/")
                                , new HybridFile(OpenMode.OTG, "otg:/"
                                        , HomeGlobal.BackupLocation, true),
                                getActivity(), false, new ExternalCallback() {
                                    @Override
                                    public void onResult(boolean b) {
                                        Log.i(TAG, "mk-b-Backups:" + b);
                                    }
                                }
                        );
                    } else {
                        Log.i(TAG, "into create file");
                        // On API 30 and above, this mkdir's callback also creates BackupLocation
                        // and its .metadata folder with java.io.File, whatever result b it
                        // reports.
                        Operations.mkdir(new HybridFile(OpenMode.FILE, deviceModel.getPath())
                                , new HybridFile(OpenMode.FILE, deviceModel.getPath(),
                                        UsbUtils.jsonString().get(0), true), getActivity(), false, new ExternalCallback() {
                                    @Override
                                    public void onResult(boolean b) {
                                        if (Build.VERSION.SDK_INT > 29) {
                                            String sourcePath = deviceModel.getPath();
                                            String backupLocation = sourcePath + "/" + HomeGlobal.BackupLocation;
                                            File targetDir = new File(backupLocation, ".metadata");
                                            boolean exists = targetDir.exists();
                                            Log.i(TAG, "-------------b--" + b);
                                            Log.i(TAG, "------metadata--exists---:" + exists);
                                            if (!exists) {
                                                File directory = new File(backupLocation);

                                                if (!directory.exists()) {
                                                    boolean mkdirs = directory.mkdirs();
                                                    if (mkdirs) {
                                                        Log.i(TAG, "-----mkdirs-Backups--");
                                                    }
                                                }
                                                boolean mkdirs = targetDir.mkdirs();
                                                if (mkdirs) {
                                                    Log.i(TAG, "-----mkdirs-metadata--");
                                                }
                                            }

                                        }
                                    }
                                }
                        );

                        //这里我们就把Backups目录提前先创建出来
                        Operations.mkdir(new HybridFile(OpenMode.FILE, deviceModel.getPath())
                                , new HybridFile(OpenMode.FILE, deviceModel.getPath(),
                                        HomeGlobal.BackupLocation, true), getActivity(), false, new ExternalCallback() {
                                    @Override
                                    public void onResult(boolean b) {
                                        Log.i(TAG, "mk-b-Backups:" + b);
                                    }

                                    @Override
                                    public void onErr(int resId) {

                                    }
                                }
                        );

                    }

                    // The card is filled only when not under the VIP limit, matching the
                    // visibility chosen above.
                    if (!VipUtils.verifyZeroIsLimit()) {
                        setView(deviceModel);
                    }
                }
                // The newest-files list is cleared on every refresh that has devices, as well as
                // in the empty-list branch.
                if (Common.NEWLY_FILES != null && Common.NEWLY_FILES.size() > 0) {

                    Common.NEWLY_FILES.clear();
                }

            }
        });
    }

    /**
     * Carousel size in pixels, set in initView from the screen width and a 90dp height.
     */
    int picWidth, picHeight;

    /**
     * Builds a fixed-size FrameLayout holding a ViewFlow carousel over the banners. With more than
     * one banner, it adds a bottom-centered circle indicator, switches every 5000 ms and starts
     * auto-play; a single banner stays static with no indicator.
     */
    private FrameLayout refreshPagerLayout(List<BannerNewBean> banners) {
        //  布局 (轮 播图)
        FrameLayout frameLayout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(picWidth, picHeight);
        frameLayout.setLayoutParams(flParams);
        //  轮 播图
        ViewFlow viewFlow = new ViewFlow(getActivity());
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(picWidth, picHeight);
        viewFlow.setLayoutParams(lParams);
        ImageNewBannerAdapter adapter = new ImageNewBannerAdapter(getActivity(), banners);
        // The side buffer equals the number of banners.
        viewFlow.setmSideBuffer(banners.size()); // 实际图片张数
        viewFlow.setAdapter(adapter);
        viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {

            }
        });
        //  下 方 指 引 器
        LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
        View indicator = inflater.inflate(R.layout.circle_indicator, null);
        CircleFlowIndicator viewFlowIndicator = indicator.findViewById(R.id.viewflowindic);
        if (banners.size() > 1) {
            viewFlow.setFlowIndicator(viewFlowIndicator);
            viewFlow.setTimeSpan(5000L);
            // The start position is a large multiple of the count, for example 3 banners start at
            // 3000, leaving room to scroll back from the first one.
            viewFlow.setSelection(banners.size() * 1000); // 设置初始位置
            viewFlow.startAutoFlowTimer(); // 启动自动播放
        }
        frameLayout.addView(viewFlow);
        if (banners.size() > 1) {
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.BOTTOM | Gravity.CENTER;
            p.leftMargin = DensityUtils.dp2px(getActivity(), 6);
            p.bottomMargin = DensityUtils.dp2px(getActivity(), 12);
            indicator.setLayoutParams(p);
            frameLayout.addView(indicator);
        }

        return frameLayout;
    }


    @Override
    public void onStop() {
        super.onStop();
        // From here until the next onResume, smartBackup stops before verify, so no dialog or scan
        // is started while the page is in the background.
        startPage = false;
    }
}
