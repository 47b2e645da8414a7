/*
 * Lists the user's devices from TorrerenApp.devices as single-choice rows and, on send, shares the
 * intent's payload with the checked device. The "album" type is handed to AlbumPushMulUtils. The
 * "photo" type is uploaded first, and the server's photo list is used. Any other type is read as
 * uploaded-photo JSON or a single source. Each photo source ends up as one MQTT "addImage" message
 * through sendPhotos, which reads the signed-in user from Global.netUserData.
 */
package com.torreren.tubo.ui.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.model.UdpMessage;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.utils.AlbumPushMulUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares to an IoT contact, one of the user's play devices. Extras: type "photo" (path: a local
 * photo, uploaded first), "photos" (path: the uploaded photos' JSON, or one link) or "album"
 * (path: the album's IconName JSON, pushed as AlbumPushMulUtils pushes it).
 */
@Route(path = "/tubo/ShareContactActivity")
public class ShareContactActivity extends AppCompatActivity {
    /**
     * A copy made in onCreate, in the same order as the adapter rows, so the checked row position
     * indexes this list directly.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_contact);
        List<String> names = new ArrayList<>();
        for (DeviceBean device : TorrerenApp.devices) {
            devices.add(device);
            // Labels a device by its local name, or "model-brand" when that is empty, followed by
            // its online or offline text.
            names.add((TextUtils.isEmpty(device.localName) ? device.model + "-" + device.brand : device.localName)
                    + "  " + getString(device.isOnLine ? R.string.device_online : R.string.device_offline));
        }
        list = findViewById(R.id.lv_contacts);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        findViewById(R.id.tv_empty).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        // With nothing checked, getCheckedItemPosition returns -1, which sends control to the
        // "choose a device first" toast.
        int pos = list.getCheckedItemPosition();
        if (pos < 0 || pos >= devices.size()) {
            ToastUtil.showToast(this, getString(R.string.common_chose_device_first));
            return;
        }
        DeviceBean device = devices.get(pos);
        String type = getIntent().getStringExtra("type");
        String path = getIntent().getStringExtra("path");
        if ("album".equals(type)) {
            // Parses the path as IconName JSON and pushes that one album. The device's online flag
            // is passed so the push utility can pick its way of sending.
            IconName album = JSON.parseObject(path, IconName.class);
            new AlbumPushMulUtils(this, device.isOnLine, new ArrayList<>(Collections.singletonList(album))).pushAlbum(album, device);
        } else if ("photo".equals(type)) {
            ArrayList<File> files = new ArrayList<>(Collections.singletonList(new File(path)));
            // Uploads the local file as a multipart field named "files". The request is tagged
            // with this activity, so it can be cancelled by tag.
            OkGo.<String>post(Api.IOT_PHOTO_UPLOAD).tag(this).addFileParams("files", files).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadIotPhotoBean bean = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                    // Only status 0 with a data block counts as success. The photo list the server
                    // returns then goes to the device.
                    if (bean != null && bean.getStatus() == 0 && bean.getData() != null) {
                        sendPhotos(device, bean.getData().getPhotos());
                    } else {
                        ToastUtil.showToast(ShareContactActivity.this, getString(R.string.common_file_share_failed));
                    }
                }
            });
        } else {
            // A path starting with "{" is parsed as uploaded-photo JSON. Anything else is sent as
            // a single source. For example, a plain link becomes a one-item list.
            UploadIotPhotoBean.DataBean data = path != null && path.startsWith("{") ? JSON.parseObject(path, UploadIotPhotoBean.DataBean.class) : null;
            sendPhotos(device, data != null ? data.getPhotos() : Collections.singletonList(path));
        }
    }

    /** Each photo goes to the device as "addImage", with the sender as the push utilities name it. */
    private void sendPhotos(DeviceBean device, List<String> sources) {
        // Sends one message per source, so three photos give three "addImage" messages and one
        // toast.
        for (String source : sources) {
            Map<String, Object> map = new HashMap<>();
            // The name is the last path segment of the source. For example, "dir/a.jpg" gives
            // "a.jpg".
            map.put("name", new File(source).getName());
            map.put("source", source);
            // The avatar is an empty string when the user has none. Global.netUserData must
            // already hold a signed-in user.
            map.put("avatar", Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
            map.put("phone", Global.netUserData.getUser().getPhone());
            map.put("userId", Global.netUserData.getUser().getId());
            map.put("userName", Global.netUserData.getUser().getName());
            MqttHandler.sendMessage(device.deviceName, new UdpMessage(0, "addImage", JSON.toJSONString(map)).jsonString());
        }
        // Runs once after the loop. Nothing here waits for the device to answer.
        ToastUtil.showToast(this, getString(R.string.share_sent));
        finish();
    }
}
