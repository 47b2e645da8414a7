/*
 * Lists the signed-in user's cloud albums in a two-column grid, lets the user check up to ten of
 * them, and sends the checked ones to the device chosen in PushListActivity over MQTT.
 * onCreateView builds the grid and finds the target DeviceBean, then requests the album list with
 * OkGo; the response replaces cloudAlbumList, which the push button later scans for checked items.
 * Each pushed album goes out as one "addLocals" message holding a single LocalBean, followed by a
 * TiPushRecord saved through SqliteUtils. The fields count, index and pushList are shared by the
 * click listeners, the push chain and updateList, which resets the selection after a push.
 */
package com.torreren.tubo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.FragmentPushCloudBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.CloudAlbum;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.ui.activity.device.PushListActivity;
import com.torreren.tubo.ui.adapter.AlbumCloudAdapter;
import com.torreren.tubo.ui.bean.AlbumCloudBean;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.LocalBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.ProgressDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 同步cloud到云列表，执行推送指令
 */
public class FragmentPushCloud extends Fragment {
    /**
     * Used for the response and payload logs; initView logs under the literal "TAG" instead.
     */
    private static final String TAG = "FragmentPushCloud";
    /**
     * Read from Global.netUserData each time the album list is requested, so the current user is
     * used.
     */
    private static LoginModel.DataDTO.UserDTO userDTO;
    private View view;
    private FragmentPushCloudBinding cloudBinding;
    private ProgressDialog progressDialog;
    /**
     * Number of albums currently checked. It caps the selection at 10, is overwritten with the
     * pushed count on each push press, and is reset to 0 by updateList.
     */
    private int count = 0;
    /**
     * Position in pushList of the album being sent during a multi-album push; reset to 0 on each
     * push press.
     */
    private int index = 0;
    private String deviceName;
    /**
     * Entry of TorrerenApp.devices whose deviceName matches; the loop does not break, so with
     * duplicate names the last match wins.
     */
    private DeviceBean deviceBean;
    private AlbumCloudAdapter albumCloudAdapter;
    /**
     * Albums from the latest successful response; the push button reads isCheck on these objects.
     */
    private List<CloudAlbum> cloudAlbumList = new ArrayList<>();
    /**
     * Snapshot of the checked albums, rebuilt on each push press and sent in list order.
     */
    private List<CloudAlbum> pushList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cloudBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_cloud, container, false);
        view = cloudBinding.getRoot();
        // initView must run before getCloudInfo, because the response callback fills
        // albumCloudAdapter, which initView creates.
        initView();
        getCloudInfo();
        return view;
    }

    private void initView() {
        // The cast requires the host activity to be PushListActivity; any other host throws
        // ClassCastException.
        deviceName = ((PushListActivity) getActivity()).getDeviceName();
        for (int i = 0; i < TorrerenApp.devices.size(); i++) {
            if (TorrerenApp.devices.get(i).deviceName.equals(deviceName)) {
                deviceBean = TorrerenApp.devices.get(i);
            }
        }
        Log.e("TAG", "deviceNameCloud: " + deviceName);
        albumCloudAdapter = new AlbumCloudAdapter(getActivity(), 2);
        cloudBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        cloudBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        cloudBinding.recyclerView.setAdapter(albumCloudAdapter);
        albumCloudAdapter.setOnItemClickListener(new AlbumCloudAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CloudAlbum data, int pos) {
                // A new check is refused once 10 albums are checked, but unchecking is always
                // allowed: with count 10, tapping a checked item still reaches the else-free path
                // and drops count to 9.
                if (!data.isCheck() && count >= 10) {
                    ToastUtil.showToast(getActivity(), getString(R.string.common_most_chose_10_albums));
                    return;
                }
                // The selector state is set on the tapped row at once, and notifyItemChanged with
                // data as payload lets the adapter rebind that row.
                ImageView imageView = view.findViewById(R.id.iv_check);
                if (data.isCheck()) {
                    imageView.setSelected(false);
                    data.setCheck(false);
                    Log.e("TAG", "设置取消状");
                    count--;
                } else {
                    imageView.setSelected(true);
                    data.setCheck(true);
                    Log.e("TAG", "设置选中状态");
                    count++;
                }
                albumCloudAdapter.notifyItemChanged(pos, data);
            }
        });
        cloudBinding.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils reports a rapid repeat tap, so one press starts at
                // most one push.
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                pushList.clear();
                index = 0;
                for (CloudAlbum cloudAlbum : cloudAlbumList) {
                    if (cloudAlbum.isCheck()) pushList.add(cloudAlbum);
                }

                // count becomes the real number of checked albums and is the bound the push chain
                // stops at.
                count = pushList.size();
                if (count > 0) {
                    if (count == 1) {
                        startProcess();
                        pushOne(pushList.get(0), deviceName);
                    } else {
                        // startProcess creates the dialog on first use, so it must run before
                        // setMax.
                        startProcess();
                        progressDialog.setMax(pushList.size());
                        // Starts the chain at index 0; with 3 checked albums, pushMoreList sends
                        // items 0, 1 and 2, and index reaches 3, which ends it.
                        pushMore(index, count);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                }
            }
        });
    }


    private void getCloudInfo() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        // limit 999 with page 1 asks for the whole album list in a single page.
        jsonObject.put("limit", 999);
        jsonObject.put("page", 1);
        userDTO = Global.netUserData.getUser();
        jsonObject.put("user_id", userDTO.getId());

        // String.valueOf on the fastjson JSONObject yields its JSON text as the request body.
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<String>post(Api.GET_ALBUM_LIST).upRequestBody(requestBody).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AlbumCloudBean bean = null;
                // A parse failure leaves bean null, and the callback then changes nothing on
                // screen.
                try {
                    Log.d(TAG, response.body());
                    bean = FastJsonUtils.parseObject(response.body(), AlbumCloudBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    // Status 0 is the success case; any other status goes to showCodeToast with
                    // the server's status and message.
                    if (bean.getStatus() == 0) {
                        if (bean.getData() != null) {
                            // The data object is serialised with Gson and parsed again with
                            // fastjson to get a typed DataDTO.
                            AlbumCloudBean.DataDTO data = FastJsonUtils.parseObject(GsonUtils.toJson(bean.getData()), AlbumCloudBean.DataDTO.class);
                            // Only a positive count replaces cloudAlbumList; with count 0 the
                            // adapter gets an empty list while cloudAlbumList keeps its earlier
                            // contents.
                            if (data.getCount() > 0) {
                                cloudAlbumList = data.getList();
                                albumCloudAdapter.setItems(cloudAlbumList);
                            } else {
                                albumCloudAdapter.setItems(new ArrayList<>());
                            }
                            // Shows the includeEmpty placeholder instead of the grid when the
                            // adapter ends up with no items.
                            if (albumCloudAdapter.getList().size() == 0) {
                                cloudBinding.recyclerView.setVisibility(View.GONE);
                                cloudBinding.includeEmpty.setVisibility(View.VISIBLE);
                            } else {
                                cloudBinding.recyclerView.setVisibility(View.VISIBLE);
                                cloudBinding.includeEmpty.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.showToast(getActivity(), "获取数据失败,请重试!");
                        }
                    } else {
                        TorrerenApp.showCodeToast(getActivity(), bean.getStatus(), bean.getMessage());
                    }

                }
            }
        });
    }

    public void startProcess() {
        // One dialog is created lazily and reused for every later push.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), getString(R.string.album_pushing));
        }
        progressDialog.show();
    }

    private void pushOne(CloudAlbum cloudAlbum, String deviceName) {
        List<LocalBean> localsList = new ArrayList<>();
        LocalBean localBean = new LocalBean();
        localBean.setCount(cloudAlbum.getCount());
        localBean.setSource(cloudAlbum.getSource());
        localBean.setPoster(cloudAlbum.getPoster());
        try {
            // Only the first ten characters of createdAt go to TimeUtils.dateCnToStamp; on
            // ParseException the trace is printed and setCreatedAt is skipped.
            localBean.setCreatedAt(TimeUtils.dateCnToStamp(cloudAlbum.getCreatedAt().substring(0, 10)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        localBean.setName(cloudAlbum.getName());
        // Sender details come from Global.netUserData at send time. The avatar becomes an empty
        // string when the user has none.
        localBean.setUserId(Global.netUserData.getUser().getId());
        localBean.setUserName(Global.netUserData.getUser().getName());
        localBean.setAvatar(Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
        localBean.setPhone(Global.netUserData.getUser().getPhone());
        localsList.add(localBean);
        Log.d(TAG, "localBean:" + localBean.toJsonString());

        // A single push has no progress to show, so the dialog closes before the message is sent.
        progressDialog.dismiss();
        // The payload is a one-element JSON array of LocalBean, addressed by deviceName with the
        // command "addLocals".
        MqttHandler.sendMessage(deviceName, "addLocals", JSON.toJSONString(localsList));

        //推送后更新本地推送信息数据库
        TiPushRecord tiPushRecord = new TiPushRecord();
        tiPushRecord.setDeviceName(deviceBean.deviceName);
        // Without a localName the record is labelled model-brand, for example model "X1" and brand
        // "B" give "X1-B".
        tiPushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
        tiPushRecord.setAlbumName(cloudAlbum.getName());
        tiPushRecord.setPath(cloudAlbum.getPoster());
        tiPushRecord.setUserId(Global.netUserData.getUser().getId());
        tiPushRecord.setCreatedAt(System.currentTimeMillis());
        SqliteUtils.addRecord(tiPushRecord);
        // updateList clears the checks, confirms with a toast and notifies push-record observers.
        updateList();
    }

    private void pushMore(int pos, final int count) {
        // Only starts the chain; pushMoreList then walks pushList by itself, and a pos at or
        // beyond count sends nothing.
        if (pos < count) {
            pushMoreList(pushList.get(pos), deviceName);
        }
    }

    /**
     * Builds the same payload and record as pushOne, but leaves the dialog open and moves on to
     * the next album after each send.
     */
    private void pushMoreList(CloudAlbum cloudAlbum, String deviceName) {
        List<LocalBean> localsList = new ArrayList<>();
        LocalBean localBean = new LocalBean();
        localBean.setCount(cloudAlbum.getCount());
        localBean.setSource(cloudAlbum.getSource());
        localBean.setPoster(cloudAlbum.getPoster());
        try {
            localBean.setCreatedAt(TimeUtils.dateCnToStamp(cloudAlbum.getCreatedAt().substring(0, 10)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        localBean.setName(cloudAlbum.getName());
        localBean.setUserId(Global.netUserData.getUser().getId());
        localBean.setUserName(Global.netUserData.getUser().getName());
        localBean.setAvatar(Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
        localBean.setPhone(Global.netUserData.getUser().getPhone());
        localsList.add(localBean);
        Log.d(TAG, "localBean:" + localBean.toJsonString());

        MqttHandler.sendMessage(deviceName, "addLocals", JSON.toJSONString(localsList));

        //推送后更新本地推送信息数据库
        TiPushRecord tiPushRecord = new TiPushRecord();
        tiPushRecord.setDeviceName(deviceBean.deviceName);
        tiPushRecord.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
        tiPushRecord.setAlbumName(cloudAlbum.getName());
        tiPushRecord.setPath(cloudAlbum.getPoster());
        tiPushRecord.setCreatedAt(System.currentTimeMillis());
        tiPushRecord.setUserId(Global.netUserData.getUser().getId());
        SqliteUtils.addRecord(tiPushRecord);
        // index advances after each album is recorded. Recursion depth equals the number of
        // checked albums, at most 10 because of the selection cap.
        index = index + 1;
        // Compares against the field count, which the push button set to pushList.size().
        if (index >= count) {
            progressDialog.dismiss();
            updateList();
        } else {
            pushMoreList(pushList.get(index), deviceName);
            progressDialog.setProgress(index);
        }
    }

    public void updateList() {
        // Clears every check mark and the count after a push, so the next selection starts empty.
        for (int i = 0; i < albumCloudAdapter.getList().size(); i++) {
            CloudAlbum mediaBean = albumCloudAdapter.getList().get(i);
            mediaBean.setCheck(false);
            albumCloudAdapter.getList().set(i, mediaBean);
        }
        count = 0;
        albumCloudAdapter.notifyDataSetChanged();
        ToastUtil.showToast(getActivity(), "推送成功啦，快去看看效果吧~");
        // Posts true on the "UPDATE_PUSH_RECORD" key so observers of that key can reload the push
        // records.
        LiveDataBus.get().with("UPDATE_PUSH_RECORD").postValue(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so it does not outlive the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
