/*
 * Connects the phone to a PC over FTP, then sets up and starts photo and video backups to it, and
 * shows the connection and task state on the computer tab. A scan result arriving on the
 * ACTION_CONNECT_PC LiveData key stores the PC's IP, port and machine id in shared static fields
 * (Common, GlobalUse, HomeGlobal), lists the server root, prepares a per-user folder and a JSON
 * marker file there, and then offers a smart backup. The backup work runs as a chain of ftpHandler
 * messages: 4 lists the backup folder and leads to 1, which compares local media against the
 * remote names and records an upload task before opening the transfer list; 7 leads through
 * queryNewPhoto to 6, which only records the new names. Network and database work runs on raw
 * threads or the global pool and returns to the main thread through runOnUiThread or the handler.
 * Every action treats the wireless entry in HomeGlobal.homeTransList (IP set, path empty) as the
 * connected PC.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogBackupComputerBinding;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentComputerBinding;
import com.torreren.tubo.event.ComeUSBDevice;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.SendEvent;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnNetworkChangeListener;
import com.torreren.tubo.model.DeviceModel;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.model.UserPCInfor;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.event.ClearFTPCount;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.scan.CustomCaptureActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.JsonBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTPFile;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * Gets dataBinding for fragment_computer, the layout returned by getViewId, from
 * SmartBaseFragment. Most connection state lives in static fields of Common, GlobalUse and
 * HomeGlobal that other screens also read and write, so changes made here reach them too.
 */
public class ComputerFragment extends SmartBaseFragment<FragmentComputerBinding> {
    /**
     * Request code for the camera prompt. onRequestPermissionsResult has no case for it, so a
     * camera answer only dismisses the top permission dialog and the user must tap scan again.
     */
    private static final int PERMISSION_CAMERA_CODE = 510;
    /**
     * Passed to PermissionCheckUtils as the code for the app-details screen; no result for it is
     * handled in this class.
     */
    private static final int REQUEST_CODE_APP_DETAIL = 3456;
    /**
     * Storage-permission request codes for a custom backup (501) and a smart backup (502);
     * onRequestPermissionsResult handles both.
     */
    private static final int REQUEST_CODE_BACKUP_BY_MYSELF = 501;
    private static final int REQUEST_CODE_BACKUP_SMART = 502;
    /**
     * Absolute cache directory where changFileName writes and reads the JSON marker files before
     * uploading them or after downloading them. Paths are built by plain string concatenation, so
     * the trailing slash is required.
     */
    private static final String cachePath = "/data/data/com.torreren.tubo/cache/";
    String TAG = getClass().getSimpleName();
    /**
     * Request code for the all-files-access settings page opened from verify. The page is started
     * on the host activity, so the result goes to the activity and not to this fragment.
     */
    public static final int REQUEST_CODE_LOG = 1111;
    private String downUrl;
    private boolean isFinshUpload;
    LoadingDialog loadingDialog;
    private NetWorkChangeReceiver networkChangeReceiver;
    /**
     * Chooses the branch of verify: 0 for a custom backup, 1 for a smart backup. It is set just
     * before each verify call.
     */
    private int type = 0;
    /**
     * Root FTP URL of the connected PC; it is only logged.
     */
    String upLoadUrl;
    /**
     * The most recent top explanation dialog. Each showTopPermissionDialog call replaces it, and
     * it is dismissed when a permission answer arrives or HIDE_PERMISSION_DIALOG is posted.
     */
    private Dialog mPermissionDialog;
    private HashMap configMap;
    /**
     * Message 6 uses selPosition as an index into deviceList. A selPosition of -1 makes both
     * verify and message 6 skip their work.
     */
    List<DeviceModel> deviceList = new ArrayList<>();
    int selPosition = 0;
    /**
     * Scratch lists for message 1. allList holds every local media row read from SQLite, and
     * albumBeanList holds the rows not yet on the server. Both are cleared at the start of each
     * run.
     */
    List<AlbumBean> albumBeanList = new LinkedList<>();
    List<TiPhoto> allList = new ArrayList();
    /**
     * Compared with each scanned machine id so that a second scan of the same PC is ignored.
     * resetView empties it, so the same PC can be scanned again after a disconnect.
     */
    private String currentMachineId;//当前连接的机器唯一标识符

    /**
     * Probes the FTP server at Common.PC_NETWORK_IP on MyConstant.FTP_PORT from a new thread,
     * logging in with the first entry of UsbUtils.jsonString(). On the main thread it shows a
     * toast if the probe fails and then passes the result to the listener. If the fragment is
     * detached, neither happens. If an IOException is thrown, the listener is never called, so
     * callers must not wait on it.
     */
    final void checkFtpCanUse(FragmentHomePage.UseFtpListener useFtpListener) {
        // An AtomicBoolean so the lambdas posted to the UI thread can read the result the worker
        // set. It stays false when the probe throws.
        AtomicBoolean useFtp = new AtomicBoolean(false);
        new Thread(() -> {
            try {
                FTP ftpConnect = new FTP();
                ftpConnect.setHostName(Common.PC_NETWORK_IP);
                ftpConnect.setServerPort(MyConstant.FTP_PORT);
                String name = UsbUtils.jsonString().get(0);
                boolean ftpCanUse = ftpConnect.ftpCanConnected(name);
                useFtp.set(ftpCanUse);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (!useFtp.get()) {
                        activity.runOnUiThread(() -> {
                            ToastUtil.showToast(activity, activity.getString(R.string.upload_ftp_broken));
                        });
                    }
                    activity.runOnUiThread(() -> {
                        useFtpListener.canUse(useFtp.get());
                    });
                }
                // The listener is only posted, so it may run before this connection cleanup
                // finishes.
                ftpConnect.uploadAfterOperate();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "ftpConnect-IOException-:");
            }
            Log.i(TAG, "ftpConnect--:" + useFtp.get());
        }).start();
    }

    /**
     * The same probe as checkFtpCanUse, but against an explicit host rather than
     * Common.PC_NETWORK_IP. The task-panel click uses it to test the current wireless device's IP
     * without changing the shared global.
     */
    private void checkFtpCanUseOther(String ip, FragmentHomePage.UseFtpListener useFtpListener) {
        AtomicBoolean useFtp = new AtomicBoolean(false);
        new Thread(() -> {
            try {
                FTP ftpConnect = new FTP();
                ftpConnect.setHostName(ip);
                ftpConnect.setServerPort(MyConstant.FTP_PORT);
                String name = UsbUtils.jsonString().get(0);
                boolean ftpCanUse = ftpConnect.ftpCanConnected(name);
                useFtp.set(ftpCanUse);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (!useFtp.get()) {
                        activity.runOnUiThread(() -> {
                            ToastUtil.showToast(activity, activity.getString(R.string.upload_ftp_broken));
                        });
                    }
                    activity.runOnUiThread(() -> {
                        useFtpListener.canUse(useFtp.get());
                    });
                }
                ftpConnect.uploadAfterOperate();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "ftpConnect-IOException-:");
            }
            Log.i(TAG, "ftpConnect--:" + useFtp.get());
        }).start();
    }

    /**
     * 删除列表中的重复数据
     */
    private ArrayList<String> removeDuplicate(List<String> names) {
        Set<String> set = new TreeSet<>((o1, o2) -> {
            //字符串,则按照asicc码升序排列
            return o1.compareTo(o2);
        });
        set.addAll(names);
        return new ArrayList<String>(set);

    }

    /**
     * 查询新增的数据
     */
    final void queryNewPhoto(List<String> ftpFileNames) {
        Log.e(TAG, "文件名数据量--->>>>" + ftpFileNames);
        List<String> fileNames = new ArrayList<>();
        List<TiPhoto> photoList = new ArrayList<>();
        List<TiPhoto> videoList = SqliteUtils.getPhotos(0);
        List<TiPhoto> imageList = SqliteUtils.getPhotos(1);
        if (videoList != null) {
            photoList.addAll(videoList);
        }
        if (imageList != null) {
            photoList.addAll(imageList);
        }
        // Example: with server names [a.jpg] and local rows whose md5 names are a.jpg and b.jpg,
        // only the second row's display name is kept.
        for (TiPhoto tp : photoList) {
            boolean contains = ftpFileNames.contains(tp.getMd5FileName());
            if (contains) {
                continue;
            }
            fileNames.add(tp.getName());
        }
        Log.e(TAG, "fileNames数据量-->>>" + ftpFileNames.size());
        // Handed to ftpHandler rather than handled here because this code runs off the main thread
        // and message 6 touches the loading dialog.
        Message msg = ftpHandler.obtainMessage(6);
        fileNames = removeDuplicate(fileNames);
        msg.obj = fileNames;
        msg.sendToTarget();//检查更新 ，比对文件数据量
    }


    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        // Reads the logged-in user from the JSON saved under LOGIN_USER_DATA.
        LoginModel.DataDTO userData = FastJsonUtils.parseObject((String) SharedPreferencesUtils.getParam(getActivity(), "LOGIN_USER_DATA", ""), LoginModel.DataDTO.class);
        String userName = userData.getUser().getName();
        // A blank name shows the prefix plus phone characters 7 to 10, and an 11-digit numeric
        // name is masked the same way; for example, 12345678901 shows as the prefix followed by
        // 8901. Both substrings need at least 11 characters. Any other name is shown unchanged.
        if (TextUtils.isEmpty(userName)) {
            dataBinding.tvUser.setText(getString(R.string.user) + userData.getUser().getPhone().substring(7, 11));
        } else if (userName.length() == 11 && isNumeric(userName)) {
            dataBinding.tvUser.setText(getString(R.string.user) + userName.substring(7, 11));
        } else {
            dataBinding.tvUser.setText(userName);
        }
        dataBinding.tvWifi.setText(getConnectWifiSsid());
        networkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();

        //添加网络变化动作
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the host activity rather than on the fragment, so onDestroy has to
        // unregister it through getActivity().
        getActivity().registerReceiver(networkChangeReceiver, intentFilter);
        // Each connectivity broadcast refreshes the network label from getConnectWifiSsid.
        networkChangeReceiver.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void setOnNetworkChangeListener() {
                dataBinding.tvWifi.setText(getConnectWifiSsid());
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Matches the whole string against [0-9]*, so an empty string also counts as numeric. The
     * caller in initView checks for length 11 first.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendEvent entity) {
        for (int i = 0; i < HomeGlobal.homeTransList.size(); i++) {
            TransDeviceModel deviceModel = HomeGlobal.homeTransList.get(i);
            if (!TextUtils.isEmpty(deviceModel.getIp())) {  //IP不为空
                if (TextUtils.isEmpty(deviceModel.getPath())) {//PATH为空，说明是无线连接的设备
                    GlobalUse.cancelFtpTransferTask(getActivity());
                    HomeGlobal.homeTransList.remove(i);  //移除无线传输的设备
                    // Steps back after a removal so the entry that moved into slot i is checked
                    // next. With [pc1, pc2] both wireless, removing pc1 at i=0 sets i to -1, the
                    // loop raises it to 0, and pc2 is examined.
                    i = i - 1;
                    resetView();
                }
            }
        }
        LiveDataBus.get().with("DISCONNECT_COMPUTER").postValue(true);//切换设备后通知通知表示更新UI
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_computer;
    }

    @Override
    protected void initData() {

    }

    /**
     * Subscribes to three LiveDataBus keys: permission-dialog dismissal, a nickname change and a
     * scanned PC.
     */
    @Override
    protected void initObserver() {
        // Observed with this fragment as lifecycle owner, so this observer is removed when the
        // fragment is destroyed.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean history) {
                        // The dialog exists only after showTopPermissionDialog has run, hence the
                        // null check.
                        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                            mPermissionDialog.dismiss();
                        }
                    }
                });
        LiveDataBus.get().with("CHANGE_NICKNAME_SUCCESS", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String name) {
                        // Shows the new nickname as given, without the phone masking that initView
                        // applies.
                        dataBinding.tvUser.setText(name);
                    }
                });
        // Handles a scanned PC. There are three cases: no device yet, the first device being a USB
        // one (IP empty, path set), or any other list. Each case stores the PC's address and
        // machine id in Common and GlobalUse and adds a TransDeviceModel. It then lists the server
        // root on the shared pool before refreshing the UI, preparing the server files and
        // offering a backup.
        LiveDataBus.get().with("ACTION_CONNECT_PC", ConnectPCBean.class).observe(this, connectPCBean -> {//扫码连接无线pc
            Log.d(TAG, "扫码连接PC操作----IP-->>" + connectPCBean.getIp());
            Log.d(TAG, "唯一标识符-->>>" + connectPCBean.getMachine_id());
            if (currentMachineId != null && currentMachineId.equals(connectPCBean.getMachine_id())) {
                Log.d(TAG, "扫码连接PC操作已存在");
                return;
            }
            if (HomeGlobal.homeTransList.isEmpty()) {
                GlobalUse.connectPCBean = connectPCBean;
                Log.d(TAG, "扫码的ip-->>>" + connectPCBean.getIp());
                Common.PC_NETWORK_IP = connectPCBean.getIp();
                Common.port = connectPCBean.getPort();
                // downUrl ends in the backups_config meta-data value, which changFileName uses to
                // name the remote marker file.
                downUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/" + getConfig();
                upLoadUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/";
                // Persisted so message 1 can fall back to this IP when GlobalUse.PC_IP_VALUE is
                // empty.
                MyModulePreferences.getInstance().update("computer_ip", connectPCBean.getIp());
                currentMachineId = connectPCBean.getMachine_id();
                Log.d(TAG, "ftp连接成功->>>>");
                Common.SN = connectPCBean.getMachine_id();
                GlobalUse.device_name = connectPCBean.getMachine_id();
                TransDeviceModel transDeviceModel = new TransDeviceModel();
                transDeviceModel.setHostname(connectPCBean.getPCName());
                transDeviceModel.setIp(connectPCBean.getIp());
                transDeviceModel.setRunning(true);
                transDeviceModel.setSn(connectPCBean.getMachine_id());
                // addLast puts the new PC at the end of the list, and both getCurrentDeviceModel
                // and refreshDeviceUI let the last wireless entry win.
                HomeGlobal.homeTransList.addLast(transDeviceModel);
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        FTP ftpConnect = new FTP();
                        ftpConnect.setHostName(Common.PC_NETWORK_IP);
                        ftpConnect.setServerPort(Common.port);
                        FTPFile[] ftpFiles = null;
                        try {
                            // A failed or empty listing becomes an empty array, so changFileName
                            // then treats the user folder and config file as missing and creates
                            // them.
                            ftpFiles = ftpConnect.listFilesAndDirectory("/");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ftpFiles == null || ftpFiles.length == 0) {
                            ftpFiles = new FTPFile[0];
                        }
                        List<FTPFile> fileList = Arrays.asList(ftpFiles);
                        Log.d(TAG, "文件数据量-->>>" + fileList.size());
                        FTPFile[] finalFtpFiles = ftpFiles;
                        // refreshDeviceUI posts its work to the main thread itself, so it can be
                        // called from this pool thread; it runs again below once the listing is
                        // done.
                        for (TransDeviceModel deviceModel : HomeGlobal.homeTransList) {
                            if (TextUtils.equals(deviceModel.getIp(), Common.PC_NETWORK_IP)) {
                                refreshDeviceUI();
                                break;
                            }
                        }
                        try {
                            ftpConnect.uploadAfterOperate();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The order matters. The panel shows the device first, then changFileName
                        // prepares the folder and marker file and queues message 7, and the
                        // smart-backup offer opens last.
                        getActivity().runOnUiThread(() -> {
                            refreshDeviceUI();
                            changFileName(finalFtpFiles);
                            showConnectComputerDialog();
                        });
                    }
                });
            } else {
                if (HomeGlobal.homeTransList.size() > 0) {
                    // Only the first entry decides whether the existing connection is a USB one.
                    TransDeviceModel transDeviceModel = HomeGlobal.homeTransList.get(0);
                    if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {//原来是USB已接入设备
                        // A pending USB task blocks the switch. The USB copy is cancelled through
                        // the copycancel broadcast and its bookkeeping is cleared, but no PC is
                        // connected, so the user has to scan again.
                        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            ToastUtil.showToast(getActivity(), "请先处理完成USB传输任务");
                            GlobalUse.moreCopyUSB.clear();
                            GlobalUse.bigFileUSBTransRecordMap.clear();
                            Intent copyIntentcancel = new Intent("copycancel");
                            getActivity().sendBroadcast(copyIntentcancel);//停止USB的FTP任务
                            try {
                                String task_id = GlobalUse.tempUsbTask_id;
                                if (!TextUtils.isEmpty(task_id)) {
                                    if (GlobalUse.bigListUSB.containsKey(task_id)) {
                                        GlobalUse.bigListUSB.remove(task_id);
                                    }
                                }
                                // Cleared on both the normal path and the exception path so that a
                                // stale id does not block later scans.
                                GlobalUse.tempUsbTask_id = "";
                            } catch (Exception e) {
                                GlobalUse.tempUsbTask_id = "";
                                e.printStackTrace();
                            }
                        } else {
                            GlobalUse.connectPCBean = connectPCBean;
                            Log.d(TAG, "扫码的ip-->>>" + connectPCBean.getIp());
                            Common.PC_NETWORK_IP = connectPCBean.getIp();
                            Common.port = connectPCBean.getPort();
                            downUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/" + getConfig();
                            upLoadUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/";
                            currentMachineId = connectPCBean.getMachine_id();
                            Log.d(TAG, "ftp连接成功->>>>");
                            Common.SN = connectPCBean.getMachine_id();

                            GlobalUse.device_name = connectPCBean.getMachine_id();
                            TransDeviceModel transDeviceModel1 = new TransDeviceModel();
                            transDeviceModel1.setSn(connectPCBean.getMachine_id());
                            // Switching from USB clears every device and posts DisconnectUSBEvent
                            // before the PC is added. The contains check that follows therefore
                            // never matches, and the list ends up holding only the PC.
                            HomeGlobal.homeTransList.clear();
                            EventBus.getDefault().post(new DisconnectUSBEvent(""));
                            if (!HomeGlobal.homeTransList.contains(transDeviceModel1)) {
                                transDeviceModel1.setHostname(connectPCBean.getPCName());
                                transDeviceModel1.setIp(connectPCBean.getIp());
                                HomeGlobal.homeTransList.addLast(transDeviceModel1);
                            }
                            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    FTP ftpConnect1 = new FTP();
                                    ftpConnect1.setHostName(Common.PC_NETWORK_IP);
                                    ftpConnect1.setServerPort(Common.port);
                                    FTPFile[] ftpFiles = null;
                                    try {
                                        ftpFiles = ftpConnect1.listFilesAndDirectory("/");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (ftpFiles == null || ftpFiles.length == 0) {
                                        ftpFiles = new FTPFile[0];
                                    }
                                    List<FTPFile> fileList1 = Arrays.asList(ftpFiles);

                                    Log.d(TAG, "文件数据量-->>>" + fileList1.size());
                                    FTPFile[] finalFtpFiles1 = ftpFiles;
                                    for (TransDeviceModel deviceModel : HomeGlobal.homeTransList) {
                                        if (TextUtils.equals(deviceModel.getIp(), Common.PC_NETWORK_IP)) {
                                            refreshDeviceUI();
                                            break;
                                        }
                                    }
                                    try {
                                        ftpConnect1.uploadAfterOperate();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    getActivity().runOnUiThread(() -> {
                                        refreshDeviceUI();
                                        changFileName(finalFtpFiles1);
                                        showConnectComputerDialog();
                                    });
                                }
                            });
                        }
                    } else {
                        GlobalUse.connectPCBean = connectPCBean;
                        Log.d(TAG, "扫码的ip-->>>" + connectPCBean.getIp());
                        Common.PC_NETWORK_IP = connectPCBean.getIp();
                        Common.port = connectPCBean.getPort();
                        downUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/" + getConfig();
                        upLoadUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/";
                        MyModulePreferences.getInstance().update("computer_ip", connectPCBean.getIp());
                        currentMachineId = connectPCBean.getMachine_id();
                        Log.d(TAG, "ftp连接成功->>>>");
                        Common.SN = connectPCBean.getMachine_id();

                        GlobalUse.device_name = connectPCBean.getMachine_id();
                        TransDeviceModel transDeviceModel1 = new TransDeviceModel();
                        transDeviceModel1.setSn(connectPCBean.getMachine_id());
                        // The duplicate check relies on TransDeviceModel.equals against a model
                        // that has only its serial set. When a match exists, no entry is added and
                        // the existing host name and IP stay as they were, but the listing, folder
                        // setup and dialog below still run.
                        if (!HomeGlobal.homeTransList.contains(transDeviceModel1)) {
                            transDeviceModel1.setHostname(connectPCBean.getPCName());
                            transDeviceModel1.setIp(connectPCBean.getIp());
                            HomeGlobal.homeTransList.addLast(transDeviceModel1);
                        }
                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                FTP ftpConnect1 = new FTP();
                                ftpConnect1.setHostName(Common.PC_NETWORK_IP);
                                ftpConnect1.setServerPort(Common.port);
                                FTPFile[] ftpFiles = null;
                                try {
                                    ftpFiles = ftpConnect1.listFilesAndDirectory("/");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (ftpFiles == null || ftpFiles.length == 0) {
                                    ftpFiles = new FTPFile[0];
                                }
                                List<FTPFile> fileList1 = Arrays.asList(ftpFiles);

                                Log.d(TAG, "文件数据量-->>>" + fileList1.size());
                                FTPFile[] finalFtpFiles1 = ftpFiles;
                                for (TransDeviceModel deviceModel : HomeGlobal.homeTransList) {
                                    if (TextUtils.equals(deviceModel.getIp(), Common.PC_NETWORK_IP)) {
                                        refreshDeviceUI();
                                        break;
                                    }
                                }
                                try {
                                    ftpConnect1.uploadAfterOperate();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                getActivity().runOnUiThread(() -> {
                                    refreshDeviceUI();
                                    changFileName(finalFtpFiles1);
                                    showConnectComputerDialog();
                                });
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Recomputes the connection globals from HomeGlobal.homeTransList on the main thread. With no
     * devices, it clears the IP, serial, task id and NEWLY_FILES and resets the panel. Otherwise
     * each wireless entry in turn writes its IP and serial into Common and GlobalUse and fills the
     * panel, so the last one wins. Because the work is posted, it can be called from any thread.
     */
    public void refreshDeviceUI() {//校验是否无线连接
        Log.i(TAG, "连接设备数量-->>>>" + HomeGlobal.homeTransList.size());
        getActivity().runOnUiThread(() -> {
            if (HomeGlobal.homeTransList.size() == 0) {
                Log.i(TAG, "没有 设备 连接 数量-->>>>");
                isFinshUpload = true;
                selPosition = 0;
                Common.NEWLY_FILES.clear();
                Common.TASKID = -2;
                Common.PC_NETWORK_IP = "";
                Common.SN = "";
                resetView();
            } else {
                Log.i(TAG, "有设备 连接 数量-->>>>");
                if (HomeGlobal.homeTransList.size() > 0) {
                    Log.i(TAG, "有设备 连接 数量-->>>> 1111");
                    for (TransDeviceModel models : HomeGlobal.homeTransList) {
                        if (!TextUtils.isEmpty(models.getIp())) {  //IP不为空
                            if (TextUtils.isEmpty(models.getPath())) {//PATH为空，说明是无线连接的设备
                                Common.PC_NETWORK_IP = models.getIp();
                                Common.SN = models.getSn();
                                GlobalUse.device_name = models.getSn();
                                setView(models);
                            }
                        }
                    }
                    // NEWLY_FILES is emptied in both branches, so any list of new files has to be
                    // rebuilt after a refresh.
                    if (Common.NEWLY_FILES != null) {
                        if (Common.NEWLY_FILES.size() > 0) {
                            Common.NEWLY_FILES.clear();
                        }
                    }
                }
            }
        });
    }

    /**
     * Connected look: hides scan, shows disconnect and the host name, and marks the backup entries
     * as selected. The empty task view stays until an UploadingEvent arrives.
     */
    private void setView(TransDeviceModel models) {
        dataBinding.tvScan.setVisibility(View.GONE);
        dataBinding.tvDisconnect.setVisibility(View.VISIBLE);
        dataBinding.tvDevice.setText(models.getHostname());
        dataBinding.tvBackup.setTextColor(Color.BLUE);
        dataBinding.ivBackUpMask.setSelected(true);
        dataBinding.ivMask.setSelected(true);
        dataBinding.tvNoTask.setVisibility(View.VISIBLE);
        dataBinding.llTask.setVisibility(View.GONE);

    }

    /**
     * Disconnected look. It also empties currentMachineId, so scanning the same PC again is not
     * treated as a repeat.
     */
    private void resetView() {
        currentMachineId = "";
        dataBinding.tvScan.setVisibility(View.VISIBLE);
        dataBinding.tvDisconnect.setVisibility(View.GONE);
        dataBinding.tvDevice.setText("");
        dataBinding.tvBackup.setTextColor(Color.GRAY);
        dataBinding.ivBackUpMask.setSelected(false);
        dataBinding.ivMask.setSelected(false);
        dataBinding.tvNoTask.setVisibility(View.VISIBLE);
        dataBinding.llTask.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        dataBinding.tvScan.setOnClickListener(v -> {
            // Fast repeat taps are dropped so the scanner is not opened twice.
            if (ClickUtils.isFastDoubleClick(v))
                return;
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                // VIP is required only when the role list contains FTPClient; otherwise any user
                // can scan.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                    if (VipUtils.isVip(getActivity())) {
                        CustomCaptureActivity.start(getActivity(), 114, R.style.XQRCodeTheme_Custom);//扫码连接PC
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    CustomCaptureActivity.start(getActivity(), 114, R.style.XQRCodeTheme_Custom);//扫码连接PC
                }
            } else {
                // The explanation dialog sits at the top while the system prompt is open, and
                // onRequestPermissionsResult dismisses it.
                showTopPermissionDialog(getString(R.string.permission_camera_des), getString(R.string.use_for_qr_code));
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_CODE);
            }
        });
        dataBinding.tvDisconnect.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v))
                return;
            // The same removal loop as the SendEvent handler; the index steps back after each
            // removal so that no entry is skipped.
            for (int i = 0; i < HomeGlobal.homeTransList.size(); i++) {
                TransDeviceModel deviceModel = HomeGlobal.homeTransList.get(i);
                if (!TextUtils.isEmpty(deviceModel.getIp())) {  //IP不为空
                    if (TextUtils.isEmpty(deviceModel.getPath())) {//PATH为空，说明是无线连接的设备
                        GlobalUse.cancelFtpTransferTask(getActivity());
                        HomeGlobal.homeTransList.remove(i);  //移除无线传输的设备
                        i = i - 1;
                        resetView();
                    }
                }
            }
            // Once PC_IP_VALUE is empty, the task panel and both backup buttons refuse to run
            // until it is set again. This class never gives it a non-empty value.
            GlobalUse.PC_IP_VALUE = "";
            LiveDataBus.get().with("DISCONNECT_COMPUTER").postValue(true);//切换设备后通知通知表示更新UI
        });
        dataBinding.llTaskParent.setOnClickListener(v -> {
            // Needs both a wireless device in the list and a PC IP value; otherwise a toast is
            // shown and nothing opens.
            if (HomeGlobal.homeTransList.isEmpty() || getCurrentDeviceModel() == null) {
                ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                return;
            }
            if (TextUtils.isEmpty(GlobalUse.PC_IP_VALUE)) {
                ToastUtil.showToast(getActivity(), "请扫描二维码");
                return;
            }

            //校验ftp可不可以连接
            TransDeviceModel models = getCurrentDeviceModel();
            if (models != null) {//无线已接入设备
                String ip = models.getIp();
                if (!TextUtils.isEmpty(ip)) {
                    // The probe is asynchronous and only warns. The navigation below happens
                    // whatever the probe finds.
                    checkFtpCanUseOther(models.getIp(), new FragmentHomePage.UseFtpListener() {
                        @Override
                        public void canUse(boolean canusr) {
                            if (!canusr) {
                                Log.i(TAG, "ftp can use not not");
                                ToastUtil.showToast(getActivity(), getString(R.string.upload_ftp_broken));
                            }
                        }
                    });
                }
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                if (VipUtils.isVip(getActivity())) {
                    ARouter.getInstance().build("/tubo/UploadTransListActivity").navigation();
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                ARouter.getInstance().build("/tubo/UploadTransListActivity").navigation();
            }
        });
        dataBinding.tvBackup.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v))
                return;
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                if (TextUtils.isEmpty(GlobalUse.PC_IP_VALUE)) {
                    ToastUtil.showToast(getActivity(), "请扫描二维码");
                    return;
                }
                // When both addresses are set and they differ, PC_IP_VALUE wins and overwrites
                // Common.PC_NETWORK_IP, which every later FTP connection reads.
                if (!TextUtils.isEmpty(GlobalUse.PC_IP_VALUE) && !TextUtils.isEmpty(Common.PC_NETWORK_IP) && !GlobalUse.PC_IP_VALUE.equals(Common.PC_NETWORK_IP)) {
                    Common.PC_NETWORK_IP = GlobalUse.PC_IP_VALUE;
                }
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                    if (VipUtils.isVip(getActivity())) {
                        smartBackup();
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    smartBackup();
                }
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                // Asks through PermissionCheckUtils with a first-request flag and the app-details
                // code, so the answer comes back as REQUEST_CODE_BACKUP_SMART.
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
            }
        });
        dataBinding.tvBackupMyself.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v))
                return;
            Log.i(TAG, "-----frag_shadowAlter_customBackupBtn-----");
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "PC_IP_VALUE--:" + GlobalUse.PC_IP_VALUE);
                Log.i(TAG, "ftp ip--:" + Common.PC_NETWORK_IP);
                if (TextUtils.isEmpty(GlobalUse.PC_IP_VALUE)) {
                    ToastUtil.showToast(getActivity(), "请扫描二维码");
                    return;
                }
                if (!TextUtils.isEmpty(GlobalUse.PC_IP_VALUE) && !TextUtils.isEmpty(Common.PC_NETWORK_IP) && !GlobalUse.PC_IP_VALUE.equals(Common.PC_NETWORK_IP)) {
                    Common.PC_NETWORK_IP = GlobalUse.PC_IP_VALUE;
                }
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
                    if (VipUtils.isVip(getActivity())) {
                        backupByMyself();
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    backupByMyself();
                }
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                // The same request as the smart button, except that the answer comes back as
                // REQUEST_CODE_BACKUP_BY_MYSELF.
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                        ComputerFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_BY_MYSELF, REQUEST_CODE_APP_DETAIL);
            }

        });

    }

    /**
     * Builds a new full-width dialog pinned to the top of the window with the given title and
     * description; setLayout(-1, -2) means MATCH_PARENT width by WRAP_CONTENT height. The
     * reference is kept in mPermissionDialog so the dialog can be dismissed later.
     */
    private void showTopPermissionDialog(String title, String des) {
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvDes.setText(des);
        Window window = mPermissionDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.TOP);

        window.setLayout(-1, -2);
        mPermissionDialog.show();
    }

    /**
     * @Description:一键智能备份
     */
    private void smartBackup() {
        if (HomeGlobal.homeTransList.isEmpty() || getCurrentDeviceModel() == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
            return;
        }
        if (!Global.isSysPhotoSuccess) {//同步done状态
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
            ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
            return;
        }
        if (GlobalUse.runningList.size() > 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
            return;
        }
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                boolean haveTask = false;
                for (TaskDBEntity taskDBEntity : taskDBEntities) {
                    String savePath = taskDBEntity.getRemotePath();
                    // A substring test, so any remote path that contains the backup folder name
                    // counts as a smart backup.
                    boolean isSmartBackup = savePath.contains(HomeGlobal.BackupLocation);
                    if (isSmartBackup && !TextUtils.isEmpty(taskDBEntity.getFtp_ip())) {
                        haveTask = true;
                        break;
                    }
                }
                boolean finalHaveTask = haveTask;
                getActivity().runOnUiThread(() -> {
                    if (!finalHaveTask) {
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
     * Uses the same first three guards as smartBackup, but running FTP tasks do not block it and
     * no database check is made. It goes straight to verify with type 0.
     */
    private void backupByMyself() {
        if (HomeGlobal.homeTransList.isEmpty() || getCurrentDeviceModel() == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
            return;
        }
        if (!Global.isSysPhotoSuccess) {//同步done状态
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
            ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
            return;
        }

        if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
            ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
            return;
        }
        refreshDeviceUI();
        type = 0;
        verify();
    }

    /**
     * Returns the last entry that has an IP and no path, or null when there is none. The loop does
     * not stop at the first match.
     */
    private TransDeviceModel getCurrentDeviceModel() {
        TransDeviceModel model = null;
        for (int i = 0; i < HomeGlobal.homeTransList.size(); i++) {
            if (!TextUtils.isEmpty(HomeGlobal.homeTransList.get(i).getIp()) && TextUtils.isEmpty(HomeGlobal.homeTransList.get(i).getPath())) {//无线连接的设备
                model = HomeGlobal.homeTransList.get(i);
            }
        }
        return model;
    }

    /**
     * The final check before a backup starts. On API 30 and later without all-files access, it
     * shows a prompt whose confirm opens the system settings page, and then it stops, so the user
     * has to start the backup again. Otherwise type 0 opens the backup screen for the current
     * device. Type 1 asks for confirmation, shows the loading dialog and queues message 4.
     */
    private void verify() {
        if (selPosition == -1) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.request_manager_all_files))
                        .setNegativeButton(getString(R.string.common_cancel), v -> {

                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), v -> {
                            // 申请所有文件访问权限
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                            intent.setData(uri);
                            getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                        }, getActivity().getColor(R.color.color_text_login)).setCancelableOutside(true).show();
                return;
            }
        }
        switch (type) {
            case 0:
                //手动备份
                ARouter.getInstance().build("/tubo/BackupsAcitivity")
                        .withBoolean("isUsb", false)
                        .withParcelable("bean", getCurrentDeviceModel())
                        .withString("title", getActivity().getString(R.string.common_back_up))
                        .withString("type", "self")
                        .navigation();
                break;
            case 1:
                //智能备份
                IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.backups_hint_title))
                        .setNegativeButton(getString(R.string.common_cancel), v -> {

                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), v -> {
                            // Rebuilt only if it is missing; initView normally creates it.
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog.Builder(getActivity())
                                        .setMessage(getString(R.string.loading_title))
                                        .setCancelable(false)
                                        .create();
                            }
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            Message msg = ftpHandler.obtainMessage(4);
                            // sendMessageAtTime takes an absolute uptimeMillis value, and 500 is
                            // already in the past, so message 4 is handled as soon as the main
                            // queue reaches it.
                            ftpHandler.sendMessageAtTime(msg, 500);
                        }, getActivity().getColor(R.color.color_text_login)).setCancelableOutside(true).show();
                break;
        }
    }

    /**
     * Offers a smart backup right after a connection. If the FTPClient role is present and the
     * user is not VIP, nothing is shown. The confirm button in the bottom dialog checks the
     * storage permission and either calls smartBackup or requests the permission as
     * REQUEST_CODE_BACKUP_SMART.
     */
    final void showConnectComputerDialog() {
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPClient)) {
            if (!VipUtils.isVip(getActivity()))
                return;
        }
        Dialog mDialog = new Dialog(getActivity(), R.style.dialog);
        DialogBackupComputerBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_backup_computer, null, false);
        mDialog.setContentView(dialogBinding.getRoot());
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        dialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the double-click check, so even a tap that is
                // dropped as too fast still closes it.
                mDialog.dismiss();
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    smartBackup();
                } else {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                            ComputerFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                }
            }
        });
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Reads the backups_config string from the application's manifest meta-data. A
     * NameNotFoundException yields an empty string, so downUrl then ends at the root slash.
     */
    private String getConfig() {
        String msg = "";
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            msg = metaData.getString("backups_config");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            msg = "";
        }
        return msg;
    }

    /**
     * Runs on the main thread right after a connection, with the listing of the server root. It
     * makes sure a per-user folder exists on the server. It also makes sure the server's marker
     * JSON maps this user's id to a UserPCInfor record, creating or amending the file as needed.
     * FTP work goes to new threads, but the local file writes in the missing-config branch run on
     * the calling thread. The finally block always queues message 7, so the new-file check runs
     * even when this method fails.
     */
    final void changFileName(FTPFile[] ftpFiles) {
        // The folder name is the user id times 4321 as a decimal string; id 12 gives 51852. The
        // int product wraps for ids above 496987.
        String name = Global.netUserData.getUser().getId() * 4321 + "";
        // If the folder is missing, it is created at the root. If it exists, makeQYBackupDirectory
        // is called for the backup folder under a path built from the first UsbUtils.jsonString()
        // entry.
        if (!isHasConfig(ftpFiles, name)) {
            Log.i(TAG, "不存在ftp 用户文件夹 配置信息-->>>");
            new Thread(() -> {
                FTP ftpUpload = new FTP();
                ftpUpload.setHostName(Common.PC_NETWORK_IP);
                ftpUpload.setServerPort(Common.port);
                try {
                    ftpUpload.makeFTPDirectory("", name);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            Log.i(TAG, "存在ftp 用户文件夹 >>>");
            new Thread(() -> {
                FTP ftpUpload = new FTP();
                ftpUpload.setHostName(Common.PC_NETWORK_IP);
                ftpUpload.setServerPort(Common.port);
                String name2 = UsbUtils.jsonString().get(0);
                try {
                    ftpUpload.makeQYBackupDirectory("/" + name2, HomeGlobal.BackupLocation);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
        try {
            String configName = UsbUtils.getConfigFile(getActivity());
            Log.i(TAG, "配置信息-->>>" + configName);
            // The config name from UsbUtils.getConfigFile is looked up by exact name in the root
            // listing.
            if (!isHasConfig(ftpFiles, configName)) {//配置程序配置信息
                Log.i(TAG, "不存在配置信息-->>>");
                // configMap maps the user id to a JsonBean that holds the first jsonString entry
                // and the current time. It is written locally to cachePath under configName.
                configMap = new HashMap();
                //唯一标识符
                String name2 = UsbUtils.jsonString().get(0);
                configMap.put(Global.netUserData.getUser().getId() + "", new JsonBean(name2, System.currentTimeMillis()));
                //写入到本地
                FileUtils.writeTxtToFile(GsonUtils.toJson(configMap), cachePath, configName);
                //获取文件
                File file = new File(cachePath + (FileUtils.getFileName(downUrl)));
                Map<String, UserPCInfor> hashMap = new HashMap<String, UserPCInfor>();
                int localId = Global.netUserData.getUser().getId() * 4321;
                UserPCInfor userPCInfor = new UserPCInfor();
                userPCInfor.setName(String.valueOf(localId));
                userPCInfor.setDate(new Date().getTime());
                hashMap.put(String.valueOf(Global.netUserData.getUser().getId()), userPCInfor);
                String content = new Gson().toJson(hashMap);
                //写入内容
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bos.write(content.getBytes());
                bos.flush();
                bos.close();
                new Thread(() -> {
                    FTP ftpUpload = new FTP();
                    ftpUpload.setHostName(Common.PC_NETWORK_IP);
                    ftpUpload.setServerPort(Common.port);
                    try {
                        ftpUpload.uploadUserInfor("", cachePath + FileUtils.getFileName(downUrl),
                                FileUtils.getFileName(downUrl));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
                refreshDeviceUI();
            } else {//存在读取，获取内容
                Log.d(TAG, "存在配置信息-->>>");
                //下载到本地，
                File file = new File(cachePath + configName);
                // The old local copy under configName is deleted before the download, and the
                // downloaded file is saved under the name taken from downUrl.
                if (file.exists()) {//删除重新下载
                    file.delete();
                }
                Log.d(TAG, "downUrl-->>>" + downUrl);
                new Thread(() -> {
                    FTP ftpUpload = new FTP();
                    ftpUpload.setHostName(Common.PC_NETWORK_IP);
                    ftpUpload.setServerPort(Common.port);
                    Log.i(TAG, "cachePath-->>>" + cachePath);
                    try {
                        ftpUpload.downLoadSettingFiles("", (cachePath + FileUtils.getFileName(downUrl)),
                                FileUtils.getFileName(downUrl));
                        //获取文件里面内容
                        File file2 = new File(cachePath + (FileUtils.getFileName(downUrl)));
                        InputStream instream = new FileInputStream(file2);
                        ByteArrayOutputStream bout = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        // Reads the downloaded file fully in 1 KB chunks. new String uses the
                        // platform default charset, which is UTF-8 on Android.
                        while ((len = instream.read(buffer)) != -1) {
                            bout.write(buffer, 0, len);
                        }
                        byte[] data1 = bout.toByteArray();

                        instream.close();
                        bout.close();
                        String str = new String(data1);
                        Log.i(TAG, "str-->>>" + str);

                        //我给自己标记上一个id
                        int localId = Global.netUserData.getUser().getId() * 4321;
                        Log.i(TAG, "localId-->>>" + localId);
                        int userId = Global.netUserData.getUser().getId();
                        Log.i(TAG, "userId-->>>" + userId);
                        Gson gson = new Gson();

                        // Parses the marker as a map from a user-id string to UserPCInfor.
                        Map<String, UserPCInfor> paramMap = gson.fromJson(str, new TypeToken<HashMap<String, UserPCInfor>>() {
                        }.getType());
                        // Only a missing entry leads to a write: the entry is added, the local
                        // file is rewritten and deleteFileAndUpload replaces the server copy. If
                        // an entry already exists, the server file is left unchanged, whatever its
                        // date.
                        if (!paramMap.containsKey(String.valueOf(userId))) {//没有我的标记
                            Log.i(TAG, "--no paramMap--localId2 ");
                            UserPCInfor userPCInfor = new UserPCInfor();
                            userPCInfor.setName(String.valueOf(localId));
                            userPCInfor.setDate(new Date().getTime());//记录时间
                            paramMap.put(String.valueOf(userId), userPCInfor);
                            String content = gson.toJson(paramMap);
                            //修改
                            FileOutputStream fos = new FileOutputStream(file2);
                            BufferedOutputStream bos = new BufferedOutputStream(fos);
                            bos.write(content.getBytes());
                            bos.flush();
                            bos.close();
                            //修改完数据，更新到ftp服务器上
                            FTP ftpUpload2 = new FTP();
                            ftpUpload2.setHostName(Common.PC_NETWORK_IP);
                            ftpUpload2.setServerPort(Common.port);
                            ftpUpload2.deleteFileAndUpload("", (cachePath + FileUtils.getFileName(downUrl)),
                                    FileUtils.getFileName(downUrl));
                        } else {//有标记改名，不做操作
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        } catch (Exception e) {
            // Exceptions from the synchronous part, such as the config name or the local writes,
            // are only logged. The threads above handle their own IOExceptions.
            Log.d(TAG, "获取配置文件异常" + e);
        } finally {
            Log.d(TAG, "发送消息查找新增-->>>>");
            // Queued in finally so the new-file count runs on every call.
            Message msg = ftpHandler.obtainMessage(7);
            ftpHandler.sendMessageAtTime(msg, 500);//检查程序是否存在新增文件,进行分类计算
        }
    }

    /**
     * An exact, case-sensitive name match over a top-level listing; an empty array gives false.
     */
    private boolean isHasConfig(FTPFile[] ftpFiles, String fileName) {
        for (FTPFile ftpFile : ftpFiles) {
            if (TextUtils.equals(ftpFile.getName(), fileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Main-thread message handler for backup work. The no-argument Handler binds to the Looper of
     * the thread that constructs the fragment. Message 4 (smart backup confirmed) and message 7
     * (after a connect) both list the remote backup folder on a new thread. 7 goes on to
     * queryNewPhoto and ends in 6, which records the new names and closes the loading dialog. 4
     * stores the listing in GlobalUse.FtpFileBackUp and sends 1, which builds and starts the
     * upload task.
     */
    Handler ftpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:  //完成读取ftp文件列表信息
                    allList.clear();
                    albumBeanList.clear();
                    GlobalUse.Catalog_Splicing = "";
                    // Choosing the IP: when an IP was saved at connect time, a non-empty
                    // PC_IP_VALUE takes precedence over it. With no saved IP, Common.PC_NETWORK_IP
                    // is left unchanged.
                    String ipAddress = MyModulePreferences.getInstance().get("computer_ip", "");
                    if (!TextUtils.isEmpty(ipAddress)) {
                        if (!TextUtils.isEmpty(GlobalUse.PC_IP_VALUE)) {
                            Common.PC_NETWORK_IP = GlobalUse.PC_IP_VALUE;
                        } else {
                            Common.PC_NETWORK_IP = ipAddress;
                        }
                    }
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                        List<TiPhoto> photoList = new ArrayList<>();
                        List<TiPhoto> videoList = new ArrayList<>();
                        // Reads every local media row without its feature value on the pool
                        // thread. Media 0 rows go first in allList and all others after, which
                        // fixes the upload order.
                        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                TiPhoto tp = new TiPhoto();
                                SqliteUtils.setTPWithoutEigenvalue(tp, cursor);
                                if (tp.getMedia() == 0) {//图片
                                    photoList.add(tp);
                                } else {//视频
                                    videoList.add(tp);
                                }
                            }
                            cursor.close();
                        }
                        allList.addAll(photoList);
                        allList.addAll(videoList);
                        getActivity().runOnUiThread(() -> {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            List<FTPFile> ftpFiles = new ArrayList<>();
                            // Works from the snapshot that message 4 stored in FtpFileBackUp, not
                            // from msg.obj.
                            ftpFiles.addAll(GlobalUse.FtpFileBackUp);
                            // The task is built only after the probe succeeds. If the probe fails,
                            // only a toast is shown.
                            checkFtpCanUse(new FragmentHomePage.UseFtpListener() {
                                @Override
                                public void canUse(boolean canusr) {
                                    if (!canusr) {
                                        Log.i(TAG, "ftp can use not not");
                                        ToastUtil.showToast(getActivity(), getString(R.string.upload_ftp_broken));
                                    } else {
                                        Log.i(TAG, "ftp can use");
                                        // Every task created below is stored as true in moreCopy,
                                        // so while such a task is first in runningList, a new
                                        // smart backup is refused with a backing-up toast.
                                        if (!GlobalUse.runningList.isEmpty()) {
                                            String task_id = GlobalUse.runningList.get(0);
                                            boolean isbigFile = GlobalUse.moreCopy.get(task_id) == null ? false : GlobalUse.moreCopy.get(task_id).booleanValue();
                                            if (isbigFile) {//大文件
                                                ToastUtil.showToast(getActivity(), getString(R.string.common_album_backuping));
                                                return;
                                            }
                                        }
                                        //获取本地文件数据
                                        List<String> ftpFileNames = new LinkedList<>();//ftp文件名
                                        // Both sides are lowercased, so a server file A1B2.JPG
                                        // matches a local md5 name a1b2.jpg.
                                        if (ftpFiles != null && ftpFiles.size() > 0) {
                                            for (FTPFile ftpFile : ftpFiles) {
                                                ftpFileNames.add(ftpFile.getName().toLowerCase());
                                            }
                                        }
                                        Log.i(TAG, "upLoadUrl--:" + upLoadUrl);
                                        //获取本地手机的文件列表
                                        for (TiPhoto photo : allList) {
                                            if (ftpFileNames.contains(photo.getMd5FileName().toLowerCase())) {//包含的名字过滤掉
                                                continue;
                                            }
                                            AlbumBean albumBean = new AlbumBean();
                                            albumBean.setDate(photo.getUpdated_at() + "");
                                            albumBean.setFileName(photo.getName());
                                            albumBean.setMd5Value(photo.getMd5Value());
                                            albumBean.setMd5FileName(photo.getMd5FileName());
                                            albumBean.setUuid(photo.getUuid());
                                            albumBean.setFilePath(photo.getPath());
                                            albumBean.setUpload(true);
                                            albumBean.setType(0);
                                            albumBeanList.add(albumBean);
                                        }
                                        //保存全局list
                                        GlobalUse.useList.clear();
                                        GlobalUse.useList.addAll(albumBeanList);  //copy所有文件信息到右侧显示界面

                                        Log.d(TAG, "--GlobalUse-----useList.size--->:" + GlobalUse.useList.size());
                                        //未备份数据量为0
                                        if (GlobalUse.useList.size() < 1) {
                                            Log.d(TAG, "--GlobalUse.useList.size()==0---");
                                            ToastUtil.showToast(getActivity(), getString(R.string.common_already_backup));
                                        } else {//备份中，已开始
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            // Smart backups always target the backup folder under
                                            // the server root.
                                            GlobalUse.remotePath = "/" + HomeGlobal.BackupLocation;
                                            TransferBean transferBean = new TransferBean();
                                            transferBean.setRemotePath(GlobalUse.remotePath);
                                            String task_id = RandomUtil.randomLen16();//唯一生成的随机数
                                            transferBean.setTask_id(task_id);
                                            // Above MORE_FILE_COUNT files, the whole filtered list
                                            // is stored in bigList under the task id and the first
                                            // 10 entries of useList go into the TransferBean. The
                                            // task row and file rows below then use the full
                                            // bigList entry. At or below the limit, the filtered
                                            // list goes straight into the bean.
                                            if (GlobalUse.useList.size() > MyConstant.MORE_FILE_COUNT) {
                                                GlobalUse.bigList.put(task_id, GlobalUse.filterList(GlobalUse.useList));
                                                List<AlbumBean> albumDBEntityList = GlobalUse.useList.subList(0, 10);
                                                transferBean.setUpLoadList(albumDBEntityList);
                                                transferBean.setMoreFile(true);
                                            } else {
                                                transferBean.setUpLoadList(GlobalUse.filterList(GlobalUse.useList));
                                            }
                                            GlobalUse.moreCopy.put(task_id, true);
                                            //解析文件相关
                                            List<AlbumBean> arrData = GlobalUse.bigList.get(transferBean.getTask_id());
                                            List<AlbumBean> albumBeans = new ArrayList();
                                            TaskDBEntity taskDBEntity = null;
                                            // The task row is sized by whichever list will be
                                            // saved: the bigList entry when there is one,
                                            // otherwise the bean's list.
                                            if (!TextUtils.isEmpty(transferBean.getTask_id()) && arrData != null && arrData.size() > 0) {
                                                albumBeans.addAll(arrData);
                                                taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), arrData.size(),
                                                        System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                                            } else {
                                                albumBeans.addAll(transferBean.getUpLoadList());
                                                taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(),
                                                        System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
                                            }
                                            FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                                            taskDBEntity.setRemotePath(transferBean.getRemotePath());
                                            boolean haveDataInTable = ftpTaskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id,
                                                    GlobalUse.device_name);
                                            // The task row is inserted only once per task id, user
                                            // and device. The host name comes from the entry at
                                            // GlobalUse.currentDevicePosition, and an out-of-range
                                            // index just leaves it unset.
                                            if (!haveDataInTable) {
                                                TransDeviceModel transDeviceModel = null;
                                                try {
                                                    transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (transDeviceModel != null) {
                                                    taskDBEntity.setHostName(transDeviceModel.getHostname());
                                                }
                                                taskDBEntity.setTaskType(0);
                                                taskDBEntity.setBackupType(0);
                                                taskDBEntity.setFtp_ip(Common.PC_NETWORK_IP);
                                                ftpTaskDao.insert(taskDBEntity);
                                            }
                                            // A fresh loading dialog covers the per-file database
                                            // inserts that follow.
                                            loadingDialog = new LoadingDialog.Builder(getActivity())
                                                    .setMessage(getString(R.string.loading_title))
                                                    .setCancelable(false)
                                                    .create();
                                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                                loadingDialog.show();
                                            }
                                            // Every pending file is written to UploadFTPFileDao on
                                            // a new thread before the transfer list opens with
                                            // this task id, so that screen finds all its rows in
                                            // place.
                                            new Thread(() -> {
                                                UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(getActivity());
                                                SaveToDBObject saveToDBObject = new SaveToDBObject(uploadFTPFileDao);
                                                Log.i(TAG, "albumBeans222-size2-:" + albumBeans.size());
                                                for (AlbumBean alBeans : albumBeans) {
                                                    saveToDBObject.saveToDB(transferBean.getTask_id(), alBeans,
                                                            GlobalUse.user_id, GlobalUse.device_name);
                                                }
                                                getActivity().runOnUiThread(() -> {
                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    ARouter.getInstance().build("/tubo/UploadTransListActivity")
                                                            .withString("task_id", transferBean.getTask_id())
                                                            .withInt("task_type", 0)
                                                            .withInt("backup_type", 0)
                                                            .navigation();
                                                });
                                            }).start();
                                        }
                                    }
                                }
                            });
                        });
                    });
                    break;
                case 4: //读取ftp文件列表信息
                case 7: //读取ftp文件列表信息,查找新增//过滤新增文件  调用底下 case 的查询方法--queryNewPhoto
                    Log.i(TAG, "------智能备份-----");
                    int code = msg.what;
                    new Thread(() -> {
                        Log.d("Test", "code--->>>>" + code);
                        FTP ftpConnect = new FTP();
                        ftpConnect.setHostName(Common.PC_NETWORK_IP);
                        ftpConnect.setServerPort(Common.port);
                        FTPFile[] ftpFiles = null;
                        try {
                            // Lists the backup folder, not the root. A failure leaves ftpFiles
                            // null, which both branches treat as an empty folder.
                            ftpFiles = ftpConnect.listFilesAndDirectory("/" + HomeGlobal.BackupLocation);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (7 == code) {
                            List<String> fileNames = new ArrayList<>();
                            Log.d("Test", "ftpFiles3是否为空-->>>" + (ftpFiles == null));
                            if (ftpFiles != null) {
                                Log.d(TAG, "ftpFiles3数据量-->>>" + ftpFiles.length);
                                for (FTPFile ftpFile : ftpFiles) {
                                    fileNames.add(ftpFile.getName());
                                }
                            }
                            queryNewPhoto(fileNames);
                        } else {
                            List<FTPFile> fileList = new ArrayList<>();
                            if (ftpFiles != null && ftpFiles.length > 0) {
                                for (FTPFile files : ftpFiles) {
                                    fileList.add(files);
                                }
                            }
                            // Sent back through the handler so that message 1 runs on the main
                            // thread. The same list is also kept in FtpFileBackUp, which is what
                            // message 1 reads.
                            Message message = ftpHandler.obtainMessage();
                            message.what = 1;
                            GlobalUse.FtpFileBackUp.clear();
                            GlobalUse.FtpFileBackUp.addAll(fileList);
                            message.obj = fileList;
                            message.sendToTarget();//通知类表里面处理后续
                        }
                        try {
                            ftpConnect.uploadAfterOperate();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    break;
                case 6: //检查更新,比对文件数据量
                    // The deduplicated list from queryNewPhoto; the marker file name is removed
                    // from it if present.
                    List<String> finalFileNames = (List<String>) msg.obj;//新增且未备份文件列表
                    if (finalFileNames.contains(".qy_user_info.json")) {
                        finalFileNames.remove(".qy_user_info.json");
                    }
                    // The names are stored on the selected DeviceModel only when deviceList has
                    // entries and selPosition is not -1.
                    if (selPosition != -1) {
                        if (deviceList != null && deviceList.size() > 0) {
                            DeviceModel deviceModel = deviceList.get(selPosition); //新增文件记录
                            deviceModel.setNewPhotos(finalFileNames);
                        }
                    }
                    Log.d(TAG, "newly新增数量--->>>" + finalFileNames.size());
                    Log.d(TAG, "新增数据量-->>>" + Common.NEWLY_FILES.size());
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Text for the network row: the Wi-Fi SSID with its surrounding quotes removed ("HomeNet"
     * becomes HomeNet), a mobile-network string, or a no-network string.
     */
    private String getConnectWifiSsid() {
        if (NetUtils.isWiFi(getActivity())) {
            WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            Log.d("wifiInfo------", wifiInfo.toString());
            Log.d("SSID------", wifiInfo.getSSID());
            return wifiInfo.getSSID().replace("\"", "");
        } else if (NetUtils.isMobile(getActivity())) {
            return getString(R.string.mobile_network);
        } else {
            return getString(R.string.no_network);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        switch (requestCode) {
            case REQUEST_CODE_BACKUP_BY_MYSELF: {//手动备份
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());

                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
            }
            break;
            case REQUEST_CODE_BACKUP_SMART: {//智能备份
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());

                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                }
            }
            break;

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComeUSBDevice event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearFTPCount entity) {
        dataBinding.tvCurrent.setText("0");
        dataBinding.tvTotal.setText("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {//上传中数据
        if (TextUtils.isEmpty(GlobalUse.PC_IP_VALUE))
            return;
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }
        dataBinding.tvNoTask.setVisibility(View.GONE);
        dataBinding.llTask.setVisibility(View.VISIBLE);
        if (getCurrentDeviceModel() != null) {
            try {
                String task_id = GlobalUse.runningList.get(0);
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                long taskFileSize = ftpTaskDao.queryTaskFileSize(task_id, GlobalUse.user_id, GlobalUse.device_name);

                UploadFTPFileDao ftpFileDao = UploadFTPFileDao.getInstance(getActivity());
                long finishCount = ftpFileDao.queryFinishCount(task_id, GlobalUse.user_id, GlobalUse.device_name);

                dataBinding.tvCurrent.setText(String.valueOf(finishCount));
                dataBinding.tvTotal.setText(String.valueOf(taskFileSize));
                // Backup type 0 is labelled as a smart backup and anything else as a custom
                // backup, matching the 0 that message 1 writes as backupType.
                if (event.getBackupType() == 0) {
                    dataBinding.tvType.setText(getResources().getString(R.string.smart_backup_title));
                } else {
                    dataBinding.tvType.setText(getResources().getString(R.string.custom_backup));
                }
                //计算剩余任务（正在进行的任务）
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                        ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinishByType(0, GlobalUse.user_id, GlobalUse.device_name);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int taskum = 0;
                                    if (null != taskDBEntities && taskDBEntities.size() != 0) {
                                        // Subtracts one for the task that is running now; three
                                        // unfinished tasks show 2.
                                        taskum = taskDBEntities.size() - 1;
                                    }
                                    String count = String.valueOf(taskum);
                                    // Skips the text update when the value is unchanged.
                                    if (!count.equals(dataBinding.tvRestTaskCount.getText().toString().trim()))
                                        dataBinding.tvRestTaskCount.setText(String.valueOf(taskum));
                                    // The panel returns to the empty view only when no other task
                                    // is waiting and every file of this task is done, for example
                                    // 0 remaining with 25 of 25 finished.
                                    if (taskum == 0 && finishCount == taskFileSize) {
                                        dataBinding.tvNoTask.setVisibility(View.VISIBLE);
                                        dataBinding.llTask.setVisibility(View.GONE);
                                    }
                                }
                            });

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs before the pool result above arrives, so the database count replaces this value
        // whenever the two differ.
        if (GlobalUse.transferList.size() > 0) {
            dataBinding.tvRestTaskCount.setText(String.valueOf(GlobalUse.transferList.size() - 1));
        } else {
            dataBinding.tvRestTaskCount.setText("0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPClickCancel event) {
        // A cancelled FTP transfer switches the panel back to its empty view.
        dataBinding.tvNoTask.setVisibility(View.VISIBLE);
        dataBinding.llTask.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (networkChangeReceiver != null)
            getActivity().unregisterReceiver(networkChangeReceiver);
    }
}
