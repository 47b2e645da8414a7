/*
 * Drives a home screen that backs up the phone's photos and videos to an attached USB volume, and
 * opens the network-transfer, device-picker, disk-viewer and settings screens. It registers with
 * EventBus in initView and unregisters in onDestroy, so much of its work arrives as main-thread
 * events: mount events refresh device state through refreshDeviceUI and showStatus, and USBCopy,
 * PropBack or the auto-start preference lead through smartUsbCopy and smartBackup to verify.
 * verify puts the lowercased names already on the disk into GlobalUse.usbFileBackUp and sends
 * message 1 to ftpHandler, which reads the media table, keeps files whose MD5 is absent from those
 * names, writes task and per-file rows and routes to the transfer page. State is shared mostly
 * through static fields of GlobalUse, HomeGlobal and Common, plus the type, comeEvent and
 * startPage flags, which must be set before verify runs.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.adapters.data.StorageDirectoryParcelable;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.usb.SingletonUsbOtg;
import com.amaze.filemanager.fileoperations.filesystem.usb.UsbOtgRepresentation;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.filesystem.Operations;
import com.amaze.filemanager.filesystem.SafRootHolder;
import com.android.tu.loadingdialog.LoadingDialog;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.adapter.ImageNewBannerAdapter;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentPhoneNewChangeBinding;
import com.torreren.tubo.event.GetWifiNameEvent;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.event.trans.DeleteUSBTask;
import com.torreren.tubo.event.trans.PropBack;
import com.torreren.tubo.event.trans.USBCopy;
import com.torreren.tubo.event.trans.UpdateReceive;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.BannerNewBean;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.RxDiskEvent;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UploadCopySettingActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.VipBannerBean;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.bean.VipTypeBean;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalSingleThread;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * The base class supplies the dataBinding field typed to the generated binding for
 * fragment_phone_new_change, and calls getViewId, initView, initObserver and initListener. Every
 * click registered in initListener is routed through the single onClick switch below.
 */
public class SmartAllSceneNewFragment extends BaseLazyFragment<FragmentPhoneNewChangeBinding>
        implements View.OnClickListener  {
    public static final String TAG = "SmartAllSceneFragment";

    /**
     * Shared by several flows. initUserName creates it as non-cancelable; the one-key backup click
     * and ftpHandler replace it with a cancelable one. verify and the one-key backup path set it
     * to null after dismissing it, so a later verify only shows a loading dialog if something has
     * created a new one in between.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the most recent top permission hint from showTopPermissionDialog. It is dismissed in
     * onRequestPermissionsResult, on GetWifiNameEvent and on the HIDE_PERMISSION_DIALOG LiveData
     * signal.
     */
    private Dialog mPermissionDialog;

    /**
     * Set to true when the user accepts the all-files-access dialog raised by
     * RequestExternalStorageManagerEvent.
     */
    private boolean goRequestAllFiles;

    private List<AlbumBean> albumBeanList = new LinkedList<>();
    private List<TiPhoto> allList = new ArrayList<>();
    /**
     * Chooses what verify does: 0 routes to the backup screen for a custom backup (set by
     * goToBackUpActivity), 1 runs the smart USB comparison (set by smartBackup). Any other value
     * makes verify do nothing after its permission check.
     */
    private int type = 0;
    /**
     * REQUEST_CODE_APP_DETAIL is passed as the second code to PermissionCheckUtils. The backup,
     * see-file and see-content codes pick branches in onRequestPermissionsResult. REQUEST_CODE_LOG
     * is used for both the location request and the all-files settings screen; both start from the
     * activity, so their results reach the activity rather than this fragment.
     */
    private static final int REQUEST_CODE_APP_DETAIL = 3456;
    private static final int REQUEST_CODE_SEE_FILE = 100;
    private static final int REQUEST_CODE_BACKUP_BY_MYSELF = 501;
    private static final int REQUEST_CODE_BACKUP_SMART = 502;
    private static final int REQUEST_CODE_SEE_CONTENT = 505;
    public static final int REQUEST_CODE_LOG = 1111;
    /**
     * Content link placed on the single fallback banner that initView and the RxDiskEvent handler
     * build when no VIP banner types exist.
     */
    private static final String JD_URL = "https://shop.example/home";

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. Only
     * message 1 is handled, and verify sends it once GlobalUse.usbFileBackUp holds the lowercased
     * names already on the disk.
     */
    private Handler ftpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each message 1 works on its own lists, so a second message does not
                    // touch the previous run's lists.
                    List<TiPhoto> allList = new ArrayList<>();
                    List<AlbumBean> albumBeanList = new LinkedList<>();
                    // The media table is read on the shared pool so the cursor walk stays off the
                    // UI thread. Filtering, task creation and navigation then continue on the UI
                    // thread.
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(()-> {
                        List<TiPhoto> albumLocalList = new ArrayList<>();
                        List<TiPhoto> videoLocalList = new ArrayList<>();
                        // If the cursor is null, both lists stay empty, no bean is built, and the
                        // flow ends with the already-backed-up toast.
                        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                TiPhoto picture = new TiPhoto();
                                SqliteUtils.setTPWithoutEigenvalue(picture, cursor);
                                // Media 0 rows go to the photo list and all other rows to the
                                // video list. allList takes photos first, then videos, so photos
                                // come first in the upload order.
                                if(picture.getMedia() == 0){
                                    albumLocalList.add(picture);
                                }else{
                                    videoLocalList.add(picture);
                                }
                            }
                            cursor.close();
                        }
                        allList.addAll(albumLocalList);
                        allList.addAll(videoLocalList);
                        getActivity().runOnUiThread(()->{
                            if(loadingDialog != null && loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                            }
                            // Takes a snapshot of the disk names that verify stored, so later
                            // changes to GlobalUse.usbFileBackUp do not affect this filtering
                            // pass.
                            List<String> usbFileNames = new ArrayList<>();
                            usbFileNames.addAll(GlobalUse.usbFileBackUp);
                            Log.i(TAG, "--usb-智能备份--usbFileNames-:" + usbFileNames.size());
                            // A pending USB recovery list blocks a new backup; the user gets the
                            // backing-up toast and nothing is queued.
                            if (GlobalUse.tempListUSBRecovery.size() > 0) {
                                ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
                                return;
                            }

                            // A USB task id is still recorded, and moreCopyUSB marks it as
                            // running, so a second smart backup is refused. This flag is set
                            // further down when a task starts.
                            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                                String task_id = GlobalUse.tempUsbTask_id;
                                if (GlobalUse.moreCopyUSB.get(task_id) != null && GlobalUse.moreCopyUSB.get(task_id)) {
                                    ToastUtil.showToast(getActivity(), getString(R.string.common_album_backuping));
                                    return;
                                }
                            }

                            // Keeps a file only if it still exists on the phone and, when the disk
                            // has names, its lowercased MD5 is not a substring of any disk name.
                            // Example: disk names ["abc123.jpg"] and MD5 "ABC123" become "abc123",
                            // which is contained, so the file is skipped. When the disk list is
                            // empty, every existing file is queued.
                            for (TiPhoto picture : allList) {
                                if (FileUtils.isFileExists(picture.getPath())) {
                                    if (usbFileNames.size() > 0) {
                                        if (!containsMd5(usbFileNames, picture.getMd5Value().toLowerCase())) {
                                            AlbumBean albumBean = new AlbumBean();
                                            albumBean.setDate(picture.getUpdated_at()+"");
                                            albumBean.setFileName(picture.getName());
                                            albumBean.setMd5Value(picture.getMd5Value());
                                            albumBean.setMd5FileName(picture.getMd5FileName());
                                            albumBean.setUuid(picture.getUuid());
                                            albumBean.setFilePath(picture.getPath());
                                            albumBean.setType(0);
                                            albumBeanList.add(albumBean);
                                        }
                                    } else {
                                        AlbumBean albumBean = new AlbumBean();
                                        albumBean.setDate(picture.getUpdated_at()+"");
                                        albumBean.setFileName(picture.getName());
                                        albumBean.setMd5Value(picture.getMd5Value());
                                        albumBean.setMd5FileName(picture.getMd5FileName());
                                        albumBean.setUuid(picture.getUuid());
                                        albumBean.setFilePath(picture.getPath());
                                        albumBean.setType(0);
                                        albumBeanList.add(albumBean);
                                    }
                                }
                            }
                            Log.i(TAG,"-需要备份数量-albumBeanList--:" + albumBeanList.size());
                            // Nothing new to copy: the user is told everything is already backed
                            // up and no task rows are written.
                            if (albumBeanList.size() < 1) {
                                Log.d(TAG, "--GlobalUse.useList.size()==0---");
                                ToastUtil.showToast(getActivity(), getString(R.string.common_already_backup));
                                return;
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            TransferBean bean = new TransferBean();
                            // Destination is the USB model's path, then the prefixed folder named
                            // after the first UsbUtils.jsonString entry, then
                            // HomeGlobal.BackupLocation. Example: path "/storage/X", entry "u1",
                            // location "B" gives "/storage/X/<prefix>u1/B". smartBackup and the
                            // UploadingEvent label detect smart tasks by finding BackupLocation in
                            // this path.
                            String remotePath = DCUtils.getUsbDeviceModel().getPath()+"/AOOKIN_"+ UsbUtils.jsonString().get(0)+"/"+HomeGlobal.BackupLocation;
                            Log.i(TAG, "remotePath--:" + remotePath);
                            bean.setRemotePath(remotePath);

                            // Each run gets a fresh task id. It keys bigListUSB, moreCopyUSB, the
                            // task row, the per-file rows and the waiting task.
                            String task_id = RandomUtil.randomLen16();

                            bean.setTask_id(task_id);
                            // Large runs keep the full filtered list in GlobalUse.bigListUSB under
                            // the task id; the bean carries just the first 10 entries of
                            // albumBeanList plus the moreFile flag. Runs at or below
                            // MORE_FILE_COUNT carry the whole filtered list on the bean.
                            if (albumBeanList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(albumBeanList));
                                bean.setUpLoadList(
                                        albumBeanList.subList(0, 10));
                                bean.setMoreFile(true);
                            } else {
                                bean.setUpLoadList(GlobalUse.filterList(albumBeanList));
                            }

                            // Marks the task as running. The check near the top of this handler
                            // reads this flag on a later run.
                            GlobalUse.moreCopyUSB.put(bean.getTask_id(), true);
                            // lists is non-null only for large runs. In that case albumBeans and
                            // the task's file count use the full stored list; otherwise they use
                            // the bean's upload list. Example: 250 files over the threshold give a
                            // task count of 250 while the bean holds 10.
                            List<AlbumBean> lists = GlobalUse.bigListUSB.get(bean.getTask_id());
                            ArrayList<AlbumBean> albumBeans = new ArrayList<>();
                            long timestamp = System.currentTimeMillis();
                            TaskDBEntity entity = null;
                            if (!TextUtils.isEmpty(bean.getTask_id()) && lists != null && lists.size() > 0) {
                                albumBeans.addAll(lists);
                                entity = new TaskDBEntity(bean.getTask_id(),
                                        lists.size(),
                                        timestamp,
                                        GlobalUse.user_id,
                                        GlobalUse.device_name);
                            } else {
                                albumBeans.addAll(bean.getUpLoadList());
                                entity = new TaskDBEntity(bean.getTask_id(),
                                        bean.getUpLoadList().size(),
                                        timestamp,
                                        GlobalUse.user_id,
                                        GlobalUse.device_name);
                            }
                            FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                            entity.setRemotePath(bean.getRemotePath());
                            // The task row is written only when none exists for this id, user and
                            // device name. taskType 1 and backupType 0 are the same values
                            // startNewTask writes; showStatus shows backupType 1 as a custom
                            // backup and any other value as a smart backup.
                            if (!ftpTaskDao.isHaveDataInTable(bean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)) {
                                TransDeviceModel model = null;
                                try {
                                    model = DCUtils.getUsbDeviceModel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (model != null) {
                                    entity.setHostName(model.getHostname());
                                }
                                entity.setTaskType(1);
                                entity.setBackupType(0);
                                ftpTaskDao.insert(entity);
                            }
                            // A fresh cancelable dialog covers the batch insert of per-file rows,
                            // which runs on a separate thread below.
                            loadingDialog = new LoadingDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.loading_title))
                                    .setCancelable(true)
                                    .create();
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            TransferBean finalBean = bean;
                            // saveToDBBatch writes one row per entry in albumBeans, tagged with
                            // the task id, user, device name and the USB model's hostname. This
                            // runs before the waiting task is queued, so the transfer page finds
                            // the file rows when it opens.
                            Thread thread = new Thread(()->{
                                UploadUSBFileDao usbFileDao =
                                        UploadUSBFileDao.getInstance(getActivity());
                                SaveToDB_USBObject saveToDB_usbObject = new SaveToDB_USBObject(usbFileDao);

                                Log.i(TAG, "albumBeans222-size2-:" + albumBeans.size());
                                TransDeviceModel model = DCUtils.getUsbDeviceModel();
                                saveToDB_usbObject.saveToDBBatch(finalBean.getTask_id(),
                                        albumBeans,
                                        GlobalUse.user_id,
                                        GlobalUse.device_name,
                                        model.getHostname());
                                // After the batch save the recorded USB task id is cleared and
                                // GlobalUse.user_id is refreshed from the logged-in user held in
                                // Global.netUserData.
                                GlobalUse.tempUsbTask_id = "";
                                int user_id = Global.netUserData.getUser().getId();
                                Log.i(TAG, "user_id-:" + user_id);
                                GlobalUse.user_id = String.valueOf(user_id);
                                getActivity().runOnUiThread(()->{
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    // The waiting task is created with doing 0, type 1 and wait 1.
                                    // Its file_size is the full count (stored list for large runs,
                                    // bean list otherwise) and file_path is that list's first
                                    // file. It is inserted only when the bean's upload list is
                                    // non-empty.
                                    WaitTask task = new WaitTask();
                                    task.setTask_id(finalBean.getTask_id());
                                    task.setDoing(0);
                                    task.setType(1);
                                    task.setWait(1);
                                    task.setSend_task(0);
                                    task.setUser_id(GlobalUse.user_id);
                                    task.setTimestamp(timestamp);
                                    if (finalBean.getUpLoadList() != null && finalBean.getUpLoadList().size() > 0) {
                                        Log.i(TAG, "runningList runningList");
                                        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(finalBean.getTask_id())
                                                && lists != null && lists.size() > 0) {
                                            task.setFile_size(lists.size());
                                            task.setFile_path(lists.get(0).getFilePath());
                                            WaitingTaskDao.getInstance(getActivity()).insert(task);
                                        } else {
                                            List<AlbumBean> uploadList = finalBean.getUpLoadList();
                                            task.setFile_size(uploadList.size());
                                            task.setFile_path(uploadList.get(0).getFilePath());
                                            WaitingTaskDao.getInstance(getActivity()).insert(task);
                                        }

                                    }
                                    // Runs on the UI thread, so the screen waits one second after
                                    // the waiting-task insert before routing to the transfer page
                                    // with task_type 1 and backup_type 0.
                                    SystemClock.sleep(1000);
                                    ARouter.getInstance().build("/tubo/UdpTransFileActivity")
                                            .withInt("task_type", 1).withInt("backup_type", 0).navigation();
                                });
                            });
                            thread.start();

                        });
                    });
                    break;
            }
        }
    };

    private Disposable disposable = null;

    @Override
    protected int getViewId() {
        return R.layout.fragment_phone_new_change;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView() {
        // All @Subscribe handlers below depend on this registration; onDestroy removes it.
        EventBus.getDefault().register(this);
        // initUserName also creates the first loading dialog and scans storage volumes through
        // recevieMouted, so by the time processNoWifi and the polling start,
        // HomeGlobal.homeTransList may already hold USB models.
        initPermission();
        initUserName();
        initNetChange();
        // Banner size must be set before refreshPagerLayout runs just below. Example: a 1080 px
        // wide screen at density 3 gives 1080 - 96 = 984 px wide and 330 px high.
        picWidth = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 32f);
        picHeight = DensityUtils.dp2px(getActivity(), 110f);
        // With no VIP banner types, a single local fallback banner is shown at once. Otherwise
        // VipUtils.getVipBanner is called and the banner area is rebuilt later by
        // dealWithVipBanner or the RxDiskEvent handler.
        List<VipTypeBean> vipTypeList = VipUtils.getVipBannerTypeList();
        if (vipTypeList == null || vipTypeList.size() == 0) {
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> list = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.mipmap.aookin_new_banner);
            bean.setContent(JD_URL);
            list.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(list));
        } else {
            VipUtils.getVipBanner();
        }
        processNoWifi();

        // First tick after 1 second, then every 15 seconds on the main thread, for at most 2000
        // ticks: 1 + 1999 × 15 = 29,986 seconds, about 8.3 hours. onDestroy disposes it.
        disposable = Observable.interval(1, 15, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(2000)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i(TAG,"---disposable--SMART NEW---");
                        // Each tick reads the user's in-progress waiting tasks on a new thread.
                        // When there are none, the counters go back to 0 and any FTP task in
                        // runningList, or USB task id still recorded, is cancelled.
                        Thread thread = new Thread(()->{
                            ArrayList<WaitTask> waitTasks =
                                    WaitingTaskDao.getInstance(getActivity())
                                            .queryAllDataDoing(GlobalUse.user_id);
                            getActivity().runOnUiThread(()->{
                                if(waitTasks == null || waitTasks.size() == 0){
                                    dataBinding.tvTransferCurrentNumber.setText("0");
                                    dataBinding.tvTransferAllNumber.setText("0");
                                    Log.i(TAG,"----cancel ftp task---mmmmmmmmmm-");
                                    if(GlobalUse.runningList.size() > 0) {
                                        GlobalUse.cancelFtpTransferTask(getActivity());
                                    }

                                    if(!com.alibaba.android.arouter.utils.TextUtils.isEmpty(GlobalUse.tempUsbTask_id)){
                                        GlobalUse.cancelUSBTransferTask(getActivity());
                                    }
                                }
                            });
                        });
                        thread.start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i(TAG,"Action Action-aaa mmmmm-:");
                    }
                });
    }

    /**
     * 检测手机是否连接WiFi，未连接时打开WiFi设置
     */
    private void processNoWifi() {
        // When the phone is not on Wi-Fi, a toast is shown and the system Wi-Fi settings screen is
        // opened over the app.
        if(!NetUtils.isWiFi(getActivity())){
            ToastUtil.showToast(getActivity(),"检测到当前无网络,请您打开wifi网络设置");
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * 更新VIPBanner
     *
     * @param vipBannerBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RxDiskEvent vipBannerBean) {
        // Same banner choice as initView: a local fallback when no VIP types exist, otherwise a
        // request through VipUtils.getVipBanner.
        List<VipTypeBean> vipTypeList = VipUtils.getVipBannerTypeList();
        if (vipTypeList == null || vipTypeList.size() == 0) {
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> list = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.mipmap.aookin_new_banner);
            bean.setContent(JD_URL);
            list.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(list));
        } else {
            VipUtils.getVipBanner();
        }
    }

    /**
     * Latest non-empty list received by dealWithVipBanner. refreshBanner reads it; it stays null
     * until the first such list arrives.
     */
    private List<VipBannerBean.DataDTO> bannerList = null;

    /**
     * Builds banner items by VIP type. Types 1, 2 and 3 each look for bannerList entries of the
     * same level and give them their own local image; other types add nothing. Within one level,
     * every matching entry sets fields on that level's single BannerNewBean and adds it again. If
     * nothing matches, the pager is built from an empty list.
     */
    private void refreshBanner(){
        dataBinding.rlBuy.removeAllViews();
        List<BannerNewBean> list = new ArrayList<>();
        List<VipTypeBean> vipTypeList = VipUtils.getVipBannerTypeList();
        Log.i(TAG,"vipBannerTypeList--:" + vipTypeList.size());
        Log.i(TAG,"vipBannerTypeList-222-:" + new Gson().toJson(vipTypeList));
        Log.i(TAG,"banner--:" + new Gson().toJson(bannerList));
        for (VipTypeBean vipTypeBean: vipTypeList){
            int level = vipTypeBean.getType();

            switch (level) {
                case 1:
                    BannerNewBean bean = new BannerNewBean();
                    if(bannerList != null){
                        for (VipBannerBean.DataDTO data: bannerList){
                            if(data.getLevel() == 1){
                                Log.i(TAG,"banner-xx-:" + data.getContent());
                                bean.setContent(data.getContent());
                                bean.setResource(R.mipmap.aookin_new_banner);
                                // The poster link is rewritten by resolveUrl before it is handed
                                // to the banner adapter.
                                bean.setImgUrl(resolveUrl(data.getPoster_url()));
                                list.add(bean);
                            }
                        }
                    }

                    break;
                case 2:
                    BannerNewBean bean2 = new BannerNewBean();
                    if(bannerList != null){
                        for (VipBannerBean.DataDTO data: bannerList){
                            if(data.getLevel() == 2){
                                bean2.setContent(data.getContent());
                                bean2.setResource(R.mipmap.aigo_banner);
                                bean2.setImgUrl(resolveUrl(data.getPoster_url()));
                                list.add(bean2);
                            }
                        }
                    }

                    break;
                case 3:
                    BannerNewBean bean3 = new BannerNewBean();
                    if(bannerList != null){
                        for (VipBannerBean.DataDTO data: bannerList){
                            if(data.getLevel() == 3){
                                bean3.setContent(data.getContent());
                                bean3.setResource(R.mipmap.zero_banner);
                                bean3.setImgUrl(resolveUrl(data.getPoster_url()));
                                list.add(bean3);
                            }
                        }
                    }

                    break;
            }
        }
        dataBinding.rlBuy.addView(refreshPagerLayout(list));
    }

    private String resolveUrl(String url){
        url = url.replace("https:","http:");
        return url;
    }

    /**
     * A non-empty list is stored and rendered through refreshBanner. A null or empty list shows
     * the local fallback banner, built here without a content link, unlike the fallback in
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipBanner(List<VipBannerBean.DataDTO> vipBanners) {
        if (vipBanners != null && vipBanners.size() != 0) {

            Log.i(TAG,"dataList--:" + vipBanners.size());
            bannerList = vipBanners;
            refreshBanner();
        }else{
            dataBinding.rlBuy.removeAllViews();
            List<BannerNewBean> list = new ArrayList<>();
            BannerNewBean bean = new BannerNewBean();
            bean.setResource(R.mipmap.aookin_new_banner);
            list.add(bean);
            dataBinding.rlBuy.addView(refreshPagerLayout(list));
        }


    }

    /**
     * Action 2 rebuilds the banner from the stored bannerList; action 1 and any other value leave
     * the banner unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent result) {
        int actionType = result.getAction();
        switch (actionType) {
            case 1:
                break;
            case 2:
                refreshBanner();
                break;
        }

    }

    /**
     * Unregistering and disposing here ends both the event handlers and the 15-second polling
     * started in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

    }

    @Override
    protected void initObserver() {

        LiveDataBus.get().with("CHANGE_NICKNAME_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        // Observed with the fragment as lifecycle owner, so this observer lives as long as the
        // fragment.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Closes the top permission hint when another part of the app posts this signal,
                // matching the GetWifiNameEvent handler.
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // ll_usb starts hidden; refreshDeviceUI and setView show it once a USB model is present.
        dataBinding.tvLookMore.setOnClickListener(this);
        dataBinding.tvSmartBackup.setOnClickListener(this);
        dataBinding.tvLookDevice.setOnClickListener(this);
        dataBinding.tvBackupSett.setOnClickListener(this);
        dataBinding.llQinTransform.setOnClickListener(this);
        dataBinding.rlDeviceCenter.setOnClickListener(this);
        dataBinding.llTransfer.setOnClickListener(this);
        dataBinding.llUsb.setVisibility(View.GONE);
    }

    /**
     * If either location permission is missing, a top hint is shown and both are requested under
     * REQUEST_CODE_LOG. The request goes through the activity, so the hint is closed by
     * GetWifiNameEvent or the HIDE_PERMISSION_DIALOG signal rather than by this fragment's
     * permission result.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED

                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            showTopPermissionDialog(getString(R.string.permission_location_title), getString(R.string.use_for_get_wifi_name));
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    },
                    REQUEST_CODE_LOG);
        }
    }

    private void initUserName() {
        // The dialog created here cannot be cancelled by the user. Later flows either replace it
        // or reuse it from verify.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        String userInfo = (String) SharedPreferencesUtils.getParam(getActivity(), "LOGIN_USER_DATA", "");
        LoginModel.DataDTO data = GsonUtils.fromJson(userInfo, LoginModel.DataDTO.class);
        // Without stored login data, or without a user inside it, the method returns before
        // recevieMouted and before the exit listener is attached, so no volumes are scanned here
        // and the exit row does nothing.
        if (data == null) {
            return;
        }
        LoginModel.DataDTO.UserDTO userDTO = data.getUser();
        if (userDTO == null) {
            return;
        }
        if (!NotifyUiUtils.isNotNull(userDTO.getName())) {
            String name = userDTO.getPhone();
            if (NotifyUiUtils.isNotNull(name)) {
                name.length();
            }
        }
        recevieMouted();

        // Exit cancels the USB transfer and removes every USB model from homeTransList. The index
        // is stepped back after each removal so neighbours are not skipped. Example: [usbA, usbB,
        // net]: i=0 removes usbA, i returns to 0, usbB is removed, net stays. resetView runs once
        // per removal.
        dataBinding.llExit.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            GlobalUse.cancelUSBTransferTask(getActivity());

            for (int i = 0; i < HomeGlobal.homeTransList.size(); i++) {
                if (HomeGlobal.homeTransList.get(i).isUSB()) {
                    HomeGlobal.homeTransList.remove(i);
                    i--;
                    resetView();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case first drops fast repeat taps through ClickUtils.isFastDoubleClick before any
        // permission, role or VIP check.
        switch (view.getId()) {
            case R.id.ll_one_key_backup:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // One-key backup needs the system photo scan to have succeeded. With the FTPClient
                // role it also needs VIP; without that role no VIP check is made.
                if (!Global.isSysPhotoSuccess) {
                    ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
                    return;
                }
                Log.i(TAG,"-------ll_one_key_backup----");
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                    if (VipUtils.isVip(getActivity())) {

                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                        return;
                    }
                }

                loadingDialog = new LoadingDialog.Builder(getActivity())
                        .setMessage(getString(R.string.loading_title))
                        .setCancelable(true)
                        .create();
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                List<AlbumBean> allList = new LinkedList<>();
                List<TiPhoto> listTER = new ArrayList<>();
                // Unlike the smart USB path, no MD5 filtering or existence check is done: every
                // media row becomes an AlbumBean, photos first, and the list goes to the device
                // picker with an empty remote path and the smart_all extra.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<TiPhoto> albumLocalList = new ArrayList<>();
                    List<TiPhoto> videoLocalList = new ArrayList<>();
                    Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            TiPhoto picture = new TiPhoto();
                            SqliteUtils.setTPWithoutEigenvalue(picture, cursor);
                            if(picture.getMedia() == 0){
                                albumLocalList.add(picture);
                            }else{
                                videoLocalList.add(picture);
                            }
                        }
                        cursor.close();
                    }
                    listTER.addAll(albumLocalList);
                    listTER.addAll(videoLocalList);
                    for (TiPhoto picture : listTER) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setDate(picture.getUpdated_at() + "");
                        albumBean.setFileName(picture.getName());
                        albumBean.setMd5Value(picture.getMd5Value());
                        albumBean.setMd5FileName(picture.getMd5FileName());
                        albumBean.setUuid(picture.getUuid());
                        albumBean.setFilePath(picture.getPath());
                        allList.add(albumBean);
                    }
                    getActivity().runOnUiThread(() -> {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }

                        int count = allList.size();

                        Log.i(TAG, "count-->>>" + count);
                        TransferBean bean = new TransferBean();
                        bean.setRemotePath("");
                        String task_id = RandomUtil.randomLen16();
                        bean.setTask_id(task_id);
                        // Same split as the USB path: over MORE_FILE_COUNT the full filtered list
                        // goes to GlobalUse.bigList under the task id and the bean keeps the first
                        // 10 entries with moreFile set.
                        if (count > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(task_id, GlobalUse.filterList(allList));
                            bean.setUpLoadList(allList.subList(0, 10));
                            bean.setMoreFile(true);
                        } else {
                            bean.setUpLoadList(GlobalUse.filterList(allList));
                        }
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
                        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", bean);
                        intent.putExtra("smart_all", "smart_all");
                        startActivity(intent);
                    });
                });
                break;

            case R.id.ll_qin_transform:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Both role branches behave the same: VIP opens the transfer screen with style
                // trans_page, anything else gets the need-VIP toast.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                    if (VipUtils.isVip(getActivity())) {
                        Intent intent = new Intent(getActivity(), MutualTransferActivity.class);
                        intent.putExtra("style", "trans_page");
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    if (VipUtils.isVip(getActivity())) {
                        Intent intent = new Intent(getActivity(), MutualTransferActivity.class);
                        intent.putExtra("style", "trans_page");
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                }


                break;

            case R.id.ll_transfer:
            case R.id.tv_look_more:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;

                }
                Log.i(TAG, "--homeTransList size--:" + HomeGlobal.homeTransList.size());

                // With the UDeviceFunction role a non-VIP tap does nothing and shows no toast;
                // without the role the transfer list opens for everyone.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                    if (VipUtils.isVip(getActivity())) {
                        startActivity(new Intent(getActivity(), UdpTransFileActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), UdpTransFileActivity.class));
                }
                break;

            case R.id.rl_buy:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                goToBuy();
                break;

            case R.id.rl_device_center:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                //网络未连接
                boolean networkConnected = NetUtils.isHasNet(getActivity());
                // The network check comes first, so without a connection neither the permission
                // request nor the VIP check happens.
                if (!networkConnected) {
                    ToastKits.setView("网络异常,请检查网络");
                    return;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                        if (VipUtils.isVip(getActivity())) {

                            goToSelectDevice();
                        } else {
                            ToastUtil.showToast(getActivity(), R.string.need_vip);
                        }
                    } else {
                        if (VipUtils.isVip(getActivity())) {

                            goToSelectDevice();
                        } else {
                            ToastUtil.showToast(getActivity(), R.string.need_vip);
                        }
                    }

                } else {
                    // When write permission is granted through this request,
                    // onRequestPermissionsResult only posts RequestExternalStorageManagerEvent for
                    // the REQUEST_CODE_BACKUP_SMART code; device selection is not resumed, so the
                    // user taps again.
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                            SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART,
                            REQUEST_CODE_APP_DETAIL);
                }

                break;
            case R.id.tv_backup_sett:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Accounts limited by VipUtils.verifyZeroIsLimit are refused before role checks.
                // With the FTPSever role VIP is required; without it the settings screen opens
                // directly.
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                    if (VipUtils.isVip(getActivity())) {
                        startActivity(new Intent(getActivity(), UploadCopySettingActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    startActivity(new Intent(getActivity(), UploadCopySettingActivity.class));
                }
                break;
            case R.id.tv_custom_backup:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Custom backup follows the same limit check, then needs write permission before
                // backupByMyself runs its device and task checks.
                if (VipUtils.verifyZeroIsLimit()) {
                    ToastKits.show("零刻Vip暂无法使用此功能");
                    return;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    backupByMyself();
                } else {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                            SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_BY_MYSELF,
                            REQUEST_CODE_APP_DETAIL);
                }
                break;

            case R.id.tv_look_device:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // With no USB model from DCUtils, the last known USB model in
                // GlobalUse.tempUsbTransModel replaces the whole of homeTransList. If there is
                // none, the user is told no device is connected.
                TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                if (usbDeviceModel == null) {
                    if (GlobalUse.tempUsbTransModel == null) {
                        ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect));
                        return;
                    }
                    HomeGlobal.homeTransList.clear();
                    HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    toSeeStorageContent();
                } else {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_see_storage_content));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                            SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_CONTENT,
                            REQUEST_CODE_APP_DETAIL);
                }

                break;

            case R.id.tv_smart_backup:
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                // This button opens the device picker through smartBackupSecond. It does not start
                // the USB comparison flow, which runs through smartBackup and verify.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (VipUtils.isVip(getActivity())) {
                        smartBackupSecond();
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }

                } else {
                    showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                            SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART,
                            REQUEST_CODE_APP_DETAIL);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWifiNameEvent event) {
        // Arrival of the Wi-Fi name means location access is in place, so the location hint can
        // close.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBClickCancel usbClickCancel) {
        dataBinding.tvTransferCurrentNumber.setText("0");
        dataBinding.tvTransferAllNumber.setText("0");
    }

    /**
     * On the single-thread pool, waits 200 ms, then finds the waiting task by its creation
     * timestamp. Only type 2 tasks update the counters. The received count is capped at the task's
     * file size. Example: 12 found for a 10-file task shows 10 of 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateReceive event) {

        GlobalSingleThread.getInstance().getSingleThreadPool().execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            WaitTask waitTask = WaitingTaskDao.getInstance(getActivity())
                    .queryTaskByTimeStampOnly(GlobalUse.user_id, event.getCreatedAt());
            Log.i(TAG, "---waitTask--UpdateReceive----:" + new Gson().toJson(waitTask));
            if (waitTask == null || waitTask.getType() != 2) {
                return;
            }
            int num = FtpDb.searchRealSize(waitTask.getTimestamp(), waitTask.getYes_album() == 1);
            int all = (int) waitTask.getFile_size();
            if (num > all) {
                num = all;
            }
            int finalNum = num;
            getActivity().runOnUiThread(() -> {
                dataBinding.tvTransferCurrentNumber.setText(" " + finalNum);
                dataBinding.tvTransferAllNumber.setText(all + "");
            });
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PropBack event) {
        Log.i(TAG,"---PropBack----");
        // Runs the smart USB backup when write permission is present; with the UDeviceFunction
        // role the disk must also pass verifyDiskIsAvailable. comeEvent is not set here, so verify
        // shows the confirmation dialog, and only when startPage is true.
        if (VipUtils.verifyZeroIsLimit()) {
            ToastKits.show("零刻Vip暂无法使用此功能");
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                if (VipUtils.verifyDiskIsAvailable()) {
                    smartBackup();
                }
            } else {
                smartBackup();
            }

        } else {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                    SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART,
                    REQUEST_CODE_APP_DETAIL);
        }
    }

    /**
     * comeEvent makes verify skip its confirmation dialog and start comparing at once; verify
     * resets it. startPage is true while the fragment is resumed (onResume sets it, onStop clears
     * it) and is also set by USBCopy; smartBackup calls verify only while it is true.
     */
    boolean comeEvent = false;
    boolean startPage = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final USBCopy event) {
        // Setting both flags here lets a USBCopy event reach verify even when the fragment is not
        // resumed, and without the confirmation dialog.
        startPage = true;
        comeEvent = true;
        smartUsbCopy();
    }

    private void smartUsbCopy() {
        Log.i(TAG,"------smartUsbCopy----");
        // With the UDeviceFunction role the disk must pass verifyDiskIsAvailable before
        // smartBackup; without that role smartBackup runs straight away. A missing write
        // permission turns into a request under REQUEST_CODE_BACKUP_SMART.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                if (VipUtils.verifyDiskIsAvailable()) {
                    smartBackup();
                }
            } else {
                smartBackup();
            }

        } else {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                    SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART,
                    REQUEST_CODE_APP_DETAIL);
        }
    }



    /**
     * Opens the phone storage viewer after the write-permission check. With the PhoneFunction role
     * VIP is also required.
     */
    public void fileManager() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(getActivity())) {
                    toSeeFiles();
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                toSeeFiles();
            }

        } else {
            showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
            PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                    SmartAllSceneNewFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_FILE,
                    REQUEST_CODE_APP_DETAIL);
        }
    }

    /**
     * Banner size in pixels, set in initView and read by refreshPagerLayout for both the frame and
     * the pager.
     */
    int picWidth;
    int picHeight;

    /**
     * Each call builds a new top-anchored, full-width dialog from dialog_common_permission and
     * replaces the mPermissionDialog reference, so the dismiss calls elsewhere reach only the
     * latest one.
     */
    private void showTopPermissionDialog(String title, String des) {
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding bindTop =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getActivity()),
                        R.layout.dialog_common_permission,
                        null,
                        false);
        mPermissionDialog.setContentView(bindTop.getRoot());
        bindTop.tvTitle.setText(title);
        bindTop.tvDes.setText(des);
        Window dialogWindow = mPermissionDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();

    }

    /**
     * Returns the Wi-Fi name with all double quotes removed, e.g. "\"Home\"" becomes Home. Off
     * Wi-Fi it returns the mobile-network or no-network label, and an empty string when the
     * fragment has no activity.
     */
    private String getConnectWifiSsid() {
        String wifiSsid = "";
        if (getActivity() != null) {

            if (NetUtils.isWiFi(getActivity())) {
                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Log.d(TAG, "wifi info--:" + wifiInfo.toString());
                Log.d(TAG, "wifi getSSID--:" + wifiInfo.getSSID());
                wifiSsid = wifiInfo.getSSID().replaceAll("\"", "");
            } else {
                if (NetUtils.isMobile(getActivity())) {
                    wifiSsid = getString(R.string.mobile_network);
                } else {
                    wifiSsid = getString(R.string.no_network);
                }

            }
        }
        return wifiSsid;
    }

    /**
     * Always opens the viewer at the primary shared storage root, not at a USB path.
     */
    private void toSeeFiles() {

        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        intent.putExtra("path", "/storage/emulated/0");
        startActivity(intent);
    }

    /**
     * Opens the shop page in whatever app handles ACTION_VIEW for that link.
     */
    private void goToBuy() {
        Uri uri = Uri.parse("https://mall.example/index.html?");
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                uri));
    }

    /**
     * Opens the transfer screen without the style extra that the click handler passes. With the
     * FTPSever role VIP is required.
     */
    private void goToKinsfolkTransform() {
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
            if (VipUtils.isVip(getActivity())) {
                startActivity(new Intent(getActivity(), MutualTransferActivity.class));
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            startActivity(new Intent(getActivity(), MutualTransferActivity.class));
        }

    }

    /**
     * Hides the USB card and shows the not-connected text and banner. The exit listener,
     * DisconnectUSBEvent and refreshDeviceUI call it when no USB model remains.
     */
    private void resetView() {
        dataBinding.llUsb.setVisibility(View.GONE);
        dataBinding.tvNotConnect.setVisibility(View.VISIBLE);
        dataBinding.rlBuy.setVisibility(View.VISIBLE);
    }


    /**
     * 获取USB设备模型
     */
    private TransDeviceModel getUsbDeviceModel() {
        // Scans the whole list, so the last USB entry wins. Example: [usbA, net, usbB] returns
        // usbB. Returns null when the list is empty or has no USB entry.
        TransDeviceModel usbDeviceModel = null;
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
            for (TransDeviceModel deviceModel : HomeGlobal.homeTransList) {
                if (deviceModel.isUSB()) {
                    usbDeviceModel = deviceModel;
                }
            }
        }
        return usbDeviceModel;
    }

    /**
     * Shows the card and hostname at once, then reads sizes on the pool. Progress is used / total
     * × 100 in float. Example: total 1000, free 250 gives 75. With a total of 0 the float division
     * gives NaN, which the int cast turns into 0.
     */
    private void setView(TransDeviceModel deviceModel) {
        dataBinding.llUsb.setVisibility(View.VISIBLE);
        if (deviceModel != null) {
            dataBinding.tvName.setText(deviceModel.getHostname());
            Log.e("当前的path：", deviceModel.getPath());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {

                    long allSize = StorageUtils.getSDAllSize(deviceModel.getPath());
                    long useSize = allSize - StorageUtils.getSDFreeSize(deviceModel.getPath());
                    // The UI update is skipped when the fragment has no activity by the time the
                    // size read finishes.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dataBinding.tvSpace.setText(com.torreren.tubo.utils.FileUtils.fSize(useSize) + "/"
                                        + com.torreren.tubo.utils.FileUtils.fSize(allSize));
                                dataBinding.progressBar.setProgress((int) ((float) useSize / allSize * 100f));
                            }
                        });
                    }

                }
            });


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackUps(TransTaskFinishEvent event) {
        // A finished transfer refreshes the USB card so the used-space figures include the new
        // files.
        ToastUtil.showToast(getActivity(), "传输完成");
        TransDeviceModel usbDeviceModel = getUsbDeviceModel();
        if (usbDeviceModel != null) {
            setView(usbDeviceModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {
        Log.i(TAG,"----UploadingEvent--ss--");
        // Only the first id in runningList is reported. current is the count of finished upload
        // rows, total is the waiting task's file size (0 if no waiting task is found), and the
        // label depends on whether the task's remote path contains BackupLocation.
        DCUtils.finishLoading();
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }
        long allCount = 0;

        if (GlobalUse.runningList.size() > 0) {
            WaitingTaskDao waitingTaskDao =
                    WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
            WaitTask t = waitingTaskDao.queryDataByTaskId(GlobalUse.runningList.get(0), GlobalUse.user_id);
            if (t != null) {
                allCount = t.getFile_size();
            }
            UploadFTPFileDao uploadFTPFileDao =
                    UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
            ArrayList<UploadDBEntity> currentFileList = uploadFTPFileDao.queryFinishDataNoDeviceName(GlobalUse.runningList.get(0), GlobalUse.user_id);

            dataBinding.tvTransferCurrentNumber.setText(String.valueOf(currentFileList.size()));
            dataBinding.tvTransferAllNumber.setText(String.valueOf(allCount));

            FTPTaskDao ftpTaskDao =
                    FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
            TaskDBEntity entity = ftpTaskDao.queryDataByTaskId(GlobalUse.runningList.get(0), GlobalUse.user_id);
            String path = entity.getRemotePath();
            if(path.contains(HomeGlobal.BackupLocation)){
                dataBinding.tvTransferTask.setText("智能备份");
            }else{
                dataBinding.tvTransferTask.setText("自定义备份");
            }

            // When every file is done, the counters and label reset. Example: 40 finished of 40
            // shows 0 / 0 with the none label.
            if (allCount == currentFileList.size()) {
                dataBinding.tvTransferCurrentNumber.setText("0");
                dataBinding.tvTransferAllNumber.setText("0");
                dataBinding.tvTransferTask.setText("无");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion usbTransPosition) {

        usbTransPosition.getBackupType();
        // The task id is read on the main thread before the pool job starts, so clearing
        // GlobalUse.tempUsbTask_id later does not change which task this pass counts.
        String taskId = GlobalUse.tempUsbTask_id;
        UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(getActivity());
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                long finishCount = uploadUSBFileDao.queryFinishCount(taskId,GlobalUse.user_id,GlobalUse.device_name);
                TaskDBEntity taskEntity = ftpTaskDao.queryDataByTaskId(taskId, GlobalUse.user_id, GlobalUse.device_name);
                ArrayList<TaskDBEntity> taskDBEntities =
                        ftpTaskDao.queryAllDataNotFinishByType(1, GlobalUse.user_id, GlobalUse.device_name);
                // Without a task row for that id, user and device, the counters are left
                // unchanged.
                if (taskEntity != null) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long allCount = taskEntity.getFile_size();
                                dataBinding.tvTransferCurrentNumber.setText(String.valueOf(finishCount));
                                dataBinding.tvTransferAllNumber.setText(String.valueOf(allCount));
                                if (taskDBEntities != null && taskDBEntities.size() != 0) {
                                    int size = taskDBEntities.size() - 1;
                                }
                            }
                        });
                    }


                }
            }
        });
    }

    /**
     * 删除U盘任务后重置传输数量
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteUSBTask event) {
        // After a USB task is deleted, both counters are set to 0 whatever unfinished tasks
        // remain.
        ArrayList<TaskDBEntity> taskDBEntities =
                FTPTaskDao.getInstance(getActivity()).queryAllDataNotFinishByType(1,
                        GlobalUse.user_id, GlobalUse.device_name);

        if (taskDBEntities != null && taskDBEntities.size() != 0) {
            taskDBEntities.size();
        }

        dataBinding.tvTransferCurrentNumber.setText("0");
        dataBinding.tvTransferAllNumber.setText("0");
    }

    private void showStatus() {
        // Among unfinished type-1 tasks, picks the one whose id matches GlobalUse.tempUsbTask_id,
        // else the first row. backupType 1 is labelled custom backup and any other value smart
        // backup; with no unfinished rows the label reads none. onResume and MediaMountedEvent
        // call it.
        synchronized (lock) {
            ArrayList<TaskDBEntity> taskDBEntities =
                    FTPTaskDao.getInstance(getActivity()).queryAllDataNotFinishByType(1,
                            GlobalUse.user_id, GlobalUse.device_name);

            if (taskDBEntities.size() > 0) {
                int backupType;
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {

                    TaskDBEntity runningTask = taskDBEntities.get(0);
                    for (TaskDBEntity t : taskDBEntities) {
                        if (GlobalUse.tempUsbTask_id.equals(t.getTask_id())) {
                            runningTask = t;
                            break;
                        }
                    }
                    backupType = runningTask.getBackupType();
                } else {
                    TaskDBEntity t = taskDBEntities.get(0);
                    Log.i(TAG,"t1-----:" + t.getTaskType());
                    Log.i(TAG,"t1-2222----:" + t.getRemotePath());
                    backupType = t.getBackupType();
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
    /**
     * Monitor for showStatus. It is a field initializer, so it exists from construction even
     * though it is declared after its first use.
     */
    Object lock = new Object();
    /**
     * Device refresh and status run only when a serial number is known and the event carries a
     * path. The auto-start preference then waits 2.5 seconds and starts smartUsbCopy with
     * comeEvent set, unless a network transfer is running. startPage is not set here, so verify
     * runs only if the fragment is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MediaMountedEvent event) {
        //有U盘
        if(!TextUtils.isEmpty(GlobalUse.currentSerialNumber) && !TextUtils.isEmpty(event.getPath())){
            refreshDeviceUI();
            showStatus();

            boolean autoStart = MyModuleSecondPreferences.getInstance().get("usb_smart_auto", false);
            if(autoStart){
                Thread thread = new Thread(()->{
                    try {
                        Thread.sleep(2500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()->{
                            if(GlobalUse.runningList.size() > 0){
                                ToastUtil.showToast(getActivity(), "有网络传输任务正在执行,请稍后进行U盘备份任务");
                            }else {
                                comeEvent = true;
                                smartUsbCopy();
                            }
                        });
                    }
                });
                thread.start();
            }
        }

        // Whatever the preference and serial number, the USB card is refreshed from the last USB
        // entry in homeTransList.
        TransDeviceModel usbDeviceModel = getUsbDeviceModel();
        if (usbDeviceModel != null) {
            setView(usbDeviceModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        // On disconnect the USB transfer is cancelled before the card is reset, so the counters
        // and task list stop tracking the removed disk.
        GlobalUse.cancelUSBTransferTask(getActivity());
        resetView();

    }

    /**
     * 请求所有文件管理权限返回
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent event) {
        Log.i(TAG, "RequestExternalStorageManagerEvent");
        // Only Android 11 and later need all-files access. Accepting opens that settings page for
        // this package through the activity, so the result goes to the activity rather than to
        // this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                IOSMsgDialog iosMsgDialog = IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.request_manager_all_files))
                        .setNegativeButton(getString(R.string.common_cancel), view -> {

                        }, getResources().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), view -> {
                            goRequestAllFiles = true;
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                        }, getResources().getColor(R.color.color_text_login))
                        .setCancelableOutside(true);
                iosMsgDialog.show();
            }
        }
    }

    private NetWorkChangeReceiver networkChangeReceiver;

    private void initNetChange() {
    }


    /**
     * Case-sensitive substring search, stopping at the first hit; an empty list returns false. The
     * caller lowercases both the disk names (in verify) and the MD5. Example: ["x_abc123.jpg"]
     * with "abc123" returns true.
     */
    public boolean containsMd5(List<String> usbFileNames, String md5Value) {
        for (int i = 0; i < usbFileNames.size(); i++) {
            if (usbFileNames.get(i).contains(md5Value)) {
                return true;
            }
        }
        return false;
    }

    private void refreshDeviceUI() {
        Log.i(TAG, "连接设备数量-->>>>" + HomeGlobal.homeTransList.size());
        // The whole body runs on the UI thread; called from the UI thread, runOnUiThread runs it
        // at once rather than later.
        getActivity().runOnUiThread(() -> {
            // With no device at all, Common's newly-seen files, task id, PC address and serial
            // number are reset before the card is hidden.
            if (HomeGlobal.homeTransList.size() == 0) {
                Log.i(TAG, "没有 设备 连接 数量-->>>>");
                Common.NEWLY_FILES.clear();
                Common.TASKID = -2;
                Common.PC_NETWORK_IP = "";
                Common.SN = "";
                resetView();
            } else {
                Log.i(TAG, "有设备 连接 数量-->>>> 1111");
                // Accounts limited by verifyZeroIsLimit keep the USB card hidden even while a
                // device is connected.
                if (VipUtils.verifyZeroIsLimit()) {//零刻vip
                    dataBinding.llUsb.setVisibility(View.GONE);
                    dataBinding.tvNotConnect.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.llUsb.setVisibility(View.VISIBLE);
                    dataBinding.tvNotConnect.setVisibility(View.GONE);
                }
                TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                if (usbDeviceModel == null) {
                    resetView();
                } else {
                    new Thread(() -> {
                        try {
                            Thread.sleep(3500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (usbDeviceModel != null && Build.VERSION.SDK_INT <= 29) {
                            int rootMode = Build.VERSION.SDK_INT;
                        }
                    }).start();
                    Log.i(TAG, "selfPath path--:" + HomeGlobal.selfPath);
                    // The USB serial also becomes GlobalUse.device_name, which keys the task and
                    // per-file table queries in ftpHandler, showStatus and the USB event handlers.
                    Common.SN = usbDeviceModel.getSn();
                    GlobalUse.device_name = usbDeviceModel.getSn();
                    Log.i(TAG, "path--:" + usbDeviceModel.getPath());
                    Log.i(TAG, "path-aaaa-:" + UsbUtils.jsonString().get(0));
                    //获取最外面一层，解析UUID
                    String uuid = UsbUtils.jsonString().get(0);
                    String path = usbDeviceModel.getPath();
                    String childPath = path + "/" + uuid;
                    Log.i(TAG, "childFile path--:" + childPath);
                    if (!childPath.contains("otg:/")) {
                        Log.i(TAG, "into create file");
                        if (Build.VERSION.SDK_INT > 29) {
                            HybridFile uuidDir = new HybridFile(OpenMode.FILE,
                                    path,
                                    uuid, true);
                            HybridFile createFile = new HybridFile(OpenMode.FILE,
                                    path,
                                    "AOOKIN_" + uuid, true);

                            // Above Android 10: create <uuid>, then in its callback create the
                            // prefixed folder. The model's path stays the disk's top, which later
                            // backup paths are built from.
                            Operations.mkdir(new HybridFile(OpenMode.FILE, path),
                                    uuidDir, getActivity(), false,
                                    new Operations.ErrorCallBack() {
                                        @Override
                                        public void exists(HybridFile file) {
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file) {
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file, HybridFile file1) {
                                        }

                                        @Override
                                        public void done(HybridFile hFile, boolean result) {
                                            Log.i(TAG, "-----onMkdirDone111------result:" + result);

                                            Operations.mkdir(new HybridFile(OpenMode.FILE, usbDeviceModel.getPath()),
                                                    createFile, getActivity(), false,
                                                    new Operations.ErrorCallBack() {
                                                        @Override
                                                        public void exists(HybridFile file) {
                                                        }

                                                        @Override
                                                        public void launchSAF(HybridFile file) {
                                                        }

                                                        @Override
                                                        public void launchSAF(HybridFile file, HybridFile file1) {
                                                        }

                                                        @Override
                                                        public void done(HybridFile hFile, boolean result) {
                                                            Log.i(TAG, "-----onMkdirDone------result:" + result);
                                                        }

                                                        @Override
                                                        public void invalidName(HybridFile file) {
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void invalidName(HybridFile file) {
                                        }
                                    });
                            // This sleep runs on the UI thread. The prefixed folder is then
                            // requested again directly from the disk root, in addition to the
                            // request made inside the first callback.
                            try {
                                Thread.sleep(800);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            Operations.mkdir(new HybridFile(OpenMode.FILE, path),
                                    new HybridFile(OpenMode.FILE, path, "AOOKIN_" + uuid, true),
                                    getActivity(), false,
                                    new Operations.ErrorCallBack() {
                                        @Override
                                        public void exists(HybridFile file) {
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file) {
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file, HybridFile file1) {
                                        }

                                        @Override
                                        public void done(HybridFile hFile, boolean result) {
                                            Log.i(TAG, "-----onMkdirDone------result:" + result);
                                            Log.i(TAG, "fileCount-uuid-:" + DCUtils.getAllFileByType(getActivity(),
                                                    usbDeviceModel.getPath(),
                                                    GlobalUse.progress.startsWith("Android_") ? 0 : 1).size());
                                        }

                                        @Override
                                        public void invalidName(HybridFile file) {
                                        }
                                    });
                        } else if (Build.VERSION.SDK_INT == 29) {
                            // Android 10 works through the tree URI saved for the current serial
                            // number. An existing bare folder is renamed to the prefixed name;
                            // otherwise, when the prefixed folder is also missing, it is created
                            // together with its BackupLocation child. Any failure, including an
                            // empty saved URI, is caught and only printed.
                            try {
                                Log.i(TAG, "-----mkdirs-metadata-------------29-----------");
                                String serialNumber = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                                String urlKey = "document_file_tubo_uri_" + serialNumber;
                                String usbUri = MyModulePreferences.getInstance().get(urlKey, "");
                                Log.i(TAG, " usbUri---: " + usbUri);
                                Uri treeUri = Uri.parse(usbUri);
                                getActivity().getContentResolver().takePersistableUriPermission(treeUri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                DocumentFile usbRootDir = DocumentFile.fromTreeUri(getActivity(), treeUri);
                                DocumentFile uuidDir = usbRootDir.findFile(UsbUtils.jsonString().get(0));
                                DocumentFile documentFileCreate = usbRootDir.findFile("AOOKIN_" + UsbUtils.jsonString().get(0));
                                Log.i(TAG, " documentFile3--:" + documentFileCreate);
                                if (uuidDir != null) {
                                    Log.i(TAG, " documentFile2--not----null ");
                                    boolean changeSuc = uuidDir.renameTo("AOOKIN_" + UsbUtils.jsonString().get(0));
                                    Log.i(TAG, " changeSuc--:" + changeSuc);
                                } else {
                                    Log.i(TAG, " documentFile2--not not ---null ");
                                    if (documentFileCreate == null) {
                                        Log.i(TAG, "546354345345345 ");
                                        usbRootDir.createDirectory("AOOKIN_" + UsbUtils.jsonString().get(0))
                                                .createDirectory(HomeGlobal.BackupLocation);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }

                    // The card and space figures are filled only for accounts that are not
                    // limited, matching the visibility choice above.
                    if (!VipUtils.verifyZeroIsLimit()) {
                        setView(usbDeviceModel);
                    }
                }
                if (Common.NEWLY_FILES != null && Common.NEWLY_FILES.size() > 0) {
                    Common.NEWLY_FILES.clear();
                }
            }
        });

    }



    private void toSeeStorageContent() {
        // Both role branches open the same viewer, using the USB model from DCUtils rather than
        // the local homeTransList scan.
        TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            gotoDiskViewerPage(usbDeviceModel);
        } else {
            gotoDiskViewerPage(usbDeviceModel);
        }
    }

    private void gotoDiskViewerPage(TransDeviceModel usbDeviceModel) {
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        // A model without a path, or no model at all, leads to the insert-disk toast instead of
        // opening the viewer.
        if (usbDeviceModel != null && !TextUtils.isEmpty(usbDeviceModel.getPath())) {
            intent.putExtra("path", usbDeviceModel.getPath());
            startActivity(intent);
        } else {
            ToastUtil.showToast(getActivity(), "请插入U盘");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The hint is closed first, whatever the request code. A first grant result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        switch (requestCode) {
            // Only the see-file and see-content codes resume their screen after a grant. Every
            // grant restarts the app service when Global.isPause is set and posts the all-files
            // event. Denial shows a toast for every code except REQUEST_CODE_SEE_CONTENT.
            case REQUEST_CODE_SEE_FILE:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    toSeeFiles();
                    if( Global.isPause){
                        TorrerenApp.getInstance().startService();
                    }

                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }

                break;
            case REQUEST_CODE_BACKUP_BY_MYSELF:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if( Global.isPause){
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;

            case REQUEST_CODE_BACKUP_SMART:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if( Global.isPause){
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_SEE_CONTENT:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    toSeeStorageContent();
                    if( Global.isPause){
                        TorrerenApp.getInstance().startService();
                    }

                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 智能备份
     */
    private void smartBackup() {
        Log.i(TAG,"--smartBackup----111111---");
        // When DCUtils finds no USB model, the last known one in GlobalUse.tempUsbTransModel
        // replaces homeTransList; without it the user is asked to connect a device.
        if (HomeGlobal.homeTransList.isEmpty() || DCUtils.getUsbDeviceModel() == null) {
            if (GlobalUse.tempUsbTransModel == null) {
                ToastUtils.show(getString(R.string.please_connect_device_before_backup));
                return;
            }
            HomeGlobal.homeTransList.clear();
            HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
        }
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }

        // Checks run in order: device, photo scan, a running network transfer, then a pending USB
        // recovery. The first that fails shows its toast and stops the backup.
        if (GlobalUse.runningList.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
            return;
        }

        if (GlobalUse.tempListUSBRecovery.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
            return;
        }

        FTPTaskDao.getInstance(getActivity());

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // A smart backup already exists when any in-progress waiting task's FTP row has a
                // remote path containing BackupLocation, the same marker used in the destination
                // path built in ftpHandler.
                ArrayList<WaitTask> waitTasks =
                        WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                                .queryAllDataDoing(GlobalUse.user_id);
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
                boolean autoHave = false;
                for (WaitTask t : waitTasks) {
                    TaskDBEntity taskEntity = ftpTaskDao.queryDataByTaskId(t.getTask_id(), GlobalUse.user_id);
                    if (taskEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                        autoHave = true;
                        break;
                    }
                }
                boolean finalAutoHave = autoHave;
                getActivity().runOnUiThread(() -> {

                    // With no unfinished smart task, devices are refreshed and type is set to 1
                    // before verify, which runs only while startPage is true.
                    if (!finalAutoHave) {
                        refreshDeviceUI();
                        type = 1;
                        if(startPage) {
                            verify();
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "已经存在没有完成的智能备份任务");
                    }
                });
            }
        });

    }

    private void smartBackupSecond() {
        // Unlike smartBackup, this path needs only the photo scan, then opens the device picker
        // with a fresh task id and the all_backup extra.
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        GlobalUse.transType = 0;
        GlobalUse.albumsTitle = "";
        TransferBean bean = new TransferBean();
        bean.setTask_id(RandomUtil.randomLen16());
        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
        intent.putExtra("transfer_bean", bean);
        intent.putExtra("trans_type", "all_backup");
        startActivity(intent);
    }

    private void backupByMyself() {
        // Uses this fragment's homeTransList scan rather than DCUtils, then applies the same
        // device, photo-scan and running-transfer checks as smartBackup. With the UDeviceFunction
        // role the disk must also pass verifyDiskIsAvailable.
        if (HomeGlobal.homeTransList.isEmpty() || getUsbDeviceModel() == null) {
            if (GlobalUse.tempUsbTransModel == null) {
                ToastUtils.show(getString(R.string.please_connect_device_before_backup));
                return;
            }
            HomeGlobal.homeTransList.clear();
            HomeGlobal.homeTransList.add(GlobalUse.tempUsbTransModel);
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
            if (VipUtils.verifyDiskIsAvailable()) {
                goToBackUpActivity();
            }
        } else {
            goToBackUpActivity();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG,"--1111--onResume");
        // startPage becomes true here, so event-driven smart backups can reach verify while the
        // fragment is visible.
        showStatus();
        startPage = true;
        DCUtils.finishLoading();

        // The loading state is cleared now and again 3 seconds later, on whichever activity is
        // current at that moment.
        Thread thread = new Thread(()-> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(()->{
                DCUtils.finishLoading();
            });
        });
        thread.start();
    }

    private void goToBackUpActivity() {
        // type 0 makes verify open the backup screen for the USB model once all-files access is
        // confirmed.
        refreshDeviceUI();
        type = 0;
        verify();

    }

    /**
     * Registers every non-primary storage volume as a USB device in HomeGlobal.homeTransList. The
     * primary volume only sets HomeGlobal.selfPath. Every volume scanned here, listed already or
     * not, triggers a refreshDeviceUI() pass.
     */
    public void recevieMouted() {
        ArrayList<StorageDirectoryParcelable> storageDirectories = DCUtils.getStorageDirectories(getActivity());

        Log.i(TAG,"-storageDirectories-:" + storageDirectories.size());
        for (StorageDirectoryParcelable storageDirectory : storageDirectories) {
            String path = storageDirectory.path;
            Log.i(TAG,"path--storageDirectory-:" + path);
            if (path.contains("emulated/0")) {
                HomeGlobal.selfPath = path;
            } else {
                String usbContentPath = MyModulePreferences.getInstance().get("usb_tree_path", "");

                Gson gson = new Gson();
                Map<String, String> paramMap = gson.fromJson(usbContentPath,
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                String uuid = "";
                if (paramMap != null) {
                    Log.i(TAG,"path--storageDirectory-paramMap!=null:");
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        uuid = entry.getKey();
                        String useValue = entry.getValue();
                        Log.i(TAG,"path--key-:" + uuid);
                        Log.i(TAG,"path--useValue-:" + useValue);
                        boolean needCompatible = DCUtils.needCompatible();

                        if (useValue.startsWith("content://com.android.externalstorage.documents/tree")
                                || needCompatible) {
                            Log.i(TAG,"path--key-file:" + uuid);
                            break;
                        }else{
                            uuid = "";
                        }
                    }
                }

                String name = storageDirectory.name;
                // With an empty list, a running USB model is always added. Without uuid it keeps
                // the volume path and name, with the MD5 of path plus name as its serial. With
                // uuid it becomes "otg-" plus uuid, serial uuid, and the OTG root is set.
                if (HomeGlobal.homeTransList.isEmpty()) {
                    TransDeviceModel model = new TransDeviceModel();
                    model.setRunning(true);
                    model.setUSB(true);
                    String usb_sn = MD5Util.getMD5((path + name).getBytes(StandardCharsets.UTF_8));
                    if (TextUtils.isEmpty(uuid)) {
                        Log.i(TAG,"path--usb_sn 11111:");
                        model.setPath(path);
                        model.setHostname(name);
                        model.setSn(usb_sn);
                    } else {
                        Log.i(TAG,"path--usb_sn 22222:");
                        // /mnt/media_rw volumes keep their path only above Android 10, otherwise
                        // "otg:/". Their SAF root comes from the usb_tree_path_mnt map under the
                        // same uuid; a missing map or entry lands in the catch and is only
                        // printed.
                        if (path.startsWith("/mnt/media_rw")) {
                            Log.i(TAG,"path--usb_sn 22222--aaaa--:" + uuid);
                            if (Build.VERSION.SDK_INT > 29) {
                                model.setPath(path);
                            }else{
                                model.setPath("otg:/");
                            }
                            try {
                                Map<String, String> paramMapRemove = gson.fromJson(MyModulePreferences.getInstance().get("usb_tree_path_mnt", ""),
                                        new TypeToken<HashMap<String, String>>() {
                                        }.getType());
                                String diskPath = paramMapRemove.get(uuid);

                                Log.i(TAG,"path--diskPath--:" + diskPath);
                                UsbOtgRepresentation currentOtg = new UsbOtgRepresentation(uuid);
                                SingletonUsbOtg.getInstance().setConnectedDevice(currentOtg);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));
                                getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                SafRootHolder.setUriRoot(Uri.parse(diskPath));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.i(TAG,"path--usb_sn 22222--bbbbb");
                            model.setPath(path);
                            UsbOtgRepresentation currentOtg = new UsbOtgRepresentation(uuid);
                            SingletonUsbOtg.getInstance().setConnectedDevice(currentOtg);
                            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                        }

                        model.setHostname("otg-" + uuid);

                        model.setSn(uuid);
                    }

                    HomeGlobal.homeTransList.addLast(model);
                    refreshDeviceUI();
                } else {
                    Log.i(TAG,"---else------path--usb_sn ---else--else---");
                    // With devices already listed, a probe model is compared first and added only
                    // when absent. This branch does not set the running flag. refreshDeviceUI runs
                    // whether or not anything was added.
                    TransDeviceModel model = new TransDeviceModel();
                    String usb_sn = MD5Util.getMD5((path + name).getBytes(StandardCharsets.UTF_8));
                    model.setUSB(true);
                    // TransDeviceModel's equality compares sn, so the probe carries the sn the
                    // device gets below.
                    model.setSn(TextUtils.isEmpty(uuid) ? usb_sn : uuid);
                    if (!HomeGlobal.homeTransList.contains(model)) {
                        if (TextUtils.isEmpty(uuid)) {
                            model.setHostname(name);
                            model.setSn(usb_sn);
                            model.setPath(path);
                        } else {

                            model.setHostname("otg-" + uuid);
                            model.setSn(uuid);
                            if (path.startsWith("/mnt/media_rw")) {
                                if (Build.VERSION.SDK_INT > 29) {
                                    model.setPath(path);
                                }else{
                                    model.setPath("otg:/");
                                }
                                try {
                                    Map<String, String> paramMapRemove = gson.fromJson(MyModulePreferences.getInstance().get("usb_tree_path_mnt", ""),
                                            new TypeToken<HashMap<String, String>>() {
                                            }.getType());
                                    String diskPath = paramMapRemove.get(uuid);
                                    UsbOtgRepresentation currentOtg = new UsbOtgRepresentation(uuid);
                                    SingletonUsbOtg.getInstance().setConnectedDevice(currentOtg);
                                    SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));
                                    getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    SafRootHolder.setUriRoot(Uri.parse(diskPath));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                model.setPath(path);
                                UsbOtgRepresentation currentOtg = new UsbOtgRepresentation(uuid);
                                SingletonUsbOtg.getInstance().setConnectedDevice(currentOtg);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                            }
                        }
                        HomeGlobal.homeTransList.addLast(model);
                    }
                    refreshDeviceUI();
                }
            }
        }

    }


    /**
     * Clearing startPage stops smartBackup from calling verify until the fragment resumes or a
     * USBCopy event arrives.
     */
    @Override
    public void onStop() {
        super.onStop();
        startPage = false;
        DCUtils.finishLoading();
    }

    /**
     * Builds a frame holding a ViewFlow pager over the banner list, with a 16 dp left margin. With
     * more than one image, pages turn every 5000 ms, starting at size × 1000, so there is room to
     * scroll back. Example: 3 images start at 3000, which is image 0 modulo 3. The dot indicator
     * is added only then.
     */
    private FrameLayout refreshPagerLayout(List<BannerNewBean> imageUrlList) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(picWidth, picHeight);
        frameLayout.setLayoutParams(params);
        ViewFlow pager = new ViewFlow(getActivity());
        LinearLayout.LayoutParams pager_parmas = new LinearLayout.LayoutParams(picWidth, picHeight);
        pager_parmas.setMargins(DensityUtils.dp2px(16f), 0, 0, 0);
        pager.setLayoutParams(pager_parmas);
        ImageNewBannerAdapter mAdapter = new ImageNewBannerAdapter(getActivity(), imageUrlList);
        pager.setmSideBuffer(imageUrlList.size());
        pager.setAdapter(mAdapter);
        pager.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
            }
        });
        View indicator = getActivity().getLayoutInflater()
                .inflate(R.layout.circle_indicator, null);
        CircleFlowIndicator dot = (CircleFlowIndicator) indicator
                .findViewById(R.id.viewflowindic);

        if (imageUrlList.size() > 1) {
            pager.setFlowIndicator(dot);
            pager.setTimeSpan(5000);
            pager.setSelection(imageUrlList.size() * 1000);
            pager.startAutoFlowTimer();
        }

        frameLayout.addView(pager);
        if (imageUrlList.size() > 1) {
            FrameLayout.LayoutParams ot_parmas = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            ot_parmas.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ot_parmas.leftMargin = DensityUtils.dp2px(getActivity(), 6f);
            ot_parmas.bottomMargin = DensityUtils.dp2px(getActivity(), 12f);
            indicator.setLayoutParams(ot_parmas);
            frameLayout.addView(indicator);
        }
        return frameLayout;
    }

    /**
     * Records the destination path, the file list and the task id in GlobalUse before the worker
     * thread starts, so other screens see the new task at once. In the older OTG mode it writes
     * the task row, registers a SaveToDB object under the task id, then runs PrepareCopyTask on
     * the UI thread with the thread pool executor.
     */
    private void startNewTask(Activity mActivity, String task_id, List<AlbumBean> upLoadList,
                              String path, boolean moreFile) {
        Log.i(TAG,"startNewTask--upLoadList--:" + upLoadList.size());
        Log.i(TAG,"startNewTask--task_id--:" + task_id);
        Log.i(TAG,"startNewTask--path--:" + path);
        GlobalUse.task_last_file_path = path;
        GlobalUse.tempListUSB.clear();
        if (upLoadList.size() > 0) {
            GlobalUse.tempListUSB.addAll(upLoadList);
        }

        GlobalUse.tempUsbTask_id = task_id;

        boolean isNewTransFile = DCUtils.isOtgNewMethod();
        Log.i(TAG, "isNewTransFile--:" + isNewTransFile);
        Thread thread = new Thread(() -> {

            if (!isNewTransFile) {
                ArrayList<HybridFileParcelable> filePaths = new ArrayList<>();
                if (moreFile) {
                    // With moreFile set, only the first 10 entries are copied here; without it the
                    // whole list is.
                    List<AlbumBean> realList = upLoadList.subList(0, 10);
                    for (AlbumBean item : realList) {
                        filePaths.add(new HybridFileParcelable(item.getFilePath()));
                    }
                } else {
                    for (AlbumBean item : upLoadList) {
                        filePaths.add(new HybridFileParcelable(item.getFilePath()));
                    }
                }
                Log.i(TAG, "fileCount--:" + filePaths.size());
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mActivity);
                TaskDBEntity entity = new TaskDBEntity(task_id,
                        upLoadList.size(),
                        System.currentTimeMillis(),
                        GlobalUse.user_id,
                        GlobalUse.device_name);
                entity.setRemotePath(path);
                if (!ftpTaskDao.isHaveDataInTable(task_id, GlobalUse.user_id,
                        GlobalUse.device_name)) {
                    TransDeviceModel model = null;
                    try {
                        // If currentDevicePosition is out of range, the exception is printed and
                        // the task row is written without a hostname.
                        model = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (model != null) {
                        entity.setHostName(model.getHostname());
                    }
                    if (getActivity() != null) {
                        entity.setTaskType(1);
                        entity.setBackupType(0);
                    }
                    ftpTaskDao.insert(entity);
                }

                UploadUSBFileDao usbFileDao =
                        UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject saveToDB_usbObject = new SaveToDB_USBObject(usbFileDao);
                GlobalUse.saveDBObjectMapWithUSB.put(task_id, saveToDB_usbObject);
                mActivity.runOnUiThread(()->{
                    DCUtils.finishLoading();
                    PrepareCopyTask prepareCopyTask = new PrepareCopyTask(path,
                            false,
                            mActivity,
                            false,
                            OpenMode.FILE,
                            filePaths);
                    prepareCopyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });

            } else {
                // In the newer mode only the loading state is cleared here; no rows are written
                // and no copy task is started.
                if(isNewTransFile) {
                    DCUtils.finishLoading();
                    Log.i(TAG, "---UploadServiceCommand----");
                }
            }
        });
        thread.start();

    }

    private void goToSelectDevice() {
        // Needs the photo scan, then opens the device picker with a fresh task id and no extra
        // beyond the bean.
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        GlobalUse.transType = 0;
        GlobalUse.albumsTitle = "";
        TransferBean bean = new TransferBean();
        bean.setTask_id(RandomUtil.randomLen16());
        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
        intent.putExtra("transfer_bean", bean);
        startActivity(intent);
    }

    private void verify() {

        // On Android 11 and later without all-files access, the dialog is shown and the method
        // returns. The backup does not continue afterwards; the triggering action has to run
        // again.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //判断是否有所有文件管理器权限
            if (!Environment.isExternalStorageManager()) {
                IOSMsgDialog iosMsgDialog = IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.request_manager_all_files))
                        .setNegativeButton(getString(R.string.common_cancel), view -> {

                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), view -> {

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                        }, getActivity().getColor(R.color.color_text_login))
                        .setCancelableOutside(true);
                iosMsgDialog.show();

                return;
            }
        }

        // type 1 with comeEvent set compares straight away and clears the flag; without it the
        // user confirms in a dialog first. Both branches build the same destination path, list its
        // names on the pool and then send message 1 to ftpHandler.
        if (type != 0) {
            if (type == 1) {
                if (comeEvent) {
                    comeEvent = false;
                    String path = null;

                    path = DCUtils.getUsbDeviceModel().getPath() + "/AOOKIN_" +
                            UsbUtils.jsonString().get(0) + "/" +
                            HomeGlobal.BackupLocation;

                    Log.i(TAG, "path---:" + path);

                    // The dialog and toast appear only while loadingDialog is non-null; after an
                    // earlier run set it to null, the comparison runs without them.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                        ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                    }
                    String finalPath = path;
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                        List<String> names = new ArrayList<>();
                        // Paths on the "otg:/" scheme are not listed, so names stays empty for
                        // them.
                        if (!finalPath.startsWith("otg:/")) {
                            names = DCUtils.listFies(getActivity(), finalPath);
                        }
                        List<String> finalNames = names;
                        getActivity().runOnUiThread(() -> {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            Log.i(TAG, "fileNames-size--:" + finalNames.size());
                            GlobalUse.usbFileBackUp.clear();
                            Set<String> sets = new HashSet<>();
                            // Names are lowercased and deduplicated before they replace
                            // GlobalUse.usbFileBackUp. Example: ["A.jpg", "a.JPG"] becomes the
                            // single entry "a.jpg".
                            for (String item : finalNames) {
                                sets.add(item.toLowerCase());
                            }
                            finalNames.clear();
                            GlobalUse.usbFileBackUp.addAll(sets);
                            // The message is sent only after usbFileBackUp is rebuilt, because
                            // ftpHandler copies that list as soon as its media read finishes.
                            ftpHandler.obtainMessage(1).sendToTarget();
                        });
                    });
                } else {

                    IOSMsgDialog iosMsgDialog = IOSMsgDialog.Companion.init(getChildFragmentManager())
                            .setTitle(getString(R.string.common_sweet_tips))
                            .setMessage(getString(R.string.backups_hint_title))
                            .setNegativeButton(getString(R.string.common_cancel), view -> {

                            }, getActivity().getColor(R.color.color_99))
                            .setPositiveButton(getString(R.string.common_sure), view -> {
                                String path = null;

                                // Built when the user confirms rather than when the dialog opens,
                                // so the USB model current at that moment is used.
                                path = DCUtils.getUsbDeviceModel().getPath() + "/AOOKIN_" +
                                        UsbUtils.jsonString().get(0) + "/" +
                                        HomeGlobal.BackupLocation;

                                Log.i(TAG, "path---:" + path);

                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                    ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                                }
                                String finalPath = path;
                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                    List<String> names = new ArrayList<>();
                                    if (!finalPath.startsWith("otg:/")) {
                                        names = DCUtils.listFies(getActivity(), finalPath);
                                    }
                                    List<String> finalNames = names;
                                    getActivity().runOnUiThread(() -> {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        Log.i(TAG, "fileNames-size--:" + finalNames.size());
                                        GlobalUse.usbFileBackUp.clear();
                                        Set<String> sets = new HashSet<>();
                                        for (String item : finalNames) {
                                            sets.add(item.toLowerCase());
                                        }
                                        finalNames.clear();
                                        GlobalUse.usbFileBackUp.addAll(sets);
                                        ftpHandler.obtainMessage(1).sendToTarget();
                                    });
                                });

                            }, getActivity().getColor(R.color.color_text_login))
                            .setCancelableOutside(true);
                    iosMsgDialog.show();
                }
            }

        } else {
            // type 0 routes to the backup screen with isUsb set and the last USB model from
            // homeTransList, which may be null if none is listed.
            ARouter.getInstance()
                    .build("/tubo/BackupsAcitivity")
                    .withBoolean("isUsb", true)
                    .withParcelable("bean", getUsbDeviceModel())
                    .withString("title", getActivity().getString(R.string.common_back_up))
                    .navigation();
        }

    }
}
