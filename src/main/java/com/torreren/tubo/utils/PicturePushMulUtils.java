/*
 * Pushes the user's chosen album pictures to a device they pick. pushDialog shows the device
 * chooser. A "PC_SCAN" choice hands the selection to a QR scanner. Any other choice opens the
 * progress dialog and runs createImages on a new thread: it re-encodes each picture into a fresh
 * folder, zips the folder, deletes it, and sends the zip either straight to the device over the
 * LAN or to the cloud upload endpoint. A cloud upload is then announced to the device over MQTT,
 * directly when it is online or through a server task via createTask when it is not. pushDialog
 * sets mContext, isOnline, pushList and the progress dialog before createImages starts, and later
 * steps read those fields.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.leo618.zip.IZipCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.UdpMessage;
import com.torreren.tubo.ui.activity.scan.CustomCaptureActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.view.ChooseDeviceDialog;
import com.torreren.tubo.view.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PicturePushMulUtils {
    /**
     * Set on every pushDialog call; used for dialogs, toasts and as the request tag in uploadLocal
     * and createTask.
     */
    private Context mContext;
    /**
     * Kept so a repeat pushDialog call made while the chooser is still showing reuses it instead
     * of stacking a second dialog.
     */
    private ChooseDeviceDialog deviceDialog;
    private String TAG = PicturePushMulUtils.class.getName();
    private ProgressDialog progressDialog;
    /**
     * Copied from the chosen device; it picks the upload route after zipping and, after a cloud
     * upload, whether MQTT is used directly or a task is created.
     */
    private boolean isOnline;
    /**
     * The last selection pushed; its first entry names the album in every saved push record.
     */
    private List<AlbumBean> pushList = new ArrayList<>();
    /**
     * Passed to the scanner activity so the caller's activity result can recognise the scan.
     */
    public static final int REQUEST_CODE = 114;

    public void pushDialog(Context context, ArrayList<File> newFileList, List<AlbumBean> chooseList) {
        mContext = context;
        // A second call while the chooser is open only calls setCancelChecked on the existing
        // dialog and returns.
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.setCancelChecked();
            return;
        }
        deviceDialog = new ChooseDeviceDialog(mContext, 2);
        deviceDialog.OnSureOnclickListener(new ChooseDeviceDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType, DeviceBean bean) {
                // The scan branch casts context to Activity, so callers must pass an Activity. The
                // chooser is not dismissed here, and the selection travels through the static
                // Common.pushList rather than this object.
                if (bean.deviceName.equals("PC_SCAN")) {
                    Common.pushList = chooseList;
                    CustomCaptureActivity.start((Activity) context, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
                } else {
                    // startProcess must run before setProgress, because it creates progressDialog
                    // on first use.
                    deviceDialog.dismiss();
                    startProcess();
                    progressDialog.setProgress(1);
                    String ip = bean.ip;
                    isOnline = bean.isOnLine;
                    pushList = chooseList;
                    // Decoding, saving and zipping run off the UI thread; every UI change from
                    // here on is posted back with HttpUtils.runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            createImages(mContext, chooseList, bean, 15);
                        }
                    }).start();
                }
            }
        });
        deviceDialog.show();
    }

    public void createImages(Context context, List<AlbumBean> chooseList, DeviceBean bean, int duration) {
        String fileNameRand = com.torreren.tubo.utils.FileUtils.generateRandomName();
        File firstFolder = new File(Common.ALBUM_FOLDER + fileNameRand);
        Log.i(TAG, "创建文件夹1：" + firstFolder.getPath());
        if (firstFolder.exists()) {
            fileNameRand = FileUtils.generateRandomName();
            File retryFolder = new File(Common.ALBUM_FOLDER + fileNameRand);
            retryFolder.mkdirs();
            Log.i(TAG, "创建文件夹2：" + retryFolder.getPath());
        } else {
            firstFolder.mkdirs();
        }
        File path = new File(Common.ALBUM_FOLDER + fileNameRand);
        ArrayList<File> files = new ArrayList<>();
        for (int j = 0; j < chooseList.size(); j++) {
            String url = chooseList.get(j).getFileName();
            // Each picture is decoded with a 1920 by 1920 bound passed to the helper and saved
            // under its original file name into the new folder.
            Bitmap bitmap_ = CommonUtils.decodeBitmapFromFile(chooseList.get(j).getFilePath(), 1920, 1920);
            File file_ = BitmapUtils.savePicToLocal(bitmap_, url, Common.ALBUM_FOLDER + fileNameRand);
            if (file_ != null) {
                file_.exists();
            }
        }
        // The zip is named after the folder's last path segment and placed beside the folder. For
        // example, folder ALBUM_FOLDER + "abc" gives zip ALBUM_FOLDER + "abc.zip".
        String[] list = path.getPath().split("/");
        String zipNameNew = Common.ALBUM_FOLDER + list[list.length - 1] + ".zip";
        AlbumUtils.createAlbumZip(path.getAbsolutePath(), zipNameNew, new IZipCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "文件压缩开始");
            }

            @Override
            public void onProgress(int percentDone) {
                // Compression fills the first half of the bar: percentDone 60 shows as 30, and 100
                // shows as 50.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(percentDone / 2);
                    }
                });
                Log.d(TAG, "文件压缩结束：" + percentDone);
            }

            @Override
            public void onFinish(boolean success) {
                // The folder of re-encoded images is deleted whether or not zipping succeeded.
                // Only the zip goes on to upload, and the upload callbacks delete it.
                com.torreren.tubo.utils.FileUtils.deleteFile(path);
                Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                if (success) {
                    String ip = bean.ip;
                    ArrayList<File> list = new ArrayList<>();
                    list.add(new File(zipNameNew));
                    // An online device on the same LAN gets the zip directly over HTTP. An online
                    // device on another network, or any offline device, goes through the cloud
                    // upload.
                    if (isOnline) {
                        if (NetUtils.isInSameLAN(ip)) {
                            Log.d(TAG, "isInSameLAN");
                            uploadLocal(list, bean);
                        } else {
                            Log.d(TAG, "isNotInSameLAN");
                            uploadIotAlbum(list, bean);
                        }
                    } else {
                        uploadIotAlbum(list, bean);
                    }
                }
            }
        });
    }

    /**
     * Posts the zip as multipart field "files" to port 8927 on the device's IP. The device's reply
     * body becomes the "source" sent back to it over MQTT as "addImageZipLocal" and stored as the
     * record path.
     */
    private void uploadLocal(ArrayList<File> newFileList, DeviceBean device) {
        Log.d(TAG, "uploadLocal");
        PostRequest<String> postRequest = OkGo
                .<String>post("http://" + device.ip + ":8927")
                .tag(mContext);
        postRequest.addFileParams("files", newFileList);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "response:" + response.body());
                // With a null body, no message or record is produced and the progress dialog is
                // left open.
                if (response.body() != null) {
                    String source = response.body();
                    Map<String, Object> map = new HashMap<>();
                    map.put("source", source);
                    // The avatar is sent as an empty string when the user has none.
                    map.put("avatar", Global.netUserData.getUser().getAvatar() == null ? ""
                            : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    map.put("phone", Global.netUserData.getUser().getPhone());
                    map.put("userId", Global.netUserData.getUser().getId());
                    map.put("userName", Global.netUserData.getUser().getName());
                    UdpMessage udpMessage = new UdpMessage(0, "addImageZipLocal", JSON.toJSONString(map));
                    MqttHandler.sendMessage(device.deviceName, udpMessage.jsonString());
                    TiPushRecord record = new TiPushRecord();
                    record.setDeviceName(device.deviceName);
                    // Falls back to model and brand when the device has no local name; model "X1"
                    // and brand "B" give "X1-B".
                    record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName : (device.model + "-" + device.brand));
                    record.setAlbumName(pushList.get(0).getFileName());
                    record.setPath(source);
                    record.setUserId(Global.netUserData.getUser().getId());
                    record.setCreatedAt(System.currentTimeMillis());
                    SqliteUtils.addRecord(record);
                    ToastUtil.showToast(mContext, "图片推送成功");
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
                ToastUtil.showToast(mContext, "图片推送失败");
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d(TAG, "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                for (File file : newFileList) {
                    FileUtils.deleteFile(file);
                }
            }
        });
    }

    /**
     * Uploads the zip to the cloud endpoint with the user's JWT. On status 0, the first returned
     * photo URL becomes the "source" of the message to the device.
     */
    public void uploadIotAlbum(ArrayList<File> fileList, DeviceBean device) {
        PostRequest<String> post = OkGo.<String>post(Api.UPLOAD_IOT_PHOTOS).tag(this);
        post.addFileParams("files", fileList);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                // The result is read on the UI thread for the toast or dismissal, and again on
                // this thread to continue the push.
                final IotUpload iotUpload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-zero status dismisses the dialog and shows the server's message.
                        // On status 0 the dialog stays open until the MQTT or createTask branch
                        // closes it.
                        if (iotUpload.getStatus() == 0) {
                            ToastUtil.showToast(mContext, "图片推送成功");
                        } else {
                            progressDialog.dismiss();
                            ToastUtil.showToast(mContext, iotUpload.getMessage());
                        }
                    }
                });
                if (iotUpload.getStatus() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("source", iotUpload.getData().getPhotos()[0]);
                    map.put("avatar", Global.netUserData.getUser().getAvatar() == null ? ""
                            : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    map.put("phone", Global.netUserData.getUser().getPhone());
                    map.put("userId", Global.netUserData.getUser().getId());
                    map.put("userName", Global.netUserData.getUser().getName());
                    // Online devices get "addImageZip" over MQTT at once. Offline devices get an
                    // "addImage" message queued through createTask, which writes the record only
                    // if the server accepts the task.
                    if (isOnline) {
                        UdpMessage udpMessage = new UdpMessage(0, "addImageZip", JSON.toJSONString(map));
                        MqttHandler.sendMessage(device.deviceName, udpMessage.jsonString());
                        progressDialog.dismiss();
                        TiPushRecord record = new TiPushRecord();
                        record.setDeviceName(device.deviceName);
                        record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName : (device.model + "-" + device.brand));
                        record.setAlbumName(pushList.get(0).getFileName());
                        // Unlike uploadLocal, the record path here is the first picture's local
                        // file path, not the server URL.
                        record.setPath(pushList.get(0).getFilePath());
                        record.setUserId(Global.netUserData.getUser().getId());
                        record.setCreatedAt(System.currentTimeMillis());
                        SqliteUtils.addRecord(record);
                    } else {
                        UdpMessage udpMessage = new UdpMessage(0, "addImage", JSON.toJSONString(map));
                        createTask(device, pushList.get(0), udpMessage.jsonString());
                    }
                }
            }

            // Upload maps fraction 0 to 1 onto bar 50 to 100; a fraction of 0.5 gives 75.
            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // upload fills the second half of the progress bar
                progressDialog.setProgress((int) (progress.fraction * 100.0F / 2.0F) + 50);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d(TAG, "onError() called with: response = [" + response + "]");
                progressDialog.dismiss();
                ToastUtil.showToast(mContext, "图片推送失败");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Global user data is reloaded when the user is not logged in or has no data. The
                // Bearer header is added only if a non-empty JWT is available after that, so the
                // request can go out without authorisation.
                if (!Global.isLogin || Global.netUserData == null) {
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The zip is deleted after success or error, like in uploadLocal.
                for (File file : fileList) {
                    com.torreren.tubo.utils.FileUtils.deleteFile(file);
                }
            }
        });
    }

    /**
     * Needs mContext already set, since the dialog is built from it on first use and reused
     * afterwards.
     */
    public void startProcess() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, mContext.getString(R.string.picture_pushing));
        }
        progressDialog.show();
    }

    /**
     * Queues a server task holding the "addImage" message for the device. The record is written
     * and the message is also sent over MQTT once the task is accepted (status 0).
     */
    private void createTask(DeviceBean device, AlbumBean album, String msg) {
        // This local JSON is the media type and shadows the fastjson JSON class inside this
        // method.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receiver", device.deviceName);
        // The sender is the user's phone number with an "M_" prefix, and the receiver is the
        // device name.
        jsonObject.put("sender", "M_" + Global.netUserData.getUser().getPhone());
        jsonObject.put("content", msg);
        // The "md5" field holds a new random UUID on each call, not a digest of the content.
        jsonObject.put("md5", UUID.randomUUID().toString());
        RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));
        PostRequest<String> postRequest = OkGo
                .<String>post(Api.CREATE_TASK)
                .tag(mContext)
                .upRequestBody(body);

        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(TAG, "createTask:" + response.body());
                        ResponseModel result = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                        // On a non-zero status, the dialog is dismissed and a failure toast shown
                        // before any record is written or message sent.
                        if (result.getStatus() != 0) {
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ToastUtil.showToast(mContext, "图片推送失败");
                                }
                            });
                            return;
                        }
                        TiPushRecord record = new TiPushRecord();
                        record.setDeviceName(device.deviceName);
                        record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName : (device.model + "-" + device.brand));
                        record.setAlbumName(album.getFileName());
                        record.setPath(album.getFilePath());
                        record.setCreatedAt(System.currentTimeMillis());
                        record.setUserId(Global.netUserData.getUser().getId());
                        SqliteUtils.addRecord(record);
                        MqttHandler.sendMessage(device.deviceName, msg);
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                ToastUtil.showToast(mContext, "图片离线推送成功");
                            }
                        });
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (!Global.isLogin || Global.netUserData == null) {
                            TorrerenApp.getInstance().reloadGlobalData();
                        }
                        if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                            request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                        ToastUtil.showToast(mContext, "图片推送失败");
                    }

                });
    }
}
