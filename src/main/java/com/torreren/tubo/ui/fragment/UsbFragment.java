/*
 * Shows the connected USB or OTG storage device with its used and total space and backup-task
 * progress, and starts custom or smart backups to it. At startup, recevieMouted scans the storage
 * directories, adds a USB device model to the shared homeTransList and calls refreshDeviceUI,
 * which creates the backup folders and fills the card through setView. A smart backup runs
 * smartBackup, then verify with type 1, then lists the files already in the backup folder into
 * GlobalUse.usbFileBackUp, then sends message 1 to ftpHandler. The handler reads the media
 * database, skips entries whose MD5 appears in those names, stores a task and its file rows, and
 * opens the transfer list. EventBus events, permission results and LiveDataBus keys keep the card
 * and task counts current; the EventBus subscription is made in initView and dropped in onDestroy.
 */
package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.global.GlobalUse.device_name;
import static com.torreren.tubo.global.GlobalUse.user_id;
import static com.torreren.tubo.global.HomeGlobal.homeTransList;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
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
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.adapters.data.StorageDirectoryParcelable;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.usb.SingletonUsbOtg;
import com.amaze.filemanager.fileoperations.filesystem.usb.UsbOtgRepresentation;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.amaze.filemanager.filesystem.SafRootHolder;
import com.amaze.filemanager.utils.OTGUtil;
import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogBackupUsbBinding;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentUsbBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.event.trans.DeleteUSBTask;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MD5Util;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * Fragment for the USB tab. Its view state depends on the static lists in GlobalUse and
 * HomeGlobal, which other screens also change, so most handlers re-read homeTransList instead of
 * caching a device.
 */
public class UsbFragment extends SmartBaseFragment<FragmentUsbBinding> {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Passed as the second request code to PermissionCheckUtils in every permission request here;
     * this fragment does not handle it in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_APP_DETAIL = 3456;
    /**
     * Request code for the storage permission asked before a custom backup; its result only
     * restarts the service and posts RequestExternalStorageManagerEvent.
     */
    private static final int REQUEST_CODE_BACKUP_BY_MYSELF = 501;
    /**
     * Request code for the storage permission asked before a smart backup, from the backup button
     * or from the connect dialog; its result is handled the same way as the custom-backup code.
     */
    private static final int REQUEST_CODE_BACKUP_SMART = 502;
    /**
     * Public request code used when the all-files-access settings screen is opened. The screen is
     * started from the activity, so the activity receives that result, not this fragment.
     */
    public static final int REQUEST_CODE_LOG = 1111;
    /**
     * Request code for the storage permission asked before browsing the device; when granted, the
     * device viewer opens at once.
     */
    private static final int REQUEST_CODE_SEE_CONTENT = 505;
    /**
     * Set to true when the user confirms the all-files-access dialog raised by
     * RequestExternalStorageManagerEvent.
     */
    private boolean goRequestAllFiles;//是否去往开启所有文件权限的弹框
    /**
     * Set to true by refreshDeviceUI when no device remains in homeTransList.
     */
    private boolean isFinishUpload;
    /**
     * Holds the latest top-anchored permission rationale dialog, so the HIDE_PERMISSION_DIALOG
     * observer can close it after the system prompt is answered.
     */
    private Dialog mPermissionDialog;
    /**
     * Files that the current smart backup still has to copy. It is rebuilt on the UI thread for
     * each message 1 and cleared at the start of each run.
     */
    private List<AlbumBean> albumBeanList = new LinkedList<>();//需要同步上传的列表
    /**
     * Every media row read from the database for the current smart backup. A pool thread fills it
     * and the UI thread reads it afterwards.
     */
    private List<TiPhoto> allList = new ArrayList<>();
    /**
     * Backup mode read by verify: 0 opens the custom backup screen and 1 runs the smart-backup
     * comparison. It is set just before each verify call.
     */
    private int type = 0;
    /**
     * Handler built without an explicit Looper, so it uses the Looper of the thread that
     * constructs the fragment. Only message 1 is handled; verify sends it after
     * GlobalUse.usbFileBackUp holds the lowercased names of files already on the device.
     */
    private Handler ftpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 1) {
                // Both lists are emptied before the worker starts, so a repeated smart backup does
                // not carry entries over from the last run.
                allList.clear();
                albumBeanList.clear();

                // The database scan runs on the shared pool, and every view and dialog change is
                // posted back to the UI thread further down.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {

                    // Two buckets so that rows with media 0 come first in allList, followed by all
                    // other rows. Within each bucket the cursor order is kept.
                    List<TiPhoto> allList_c = new ArrayList<>();
                    List<TiPhoto> allList_v = new ArrayList<>();

                    // A null cursor leaves allList empty, and the flow then ends with the
                    // already-backed-up toast.
                    Cursor c = SqliteUtils.getIVMWithoutEigenvalue();
                    if (c != null) {
                        while (c.moveToNext()) {
                            TiPhoto entity = new TiPhoto();
                            SqliteUtils.setTPWithoutEigenvalue(entity, c);
                            if (entity.getMedia() == 0) {
                                allList_c.add(entity);
                            } else {
                                allList_v.add(entity);
                            }
                        }
                        // The cursor is closed on this worker thread once every row has been
                        // copied into TiPhoto objects.
                        c.close();
                    }

                    allList.addAll(allList_c);
                    allList.addAll(allList_v);


                    // Back on the UI thread for the toasts, the dialog and the navigation. The
                    // checks below run only after the full database read.
                    getActivity().runOnUiThread(() -> {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // Local copy of the existing file names, so the matching loop below does
                        // not iterate the shared global set.
                        List<String> usbFileNames = new ArrayList<>();
                        usbFileNames.addAll(GlobalUse.usbFileBackUp);

                        Log.i(TAG, "--usb-智能备份--usbFileNames-:" + usbFileNames.size());

                        // A non-empty recovery list means another USB backup is in progress, so
                        // this run stops after the toast.
                        if (GlobalUse.tempListUSBRecovery.size() > 0) {
                            ToastUtil.showToast(getActivity(), getString(R.string.new_usb_backing_up));
                            return;
                        }

                        // When the remembered USB task still has moreCopyUSB set to true, that
                        // task is treated as still copying, and a second smart backup is refused.
                        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            String tempTaskId = GlobalUse.tempUsbTask_id;
                            if (GlobalUse.moreCopyUSB.get(tempTaskId) != null && GlobalUse.moreCopyUSB.get(tempTaskId)) {
                                ToastUtil.showToast(getActivity(), getString(R.string.common_album_backuping));
                                return;
                            }
                        }

                        // Each row whose lowercased MD5 is contained in any existing file name is
                        // skipped. For example, MD5 "ab12" and a device file "ab12.jpg" match, so
                        // that row is not queued. The names were lowercased in verify, so the
                        // match ignores case.
                        for (TiPhoto bean : allList) {
                            if (usbFileNames.size() > 0 && containsMd5(usbFileNames, bean.getMd5Value().toLowerCase())) {
                                continue;
                            }

                            // Each remaining row becomes a transfer item of type 0, carrying its
                            // name, MD5 values, uuid, local path and update time as text.
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setDate(bean.getUpdated_at() + "");
                            albumBean.setFileName(bean.getName());
                            albumBean.setMd5Value(bean.getMd5Value());
                            albumBean.setMd5FileName(bean.getMd5FileName());
                            albumBean.setUuid(bean.getUuid());
                            albumBean.setFilePath(bean.getPath());
                            albumBean.setType(0);
                            albumBeanList.add(albumBean);
                        }
                        Log.i(TAG, "-需要备份数量-albumBeanList--:" + albumBeanList.size());

                        // Nothing is left to copy: every media row already has a matching file on
                        // the device.
                        if (albumBeanList.size() < 1) {
                            Log.d(TAG, "--GlobalUse.useList.size()==0---");
                            ToastUtil.showToast(getActivity(), getString(R.string.common_already_backup));
                            return;
                        }
                        // The loading dialog is dismissed again before the task is built, in case
                        // it was reshown after the first dismiss.
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        TransferBean task = new TransferBean();

                        // Target folder: the device path, then the first jsonString entry, then
                        // BackupLocation, joined by slashes. On an OTG device whose path is
                        // "otg:/", the result also starts with "otg:/".
                        String location = getUsbDeviceModel().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                        Log.i(TAG, "remotePath--:" + location);
                        task.setRemotePath(location);
                        // A fresh random 16-character id per run keys the bigListUSB entry, the
                        // moreCopyUSB flag, the task row and every file row.
                        String task_id = RandomUtil.randomLen16();
                        task.setTask_id(task_id);

                        // Above MORE_FILE_COUNT items, the full filtered list is stored in
                        // bigListUSB and the transfer bean carries only a marker list. That marker
                        // list is the first ten entries of albumBeanList, a subList view backed by
                        // that list, and the bean's moreFile flag is set. Otherwise the filtered
                        // list goes directly into the bean.
                        if (albumBeanList.size() > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(albumBeanList));
                            task.setUpLoadList(albumBeanList.subList(0, 10));
                            task.setMoreFile(true);
                        } else {
                            task.setUpLoadList(GlobalUse.filterList(albumBeanList));
                        }

                        // Marks this task as copying; the check at the top of the handler reads
                        // this flag to refuse overlapping smart backups.
                        GlobalUse.moreCopyUSB.put(task_id, true);

                        // This lookup is non-null only in the large-list case, so the task row
                        // counts the full list there and the bean's own list otherwise. For
                        // example, with MORE_FILE_COUNT at 50 and 120 new items, the row records
                        // 120.
                        List<AlbumBean> uploadErrorLists = GlobalUse.bigListUSB.get(task.getTask_id());
                        ArrayList<AlbumBean> albumBeans = new ArrayList<>();
                        TaskDBEntity taskDBEntity;
                        if (!TextUtils.isEmpty(task.getTask_id()) && uploadErrorLists != null && uploadErrorLists.size() > 0) {
                            // more than max ,so upload all from db
                            albumBeans.addAll(uploadErrorLists);
                            taskDBEntity = new TaskDBEntity(task.getTask_id(), uploadErrorLists.size(), System.currentTimeMillis(), user_id, device_name);
                        } else {
                            albumBeans.addAll(task.getUpLoadList());
                            taskDBEntity = new TaskDBEntity(task.getTask_id(), task.getUpLoadList().size(), System.currentTimeMillis(), user_id, device_name);
                        }

                        FTPTaskDao taskDao = FTPTaskDao.getInstance(getActivity());

                        taskDBEntity.setRemotePath(task.getRemotePath());

                        // The row is inserted only when this task id is not yet stored for the
                        // current user and device_name. With a new random id, the insert normally
                        // happens.
                        if (!taskDao.isHaveDataInTable(task.getTask_id(), user_id, device_name)) {
                            // The host name comes from the entry at currentDevicePosition. An
                            // out-of-range index or any other exception is logged, and the host
                            // name is then left unset.
                            TransDeviceModel mDeviceBean = null;
                            try {
                                mDeviceBean = homeTransList.get(GlobalUse.currentDevicePosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (mDeviceBean != null)
                                taskDBEntity.setHostName(mDeviceBean.getHostname());
                            // Task type 1 and backup type 0 match the extras passed to the
                            // transfer list below, which marks this as a smart USB backup.
                            taskDBEntity.setTaskType(1);
                            taskDBEntity.setBackupType(0);
                            taskDao.insert(taskDBEntity);
                        }

                        // A new cancelable loading dialog replaces the field. The one from
                        // initView was not cancelable, and verify may have set the field to null.
                        loadingDialog = new LoadingDialog.Builder(getActivity())
                                .setMessage(getString(R.string.loading_title))
                                .setCancelable(true)
                                .create();
                        if (null != loadingDialog && !loadingDialog.isShowing()){
                            loadingDialog.show();
                        }

                        // File rows are written on a separate thread. Navigation waits until every
                        // row is saved, so the transfer list reads a complete task.
                        new Thread(() -> {
                            UploadUSBFileDao dao = UploadUSBFileDao.getInstance(getActivity());
                            SaveToDB_USBObject saver = new SaveToDB_USBObject(dao);
                            Log.i(TAG, "albumBeans222-size2-:" + albumBeans.size());
                            for (AlbumBean albumBean : albumBeans){
                                saver.saveToDB(task.getTask_id(),albumBean, user_id, device_name);
                            }
                            getActivity().runOnUiThread(() -> {
                                if (null != loadingDialog && loadingDialog.isShowing()){
                                    loadingDialog.dismiss();
                                }
                                // Opens the USB transfer list for this task. The task id lets that
                                // screen load the rows saved just above.
                                ARouter.getInstance().build("/tubo/UploadTransListUSBActivity")
                                        .withString("task_id", task.getTask_id())
                                        .withInt("task_type", 1)
                                        .withInt("backup_type", 0)
                                        .navigation();
                            });

                        }).start();

                    });

                });
            }
        }
    };
    private LoadingDialog loadingDialog;

    /**
     * Linear scan that returns true as soon as any name contains md5Value as a substring. An empty
     * list returns false. Because each row is checked this way, the smart-backup loop does work
     * proportional to rows times names.
     */
    public boolean containsMd5(List<String> usbFileNames, String md5Value) {
        for (int i = 0; i < usbFileNames.size(); i++) {
            if (usbFileNames.get(i).contains(md5Value)) {
                Log.i(TAG, "event " + md5Value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initView() {
        // Non-cancelable loading dialog used while the device's existing files are listed. The
        // handler later replaces it with a cancelable one.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        // The saved login data is parsed into a user object; the code below reads it without a
        // null check.
        LoginModel.DataDTO data = FastJsonUtils.parseObject((String) SharedPreferencesUtils.getParam(getActivity(), "LOGIN_USER_DATA", ""), LoginModel.DataDTO.class);
        String nickname = data.getUser().getName();
        // Without a nickname, the label is the user string plus phone characters 7 to 10. For an
        // 11-character number that is its last four characters; any shorter number makes substring
        // throw.
        if (TextUtils.isEmpty(nickname)) {
            dataBinding.tvUser.setText(getString(R.string.user) + data.getUser().getPhone().substring(7, 11));
        } else {
            // A nickname of exactly 11 digits is treated like a phone number and shortened to its
            // last four digits. Any other nickname is shown in full.
            if (nickname.length() == 11 && isNumeric(nickname)) {
                dataBinding.tvUser.setText(getString(R.string.user) + nickname.substring(7, 11));
            } else {
                dataBinding.tvUser.setText(nickname);
            }
        }


        // Registration comes before the device scan, so device events posted while the scan runs
        // reach this fragment. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        recevieMouted();

    }

    /**
     * Returns true when the whole string is digits. matches() tests the full input against
     * "[0-9]*", so "12345678901" gives true, "1234a" gives false, and an empty string gives true.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Each call builds a new full-width dialog pinned to the top of the screen above the system
     * permission prompt. It is kept in mPermissionDialog for later dismissal.
     */
    private void showTopPermissionDialog(String title, String content) {
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding binding = (DialogCommonPermissionBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvDes.setText(content);
        Window dialogWindow = mPermissionDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }


    @Override
    protected void initObserver() {
        // Both observers are bound to this fragment's lifecycle, so they stop receiving values
        // once the fragment is destroyed.
        LiveDataBus.get().with("CHANGE_NICKNAME_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String nickname) {
                dataBinding.tvUser.setText(nickname);
            }
        });

        // Closes the rationale dialog when another part of the app reports that the permission
        // prompt is finished.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initListener() {

        // Each button handler first returns when ClickUtils reports a fast double click. This one
        // opens a shop web page in a browser through ACTION_VIEW.
        dataBinding.ivBuy.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            Uri uri = Uri.parse("https://shop.example/index.html?");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        // Cancels USB transfers, then removes every USB entry from homeTransList.
        dataBinding.llExit.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;

            GlobalUse.cancelUSBTransferTask(getActivity());

            // The index is stepped back after each removal so the element that shifted into that
            // slot is also checked. For [usb, net, usb], index 0 is removed, then net is kept,
            // then the last usb is removed. resetView runs once per removed entry.
            for (int i = 0; i < homeTransList.size(); i++) {
                if (homeTransList.get(i).isUSB()) {
                    homeTransList.remove(i);
                    i--;
                    resetView();
                }
            }
        });

        // A custom backup needs write-storage permission. Without it, the top rationale is shown
        // and the permission requested; a grant only posts RequestExternalStorageManagerEvent, so
        // the user taps again to start the backup.
        dataBinding.llBackupMyself.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                backupByMyself();
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_BY_MYSELF, REQUEST_CODE_APP_DETAIL);
            }
        });

        // A smart backup needs the same permission. Users whose role list contains UDeviceFunction
        // must also pass verifyDiskIsAvailable; everyone else goes straight to smartBackup.
        dataBinding.tvBackup.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                    if (VipUtils.verifyDiskIsAvailable()) {
                        smartBackup();
                    }
                } else {
                    smartBackup();
                }
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
            }
        });

        // Opens the USB transfer list with no task id. It requires at least one device and a USB
        // entry among them, and applies the same role and disk check as the backup button.
        dataBinding.llTaskParent.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (homeTransList.isEmpty() || getUsbDeviceModel() == null) {
                ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                if (VipUtils.verifyDiskIsAvailable()) {
                    ARouter.getInstance().build("/tubo/UploadTransListUSBActivity")
                            .navigation();
                }
            } else {
                ARouter.getInstance().build("/tubo/UploadTransListUSBActivity")
                        .navigation();
            }
        });

        // Browsing requires a USB device; permission is checked after the device check, so without
        // a device only the toast appears.
        dataBinding.llDeviceContent.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (getUsbDeviceModel() == null) {
                ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect));
                return;
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toSeeStorageContent();
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_see_storage_content));
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_CONTENT, REQUEST_CODE_APP_DETAIL);
            }
        });
    }

    /**
     * Uses the last USB entry. Hosts named with "otg" (recevieMouted names them "otg-" plus the
     * tree key) are first registered with SingletonUsbOtg, with the sn as id and the path as root
     * URI, so the viewer can resolve OTG paths.
     */
    private void toSeeStorageContent(){
        TransDeviceModel deviceModel = getUsbDeviceModel();
        if (deviceModel.getHostname().contains("otg")) {
            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(deviceModel.getSn());
            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(deviceModel.getPath()));
        }
        // Same role gate as the other entry points; when verifyDiskIsAvailable fails, nothing
        // opens.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            if (VipUtils.verifyDiskIsAvailable()) {
                gotoDiskViewerPage(deviceModel);
            }
        } else {
            gotoDiskViewerPage(deviceModel);
        }
    }

    /**
     * Falls back to the internal shared storage path when the model is null or has no path, so the
     * viewer always gets a path extra.
     */
    private void gotoDiskViewerPage(TransDeviceModel deviceModel){
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        if (deviceModel == null || TextUtils.isEmpty(deviceModel.getPath())){
            intent.putExtra("path", "/storage/emulated/0");
        }else{
            intent.putExtra("path", deviceModel.getPath());
        }
        startActivity(intent);
    }

    /**
     * Called once from initView. For each storage directory, a path without "emulated/0" is
     * treated as removable media and turned into a device entry; any other path is stored as
     * HomeGlobal.selfPath.
     */
    public void recevieMouted() {
        ArrayList<StorageDirectoryParcelable> storageDirectories = DCUtils.getStorageDirectories(getActivity());
        Log.i(TAG, "-storageDirectories-:" + storageDirectories.size());

        for (StorageDirectoryParcelable storageDirectory : storageDirectories) {
            final String path = storageDirectory.path;
            Log.i(TAG, "path--storageDirectory-:" + path);
            //判断是否是sd卡路径
            if (!path.contains("emulated/0")) {
                //可能是usb 路径
                String usbTreePath = MyModulePreferences.getInstance().get("usb_tree_path", "");
                HashMap<String, String> paramMap = new Gson().fromJson(usbTreePath, new TypeToken<HashMap<String, String>>() {
                }.getType()); // 文档 URI路径
                String key = "";

                if (null != paramMap) {
                    Log.i(TAG, "path--storageDirectory-paramMap!=null:");
                    Set<Map.Entry<String, String>> entrySet = paramMap.entrySet();
                    // Keeps the first key whose URI is an external-storage documents tree, or
                    // simply the first key when needCompatible is true. Each non-matching entry
                    // resets key to empty, so after the loop key is non-empty only if a break
                    // happened.
                    for (Map.Entry<String, String> entry : entrySet) {
                        key = entry.getKey();
                        String useValue = entry.getValue();
                        Log.i(TAG, "path--key-:" + key);
                        Log.i(TAG, "path--useValue-:" + useValue);
                        boolean needCompatible = DCUtils.needCompatible();
                        if (useValue.startsWith("content://com.android.externalstorage.documents/tree") || needCompatible) {
                            Log.i(TAG, "path--key-file:" + key);
                            break;
                        }else {
                            key = "";
                        }
                    }
                }
                // The directory's display name is used as the host name when no tree key is found.
                final String hostname = storageDirectory.name;

                // Empty list: this is the first device, so it is always added and marked running.
                if (homeTransList.isEmpty()) {
                    //没有设备连接，新添加一个
                    TransDeviceModel deviceBean = new TransDeviceModel();
                    deviceBean.setRunning(true);
                    deviceBean.setUSB(true);

                    // MD5 of path plus name gives a stable sn for a plain path device without a
                    // tree key.
                    String pathSn = MD5Util.getMD5((path + hostname).getBytes(StandardCharsets.UTF_8));
                    // No key: the device is reached as an ordinary file path, and its hostname
                    // does not contain "otg" unless the directory name does.
                    if (TextUtils.isEmpty(key)) {
                        Log.i(TAG, "path--usb_sn 11111:");
                        deviceBean.setPath(path);
                        deviceBean.setHostname(hostname);
                        deviceBean.setSn(pathSn);
                    } else {
                        Log.i(TAG, "path--usb_sn 22222:");
                        // Under /mnt/media_rw, API levels above 29 keep the raw path. Lower levels
                        // use "otg:/", which sends refreshDeviceUI and the smart-backup file
                        // listing down the OTG route.
                        if (path.startsWith("/mnt/media_rw")){
                            Log.i(TAG, "path--usb_sn 22222--aaaa--:" + key);
                            if (Build.VERSION.SDK_INT > 29){
                                deviceBean.setPath(path);
                            }else {
                                deviceBean.setPath("otg:/");
                            }

                            // The usb_tree_path_mnt map gives this key's tree URI. The OTG
                            // singleton and SAF root are set to it, and persistable read and write
                            // access is taken. A missing entry or a failed grant throws, is
                            // logged, and the device is still added.
                            try {
                                HashMap<String, String> paramMap_mnt = new Gson().fromJson(MyModulePreferences.getInstance().get("usb_tree_path_mnt", ""), new TypeToken<HashMap<String, String>>() {
                                }.getType()); // 文档 URI路径

                                String diskPath = paramMap_mnt.get(key);
                                Log.i(TAG, "path--diskPath--:" + diskPath);

                                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key);
                                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));

                                getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                SafRootHolder.setUriRoot(Uri.parse(diskPath));

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else {
                            // Outside /mnt/media_rw, the storage path itself is parsed as the OTG
                            // root URI.
                            Log.i(TAG, "path--usb_sn 22222--bbbbb");
                            deviceBean.setPath(path);
                            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key);
                            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                        }

                        // With a key, the sn is the key and the host name is "otg-" plus key,
                        // which toSeeStorageContent detects.
                        deviceBean.setHostname("otg-" + key);
                        deviceBean.setSn(key);
                    }
                    // Appended at the end, so getUsbDeviceModel, which returns the last USB entry,
                    // picks the newest device.
                    homeTransList.addLast(deviceBean);
                    refreshDeviceUI();
                } else {
                    // Non-empty list: a bean is built and added only when homeTransList does not
                    // already contain an equal one. The check runs before the host name, sn and
                    // path are set, so the outcome depends on TransDeviceModel's equality; this
                    // branch never sets running.
                    Log.i(TAG, "---else------path--usb_sn ---else--else---");
                    TransDeviceModel deviceBean = new TransDeviceModel();
                    String pathSn = MD5Util.getMD5((path + hostname).getBytes(StandardCharsets.UTF_8));
                    deviceBean.setUSB(true);
                    if (!homeTransList.contains(deviceBean)){
                        if (TextUtils.isEmpty(key)) {
                            deviceBean.setHostname(hostname);
                            deviceBean.setSn(pathSn);
                            deviceBean.setPath(path);
                        } else {
                            deviceBean.setHostname("otg-" + key);
                            deviceBean.setSn(key);
                            // Same per-path setup as the first-device branch, including taking the
                            // persistable URI grant.
                            if (path.startsWith("/mnt/media_rw")){
                                if (Build.VERSION.SDK_INT > 29){
                                    deviceBean.setPath(path);
                                }else {
                                    deviceBean.setPath("otg:/");
                                }

                                try {
                                    HashMap<String, String> paramMap_mnt = new Gson().fromJson(MyModulePreferences.getInstance().get("usb_tree_path_mnt", ""), new TypeToken<HashMap<String, String>>() {
                                    }.getType()); // 文档 URI路径

                                    String diskPath = paramMap_mnt.get(key);
                                    UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key);
                                    SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                    SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(diskPath));

                                    getActivity().getContentResolver().takePersistableUriPermission(Uri.parse(diskPath), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    SafRootHolder.setUriRoot(Uri.parse(diskPath));

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else {
                                deviceBean.setPath(path);
                                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key);
                                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(path));
                            }
                        }
                        // After appending, the UI is refreshed for the newly chosen USB device.
                        homeTransList.addLast(deviceBean);

                        refreshDeviceUI();
                    }
                }
            } else {
                // Only the non-removable path reaches here; it is kept as the phone's own storage
                // root.
                HomeGlobal.selfPath = path;
            }
        }
    }

    /**
     * All work runs on the UI thread. With no devices, the shared transfer state in Common is
     * cleared and the card reset; otherwise the last USB entry's folders are prepared and shown.
     */
    private void refreshDeviceUI() {
        Log.i(TAG, "连接设备数量-->>>>" + HomeGlobal.homeTransList.size());
        getActivity().runOnUiThread(() -> {
            if (HomeGlobal.homeTransList.size() == 0) {
                Log.i(TAG, "没有 设备 连接 数量-->>>>");
                isFinishUpload = true;
                // TASKID, PC_NETWORK_IP and SN go back to their no-device values along with the
                // new-files list.
                Common.NEWLY_FILES.clear();
                Common.TASKID = -2;
                Common.PC_NETWORK_IP = "";
                Common.SN = "";
                resetView();
            } else {
                Log.i(TAG, "有设备 连接 数量-->>>> 1111");

                final TransDeviceModel usbDeviceModel = getUsbDeviceModel();
                // Devices are present but none is USB, so the card still shows the empty state.
                if (usbDeviceModel == null) {
                    resetView();
                } else {
                    // Separate thread that waits five seconds, then creates a .metadata folder
                    // inside BackupLocation directly under the device root. The
                    // InterruptedException is only logged, so the step still runs.
                    new Thread(() -> {

                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (usbDeviceModel != null) {
                            // Above API 29, plain File access creates the folder, including any
                            // missing BackupLocation parent.
                            if (Build.VERSION.SDK_INT > 29) {
                                String metadata = usbDeviceModel.getPath() + "/" + HomeGlobal.BackupLocation;
                                //创建.metadata文件夹
                                File file = new File(metadata, ".metadata");
                                boolean exists = file.exists();
                                Log.i(TAG, "------metadata--exists---:" + exists);
                                if (!exists) {
                                    boolean created = file.mkdirs();
                                    if (created) {
                                        Log.i(TAG, "-----mkdirs-metadata--");
                                    }
                                }

                            } else if (Build.VERSION.SDK_INT == 29) {
                                try {
                                    Log.i(TAG, "-----mkdirs-metadata-------------29-----------");
                                    String currentSerialNumber = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                                    String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + currentSerialNumber, "");
                                    Log.i(TAG, " usbUri---: " + usbUri);
                                    Uri treeUri = Uri.parse(usbUri);
                                    getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    DocumentFile treeDir = DocumentFile.fromTreeUri(getActivity(), treeUri);
                                    DocumentFile documentFile = treeDir.findFile(HomeGlobal.BackupLocation);

                                    if (documentFile != null) {
                                        DocumentFile metaDocumentFile = documentFile.findFile(".metadata");
                                        if (metaDocumentFile == null) {
                                            documentFile.createDirectory(".metadata");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();


                    Log.i(TAG, "selfPath path--:" + HomeGlobal.selfPath);
                    // The sn becomes device_name, the key for every task query in this fragment,
                    // so switching devices changes which tasks the counts show.
                    Common.SN = usbDeviceModel.getSn();
                    GlobalUse.device_name = usbDeviceModel.getSn();
                    Log.i(TAG, "path--:" + usbDeviceModel.getPath());
                    Log.i(TAG, "path-aaaa-:" + UsbUtils.jsonString().get(0));


                    // Parent of the backup folder; its "otg:/" prefix chooses between the OTG and
                    // the plain-file creation paths below.
                    String childPath = usbDeviceModel.getPath() + "/" + UsbUtils.jsonString().get(0);
                    Log.i(TAG, "childFile path--:" + childPath);

                    // OTG route: creates the jsonString folder at the OTG root. Whether it already
                    // exists or was just created, BackupLocation is then created inside it.
                    if (childPath.contains("otg:/")) {
                        Operations.mkdir(new HybridFile(OpenMode.OTG, "otg:/"), new HybridFile(OpenMode.OTG, "otg:/", UsbUtils.jsonString().get(0), true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void launchSAF(HybridFile file) {

                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile file1) {

                                    }

                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-:");
                                        Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)), new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                                                getActivity(), false, new Operations.ErrorCallBack() {
                                                    @Override
                                                    public void launchSAF(HybridFile file) {

                                                    }

                                                    @Override
                                                    public void launchSAF(HybridFile file, HybridFile file1) {

                                                    }

                                                    @Override
                                                    public void exists(HybridFile file) {
                                                        Log.i(TAG, "path---exists-mkDir-222:");
                                                    }

                                                    @Override
                                                    public void invalidName(HybridFile file) {

                                                    }

                                                    @Override
                                                    public void done(HybridFile hFile, boolean b) {
                                                        Log.i(TAG, "b22--:" + b);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {

                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b--:" + b);
                                        if (b) {
                                            Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)),
                                                    new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                                                    getActivity(), false, new Operations.ErrorCallBack() {
                                                        @Override
                                                        public void launchSAF(HybridFile file) {

                                                        }

                                                        @Override
                                                        public void launchSAF(HybridFile file, HybridFile file1) {

                                                        }

                                                        @Override
                                                        public void exists(HybridFile file) {
                                                            Log.i(TAG, "path---exists-mkDir-222:");
                                                        }

                                                        @Override
                                                        public void invalidName(HybridFile file) {

                                                        }

                                                        @Override
                                                        public void done(HybridFile hFile, boolean b) {
                                                            Log.i(TAG, "b22--:" + b);
                                                        }
                                                    });
                                        }
                                    }
                                });

                        // Also creates BackupLocation directly at the OTG root, separate from the
                        // nested folder above.
                        Operations.mkdir(new HybridFile(OpenMode.OTG, "otg:/"), new HybridFile(OpenMode.OTG, "otg:/", HomeGlobal.BackupLocation, true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void launchSAF(HybridFile file) {

                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile file1) {

                                    }

                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-:");
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {

                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b--:" + b);
                                    }
                                });
                    } else {
                        // Plain-file route: the same two-level creation under the device path,
                        // with the nested folder given as a relative "first/BackupLocation" name.
                        Log.i(TAG, "into create file");
                        Operations.mkdir(new HybridFile(OpenMode.FILE, usbDeviceModel.getPath()), new HybridFile(OpenMode.FILE, usbDeviceModel.getPath(), UsbUtils.jsonString().get(0), true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void launchSAF(HybridFile file) {
                                        Log.i(TAG, "--launchSAF---");
                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile file1) {
                                        Log.i(TAG, "--launchSAF-file1--");
                                    }

                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-not otg:");
                                        Operations.mkdir(new HybridFile(OpenMode.FILE, usbDeviceModel.getPath()), new HybridFile(OpenMode.FILE, usbDeviceModel.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                                                getActivity(), false, new Operations.ErrorCallBack() {
                                                    @Override
                                                    public void launchSAF(HybridFile file) {

                                                    }

                                                    @Override
                                                    public void launchSAF(HybridFile file, HybridFile file1) {

                                                    }

                                                    @Override
                                                    public void exists(HybridFile file) {
                                                        Log.i(TAG, "path---exists-mkDir-not otg:");
                                                    }

                                                    @Override
                                                    public void invalidName(HybridFile file) {

                                                    }

                                                    @Override
                                                    public void done(HybridFile hFile, boolean b) {
                                                        Log.i(TAG, "b-not otg-:" + b);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {
                                        Log.i(TAG, "--invalidName---");
                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b-not otg-:" + b);
                                        if (b) {
                                            Operations.mkdir(new HybridFile(OpenMode.FILE, usbDeviceModel.getPath()), new HybridFile(OpenMode.FILE, usbDeviceModel.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                                                    getActivity(), false, new Operations.ErrorCallBack() {
                                                        @Override
                                                        public void launchSAF(HybridFile file) {

                                                        }

                                                        @Override
                                                        public void launchSAF(HybridFile file, HybridFile file1) {

                                                        }

                                                        @Override
                                                        public void exists(HybridFile file) {
                                                            Log.i(TAG, "path---exists-mkDir-not otg:");
                                                        }

                                                        @Override
                                                        public void invalidName(HybridFile file) {

                                                        }

                                                        @Override
                                                        public void done(HybridFile hFile, boolean b) {
                                                            Log.i(TAG, "b-not otg-:" + b);
                                                        }
                                                    });
                                        }
                                    }
                                });

                        // Also creates BackupLocation directly under the device path, where the
                        // .metadata step above looks for it.
                        Operations.mkdir(new HybridFile(OpenMode.FILE, usbDeviceModel.getPath()), new HybridFile(OpenMode.FILE, usbDeviceModel.getPath(), HomeGlobal.BackupLocation, true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void launchSAF(HybridFile file) {
                                        Log.i(TAG, "--launchSAF---");
                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile file1) {
                                        Log.i(TAG, "--launchSAF-file1--");
                                    }

                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-not otg:");
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {
                                        Log.i(TAG, "--invalidName---");
                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b-not otg-:" + b);
                                        if (b) {
                                            Log.i(TAG, "-----create success---");
                                        }
                                    }
                                });

                    }

                    // Fills the device card. It runs right after the folder requests are issued,
                    // without waiting for their callbacks.
                    setView(usbDeviceModel);
                }


                // Newly found files from the previous state are discarded once a device is
                // present.
                if (Common.NEWLY_FILES != null && Common.NEWLY_FILES.size() > 0) {
                    Common.NEWLY_FILES.clear();
                }
            }
        });
    }

    /**
     * Shows the device card and its name, then reads total and free size on the pool thread,
     * because size queries on external media can block.
     */
    private void setView(TransDeviceModel usbDeviceModel) {

        dataBinding.ivBuy.setVisibility(View.GONE);
        dataBinding.llUsb.setVisibility(View.VISIBLE);
        dataBinding.tvNoDevice.setVisibility(View.GONE);

        if (usbDeviceModel != null) {
            dataBinding.tvName.setText(usbDeviceModel.getHostname());
            Log.e("当前的path：", usbDeviceModel.getPath());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Used size is total minus free. For 64,000,000,000 total and 16,000,000,000
                    // free, the bar gets 48/64 × 100 = 75. A total of 0 yields NaN, which the int
                    // cast turns into 0.
                    long allSize = StorageUtils.getSDAllSize(usbDeviceModel.getPath());
                    long freeSpace = StorageUtils.getSDFreeSize(usbDeviceModel.getPath());
                    long useSize = allSize - freeSpace;

                    // Skips the UI update when the fragment has been detached while sizes were
                    // read.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dataBinding.tvSpace.setText(FileUtils.fSize(useSize) + "/" + FileUtils.fSize(allSize));
                                dataBinding.progressBar.setProgress((int) ((float) ((useSize) / (float) allSize) * 100));
                                dataBinding.tvBackup.setTextColor(getResources().getColor(R.color.color_blue));
                                dataBinding.ivMask.setSelected(true);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Walks the whole list and keeps overwriting, so the last USB entry wins. It returns null for
     * a null or empty list, or when no entry is USB.
     */
    private TransDeviceModel getUsbDeviceModel() {
        TransDeviceModel temp = null;
        if (null != homeTransList && homeTransList.size() > 0) {
            for (TransDeviceModel device : homeTransList) {
                if (device.isUSB()) {
                    temp = device;
                }
            }
        }
        return temp;
    }

    /**
     * Empty state: hides the device and task views, greys the backup text, clears the mask
     * selection and shows the buy button again.
     */
    private void resetView() {
        dataBinding.llUsb.setVisibility(View.GONE);
        dataBinding.tvNoDevice.setVisibility(View.VISIBLE);
        dataBinding.tvBackup.setTextColor(getResources().getColor(R.color.color_gray));
        dataBinding.llTask.setVisibility(View.GONE);
        dataBinding.tvNoTask.setVisibility(View.VISIBLE);
        dataBinding.ivMask.setSelected(false);
        dataBinding.ivBuy.setVisibility(View.VISIBLE);
    }

    /**
     * Bottom sheet offered after a media mount. Users with UDeviceFunction whose disk check fails
     * see nothing; any earlier sheet is dismissed first, so only one is open.
     */
    private void showConnectUsbDialog() {
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            if (!VipUtils.verifyDiskIsAvailable()) {
                return;
            }
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new Dialog(getActivity(), R.style.dialog);
        DialogBackupUsbBinding binding = (DialogBackupUsbBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_backup_usb, null, false);
        mDialog.setContentView(binding.getRoot());
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the double-click check, so even a rejected double tap
                // closes it.
                mDialog.dismiss();
                // 防止重复点击
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    smartBackup();
                } else {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", UsbFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                }
            }
        });
        mDialog.setCanceledOnTouchOutside(true);        //设置点击Dialog外部任意区域关闭Dialog
        mDialog.show();
    }

    /**
     * The current connect sheet, or null; onStop and showConnectUsbDialog both clear it.
     */
    Dialog mDialog = null;

    /**
     * Dismissing here keeps the sheet from outliving the visible fragment and its window.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Guards run in order: a USB device must exist, the system photo scan must have succeeded, no
     * FTP transfer may be running, and no USB recovery may be pending. Each failure shows its own
     * toast.
     */
    private void smartBackup() {
        if (homeTransList.isEmpty() || getUsbDeviceModel() == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
            return;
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

        FTPTaskDao taskDao = FTPTaskDao.getInstance(getActivity());
        // Unfinished tasks for this user and device are loaded on the pool thread. Any whose
        // remote path contains BackupLocation counts as an existing smart backup and blocks a new
        // one.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = taskDao.queryAllDataNotFinish(user_id, device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                boolean isIgnore = false;

                for (TaskDBEntity taskDB : taskDBEntities) {
                    if (taskDB.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                        isIgnore = true;
                        break;
                    }
                }

                boolean finalIsIgnore = isIgnore;
                getActivity().runOnUiThread(() -> {
                    // No blocking task: the device UI is refreshed, mode 1 is chosen and verify
                    // continues the smart flow.
                    if (!finalIsIgnore) {
                        refreshDeviceUI();
                        type = 1;
                        verify();
                    } else {
                        ToastUtil.showToast(getActivity(), "已经存在没有完成的智能备份任务");
                    }
                });
            }
        });
    }

    /**
     * Same first three guards as smartBackup; the recovery-list check is not applied here.
     */
    private void backupByMyself() {
        if (homeTransList.isEmpty() || getUsbDeviceModel() == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
            return;
        }

        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }

        if (GlobalUse.runningList.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
            return;
        }
        // Users with UDeviceFunction need the disk check to pass before the backup screen opens.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
            if (VipUtils.verifyDiskIsAvailable()) {
                goToBackUpActivity();
            }
        } else {
            goToBackUpActivity();
        }
    }

    /**
     * Refreshes the device UI, then selects mode 0 so verify opens the custom backup screen.
     */
    private void goToBackUpActivity() {
        refreshDeviceUI();
        type = 0;
        verify();
    }

    /**
     * From API 30 on, all-files access is needed. Without it, a dialog offers the settings screen
     * and the method returns, so the user must start the backup again after granting.
     */
    private void verify() {

        //判断是否是安卓11或以上版本，不具备文件访问权限则提醒并跳转获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {

            IOSMsgDialog.Companion.init(getChildFragmentManager())
                    .setTitle(getString(R.string.common_sweet_tips))
                    .setMessage(getString(R.string.request_manager_all_files))
                    .setNegativeButton(getString(R.string.common_cancel), view -> {
                    }, getActivity().getColor(R.color.color_99))
                    .setPositiveButton(getString(R.string.common_sure), view -> {
                        // The package URI opens the settings page for this app only. The result
                        // goes to the activity under REQUEST_CODE_LOG.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                    }, getActivity().getColor(R.color.color_text_login))
                    .setCancelableOutside(true)
                    .show();
            return;
        }

        switch (type) {
            case 0:
                // Custom backup passes the current USB model as a parcelable, so the backup screen
                // targets the same device.
                ARouter.getInstance().build("/tubo/BackupsAcitivity")
                        .withBoolean("isUsb", true)
                        .withParcelable("bean", getUsbDeviceModel())
                        .withString("title", getActivity().getString(R.string.common_back_up))
                        .navigation();
                break;
            case 1:

                // Smart backup first asks for confirmation; on confirm it lists files already in
                // the backup folder and hands off to ftpHandler.
                IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.backups_hint_title))
                        .setNegativeButton(getString(R.string.common_cancel), view -> {
                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), view -> {
                            // Same folder the handler later uses as the task's remote path.
                            final String path = getUsbDeviceModel().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                            Log.i(TAG, "path---:" + path);

                            // The toast is shown only when the dialog was not already showing. If
                            // verify has set loadingDialog to null, no dialog is shown.
                            if (null != loadingDialog && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                                ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                            }

                            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                List<String> fileNames;
                                // Plain paths are listed through DCUtils. OTG paths go through
                                // OTGUtil with a path relative to the OTG root, and only
                                // non-directory entries are added.
                                if (!path.startsWith("otg:/")) {
                                    fileNames = DCUtils.listFies(getActivity(), path);
                                } else {
                                    fileNames = new ArrayList<>();
                                    OTGUtil.getDocumentFiles(UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, getActivity(), file -> {
                                        if (!file.isDirectory(getActivity())) {
                                            fileNames.add(file.getName());
                                        }
                                    });
                                    Log.i(TAG, "otg-file-length-:" + fileNames.size());
                                }

                                // The loading dialog is dismissed and the field set to null; the
                                // handler builds a new one when it creates the task.
                                getActivity().runOnUiThread(() -> {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    Log.i(TAG, "fileNames-size--:" + fileNames.size());
                                    GlobalUse.usbFileBackUp.clear();

                                    // Lowercasing into a set removes duplicates that differ only
                                    // by case, so "A.JPG" and "a.jpg" become one entry before
                                    // being published to GlobalUse.usbFileBackUp.
                                    Set<String> allFileNames = new HashSet<>();
                                    for (String s : fileNames) {
                                        allFileNames.add(s.toLowerCase());
                                    }

                                    fileNames.clear();
                                    GlobalUse.usbFileBackUp.addAll(allFileNames);

                                    // The handler runs on the fragment's Looper after this
                                    // UI-thread block, so usbFileBackUp is already filled when it
                                    // reads it.
                                    ftpHandler.obtainMessage(1).sendToTarget();
                                });
                            });
                        }, getActivity().getColor(R.color.color_text_login))
                        .setCancelableOutside(true)
                        .show();
                break;
        }

    }

    /**
     * Nothing is loaded here; the view setup, the device scan and the event registration all
     * happen in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_usb;
    }

    /**
     * The two backup codes only restart the service if paused and post
     * RequestExternalStorageManagerEvent; neither resumes the backup. The browse code opens the
     * device viewer first and shows no toast when denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_BACKUP_BY_MYSELF:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_BACKUP_SMART:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
                break;
            case REQUEST_CODE_SEE_CONTENT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toSeeStorageContent();
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;
            default:
                break;
        }
        // The base class receives every result after this switch, including the codes not handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A finished transfer shows a toast and refreshes the space figures, because the copy has
     * changed free space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackUps(TransTaskFinishEvent backUpFinished) {
        ToastUtil.showToast(getActivity(), "传输完成");
        TransDeviceModel usbDeviceModel = getUsbDeviceModel();
        if (usbDeviceModel != null) {
            setView(usbDeviceModel);
        }
    }


    /**
     * Updates the task panel: backup type 0 is labelled smart and anything else custom, then the
     * counts for the remembered USB task are loaded off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion mPosition) {
        if (mPosition.getBackupType() == 0) {
            dataBinding.tvType.setText(getResources().getString(R.string.smart_backup_title));
        } else {
            dataBinding.tvType.setText(getResources().getString(R.string.custom_backup));
        }

        final String taskId = GlobalUse.tempUsbTask_id;
        UploadUSBFileDao dao = UploadUSBFileDao.getInstance(getActivity());
        FTPTaskDao taskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                // Three reads: files done in the task, the task row with its total, and all
                // unfinished type-1 tasks for this user and device.
                long currentFinishSize = dao.queryFinishCount(taskId, user_id, device_name);
                TaskDBEntity taskEntity = taskDao.queryDataByTaskId(taskId, user_id, device_name);
                ArrayList<TaskDBEntity> taskDBEntities = taskDao.queryAllDataNotFinishByType(1, user_id, device_name);


                // Without a stored row for the remembered id, the panel keeps its current content.
                if (taskEntity == null) return;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            long total = taskEntity.getFile_size();
                            dataBinding.llTask.setVisibility(View.VISIBLE);
                            dataBinding.tvNoTask.setVisibility(View.GONE);
                            dataBinding.tvCurrent.setText(String.valueOf(currentFinishSize));
                            dataBinding.tvTotal.setText(String.valueOf(total));
                            int taskSize = 0;
                            // The remaining count excludes the current task, so three unfinished
                            // tasks show as 2; none shows 0.
                            if (taskDBEntities != null && taskDBEntities.size() != 0){
                                taskSize = taskDBEntities.size() - 1;
                            }
                            // The text is set only when the number changes, which avoids redundant
                            // redraws during frequent progress events.
                            if (!String.valueOf(taskSize).equals(dataBinding.tvRestTaskCount.getText().toString().trim()))
                                dataBinding.tvRestTaskCount.setText(String.valueOf(taskSize));

                            // The panel is hidden only when no other task remains and the done
                            // count has reached the total, for example 40 of 40.
                            if (taskSize == 0){
                                if (currentFinishSize == total){
                                    dataBinding.tvNoTask.setVisibility(View.VISIBLE);
                                    dataBinding.llTask.setVisibility(View.GONE);
                                }
                            }


                        }
                    });
                }

            }
        });


    }

    /**
     * After a task is deleted, the remaining count is recomputed with the same minus-one rule. The
     * query runs directly on the main thread because the subscription uses MAIN mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteUSBTask mDeleteTask) {
        ArrayList<TaskDBEntity> datas = FTPTaskDao.getInstance(getActivity()).queryAllDataNotFinishByType(1, user_id, device_name);
        int taskSize = 0;
        if (datas == null || datas.size() == 0){
            taskSize = 0;
        }else {
            taskSize = datas.size() - 1;
        }

        if (!String.valueOf(taskSize).equals(dataBinding.tvRestTaskCount.getText().toString().trim()))
            dataBinding.tvRestTaskCount.setText(String.valueOf(taskSize));
    }

    /**
     * A mount with a known serial number and a non-empty path refreshes the device UI and offers
     * the connect sheet. The card is then refilled whenever a USB entry exists, even without those
     * two values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaMountedEvent mediaMountedEvent) {
        if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber) && !TextUtils.isEmpty(mediaMountedEvent.getPath())) {
            refreshDeviceUI();
            showConnectUsbDialog();
        }
        TransDeviceModel usbDeviceModel = getUsbDeviceModel();
        if (usbDeviceModel != null) {
            setView(usbDeviceModel);
        }
    }

    /**
     * Disconnecting cancels USB transfers and shows the empty state, but leaves the entries in
     * homeTransList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        GlobalUse.cancelUSBTransferTask(getActivity());
        resetView();
    }

    /**
     * Same all-files-access prompt as in verify, raised after a storage permission grant. Here
     * confirming also sets goRequestAllFiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent requestExternalStorageManagerEvent) {
        Log.i(TAG, "RequestExternalStorageManagerEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            IOSMsgDialog.Companion.init(getChildFragmentManager())
                    .setTitle(getString(R.string.common_sweet_tips))
                    .setMessage(getString(R.string.request_manager_all_files))
                    .setNegativeButton(getString(R.string.common_cancel), view -> {
                    }, getResources().getColor(R.color.color_99))
                    .setPositiveButton(getString(R.string.common_sure), view -> {
                        goRequestAllFiles = true;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                    }, getResources().getColor(R.color.color_text_login))
                    .setCancelableOutside(true)
                    .show();
        }
    }

}
