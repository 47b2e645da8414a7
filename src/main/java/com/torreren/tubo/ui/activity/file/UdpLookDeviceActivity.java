/*
 * Lists the devices found through UDP broadcasts, plus a USB entry when a USB disk model is
 * present, and starts a transfer to the device the user taps. A tap first checks for conflicting
 * running tasks. It then either hands USB work to the USB upload screen, or parks a TransferBean
 * in GlobalUse.picTransMap under the peer's IP and broadcasts a request-auth message to that IP. A
 * later FTPSendData event carries the bean on to allDataDend or sendData, which write the task and
 * file records and open UdpTransFileActivity. EventBus handlers rebuild the list under mLock and
 * flip each row's waiting, refused and running flags; much of the shared state lives in GlobalUse
 * statics.
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.android.tu.loadingdialog.LoadingDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpItemBean;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.UiUdpLookDeviceBinding;
import com.torreren.tubo.event.CancelProgress;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RemoveID;
import com.torreren.tubo.event.trans.AlumProcess;
import com.torreren.tubo.event.trans.FTPSendData;
import com.torreren.tubo.event.trans.FTPTaskFinish;
import com.torreren.tubo.event.trans.StopTransDevice;
import com.torreren.tubo.event.trans.USBCopy;
import com.torreren.tubo.event.trans.WaitingTimeOut;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnNetworkChangeListener;
import com.torreren.tubo.listener.TaskFileListener;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.other_ftp.event.FileFailEvent;
import com.torreren.tubo.other_ftp.event.UploadingEvent;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.udp.adapter.UdpMainPageAdapter;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.FragmentHomePage;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalSingleThread;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.xuexiang.xutil.system.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.net.ftp.FTPFile;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen is bound to UiUdpLookDeviceBinding and is its own click listener for the back, scan,
 * new-transfer and Wi-Fi buttons. It exposes itself through the static udpLookInstance from init
 * until onDestroy.
 */
public class UdpLookDeviceActivity extends BaseActivity2<UiUdpLookDeviceBinding> implements View.OnClickListener {

    public static final int ALBUMS_TYPE = 2;
    /**
     * Minimum gap in milliseconds between handled row taps, measured against mExitTime. mExitTime
     * is stamped only when a tap runs to the end of its handler, so a tap that returns early does
     * not restart the window. Example: a tap handled at 10000 ms blocks a tap at 11500 ms (gap
     * 1500 ≤ 2000) but lets one at 12100 ms through.
     */
    private static final int INTERVAL = 2000;
    /**
     * Debounce window for FTPSendData events of transfer type 1, measured against mExitTime3. It
     * keeps allDataDend from being started twice within three seconds for the same smart backup.
     */
    private static final int INTERVAL3 = 3000;
    /**
     * Serves two purposes: the debounce window for FTPSendData events of any other transfer type
     * (against mExitTime4), and the delay before the list is redrawn after a task finishes.
     */
    private static final int INTERVAL4 = 1500;
    private static final int INTERVAL_TWO = 800;
    private long mExitTime;
    private long mExitTime3;
    private long mExitTime4;
    private long mExitTime_two;
    public static final String TAG = "UdpLookDeviceActivity111";
    public static final String USB = "usb";
    private NetWorkChangeReceiver networkChangeReceiver;
    /**
     * Set to this instance in init and cleared in onDestroy, so code holding the static sees null
     * once the screen is destroyed.
     */
    public static UdpLookDeviceActivity udpLookInstance ;
    /**
     * task_type and backup_type are copied from the intent extras of the same names, with 0 when
     * absent.
     */
    public int task_type;
    public int backup_type;
    LoadingDialog loadingDialog;
    /**
     * Counts onResume calls that have run the Wi-Fi check. Because the check runs only while the
     * count is below 1, the Wi-Fi settings prompt appears at most once per instance.
     */
    int wifiCount = 0;
    String task_id = "";
    boolean test = false;
    UdpMainPageAdapter adapter = null;
    /**
     * mLock guards each rebuild of the adapter's device list (in init, the running-state poll and
     * the RemoveID and UdpEntity events). mLock2 guards the progress update in the UploadingEvent
     * handler.
     */
    Object mLock = new Object();
    Object mLock2 = new Object();
    /**
     * Starts as the "transfer_bean" intent extra. It is later replaced by the bean carried in an
     * FTPSendData event or built by the smart-backup flow, and the tap handler and UploadingEvent
     * read whichever bean is current.
     */
    TransferBean transferBean = null;
    /**
     * Adapter index of the row the user last tapped, or -1 when none. List rebuilds move it to the
     * tapped entity's new index, and both a finished task and a waiting timeout reset it to -1.
     */
    private int clickPosition = -1;
    public Handler handler = new Handler();
    long tx = 0;
    long lastValue = 0;

    ApplicationInfo applicationInfo = null;
    String from_style = "";
    /**
     * trans_type picks the tap branch: "all_backup" for a whole-library backup, "have_data_list"
     * for files already chosen, and anything else for a plain send. transSelectMap equal to
     * "transSelectMap" marks a caller that chose files in the mutual-transfer flow.
     */
    String trans_type = "";
    String transSelectMap = "";
    private Disposable disposable = null;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both lists are copy-on-write because allDataDend fills allList on a pool thread. allList
     * holds the photo rows first and then the other media rows read from the local database.
     */
    CopyOnWriteArrayList<AlbumBean> albumBeanList = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<TiPhoto> allList = new CopyOnWriteArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.ui_udp_look_device;
    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    /**
     * mActivity is restored here because onStop nulls it, and the background threads below only
     * post UI work while it is non-null. Any loading dialog left over from an earlier screen or
     * step is dismissed on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mActivity = this;
        if(wifiCount < 1){
            wifiCount += 1;
            processNoWifi();
        }
        judgeRedPoint();
        DCUtils.finishLoading();
        finishLoading();
    }

    /**
     * Clearing waiting and refused on every device in udpDeviceMap means the rows come back plain
     * when the screen returns. Nulling mActivity makes pending background threads skip their UI
     * posts while the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mActivity = null;
        finishLoading();
        for (Map.Entry<String, UdpEntity> entry : GlobalUse.udpDeviceMap.entrySet()) {
            UdpEntity udpEntity = entry.getValue();
            udpEntity.setWaiting(false);
            udpEntity.setRefuse(false);
        }
    }

    /**
     * Reads the intent extras, wires the buttons and the adapter, and shows the first device list.
     * It then starts the one-second panel check, the network receiver, the 15-second running-state
     * poll and the LiveData observer for incoming transfer requests.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity = this;
        // Keeps the screen on while the radar and transfers are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        udpLookInstance = this;
        // Registration must happen before any discovery or transfer event is posted, or the screen
        // misses it. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        transferBean = getIntent().getParcelableExtra("transfer_bean");
        task_id = getIntent().getStringExtra("task_id");
        task_type = getIntent().getIntExtra("task_type", 0);
        backup_type = getIntent().getIntExtra("backup_type", 0);
        transSelectMap = getIntent().getStringExtra("transSelectMap");
        trans_type = getIntent().getStringExtra("trans_type");
        getBinding().udpBack.setOnClickListener(this);
        getBinding().btScanFind.setOnClickListener(this);
        getBinding().btScanFind2.setOnClickListener(this);
        getBinding().udpNewTrans.setOnClickListener(this);
        getBinding().tvSetwifiNet.setOnClickListener(this);
        from_style = getIntent().getStringExtra("smart_all");
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.img_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        //设置动画匀速运动
        animation.setInterpolator(interpolator);
        //实现动画效果
        getBinding().ivRadar.startAnimation(animation);
        // The radar panel shows first; the thread started further down swaps it for the list or
        // the no-device panel after one second.
        getBinding().linearRadar.setVisibility(View.VISIBLE);
        getBinding().linearNoDevice.setVisibility(View.GONE);
        getBinding().btScanFind2.setVisibility(View.GONE);
        getBinding().linearListContainer.setVisibility(View.GONE);
        getBinding().uiRecyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UdpMainPageAdapter(mActivity, new ArrayList<>());
        // In whole-backup mode the adapter is told to render rows in its send style.
        if("all_backup".equals(trans_type)){
            adapter.setNeedSend(true);
        }
        getBinding().uiRecyclerList.setAdapter(adapter);
        // The initial list is every device in udpDeviceMap, with a synthetic USB entry put at
        // index 0 when a USB model is present. The USB entry carries only a host name and the
        // platform "usb", so it can be told apart by isUsb() in the tap handler.
        synchronized (mLock) {
            List<UdpEntity> tmpList = new LinkedList<>();
            for (Map.Entry<String, UdpEntity> entry : GlobalUse.udpDeviceMap.entrySet()) {
                UdpEntity udpEntity = entry.getValue();
                Log.i(TAG, "value-------:" + new Gson().toJson(udpEntity.getValue()));
                tmpList.add(udpEntity);
            }
            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            if(usbDeviceModel != null && usbDeviceModel.isUSB()){
                UdpEntity udpEntity = new UdpEntity();
                udpEntity.setUsb(true);
                UdpEntity.ValueDTO valueDTO = new UdpEntity.ValueDTO();
                valueDTO.setName(usbDeviceModel.getHostname());
                valueDTO.setPlatform(USB);
                udpEntity.setValue(valueDTO);
                tmpList.add(0, udpEntity);
            }
            adapter.replaceData(tmpList);
            adapter.notifyDataSetChanged();
        }

        // Handles a tap on a device row. It validates the tap, records the selection in GlobalUse,
        // and then branches on USB versus network device and on trans_type.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UdpEntity udpEntity = (UdpEntity) adapter.getData().get(position);
                //usb没有连接好
                if(udpEntity.isUsb()){
                    if(!VipUtils.verifyDiskIsAvailable()){
                        return;
                    }
                }
                if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {

                    Log.i(TAG, "-----trans_type------trans_type-----:" + trans_type);
                    // Clearing waiting and refused on every row first leaves at most the tapped
                    // row in a waiting state once the branch below sets it.
                    for (UdpEntity u:UdpLookDeviceActivity.this.adapter.getData()) {
                        u.setWaiting(false);
                        u.setRefuse(false);
                    }
                    clickPosition = position;
                    // udpClickSelect and currentClick_ID are read later by the FTPSendData and
                    // AlumProcess handlers and by allDataDend to find the chosen device and its
                    // FTP credentials.
                    GlobalUse.udpClickSelect = udpEntity;
                    GlobalUse.currentClick_ID = udpEntity.getValue().getId();
                    // Refuses a second task to the same device: the first running task's WaitTask
                    // is looked up and compared by ftp_id. Any exception in the lookup is only
                    // logged, so a failed query lets the tap continue.
                    try{
                        if(GlobalUse.runningList.size() > 0){
                            String task_id = GlobalUse.runningList.get(0);
                            WaitTask waitTask = WaitingTaskDao.getInstance(mActivity).queryDataByTaskId(task_id, GlobalUse.user_id);
                            if(waitTask != null) {
                                String ftp_id = waitTask.getFtp_id();
                                if (udpEntity.getValue().getId().equals(ftp_id)) {
                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "备份进行中，请不要重复创建");
                                    return;
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // In whole-backup mode the tap is refused when any WaitTask for this device
                    // belongs to an FTP task whose remote path contains the backup location. As
                    // above, a failing query only logs and lets the tap go on.
                    if("all_backup".equals(trans_type)){
                        //判断有没有做过备份
                        try{
                            ArrayList<WaitTask> backUpList = WaitingTaskDao.getInstance(mActivity).queryDataByF_id(GlobalUse.user_id, udpEntity.getValue().getId());
                            if(backUpList.size() > 0){
                                boolean hasBackUp = false;
                                for (WaitTask backUpTask:backUpList) {
                                    TaskDBEntity entity = FTPTaskDao.getInstance(mActivity).queryDataByTaskId(backUpTask.getTask_id(),GlobalUse.user_id);
                                    String remotePath = entity.getRemotePath();
                                    if(remotePath.contains(HomeGlobal.BackupLocation)) {
                                        hasBackUp = true;
                                        break;
                                    }
                                }
                                if(hasBackUp){
                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "已经存在智能备份任务");
                                    return;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Any non-empty trans_type marks the row as waiting for the peer's answer. A
                    // later FTPSendData or WaitingTimeOut event clears the mark.
                    if(!TextUtils.isEmpty(trans_type)){
                        udpEntity.setWaiting(true);
                        adapter.notifyDataSetChanged();
                    }
                    Log.i(TAG, "value-11-:" + new Gson().toJson(udpEntity.getValue()));
                    // Saved credentials sit in SPUtils under the device id as "user&password". The
                    // -1 limit keeps an empty trailing part, so "bob&pw1" gives user bob and
                    // password pw1, while "bob&" gives bob and an empty password.
                    String user_pass = SPUtils.getInstance().getString(udpEntity.getValue().getId(),"");
                    FTPCount ftpCount = new FTPCount();
                    if(!TextUtils.isEmpty(user_pass)){
                        Log.i(TAG, "--user_pass user_pass--:");
                        String[] split = user_pass.split("&", -1);
                        ftpCount.setUserName(split[0]);
                        ftpCount.setPassword(split[1]);
                    }
                    Log.i(TAG, "FTPCount--:" + new Gson().toJson(ftpCount));
                    // Only the first credentials recorded for a device id are kept. A later tap
                    // with different saved values does not replace the entry in udp_id_map.
                    if(!GlobalUse.udp_id_map.containsKey(udpEntity.getValue().getId())){
                        GlobalUse.udp_id_map.put(udpEntity.getValue().getId(), ftpCount);
                    }
                    //识别是否是usb
                    if(udpEntity.isUsb()){
                        if(VipUtils.verifyZeroIsLimit()){
                            ToastKits.show("零刻Vip暂无法使用此功能");
                            return;
                        }
                        TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                        Log.i(TAG, "-----usb------onItemCLick-------");
                        if("all_backup".equals(trans_type)){
                            // In whole-backup mode the USB copy is started by posting USBCopy. The
                            // 300 ms pause on the UI thread gives subscribers a moment before the
                            // screen finishes.
                            EventBus.getDefault().post(new USBCopy());
                            SystemClock.sleep(300);
                            finish();
                        }else if("have_data_list".equals(trans_type)){
                            Log.i(TAG, "-----usb----HAVE_DATA_LIST--onItemCLick-------");
                            startLoading();
                            boolean isMedia = false;
                            // Held in a one-element array so the folder callback below can set it;
                            // the flag is only logged afterwards.
                            boolean[] isExcute = {false};
                            // Each entry of transSelectMap is one selection. The key "pictures_"
                            // holds files from the media library, and any other key names an
                            // album.
                            for (Map.Entry<String, List<AlbumBean>> entry : GlobalUse.transSelectMap.entrySet()) {
                                String key = entry.getKey();
                                List<AlbumBean> value = entry.getValue();
                                Log.d(TAG, "Key = " + key + " value = " + value.size() + "\r\n" + GsonUtils.toJson(value));
                                //媒体库
                                if ("pictures_".equals(key)) {
                                    isMedia = true;
                                    int count = value.size();
                                    Log.d(TAG, "count-6666->>>" + count);
                                    TransferBean transferBean = new TransferBean();
                                    transferBean.setRemotePath(usbDeviceModel.getPath());
                                    String taskId = RandomUtil.randomLen16();
                                    Log.i(TAG, "count-6666 task_id---->>>" + taskId);
                                    transferBean.setTask_id(taskId);
                                    // Large selections are split: the full filtered list is parked
                                    // in bigListUSB under the new task id, and the bean carries
                                    // only the first ten files plus the more-file flag. Selections
                                    // at or below MORE_FILE_COUNT travel whole in the bean, after
                                    // filtering.
                                    if (count > MyConstant.MORE_FILE_COUNT) {
                                        GlobalUse.bigListUSB.put(taskId, GlobalUse.filterList(value));
                                        transferBean.setUpLoadList(value.subList(0, 10));
                                        transferBean.setMoreFile(true);
                                    } else {
                                        transferBean.setUpLoadList(GlobalUse.filterList(value));
                                    }
                                    // The media selection is handed to the USB upload screen and
                                    // this screen finishes. The loop still continues, but isMedia
                                    // now stays true, so album entries met later in the same loop
                                    // are skipped.
                                    ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withString("title","").withParcelable("transfer_bean", transferBean).navigation();
                                    finish();
                                    continue;
                                }
                                //相册
                                if(!isMedia){
                                    if(usbDeviceModel == null){
                                        ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "请连接相册存储盘");
                                        return;
                                    }
                                    // The album folder name joins the first two underscore parts
                                    // of the key with the album type and file count. Example: key
                                    // "Trip_3" with album_type 0 and five files gives the title
                                    // "Trip_3_0_5", created under the disk path's prefixed folder
                                    // named after the first device name.
                                    List<String> device_name = UsbUtils.jsonString();
                                    String album_name = device_name.get(0);
                                    String fileName = "AOOKIN_" + album_name;
                                    long timestamp = System.currentTimeMillis();
                                    String[] keyParts = key.split("_");
                                    String title = keyParts[0];
                                    title = title + "_" + keyParts[1];
                                    title = title + "_" + GlobalUse.album_type;
                                    title = title + "_" + value.size();
                                    String remotePath = usbDeviceModel.getPath() + "/" + fileName;
                                    String finalRemotePath = remotePath;
                                    String finalTitle = title;
                                    // The folder is created first, and only on success does
                                    // DCUtils.backFile start copying the album's files into it. A
                                    // folder that already exists or fails to be created starts no
                                    // copy here.
                                    DCUtils.makeUserFolderWithCallback(ActivityManagerUtil.getInstance().getCurrentActivity(),remotePath,remotePath + "/" + finalTitle,
                                            new DCUtils.OnMakeFolderListener(){
                                                @Override
                                                public void onSuccess() {
                                                    isExcute[0] = true;
                                                    DCUtils.backFile(value, finalRemotePath + "/" + finalTitle, usbDeviceModel, ActivityManagerUtil.getInstance().getCurrentActivity(), 1);
                                                }
                                                @Override
                                                public void fileExists() {
                                                }
                                                @Override
                                                public void onFail() {
                                                    Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                                                }
                                            });
                                }
                            }
                            Log.i(TAG, "----isMedia---:" + isMedia);
                            Log.i(TAG, "----isExcute---:" + isExcute[0]);
                            // For album-only selections the transfer list opens after a fixed
                            // four-second wait on a plain thread. The wait is not tied to the
                            // folder callbacks, and the screen is skipped if mActivity is null by
                            // then.
                            if(!isMedia){
                                Log.i(TAG, "----isMedia---isExcute");
                                new Thread(() -> {
                                    try {
                                        //休眠4秒
                                        Thread.sleep(4000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if(mActivity != null){
                                        mActivity.runOnUiThread(()->{
                                            finishLoading();
                                            Intent intent = new Intent(mActivity, UdpTransFileActivity.class);
                                            startActivity(intent);
                                        });
                                    }
                                }).start();
                            }
                        }
                    }else{
                        //先判断有没有运行的项目
                        Log.i(TAG, "----runningList----AAAA");
                        // Guards against clashing with a running task. In whole-backup mode any
                        // running task blocks the tap. In the plain-send mode it is blocked only
                        // when the running task writes under the backup location; "have_data_list"
                        // passes through.
                        if(GlobalUse.runningList.size() > 0){

                            String task_id = GlobalUse.runningList.get(0);
                            if("all_backup".equals(trans_type)){
                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "任务正在执行中……");
                                return;
                            }else if(!"have_data_list".equals(trans_type)){
                                TaskDBEntity query = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).queryDataByTaskId(task_id,GlobalUse.user_id);
                                Log.i(TAG, "--remo--:" + query.getRemotePath());
                                if(query.getRemotePath().contains(HomeGlobal.BackupLocation)){
                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "智能备份正在进行中");
                                    return;
                                }
                            }
                        }
                        // A caller that came from the mutual-transfer file picker sends the
                        // request-auth broadcast here and returns. The bean, when present, is kept
                        // in picTransMap under the peer's IP so it can be picked up once the peer
                        // answers.
                        if("transSelectMap".equals(transSelectMap)){
                            //选中中标注选中的对象
                            GlobalUse.currentClick_ID = udpEntity.getValue().getId();
                            String ip = udpEntity.getValue().getIp();
                            Log.i(TAG, "--先从亲影互传 选文件 过来------");
                            FTPCount storedFtpCount = GlobalUse.udp_id_map.get(udpEntity.getValue().getId());
                            Log.i(TAG, "--先从------" + new Gson().toJson(storedFtpCount));
                            Log.i(TAG, "--process  -----tpCount.getPassword--null---");
                            // notProcessUdpBroadcast is set to 1 before the request is sent.
                            GlobalUse.notProcessUdpBroadcast = 1;
                            // An IP that is non-empty but has no dot is rejected, so an address
                            // such as "fe80::1" stops here. An empty IP passes this check.
                            if (!TextUtils.isEmpty(ip) && !ip.contains(".")) {
                                Log.i(TAG, "--ip--:"+ip);
                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(),"ip 地址不正确");
                                return;
                            }
                            if(transferBean != null){
                                GlobalUse.picTransMap.put(ip,transferBean);
                            }
                            // The request-auth payload names this phone by nickname plus device
                            // model and carries its own IP, Android id and user id. It is
                            // serialised to JSON and sent only to the peer's IP.
                            UdpEntity info = FtpUtils.getUdpInfo("request-auth", "android",
                                    NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                    FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()), DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());
                            UdpTool.getInstance().sendRemoteBroadcast(com.torreren.tubo.utils.GsonUtils.toJson(info),ip);
                            return;
                        }else if(!"all_backup".equals(trans_type)){
                            Log.i(TAG, "------MyConstant.ALL_BACKUP--not----");
                            // A bean with files sends them once the peer agrees; see the else branch for an empty one.
                            if(transferBean.getUpLoadList().size() > 0){
                                udpEntity.setWaiting(true);
                                adapter.notifyDataSetChanged();
                                String name = udpEntity.getValue().getName();
                                String ip = udpEntity.getValue().getIp();
                                Log.i(TAG, "name---:"+name);
                                Log.i(TAG, "ip---:"+ip);
                                GlobalUse.currentClick_ID = udpEntity.getValue().getId();

                                // The bean gets a fresh task id. Any big list stored under the old
                                // id is copied to the new id, so sendData finds the full
                                // selection; the old entry is left in bigList as it is.
                                List<AlbumBean> albumBeans = GlobalUse.bigList.get(transferBean.getTask_id());
                                String task_id = RandomUtil.randomLen16();
                                if (albumBeans != null && albumBeans.size() > 0) {
                                    GlobalUse.bigList.put(task_id, albumBeans);
                                }
                                transferBean.setTask_id(task_id);
                                Log.i(TAG, "---authorizedUDPList---22222--");
                                if (!TextUtils.isEmpty(ip) && !ip.contains(".")) {
                                    Log.i(TAG, "--ip--:"+ip);
                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(),"ip 地址不正确");
                                    return;
                                }
                                if(transferBean != null){
                                    GlobalUse.picTransMap.put(ip, transferBean);
                                }
                                UdpEntity info = FtpUtils.getUdpInfo("request-auth", "android",
                                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                        FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()), DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());
                                UdpTool.getInstance().sendRemoteBroadcast(com.torreren.tubo.utils.GsonUtils.toJson(info),ip);
                            }else{
                                // Nothing chosen yet (the device centre): with no bean kept for the peer, MainActivity
                                // opens the custom backup once it agrees.
                                GlobalUse.picTransMap.remove(udpEntity.getValue().getIp());
                                UdpEntity info = FtpUtils.getUdpInfo("request-auth", "android",
                                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                        FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()), DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());
                                UdpTool.getInstance().sendRemoteBroadcast(com.torreren.tubo.utils.GsonUtils.toJson(info),udpEntity.getValue().getIp());
                            }
                        }else if("all_backup".equals(trans_type)){
                            Log.i(TAG, "----allDataDend----");
                            GlobalUse.currentClick_ID = udpEntity.getValue().getId();
                            String ip = udpEntity.getValue().getIp();
                            GlobalUse.transType = 1;
                            transType = 1;
                            if (!TextUtils.isEmpty(ip) && !ip.contains(".")) {
                                Log.i(TAG, "--ip--:"+ip);
                                ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(),"ip 地址不正确");
                                return;
                            }
                            if(transferBean != null){
                                GlobalUse.picTransMap.put(ip,transferBean);
                            }
                            UdpEntity info = FtpUtils.getUdpInfo("request-auth", "android",
                                    NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                    FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()), DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());
                            UdpTool.getInstance().sendRemoteBroadcast(com.torreren.tubo.utils.GsonUtils.toJson(info),ip);
                        }
                    }
                    // The debounce window restarts only after a tap has run through its branch
                    // without an early return.
                    mExitTime = System.currentTimeMillis();
                }
            }

        });
        // Runs when the adapter reports a task finished. The selected device's running flag and
        // counters are reset in udpDeviceMap, the selection and row marks are cleared, and
        // FTPTaskFinish is posted. The list is redrawn 1.5 s later, and only if the screen is
        // still active.
        adapter.setTaskFileListener(new TaskFileListener() {
            @Override
            public void onFinish() {
                Log.i(TAG, "----taskSize--onFinish--:" + GlobalUse.runningList.size());
                if(selectUdpEntity != null){
                    if(GlobalUse.udpDeviceMap.containsKey(selectUdpEntity.getValue().getId())){
                        UdpEntity tmpUdp = GlobalUse.udpDeviceMap.get(selectUdpEntity.getValue().getId());
                        tmpUdp.running = false;
                        tmpUdp.setTotalCount(0);
                        tmpUdp.setFinishCount(0);
                    }
                }
                clickPosition = -1;
                for (UdpEntity u:UdpLookDeviceActivity.this.adapter.getData()) {
                    u.setWaiting(false);
                    u.setRefuse(false);
                }
                EventBus.getDefault().post(new FTPTaskFinish());
                new Thread(() ->{
                    try {
                        //休眠
                        Thread.sleep(INTERVAL4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(mActivity != null){
                        mActivity.runOnUiThread(()->{
                            adapter.notifyDataSetChanged();
                        });
                    }
                }).start();
            }
        });

        // After one second the panel is chosen from the adapter's contents: the list when it holds
        // any row, otherwise the no-device panel with the second scan button. isPass is true while
        // this thread runs.
        new Thread(() -> {
            isPass = true;
            SystemClock.sleep(1000);
            if(mActivity != null){
                mActivity.runOnUiThread(() -> {
                    if (UdpLookDeviceActivity.this.adapter.getData().size() > 0) {
                        Log.i("UdpLookDeviceActivity111", "111 runOnUiThread");
                        getBinding().linearNoDevice.setVisibility(View.GONE);
                        getBinding().btScanFind2.setVisibility(View.GONE);
                        getBinding().linearRadar.setVisibility(View.GONE);
                        getBinding().linearListContainer.setVisibility(View.VISIBLE);
                        getBinding().uiRecyclerList.setVisibility(View.VISIBLE);
                    }else{
                        Log.i("UdpLookDeviceActivity111", "2222 runOnUiThread");
                        getBinding().linearNoDevice.setVisibility(View.VISIBLE);
                        getBinding().btScanFind2.setVisibility(View.VISIBLE);
                        getBinding().linearRadar.setVisibility(View.GONE);
                        getBinding().linearListContainer.setVisibility(View.GONE);
                        getBinding().uiRecyclerList.setVisibility(View.GONE);
                    }
                });
            }

            isPass = false;
        }).start();

        uploadFTPFileDao =  UploadFTPFileDao.getInstance(mActivity);
        // isPass is written only by the thread just started, so this read may see either value.
        // When it sees false the no-device panel is shown at once; the thread's own post then sets
        // the final panel after its one-second wait.
        if(!isPass){
            getBinding().linearNoDevice.setVisibility(View.VISIBLE);
            getBinding().btScanFind2.setVisibility(View.VISIBLE);
            getBinding().linearRadar.setVisibility(View.GONE);
            getBinding().linearListContainer.setVisibility(View.GONE);
            getBinding().uiRecyclerList.setVisibility(View.GONE);
        }
        initNetChange();
        // Polls running state on the main scheduler: the first tick comes after one second and
        // then one every 15 s, stopping after 2000 ticks (about 1 + 1999 × 15 = 29986 s, roughly
        // 8.3 hours). Each tick queries the database on a new thread and, when no task is in
        // progress, clears the running flag on every row.
        disposable = Observable.interval(1, 15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(2000)
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   new Thread(() -> {
                                       if(mActivity != null){
                                           ArrayList<WaitTask> results = WaitingTaskDao.getInstance(mActivity).queryAllDataDoing(GlobalUse.user_id);
                                           if (results.isEmpty()) {
                                               mActivity.runOnUiThread(() -> {
                                                   synchronized (mLock) {
                                                       Iterator<UdpEntity> it = UdpLookDeviceActivity.this.adapter.getData().iterator();
                                                       while (it.hasNext()) {
                                                           UdpEntity udpEntity = it.next();
                                                           udpEntity.running = false;
                                                       }
                                                       UdpLookDeviceActivity.this.adapter.notifyDataSetChanged();
                                                   }
                                               });
                                           }
                                       }
                                   }).start();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                Log.i(TAG, "Action Action-aaa-:");
                            }
                        });

        // Observes incoming transfer events for the lifetime of this screen. Type 5 only casts the
        // payload. Type 4 records a received task once per creation timestamp, using processMap to
        // drop repeats of the same timestamp, inserts a waiting WaitTask of type 2 from the
        // sender's details, and opens the transfer list.
        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE, FtpBus.class).observe(this, bus -> {
            int type = bus.getType();
            Log.i(TAG, "----FtpConstants.FTP_TRANSFER_TYPE------" +  type);
            switch (type) {
                case 5:
                    FtpItemBean itemBean = (FtpItemBean) bus.getData();
                    break;
                case 4:
                    FtpTaskBean ftpTaskBean = (FtpTaskBean) bus.getData();
                    if(GlobalUse.processMap.containsKey(ftpTaskBean.getCreatedAt())){

                    }else{
                        GlobalUse.processMap.put(ftpTaskBean.getCreatedAt(),true);

                        Log.i(TAG, "----creadate------:" + new Gson().toJson(GlobalUse.createTask));
                        String taskId = RandomUtil.randomLen16();
                        WaitTask waitTask = new WaitTask();
                        waitTask.setTask_id(taskId);
                        waitTask.setDoing(0);
                        waitTask.setWait(1);
                        waitTask.setSend_task(1);
                        waitTask.setType(2);
                        //用来标注是那个用户显示的task
                        waitTask.setUser_id(GlobalUse.user_id);
                        waitTask.setTimestamp(ftpTaskBean.getCreatedAt());
                        waitTask.setFile_size(ftpTaskBean.getSumSize());
                        boolean album = ftpTaskBean.isAlbum();
                        if (album) {
                            waitTask.setYes_album(1);
                        }
                        waitTask.setFile_path(ftpTaskBean.getResource());
                        Log.i(TAG, "---ipp---:" + ftpTaskBean.getClientIpAddress());
                        waitTask.setFtp_ip(ftpTaskBean.getClientIpAddress());
                        waitTask.setHostName(ftpTaskBean.getDevName());
                        WaitingTaskDao.getInstance(mActivity).insert(waitTask);
                        startActivity(new Intent(mActivity, UdpTransFileActivity.class));
                    }
                    break;
                default:
                    break;
            }
        });
    }
    /**
     * Counts the user's in-progress WaitTasks on the single-thread pool and shows the count as a
     * badge, hiding the badge at zero. Example: three tasks in progress show "3".
     */
    private void judgeRedPoint(){
        GlobalSingleThread.getInstance().getSingleThreadPool().execute(()->{
            ArrayList<WaitTask> list = WaitingTaskDao.getInstance(mActivity).queryAllDataDoing(GlobalUse.user_id);
            runOnUiThread(()->{
                if(list.size() > 0){
                    getBinding().tvUdpRedpoint.setVisibility(View.VISIBLE);
                    getBinding().tvUdpRedpoint.setText(String.valueOf(list.size()));
                }else{
                    getBinding().tvUdpRedpoint.setVisibility(View.GONE);
                }
            });
        });

    }

    UploadFTPFileDao uploadFTPFileDao = null;
    /**
     * Builds a smart backup of the local library for one device. On a pool thread it lists what
     * the peer already holds (skipped for ios peers), reads the photo and media rows from the
     * local database, and keeps only files that exist on disk and whose MD5 appears in no remote
     * name. It then sends the rest through sendData. The loading dialog opened here is closed on
     * every exit path that posts to the UI.
     */
    private void allDataDend(UdpEntity bean){
        CopyOnWriteArrayList<TiPhoto> list_photo = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<TiPhoto> list_media = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<AlbumBean> albumBeans = new CopyOnWriteArrayList<>();
        startLoading();
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--ip---:"+bean.getValue().getIp());
                String platform = bean.getValue().getPlatform();
                Log.i(TAG, "--platform---:" + platform);
                List<String> remote_fileList = new ArrayList<>();
                if(!"ios".equals(platform)){
                    Log.i(TAG, "--platform-2222--:" + platform);
                    FTP ftp = new FTP();
                    Log.i(TAG, "ftpCount-111--:");
                    // FTP credentials come from udp_id_map for the clicked device id. An empty
                    // user name or password falls back to fixed defaults; without a map entry the
                    // FTP object keeps its own values.
                    if(GlobalUse.udp_id_map.containsKey(GlobalUse.currentClick_ID)){
                        FTPCount ftpCount = GlobalUse.udp_id_map.get(GlobalUse.currentClick_ID);
                        Log.i(TAG, "ftpCount---:" + ftpCount);
                        if(ftpCount != null){
                            Log.i(TAG, "ftpCount-55555555--:");
                            if(TextUtils.isEmpty(ftpCount.getUserName())){
                                ftp.userName = "admin";
                            }else{
                                ftp.userName = ftpCount.getUserName();
                            }
                            if(TextUtils.isEmpty(ftpCount.getPassword())){
                                ftp.password = "123456";
                            }else{
                                ftp.password = ftpCount.getPassword();
                            }
                        }
                        Log.i(TAG, "ftp11---:" + ftp.userName);
                        Log.i(TAG, "ftp22---:" + ftp.password);
                    }
                    ftp.setHostName(bean.getValue().getIp());
                    ftp.setServerPort(Common.port);
                    FTPFile[] ftpFiles = null;
                    try {
                         // Lists /BackupLocation/<first device name>. A failed listing (an
                         // IOException or null) stops the backup instead of sending everything.
                         ftpFiles = ftp.listFilesAndDirectory("/"+HomeGlobal.BackupLocation + "/" + UsbUtils.jsonString().get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A failed listing stops the backup with a toast rather than treating the peer
                    // as empty, which would resend every file.
                    if (ftpFiles == null) {
                        mActivity.runOnUiThread(() -> {
                            finishLoading();
                            ToastUtil.showToast(mActivity, "获取设备文件失败");
                        });
                        return;
                    }
                    // Collects names of files at the top of the backup folder plus files one
                    // directory down. Deeper levels are not read.
                    if (ftpFiles != null && ftpFiles.length > 0) {
                        for (FTPFile ftpFile : ftpFiles) {
                            if (ftpFile.isFile()) {
                                remote_fileList.add(ftpFile.getName());
                            } else if (ftpFile.isDirectory()) {
                                // Earlier smart backups sit one folder down, one per task
                                // (FtpUtils.jointFtpChangeUrl, type 1); the listing left the
                                // client in the backup folder.
                                try {
                                    for (FTPFile inner : ftp.ftpClient.listFiles(ftpFile.getName())) {
                                        if (inner.isFile()) remote_fileList.add(inner.getName());
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    Log.i(TAG, "--FTPFile---:" + remote_fileList.size());
                }
                // Photo rows (media 0) and other media rows are gathered separately and then
                // merged, photos first, into allList. The cursor is closed after reading.
                Cursor ivmWithoutEigenvalue = SqliteUtils.getIVMWithoutEigenvalue();
                if (ivmWithoutEigenvalue != null) {
                    while (ivmWithoutEigenvalue.moveToNext()) {
                        TiPhoto tiPhoto = new TiPhoto();
                        SqliteUtils.setTPWithoutEigenvalue(tiPhoto, ivmWithoutEigenvalue);
                        if (tiPhoto.getMedia() == 0) {
                            list_photo.add(tiPhoto);
                        } else {
                            list_media.add(tiPhoto);
                        }
                    }
                    ivmWithoutEigenvalue.close();
                }
                allList.clear();
                if (list_photo != null) {
                    allList.addAll(list_photo);
                }
                if (list_media != null) {
                    allList.addAll(list_media);
                }

                // Files missing from disk are skipped. For non-ios peers with a non-empty remote
                // list, a file is also skipped when any remote name contains its lowercased MD5.
                // Example: remote "9f3a…e1.jpg" contains "9f3a…e1", so that photo is treated as
                // already backed up.
                for (TiPhoto tiPhoto : allList) {
                    if (FileUtils.isFileExists(tiPhoto.getPath())) {
                        //跳过远端已存在的文件
                        if (!"ios".equals(platform) && remote_fileList.size() > 0) {
                            boolean alreadyBackedUp = containsMd5(remote_fileList, tiPhoto.getMd5Value().toLowerCase());
                            if (alreadyBackedUp) {
                                continue;
                            }
                        }
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setDate("" + tiPhoto.getUpdated_at());
                        albumBean.setFileName(tiPhoto.getName());
                        albumBean.setMd5Value(tiPhoto.getMd5Value());
                        albumBean.setMd5FileName(tiPhoto.getMd5FileName());
                        albumBean.setUuid(tiPhoto.getUuid());
                        albumBean.setFilePath(tiPhoto.getPath());
                        albumBean.setUpload(true);
                        albumBean.setType(0);//0文件 1相册
                        albumBeans.add(albumBean);
                    }
                }
                Log.i(TAG, "--需要备份的数量-----:" + albumBeans.size());
                // With nothing new to send, the user is told the files are already backed up and
                // no task is created.
                if(albumBeans.size() == 0){
                    if(mActivity != null){
                        mActivity.runOnUiThread(()->{
                            finishLoading();
                            ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "文件已经备份");
                        });
                    }

                }else{
                    // The task uses GlobalUse.remotePath and a fresh id. Above MORE_FILE_COUNT the
                    // full filtered list goes to bigList and the bean carries ten files with the
                    // more-file flag, the same split used in the other send paths.
                    TransferBean transferBean = new TransferBean();
                    transferBean.setRemotePath(GlobalUse.remotePath);
                    String task_id = RandomUtil.randomLen16();
                    transferBean.setTask_id(task_id);
                    if(albumBeans.size() > MyConstant.MORE_FILE_COUNT){
                        GlobalUse.bigList.put(task_id, GlobalUse.filterList(albumBeans));
                        transferBean.setUpLoadList(albumBeans.subList(0,10));
                        transferBean.setMoreFile(true);
                    }else{
                        transferBean.setUpLoadList(GlobalUse.filterList(albumBeans));
                    }
                    try {
                        // sendData runs on this pool thread. Any Throwable it raises is only
                        // logged.
                        sendData(bean,transferBean);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }


            }
        });




    }

    /**
     * Starts a smart backup to one device once three gates pass: the photo sync has succeeded, no
     * USB task id is set and nothing is running. A pool thread then checks for an existing backup
     * task; if one exists a confirmation dialog is shown, and otherwise smartAll2 collects the
     * files and calls back into the listener below.
     */
    private void ftpSmartBackUp(UdpEntity bean){
        if(!Global.isSysPhotoSuccess){
            ToastUtil.showToast(mActivity,getString(R.string.sys_photo_title));
            return;
        }
        if (!android.text.TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
            ToastUtil.showToast(mActivity, getString(R.string.task_running_usb));
            return;
        }
        if(GlobalUse.runningList.size() > 0){
            ToastUtil.showToast(mActivity, getString(R.string.ftp_running));
            return;
        }


        FTPTaskDao dao = FTPTaskDao.getInstance(mActivity);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<TaskDBEntity> list = dao.queryIntelligentBackupData(GlobalUse.user_id);
                boolean hasBackUp = false;
                for (TaskDBEntity entity : list) {
                    if(entity != null){
                        String remotePath = entity.getRemotePath();
                        if(remotePath != null){
                            if(remotePath.contains(HomeGlobal.BackupLocation)){
                                hasBackUp = true;
                                break;
                            }
                        }
                    }
                }
                if(hasBackUp){
                    if(mActivity != null){
                        mActivity.runOnUiThread(()->{
                            //有智能备份
                            DCUtils.showNormalDialog(mActivity,"已经存在智能备份任务,是否在次创建智能备份任务");
                        });
                    }
                }else{

                    if(mActivity != null){
                        mActivity.runOnUiThread(()->{
                            finishLoading();
                            TransferBean transferBean = new TransferBean();
                            // The listener adopts the bean built by smartAll2, points it at the
                            // backup location, and records that path for the task in ftpTransPath
                            // before the peer is contacted.
                            DCUtils.smartAll2(transferBean,new SmartBackUpListener(){
                                @Override
                                public void onSmartBackTask(TransferBean transferBean, DCUtils.TransCallBack callBack) {
                                    GlobalUse.album_type = 0;
                                    //发起亲影传送
                                    UdpLookDeviceActivity.this.transferBean = transferBean;
                                    UdpLookDeviceActivity.this.transferBean.setRemotePath(HomeGlobal.BackupLocation);
                                    GlobalUse.Catalog_Splicing = HomeGlobal.BackupLocation;
                                    GlobalUse.ftpTransPath.put(UdpLookDeviceActivity.this.transferBean.getTask_id(),GlobalUse.Catalog_Splicing);
                                    GlobalUse.albumsTitle = "";
                                    String path = bean.getValue().getIp();
                                    String platform = bean.getValue().getPlatform();
                                    if("ios".equals(platform)){
                                        if (!TextUtils.isEmpty(path) && !path.contains(":")) {//ios
                                            String path_no = path.replaceAll(".", "");
                                            path = path_no;
                                        }
                                    }
                                    // An empty address ends the flow silently, and one without a
                                    // dot is rejected with a toast. Otherwise the callback stores
                                    // the bean under the address and sends it as an FTP transfer
                                    // of type 1.
                                    if (!TextUtils.isEmpty(path)) {
                                        if(!path.contains(".")){
                                            ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(),"ip 地址不正确");
                                            return;
                                        }else{
                                            String udpPath = path;
                                            callBack.action(new UdpInfoCallBack() {
                                                @Override
                                                public void callBack() {
                                                    if(transferBean != null){
                                                        GlobalUse.picTransMap.put(udpPath,transferBean);
                                                        DCUtils.sendFTPData(bean, transferBean, 1);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            },0);
                        });
                    }
                }
            }
        });
    }

    /**
     * When the phone is not on Wi-Fi, a toast asks for Wi-Fi and the system Wi-Fi settings screen
     * opens.
     */
    private void processNoWifi() {
        if (!NetUtils.isWiFi(mActivity)) {
            ToastUtil.showToast(mActivity, "请您打开wifi网络设置,开始网络传输");
            startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        }
    }

    /**
     * Updates upload progress on the rows. Every row's running flag is cleared, then the row whose
     * IP matches the running task's FTP IP becomes the selected, running entity. Its finished
     * count is the event's load count, and its total is chosen from the sources below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingEvent event) {
        Log.i(TAG,"----UploadingEvent----");
        finishLoading();
        // Any large-file transfer records are cleared when progress arrives.
        if(GlobalUse.bigFileTransRecordMap.size() > 0){
            GlobalUse.bigFileTransRecordMap.clear();
        }
        for (UdpEntity udpEntity : UdpLookDeviceActivity.this.adapter.getData()) {
            udpEntity.running = false;
                WaitTask waitTask = WaitingTaskDao.getInstance(this).queryDataByTaskId(GlobalUse.runningList.get(0), GlobalUse.user_id);
                if(waitTask.getFtp_ip().equals(udpEntity.getValue().getIp())){
                    synchronized (mLock2) {
                        selectUdpEntity = udpEntity;
                        udpEntity.running = true;
                        long loadCount = event.getLoadCount();
                        int pager_totalCount = 0;
                        List<AlbumBean> albumBeans = null;
                        try{
                            //select总文件数
                            albumBeans = GlobalUse.bigList.get(GlobalUse.runningList.get(0));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Total count order: the size of the running task's big list; otherwise
                        // the number of files in the current bean that still exist on disk;
                        // otherwise, when that is zero, the WaitTask's file_size. Example: a big
                        // list of 250 gives 250; no big list and ten listed files of which eight
                        // exist gives 8.
                        long totalCount = 0;
                        if(albumBeans != null && albumBeans.size() > 0){
                            totalCount = albumBeans.size();
                        }else{
                            for (AlbumBean albumBean:transferBean.getUpLoadList()) {
                                if(!TextUtils.isEmpty(albumBean.getFilePath())){
                                    if(FileUtils.isFileExists(albumBean.getFilePath())){
                                        pager_totalCount += 1;
                                    }
                                }
                            }
                            totalCount = pager_totalCount;
                        }
                        udpEntity.setFinishCount((int)loadCount);
                        Log.i(TAG,"---totalCount---:" + totalCount);
                        if(totalCount == 0){
                            if(GlobalUse.runningList.size() > 0){
                                if(mActivity != null){
                                    WaitTask waitingTask = WaitingTaskDao.getInstance(mActivity).queryDataByTaskId(GlobalUse.runningList.get(0), GlobalUse.user_id);
                                    if(waitingTask != null){
                                        totalCount = waitingTask.getFile_size();
                                    }
                                }
                            }

                        }
                        udpEntity.setTotalCount((int)totalCount);
                    }
                }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from udpDeviceMap after a device is removed, with the USB entry first as
     * in init. The tapped row's index follows that row, or becomes -1 when it is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(RemoveID fileUploadModel) {
        synchronized (mLock) {
            List<UdpEntity> tmpList = new ArrayList<>();
            for (Map.Entry<String, UdpEntity> entry : GlobalUse.udpDeviceMap.entrySet()) {
                tmpList.add(entry.getValue());
            }

            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            if(usbDeviceModel != null && usbDeviceModel.isUSB()){
                UdpEntity udpEntity = new UdpEntity();
                udpEntity.setUsb(true);
                UdpEntity.ValueDTO valueDTO = new UdpEntity.ValueDTO();
                valueDTO.setName(usbDeviceModel.getHostname());
                valueDTO.setPlatform(USB);
                udpEntity.setValue(valueDTO);
                tmpList.add(0, udpEntity);
            }
            if(clickPosition != -1){
                clickPosition = tmpList.indexOf(GlobalUse.udpClickSelect);
            }
            adapter.replaceData(tmpList);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(FileFailEvent entity) {
        Log.i(TAG,"FileFailEvent----------有文件传输失败-------");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(DisconnectFtpEvent entity) {
        Log.i(TAG,"DisconnectFtpEvent");
        ToastUtil.showToast(mActivity,"服务端链接断开");
        try {
            GlobalUse.bigFileTransRecordMap.clear();
            String task_id = entity.getTaskId();
            if (null != GlobalUse.moreCopy.get(task_id)) {
                boolean moreCopy = GlobalUse.moreCopy.get(task_id);
                if (moreCopy) {
                    GlobalUse.moreCopy.put(task_id, false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            MyCancelMark myCancelMark = GlobalUse.cancelList.isEmpty() ? null : GlobalUse.cancelList.get(0);
            if(myCancelMark != null){
                myCancelMark.markCancel();
            }
            String runningTaskId = GlobalUse.runningList.get(0);
            if(!TextUtils.isEmpty(runningTaskId)){
                if(GlobalUse.bigList.containsKey(runningTaskId)){
                    GlobalUse.bigList.remove(runningTaskId);
                }
            }
            GlobalUse.runningList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(AlumProcess alumProcess) {
        Log.i(TAG,"--------AlumProcess------");
        if(GlobalUse.runningList.size() > 0 ){
            String runId = GlobalUse.runningList.get(0);
            GlobalUse.cancelFtpTransferTask(mActivity);
            WaitingTaskDao.getInstance(mActivity).updateTaskNewStatus(runId, GlobalUse.user_id);
        }
        Log.i(TAG,"--先从亲影互传 选文件 过来----33333--");
        startLoading();
        for (Map.Entry<String, List<AlbumBean>> entry : GlobalUse.transSelectMap.entrySet()) {
            String key = entry.getKey();
            List<AlbumBean> value = entry.getValue();
            Log.d(TAG,"Key = " + key + " value = " + value.size() + "\r\n" + GsonUtils.toJson(value));
            if("pictures_".equals(key)){
                int count = value.size();
                Log.d(TAG,"count--1111>>>"+ count);
                TransferBean transferBean = new TransferBean();
                transferBean.setRemotePath("");
                String task_id = RandomUtil.randomLen16();
                transferBean.setTask_id(task_id);
                // Same split as elsewhere: above MORE_FILE_COUNT the full filtered list is kept in
                // bigList and the bean carries ten files and the more-file flag.
                if(count > MyConstant.MORE_FILE_COUNT){
                    GlobalUse.bigList.put(task_id, GlobalUse.filterList(value));
                    transferBean.setUpLoadList(value.subList(0,10));
                    transferBean.setMoreFile(true);
                }else{
                    transferBean.setUpLoadList(GlobalUse.filterList(value));
                }
                GlobalUse.transType = 0;
                GlobalUse.albumsTitle = "";
                DCUtils.sendFTPData(GlobalUse.udpClickSelect, transferBean, 0);
            }else{
                String[] keyParts = key.split("_");
                int count = value.size();
                Log.d(TAG,"count--2222>>>"+ count);
                TransferBean transferBean = new TransferBean();
                transferBean.setRemotePath("");
                String task_id = RandomUtil.randomLen16();
                transferBean.setTask_id(task_id);
                if(count > MyConstant.MORE_FILE_COUNT){
                    GlobalUse.bigList.put(task_id, GlobalUse.filterList(value));
                    transferBean.setUpLoadList(value.subList(0,10));
                    transferBean.setMoreFile(true);
                }else{
                    transferBean.setUpLoadList(GlobalUse.filterList(value));
                }
                GlobalUse.transType = 2;
                GlobalUse.albumsTitle = keyParts[0];
                Log.i(TAG,"albumsTitle-->>>"+ GlobalUse.albumsTitle);

                DCUtils.sendFTPData(GlobalUse.udpClickSelect, transferBean, 1);
            }
        }
        Log.i(TAG, "---udp---------1111----");
        new Thread(() ->{
            try {
                //休眠
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "---udp---------222222----");
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(()->{
                finishLoading();
                startActivity(new Intent(ActivityManagerUtil.getInstance().getCurrentActivity(), UdpTransFileActivity.class));
            });
        }).start();
    }

    /**
     * A newly discovered device. The first entry seen for an id is kept; later broadcasts with the
     * same id do not replace it. The list is rebuilt with USB first, the tapped row's index
     * following that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(UdpEntity udpEntity) {
        Log.i(TAG,"--UdpEntity---");
        // A discovered device always switches the screen to the list panel, whatever panel was
        // showing.
        getBinding().linearNoDevice.setVisibility(View.GONE);
        getBinding().btScanFind2.setVisibility(View.GONE);
        getBinding().linearRadar.setVisibility(View.GONE);
        getBinding().linearListContainer.setVisibility(View.VISIBLE);
        getBinding().uiRecyclerList.setVisibility(View.VISIBLE);
        synchronized (mLock) {
            if(!GlobalUse.udpDeviceMap.containsKey(udpEntity.getValue().getId())){
                GlobalUse.udpDeviceMap.put(udpEntity.getValue().getId(), udpEntity);
            }
            List<UdpEntity> tmpList = new ArrayList<>();
            for (Map.Entry<String, UdpEntity> entry : GlobalUse.udpDeviceMap.entrySet()) {
                tmpList.add(entry.getValue());
            }
            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            if(usbDeviceModel != null && usbDeviceModel.isUSB()){
                UdpEntity usbEntity = new UdpEntity();
                usbEntity.setUsb(true);
                UdpEntity.ValueDTO valueDTO = new UdpEntity.ValueDTO();
                valueDTO.setName(usbDeviceModel.getHostname());
                valueDTO.setPlatform(USB);
                usbEntity.setValue(valueDTO);
                tmpList.add(0, usbEntity);
            }
            if(clickPosition != -1){
                clickPosition = tmpList.indexOf(GlobalUse.udpClickSelect);
            }
            adapter.replaceData(tmpList);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(StopTransDevice stopTransDevice) {
        Log.i(TAG,"---StopTransDevice----");
        String ftp_ip = stopTransDevice.getFtp_ip();
        for (UdpEntity udpEntity : UdpLookDeviceActivity.this.adapter.getData()) {
            if(ftp_ip.equals(udpEntity.getValue().getIp())){
                udpEntity.running = false;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(CancelProgress cancelProgress) {
        Log.i(TAG,"---CancelProgress----");
        for (UdpEntity udpEntity : UdpLookDeviceActivity.this.adapter.getData()) {
            udpEntity.running = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(FTPSendData ftpSendData) {
        if(clickPosition != -1){
            UdpEntity udpEntity = adapter.getData().get(clickPosition);
            udpEntity.setWaiting(false);
            udpEntity.setRefuse(false);
            adapter.notifyDataSetChanged();
        }
        transType = ftpSendData.getTransType();
        albumsTitle = ftpSendData.getAlbumsTitle();
        transferBean = ftpSendData.getTransferBean();
        if(ftpSendData.getTransType() == 1){
            Log.i(TAG,"--zhinengbeif---");
            if ((System.currentTimeMillis() - mExitTime3) > INTERVAL3) {
                mExitTime3 = System.currentTimeMillis();
                Log.i(TAG,"--zhinengbeif-  ----into --");
                if(GlobalUse.udpClickSelect != null){
                    allDataDend(GlobalUse.udpClickSelect);
                }
            }
        }else{
            try{
                if ((System.currentTimeMillis() - mExitTime4) > INTERVAL4) {
                    mExitTime4 = System.currentTimeMillis();
                    Log.i(TAG,"===---mExitTime4----");
                    startLoading();
                    new Thread(() -> sendData(ftpSendData.getUdpEntity(), transferBean)).start();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程
    public void onEvent(WaitingTimeOut waitingTimeOut) {
        for (UdpEntity u:UdpLookDeviceActivity.this.adapter.getData()) {
            u.setWaiting(false);
        }
        if(clickPosition != -1){
            refuseBean = adapter.getData().get(clickPosition);
            refuseBean.setRefuse(true);
        }
        clickPosition = -1;
        adapter.notifyDataSetChanged();
        new Thread(() -> {
            try {
                //休眠
                Thread.sleep(14000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(mActivity != null){
                mActivity.runOnUiThread(() -> {
                    if(refuseBean != null){
                        refuseBean.setRefuse(false);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Row last marked refused by a timeout. A second timeout within 14 s replaces it, and both
     * delayed threads then clear the newer row.
     */
    UdpEntity refuseBean = null;

    /**
     * Unregisters from EventBus and the network receiver, stops the radar animation, clears the
     * static instance and stops the running-state poll.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkChangeReceiver);
        getBinding().ivRadar.clearAnimation();
        udpLookInstance = null;
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_scan_find:
                Log.i(TAG,"bt_scan_find");
                getBinding().linearNoDevice.setVisibility(View.GONE);
                getBinding().btScanFind2.setVisibility(View.GONE);
                getBinding().linearRadar.setVisibility(View.VISIBLE);
                getBinding().uiRecyclerList.setVisibility(View.GONE);
                getBinding().linearListContainer.setVisibility(View.GONE);
                new Thread(() -> {
                    SystemClock.sleep(1000);
                    if(mActivity != null){
                        mActivity.runOnUiThread(() -> {
                            if (UdpLookDeviceActivity.this.adapter.getData().size() > 0) {
                                getBinding().linearNoDevice.setVisibility(View.GONE);
                                getBinding().btScanFind2.setVisibility(View.GONE);
                                getBinding().linearRadar.setVisibility(View.GONE);
                                getBinding().linearListContainer.setVisibility(View.VISIBLE);
                                getBinding().uiRecyclerList.setVisibility(View.VISIBLE);
                            }else{
                                if(NetUtils.isWiFi(mActivity)){
                                    ToastUtil.showToast(mActivity,"没有发现设备? 可能是网络异常,请关闭手机wifi,然后重新打开试试");
                                }
                                getBinding().linearNoDevice.setVisibility(View.VISIBLE);
                                getBinding().btScanFind2.setVisibility(View.VISIBLE);
                                getBinding().linearRadar.setVisibility(View.GONE);
                                getBinding().linearListContainer.setVisibility(View.GONE);
                                getBinding().uiRecyclerList.setVisibility(View.GONE);
                            }
                        });
                    }

                }).start();
                break;
            case R.id.bt_scan_find2:
                Log.i(TAG,"bt_scan_find22");
                getBinding().linearNoDevice.setVisibility(View.GONE);
                getBinding().btScanFind2.setVisibility(View.GONE);
                getBinding().linearRadar.setVisibility(View.VISIBLE);
                getBinding().uiRecyclerList.setVisibility(View.GONE);
                getBinding().linearListContainer.setVisibility(View.GONE);
                new Thread(() -> {
                    SystemClock.sleep(2000);
                    if(mActivity != null){
                        mActivity.runOnUiThread(() -> {
                            if (UdpLookDeviceActivity.this.adapter.getData().size() > 0) {
                                getBinding().linearNoDevice.setVisibility(View.GONE);
                                getBinding().btScanFind2.setVisibility(View.GONE);
                                getBinding().linearRadar.setVisibility(View.GONE);
                                getBinding().linearListContainer.setVisibility(View.VISIBLE);
                                getBinding().uiRecyclerList.setVisibility(View.VISIBLE);
                            }else{
                                if(mActivity != null){
                                    if(!NetUtils.isWiFi(mActivity)){
                                        ToastUtil.showToast(mActivity,"没有发现设备? 可能是网络异常,请打开手机wifi");
                                    }
                                }
                                getBinding().linearNoDevice.setVisibility(View.VISIBLE);
                                getBinding().btScanFind2.setVisibility(View.VISIBLE);
                                getBinding().linearRadar.setVisibility(View.GONE);
                                getBinding().linearListContainer.setVisibility(View.GONE);
                                getBinding().uiRecyclerList.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();

                break;
            case R.id.udp_back:
                Log.i(TAG,"udp_back");
                finish();
                break;

            case R.id.udp_new_trans:
                Log.i(TAG,"udp_new_trans");
                // Opens the transfer list screen without changing any task.
                Intent intent = new Intent(mActivity, UdpTransFileActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_setwifi_net:
                Log.i(TAG,"tv_setwifi_net");
                startActivity(new Intent("android.settings.WIFI_SETTINGS")); //直接进入手机中的wifi网络设置界面
                break;
            default:
                break;
        }
    }

    /**
     * Resumes the unfinished uploads of the current bean's task. The user id is refreshed from the
     * login data, then a pool thread reads the unfinished file rows for that task, skipping rows
     * without a path. On the UI thread they are packed into a new bean with the usual ten-file
     * split and the upload service is started.
     */
    private void startSendTask(int taskType, int backup__Type) {
        int userId = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + userId);
        GlobalUse.user_id = String.valueOf(userId);
        TransferBean sendBean = new TransferBean();
        sendBean.setTask_id(transferBean.getTask_id());
        sendBean.setRemotePath(transferBean.getRemotePath());
        List<AlbumBean> albumBeans = new ArrayList<>();
        UploadFTPFileDao dao = UploadFTPFileDao.getInstance(mActivity);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            ArrayList<UploadDBEntity> unFinishList = dao.queryUnFinishData(sendBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
            Log.i(TAG, "big count--:" + unFinishList.size());
            for (UploadDBEntity entity : unFinishList) {
                if(TextUtils.isEmpty(entity.getFilePath())){
                    continue;
                }
                AlbumBean albumBean = new AlbumBean();
                albumBean.setFileName(entity.getFileName());
                albumBean.setFilePath(entity.getFilePath());
                albumBean.setMd5Value(entity.getMd5Value());
                albumBean.setMd5FileName(entity.getMd5FileName());
                albumBeans.add(albumBean);
            }
            if(mActivity != null){
                mActivity.runOnUiThread(()->{
                    finishLoading();
                    if(albumBeans.size() > MyConstant.MORE_FILE_COUNT){
                        GlobalUse.bigList.put(sendBean.getTask_id(), albumBeans);
                        sendBean.setUpLoadList(albumBeans.subList(0, 10));
                        sendBean.setMoreFile(true);
                    }else{
                        sendBean.setUpLoadList(albumBeans);
                    }
                    GlobalUse.saveTask_IP.put(sendBean.getTask_id(), Common.PC_NETWORK_IP);
                    // runningList is emptied even when nothing is left to upload. It gets the task
                    // id back only when the rebuilt list is non-empty.
                    GlobalUse.runningList.clear();
                    if(sendBean.getUpLoadList() != null && sendBean.getUpLoadList().size() > 0){
                        Log.i(TAG, "runningList runningList not finish fragment");
                        GlobalUse.runningList.add(sendBean.getTask_id());
                        // useList gets the full big list when one exists for the task, otherwise
                        // the bean's own list, before the upload service is started.
                        GlobalUse.useList.clear();
                        List<AlbumBean> bigAlbumBeans = GlobalUse.bigList.get(sendBean.getTask_id());
                        if(!TextUtils.isEmpty(sendBean.getTask_id()) && bigAlbumBeans != null && bigAlbumBeans.size() > 0){
                            GlobalUse.useList.addAll(bigAlbumBeans);
                        }else{
                            GlobalUse.useList.addAll(sendBean.getUpLoadList());
                        }
                        UploadServiceCommand.startUpload(mActivity, sendBean.getTask_id(), sendBean.getRemotePath(), taskType, backup__Type);
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                popTipDialog();
                return true;
        }
        return false;
    }

    /**
     * Before finishing, the adapter's list is emptied in place and the selected device's entry in
     * udpDeviceMap has its running, USB, refused and count fields reset, so the next visit starts
     * clean.
     */
    private void popTipDialog() {
        this.adapter.getData().clear();
        if(selectUdpEntity != null){
            if(GlobalUse.udpDeviceMap.containsKey(selectUdpEntity.getValue().getId())){
                UdpEntity tmpUdp = GlobalUse.udpDeviceMap.get(selectUdpEntity.getValue().getId());
                tmpUdp.running = false;
                tmpUdp.setUsb(false);
                tmpUdp.setRefuse(false);
                tmpUdp.setTotalCount(0);
                tmpUdp.setFinishCount(0);
            }
        }
        adapter.notifyDataSetChanged();
        finish();
    }

    /**
     * Shows the current network name and refreshes it on each connectivity broadcast. The receiver
     * is unregistered in onDestroy.
     */
    private void initNetChange() {
        getBinding().tvWifi.setText(getConnectWifiSsid());
        networkChangeReceiver = new NetWorkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
        networkChangeReceiver.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void setOnNetworkChangeListener() {
                getBinding().tvWifi.setText(getConnectWifiSsid());
            }
        });
    }

    /**
     * On Wi-Fi the SSID is returned without its quotes, so "\"HomeNet\"" becomes HomeNet. Mobile
     * data and no network map to string resources, and an empty string comes back while mActivity
     * is null.
     */
    private String getConnectWifiSsid() {
        if(mActivity != null){
            if (NetUtils.isWiFi(mActivity)) {
                WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Log.d(TAG, "wifi info--:" + wifiInfo.toString());
                Log.d(TAG, "wifi getSSID--:" + wifiInfo.getSSID());
                return wifiInfo.getSSID().replaceAll("\"","");
            } else if(NetUtils.isMobile(mActivity)) {

                return getString(R.string.mobile_network);
            } else {
                return getString(R.string.no_network);
            }
        }

        return "";
    }

    /**
     * Probes the PC's FTP server on a new thread. On failure a toast is shown, then the result is
     * passed to the listener on the UI thread and the FTP object's after-upload step runs. An
     * IOException is only logged, and in that case the listener may not be called.
     */
    final void checkFtpCanUse(FragmentHomePage.UseFtpListener listener) {
        AtomicBoolean ftpCanConnect = new AtomicBoolean();
        ftpCanConnect.set(false);
        new Thread(() -> {
            try {
                FTP ftp = new FTP();
                ftp.setHostName(Common.PC_NETWORK_IP);
                ftp.setServerPort(MyConstant.FTP_PORT);
                ftpCanConnect.set(ftp.ftpCanConnected(""));
                if (!ftpCanConnect.get()) {
                    //链接失败
                    mActivity.runOnUiThread(() -> ToastUtil.showToast(mActivity, getString(R.string.upload_ftp_broken)));
                }
                mActivity.runOnUiThread(() -> listener.canUse(ftpCanConnect.get()));
                ftp.uploadAfterOperate();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "ftpConnect-IOException-:");
            }
            Log.i(TAG, "ftpConnect--:" + ftpCanConnect.get());
        }).start();
    }

    /**
     * Opens mutual transfer directly unless the account's roles include the FTP-server role, in
     * which case a VIP check must also pass.
     */
    private void goToKinsfolkTransform() {
        //如果有权限 ==> vip权限 ？ 亲影互传:购买VIP
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
            if (VipUtils.isVip(mActivity)) {
                startActivity(new Intent(mActivity, MutualTransferActivity.class));
            } else {
                ToastUtil.showToast(mActivity, R.string.need_vip);
            }
        } else {
            startActivity(new Intent(mActivity, MutualTransferActivity.class));
        }
    }

    boolean isPass = false;
    /**
     * Row that the latest progress event matched to the running task. onFinish and popTipDialog
     * use it to reset that device's entry in udpDeviceMap.
     */
    UdpEntity selectUdpEntity = null;

    /**
     * Records a send task and queues it. The work is: derive the remote folder, insert the FTP
     * task row once, save every file row, save a transfer entity for the first file that exists,
     * and then, on the UI thread, insert a waiting WaitTask and open the transfer list. It runs
     * off the main thread and sleeps, so it must not be called on the UI thread.
     */
    private void sendData(UdpEntity udpEntity, TransferBean transferBean) {
        Log.i(TAG,"transType---sendData-transType---:" + transType);
        long timestamp = System.currentTimeMillis();
        String android = DeviceUtils.getAndroidID();
        //按后缀区分文件类型
        int photo = 0;
        int video = 0;
        int size;
        // The file count comes from the task's big list when one is stored, otherwise from the
        // bean's own list. The same loop flags photo or video when a lowercased path contains a
        // known extension as a substring.
        List<AlbumBean> select_albumBean = GlobalUse.bigList.get(transferBean.getTask_id());
        if(TextUtils.isEmpty(transferBean.getTask_id()) || select_albumBean == null || select_albumBean.size() == 0 ){
            size = transferBean.getUpLoadList().size();
            for (AlbumBean _albumBean : transferBean.getUpLoadList()) {
                if(TextUtils.isEmpty(_albumBean.getFilePath())){
                    continue;
                }
                String path = _albumBean.getFilePath().toLowerCase();
                if (path.toLowerCase().contains("mp4") || path.toLowerCase().contains("mov") ||
                        path.toLowerCase().contains("flv") || path.toLowerCase().contains("wmv") ||
                        path.toLowerCase().contains("3gp") ||  path.toLowerCase().contains("rmvb") ||
                        path.toLowerCase().contains("mkv") ||  path.toLowerCase().contains("avi")) {
                    video = 1;
                } else if (path.contains("jpg") || path.contains("jpeg") ||
                        path.contains("webp") || path.contains("png") ||
                        path.contains("svg") || path.contains("heic")) {
                    photo = 1;
                }
            }
        }else{
            size = select_albumBean.size();
            for (AlbumBean _albumBean:select_albumBean) {
                if(TextUtils.isEmpty(_albumBean.getFilePath())){
                    continue;
                }
                String path = _albumBean.getFilePath().toLowerCase();
                if (path.toLowerCase().contains("mp4") || path.toLowerCase().contains("mov") ||
                        path.toLowerCase().contains("flv") || path.toLowerCase().contains("wmv") ||
                        path.toLowerCase().contains("3gp") ||  path.toLowerCase().contains("rmvb") ||
                        path.toLowerCase().contains("mkv") ||  path.toLowerCase().contains("avi")) {
                    video = 1;
                } else if (path.contains("jpg") || path.contains("jpeg") ||
                        path.contains("webp") || path.contains("png") ||
                        path.contains("svg") || path.contains("heic")) {
                    photo = 1;
                }
            }
        }

        // Album sends (type 2) use the global album type in the folder name; every other type
        // passes a fixed 2. The path also encodes the Android id, user id, timestamp, file count
        // and album title.
        String remotePath;
        if(transType == 2){
            remotePath = FtpUtils.jointFtpChangeUrl(transType,android,NotifyUiUtils.getUserId(),timestamp, GlobalUse.album_type,
                    size, albumsTitle);
        }else{
            remotePath = FtpUtils.jointFtpChangeUrl(transType,android,NotifyUiUtils.getUserId(),timestamp, 2, size, albumsTitle);
        }
        Log.i(TAG,"Ftp client changeUrl path---:" +remotePath);
        // The derived folder is recorded for the task in ftpTransPath and in Catalog_Splicing, and
        // written into the bean so the task row below uses it.
        GlobalUse.ftpTransPath.put(transferBean.getTask_id(),remotePath);
        GlobalUse.Catalog_Splicing = remotePath;
        transferBean.setRemotePath(remotePath);
        List<AlbumBean> albumBeanLists = GlobalUse.bigList.get(transferBean.getTask_id());
        ArrayList<AlbumBean> albumBeans = new ArrayList<>();
        TaskDBEntity task = null;
        // albumBeans holds the full file list for the task, from the big list when present and
        // otherwise from the bean. The task row's count matches that list.
        if(!TextUtils.isEmpty(transferBean.getTask_id()) && albumBeanLists != null && albumBeanLists.size() > 0){
            albumBeans.addAll(albumBeanLists);
            task = new TaskDBEntity(transferBean.getTask_id(), albumBeanLists.size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);
        }else{
            albumBeans.addAll(transferBean.getUpLoadList());
            task = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);
        }
        FTPTaskDao dao = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
        task.setRemotePath(transferBean.getRemotePath());
        // The task row is inserted only once per task, user and device. Its host name comes from
        // the home device list at the current position when that lookup succeeds.
        if(!dao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)){
            TransDeviceModel usbDeviceModel = null;
            try{
                usbDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(usbDeviceModel != null){
                task.setHostName(usbDeviceModel.getHostname());
            }
            task.setTaskType(0);
            task.setBackupType(1);
            task.setFtp_ip(Common.PC_NETWORK_IP);
            dao.insert(task);
        }

        UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
        SaveToDBObject saveToDBObject = new SaveToDBObject(uploadFTPFileDao);
        Log.i(TAG, "albumBeans222-size2-:" + albumBeans.size());
        Log.i(TAG, "thread-name 66666-:" + Thread.currentThread().getName());
        // Every file row is saved under the peer's name, including files that no longer exist on
        // disk.
        saveToDBObject.saveToDBBatch(transferBean.getTask_id(), albumBeans, GlobalUse.user_id, GlobalUse.device_name, udpEntity.getValue().getName());
        FtpDevConnEntity ftpDevEntity = new FtpDevConnEntity("android", "android", DeviceUtils.getAndroidID(), FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()),
                DeviceUtils.getDeviceBrand(), false,NotifyUiUtils.getUserId());
        // The first file in the bean that exists on disk becomes the sample file for the transfer
        // entity. When none exist the method returns here, so no WaitTask is queued.
        List<AlbumBean> upLoadList = transferBean.getUpLoadList();
        String throwFile = upLoadList.get(0).getFilePath();
        String targetFile = "/" + remotePath + "/" + upLoadList.get(0).getFileName();
        Log.i(TAG, "str--:"+targetFile);

        for (AlbumBean albumBean:upLoadList) {
            if(FileUtils.isFileExists(albumBean.getFilePath())){
                throwFile = albumBean.getFilePath();
                targetFile = "/" + remotePath + "/" + albumBean.getFileName();
                break;
            }
        }

        if(!FileUtils.isFileExists(throwFile)){
            Log.i(TAG, "文件不存在--:"+throwFile);
            return;
        }
        //休眠保证接收方ip保存到task数据
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String transferType = FtpUtils.getTransferType(targetFile);
        // The transfer entity describes this phone as an android client and the sample file's
        // local and remote paths, and it is saved before the task is queued.
        FtpEntity ftpEntity = FtpUtils.parseClientAndServerToBean(false, transferType, "android", udpEntity.getValue().getName(), targetFile, throwFile);
        FtpTaskEntity ftpTaskEntity = new FtpTaskEntity(ftpEntity.getTransferType(),ftpEntity.getReceiveType(), ftpEntity.getCreatedAt(),
                ftpEntity.getSumSize(), ftpEntity.getPhotoName(), ftpEntity.getAlbumsName(), ftpEntity.getPlatform()
                ,ftpEntity.getDevName(),"","",ftpEntity.getSource(),false);
        boolean saved = ftpTaskEntity.save();
        Log.i(TAG, "ftpTaskEntity-task--:" + new Gson().toJson(ftpEntity));
        Log.i(TAG, "ssss-ssss--:" + saved);
        Log.i(TAG, "Thread-name--:" + Thread.currentThread().getName());
        if(mActivity != null){
            mActivity.runOnUiThread(()->{
                finishLoading();
                // The queued WaitTask (type 0) carries the file count, the first file's path and
                // the peer's IP, name and id. The tap handler later reads ftp_id to refuse a
                // second task to the same device.
                WaitTask alumBackUp = new WaitTask();
                alumBackUp.setTask_id(transferBean.getTask_id());
                alumBackUp.setDoing(0);
                alumBackUp.setWait(1);
                alumBackUp.setSend_task(1);
                alumBackUp.setType(0);
                alumBackUp.setUser_id(GlobalUse.user_id);
                alumBackUp.setTimestamp(timestamp);
                alumBackUp.setFile_size(albumBeans.size());
                alumBackUp.setFile_path(albumBeans.get(0).getFilePath());
                alumBackUp.setFtp_ip(udpEntity.getValue().getIp());
                alumBackUp.setHostName(udpEntity.getValue().getName());
                alumBackUp.setFtp_id(udpEntity.getValue().getId());
                //加入任务
                WaitingTaskDao.getInstance(mActivity).insert(alumBackUp);
                Intent intent = new Intent(mActivity, UdpTransFileActivity.class);
                startActivity(intent);
            });
        }
    }


    /**
     * albumsTitle and transType are set from the latest FTPSendData event, and sendData reads them
     * to build the remote folder. transType is -1 until the first event or whole-backup tap.
     */
    String albumsTitle = "";
    int transType = -1;


    /**
     * Any dialog already shown is dismissed first, so repeated calls leave one dialog. A new one
     * is shown only while mActivity is set.
     */
    public void startLoading(){
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
        if(mDialog == null && mActivity != null){
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }

    }
    public void finishLoading(){
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    Dialog mDialog = null;

    //判断相册中是否案存在
    public boolean containsMd5(List<String> list ,String str){
        boolean found = false;
        for(int i = 0;i < list.size();i++){
            if(list.get(i).contains(str)){
                found =true;
                break;
            }
        }
        return found;
    }




    //usb备份方法 ------------------------------------------------------------------
    Dialog deleteDialog = null;
    /**
     * Same packing as the media branch of the tap handler: a fresh task id, the ten-file split
     * into bigListUSB above MORE_FILE_COUNT, and navigation to the USB upload screen with the
     * bean.
     */
    private void backFile(List<AlbumBean> list, TransDeviceModel deviceModel) {
        int count = list.size();
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(deviceModel.getPath());
        String task_id = RandomUtil.randomLen16();
        transferBean.setTask_id(task_id);
        if (count > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(list));
            transferBean.setUpLoadList(list.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(list));
        }
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withString("title", "").withParcelable("transfer_bean",
                transferBean).navigation();
    }






}
