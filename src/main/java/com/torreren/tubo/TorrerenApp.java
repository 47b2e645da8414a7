package com.torreren.tubo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.ui.provider.UtilitiesProvider;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.db.DaoMaster;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.model.LabelModel;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.VipRoleModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.RelationshipEntity;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.xuexiang.xutil.XUtil;

import org.apache.ftpserver.ftplet.FtpSession;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application named in the manifest: starts the libraries the app uses and holds the
 * process-wide state its screens share.
 */
public class TorrerenApp extends Application {
    private static TorrerenApp instance;
    private static Context context;
    private static DaoSession mDaoSession;
    private List<String> vipDiskSupportList = new ArrayList<>();
    /** Scene labels of assets/scene_label.csv, read by ScenesUtil.parserCvs on first use. */
    public static List<LabelModel> labelModels;
    /** Set while an album is being created, so album screens reload when it ends. */
    public static boolean isCreateAlbum;
    /** Set while a photo album is being created (AlbumFragment). */
    public static boolean isCreatePhotoAlbum;
    /** The device name given after scanning a QY_<name> code on the main screen. */
    public static String ScanResult;
    /** The play devices of the signed-in user; emptied on sign-out. */
    public static List<DeviceBean> devices = new ArrayList<>();
    /** The medals as last computed by MedalHelper.getMedalList. */
    private List<MedalBean> medalList = new ArrayList<>();
    private UtilitiesProvider utilsProvider;
    /** Root folder of the in-app FTP server (set by MainActivity from the user id). */
    private String remotePath;
    /** FTP sessions of incoming transfers, by the task's creation time, so a transfer can be cut off. */
    private final Map<String, FtpSession> ftpSessions = new ConcurrentHashMap<>();
    private List<RelationshipEntity> personShipList = new ArrayList<>();
    private List<AlbumBean> selList = new ArrayList<>();

    public static TorrerenApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /** The app's greenDAO session on its database, opened on first use. */
    public static synchronized DaoSession getmDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = DaoMaster.newDevSession(context, "tubo.db");
        }
        return mDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        ARouter.init(this);
        XUtil.init(this);
        ToastUtils.init(this);
        Hawk.init(this).build();
        LitePal.initialize(this);
        // the NLI models' handler keeps the application context for its model folder
        NliHandlerUtils.getInstance().init(this);
        // Every request carries the signed-in user's token unless it sets its own.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.header("Authorization") == null && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                request = request.newBuilder().header("Authorization", "Bearer " + Global.netUserData.getJwt()).build();
            }
            return chain.proceed(request);
        }).build());
        reloadGlobalData();
        // the MQTT link to the signed-in user's play devices
        MqttHandler.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManagerUtil.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Shows the server's message for a refused request, or the status code when it sent none. */
    public static void showCodeToast(Context context, int code, String message) {
        ToastUtil.showToast(context, TextUtils.isEmpty(message) ? context.getString(R.string.common_request_failed, code) : message);
    }

    /** Tells the user why a request failed: the server's message, else the HTTP status, else that the network failed. */
    public static void showResultToast(Context context, Response<String> response) {
        ResponseModel model = null;
        try {
            model = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
        } catch (Exception ignored) {
        }
        if (model != null && !TextUtils.isEmpty(model.getMessage())) {
            ToastUtil.showToast(context, model.getMessage());
        } else {
            ToastUtil.showToast(context, response.code() > 0 ? context.getString(R.string.common_request_failed, response.code())
                    : context.getString(R.string.common_network_error));
        }
    }

    /** The file browser's shared helpers (its colours), made on first use. */
    public UtilitiesProvider getUtilsProvider() {
        if (utilsProvider == null) {
            utilsProvider = new UtilitiesProvider(this);
        }
        return utilsProvider;
    }

    public List<MedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalBean> medalList) {
        this.medalList = medalList;
    }

    public List<String> getVipDiskSupportList() {
        return vipDiskSupportList;
    }

    public void setVipDiskSupportList(List<String> vipDiskSupportList) {
        this.vipDiskSupportList = vipDiskSupportList;
    }

    /** Starts the AI service in the foreground: it indexes the photos and, with AI switched on in the settings, runs the analysis. */
    public void startService() {
        ContextCompat.startForegroundService(this, new Intent(this, TorrerenService.class));
    }

    /** The AI switch of the settings screen (off until turned on there): whether the analysis runs by itself after a photo sync. */
    public boolean isOpenAi() {
        return MyModulePreferences.getInstance().get(MyConstant.IS_OPEN_AI, false);
    }

    public void stopTorrerenService() {
        stopService(new Intent(this, TorrerenService.class));
    }

    /** Restores the signed-in user that the last login stored under LOGIN_USER_DATA. */
    public void reloadGlobalData() {
        String userData = (String) SharedPreferencesUtils.getParam(this, "LOGIN_USER_DATA", "");
        LoginModel.DataDTO data = TextUtils.isEmpty(userData) ? null : FastJsonUtils.parseObject(userData, LoginModel.DataDTO.class);
        Global.netUserData = data;
        Global.isLogin = data != null && data.getUser() != null;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void putFtpSession(String createdAt, FtpSession session) {
        ftpSessions.put(createdAt, session);
    }

    public FtpSession getFtpSession(String createdAt) {
        return ftpSessions.get(createdAt);
    }

    public void removeFtpSession(FtpSession session) {
        ftpSessions.values().removeIf(s -> s == session);
    }

    /** The feature keys (VIPConstant) that need VIP, as MainActivity.initRole stored them. */
    public List<String> getRoleList() {
        String roles = (String) SharedPreferencesUtils.getParam(this, "role_list", "");
        VipRoleModel model = TextUtils.isEmpty(roles) ? null : FastJsonUtils.parseObject(roles, VipRoleModel.class);
        return model == null || model.getData() == null ? new ArrayList<>() : model.getData();
    }

    /** Photos picked on one screen for the photo album that CreatePhotoActivity makes of them. */
    public void setSelList(List<AlbumBean> selList) {
        this.selList = selList;
    }

    public List<AlbumBean> getSelList() {
        return selList;
    }

    /** The relationships a person can be given (assets/relations.json, read by MainActivity). */
    public List<RelationshipEntity> getPersonShipList() {
        return personShipList;
    }

    public void setPersonShipList(List<RelationshipEntity> list) {
        personShipList = list;
    }
}
