/*
 * Pushes one or more album entries to a device chosen in a dialog. One entry goes through
 * pushAlbum, which uploads a zip straight to the device over HTTP when it is online and on the
 * same LAN, and through the cloud upload otherwise. Several entries go through processAlbum, which
 * handles the entry at the static index and always uploads through the cloud. Each upload's
 * success callback advances index and calls processAlbum again, so entries are sent one after
 * another, never in parallel. Folder entries are zipped first and the database is updated with the
 * new path. After a cloud upload an online device is told over MQTT, an offline one through a
 * server task from createTask; push records go to SQLite and updateList ends the run.
 */
package com.torreren.tubo.utils;

import android.content.Context;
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
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.UdpMessage;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.ui.bean.LocalBean;
import com.torreren.tubo.view.ChooseDeviceDialog;
import com.torreren.tubo.view.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlbumPushMulUtils {

    private String TAG = AlbumPushMulUtils.class.getName();
    /**
     * Static, so it is shared by every instance: the position in pushList of the entry being
     * pushed in a batch. It is reset to 0 when a batch ends, on upload or compression failure, and
     * in updateList.
     */
    private static int index = 0;

    /**
     * Created lazily by startProcess and reused for every entry; the progress callbacks write to
     * it without a null check and rely on startProcess having run first.
     */
    private ProgressDialog progressDialog;
    private Context mContext;
    private ChooseDeviceDialog deviceDialog;

    /**
     * Starts as the constructor value but is replaced by the chosen device's flag before any
     * upload; it picks LAN or cloud in pushAlbum and MQTT or createTask after a cloud upload.
     */
    private boolean isOnline = true;
    /**
     * Holds the caller's list itself, so the zip paths that processAlbum writes into its entries
     * change the caller's objects too; its size picks the single or the batch path.
     */
    private List<IconName> pushList = new ArrayList<>();

    public static final int REQUEST_CODE = 0x72;

    public AlbumPushMulUtils(Context context, boolean isOnline, List<IconName> result) {
        this.isOnline = isOnline;
        this.mContext = context;
        this.pushList = result;
    }

    /**
     * 推送弹框
     */
    public void pushDialog(Context context, IconName data) {
        // A second call while the dialog is showing only calls setCancelChecked on it instead of
        // opening another one; otherwise a new type-2 dialog is built on each call.
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.setCancelChecked();
        } else {
            deviceDialog = new ChooseDeviceDialog(mContext,2);
            deviceDialog.OnSureOnclickListener(new ChooseDeviceDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType, DeviceBean item) {
                        // A device named "PC_SCAN" gets only a toast, and the dialog stays open so
                        // another device can be picked.
                        if (item.deviceName.equals("PC_SCAN")) {
                            //暂时不支持此类型的推送
                            ToastUtil.showToast(context,"暂时不支持此类型的推送！");
                        } else {
                            deviceDialog.dismiss();
                            // Must be set before the upload starts, because every branch below and
                            // every later callback reads this field.
                            isOnline = item.isOnLine;
                            // With exactly one entry the LAN route is possible; with more,
                            // processAlbum starts the batch at the current index and uses only the
                            // cloud route.
                            if (pushList.size() == 1) {
                                pushAlbum(pushList.get(0),item);
                            } else {
                                processAlbum(item);
                            }
                        }
                }
            });
            deviceDialog.show();
        }
    }

    /**
     * 推送相册
     */
    public void pushAlbum(IconName data,DeviceBean deviceBean) {
        // The dialog is shown before either branch, so the zip and upload callbacks can set
        // progress on it.
        startProcess();
            // An entry whose zipPath is "-1" has no zip yet; an existing zip skips compression and
            // the bar jumps to 50, leaving 50 to 100 for the upload.
            if (!data.zipPath.equals("-1")) {
                progressDialog.setProgress(50);
                // queryAlbumById must return at least one row for parentId, since only the first
                // row is used and an empty list would throw.
                List<TiAlbum> albums = SqliteUtils.queryAlbumById(data.parentId);
                String ip = deviceBean.ip;
                if (isOnline) {
                    // The LAN check happens only for an online device; an offline device always
                    // goes through the cloud.
                    if (NetUtils.isInSameLAN(ip)) {
                        Log.d(TAG, "isInSameLAN");
                        //局域网传输
                        uploadLocal(mContext, albums.get(0),deviceBean,data.zipPath);
                    } else {
                        Log.d(TAG, "isNotInSameLAN");
                        //云端传输
                        progressDialog.setProgress(50);
                        uploadIotAlbum( mContext,albums.get(0), data.zipPath,deviceBean);
                    }
                } else {
                    //离线也走云端传输
                    progressDialog.setProgress(50);
                    uploadIotAlbum(mContext, albums.get(0), data.zipPath,deviceBean);
                }
            } else {
                /**
                 * 文件夹---压缩文件夹
                 */
                // The zip is named after the whole folder path and sits beside it, e.g. source
                // ".../trip" gives ".../trip.zip".
                String zipName = data.source + ".zip";
                // Compression runs with a callback, and onFinish repeats the same LAN or cloud
                // routing as the already-zipped branch.
                AlbumUtils.createAlbumZip(data.source, zipName, new IZipCallback() {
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
                            // Reads data, the entry being pushed, so the static index is not
                            // involved.
                            data.zipPath = zipName;
                            //更新数据库中的数据
                            SqliteUtils.updateAlbums(data.source, zipName);
                            String ip = deviceBean.ip;
                            List<TiAlbum> albums = SqliteUtils.queryAlbumById(data.parentId);
                            SqliteUtils.updateAlbums(data.source, zipName);
                            if (isOnline) {
                                if (NetUtils.isInSameLAN(ip)) {
                                    Log.d(TAG, "isInSameLAN");
                                    //局域网传输
                                    uploadLocal(mContext,albums.get(0),deviceBean,data.zipPath);
                                } else {
                                    Log.d(TAG, "isNotInSameLAN");
                                    //云端传输
                                    progressDialog.setProgress(50);
                                    uploadIotAlbum(mContext,albums.get(0), data.zipPath,deviceBean);
                                }
                            } else {
                                progressDialog.setProgress(50);
                                uploadIotAlbum(mContext,albums.get(0), data.zipPath,deviceBean);
                            }
                        } else {
                            // A failed compression only closes the progress dialog here; no
                            // message is shown.
                            progressDialogDiss();
                        }
                    }
                });

            }
    }

    /**
     * 局域网传输
     */
    private void uploadLocal(Context context, TiAlbum tiAlbum, DeviceBean deviceBean, String zipPath) {
        Log.d(TAG, "uploadLocal");
        // The LAN target is an HTTP POST to port 8927 on the device's IP, with the zip sent as the
        // multipart field "file"; the request is tagged with the context.
        PostRequest<String> postRequest = OkGo.<String>post("http://" + deviceBean.ip + ":8927")
                .tag(context);
        File file = new File(zipPath);
        postRequest.params("file",file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The device answers with its own path for the stored zip, which becomes the
                // LocalBean source.
                Log.d(TAG, "response:" + response.body());
                // Builds a one-element list from the album row and the signed-in user in
                // Global.netUserData, so a user must be loaded when this runs.
                List<LocalBean> localBeans = new ArrayList<>();
                LocalBean localBean = new LocalBean();
                localBean.setCount(tiAlbum.getCount());
                localBean.setSource(response.body());
                localBean.setPoster(tiAlbum.getPoster());
                localBean.setCreatedAt(tiAlbum.getCreatedAt());
                localBean.setName(tiAlbum.getName());
                localBean.setMd5(tiAlbum.getMd5());
                localBean.setUserId(Global.netUserData.getUser().getId());
                localBean.setUserName(Global.netUserData.getUser().getName());
                localBean.setAvatar( Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                localBean.setPhone( Global.netUserData.getUser().getPhone());
                localBeans.add(localBean);
                Log.d(TAG, "localBean:" + localBean.toJsonString());
                // The list is wrapped as command "addLocalFromLocal" with type 0 and sent over
                // MQTT to the device named by deviceName.
                UdpMessage udpMessage = new UdpMessage(0, "addLocalFromLocal", JSON.toJSONString(localBeans));
                //mqtt发送
                MqttHandler.sendMessage(deviceBean.deviceName, udpMessage.jsonString());

                progressDialogDiss();

                // With more than one entry the push is recorded, index is advanced and the next
                // entry goes through processAlbum, which uses the cloud route.
                if (pushList.size() > 1) {
                    TiPushRecord pushRecord = new TiPushRecord();
                    pushRecord.setDeviceName(deviceBean.deviceName);
                    // With an empty localName the record shows model and brand joined by a dash,
                    // e.g. model "A1" and brand "B" give "A1-B".
                    pushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                    pushRecord.setAlbumName(file.getName());
                    pushRecord.setPath(tiAlbum.getPoster());
                    pushRecord.setUserId(Global.netUserData.getUser().getId());
                    pushRecord.setCreatedAt(System.currentTimeMillis());
                    SqliteUtils.addRecord(pushRecord);

                    index++;
                    // With three entries, the third success raises index to 3, which equals the
                    // size, so the batch ends and index returns to 0.
                    if (index >= pushList.size()) {//全部推送结束
                        progressDialogDiss();
                        index = 0;
                        progressDialog.setProgress(0);
                        return;
                    }
                    // Passes the count of finished entries, e.g. 1 after the first of three, as
                    // the progress value.
                    progressDialog.setProgress(index);
                    processAlbum(deviceBean);
                } else {
                    // A single push closes and resets the dialog, stores its record, then calls
                    // updateList for the success toast and the refresh event.
                    progressDialogDiss();
                    index = 0;
                    progressDialog.setProgress(0);
                    TiPushRecord pushRecord = new TiPushRecord();
                    pushRecord.setDeviceName(deviceBean.deviceName);
                    pushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                    pushRecord.setAlbumName(file.getName());
                    pushRecord.setPath(tiAlbum.getPoster());
                    pushRecord.setUserId(Global.netUserData.getUser().getId());
                    pushRecord.setCreatedAt(System.currentTimeMillis());
                    SqliteUtils.addRecord(pushRecord);
                    updateList();
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Maps the upload fraction onto the upper half of the bar: fraction 0.4 gives 40,
                // halved to 20, plus 50 is 70.
                progressDialog.setProgress((int) (progress.fraction * 100) / 2 + 50);
                Log.d(TAG, "11111111" +   (int) (progress.fraction * 100) / 2 +"50");
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is closed and the server's message shown when there is one.
                super.onError(response);
                progressDialogDiss();
                if (response != null && response.message() != null) {
                    ToastUtil.showToast(mContext, response.message());
                }
            }
        });
    }

    /**
     * 云端上传相册
     */
    public void uploadIotAlbum(Context context, TiAlbum albums, String source,DeviceBean deviceBean) {
        Log.d(TAG, "uploadAlbums:" + source);
        // The cloud upload sends the zip as "file" and the album row's md5 as form fields to the
        // upload endpoint.
        PostRequest<String> postRequest = OkGo.<String>post(Api.UPLOAD_IOT_ALBUM)
                .tag(context);
        File file = new File(source);
        postRequest.params("file",file);
        postRequest.params("md5",albums.getMd5());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                // The server reply supplies the album and poster locations on the cloud, which
                // replace the local paths in the LocalBean below.
                IotUpload iotUpload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                // Any status other than 0 ends the push run with an error message.
                if (iotUpload.getStatus() == 0) {
                    List<LocalBean> localBeans = new ArrayList<>();
                    LocalBean localBean = new LocalBean();
                    localBean.setCount(albums.getCount());
                    localBean.setSource(iotUpload.getData().getAlbum());
                    localBean.setPoster(iotUpload.getData().getPoster());
                    localBean.setCreatedAt(albums.getCreatedAt());
                    localBean.setName(albums.getName());
                    localBean.setMd5(albums.getMd5());
                    localBean.setUserId(Global.netUserData.getUser().getId());
                    localBean.setUserName(Global.netUserData.getUser().getName());
                    localBean.setAvatar( Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    localBean.setPhone( Global.netUserData.getUser().getPhone());
                    localBeans.add(localBean);

                    // An online device gets the "addLocals" command over MQTT at once; an offline
                    // one gets a server task, and createTask sends the MQTT message only once the
                    // server accepts it.
                    if (isOnline) {
                        MqttHandler.sendMessage(deviceBean.deviceName, "addLocals", JSON.toJSONString(localBeans));
                    } else {
                        Log.d(TAG, "localBean:" + localBean.toJsonString());
                        UdpMessage udpMessage = new UdpMessage(0, "addLocals", JSON.toJSONString(localBeans));
                        createTask(deviceBean,localBeans.get(0),udpMessage.jsonString());
                    }

                    // Same batch step as the LAN path, but the last entry ends through updateList,
                    // which resets index and shows the success toast.
                    if (pushList.size() > 1) {
                        TiPushRecord pushRecord = new TiPushRecord();
                        pushRecord.setDeviceName(deviceBean.deviceName);
                        pushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                        pushRecord.setAlbumName(file.getName());
                        pushRecord.setPath(albums.getPoster());
                        pushRecord.setCreatedAt(System.currentTimeMillis());
                        pushRecord.setUserId(Global.netUserData.getUser().getId());
                        // Offline pushes are recorded by createTask once the task exists.
                        if (isOnline) {
                            SqliteUtils.addRecord(pushRecord);
                        }

                        index++;
                        if (index >= pushList.size()) {//全部推送结束
                            Log.d("111111", "11111111111");
                            progressDialogDiss();
                            updateList();
                            return;
                        }
                        progressDialog.setProgress(index);
                        processAlbum(deviceBean);
                    } else {
                        // A single push calls updateList first and then stores the record, only
                        // when the device is online.
                        progressDialogDiss();
                        updateList();
                        TiPushRecord pushRecord = new TiPushRecord();
                        pushRecord.setDeviceName(deviceBean.deviceName);
                        pushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                        pushRecord.setAlbumName(file.getName());
                        pushRecord.setPath(albums.getPoster());
                        pushRecord.setCreatedAt(System.currentTimeMillis());
                        pushRecord.setUserId(Global.netUserData.getUser().getId());
                        if (isOnline) {
                            SqliteUtils.addRecord(pushRecord);
                        }
                    }
                } else {
                    // Resetting index here makes the next push start from the first entry rather
                    // than the failed one.
                    index = 0;
                    progressDialogDiss();
                    ToastUtil.showToast(mContext, "推送失败！");
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d(TAG, "uploadProgress:" + progress.toString());
                Log.d(TAG, "pushList:" + pushList.size());
                // A single entry came through pushAlbum, where the zip stage owns 0 to 50, so
                // upload maps to 50 to 100; in a batch the bar shows the current file's raw
                // percent, e.g. fraction 0.4 gives 40.
                if (pushList.size() == 1) {
                    progressDialog.setProgress((int) (progress.fraction * 100 / 2) + 50);
                }else{
                    Log.d(TAG, "pushList:" + (int) (progress.fraction * 100));
                    progressDialog.setProgress((int) (progress.fraction * 100));
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                index = 0;
                progressDialogDiss();
                if (response != null && response.message() != null) {
                    ToastUtil.showToast(mContext, response.message());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Global login data is reloaded when it is missing, and the Bearer token is added
                // only when the user is signed in with a non-empty JWT; otherwise the request goes
                // without an Authorization header.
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
     * 开始推送进度处理
     */
    public void startProcess(){
        // Built once per instance and shown again for each entry of a batch.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, mContext.getString(R.string.album_pushing));
        }
        progressDialog.show();
    }

    /**
     * 进度框消失
     */
    public void progressDialogDiss() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 创建云端推送任务
     */
    public void createTask(DeviceBean deviceBean, LocalBean localBean, String item) {
        // The task body names the device as receiver, "M_" plus the user's phone as sender, the
        // serialized message as content, and a fresh random UUID in the md5 field.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receiver", deviceBean.deviceName);
        jsonObject.put("sender", "M_" + Global.netUserData.getUser().getPhone());
        jsonObject.put("content", item);
        jsonObject.put("md5", UUID.randomUUID().toString());
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
        // The JSON object is sent as the raw request body instead of as form fields.
        PostRequest<String> request = (PostRequest<String>) ((PostRequest<String>) OkGo
                .<String>post(Api.CREATE_TASK)
                .tag(mContext))
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            /**
             * 任务创建成功
             */
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "createTask:" + response.body());
                ResponseModel result = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                // A non-zero status shows a toast and returns, so neither the record nor the MQTT
                // message happens.
                if (result.getStatus() != 0) {
                    ToastUtil.showToast(mContext, "离线推送任务创建失败！");
                    return;
                }

                TiPushRecord pushRecord = new TiPushRecord();
                pushRecord.setDeviceName(deviceBean.deviceName);
                pushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                pushRecord.setAlbumName(localBean.getName());
                pushRecord.setPath(localBean.getPoster());
                pushRecord.setCreatedAt(System.currentTimeMillis());
                pushRecord.setUserId(Global.netUserData.getUser().getId());
                SqliteUtils.addRecord(pushRecord);
                // Only a task the server accepted records the push and sends the MQTT message;
                // a failed or refused request shows an error message.
                MqttHandler.sendMessage(deviceBean.deviceName, item);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast(mContext, "离线推送任务创建失败！");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (!Global.isLogin || Global.netUserData == null) {
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt()))
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
            }
        });
    }

    /**
     * 批量推送相册
     */
    public void processAlbum(DeviceBean deviceBean) {
        // Handles only the entry at index and returns at once when index is past the end, which
        // includes an empty list.
        Log.e("TAG", "推送: " + FastJsonUtils.toJSONString(pushList));
        if (index >= pushList.size()) {
            return;
        }
        startProcess();
            // The zip callback reads pushList.get(index) again when compression finishes, so index
            // must not change while it runs.
            if (!pushList.get(index).zipPath.equals("-1")) {
                // Same precondition as in pushAlbum: the query for the entry's parentId must
                // return at least one row.
                List<TiAlbum> albums = SqliteUtils.queryAlbumById(pushList.get(index).parentId);
                uploadIotAlbum(mContext,albums.get(0), pushList.get(index).zipPath,deviceBean);

            } else {
                /**
                 * 文件夹---压缩文件夹
                 */
                String zipName = pushList.get(index).source + ".zip";
                AlbumUtils.createAlbumZip(pushList.get(index).source, zipName, new IZipCallback() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "文件压缩开始");
                    }

                    @Override
                    public void onProgress(int percentDone) {
                    }

                    @Override
                    public void onFinish(boolean success) {
                        Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                        if (success) {
                            // Writing the zip path back into the entry means a later push of the
                            // same entry skips compression.
                            pushList.get(index).zipPath = zipName;
                            //更新数据库中的数据
                            SqliteUtils.updateAlbums(pushList.get(index).source, zipName);
                            List<TiAlbum> albums = SqliteUtils.queryAlbumById(pushList.get(index).parentId);
                            Log.d(TAG, pushList.get(index).parentId + ":" + albums.get(0).toString());
                            uploadIotAlbum(mContext,albums.get(0), zipName,deviceBean);
                        } else {
                            // A compression failure aborts the whole batch; entries after this one
                            // are not pushed and index restarts at 0.
                            index = 0;
                            progressDialogDiss();
                            ToastUtil.showToast(mContext, "相册压缩失败！");
                        }
                    }
                });

            }
    }

    /**
     * 更新列表 --- 主动刷新
     */
    public void updateList() {
        // Ends a run by resetting index and closing the dialog, then shows the online or offline
        // success text according to isOnline.
        index = 0;
        progressDialogDiss();
        if (isOnline) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.common_push_success));
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.common_offline_push_success));
        }
        // Posts true on the "UPDATE_PUSH_RECORD" channel of the LiveDataBus, which observers of
        // that key receive.
        LiveDataBus.get().with("UPDATE_PUSH_RECORD").postValue(true);
    }
}
