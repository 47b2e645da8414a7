/*
 * Pushes a picture to a device the user picks in a dialog, either straight over the local network
 * or through the server. pushDialog routes the choice: an online device on the same LAN gets a
 * multipart post sent to the device itself, any other or offline device gets an upload to the
 * server, and the entry named "PC_SCAN" opens a QR scan screen instead. After a successful push an
 * MQTT message gives the device the picture's URL and a TiPushRecord is saved, while an offline
 * device gets a server task instead of a direct message. mContext, isOnline and progressDialog are
 * shared by these flows and are set in pushDialog and startProcess, so pushDialog has to run
 * first.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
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

public class PicturePushSingleUtils {

    /**
     * Fully qualified class name, used as the tag for every log line here.
     */
    private String               TAG = PicturePushSingleUtils.class.getName();
    /**
     * Set on each pushDialog call and read later by the upload callbacks for toasts, request tags
     * and the progress dialog, so it refers to the context of the most recent push.
     */
    private Context mContext;

    /**
     * Request code passed to CustomCaptureActivity.start when the PC_SCAN entry is chosen.
     */
    public static final int REQUEST_CODE = 114;
    /**
     * 显示推送界面
     */
    private ChooseDeviceDialog deviceDialog;

    /**
     * newFileList is the multipart payload, and albumBean supplies the name and path that are
     * recorded after a successful push.
     */
    public void pushDialog(Context context, ArrayList<File> newFileList, AlbumBean albumBean) {
        mContext = context;
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.setCancelChecked();
        } else {
            deviceDialog = new ChooseDeviceDialog(context, 2);
            deviceDialog.OnSureOnclickListener(new ChooseDeviceDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType , DeviceBean bean) {
                    // The PC_SCAN entry leaves the dialog open and hands the album to the scan
                    // screen through the static Common.pushList rather than uploading anything.
                    // context must be an Activity here because it is cast.
                    if(bean.deviceName.equals("PC_SCAN")) {
                        List<AlbumBean> push = new ArrayList<>();
                        push.add(albumBean);
                        Common.pushList = push;
                        CustomCaptureActivity.start((Activity) context, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
                    }else {
                        deviceDialog.dismiss();

                        String ip = bean.ip;
                        // Stored in a field because the server-upload callback reads it later to
                        // choose between a direct MQTT message and a server task.
                        isOnline = bean.isOnLine;
                        if (isOnline) {
                            // The same-LAN test is based on the device IP. Online devices
                            // elsewhere, and all offline devices, take the server-upload path.
                            if (NetUtils.isInSameLAN(ip)) {
                                Log.d(TAG, "isInSameLAN");
                                uploadLocal(newFileList, bean, albumBean);
                            } else {
                                Log.d(TAG, "isNotInSameLAN");
                                uploadIotAlbum(newFileList, albumBean, bean);
                            }
                        } else {
                            Log.d(TAG, "离线");
                            uploadIotAlbum(newFileList, albumBean, bean);
                        }
                        // Shown after the request has started; the upload callbacks update and
                        // dismiss this same dialog.
                        startProcess();
                    }
                }
            });
            deviceDialog.show();
        }
    }


    /**
     * Posts the files as the multipart field "files" to the device at its IP on fixed port 8927.
     * The response body is treated as the picture's URL on the device. That URL goes back to the
     * device in an "addImageLocal" MQTT message with the current user's details, and a push record
     * is stored.
     */
    private void uploadLocal(ArrayList<File> newFileList , DeviceBean device, AlbumBean albumBean) {
        Log.d(TAG, "uploadLocal");
        PostRequest postRequest = OkGo.<String>post("http://" + device.ip + ":" + 8927).tag(mContext);
        postRequest.addFileParams("files", newFileList);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "response:" + response.body());
                // A null body is ignored entirely: the progress dialog stays open and no toast is
                // shown.
                if(response.body() != null) {
                    progressDialog.dismiss();
                    String url = response.body();
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", albumBean.getFileName());
                    map.put("source", url);
                    // A user without an avatar sends an empty string rather than null.
                    map.put("avatar",Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    map.put("phone", Global.netUserData.getUser().getPhone());
                    map.put("userId", Global.netUserData.getUser().getId());
                    map.put("userName", Global.netUserData.getUser().getName());
                    UdpMessage message = new UdpMessage(0, "addImageLocal", JSON.toJSONString(map));
                    // The device name serves as the MQTT target.
                    MqttHandler.sendMessage(device.deviceName, message.jsonString());

                    /** 存储本地数据库  **/
                    TiPushRecord tiPushRecord = new TiPushRecord();
                    tiPushRecord.setDeviceName(device.deviceName);
                    // Falls back to model and brand when the device has no local name; for
                    // example, model "M1" and brand "B2" give "M1-B2".
                    tiPushRecord.setLocalName(!TextUtils.isEmpty(device.localName) ?  device.localName: device.model + "-" + device.brand );
                    tiPushRecord.setAlbumName(albumBean.getFileName());
                    tiPushRecord.setPath(albumBean.getFilePath());
                    tiPushRecord.setUserId(Global.netUserData.getUser().getId());
                    tiPushRecord.setCreatedAt(System.currentTimeMillis());
                    SqliteUtils.addRecord(tiPushRecord);

                    ToastUtil.showToast(mContext,"图片推送成功");

                }

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // fraction runs from 0 to 1, and multiplying by 100 then truncating gives a whole
                // percent; for example, 0.457 becomes 45.
                progressDialog.setProgress((int)(progress.fraction * 100));

                Log.d(TAG, "");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
                ToastUtil.showToast(mContext,"图片推送失败");
            }
        });

    }

    /**
     * Uploads the files to Api.UPLOAD_IOT_PHOTOS with the user's JWT, then tells the device about
     * the first returned photo URL. An online device gets an "addImage" MQTT message and a push
     * record right away. An offline device gets the same message wrapped in a server task by
     * createTask, which stores the record only if the server accepts the task.
     */
    private void uploadIotAlbum(ArrayList<File> newFileList ,  AlbumBean albums , DeviceBean device) {
        PostRequest postRequest = OkGo.<String>post(Api.UPLOAD_IOT_PHOTOS).tag(this);
        postRequest.addFileParams("files", newFileList);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                progressDialog.dismiss();
                IotUpload upload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                // Status 0 means success. Any other status shows the server's message as the toast
                // and sends nothing to the device.
                if(upload.getStatus() == 0){
                    ToastUtil.showToast(mContext,"图片推送成功");
                }else{
                    ToastUtil.showToast(mContext,upload.getMessage());
                }
                if(upload.getStatus() == 0){
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", albums.getFileName());
                    // Only the first photo URL is used, even when several files were uploaded.
                    map.put("source", upload.getData().getPhotos()[0]);
                    map.put("avatar",Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    map.put("phone", Global.netUserData.getUser().getPhone());
                    map.put("userId", Global.netUserData.getUser().getId());
                    map.put("userName", Global.netUserData.getUser().getName());
                    // isOnline holds whatever value pushDialog last stored.
                    if(isOnline) {
                        UdpMessage message = new UdpMessage(0, "addImage", JSON.toJSONString(map));
                        MqttHandler.sendMessage(device.deviceName, message.jsonString());

                        /** 存储本地数据库  **/
                        TiPushRecord tiPushRecord = new TiPushRecord();
                        tiPushRecord.setDeviceName(device.deviceName);
                        tiPushRecord.setLocalName(!TextUtils.isEmpty(device.localName) ?  device.localName: device.model + "-" + device.brand );
                        tiPushRecord.setAlbumName(albums.getFileName());
                        tiPushRecord.setPath(albums.getFilePath());
                        tiPushRecord.setUserId(Global.netUserData.getUser().getId());
                        tiPushRecord.setCreatedAt(System.currentTimeMillis());
                        SqliteUtils.addRecord(tiPushRecord);

                    }else {
                        UdpMessage message = new UdpMessage(0, "addImage", JSON.toJSONString(map));
                        // The message's JSON string becomes the task content.
                        createTask(device, albums, message.jsonString());
                    }
                }
            }


            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                progressDialog.setProgress((int)(progress.fraction * 100));
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d(TAG, "onError() called with: response = [" + response + "]");
                progressDialog.dismiss();
                ToastUtil.showToast(mContext,"图片推送失败");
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
        });

    }
    private boolean isOnline;

    /**
     * Asks the server at Api.CREATE_TASK to hold msg for the offline device. The JSON body sets
     * receiver to the device name, sender to "M_" plus the user's phone (phone "123" gives
     * "M_123") and content to the message.
     */
    private void createTask(DeviceBean device, AlbumBean album,String msg) {
        // This local variable named JSON hides the fastjson JSON class inside this method.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receiver",device.deviceName);
        jsonObject.put("sender","M_" + Global.netUserData.getUser().getPhone());
        jsonObject.put("content",msg);
        // The md5 field carries a fresh random UUID string, so each task request differs even for
        // the same message; it is not a hash of the content.
        jsonObject.put("md5", UUID.randomUUID().toString());
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
        PostRequest postRequest = OkGo.<String>post(Api.CREATE_TASK).tag(mContext);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "createTask:" +response.body());
                ResponseModel result = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                // A non-zero status stops here with a failure toast, and nothing is recorded or
                // sent.
                if (result.getStatus() != 0) {
                    ToastUtil.showToast(mContext,"图片离线推送失败");
                    return;
                }
                /** 存储本地数据库  **/
                TiPushRecord tiPushRecord = new TiPushRecord();
                tiPushRecord.setDeviceName(device.deviceName);
                tiPushRecord.setLocalName(!TextUtils.isEmpty(device.localName) ?  device.localName: device.model + "-" + device.brand);
                tiPushRecord.setAlbumName(album.getFileName());
                tiPushRecord.setPath(album.getFilePath());
                tiPushRecord.setCreatedAt(System.currentTimeMillis());
                tiPushRecord.setUserId(Global.netUserData.getUser().getId());
                SqliteUtils.addRecord(tiPushRecord);

                // The record is written and the MQTT message sent only for a task the server
                // accepted (status 0).
                MqttHandler.sendMessage(device.deviceName, msg);
                ToastUtil.showToast(mContext,"图片离线推送成功");
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast(mContext,"图片离线推送失败");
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
        });
    }


    /**
     * Created once in startProcess and reused; the upload callbacks set its progress and dismiss
     * it.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds the dialog with the picture_pushing text on first use, bound to the mContext of that
     * call, and shows it. Later calls reuse the same instance.
     */
    public void startProcess(){
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext,mContext.getString(R.string.picture_pushing));
        progressDialog.show();
    }


}
