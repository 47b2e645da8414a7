/*
 * Lets the user pick up to 30 local photos and push them to one device. initData finds the device
 * named by the host PushListActivity and loads photos from SQLite. It then builds a flat list in
 * which a date header (type 1) starts each run of same-date photos (type 2). The push button
 * collects the checked photo paths, zips them and uploads the zip with its MD5 through OkGo. When
 * the reply has status 0, it sends the returned album string over MQTT and clears all checks. One
 * progress dialog covers both stages: zipping fills 0–50 and uploading fills 50–100.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.torreren.tubo.databinding.FragmentPushAlbumBinding;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.device.PushListActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.utils.AlbumUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.ProgressDialog;
import com.xuexiang.xupdate.utils.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPushAlbum
 */
public class FragmentPushAlbum extends Fragment {
    private static final String TAG = "FragmentAlbum";
    private FragmentPushAlbumBinding pushAlbumBinding;
    private View view;
    private AlbumAdapter adapter;
    /**
     * Set by matching names in initData; it stays null if no device matches.
     */
    private DeviceBean deviceBean;
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    public boolean isEdit = false;                     //是否处于编辑状态
    private ProgressDialog progressDialog;             //进度条dialog

    private List<TiPhoto> tiList = new ArrayList<>();
    private String deviceName;
    /**
     * Refilled from the current checks on each push tap.
     */
    private List<String> pushList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pushAlbumBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_album, container, false);
        view = pushAlbumBinding.getRoot();
        initData();
        return view;
    }

    //初始化数据
    private void initData() {
        // The host activity must be a PushListActivity, or this cast throws.
        deviceName = ((PushListActivity) getActivity()).getDeviceName();
        // If several devices share the name, the last match wins.
        for (int i = 0; i < TorrerenApp.devices.size(); i++) {
            if(TorrerenApp.devices.get(i).deviceName.equals(deviceName)) {
                deviceBean = TorrerenApp.devices.get(i);   //获取设备对象
            }
        }
        Log.e("TAG", "deviceNameLocal: "+ deviceName );
        tiList.clear();
        isEdit = false;
        tiList = SqliteUtils.getPhotos(0); //从数据库中获取本地图片
        albumBeanList.clear();
        for (int i = 0; i < tiList.size(); i++) {
            String date = tiList.get(i).date;  //获取当前图片日期
            // A header is added whenever the date differs from the previous photo's. For example,
            // dates A, A, B give header A, photo, photo, header B, photo. Equal dates that are not
            // adjacent each get their own header.
            if (i > 0) {
                String lastDate = tiList.get(i - 1).date;//前一张图片日期
                if (!date.equals(lastDate)) {
                    albumBeanList.add(new AlbumBean(date, 1));//日期
                }
            } else {
                albumBeanList.add(new AlbumBean(date, 1)); //日期
            }
            // Each photo becomes a type-2 item that starts unchecked.
            albumBeanList.add(new AlbumBean(tiList.get(i).id,
                    tiList.get(i).name,
                    tiList.get(i).uuid,
                    tiList.get(i).path,
                    tiList.get(i).date,
                    2, 0, 15, false)); //图片
        }

        initView(albumBeanList);

        pushAlbumBinding.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                pushList.clear();
                //循环判断所有list中数据--选中放入即将推送的集合
                for (AlbumBean userBean : albumBeanList) {
                    //判断若为选中状态--放入即将推送的集合
                    if (userBean.isCheck() && userBean.getItemType() == 2) {
                        pushList.add(userBean.getFilePath());
                    }
                }
                if (pushList.size() > 0) { //有图片才能推送
                    pushAlbum(pushList);
                } else {
                    ToastUtil.showToast(getActivity(),getString(R.string.select_first_picture));
                }
            }
        });
    }

    //初始化view
    private void initView(List<AlbumBean> newData) {
        adapter = new AlbumAdapter(newData, getActivity());
        // The adapter is always in edit mode here, whatever isEdit holds.
        adapter.setIsEdit(true);
        // Three columns: a date header spans all 3 and a photo takes 1. For example, a header
        // followed by 4 photos lays out as a full row, a row of 3 and a row of 1.
        pushAlbumBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                switch (newData.get(position).getDateType()) {
                    case 1:
                        return 3;
                    case 2:
                        return 1;
                    default:
                        return 0;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                AlbumBean item = adapter.getItem(position);  //获取数据中相对应绑定数据
                Log.e("TAG", "单击点击事件触发");
                //通过局部刷新item绑定数据(判断之前选中状态)
                ImageView iv_del = view.findViewById(R.id.iv_del);
                // Tapping toggles the check. The iv_del selected state mirrors it, and the item is
                // refreshed with a payload instead of a full rebind.
                if (item.isCheck()) {  //若处于选中状态--恢复默认状态
                    iv_del.setSelected(false);
                    item.setCheck(false);
                    adapter.notifyItemChanged(position, item);
                    Log.e("TAG", "设置取消状");
                } else { //非选中状态--设置选中状态
                    // getPhotos returns null when nothing is checked, hence the null test. With 30
                    // photos already checked, a 31st tap is refused with a toast.
                    if(getPhotos() != null && getPhotos().size() >= 30) {
                        ToastUtil.showToast(getActivity(), getString(R.string.other_only_can_select_30_photos));
                        return;
                    }
                    iv_del.setSelected(true);
                    item.setCheck(true);
                    adapter.notifyItemChanged(position, item);
                    Log.e("TAG", "设置选中状态");
                }

            }
        });
        pushAlbumBinding.recyclerView.setAdapter(adapter);
        if (albumBeanList.size() == 0) {
            pushAlbumBinding.recyclerView.setVisibility(View.GONE);
            pushAlbumBinding.includeEmpty.setVisibility(View.VISIBLE);
        } else {
            pushAlbumBinding.recyclerView.setVisibility(View.VISIBLE);
            pushAlbumBinding.includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 获取所有选择上传图片的数据
     *
     * @return 所有选择上传图片的数据
     */
    public List<AlbumBean> getPhotos() {
        List<AlbumBean> list = new ArrayList<>();
        for (AlbumBean data : adapter.getData()) {
            if (data.isCheck() && data.getItemType() == 2) {
                list.add(data);
            }
        }
        // Returns null rather than an empty list when no photo is checked.
        return list.size() == 0 ? null : list;
    }

    /**
     * 初始化进度条
     */
    public void startProcess(){
        // Created once and reused for every later push.
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), getString(R.string.common_photos_pushing));
        }
        progressDialog.show();
    }

    private void pushAlbum(List<String> images) {
        startProcess();
        // The zip is named by the current time in milliseconds, inside the app's external files
        // directory.
        String path = getActivity().getExternalFilesDir("").getAbsolutePath() + "/" + System.currentTimeMillis() + ".zip";
        AlbumUtils.createImageZip(getActivity(), images, path, new IZipCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "文件压缩开始");
            }

            @Override
            public void onProgress(int percentDone) {
                Log.d(TAG, "文件压缩中：" + percentDone);
                // Zip progress maps to the first half of the dialog; for example, 60% shows as 30.
                progressDialog.setProgress(percentDone/2);
            }

            @Override
            public void onFinish(boolean success) {
                Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                if(success) {
                    progressDialog.setProgress(50);
                    uploadIotAlbum(path);
                } else {
                    progressDialog.dismiss();
                    // A failed zip is deleted and nothing is uploaded.
                    new File(path).delete();
                }
            }
        });
    }

    /**
     * 上传相册压缩包
     */
    private void uploadIotAlbum(String path) {
        Log.d(TAG, "upload Images:"+ path);
        PostRequest<String>  request = OkGo.<String>post(Api.UPLOAD_IOT_ALBUM).tag(getActivity());
        File file = new File(path);
        // The file's MD5 goes with it as the "md5" form field.
        String fileMd5 = Md5Utils.getFileMD5(file);   //计算文件MD5
        Log.d(TAG, "fileMd5:"+fileMd5);
        request.params("file", file);
        request.params("md5", fileMd5);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:"+response.body());
                progressDialog.dismiss();
                IotUpload upload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                Log.e(TAG,"uploadIotAlbum:" + upload.getData());
                // Only status 0 counts as success. Any other status just closes the dialog and
                // leaves the checks in place.
                if(upload.getStatus() == 0) {
                    String albumStr = upload.getData().getAlbum();
                    // Tells the device, by name, to add the album returned by the server.
                    MqttHandler.sendMessage(deviceName, "addImages", albumStr);
                    updateList();
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // The upload fraction (0–1) maps onto 50–100; for example, 0.4 gives 20 + 50 = 70.
                progressDialog.setProgress((int) (progress.fraction * 100 / 2) + 50);  //上传进度从50%开始
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The temporary zip is deleted after the call ends, whether it succeeded or
                // failed.
                file.delete();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Global data is reloaded if there is no login. The bearer header is added only
                // when a JWT is then present; otherwise the upload is sent without Authorization.
                if ((!Global.isLogin) || Global.netUserData == null) {
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if ((Global.isLogin) && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                }
            }
        });
    }

    //更新集合
    public void updateList() {
        //将所有数据设置为非选中状态
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Every row is unchecked, header rows included, before one full refresh.
            AlbumBean item = adapter.getData().get(i);  //获取数据中相对应绑定数据
            item.setCheck(false);
            adapter.getData().set(i, item);
        }

        //刷新列表
        adapter.notifyDataSetChanged();
        // The application context is used, so the toast does not depend on the fragment's host.
        ToastUtil.showToast(TorrerenApp.getContext(), getString(R.string.common_push_success));
    }
}
