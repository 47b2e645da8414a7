/*
 * Runs the app's photo analysis pipeline inside a foreground Android service. A start command
 * authorises the native model library and, when nothing is running, starts a worker thread. That
 * thread syncs system photos and videos into the database and then may run, one after another on
 * the same thread, face detection with clustering, NLI feature extraction with keyword features,
 * and scene matching with AI album clustering. Progress and results are posted as named
 * LiveDataBus events for the UI. Global.isPause is the shared stop flag: startAlgorithm clears it,
 * closeAlgorithm and onDestroy set it, and each stage polls it to return early. Similar-photo
 * detection is separate: startSimilar runs on its caller's thread and is guarded by its own
 * isSimilarRun flag.
 */
package com.torreren.tubo.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.datatype.ClusterInfo;
import com.torreren.tubo.datatype.FaceDetectInfo;
import com.torreren.tubo.datatype.NliClusterInfo;
import com.torreren.tubo.datatype.NliFeatInfo;
import com.torreren.tubo.datatype.SimilarDetectInfo;
import com.torreren.tubo.datatype.SimilarInfo;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.entry.SceneInfo;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnCompareResultListener;
import com.torreren.tubo.jna.ClusterHandler;
import com.torreren.tubo.jna.FacesAllHandler;
import com.torreren.tubo.jna.InitHandler;
import com.torreren.tubo.jna.NliAllHandler;
import com.torreren.tubo.jna.SimilarAllHandler;
import com.torreren.tubo.listener.onPhotoSearchListener;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FeatUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalConstant;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.Photo2Utils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * The system creates the service, so onCreate sets the static instance, the foreground
 * notification and the folders before onStartCommand calls initAuth; initAuth reads
 * Common.MODEL_FOLDER, which init has set by then.
 */
public class TorrerenService extends Service {

    private final String TAG = "TorrerenService";

    /**
     * Set in onCreate and cleared in onDestroy, so getService returns null before the service is
     * created and after it is destroyed.
     */
    private static TorrerenService service;

    /**
     * Built from a raw resource with looping on; started when a sync thread begins, stopped and
     * released in onDestroy.
     */
    private MediaPlayer mMediaPlayer; // 媒体播放器

    /**
     * Minutes the first NLI image page took; used as the per-page estimate for the remaining-time
     * progress.
     */
    private float nliImgMinute;

    /**
     * Wall-clock millis when page 0 of NLI image extraction starts; read only to compute
     * nliImgMinute.
     */
    private long startNLIImgTime;


    /**
     * Set true in startNli once the pause check passes; cleared in startNliScene when NLI init
     * fails or at the end of that stage.
     */
    private boolean isNliRun = false;

    public boolean isNliRun() {
        return isNliRun;
    }

    /**
     * Minutes the first face page took (detection plus clustering); multiplied by the pages left
     * to estimate remaining time.
     */
    private float onceFaceMinute;

    /**
     * Wall-clock millis when page 0 of face processing starts.
     */
    private long startFaceTime;

    /**
     * Serves both as a re-entry guard for startSimilar and as its cancel flag: closeSimilar clears
     * it, and the detection loop checks it before each photo.
     */
    private boolean isSimilarRun;

    // True from a sync's start until its thread ends (the analysis it starts included).
    private volatile boolean isSyncRun;

    /**
     * Created lazily by startSimilar and kept between runs; init is called on it at the start of
     * every run.
     */
    private SimilarAllHandler similarAllHandler;

    public boolean isSimilarRun() {
        return isSimilarRun;
    }

    /**
     * Writes the flag directly without posting any event, unlike closeSimilar.
     */
    public void setSimilarRun(boolean similarRun) {
        isSimilarRun = similarRun;
    }

    public TorrerenService() {
        super();
    }

    /**
     * If a run is active, clearing the flag makes startSimilar stop at its next check, and that
     * exit path posts CLOSE_SIMILAR_SUCCESS. If nothing runs, the event is posted here, so a
     * caller waiting on it gets an answer in both cases.
     */
    public void closeSimilar() {
        if (isSimilarRun) {
            isSimilarRun = false;
        } else {
            LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
        }
    }

    /**
     * If already paused, the success event is posted at once. Otherwise only the flag is set;
     * startNliScene sees the flag when the face and NLI stages return and posts
     * CLOSE_ALGORITHM_SUCCESS from its pause exits.
     */
    public void closeAlgorithm() {
        if (Global.isPause) {
            LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
        } else {
            Global.isPause = true;
        }
    }

    public static TorrerenService getService() {
        return service;
    }

    /**
     * Lets clients that bind in the same process call the service's public methods directly.
     */
    public class LocalBinder extends Binder {
        public TorrerenService getService() {
            return TorrerenService.this;
        }
    }

    /**
     * Used as the notification title; ALGORITHM_SERVICE_NAME holds the same text and serves as
     * both channel name and content text.
     */
    private final String ALGORITHM_SERVICE = "算法 服务";
    private final String ALGORITHM_SERVICE_NAME = "算法 服务";

    /**
     * Returns a new binder on every bind; each one points at this same service instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * Every start command re-runs initAuth, so repeated starts re-authorise and may start a sync
     * when idle; the super result is returned unchanged.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d(TAG, "是否暂停---》》》" + Global.isPause);

        //初始化算法鉴权
        initAuth();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Order matters: the channel must exist before the foreground notification is posted on
     * Android O and later, and startForeground must be called soon after start for a foreground
     * service.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        service = this;

        mMediaPlayer = MediaPlayer.create(this, R.raw.no_notice);
        mMediaPlayer.setLooping(true);

        // Notification channels exist only from API 26; creating one with an id that is already
        // registered does not add a second channel.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //适配安卓O
            String id = MyConstant.ALGORITHM_Notify_Channel;
            NotificationChannel mChannel = new NotificationChannel(id, ALGORITHM_SERVICE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent newIntent = new Intent(this, MainActivity.class);
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, newIntent, flag);

        String notifyChannelID = MyConstant.ALGORITHM_Notify_Channel;
        Notification notification = new NotificationCompat.Builder(this, notifyChannelID)
                .setContentTitle(ALGORITHM_SERVICE)
                .setContentText(ALGORITHM_SERVICE_NAME) //设置消息
                .setSmallIcon(R.mipmap.ic_launcher) //图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .build();

        // Promotes the service to the foreground with the fixed notification id from MyConstant.
        startForeground(MyConstant.ALGORITHM_NUMBER, notification);

        // Runs after startForeground so the model and album folders exist before onStartCommand
        // calls initAuth.
        init();

    }

    /**
     * Seeds the label table only while the LABEL_INIT preference is not true. It then derives the
     * model and album folders from the app's external files directory and creates them if missing;
     * mkdirs also creates any missing parents.
     */
    private void init() {
        if (!(Boolean) SharedPreferencesUtils.getParam(getApplicationContext(), "LABEL_INIT", false)) {
            SqliteUtils.initLabels(getApplicationContext());
        }

        Common.MODEL_FOLDER = getApplication().getExternalFilesDir("") + "/torreren_models/";
        Common.ALBUM_FOLDER = getApplication().getExternalFilesDir("") + "/albums/";

        File modelLabelImgPath = new File(Common.MODEL_FOLDER);
        if (!modelLabelImgPath.exists()) {
            modelLabelImgPath.mkdirs();
        }
        File aiAlbum = new File(Common.ALBUM_FOLDER);
        if (!aiAlbum.exists()) {
            aiAlbum.mkdirs();
        }
    }


    /**
     * Reset by initAuth, set from the face handler's init result in startFace, and checked at the
     * end of startFace to decide whether to destroy that handler.
     */
    private boolean isFaceInit = false;

    /**
     * Creates the three native handlers only when absent. Authorisation succeeds only when
     * InitHandler.init returns 0; any other value sets Common.isAuth false, which blocks both the
     * sync start here and the algorithm run after a sync.
     */
    public void initAuth() {
        isFaceInit = false;

        if (initHandler == null) {
            initHandler = new InitHandler();
        }

        if (facesAllHandler == null) {
            facesAllHandler = new FacesAllHandler();
        }
        if (clusterHandler == null) {
            clusterHandler = new ClusterHandler();
        }

        Log.d(TAG, "Model Folder:" + Common.MODEL_FOLDER);

        if (initHandler.init(Common.MODEL_FOLDER, "YOUR_APP_ID", "YOUR_APP_SECRET") == 0) {
            Common.isAuth = true;
        } else {
            Common.isAuth = false;
        }

        // Defaults to true, so a fresh install clusters all faces in full once; startFace writes
        // false after the first non-empty full clustering.
        Common.IS_FIRST_CLUSTER = (Boolean) SharedPreferencesUtils.getParam(getApplicationContext(), "is_first_cluster_key", true);

        Log.d(TAG, "初始化算法鉴权：" + (Common.isAuth ? "成功" : "失败"));

        // A sync is started only when idle. A start command during a running sync or algorithm
        // only re-authorises.
        if (Common.isAuth) {
            if (Global.isPause && !isSyncRun) {
                getPhotoSync();
            }
        }
    }

    /**
     * Null checks matter because onDestroy nulls the player after releasing it.
     */
    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Filled by getLocalClusterInfo from the stored cluster rows in ascending label order: old
     * holds each cluster's feature, oldAverage its average feature. old.size() is also the offset
     * of the first new face in the incremental label array.
     */
    List<float[]> old = new ArrayList<>(), oldAverage = new ArrayList<>();

    /**
     * Parallel to old: ids[k] is the label and count[k] the stored count of cluster row k; both
     * arrays are replaced on each getLocalClusterInfo call.
     */
    int[] ids = new int[0], count = new int[0];

    /**
     * Bound to the main looper so worker threads can show toasts, which need the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 同步系统图片及视频，同步完成后按条件开始执行算法
     */
    public void getPhotoSync() {

        // isSyncRun is set here on the caller's thread before the worker starts, so a second
        // initAuth arriving before the thread runs already sees a sync in progress.
        LiveDataBus.get().with("START_AI_WORK").postValue(true);

        isSyncRun = true;
        // The sync callbacks and, through onPhotoSearchSuccess, the whole algorithm run on this
        // one thread; no stage creates a thread of its own except the face detection pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayMusic();

                // Single-element arrays let the anonymous listener update counters, because
                // captured locals must be effectively final.
                int[] photoCount = {0};
                int[] videoCount = {0};
                Photo2Utils.getSystemPhotoList(getApplicationContext(), new onPhotoSearchListener() {
                    @Override
                    public void onPhotoSearchStart() {
                        LiveDataBus.get().with("START_PHOTO_SYNC").postValue(true);
                        Global.isSysPhotoSuccess = false;
                        Log.i(TAG, "onPhotoSearchStart");
                    }

                    @Override
                    public void onPhotoSearch(int presentTask, int totalTask) {

                        Log.i(TAG, "onPhotoSearch--:" + presentTask);
                        Global.isSysPhotoSuccess = false;

                        PhotoSearch photoSearch = new PhotoSearch(presentTask, totalTask);
                        photoSearch.setOperator(getString(R.string.common_reading)); // "读取中"

                        // Every 100th photo callback posts REFRESH_LOCATION and resets the
                        // counter, e.g. callbacks 100, 200 and 300 each trigger one refresh.
                        photoCount[0]++;
                        if (photoCount[0] == 100) {
                            LiveDataBus.get().with("REFRESH_LOCATION").postValue(true);
                            photoCount[0] = 0;
                        }
                        LiveDataBus.get().with("START_AI_WORK_PROGRESS").postValue(photoSearch);
                    }

                    @Override
                    public void onPhotoSearchSuccess() {
                        Log.i(TAG, "onPhotoSearchSuccess");
                        LiveDataBus.get().with("START_PHOTO_SYNC_DONE").postValue(true);
                        Global.isSysPhotoSuccess = true;

                        // Stored only after the photo scan reports success, so a failed scan
                        // leaves the previous time in place.
                        SharedPreferencesUtils.setParam(getApplicationContext(), "last_sync_time", System.currentTimeMillis());

                        // 自动执行 算法
                        if (Common.isAuth && TorrerenApp.getInstance().isOpenAi()) {
                            // The algorithm starts after a sync only when authorised, switched on
                            // in the settings and idle. If the role list contains the AI function,
                            // VIP membership is also required; if not, it always runs.
                            if (Global.isPause) {
                                Log.i("算法执行状态:", "开始执行");
                                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)) {  // AI功能
                                    if (VipUtils.isVip(TorrerenService.this)) {  // 会员
                                        startAlgorithm(); // 开始算法
                                    } else {
                                        // The toast is posted to the main looper because this
                                        // callback runs on the worker thread.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(TorrerenService.this, getString(R.string.need_vip)); // 需要VIP
                                            }
                                        });
                                        // Without VIP only START_AI_WORK_DONE is posted here, not
                                        // START_AI_WORK_COMPLETE as in the other skip branches.
                                        LiveDataBus.get().with("START_AI_WORK_DONE").postValue(true);
                                    }
                                } else {
                                    startAlgorithm(); // 开始算法
                                }
                            } else {

                                LiveDataBus.get().with("START_AI_WORK_DONE").postValue(true);
                                LiveDataBus.get().with("START_AI_WORK_COMPLETE").postValue(true);

                                Log.i("算法执行状态:", "没有执行");
                            }
                        } else {

                            LiveDataBus.get().with("START_AI_WORK_DONE").postValue(true);
                            LiveDataBus.get().with("START_AI_WORK_COMPLETE").postValue(true);

                            Log.i("算法执行状态:", "没有执行");
                        }
                    }

                    @Override
                    public void onVideoSearchStart() {
                        Log.d(TAG, "onVideoSearchStart");
                        LiveDataBus.get().with("START_VIDEO_SYNC").postValue(true);
                    }

                    @Override
                    public void onVideoSearch(int presentTask, int totalTask) {
                        // Every 10th video callback posts REFRESH_VIDEO and resets the counter;
                        // the counter does not carry over to another sync.
                        videoCount[0]++;
                        if (videoCount[0] == 10) {
                            LiveDataBus.get().with("REFRESH_VIDEO").postValue(true);
                            videoCount[0] = 0;
                        }
                    }

                    @Override
                    public void onVideoSearchSuccess() {
                        Log.d(TAG, "onVideoSearchSuccess");
                        LiveDataBus.get().with("START_VIDEO_SYNC_DONE").postValue(true);
                    }
                });
                // Cleared only when getSystemPhotoList returns; if it throws, the thread ends with
                // the flag still true and initAuth will not start another sync.
                isSyncRun = false;

            }
        }).start();
    }

    // 算法开始执行
    public void startAlgorithm() {

        // Clearing the pause flag arms the stages; each checks Global.isPause at its entry and
        // inside its loops, so closeAlgorithm or onDestroy setting it makes the remaining stages
        // return early one after another.
        Global.isPause = false;

        // The stages run strictly in order: faces first, then NLI image and keyword features, then
        // scene matching and AI albums, which read the NLI features the previous stage wrote.
        startFace(); // 人脸检测 以及聚类
        LiveDataBus.get().with("SCENES").postValue(true);

        startNli(); // NLi 读取特征值 关键字相似度检测
        startNliScene(); // 场景分配 以及 AI影集 聚类

        LiveDataBus.get().with("START_AI_WORK_DONE").postValue(true); // 所有AI已经运行完毕
        LiveDataBus.get().with("START_AI_WORK_COMPLETE").postValue(true);

        // The success event is posted here only when nothing set the pause flag during the run;
        // otherwise startNliScene's pause exits have already posted it.
        if (!Global.isPause) {
            LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
        }

        // Ending paused is required for the next run: initAuth starts a sync only when
        // Global.isPause is true, and onPhotoSearchSuccess starts the algorithm only then.
        Global.isPause = true;
    }

    /**
     * Size of the fixed pool that each face page creates for detection.
     */
    private int MAX_THREAD_COUNT = 4; // 最大线程数量

    // 人脸检测 以及聚类
    private void startFace() {

        // Global.isFaceRun is true for the whole stage and is cleared on every exit except the
        // early return after a failed handler init.
        Global.isFaceRun = true;

        // A pause before the stage starts still posts FACES_DONE, so listeners see the stage as
        // finished.
        if (Global.isPause) {
            LiveDataBus.get().with("FACES_DONE").postValue(true);

            Global.isFaceRun = false;
            return;
        }

        LiveDataBus.get().with("FACES").postValue(true);

        if (facesAllHandler == null) {
            facesAllHandler = new FacesAllHandler();
        }

        // The face handler is initialised on each run and destroyed at the end, so every run loads
        // the models again; when init fails the stage returns without posting FACES_DONE.
        isFaceInit = facesAllHandler.init(this, Common.MODEL_FOLDER, GlobalConstant.CPU_USE_TYPE, 0);
        if (!isFaceInit) {
            Log.d(TAG, "人脸算法初始化失败");

            Global.isFaceRun = false;
            return;
        }
        // Detection writes a thumbnail for each face into this folder; the path is stored on the
        // face row and later used as an album cover.
        String thumbPath = getApplication().getExternalFilesDir("") + "/thumb_face/";
        File thumbFile = new File(thumbPath);

        if (!thumbFile.exists()) {
            thumbFile.mkdirs();
        }

        // Ceiling division: e.g. 250 unprocessed photos give 250 / 100 = 2 plus 1 for the
        // remainder of 50, so 3 pages.
        int photoCount = SqliteUtils.queryNotFaceCount();
        int pageSize = 100;
        int pageCount = photoCount / pageSize;
        if (photoCount % pageSize > 0) pageCount++;
        Log.d(TAG, "photoCount:" + photoCount + ",总共" + pageCount + "页");
        for (int page = 0; page < pageCount; page++) {

            if (Global.isPause) {
                LiveDataBus.get().with("FACES_DONE").postValue(true);
                Global.isFaceRun = false;
                return;
            }

            // Only page 0 is timed; its duration becomes the per-page estimate for the whole
            // stage.
            if (page == 0) {
                startFaceTime = System.currentTimeMillis();
            }

            // 获取人脸检测数据
            List<TiPhoto> list = SqliteUtils.queryFaceLimit(pageSize);

            // The query gets only a limit and no offset, so each page takes the first photos still
            // counted as without faces; an empty result ends paging early even when pageCount says
            // more pages remain.
            if (list.size() == 0) break;

            // A new pool is created per page and shut down after its tasks are submitted.
            ExecutorService executorService = Executors.newFixedThreadPool(MAX_THREAD_COUNT);

            List<Future> futureList = new ArrayList<>();

            for (int o = 0; o < list.size(); o++) {

                // A pause while tasks are being submitted shuts the pool down; shutdown lets tasks
                // already submitted finish but accepts no new ones.
                if (Global.isPause) {
                    executorService.shutdown();
                    LiveDataBus.get().with("FACES_DONE").postValue(true);
                    Global.isFaceRun = false;
                    return;
                }

                final int i = o;
                futureList.add(executorService.submit(() -> {
                    // One progress event with a null value per photo task, so listeners count
                    // events rather than read a value.
                    LiveDataBus.get().with("FACES_PROGRESS").postValue(null);

                    if (Global.isPause) {
                        LiveDataBus.get().with("FACES_DONE").postValue(true);
                        Global.isFaceRun = false;
                        return;
                    }
                    TiPhoto tiPhoto = list.get(i);

                    File file = new File(tiPhoto.path);
                    // A database row whose file is gone is deleted and gets no face timestamp.
                    if (!file.exists()) {
                        TorrerenApp.getmDaoSession().getTiPhotoDao().delete(tiPhoto);
                        return;
                    }

                    FaceDetectInfo[] faceDetectInfos = null;
                    try {
                        faceDetectInfos = facesAllHandler.detect(tiPhoto.path, thumbPath, TorrerenService.this);// 人脸检测
                    } catch (Exception e) {
                        Log.e("人脸检测detect异常：", e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    // A null result, from no faces or from an exception caught above, still stamps
                    // the face time so the photo counts as handled.
                    if (faceDetectInfos == null) {
                        Log.d(TAG, "没有人脸数据");
                        SqliteUtils.updateFaceAt(System.currentTimeMillis(), tiPhoto.getId());
                        return;

                    } else {
                        for (FaceDetectInfo faceDetectInfo : faceDetectInfos) {
                            TiFace tiFace = new TiFace();
                            tiFace.photoId = tiPhoto.getUuid();

                            // facePoints holds x, y, width and height in pixels; each is stored as
                            // a fraction of the photo size rounded to four decimals, e.g. x = 1234
                            // in a 4032-wide photo gives 0.306051…, times 10000 rounds to 3061,
                            // stored as 0.3061.
                            int faceX = faceDetectInfo.facePoints[0];
                            int faceY = faceDetectInfo.facePoints[1];
                            int faceW = faceDetectInfo.facePoints[2];
                            int faceH = faceDetectInfo.facePoints[3];

                            // Only boxes whose top-left corner lies inside the photo are stored; a
                            // box outside stamps the photo but adds no face row.
                            if (faceX < tiPhoto.width && faceY < tiPhoto.height) {

                                float fX = (float) faceX / tiPhoto.width;
                                tiFace.x = Math.round(fX * 10000) / 10000f;

                                float fY = (float) faceY / tiPhoto.height;
                                tiFace.y = Math.round(fY * 10000) / 10000f;

                                float fW = (float) faceW / tiPhoto.width;
                                tiFace.w = Math.round(fW * 10000) / 10000f;

                                float fH = (float) faceH / tiPhoto.height;
                                tiFace.h = Math.round(fH * 10000) / 10000f;

                                // -1 marks the face as not yet clustered; both clustering branches
                                // below select exactly the faces with photoFace -1.
                                tiFace.photoFace = -1;
                                tiFace.quality = faceDetectInfo.quality;
                                // The feature floats are stored as bytes and read back with
                                // FeatUtils.convertByteToFloat when clustering.
                                byte[] bytes = FeatUtils.floatToByteArray(faceDetectInfo.feature);
                                tiFace.key = bytes;

                                tiFace.path = faceDetectInfo.thumbPath; // 获取到人脸的缩略图

                                if (tiPhoto.location_city != null) {
                                    tiFace.city = tiPhoto.location_city; // 将位置信息保存到人脸表
                                } else {
                                    tiFace.city = "";
                                }

                                // -1 leaves emotion, gender and age unset; nothing in this stage
                                // fills them.
                                tiFace.emotion = -1;
                                tiFace.gender = -1;
                                tiFace.age = -1;

                                Log.d(TAG, "检测图片路径---》》" + tiFace.path);

                                // Inserts come from up to four pool threads at the same time, all
                                // through the shared DAO session.
                                TorrerenApp.getmDaoSession().getTiFaceDao().insert(tiFace);
                            } else {
                                Log.i(TAG, "对齐矩形框数据异常");
                                SqliteUtils.updateFaceAt(System.currentTimeMillis(), tiPhoto.getId());
                            }
                        }

                        // The photo is stamped after all of its faces are handled, so it is not
                        // selected for face detection again.
                        SqliteUtils.updateFaceAt(System.currentTimeMillis(), tiPhoto.getId());
                    }

                }));
            }

            // After shutdown the pool ends once the submitted tasks finish; the loop below waits
            // for them by polling their futures.
            executorService.shutdown();

            // Spins without sleeping until every future reports done or a pause is seen; on pause
            // it returns while tasks may still be running.
            while (true) {

                if (Global.isPause) {
                    LiveDataBus.get().with("FACES_DONE").postValue(true);
                    Global.isFaceRun = false;
                    return;
                }

                boolean isSuccess = true;
                for (Future future : futureList) {
                    if (!future.isDone()) {
                        isSuccess = false;
                    }
                }

                if (isSuccess) {
                    Log.e(TAG, "线程池的任务已执行完毕");
                    break;
                }
            }

            // 人脸聚类
            // 1. old 获取所有的labels
            // 2. new 获取所有的特征值

            Log.d(TAG, "开始聚类");
            // Clustering runs after every page, on all faces still at photoFace -1, not only on
            // the faces of this page.
            LiveDataBus.get().with("FACE_CLUSTER").postValue(true); // 聚类中

            // 首次聚类
            if (Common.IS_FIRST_CLUSTER) {
                // First run: all unclustered faces are clustered together. labels is parallel to
                // tiFaces, -1 marks a face left out of every cluster, and featList and averageList
                // hold one entry per distinct label.
                Log.d(TAG, "首次聚类，全量聚类");
                List<TiFace> tiFaces = TorrerenApp.getmDaoSession().getTiFaceDao().queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(-1)).list();
                List<float[]> feats = new ArrayList<>();
                for (TiFace tiFace : tiFaces) {
                    float[] trainFeat = FeatUtils.convertByteToFloat(tiFace.getKey());
                    feats.add(trainFeat);
                }
                // 初次聚类 @
                ClusterInfo clusterInfo = clusterHandler.cluster(feats);
                // 存数据库
                if (clusterInfo == null || clusterInfo.count == 0) {
                    // continue skips the rest of this page, including FACE_CLUSTER_DONE and the
                    // progress event, and goes to the next page; the first-cluster flag stays
                    // true.
                    Log.d(TAG, "聚类结果为空");
                    continue;
                } else {
                    Log.d(TAG, "聚类结果：" + Arrays.toString(clusterInfo.labels) + ",聚类数量：" + clusterInfo.count);
                    // existingLabels and photoFaces stay index-aligned: position k of both refers
                    // to the same cluster row, and both grow together when a row is inserted.
                    List<Integer> existingLabels = new ArrayList<>();
                    List<TiPhotoFace> photoFaces = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().queryBuilder().list();
                    for (TiPhotoFace tiPhotoFace : photoFaces) {
                        existingLabels.add(tiPhotoFace.labelId);
                    }

                    // Distinct labels without -1. set.toArray is rebuilt on each pass of the loop
                    // below, which gives the same order each time because the set does not change
                    // in between.
                    Set<Integer> set = new HashSet<>();

                    for (Integer integer : clusterInfo.labels) {
                        if (integer != -1) {
                            set.add(integer);
                        }
                    }

                    List<Integer> distinctLabels = new ArrayList<>();
                    for (int i1 = 0; i1 < set.size(); i1++) {
                        distinctLabels.add((Integer) set.toArray()[i1]);
                    }

                    Log.d(TAG, "与中心向量对应的label为：" + distinctLabels.size());

                    // Each clustered face either creates a cluster row for a label not yet stored,
                    // with counts of 1, or updates the stored row's features and increments its
                    // counts.
                    for (int i = 0; i < clusterInfo.labels.length; i++) {
                        if (clusterInfo.labels[i] == -1) {
                            continue;
                        }
                        int indexOf = existingLabels.indexOf(clusterInfo.labels[i]);
                        if (indexOf < 0) {
                            TiPhotoFace tiPhotoFace = new TiPhotoFace();
                            tiPhotoFace.labelId = clusterInfo.labels[i];
                            tiPhotoFace.sameWith = clusterInfo.labels[i];
                            tiPhotoFace.photoId = tiFaces.get(i).photoId;
                            tiPhotoFace.faceId = tiFaces.get(i).id;
                            tiPhotoFace.count = 1;
                            tiPhotoFace.sameWithCount = 1;
                            tiPhotoFace.path = tiFaces.get(i).path; // 人脸确认图片->作为相册封面

                            // The position of the label in distinctLabels is used as the index into
                            // both featList and averageList. distinctLabels holds each label except -1
                            // once, in HashSet order.
                            int index = distinctLabels.indexOf(clusterInfo.labels[i]);
                            byte[] feat = FeatUtils.floatToByteArray(clusterInfo.featList.get(index));
                            byte[] avgFeat = FeatUtils.floatToByteArray(clusterInfo.averageList.get(index));
                            tiPhotoFace.feats = feat;
                            tiPhotoFace.avgFeats = avgFeat;

                            Log.d(TAG, "startAlgorithm() called");
                            long insert = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().insert(tiPhotoFace);

                            // Only a positive row id counts as inserted; on failure the face keeps
                            // photoFace -1 and is not updated, so the next clustering picks it up
                            // again.
                            if (insert > 0) { // 插入成功
                                existingLabels.add(tiPhotoFace.labelId);
                            } else {
                                continue;
                            }

                            tiFaces.get(i).photoFace = clusterInfo.labels[i];

                            // The new id is stored and the row appended so a later face with the
                            // same label in this batch finds it through existingLabels.indexOf and
                            // takes the update branch.
                            tiPhotoFace.id = insert;
                            photoFaces.add(tiPhotoFace);
                        } else {
                            tiFaces.get(i).photoFace = clusterInfo.labels[i];
                            // The row is re-read by id so the update starts from stored values,
                            // which earlier iterations of this loop may already have raised.
                            List<TiPhotoFace> labelRows = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().queryBuilder().where(TiPhotoFaceDao.Properties.Id.eq(photoFaces.get(indexOf).id)).list();

                            int index = distinctLabels.indexOf(clusterInfo.labels[i]);
                            byte[] feat = FeatUtils.floatToByteArray(clusterInfo.featList.get(index));
                            byte[] avgFeat = FeatUtils.floatToByteArray(clusterInfo.averageList.get(index));
                            labelRows.get(0).feats = feat;
                            labelRows.get(0).avgFeats = avgFeat;
                            // count here adds one per face; the pass after all pages replaces it
                            // with the number of distinct photos.
                            labelRows.get(0).count++;
                            labelRows.get(0).sameWithCount++;
                            TorrerenApp.getmDaoSession().getTiPhotoFaceDao().update(labelRows.get(0));
                        }
                        // update tiFace
                        TorrerenApp.getmDaoSession().getTiFaceDao().update(tiFaces.get(i));

                    }

                    // 不是首次聚类
                    Common.IS_FIRST_CLUSTER = false;
                    // Persisted together with the static flag, so later runs and restarts use
                    // incremental clustering.
                    SharedPreferencesUtils.setParam(getApplicationContext(), "is_first_cluster_key", false);
                }

            } else {
                Log.d(TAG, "增量聚类");
                // Incremental run: stored cluster centres are passed to PRECluster together with
                // the features of the unclustered faces.
                List<TiFace> oldNewFaces = TorrerenApp.getmDaoSession().getTiFaceDao().queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(-1)).list();
                List<float[]> feats = new ArrayList<>();

                for (TiFace tiFace : oldNewFaces) {
                    float[] trainFeat = FeatUtils.convertByteToFloat(tiFace.getKey());
                    feats.add(trainFeat);
                }
                // 获取本地旧数据，一共四组数据。
                getLocalClusterInfo();

                // With no new faces the page is skipped; getLocalClusterInfo above has already
                // refreshed the shared arrays.
                if (feats.size() == 0) continue;

                // 初始化共用变量
                ClusterInfo clusterInfo = new ClusterInfo();

                // If PRECluster throws, clusterInfo keeps the object created above and the check
                // below decides whether anything is written.
                try {
                    clusterInfo = clusterHandler.PRECluster(old, oldAverage, ids, count, feats); // 增量聚类 @
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 保存最新数据
                if (clusterInfo == null || clusterInfo.count == 0) {
                    Log.d(TAG, "聚类结果为空");
                    continue;
                } else {
                    // Same bookkeeping as the first-cluster branch: existingLabels and photoFaces
                    // index-aligned, distinct labels without -1 in set order.
                    List<Integer> existingLabels = new ArrayList<>();
                    List<TiPhotoFace> photoFaces = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().queryBuilder().list();
                    for (TiPhotoFace tiPhotoFace : photoFaces) {
                        existingLabels.add(tiPhotoFace.labelId);
                    }
                    Set<Integer> set = new HashSet<>();
                    for (Integer integer : clusterInfo.labels) {
                        if (integer != -1) {
                            set.add(integer);
                        }
                    }
                    List<Integer> distinctLabels = new ArrayList<>();
                    for (int i1 = 0; i1 < set.size(); i1++) {
                        distinctLabels.add((Integer) set.toArray()[i1]);
                    }
                    Log.d(TAG, "聚类人脸数：" + oldNewFaces.size() + ",聚类结果：" + Arrays.toString(clusterInfo.labels) + ",聚类数量：" + clusterInfo.count);
                    Log.d(TAG, "la：" + Arrays.toString(distinctLabels.toArray()) + ",la数量：" + distinctLabels.size() + "返回的特征向量数：" + clusterInfo.featList.size());

                    // The labels array is read with the stored clusters first and new faces after
                    // them, so the loop starts at old.size() and new face k sits at i = old.size()
                    // + k, e.g. 3 stored clusters and 5 new faces give i from 3 to 7 and faces 0
                    // to 4.
                    for (int i = old.size(); i < clusterInfo.labels.length; i++) {
                        if (clusterInfo.labels[i] == -1) {
                            continue;
                        }
                        int indexOf = existingLabels.indexOf(clusterInfo.labels[i]);
                        if (indexOf < 0) {
                            TiPhotoFace tiPhotoFace = new TiPhotoFace();
                            tiPhotoFace.labelId = clusterInfo.labels[i];
                            tiPhotoFace.sameWith = clusterInfo.labels[i];

                            tiPhotoFace.photoId = oldNewFaces.get(i - old.size()).photoId;
                            tiPhotoFace.faceId = oldNewFaces.get(i - old.size()).id;
                            tiPhotoFace.path = oldNewFaces.get(i - old.size()).path; // 人脸确认图片->作为相册封面

                            tiPhotoFace.count = 1;
                            tiPhotoFace.sameWithCount = 1;
                            int index = distinctLabels.indexOf(clusterInfo.labels[i]);
                            byte[] feat = FeatUtils.floatToByteArray(clusterInfo.featList.get(index));
                            byte[] avgFeat = FeatUtils.floatToByteArray(clusterInfo.averageList.get(index));

                            tiPhotoFace.feats = feat;
                            tiPhotoFace.avgFeats = avgFeat;

                            long insert = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().insert(tiPhotoFace);
                            if (insert > 0) { // 插入成功
                                existingLabels.add(tiPhotoFace.labelId);
                            } else {
                                continue;
                            }

                            oldNewFaces.get(i - old.size()).photoFace = clusterInfo.labels[i];

                            tiPhotoFace.id = insert;
                            photoFaces.add(tiPhotoFace);
                        } else {
                            oldNewFaces.get(i - old.size()).photoFace = clusterInfo.labels[i];
                            List<TiPhotoFace> labelRows = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().queryBuilder().where(TiPhotoFaceDao.Properties.Id.eq(photoFaces.get(indexOf).id)).list();

                            int index = distinctLabels.indexOf(clusterInfo.labels[i]);
                            byte[] feat = FeatUtils.floatToByteArray(clusterInfo.featList.get(index));
                            byte[] avgFeat = FeatUtils.floatToByteArray(clusterInfo.averageList.get(index));
                            labelRows.get(0).feats = feat;
                            labelRows.get(0).avgFeats = avgFeat;
                            labelRows.get(0).count++;
                            labelRows.get(0).sameWithCount++;
                            TorrerenApp.getmDaoSession().getTiPhotoFaceDao().update(labelRows.get(0));
                        }
                        // update tiFace
                        TorrerenApp.getmDaoSession().getTiFaceDao().update(oldNewFaces.get(i - old.size()));
                    }

                }
            }

            LiveDataBus.get().with("FACE_CLUSTER_DONE").postValue(true); // 聚类完毕
            Log.d(TAG, "第" + (page + 1) + "页人脸检测+聚类完成，进入下一次循环");
            if (page == 0) {
                // Minutes for page 0; later pages reuse it, so the estimate is not refined as
                // pages go by.
                onceFaceMinute = (System.currentTimeMillis() - startFaceTime) / 1000f / 60f;
            }
            // Remaining minutes are the first page's time times the pages left, e.g. 0.5 min with
            // 6 pages after page index 1 gives 0.5 × 4 = 2.0, sent as 2; the cast drops fractions,
            // so 0.9 becomes 0.
            float surplus = onceFaceMinute * (float) (pageCount - (page + 1));
            PhotoSearch search = new PhotoSearch((int) surplus, pageCount);
            LiveDataBus.get().with("FACES_PROGRESS_TYPE").postValue(search);
        }

        // After all pages, each cluster's count is set to the number of distinct photos with a
        // face carrying its label, using a GROUP BY appended to the raw condition; a cluster with
        // no faces left is deleted.
        List<TiPhotoFace> allPhotoFaces = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().queryBuilder().list();

        for (int i = 0; i < allPhotoFaces.size(); i++) {
            List<TiFace> facesByPhoto = TorrerenApp
                    .getmDaoSession()
                    .getTiFaceDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition("PHOTO_FACE = " + allPhotoFaces.get(i).labelId + " GROUP by PHOTO_ID"))
                    .list();
            // update the count（去重后算照片个数）
            if (facesByPhoto != null && facesByPhoto.size() > 0) {
                allPhotoFaces.get(i).count = facesByPhoto.size();
                TorrerenApp.getmDaoSession().getTiPhotoFaceDao().update(allPhotoFaces.get(i));

            } else {
                // 如果聚类中心向量为空，则删除。
                TorrerenApp.getmDaoSession().getTiPhotoFaceDao().delete(allPhotoFaces.get(i));
            }
        }

        // Leader rows are those whose same_with equals their own label_id. For each, the number of
        // distinct photos across every label sharing that same_with value becomes its
        // sameWithCount.
        List<TiPhotoFace> leaderFaces = TorrerenApp
                .getmDaoSession()
                .getTiPhotoFaceDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition("same_with = label_id"))
                .list();

        for (int i = 0; i < leaderFaces.size(); i++) {
            String sql = "SELECT photo_id FROM TI_FACE\n" +
                    " WHERE PHOTO_FACE IN (\n" +
                    "           SELECT label_id\n" +
                    "             FROM TI_PHOTO_FACE\n" +
                    "            WHERE same_with IN (\n" +
                    "                      SELECT SAME_WITH\n" +
                    "                        FROM TI_PHOTO_FACE\n" +
                    "                       WHERE same_with = " + leaderFaces.get(i).sameWith +
                    "                  )\n" +
                    "       )" +
                    "   GROUP BY photo_id;;";
            Cursor cursor = TorrerenApp.getmDaoSession().getDatabase().rawQuery(sql, null);
            // Stays 0 when rawQuery returns no cursor.
            int count = 0;

            if (cursor != null) {
                count = cursor.getCount();
            }

            leaderFaces.get(i).sameWithCount = count;
            TorrerenApp.getmDaoSession().getTiPhotoFaceDao().update(leaderFaces.get(i));
            cursor.close();
        }

        // 图片处理完成
        Log.d(TAG, "图片处理完成");
        // Set once every page is done or skipped; no path in this method resets it to false.
        SharedPreferencesUtils.setParam(getApplicationContext(), "face_check_done", true);

        // 检测关闭
        if (facesAllHandler != null && isFaceInit) {
            // The handler is destroyed only when its init succeeded and is nulled, so the next run
            // creates and initialises a fresh one.
            isFaceInit = false;
            facesAllHandler.destroy();
            facesAllHandler = null;
        }

        Global.isFaceRun = false;
    }

    // 人脸聚类
    private ClusterHandler clusterHandler;

    /**
     * Created in initAuth when null and also recreated in startFace after the previous run
     * destroyed it.
     */
    private FacesAllHandler facesAllHandler;

    /**
     * Default scenes as keyword, name and threshold; startNliScene divides the threshold by 100
     * before comparing, e.g. 48.8 becomes 0.488.
     */
    private SceneInfo[] sceneDefaultList = new SceneInfo[]{
            new SceneInfo("卡通", "卡通", 48.8f),
            new SceneInfo("动物", "动物", 49.1f),
            new SceneInfo("美食", "美食", 49.2f),
            new SceneInfo("风景", "风景", 49.0f),
            new SceneInfo("运动", "运动", 49.2f),
            new SceneInfo("自拍", "自拍", 48.7f),
            new SceneInfo("合照", "合照", 49.1f),
            new SceneInfo("宝宝", "宝宝", 48.8f),
            new SceneInfo("聚餐", "聚餐", 49.4f),
            new SceneInfo("植物", "植物", 48.9f)
    };

    private InitHandler initHandler;
    private NliHandlerUtils nliHandlerUtils;

    private void startNli() {

        if (Global.isPause) {
            LiveDataBus.get().with("START_NLI_KEYWORD_DONE").postValue(true); // 暂停状态
            return;
        }

        // Start time for the log line that reports how long image feature extraction took.
        long start = System.currentTimeMillis();

        isNliRun = true;

        LiveDataBus.get().with("START_NLI").postValue(true);

        nliHandlerUtils = NliHandlerUtils.getInstance();

        // initNli is called only when NLI is neither ready nor already initialising; the check
        // after it then needs NLI to be ready.
        if (!nliHandlerUtils.isNliInit() && !nliHandlerUtils.isWaitInit()) {
            nliHandlerUtils.initNli();
        }

        // An init failure returns with isNliRun still true and without posting a done event;
        // startNliScene runs next and posts its own events.
        if (!nliHandlerUtils.isNliInit()) {
            Log.e(TAG, "init NLI fail");
            return;
        }

        // Short-circuit: initImgHandler runs only when the image handler is not yet ready, and its
        // failure ends the stage.
        if (!nliHandlerUtils.isImgHandlerInit() && !nliHandlerUtils.initImgHandler()) {
            Log.e(TAG, "init initImgHandler fail");
            return;
        }

        // 1.读取尚无NLI特征值的图片并提取特征值
        List<TiPhoto> tiPhotoNews = SqliteUtils.getSimpleNullNli();

        // Photos without an NLI feature are processed in pages of 100 by position in the fetched
        // list, with no re-query between pages.
        if (tiPhotoNews != null && tiPhotoNews.size() > 0) {
            int photoCount = tiPhotoNews.size();
            int pageSize = 100;
            int pageCount = photoCount / pageSize;
            // Ceiling division, e.g. 230 photos give 2 full pages plus 1 for the remaining 30, so
            // 3 pages.
            if (tiPhotoNews.size() % pageSize > 0) pageCount++;

            for (int page = 0; page < pageCount; page++) {

                if (Global.isPause) {
                    return;
                }

                if (page == 0) {
                    startNLIImgTime = System.currentTimeMillis();
                }

                List<TiPhoto> tempPhoto = new ArrayList<>();
                // Pages are subList views of tiPhotoNews: for 230 photos they cover 0–100, 100–200
                // and 200–230; only the last page runs to the list end.
                if (page != pageCount - 1) { // 不是最后一页
                    tempPhoto = tiPhotoNews.subList(page * pageSize, (page + 1) * pageSize);
                } else {
                    tempPhoto = tiPhotoNews.subList(page * pageSize, tiPhotoNews.size());
                }
                Log.e("计算大小1：", "tempPhoto的大小" + tempPhoto.size() + "tiPhotoNews的大小" + tiPhotoNews.size());
                List<String> paths = new ArrayList<>();

                for (TiPhoto tiPhoto : tempPhoto) {
                    paths.add(tiPhoto.getPath());
                }

                // Feature extraction for a page's paths with 3 passed as the thread argument; the
                // loop below pairs data[i] with tempPhoto[i] by position.
                NliFeatInfo imgFeat = nliHandlerUtils.getNliAllHandler().getImgFeatByThread(paths, 3);

                List<NliFeatInfo.DataBean> data = imgFeat.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        NliFeatInfo.DataBean dataBean = data.get(i);
                        float[] feature = dataBean.getFeature();
                        // An empty or missing feature is recorded through updateNliAt instead of a
                        // feature, so the photo is marked without a value.
                        if (feature == null || feature.length == 0) {
                            SqliteUtils.updateNliAt(tempPhoto.get(i).getId());
                        } else {
                            SqliteUtils.updateNliEigenvalue(feature, tempPhoto.get(i).getId());
                        }
                    }
                }

                // As with faces, the first page's time in minutes is the per-page estimate.
                // surplus is the remaining minutes sent as progress.
                if (page == 0) {
                    nliImgMinute = (System.currentTimeMillis() - startNLIImgTime) / 1000f / 60f;
                }

                float surplus = nliImgMinute * (float) (pageCount - (page + 1));
                PhotoSearch photoSearch = new PhotoSearch((int) surplus, pageCount);
                LiveDataBus.get().with("START_NLI_PROGRESS_IMG").postValue(photoSearch); // 自然搜索图片检测

            }

            // Clearing the backing list is done only after all subList views are used; clearing
            // while a view is still read would invalidate that view.
            tiPhotoNews.clear();
        }

        // The image handler is released before the text stage; startNliScene initialises the text
        // handler again if needed.
        nliHandlerUtils.releaseImgHandler();

        long currentTime = System.currentTimeMillis();
        Log.e("nli算法读取特征值所需要的时间：", (currentTime - start) / 1000f + "s");

        Log.d(TAG, "读取自然搜索图片特征值完成");
        LiveDataBus.get().with("START_NLI_DONE").postValue(true);// 自然搜索图片检测 完成

        // 2.开始处理关键字
        Log.d(TAG, "开始读取关键字特征值");
        LiveDataBus.get().with("START_NLI_KEYWORD").postValue(true);

        // 读取关键字
        if (nliHandlerUtils.isTxtHandlerInit() || nliHandlerUtils.initTxtHandler()) {
            // Scenes are read before the login check so a missing table state triggers insertion
            // of all defaults below.
            List<TiScene> tiScenes = TorrerenApp.getmDaoSession().getTiSceneDao().queryBuilder().list();
            if (Global.isLogin && !Global.isPause) {
                // Parses the stored user JSON for the id; intValue narrows it to an int before it
                // is widened back to a long.
                long loginId = FastJsonUtils.parseObject((String) SharedPreferencesUtils.getParam(this, "LOGIN_USER_DATA", ""), LoginModel.DataDTO.class).getUser().getId().intValue();

                if (tiScenes == null || tiScenes.size() == 0) {
                    // 默认写入数据
                    for (int i = 0; i < sceneDefaultList.length; i++) {
                        // With no scenes at all, every default keyword gets its text feature and
                        // is inserted with progress index i of 10.
                        insertKeywordFeats(i, sceneDefaultList.length, sceneDefaultList[i], loginId, nliHandlerUtils.getNliAllHandler());
                    }
                } else {

                    if (!Global.isLogin) { // 退出登陆
                        LiveDataBus.get().with("START_NLI_KEYWORD_DONE").postValue(true);
                        return;
                    }

                    if (Global.isPause) {
                        LiveDataBus.get().with("START_NLI_KEYWORD_DONE").postValue(true); // 暂停状态
                        return;
                    }
                    // Only defaults whose keyword and name pair is missing are inserted, so a
                    // default removed from the table is inserted again on the next run.
                    for (int i = 0; i < sceneDefaultList.length; i++) {
                        // 数据库是否存在默认的关键字
                        boolean isExit = false;

                        //拿到默认的keyword和name
                        for (TiScene tiScene : tiScenes) {
                            if (tiScene.keyword.equals(sceneDefaultList[i].getKeyword()) && tiScene.name.equals(sceneDefaultList[i].getName())) {
                                isExit = true;
                            }
                        }

                        if (!isExit) {

                            insertKeywordFeats(i, sceneDefaultList.length, sceneDefaultList[i], loginId, nliHandlerUtils.getNliAllHandler());
                        }
                    }
                }

                if (tiScenes != null) {
                    tiScenes.clear();
                    tiScenes = null;
                }
            } else {
                // When logged out or paused the method returns without posting
                // START_NLI_KEYWORD_DONE.
                return;
            }
            Log.d(TAG, "读取关键字特征值完毕");
            LiveDataBus.get().with("START_NLI_KEYWORD_DONE").postValue(null);
        } else {
            Log.e(TAG, "init initImgHandler fail");
        }
    }

    private void startNliScene() {

        if (Global.isPause) {
            LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
            LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
            return;
        }

        LiveDataBus.get().with("START_NLI_SCENE").postValue(true);
        Log.i(TAG, "NLI场景检测开始");

        // NLI may already be initialised by startNli; the init guards are repeated because this
        // stage can run after startNli returned early.
        nliHandlerUtils = NliHandlerUtils.getInstance();

        if (!nliHandlerUtils.isNliInit() && !nliHandlerUtils.isWaitInit()) {
            nliHandlerUtils.initNli();
        }
        if (!nliHandlerUtils.isNliInit()) {
            Log.e(TAG, "init NLI fail");
            isNliRun = false;
            LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
            return;
        }

        if (nliHandlerUtils.isTxtHandlerInit() || nliHandlerUtils.initTxtHandler()) {

            if (Global.isPause) {
                LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
                LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
                return;
            }

            // 读取全部场景
            List<TiScene> nliAlbums = TorrerenApp.getmDaoSession().getTiSceneDao().queryBuilder().where(TiSceneDao.Properties.Feats.isNotNull()).list();
            // 读取全部图片
            int notNullNliNewCount = SqliteUtils.getNotNullNliNewCount();
            // Photos with NLI features are matched to scenes; above 10000 photos matching is paged
            // and results collected in a map, otherwise one pass writes results from each
            // callback.
            Log.e("nli特征值的个数：", notNullNliNewCount + "个");
            if (notNullNliNewCount > 10000) {
                int pageSize = 10000;
                int nliPage = notNullNliNewCount / pageSize;
                if ((notNullNliNewCount % pageSize) > 0) {
                    nliPage++;
                }
                Log.e("nli 场景分的页数：", nliPage + "页");
                // Collects matched photo ids per keyword across all pages; scenes are updated only
                // after every page is compared.
                Map<String, List<Long>> resultSceneImgIds = new HashMap<>();
                for (int i = 0; i < nliPage; i++) {

                    if (Global.isPause) {
                        LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
                        LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
                        return;
                    }

                    Log.e("nli 场景：第", (i + 1) + "页");
                    // Fetches page i of size pageSize of photos with NLI features.
                    List<TiPhoto> tiPhotoNotNullNli = SqliteUtils.getNewSimpleNotNullNli(i, pageSize);
                    if (tiPhotoNotNullNli != null && tiPhotoNotNullNli.size() > 0 && nliAlbums != null && nliAlbums.size() > 0) {
                        List<float[]> nliEigenvalueList = new ArrayList<>();

                        for (TiPhoto tiPhoto : tiPhotoNotNullNli) {

                            if (tiPhoto.getNli_feat() != null) {
                                float[] bytes = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                                if (bytes != null && bytes.length > 0) {
                                    nliEigenvalueList.add(bytes);
                                }
                            }

                        }
                        Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                        for (int j = 0; j < nliAlbums.size(); j++) {

                            if (!Global.isLogin) {
                                LiveDataBus.get().with("START_NLI_SCENE_DONE").postValue(true);
                                return;
                            }

                            if (Global.isPause) {
                                LiveDataBus.get().with("START_NLI_SCENE_DONE").postValue(true);
                                LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
                                return;
                            }

                            TiScene tiSceneBean = nliAlbums.get(j);
                            // Compares all page features with the scene keyword at threshold /
                            // 100; the callback gets the match count and positions in
                            // selectedList, which are used to index tiPhotoNotNullNli.
                            nliHandlerUtils
                                    .getNliAllHandler()
                                    .NliCompare(nliEigenvalueList,
                                            tiSceneBean.keyword,
                                            nliAlbums.get(j).threshold / 100f,
                                            new OnCompareResultListener() {
                                                @Override
                                                public void setOnCompareResultListener(int size, List<Integer> selectedList, List<Float> similarList) {
                                                    List<String> getAllList = new ArrayList<>(); // 获取到所有图片Id
                                                    for (TiPhoto tiPhoto : tiPhotoNotNullNli) {
                                                        getAllList.add(tiPhoto.getUuid());
                                                    }
                                                    // Runs once per scene callback and passes the uuids
                                                    // of every photo in the page, not only the matched
                                                    // ones.
                                                    SqliteUtils.updatePhotoScene(getAllList);

                                                    if (size == 0) {// not found
                                                        Log.i(TAG, "关键字" + tiSceneBean.keyword + "没有匹配到图片");
                                                    } else {

                                                        // The first page matching a keyword creates its id
                                                        // list; later pages append to the same list.
                                                        if (resultSceneImgIds.containsKey(tiSceneBean.keyword)) {
                                                            List<Long> list = resultSceneImgIds.get(tiSceneBean.keyword);
                                                            for (int k = 0; k < size; k++) {
                                                                int index = selectedList.get(k);

                                                                TiPhoto tiPhoto = tiPhotoNotNullNli.get(index);
                                                                list.add(tiPhoto.getId());
                                                            }
                                                        } else {
                                                            List<Long> imgIdList = new ArrayList<>(); // 关键字的图片ID
                                                            for (int k = 0; k < size; k++) {
                                                                int index = selectedList.get(k);
                                                                TiPhoto tiPhoto = tiPhotoNotNullNli.get(index);
                                                                imgIdList.add(tiPhoto.getId());
                                                            }
                                                            resultSceneImgIds.put(tiSceneBean.keyword, imgIdList);
                                                        }
                                                    }
                                                }
                                            });
                        }
                        tiPhotoNotNullNli.clear();
                        nliEigenvalueList.clear();
                        nliEigenvalueList = null;
                    } else {
                        Log.i(TAG, "关键字特征值 或者 图片特征值 为空");
                    }
                }
                // The scene table is written once after paging; a pause here returns without
                // posting any done event.
                if (nliAlbums != null && nliAlbums.size() > 0) {
                    for (int k = 0; k < nliAlbums.size(); k++) {
                        if (Global.isPause) {
                            return;
                        }
                        //更新Bean
                        TiScene tiSceneBean = nliAlbums.get(k);
                        if (resultSceneImgIds.containsKey(tiSceneBean.keyword)) {
                            List<Long> imgs = resultSceneImgIds.get(tiSceneBean.keyword);

                            // The paged path resets checkPosition to 0, while the single-pass path
                            // sets it to the last matched photo id.
                            tiSceneBean.setCheckPosition(0L);
                            // 已经存在数据
                            List<Long> imgIds = JSON.parseObject(tiSceneBean.getImgIds(), List.class);
                            // Stored ids are kept and new ones appended without removing repeats,
                            // e.g. stored [3,5] plus matches [5,9] gives [3,5,5,9].
                            if (imgIds == null || imgIds.size() == 0) {
                                tiSceneBean.setImgIds(JSON.toJSONString(imgs));
                            } else {
                                imgIds.addAll(imgs);
                                // 追加
                                tiSceneBean.setImgIds(JSON.toJSONString(imgIds));
                            }
                            tiSceneBean.setTimestamp(System.currentTimeMillis());
                            TorrerenApp.getmDaoSession().getTiSceneDao().update(tiSceneBean);
                            LiveDataBus.get().with("REFRESH_SCENES").postValue(true);
                        }

                    }

                }
                resultSceneImgIds.clear();
            } else {
                // Up to 10000 photos are handled in one list, and each scene is updated from
                // inside its compare callback.
                List<TiPhoto> tiPhotoNotNullNli = SqliteUtils.getNewSimpleNotNullNli();
                if (tiPhotoNotNullNli != null && tiPhotoNotNullNli.size() > 0 && nliAlbums != null && nliAlbums.size() > 0) {
                    List<float[]> nliEigenvalueList = new ArrayList<>();

                    for (TiPhoto tiPhoto : tiPhotoNotNullNli) {

                        if (tiPhoto.getNli_feat() != null) {
                            float[] bytes = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                            if (bytes != null && bytes.length > 0) {
                                nliEigenvalueList.add(bytes);
                            }
                        }

                    }
                    Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                    for (int j = 0; j < nliAlbums.size(); j++) {

                        if (!Global.isLogin) {
                            LiveDataBus.get().with("START_NLI_SCENE_DONE").postValue(true);
                            return;
                        }

                        if (Global.isPause) {
                            LiveDataBus.get().with("START_NLI_SCENE_DONE").postValue(true);
                            LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
                            return;
                        }

                        TiScene tiSceneBean = nliAlbums.get(j);
                        nliHandlerUtils
                                .getNliAllHandler()
                                .NliCompare(nliEigenvalueList,
                                        tiSceneBean.keyword,
                                        nliAlbums.get(j).threshold / 100f,
                                        new OnCompareResultListener() {
                                            @Override
                                            public void setOnCompareResultListener(int size, List<Integer> selectedList, List<Float> similarList) {
                                                List<String> getAllList = new ArrayList<>(); // 获取到所有图片
                                                for (TiPhoto tiPhoto : tiPhotoNotNullNli) {
                                                    getAllList.add(tiPhoto.getUuid());
                                                }
                                                SqliteUtils.updatePhotoScene(getAllList);

                                                if (size == 0) {// not found
                                                    Log.i(TAG, "关键字" + tiSceneBean.keyword + "没有匹配到图片");
                                                } else {
                                                    List<Long> imgIdList = new ArrayList<>(); // 关键字的图片ID
                                                    // Ends as the id of the last entry in selectedList
                                                    // order, which is stored as checkPosition.
                                                    Long lastImgId = 0l;

                                                    for (int k = 0; k < size; k++) {
                                                        int index = selectedList.get(k);
                                                        TiPhoto tiPhoto = tiPhotoNotNullNli.get(index);
                                                        imgIdList.add(tiPhoto.getId());
                                                        // 最新
                                                        lastImgId = tiPhoto.getId();
                                                    }

                                                    //更新Bean
                                                    if (imgIdList.size() > 0) {
                                                        // Reached only when at least one photo matched, so a
                                                        // scene with no match keeps its stored ids and
                                                        // checkPosition.
                                                        tiSceneBean.setCheckPosition(lastImgId);
                                                        // 已经存在数据
                                                        List<Long> imgIds = JSON.parseObject(tiSceneBean.getImgIds(), List.class);
                                                        if (imgIds == null || imgIds.size() == 0) {
                                                            tiSceneBean.setImgIds(JSON.toJSONString(imgIdList));
                                                        } else {
                                                            imgIds.addAll(imgIdList);
                                                            // 追加
                                                            tiSceneBean.setImgIds(JSON.toJSONString(imgIds));
                                                        }
                                                        tiSceneBean.setTimestamp(System.currentTimeMillis());
                                                        TorrerenApp.getmDaoSession().getTiSceneDao().update(tiSceneBean);
                                                        LiveDataBus.get().with("REFRESH_SCENES").postValue(true);
                                                    }
                                                }
                                            }
                                        });
                    }
                    tiPhotoNotNullNli.clear();
                    nliEigenvalueList.clear();
                    nliEigenvalueList = null;
                } else {
                    Log.i(TAG, "关键字特征值 或者 图片特征值 为空");
                }
            }

            if (nliAlbums != null) {
                nliAlbums.clear();
                nliAlbums = null;
            }
            // 是否有尚未进行NLI聚类的图片
            if (SqliteUtils.queryNotNliClusterCount() > 0) {
                // AI albums are rebuilt only when some photo is not yet NLI-clustered, and then
                // from every photo with an NLI feature.
                if (Global.isPause) {
                    LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
                    LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS").postValue(true);
                    return;
                }

                Log.e(TAG, "开始NLI聚类");
                // 清空
                SqliteUtils.deleteAiAlbum();

                // images and nliEigenvalueList grow together, so position j of both refers to the
                // same photo.
                List<TiPhoto> tiPhotos = SqliteUtils.getSimpleNotNullNli();
                if (tiPhotos != null && tiPhotos.size() > 0) {
                    List<float[]> nliEigenvalueList = new ArrayList<>();
                    List<String> images = new ArrayList<>();
                    for (TiPhoto tiPhoto : tiPhotos) {
                        if (tiPhoto.getNli_feat() != null) {
                            float[] bytes = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                            if (bytes != null && bytes.length > 0) {
                                nliEigenvalueList.add(bytes);
                                images.add(tiPhoto.getUuid());
                            }
                        }

                    }
                    Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());

                    // Pages of 10000 features, e.g. 25000 give 3 pages covering 0–9999,
                    // 10000–19999 and 20000–24999.
                    int pageSize = 10000;
                    if (nliEigenvalueList.size() > pageSize) { // 数量过多进行分页
                        int pageCount = nliEigenvalueList.size() / pageSize;
                        if (nliEigenvalueList.size() % pageSize > 0) {
                            pageCount++;
                        }

                        Log.e("NLI聚类：分页：共", pageCount + "页");

                        for (int i = 0; i < pageCount; i++) {
                            Log.e("NLI聚类：第", (i + 1) + "页");

                            List<float[]> nliEigenvalueListTemp = new ArrayList<>();
                            List<TiPhoto> tiPhotoTemp = new ArrayList<>();
                            List<String> imageTemp = new ArrayList<>();

                            // The last page runs to the end of the feature list; other pages take
                            // exactly pageSize entries.
                            if (i == pageCount - 1) {
                                for (int j = i * pageSize; j < nliEigenvalueList.size(); j++) {
                                    nliEigenvalueListTemp.add(nliEigenvalueList.get(j));
                                    // Photos are paired with features by position j; cluster
                                    // indices below are positions within this page.
                                    tiPhotoTemp.add(tiPhotos.get(j));
                                    imageTemp.add(tiPhotos.get(j).getUuid());
                                }
                            } else {
                                for (int j = i * pageSize; j < pageSize * (i + 1); j++) {
                                    nliEigenvalueListTemp.add(nliEigenvalueList.get(j));
                                    tiPhotoTemp.add(tiPhotos.get(j));
                                    imageTemp.add(tiPhotos.get(j).getUuid());
                                }
                            }

                            // Clusters the page with the fixed arguments 30 and 0.85f; a null or
                            // empty result creates no album for that page.
                            NliClusterInfo nliClusterInfo = nliHandlerUtils.getNliAllHandler().NliCluster(Common.MODEL_FOLDER, nliEigenvalueListTemp, 30, 0.85f);
                            if (nliClusterInfo != null && nliClusterInfo.getData() != null && nliClusterInfo.getData().size() > 0) {
                                for (NliClusterInfo.DataBean dataBean : nliClusterInfo.getData()) {
                                    // Clusters with fewer than 5 photos are skipped and create no
                                    // album.
                                    if (dataBean.getIndex() == null || dataBean.getIndex().size() < 5) {
                                        continue;
                                    }
                                    List<TiPhoto> clusterItemList = new ArrayList<>();
                                    for (Integer index : dataBean.getIndex()) {
                                        clusterItemList.add(tiPhotoTemp.get(index));
                                    }
                                    Log.i("创建AI影集：", dataBean.getName());
                                    // Creates one AI album named by the cluster name from the
                                    // clustered photos, passing 5.
                                    SqliteUtils.createAlbumByNli(TorrerenService.this, clusterItemList, dataBean.getName(), 5); // 新建AI影集

                                    //每聚类一组添加到数据库
                                    SqliteUtils.setNliCluster(imageTemp); // 设置NLI聚类状态
                                }
                            }
                        }

                    } else {
                        // Single-page case: the feature list is released before the results are
                        // read, and indices map into tiPhotos.
                        NliClusterInfo nliClusterInfo = nliHandlerUtils.getNliAllHandler().NliCluster(Common.MODEL_FOLDER, nliEigenvalueList, 30, 0.85f);
                        nliEigenvalueList.clear();
                        nliEigenvalueList = null;

                        if (nliClusterInfo != null && nliClusterInfo.getData() != null && nliClusterInfo.getData().size() > 0) {
                            for (NliClusterInfo.DataBean dataBean : nliClusterInfo.getData()) {
                                if (dataBean.getIndex() == null || dataBean.getIndex().size() < 5) {
                                    continue;
                                }
                                List<TiPhoto> clusterItemList = new ArrayList<>();
                                for (Integer index : dataBean.getIndex()) {
                                    clusterItemList.add(tiPhotos.get(index));
                                }
                                Log.i("创建AI影集：", dataBean.getName());
                                SqliteUtils.createAlbumByNli(TorrerenService.this, clusterItemList, dataBean.getName(), 5); // 新建AI影集

                                //每聚类一组添加到数据库
                                SqliteUtils.setNliCluster(images); // 设置NLI聚类状态
                            }
                        }
                    }
                }

                tiPhotos.clear();

                Log.i(TAG, "nli聚类结束");
            } else {
                Log.i(TAG, "本次无需重新生成nli 影集");
            }


        } else {
            Log.e(TAG, "init initImgHandler fail");
            LiveDataBus.get().with("SCENES_pause_DONE").postValue(true);
            return;
        }

        // Reached only on the normal path; the early returns above leave the model loaded.
        nliHandlerUtils.releaseModel();

        // The clear on the normal path; together with the init-failure exit these are the only
        // places that reset the flag.
        isNliRun = false;

        LiveDataBus.get().with("SCENES_DONE").postValue(true);
    }

    // 相似图片
    public void startSimilar() {
        // 调用相似图片算法
        if (isSimilarRun) return;

        // The flag is set before any check so a second call returns at once; each later exit path
        // clears it or finds it already cleared by closeSimilar.
        isSimilarRun = true;

        Log.d(TAG, "相似图片检测开始");

        LiveDataBus.get().with("START_SIMILAR").postValue(true);
        // The handler persists across runs; init below reloads the models into it each time.
        if (similarAllHandler == null) {
            similarAllHandler = new SimilarAllHandler(this);
        }

        if (!Global.isLogin) {
            LiveDataBus.get().with("START_SIMILAR_DONE").postValue(true);
            isSimilarRun = false;
            LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
            return;
        }

        // The model folder path is rebuilt here and stored in InitHandler.mModelPath before the
        // similar handler is initialised from it.
        String flModelFolder = getApplication().getExternalFilesDir("") + "/torreren_models/";
        File file = new File(flModelFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        InitHandler.mModelPath = flModelFolder;
        if (!similarAllHandler.init(this, flModelFolder, GlobalConstant.CPU_USE_TYPE)) {
            Log.i("similarAllHandler:", "similarAllHandler 相似算法初始化失败");
            LiveDataBus.get().with("START_SIMILAR_DONE").postValue(true);
            LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
            isSimilarRun = false;
            return;
        }

        // 从数据库获取没有特征值的图片 并获取对应特征值
        String path;
        // Photos without a similar-image feature are processed one by one, with login and cancel
        // checks before each.
        List<TiPhoto> simpleNull = SqliteUtils.getSimpleNullSimilar();
        // 首先处理特征值 若没有特征值
        if (simpleNull != null && simpleNull.size() > 0) {
            int sum = 0;
            for (int i = 0; i < simpleNull.size(); i++) {

                if (!Global.isLogin) {
                    LiveDataBus.get().with("START_SIMILAR_DONE").postValue(true);
                    LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
                    isSimilarRun = false;
                    return;
                }

                if (!isSimilarRun) {
                    LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
                    return;
                }

                PhotoSearch photoSearch = new PhotoSearch(i + 1, simpleNull.size());
                photoSearch.setOperator(getString(R.string.common_similar_check));
                // Every 100th photo posts REFRESH_SIMILAR and resets the counter; a progress event
                // is posted for every photo.
                sum++;
                if (sum == 100) {
                    LiveDataBus.get().with("REFRESH_SIMILAR").postValue(true);
                    sum = 0;
                }
                LiveDataBus.get().with("START_SIMILAR_PROGRESS").postValue(photoSearch);

                path = simpleNull.get(i).getPath();
                File newFile = new File(path);
                // A path that is not a regular file is skipped without any stamp, so it stays
                // selected on the next run.
                if (newFile.isFile()) {
                    SimilarDetectInfo similarDetectInfo = similarAllHandler.detect(newFile.getAbsolutePath());
                    if (similarDetectInfo == null) {
                        SqliteUtils.updateSimilarAt(simpleNull.get(i).getId());
                    } else {
                        // A screenshot keeps no feature, but its screen flag is still saved below,
                        // so later clustering leaves it out.
                        if (similarDetectInfo.isScreen()) { // 截图不保存特征值
                            Log.e("当前是否是截图", similarDetectInfo.isScreen() ? "true" : "false");
                        } else {
                            float[] eigenvalue = similarDetectInfo.getFeat();
                            if (eigenvalue != null && eigenvalue.length > 0) {
                                // A non-empty feature is stored; an empty one only stamps the
                                // photo.
                                SqliteUtils.updateSimilar(simpleNull.get(i).getId(), eigenvalue);
                            } else {
                                SqliteUtils.updateSimilarAt(simpleNull.get(i).getId());
                            }
                        }
                        // 保存到数据库
                        SqliteUtils.updateSimilar(simpleNull.get(i).getId(), similarDetectInfo.isScreen() ? 1 : 0);
                    }
                }
            }
        }
        Log.d(TAG, "读取图片特征值完成");
        // 读取特征值完毕
        // 开始获取特征值对应的图片
        List<TiPhoto> validEigenvaluePhoto = SqliteUtils.getValidEigenvaluePhoto();
        // Clustering covers every photo with a valid feature, not only those processed in this
        // run.
        if (validEigenvaluePhoto != null && validEigenvaluePhoto.size() > 0) {
            List<float[]> eigenvalueList = new ArrayList<>();

            if (!isSimilarRun) {
                LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
                return;
            }

            for (TiPhoto tiPhoto : validEigenvaluePhoto) {
                float[] bytes = FeatUtils.convertByteToFloat(tiPhoto.getSimilar_feat());
                if (bytes != null && bytes.length > 0) {
                    eigenvalueList.add(bytes);
                }
            }

            Log.i(TAG, "eigenvalueList--:" + eigenvalueList.size());

            // 相似图片聚类
            SimilarInfo similarInfo = similarAllHandler.similarInfo(eigenvalueList);

            // Labels are written only when there is exactly one label per photo; otherwise nothing
            // is written and the run still ends normally.
            if (similarInfo.labels == null || similarInfo.labels.length != validEigenvaluePhoto.size()) {

            } else {

                if (!isSimilarRun) {
                    LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
                    return;
                }

                for (int i = 0; i < similarInfo.labels.length; i++) {
                    // labels[i] belongs to photo i in validEigenvaluePhoto order.
                    SqliteUtils.updateSimilarId(similarInfo.labels[i], validEigenvaluePhoto.get(i).getId());
                }
            }
        }

        // Cleared before the final events so a listener reacting to them can start a new run.
        isSimilarRun = false;

        Log.d(TAG, "相似图片判断完成");

        LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS").postValue(true);
        LiveDataBus.get().with("START_SIMILAR_DONE").postValue(true);
    }


    // 写入关键字
    private synchronized void insertKeywordFeats(int index, int count, SceneInfo scene, long loginId, NliAllHandler nliAllHandler) {

        // Synchronized on the service instance, so calls from different threads insert keywords
        // one at a time. Progress shows index + 1 of count, e.g. 1 of 10 for the first default
        // scene.
        PhotoSearch photoSearch = new PhotoSearch(index + 1, count);
        photoSearch.setOperator(getString(R.string.common_nli_keyword_check)); // "关键字特征值读取中"

        LiveDataBus.get().with("START_NLI_KEYWORD_PROGRESS").postValue(photoSearch); // 自然搜索--关键字检测
        // A null text feature stores nothing for that keyword, so it is tried again the next time
        // startNli runs.
        float[] eigenvalue = nliAllHandler.getSearchInfoFloat(scene.getKeyword());
        if (eigenvalue != null) {
            TiScene tiScene = new TiScene();
            tiScene.setKeyword(scene.getKeyword());
            tiScene.setThreshold(scene.getThreshold());
            tiScene.setName(scene.getName());
            tiScene.setCheckPosition(0L);
            tiScene.setUser_id(loginId);

            byte[] feat = FeatUtils.floatToByteArray(eigenvalue);
            tiScene.setFeats(feat);
            // insertOrReplace leaves one row per key; the new row carries checkPosition 0 and the
            // logged-in user's id.
            TorrerenApp.getmDaoSession().getTiSceneDao().insertOrReplace(tiScene);
        }
    }

    /**
     * Rebuilds the shared cluster state from stored rows in ascending label order: old,
     * oldAverage, ids and count end up parallel, all of size equal to the row count.
     */
    private void getLocalClusterInfo() {
        List<TiPhotoFace> list = TorrerenApp
                .getmDaoSession()
                .getTiPhotoFaceDao()
                .queryBuilder()
                .orderAsc(TiPhotoFaceDao.Properties.LabelId)
                .list();

        // The lists are cleared in place and the arrays replaced, so nothing from a previous
        // page's state remains.
        old.clear();
        oldAverage.clear();

        ids = new int[list.size()];
        count = new int[list.size()];
        List<Float> floats = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            old.add(FeatUtils.convertByteToFloat(list.get(i).feats));
            oldAverage.add(FeatUtils.convertByteToFloat(list.get(i).avgFeats));

            ids[i] = list.get(i).getLabelId();
            count[i] = list.get(i).count;
        }

        Log.d(TAG, "old:" + old.size() + ",ids:" + ids.length + ",count:" + count.length);
    }

    /**
     * Sets the pause flag so running stages stop at their next check; the worker and similar
     * threads themselves are not interrupted.
     */
    @Override
    public void onDestroy() {

        // Cleared first so getService returns null while the rest of the teardown runs.
        service = null;

        stopPlayMusic();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        Log.i("torreren service：", "onDestroy");
        // Leaving the flag paused also lets a later service instance start a sync from initAuth.
        Global.isPause = true;
        super.onDestroy();
    }
}
