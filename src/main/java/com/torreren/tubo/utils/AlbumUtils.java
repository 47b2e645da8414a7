/*
 * Static helpers that build zip archives with ZipManager and upload album archives to the server
 * with OkGo. The two zip methods only gather File objects and hand them to ZipManager, which
 * reports through the caller's callback. Both upload methods post one multipart request per album
 * record whose zip file exists, and add a Bearer token when a user is logged in. uploadAlbum also
 * writes the server's cloud id and the upload state back to SQLite and announces the result on the
 * event bus.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.CloudAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.bean.AlbumDetailBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumUtils {
  private static final String TAG = "AlbumUtils";
  private static final int BUFFER = 1024 * 1024;//缓冲区大小

  /**
   * Zips only the direct children of the folder, files and subfolders alike. When the path is not
   * a readable folder or is empty, listFiles yields null or nothing and ZipManager is never
   * called, so the callback gets no onStart or onFinish.
   */
  public static void createAlbumZip(String path, String zipName, IZipCallback callback) {
    File file = new File(path);
    ArrayList<File> filesToZip = new ArrayList<>();
    File[] files = file.listFiles();
    if (files != null && files.length > 0) {
      filesToZip.addAll(Arrays.asList(files));
      ZipManager.zip(filesToZip, zipName, callback);
    }

    Log.d(TAG, "createAlbumZip() called with: path = [" + path + "], zipName = [" + zipName + "], callback = [" + callback + "]");
  }

  /**
   * Every path becomes a File whether or not it exists. An empty list means no zip is built and no
   * callback fires.
   */
  public static void createImageZip(Context context, List<String> imagePathList, String zipName, IZipCallback callback) {
    ArrayList<File> filesToZip = new ArrayList<File>();
    for (int i = 0; i < imagePathList.size(); i++) {
      filesToZip.add(new File(imagePathList.get(i)));
    }
    if (filesToZip.size() > 0) {
      ZipManager.zip(filesToZip, zipName, callback);
    }
  }

  /**
   * Responses and progress are only logged here, and nothing is written to the database.
   */
  public static void uploadIotAlbum(Context context, List<TiAlbum> tiAlbums) {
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
        }

        @Override
        public void uploadProgress(Progress progress) {
          super.uploadProgress(progress);
          Log.d(TAG, "uploadProgress:" + progress.toString());
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);

        }


        @Override
        public void onStart(final Request<String, ? extends Request> request) {
          super.onStart(request);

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

  /**
   * Posts the name, zip, an empty tags field and the md5 for each album whose zip exists. A
   * non-zero status shows a toast built from the HTTP code and the server message, then clears the
   * uploading state.
   */
  public static void uploadAlbum(Context context, List<TiAlbum> tiAlbums) {
    for (TiAlbum album : tiAlbums) {
      Log.d(TAG, "uploadAlbums:" + album.getZipPath());
      PostRequest postRequest = OkGo.post(Api.UPLOAD_ALBUM).tag(context);
      File zipName = new File(album.getZipPath());
      if (!zipName.exists()) {
        continue;
      }
      postRequest.params("name", album.getName());
      postRequest.params("file", zipName);
      postRequest.params("tags", "");
      postRequest.params("md5", album.getMd5());
      postRequest.execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Log.d(TAG, "onSuccess:" + response.body());
          AlbumDetailBean albumDetailBean = null;
          try {
            albumDetailBean = FastJsonUtils.parseObject(response.body(), AlbumDetailBean.class);
          } catch (Exception e) {
            e.printStackTrace();
          }

          // An unparsable body resets the album's upload state and returns here.
          if (albumDetailBean == null) {
            SqliteUtils.updateAlbumsState(album.getId(), 0);
            return;
          }

          if (albumDetailBean.getStatus() == 0) {
            if (albumDetailBean.getData() != null) {
              CloudAlbum cloudAlbum = albumDetailBean.getData();
              // Links the local album id to the returned cloud album id with backup flag 1.
              SqliteUtils.updateAlbumBackup(album.getId(), cloudAlbum.getId(), 1);
              //将图片上传状态还原
              SqliteUtils.updateAlbumsState(album.getId(), 0);

              // Observers of REFRESH_ALBUM receive the CloudAlbum returned by the server.
              LiveDataBus.get().with("REFRESH_ALBUM").postValue(cloudAlbum);
            }
          } else {
            TorrerenApp.showCodeToast(context, response.code(), albumDetailBean.getMessage());
            SqliteUtils.updateAlbumsState(album.getId(), 0);
          }
        }

        @Override
        public void uploadProgress(Progress progress) {
          super.uploadProgress(progress);
          Log.d(TAG, "uploadProgress:" + progress.toString());
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          // A transport or HTTP failure only releases the album so it can be uploaded again.
          SqliteUtils.updateAlbumsState(album.getId(), 0);
        }


        @Override
        public void onStart(final Request<String, ? extends Request> request) {
          super.onStart(request);

          // Reloads global login data if it looks missing, then adds the Bearer header only when a
          // non-empty JWT is available.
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
