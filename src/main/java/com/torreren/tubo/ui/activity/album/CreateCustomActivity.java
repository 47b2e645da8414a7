/*
 * Lets the user pick photos from the local SQLite photo index to build a custom album or to edit
 * one. The index is loaded on a worker pool and turned into a flat list of date header rows and
 * photo rows for a three-column grid. Picks are kept in bottomList, which feeds a horizontal strip
 * padded with placeholder items (fileUuid -1) up to four slots; Next is enabled only at five
 * picks. A keyword search first asks a remote service for a feature vector to compare against
 * stored NLI features. When the network or any step of that request fails, it compares the tripled
 * keyword text with the local NLI model instead.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivityCreateCustomBinding;
import com.torreren.tubo.databinding.ItemCustomPicBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.OnCompareResultListener;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.KeywordsBean;
import com.torreren.tubo.ui.bean.TimeStampBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FeatUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.io.File;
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

@Route(path = "/tubo/CreateCustomActivity")
public class CreateCustomActivity extends BaseActivity1<ActivityCreateCustomBinding> {

  /**
   * Adapter for the bottom strip of picks. getAdapter creates it during initView, before any code
   * calls setDataList on it.
   */
  public MultiLayoutBindingAdapter<AlbumBean> adapter;
  private static final String TAG = "CreateCustomActivity";

  /**
   * Grid adapter, which stays null until the UI runnable posted by initData's worker calls
   * initAdapter. The handlers that read it check for null because of this.
   */
  private AlbumAdapter albumAdapter;
  /**
   * Rows shown in the grid: each date header row is followed by its photos. listPhotos and
   * setDataValues rebuild it, and the refresh event replaces it with Global.previewsList.
   */
  private List<AlbumBean> albumBeanList = new ArrayList<>();
  private List<AlbumBean> emptyList = new ArrayList<>();
  /**
   * The picked photos, in pick order. checkCount, the strip contents and the JSON sent on Next all
   * derive from this list.
   */
  private List<AlbumBean> bottomList = new ArrayList<>();
  private final int REQUEST_CODE = 100;
  /**
   * Cap checked against checkCount before a new pick is accepted. Unchecking is always allowed.
   */
  private final int MAX_SELECT_COUNT = 100;
  /**
   * Mirrors bottomList.size() after each change. initEmptyList resets it to 0.
   */
  private int checkCount = 0;
  private boolean isGroup = false;
  private Gson gson;
  private ActivityCreateCustomBinding customBinding;
  private LoadingDialog loadingDialog;

  private NliHandlerUtils nliHandlerUtils;
  private OkHttpClient okHttpClient;

  /**
   * Folder path. When it is non-empty, initSource reads config.json from it to preselect photos.
   */
  @Autowired(name = "source")
  String source;

  @Autowired(name = "haveName")
  String haveName;

  @Autowired(name = "des")
  String des;

  /**
   * Only forwarded to GenerateCustomActivity; this screen does not read it otherwise.
   */
  @Autowired(name = "sqlId")
  long sqlId;

  /**
   * Read straight from the Intent in initView rather than injected. It only decides whether the
   * success toast appears after an in-place edit.
   */
  boolean isCreateAlbum;

  /**
   * 0 sends the picks on to GenerateCustomActivity; any other value edits the album in the
   * database and finishes.
   */
  @Autowired(name = "type")
  int type;
  /**
   * Stays null until onServiceConnected runs; onDestroy relies on that null to keep the model.
   */
  private TorrerenService torrerenService;

  /**
   * Unbinds the connection bound in initData. The NLI model is released only if it is initialized
   * and the bound service is not running it. If the service never connected, torrerenService is null
   * and the model is kept.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbindService(mConnection);
    if (nliHandlerUtils.isNliInit()&&torrerenService!=null&&!torrerenService.isNliRun())
      nliHandlerUtils.releaseModel();
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // initView must run before initData, because the runnables that initData posts use
    // loadingDialog and the strip adapter that initView creates.
    super.init(savedInstanceState);
    customBinding = getBinding();
    BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    initView();
    initEvent();
    initData();
  }

  /**
   * 一键清空全部
   */
  private void clearAll() {
    // The grid is emptied at once, and then the whole index is reloaded on the pool.
    loadingDialog.show();
    albumAdapter.setNewData(new ArrayList<>());
    GlobalThreadUtil
        .getInstance()
        .getGlobalThreadPool()
        .execute(new Runnable() {
          @Override
          public void run() {

            final List<TiPhoto> cityTiPhotos = new ArrayList<>();
            final List<TiPhoto> tiPhotos = new ArrayList<>();

            long start = System.currentTimeMillis();
            Cursor cursor = SqliteUtils.getIMWithoutEigenvalue();
            if (cursor != null) {
              while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotos.add(tiPhoto);
                if (!TextUtils.isEmpty(tiPhoto.getLocation_city())) {
                  cityTiPhotos.add(tiPhoto);
                }
              }
              cursor.close();
            }
            Log.e("获取图片的时间", (System.currentTimeMillis() - start) / 1000f + "s");
            // listPhotos fills albumBeanList and toggles the empty view. setDataValues below then
            // rebuilds the grid again on the UI thread.
            if (tiPhotos.size() > 0) {
              listPhotos(tiPhotos);
            }

            runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                      loadingDialog.dismiss();
                    }

                    if (tiPhotos == null) {
                      return;
                    }

                    // Picks are dropped before setDataValues runs, because it marks as checked any
                    // row whose path matches an entry of bottomList; with the list empty, no row
                    // comes back checked.
                    bottomList.clear();
                    setDataValues(tiPhotos);

                    customBinding.tvNumber.setText("0");
                    initEmptyList();
                    customBinding.edtContent.setText("");
                    ToastUtil.showToast(mContext, getString(R.string.clear_info_achieve));
                  }
                });
          }
        });
  }

  private void initView() {
    isCreateAlbum = getIntent().getBooleanExtra("isCreateAlbum", false);

    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog.Builder(mContext)
          .setMessage(getString(R.string.loading_title))
          .setCancelable(false)
          .create();
    }

    // The dialog stays up until the second runnable posted by initData dismisses it.
    loadingDialog.show();
    customBinding.tvNext.setText(getString(type == 0 ? R.string.other_next_step : R.string.common_create_album_title));

    customBinding.ivBack.setOnClickListener(view -> finish());

    // Next stays inert until setBright(true) runs, which requires five picks.
    customBinding.tvNext.setClickable(false);
    customBinding.tvNext.setEnabled(false);

    customBinding.tvRight.setOnClickListener(view -> {
      // A reload of the whole index is costly, so repeat taps within 3000 ms are ignored.
      if(ClickUtils.isFastDoubleClick(view,3000L)){ // 3秒
        return;
      }

      clearAll();
    });

    customBinding.rlChoose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    customBinding.rlChoose.setAdapter(getAdapter());

    customBinding.ivClear.setOnClickListener(v -> {
      //清空编辑信息
      customBinding.edtContent.setText("");
    });

    customBinding.tvNext.setOnClickListener(view -> {
      if(ClickUtils.isFastDoubleClick(view)){
        return;
      }

      // The five-pick minimum is checked here as well as in setBright, so a tap on a Next that is
      // still enabled does nothing below five picks.
      if (bottomList.size() < 5) {
        return;
      }
      // gson is built in initData during init, so it is set before any tap can reach this line.
      // Because serializeNulls is on, null fields also appear in the JSON.
      String listJson = gson.toJson(bottomList);

      if (type == 0) {
        Intent intent = new Intent(mContext, GenerateCustomActivity.class);
        intent.putExtra("customs", listJson);
        intent.putExtra("haveName", haveName);
        intent.putExtra("sqlId", sqlId);
        intent.putExtra("des", des);
        intent.putExtra("source", source);
        startActivityForResult(intent, REQUEST_CODE);
      } else {
        // The edit runs on the pool. The JSON is parsed back into AlbumBean objects with FastJson,
        // and the name returned by the edit is posted on PHOTO_ALBUM_UPDATE. With no haveName the
        // screen just finishes without writing anything.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(
            new Runnable() {
              @Override
              public void run() {
                // 点击确认
                if(!TextUtils.isEmpty(haveName)) {
                  String desName = SqliteUtils.editAlbumByCustom(mContext, source, FastJsonUtils.parseArray(listJson, AlbumBean.class), haveName, 0, des, 1);
                  LiveDataBus
                      .get()
                      .with("PHOTO_ALBUM_UPDATE", String.class)
                      .postValue(desName);
                  if(isCreateAlbum){
                    toastString(getResources().getString(R.string.album_create_success));
                  }
                }

                CreateCustomActivity.this.finish();
              }
            });
      }
    });

    // Drops every pick and unchecks each grid row whose item type is 2. The strip is then reset to
    // four placeholders.
    customBinding.tvClear.setOnClickListener(view -> {
      bottomList.clear();

      if (albumAdapter == null || albumAdapter.getData().size() == 0) {
        ToastUtil.showToast(this,getString(R.string.common_data_is_null));
        return;
      }

      //找到相册选择的地方
      for (int i = 0; i < albumAdapter.getData().size(); i++) {
        if (albumAdapter.getData().get(i).getItemType() == 2) {
          albumAdapter.getData().get(i).setCheck(false);
        }
      }
      albumAdapter.notifyDataSetChanged();
      customBinding.tvNumber.setText("0");

      initEmptyList();
    });
  }

  /**
   * 设置数据的
   */
  private void initData() {
    // The worker reads the index, then posts two UI runnables that run in order. The first creates
    // the grid adapter; the second preselects from source, so initSource can already see the grid
    // rows it marks.
    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
      @Override
      public void run() {

        final List<TiPhoto> cityTiPhotos = new ArrayList<>();
        final List<TiPhoto> tiPhotos = new ArrayList<>();

        Cursor cursor = SqliteUtils.getIMWithoutEigenvalue();
        if (cursor != null) {
          while (cursor.moveToNext()) {
            TiPhoto tiPhoto = new TiPhoto();
            SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
            tiPhotos.add(tiPhoto);
            if (!TextUtils.isEmpty(tiPhoto.getLocation_city())) {
              cityTiPhotos.add(tiPhoto);
            }
          }
          cursor.close();
        }
        // With no rows, listPhotos is skipped and albumBeanList stays empty.
        if (tiPhotos.size() > 0) {
          listPhotos(tiPhotos);
        }

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            initAdapter(albumBeanList);
          }
        });

        runOnUiThread(new Runnable() {
          @Override
          public void run() {

            if (TextUtils.isEmpty(source)) {
              initEmptyList();
            } else {
              initSource(source);
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
              loadingDialog.dismiss();
            }
          }
        });
      }
    });

    gson = new GsonBuilder().serializeNulls().create();
    //初始化nli模型
    nliHandlerUtils = NliHandlerUtils.getInstance();
    // Skips the call when the model is already loaded or an init is pending, so a second init is
    // never started from here.
    if (!nliHandlerUtils.isNliInit() && !nliHandlerUtils.isWaitInit()) {
      nliHandlerUtils.initNli();
    }
    // Connect, write and read each get 20 seconds, and callTimeout also caps the whole call at 20
    // seconds.
    okHttpClient =
        new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .build();

    Intent serviceIntent = new Intent(this, TorrerenService.class);
    // The connection fills torrerenService, which onDestroy checks before releasing the model.
    bindService(serviceIntent, mConnection, BIND_AUTO_CREATE);
    getBinding().edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Other IME actions return false, so the editor's
        // default handling runs. A blank trimmed text shows a toast instead of searching.
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH:
            DCUtils.hideSoftKeyboard(CreateCustomActivity.this, v);
            String content = getBinding().edtContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
              Log.i(TAG, "onEditorAction content--:" + content);
              DCUtils.AddSearchHistoryData(content);
              resolveKeyWord(content);

            } else {
              Toast.makeText(mContext, mContext.getString(R.string.search_for_something), Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        return false;
      }
    });
  }

  /**
   * synchronized only covers scheduling; the requests run on the pool and on OkHttp callback
   * threads. The flow is: with no network, search with the local model; otherwise GET the
   * timestamp, then POST the keyword for a feature vector. Every failure, non-success status or
   * empty result along the way falls back to searchKeyWordByModel.
   */
  private synchronized void resolveKeyWord(String keyWord) {
    if (NetUtils.isHasNet(mContext)) {
      GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
        @Override
        public void run() {
          //获取时间戳
          Request request =
              new Request.Builder().url("https://api.example/api/ti-brain-nli/timestamp")
                  .get()
                  .build();
          okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              Log.e(TAG, "请求时间戳错误：" + e.getLocalizedMessage());
              searchKeyWordByModel(keyWord);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

              // A missing body, a code other than 200 or an unsuccessful response each lead to the
              // local model. The response is closed first so its connection is released.
              if (response.body() == null
                  || response.code() != 200
                  || !response.isSuccessful()) {
                response.close();
                searchKeyWordByModel(keyWord);

                return;
              }
              // The body can be read only once, so the string is kept for logging and parsing.
              String jsonString = response.body().string();
              Log.e("jsonString：", jsonString);
              TimeStampBean stampBean = JSON.parseObject(jsonString, TimeStampBean.class);
              // Only status 0 from the timestamp call goes on to the keyword request.
              if (stampBean != null
                  && stampBean.getStatus() == 0) {
                //获取nli 的特征值，去匹配数据库的值

                JsonObject obj = new JsonObject();
                // The keyword is sent three times over, e.g. "cat" becomes "catcatcat". This
                // matches tripledKeyWord in the local search.
                obj.addProperty("keywords", keyWord + keyWord + keyWord);
                RequestBody body = RequestBody.create(
                    obj.toString(), MediaType.get("application/json; charset=utf-8"));

                Request keyWordRequest =
                    new Request.Builder().url("https://api.example/api/ti-brain-nli/timestamp")
                        .post(body)
                        .url("https://api.example/api/ti-brain-nli/keywords ")
                        .build();
                okHttpClient.newCall(keyWordRequest).enqueue(new Callback() {
                  @Override
                  public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e(TAG, "请求关键字特征值错误：" + e.getLocalizedMessage());
                    searchKeyWordByModel(keyWord);
                  }

                  @Override
                  public void onResponse(@NonNull Call call, @NonNull Response keyWordResponse)
                      throws IOException {
                    // An unsuccessful response is closed before falling back, as with the
                    // timestamp call.
                    if (!keyWordResponse.isSuccessful()) {
                      keyWordResponse.close();
                      searchKeyWordByModel(keyWord);
                      return;
                    }
                    String keyWordString = keyWordResponse.body().string();
                    Log.e("jsonString：", keyWordString);
                    KeywordsBean keywordsBean = JSON.parseObject(keyWordString, KeywordsBean.class);

                    // The remote vector is used only when status is 0, message and data are
                    // non-null and feat has at least one value. Anything else goes to the local
                    // model.
                    if (keywordsBean != null
                        && keywordsBean.getStatus() == 0
                        && keywordsBean.getMessage() != null
                        && keywordsBean.getData() != null
                        && keywordsBean.getData().getFeat() != null
                        && keywordsBean.getData().getFeat().length > 0) {
                      searchKeyWordByEigenvalue(keywordsBean.getData().getFeat());
                    } else {
                      searchKeyWordByModel(keyWord);
                    }
                  }
                });
              } else {
                searchKeyWordByModel(keyWord);
              }
            }
          });
        }
      });
    } else {
      searchKeyWordByModel(keyWord);
    }
  }

  /**
   * keyWord 参考与那一张图片,然后查找相似度
   */
  private void searchKeyWordByEigenvalue(float[] keyWordFeat) {

    // This runs on an OkHttp callback thread, so the dialog is shown through runOnUiThread while
    // the database work stays on this thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        loadingDialog.show();
      }
    });

    List<TiPhoto> resultTiPhotoList = new ArrayList<>();

    int notNliCount = SqliteUtils.getNotNullNliCount();
    Log.e("nli特征值的个数：", notNliCount + "个");
    // Above 10000 stored features, the rows are read in pages of 10000 and the page count is
    // rounded up. For 25000 rows that gives 2 pages plus a remainder of 5000, so 3 pages. A count
    // of exactly 10000 takes the single-query branch.
    if (notNliCount > 10000) {
      int pageCount = notNliCount / 10000;
      int num = notNliCount % 10000;
      if (num > 0) {
        pageCount = pageCount + 1;
      }

      Log.e("nli 场景分的页数：", pageCount + "页");
      for (int i = 0; i < pageCount; i++) {
        final int index = i;
        Log.e("nli 场景：第", (index + 1) + "页");

        final List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(index, 10000);

        if (tiPhotoList != null && tiPhotoList.size() > 0) {
          List<float[]> nliEigenvalueList = new ArrayList<>();
          for (TiPhoto tiPhoto : tiPhotoList) {
            // Rows whose stored bytes convert to null or to an empty array are left out of the
            // comparison list.
            float[] nliEigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
            if (nliEigenvalue != null && nliEigenvalue.length > 0) {
              nliEigenvalueList.add(nliEigenvalue);
            }
          }
          Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());

          // The threshold is 0.5. The listener maps each returned index to a row of this page,
          // appends it to resultTiPhotoList, and then clears both page lists to free them.
          nliHandlerUtils.getNliAllHandler()
              .NliCompare(nliEigenvalueList, keyWordFeat, 0.5f,
                  new OnCompareResultListener() {
                    @Override
                    public void setOnCompareResultListener(int size,
                        List<Integer> indexArray, List<Float> similarArray) {
                      nliEigenvalueList.clear();
                      if (size > 0) {
                        for (int i = 0; i < size; i++) {
                          int vale = indexArray.get(i);

                          TiPhoto tiPhoto = tiPhotoList.get(vale);
                          resultTiPhotoList.add(tiPhoto);
                        }
                      }

                      tiPhotoList.clear();
                    }
                  });
        }
      }

      // This checks the combined result of all pages, so the toast appears only when no page
      // matched. toastString also dismisses the dialog.
      if (resultTiPhotoList.size() == 0) {
        toastString("什么也没搜到哦！");
      }
    } else {
      // At 10000 or fewer stored features, a single query loads every candidate.
      final List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();
      if (tiPhotoList != null && tiPhotoList.size() > 0) {

        List<float[]> nliEigenvalueList = new ArrayList<>();
        for (TiPhoto tiPhoto : tiPhotoList) {
          float[] nliEigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
          if (nliEigenvalue != null && nliEigenvalue.length > 0) {
            nliEigenvalueList.add(nliEigenvalue);
          }
        }
        Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());
        nliHandlerUtils.getNliAllHandler()
            .NliCompare(nliEigenvalueList, keyWordFeat, 0.5f,
                new OnCompareResultListener() {
                  @Override
                  public void setOnCompareResultListener(int size,
                      List<Integer> indexArray, List<Float> similarArray) {
                    nliEigenvalueList.clear();

                    if (size == 0) {
                      toastString("什么也没搜到哦！！");
                    } else {
                      for (int i = 0; i < size; i++) {
                        int vale = indexArray.get(i);
                        TiPhoto tiPhoto = tiPhotoList.get(vale);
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

    // The grid is replaced by the matches. An empty result shows the empty view through
    // setDataValues.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        setDataValues(resultTiPhotoList);
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * 用关键着去搜索
   *
   * @param keyWord
   */
  private void searchKeyWordByModel(String keyWord) {
    // When the model is not loaded, the user is told, an init is started unless one is pending,
    // and no search runs; the user has to search again later.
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
        loadingDialog.show();
      }
    });

    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
      @Override
      public void run() {

        // The text handler is set up on first use. If setup fails, the dialog is closed and the
        // search is abandoned.
        if (!nliHandlerUtils.isTxtHandlerInit() && !nliHandlerUtils.initTxtHandler()) {
          Log.e(TAG, "init initImgHandler fail");

          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              loadingDialog.dismiss();
            }
          });

          return;
        }

        List<TiPhoto> resultTiPhotoList = new ArrayList<>();

        int notNliCount = SqliteUtils.getNotNullNliCount();
        Log.e("nli特征值的个数：", notNliCount + "个");
        // Paging is the same as in searchKeyWordByEigenvalue: pages of 10000 rows, with the count
        // rounded up.
        if (notNliCount > 10000) {
          int pageCount = notNliCount / 10000;
          int num = notNliCount % 10000;
          if (num > 0) {
            pageCount = pageCount + 1;
          }

          Log.e("nli 场景分的页数：", pageCount + "页");
          for (int i = 0; i < pageCount; i++) {
            final int index = i;
            Log.e("nli 场景：第", (index + 1) + "页");

            final List<TiPhoto> tiPhotoList = SqliteUtils.getSimpleNotNullNli(index, 10000);

            if (tiPhotoList != null && tiPhotoList.size() > 0) {
              List<float[]> nliEigenvalueList = new ArrayList<>();
              for (TiPhoto tiPhoto : tiPhotoList) {
                float[] nliEigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
                if (nliEigenvalue != null && nliEigenvalue.length > 0) {
                  nliEigenvalueList.add(nliEigenvalue);
                }
              }
              Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());

              // This NliCompare overload takes the keyword text instead of a float vector.
              String tripledKeyWord = keyWord + "" + keyWord + "" + keyWord;
              nliHandlerUtils.getNliAllHandler()
                  .NliCompare(nliEigenvalueList, tripledKeyWord, 0.5f,
                      new OnCompareResultListener() {
                        @Override
                        public void setOnCompareResultListener(int size,
                            List<Integer> indexArray, List<Float> similarArray) {
                          nliEigenvalueList.clear();
                          if (size > 0) {
                            for (int i = 0; i < size; i++) {
                              int vale = indexArray.get(i);
                              TiPhoto tiPhoto = tiPhotoList.get(vale);
                              resultTiPhotoList.add(tiPhoto);
                            }
                          }

                          tiPhotoList.clear();
                        }
                      });
            }
          }

          // Checked only after every page, so a match in any page suppresses the toast.
          if (resultTiPhotoList.size() == 0) {
            toastString("什么也没搜到哦！");
          }
        } else {
          final List<TiPhoto> tiPhotoList = SqliteUtils.getNliSearchEigenvalueImage();

          if (tiPhotoList != null && tiPhotoList.size() > 0) {
            List<float[]> nliEigenvalueList = new ArrayList<>();
            for (TiPhoto tiPhoto : tiPhotoList) {
              float[] nliEigenvalue = FeatUtils.convertByteToFloat(tiPhoto.getNli_feat());
              if (nliEigenvalue != null && nliEigenvalue.length > 0) {
                nliEigenvalueList.add(nliEigenvalue);
              }
            }

            Log.i(TAG, "需要nliEigenvalueList--的大小:" + nliEigenvalueList.size());

            String tripledKeyWord = keyWord + "" + keyWord + "" + keyWord;
            nliHandlerUtils.getNliAllHandler()
                .NliCompare(nliEigenvalueList, tripledKeyWord, 0.5f,
                    new OnCompareResultListener() {
                      @Override
                      public void setOnCompareResultListener(int size,
                          List<Integer> indexArray, List<Float> similarArray) {
                        nliEigenvalueList.clear();
                        if (size == 0) {
                          toastString("什么也没搜到哦！！");
                        } else {
                          for (int i = 0; i < size; i++) {
                            int vale = indexArray.get(i);
                            TiPhoto tiPhoto = tiPhotoList.get(vale);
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

        // Results replace the grid on the UI thread, and the dialog is closed.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setDataValues(resultTiPhotoList);
            loadingDialog.dismiss();
          }
        });
      }
    });
  }


  /**
   * Runs on the UI thread. Null or empty input only swaps the grid for the empty view;
   * albumBeanList and the adapter keep their old rows.
   */
  private void setDataValues(List<TiPhoto> tiPhotos) {
    if (tiPhotos == null || tiPhotos.size() == 0) {
      getBinding().recyclerView.setVisibility(View.GONE);
      getBinding().includeEmpty.setVisibility(View.VISIBLE);
      return;
    }

    getBinding().recyclerView.setVisibility(View.VISIBLE);
    getBinding().includeEmpty.setVisibility(View.GONE);

    Map<String, List<AlbumBean>> dateMap = new HashMap<>();
    for (int i = 0, len = tiPhotos.size(); i < len; i++) {
      TiPhoto tiPhoto = tiPhotos.get(i);
      AlbumBean albumBean =
          new AlbumBean(
              tiPhoto.id,
              tiPhoto.name,
              tiPhoto.uuid,
              tiPhoto.path,
              tiPhoto.date,
              2,
              0,
              15,
              false,
              tiPhoto.media == 1,
              tiPhoto.collect_type == 1);
      // A new row comes back checked when its trimmed path equals a pick's real path or file path,
      // so current picks stay marked across search results.
      for (AlbumBean pick : bottomList) {
        if (albumBean.getFilePath().trim().equals(pick.getRealPath()) || albumBean.getFilePath().trim().equals(pick.getFilePath())) {
          albumBean.setCheck(true);
        }
      }
      // The year and month markers become dashes and the day marker is removed, so the key matches
      // the yyyy-MM-dd pattern the comparator parses.
      String date = albumBean.getDate().replace("年", "-").replace("月", "-").replace("日", "");
      if (!dateMap.containsKey(date)) {
        dateMap.put(date, new ArrayList<>());
      }
      List<AlbumBean> beanList = dateMap.get(date);
      beanList.add(albumBean);
    }
    albumBeanList.clear();

    // HashMap gives no order, so each header is added just before its photos and the whole list is
    // sorted afterwards.
    for (Map.Entry<String, List<AlbumBean>> next : dateMap.entrySet()) {
      String tempStr = next.getKey();
      albumBeanList.add(new AlbumBean(tempStr, 1));
      albumBeanList.addAll(next.getValue());
    }

    // Sorts by processed date, newest first. A parse failure returns 0, so that pair counts as
    // equal. Collections.sort is stable, so rows that compare equal keep their insertion order.
    Comparator<AlbumBean> dateComparator = new Comparator<AlbumBean>() {
      private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

      @Override
      public int compare(AlbumBean o1, AlbumBean o2) {
        try {
          Date date1 = dateFormat.parse(o1.getProcessedDate());
          Date date2 = dateFormat.parse(o2.getProcessedDate());

          // 倒序排列
          return date2.compareTo(date1);
        } catch (ParseException e) {
          e.printStackTrace();
          return 0; // 默认按原始顺序
        }
      }
        };


    // 使用Collections.sort()进行排序
    Collections.sort(albumBeanList, dateComparator);
    albumAdapter.setNewData(albumBeanList);
    dateMap.clear();
  }

  /**
   * 弹出错误提示
   */
  final void toastString(String result) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtil.showToast(getApplicationContext(), result);
        loadingDialog.dismiss();
      }
    });
  }


  /**
   * Runs on the worker thread. Unlike setDataValues, it marks no picks and groups rows by the raw
   * date string.
   */
  private void listPhotos(List<TiPhoto> tiPhotos) {
    albumBeanList.clear();

    Map<String, List<AlbumBean>> dateMap = new HashMap<>();
    for (int i = 0, len = tiPhotos.size(); i < len; i++) {
      TiPhoto tiPhoto = tiPhotos.get(i);
      AlbumBean albumBean =
          new AlbumBean(
              tiPhoto.id,
              tiPhoto.name,
              tiPhoto.uuid,
              tiPhoto.path,
              tiPhoto.date,
              2,
              0,
              15,
              false,
              tiPhoto.media == 1,
              tiPhoto.collect_type == 1);
      // The raw getDate value is the grouping key here; setDataValues rewrites the date markers
      // first.
      String date = albumBean.getDate();
      if (!dateMap.containsKey(date)) {
        dateMap.put(date, new ArrayList<>());
      }
      List<AlbumBean> beanList = dateMap.get(date);
      beanList.add(albumBean);
    }

    albumBeanList.clear();
    for (Map.Entry<String, List<AlbumBean>> next : dateMap.entrySet()) {
      String tempStr = next.getKey();
      albumBeanList.add(new AlbumBean(tempStr, 1));
      albumBeanList.addAll(next.getValue());
    }

    Comparator<AlbumBean> dateComparator = new Comparator<AlbumBean>() {
      private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

      @Override
      public int compare(AlbumBean o1, AlbumBean o2) {
        try {
          Date date1 = dateFormat.parse(o1.getProcessedDate());
          Date date2 = dateFormat.parse(o2.getProcessedDate());

          // 倒序排列
          return date2.compareTo(date1);
        } catch (Exception e) {
          e.printStackTrace();
          return 0; // 默认按原始顺序
        }
      }
    };

    // 使用Collections.sort()进行排序
    Collections.sort(albumBeanList,dateComparator);

    // Only the visibility change is posted to the UI thread; the rows reach the grid later through
    // initAdapter or setNewData.
    runOnUiThread(
        () -> {
          if (albumBeanList.size() == 0) {
            customBinding.recyclerView.setVisibility(View.GONE);
            customBinding.includeEmpty.setVisibility(View.VISIBLE);
          } else {
            customBinding.recyclerView.setVisibility(View.VISIBLE);
            customBinding.includeEmpty.setVisibility(View.GONE);
          }
        });

    Log.d(TAG, "albumBeanList:" + albumBeanList.size());

    dateMap.clear();
    // Asks the VM to collect the temporary beans and map; the VM may ignore the request.
    System.gc();
  }

  /**
   * The span lookup reads the list passed in, not the adapter's data. Header rows (date type 1)
   * span all 3 columns, photos (type 2) take 1, and any other type gets 0.
   */
  private void initAdapter(List<AlbumBean> photoBeanList) {
    albumAdapter = new AlbumAdapter(photoBeanList, this);
    albumAdapter.setIsEdit(true);
    customBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    albumAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
      int spanSize = 0;
      switch (photoBeanList.get(position).getDateType()) {
        case 1: {
          spanSize = 3;
        }
        break;
        case 2: {
          spanSize = 1;
        }
        break;
        default:
          break;
      }

      return spanSize;
    });
    customBinding.recyclerView.setAdapter(albumAdapter);

    // The grid position is turned into an index among photos only. Example: a tap at position 5
    // with two headers above it gives serial 3, matching the header-free list stored in
    // Global.previewsList.
    albumAdapter.setOnItemClickListener((adapter, view, integer) -> {
      //调转预览界面
      int index = 0;
      for (int j = 0; j < integer; j++) {
        if (albumAdapter.getData().get(j).getDateType() == 1) {
          index++;
        }
      }

      List<AlbumBean> list = new ArrayList<>();
      for (AlbumBean albumBean : albumAdapter.getData()) {
        if (albumBean.getDateType() != 1) {
          list.add(albumBean);
        }
      }

      Global.previewsList = list;
      ARouter.getInstance()
          .build("/tubo/PreviewsActivity")
          .withInt("serial", integer - index)
          .withBoolean("isShow", false)
          .navigation();
    });

    // Taps on headers are ignored. Unchecking always succeeds, while checking needs checkCount
    // below 100; otherwise a toast is shown.
    albumAdapter.setOnImgCheckListener(new AlbumAdapter.ImgCheckListener() {
      @Override
      public void onImgCheck(ImageView ball, int position) {

        AlbumBean albumBean = albumAdapter.getItem(position);
        if (albumBean.getDateType() == 1) {
          return;
        }
        if (albumBean.isCheck()) {
          ball.setSelected(false);
          albumBean.setCheck(false);
          albumAdapter.getData().get(position).setCheck(false);
          albumAdapter.notifyItemChanged(position, albumBean);
          updateBottom(false, albumBean);
        } else {
          if (checkCount < MAX_SELECT_COUNT) {
            ball.setSelected(true);
            albumBean.setCheck(true);
            albumAdapter.getData().get(position).setCheck(true);
            albumAdapter.notifyItemChanged(position, albumBean);
            updateBottom(true, albumBean);
          } else {
            ToastUtil.showToast(CreateCustomActivity.this, getString(R.string.common_you_have_chose_100_photos));
          }
        }
      }
    });
  }

  /**
   * Adding appends the bean. Removing drops every pick whose real or file path matches the bean's
   * trimmed path.
   */
  private void updateBottom(boolean isAdd, AlbumBean albumBean) {
    if (isAdd) {
      bottomList.add(albumBean);
    } else {
      for (int i = 0; i < bottomList.size(); i++) {
        if (albumBean.getFilePath().trim().equals(bottomList.get(i).getRealPath()) || albumBean.getFilePath().trim().equals(bottomList.get(i).getFilePath())) {
          // i is stepped back after each removal so that the element shifted into slot i is also
          // tested.
          bottomList.remove(i); i--;
        }
      }
    }
    checkCount = bottomList.size();
    customBinding.tvNumber.setText(String.valueOf(checkCount).trim());

    if (checkCount >= 5) {
      setBright(true);
    } else {
      setBright(false);
    }

    List<AlbumBean> tempList = new ArrayList<>();
    tempList.addAll(bottomList);
    // The strip always shows at least four slots. Example: 2 picks get 2 placeholders, 4 picks get
    // none.
    if (checkCount < 4) {
      for (int i = 0; i < 4 - checkCount; i++) {
        AlbumBean placeholder = new AlbumBean();
        placeholder.setFileUuid(-1L);
        tempList.add(placeholder);
      }
    }

    adapter.setDataList(tempList);
  }

  /**
   * 初始化空数据item
   */
  private void initEmptyList() {
    // Only the strip and the count are reset here; callers clear bottomList themselves.
    emptyList.clear();
    for (int i = 0; i < 4; i++) {
      AlbumBean albumBean = new AlbumBean();
      albumBean.setFileUuid(-1L);
      emptyList.add(albumBean);
    }
    adapter.setDataList(emptyList);
    checkCount = 0;

    setBright(false);
  }

  /**
   * 初始化数据源
   *
   * @param sourcePath
   */
  private void initSource(String sourcePath) {
    // Each photo listed in config.json becomes a preselected bean whose file path is the folder
    // plus the photo's path and whose real path comes from the config. A missing file or an empty
    // photo list adds nothing.
    String configPath = sourcePath + "/config.json";

    File file = new File(configPath);
    List<AlbumBean> photoBeans = new ArrayList<>();
    if (file.exists()) {
      ConfigModel configModel = JsonUtils.parseConfig(sourcePath + "/config.json");
      if (configModel != null && configModel.getPhotos().size() > 0) {

        List<ConfigModel.PhotosDTO> temp = configModel.getPhotos();

        // b.compareTo(a) reverses the natural order of createdAt, so the newest entry comes first.
        Collections.sort(temp, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt, (a, b) -> {
          return b.compareTo(a);
        }));

        for (int i = 0; i < temp.size(); i++) {
          photoBeans.add(new AlbumBean(
              configModel.getId().intValue(),
              "",
              "",
              sourcePath + temp.get(i).getPath(),
              "",
              2,
              1,
              configModel.getDuration().intValue(),
              false,
              temp.get(i).getRealPath()));
        }
      }
    }

    bottomList.addAll(photoBeans);
    checkCount = bottomList.size();
    customBinding.tvNumber.setText(String.valueOf(bottomList.size()));

    List<AlbumBean> tempList = new ArrayList<>();
    tempList.addAll(bottomList);

    // Grid rows are marked by matching their trimmed file path against the picks' real paths. This
    // depends on initAdapter having run in the UI runnable posted earlier.
    if(bottomList != null &&  bottomList.size() > 0 && albumAdapter != null && albumAdapter.getData().size() > 0){
      List<String> tempArray = new ArrayList<>();
      for(AlbumBean albumBean : bottomList){
        tempArray.add(albumBean.getRealPath());
      }

      for(int i = 0 ; i < albumAdapter.getData().size() ; i++){
        if(albumAdapter.getData().get(i).getDateType() == 2
             && tempArray.contains(albumAdapter.getData().get(i).getFilePath().trim())){
          albumAdapter.getData().get(i).setCheck(true);
          albumAdapter.notifyItemChanged(i);
        }
      }
    }

    if (checkCount < 4) {
      for (int i = 0; i < 4 - checkCount; i++) {
        AlbumBean albumBean = new AlbumBean();
        albumBean.setFileUuid(-1L);
        tempList.add(albumBean);
      }
    }

    // After padding, tempList holds at least four entries. Next lights only at five or more picks,
    // matching the click handler's own check.
    if (tempList.size() > 0) {
      adapter.setDataList(tempList);
      if (checkCount >= 5) {
        setBright(true);
      }
    }
  }

  /**
   * Text color, background, clickability and enabled state always change together, so Next never
   * looks active while it is inert.
   */
  private void setBright(boolean isBright) {
    if (isBright) {
      customBinding.tvNext.setTextColor(getResources().getColor(R.color.white));
      customBinding.tvNext.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
      customBinding.tvNext.setClickable(true);
      customBinding.tvNext.setEnabled(true);
    } else {
      customBinding.tvNext.setTextColor(getResources().getColor(R.color.color_99));
      customBinding.tvNext.setBackground(getResources().getDrawable(R.drawable.bg_text_gray));
      customBinding.tvNext.setClickable(false);
      customBinding.tvNext.setEnabled(false);
    }
  }

  /**
   * A single layout, type 1, serves every strip item. Placeholders (fileUuid -1) hide the delete
   * icon. The delete icon and a tap on the item both lead to updateListStatus.
   */
  private MultiLayoutBindingAdapter<AlbumBean> getAdapter() {
    adapter =
        new MultiLayoutBindingAdapter<AlbumBean>() {
          @Override
          public void convertBinding(ViewDataBinding binding, AlbumBean entity, int position) {
            if (entity == null) {
              return;
            }

            Glide.with(CreateCustomActivity.this).load(entity.getFilePath()).into(((ItemCustomPicBinding) binding).imageIv);

            if (entity.getFileUuid() != -1L) {
              ((ItemCustomPicBinding) binding).ivDel.setVisibility(View.VISIBLE);
            } else {
              ((ItemCustomPicBinding) binding).ivDel.setVisibility(View.GONE);
            }

            ((ItemCustomPicBinding) binding).ivDel.setOnClickListener(view -> {
              if(ClickUtils.isFastDoubleClick(view)){
                return;
              }

              updateListStatus(position, entity);
            });
          }

          @Override
          public int getItemType(AlbumBean albumBean) {
            return 1;
          }
        };
    adapter.addType(R.layout.item_custom_pic, 1, 1);
    adapter.setOnClickListener((MultiLayoutBindingAdapter.OnItemClickListener<AlbumBean>) (binding, albumBean, p) -> updateListStatus(p, albumBean));
    return adapter;
  }

  /**
   * Unchecks every grid row with the same fileUuid and removes the matching picks. The count, the
   * Next state and the four-slot padding are then recomputed.
   */
  private void updateListStatus(int p, AlbumBean albumBean) {
    if(albumAdapter == null){
      return;
    }

    List<AlbumBean> temp = albumAdapter.getData();
    if (temp != null && albumAdapter.getData().size() > 0) {
      for (AlbumBean listedBean : albumAdapter.getData()) {
        if (listedBean.getFileUuid() == albumBean.getFileUuid()) {
          listedBean.setCheck(false);
        }
      }
    }

    albumAdapter.notifyDataSetChanged();

    bottomList.removeIf(album -> album.getFilePath() == albumBean.getFilePath());
    checkCount = bottomList.size();
    customBinding.tvNumber.setText(String.valueOf(checkCount).trim());

    if (checkCount != 0) {
      setBright(true);
    } else {
      setBright(false);
    }

    List<AlbumBean> tempList = new ArrayList<>();
    tempList.addAll(bottomList);

    // This check runs after the one above and decides the final state, so Next ends up enabled
    // only at five or more picks.
    if (checkCount >= 5) {
      setBright(true);
    } else {
      setBright(false);
    }

    // Pads to four slots the same way updateBottom does.
    if (bottomList.size() < 4) {
      for (int i = 0; i < 4 - bottomList.size(); i++) {
        AlbumBean placeholder = new AlbumBean();
        placeholder.setFileUuid(-1L);
        tempList.add(placeholder);
      }
    }

    adapter.setDataList(tempList);
  }

  private void initEvent() {
    // On CREATE_ALBUM_REFRESH the grid adopts Global.previewsList and the picks are rebuilt from
    // its checked rows. When the item click here last set that list, it holds no header rows.
    LiveDataBus.get().with("CREATE_ALBUM_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean isRefresh) {
        albumBeanList = Global.previewsList;
        bottomList.clear();
        initAdapter(albumBeanList);
        //根据播放的然后的设置底部的选中
        for (int i = 0; i < albumBeanList.size(); i++) {
          if (albumBeanList.get(i).isCheck()) {
            bottomList.add(albumBeanList.get(i));
          }
        }

        checkCount = bottomList.size();
        customBinding.tvNumber.setText(String.valueOf(checkCount).trim());

        if (checkCount >= 5) {
          setBright(true);
        } else {
          setBright(false);
        }

        List<AlbumBean> tempList = new ArrayList<>();
        tempList.addAll(bottomList);
        if (checkCount < 4) {
          for (int i = 0; i < 4 - checkCount; i++) {
            AlbumBean placeholder = new AlbumBean();
            placeholder.setFileUuid(-1L);
            tempList.add(placeholder);
          }
        }

        adapter.setDataList(tempList);
      }
    });
  }

  private ServiceConnection mConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName className,
        IBinder service) {
      // We've bound to LocalService, cast the IBinder and get LocalService instance
      TorrerenService.LocalBinder binder = (TorrerenService.LocalBinder) service;
      // Kept so that onDestroy can ask whether the service is running the model.
      torrerenService = binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {

    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // When GenerateCustomActivity returns OK, this screen passes RESULT_OK up and closes as well.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // Each lifecycle override wraps its super call in begin and end page trace calls.
    LaunchManager.onTracePage(this, "page_onCreate", true);
    PageManger.onTracePageBegin(this, "onCreate", true);
    super.onCreate(bundle);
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

  @Override
  protected void onStop() {
    LaunchManager.onTracePage(this, "page_onStop", true);
    super.onStop();
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_create_custom;
  }
}
