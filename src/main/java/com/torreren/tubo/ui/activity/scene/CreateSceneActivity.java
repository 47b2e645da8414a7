/*
 * Lets the user type a keyword, finds local photos whose stored NLI feature vectors match it,
 * shows them in a three-column grid grouped under date titles, and saves the shown photos as a
 * named scene. A search first sends a timestamp GET; if that succeeds, it POSTs the keyword to get
 * a server feature vector. Any failure, or having no network, falls back to computing the vector
 * with the local NLI text handler. Both search paths read photo features through SqliteUtils in
 * pages of 10000 under searchLock, then pass the matches to setDataValues on the UI thread.
 * createScene reuses currentKeyword and currentFeats from the last search, and the bound
 * TorrerenService is only read in onDestroy.
 */
package com.torreren.tubo.ui.activity.scene;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseActivity;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivityCreateSceneBinding;
import com.torreren.tubo.databinding.DialogInputNameBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.OnCompareResultListener;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.KeywordsBean;
import com.torreren.tubo.ui.bean.TimeStampBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FeatUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @desc 创建场景页面
 */
public class CreateSceneActivity extends SmartBaseActivity<ActivityCreateSceneBinding> {
    /**
     * Log tag built from the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;
    private NliHandlerUtils nliHandlerUtils;
    /**
     * Feature vectors for the page being compared. Each page rebuilds this list, and the compare
     * listener clears it and sets it to null. Both search methods share it, which is why they
     * touch it only inside searchLock.
     */
    private List<float[]> nliEigenvalueList;//nli 特征值列表
    /**
     * Mixes TYPE_TITLE date rows with TYPE_PHOTO rows. The same instance is handed to the adapter
     * and captured by its span lookup. setDataValues clears and refills it in place.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();//相册列表数据（加入多个类型）
    private AlbumAdapter albumAdapter;
    /**
     * Set at the start of resolveKeyWord, before any result is known. createScene stores it as the
     * scene keyword.
     */
    private String currentKeyword;//当前关键词
    private OkHttpClient okHttpClient;//网络请求
    /**
     * Holds the server vector when the network path succeeds, or the locally computed one on the
     * model path. createScene converts it to bytes for the scene.
     */
    private float[] currentFeats;//特征值
    private TorrerenService torrerenService;
    /**
     * Serializes the database paging and comparison in the two search methods, which both write
     * nliEigenvalueList and currentFeats.
     */
    private final Object searchLock = new Object();//搜索共用字段的锁
    /**
     * The binding is asynchronous, so torrerenService stays null until onServiceConnected runs. Code
     * that uses it must check for null.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service to return its LocalBinder. Any other binder type would
            // throw ClassCastException here.
            TorrerenService.LocalBinder binder = (TorrerenService.LocalBinder) service;  //获取到Service中的Binder对象
            torrerenService = binder.getService();  //然后通过Binder获取到Service
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds first. The model is then released only when it is initialised, the service has
        // connected, and the service reports no NLI run in progress. If the service never
        // connected, the model is kept.
        unbindService(mConnection);
            // nliHandlerUtils is assigned in initView, so this assumes initView ran before the
            // activity is destroyed.
            if (nliHandlerUtils.isNliInit()) {
                if (torrerenService != null && !torrerenService.isNliRun())
                    nliHandlerUtils.releaseModel();
            }
    }

    @Override
    protected int getBindViewId() {
        return R.layout.activity_create_scene;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The create button stays hidden until a search yields at least five photos.
        dataBinding.tvRight.setVisibility(View.GONE);
        // Non-cancelable dialog shown while a search runs. It is dismissed by the search's UI
        // update or by toastString.
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        nliHandlerUtils = NliHandlerUtils.getInstance();
        // Starts model initialisation early so that a later fallback search finds it ready. It is
        // skipped when the model is already initialised or initialisation is pending.
        if (!nliHandlerUtils.isNliInit() && !nliHandlerUtils.isWaitInit()) {
            nliHandlerUtils.initNli();
        }
        //网络请求
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .build();

        //跟服务进行绑定,方便后面数据交互
        Intent bindIntent = new Intent(this, TorrerenService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. mConnection fills
        // torrerenService later.
        bindService(bindIntent, mConnection, Service.BIND_AUTO_CREATE);

    }

    @Override
    protected void initListener() {
        dataBinding.ivClear.setOnClickListener(view -> dataBinding.edtContent.setText(""));
        dataBinding.tvRight.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            // Counts only photo rows, so date titles do not count. For example, two titles and
            // five photos give 5, which opens the dialog.
            if (getImgCount() >= 5) {
                showCreateSceneDialog();
            } else {
                ToastUtil.showToast(mContext, getResources().getString(R.string.latest_five_picture));
            }
        });
        //返回上一页
        dataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索键盘出发事件
        dataBinding.edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    DCUtils.hideSoftKeyboard(CreateSceneActivity.this, textView);
                    // Trimmed first, so input of only spaces counts as empty and shows the prompt
                    // toast.
                    String content = dataBinding.edtContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        Log.i(TAG, "onEditorAction content--:" + content);
                        //添加搜索历史
                        DCUtils.AddSearchHistoryData(content);
                        resolveKeyWord(content);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.search_for_something), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search action. Other IME actions return false so
                    // default handling still runs.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initObserver() {

    }

    /**
     * Counts rows of type TYPE_PHOTO in albumBeanList. Returns 0 for a null or empty list.
     */
    public int getImgCount() {
        int nums = 0;
        if (albumBeanList == null || albumBeanList.size() == 0) return nums;
        for (AlbumBean albumBean : albumBeanList) {
            if (albumBean.getDateType() == AlbumBean.TYPE_PHOTO) {
                nums++;
            }
        }
        return nums;
    }

    /**
     * Name dialog 300dp wide, prefilled with the current search text. Confirm validates the name
     * and size, then calls createScene.
     */
    private void showCreateSceneDialog() {
        Dialog dialog = new Dialog(mContext, R.style.dialog_dim_style);
        DialogInputNameBinding dialogInputNameBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_input_name, null, false);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogInputNameBinding.getRoot(), linearParams);
        dialogInputNameBinding.edt.setText(dataBinding.edtContent.getText().toString().trim());
        //取消
        dialogInputNameBinding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        //确定
        dialogInputNameBinding.tvConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(dialogInputNameBinding.edt.getText().toString().trim())) {
                ToastUtils.showToast(mContext, getString(R.string.please_input_scene_name));
                return;
            }
            // This size counts every row in albumBeanList, date-title rows included.
            if (albumBeanList.size() < 5) {
                ToastUtils.showToast(mContext, getString(R.string.latest_five_picture));
                return;
            }
            dialog.dismiss();
            createScene(dialogInputNameBinding.edt.getText().toString().trim());
        });
        // Back press and outside touches do not close it, so only Cancel or a valid Confirm
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Collects the fileUuid of every photo row in list order, and the last one becomes
     * checkPosition. For example, uuids 11, 12, 13 give imgIds [11,12,13] and checkPosition 13.
     * With no photo rows nothing is saved and the screen stays open.
     */
    private void createScene(String sceneName) {
        //图片id
        List<Long> imgIds = new ArrayList<>();
        //创建场景,先把数据插入到数据库中
        long checkPosition = 0;
        for (int i = 0; i < albumBeanList.size(); i++) {
            if (albumBeanList.get(i).getDateType() == AlbumBean.TYPE_PHOTO) {
                checkPosition = albumBeanList.get(i).getFileUuid();
                imgIds.add(albumBeanList.get(i).getFileUuid());
            }
        }
        if (imgIds.size() > 0) {
            TiScene tiScene = new TiScene();
            tiScene.setKeyword(currentKeyword);//关键词
            tiScene.setName(sceneName);//名字
            tiScene.setFeats(FeatUtils.floatToByteArray(currentFeats));//特征值
            // Every new scene starts with threshold 50.
            tiScene.setThreshold(50);//设置默认阈值
            //设置用户id
            LoginModel.DataDTO userData = FastJsonUtils.parseObject((String) SharedPreferencesUtils.getParam(this, "LOGIN_USER_DATA", ""), LoginModel.DataDTO.class);
            // The id is narrowed through intValue and then widened to long.
            tiScene.setUser_id((long) userData.getUser().getId().intValue());
            tiScene.setCheckPosition(checkPosition);//默认选中的
            // Stored as JSON array text, e.g. "[11,12,13]".
            tiScene.setImgIds(JSON.toJSONString(imgIds));
            // Creation time in milliseconds, so newer scenes sort ahead of older ones.
            tiScene.setTimestamp(System.currentTimeMillis());//刚保存的顺序较为靠前
            tiScene.setIs_myself(1);//是我创建的场景
            // The database write runs on the shared pool, off the UI thread. insertOrReplace
            // overwrites a row with the same key.
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    TorrerenApp.getmDaoSession().getTiSceneDao().insertOrReplace(tiScene);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Observers of REFRESH_SCENES reload their list. RESULT_OK is set
                            // before finish so the caller receives it.
                            LiveDataBus.get().with("REFRESH_SCENES").postValue(true);//刷新场景列表
                            setResult(RESULT_OK);//设置结果
                            finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Page-tracing calls wrap the super lifecycle call here and in the other lifecycle
        // overrides; they change no state used by this screen.
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onCreate", true);
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onCreate", true);

    }

    @Override
    protected void onPause() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onPause", true);

    }

    @Override
    protected void onRestart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onResume", true);
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onResume", false);


    }

    @Override
    protected void onStart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStart", true);
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onStart", true);

    }

    @Override
    protected void onStop() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }


    //初始化相册列表适配器
    private void initAdapter(final  List<AlbumBean> albumBeanList) {
        // The adapter is built once. Later searches only swap in data through setNewData.
        if(albumAdapter == null){
            albumAdapter = new AlbumAdapter(albumBeanList,this);
            albumAdapter.setIsEdit(false);
            dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Date titles span all 3 columns and photos take 1, so each date starts a new
            // full-width row.
            albumAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    int type = albumBeanList.get(position).getDateType();
                    switch (type) {
                        case AlbumBean.TYPE_TITLE:
                            return 3;
                        case AlbumBean.TYPE_PHOTO:
                            return 1;
                        default:
                            // Row types other than title and photo get span 0.
                            return 0;
                    }
                }
            });
            dataBinding.recyclerView.setAdapter(albumAdapter);
            // The adapter position counts title rows, but the preview list holds photos only, so
            // titles before the click are subtracted. For [title, p, p, title, p], a click at 4
            // has two titles before it and sends serial 2, the third photo.
            albumAdapter.setOnItemClickListener((adapter, view, position) -> {
                //需要减去一个header的头部视图
                int headerCount = 0;
                for(int i = 0;i< position;i++){
                    if(albumAdapter.getData().get(i).getDateType() == AlbumBean.TYPE_TITLE){
                        headerCount++;
                    }
                }
                List<AlbumBean> previewsList = new ArrayList<>();
                for(AlbumBean albumBean: albumAdapter.getData()){
                    if(albumBean.getDateType() != AlbumBean.TYPE_TITLE){
                        previewsList.add(albumBean);
                    }
                }
                // The photo-only list is handed to the preview screen through the static
                // Global.previewsList rather than the intent.
                Global.previewsList=previewsList;
                // Opens the preview route at the computed photo index with isShow set to false.
                ARouter.getInstance().build("/tubo/PreviewsActivity")
                        .withInt("serial", position-headerCount)
                        .withBoolean("isShow",false)
                        .navigation();
            });
        }else{
            albumAdapter.setNewData(albumBeanList);
        }

    }


    /**
     * 关键词处理
     */
    private synchronized void resolveKeyWord(final String keyword) {
        currentKeyword = keyword;
        // Without network, the model search is called directly from the calling thread, and it
        // schedules its own pool work.
        if (NetUtils.isHasNet(mContext)) {
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    //第一步先请求服务器，获取获取时间戳
                    Request request = new Request.Builder().url("https://api.example/api/nli/timestamp").get().build(); //创建Request
                    // enqueue runs the callbacks on OkHttp's threads, not the UI thread, so the
                    // later search methods use runOnUiThread for views.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e(TAG, "请求时间戳错误：" + e.getLocalizedMessage());
                            //错误后使用模型
                            searchKeyWordByModel(keyword);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Requires a body and HTTP 200. Otherwise the response is closed and
                            // the model fallback runs.
                            if (response.body() != null && response.code() == 200 && response.isSuccessful()) {
                                String jsonString = response.body().string();//获取到对应的参数
                                Log.e("jsonString：", jsonString);
                                TimeStampBean timeStampBean = JSON.parseObject(jsonString, TimeStampBean.class);
                                //成功后获取对应的特征值
                                if (timeStampBean != null && timeStampBean.getStatus() == 0) {
                                    JsonObject requestBody = new JsonObject();
                                    // The keyword is sent repeated three times, e.g. "cat" becomes
                                    // "catcatcat". The model path builds the same text.
                                    requestBody.addProperty("keywords", keyword + keyword + keyword);//重复三次关键词
                                    RequestBody body = RequestBody.create(requestBody.toString(), MediaType.get("application/json; charset=utf-8"));
                                    // The second url call overrides the first, so this POST goes
                                    // to the keywords endpoint.
                                    Request request = new Request.Builder().url("https://api.example/api/nli/timestamp").post(body)
                                            .url("https://api.example/api/nli/keywords ")
                                            .build(); //创建Request
                                    okHttpClient.newCall(request).enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.e(TAG, "请求关键字特征值错误：" + e.getLocalizedMessage());
                                            //错误后使用模型
                                            searchKeyWordByModel(keyword);
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // A non-2xx reply is closed before falling back, so
                                            // the connection is released.
                                            if (!response.isSuccessful()) {
                                                response.close();
                                                searchKeyWordByModel(keyword);
                                                return;
                                            }
                                            String jsonString = response.body().string();//获取到对应的参数
                                            Log.e("jsonString：", jsonString);
                                            KeywordsBean keywordsBean = JSON.parseObject(jsonString, KeywordsBean.class);
                                            // Every nested level must be present, message must be
                                            // non-null, and feat must be non-empty. Otherwise the
                                            // model is used.
                                            if (keywordsBean != null && keywordsBean.getStatus() == 0 && keywordsBean.getMessage() != null && keywordsBean.getData() != null && keywordsBean.getData().getFeat() != null && keywordsBean.getData().getFeat().length > 0) {
                                                // Only this path stores the server vector, which
                                                // createScene later saves with the scene.
                                                currentFeats = keywordsBean.getData().getFeat();
                                                searchKeyWordByEigenvalue(keywordsBean.getData().getFeat());
                                            } else {
                                                //错误后使用模型
                                                searchKeyWordByModel(keyword);
                                            }
                                        }
                                    });
                                } else {
                                    //错误后使用模型
                                    searchKeyWordByModel(keyword);
                                }
                            } else {
                                response.close();
                                //错误后使用模型
                                searchKeyWordByModel(keyword);
                            }
                        }
                    });
                }
            });
        } else {
            //没网直接用模型
            searchKeyWordByModel(keyword);
        }
    }

    //根据网络特征值搜索
    private void searchKeyWordByEigenvalue(final float[] feats) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed())
                    loadingDialog.show();
            }
        });
        // Collects matches across all pages. The compare listeners append to it.
        List<TiPhoto> resultTiPhotoList = new ArrayList<>();
        synchronized (searchLock) {
        // Number of photos that have a non-null NLI feature. It chooses between paging and a
        // single query.
        int nliCount = SqliteUtils.getNotNullNliCount();
        Log.e("nli特征值的个数：", nliCount + "个");
        //总页数
        if (nliCount > 10000) {//判断每页的数量
            int sum = nliCount / 10000;
            if (nliCount % 10000 > 0) {
                sum++;
            }
            Log.e("nli 场景分的页数：", sum + "页");
            for (int i = 0; i < sum; i++) {//当前页面
                Log.e("nli 场景：第", ((i + 1) + "页"));
                // Fetches page i with page size 10000.
                List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(i, 10000);
                if (tiPhotoList != null && tiPhotoList.size() > 0) {
                    //nli特征值
                    nliEigenvalueList = new ArrayList<>();
                    for (TiPhoto tiPhoto : tiPhotoList) {
                        float[] features = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                        if (features != null && features.length > 0) {
                            nliEigenvalueList.add(features);
                        }
                    }
                    Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                    //nli对比
                    nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, feats, 0.5f, new OnCompareResultListener() {
                        @Override
                        public void setOnCompareResultListener(int nlimSize, List<Integer> nliArr, List<Float> nliScoreArr) {
                            // Dropping the page's vectors lets their memory be reclaimed before
                            // the next page loads.
                            nliEigenvalueList.clear();//用于回收内存
                            nliEigenvalueList = null;
                            //对比成功的
                            if (nlimSize > 0) {
                                for (int i = 0; i < nlimSize; i++) {
                                    // Each returned index is used to look up the photo in this
                                    // page's tiPhotoList.
                                    int position = nliArr.get(i);
                                    TiPhoto tiPhoto = tiPhotoList.get(position);
                                    resultTiPhotoList.add(tiPhoto);
                                }
                            }
                            // The page list is emptied once its matches are copied out.
                            tiPhotoList.clear();
                        }
                    });
                }
            }
            // The no-result toast is shown once, after all pages, and only if no page matched.
            if (resultTiPhotoList.size() == 0) {
                toastString("什么也没搜到哦！");
            }
        } else {
            // Loads all photos with features in one query when there are 10000 or fewer.
            List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();//查询nli特征值图片
            if (tiPhotoList != null && tiPhotoList.size() > 0) {
                //nli特征值
                nliEigenvalueList = new ArrayList<>();
                //nli特征匹配
                for (TiPhoto tiPhoto : tiPhotoList) {
                    float[] features = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                    if (features != null && features.length > 0) {
                        nliEigenvalueList.add(features);
                    }
                }
                Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, feats, 0.5f, new OnCompareResultListener() {
                    @Override
                    public void setOnCompareResultListener(int nlimSize, List<Integer> nliArr, List<Float> nliScoreArr) {
                        nliEigenvalueList.clear();//用于回收内存
                        nliEigenvalueList = null;
                        //对比成功的
                        if (nlimSize == 0) {
                            toastString("什么也没搜到哦！！");
                        } else {
                            for (int i = 0; i < nlimSize; i++) {
                                int position = nliArr.get(i);
                                TiPhoto tiPhoto = tiPhotoList.get(position);
                                resultTiPhotoList.add(tiPhoto);
                            }
                        }
                        tiPhotoList.clear();
                    }
                });
            } else {
                toastString("什么也没搜到哦！");
            }
        }
        }
        // Runs after the lock is released. A result count of 5 or more shows the create button,
        // while 4 hides it. setDataValues also handles an empty result by showing the empty view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.llDefault.setVisibility(View.GONE);
                if (resultTiPhotoList.size() >= 5) {
                    dataBinding.tvRight.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.tvRight.setVisibility(View.GONE);
                }
                setDataValues(resultTiPhotoList);
                loadingDialog.dismiss();
            }
        });
    }

    //根据模型搜索
    private void searchKeyWordByModel(String keyword) {
        if (!nliHandlerUtils.isNliInit()) {
            toastString(getString(R.string.init_nli_des));
            if (!nliHandlerUtils.isWaitInit()) {
                nliHandlerUtils.initNli();
            }
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing())
                    loadingDialog.show();
            }
        });
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The text handler is initialised lazily here. If that fails, the dialog is
                // dismissed and the search stops without a toast.
                if (!nliHandlerUtils.isTxtHandlerInit() && !nliHandlerUtils.initTxtHandler()) {
                    Log.e(TAG, "init initImgHandler fail");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed() && !isFinishing())
                                loadingDialog.dismiss();
                        }
                    });
                    return;
                }
                List<TiPhoto> resultTiPhotoList = new ArrayList<>();
                synchronized (searchLock) {
                //如果超过10000张之后了，是需要分页查询的
                int nliCount = SqliteUtils.getNotNullNliCount();
                Log.e("nli特征值的个数：", nliCount + "个");
                //总页数
                if (nliCount > 10000) {//判断每页的数量
                    int sum = nliCount / 10000;
                    if (nliCount % 10000 > 0) {
                        sum++;
                    }
                    Log.e("nli 场景分的页数：", sum + "页");
                    for (int i = 0; i < sum; i++) {//当前页面
                        Log.e("nli 场景：第", ((i + 1) + "页"));
                        List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(i, 10000);
                        if (tiPhotoList != null && tiPhotoList.size() > 0) {
                            //nli特征值
                            nliEigenvalueList = new ArrayList<>();
                            for (TiPhoto tiPhoto : tiPhotoList) {
                                float[] features = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                                if (features != null && features.length > 0) {
                                    nliEigenvalueList.add(features);
                                }
                            }
                            Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                            // Same threefold repetition as the network request, e.g. "cat" becomes
                            // "catcatcat".
                            String searchText = keyword + keyword + keyword;
                            //搜索关键词特征值
                            currentFeats = nliHandlerUtils.getNliAllHandler().getSearchInfoFloat(searchText);
                            //nli对比
                            nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, currentFeats, 0.5f, new OnCompareResultListener() {
                                @Override
                                public void setOnCompareResultListener(int nlimSize, List<Integer> nliArr, List<Float> nliScoreArr) {
                                    nliEigenvalueList.clear();//用于回收内存
                                    nliEigenvalueList = null;
                                    //对比成功的
                                    if (nlimSize > 0) {
                                        for (int j = 0; j < nlimSize; j++) {
                                            int position = nliArr.get(j);
                                            TiPhoto tiPhoto = tiPhotoList.get(position);
                                            resultTiPhotoList.add(tiPhoto);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    if (resultTiPhotoList.size() == 0) {
                        toastString("什么也没搜到哦！");
                    }
                } else {
                    List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();//查询nli特征值图片
                    if (tiPhotoList != null && tiPhotoList.size() > 0) {
                        //nli特征值
                        nliEigenvalueList = new ArrayList<>();
                        //nli特征匹配
                        for (TiPhoto tiPhoto : tiPhotoList) {
                            float[] features = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                            if (features != null && features.length > 0) {
                                nliEigenvalueList.add(features);
                            }
                        }
                        Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                        String searchText = keyword + keyword + keyword;
                        //搜索关键词特征值
                        currentFeats = nliHandlerUtils.getNliAllHandler().getSearchInfoFloat(searchText);
                        nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, currentFeats, 0.5f, new OnCompareResultListener() {
                            @Override
                            public void setOnCompareResultListener(int nlimSize, List<Integer> nliArr, List<Float> nliScoreArr) {
                                nliEigenvalueList.clear();//用于回收内存
                                nliEigenvalueList = null;
                                // Only requests a collection after the vectors are released; the
                                // JVM may ignore it.
                                System.gc();
                                //对比成功的
                                if (nlimSize == 0) {
                                    toastString("什么也没搜到哦！！");
                                } else {
                                    for (int j = 0; j < nlimSize; j++) {
                                        int position = nliArr.get(j);
                                        TiPhoto tiPhoto = tiPhotoList.get(position);
                                        resultTiPhotoList.add(tiPhoto);
                                    }
                                }
                            }
                        });

                    } else {
                        toastString("什么也没搜到哦！");
                    }
                }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.llDefault.setVisibility(View.GONE);
                        if (resultTiPhotoList.size() >= 5) {
                            dataBinding.tvRight.setVisibility(View.VISIBLE);
                        }else{
                            dataBinding.tvRight.setVisibility(View.GONE);
                        }
                        setDataValues(resultTiPhotoList);
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Turns matched photos into date-grouped rows and sorts them newest first. With a null or
     * empty list it only shows the empty and default views, leaving albumBeanList and the adapter
     * unchanged.
     */
    private void setDataValues(List<TiPhoto> list) {
        if (list == null || list.size() == 0) {
            dataBinding.recyclerView.setVisibility(View.GONE);
            dataBinding.includeEmpty.setVisibility(View.VISIBLE);
            dataBinding.llDefault.setVisibility(View.VISIBLE);
            return;
        }
        dataBinding.recyclerView.setVisibility(View.VISIBLE);
        dataBinding.includeEmpty.setVisibility(View.GONE);
        dataBinding.llDefault.setVisibility(View.GONE);
        Map<String, List<AlbumBean>> timeMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            TiPhoto photo = list.get(i);
            // A collect_type of 1 marks the photo as selected in its AlbumBean.
            boolean isSelect = photo.getCollect_type() == 1;
            AlbumBean albumBean =
                    new AlbumBean(photo.getId(), photo.getName(), photo.getUuid(), photo.getPath(), photo.getDate(),
                            2, 0, 15, false, photo.getMedia() == 1, isSelect);
            String date = albumBean.getDate();
            // Turns a date of the form yyyy年M月d日 into yyyy-M-d, which is used as the group key.
            String processedDate = date.replace("年", "-").replace("月", "-").replace("日", "");
            // Photos with the same processed date share one list, in the order they were matched.
            if (!timeMap.containsKey(processedDate)) {
                timeMap.put(processedDate, new ArrayList<>());
            }
            timeMap.get(processedDate).add(albumBean);
        }
        albumBeanList.clear();
        // 遍历 timeMap 来构建 albumBeanList
        for (Map.Entry<String, List<AlbumBean>> entry : timeMap.entrySet()) {
            String date = entry.getKey();
            // Title row of type 1 carrying the group's processed date.
            AlbumBean title = new AlbumBean(date, 1);
            albumBeanList.add(title);
            List<AlbumBean> items = entry.getValue();
            albumBeanList.addAll(items);
        }
        // 清除 timeMap 并手动调用垃圾回收
        timeMap.clear();
        System.gc(); // 请求执行垃圾回收——但这并不保证立即执行

        //对时间进行降序排序
        Comparator<AlbumBean> comparator = new Comparator<AlbumBean>() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            @Override
            public int compare(AlbumBean o1, AlbumBean o2) {
                try {
                    Date date1 = dateFormat.parse(o1.getProcessedDate());

                    // 降序排序
                    return dateFormat.parse(o2.getProcessedDate()).compareTo(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        };
        // Collections.sort is stable, so rows that compare equal keep the title-then-photos order
        // built above.
        Collections.sort(albumBeanList, comparator);
        // Passes the field list itself, so the adapter and the span lookup read the rows just
        // built.
        initAdapter(albumBeanList);
    }

    /**
     * Can be called from worker threads because it posts to the UI thread. It also dismisses the
     * loading dialog, so every no-result path closes it.
     */
    private void toastString(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(getApplicationContext(), msg);
                loadingDialog.dismiss();
            }
        });
    }

}
