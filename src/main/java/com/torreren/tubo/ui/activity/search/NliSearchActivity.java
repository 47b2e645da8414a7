/*
 * Runs a natural-language photo search screen. The query is saved to a search history list, then
 * turned into a feature vector by a server or handled as text by a local model, and compared
 * against feature vectors stored with photos. resolveKeyWord first requests a timestamp and then
 * the query's feature vector; any failure, bad status or empty vector falls back to
 * searchKeyWordByModel, while a usable vector goes to searchKeyWordByEigenvalue. Both search paths
 * read stored photos only when the first pager page is current, compare them at a 0.5 threshold
 * through the shared NliHandlerUtils instance, and hand the matches to the pager adapter on the UI
 * thread. A bound TorrerenService is consulted on destroy to decide whether the loaded model may
 * be released, and a non-cancelable loading dialog covers each search until finishLoading or
 * toastString dismisses it.
 */
package com.torreren.tubo.ui.activity.search;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivityNliSearchBinding;
import com.torreren.tubo.interfaces.OnCompareResultListener;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.db.MediaSNDao;
import com.torreren.tubo.ui.adapter.SearchHistoryAdapter;
import com.torreren.tubo.ui.adapter.SearchPagerAdapter;
import com.torreren.tubo.ui.bean.KeywordsBean;
import com.torreren.tubo.ui.bean.TimeStampBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FeatUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.AutoWrapManager;
import com.umeng.pagesdk.PageManger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements OnLayoutChangeListener so that size changes of the root view, such as those caused by
 * the soft keyboard, reach onLayoutChange once initView registers the listener.
 */
public class NliSearchActivity extends BaseActivity2<ActivityNliSearchBinding> implements View.OnLayoutChangeListener {
    public final String TAG = "NliSearchActivity";

    /**
     * Created in initView and set to null in onDestroy; every show and dismiss checks it for null,
     * so callbacks that arrive after destroy leave it alone.
     */
    private LoadingDialog loadingDialog;
    private TorrerenService torrerenService;
    /**
     * Handler obtained through getInstance in initView; its init flags decide whether a search may
     * run, and this same instance performs every comparison.
     */
    private NliHandlerUtils nliHandlerUtils;
    /**
     * Displays mList; every change made to mList below is followed by notifyDataSetChanged.
     */
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Receives search results, together with the index of the page they belong to, through
     * setDataValues.
     */
    private SearchPagerAdapter mAdapter;
    private MediaSNDao mediaSNDao;
    /**
     * Built once in initView with 20-second connect, write, read and whole-call timeouts, and
     * shared by both requests that resolveKeyWord makes.
     */
    private OkHttpClient okHttpClient;
    /**
     * History entries shown in the history list; after each search it is cleared and refilled in
     * place from DCUtils, keeping the same list object that was given to the adapter.
     */
    private List<String> mList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);

        // The model is released only when NLI was initialised, the service has connected, and the
        // service reports that it is not running NLI, so a model the service is still using stays
        // loaded.
        if (nliHandlerUtils.isNliInit()) {
            if (torrerenService != null) {
                if (!torrerenService.isNliRun()) {
                    nliHandlerUtils.releaseModel();
                }
            }
        }
        // The dialog is dismissed before its reference is dropped; after this, any search callback
        // that would show or dismiss it finds null and skips the dialog.
        finishLoading();
        loadingDialog = null;
    }

    /**
     * torrerenService stays null until the asynchronous bind completes, so any use of it must allow
     * for null.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds for the binder of TorrerenService, which the bindService call in
            // initView asks for.
            TorrerenService.LocalBinder localBinder = (TorrerenService.LocalBinder) service;
            torrerenService = localBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        System.out.println(oldLeft + " " + oldTop + " " + oldRight + " " + oldBottom);
        System.out.println(left + " " + top + " " + right + " " + bottom);
        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            // Reached when the bottom edge moved up by more than keyHeight, the keyboard-shown
            // case: with a 1920-pixel screen keyHeight is 640, so a bottom moving from 1920 to
            // 1100 (820 > 640) qualifies, while a move to 1500 (420) does not. The zero checks
            // skip the first layout, when the old bounds are still 0.
            checkData();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            // The mirror case: the bottom grew by more than keyHeight, as when the keyboard
            // closes.
            checkData();
        }
    }

    private void checkData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mActivity and mContext are set before initView and initListener because both use them
        // for the adapter, dialog, toasts and keyboard hiding.
        mActivity = this;
        mContext = this;
        initView();
        initListener();
    }

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//软件盘弹起后所占高度阀值

    private void initView() {
        mediaSNDao = MediaSNDao.getInstance(mContext);
        //获取屏幕的高度
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        // Registered only after keyHeight is computed, so the first comparison in onLayoutChange
        // already has its threshold.
        getBinding().getRoot().addOnLayoutChangeListener(this);

        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        nliHandlerUtils = NliHandlerUtils.getInstance();

        // Initialisation starts only when NLI is neither ready nor already being set up, so
        // reopening the screen does not start a second one; while it is pending,
        // searchKeyWordByModel reports the init message instead of searching.
        if (!nliHandlerUtils.isNliInit()) {
            if (!nliHandlerUtils.isWaitInit()) {
                nliHandlerUtils.initNli();
            }
        }

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .build();
        Intent intent = new Intent(this, TorrerenService.class);
        // BIND_AUTO_CREATE starts the service if needed; torrerenService is filled in later by
        // mConnection, and the unbindService call in onDestroy pairs with this bind.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        AutoWrapManager autoWrapManager = new AutoWrapManager();
        autoWrapManager.setAutoMeasureEnabled(true);
        getBinding().historyRecycler.setLayoutManager(autoWrapManager);
        // The initial history chips come from DCUtils and are laid out by the wrapping layout
        // manager set up just above.
        mList = DCUtils.getSearchHistoryData();
        searchHistoryAdapter = new SearchHistoryAdapter(mList, mActivity);
        getBinding().historyRecycler.setAdapter(searchHistoryAdapter);

//为TabLayout添加Tab名称
        mAdapter = new SearchPagerAdapter(getSupportFragmentManager(), mContext);
        // The pager adapter holds the result pages; setDataValues later targets whichever page
        // getCurrentItem reports.
        getBinding().viewPager.setAdapter(mAdapter);

        // Give the TabLayout the ViewPager
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        //设置当前显示标签页为第一页
        getBinding().viewPager.setCurrentItem(0);
        // An offscreen limit of 2 keeps the neighbouring pages alive, so moving between tabs does
        // not recreate their fragments.
        getBinding().viewPager.setOffscreenPageLimit(2);

        getBinding().viewPager.setLocked(true);
        getBinding().viewPager.setCurrentItem(0);
        // Selecting the first tab explicitly keeps the tab strip in step with the pager item set
        // just above.
        getBinding().tabLayout.getTabAt(0).select();

        // This listener only restyles tab titles: the newly selected title becomes bold at 16 dp
        // and the one left behind becomes normal at 14 dp. Searching on a tab change is done by
        // the second listener added in initListener.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getText() != null) {
                        // The title is trimmed and wrapped in a new SpannableString each time, so
                        // spans from the previous styling are not carried over.
                        String title = tab.getText().toString().trim();
                        SpannableString spanString = new SpannableString(title);
                        //  设置setSpan时需要指定的属性
                        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The second argument true makes the size density-independent, so 16 means
                        // 16 dp rather than 16 pixels.
                        spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spanString);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getText() != null) {
                        String title = tab.getText().toString().trim();
                        SpannableString spanString = new SpannableString(title);
                        //  设置setSpan时需要指定的属性
                        spanString.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spanString);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initListener() {
        getBinding().llHistory.setOnClickListener(view -> {

        });

        getBinding().uiNliSearchListEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the view's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DCUtils.hideSoftKeyboard(mActivity, v);
                    String content = getBinding().uiNliSearchListEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        Log.i(TAG, "onEditorAction content--:" + content);
                        // The query is stored before the history list is reloaded, so the
                        // refreshed list already contains it; the search itself starts after this
                        // UI update.
                        DCUtils.AddSearchHistoryData(content);
                        mList.clear();
                        mList.addAll(DCUtils.getSearchHistoryData());
                        searchHistoryAdapter.notifyDataSetChanged();
                        resolveKeyWord(content);
                    } else {
                        // A query that is empty after trimming only shows a prompt and starts no
                        // search.
                        Toast.makeText(mContext, mContext.getString(R.string.search_for_something), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Return true to indicate we've consumed the event,
                // false if you want further processing
                return false;
            }
        });

        getBinding().uiNliSearchListClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getBinding().uiNliSearchListEdit.getText().toString() != null) {
                    getBinding().uiNliSearchListEdit.setText("");
                }
            }
        });

        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                // The first argument carries the clicked history string; choosing an entry fills
                // the box and searches at once, without adding the entry to history again.
                String item = (String) obj[0];
                getBinding().uiNliSearchListEdit.setText(item);
                resolveKeyWord(item);
            }
        });

        getBinding().uiNliSearchListCancel.setOnClickListener(view -> {
            finish();
        });

        getBinding().uiNliSearchListDeleteHistory.setOnClickListener(view -> {
            // Clears the stored history under the nli_search_history key and the on-screen list
            // together, so the next read from DCUtils and the display agree.
            MyModulePreferences.getInstance().update("nli_search_history", "");
            mList.clear();
            searchHistoryAdapter.notifyDataSetChanged();
        });

        getBinding().uiNliSearchListCancel.setOnClickListener(view -> {
            finish();
        });

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both tabs rerun goSearch with the text currently in the box, so moving to the
                // other tab repeats the search for the newly chosen page; an empty box shows the
                // prompt toast instead.
                int position = tab.getPosition();
                if (position == 0) {
                    goSearch(getBinding().tabLayout);
                } else if (position == 1) {
                    goSearch(getBinding().tabLayout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nli_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing calls are placed around the super call, so the recorded span covers the base
        // class's onCreate work; the other lifecycle methods below follow the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    /**
     * The dialog reference is kept across stop, so a search that finishes later still closes the
     * dialog.
     */
    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    /**
     * The lock covers only the network check and the hand-off to the thread pool; the requests and
     * searches that follow run later on other threads. With no network the local model path is
     * entered directly on the calling thread.
     */
    private synchronized void resolveKeyWord(String keyword) {
        Log.i(TAG, "------resolveKeyWord------");
        if (NetUtils.isHasNet(mContext)) {
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The reply to this GET is used only for its status field: status 0 leads to
                    // the keyword request, and every other outcome falls back to the local model.
                    Request request = new Request.Builder()
                            .url("https://nli.example/api/ti-brain-nli/timestamp")
                            .get()
                            .build();
                    // enqueue delivers its callbacks on OkHttp's dispatcher threads, not the UI
                    // thread, so on this path both search methods are entered off the UI thread.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e(TAG, "请求时间戳错误：" + e.getLocalizedMessage());
                            searchKeyWordByModel(keyword);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // string() reads the whole body and closes it, so only the branch that
                            // does not read the body needs response.close.
                            if (response.body() != null && response.code() == 200 && response.isSuccessful()) {
                                final String jsonString = response.body().string();
                                Log.e("jsonString：", jsonString);
                                TimeStampBean timeStampBean = JSON.parseObject(jsonString, TimeStampBean.class);
                                if (timeStampBean != null) {
                                    if (timeStampBean.getStatus() == 0) {
                                        JsonObject jsonObject = new JsonObject();
                                        // The keyword is sent repeated three times, so "sea" goes
                                        // out as "seaseasea"; the local model path builds the same
                                        // tripled text.
                                        jsonObject.addProperty("keywords", keyword + keyword + keyword);
                                        RequestBody requestBody = RequestBody.create(jsonObject.toString(),
                                                MediaType.get("application/json; charset=utf-8"));
                                        Request request = new Request.Builder()
                                                .url("https://nli.example/api/ti-brain-nli/timestamp")
                                                .post(requestBody)
                                                .url("https://nli.example/api/ti-brain-nli/keywords ")
                                                .build();
                                        okHttpClient.newCall(request).enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                Log.e(TAG, "请求关键字特征值错误：" + e.getLocalizedMessage());
                                                searchKeyWordByModel(keyword);
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                // A non-2xx reply is closed unread before the
                                                // fallback, which releases its connection.
                                                if (!response.isSuccessful()) {
                                                    response.close();
                                                    searchKeyWordByModel(keyword);
                                                    return;
                                                }
                                                final String keyWordsJsonString = response.body().string();
                                                KeywordsBean keywordsBean = JSON.parseObject(keyWordsJsonString, KeywordsBean.class);
                                                // Only a reply with status 0, non-null message and
                                                // data, and a non-empty feature array is searched by
                                                // vector; every other case, checked level by level,
                                                // ends in searchKeyWordByModel with the original
                                                // keyword.
                                                if (keywordsBean != null) {
                                                    if (keywordsBean.getStatus() == 0) {
                                                        if (keywordsBean.getMessage() != null && keywordsBean.getData() != null) {
                                                            if (keywordsBean.getData().getFeat() != null) {
                                                                if (keywordsBean.getData().getFeat().length > 0)
                                                                    searchKeyWordByEigenvalue(keywordsBean.getData().getFeat());
                                                                else
                                                                    searchKeyWordByModel(keyword);
                                                            } else {
                                                                searchKeyWordByModel(keyword);
                                                            }
                                                        } else {
                                                            searchKeyWordByModel(keyword);
                                                        }

                                                    } else {
                                                        searchKeyWordByModel(keyword);
                                                    }
                                                } else {
                                                    searchKeyWordByModel(keyword);
                                                }
                                            }
                                        });
                                    } else {
                                        searchKeyWordByModel(keyword);
                                    }
                                } else {
                                    searchKeyWordByModel(keyword);
                                }
                            } else {
                                response.close();
                                searchKeyWordByModel(keyword);
                            }
                        }
                    });
                }
            });
        } else {
            searchKeyWordByModel(keyword);
        }
    }

    /**
     * Shows the dialog on the UI thread, compares the server's vector with stored photo vectors on
     * the calling thread, then posts the matches to setDataValues and dismisses the dialog. Only
     * the first pager page searches photos; on any other page resultTiPhotoList stays empty and an
     * empty result is shown.
     */
    private void searchKeyWordByEigenvalue(float[] nliData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
        List<TiPhoto> resultTiPhotoList = new ArrayList<>();
        if (getBinding().viewPager.getCurrentItem() == 0) {
            int notNullNliCount = SqliteUtils.getNotNullNliCount();
            Log.e("nli特征值的个数：", notNullNliCount + "个");

            // Above 10000 stored vectors the rows are read in pages of 10000 and the page count is
            // rounded up: 25000 rows give 2 full pages plus 1 for the remaining 5000, 3 in all.
            // Exactly 10000 still takes the single-query branch below.
            if (notNullNliCount > 10000) {
                int page = notNullNliCount / 10000;
                int left = notNullNliCount % 10000;

                if (left > 0) {
                    page += 1;
                }
                Log.e("nli 场景分的页数：", page + "页");

                for (int i = 0; i < page; i++) {
                    int cur = i + 1;
                    Log.e("nli 场景：第", cur + "页");
                    // Called with the zero-based page index and the page size; each page is
                    // compared on its own and its matches are appended to the shared result list.
                    final List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(i, 10000);
                    if (tiPhotoList != null && tiPhotoList.size() > 0) {
                        List<float[]> nliEigenvalueList = new ArrayList<float[]>();
                        for (TiPhoto tiPhoto : tiPhotoList) {
                            // Stored features are bytes; rows whose conversion gives null or an
                            // empty array are left out of the comparison list.
                            float[] eigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                            if (eigenvalue != null && eigenvalue.length > 0) {
                                nliEigenvalueList.add(eigenvalue);
                            }
                        }
                        Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                        // Compares every collected vector with the query at a 0.5 threshold; the
                        // listener receives the match count and the match positions, which are
                        // used as indexes into this page's tiPhotoList.
                        nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, nliData, 0.5F, new OnCompareResultListener() {
                            @Override
                            public void setOnCompareResultListener(int result, List<Integer> positions, List<Float> scores) {
                                // Both lists are cleared in the callback, so a page's data is not
                                // kept once its matches have been copied out.
                                nliEigenvalueList.clear();
                                if (result > 0) {
                                    for (int n = 0; n < result; n++) {
                                        int position = positions.get(n);
                                        TiPhoto photo = tiPhotoList.get(position);
                                        resultTiPhotoList.add(photo);
                                    }
                                }
                                tiPhotoList.clear();
                            }
                        });
                    }
                    Log.e("nli 场景：第", cur + "页结束");
                }

                // The no-results toast also dismisses the loading dialog, through toastString.
                if (resultTiPhotoList.size() == 0) {
                    toastString("什么也没搜到哦！");
                }
            } else {
                // At 10000 vectors or fewer, a single query loads all rows to search.
                final List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();
                if (tiPhotoList != null && tiPhotoList.size() > 0) {
                    List<float[]> nliEigenvalueList = new ArrayList<float[]>();
                    for (TiPhoto tiPhoto : tiPhotoList) {
                        float[] eigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                        if (eigenvalue != null && eigenvalue.length > 0) {
                            nliEigenvalueList.add(eigenvalue);
                        }
                    }
                    Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                    nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, nliData, 0.5F, new OnCompareResultListener() {
                        @Override
                        public void setOnCompareResultListener(int result, List<Integer> positions, List<Float> scores) {
                            nliEigenvalueList.clear();
                            // In this branch a result of 0 shows the toast from inside the
                            // callback; otherwise the first result positions are copied into the
                            // result list.
                            if (result == 0) {
                                toastString("什么也没搜到哦！！");
                            } else {
                                for (int n = 0; n < result; n++) {
                                    int position = positions.get(n);
                                    TiPhoto photo = tiPhotoList.get(position);
                                    resultTiPhotoList.add(photo);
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
        // Reached in every case, even with no matches, so each run of this method ends by updating
        // the pager and dismissing the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDataValues(resultTiPhotoList);
                finishLoading();
            }
        });
    }

    /**
     * The dialog is dismissed only if it is showing, and the reference is kept so later searches
     * can show the loading dialog again.
     */
    private void finishLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * If NLI is not ready this method only informs the user and starts initialisation when none is
     * pending; the search is not queued, so the user has to search again. Otherwise it shows the
     * dialog and searches on the global pool, creating the text handler on first use.
     */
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
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The text handler is created lazily here; if that fails the dialog is dismissed
                // and no results are set, so the previous results stay on screen.
                if (!nliHandlerUtils.isTxtHandlerInit()) {
                    boolean initTxtHandler = nliHandlerUtils.initTxtHandler();
                    if (!initTxtHandler) {
                        Log.e(TAG, "init initImgHandler fail");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finishLoading();
                            }
                        });
                        return;
                    }
                }

                List<TiPhoto> resultTiPhotoList = new ArrayList<>();
                // Follows the same first-page-only rule and 10000-row paging as
                // searchKeyWordByEigenvalue; the difference is that the query given to NliCompare
                // is text rather than a vector.
                if (getBinding().viewPager.getCurrentItem() == 0) {
                    int notNullNliCount = SqliteUtils.getNotNullNliCount();
                    Log.e("nli特征值的个数：", notNullNliCount + "个");

                    if (notNullNliCount > 10000) {
                        int page = notNullNliCount / 10000;
                        int left = notNullNliCount % 10000;

                        if (left > 0) {
                            page += 1;
                        }
                        Log.e("nli 场景分的页数：", page + "页");

                        for (int i = 0; i < page; i++) {
                            int cur = i + 1;
                            Log.e("nli 场景：第", cur + "页");
                            final List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(i, 10000);
                            if (tiPhotoList != null && tiPhotoList.size() > 0) {
                                List<float[]> nliEigenvalueList = new ArrayList<float[]>();
                                for (TiPhoto tiPhoto : tiPhotoList) {
                                    float[] eigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                                    if (eigenvalue != null && eigenvalue.length > 0) {
                                        nliEigenvalueList.add(eigenvalue);
                                    }
                                }
                                Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                                // The text is the keyword repeated three times, the same form the
                                // server path sends.
                                String txtData = keyword + keyword + keyword;
                                nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, txtData, 0.5F, new OnCompareResultListener() {
                                    @Override
                                    public void setOnCompareResultListener(int result, List<Integer> positions, List<Float> scores) {
                                        nliEigenvalueList.clear();
                                        if (result > 0) {
                                            for (int n = 0; n < result; n++) {
                                                int position = positions.get(n);
                                                TiPhoto photo = tiPhotoList.get(position);
                                                resultTiPhotoList.add(photo);
                                            }
                                        }
                                        tiPhotoList.clear();
                                    }
                                });
                            }
                        }
                        if (resultTiPhotoList.size() == 0) {
                            toastString("什么也没搜到哦！");
                        }
                    } else {
                        List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();
                        if (tiPhotoList != null && tiPhotoList.size() > 0) {
                            List<float[]> nliEigenvalueList = new ArrayList<float[]>();
                            for (TiPhoto tiPhoto : tiPhotoList) {
                                float[] eigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                                if (eigenvalue != null && eigenvalue.length > 0) {
                                    nliEigenvalueList.add(eigenvalue);
                                }
                            }
                            Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
                            String txtData = keyword + keyword + keyword;
                            nliHandlerUtils.getNliAllHandler().NliCompare(nliEigenvalueList, txtData, 0.5F, new OnCompareResultListener() {
                                @Override
                                public void setOnCompareResultListener(int result, List<Integer> positions, List<Float> scores) {
                                    nliEigenvalueList.clear();
                                    if (result == 0) {
                                        toastString("什么也没搜到哦！！");
                                    } else {
                                        for (int n = 0; n < result; n++) {
                                            int position = positions.get(n);
                                            TiPhoto photo = tiPhotoList.get(position);
                                            resultTiPhotoList.add(photo);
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
                // resultTiPhotoList is local to this run, so separate searches never share a
                // result list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDataValues(resultTiPhotoList);
                        finishLoading();
                    }
                });
            }
        });
    }

    /**
     * Hides the history panel whenever results arrive, even an empty list, and passes the pager
     * index current at this moment so the adapter knows which page to fill.
     */
    private void setDataValues(List<TiPhoto> resultTiPhotoList) {
        getBinding().llHistory.setVisibility(View.GONE);
        mAdapter.setData(resultTiPhotoList, getBinding().viewPager.getCurrentItem());
    }

    /**
     * Can be called from worker threads because the toast is posted to the UI thread; it also
     * dismisses the loading dialog, so a no-results message ends the loading state.
     */
    private void toastString(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(getApplicationContext(), str);
                finishLoading();
            }
        });
    }

    /**
     * Repeats the editor's search-action steps for tab changes; the view passed in is used only to
     * hide the keyboard.
     */
    private void goSearch(View v) {
        DCUtils.hideSoftKeyboard(mActivity, v);
        String content = getBinding().uiNliSearchListEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            Log.i(TAG, "onEditorAction content--:" + content);
            DCUtils.AddSearchHistoryData(content);
            mList.clear();
            mList.addAll(DCUtils.getSearchHistoryData());
            searchHistoryAdapter.notifyDataSetChanged();
            resolveKeyWord(content);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.search_for_something), Toast.LENGTH_SHORT).show();
        }
    }
}
