/*
 * Lists the signed-in user's cloud albums in a two-column grid and hands the album the user taps
 * back to the hosting AlbumChoseActivity. onCreateView inflates the layout and wires the adapter
 * and its click listener. getCloudInfo then posts a JSON query for the user's albums and fills the
 * adapter when the reply has status 0 and a positive count. A tap packs the album's md5, name,
 * source and date into an IconName, serialises it to JSON and passes it to backIntent together
 * with the poster and source. The static uploadIotAlbum posts zipped albums to the upload endpoint
 * and reports each accepted upload through the same backIntent call, so both paths need an
 * AlbumChoseActivity as host.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.FragmentCloudBinding;
import com.torreren.tubo.model.CloudAlbum;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.activity.message.AlbumChoseActivity;
import com.torreren.tubo.ui.adapter.AlbumCloudAdapter;
import com.torreren.tubo.ui.bean.AlbumCloudBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentChoseCloud extends Fragment {
    private static final String TAG = "FragmentCloud";
    private View view;
    private FragmentCloudBinding cloudBinding;
    private AlbumCloudAdapter albumCloudAdapter;

    /**
     * Read from Global.netUserData each time the album list is requested, so the current user is
     * used.
     */
    private static LoginModel.DataDTO.UserDTO userDTO;
    private int totalPage;

    private List<TiAlbum> tiAlbums = new ArrayList<>();
    /**
     * Starts at 1 and is not changed in this class, so the single request asks for page 1.
     */
    private int curPage=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        cloudBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cloud, container, false);
        view = cloudBinding.getRoot();

        // initView runs before getCloudInfo so the adapter exists when the reply calls setItems.
        initView();
        initEvent();
        getCloudInfo();

        return view;
    }

    private void initView() {

        albumCloudAdapter = new AlbumCloudAdapter(getActivity(),1);
        cloudBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        cloudBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        cloudBinding.recyclerView.setAdapter(albumCloudAdapter);
        albumCloudAdapter.setOnItemClickListener(new AlbumCloudAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CloudAlbum data, int position) {

                IconName iconName = new IconName();
                iconName.md5 = data.getMd5();
                iconName.name = data.getName();
                iconName.path = data.getSource();
                // Keeps the first ten characters of the creation timestamp, so a 20-character
                // timestamp becomes its 10-character date part; a string shorter than 10
                // characters throws StringIndexOutOfBoundsException.
                iconName.date = data.getCreatedAt().substring(0, 10);

                // The JSON form of the IconName is the third argument to backIntent; the cast that
                // follows fails unless the fragment sits in an AlbumChoseActivity.
                String s = FastJsonUtils.toJSONString(iconName);

                ((AlbumChoseActivity) getActivity()).backIntent(data.getPoster(),data.getSource(),s);

            }
        });
    }

    /**
     * Sends one asynchronous multipart POST for each TiAlbum whose zip file exists, each carrying
     * the file and the album's md5. Every reply with status 0 calls backIntent on the context,
     * which must be an AlbumChoseActivity.
     */
    public static void uploadIotAlbum(Context context, List<TiAlbum> tiAlbums, IconName iconName) {

        for (TiAlbum tiAlbum : tiAlbums) {

            Log.d(TAG, "uploadAlbums:" + tiAlbum.getZipPath());
            // Tagging with the context lets OkGo cancel these requests by that tag.
            PostRequest request = OkGo.post(Api.UPLOAD_IOT_ALBUM).tag(context);
            File file = new File(tiAlbum.getZipPath());
            // A missing zip is skipped with no callback, so if no file exists nothing is sent and
            // nothing is returned.
            if (!file.exists()) {
                continue;
            }
            request.params("file", file);
            request.params("md5", tiAlbum.getMd5());
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.d(TAG, "onSuccess:" + response.body());
                    IotUpload iotUpload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                    if (iotUpload.getStatus() == 0) {
                        // 上传成功后返回选择结果

                        String s = FastJsonUtils.toJSONString(iconName);

                        ((AlbumChoseActivity) context).backIntent(iotUpload.getData().getPoster(),iotUpload.getData().getAlbum(),s);


                    }


                }

                @Override
                public void uploadProgress(Progress progress) {
                    super.uploadProgress(progress);
                    Log.d(TAG, "uploadProgress:" + progress.currentSize / progress.totalSize);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // onStart runs before the request is sent, so missing login data is reloaded
                    // first. The Bearer header is added only if a login with a non-empty JWT is
                    // present afterwards; otherwise the upload goes without Authorization.
                    if (!Global.isLogin || Global.netUserData == null) {
                        // 登录数据缺失时重新加载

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
     * Global.netUserData must be non-null here, since getUser() is called on it directly.
     */
    private void getCloudInfo() {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();

        // A limit of 999 with page 1 fetches the user's albums in one request instead of paging.
        jsonObject.put("limit", 999);
        jsonObject.put("page", curPage);
        userDTO = Global.netUserData.getUser();
        jsonObject.put("user_id", userDTO.getId());

        RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));

        // The JSON is sent as the raw request body rather than as form parameters.
        PostRequest getAlbumsRequest = OkGo.post(Api.GET_ALBUM_LIST).upRequestBody(body);

        getAlbumsRequest.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                AlbumCloudBean albumShareBean=null;

                try {

                    albumShareBean= FastJsonUtils.parseObject(response.body(), AlbumCloudBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getActivity(),"获取数据失败,请重试!");
                }

                // A parse failure leaves albumShareBean null after an error toast is shown.
                if (albumShareBean != null) {
                    // Status 0 is success; any other status is passed to showCodeToast together
                    // with the server message.
                    if (albumShareBean.getStatus() == 0) {
                        //请求成功
                        // 设置Adapter

                        if (albumShareBean.getData() != null) {
                            // getData() is turned back into JSON with Gson and reparsed with
                            // fastjson as DataDTO, so the typed fields can be read whatever object
                            // the first parse stored there.
                            AlbumCloudBean.DataDTO dataDTO = FastJsonUtils.parseObject(GsonUtils.toJson(albumShareBean.getData()), AlbumCloudBean.DataDTO.class);

                            // A count of 0 leaves the grid as initView built it, with no items and
                            // no message.
                            if (dataDTO.getCount() > 0) {
                                //  更新UI
                              albumCloudAdapter.setItems(dataDTO.getList());

                            }
                        }
                        else{
                            ToastUtil.showToast(getActivity(),"获取数据失败,请重试!");
                        }


                    } else {
                        TorrerenApp.showCodeToast(getActivity(),albumShareBean.getStatus(),albumShareBean.getMessage());

                    }
                }



            }
        });

    }

    /**
     * Has no body; called between initView and getCloudInfo.
     */
    private void initEvent() {
    }


}
