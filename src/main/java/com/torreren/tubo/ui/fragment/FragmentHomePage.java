/*
 * Runs the home screen: an album banner read from SQLite, a pager of backup targets, and buttons
 * for custom backup, smart backup, album recovery and the transfer list. Targets live in the
 * shared HomeGlobal.homeTransList. They are FTP computers added by the ACTION_CONNECT_PC observer
 * and USB or OTG volumes added by recevieMouted. setViewPager and refreshDeviceUI mirror that list
 * into HomeTransFragment pages, using a "--" placeholder when nothing is connected;
 * currentDevicePosition picks the active page. Button handlers check storage permission and reject
 * conflicting FTP or USB work through GlobalUse state, then set type and call verify, which
 * confirms and hands the work to HomePageHandler as numbered messages. EventBus and LiveDataBus
 * events from transfer code update progress views, recovery dialogs and the device list.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stx.xhb.androidx.XBanner;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.databinding.DialogBackupComputerBinding;
import com.torreren.tubo.databinding.DialogBackupUsbBinding;
import com.torreren.tubo.databinding.FragmentHomePageBinding;
import com.torreren.tubo.entry.FileInfo;
import com.torreren.tubo.event.CancelTaskTrans;
import com.torreren.tubo.event.CreateAlbumEvent;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RefreshAllPhoto;
import com.torreren.tubo.event.RefreshHomeEvent;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.USBClickCancel;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.DeviceModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.model.UserPCInfor;
import com.torreren.tubo.new_usb.ui.MainListActivity;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.event.DataListEvent;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.NoRecoveryFile;
import com.torreren.tubo.other_ftp.event.RecoveryCountEvent;
import com.torreren.tubo.other_ftp.event.RecoveryFinish;
import com.torreren.tubo.other_ftp.event.RescanMedia;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.RecoveryCountUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.RecoveryUSBFinish;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.scan.CustomCaptureActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.JsonBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.FormatMathUtil;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MD5Util;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.GlideRoundTransform;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.net.ftp.FTPFile;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * 主页: 包括 」1正在传输; 2智能分类群展示: 3备份页面
 */
public class FragmentHomePage extends Fragment implements View.OnClickListener {

    private static final String TAG = "FragmentAlterShadowNewNew";
    /**
     * Data-binding root for fragment_home_page, assigned in onCreateView. Every view update below,
     * including the EventBus handlers, goes through it, so those handlers expect onCreateView to
     * have run first.
     */
    private FragmentHomePageBinding homePageBinding;
    /**
     * Host activity, captured in onCreateView before init runs. init, the toasts and the bottom
     * dialogs use it, so it is null until the first view is created.
     */
    Context mContext;

    private String downUrl = "";
    String upLoadUrl = "";
    private long mExitTime;
    /**
     * Debounce window in milliseconds. onClick drops taps that ClickUtils reports within it, and
     * onPageSelected ignores page changes that arrive within it of the last accepted one.
     */
    private final static int INTERVAL = 1000;
    /**
     * Absolute path of this package's cache directory. changFileName writes the generated config
     * file here, and it also writes, downloads and reads the user-info file here.
     */
    private final static String cachePath = "/data/data/com.torreren.tubo/cache/";
    /**
     * The four request codes record which button asked for WRITE_EXTERNAL_STORAGE.
     * onRequestPermissionsResult switches on them, and every case ends the same way: it posts
     * RequestExternalStorageManagerEvent when access is granted.
     */
    private static final int REQUEST_CODE_CREATE_ALBUM = 500;
    private static final int REQUEST_CODE_BACKUP_BY_MYSELF = 501;
    private static final int REQUEST_CODE_BACKUP_SMART = 502;
    private static final int REQUEST_CODE_ALBUM_RECOVER = 503;
    private int type = 0;//默认是自定义备份，为1时代表智能备份, 为2时代表相簿恢复
    /**
     * Blocking progress dialog that init creates. The USB branch of verify replaces it, shows it
     * while existing backup files are listed, and sets it to null afterwards. The FTP branch
     * rebuilds it only when it is null, and USB_DOWN_COMPLETE dismisses it.
     */
    LoadingDialog loadingDialog;
    public static final int REQUEST_CODE_APP_DETAIL = 3456;

    /**
     * Request code for the all-files access settings screen. That screen is started through the
     * host activity, so the result goes to the activity. This fragment notices the return through
     * onResume and goRequestAllFiles instead.
     */
    public static final int REQUEST_CODE_LOG = 1111;
    List<AlbumBean> albumBeanList = new LinkedList<>();

    List<TiPhoto> allList = new ArrayList<>();

    /**
     * Computers known by SN. The ACTION_CONNECT_PC observer ignores a scan whose machine id
     * matches an entry here, and onDestroy clears the list.
     */
    List<DeviceModel> deviceList = new ArrayList<>();
    /**
     * Task list that the USB_DOWN_COMPLETE observer empties together with UsbCommon.FILES.
     */
    private List<FileInfo> finshTask = new ArrayList<>();

    //配置 信息
    private Map configMap = new HashMap<String, JsonBean>();

    Animation circle_anim = null;
    /**
     * Gate for verify: while it is -1, verify returns at once. refreshDeviceUI resets it to 0 when
     * no device is connected, and the ACTION_CONNECT_PC observer turns -1 back into 0 before a
     * scanned computer is used.
     */
    int selPosition = 0;

    /**
     * True only between confirming the all-files dialog from RequestExternalStorageManagerEvent
     * and the next onResume, which clears it. While it is true, init and onResume skip their
     * pre-Android-11 permission probe.
     */
    boolean goRequestAllFiles = false;

    //处理备份、恢复流程发送的消息
    Handler ftpHandler = new HomePageHandler(this);

    /**
     * Static, so it outlives this fragment and is visible to other classes. It goes back to true
     * in onDestroy and whenever refreshDeviceUI finds no connected device.
     */
    public static boolean isFinshUpload = true;

    /**
     * initData starts the banner load and init wires up everything else. mContext is assigned
     * before init because init loads the animation and builds dialogs with it.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        homePageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        mContext = getActivity();
        initData();
        init();
        return homePageBinding.getRoot();
    }

    /**
     * The order of steps matters. Listeners and LiveData observers come first, then the loading
     * dialog, the animation and EventBus registration. Next, recevieMouted may append USB entries
     * to HomeGlobal.homeTransList, and refreshDeviceUI then builds the device pager from that
     * list. The user id saved last in GlobalUse.user_id is the one smartBackup passes to
     * FTPTaskDao.
     */
    private void init() {
        refreshMenu();
        initOnClickListener();
        initEvent();
        loadingDialog = new LoadingDialog
                .Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();

        circle_anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转，在xml文件中设置会出现卡顿
        circle_anim.setInterpolator(interpolator);

        // The registration lasts until onDestroy. Every @Subscribe handler below asks for
        // ThreadMode.MAIN because each one touches views.
        EventBus.getDefault().register(this);

        // On API level R and above this probe only logs when all-files access is held. Below R, a
        // granted WRITE_EXTERNAL_STORAGE sets onceInitLog once. Neither branch requests anything;
        // requests go through RequestExternalStorageManagerEvent and verify.
        if (!goRequestAllFiles) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // 已经获得授权
                    Log.i(TAG, "  initLog initLog ");
                }
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (!onceInitLog) {
                    onceInitLog = true;
                }
            }
        }

        recevieMouted();
        refreshDeviceUI();

        // Global.netUserData must already hold the logged-in user at this point, because
        // getUser().getId() is read directly. The id is kept as a string because FTPTaskDao
        // queries take it that way.
        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        GlobalUse.user_id = String.valueOf(user_id);
    }

    /**
     * Posted by onRequestPermissionsResult after storage permission is granted. On API level R and
     * above, without all-files access, it offers a dialog: cancel does nothing, and confirm opens
     * the system page for this package. On older releases, or when access is already held, the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent requestExternalStorageManagerEvent) {
        //判断是否授予了所有文件访问权限
        Log.i(TAG, "RequestExternalStorageManagerEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            IOSMsgDialog iosDialog = IOSMsgDialog.Companion.init(getChildFragmentManager());
            iosDialog.setTitle(getString(R.string.common_sweet_tips))
                    .setMessage(getString(R.string.request_manager_all_files))
                    .setNegativeButton(getString(R.string.common_cancel), view -> {

                    }, mContext.getColor(R.color.color_99))
                    .setPositiveButton(getString(R.string.common_sure), view -> {
                        // Set before leaving for the settings screen, so that onResume re-checks
                        // access on the way back and then clears the flag.
                        goRequestAllFiles = true;
                        //跳转系统权限设置页面
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        // Started from the activity rather than the fragment, so the
                        // REQUEST_CODE_LOG result reaches the activity's onActivityResult.
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);// 跳转到所有文件访问权限设置页面
                    }, mContext.getColor(R.color.color_text_login))
                    .setCancelableOutside(true)
                    .show();
        }
    }

    /**
     * Set once, the first time WRITE_EXTERNAL_STORAGE is seen as granted below API level R, either
     * in init or in onResume.
     */
    boolean onceInitLog = false;
    /**
     * Runs after every return to this page, including the return from the all-files settings
     * screen. The first block repeats init's pre-R permission probe. The second consumes
     * goRequestAllFiles, so the re-check after a settings trip happens only once per trip.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "---------onResume--->>>>>>");
        if (!goRequestAllFiles) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (!onceInitLog) {
                        onceInitLog = true;
                    }
                }
            }
        }

        if (goRequestAllFiles) {
            goRequestAllFiles = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // 已经获得授权
                    Log.i(TAG, "  initLog initLog ");
                }
            }
        }
    }

    /**
     * All eight views route to onClick, which tells them apart by view id.
     */
    private void initOnClickListener() {
        homePageBinding.homepageSearch.setOnClickListener(this);
        homePageBinding.homepageCreateNow.setOnClickListener(this);
        homePageBinding.homepageScan.setOnClickListener(this);
        homePageBinding.includedHomepage.intelligentClassification.setOnClickListener(this);
        homePageBinding.includedHomepage.fragShadowAlterCustomBackupBtn.setOnClickListener(this);
        homePageBinding.includedHomepage.includeMainUsbImageOne.setOnClickListener(this);
        homePageBinding.includedHomepage.includeMainUsbImageTwo.setOnClickListener(this);
        homePageBinding.includedHomepage.includeMainUsbImageThree.setOnClickListener(this);
    }


    /**
     * Only the album banner is loaded here; init builds the device pager later through
     * refreshDeviceUI.
     */
    private void initData() {
        refreshBanner();
    }

    /**
     * Reads albums with SqliteUtils.queryAlbums on the global thread pool, then switches to the UI
     * thread to fill or hide the banner. With at least one album the banner shows each entry's
     * path through Glide; with none, the create-album panel replaces it. Called from initData,
     * quertNewly, CreateAlbumEvent and the photo-sync LiveData events.
     */
    private void refreshBanner() {
        //异步线程初始化图片
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconNames = SqliteUtils.queryAlbums();
                // Glide only allows clearDiskCache off the main thread, which is why it runs
                // inside this pool task. Clearing it before the rebuild makes covers load again
                // instead of coming from earlier disk-cached results.
                Glide.get(getContext()).clearDiskCache();
                // getActivity() is null if the fragment was detached while the query ran. In that
                // case the result is dropped and no view is touched.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (iconNames.size() > 0) {
                                homePageBinding.homepageIncludeCreatealbum.setVisibility(View.GONE);
                                homePageBinding.homepageBanner.setVisibility(View.VISIBLE);
                                homePageBinding.homepageBanner.setIsClipChildrenMode(true);
                                homePageBinding.homepageBanner.setOverlapStyle(true);
                                // The album list itself is the banner's model data, so the
                                // positions passed to loadBanner and onItemClick index straight
                                // into iconNames.
                                homePageBinding.homepageBanner.setData(iconNames, null);
                                homePageBinding.homepageBanner.setmAdapter(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, final int position) {
                                        // Each cover is center-cropped and rounded through
                                        // GlideRoundTransform(13, type), which passes the current
                                        // type field to the transform. RESOURCE caching keeps only
                                        // the transformed bitmap on disk.
                                        RequestOptions options = new RequestOptions();
                                        options.centerCrop()
                                                .priority(Priority.IMMEDIATE)
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .transform(new GlideRoundTransform(13, type));
                                        Glide.with(getContext())
                                                .load(iconNames.get(position).getPath())
                                                .apply(options)
                                                .into(((ImageView) view));
                                    }
                                });
                                homePageBinding.homepageBanner.startAutoPlay();
                                homePageBinding.homepageBanner.setAutoPlayAble(true);

                                homePageBinding.homepageBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // The whole album list is sent as JSON, together with the
                                        // tapped album's name, source and date, its SQLite id and
                                        // its position in that list.
                                        String albums = FastJsonUtils.toJSONString(iconNames);
                                        IconName iconName = iconNames.get(position);
                                        ARouter.getInstance().build("/tubo/AlbumDetailsActivity")
                                                //主页选择的相簿名字/本地路径/创建日期
                                                .withString("titleName", iconName.getName())
                                                .withString("localPath", iconName.getSource())
                                                .withString("createDate", iconName.getDate())
                                                .withString("albums", albums)
                                                //点击的相簿sqlite的主键id
                                                .withInt("dataId", iconName.getId())
                                                .withInt("position", position)
                                                .withSerializable("iconName", iconName)
                                                .navigation();

                                    }
                                });
                            } else {
                                // With zero albums the banner is hidden and the create-album panel
                                // is shown.
                                iconNames.clear();
                                homePageBinding.homepageIncludeCreatealbum.setVisibility(View.VISIBLE);
                                //相簿数目为0的时候代表进行创建, bannerView不显示
                                homePageBinding.homepageBanner.setVisibility(View.GONE);
                            }

                            //只有一个相簿时不滚动
                            if (iconNames.size() == 1) {
                                homePageBinding.homepageBanner.setAllowUserScrollable(false);
                                homePageBinding.homepageBanner.setOverlapStyle(false);
                                homePageBinding.homepageBanner.setAutoPlayAble(false);
                                homePageBinding.homepageBanner.stopAutoPlay();
                            } else {
                                homePageBinding.homepageBanner.setAllowUserScrollable(true);
                                homePageBinding.homepageBanner.setAutoPlayAble(true);
                                homePageBinding.homepageBanner.startAutoPlay();
                            }



                        }
                    });

                }
            }
        });

    }

    //设置viewpager 得 viewlist
    private void setViewPager() {
        // Rebuilds the device pages from HomeGlobal.homeTransList. It adds the "--" placeholder
        // when the list is empty and strips it once real devices are present. Each call replaces
        // the page-change listener.
        int i = 0;
        // Trace with no devices and no adapter yet: a "--" model is appended to homeTransList, one
        // HomeTransFragment page is built for it at index 0, and a new FragAdapter is attached. If
        // an adapter already exists, it gets a fresh one-page list, and frags is pointed at that
        // same list so currentUSB and getCurrentEntity read the page now shown.
        if (HomeGlobal.homeTransList.isEmpty()) {
            Log.i(TAG, "view pager-isEmpty-:");
            TransDeviceModel transDeviceModel = new TransDeviceModel();
            transDeviceModel.setHostname("--");
            transDeviceModel.setPath("");
            transDeviceModel.setRunning(true);
            transDeviceModel.setUSB(false);
            transDeviceModel.setSn("--");
            HomeGlobal.homeTransList.addLast(transDeviceModel);

            if (fragDeviceAdapter == null) {
                Log.i(TAG, "isEmpty fragDeviceAdapter null");
                List<Fragment> fragmentList = new ArrayList<>();
                Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, 0);
                fragmentList.add(fragment);
                // The adapter uses the activity's support FragmentManager, so the device pages are
                // held by the activity rather than as children of this fragment.
                fragDeviceAdapter = new FragAdapter(getActivity().getSupportFragmentManager(), fragmentList);
                frags = fragDeviceAdapter.getFrags();
                homePageBinding.includedHomepage.includeMainHomepageViewpager.setAdapter(fragDeviceAdapter);
            } else {
                List<Fragment> fragmentList = new ArrayList<>();
                Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, 0);
                fragmentList.add(fragment);
                fragDeviceAdapter.setFragments(fragmentList);
                frags = fragmentList;
                fragDeviceAdapter.notifyDataSetChanged();
            }

        } else {
            Log.i(TAG, "view pager-not ----- isEmpty-:");

            // With real devices present, every entry whose SN is "--" is removed first, so the
            // placeholder never sits beside a real device. Example: ["--", PC-A] becomes [PC-A].
            Iterator<TransDeviceModel> deviceModelIterator = HomeGlobal.homeTransList.iterator();
            while (deviceModelIterator.hasNext()) {
                if (deviceModelIterator.next().getSn().equals("--")) {
                    deviceModelIterator.remove();
                }
            }
            // With exactly one device left, the selection is forced to 0, so an index kept from an
            // earlier, longer list cannot point past the end.
            if (HomeGlobal.homeTransList.size() == 1) {
                currentDevicePosition = 0;
                GlobalUse.currentDevicePosition = 0;
            }
            if (fragDeviceAdapter == null) {
                Log.i(TAG, "have fragDeviceAdapter null");
                List<Fragment> fragmentList = new ArrayList<>();

                for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
                    Log.i(TAG, "transDeviceModel path-11-:" + transDeviceModel.getPath());
                    Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, i++);
                    fragmentList.add(fragment);
                }
                fragDeviceAdapter = new FragAdapter(getActivity().getSupportFragmentManager(), fragmentList);
                frags = fragDeviceAdapter.getFrags();
                homePageBinding.includedHomepage.includeMainHomepageViewpager.setAdapter(fragDeviceAdapter);
            } else {
                Log.i(TAG, "have fragDeviceAdapter.getFrags");
                // frags is the adapter's own list object here, so clearing and refilling it
                // changes the adapter's data directly before notifyDataSetChanged.
                frags = fragDeviceAdapter.getFrags();
                frags.clear();
                Log.i(TAG, "HomeGlobal.homeTransList--:" + HomeGlobal.homeTransList.size());

                // Reached when the stripping above emptied the list, which happens only if it held
                // placeholders alone. One placeholder is re-added so the pager keeps one page.
                if (HomeGlobal.homeTransList.size() == 0) {
                    TransDeviceModel transDeviceModel = new TransDeviceModel();
                    transDeviceModel.setHostname("--");
                    transDeviceModel.setPath("");
                    transDeviceModel.setRunning(true);
                    transDeviceModel.setUSB(false);
                    transDeviceModel.setSn("--");
                    HomeGlobal.homeTransList.addLast(transDeviceModel);
                }

                for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
                    Log.i(TAG, "transDeviceModel------path--22-:" + transDeviceModel.getPath());
                    Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, i++);
                    frags.add(fragment);
                }
                fragDeviceAdapter.notifyDataSetChanged();
            }
        }

        // The previous listener is removed before the new one is added, so repeated rebuilds leave
        // exactly one page-change listener on the pager.
        if (devicePageListener != null) {
            homePageBinding.includedHomepage.includeMainHomepageViewpager.removeOnPageChangeListener(devicePageListener);
        }
        devicePageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // An accepted selection updates both currentDevicePosition and
            // GlobalUse.currentDevicePosition. A selection that arrives within INTERVAL of the
            // last accepted one is ignored. With swipes at 0 ms and 400 ms, the second swipe
            // leaves both indexes at the first page's value.
            @Override
            public void onPageSelected(int i) {
                //点击选择设备相互同步
                if (System.currentTimeMillis() - mExitTime > INTERVAL) {
                    currentDevicePosition = i;
                    Log.i(TAG, "current pager--:" + currentDevicePosition);
                    GlobalUse.currentDevicePosition = i;
                    mExitTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        homePageBinding.includedHomepage.includeMainHomepageViewpager.addOnPageChangeListener(devicePageListener);

    }


    /**
     * Resets the shared device list to the single "--" placeholder and shows one page for it. It
     * creates the adapter on first use and otherwise swaps in a one-page list.
     */
    private void buildPager() {
        HomeGlobal.homeTransList.clear();
        TransDeviceModel transDeviceModel = new TransDeviceModel();
        transDeviceModel.setHostname("--");
        transDeviceModel.setPath("");
        transDeviceModel.setRunning(true);
        transDeviceModel.setUSB(false);
        transDeviceModel.setSn("--");
        HomeGlobal.homeTransList.addLast(transDeviceModel);

        if (fragDeviceAdapter == null) {
            Log.i(TAG, "isEmpty fragDeviceAdapter null");
            List<Fragment> fragmentList = new ArrayList<>();
            Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, 0);
            fragmentList.add(fragment);
            fragDeviceAdapter = new FragAdapter(getActivity().getSupportFragmentManager(), fragmentList);
            frags = fragDeviceAdapter.getFrags();
            homePageBinding.includedHomepage.includeMainHomepageViewpager.setAdapter(fragDeviceAdapter);
        } else {
            List<Fragment> fragmentList = new ArrayList<>();
            Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, 0);
            fragmentList.add(fragment);
            fragDeviceAdapter.setFragments(fragmentList);
            fragDeviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every tap is first debounced with INTERVAL. The create, backup and recovery buttons then
     * check WRITE_EXTERNAL_STORAGE and either request it with their own code or run the action
     * directly. A request does not run the action afterwards: onRequestPermissionsResult only
     * posts RequestExternalStorageManagerEvent, so the user has to tap again once access is
     * granted.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v, INTERVAL)) {
            return;
        }
        switch (v.getId()) {
            //开始创建(无相簿)
            case R.id.homepage_create_now:
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_CREATE_ALBUM, REQUEST_CODE_APP_DETAIL);
                } else {
                    createAlbum();
                }
                break;
            // The scan screen starts from the activity with MainActivity.PC_SCAN_CODE. The
            // ACTION_CONNECT_PC observer in initEvent is where a connected computer joins the
            // device list.
            case R.id.homepage_scan:
                //点击直接调取二维码扫码界面
                CustomCaptureActivity.start(getActivity(), MainActivity.PC_SCAN_CODE, R.style.XQRCodeTheme_Custom);
                break;

            // 备份页面
            case R.id.intelligent_classification:
                // Posts "story" on the ACTION_CLICK_TYPE channel; this fragment does nothing else
                // for the tap.
                LiveDataBus.get().with("ACTION_CLICK_TYPE").postValue("story");
                break;
            //自定义备份
            case R.id.frag_shadowAlter_customBackupBtn:
                if (ClickUtils.isFastDoubleClick(v)) return;

                Log.i(TAG, "-----frag_shadowAlter_customBackupBtn-----");
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_BY_MYSELF, REQUEST_CODE_APP_DETAIL);
                } else {
                    backupByMyself();
                }
                break;
            //智能备份
            case R.id.include_mainUsb_image_one:
                if (ClickUtils.isFastDoubleClick(v)) return;

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                } else {
                    smartBackup();
                }
                break;
            //相簿恢复
            case R.id.include_mainUsb_image_two:
                if (ClickUtils.isFastDoubleClick(v, INTERVAL)) return;

                Log.i(TAG, "-----include_mainUsb_image_two-----");
                Log.i(TAG, "include_mainUsb_image_two");
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_ALBUM_RECOVER, REQUEST_CODE_APP_DETAIL);
                } else {
                    albumRecover();
                }
                break;
            case R.id.include_mainUsb_image_three:
                Log.i(TAG, "-----include_mainUsb_image_three-----");

                // The transfer-list button needs a real device. A list holding only the "--"
                // placeholder, or an empty list, shows the no-device toast and stops here.
                if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() == 1 && HomeGlobal.homeTransList.get(0).getSn().equals("--")) {
                    ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                    return;
                }

                if (HomeGlobal.homeTransList.isEmpty()) {
                    ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                    return;
                }

                // For an FTP device the reachability probe runs on its own thread and reports only
                // by toast. The navigation below does not wait for it, so the transfer list opens
                // either way.
                try {
                    if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
                        TransDeviceModel transDeviceModel = HomeGlobal.homeTransList.get(currentDevicePosition);
                        if (!TextUtils.isEmpty(transDeviceModel.getIp())) {
                            checkFtpCanUseOther(transDeviceModel.getIp(), new UseFtpListener() {
                                @Override
                                public void canUse(final boolean ftpCanUse) {
                                    if (!ftpCanUse) {
                                        Log.i(TAG, "ftp can use not not");
                                        ToastUtil.showToast(getActivity(), getString(R.string.upload_ftp_broken));
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // currentUSB picks the screen. The USB transfer list opens when the selected
                // page's device has a path and no IP; the FTP list opens otherwise.
                if (currentUSB()) {
                    Log.i(TAG, "------usb------");
                    ARouter.getInstance().build("/tubo/UploadTransListUSBActivity").navigation();
                } else {
                    ARouter.getInstance().build("/tubo/UploadTransListActivity").navigation();
                }
                break;
        }
    }

    //相簿恢复
    private void albumRecover() {
        // The guards run in order, and the first failing one wins: placeholder only, a running USB
        // task, running FTP uploads, an empty list, photo sync not finished, then Global.isPause
        // false. Only when every guard passes is type set to 2, after which verify shows the
        // restore confirmation.
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() == 1 && HomeGlobal.homeTransList.get(0).getSn().equals("--")) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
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

        if (HomeGlobal.homeTransList.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
            return;
        }
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
            return;
        }
        if (!Global.isPause) {
            ToastUtil.showToast(mContext, getString(R.string.algorithm_task_doing));
            return;
        }
        refreshDeviceUI();
        type = 2;
        verify();
    }

    //智能备份
    private void smartBackup() {
        // Smart backup refuses to start without a real device or before photo sync has succeeded.
        // Then the transport checks run, and finally a background query of unfinished tasks. type
        // is set to 1 and verify is called only if none of those tasks is an earlier smart backup.
        Log.i(TAG, "-----include_mainUsb_image_one-----");
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() == 1 && HomeGlobal.homeTransList.get(0).getSn().equals("--")) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
            return;
        }

        if (HomeGlobal.homeTransList.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
            return;
        }

        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
            return;
        }

        Log.i(TAG, "currentDevicePosition--:" + currentDevicePosition);
        // The device comes from the page fragment at currentDevicePosition, not from
        // homeTransList, so it is whatever bean that page was created with.
        TransDeviceModel transDeviceModel = ((HomeTransFragment) frags.get(currentDevicePosition)).getBean();

        if (transDeviceModel != null) {
            // The transport is read from the bean: an IP and no path means FTP, which a running
            // USB task blocks; a path and no IP means USB, which running FTP uploads block. A bean
            // with both or neither skips these checks.
            if (!TextUtils.isEmpty(transDeviceModel.getIp()) && TextUtils.isEmpty(transDeviceModel.getPath())) {
                Log.i(TAG, "-----ftp  ftp----");
                //ftp 设备时 usb 任务在运行则不能备份
                if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                    ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
                    return;
                }
            } else if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                Log.i(TAG, "-----usb  usb----");
                //usb 设备时 ftp 任务在运行则不能备份
                if (GlobalUse.runningList.size() > 0) {
                    ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
                    return;
                }
            }
        }

        // A USB target has two more blockers: a pending USB recovery list, or a USB task id that
        // is still set.
        if (currentUSB()) {
            if (GlobalUse.tempListUSBRecovery.size() > 0) {
                ToastUtil.showToast(mContext, getString(R.string.new_usb_backing_up));
                return;
            }

            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
                return;
            }

            FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    boolean isBackup = false;
                    // FTPTaskDao returns this user's unfinished tasks for the current device on a
                    // pool thread. A task counts as an earlier smart backup when its remote path
                    // contains HomeGlobal.BackupLocation, and the first match ends the scan.
                    ArrayList<TaskDBEntity> taskDBEntities = ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
                    Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());

                    for (TaskDBEntity taskDBEntity : taskDBEntities) {
                        if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                            isBackup = true;
                            break;
                        }
                    }
                    final boolean isBackupFinal = isBackup;
                    // Back on the UI thread, refreshDeviceUI re-syncs the device globals before
                    // type is set and verify opens the confirmation. A match shows a toast saying
                    // an unfinished smart backup already exists.
                    getActivity().runOnUiThread(() -> {
                        if (!isBackupFinal) {
                            refreshDeviceUI();
                            type = 1;
                            verify();
                        } else {
                            ToastUtil.showToast(getActivity(), "已经存在没有完成的智能备份任务");
                        }
                    });
                }
            });
        } else {
            // An FTP target is blocked while FTP uploads run; otherwise the same unfinished-task
            // check as the USB branch follows.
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
                    boolean isBackup = false;
                    for (TaskDBEntity taskDBEntity : taskDBEntities) {
                        if (taskDBEntity.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                            isBackup = true;
                            break;
                        }
                    }
                    final boolean isBackupFinal = isBackup;
                    getActivity().runOnUiThread(() -> {
                        if (!isBackupFinal) {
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
    }

    //自定义备份
    private void backupByMyself() {
        // Custom backup runs the placeholder, sync and empty-list checks first. An FTP device is
        // then probed asynchronously and gets a toast only if it is unreachable. Meanwhile
        // refreshDeviceUI and verify run at once with type 0, and verify opens the backup screen
        // without waiting for the probe.
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() == 1 && HomeGlobal.homeTransList.get(0).getSn().equals("--")) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
            return;
        }

        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
            return;
        }

        if (HomeGlobal.homeTransList.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.no_device_connect_title));
            return;
        }
        try {
            if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
                TransDeviceModel transDeviceModel = HomeGlobal.homeTransList.get(currentDevicePosition);
                if (!TextUtils.isEmpty(transDeviceModel.getIp())) {
                    checkFtpCanUseOther(transDeviceModel.getIp(), new UseFtpListener() {
                        @Override
                        public void canUse(final boolean ftpCanUse) {
                            if (!ftpCanUse) {
                                Log.i(TAG, "ftp can use not not");
                                ToastUtil.showToast(getActivity(), getString(R.string.upload_ftp_broken));
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshDeviceUI();
        type = 0;
        verify();
    }

    //创建相簿
    private void createAlbum() {
        // TorrerenApp.isCreateAlbum is cleared by the CREATE_AI_ALBUM_DOWN observer, and no new album
        // can start while it is set. An sqlId of -1 with empty source and name opens the editor
        // for a new album.
        if (TorrerenApp.isCreateAlbum) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_have_creating_album));
            return;
        }
        ARouter.getInstance().build("/tubo/CreateCustomActivity")
                .withString("source", "")
                .withString("haveName", "")
                .withLong("sqlId", -1)
                .navigation();
    }

    /**
     * Clears the computer list, resets the static isFinshUpload flag and ends the EventBus
     * registration made in init, so no further events reach this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deviceList != null && deviceList.size() > 0) {
            deviceList.clear();
        }
        isFinshUpload = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback for the FTP reachability probes. Both probe methods call canUse on the UI thread
     * with the connect result. When a probe throws IOException, canUse is never called.
     */
    public interface UseFtpListener {
        void canUse(
                boolean ftpCanUse
        );
    }

    //判断ftp 是否能够使用
    final void checkFtpCanUse(final UseFtpListener useFtpListener) {
        // Probes the FTP server at Common.PC_NETWORK_IP on MyConstant.FTP_PORT from a new thread,
        // passing the first entry of UsbUtils.jsonString() to ftpCanConnected. A failed connect
        // shows a toast. The result is then posted to the listener on the UI thread, and
        // uploadAfterOperate runs on the same FTP object. The AtomicBoolean carries the worker's
        // result into the posted lambdas.
        AtomicBoolean ftpCanConnected = new AtomicBoolean(false);
        new Thread(() -> {
            FTP ftp = null;
            try {
                ftp = new FTP();
                ftp.setHostName(Common.PC_NETWORK_IP);
                ftp.setServerPort(MyConstant.FTP_PORT);
                ftpCanConnected.set(ftp.ftpCanConnected(UsbUtils.jsonString().get(0)));
                if (!ftpCanConnected.get()) {
                    getActivity().runOnUiThread(() -> {
                        ToastUtil.showToast(mContext, getString(R.string.upload_ftp_broken));
                    });
                }
                // getActivity() must still be non-null when the probe finishes, because both UI
                // posts go through it.
                getActivity().runOnUiThread(() -> useFtpListener.canUse(ftpCanConnected.get()));
                ftp.uploadAfterOperate();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "ftpConnect-IOException-:");
            }
            Log.i(TAG, "ftpConnect--:" + ftpCanConnected.get());
        }).start();
    }

    /**
     * Same probe as checkFtpCanUse, but against the given IP, so it can test a device other than
     * the current global connection. The transfer-list button, custom backup and processDiskLetter
     * use it.
     */
    private void checkFtpCanUseOther(String ip, final UseFtpListener useFtpListener) {
        AtomicBoolean ftpCanConnected = new AtomicBoolean(false);
        new Thread(() -> {
            FTP ftp = null;
            try {
                ftp = new FTP();
                ftp.setHostName(ip);
                ftp.setServerPort(MyConstant.FTP_PORT);
                ftpCanConnected.set(ftp.ftpCanConnected(UsbUtils.jsonString().get(0)));
                if (!ftpCanConnected.get()) {
                    getActivity().runOnUiThread(() -> {
                        ToastUtil.showToast(mContext, getString(R.string.upload_ftp_broken));
                    });
                }
                getActivity().runOnUiThread(() -> useFtpListener.canUse(ftpCanConnected.get()));
                ftp.uploadAfterOperate();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "ftpConnect-IOException-:");
            }
            Log.i(TAG, "ftpConnect--:" + ftpCanConnected.get());
        }).start();
    }


    //每次都检查配置文件
    final void changFileName(final FTPFile[] ftpFiles, final boolean refresh) {
        // Works on a listing of the FTP root. It makes sure the per-user folder exists and, unless
        // refresh is true, that the shared user-info file lists this user. The folder name is the
        // user id times 4321, so user 7 gets folder "30247". Every FTP step runs on a new thread,
        // so this method returns before any of them finishes.
        int localId = Global.netUserData.getUser().getId() * 4321;
        String localName = String.valueOf(localId);
        // A missing user folder is created at the root. If the folder is present, the folder named
        // HomeGlobal.BackupLocation is created under "/" plus the first jsonString entry instead.
        // Each call does only one of the two, so the backup folder is made on a later call, after
        // the user folder exists.
        if (!isHasConfig(ftpFiles, localName)) {
            //不存在用户文件夹时创建
            Log.i(TAG, "不存在ftp 用户文件夹 配置信息-->>>");
            Thread thread = new Thread(() -> {
                FTP ftp = new FTP();
                ftp.setHostName(Common.PC_NETWORK_IP);
                ftp.setServerPort(Common.port);
                try {
                    ftp.makeFTPDirectory("", localName);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            });
            thread.start();
        } else {
            //存在文件夹的情况，直接创建备份文件夹
            Log.i(TAG, "存在ftp 用户文件夹 >>>");
            Thread thread = new Thread(() -> {
                FTP ftp = new FTP();
                ftp.setHostName(Common.PC_NETWORK_IP);
                ftp.setServerPort(Common.port);
                String qyBackup = "";
                try {
                    qyBackup = UsbUtils.jsonString().get(0);
                    ftp.makeQYBackupDirectory("/" + qyBackup, HomeGlobal.BackupLocation);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            });
            thread.start();
        }

        Log.d(TAG, "refresh--->>>>" + refresh);
        // With refresh true the method returns here, before the try block, so the config check is
        // skipped and message 7 in the finally block is never sent.
        if (refresh) {
            return;
        }


        try {
            // configName comes from UsbUtils.getConfigFile and is looked up by exact name in the
            // same FTP listing through isHasConfig.
            String configName = UsbUtils.getConfigFile(mContext);
            Log.i(TAG, "配置信息-->>>" + configName);
            if (!isHasConfig(ftpFiles, configName)) {
                //不存在配置信息
                Log.i(TAG, "不存在配置信息-->>>");
                //不存在配置文件的情况,生成当前信息并上传
                configMap = new HashMap();
                // First-time setup: configMap maps this user's id to a JsonBean holding the first
                // jsonString entry and the current time. It is written as JSON under cachePath
                // with configName as the file name.
                JsonBean jsonBean = new JsonBean(UsbUtils.jsonString().get(0), System.currentTimeMillis());
                configMap.put("" + Global.netUserData.getUser().getId(), jsonBean);
                FileUtils.writeTxtToFile(GsonUtils.toJson(configMap), cachePath, configName);

                // A second local file, named after downUrl's last segment, receives a JSON map
                // from user id to UserPCInfor. The entry's name is again the id times 4321 and its
                // date is now, so for user 7 the key is "7" and the name "30247".
                File file = new File(cachePath + FileUtils.getFileName(downUrl));
                Map<String, UserPCInfor> paramMap = new HashMap<>();

                int localId2 = Global.netUserData.getUser().getId() * 4321;
                UserPCInfor userPCInfor = new UserPCInfor();
                userPCInfor.setName(String.valueOf(localId2));
                userPCInfor.setDate(new Date().getTime());
                paramMap.put(String.valueOf(Global.netUserData.getUser().getId()), userPCInfor);
                Gson gson = new Gson();
                String str = gson.toJson(paramMap);
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bw = new BufferedOutputStream(fos);

                // The JSON is written with the platform default charset through getBytes(). The
                // stream is closed before the upload thread starts, so the upload reads a complete
                // file.
                bw.write(str.getBytes());
                bw.flush();
                bw.close();


                Thread uploadThread;
                // Uploads that file to the FTP root under the same name; an IOException is only
                // printed. refreshDeviceUI runs right after start() and does not wait for the
                // upload.
                uploadThread = new Thread(() -> {
                    FTP ftp = new FTP();
                    ftp.setHostName(Common.PC_NETWORK_IP);
                    ftp.setServerPort(Common.port);
                    try {
                        ftp.uploadUserInfor("", cachePath + FileUtils.getFileName(downUrl), FileUtils.getFileName(downUrl));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                uploadThread.start();
                refreshDeviceUI();
            } else {
                Log.d(TAG, "存在配置信息-->>>");
                // Any local file named configName in cachePath is deleted before the server copy
                // of the user-info file is fetched.
                File file = new File(cachePath + configName);
                if (file.exists()) {
                    file.delete();
                }


                //存在配置文件的情况，需要下载配置文件比对信息
                Log.d(TAG, "downUrl-->>>" + downUrl);
                Thread thread;
                thread = new Thread(() -> {
                    FTP ftp = new FTP();
                    ftp.setHostName(Common.PC_NETWORK_IP);
                    ftp.setServerPort(Common.port);
                    Log.i(TAG, "cachePath-->>>" + cachePath);
                    try {
                        // On the worker thread the user-info file is downloaded into cachePath and
                        // read whole in 1024-byte chunks. The bytes are decoded with the platform
                        // default charset.
                        ftp.downLoadSettingFiles("", cachePath + FileUtils.getFileName(downUrl), FileUtils.getFileName(downUrl));
                        String str;
                        InputStream in;
                        File file1 = new File(cachePath + FileUtils.getFileName(downUrl));
                        in = new FileInputStream(file1);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = in.read(b)) != -1) {
                            byteArrayOutputStream.write(b, 0, len);
                        }
                        byte[] bytes = byteArrayOutputStream.toByteArray();
                        in.close();
                        byteArrayOutputStream.close();
                        str = new String(bytes);

                        Log.i(TAG, "str-->>>" + str);
                        int localId3 = Global.netUserData.getUser().getId() * 4321;
                        Log.i(TAG, "localId-->>>" + localId3);

                        int userId = Global.netUserData.getUser().getId();
                        Log.i(TAG, "userId-->>>" + userId);

                        Gson gson = new Gson();
                        // Parsed as a map from user id string to UserPCInfor. If this user's id is
                        // absent, an entry is added with the id times 4321 as its name, the file
                        // is rewritten locally, and deleteFileAndUpload replaces the server copy
                        // through a second FTP object. If the id is present, nothing is uploaded.
                        Map<String, UserPCInfor> paramMap = gson.fromJson(str, new TypeToken<HashMap<String, UserPCInfor>>() {
                        }.getType());
                        if(!paramMap.containsKey(String.valueOf(userId))) {
                            //配置中没有当前用户时添加并重新上传
                            Log.i(TAG, "--no paramMap--localId2 ");
                            UserPCInfor userPCInfor = new UserPCInfor();
                            userPCInfor.setName(String.valueOf(localId3));
                            userPCInfor.setDate(new Date().getTime());
                            paramMap.put(String.valueOf(userId), userPCInfor);

                            String updatedJson = gson.toJson(paramMap);

                            //存储用户名字
                            FileOutputStream fos = new FileOutputStream(file1);
                            BufferedOutputStream bw = new BufferedOutputStream(fos);
                            bw.write(updatedJson.getBytes());
                            bw.flush();
                            bw.close();
                            //重新上传新文件
                            FTP ftp2 = new FTP();
                            ftp2.setHostName(Common.PC_NETWORK_IP);
                            ftp2.setServerPort(Common.port);
                            ftp2.deleteFileAndUpload("", cachePath + FileUtils.getFileName(downUrl), FileUtils.getFileName(downUrl));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                thread.start();
            }
        } catch (Exception e) {
            // Any exception on this path, including the local file writes, is only logged; the
            // finally block still schedules message 7 for HomePageHandler.
            Log.d(TAG, "获取配置文件异常" + e);
        } finally {
            Log.d(TAG, "发送消息查找新增-->>>>");
            Message message = ftpHandler.obtainMessage(7);
            // Message 7 is delivered half a second later.
            ftpHandler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * 返回ftp文件列表 是甫含有配置信息
     * @param ftpFIles 返回的列表
     * @param confName 需要查找的名字
     * @return true 存在
     */
    private boolean isHasConfig(FTPFile[] ftpFIles, String confName) {
        // Linear scan for an entry whose name equals confName exactly. It stops at the first
        // match, and an empty listing returns false. Files and directories match alike, so the
        // same check serves both the user-folder test and the config-file test.
        boolean isExist = false;
        for (FTPFile ftpFIle : ftpFIles) {
            if (TextUtils.equals(ftpFIle.getName(), confName)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }


    //是否是usb设备备份
    final boolean currentUSB() {
        // True only when frags has a page at currentDevicePosition whose bean has a non-empty path
        // and an empty IP. An empty pager, a null bean or any exception gives false, so callers
        // treat those cases as FTP. One such exception is an index left past the end after a page
        // was removed.
        Log.i(TAG, "currentUSB currentUSB--:" + frags.size());
        if (frags.size() > 0) {
            try {
                TransDeviceModel deviceModel = ((HomeTransFragment) frags.get(currentDevicePosition)).getBean();
                if (deviceModel != null && TextUtils.isEmpty(deviceModel.getIp()) && !TextUtils.isEmpty(deviceModel.getPath())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    List<Fragment> frags = null;
    private Dialog bottomPopDialog = null;

    //现在的entity 状态
    final TransDeviceModel getCurrentEntity() {
        // Returns null when there are no pages, otherwise the bean of the page at
        // currentDevicePosition. A page without a bean yields a blank TransDeviceModel, so callers
        // see an empty IP and path and take neither the FTP nor the USB branch.
        if (frags == null) {
            return null;
        }

        if (frags != null && frags.isEmpty()) {
            return null;
        }
        TransDeviceModel transDeviceModel = ((HomeTransFragment) frags.get(currentDevicePosition)).getBean();
        if (transDeviceModel == null) {
            transDeviceModel = new TransDeviceModel();
        }
        //这里的ip 分两种 第一种连接手机 第二种连接 U 盘
        Log.i(TAG, "ip--:" + transDeviceModel.getIp());
        Log.i(TAG, "path--:" + transDeviceModel.getPath());
        return transDeviceModel;
    }

    Dialog mDialog = null;
    //恢复
    final void createRecoveryFileDialog() {
        // Any earlier recovery dialog is dismissed first, so only one exists at a time. The new
        // dialog closes with back but not with an outside touch. recovery_textview is bound to its
        // count view so the RecoveryCount events can update it.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recovery_file, null);
        mDialog = new Dialog(getActivity(), R.style.dialogTM);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        recovery_textview = mDialog.findViewById(R.id.tv_show_count);
        mDialog.show();
    }

    TextView recovery_textview = null;

    /**
     * Index of the selected device page, copied to GlobalUse.currentDevicePosition by
     * onPageSelected. It indexes both frags and HomeGlobal.homeTransList, which stay in step only
     * while each page matches the list entry at the same index.
     */
    int currentDevicePosition = 0;
    /**
     * Created on first use by setViewPager or buildPager and kept for the fragment's life; later
     * rebuilds reuse it and replace its page list.
     */
    FragAdapter fragDeviceAdapter = null;
    private ViewPager.OnPageChangeListener devicePageListener = null;

    /**
     * Posts to the UI thread, rebuilds the pager, then copies the selected device into the
     * connection globals. With no devices, the placeholder page is added and PC_NETWORK_IP, SN,
     * NEWLY_FILES, TASKID, selPosition and isFinshUpload are reset. The empty check reads the list
     * before setViewPager adds the placeholder. The next call therefore takes the device branch
     * with a placeholder whose path is empty and whose IP is never set.
     */
    final void refreshDeviceUI() {

        Log.i(TAG, "连接设备数量-->>>>" + HomeGlobal.homeTransList.size());
        getActivity().runOnUiThread(() -> {
            if (!(HomeGlobal.homeTransList.size() > 0)) {
                Log.i(TAG, "没有 设备 连接 数量-->>>>");
                setViewPager();
                isFinshUpload = true;
                selPosition = 0;
                Common.NEWLY_FILES.clear();
                Common.TASKID = -2;
                Common.PC_NETWORK_IP = "";
                Common.SN = "";
            } else {
                Log.i(TAG, "有设备 连接 数量-->>>>");

                setViewPager();
                if (HomeGlobal.homeTransList.size() > 0) {
                    Log.i(TAG, "有设备 连接 数量-->>>> 1111");
                    TransDeviceModel deviceModel = null;
                    try {
                        deviceModel = HomeGlobal.homeTransList.get(currentDevicePosition);
                        Log.i(TAG, "deviceModel222---:" + deviceModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An FTP device has an IP and no path. Its IP and SN become the current FTP
                    // connection, and its SN becomes the GlobalUse.device_name that task queries
                    // use.
                    if (!TextUtils.isEmpty(deviceModel.getIp()) && TextUtils.isEmpty(deviceModel.getPath())) {
                        Common.PC_NETWORK_IP = deviceModel.getIp();
                        Common.SN = deviceModel.getSn();
                        GlobalUse.device_name = deviceModel.getSn();
                    } else if (!TextUtils.isEmpty(deviceModel.getPath()) && TextUtils.isEmpty(deviceModel.getIp())) {
                        Log.i(TAG, "selfPath path--:" + HomeGlobal.selfPath);
                        Common.SN = deviceModel.getSn();
                        GlobalUse.device_name = deviceModel.getSn();
                        Log.i(TAG, "path--:" + deviceModel.getPath());
                        Log.i(TAG, "path-aaaa-:" + UsbUtils.jsonString().get(0));

                        // A USB device has a path and no IP. The user folder is its path plus "/"
                        // plus the first jsonString entry, created by the first matching route.
                        // Routes, in order: DCUtils when isOtgNewMethod holds; raw-path mkdir for
                        // the PHONE_NAME vendor branch above API level R on /mnt/media_rw; the OTG
                        // HybridFile chain for otg:/ paths; otherwise raw-path mkdir.
                        String childPath = deviceModel.getPath() + "/" + UsbUtils.jsonString().get(0);
                        Log.i(TAG, "childFile path--:" + childPath);
                        //移动硬盘创建文件再备份目录
                        if (DCUtils.isOtgNewMethod()) {
                            Log.i(TAG, "childFile isOtgNewMethod--:");
                            //Root Documents 路径,Child 创建新文件夹
                            DCUtils.makeUserFolder(getActivity(), deviceModel.getPath(), childPath);
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                                && MyConstant.PHONE_NAME.equals("xiaomi")
                                && childPath.startsWith("/mnt/media_rw")) {
                            //是小米的先处理
                            Log.i(TAG, "-----PREFIX_MEDIA_REMOVABLE --:");
                            createQY_Directory(deviceModel);
                        } else if (childPath.contains("otg:/")) {
                            Log.i(TAG, "-----PREFIX_OTG --:");
                            createOTG_QY_Directory();
                        } else {
                            Log.i(TAG, "into create file");
                            createQY_Directory(deviceModel);
                        }
                    }
                    //每次连接之后都清空列表
                    if (Common.NEWLY_FILES != null && Common.NEWLY_FILES.size() > 0) {
                        // Every refresh that has a connection clears Common.NEWLY_FILES, so a
                        // device switch starts with an empty list.
                        Common.NEWLY_FILES.clear();
                    }
                }


            }
        });

    }

    //最新的照片
    final void quertNewly() {
        refreshBanner();
    }

    /**
     * 显示 ftp 传输的总数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataListEvent dataListEvent) {
        // FTP uploads report their total here. The count is shown and kept in ftpMaxTotal, the
        // divisor for UploadingEvent progress, but only while an FTP device is selected.
        Log.i(TAG, "DataListEvent");
        TransDeviceModel currentModel = getCurrentEntity();
        if (!TextUtils.isEmpty(currentModel.getIp())) {
            homePageBinding.includedHomepage.tvTaskProgressTotal.setText("" + ((int) dataListEvent.getListSize()));
            ftpMaxTotal = (int) dataListEvent.getListSize();
        }
    }


    /**
     * 处理 ftp 传输进度
     */
    double ftpMaxTotal = 0;

    /**
     * Each progress event empties GlobalUse.bigFileTransRecordMap first. For an FTP device, the
     * loaded count is shown and the ring gets the completed share, formatted to two decimals by
     * FormatMathUtil and scaled by 100. Example: 30 of 120 gives 0.25, so the ring shows 25. A
     * failed parse leaves the ring at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent uploadingEvent) {
        if (GlobalUse.bigFileTransRecordMap.size() > 0) {
            GlobalUse.bigFileTransRecordMap.clear();
        }
        //已加载图片数目
        TransDeviceModel currentModel = getCurrentEntity();
        if (!TextUtils.isEmpty(currentModel.getIp())) {
            homePageBinding.includedHomepage.tvTaskProgress.setText("" + uploadingEvent.getLoadCount());
            double round = uploadingEvent.getLoadCount() / ftpMaxTotal;
            Log.i(TAG, "round---:" + round);
            int currentTotal = 0;
            try {
                currentTotal = (int) Math.round(Double.parseDouble(FormatMathUtil.formatDouble(round, 2)) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

            homePageBinding.includedHomepage.circularProgress.setProgress(currentTotal);

        }
    }

    /**
     * 重置进度显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FTPClickCancel ftpClickCancel) {
        // A cancel from the FTP side zeroes the counter, total and ring, whichever device is
        // selected.
        homePageBinding.includedHomepage.tvTaskProgress.setText("0");
        homePageBinding.includedHomepage.tvTaskProgressTotal.setText("0");
        homePageBinding.includedHomepage.circularProgress.setProgress(0);
    }

    /**
     * 重置进度显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBClickCancel usbClickCancel) {

        // Same reset for USB cancels. It also runs when this fragment itself posts USBClickCancel
        // at the end of a USB transfer.
        homePageBinding.includedHomepage.tvTaskProgress.setText("0");
        homePageBinding.includedHomepage.tvTaskProgressTotal.setText("0");
        homePageBinding.includedHomepage.circularProgress.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent disconnectFtpEvent) {
        // An FTP disconnect resets the progress views only when the selected device has an IP, so
        // a USB transfer's display is left alone.
        TransDeviceModel currentModel = getCurrentEntity();
        if (!TextUtils.isEmpty(currentModel.getIp())) {
            homePageBinding.includedHomepage.tvTaskProgress.setText("0");
            homePageBinding.includedHomepage.tvTaskProgressTotal.setText("0");
            homePageBinding.includedHomepage.circularProgress.setProgress(0);
        }
    }

    /**
     * usb 断开时重置进度显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent disconnectUSBEvent) {
        // A USB disconnect resets the progress views only when the selected device has no IP and a
        // non-empty path.
        TransDeviceModel currentModel = getCurrentEntity();
        if (TextUtils.isEmpty(currentModel.getIp())) {
            if (!TextUtils.isEmpty(currentModel.getPath())) {
                homePageBinding.includedHomepage.tvTaskProgress.setText("0");
                homePageBinding.includedHomepage.tvTaskProgressTotal.setText("0");
                homePageBinding.includedHomepage.circularProgress.setProgress(0);
            }
        }
    }

    /**
     * 处理 usb 传输进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion usbTransPostion) {
        // USB progress arrives as a position, and the total is the size of GlobalUse.tempListUSB.
        // Example: position 1 of 4 gives 0.25, shown as 25 on the ring. At position equal to total
        // the task closes: the progress map is emptied, the id leaves bigListUSB, moreCopyUSB is
        // turned off and tempUsbTask_id is emptied. Emptying the id lets new USB work pass the
        // guards.
        long loadCount = usbTransPostion.getPosition();
        //计算比例
        homePageBinding.includedHomepage.tvTaskProgress.setText("" + loadCount);
        homePageBinding.includedHomepage.tvTaskProgressTotal.setText("" + GlobalUse.tempListUSB.size());

        int currentTotal = 0;
        try {
            currentTotal = (int) Math.round(Double.parseDouble(FormatMathUtil.formatDouble((loadCount * 1.0) / (GlobalUse.tempListUSB.size() * 1.0), 2)) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        homePageBinding.includedHomepage.circularProgress.setProgress(currentTotal);

        //如果当前备份的状态等于USB 总数

        if (GlobalUse.tempListUSB.size() == loadCount) {
            // When GlobalUse.existPageUSB is false, the final count is set before cleanup; when it
            // is true, only the cleanup runs.
            if (!GlobalUse.existPageUSB.get()) {
                //如果时小米手机的备份
                if (MyConstant.PHONE_NAME.contains("xiaomi")) {
                    // On the vendor branch chosen by MyConstant.PHONE_NAME, the counter shows one
                    // less than the total. A waiting dialog that cannot be cancelled stays up
                    // during the wait below, so the final count and the cleanup appear together
                    // after it.
                    homePageBinding.includedHomepage.tvTaskProgress.setText((loadCount - 1) + "");
                    createWaitingUSBDialog();
                    new Thread(() -> {
                        try {
                            // The 25-second wait runs on its own thread. The cleanup then runs
                            // on the UI thread even if the fragment has been detached, so
                            // tempUsbTask_id is cleared.
                            Thread.sleep(MyConstant.USB_TRANS_FILE_FINISH_WAITING);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (mDialogUSB != null) {
                                mDialogUSB.dismiss();
                                mDialogUSB = null;
                            }
                            homePageBinding.includedHomepage.tvTaskProgress.setText("" + loadCount);
                            // Posting USBClickCancel from the main thread reaches this fragment's
                            // own handler at once, and that handler zeroes the counter just set.
                            EventBus.getDefault().post(new USBClickCancel());
                            //清理USB 传送后的进度map
                            GlobalUse.bigFileUSBTransRecordMap.clear();
                            String taskId = GlobalUse.tempUsbTask_id;
                            if (!TextUtils.isEmpty(taskId)) {
                                //清空全局列表
                                if (GlobalUse.bigListUSB.containsKey(taskId)) {
                                    GlobalUse.bigListUSB.remove(taskId);
                                }
                                if (GlobalUse.moreCopyUSB.get(taskId) != null && GlobalUse.moreCopyUSB.get(taskId)) {
                                    GlobalUse.moreCopyUSB.put(taskId, false);
                                }
                            }
                            GlobalUse.tempUsbTask_id = "";
                        });

                    }).start();
                } else {
                    homePageBinding.includedHomepage.tvTaskProgress.setText("" + loadCount);
                    EventBus.getDefault().post(new USBClickCancel());
                    //清理USB 传送后的进度map
                    GlobalUse.bigFileUSBTransRecordMap.clear();
                    String taskId = GlobalUse.tempUsbTask_id;
                    if (!TextUtils.isEmpty(taskId)) {
                        //清空全局列表
                        if (GlobalUse.bigListUSB.containsKey(taskId)) {
                            GlobalUse.bigListUSB.remove(taskId);
                        }
                        if (GlobalUse.moreCopyUSB.get(taskId) != null && GlobalUse.moreCopyUSB.get(taskId)) {
                            GlobalUse.moreCopyUSB.put(taskId, false);
                        }
                    }
                    GlobalUse.tempUsbTask_id = "";
                }
            } else {
                EventBus.getDefault().post(new USBClickCancel());
                //清理USB 传送后的进度map
                GlobalUse.bigFileUSBTransRecordMap.clear();
                String taskId = GlobalUse.tempUsbTask_id;
                if (!TextUtils.isEmpty(taskId)) {
                    //清空全局列表
                    if (GlobalUse.bigListUSB.containsKey(taskId)) {
                        GlobalUse.bigListUSB.remove(taskId);
                    }
                    if (GlobalUse.moreCopyUSB.get(taskId) != null && GlobalUse.moreCopyUSB.get(taskId)) {
                        GlobalUse.moreCopyUSB.put(taskId, false);
                    }
                }
                GlobalUse.tempUsbTask_id = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaMountedEvent mediaMountedEvent) {
        // A newly mounted medium rebuilds the device pager from the shared list and offers the USB
        // smart-backup bottom dialog.
        refreshDeviceUI();
        showConnectUsbDialog();
    }

    /**
     * 刷新设备UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeEvent refreshEvent) {
        refreshDeviceUI();
    }

    /**
     * 刷新相簿 banner
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateAlbumEvent createAlbumEvent) {
        refreshBanner();
    }

    //移除对应位置的传输页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelTaskTrans cancelTaskTrans) {
        // Removes the page at the given index from the adapter's list; homeTransList is not
        // shortened here. Only when the last page goes is the list reset to the single "--"
        // placeholder and a placeholder page added, so the pager is never left without a page.
        int position = cancelTaskTrans.getPosition();
        if (frags != null && frags.size() > 0) {
            frags.remove(position);
            fragDeviceAdapter.notifyDataSetChanged();
            Log.i(TAG, "frags-CancelTaskTrans-:" + frags.size());

            if (frags.size() == 0) {
                TransDeviceModel transDeviceModel = new TransDeviceModel();
                transDeviceModel.setHostname("--");
                transDeviceModel.setPath("");
                transDeviceModel.setRunning(true);
                transDeviceModel.setUSB(false);
                transDeviceModel.setSn("--");
                HomeGlobal.homeTransList.clear();
                HomeGlobal.homeTransList.addLast(transDeviceModel);

                Fragment fragment = HomeTransFragment.newInstance(transDeviceModel, 0);
                frags.add(fragment);
                fragDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransDeviceModel transDeviceModel) {

        // Any TransDeviceModel posted on the bus is handed to processDiskLetter, which opens a USB
        // file list or probes an FTP device.
        processDiskLetter(transDeviceModel);

    }






    /**
     * Walks the volumes from DCUtils.getStorageDirectories. A path containing "emulated/0" counts
     * as internal storage and goes to HomeGlobal.selfPath. Any other path becomes a USB
     * TransDeviceModel appended to homeTransList, followed by refreshDeviceUI. Volumes with a key
     * stored in the usb_tree_path preference are registered as OTG devices under that key; the
     * rest are plain path devices.
     */
    public void recevieMouted() {
        //监听插入USB的状态

        ArrayList<StorageDirectoryParcelable> storageDirectories = DCUtils.getStorageDirectories(getActivity());
        Log.i(TAG, "-storageDirectories-:" + storageDirectories.size());
        for (StorageDirectoryParcelable storageDirectory : storageDirectories) {
            String value = storageDirectory.path;
            Log.i(TAG, "path--storageDirectory-:" + value);
            //去掉内部存储
            if (value.contains("emulated/0")) {
                HomeGlobal.selfPath = value;
            } else {
                //证明是外部
                String usb_path = MyModulePreferences.getInstance().get("usb_tree_path", "");
                // usb_tree_path holds a JSON map from key to stored URI; a missing preference
                // gives a null map and no key. key_file comes from the first entry whose value is
                // an external-storage documents tree URI. When DCUtils.needCompatible() is true,
                // the first entry of any kind is used.
                Gson gson = new Gson();
                Map<String, String> paramMap = gson.fromJson(usb_path, new TypeToken<HashMap<String, String>>() {
                }.getType());

                String key_file = "";
                //有权限表示之前存储过 添加到model中
                if (paramMap != null) {
                    Log.i(TAG, "path--storageDirectory-paramMap!=null:");
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        String key = entry.getKey();
                        String value2 = entry.getValue();

                        Log.i(TAG, "path--key-:" + key);
                        Log.i(TAG, "path--useValue-:" + value2);

                        boolean needCompate = DCUtils.needCompatible();
                        if (value2.startsWith("content://com.android.externalstorage.documents/tree") || needCompate) {
                            key_file = key;
                            Log.i(TAG, "path--key-file:" + key_file);
                            break;
                        }
                    }

                }


                String name = storageDirectory.name;
                int size = HomeGlobal.homeTransList.size();
                // First device. A plain volume gets its volume name as hostname and the MD5 of
                // path plus volume name as SN, so the same volume at the same path always gets the
                // same SN.
                if (size == 0) {
                    TransDeviceModel transDeviceModel = new TransDeviceModel();
                    transDeviceModel.setRunning(true);
                    transDeviceModel.setUSB(true);

                    String usb_sn = MD5Util.getMD5((value + name).getBytes(StandardCharsets.UTF_8));
                    if (TextUtils.isEmpty(key_file)) {
                        Log.i(TAG, "path--usb_sn 11111:");
                        transDeviceModel.setPath(value);
                        transDeviceModel.setHostname(name);
                        transDeviceModel.setSn(usb_sn);
                    } else {
                        Log.i(TAG, "path--usb_sn 22222:");

                        // For a raw /mnt/media_rw path, the stored path stays raw above API level
                        // Q and becomes "otg:/" otherwise. The SAF root for this key, from the
                        // usb_tree_path_mnt preference, is registered with SingletonUsbOtg and
                        // SafRootHolder. Any failure in this block is printed, and the device is
                        // still added.
                        if(value.startsWith("/mnt/media_rw")) {
                            Log.i(TAG, "path--usb_sn 22222--aaaa--:" + key_file);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                transDeviceModel.setPath(value);
                            }else{
                                transDeviceModel.setPath("otg:/");
                            }
                            try {
                                String usb_tree_path_mnt = MyModulePreferences.getInstance().get("usb_tree_path_mnt", "");
                                Map<String, String> paramMapFiles = gson.fromJson(usb_tree_path_mnt, new TypeToken<HashMap<String, String>>() {}.getType());
                                String useValue = paramMapFiles.get(key_file);
                                Log.i(TAG, "path--diskPath--:" + useValue);
                                //添加到全局
                                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key_file);
                                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(useValue));

                                FragmentActivity activity = getActivity();
                                // Persisting the read and write grants on the tree URI keeps
                                // access across restarts. The platform throws a SecurityException
                                // when no persistable grant exists, and the catch below absorbs
                                // it.
                                activity.getContentResolver().takePersistableUriPermission(Uri.parse(useValue),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                SafRootHolder.setUriRoot(Uri.parse(useValue));


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else{
                            Log.i(TAG, "path--usb_sn 22222--bbbbb");
                            // Any other path with a stored key is used directly as the OTG root
                            // URI.
                            transDeviceModel.setPath(value);
                            UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key_file);
                            SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                            SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(value));

                        }

                        // OTG devices are named "otg-" plus the stored key and use the key as SN;
                        // processDiskLetter recognises them by "otg" in the hostname.
                        transDeviceModel.setHostname("otg-" + key_file);
                        transDeviceModel.setSn(key_file);
                    }
                    HomeGlobal.homeTransList.addLast(transDeviceModel);
                    refreshDeviceUI();
                } else {
                    // Later volumes. The probe model has only its USB flag set when contains()
                    // runs, so any match depends on TransDeviceModel.equals; the other fields are
                    // filled only after the check. The rest mirrors the first-device branch.
                    Log.i(TAG, "---else------path--usb_sn ---else--else---");
                    //插入或移除usb 热插拔，需要更新界面
                    TransDeviceModel transDeviceModel = new TransDeviceModel();
                    String usb_sn = MD5Util.getMD5((value + name).getBytes(StandardCharsets.UTF_8));
                    transDeviceModel.setUSB(true);

                    if (!HomeGlobal.homeTransList.contains(transDeviceModel)) {
                        if (TextUtils.isEmpty(key_file)) {
                            transDeviceModel.setHostname(name);
                            transDeviceModel.setSn(usb_sn);
                            transDeviceModel.setPath(value);
                        } else {
                            transDeviceModel.setHostname("otg-" + key_file);
                            transDeviceModel.setSn(key_file);
                            if(value.startsWith("/mnt/media_rw")) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    transDeviceModel.setPath(value);
                                }else{
                                    transDeviceModel.setPath("otg:/");
                                }
                                try {
                                    String usb_tree_path_mnt = MyModulePreferences.getInstance().get("usb_tree_path_mnt", "");
                                    Map<String, String> paramMapFiles = gson.fromJson(usb_tree_path_mnt, new TypeToken<HashMap<String, String>>() {}.getType());
                                    String useValue = paramMapFiles.get(key_file);
                                    //添加到全局
                                    UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key_file);
                                    SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                    SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(useValue));

                                    FragmentActivity activity = getActivity();
                                    activity.getContentResolver().takePersistableUriPermission(Uri.parse(useValue),
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    SafRootHolder.setUriRoot(Uri.parse(useValue));


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }



                            }else {
                                transDeviceModel.setPath(value);
                                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(key_file);
                                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(value));

                            }
                        }
                        HomeGlobal.homeTransList.addLast(transDeviceModel);
                        refreshDeviceUI();
                    }
                }
            }
        }

    }

    /**
     * Shows the no-file toast and closes the recovery dialog, if one is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoRecoveryFile noRecoveryFile) {
        ToastUtil.showToast(mContext, getString(R.string.upload_ftp_file_down_desp1));
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecoveryFinish recoveryFinish) {
        // A finished FTP recovery calls TorrerenApp's startService, empties
        // GlobalUse.tempListRecoveryFTP and closes the progress dialog.
        ToastUtil.showToast(mContext, getString(R.string.recover_success_title));
        TorrerenApp.getInstance().startService();
        GlobalUse.tempListRecoveryFTP.clear();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecoveryUSBFinish recoveryFinish) {
        // USB counterpart. The list emptied here is GlobalUse.tempListUSBRecovery, which
        // smartBackup checks before it allows a USB backup.
        ToastUtil.showToast(mContext, getString(R.string.recover_success_title));
        TorrerenApp.getInstance().startService();
        GlobalUse.tempListUSBRecovery.clear();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }

    /**
     * The progress text goes to the dialog only while it is showing; events that arrive with no
     * dialog, or a hidden one, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecoveryCountEvent recoveryCountEvent) {
        //当前dialog的状态 为打开
        if (mDialog != null && mDialog.isShowing()) {
            recovery_textview.setText(recoveryCountEvent.getDesp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecoveryCountUSBEvent recoveryCountUSBEvent) {
        //当前dialog的状态 为打开
        if (mDialog != null && mDialog.isShowing()) {
            recovery_textview.setText(recoveryCountUSBEvent.getDesp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RescanMedia rescanMedia) {

        // Closes the recovery dialog, empties the FTP recovery list and restarts the service, like
        // RecoveryFinish but without the success toast.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        GlobalUse.tempListRecoveryFTP.clear();
        TorrerenApp.getInstance().startService();

    }


    /**
     * 查询比对是否有新增文件
     */
    final void queryNewPhoto(final List<String> fileNames, List<DocumentFile> documentFiles) {
        // Compares the local photo and video rows from SqliteUtils with names already on the
        // target. A row is new when its MD5 file name is not in fileNames, and then its plain name
        // is collected. The names are sorted and de-duplicated, then sent to HomePageHandler as
        // message 6 with the list in obj. An empty fileNames marks every row as new.
        Log.e(TAG, "文件名数据量--->>>>" + fileNames);
        List<String> destStringList = new ArrayList<>();

        List<TiPhoto> allPhotos = new ArrayList<>();
        List<TiPhoto> phonePhotos = SqliteUtils.getPhotos(0);
        List<TiPhoto> videoPhotos = SqliteUtils.getPhotos(1);
        if (phonePhotos != null) {
            allPhotos.addAll(phonePhotos);
        }
        if (videoPhotos != null) {
            allPhotos.addAll(videoPhotos);
        }

        //从数据库中取出文件进行对比
        for (TiPhoto photo : allPhotos) {
            //不存在的加入列表
            if (!fileNames.contains(photo.getMd5FileName())) {
                destStringList.add(photo.getName());
            }
        }
        Log.e(TAG, "fileNames数据量-->>>" + fileNames.size());
        Message message = ftpHandler.obtainMessage(6);
        message.obj = removeDuplicate(destStringList);
        message.sendToTarget();
    }

    //listStr待去重的数据
    private ArrayList<String> removeDuplicate(List<String> listStr) {
        // A TreeSet in natural String order drops duplicates and sorts. Example: ["b.jpg",
        // "a.jpg", "b.jpg"] becomes ["a.jpg", "b.jpg"]. A null entry would make compareTo throw.
        Set<String> set = new TreeSet<>((a, b) -> a.compareTo(b));
        set.addAll(listStr);
        return new ArrayList<>(set);
    }


    /**
     * 弹出窗口选择权限
     */
    private void verify() {
        // Entry point once a button's checks have passed; type picks the flow. On API level R and
        // above without all-files access, it only offers the settings page. Otherwise type 1
        // confirms and starts smart backup, type 2 confirms and starts album recovery, and type 0
        // opens the custom backup screen directly.
        if (selPosition == -1) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            IOSMsgDialog iosDialog = IOSMsgDialog.Companion.init(getChildFragmentManager());
            iosDialog.setTitle(getString(R.string.common_sweet_tips))
                    .setMessage(getString(R.string.request_manager_all_files))
                    .setNegativeButton(getString(R.string.common_cancel), view -> {

                    }, mContext.getColor(R.color.color_99))
                    .setPositiveButton(getString(R.string.common_sure), view -> {
                        //跳转系统权限设置页面
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);// 跳转到所有文件访问权限设置页面
                    }, mContext.getColor(R.color.color_text_login))
                    .setCancelableOutside(true)
                    .show();
        } else {
            if (type != 0) {
                if (type == 1) {
                    //智能备份
                    Log.i(TAG, "-----------beifen  beifen--------------------");

                    IOSMsgDialog iosDialog = IOSMsgDialog.Companion.init(getChildFragmentManager());
                    iosDialog.setTitle(getString(R.string.common_sweet_tips))
                            .setMessage(getString(R.string.backups_hint_title))
                            .setNegativeButton(getString(R.string.common_cancel), view -> {

                            }, mContext.getColor(R.color.color_99))
                            .setPositiveButton(getString(R.string.common_sure), view -> {
                                // On confirm, message 5 goes to HomePageHandler first; smart
                                // backup and recovery both send it.
                                ftpHandler.sendEmptyMessageAtTime(5, 800);
                                if (currentUSB()) {
                                    // The USB target folder is the device path, then the first
                                    // jsonString entry, then HomeGlobal.BackupLocation: the same
                                    // folders refreshDeviceUI creates. A fresh loading dialog
                                    // stays up while the existing file names there are listed.
                                    String path = getCurrentEntity().getPath() + "/" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                                    Log.i(TAG, "path---:" + path);
                                    loadingDialog = new LoadingDialog
                                            .Builder(getActivity())
                                            .setMessage(getString(R.string.loading_title))
                                            .setCancelable(false)
                                            .create();
                                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                        ToastUtil.showToast(getActivity(), getString(R.string.compare_exist_files));
                                    }


                                    String finalPath = path;
                                    //后台获取已备份的文件列表
                                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                        // Paths not starting with otg:/ are listed through
                                        // DCUtils.listFies. OTG paths go through
                                        // OTGUtil.getDocumentFiles relative to the OTG root,
                                        // keeping non-directory names only. The result fills
                                        // GlobalUse.usbFileBackUp on the UI thread before message
                                        // 1 is sent, so that list is in place when the handler
                                        // runs.
                                        List<String> fileNames;
                                        if (!finalPath.startsWith("otg:/")) {
                                            //获取移动硬盘的文件列表
                                            fileNames = DCUtils.listFies(getActivity(), finalPath);
                                        } else {
                                            fileNames = new ArrayList<>();
                                            OTGUtil.getDocumentFiles(UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, getActivity(), single -> {
                                                if (!single.isDirectory(getActivity())) {
                                                    fileNames.add(single.getName());
                                                }
                                            });
                                            Log.i(TAG, "otg-file-length-:" + fileNames.size());
                                        }
                                        final List<String> fileNamesNew = fileNames;
                                        getActivity().runOnUiThread(() -> {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                                loadingDialog = null;
                                            }
                                            Log.i(TAG, "fileNames-size--:" + fileNamesNew.size());
                                            GlobalUse.usbFileBackUp.clear();
                                            GlobalUse.usbFileBackUp.addAll(fileNamesNew);
                                            ftpHandler.obtainMessage(1).sendToTarget();
                                        });
                                    });


                                } else {
                                    //ftp
                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog
                                                .Builder(getActivity())
                                                .setMessage(getString(R.string.loading_title))
                                                .setCancelable(false)
                                                .create();
                                    }
                                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    // FTP smart backup shows the loading dialog and leaves the
                                    // rest to message 4.
                                    Message message = ftpHandler.obtainMessage(4);
                                    ftpHandler.sendMessageAtTime(message, 500);
                                }
                            }, mContext.getColor(R.color.color_text_login))
                            .setCancelableOutside(true)
                            .show();
                } else if (type == 2) {
                    IOSMsgDialog iosDialog = IOSMsgDialog.Companion.init(getChildFragmentManager());
                    iosDialog.setTitle(getString(R.string.common_sweet_tips))
                            .setMessage(getString(R.string.restore_album_title))
                            .setNegativeButton(getString(R.string.common_cancel), view -> {

                            }, mContext.getColor(R.color.color_99))
                            .setPositiveButton(getString(R.string.common_sure), view -> {
                                //相簿恢复
                                ftpHandler.sendEmptyMessageAtTime(5, 800);
                                // Album recovery then runs in HomePageHandler, triggered by
                                // message 2 after message 5.
                                ftpHandler.obtainMessage(2).sendToTarget();
                            }, mContext.getColor(R.color.color_text_login))
                            .setCancelableOutside(true)
                            .show();
                }
            } else {
                //自定义备份: 进入备份页面
                TransDeviceModel transDeviceModel = getCurrentEntity();
                // Custom backup: no page means no device. The same cross-transport rule as
                // smartBackup applies, so a USB target is refused while FTP uploads run and an FTP
                // target while a USB task id is set. The backup screen receives the device bean
                // and the USB flag.
                if (transDeviceModel == null) {
                    ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
                    return;
                }

                //不能备份
                if (currentUSB()) {
                    if (GlobalUse.runningList.size() > 0) {
                        ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                        ToastUtil.showToast(getActivity(), getString(R.string.task_running_usb));
                        return;
                    }
                }

                ARouter.getInstance().build("/tubo/BackupsAcitivity")
                        .withBoolean("isUsb", currentUSB())
                        .withParcelable("bean", transDeviceModel)
                        .withString("title", getActivity().getString(R.string.common_back_up))
                        .navigation();
            }
        }
    }

    /**
     * 磁盘链接切换处理
     */
    private void processDiskLetter(TransDeviceModel deviceModel) {
        // Opening a USB device is refused while FTP uploads run. Otherwise any local FTP transfer
        // is cancelled, and an OTG device is registered with SingletonUsbOtg using its SN and its
        // path as root. The bottom dialog is then closed and MainListActivity opens at the path.
        if ((!TextUtils.isEmpty(deviceModel.getPath()))
                && (TextUtils.isEmpty(deviceModel.getIp()))) {
            if (GlobalUse.runningList.size() > 0) {
                ToastUtil.showToast(getActivity(), getString(R.string.ftp_running));
                return;
            }
            //取消本地的ftp 任务
            GlobalUse.cancelFtpTransferTask(getActivity());
            if (deviceModel.getHostname().contains("otg")) {
                UsbOtgRepresentation usbOtgRepresentation = new UsbOtgRepresentation(deviceModel.getSn());
                SingletonUsbOtg.getInstance().setConnectedDevice(usbOtgRepresentation);
                SingletonUsbOtg.getInstance().setUsbOtgRoot(Uri.parse(deviceModel.getPath()));
            }
            if (bottomPopDialog != null) {
                bottomPopDialog.dismiss();
                bottomPopDialog = null;
            }
            Intent intent = new Intent(getActivity(), MainListActivity.class);
            intent.putExtra("path", deviceModel.getPath());
            startActivity(intent);
        } else {
            //如果有运行中的任务
            if ((GlobalUse.runningList.size() > 0) || !TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                // For an FTP device, any running FTP upload or USB task ends the call here with a
                // toast. The reachability probe that follows closes the bottom dialog only when
                // the server answers.
                ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
                return;
            }
            if (GlobalUse.runningList.size() > 0) {
                if (Common.PC_NETWORK_IP.equals(deviceModel.getIp())) {
                    ToastUtil.showToast(mContext, R.string.common_album_backuping);
                    if (bottomPopDialog != null) {
                        bottomPopDialog.dismiss();
                        bottomPopDialog = null;
                    }
                } else {
                    //取消运行的 ftp 任务
                    GlobalUse.cancelFtpTransferTask(getActivity());
                    String connectIp = deviceModel.getIp();
                    Log.i(TAG, "ip--:" + connectIp);
                    checkFtpCanUseOther(connectIp, new UseFtpListener() {
                        @Override
                        public void canUse(final boolean ftpCanUse) {
                            if (ftpCanUse) {
                                if (bottomPopDialog != null) {
                                    bottomPopDialog.dismiss();
                                    bottomPopDialog = null;
                                }
                            }
                        }
                    });
                }
            } else {
                //如果没有运行中的ftp 任务
                String connectIp = deviceModel.getIp();
                Log.i(TAG, "ip--:" + connectIp);
                checkFtpCanUseOther(connectIp, new UseFtpListener() {
                    @Override
                    public void canUse(final boolean ftpCanUse) {
                        if (ftpCanUse) {
                            if (bottomPopDialog != null) {
                                bottomPopDialog.dismiss();
                                bottomPopDialog = null;
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * All four request codes behave alike. An empty result array or a refusal shows the denied
     * toast. A grant calls startService when Global.isPause is set and posts
     * RequestExternalStorageManagerEvent, whose handler asks for all-files access on API level R
     * and above. Every code is then passed on to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CREATE_ALBUM:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //permission deny
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                } else {
                    // permission allow
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());

                }
                break;
            case REQUEST_CODE_BACKUP_BY_MYSELF:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //permission deny
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                } else {
                    // permission allow
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;
            case REQUEST_CODE_BACKUP_SMART:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //permission deny
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                } else {
                    // permission allow
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;
            case REQUEST_CODE_ALBUM_RECOVER:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //permission deny
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
                } else {
                    // permission allow
                    if (Global.isPause) {
                        TorrerenApp.getInstance().startService();
                    }
                    EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 创建otg 用户目录及备份目录
     */
    private void createOTG_QY_Directory() {
        // Builds the OTG folders in two steps: the first jsonString entry under otg:/, then
        // HomeGlobal.BackupLocation inside it. The second mkdir starts from exists when the user
        // folder was already there, or from done when it was just created; a failed creation ends
        // the chain.
        Operations.mkdir(new HybridFile(OpenMode.OTG, "otg:/"),
                new HybridFile(OpenMode.OTG, "otg:/", UsbUtils.jsonString().get(0), true),
                getActivity(), false, new Operations.ErrorCallBack() {
                    @Override
                    public void exists(HybridFile file) {
                        Log.i(TAG, "path---exists-mkDir-:");
                        Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)),
                                new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-222:");
                                    }

                                    @Override
                                    public void launchSAF(HybridFile file) {

                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile hybridFile) {

                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b22--:" + b);
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {

                                    }
                                });
                    }

                    @Override
                    public void launchSAF(HybridFile file) {

                    }

                    @Override
                    public void launchSAF(HybridFile file, HybridFile hybridFile) {

                    }

                    @Override
                    public void done(HybridFile hFile, boolean b) {
                        Log.i(TAG, "b--:" + b);
                        if (b) {
                            Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)),
                                    new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                                    getActivity(), false, new Operations.ErrorCallBack() {
                                        @Override
                                        public void exists(HybridFile file) {
                                            Log.i(TAG, "path---exists-mkDir-222:");
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file) {

                                        }

                                        @Override
                                        public void launchSAF(HybridFile file, HybridFile hybridFile) {

                                        }

                                        @Override
                                        public void done(HybridFile hFile, boolean b) {
                                            Log.i(TAG, "b22--:" + b);
                                        }

                                        @Override
                                        public void invalidName(HybridFile file) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void invalidName(HybridFile file) {

                    }
                });
    }

    /**
     * Raw-path version of the same two-step chain. It creates the user folder under
     * model.getPath(), then the user folder plus "/" plus BackupLocation, the second step starting
     * from exists or a successful done. The SAF and invalid-name callbacks only log.
     */
    private void createQY_Directory(TransDeviceModel model) {
        Operations.mkdir(new HybridFile(OpenMode.FILE, model.getPath()),
                new HybridFile(OpenMode.FILE, model.getPath(), UsbUtils.jsonString().get(0), true),
                getActivity(), false, new Operations.ErrorCallBack() {
                    @Override
                    public void exists(HybridFile hybridFile) {
                        Log.i(TAG, "path---exists-mkDir-not otg:");
                        Operations.mkdir(new HybridFile(OpenMode.FILE, model.getPath()),
                                new HybridFile(OpenMode.FILE, model.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                                getActivity(), false, new Operations.ErrorCallBack() {
                                    @Override
                                    public void exists(HybridFile file) {
                                        Log.i(TAG, "path---exists-mkDir-not otg2 3333:");
                                    }

                                    @Override
                                    public void launchSAF(HybridFile file) {

                                    }

                                    @Override
                                    public void launchSAF(HybridFile file, HybridFile hybridFile) {

                                    }

                                    @Override
                                    public void done(HybridFile hFile, boolean b) {
                                        Log.i(TAG, "b-not otg-:" + b);
                                    }

                                    @Override
                                    public void invalidName(HybridFile file) {

                                    }
                                });
                    }

                    @Override
                    public void launchSAF(HybridFile file) {
                        Log.i(TAG, "--launchSAF---");
                    }

                    @Override
                    public void launchSAF(HybridFile file, HybridFile hybridFile) {
                        Log.i(TAG, "--launchSAF-file1--");
                    }

                    @Override
                    public void done(HybridFile hFile, boolean b) {
                        Log.i(TAG, "b-not otg-:" + b);
                        if (b) {
                            Operations.mkdir(new HybridFile(OpenMode.FILE, model.getPath()),
                                    new HybridFile(OpenMode.FILE, model.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                                    getActivity(), false, new Operations.ErrorCallBack() {
                                        @Override
                                        public void exists(HybridFile file) {
                                            Log.i(TAG, "path---exists-mkDir-not otg222:");
                                        }

                                        @Override
                                        public void launchSAF(HybridFile file) {

                                        }

                                        @Override
                                        public void launchSAF(HybridFile file, HybridFile hybridFile) {

                                        }

                                        @Override
                                        public void done(HybridFile hFile, boolean b) {
                                            Log.i(TAG, "b-not otg22-:" + b);
                                        }

                                        @Override
                                        public void invalidName(HybridFile file) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void invalidName(HybridFile file) {
                        Log.i(TAG, "--invalidName---");
                    }
                });
    }

    /**
     * Waiting dialog for the vendor-branch end of a USB transfer; the delayed cleanup in the
     * USBTransPostion handler dismisses it and sets it back to null.
     */
    Dialog mDialogUSB = null;
    /**
     * Replaces any earlier waiting dialog with one that neither back nor an outside touch can
     * close, so it stays up until the cleanup dismisses it.
     */
    private void createWaitingUSBDialog() {
        if (mDialogUSB != null) {
            mDialogUSB.dismiss();
            mDialogUSB = null;
        }
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_waiting_usb, null);
        mDialogUSB = new Dialog(getActivity(), R.style.dialogTM);
        mDialogUSB.setContentView(dialogView);
        mDialogUSB.setCancelable(false);
        mDialogUSB.setCanceledOnTouchOutside(false);
        mDialogUSB.show();
    }


    //提供返回fragment
    private class FragAdapter extends FragmentPagerAdapter {
        /**
         * The adapter's live page list. getFrags hands out this same object, and setFragments
         * swaps it for another.
         */
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public List<Fragment> getFrags() {
            return mFragments;
        }

        public void setFragments(List<Fragment> fragments) {
            this.mFragments = fragments;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags cached fragments by item id. Basing the id on the fragment
            // instance's hashCode gives a rebuilt page with a new HomeTransFragment its own entry,
            // instead of reusing the old fragment at that position.
            return mFragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and re-create all pages; the
            // rebuilds in setViewPager and CancelTaskTrans depend on that.
            return POSITION_NONE;
        }

    }

    private void refreshMenu() {
    }

    /**
     * Subscribes to LiveDataBus channels. Most observers are bound to the host activity's
     * lifecycle and stay active while the activity lives. USB_DOWN_COMPLETE, START_PHOTO_SYNC_DONE
     * and REFRESH_LOCATION are bound to this fragment instead.
     */
    private void initEvent() {
        LiveDataBus.get().with("ACTION_BANNER_VIEW", String.class)
                .observe(this.getActivity(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                    }
                });

        LiveDataBus.get().with("CREATE_AI_ALBUM_DOWN", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        //智能分类数据增加
                        TorrerenApp.isCreateAlbum = false;
                        //刷新主页了
                        refreshMenu();
                    }
                });

        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        refreshMenu();
                    }
                });

        //智能分类相簿刷新
        LiveDataBus.get().with("REFRESH_SCENES", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        refreshMenu();
                    }
                });

        //场景检测完成
        LiveDataBus.get().with("SCENES_DONE", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        Log.d(TAG, "场景检测完成");
                        refreshMenu();
                    }
                });

        //默认人物信息刷新
        LiveDataBus.get().with("UPDATE_DEFAULT_HEAD", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        refreshMenu();
                    }
                });

        LiveDataBus.get().with("CHANGE_PHOTO_NAME", Boolean.class)
                .observe(this.getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        Log.e("TAG", "刷新人物");
                        refreshMenu();
                    }
                });
        LiveDataBus.get().with("ACTION_CONNECT_PC", ConnectPCBean.class)
                .observe(this.getActivity(), connectPCBean -> {

                    // Handles a scanned computer, and a machine id already in deviceList stops
                    // here. Otherwise the connection globals are set from the bean: IP, port, SN,
                    // device name, the config download URL and the upload base URL. The computer
                    // is then added to homeTransList, message 0 is sent and the smart-backup
                    // bottom dialog is shown.
                    Log.d(TAG, "扫码连接PC操作----IP-->>" + connectPCBean.getIp());
                    Log.d(TAG, "唯一标识符-->>>" + connectPCBean.getMachine_id());
                    for (DeviceModel deviceModel : deviceList) {
                        if (TextUtils.equals(deviceModel.getSn(), connectPCBean.getMachine_id())) {
                            Log.d(TAG, "扫码连接PC操作已存在");
                            return;
                        }
                    }

                    // A -1 here would make verify return at once, so it is reset before the dialog
                    // can lead into smartBackup.
                    if (selPosition == -1) {
                        selPosition = 0;
                    }

                    GlobalUse.connectPCBean = connectPCBean;
                    Log.d(TAG, "扫码的ip-->>>" + connectPCBean.getIp());
                    Common.PC_NETWORK_IP = connectPCBean.getIp();
                    Common.port = connectPCBean.getPort();
                    downUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/" + getConfig();
                    upLoadUrl = "ftp://" + connectPCBean.getIp() + ":" + connectPCBean.getPort() + "/";
                    Log.d(TAG, "ftp连接成功->>>>");
                    Common.SN = connectPCBean.getMachine_id();
                    GlobalUse.device_name = connectPCBean.getMachine_id();
                    // The first computer also gets its running flag set; later ones are added
                    // without it.
                    if (HomeGlobal.homeTransList.isEmpty()) {
                        TransDeviceModel transDeviceModel = new TransDeviceModel();
                        transDeviceModel.setHostname(connectPCBean.getPCName());
                        transDeviceModel.setIp(connectPCBean.getIp());
                        transDeviceModel.setRunning(true
                        );
                        transDeviceModel.setSn(connectPCBean.getMachine_id());
                        HomeGlobal.homeTransList.addLast(transDeviceModel);
                    } else {
                        TransDeviceModel transDeviceModel = new TransDeviceModel();
                        transDeviceModel.setSn(connectPCBean.getMachine_id());
                        // The duplicate check compares against a model carrying only the machine
                        // id as SN, so it depends on TransDeviceModel.equals.
                        if (!HomeGlobal.homeTransList.contains(transDeviceModel)) {
                            transDeviceModel.setHostname(connectPCBean.getPCName());
                            transDeviceModel.setIp(connectPCBean.getIp());
                            HomeGlobal.homeTransList.addLast(transDeviceModel);
                        }
                    }



                    // Message 0 is sent only after the IP, port and SN globals are set, so
                    // HomePageHandler sees the new connection.
                    Message message = ftpHandler.obtainMessage();
                    message.what = 0;
                    message.sendToTarget();

                    Log.d(TAG, "SN--->>>>" + Common.SN);
                    showConnectComputerDialog();

                });

        LiveDataBus.get().with("CREATE_DIR_USB_SUCCESS", Boolean.class)
                .observe(this.getActivity(), createUSBSuccess -> {
                });

        //USB备份完成
        LiveDataBus.get().with("USB_DOWN_COMPLETE", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer completedCount) {
                        // A finished USB restore shows a success toast, closes the loading dialog
                        // if it is showing, and empties finshTask and UsbCommon.FILES. When
                        // mContext is null, the toast uses getActivity() and a fixed text instead.
                        Log.d(TAG, "完成量--》》》" + completedCount);

                        if (FragmentHomePage.this.mContext != null) {
                            ToastUtil.showToast(mContext, getString(R.string.recover_success_title));
                        } else {
                            ToastUtil.showToast(getActivity(), "相册恢复成功");
                        }

                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        finshTask.clear();
                        UsbCommon.FILES.clear();
                    }
                });

        //同步完成 刷新home 界面 banner view
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean subscribe) {
                        // After a full photo sync the banner reloads and RefreshAllPhoto is posted
                        // on EventBus.
                        Log.d(TAG, "照片全部同步完成");
                        refreshBanner();
                        EventBus.getDefault().post(new RefreshAllPhoto());
                    }
                });


        LiveDataBus.get().with("REFRESH_LOCATION", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean subscribe) {
                        Log.d(TAG, "照片同步完成");
                        //刷新界面显示banner
                        refreshBanner();

                    }
                });

    }

    /**
     * 显示连接电脑窗口
     */
    private void showConnectComputerDialog() {
        // Bottom-anchored, full-width dialog shown after a computer is connected. Its confirm
        // button follows the smart-backup path: it requests WRITE_EXTERNAL_STORAGE with
        // REQUEST_CODE_BACKUP_SMART, or calls smartBackup when access is already granted.
        final Dialog mDialog = new Dialog(mContext, R.style.dialog);
        DialogBackupComputerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_backup_computer, null, false);
        mDialog.setContentView(binding.getRoot());

        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the double-tap check, so even a tap that is
                // debounced still closes it.
                mDialog.dismiss();

                if (ClickUtils.isFastDoubleClick(v)) return;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", FragmentHomePage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                } else {
                    smartBackup();
                }
            }
        });

        mDialog.show();
    }

    private void showConnectUsbDialog() {
        // Same layout rules as showConnectComputerDialog, but with the USB backup view.
        // MediaMountedEvent shows it, and its confirm button ends in the same smart-backup path.
        final Dialog mDialog = new Dialog(mContext, R.style.dialog);
        DialogBackupUsbBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_backup_usb, null, false);
        mDialog.setContentView(binding.getRoot());

        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                if (ClickUtils.isFastDoubleClick(v)) return;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", FragmentHomePage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_BACKUP_SMART, REQUEST_CODE_APP_DETAIL);
                } else {
                    smartBackup();
                }
            }
        });

        mDialog.show();
    }

    //获取配置文件名字
    private String getConfig() {
        // Reads the backups_config string from this app's manifest meta-data. A
        // NameNotFoundException leaves the empty default.
        String backups = "";
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            backups = appInfo.metaData.getString("backups_config");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return backups;
    }

}
