/*
 * Pushes one local video to a chosen device. It opens a device picker, then either copies the file
 * or re-encodes it so its longer side is at most 1280 pixels, writing the result into the external
 * cache directory. If the device is online and on the same LAN, the file is posted straight to the
 * device over HTTP. Otherwise it is uploaded to the server, and the device is told over MQTT, or
 * through a server task if it is offline. The fields mContext, progressDialog and isOnline are
 * shared by every callback, so pushDialog must run first because it sets the context that
 * startProcess and the toasts use.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.utils.CompressorUtils;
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
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.UdpMessage;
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

public class VideoPushSingleUtils {

    private String TAG = VideoPushSingleUtils.class.getName();
    private Context mContext;

    /**
     * Kept across calls so that a second pushDialog while the picker is still showing reuses it
     * instead of opening another one.
     */
    private ChooseDeviceDialog deviceDialog;

    /**
     * Cap in pixels for the longer side of the re-encoded video; when both sides are under it, the
     * compressor gets no target size or bitrate.
     */
    private static final int VIDEO_MAX_SIZE = 1280;

    /**
     * Bits per second: a known bitrate at or below this skips re-encoding entirely, and it is also
     * the lowest bitrate a scaled re-encode may get.
     */
    private static final int MIN_BITRATE = 2000000;
    /**
     * Created lazily by startProcess and reused; every end path of a push (failure, cancel, upload
     * result) dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Stores the context before anything else, because startProcess and all later toasts read
     * mContext.
     */
    public void pushDialog(Context context, File file, AlbumBean albumBean) {
        mContext = context;
        // When the picker is already visible, nothing new is built; only setCancelChecked is
        // called on the existing dialog.
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.setCancelChecked();
        } else {
            deviceDialog = new ChooseDeviceDialog(context, 2);
            deviceDialog.OnSureOnclickListener(new ChooseDeviceDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int which, DeviceBean device) {
                    // Devices of this type are refused with a toast and the picker stays open, so
                    // the user can pick another one.
                    if (device.deviceName.equals("PC_SCAN")){
                        ToastUtil.showToast(context, "暂时不支持此类型的推送！");
                        return;
                    }
                    // The progress dialog is shown before compressVideo starts, because every
                    // failure path in compressVideo dismisses it.
                    deviceDialog.dismiss();
                    startProcess();
                    compressVideo(context, file, albumBean, device);

                }
            });
            deviceDialog.show();
        }
    }

    /**
     * Prepares the file to send and routes it to uploadLocal or uploadIotAlbum. The output always
     * goes to the external cache directory under the source file's name.
     */
    private void compressVideo(Context context, File file, AlbumBean albumBean, DeviceBean device) {

        // A missing source file ends the push silently, with no toast, after closing the progress
        // dialog.
        if (!file.exists()) {
            if (progressDialog != null)
                progressDialog.dismiss();
            return;
        }

        File compressFile = context.getExternalCacheDir();
        String fileName = file.getName();

        final File currentFile = new File(compressFile, fileName);
        // A leftover file from an earlier push of the same name is removed, so the copy or the
        // compressor writes a fresh file at this path.
        if (currentFile.exists()) {
            currentFile.delete();
        }

        List<Uri> uris = new ArrayList<>(1);
        uris.add(Uri.fromFile(file));

        int width;
        int height;
        int bit;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keys the retriever cannot read come back as null, and those are turned into 0 below.
        String widthString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String bitrateString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        try {
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null value becomes 0, which marks it as unknown: an unknown bitrate rules out the copy
        // path, and any unknown value selects the default configuration.
        width = widthString == null?0:Integer.parseInt(widthString);
        height = heightString == null?0:Integer.parseInt(heightString);
        bit = bitrateString == null?0:Integer.parseInt(bitrateString);

        VideoQuality quality = VideoQuality.MEDIUM;

        // Low-bitrate videos are sent as a plain copy without re-encoding
        if (bit > 0 && bit <= MIN_BITRATE) {
            // A plain copy into the cache path, so the same delete-after-upload cleanup can run
            // without touching the user's original file.
            boolean copyFileResult = FileUtils.copyFile(file.getAbsolutePath(), currentFile.getAbsolutePath());
            if (copyFileResult) {
                String ip = device.ip;
                // Written to the shared field because the uploadIotAlbum callbacks read it later
                // to choose between a direct MQTT message and a server task.
                isOnline = device.isOnLine;
                ArrayList<File> newFileList = new ArrayList<>(1);
                newFileList.add(currentFile);

                // A direct LAN post is only tried when the device reports online and its IP is on
                // the same LAN; every other case goes through the server.
                if (isOnline) {
                    if (NetUtils.isInSameLAN(ip)) {
                        Log.d(TAG, "isInSameLAN");
                        uploadLocal(newFileList, device, albumBean.getFileName(), albumBean.getFilePath());
                    } else {
                        Log.d(TAG, "isNotInSameLAN");
                        uploadIotAlbum(newFileList, albumBean, device);
                    }
                } else {
                    uploadIotAlbum(newFileList, albumBean, device);
                }
            } else {
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                // A failed copy may leave a partial file, so it is removed along with closing the
                // dialog.
                FileUtils.deleteFile(currentFile);
            }
            return;
        }

        Configuration configuration;
        // The default configuration passes null for bitrate and size, so the library decides; it
        // is used when any value is unknown or the video is already smaller than the cap on both
        // sides.
        if (width == 0 || height == 0 || bit == 0 || (width < VIDEO_MAX_SIZE && height < VIDEO_MAX_SIZE)) {
            configuration = new Configuration(quality,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null
            );
        } else {
            // Example: 1920x1080 at 8,000,000 bps gives scale 1920/1280 = 1.5. The bitrate is
            // divided by scale squared, the drop in pixel area: 8,000,000 / 2.25 ≈ 3,555,555.
            float scale = Math.max(width, height) * 1.0f / VIDEO_MAX_SIZE;
            float bt = bit / (scale * scale);
            int videoBitrate = CompressorUtils.INSTANCE.getBitrate((int) bt, quality);
            // The library's MEDIUM bitrate for the reduced input is raised to at least 2,000,000
            // bps.
            videoBitrate = Math.max(videoBitrate, MIN_BITRATE);
            // The cast to int truncates the dimensions before they are widened to double: 1080/1.5
            // gives 720 and 1920/1.5 gives 1280.
            double videoHeight = (int) (height / scale);
            double videoWidth = (int) (width / scale);
            configuration = new Configuration(quality,
                    false,
                    videoBitrate,
                    false,
                    false,
                    videoHeight,
                    videoWidth
            );
        }

        // Passing currentFile's name and parent directory makes the compressed output land at
        // currentFile's path, which the failure and cancel handlers delete.
        CustomVideoCompressor.INSTANCE.start(context.getApplicationContext(), uris, false, new StorageConfiguration(currentFile.getName(), currentFile.getParent(), false),
                configuration, new CompressionListener() {
                    @Override
                    public void onStart(int index) {
                        // Compression start
                        Log.d(TAG, "compressVideo onStart: index=" + index);
                    }

                    @Override
                    public void onSuccess(int index, long size, String path) {
                        // On Compression success
                        Log.d(TAG, "compressVideo onSuccess: index=" + index + " size=" + size + " path=" + path);
                        // A success with no path is routed to onFailure, so the dialog is closed
                        // and the output file is cleaned up like any other failure.
                        if (path == null) {
                            onFailure(index, "path == null");
                            return;
                        }

                        String ip = device.ip;
                        isOnline = device.isOnLine;

                        ArrayList<File> newFileList = new ArrayList<>(1);
                        newFileList.add(new File(path));

                        // Same routing as the copy branch, applied to the compressed file the
                        // library reports.
                        if (isOnline) {
                            if (NetUtils.isInSameLAN(ip)) {
                                Log.d(TAG, "isInSameLAN");
                                uploadLocal(newFileList, device, albumBean.getFileName(), albumBean.getFilePath());
                            } else {
                                Log.d(TAG, "isNotInSameLAN");
                                uploadIotAlbum(newFileList, albumBean, device);
                            }
                        } else {
                            uploadIotAlbum(newFileList, albumBean, device);
                        }
                    }

                    @Override
                    public void onFailure(int index, String failureMessage) {
                        // On Failure
                        Log.d(TAG, "compressVideo onFailure: index=" + index + " message=" + failureMessage);
                        // Closes the dialog and deletes the partial output; the source video
                        // itself is not touched.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        FileUtils.deleteFile(currentFile);
                    }

                    @Override
                    public void onProgress(int index, float percent) {
                    }

                    @Override
                    public void onCancelled(int index) {
                        Log.d(TAG, "compressVideo onCancelled: index=" + index);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        FileUtils.deleteFile(currentFile);
                    }
                });
    }

    /**
     * Shared flag overwritten on every push, from the chosen device's isOnLine value.
     */
    private boolean isOnline;

    /**
     * Posts the files as the multipart field "files" to port 8927 on the device's IP. The response
     * body is passed on as the video source in an addVideoLocal MQTT message, and then a push
     * record is stored.
     */
    private void uploadLocal(ArrayList<File> newFileList, DeviceBean device, String albumName, String albumPath) {

        Log.d(TAG, "uploadLocal");

        PostRequest request = OkGo.post("http://" + device.ip + ":8927")
                .tag(mContext);
        request.addFileParams("files", newFileList);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "response:" + response.body());
                // The dialog is closed before the body is checked, so a null body ends the push
                // with no message, record or toast.
                progressDialog.dismiss();
                if (response.body() != null) {

                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("name", albumName);
                    dataMap.put("source", response.body());
                    // A user without an avatar sends an empty string instead of a media URL.
                    dataMap.put("avatar", Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    dataMap.put("phone", Global.netUserData.getUser().getPhone());
                    dataMap.put("userId", Global.netUserData.getUser().getId());
                    dataMap.put("userName", Global.netUserData.getUser().getName());

                    UdpMessage message = new UdpMessage(0, "addVideoLocal", JSON.toJSONString(dataMap));
                    MqttHandler.sendMessage(device.deviceName, message.jsonString());

                    TiPushRecord record = new TiPushRecord();
                    record.setDeviceName(device.deviceName);
                    // Uses the device's local name when it is set; otherwise the record shows
                    // model and brand joined by a hyphen.
                    record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName : device.model + "-" + device.brand);
                    record.setAlbumName(albumName);
                    record.setPath(albumPath);
                    record.setUserId(Global.netUserData.getUser().getId());
                    record.setCreatedAt(System.currentTimeMillis());
                    SqliteUtils.addRecord(record);

                    ToastUtil.showToast(mContext, "视频推送成功");

                    // Temporary cache copies are deleted after a successful push and also in
                    // onError, so they do not pile up.
                    for (File file : newFileList) {
                        FileUtils.deleteFile(file);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
                ToastUtil.showToast(mContext, "视频推送失败");
                for (File file : newFileList) {
                    FileUtils.deleteFile(file);
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // fraction runs from 0 to 1 and is scaled to a whole percent; for example 0.456
                // shows as 45.
                progressDialog.setProgress((int) (progress.fraction * 100));

            }
        });
    }

    /**
     * Uploads the file to the server, takes the first returned URL as the video source, and builds
     * an addVideo message. An online device gets the message over MQTT right away; an offline one
     * gets it through createTask.
     */
    private void uploadIotAlbum(ArrayList<File> newFileList, AlbumBean albums, DeviceBean device) {
        PostRequest request = OkGo.post(Api.UPLOAD_IOT_PHOTOS)
                .tag(this);
        request.addFileParams("files", newFileList);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                progressDialog.dismiss();
                IotUpload upload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                // Status 0 means the upload was accepted; any other status shows the server's
                // message and deletes the temporary files.
                if (upload.getStatus() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    // A null album or file name is sent as an empty name.
                    if (albums != null && albums.getFileName() != null) {
                        map.put("name", albums.getFileName());
                    } else {
                        map.put("name", "");
                    }
                    // Only the first returned URL is used, since exactly one file was uploaded.
                    map.put("source", upload.getData().getPhotos()[0]);
                    map.put("avatar", Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    map.put("phone", Global.netUserData.getUser().getPhone());
                    map.put("userId", Global.netUserData.getUser().getId());
                    map.put("userName", Global.netUserData.getUser().getName());

                    if (isOnline) {
                        if (upload.getStatus() == 0) {
                            ToastUtil.showToast(mContext, "视频推送成功");
                        } else {
                            ToastUtil.showToast(mContext, upload.getMessage());
                        }
                        UdpMessage message = new UdpMessage(0, "addVideo", JSON.toJSONString(map));

                        MqttHandler.sendMessage(device.deviceName, message.jsonString());
                    } else {
                        UdpMessage message = new UdpMessage(0, "addVideo", JSON.toJSONString(map));
                        createTask(device, albums, message.jsonString());
                    }

                    TiPushRecord record = new TiPushRecord();
                    record.setDeviceName(device.deviceName);
                    record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName :
                            device.model + "-" + device.brand);
                    record.setAlbumName(albums.getFileName());
                    record.setPath(albums.getFilePath());
                    record.setUserId(Global.netUserData.getUser().getId());
                    record.setCreatedAt(System.currentTimeMillis());
                    // Only the online path stores a record here; for offline devices, createTask
                    // stores one once the server accepts the task.
                    if (isOnline) {
                        SqliteUtils.addRecord(record);
                    }

                    for (File file : newFileList) {
                        FileUtils.deleteFile(file);
                    }
                } else {
                    ToastUtil.showToast(mContext, upload.getMessage());
                    for (File file : newFileList) {
                        FileUtils.deleteFile(file);
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                progressDialog.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d(TAG, "onError() called with: response = [" + response + "]");
                progressDialog.dismiss();
                ToastUtil.showToast(mContext, "视频推送失败");
                for (File file : newFileList) {
                    FileUtils.deleteFile(file);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (!Global.isLogin || Global.netUserData == null){
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                }
            }
        });

    }

    /**
     * Builds the dialog with mContext, so pushDialog must run first; later calls reuse the same
     * dialog, still tied to the first context.
     */
    public void startProcess() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, mContext.getString(R.string.video_pushing));
        }

        progressDialog.show();
    }

    /**
     * Asks the server to queue the addVideo message for an offline device. The receiver is the
     * device name, the sender is "M_" plus the user's phone, and content holds the message JSON.
     */
    private void createTask(DeviceBean device, AlbumBean album, String json) {
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receiver", device.deviceName);
        jsonObject.put("sender", "M_" + Global.netUserData.getUser().getPhone());
        jsonObject.put("content", json);
        // The md5 field is filled with a random UUID string, so each task request carries a
        // different value.
        jsonObject.put("md5", UUID.randomUUID().toString());

        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, String.valueOf(jsonObject));
        PostRequest request = OkGo.post(Api.CREATE_TASK)
                .tag(mContext)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "createTask:" + response.body());
                ResponseModel result = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                // A non-zero status means the task was rejected: a failure toast is shown and no
                // record is stored.
                if (result.getStatus() != 0) {
                    ToastUtil.showToast(mContext, "视频离线推送失败");
                    return;
                }

                TiPushRecord record = new TiPushRecord();
                record.setDeviceName(device.deviceName);
                record.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName :
                        device.model + "-" + device.brand);
                record.setAlbumName(album.getFileName());
                record.setPath(album.getFilePath());
                record.setCreatedAt(System.currentTimeMillis());
                record.setUserId(Global.netUserData.getUser().getId());
                SqliteUtils.addRecord(record);

                // After the task is accepted, the same message is also published over MQTT to the
                // device name.
                MqttHandler.sendMessage(device.deviceName, json);

                ToastUtil.showToast(mContext, "视频离线推送成功");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast(mContext, "视频离线推送失败");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Same header logic as the upload request: reload login data if missing, then
                // attach the Bearer token when one exists.
                if (!Global.isLogin || Global.netUserData == null){
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                }
            }
        });
    }

}
