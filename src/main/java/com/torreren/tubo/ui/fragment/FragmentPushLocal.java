/*
 * Shows the locally stored albums in a two-column grid and lets the user check up to ten of them.
 * The checked albums go to AlbumPushMulUtils, which pushes them to the device chosen in the
 * hosting PushListActivity. The target DeviceBean is found by matching the activity's device name
 * against TorrerenApp.devices, and the online flag comes from the fragment arguments. The album
 * list, the adapter and the selection counter are shared by the click handlers and the LiveDataBus
 * observers, which reload the albums from SqliteUtils when an album is created or a push record
 * changes. createTask is a separate path: it posts a task to the server, saves a push record on
 * success and then forwards the same content over MQTT.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.databinding.FragmentPushLocalBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.ui.activity.device.PushListActivity;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.LocalBean;
import com.torreren.tubo.utils.AlbumPushMulUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.ProgressDialog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentPushLocal extends Fragment {
    private View view;
    private static final String TAG = "FragmentPushLocal";


    private FragmentPushLocalBinding localBinding;
    /**
     * Every reload replaces this reference with the SqliteUtils query result. The push button
     * reads it to find the checked albums.
     */
    private List<IconName> albumList = new ArrayList<>();
    private IconGridAdapter gridAlbumAdapter;
    /**
     * Number of currently checked albums. The grid click listener keeps it in step with
     * item.isCheck(), and every reload of the list sets it back to 0.
     */
    private int count = 0;
    /**
     * Rebuilt from scratch on each tap of the push button, so it only ever holds the albums
     * checked at that moment.
     */
    private List<IconName> pushList = new ArrayList<>();
    private String deviceName;
    private DeviceBean deviceBean;
    private ProgressDialog progressDialog;
    //是否在线
    boolean isOnline = false;
    private static int index;


    /**
     * The binding is inflated first because both initView and initEvent read localBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        localBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_local, container, false);
        view = localBinding.getRoot();
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isOnline = arguments.getBoolean("isOnline", false);
        }
        Log.d(TAG, "initView() called isOnline " + isOnline);
        // The host must be a PushListActivity; any other host makes this cast throw
        // ClassCastException.
        PushListActivity pushListActivity = (PushListActivity) getActivity();
        deviceName = pushListActivity.getDeviceName();
        // Later matches overwrite earlier ones, so the last device with an equal name wins. If
        // nothing matches, deviceBean stays null and is passed to the push utilities as it is.
        for (int i = 0; i < TorrerenApp.devices.size(); i++) {
            if (TorrerenApp.devices.get(i).deviceName.equals(deviceName)) {
                deviceBean = TorrerenApp.devices.get(i);
            }
        }
        Log.e("TAG", "deviceNameLocal: " + deviceName);


        gridAlbumAdapter = new IconGridAdapter(getActivity(), 11);
        localBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        localBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        localBinding.recyclerView.setAdapter(gridAlbumAdapter);

        gridAlbumAdapter.setOnItemClickListener((v, item, position) -> {
            // Only checking an 11th album is refused; unchecking is always allowed. For example,
            // with count at 10, tapping a checked item drops count to 9, while tapping an
            // unchecked one shows the toast and changes nothing.
            if (!item.isCheck() && count >= 10) {
                ToastUtil.showToast(getActivity(), getString(R.string.common_most_chose_10_albums));
                return;
            }
            ImageView iv_check = v.findViewById(R.id.iv_check);
            if (item.isCheck()) {
                iv_check.setSelected(false);
                item.setCheck(false);
                Log.e("TAG", "设置取消状");
                count--;

            } else {
                iv_check.setSelected(true);
                item.setCheck(true);
                count = count + 1;
                Log.e("TAG", "设置选中状态");
            }
            // Passes the item as the payload so that only this cell is redrawn.
            gridAlbumAdapter.notifyItemChanged(position, item);


        });

        albumList.clear();
        albumList = SqliteUtils.queryAlbumsAll();
        gridAlbumAdapter.setItems(albumList);

        // With no albums, the grid and push button are hidden and tvNoData is shown instead;
        // tvNoData's click handler then offers the route to create an album.
        if (albumList.size() == 0) {
            localBinding.recyclerView.setVisibility(View.GONE);
            localBinding.tvNoData.setVisibility(View.VISIBLE);
            localBinding.tvPush.setVisibility(View.GONE);
        } else {
            localBinding.recyclerView.setVisibility(View.VISIBLE);
            localBinding.tvPush.setVisibility(View.VISIBLE);
            localBinding.tvNoData.setVisibility(View.GONE);
        }


        localBinding.tvPush.setOnClickListener((v) -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Collects the checked albums in the same order as albumList.
            pushList.clear();
            for (IconName albumDate : albumList) {
                if (albumDate.isCheck()) {
                    pushList.add(albumDate);
                }
            }
            AlbumPushMulUtils albumPushMulUtils = new AlbumPushMulUtils(getActivity(), isOnline, pushList);
            // A single album goes through pushAlbum with that album. Two or more go through
            // processAlbum, which works on the list given to the constructor. An empty selection
            // only shows a toast.
            if (pushList.size() > 0) {
                if (pushList.size() == 1) {
                    albumPushMulUtils.pushAlbum(pushList.get(0), deviceBean);
                } else {
                    albumPushMulUtils.processAlbum(deviceBean);
                }
            } else {
                ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
            }
        });
        localBinding.tvNoData.setOnClickListener((v) -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Routes to /tubo/CreateCustomActivity with an empty source, an empty haveName and
            // sqlId -1.
            ARouter.getInstance().build("/tubo/CreateCustomActivity")
                    .withString("source", "")
                    .withString("haveName", "")
                    .withLong("sqlId", -1L)
                    .navigation();
        });


    }

    /**
     * Creates the progress dialog lazily and reuses that one instance. The NO_NET_WORK observer
     * and onDestroy dismiss it.
     */
    public void startProcess() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), getString(R.string.album_pushing));
        }
        progressDialog.show();
    }


    /**
     * Reloads the albums and clears the selection count, but unlike the CREATE_ALBUM_DONE handler
     * it leaves the empty-state views as they are.
     */
    public void updateList() {
        albumList.clear();
        albumList = SqliteUtils.queryAlbumsAll();
        gridAlbumAdapter.setItems(albumList);
        count = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so that a visible progress dialog does not outlive the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 事件监听
     */
    private void initEvent() {
        //创建相册 开始
        LiveDataBus.get()
                .with("CREATE_ALBUM_START", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isRefresh) {
                        Log.d(TAG, "创建创建");
                        // Each start event builds a new dialog and stores it in
                        // mMiniLoadingDialog, where the CREATE_ALBUM_DONE observer can find it to
                        // dismiss it.
                        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getActivity());
                        mMiniLoadingDialog.updateMessage(getString(R.string.common_album_creating) + "...");
                        mMiniLoadingDialog.setCancelable(false);
                        mMiniLoadingDialog.show();

                    }
                });

        //创建相册 完成
        LiveDataBus.get()
                .with("CREATE_ALBUM_DONE", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isRefresh) {
                        Log.d(TAG, "创建完成");
                        // This guard lets a done event arrive without an earlier start event, or
                        // after the dialog is already closed.
                        if (mMiniLoadingDialog != null && mMiniLoadingDialog.isShowing()) {
                            mMiniLoadingDialog.dismiss();
                        }
                        albumList.clear();
                        albumList = SqliteUtils.queryAlbumsAll();
                        gridAlbumAdapter.setItems(albumList);
                        // The reloaded items replace the ones whose checks were counted, so the
                        // counter starts again from zero.
                        count = 0;
                        if (albumList.size() == 0) {
                            localBinding.recyclerView.setVisibility(View.GONE);
                            localBinding.tvNoData.setVisibility(View.VISIBLE);
                            localBinding.tvPush.setVisibility(View.GONE);
                        } else {
                            localBinding.recyclerView.setVisibility(View.VISIBLE);
                            localBinding.tvPush.setVisibility(View.VISIBLE);
                            localBinding.tvNoData.setVisibility(View.GONE);
                        }
                    }
                });

        //没网络
        LiveDataBus.get()
                .with("NO_NET_WORK", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.e(TAG, "无网络连接");
                        // Acts only while the push progress dialog is showing. It cancels every
                        // OkGo request tagged with the activity, which includes createTask's
                        // request, because that request is tagged with getActivity().
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            OkGo.getInstance().cancelTag(getActivity());
                            ToastUtil.showToast(getActivity(), getString(R.string.common_your_net_failut_push_again));
                        }

                    }
                });

        //推送已经完成
        LiveDataBus.get()
                .with("UPDATE_PUSH_RECORD", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.e(TAG, "推送完成");
                        // A finished push reloads the albums, which also clears the selection.
                        updateList();

                    }
                });


    }


    /**
     * Posts a task as JSON. Once the server accepts it (status 0) it first stores a push record
     * locally, then sends the same content to the device over MQTT.
     */
    public void createTask(DeviceBean device, LocalBean albumDate, String content) {
        // The JSON body carries the device name as receiver, "M_" plus the user's phone as sender,
        // the content, and a fresh random UUID string in the md5 field.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        postdata.put("receiver", device.deviceName);
        postdata.put("sender", "M_" + Global.netUserData.getUser().getPhone());
        postdata.put("content", content);
        postdata.put("md5", UUID.randomUUID().toString());
        RequestBody body = RequestBody.create(mediaType, String.valueOf(postdata));
        OkGo.<String>post(Api.CREATE_TASK)
                .tag(getActivity())
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> res) {
                        Log.d(TAG, "createTask:" + res.body());
                        ResponseModel result = FastJsonUtils.parseObject(res.body(), ResponseModel.class);
                        // A non-zero status shows a toast and stops here, so no record is saved
                        // and no MQTT message is sent.
                        if (result.getStatus() != 0) {
                            ToastUtil.showToast(getActivity(), "离线推送任务创建失败！");
                            return;
                        }
                        TiPushRecord tiPushRecord = new TiPushRecord();
                        tiPushRecord.setDeviceName(device.deviceName);
                        // When localName is empty the label falls back to model and brand joined
                        // by a dash; for example, model "M2" and brand "B" give "M2-B".
                        tiPushRecord.setLocalName(!TextUtils.isEmpty(device.localName) ? device.localName : device.model + "-" + device.brand);
                        tiPushRecord.setAlbumName(albumDate.getName());
                        tiPushRecord.setPath(albumDate.getPoster());
                        tiPushRecord.setCreatedAt(System.currentTimeMillis());
                        tiPushRecord.setUserId(Global.netUserData.getUser().getId());
                        SqliteUtils.addRecord(tiPushRecord);
                        //发送远程命令
                        MqttHandler.sendMessage(device.deviceName, content);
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
     * 对话框
     */
    MiniLoadingDialog mMiniLoadingDialog;

}
