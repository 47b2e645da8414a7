/*
 * Shares a local album folder in two ways: as a link, by uploading its zip to a share endpoint and
 * passing the returned URL to the system sheet, QQ or WeChat, or as an IoT upload whose result is
 * posted on the event bus. Both paths reuse the album's existing zip or build one beside the
 * folder. They record the zip path in SQLite, show a progress dialog, and post the file with OkGo,
 * adding a Bearer token when a user is logged in. The link path blocks double submission through
 * the album's status column, which is set to 1 before work starts and reset to 0 on success,
 * failure or a failed compression. The IoT path starts from checkLocalAlbum, which asks the server
 * whether the album's md5 still needs uploading.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.leo618.zip.IZipCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.SynchroModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.ui.bean.MqttAlbumShareMsg;
import com.torreren.tubo.ui.bean.ShareBean;
import com.torreren.tubo.view.ProgressDialog;
import com.torreren.tubo.view.ShareProgressDialog;
import com.torreren.tubo.view.ShareWayDialogNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlbumShareUtils {

  private String TAG = AlbumShareUtils.class.getName();

  private Context mContext;
  private Activity mActivity;
  private ShareWayDialogNew shareWayDialogNew;
  private ProgressDialog progressDialog;
  private ShareProgressDialog shareProgressDialog;
  private Boolean checking = false;

  /**
   * The Context serves dialogs, toasts, strings and request tags, while the Activity is used only
   * by the QQ share call.
   */
  public AlbumShareUtils(Context context, Activity activity) {
    mContext = context;
    mActivity = activity;
  }

  /**
   * A new dialog is built only when none exists or the previous one is no longer showing, so a
   * second tap while it is open does nothing. Type 1 passes the album, serialized as JSON, to the
   * contact screen, and types 2 to 5 go through the upload-and-share path with the chosen type
   * carried along.
   */
  public void showShareDialogNew(IconName iconName) {
    if (shareWayDialogNew == null || !shareWayDialogNew.isShowing()) {
      shareWayDialogNew = new ShareWayDialogNew(mContext, true);

      shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
        @Override
        public void onSureClick(int mType) {
          shareWayDialogNew.dismiss();
          Log.d(TAG, "onSureClick() called with: mType = [" + mType + "]");
          switch (mType) {
            case 1:// iot
              String albumData = JSON.toJSONString(iconName);
              ARouter.getInstance().build("/tubo/ShareContactActivity").withString("type", "album").withString("path", albumData).navigation();
              break;
            case 2:// system
            case 3:// QQ
            case 4:// friend
            case 5:// moments
              goShareAlbum(iconName, mType);
              break;
          }
        }
      });
      shareWayDialogNew.show();
    }
  }


  private void goShareAlbum(IconName data, int type) {
    // Only the first record for this parentId is consulted, and no record means there is nothing
    // to share.
    List<TiAlbum> list = SqliteUtils.queryAlbumById(data.parentId);
    if (list == null || list.size() == 0) {
      return;
    }

    // Status 1 means an upload for this album is already running, so the user gets a toast instead
    // of a second upload.
    if (list.get(0).getStatus() == 1) {
      ToastUtil.showToast(mContext, mContext.getString(R.string.common_album_uploading));
      return;
    }
    // The album is marked busy before zipping or uploading so that a repeated tap is rejected
    // above. The failure branches below set it back to 0.
    SqliteUtils.updateAlbumsState(data.parentId, 1);

    // Is there an existing compression package
    if (!data.zipPath.equals("-1")) {
      Log.d(TAG, "data:" + data.toString());
      // An existing zip is uploaded directly, and the return skips the compression branch.
      startShareProgress(data);
      uploadShareAlbum(data, type);
      return;
    }
    // 没有压缩包的，先压缩再上传
    // The zip is named after the whole folder path and sits beside it, e.g. source
    // ".../albums/abc" gives ".../albums/abc.zip".
    String zipNameNew = data.source + ".zip";


    // The upload is started only from onFinish, after the archive has been written.
    AlbumUtils.createAlbumZip(data.source, zipNameNew, new IZipCallback() {
      @Override
      public void onStart() {
        Log.d(TAG, "文件压缩开始");
      }

      @Override
      public void onProgress(int percentDone) {
        Log.d(TAG, "文件压缩中：" + percentDone);
      }

      @Override
      public void onFinish(boolean success) {
        Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));

        if (success) {
          // The new zip path is stored on both the in-memory item and the database row keyed by
          // source, so the next share of this album takes the existing-zip branch and skips
          // compression.
          data.zipPath = zipNameNew;
          SqliteUtils.updateAlbums(data.source, zipNameNew);
          startShareProgress(data);
          uploadShareAlbum(data, type);
        } else {
          // A failed compression frees the album for another attempt. No dialog has been shown yet
          // at this point.
          SqliteUtils.updateAlbumsState(data.parentId, 0);
        }
      }
    });

  }

  private void startShareProgress(IconName iconName) {
    // The dialog is created on the first call and reused afterwards, so its photo list comes from
    // the album passed on that first call.
    if (shareProgressDialog == null) {
      shareProgressDialog = new ShareProgressDialog(mContext, getPathList(iconName.source));
    }
    shareProgressDialog.show();
  }

  /**
   * Posts the zip as the multipart field "file", with the context as the OkGo tag, so requests can
   * be cancelled by that tag. On success the server's data field is used as the share URL.
   */
  private void uploadShareAlbum(IconName iconName, int type) {
    Log.d(TAG, "uploadAlbums:" + iconName.zipPath);
    PostRequest postRequest = OkGo.post(Api.SHARE_ALBUM).tag(mContext);
    File zipName = new File(iconName.zipPath);
    postRequest.params("file", zipName);

    postRequest.execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        Log.d(TAG, "onSuccess:" + response.body());

        ShareBean shareBean = FastJsonUtils.parseObject(response.body(), ShareBean.class);
        shareProgressDialog.dismiss();

        // Status 0 is success. The share then runs on the global thread pool after the album is
        // marked idle again.
        if (shareBean.getStatus() == 0) {
          GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
              String shareUrl = shareBean.getData();
              SqliteUtils.updateAlbumsState(iconName.parentId, 0);

              // QQ receives the URL in two argument positions, and the WeChat helpers receive
              // iconName.path alongside the URL.
              switch (type) {
                case 1:// iot
                  ARouter.getInstance().build("/tubo/ShareContactActivity").navigation();
                  break;
                case 2:// system
                  SystemShareUtils.shareText(mContext, shareUrl);
                  break;
                case 3:// QQ
                  QQUtils.shareUrlPage(shareUrl, mContext, shareUrl, mActivity);
                  break;
                case 4:// friend
                  WeChatUtils.shareUrlPageWithUrl(shareUrl, mContext, iconName.path);
                  break;
                case 5:// moments
                  WeChatUtils.shareUrlPageWithUrlToMoments(shareUrl, mContext, iconName.path);
                  break;
              }
            }
          });

        } else {
          SqliteUtils.updateAlbumsState(iconName.parentId, 0);
          ToastUtil.showToast(mContext, mContext.getString(R.string.common_share_failed));
        }
      }

      @Override
      public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
        // The percentage is computed in long arithmetic before the cast. For example, 512 of 2048
        // bytes sent gives 51200 / 2048 = 25.
        shareProgressDialog.setProgress((int) (progress.currentSize * 100 / progress.totalSize));
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // On failure the album is released and the dialog stays open in an error state with a
        // retry button. Retry restores the title colour, hides the button and posts the same zip
        // again with the same share type.
        SqliteUtils.updateAlbumsState(iconName.parentId, 0);
        shareProgressDialog.setTitleColor(false);
        shareProgressDialog.getRetryButton().setVisibility(View.VISIBLE);
        shareProgressDialog.getRetryButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            shareProgressDialog.setTitleColor(true);
            shareProgressDialog.getRetryButton().setVisibility(View.GONE);

            uploadShareAlbum(iconName, type);
          }
        });
      }


      @Override
      public void onStart(final Request<String, ? extends Request> request) {
        super.onStart(request);

        // Global login data is reloaded if it looks missing. The Authorization header is added
        // only when a non-empty JWT is then available; otherwise the request goes out without it.
        if (!Global.isLogin || Global.netUserData == null) {
          TorrerenApp.getInstance().reloadGlobalData();
        }
        if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
          request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
        }

      }

    });
  }

  /**
   * Builds the photo file paths shown by the progress dialog from source/config.json. It returns
   * null when that file is absent, and an empty list when parsing yields no config or no photos.
   */
  private ArrayList<String> getPathList(String source) {
    String json = source + "/config.json";
    Log.e(TAG, "initData:" + json);
    File configFile = new File(json);
    List<AlbumBean> itemList = new ArrayList<>();
    ArrayList<String> pathList = new ArrayList<>();

    if (configFile.exists()) {
      ConfigModel config = JsonUtils.parseConfig(source + "/config.json");
      if (config != null && config.getPhotos().size() > 0) {
        List<ConfigModel.PhotosDTO> photos = config.getPhotos();
        // Photos are sorted newest first by createdAt. The comparator swaps its arguments, so for
        // 300 and 100 it compares 100 to 300 and places 300 ahead.
        Collections.sort(photos, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt, (x, y) -> {
          return y.compareTo(x);
        }));

        for (int i = 0; i < photos.size(); i++) {
          // createdAt is multiplied by a long 1000 so the product cannot overflow int. The
          // formatted string goes into the bean, but only the file path is read back below.
          String timeStr = TimeUtils.getDate(photos.get(i).getCreatedAt() * 1000L);
          // Each photo path is concatenated to source with no separator added, so source "/a" with
          // path "/p.jpg" gives "/a/p.jpg".
          AlbumBean albumItem = new AlbumBean(config.getId(), "", "",
            source + photos.get(i).getPath(), timeStr, 2, 1 | 2 | 4 | 8, 0, false);
          itemList.add(albumItem);
        }
        for (AlbumBean albumBean : itemList) {
          pathList.add(albumBean.getFilePath());
        }
      }

    } else {
      return null;
    }
    return pathList;
  }

  /**
   * Posts {"md5s": [md5]} as a JSON body. The response is ignored unless it parses, has status 0
   * and carries data. A non-empty upload list means the server still needs this album, and only
   * then is canUpload called.
   */
  public void checkLocalAlbum(IconName iconName) {
    ArrayList<String> md5List = new ArrayList<>();
    md5List.add(iconName.md5);
    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    JSONObject paramsJson = new JSONObject();
    paramsJson.put("md5s", md5List);

    RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(paramsJson));
    PostRequest postRequest = OkGo.post(Api.CHECK_ALBUM_LOCAL).upRequestBody(requestBody);

    postRequest.execute(new LoadingDialogCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        SynchroModel synchroModel = null;
        try {
          synchroModel = FastJsonUtils.parseObject(response.body(), SynchroModel.class);
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (synchroModel == null) {
          return;
        }
        if (synchroModel.getStatus() != 0) {
          return;
        }
        if (synchroModel.getData() == null) {
          return;
        }

        checking = false;
        if (synchroModel.getData().getUpload() != null && synchroModel.getData().getUpload().size() > 0) {
          canUpload(mContext, iconName);
          Log.d(TAG, "onSuccess() 111111");
        }
      }
    });
  }

  public void startProcess() {
    if (progressDialog == null) {
      // The dialog is created on first use with the sending label and reused on later calls.
      progressDialog = new ProgressDialog(mContext, mContext.getString(R.string.album_sending));
    }
    progressDialog.show();
  }

  /**
   * Uses the same zip-or-reuse logic as goShareAlbum, but without the status flag, and a failed
   * compression is only logged.
   */
  private void canUpload(Context context, IconName data) {
    // Is there an existing compression package
    if (!data.zipPath.equals("-1")) {
      Log.d(TAG, "data:" + data.toString());
      List<TiAlbum> albums = SqliteUtils.queryAlbumById(data.parentId);
      startProcess();
      uploadIotAlbum(mContext, albums, data);
      return;
    }
    // 没有压缩包的，先压缩再上传
    String zipNameNew = data.source + ".zip";


    AlbumUtils.createAlbumZip(data.source, zipNameNew, new IZipCallback() {
      @Override
      public void onStart() {
        Log.d(TAG, "文件压缩开始");
      }

      @Override
      public void onProgress(int percentDone) {
        Log.d(TAG, "文件压缩中：" + percentDone);
      }

      @Override
      public void onFinish(boolean success) {
        Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));

        if (success) {
          startProcess();

          data.zipPath = zipNameNew;
          SqliteUtils.updateAlbums(data.source, zipNameNew);

          // Albums are re-read after the zip path is saved, so each record's zip path is current
          // when uploadIotAlbum reads it.
          List<TiAlbum> albums = SqliteUtils.queryAlbumById(data.parentId);
          uploadIotAlbum(mContext, albums, data);
        }
      }
    });
  }

  /**
   * Sends one multipart request per record, carrying its zip and md5, and records whose zip file
   * is missing are skipped. All requests share one progress dialog, and each success dismisses it.
   * On status 0 the server's poster and album values are posted on the "album_share" bus.
   */
  public void uploadIotAlbum(Context context, List<TiAlbum> tiAlbums, IconName iconName) {

    for (TiAlbum album : tiAlbums) {
      Log.d(TAG, "uploadAlbums:" + album.getZipPath());
      PostRequest postRequest = OkGo.post(Api.UPLOAD_IOT_ALBUM).tag(context);
      File zipName = new File(album.getZipPath());
      if (!zipName.exists()) {
        continue;
      }
      postRequest.params("file", zipName);
      postRequest.params("md5", album.getMd5());
      postRequest.execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Log.d(TAG, "onSuccess:" + response.body());
          progressDialog.dismiss();

          checking = false;
          IotUpload iotUpload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
          if (iotUpload.getStatus() == 0) {
            MqttAlbumShareMsg mqttAlbumShareMsg = new MqttAlbumShareMsg();
            mqttAlbumShareMsg.poster = iotUpload.getData().getPoster();
            mqttAlbumShareMsg.source = iotUpload.getData().getAlbum();

            LiveDataBus.get().with("album_share", MqttAlbumShareMsg.class).postValue(mqttAlbumShareMsg);
          }
        }

        @Override
        public void uploadProgress(Progress progress) {
          super.uploadProgress(progress);
          progressDialog.setProgress((int) (progress.currentSize * 100 / progress.totalSize));
          Log.d(TAG, "uploadProgress:" + progress.currentSize * 100 / progress.totalSize);
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          progressDialog.dismiss();
          ToastUtil.showToast(mContext, mContext.getString(R.string.common_share_failed));
        }


        @Override
        public void onStart(final Request<String, ? extends Request> request) {
          super.onStart(request);

          // Reloads global login data if it looks missing, then attaches the Bearer header only
          // when a non-empty JWT is available.
          if (!Global.isLogin || Global.netUserData == null) {
            TorrerenApp.getInstance().reloadGlobalData();
          }
          if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
            request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
          }

        }

      });
    }
  }
}
