/*
 * Hosts the home screen: five bottom-tab fragments, a local-network device discovery and pairing
 * handshake over UDP, and the handling of USB drives and mounted storage. Network peers and USB
 * drives both end up as TransDeviceModel entries in the shared HomeGlobal.homeTransList, which the
 * UDP reply path and the USB receivers rewrite. Scan, picker and settings results come back
 * through onActivityResult; transfer, VIP and medal signals arrive as EventBus events and
 * LiveDataBus values. A 30-second countdown loop syncs photos and can start the analysis algorithm
 * on the bound TorrerenService. init must run first: it registers for EventBus, starts the UDP
 * server and binds the service, and onDestroy undoes each of these.
 */
package com.torreren.tubo.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.adapters.data.StorageDirectoryParcelable;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.usb.SingletonUsbOtg;
import com.amaze.filemanager.fileoperations.filesystem.usb.UsbOtgRepresentation;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.SafRootHolder;
import com.amaze.filemanager.utils.DataUtils;
import com.amaze.filemanager.utils.MainActivityHelper;
import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torreren.ftp.bean.DialogEvent;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpItemBean;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.bean.VideoEvent;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityMainBinding;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.event.CancelFind;
import com.torreren.tubo.event.GetWifiNameEvent;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RefreshFileList;
import com.torreren.tubo.event.RefreshHomeEvent;
import com.torreren.tubo.event.RefreshUserEvent;
import com.torreren.tubo.event.RemoveID;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.RequestExternelStorgeEvent;
import com.torreren.tubo.event.UDP_ID_Container;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.event.trans.AlumProcess;
import com.torreren.tubo.event.trans.ClientCancel;
import com.torreren.tubo.event.trans.FTPSendData;
import com.torreren.tubo.event.trans.UpdateReceive;
import com.torreren.tubo.event.trans.WaitingTimeOut;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.interfaces.OnCheckNewPhotoListener;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.PCMessageBean;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.RxDiskEvent;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.model.VipRoleModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.TaskFinish;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.udp.FtpServer;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.AlbumClick;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.MedalEvent;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.fragment.MyFragment;
import com.torreren.tubo.ui.fragment.ParentalShadowFragment;
import com.torreren.tubo.ui.fragment.PhotoFragment;
import com.torreren.tubo.ui.fragment.SmartAllSceneNewFragment;
import com.torreren.tubo.ui.fragment.SmartClassifyFragment;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ClickUtilsNew;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.LogHandlerUtils;
import com.torreren.tubo.utils.MD5Util;
import com.torreren.tubo.utils.MedalHelper;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.PathUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.Photo2Utils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.SpUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VersionUtils;
import com.torreren.tubo.utils.VipDialogUtils;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.ClickTextView;
import com.torreren.tubo.view.DeleteDialog;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xutil.system.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import static com.torreren.ftp.common.FtpConstants.MILLISECOND_15;
import static com.torreren.tubo.common.E.MILLISECOND_1000;
import static com.torreren.tubo.common.E.UDP_REMOVE_DEV_SECONDS;

/**
 * Unified home
 */
@Route(path = "/tubo/MainActivity")
public class MainActivity extends BaseActivity1<ActivityMainBinding> {
    /**
     * Period in milliseconds of countTimer. Field initializers run in source order, so this value
     * is already 30000 when countTimer is built further down. Each time the timer finishes, a
     * photo sync starts and the timer restarts.
     */
    private long syncTime = 30000;

    /**
     * Extra key that failedOpsReceiver reads. The receiver itself is registered for the
     * TAG_INTENT_FILTER_GENERAL action below, not for this string.
     */
    public static final String TAG_INTENT_FILTER_FAILED_OPS = "failedOps";
    // intent filter for doing any type of file operation
    public static final String TAG_INTENT_FILTER_GENERAL = "general_communications";

    /**
     * Starts two background threads. Each waits one second, then, if the external DCIM folder
     * exists, creates one subfolder under the per-device folder named from the first entry of
     * UsbUtils.jsonString(), and calls startFtpService. A service start can therefore be requested
     * twice; for a service that is already running, a second startService only delivers another
     * start command. init calls this when either folder is missing, and the log-permission result
     * calls it too.
     */
    private void createAookinFolder() {
        // This thread creates the transfer folder, which init checks through backupFolder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt is only printed and the folder work still goes ahead.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // File joins the parent and "/DCIM/" into the DCIM folder under external storage;
                // nothing is created if that folder is absent.
                File file = new File(Environment.getExternalStorageDirectory(), "/DCIM/");
                if (file.exists()) {
                    // mkdirs creates any missing parents as well. Its false result when the folder
                    // already exists is ignored, so calling this again is harmless.
                    File transferDir = new File(file,
                            "AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + "QYTransfer");
                    transferDir.mkdirs();
                    // Context.startService may be called from this worker thread; the service
                    // lifecycle callbacks still run on the main thread.
                    startFtpService();
                }
            }
        }).start();

        // Same steps as the first thread, but for the smart-backup folder. init checks that folder
        // under HomeGlobal.BackupLocation, while this line uses a fixed name.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                File file = new File(Environment.getExternalStorageDirectory(), "/DCIM/");
                if (file.exists()) {
                    File backupDir = new File(file,
                            "AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + "QYSmartBackUp");
                    backupDir.mkdirs();
                    startFtpService();
                }
            }
        }).start();
    }


    /**
     * Numeric id of the logged-in user, filled in init from Global.netUserData. It prefixes the
     * per-user medal-count preference key in dealWithMedal.
     */
    private int user_id = 0;

    /**
     * Root folder for files received over FTP, computed in init from the user id and handed to
     * TorrerenApp.setRemotePath. ftpTask and fileOperateAction read it back through
     * TorrerenApp.getRemotePath.
     */
    private String ftpRemotePath = "";
    /**
     * Bottom tab views in the same order as mFragments. refreshBottomStatus marks idArrays[i]
     * selected when i equals the fragment index, so this order and the one in initFragment must
     * stay aligned.
     */
    private int[] idArrays = new int[]{R.id.tv_shadow, R.id.tv_photo, R.id.tv_sort, R.id.tv_find, R.id.tv_mine};
    /**
     * Tab fragments indexed 0 to 4. Each is added under the tag equal to its index as a string,
     * which is how commitAllowingStateLoss and hideAllFragment find them again.
     */
    private List<Fragment> mFragments;
    private Fragment currentFragment;
    /**
     * Index of the tab shown last. updateStatus, achieve and refreshBottomStatus compare it with
     * 2, the smart-classify tab.
     */
    private int currentIndex;
    /**
     * Direct references kept by initFragment, so that click handlers and the photo-sync callback
     * can call into these two fragments. Both are null before initFragment runs.
     */
    private SmartClassifyFragment classifyFragment;
    private PhotoFragment photoFragment;
    private DeleteDialog deleteDialog;
    private List<IconName> listLocal = new ArrayList<>();
    int phoneStorageCount = 0;

    /**
     * Time of the last service restart by MyContentObserver. It starts at 0, so the first content
     * change always passes the INTERVAL check.
     */
    private long mExitTime;

    /**
     * Binding to TorrerenService, made in init with BIND_AUTO_CREATE. The service reference
     * arrives asynchronously in onServiceConnected, so torrerenService stays null until then.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works because the service runs in this process and returns its
            // LocalBinder directly.
            TorrerenService.LocalBinder localBinder = (TorrerenService.LocalBinder) service;
            torrerenService = localBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Used by the photo-sync callback to check for and start the algorithms. It is null until the
     * binding connects.
     */
    private TorrerenService torrerenService;

    public static final String KEY_INTENT_PROCESS_VIEWER = "openprocesses";
    /**
     * Request code passed to the storage permission request in checkPermission; its result is
     * handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_EXTERNAL = 520;
    /**
     * Request code of the document-tree picker started from createSelectUSBDialog.
     * onActivityResult saves the chosen tree under the current drive's serial number.
     */
    public static final int REQUEST_CODE_OPEN_DIRECTORY = 3333;


    /**
     * 保存file，可以轻易获取所有路径
     */
    private DataUtils dataUtils;
    /**
     * Created in init and used by failedOpsReceiver to show the failed-operations dialog.
     */
    public MainActivityHelper mainActivityHelper;
    /**
     * Static handle to the live home activity, set in init and cleared in onDestroy. The
     * task-finish dialog and the transfer-screen navigation use it as their Context.
     */
    public static MainActivity mainActivityHomeContext = null;

    /**
     * Receivers registered by onEvent(RxDiskEvent). onDestroy unregisters only the receivers
     * listed here, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private List<BroadcastReceiver> registeredReceivers = new ArrayList<>();

    /**
     * True from the first onResume until onDestroy. The delayed thread in onActivityResult checks
     * it before adding a USB entry to the home list.
     */
    boolean mainRunning = false;



    /**
     * Dialog asking the user to pick the USB drive's folder. It is kept so a second prompt can
     * dismiss the first.
     */
    Dialog mUsbDialog = null;
    /**
     * Set once the compatibility receivers have been registered. From then on onEvent(RxDiskEvent)
     * no longer registers the default receiver set, so the two sets are not both active through
     * that method.
     */
    boolean intoOldReceiver = false;

    /**
     * Two permission actions route the system's permission results to two different receivers: the
     * first to usbPermissionReceiver, which rebuilds the mount, and the second to
     * usbPermissionReceiverMM, which only records the serial number.
     */
    private final String ACTION_USB_PERMISSION = "com.torreren.tubo.old.USB_PERMISSION";
    private final String ACTION_USB_PERMISSION_TWO = "com.torreren.tubo.old.USB_PERMISSION_TWO";
    /**
     * Device taken from the extra of the last attach or detach broadcast. The permission receivers
     * read its product and manufacturer names.
     */
    UsbDevice device = null;
    /**
     * Last device iterated when permission was requested. With several devices attached, this ends
     * up as the last one in the manager's map iteration. The permission receivers and the
     * tree-picker result read its serial number.
     */
    UsbDevice deviceUse = null;
    /**
     * Compatibility USB receiver. On attach it requests permission for every attached device; the
     * result comes back as ACTION_USB_PERMISSION to usbPermissionReceiver. On detach it removes
     * the USB entries from the home list, resets the OTG root and clears the stored serials and
     * disk preferences.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Read before the switch because both attach and detach broadcasts carry EXTRA_DEVICE;
            // the lines below dereference it without a check.
            device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            Log.i(TAG, "name--:" + device.getDeviceName());
            Log.i(TAG, "deviceId--:" + device.getDeviceId());
            Log.i(TAG, "productId--:" + device.getProductId());
            device.getVendorId();
            Log.i(TAG, "mProductName =" + device.getProductName() + " mManufacturerName =" + device.getManufacturerName());
            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    Log.i(TAG, "USB device attached");
                    // The path is only logged here; the mount itself is built later in
                    // usbPermissionReceiver.
                    String usbPath = StorageUtils.getUsbDir(mContext);
                    Log.i(TAG, "usbPath--123:" + usbPath);
                    UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                    HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                    Collection<UsbDevice> addressList = deviceList.values();
                    // This loop variable hides the device field, so the field keeps the
                    // broadcast's device while deviceUse tracks the device being iterated.
                    for (UsbDevice device : addressList) {
                        deviceUse = device;
                        Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
                        PendingIntent pi;
                        // From Android 12 (API 31) on, a PendingIntent must state its mutability,
                        // so FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT on older
                        // releases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pi = PendingIntent.getBroadcast(getApplicationContext(), 0, permissionIntent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pi = PendingIntent.getBroadcast(getApplicationContext(), 0, permissionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // The system either shows its permission prompt or, if the app already
                        // holds permission, sends the result broadcast straight away.
                        usbManager.requestPermission(device, pi);
                    }

                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    Log.i(TAG, "USB device detached");
                    Toast.makeText(MainActivity.this.mContext, "MEDIA UNMOUNTED", Toast.LENGTH_SHORT).show();
                    // Removal goes through the iterator, because removing from the list inside a
                    // for-each over it would throw ConcurrentModificationException.
                    Iterator<TransDeviceModel> iterator = HomeGlobal.homeTransList.iterator();
                    while (iterator.hasNext()) {
                        TransDeviceModel transDeviceModel = iterator.next();
                        // USB entries are the ones with a path but no IP; network peers added by
                        // the UDP path carry an IP and are kept.
                        if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                            iterator.remove();
                        }
                    }
                    // The OTG root is reset before RefreshHomeEvent is posted, so listeners that
                    // refresh see no USB root.
                    SingletonUsbOtg.getInstance().resetUsbOtgRoot();
                    EventBus.getDefault().post(new RefreshHomeEvent());
                    GlobalUse.SerialNumber = "";
                    GlobalUse.currentSerialNumber = "";
                    GlobalUse.cancelUSBTransferTask(MainActivity.this);
                    EventBus.getDefault().post(new DisconnectUSBEvent(""));
                    // The drive-type preference goes back to 0 and the brand and label strings are
                    // emptied, so the next drive is identified from scratch.
                    SpUtils.getInstance().update("USB_TYPE", 0);
                    SpUtils.getInstance().update("USB_AIGO_TYPE", "");
                    SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", "");
                    GlobalUse.tempUsbTransModel = null;
                    break;
            }
        }
    };

    /**
     * Default USB receiver, used when the compatibility path is not taken. Attach requests
     * permission with the second action, handled by usbPermissionReceiverMM. Detach only clears
     * the current serial and two preferences, because the home-list cleanup for this path happens
     * in mNotificationReceiver on ACTION_MEDIA_UNMOUNTED.
     */
    private final BroadcastReceiver mUsbReceiverMM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            Log.i(TAG, "name--:" + device.getDeviceName());
            Log.i(TAG, "deviceId--:" + device.getDeviceId());
            Log.i(TAG, "productId--:" + device.getProductId());
            Log.i(TAG, "vendorId--:" + device.getVendorId());
            Log.i(TAG, "proName--:" + device.getProductName());
            Log.i(TAG, "mProductName =" + device.getProductName() + " mManufacturerName =" + device.getManufacturerName());
            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    Log.i(TAG, "USB device attached");
                    UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                    HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                    Collection<UsbDevice> addressList = deviceList.values();
                    for (UsbDevice device : addressList) {
                        deviceUse = device;
                        Intent permissionIntent = new Intent(ACTION_USB_PERMISSION_TWO);
                        PendingIntent pi;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pi = PendingIntent.getBroadcast(getApplicationContext(), 0, permissionIntent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pi = PendingIntent.getBroadcast(getApplicationContext(), 0, permissionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        usbManager.requestPermission(device, pi);
                    }

                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    Log.i(TAG, "USB device detached");
                    Toast.makeText(MainActivity.this.mContext, "MEDIA UNMOUNTED", Toast.LENGTH_SHORT).show();
                    // Only the current serial is cleared here; GlobalUse.SerialNumber and the home
                    // list are left to the unmount broadcast.
                    GlobalUse.currentSerialNumber = "";
                    SpUtils.getInstance().update("USB_TYPE", 0);
                    SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", "");
                    break;
            }
        }
    };


    /**
     * Handles the permission result for the compatibility path. It cancels FTP transfers, empties
     * the home list, then looks up the drive's serial number in the "usb_tree_path" JSON map that
     * onActivityResult writes. A known serial rebuilds the USB entry and restores its
     * storage-access root. An unknown serial asks the user to pick the drive's folder.
     */
    private BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {

                // Locks on this receiver instance, so two permission broadcasts handled by it
                // cannot interleave.
                synchronized (this) {

                    Log.i(TAG, "-- go into -- usbPermissionReceiver--:");
                    // UsbDevice.getSerialNumber and the related calls below need API 21
                    // (Lollipop).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        GlobalUse.cancelFtpTransferTask(mActivity);

                        HomeGlobal.homeTransList.clear();
                        if (deviceUse != null) {
                            deviceUse.getProductId();
                            deviceUse.getVendorId();
                            // The product and manufacturer names come from the device field, set
                            // by the last attach or detach broadcast, not from deviceUse.
                            VipUtils.verityAllDiskType(device.getProductName(), device.getManufacturerName());

                            String treeUsbContent = MyModulePreferences.getInstance().get("usb_tree_path", "");
                            Gson gson = new Gson();
                            // Gson returns null for an empty JSON string, which is what the
                            // preference holds before any folder has been picked; the null check
                            // below covers that case.
                            Map<String, String> treeUsbMap = gson.fromJson(treeUsbContent, new TypeToken<HashMap<String, String>>() {
                            }.getType());

                            try {
                                // From Android 10, getSerialNumber throws SecurityException when
                                // USB permission is missing; the catch at the end of this block
                                // absorbs that, and nothing further is set up.
                                String serialNumber = deviceUse.getSerialNumber();
                                GlobalUse.currentSerialNumber = serialNumber;
                                Log.i(TAG, "serialNumber--:" + serialNumber);
                                // Path saved by onActivityResult under "usb_local_remember_" plus
                                // the serial number. Only its prefix matters below.
                                String content = MyModulePreferences.getInstance().get("usb_local_remember_" + serialNumber, "");
                                Log.i(TAG, "content--:" + content);
                                // A serial number seen before, with a folder already chosen, skips
                                // the picker dialog and rebuilds the mount from stored data.
                                if (treeUsbMap != null && treeUsbMap.containsKey(serialNumber)) {
                                    String str = treeUsbMap.get(serialNumber);
                                    Log.i(TAG, "fileRootPath--:" + str);
                                    // Drops one trailing slash, so "/storage/ABCD-1234/" becomes
                                    // "/storage/ABCD-1234". An empty stored value makes substring
                                    // throw, and the outer catch ends the handling.
                                    String lastChar = str.substring(str.length() - 1, str.length());
                                    if (lastChar.equals("/")) {
                                        Log.i(TAG, "---str111--true---");
                                        str = str.substring(0, str.length() - 1);
                                    }
                                    String fileRootPath = str;
                                    Log.i(TAG, "fileRootPath-2-:" + fileRootPath);
                                    TransDeviceModel usbModel = new TransDeviceModel();
                                    // The hostname "otg-" plus the serial number marks this entry
                                    // as the USB drive.
                                    usbModel.setHostname("otg-" + serialNumber);
                                    // Paths under /mnt/media_rw cannot be used directly, so the
                                    // entry gets the path "otg:/" and file access goes through the
                                    // OTG root set below. The exception is when SDK_INT is above
                                    // 30 and PHONE_NAME matches the maker string tested here: then
                                    // the stored root is used as-is.
                                    if (content.startsWith("/mnt/media_rw")) {
                                        if (Build.VERSION.SDK_INT > 30 && MyConstant.PHONE_NAME.equals("xiaomi")) {
                                            usbModel.setPath(fileRootPath);
                                        } else {
                                            usbModel.setPath("otg:/");
                                        }
                                    } else {
                                        usbModel.setPath(fileRootPath);
                                    }
                                    usbModel.setRunning(true);
                                    usbModel.setUSB(true);
                                    usbModel.setSn(serialNumber);
                                    HomeGlobal.homeTransList.addLast(usbModel);
                                    // This event carries a non-empty path, and
                                    // onEvent(MediaMountedEvent) in this class ignores such
                                    // events, so processMediaSNDao is called directly on the next
                                    // lines.
                                    EventBus.getDefault().post(new MediaMountedEvent(fileRootPath));
                                    GlobalUse.SerialNumber = serialNumber;
                                    processMediaSNDao();
                                    // On this branch the tree URI saved under
                                    // "document_file_tubo_uri_" plus the serial is restored, but
                                    // only when "current_serial_number_tubo" names this same
                                    // drive. takePersistableUriPermission throws SecurityException
                                    // if that grant was never persisted, and the outer catch
                                    // absorbs it.
                                    if (DCUtils.isOtgNewMethod()) {
                                        Log.i(TAG, "-----PHONE_NAME-huawei-:");
                                        String currentSerial = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                                        if (!TextUtils.isEmpty(currentSerial) && currentSerial.equals(serialNumber)) {
                                            String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + currentSerial, "");
                                            if (!TextUtils.isEmpty(usbUri)) {
                                                Uri treeUri = Uri.parse(usbUri);
                                                // Stored under the same "URI" key that
                                                // onActivityResult writes for request code 3 and for
                                                // the directory picker.
                                                getPrefs().edit().putString("URI", treeUri.toString()).apply();
                                                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                SafRootHolder.setUriRoot(treeUri);

                                                // The OTG singleton gets the device first and then
                                                // its root URI, after SafRootHolder has been pointed
                                                // at the same tree.
                                                UsbOtgRepresentation usb = new UsbOtgRepresentation(serialNumber);
                                                SingletonUsbOtg.getInstance().setConnectedDevice(usb);
                                                SingletonUsbOtg.getInstance().setUsbOtgRoot(treeUri);
                                            }
                                        }

                                    } else {
                                        if (Build.VERSION.SDK_INT > 30 && MyConstant.PHONE_NAME.equals("xiaomi")) {
                                            Log.i(TAG, "----xiaomi-xiaomi--:");
                                            String currentSerial = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                                            if (!TextUtils.isEmpty(currentSerial) && currentSerial.equals(serialNumber)) {
                                                String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + currentSerial, "");
                                                Log.i(TAG, "xiaomi-usbUri--:" + usbUri);
                                                if (!TextUtils.isEmpty(usbUri)) {
                                                    Uri treeUri = Uri.parse(usbUri);
                                                    getPrefs().edit().putString("URI", treeUri.toString()).apply();
                                                    getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    SafRootHolder.setUriRoot(treeUri);

                                                    UsbOtgRepresentation usb = new UsbOtgRepresentation(serialNumber);
                                                    SingletonUsbOtg.getInstance().setConnectedDevice(usb);
                                                    SingletonUsbOtg.getInstance().setUsbOtgRoot(treeUri);
                                                }
                                            }
                                        } else {
                                            // The stored root is parsed as a Uri even when it is a
                                            // plain path. The preference and the OTG root are set
                                            // before takePersistableUriPermission, so they stay in
                                            // place if that call throws into the inner catch.
                                            try {
                                                Uri uri = Uri.parse(fileRootPath);
                                                getPrefs().edit().putString("URI", uri.toString()).apply();
                                                UsbOtgRepresentation usb = new UsbOtgRepresentation(serialNumber);
                                                SingletonUsbOtg.getInstance().setConnectedDevice(usb);
                                                SingletonUsbOtg.getInstance().setUsbOtgRoot(uri);
                                                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                SafRootHolder.setUriRoot(uri);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }

                                } else {
                                    // An unknown serial clears any earlier entries; the folder the
                                    // user picks returns through onActivityResult with
                                    // REQUEST_CODE_OPEN_DIRECTORY.
                                    GlobalUse.cancelFtpTransferTask(mActivity);
                                    HomeGlobal.homeTransList.clear();
                                    createSelectUSBDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }
            }
        }
    };

    /**
     * Default-path permission receiver. It records the serial number as the current one and posts
     * a MediaMountedEvent with an empty path, which this activity's onEvent turns into a
     * processMediaSNDao call.
     */
    private BroadcastReceiver usbPermissionReceiverMM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION_USB_PERMISSION_TWO.equals(intent.getAction())) {

                synchronized (this) {

                    Log.i(TAG, "-- go into -- usbPermissionReceiver--:");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (deviceUse != null) {
                            try {
                                String serialNumber = deviceUse.getSerialNumber();
                                GlobalUse.currentSerialNumber = serialNumber;
                                Log.i(TAG, "--currentSerialNumber--:" + serialNumber);
                                deviceUse.getProductId();
                                deviceUse.getVendorId();
                                VipUtils.verityAllDiskType(device.getProductName(), device.getManufacturerName());
                                // The empty path is what tells onEvent(MediaMountedEvent) to act;
                                // events with a path are skipped there.
                                EventBus.getDefault().post(new MediaMountedEvent(""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };


    /**
     * Registered for TAG_INTENT_FILTER_GENERAL. When the failed-ops extra is present and holds a
     * list, the helper shows the failed-operations dialog.
     */
    private BroadcastReceiver failedOpsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getStringArrayListExtra(TAG_INTENT_FILTER_FAILED_OPS) != null) {

                ArrayList failedOps = intent.getParcelableArrayListExtra(TAG_INTENT_FILTER_FAILED_OPS);
                if (failedOps != null)
                    mainActivityHelper.showFailedOperationDialog(failedOps, mContext);
            }
        }
    };

    /**
     * Media mount receiver for the default path. Its filter includes the "file" data scheme, so
     * intent.getData() carries the mount point.
     */
    public final BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {

            if (intent != null) {
                if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {
                    Toast.makeText(MainActivity.this.mContext, "Media Mounted", Toast.LENGTH_SHORT).show();

                    // Mount point of the new volume, taken from the intent data.
                    String path = intent.getData().getPath();
                    // The path is recorded only if it exists and can be executed, which for a
                    // directory means it can be entered; otherwise a toast is shown.
                    if (path != null && path.trim().length() != 0 && new File(path).exists() && (new File(path).canExecute())) {
                        dataUtils.getStorages().add(path);

                        Log.i(TAG, "mNotificationReceiver-recevieMouted-:");
                        // Under the compatibility path, USB drives are handled by mUsbReceiver, so
                        // the storage scan is skipped there.
                        if (!DCUtils.needCompatible()) {
                            Log.i(TAG, "----recevieMouted----recevieMouted");
                            recevieMouted();
                        }

                    } else ToastUtil.showToast(MainActivity.this, "其中为空");
                } else if (intent.getAction().equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    // Same cleanup as the compatibility detach: USB entries leave the home list,
                    // USB transfers are cancelled and the drive preferences are reset.
                    Log.i(TAG, "---ACTION_MEDIA_UNMOUNTED----");
                    GlobalUse.currentSerialNumber = "";
                    Toast.makeText(MainActivity.this.mContext, "MEDIA UNMOUNTED", Toast.LENGTH_SHORT).show();
                    Iterator<TransDeviceModel> iterator = HomeGlobal.homeTransList.iterator();
                    while (iterator.hasNext()) {
                        TransDeviceModel transDeviceModel = iterator.next();
                        if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                            iterator.remove();
                        }
                    }
                    GlobalUse.cancelUSBTransferTask(MainActivity.this);
                    EventBus.getDefault().post(new DisconnectUSBEvent(""));
                    EventBus.getDefault().post(new RefreshHomeEvent());
                    SpUtils.getInstance().update("USB_TYPE", 0);
                    SpUtils.getInstance().update("USB_AIGO_TYPE", "");
                    SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", "");
                    GlobalUse.tempUsbTransModel = null;
                }
            }
        }
    };

    /**
     * Rebuilds the storage list from DCUtils.getStorageDirectories. The primary volume, whose path
     * contains "emulated/0", is stored as HomeGlobal.selfPath. Every other volume becomes a USB
     * TransDeviceModel whose SN is an MD5 hash of path plus name. The list in dataUtils is then
     * replaced with every path seen.
     */
    public void recevieMouted() {
        Log.i(TAG, "--into-recevieMouted");

        ArrayList<StorageDirectoryParcelable> storages = DCUtils.getStorageDirectories(mContext);
        ArrayList<String> listStorages = new ArrayList<>();
        phoneStorageCount = 0;
        for (StorageDirectoryParcelable storageDirectory : storages) {
            String path = storageDirectory.path;
            Log.i(TAG, "path--storageDirectory-:" + path);
            // Paths that do not contain "emulated/0" are treated as removable drives.
            if (!path.contains("emulated/0")) {

                String name = storageDirectory.name;
                Log.i(TAG, "name---:" + name);
                // FTP transfers are cancelled and the home list cleared for each removable volume,
                // so after the loop the list holds only the entry for the last such volume.
                GlobalUse.cancelFtpTransferTask(mActivity);
                HomeGlobal.homeTransList.clear();
                if (HomeGlobal.homeTransList.size() > 0) {
                    if (!TextUtils.isEmpty(HomeGlobal.homeTransList.get(0).getIp())) {
                        ToastUtil.showToast(mActivity, " 请先处理完成网络传输任务");
                    }
                } else if (HomeGlobal.homeTransList.isEmpty()) {
                    TransDeviceModel usbModel = new TransDeviceModel();
                    usbModel.setHostname(name);
                    usbModel.setPath(path);
                    usbModel.setRunning(true);
                    usbModel.setUSB(true);
                    // The SN is an MD5 digest of path plus name in UTF-8. A volume
                    // "/storage/1234-ABCD" named "USB" hashes the string "/storage/1234-ABCDUSB",
                    // so the same drive at the same mount point gets the same SN each time.
                    String usbSN = MD5Util.getMD5((path + name).getBytes(StandardCharsets.UTF_8));
                    usbModel.setSn(usbSN);
                    HomeGlobal.homeTransList.addLast(usbModel);
                    // The mount event and the media lookup only run once a USB permission receiver
                    // has set a current serial number.
                    if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                        EventBus.getDefault().post(new MediaMountedEvent(path));
                        processMediaSNDao();
                    }

                } else {
                    TransDeviceModel usbModel = new TransDeviceModel();
                    String usbSN = MD5Util.getMD5((path + name).getBytes(StandardCharsets.UTF_8));
                    usbModel.setSn(usbSN);
                    usbModel.setUSB(true);
                    if (!HomeGlobal.homeTransList.contains(usbModel)) {
                        usbModel.setHostname(name);
                        usbModel.setPath(path);
                        HomeGlobal.homeTransList.addLast(usbModel);
                        if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                            EventBus.getDefault().post(new MediaMountedEvent(path));
                            processMediaSNDao();
                        }
                    }

                }
            } else {


                // The primary volume path is remembered globally; no TransDeviceModel is created
                // for it.
                HomeGlobal.selfPath = path;

            }
            // Each path, primary included, is wrapped in a HybridFile starting from
            // OpenMode.UNKNOWN so that generateMode can settle its mode.
            HybridFile baseFile = new HybridFile(OpenMode.UNKNOWN, path);
            baseFile.generateMode(this);
            listStorages.add(path);

        }

        // Replaces the stored list as a whole, so volumes that have gone since the last scan drop
        // out.
        dataUtils.setStorages(listStorages);
    }

    /**
     * Permission explanation dialog from createPermissionDialog; kept so a second call replaces
     * the first.
     */
    Dialog mDialog = null;


    /**
     * Request codes for onActivityResult. REQUEST_CODE, REQUEST_IMAGE and ADD_FRIEND_CODE route
     * scan, image and add-friend results, separately from PERMISSION_REQUEST, which is a
     * permission request code.
     */
    public final static int REQUEST_CODE = 111;
    public final static int REQUEST_IMAGE = 112;
    public final static int ADD_FRIEND_CODE = 113;
    /**
     * Throttle window of MyContentObserver: 5000 ms between service restarts.
     */
    private static final int INTERVAL = 1000 * 5;
    /**
     * Log tag, static so that StaticInnerHandler can use it too.
     */
    private static final String TAG = "MainActivity111";


    /**
     * Requests the media-location permission through RxPermissions, which emits one combined
     * result for the whole request. When it is granted, it posts
     * RequestExternalStorageManagerEvent, starts the app service and, if a USB directory is
     * present, asks listeners to refresh USB devices.
     */
    private void requestQPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.ACCESS_MEDIA_LOCATION",
                        "android.permission.ACCESS_MEDIA_LOCATION")
                .subscribe(granted -> {
                    if (granted) {
                        EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                        TorrerenApp.getInstance().startService();
                        Log.e(TAG, "启动Service1111.....");
                        // A non-empty USB directory means a drive is already mounted, so its view
                        // is refreshed once permission arrives.
                        if (!TextUtils.isEmpty(StorageUtils.getUsbDir(mContext))) {
                            LiveDataBus.get().with("REFRESH_USB_DEVICE").postValue(true);
                        }

                    } else {
                        ToastUtil.showToast(this,
                                getString(R.string.other_request_denied));
                    }
                }, e -> {
                    ToastUtil.showToast(this, e.getMessage());
                });
    }

    /**
     * UUIDs queued for deletion elsewhere; onActivityResult logs their count when request 900
     * returns OK.
     */
    public static List<String> deleteUuids = new ArrayList<>();
    public static final int REQUEST_CODE_APP_DETAIL = 3456;
    public static final int PERMISSION_REQUEST = 111011;
    /**
     * Dialog for an incoming connection request. onDialogEvent dismisses it when the request times
     * out.
     */
    private AlertDialog mUdpDialog = null;

    /**
     * Id of the peer whose connection request is being asked about. It holds at most one id,
     * because one is added only when the list is empty; agree, reject and timeout clear it in
     * onDialogEvent.
     */
    private List<String> mInclude = new ArrayList<>();
    /**
     * IP of that same peer, used as the target of the timeout reply.
     */
    private String mCurConnIp;


    /**
     * Posts a timeout event when a connection request stays unanswered.
     */
    private static class StaticInnerHandler extends Handler {
        /**
         * Weak reference, so a pending timeout message does not keep a destroyed activity in
         * memory.
         */
        private final WeakReference<MainActivity> mActivity;

        public StaticInnerHandler(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, the message is dropped.
            if (mActivity.get() == null) {
                return;
            }
            // The dialog path sends this message with a delay of MILLISECOND_15 and removes it on
            // agree or reject. If it still fires, the posted "timeout" DialogEvent dismisses the
            // dialog and sends a timeout reply.
            if (msg.what == FtpConstants.DIALOG_WHAT_CODE) {
                Log.d(TAG, "服务器长时间不处理，发送超时广播");
                EventBus.getDefault().post(new DialogEvent(true, "", "timeout", "", ""));
            }
        }
    }

    /**
     * Handler on the main looper. It carries both the heartbeat runnable and the timeout messages;
     * stopUdpServer removes only the runnable.
     */
    private Handler mHandler = new StaticInnerHandler(this);

    /**
     * Top-aligned permission explanation. Permission results and the HIDE_PERMISSION_DIALOG value
     * dismiss it.
     */
    private Dialog mPermissionDialog;
    /**
     * Heartbeat. When the network is up it broadcasts a "poster" UdpEntity carrying the nickname
     * and device model, IP, Android id and user id. It reschedules itself, then drops peers in
     * mIpMaps whose last-seen time is older than UDP_REMOVE_DEV_SECONDS, posting a RemoveID for
     * each one.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isConnected(mContext)) {
                UdpEntity udpInfo = FtpUtils.getUdpInfo("poster", "android", NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                        DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());

                UdpTool.getInstance().sendLocalBroadcast(GsonUtils.toJson(udpInfo));
            }
            // Rescheduling happens before the pruning, so the heartbeat stays alive even if the
            // pruning below throws.
            mHandler.postDelayed(this, FtpConstants.UDP_SEND_INTERVAL_TIME);
            if (mIpMaps.size() != 0) {
                // Removing from a ConcurrentHashMap while iterating its keys is allowed; a plain
                // HashMap would throw ConcurrentModificationException here.
                for (String key : mIpMaps.keySet()) {
                    UdpEntity.ValueDTO value = Objects.requireNonNull(mIpMaps.get(key)).getValue();
                    long time = value.getTime();
                    @SuppressWarnings("ConstantConditions")
                    long abs = Math.abs(System.currentTimeMillis() - time) / MILLISECOND_1000;
                    if (abs > UDP_REMOVE_DEV_SECONDS) {
                        Log.d("FtpMonitor", "XUdp onRemoveDevice ip = " + value.getIp() + " name = " + value.getName() + " id = " + value.getId());
                        // Keys of mIpMaps are the peers' value ids (see the put at the end of
                        // onReceive), so removing by id removes this entry.
                        mIpMaps.remove(value.getId());
                        RemoveID id = new RemoveID(value.getId());
                        id.setIp(value.getIp());
                        // The peer is also dropped from the shared udpDeviceMap, so other screens
                        // stop listing it.
                        if (GlobalUse.udpDeviceMap.containsKey(value.getId())) GlobalUse.udpDeviceMap.remove(value.getId());
                        EventBus.getDefault().post(id);
                    }
                }
            }
        }
    };

    /**
     * Latest UdpEntity per peer id. The heartbeat prunes it and onReceive refreshes it, so it
     * holds the peers heard from recently.
     */
    ConcurrentHashMap<String, UdpEntity> mIpMaps = new ConcurrentHashMap<>();

    /**
     * Servers and clients share listening
     */
    private UdpClientListener mUdpListener = new UdpClientListener() {
        @Override
        public void onStarted(XUdp xUdp) {
        }

        @Override
        public void onStoped(XUdp xUdp) {
            Log.d("UdpTool", "onStoped = " + xUdp.toString());
        }

        // Outgoing packets that contain the local IP are ignored.
        @Override
        public void onSended(XUdp xUdp, UdpMsg udpMsg) {
            String ip = FtpUtils.getIp(mContext);
            String sourceDataString = udpMsg.getSourceDataString();
            if (udpMsg.getSourceDataString().contains(ip)) {
                return;
            }
            UdpEntity fromJson = GsonUtils.fromJson(sourceDataString, UdpEntity.class);
        }

        @Override
        public void onError(XUdp xUdp, String s, Exception e) {
            Log.d("UdpTool", "onError = " + s + " Exception " + e.getMessage());
        }

        // Dispatcher for incoming UDP packets. "poster" is a heartbeat, "request-auth" is a peer
        // asking to connect, and "response-auth" is a peer's answer to our request. Packets that
        // reach the end refresh the peer's last-seen time in mIpMaps, and a peer's first packet is
        // also posted as an event.
        @Override
        public void onReceive(XUdp xUdp, UdpMsg udpMsg) {
            String sourceDataString = udpMsg.getSourceDataString();
            if (FtpUtils.isNotEmpty(sourceDataString)) {
                String ip = FtpUtils.getIp(mContext);
                /* 本机发送给服务器的UDP广播，不二次处理 */
                if (sourceDataString.contains(ip) || sourceDataString.contains("hostname") || ip.equals("0.0.0.0")) {
                    return;
                }

                UdpEntity entity = GsonUtils.fromJson(sourceDataString, UdpEntity.class);
                String action = entity.getAction();
                UdpEntity.ValueDTO value = entity.getValue();
                // A peer that reports the IP "error" is ignored completely, including the
                // last-seen bookkeeping.
                if (value.getIp().equals("error")) return;
                String version = value.getVersion();
                if (action.equals("poster")) {
                    if (!mIpMaps.containsKey(value.getId())) {
                        Log.d("FtpMonitor", "XUdp onReceive size = " + (mIpMaps.size() + 1) + " " + sourceDataString);
                    }
                } else if (action.equals("request-auth")) {
                    // A request without a version field is answered only with a prompt to upgrade.
                    if (!NotifyUiUtils.isNotNull(version)) {
                        ToastKits.show("温馨提示，请升级版本至最新版");
                        return;
                    }
                    // Peers already saved as connected are accepted without a dialog: processAgree
                    // stores their credentials, and the posted "agree" event makes onDialogEvent
                    // send the response-auth JSON straight to their IP.
                    if (FtpDb.isConnectStatus(value.getId())) {
                        Log.i(TAG,"----isConnectStatus-----123456--");
                        processAgree(entity);
                        UdpEntity responseInfo = FtpUtils.getUdpInfo("response-auth", "android",
                                NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                                DeviceUtils.getAndroidID(), "", "", true, NotifyUiUtils.getUserId());
                        EventBus.getDefault().post(new DialogEvent(true,
                                GsonUtils.toJson(responseInfo), "agree", value.getId(), value.getIp()));
                        Log.d("FtpMonitor", "XUdp Already bound uid = " + value.getId());
                        return;
                    }
                    Log.d("FtpMonitor", "onReceive- 自身IP = " + ip + "\r\n" + GsonUtils.toJson(entity));
                    Log.d("FtpMonitor", "XUdp onReceive =" + sourceDataString);
                    // One request is handled at a time. The first requester is recorded, repeats
                    // from the same id are ignored, and any other requester gets a "busy" reply
                    // until onDialogEvent clears the list.
                    if (mInclude.size() == 0) {
                        mInclude.add(value.getId());
                        mCurConnIp = value.getIp();
                    } else if (mInclude.size() == 1) {
                        if (value.getId().equals(mInclude.get(0))) {
                            Log.d("FtpMonitor", "同一设备多次发送不予处理");
                            return;
                        } else {
                            Log.d("FtpMonitor", "设备占线中,请稍后连接");
                            UdpEntity responseInfo = FtpUtils.getUdpInfo("response-auth", "android",
                                    NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                                    DeviceUtils.getAndroidID(), "", "busy", false, NotifyUiUtils.getUserId());
                            EventBus.getDefault().post(new DialogEvent(true,
                                    GsonUtils.toJson(responseInfo), "busy", value.getId(), value.getIp()));
                            Log.d("FtpMonitor", "XUdp Busy =" + GsonUtils.toJson(responseInfo));
                            return;
                        }
                    }
                    // The timeout is armed before the dialog appears, so an unanswered request
                    // produces a "timeout" reply.
                    mHandler.sendEmptyMessageDelayed(FtpConstants.DIALOG_WHAT_CODE, MILLISECOND_15);
                    // The dialog is built on whatever activity is in front, so it appears even
                    // when the home screen is not visible.
                    mUdpDialog = new AlertDialog.Builder(ActivityManagerUtil.getInstance().getCurrentActivity())
                            .setTitle("" + value.getName()).setMessage("发起连接请求").setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A rejection replies with accept false and the reason
                                    // "reject", which the requesting side turns into a toast and a
                                    // WaitingTimeOut event.
                                    UdpEntity responseInfo = FtpUtils.getUdpInfo("response-auth", "android",
                                            NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                                            DeviceUtils.getAndroidID(), "", "reject", false, NotifyUiUtils.getUserId());
                                    EventBus.getDefault().post(new DialogEvent(true,
                                            GsonUtils.toJson(responseInfo), "reject", value.getId(), value.getIp()));
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Accepting saves the peer's info with the flag true before
                                    // replying; the connect-status check above reads this saved
                                    // info for later requests.
                                    FtpDb.ftpDevInfoSaveOrUpdate(value, true);
                                    UdpEntity responseInfo = FtpUtils.getUdpInfo("response-auth", "android",
                                            NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                                            DeviceUtils.getAndroidID(), "", "", true, NotifyUiUtils.getUserId());
                                    EventBus.getDefault().post(new DialogEvent(true,
                                            GsonUtils.toJson(responseInfo), "agree", value.getId(), value.getIp()));
                                    dialog.dismiss();
                                }
                            }).create();
                    mUdpDialog.show();
                } else if (action.equals("response-auth")) {
                    // The answer to a connection request this device sent.
                    Log.d("FtpMonitor", "XUdp onReceive = " + sourceDataString);
                    // On acceptance the peer's FTP credentials are stored and the peer becomes the
                    // transfer target. Either a pending album step is released, or the home list
                    // is switched to this peer and a waiting transfer is started or the backup
                    // screen opened.
                    if (value.isAccept()) {
                        Toast.makeText(mContext, "对方已经同意", Toast.LENGTH_SHORT).show();
                        // Credentials are stored under the peer id as user and password joined by
                        // "&"; for user "u1" and password "p" the value is "u1&p".
                        SPUtils.getInstance().put(value.getId(), value.getUser() + "&" + value.getPassword());
                        Log.i(TAG,"--对方已经同意-ipp---:");

                        String userId= value.getId();
                        GlobalUse.authorizedUDPList.add(userId);
                        FTPCount ftpCount=new FTPCount();
                        ftpCount.setUserName(value.getUser());
                        ftpCount.setPassword(value.getPassword());
                        GlobalUse.udp_id_map.put(userId,ftpCount);
                        String peerIp = value.getIp();
                        Log.i(TAG,"---ipp---:"+peerIp);
                        Common.PC_NETWORK_IP=peerIp;
                        Log.i(TAG,"---not  ProcessUdpBroadcast---:"+GlobalUse.notProcessUdpBroadcast);
                        // One-shot flag: it is reset to 0 before AlumProcess is posted, so only
                        // the next acceptance takes this branch.
                        if(GlobalUse.notProcessUdpBroadcast==1){
                            GlobalUse.notProcessUdpBroadcast=0;
                            EventBus.getDefault().post(new AlumProcess());
                            return;
                        }else{
                            Log.i(TAG,"--------pass broad--------:");
                            TransDeviceModel transDeviceModel_ID=new TransDeviceModel();
                            transDeviceModel_ID.setIp(peerIp);
                            transDeviceModel_ID.setHostname(value.getName());
                            // If several USB entries exist, the last one in the list is kept.
                            TransDeviceModel usbTransModel=null;
                            if(HomeGlobal.homeTransList!=null){
                                if(HomeGlobal.homeTransList.size()>0){
                                    for (TransDeviceModel usbModel : HomeGlobal.homeTransList) {
                                        if (usbModel.isUSB()){
                                            usbTransModel=usbModel;
                                        }
                                    }
                                }
                            }
                            if(usbTransModel!=null){
                                GlobalUse.tempUsbTransModel=usbTransModel;
                            }

                            // The USB entry was saved in tempUsbTransModel first, so clearing the
                            // list here leaves only the network peer and the drive can still be
                            // restored later.
                            HomeGlobal.homeTransList.clear();
                            HomeGlobal.homeTransList.add(transDeviceModel_ID);
                            // A transfer queued earlier for this IP in picTransMap is started now
                            // instead of opening the backup screen.
                            if(GlobalUse.picTransMap.containsKey(peerIp)){
                                Log.i(TAG,"--ipp 11111111---------");


                                // While the device-lookup screen exists, the transfer is handed to
                                // it as an FTPSendData event; otherwise the upload is started
                                // here.
                                if(UdpLookDeviceActivity.udpLookInstance!=null){
                                    Log.i(TAG,"--ipp 333333-----aaaa----");
                                    TransferBean transferBean = GlobalUse.picTransMap.get(peerIp);
                                    FTPSendData ftpSendData = new FTPSendData();
                                    ftpSendData.setTransferBean(transferBean);
                                    ftpSendData.setAlbumsTitle(GlobalUse.albumsTitle);
                                    ftpSendData.setTransType(GlobalUse.transType);
                                    ftpSendData.setUdpEntity(entity);
                                    EventBus.getDefault().post(ftpSendData);
                                }else{
                                    Log.i(TAG,"--ipp 444444-----aaaa----");
                                    TransferBean transferBean = GlobalUse.picTransMap.get(peerIp);
                                    // Only a non-empty upload list starts anything. The task is
                                    // marked running, useList is filled from bigList for the task
                                    // id when that entry exists and is non-empty, or else from the
                                    // upload list, and then the upload service starts.
                                    if(transferBean.getUpLoadList()!=null&&transferBean.getUpLoadList().size()>0){
                                        Log.i(TAG,"runningList runningList not finish fragment");
                                        GlobalUse.runningList.add(transferBean.getTask_id());
                                        GlobalUse.useList.clear();
                                        List<AlbumBean> newList = GlobalUse.bigList.get(transferBean.getTask_id());
                                        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(transferBean.getTask_id()) && newList != null && newList.size() > 0) {
                                            GlobalUse.useList.addAll(newList);
                                        } else {
                                            GlobalUse.useList.addAll(transferBean.getUpLoadList());
                                        }

                                        // mActivity becomes null in onDestroy, so a late reply
                                        // does not start an upload.
                                        if (mActivity != null) {
                                            UploadServiceCommand.startUpload(mActivity, transferBean.getTask_id(), transferBean.getRemotePath(), 0, 0);
                                            EventBus.getDefault().post(new RefreshFileList());
                                        }

                                    }
                                }

                            }else{
                                Log.i(TAG,"--ipp 2222222---------");
                                // No queued transfer: the backup screen opens with the peer as a
                                // network (non-USB) target.
                                ARouter.getInstance().build("/tubo/BackupsAcitivity").withBoolean("isUsb",false).withParcelable("bean",transDeviceModel_ID)
                                        .withString("title", getString(R.string.common_back_up)).navigation();
                            }
                        }
                    } else {
                        // Refusals carry a reason. busy, reject and timeout each show a toast and
                        // post WaitingTimeOut; reject_receive and client_cancel handle
                        // cancellations.
                        String reason = value.getReason();
                        if (NotifyUiUtils.isNotNull(reason)) {
                            if (reason.equals("busy")) {
                                Toast.makeText(mContext, "对方繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new WaitingTimeOut());
                            } else if (reason.equals("reject")) {
                                Toast.makeText(mContext, "对方拒绝,请稍后再试", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new WaitingTimeOut());
                            } else if (reason.equals("timeout")) {
                                Toast.makeText(mContext, "连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new WaitingTimeOut());
                            } else if(reason.equals("reject_receive")){
                                // The peer cancelled receiving. A running task is marked failed
                                // and its status updated, and the FTP transfer is cancelled. With
                                // no running task, a cancelled task is looked up by the peer IP
                                // instead. Finally the LiveDataBus listeners are told to cancel
                                // the transfer task.
                                Toast.makeText(mContext, "取消传递任务", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ClientCancel());
                                String peerIp = entity.getValue().getIp();
                                Log.i(TAG,"----ipppp----:"+peerIp);
                                // The first entry of runningList is taken as the task the peer
                                // refused.
                                if(GlobalUse.runningList.size()>0){
                                    String taskId=GlobalUse.runningList.get(0);
                                    Log.i(TAG,"----taskId----:"+taskId);
                                    WaitingTaskDao.getInstance(MainActivity.this).updateFailTaskValue(taskId,GlobalUse.user_id);
                                    WaitingTaskDao.getInstance(MainActivity.this).updateTaskStatus(taskId,GlobalUse.user_id);
                                    GlobalUse.cancelFtpTransferTask(MainActivity.this);
                                    EventBus.getDefault().post(new RefreshFileList());
                                }else{
                                    Log.i(TAG,"----taskId----1111:");
                                    // With nothing running, the task is found by user id and peer
                                    // IP.
                                    WaitTask taskCanceld= WaitingTaskDao.getInstance(MainActivity.this).queryTaskCanceldByIp(GlobalUse.user_id,peerIp);
                                    if(taskCanceld!=null){
                                        Log.i(TAG,"----taskId----22222:");
                                        WaitingTaskDao.getInstance(MainActivity.this).updateFailTaskValue(taskCanceld.getTask_id(),GlobalUse.user_id);
                                        WaitingTaskDao.getInstance(MainActivity.this).updateTaskStatus(taskCanceld.getTask_id(),GlobalUse.user_id);
                                        EventBus.getDefault().post(new RefreshFileList());
                                    }

                                }


                                LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE)
                                        .postValue(new FtpBus(FtpConstants.ReceiveType.CANCEL_TRANSFER_TASK, entity));
                            }else if(reason.equals("client_cancel")){
                                // The peer cancelled as a client. The file list refreshes at once
                                // and ClientCancel is posted about two seconds later from a plain
                                // thread; EventBus still delivers main-thread subscribers on the
                                // main thread.
                                Log.i(TAG,"服务器接收 取消事件处理 \r\n"+GsonUtils.toJson(value));
                                String peerIp = entity.getValue().getIp();
                                Log.i(TAG,"----ipppp-222222---:"+peerIp);
                                // The looked-up task is only logged.
                                WaitTask waitTask=WaitingTaskDao.getInstance(MainActivity.this).queryDataByIp(GlobalUse.user_id,peerIp);
                                Log.i(TAG,"---waitTask--cancel--:"+new Gson().toJson(waitTask));
                                if(waitTask!=null){
                                    Log.i(TAG,"----ipppp-yyyyyyyyy---:");
                                }
                                EventBus.getDefault().post(new RefreshFileList());
                                // The two-second delay runs on its own thread, so the receive
                                // callback is not blocked.
                                new Thread(()->{
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    EventBus.getDefault().post(new ClientCancel());
                                }).start();
                            }
                        }
                    }
                }
                // Stamped on every packet that gets this far; the heartbeat's pruning measures the
                // age of a peer from this value. Branches that return early above skip it.
                value.setTime(System.currentTimeMillis());
                /* 不存在的才处理 */
                if (!mIpMaps.containsKey(value.getId())) {
                    // Only a peer's first packet is recorded in udpDeviceMap and posted; later
                    // packets just replace its entry in mIpMaps.
                    GlobalUse.udpDeviceMap.put(value.getId(),entity);
                    EventBus.getDefault().post(entity);
                }
                mIpMaps.put(value.getId(), entity);
            }
        }
    };


    /**
     * stop udpClient/udpServer
     */
    public void stopUdpServer() {
        // Stops the shared listener, cancels the heartbeat and forgets every known peer.
        UdpTool.getInstance().stopServer(mUdpListener);
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (mIpMaps != null) {
            mIpMaps.clear();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tells banner observers, through the value "onDetachedFromWindow", that the window is
        // gone.
        LiveDataBus.get().with("ACTION_BANNER_VIEW").postValue("onDetachedFromWindow");
    }

    /**
     * Routes results by request code through independent if blocks. Each block checks its own
     * code, so a result is handled by at most one of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app-details settings page: if storage permission is now granted,
        // Android 10 and later also ask for media location, while older releases post the storage
        // event and start the service at once.
        if (requestCode == REQUEST_CODE_APP_DETAIL) {
            Log.i(TAG,"--REQUEST_CODE_APP_DETAIL--");
            int checkPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestQPermission();
                } else {

                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                    TorrerenApp.getInstance().startService();
                    Log.e(TAG, "启动Service.....");

                }
            }
        }

        // The scan results count only with RESULT_OK; the image pick is handled whenever data is
        // non-null.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            handleScanResult(data);
        } else if (requestCode == ADD_FRIEND_CODE && resultCode == RESULT_OK) {
            handleAddFriendResult(data);
        } else if (requestCode == PC_SCAN_CODE && resultCode == RESULT_OK) {
            handlePCScanResult(data);
        } else if (requestCode == REQUEST_IMAGE && data != null) {//pick image
            //get path of the selected image
            getAnalyzeQRCodeResult(data.getData());
        }

        // When request 900 returns OK, DELETE_IMAGE is posted so its observer carries out the
        // queued deletions.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "允许删除：" + deleteUuids.size());
            //删除操作，并刷新界面
            LiveDataBus.get().with("DELETE_IMAGE").postValue(true);
        }

        // Request 3 stores the chosen tree URI and takes a persistable grant for it.
        if (requestCode == 3) {
            Log.i(TAG, " requestCode == 3  requestCode == 3");
            Uri treeUri = null;
            if (resultCode == Activity.RESULT_OK) {
                // Get Uri from storage chooser Activity.
                treeUri = data.getData();
                if (treeUri != null) {
                    getPrefs().edit().putString("URI", treeUri.toString()).apply();
                }
            }
            // Taking the grant lets the app keep access to the tree after a restart.
            if (treeUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // The folder picked for the USB drive. The URI is saved, the drive's serial number (from
        // deviceUse) becomes current, the OTG singleton gets the tree, and the serial-keyed
        // preferences that usbPermissionReceiver reads on the next attach are written. If
        // deviceUse is null or anything throws, the catch skips the rest.
        if (requestCode == REQUEST_CODE_OPEN_DIRECTORY && resultCode == Activity.RESULT_OK) {
            {
                try {
                    Uri treeUri = data.getData();
                    if (treeUri != null) {
                        getPrefs().edit().putString("URI",
                                treeUri.toString()).apply();
                    }

                    String serialNumber = deviceUse.getSerialNumber();
                    GlobalUse.SerialNumber = serialNumber;
                    GlobalUse.currentSerialNumber = serialNumber;
                    UsbOtgRepresentation usb = new UsbOtgRepresentation(serialNumber);
                    SingletonUsbOtg.getInstance().setConnectedDevice(usb);
                    SingletonUsbOtg.getInstance().setUsbOtgRoot(treeUri);
                    Log.i(TAG, "U盘路径--->>>" + data.getData().getPath());
                    Log.i(TAG, "返回的uri-->>>" + treeUri);
                    Log.i(TAG, "返回的uri--222>>>" +treeUri.toString());
                    // These two keys let the permission receiver restore this tree for the same
                    // drive without asking again.
                    MyModulePreferences.getInstance().update("current_serial_number_tubo",serialNumber);
                    MyModulePreferences.getInstance().update("document_file_tubo_uri_"+serialNumber,treeUri.toString());

                    // A null or empty USB directory makes the substring below throw, and the catch
                    // then skips the maps and the delayed entry.
                    String usbPath = StorageUtils.getUsbDir(mContext);
                    // usb directory without its trailing separator
                    String usbRootPath = usbPath.substring(0, usbPath.length() - 1);
                    Log.i(TAG, "usbPath--onActivityResult>>>" + usbRootPath);
                    MyModulePreferences.getInstance().update("usb_xiao_mi_path", usbRootPath);
                    // Two JSON maps from serial number to root: "usb_tree_path" feeds the
                    // permission receiver, and "usb_tree_path_mnt" keeps the tree URI for
                    // /mnt/media_rw drives.
                    String treeUsbContent = MyModulePreferences.getInstance().get("usb_tree_path", "");
                    String treeMntContent = MyModulePreferences.getInstance().get("usb_tree_path_mnt", "");
                    Gson gson = new Gson();
                    // Gson returns null for the empty preference, which the checks below replace
                    // with new maps.
                    Map<String, String> treeMap = gson.fromJson(treeUsbContent, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    Map<String, String> treeMntMap = gson.fromJson(treeMntContent, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    String usbSN = deviceUse.getSerialNumber();
                    MyModulePreferences.getInstance().update("usb_local_remember_" + usbSN, usbPath);
                    if (treeMap == null || treeMap.size() < 1) {
                        treeMap = new HashMap<>();
                    }
                    if (treeMntMap == null || treeMntMap.size() < 1) {
                        treeMntMap = new HashMap<>();
                    }
                    Log.i(TAG, "usb path----:" + usbPath);
                    // For /mnt/media_rw drives the tree map stores the tree URI, or the raw path
                    // when SDK_INT is above 30 and PHONE_NAME matches the maker string tested
                    // here. Other drives store the raw path. For serial "S1" and path
                    // "/storage/ABCD/" the map becomes {"S1":"/storage/ABCD/"}, and on the next
                    // attach the receiver trims it to "/storage/ABCD".
                    if (usbPath.startsWith("/mnt/media_rw")) {
                        if (Build.VERSION.SDK_INT > 30 && MyConstant.PHONE_NAME.equals("xiaomi")) {
                            treeMap.put(usbSN, usbPath);
                        } else {
                            treeMap.put(usbSN, treeUri.toString());
                        }
                        treeMntMap.put(usbSN, treeUri.toString());

                    } else {
                        treeMap.put(usbSN, usbPath);
                    }

                    // Both maps are written back whole, so entries for other drives are kept.
                    String treeUsbContentNew = gson.toJson(treeMap);
                    MyModulePreferences.getInstance().update("usb_tree_path", treeUsbContentNew);
                    String treeMntContentNew = gson.toJson(treeMntMap);
                    MyModulePreferences.getInstance().update("usb_tree_path_mnt", treeMntContentNew);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            SafRootHolder.setUriRoot(treeUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.i(TAG, "xiaomi test 22222222222");
                    // After 1.5 seconds, and only if the activity has been resumed since, the USB
                    // entry is added using the same path rules as the permission receiver, then
                    // the mount event and the media lookup follow.
                    new Thread(() -> {
                        SystemClock.sleep(1500);
                        if (mainRunning) {
                            TransDeviceModel usbModel = new TransDeviceModel();
                            usbModel.setHostname("otg-" + usbSN);

                            if (usbPath.startsWith("/mnt/media_rw")) {
                                if (Build.VERSION.SDK_INT > 30 && MyConstant.PHONE_NAME.equals("xiaomi")) {
                                    usbModel.setPath(usbRootPath);
                                } else {
                                    usbModel.setPath("otg:/");
                                }
                            } else {
                                usbModel.setPath(usbRootPath);
                            }
                            usbModel.setRunning(true);
                            usbModel.setUSB(true);
                            usbModel.setSn(usbSN);
                            HomeGlobal.homeTransList.addLast(usbModel);
                            if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                                EventBus.getDefault().post(new MediaMountedEvent(usbRootPath));
                                processMediaSNDao();
                            }

                        }

                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理二维码解析结果
     *
     * @param uri
     */
    private void getAnalyzeQRCodeResult(Uri uri) {
        // Resolves the picked image to a file path, decodes a QR code from it and shows the
        // decoded text or a failure toast.
        XQRCode.analyzeQRCode(PathUtils.getFilePathByUri(this, uri), new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                ToastUtil.showToast(MainActivity.this, getString(R.string.common_analysis_result) + result);
            }

            @Override
            public void onAnalyzeFailed() {

                ToastUtil.showToast(MainActivity.this, getString(R.string.common_analysis_qrcode_failed));
            }
        });
    }

    /**
     * result_type 1 means decoded and 2 means failed. "QY_PC_" codes carry a PC address and open
     * the send-photos screen. Other "QY_" codes open the name dialog, unless what is left is all
     * digits.
     */
    private void handleScanResult(Intent data) {
        if (data == null) return;
        //处理扫描结果（在界面上显示）
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_data");
            if (result.contains("QY_")) {
                if (result.contains("PC_")) {
                    result = result.replace("QY_PC_", "");
                    Common.PC_NETWORK_IP = result;
                    ARouter.getInstance().build("/tubo/SendPhotosActivity").withString("source", "")
                            .withString("haveName", "").withLong("sqlId", -1).navigation();
                } else {
                    result = result.replace("QY_", "");
                    // "QY_12345" leaves "12345", which is rejected; "QY_ab1" leaves "ab1", which
                    // goes to the name dialog.
                    if (result.matches("[0-9]+")) {
                        ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
                    } else {
                        setAlbumName(result);
                    }
                }
            } else {
                ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
            }
        } else if (bundle.getInt("result_type") == 2) {
            ToastUtil.showToast(MainActivity.this, getString(R.string.common_analysis_qrcode_failed));
        }
    }

    /**
     * "TV_" codes carry an IP and open the backup screen for that TV as a non-USB target. "QY_PC_"
     * codes go through the same-network check first. The "TV_" test comes first, so a code
     * containing both prefixes takes the TV path.
     */
    private void handlePCScanResult(Intent data) {
        if (data == null) return;
        //处理扫描结果（在界面上显示）
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_data");
            if (result.contains("TV_")) {
                result = result.replace("TV_", "");
                Common.PC_NETWORK_IP = result;
                String ip = result;
                TransDeviceModel transDeviceModel_ID = new TransDeviceModel();
                transDeviceModel_ID.setHostname("Android");
                transDeviceModel_ID.setIp(ip);
                transDeviceModel_ID.setUSB(false);
                ARouter.getInstance().build("/tubo/BackupsAcitivity").withBoolean("isUsb", false)
                        .withBoolean("isTV", true).withParcelable("bean", transDeviceModel_ID)
                        .withString("title", getString(R.string.common_back_up)).navigation();
            } else if (result.contains("QY_")) {
                if (result.contains("PC_")) {
                    result = result.replace("QY_PC_", "");
                    judgeInSameIp(result);
                } else {
                    ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
                }
            } else {
                ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
            }

        } else if (bundle.getInt("result_type") == 2) {
            ToastUtil.showToast(MainActivity.this, getString(R.string.common_analysis_qrcode_failed));
        }
    }

    /**
     * Connects to a scanned PC only when both devices are on the same Wi-Fi subnet, judged by the
     * address text before the last dot. It then asks the PC for its info over HTTP and, on
     * success, saves the reply and posts ACTION_CONNECT_PC.
     */
    private void judgeInSameIp(String ip) {
        Log.d(TAG, "扫码ip-->>>>>" + ip);
        GlobalUse.PC_IP_VALUE = ip;
        // Mobile data is refused outright, with a prompt to switch to Wi-Fi.
        if (NetUtils.isMobile(this)) {
            ToastUtil.showToast(this, getString(R.string.close_mobile_open_wifi));
            return;
        }
        boolean wiFi = NetUtils.isWiFi(this);
        Log.i(TAG, "wifi--:" + wiFi);
        if (wiFi) {
            String localIp = NetUtils.getLocalIPAddress(this);
            Log.i(TAG, "手机ip------>" + localIp);
            String finalIp = localIp.substring(0, localIp.lastIndexOf("."));
            Log.i(TAG, "手机ip前三位------>" + finalIp);
            int pcLastDot = ip.lastIndexOf(".");
            // A scanned value with no dot is compared as a whole.
            String finalIpPc = pcLastDot < 0 ? ip : ip.substring(0, pcLastDot);
            Log.i(TAG, "扫码ip前三位------>" + finalIpPc);
            if (finalIp.equals(finalIpPc)) {
                //发送 请求，
                String methodUrl = "http://" + ip + ":8928/info";
                // POST to port 8928 of the scanned address at /info; the reply is parsed in
                // onSuccess.
                OkGo.post(methodUrl).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(TAG, "response-->>>" + response.body());
                        try {
                            ResponseModel responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                            // Only a reply whose message is "success" is used; any other message
                            // gives no feedback.
                            if (responseModel != null && TextUtils.equals("success", responseModel.getMessage())) {
                                PCMessageBean pcMessageBean = FastJsonUtils.parseObject(responseModel.getData().toString(), PCMessageBean.class);
                                MyModulePreferences.getInstance().update("pc_message", new Gson().toJson(pcMessageBean));
                                Log.d(TAG, "PC-->>>" + pcMessageBean.toString());
                                Common.PC_NETWORK_IP = ip;
                                LiveDataBus.get().with("ACTION_CONNECT_PC").postValue(new ConnectPCBean(ip, Common.port, pcMessageBean.getHostname(), pcMessageBean.getMachine_id()));
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed is reported as not being on the same
                            // network.
                            e.printStackTrace();
                            ToastUtil.showToast(MainActivity.this, getString(R.string.common_not_in_same_ip_tips));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(MainActivity.this, getString(R.string.common_not_in_same_ip_tips));
                    }
                });
            } else {
                ToastUtil.showToast(MainActivity.this, getString(R.string.common_not_in_same_ip_tips));
            }
        } else {
            ToastUtil.showToast(MainActivity.this, getString(R.string.common_not_in_same_ip_tips));
        }
    }

    /**
     * Input dialog for a device name. An empty name, or one over 8 characters, only shows a toast
     * and leaves the dialog open. A valid name stores the scanned result in TorrerenApp.ScanResult
     * and closes the dialog.
     */
    private void setAlbumName(String result) {
        DialogLoader.getInstance().showInputDialog(this,
                R.mipmap.edit,
                getString(R.string.common_set_device_name),
                null,
                new InputInfo(8193, getString(R.string.input_device_name)),
                (dialog, input) -> {
                },
                getString(R.string.common_sure), (di, i) -> {
                    if (di instanceof MaterialDialog) {
                        MaterialDialog dialog = (MaterialDialog) di;
                        String name = dialog.getInputEditText().getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.common_device_name_cannot_empty));
                        } else if (name.length() > 8) {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.common_device_name_cannot_8));
                            return;
                        } else {
                            TorrerenApp.ScanResult = result;
                            di.dismiss();
                        }
                    }
                }, getString(R.string.common_cancel), (di, i) -> di.dismiss());
    }

    /**
     * Add-friend scan results are checked for the "QY_" prefix; all-digit remainders and unknown
     * codes only produce toasts.
     */
    private void handleAddFriendResult(Intent data) {
        if (data == null) return;
        //处理扫描结果（在界面上显示）
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_data");
            if (result.contains("QY_")) {
                result = result.replace("QY_", "");
                if (result.matches("[0-9]+")) {
                    ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
                }
            } else {
                ToastUtil.showToast(MainActivity.this, getString(R.string.common_please_scan_right_qr));
            }
        } else if (bundle.getInt("result_type") == 2) {
            ToastUtil.showToast(MainActivity.this, getString(R.string.common_analysis_qrcode_failed));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The double-back exit helper sees the key; super still handles it afterwards.
            ClickUtilsNew.exitBy2Click();
        }

        // Passing the key on lets the platform's back handling reach onBackPressed as well.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Tears down in this order: the sync timer, the service binding, the FTP service, the UDP
     * server and its heartbeat, the shared task lists, the EventBus registration and the receivers
     * this activity recorded. Finally it clears the home list and the static references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (mConnection != null) {
            // mConnection is a field that is never reassigned, so unbinding is attempted every
            // time.
            unbindService(mConnection);
        }
        stopService(new Intent(MainActivity.this, FtpServer.class));
        stopUdpServer();
        mainRunning = false;
        Common.FINSHLIST.clear();
        UsbCommon.CUSTOMFINSHMAP.clear();
        Common.mTaskList.clear();
        EventBus.getDefault().unregister(this);

        try {
            // Unless PHONE_MODEL equals the model string compared here, the mount and failed-ops
            // receivers are unregistered; the default USB receivers are unregistered in either
            // case.
            if (!MyConstant.PHONE_MODEL.equals("22021211RC")){
                if (isReceiverRegistered(mNotificationReceiver)) {
                    unregisterReceiver(mNotificationReceiver);
                    registeredReceivers.remove(mNotificationReceiver);
                }
                if (isReceiverRegistered(failedOpsReceiver)) {
                    unregisterReceiver(failedOpsReceiver);
                    registeredReceivers.remove(failedOpsReceiver);
                }

            }
            // The recorded list is checked first, because unregistering a receiver that was never
            // registered throws.
            if (isReceiverRegistered(mUsbReceiverMM)) {
                unregisterReceiver(mUsbReceiverMM);
                registeredReceivers.remove(mUsbReceiverMM);
            }
            if (isReceiverRegistered(usbPermissionReceiverMM)) {
                unregisterReceiver(usbPermissionReceiverMM);
                registeredReceivers.remove(usbPermissionReceiverMM);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // USB and network targets do not outlive the home screen.
        HomeGlobal.homeTransList.clear();
        mainActivityHomeContext = null;
        MyModulePreferences.getInstance().update("sdk_log_status", false);
        try {
            // When PHONE_NAME matches either of the two maker strings tested here and SDK_INT is
            // above 30, the compatibility receivers are left registered here.
            if ((MyConstant.PHONE_NAME.equals("honor") && Build.VERSION.SDK_INT > 30) ||
                    (MyConstant.PHONE_NAME.equals("huawei") && Build.VERSION.SDK_INT > 30)) {

            } else {
                if (isReceiverRegistered(mUsbReceiver)) {
                    unregisterReceiver(mUsbReceiver);
                    registeredReceivers.remove(mUsbReceiver);
                }
                if (isReceiverRegistered(usbPermissionReceiver)) {
                    unregisterReceiver(usbPermissionReceiver);
                    registeredReceivers.remove(usbPermissionReceiver);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Late callbacks that check mActivity for null, such as the upload start in onReceive,
        // stop after this.
        mActivity = null;
        medalDialog = null;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }



    @Override
    protected void onPause() {
        super.onPause();

        // The shared context is cleared when the screen pauses; in this class only init sets it
        // again.
        Common.setContext(null);
    }

    /**
     * Order matters here. EventBus is registered first so that events posted during setup reach
     * this activity. The remote path is fixed before the UDP server and the FTP service can use
     * it. mActivity is set before the dialogs and receivers that inflate with it. The fragments
     * exist before the timer and tab handlers touch them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        EventBus.getDefault().register(this);
        // Folder suffix of the user id times 4321; id 10 gives 43210. int multiplication wraps for
        // ids above 496,987, producing a negative suffix.
        int target = Global.netUserData.getUser().getId().intValue() * 4321;
        String folder = Environment.getExternalStorageDirectory() + "/DCIM/AOOKIN_" + target;
        ftpRemotePath = folder;
        Log.d(TAG, "ftpRemotePath " + folder);
        TorrerenApp.getInstance().setRemotePath(ftpRemotePath);
        // Opens the UDP socket; the first heartbeat follows one MILLISECOND_1000 delay later.
        startUdpServer();
        // Keeps the screen on while this window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LiveDataBus.get().with("MQTT_DEVICE_REFRESH").postValue(true);
        Common.setContext(this);
        initSP();
        baseInitEvent();
        VersionUtils.checkUpdate(this, true);
        initRole();
        // Set only after the update check and the role request, and before any dialog or receiver
        // that needs it.
        mActivity = this;
        mainBinding = getBinding();
        // Tab handlers debounce fast double taps, check the login token, switch fragments, ask for
        // a user refresh and check storage permission. The mine tab skips the permission check and
        // the find tab skips the token check.
        mainBinding.tvShadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                checkToken();
                commitAllowingStateLoss(0);
                EventBus.getDefault().post(new RefreshUserEvent());
                checkPermission();
            }
        });
        mainBinding.tvPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                checkToken();
                commitAllowingStateLoss(1);
                EventBus.getDefault().post(new RefreshUserEvent());
                checkPermission();
            }
        });
        mainBinding.tvSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toSort(view);
            }
        });
        mainBinding.tvContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // The continue button restarts the analysis through the classify fragment.
                classifyFragment.checkAlgorithm();
            }
        });
        // When isFastDoubleClick reports true, the warning bar is hidden for the rest of this
        // activity's life through isHideByMySelf; otherwise the tap opens the sort tab.
        mainBinding.llWarn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                isHideByMySelf = true;
                mainBinding.llWarn.setVisibility(View.GONE);
                return;
            }
            toSort(v);
        });
        mainBinding.ivSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                toSort(v);
            }
        });
        mainBinding.tvFind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                commitAllowingStateLoss(3);
                EventBus.getDefault().post(new RefreshUserEvent());
                checkPermission();
            }
        });
        mainBinding.tvMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                checkToken();
                commitAllowingStateLoss(4);

                EventBus.getDefault().post(new RefreshUserEvent());
            }
        });
        // initFragment also shows tab 0.
        initFragment();
        initEvent();
        dealWithMedal(true);
        // The first photo sync happens when this 30-second countdown ends, and every 30 seconds
        // after that.
        countTimer.start();
        // BIND_AUTO_CREATE creates the service if needed; torrerenService is filled
        // asynchronously.
        Intent intent = new Intent(this, TorrerenService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // Album edit actions post codes 1 to 4 through key_local_click with setValue, which must
        // run on the main thread, as these clicks do. Delete leaves the bar visible; the
        // DELETE_REFRESH observer hides it later.
        mainBinding.includeAlbumBottom.tvAlbum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumClick albumClick = new AlbumClick(1);
                LiveDataBus.get().with("key_local_click").setValue(albumClick);
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.GONE);
            }
        });
        mainBinding.includeAlbumBottom.tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumClick albumClick = new AlbumClick(2);
                LiveDataBus.get().with("key_local_click").setValue(albumClick);
            }
        });
        mainBinding.includeAlbumBottom.tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumClick albumClick = new AlbumClick(3);
                LiveDataBus.get().with("key_local_click").setValue(albumClick);
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.GONE);
            }
        });
        mainBinding.includeAlbumBottom.tvPush.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumClick albumClick = new AlbumClick(4);
                LiveDataBus.get().with("key_local_click").setValue(albumClick);
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.GONE);
            }
        });
        // Must be set before the media receivers fire; those are registered only on a later
        // RxDiskEvent.
        dataUtils = DataUtils.getInstance();
        mainActivityHelper = new MainActivityHelper();

        mainActivityHomeContext = this;
        // -1 is PERMISSION_DENIED, so the explanation dialog shows; otherwise the service starts
        // at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            createPermissionDialog();
        } else {
            Log.i(TAG, "  have  permission");
            TorrerenApp.getInstance().startService();
        }

        user_id = Global.netUserData.getUser().getId().intValue();
        Log.i(TAG,"user_id-:"+user_id);

        // String form of the id, which the task DAOs take as their user key.
        GlobalUse.user_id=user_id+"";

        VipUtils.getUserInfo();

        // If either folder is missing, createAookinFolder creates both and starts the FTP service;
        // if both exist, the service starts directly. Without storage permission both steps wait
        // for a permission result.
        File backupFolder = new File(Environment.getExternalStorageDirectory(), "/DCIM/" + "AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + "QYTransfer");
        File smartBackUp = new File(Environment.getExternalStorageDirectory(), "/DCIM/" + "AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation);
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission == PackageManager.PERMISSION_GRANTED) {
            if (!(backupFolder.exists() && smartBackUp.exists())) {
                createAookinFolder();
            } else {
                startFtpService();
            }
        } else {
            Log.d(TAG, "会在创建时候创建文件夹和开启权限");
        }
        // Folder for video cover images, used when video events arrive.
        FileUtils.createOrExistsDir(FtpConstants.DIR_VIDEOS_COVER_PATH);

        // Photo action-bar buttons forward to the photo fragment after debouncing.
        mainBinding.linearBackup.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.backup();
        });
        mainBinding.linearCreateAlbum.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.createAlbum();
        });
        mainBinding.linearSend.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.send();
        });
        mainBinding.linearShare.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.share();
        });
        mainBinding.linearCollect.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.collect();
        });
        mainBinding.linearDelete.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            photoFragment.delete();
        });
    }

    /**
     * Shared by the sort tab, its icon and the warning bar; index 2 is the classify fragment.
     */
    private void toSort(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        checkToken();
        commitAllowingStateLoss(2);
        EventBus.getDefault().post(new RefreshUserEvent());
        checkPermission();
    }

    /**
     * Reads the stored login JSON and, if it parses, fetches the VIP roles using its JWT as a
     * Bearer token. The roles are saved as "role_list" only when the status is 0 and the data is
     * non-empty; tag(this) lets OkGo cancel the request by this activity.
     */
    private void initRole() {
        String userInfo = (String) SharedPreferencesUtils.getParam(this, "LOGIN_USER_DATA", "");
        LoginModel.DataDTO dataDTO = FastJsonUtils.parseObject(userInfo, LoginModel.DataDTO.class);
        if (dataDTO != null) {
            OkGo.<VipRoleModel>get(Api.GET_VIP_ROLE)
                    .headers("Authorization", "Bearer " + dataDTO.getJwt())
                    .tag(this)
                    .execute(new JsonCallback<VipRoleModel>() {
                        @Override
                        public void onSuccess(Response<VipRoleModel> response) {
                            VipRoleModel viprolemodel = response.body();
                            Log.e("返回的viproleModel", GsonUtils.toJson(viprolemodel));
                            if (viprolemodel.getStatus() == 0 && viprolemodel.getData() != null && viprolemodel.getData().size() > 0) {
                                SharedPreferencesUtils.setParam(mContext, "role_list", GsonUtils.toJson(viprolemodel));
                            }
                        }

                        @Override
                        public void onError(Response<VipRoleModel> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "--------onResume---------");
        // Allows the delayed USB entry in onActivityResult to be added.
        mainRunning = true;
    }


    /**
     * If storage permission is missing, the top explanation dialog is shown and the permission
     * requested; the result comes back under REQUEST_CODE_EXTERNAL, and REQUEST_CODE_APP_DETAIL is
     * used for the settings-page route.
     */
    private void checkPermission() {
        int checkPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_storage_title),getString(R.string.use_for_get_local_media));
            PermissionCheckUtils.requestPermissionFromActivity(mActivity, "is_first_request_external",
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_EXTERNAL, REQUEST_CODE_APP_DETAIL);
        }
    }

    private void createPermissionDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        View eventView = LayoutInflater.from(mActivity).inflate(R.layout.request_permission_dialog, null);
        mDialog = new Dialog(mActivity, R.style.dialogTM);
        mDialog.setContentView(eventView);
        // The dialog cannot be cancelled by back or by an outside tap; only its text view closes
        // it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        View tv = eventView.findViewById(R.id.tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.show();
    }


    /**
     * Explains the folder picker and, on confirm, opens the system document-tree picker; the
     * result goes to onActivityResult under REQUEST_CODE_OPEN_DIRECTORY.
     */
    private void createSelectUSBDialog() {
        if (mUsbDialog != null) {
            mUsbDialog.dismiss();
            mUsbDialog = null;
        }
        View eventView = LayoutInflater.from(mActivity).inflate(R.layout.request_usb_description_dialog, null);
        mUsbDialog = new Dialog(mActivity, R.style.dialogTM);
        mUsbDialog.setContentView(eventView);
        mUsbDialog.setCancelable(false);
        mUsbDialog.setCanceledOnTouchOutside(false);
        Button bt_cancel = (Button) mUsbDialog.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button) mUsbDialog.findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUsbDialog.dismiss();
                mUsbDialog = null;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, REQUEST_CODE_OPEN_DIRECTORY);
            }
        });
        mUsbDialog.show();
    }

    /**
     * Uploads log.txt from the log folder under Download as a multipart form, together with user
     * id, platform and version fields and type "1". The local file is deleted only after a
     * successful response.
     */
    private void processLog() {

        String sdkVersion = LogHandlerUtils.getInstance().getSdkVersion();
        Log.i(TAG, "str--:" + sdkVersion);

        String model = Build.MODEL;
        String carrier = Build.MANUFACTURER;
        String release = Build.VERSION.RELEASE;
        Log.i(TAG, "release11--:" + release);
        Log.i(TAG, "model--:" + model);
        Log.i(TAG, "carrier--:" + carrier);
        String currentProjectVersion = DCUtils.getVersionName(mContext);
        Log.i(TAG, "versionName--:" + currentProjectVersion);
        String userVersion = "v" + currentProjectVersion;
        String fullModel = carrier + " " + release + " " + model;
        Map<String, String> stringMap = new HashMap<>();

        stringMap.put("user_id", String.valueOf(Global.netUserData.getUser().getId()));
        stringMap.put("platform", "android");
        stringMap.put("arch", "arm64");
        stringMap.put("os", "os");
        stringMap.put("release", userVersion);
        stringMap.put("model", fullModel);
        stringMap.put("sdk", sdkVersion);
        stringMap.put("type", "1");


        // Each phase of the upload, and the call as a whole, gives up after 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .build();
        File folder = new File(Environment.getExternalStorageDirectory(), "/Download/torreren_log/");
        File log_file = new File(folder, "log.txt");
        // With no log file nothing is sent.
        if (log_file.exists()) {
            Log.i(TAG, "---log file.exists()----");

            MediaType MEDIA_TYPE_MARKDOWN = MediaType.get("text/x-markdown; charset=utf-8");
            // Multipart form body carrying the log file
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM)
                    .addFormDataPart("file", log_file.getName(), RequestBody.create(log_file, MEDIA_TYPE_MARKDOWN));

            if (stringMap.size() > 0) {
                for (Map.Entry<String, String> info : stringMap.entrySet()) {
                    builder.addFormDataPart(info.getKey(), info.getValue());
                }
            }

            MultipartBody requestBody = builder.build();
            String logUrl = Api.DOMAIN_URL + "oss/logger-file";
            Request request = new Request.Builder().url(logUrl)
                    .post(requestBody)
                    .build();
            // OkHttp calls back on its own thread; both branches hop to the main looper before
            // logging or touching the file.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            Log.i(TAG, "--log-result--onFailure--:");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResponseBody body = response.body();
                            // A failed response keeps the file, so a later call sends it again.
                            if (!response.isSuccessful()) {
                                Log.i(TAG, "--log-result----" + "fail");
                            } else {
                                File folder = new File(Environment.getExternalStorageDirectory(), "/Download/torreren_log/");
                                File log_file = new File(folder, "log.txt");
                                if (log_file.exists()) {
                                    log_file.delete();
                                }
                                try {
                                    Log.i(TAG, "--log-result----:" + body.string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                }
            });
        }

    }

    /**
     * Same upload as processLog but for a given file, tagged with type "2", and the file is kept
     * afterwards.
     */
    private void processXLog(File log_file) {

        String sdkVersion = LogHandlerUtils.getInstance().getSdkVersion();
        Log.i(TAG, "str--:" + sdkVersion);

        String model = Build.MODEL;
        String carrier = Build.MANUFACTURER;
        String release = Build.VERSION.RELEASE;
        Log.i(TAG, "release11--:" + release);
        Log.i(TAG, "model--:" + model);
        Log.i(TAG, "carrier--:" + carrier);
        String currentProjectVersion = DCUtils.getVersionName(mContext);
        Log.i(TAG, "versionName--:" + currentProjectVersion);
        String userVersion = "v" + currentProjectVersion;
        String fullModel = carrier + " " + release + " " + model;
        Map<String, String> stringMap = new HashMap<>();

        stringMap.put("user_id", String.valueOf(Global.netUserData.getUser().getId()));
        stringMap.put("platform", "android");
        stringMap.put("arch", "arm64");
        stringMap.put("os", "os");
        stringMap.put("release", userVersion);
        stringMap.put("model", fullModel);
        stringMap.put("sdk", sdkVersion);
        stringMap.put("type", "2");


        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .build();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.get("text/x-markdown; charset=utf-8");
        // Multipart form body carrying the log file
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("file", log_file.getName(), RequestBody.create(log_file, MEDIA_TYPE_MARKDOWN));

        if (stringMap.size() > 0) {
            for (Map.Entry<String, String> info : stringMap.entrySet()) {
                builder.addFormDataPart(info.getKey(), info.getValue());
            }
        }

        MultipartBody requestBody = builder.build();
        String logUrl = Api.DOMAIN_URL + "oss/logger-file";
        Request request = new Request.Builder().url(logUrl)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        Log.i(TAG, "--xxlog-result--onFailure--:");
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful()) {
                            Log.i(TAG, "--xlog-xresult----" + "fail");
                        } else {
                            try {
                                Log.i(TAG, "--xlog-result----:" + body.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * The top permission dialog is dismissed first, whatever the request. The log request gets the
     * Wi-Fi name and creates the folders; the location request starts the service; the storage
     * request posts the storage event.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String permissions[],
                                           final int[] grantResults) {
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (requestCode == SmartAllSceneNewFragment.REQUEST_CODE_LOG) {
            EventBus.getDefault().post(new GetWifiNameEvent());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                createAookinFolder();
            } else {
                createAookinFolder();
            }

        }

        if (requestCode == PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "PERMISSION_GRANTED");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestQPermission();
                } else {
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                    TorrerenApp.getInstance().startService();
                    Log.e(TAG, "启动Service.....");
                }

            } else {
                Log.d(TAG, "PERMISSION refuse");
                ToastUtil.showToast(this, getString(R.string.other_request_denied));
                // A denial is remembered in "home_location_request".
                MyModulePreferences.getInstance().update("home_location_request", true);
            }
        } else if (requestCode == REQUEST_CODE_EXTERNAL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Global.isPause gates the service start: it starts only while that flag is true,
                // and the storage event is posted either way.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else {
                ToastUtil.showToast(mContext, getResources()
                        .getString(R.string.other_request_denied));
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * StartFtpService
     */
    public void startFtpService() {
        // A repeated call for a service that is already running only delivers another start
        // command.
        Intent serviceIntent = new Intent(MainActivity.this, FtpServer.class);
        startService(serviceIntent);
        Log.d(TAG, "start FtpService");
    }

    /**
     * startUdpServer
     */
    private void startUdpServer() {
        // Throwable is caught so a socket failure cannot crash init; the heartbeat is then not
        // scheduled, because postDelayed comes after the failing call.
        try {
            UdpTool.getInstance().startServer(mUdpListener);
            mHandler.postDelayed(mRunnable, MILLISECOND_1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Event-driven version of the accepted-reply path. The peer becomes the only home entry after
     * any USB entry is parked in tempUsbTransModel, then either a queued transfer is sent or the
     * backup screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUdpEvent(UDP_ID_Container udpContainer) {
        TransDeviceModel transDeviceModel_ID=new TransDeviceModel();
        transDeviceModel_ID.setIp(udpContainer.getUdpEntity().getValue().getIp());
        transDeviceModel_ID.setHostname(udpContainer.getUdpEntity().getValue().getName());

        Common.PC_NETWORK_IP=udpContainer.getUdpEntity().getValue().getIp();
        TransDeviceModel usbTransModel=null;
        if(HomeGlobal.homeTransList!=null){
            if(HomeGlobal.homeTransList.size()>0){
                for (TransDeviceModel usbModel : HomeGlobal.homeTransList) {
                    if (usbModel.isUSB()){
                        usbTransModel=usbModel;
                    }
                }
            }
        }

        if(usbTransModel!=null){
            GlobalUse.tempUsbTransModel=usbTransModel;
        }

        // Only the network peer is left in the list; the USB entry survives in tempUsbTransModel.
        HomeGlobal.homeTransList.clear();
        HomeGlobal.homeTransList.add(transDeviceModel_ID);

        if(GlobalUse.picTransMap.containsKey(udpContainer.getUdpEntity().getValue().getIp())){
            Log.i(TAG,"-UDP_ID_Container----1111");
            TransferBean value = GlobalUse.picTransMap.get(udpContainer.getUdpEntity().getValue().getIp());
            FTPSendData ftpSendData = new FTPSendData();
            ftpSendData.setTransferBean(value);
            ftpSendData.setAlbumsTitle(GlobalUse.albumsTitle);
            ftpSendData.setTransType(GlobalUse.transType);
            ftpSendData.setUdpEntity(udpContainer.getUdpEntity());
            EventBus.getDefault().post(ftpSendData);
        }else{
            Log.i(TAG,"-UDP_ID_Container----2222");
            ARouter.getInstance().build("/tubo/BackupsAcitivity").withBoolean("isUsb",false).withParcelable("bean",transDeviceModel_ID)
                    .withString("title", getString(R.string.common_back_up)).navigation();
        }
    }

    /**
     * Receives the entity that onReceive posts for a new peer and records it only if the id is not
     * present yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUdpEvent(UdpEntity udpEntity) {
        Log.i(TAG,"UdpEntity--:"+GsonUtils.toJson(udpEntity));
        if(!GlobalUse.udpDeviceMap.containsKey(udpEntity.getValue().getId()))GlobalUse.udpDeviceMap.put(udpEntity.getValue().getId(),udpEntity);

    }

    /**
     * Stores each received FTP entry through LitePal according to its transfer type. It then
     * reports the task's received size, and for smart backups received here as server it also
     * scans the final file into the media store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUdpData(FtpEntity ftpEntity) {
        String transferType = ftpEntity.getTransferType();
        Log.d("FtpMonitor", "FtpEntity--------- isServer = " + ftpEntity.isServer());
        if (transferType.equals("pictures_")) {
            Log.d("FtpMonitor", "存储图片类型成功 = " + ftpEntity.save());
        } else if (transferType.equals("QYSmartBackUp_")) {
            // A backup received here is moved to its real folder by fileOperateAction, and the
            // saved record points at that destination.
            if (ftpEntity.isServer()){
                String path = ftpEntity.getSource();
                // Posted before setSource, so the move request still carries the original received
                // path.
                EventBus.getDefault().post(new FtpBus(2, path));
                ftpEntity.setSource(NotifyUiUtils.getBackUpRealPath(path));
            }
            Log.d("FtpMonitor", "存储备份类型成功 = " + ftpEntity.save());
        } else if (transferType.equals("albums_")) {
            FtpAlbumEntity ftpAlbumEntity = new FtpAlbumEntity(transferType, ftpEntity.getFileName(), ftpEntity.getCreatedAt(),
                    ftpEntity.getSource(), ftpEntity.getSelfieTime(), "",
                    ftpEntity.getReceiveType(), ftpEntity.getSumSize(), ftpEntity.getPlatform(),
                    ftpEntity.getType(), ftpEntity.getPhotoName(), ftpEntity.getAlbumsName(), ftpEntity.getDevName(), true);
            Log.d("FtpMonitor", "存储影集类型成功 = " + ftpAlbumEntity.save());
        }
        // true for every type except "pictures_" and passed to searchRealSize with the task's
        // createdAt; the FtpItemBean it builds is posted, and the LiveDataBus observer turns it
        // into an UpdateReceive event.
        boolean isReal = !ftpEntity.getTransferType().equals("pictures_");
        FtpItemBean itemBean = new FtpItemBean(ftpEntity.getCreatedAt(), FtpDb.searchRealSize(ftpEntity.getCreatedAt(), isReal));
        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE).postValue(new FtpBus(FtpConstants.ReceiveType.SEARCH_TASK_INFO_SIZE, itemBean));

        // The media scan uses the rewritten source, which is the backup's destination path.
        if (ftpEntity.isServer() && ftpEntity.getTransferType().equals("QYSmartBackUp_")) {
            String realPath = ftpEntity.getSource();
            Photo2Utils.scanMedia(ActivityManagerUtil.getInstance().getCurrentActivity(),realPath);
        }
    }

    /**
     * Handles only events marked as server-side. agree and reject cancel the timeout, free the
     * request slot and send the reply to the peer. busy sends the reply but keeps the current
     * requester. timeout closes the dialog, frees the slot and sends a timeout reply to
     * mCurConnIp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        if (event.isServer()) {
            String action = event.getAction();

            if (action.equals("agree")) {
                if (mHandler != null) {
                    mHandler.removeMessages(FtpConstants.DIALOG_WHAT_CODE);
                }
                if (mInclude != null) {
                    mInclude.clear();
                }
                Log.i(TAG,"调用-sendRemoteBroadcast---"+event.getIp());
                UdpTool.getInstance().sendRemoteBroadcast(event.getJson(), event.getIp());
            } else if (action.equals("reject")) {
                if (mHandler != null) {
                    mHandler.removeMessages(FtpConstants.DIALOG_WHAT_CODE);
                }
                if (mInclude != null) {
                    mInclude.clear();
                }
                UdpTool.getInstance().sendRemoteBroadcast(event.getJson(), event.getIp());
            } else if (action.equals("busy")) {
                // The busy reply leaves mInclude alone, because it belongs to a different peer
                // from the one being asked about.
                UdpTool.getInstance().sendRemoteBroadcast(event.getJson(), event.getIp());
            } else if (action.equals("timeout")) {
                if (mUdpDialog != null) {
                    if (mUdpDialog.isShowing()) {
                        mUdpDialog.dismiss();
                        mUdpDialog = null;
                    }
                }
                // The slot is freed before the reply is sent, so a new request can be taken at
                // once.
                mInclude.clear();
                UdpEntity responseInfo = FtpUtils.getUdpInfo("response-auth", "android",
                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(), FtpUtils.getIp(mContext),
                        DeviceUtils.getAndroidID(), "", "timeout", false, NotifyUiUtils.getUserId());
                UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(responseInfo), mCurConnIp);
            }
        }
    }

    /**
     * Tracks a receive task by createdAt. A new task gets a type label and name, is saved and
     * announced with CREATE_TASK. An existing task moves to status 2 once its files check out, or
     * from 0 to 1 otherwise, and a CancelFind event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ftpTask(FtpTaskEntity model) {
        FtpTaskEntity entity = LitePal.where("createdAt = ?", "" + model.getCreatedAt()).findFirst(FtpTaskEntity.class);
        int sumSize = model.getSumSize();
        // Checks, in "task" mode, the files expected under the remote path for this resource.
        boolean verityIsReceiveSuccess = FtpUtils.verityIsReceiveSuccess(FtpUtils.getReceivePath(TorrerenApp.getInstance().getRemotePath(), model.getResource()), "task");
        Log.d("FtpMonitor", "FtpTask--------- verityIsReceiveSuccess = " + verityIsReceiveSuccess);
        if (entity == null) {
            // For pictures, receiveType 0 means images, 1 means video and 2 means both, which sets
            // the display name.
            int types = model.getReceiveType();
            if (model.getTransferType().equals("pictures_")) {
                if (types == 0) {
                    model.setTypeName("备份图片");
                    model.setName("图片");
                } else if (types == 1) {
                    model.setTypeName("备份图片");
                    model.setName("视频");
                } else if (types == 2) {
                    model.setTypeName("备份图片");
                    model.setName("图片和视频");
                }
            } else if (model.getTransferType().equals("QYSmartBackUp_")) {
                model.setResource(NotifyUiUtils.getBackUpRealPath(model.getResource()));
                model.setTypeName("一键备份");
                model.setName("一键备份");
            } else if (model.getTransferType().equals("albums_")) {
                model.setTypeName("备份影集");
                model.setName(model.getAlbumsName());
            }

            // 1 + 1 gives status 2; a one-file task is saved with that status right away, every
            // other new task with 0.
            if (sumSize == 1) model.setStatus(1 + 1);
            else model.setStatus(0);
            boolean save = model.save();
            FtpTaskBean ftpTaskBean = FtpUtils.getFtpTaskBean(model);
            try {
                // Pauses 300 ms before CREATE_TASK is posted; since this subscriber runs on the
                // main thread, the UI waits as well.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE).postValue(new FtpBus(FtpConstants.ReceiveType.CREATE_TASK,ftpTaskBean));
            Log.d("FtpMonitor", "创建Task成功 = " + save);
        } else {
            // Status 2 when reception checks out; otherwise only a task still at 0 moves to 1.
            if (verityIsReceiveSuccess) FtpDb.updateTaskStatus(entity, 1 + 1);
            else if (entity.getStatus() == 0) FtpDb.updateTaskStatus(entity, 1);
            CancelFind event = new CancelFind(model.getCreatedAt());
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Action 2 is a successful activation: it shows the success dialog, wakes the service, posts
     * RxDiskEvent(1) so the drive receivers get registered, and restarts storage handling when
     * permission exists. 1, 3 and 4 show the upgrade, limit and manual-activation dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent event) {
        int action = event.getAction();
        if (action == 2) {
            VipDialogUtils.getInstance().showVipActivationSuccessDialog(event.getVipGetTime(),
                    event.getVipExpireTime(), event.getVipBrand());
            LiveDataBus.get().with("ACTIVE_SERvICE").postValue(true);
            EventBus.getDefault().post(new RxDiskEvent(1));
            int checkPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            }
        } else if (action == 1) {
            VipDialogUtils.getInstance().showVipUpGradeTipDialog(event.getVipGetTime(),event.getVipExpireTime());
        } else if (action == 3) {
            VipDialogUtils.getInstance().showVipLimitUseDialog();
        } else if (action == 4) {
            // The code typed into the manual dialog is sent for activation with two empty extra
            // fields.
            VipDialogUtils.getInstance().showVipManualActivationDialog(s -> VipUtils.vipActivate(s, "", ""));
        }

    }


    /**
     * Runs the drive media lookup for the current serial number. When PHONE_NAME matches the maker
     * string tested here and no serial is current, the one saved by the folder picker is used
     * instead.
     */
    private void processMediaSNDao() {
        if (MyConstant.PHONE_NAME.equals("xiaomi")) {
            if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                String currentSN = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                if (!TextUtils.isEmpty(currentSN)) {
                    GlobalUse.currentSerialNumber = currentSN;
                }
            }
            Log.i(TAG, "--sn-MediaMountedEvent-xiaomi--33333--:" + GlobalUse.currentSerialNumber);

            if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                Log.i(TAG, "----processMediaSNDao-----");
                DCUtils.processMediaSNDao(mActivity);
            }
        } else {
            if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                Log.i(TAG, "----processMediaSNDao-----");
                DCUtils.processMediaSNDao(mActivity);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaMountedEvent rxDiskEvent) {
        // Only empty-path events act, namely those from usbPermissionReceiverMM; senders of events
        // with a path call processMediaSNDao themselves.
        if (TextUtils.isEmpty(rxDiskEvent.getPath())) {
            Log.i(TAG, "--sn-MediaMountedEvent-MainActivity-:" + GlobalUse.currentSerialNumber);
            processMediaSNDao();
        }
    }

    /**
     * Registers the drive receivers. Under the compatibility condition it registers mUsbReceiver
     * and usbPermissionReceiver and sets intoOldReceiver; otherwise it registers the mount,
     * failed-ops, default USB and second permission receivers. Each receiver is recorded once so
     * that onDestroy can unregister it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RxDiskEvent rxDiskEvent) {

        Log.d("VipUtils", "需要注册盘符广播");
        boolean needCompatible = DCUtils.needCompatible();

        // Compatibility applies when DCUtils.needCompatible() is true, or on API 30 when
        // PHONE_NAME and PHONE_MODEL contain the values tested here.
        if (Build.VERSION.SDK_INT == 30 && MyConstant.PHONE_NAME.contains("vivo") && MyConstant.PHONE_MODEL.contains("V2046A")
        || needCompatible) {
            Log.i(TAG, "-need--needCompatible----");
            // Once set this stays true, which keeps the default set from being registered through
            // this method.
            intoOldReceiver = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            registerReceiver(mUsbReceiver, intentFilter);
            // contains keeps a receiver from being listed twice when this event arrives again.
            if (!registeredReceivers.contains(mUsbReceiver)) {
                registeredReceivers.add(mUsbReceiver);
            }
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

            registerReceiver(usbPermissionReceiver, filter);
            if (!registeredReceivers.contains(usbPermissionReceiver)) {
                registeredReceivers.add(usbPermissionReceiver);
            }
        }
        if (!intoOldReceiver) {
            Log.i(TAG, "-------new receiver----------");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            // Media broadcasts carry a file URI; without the "file" scheme this filter would not
            // match them.
            intentFilter.addDataScheme("file");
            registerReceiver(mNotificationReceiver, intentFilter);
            if (!registeredReceivers.contains(mNotificationReceiver)) {
                registeredReceivers.add(mNotificationReceiver);
            }
            IntentFilter generalFilter = new IntentFilter(TAG_INTENT_FILTER_GENERAL);
            registerReceiver(failedOpsReceiver, generalFilter);
            if (!registeredReceivers.contains(failedOpsReceiver)) {
                registeredReceivers.add(failedOpsReceiver);
            }

            // Attach and detach go to mUsbReceiverMM, whose permission requests come back to
            // usbPermissionReceiverMM.
            IntentFilter usbDeviceFilter = new IntentFilter();
            usbDeviceFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            usbDeviceFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            registerReceiver(mUsbReceiverMM, usbDeviceFilter);
            if (!registeredReceivers.contains(mUsbReceiverMM)) {
                registeredReceivers.add(mUsbReceiverMM);
            }
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION_TWO);
            registerReceiver(usbPermissionReceiverMM, filter);
            if (!registeredReceivers.contains(usbPermissionReceiverMM)) {
                registeredReceivers.add(usbPermissionReceiverMM);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternelStorgeEvent event) {
        showConnectUsbDialog();
    }

    /**
     * Answers from this activity's own record, not from the system.
     */
    private boolean isReceiverRegistered(BroadcastReceiver receiver) {
        return registeredReceivers.contains(receiver);
    }

    /**
     * Set when the user hides the warning bar or opens tab 2; updateStatus then never shows the
     * bar again.
     */
    private boolean isHideByMySelf;

    /**
     * Ticks every second but ignores them. On finish it syncs media on a new thread and restarts
     * itself, so a sync runs about every 30 seconds until onDestroy cancels it.
     */
    CountDownTimer countTimer = new CountDownTimer(syncTime, 1000) {
        @Override
        public void onFinish() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("开始同步照片：", "开始");
                    Photo2Utils.syncMediasWithCallback(MainActivity.this, onCheckNewPhotoListener);
                }
            }).start();
            // Restarting from onFinish makes this countdown behave as a repeating timer.
            countTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    /**
     * Called after each sync. New photos with the AI switch on start the algorithm only when the
     * AI role is not restricted or the user is VIP, Global.isPause is true, no similarity run is
     * active, the classify toggle is on and the photo sync has succeeded.
     */
    private OnCheckNewPhotoListener onCheckNewPhotoListener = new OnCheckNewPhotoListener() {
        @Override
        public void setOnCheckNewPhotoListener(boolean isNew) {
            if (isNew && TorrerenApp.getInstance().isOpenAi()) { // 设置's AI switch, as after the start's photo sync
                Log.e(TAG, "开始");
                // If the role list lacks the AI entry, everyone may run the algorithm; otherwise
                // only VIP users can.
                if (!TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction) || VipUtils.isVip(MainActivity.this)) {
                    // While Global.isPause is false an algorithm is taken to be running, so no
                    // second one starts.
                    if (!Global.isPause) {
                        Log.e(TAG, "算法正在进行 不能进行算法");
                        return;
                    }
                    if (torrerenService.isSimilarRun()) {
                        Log.e(TAG, "相似算法正在进行 不能进行算法");
                        return;
                    }
                    //如果手动关闭 不进行算法
                    if (classifyFragment != null && !classifyFragment.isToggleOpen()) {
                        Log.e(TAG, "手动关闭 不能进行算法");
                        return;
                    }
                    // Nothing starts until the system photo sync has been marked successful.
                    if (!Global.isSysPhotoSuccess) {
                        return;
                    }
                    // The algorithm runs on the shared thread pool, not on the sync thread.
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            torrerenService.startAlgorithm();
                        }
                    });
                    if (classifyFragment != null) {
                        runOnUiThread(() -> classifyFragment.setStartState()); // called on the sync's thread
                    }
                } else {
                    Log.e(TAG, "非vip 不能进行算法");
                }
            }
        }

    };

    /**
     * Loads the medal list on an I/O thread, then on the main thread compares the total with the
     * count saved per user. A rise shows the difference in a dialog: saved 3 and total 5 gives 2.
     * The new total is then saved and MedalEvent posted.
     */
    public void dealWithMedal(boolean isFirst) {
        Observable.create((ObservableOnSubscribe<List>) emitter ->
                emitter.onNext(MedalHelper.getMedalList())
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            if (list != null && list.size() != 0) {
                TorrerenApp.getInstance().setMedalList(list);
                // The key is the user id followed by "_STORE_MEDAL_DIALOG_NUMBER", so each account
                // keeps its own count.
                int medalNumber = SpUtils.getInstance().get(user_id + "_STORE_MEDAL_DIALOG_NUMBER", 0);
                int total = MedalHelper.getAllMedalCount(list);
                // A total equal to or below the saved count shows no dialog but is still saved.
                if (total > medalNumber) {
                    String str = getString(R.string.my_obtain) + (total - medalNumber) + getString(R.string.my_pieces);
                        createMedalDialog(str);
                }
                SpUtils.getInstance().update(user_id + "_STORE_MEDAL_DIALOG_NUMBER", total);
                Log.d("MedalHelper", "get medal info save = " + medalNumber + " total = " + total + " update = " +
                        SpUtils.getInstance().get(user_id + "_STORE_MEDAL_DIALOG_NUMBER", 0) + " user_id = " + user_id);
                EventBus.getDefault().post(new MedalEvent(total));
            }
        });

    }

    /**
     * Medal dialog; cleared in onDestroy.
     */
    Dialog medalDialog = null;

    /**
     * Built on the activity in front, not on this one, so it appears above other screens. It shows
     * only while Global.isLogin is true, and tapping the text opens the medal screen.
     */
    private void createMedalDialog(String number) {
        if (medalDialog != null) {
            medalDialog.dismiss();
            medalDialog = null;
        }
        View eventView = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity()).inflate(R.layout.medal_message_dialog, null);
        medalDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        medalDialog.setContentView(eventView);
        medalDialog.setCancelable(false);
        medalDialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) medalDialog.findViewById(R.id.tv_title);
        ImageView cancel = (ImageView) medalDialog.findViewById(R.id.iv_cancel);
        TextView textView = (TextView) medalDialog.findViewById(R.id.tv_content);
        textView.setOnClickListener(v -> {
            ARouter.getInstance().build("/tubo/MyMedalActivity").navigation();
            medalDialog.dismiss();
            medalDialog = null;

        });
        cancel.setOnClickListener(v -> {
            medalDialog.dismiss();
            medalDialog = null;
        });
        titleView.setText(number);
        if (Global.isLogin) {
            medalDialog.show();
        }
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    long now = 0;

    @Override
    public void onBackPressed() {
        // Back at t=10000 shows the toast and sets now; back at 11500 is within 2000 ms and
        // leaves; a press at 12500 would show the toast again.
        if (System.currentTimeMillis() - now > 2000) {
            ToastUtils.showToast(mActivity, getString(R.string.out_after_pressed));
            now = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Cover images for received videos are made by FtpUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtpVideoEvent(VideoEvent videoEvent) {
        FtpUtils.dealWithVideoCover(videoEvent);
    }

    /**
     * Runs on EventBus's background pool, so file moves and deletes stay off the main thread. Type
     * 1 deletes a file, type 2 moves a received backup to its real path, and type 4 removes a
     * media row for a path.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void fileOperateAction(FtpBus ftpBus) {
        int type = ftpBus.getType();
        if (type == 1) {
            String filePath = (String) ftpBus.getData();
            if (FileUtils.isFileExists(filePath)) FileUtils.delete(filePath);
        } else if (type == 2) {
            // The destination comes from getBackUpRealPath, the same mapping dealWithUdpData
            // stores as the record's source.
            String srcPath = (String) ftpBus.getData();
            String destPath = NotifyUiUtils.getBackUpRealPath(srcPath);
            String receivePath = FtpUtils.getReceivePath(TorrerenApp.getInstance().getRemotePath(), srcPath);
            boolean aBoolean = FileUtils.move(srcPath, destPath);
            Log.d("XSocUdp", "srcPath " + srcPath + " to " + destPath + "\r\n" + "receivePath = " + receivePath);
            if (aBoolean) {
                // Only after a successful move, and once the whole folder checks out as received,
                // is the folder containing the source deleted.
                boolean verityIsReceiveSuccess = FtpUtils.verityIsReceiveSuccess(receivePath, "folder");
                if (verityIsReceiveSuccess) {
                    Log.d("XSocUdp", "备份接收完毕");
                    // The folder computed from the source path is the one deleted, and only if it
                    // still exists.
                    String path = FtpUtils.extractStringBeforeLastSlash(srcPath);
                    if (FtpUtils.isFileExist(path)) {
                        boolean delete = FileUtils.delete(path);
                        Log.d("XSocUdp", "删除最外层文件夹 " + delete + " path = " + path);
                    }
                }
            }
        } else if (type == 4) {
            /* 互传界面删除及图库更新 */
            String srcPath = (String) ftpBus.getData();
            // Removes the media-store row of a file deleted from the transfer screen.
            Log.d("FtpMonitor", "互传界面删除及图库更新 " + srcPath);
            SqliteUtils.deleteMediaByPath(srcPath);
        }
    }

    /**
     * Accepts an already-bound peer: its credentials are stored under its id as "user&password"
     * and it becomes the PC target. Unless the album flag takes over, the peer replaces the home
     * list, with any USB entry parked first, and a transfer queued for its IP is posted; with none
     * queued nothing more happens.
     */
    private void processAgree(UdpEntity udpEntity){
        UdpEntity.ValueDTO valueDTO = udpEntity.getValue();
        SPUtils.getInstance().put(valueDTO.getId(), valueDTO.getUser() + "&" + valueDTO.getPassword());

        String userId= valueDTO.getId();
        GlobalUse.authorizedUDPList.add(userId);
        FTPCount ftpCount=new FTPCount();
        ftpCount.setUserName(valueDTO.getUser());
        ftpCount.setPassword(valueDTO.getPassword());
        GlobalUse.udp_id_map.put(userId,ftpCount);
        String peerIp = valueDTO.getIp();
        Log.i(TAG,"---ipp---:"+peerIp);
        Common.PC_NETWORK_IP=peerIp;
        Log.i(TAG,"---not  ProcessUdpBroadcast---:"+GlobalUse.notProcessUdpBroadcast);
        // Same one-shot flag as the reply path: it is cleared and AlumProcess is posted.
        if(GlobalUse.notProcessUdpBroadcast==1){
            GlobalUse.notProcessUdpBroadcast=0;
            EventBus.getDefault().post(new AlumProcess());
        }else{
            Log.i(TAG,"--------pass broad--------:");
            TransDeviceModel transDeviceModel_ID=new TransDeviceModel();
            transDeviceModel_ID.setIp(peerIp);
            transDeviceModel_ID.setHostname(valueDTO.getName());
            TransDeviceModel usbTransModel=null;
            if(HomeGlobal.homeTransList!=null){
                if(HomeGlobal.homeTransList.size()>0){
                    for (TransDeviceModel usbModel : HomeGlobal.homeTransList) {
                        if (usbModel.isUSB()){
                            usbTransModel=usbModel;
                        }
                    }
                }
            }
            if(usbTransModel!=null){
                GlobalUse.tempUsbTransModel=usbTransModel;
            }

            HomeGlobal.homeTransList.clear();
            HomeGlobal.homeTransList.add(transDeviceModel_ID);

            if(GlobalUse.picTransMap.containsKey(peerIp)){
                Log.i(TAG,"--ipp 11111111---------");
                TransferBean value = GlobalUse.picTransMap.get(peerIp);
                FTPSendData ftpSendData = new FTPSendData();
                ftpSendData.setTransferBean(value);
                ftpSendData.setAlbumsTitle(GlobalUse.albumsTitle);
                ftpSendData.setTransType(GlobalUse.transType);
                ftpSendData.setUdpEntity(udpEntity);
                EventBus.getDefault().post(ftpSendData);
            }else{
                Log.i(TAG,"--ipp 2222222---------");
            }
        }

    }

    /**
     * Top-aligned, full-width dialog with the given title and description, opened with the menu
     * animation style.
     */
    private void showTopPermissionDialog(String title,String des) {
        mPermissionDialog = new Dialog(mContext, R.style.dialog);
        DialogCommonPermissionBinding dialogCommonPermissionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(dialogCommonPermissionBinding.getRoot());
        dialogCommonPermissionBinding.tvTitle.setText(title);
        dialogCommonPermissionBinding.tvDes.setText(des);
        Window window = mPermissionDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);  //动画效果
        window.setGravity(Gravity.TOP);
        //设置dialog宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }


    /**
     * Turns full-width characters into half-width ones: the full-width space 12288 becomes 32, and
     * 65281 to 65374 shift down by 65248. For example '！' (65281) becomes '!' (33) and 'Ａ' (65313)
     * becomes 'A' (65).
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) { //全角空格为12288，半角空格为32
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {//其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
                c[i] = (char) (c[i] - 65248);
            }
        }
        // Characters outside these ranges pass through unchanged.
        return new String(c);
    }


    /***
     * 过滤特殊字符
     */
    public static String StringFilter(String str) throws PatternSyntaxException {
        // Replaces 【, 】 and ！ with [, ] and !, removes 『 and 』, and trims: "【a】！『b』 " becomes
        // "[a]!b".
        String stringNew = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!");
        // A character class, so each of the two brackets is removed on its own wherever it
        // appears.
        String regEx = "[『』]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(stringNew);
        return m.replaceAll("").trim();
    }

    /**
     * Task-finish dialog; a new one replaces any that is showing.
     */
    Dialog taskDialog = null;

    /**
     * Reports a finished task. Type 1 is a backup, 0 a send and 2 a receive. For sends the
     * finished uploads are counted on a worker thread before the text is set. The confirm button
     * opens the backup's folder on the drive or the transfer screen.
     */
    private void createTaskFinishDialog(WaitTask waitTask) {
        if (taskDialog != null) {
            taskDialog.dismiss();
            taskDialog = null;
        }
        View eventView = LayoutInflater.from(mainActivityHomeContext).inflate(R.layout.dialog_task_remind, null);
        taskDialog = new Dialog(mainActivityHomeContext, R.style.dialogTM);
        taskDialog.setContentView(eventView);
        taskDialog.setCancelable(false);
        taskDialog.setCanceledOnTouchOutside(false);
        ClickTextView cancel = (ClickTextView) taskDialog.findViewById(R.id.tv_cancel);
        ClickTextView sure = (ClickTextView) taskDialog.findViewById(R.id.tv_confirm);
        TextView textView = (TextView) taskDialog.findViewById(R.id.tv_des);
        TextView tvTitle = (TextView) taskDialog.findViewById(R.id.tv_title);
        // A one-element array, so the worker lambda below can update the text.
        String[] description = {""};
        if (waitTask.getType() == 1) {
            sure.setText("查看备份");
            description[0] = "";
            tvTitle.setText("备份任务提醒");
            // Reads the selected peer's name; taskHaveFinish opens this dialog only when
            // udpClickSelect is set.
            description[0] = "已经成功备份" + waitTask.getFile_size() + "个内容到设备\n" + GlobalUse.udpClickSelect.getValue().getName();
            textView.setText(description[0]);
        } else {
            sure.setText("查看互传文件");
            description[0] = "";
            TextView tvTitle2 = (TextView) taskDialog.findViewById(R.id.tv_title);
            tvTitle2.setText("传输任务提醒");
            if (waitTask.getType() == 0) {
                description[0] = "已成功发送";
                new Thread(() -> {
                    ArrayList taskBackUps = UploadFTPFileDao.getInstance(mActivity).queryFinishDataNoDeviceName(waitTask.getTask_id(), GlobalUse.user_id);
                    // Failures are the planned size minus the finished uploads: 10 planned and 8
                    // finished gives 2, and the clamp below keeps the count from going negative.
                    long count = waitTask.getFile_size() - taskBackUps.size();
                    if (count < 0) count = 0;
                    description[0] = description[0] + taskBackUps.size() + "个内容到设备\n" + GlobalUse.udpClickSelect.getValue().getName() + ",失败" + count + "个";
                    mActivity.runOnUiThread(() ->
                            textView.setText(description[0])
                    );
                }).start();
            } else {
                // Receive tasks report the size and the sender's host name.
                if (waitTask.getType() == 2) {
                    description[0] = "已成功接收";
                    description[0] = description[0] + waitTask.getFile_size() + "个内容来自设备\n" + waitTask.getHostName();
                    textView.setText(description[0]);
                }
            }
        }

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDialog.dismiss();
                taskDialog = null;
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDialog.dismiss();
                taskDialog = null;
                if (waitTask.getType() == 1) {
                    // Opening a backup needs the drive connected; otherwise only a toast is shown.
                    if (DCUtils.getUsbDeviceModel() == null) {
                        ToastUtil.showToast(MainActivity.this, "请连接相册存储盘");
                        return;
                    }
                    TaskDBEntity dbEntity = FTPTaskDao.getInstance(MainActivity.this).queryDataByTaskId(waitTask.getTask_id(), GlobalUse.user_id);
                    toSeeFiles(dbEntity.getRemotePath());
                } else {
                    goToKinsfolkTransform();
                }
            }
        });

        taskDialog.show();
    }

    private void toSeeFiles(String path) {
        Intent intent = new Intent(this, UiFileDiskViewerActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    private void goToKinsfolkTransform() {
        // The transfer screen needs VIP only when the role list contains the FTP-server entry.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
            if (VipUtils.isVip(mainActivityHomeContext)) {
                Intent intent = new Intent(mainActivityHomeContext, MutualTransferActivity.class);
                intent.putExtra("style", "trans_page");
                startActivity(intent);
            } else {
                ToastUtil.showToast(mainActivityHomeContext, R.string.need_vip);
            }
        } else {
            Intent intent = new Intent(mainActivityHomeContext, MutualTransferActivity.class);
            intent.putExtra("style", "trans_page");
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackUps(TransTaskFinishEvent event) {
        dealWithBackUps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskHaveFinish(TaskFinish taskFinish) {
        Log.i(TAG, "----taskHaveFinish----");
        String taskId = taskFinish.getTaskId();
        WaitTask taskBackUp = WaitingTaskDao.getInstance(mainActivityHomeContext).queryDataByTaskId(taskId, GlobalUse.user_id);
        // No dialog if the task is missing or no peer is selected, because the dialog text uses
        // the selected peer's name.
        if (taskBackUp != null && GlobalUse.udpClickSelect != null) {
            createTaskFinishDialog(taskBackUp);
        }
    }


    /**
     * On the pool, reads the backup medal progress; once the current count reaches the limit it
     * posts START_AI_WORK_COMPLETE, whose observer calls dealWithMedal again.
     */
    public void dealWithBackUps() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            MedalBean medalBean = MedalHelper.getBackUps();
            Log.d("MedalHelper", "---------------onBackUps-------传输备份---------------" + medalBean.getCurNumber());
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                LiveDataBus.get().with("START_AI_WORK_COMPLETE").postValue(true);
            }
        });
    }

    /***
     * 更新状态
     */
    public void updateStatus() {
        //计算完成
        if (Global.isPause) {
            // Global.isPause true means the analysis is finished: the sort icon shows selected on
            // tab 2 and normal elsewhere.
            if (currentIndex == 2) {
                mainBinding.ivSort.setImageResource(R.drawable.img_sort_select);
            } else {
                mainBinding.ivSort.setImageResource(R.drawable.img_sort_normal);
            }
        }
        //计算中
        else {
            // While analysis runs, the sort icon shows an animated drawable loaded by Glide.
            Glide.with(mContext).load(R.drawable.img_smart_anim).diskCacheStrategy(DiskCacheStrategy.ALL).into(mainBinding.ivSort);
            // The warning bar appears only off tab 2 and only while the user has not hidden it.
            if (!isHideByMySelf) {
                if (currentIndex != 2) {
                    mainBinding.llWarn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /***
     * 任务完成
     */
    public void achieve() {
        // Analysis finished: the warning bar goes away and the icon returns to its static state.
        mainBinding.llWarn.setVisibility(View.GONE);
        if (currentIndex == 2) {
            mainBinding.ivSort.setImageResource(R.drawable.img_sort_select);
        } else {
            mainBinding.ivSort.setImageResource(R.drawable.img_sort_normal);
        }
    }

    /**
     * 智能分析状态
     *
     * @param isOpen 开关状态
     */
    public void operatorStatus(boolean isOpen) {
        // An open switch shows the see-progress text and hides the continue button; a closed
        // switch shows not-finished and offers continue.
        if (isOpen) {
            mainBinding.tvProgress.setText(getString(R.string.click_to_see_progress));
            mainBinding.tvContinue.setVisibility(View.GONE);
        } else {
            mainBinding.tvProgress.setText(getString(R.string.smart_analysis_not_finish));
            mainBinding.tvContinue.setVisibility(View.VISIBLE);
        }
        updateStatus();
    }

    /**
     * The order of adding defines the tab indices: 0 shadow, 1 photo, 2 classify, 3 scenes, 4
     * mine, matching idArrays. Tab 0 is then shown and the relationship list is loaded from
     * relations.json.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new ParentalShadowFragment());
        photoFragment = new PhotoFragment();
        mFragments.add(photoFragment);
        classifyFragment = new SmartClassifyFragment();
        mFragments.add(classifyFragment);
        mFragments.add(new SmartAllSceneNewFragment());
        mFragments.add(new MyFragment());
        commitAllowingStateLoss(0);
        List list = NotifyUiUtils.parsePersonShipJson("relations.json");
        TorrerenApp.getInstance().setPersonShipList(list);
        Log.d(TAG, "relationshipEntities " + list.size());
    }

    public void initSP() {

        // Missing preference defaults to backup type 0.
        Common.BACKUP_TYPE_VALUE = (int) SharedPreferencesUtils.getParam(this, "BACKUP_TYPE", 0);
    }

    /**
     * Hides every tab, then shows the fragment tagged with the index as a string, or adds it from
     * mFragments on first use. commitAllowingStateLoss avoids the IllegalStateException a plain
     * commit throws after the state has been saved.
     */
    private void commitAllowingStateLoss(int index) {
        currentIndex = index;
        hideAllFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tabs are found by their tag, so a fragment restored by the FragmentManager is reused
        // instead of added again.
        currentFragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (currentFragment != null) {
            Log.d("Leo", "currentFragment不为空-->>>");
            beginTransaction.show(currentFragment);
        } else {
            Log.d("Leo", "currentFragment为空-->>>");
            currentFragment = mFragments.get(index);
            // Flushes the pending hide transaction first, so isAdded reflects the real state
            // before the add.
            getSupportFragmentManager().executePendingTransactions();
            if (!currentFragment.isAdded()) {
                beginTransaction.add(R.id.frameLayout, currentFragment, "" + index);
            }
            // Only the first add of a tab goes on the back stack.
            beginTransaction.addToBackStack(null);
        }
        beginTransaction.commitAllowingStateLoss();
        refreshBottomStatus(index);
    }

    // Keep all fragments hidden
    private void hideAllFragment() {
        // Only fragments already added under the tags "0" to "4" are hidden; the rest have not
        // been added yet.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                beginTransaction.hide(fragment);
            }
        }
        beginTransaction.commitAllowingStateLoss();
    }

    // Fill in selected status
    private void refreshBottomStatus(int index) {
        // Selected state and bold type follow the index; the rest go back to normal.
        for (int i = 0; i < idArrays.length; i++) {
            findViewById(idArrays[i]).setSelected(index == i);
            ((TextView) findViewById(idArrays[i])).setTypeface(index == i ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        updateStatus();
        // Opening tab 2 with the warning showing hides it for good, along with the bottom bar.
        if (index == 2 && mainBinding.llWarn.getVisibility() == View.VISIBLE) {
            isHideByMySelf = true;
            mainBinding.llWarn.setVisibility(View.GONE);
            mainBinding.rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Lifecycle-bound LiveDataBus observers: album-bar visibility, the permission dialog, tab
     * switching, medal refresh, analysis progress and the FTP task stream.
     */
    private void initEvent() {
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }

            }
        });
        LiveDataBus.get().with("key_album_edit", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.VISIBLE);
            }
        });

        LiveDataBus.get().with("key_album_cancel", Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.GONE);
            }
        });


        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "-------DELETE_REFRESH----------");
                mainBinding.includeAlbumBottom.getRoot().setVisibility(View.GONE);

            }
        });

        // Any ACTION_CLICK_TYPE value checks the token and opens the photo tab.
        LiveDataBus.get().with("ACTION_CLICK_TYPE", String.class).observe(this, s -> {
            checkToken();
            commitAllowingStateLoss(1);
        });
        // Backup milestones trigger a medal check without the first-run flag.
        LiveDataBus.get().with("START_AI_WORK_COMPLETE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dealWithMedal(false);
            }
        });
        // Each progress stream only redraws the sort icon and the warning bar.
        LiveDataBus.get().with("FACES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateStatus();
            }
        });
        LiveDataBus.get().with("FACES_PROGRESS_TYPE", PhotoSearch.class).observe(this, new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                updateStatus();
            }
        });
        LiveDataBus.get().with("START_NLI", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateStatus();
            }
        });
        LiveDataBus.get().with("START_NLI_PROGRESS_IMG", PhotoSearch.class).observe(this, new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                updateStatus();
            }
        });
        // Scene detection done: the finished state is shown.
        LiveDataBus.get().with("SCENES_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "场景检测完成");
                achieve();
            }
        });

        /*
         * 监听相关修改
         */
        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE, FtpBus.class).observe(this, ftpBus -> {
            // CREATE_TASK turns a new receive task into a waiting-task row and opens the transfer
            // screen. SEARCH_TASK_INFO_SIZE is forwarded as an UpdateReceive event.
            int type = ftpBus.getType();
            Log.i(TAG,"----FtpConstants.FTP_TRANSFER_TYPE------"+type);

            if (type == FtpConstants.ReceiveType.CREATE_TASK) {
                FtpTaskBean taskBean = (FtpTaskBean) ftpBus.getData();
                // processMap is keyed by createdAt, so a task announced twice creates one row and
                // opens the screen once.
                if (!GlobalUse.processMap.containsKey(taskBean.getCreatedAt())) {
                    GlobalUse.processMap.put(taskBean.getCreatedAt(), true);
                    Log.i(TAG, "----creadate------:" + new Gson().toJson(GlobalUse.createTask));
                    // Each row gets a random 16-character task id.
                    String taskid = RandomUtil.randomLen16();
                    WaitTask asyncTask = new WaitTask();
                    asyncTask.setTask_id(taskid);
                    asyncTask.setDoing(0);
                    asyncTask.setWait(1);
                    asyncTask.setSend_task(1);
                    // Type 2 marks a received task, matching the receive text in
                    // createTaskFinishDialog.
                    asyncTask.setType(2);
                    asyncTask.setUser_id(GlobalUse.user_id);
                    asyncTask.setTimestamp(taskBean.getCreatedAt());
                    asyncTask.setFile_size(taskBean.getSumSize());
                    if (taskBean.isAlbum()) {
                        asyncTask.setYes_album(1);
                    }
                    asyncTask.setFile_path(taskBean.getResource());
                    String peerIp = taskBean.getClientIpAddress();
                    Log.i(TAG, "---ipp---:" + peerIp);

                    asyncTask.setFtp_ip(taskBean.getClientIpAddress());
                    asyncTask.setHostName(taskBean.getDevName());

                    WaitingTaskDao.getInstance(mActivity).insert(asyncTask);
                    Intent intent = new Intent(mActivity, UdpTransFileActivity.class);
                    startActivity(intent);

                }
            } else if (type == FtpConstants.ReceiveType.SEARCH_TASK_INFO_SIZE) {
                // Only createdAt is forwarded; listeners look the size up themselves.
                FtpItemBean itemBean = (FtpItemBean) ftpBus.getData();
                UpdateReceive updateReceive = new UpdateReceive();
                updateReceive.setCreatedAt(itemBean.getCreatedAt());
                EventBus.getDefault().post(updateReceive);
            }

        });
    }

    private void showConnectUsbDialog() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Check the Token is wrong and the user needs to log in again.
     */
    private void checkToken() {
        // Checks the login token; a non-zero status in the response shows the server's message. A
        // body that does not parse is ignored.
        OkGo.get(Api.CHECK_TOKEN).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseModel != null && responseModel.getStatus() != 0) {//Interface return error
                    TorrerenApp.showResultToast(MainActivity.this, response);
                }
            }
        });
    }

    /**
     * Shows or hides the bottom bar, which refreshBottomStatus hides on tab 2.
     */
    public void setBottomShow(boolean isShow) {
        mainBinding.rlBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Binding of activity_main, assigned in init.
     */
    private ActivityMainBinding mainBinding;
    /**
     * This activity while it lives; null after onDestroy.
     */
    private Activity mActivity = null;

    /**
     * Request code for the PC scan, handled by handlePCScanResult.
     */
    public static final int PC_SCAN_CODE = 114;

    /**
     * Restarts the service on media changes, at most once every INTERVAL ms.
     */
    private class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // With INTERVAL at 5000 ms, a change at t=20000 restarts the service and one at 23000
            // is ignored; since mExitTime starts at 0, the first change always passes.
            if (System.currentTimeMillis() - mExitTime > INTERVAL) {
                Log.i(TAG, "tid--name------:" + Thread.currentThread().getName());
                mExitTime = System.currentTimeMillis();
                TorrerenApp.getInstance().startService();
            }
        }

        @Override
        public void onChange(boolean selfChange, Collection<Uri> uris, int flags) {
            // Calling super matters: on API 30 and later the platform default hands each URI to
            // the single-URI overload, which reaches the throttled onChange above.
            super.onChange(selfChange, uris, flags);
            Log.i(TAG, "onChange Size---:" + uris.size());
        }
    }

}
