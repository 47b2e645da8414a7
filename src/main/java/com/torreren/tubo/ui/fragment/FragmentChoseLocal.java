/*
 * Lists albums stored in the local SQLite database in a two-column grid and turns a tapped album
 * into a cloud album for the hosting AlbumChoseActivity. A tap sends the album's md5 to the check
 * endpoint. If the reply carries a non-empty upload list, canUpload zips the album folder when no
 * zip is recorded and saves the zip path. uploadIotAlbum then posts each zip of the album and
 * returns the server's poster and album through backIntent. Otherwise getAlbumDetail fetches the
 * album already on the server and returns that. The checking flag blocks new taps while the check
 * runs, the loading overlay covers the check and zip stages, and the progress dialog covers the
 * upload.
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
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.FragmentLocalBinding;
import com.torreren.tubo.model.SynchroModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.activity.message.AlbumChoseActivity;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.AlbumDetailBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.utils.AlbumUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.view.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentChoseLocal extends Fragment {
    private static final String TAG = "FragmentLocal";
    private View view;
    /**
     * Created on first use in startProcess and reused for later uploads.
     */
    private ProgressDialog progressDialog;
    private IconGridAdapter gridAlbumAdapter;
    private FragmentLocalBinding localBinding;
    /**
     * Set on a tap and cleared when the check fails or succeeds, and again when an upload ends;
     * while it is true, further taps are ignored.
     */
    private Boolean checking = false;

    // 相册Model
    private List<IconName> albumList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        localBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_local, container, false);
        view = localBinding.getRoot();
        // initView runs first so the adapter exists when initData calls setItems.
        initView();
        initData();
        return view;
    }


    private void initView() {

        // 数据
        gridAlbumAdapter = new IconGridAdapter(getActivity(), 3);
        localBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        localBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        localBinding.recyclerView.setAdapter(gridAlbumAdapter);

        gridAlbumAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {

                if (checking) {
                    return;
                }

                // 检查相册 获取状态

                checking = true;
                // checking is set before the request starts, so a second tap during the check
                // returns early.
                checkLocalAlbum(data);
                localBinding.loadingView.setVisibility(View.VISIBLE);

            }
        });


    }

    private void initData() {


        // queryAlbumsAll must return a list, not null, since size() is called on the result
        // directly.
        albumList = SqliteUtils.queryAlbumsAll();
        if(albumList.size()>0){
            localBinding.recyclerView.setVisibility(View.VISIBLE);
            localBinding.tvNoData.setVisibility(View.GONE);
            gridAlbumAdapter.setItems(albumList);

        }
        else{
            localBinding.recyclerView.setVisibility(View.GONE);
            localBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the dialog once and reuses it. uploadIotAlbum dismisses progressDialog without a
     * null check, so both upload paths in canUpload call this method first.
     */
    public void startProcess() {

        if (progressDialog == null) {

            progressDialog = new ProgressDialog(getActivity(), getString(R.string.album_sending));
        }


        progressDialog.show();

    }

    // 相册可以上传 压缩相册
    private void canUpload(Context context,IconName data) {
        // A zipPath of "-1" means no zip has been recorded yet; any other value is taken as an
        // existing zip and uploaded without zipping again. zipPath must not be null.
        if (!data.zipPath.equals("-1")) {
            //  上传
            Log.d(TAG, "data:" + data.toString());

            // Loads the TiAlbum rows for the album's parentId; each row carries its own zip path
            // for uploadIotAlbum.
            List<TiAlbum> uploadTis = SqliteUtils.queryAlbumById(data.parentId);

            localBinding.loadingView.setVisibility(View.GONE);

            startProcess();

            uploadIotAlbum(getActivity(),uploadTis,data);

            return;
        }


        // 尚未打包时先压缩相册再上传
        // The zip is named after the whole folder path and sits beside it: "a/b/trip" gives
        // "a/b/trip.zip".
        String zipName = data.source + ".zip";

        // Zipping reports back through this callback, and the loading overlay stays visible until
        // onFinish.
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

                // On a failed zip nothing is uploaded and the loading overlay is hidden.
                if (success) {
                    localBinding.loadingView.setVisibility(View.GONE);

                    startProcess();

                    // Recording the zip on the in-memory item means a later tap on the same item
                    // skips zipping; the database row keyed by source gets the same path.
                    data.zipPath = zipName;
                 //   更新数据库

                    SqliteUtils.updateAlbums(data.source, zipName);

                    // Queried after updateAlbums so the rows carry the new zip path.
                    List<TiAlbum> uploadAlbums = SqliteUtils.queryAlbumById(data.parentId);

                    // 开始上传到IOT服务器

                    uploadIotAlbum(getActivity(), uploadAlbums,data);
                } else {
                    localBinding.loadingView.setVisibility(View.GONE);
                }
            }
        });


    }


    //   检查相册是否可上传
    private void checkLocalAlbum(IconName iconName) {

        // The body is {"md5s": [md5]}, a one-element list holding the tapped album's md5.
        List<String> md5s = new ArrayList<>();
        md5s.add(iconName.md5);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("md5s", md5s);

        RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));

        PostRequest checkAlbum = OkGo.post(Api.CHECK_ALBUM_LOCAL).upRequestBody(body);

        checkAlbum.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {



                SynchroModel synchroModel = null;

                try {

                    synchroModel = FastJsonUtils.parseObject(response.body(), SynchroModel.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A parse failure, a non-zero status or null data does nothing further, and the
                // loading overlay is hidden.
                if (synchroModel == null || synchroModel.getStatus() != 0 || synchroModel.getData() == null) {
                    localBinding.loadingView.setVisibility(View.GONE);
                    checking = false;
                    return;
                }
                if (synchroModel != null) {
                    if (synchroModel.getStatus() == 0) {
                        if (synchroModel.getData() != null) {

                            // Cleared here, so taps are accepted again while the zip, upload or
                            // detail request that follows is running.
                            checking = false;

                            // 返回了可上传列表时压缩并上传，否则直接获取相册详情
                            if (synchroModel.getData().getUpload() != null && synchroModel.getData().getUpload().size() > 0){


                                canUpload(getActivity(),iconName);

                                Log.d(TAG, "onSuccess() 111111");

                            }

                            else{
                                getAlbumDetail(iconName);

                                Log.d(TAG, "onSuccess() 22222");
                            }




                        }
                    }
                }
            }

            // A failed check frees the grid so another album can be tapped.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                localBinding.loadingView.setVisibility(View.GONE);
                checking = false;
            }
        });


    }

    //  服务器获取IOT相册对应关系

    private void getAlbumDetail(IconName iconName) {

        // The md5 is appended to the endpoint path, and the POST has no body.
        OkGo.post(Api.GET_ALBUM_DETAIL + iconName.md5).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Hidden before parsing, so every successful reply clears the overlay even if the
                // body cannot be read.
                localBinding.loadingView.setVisibility(View.GONE);
                checking = false;


                AlbumDetailBean albumDetailBean = null;

                try {

                    albumDetailBean = FastJsonUtils.parseObject(response.body(), AlbumDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (albumDetailBean == null) {
                    return;
                }

                if (albumDetailBean.getStatus() == 0) {
                    if (albumDetailBean.getData() != null) {


                        // 直接返回
                        IconName iconName2 = new IconName();
                        iconName2.md5 = albumDetailBean.getData().getMd5();
                        iconName2.name = albumDetailBean.getData().getName();
                        iconName2.path = albumDetailBean.getData().getSource();
                        // Same ten-character cut as in the cloud list; a timestamp shorter than 10
                        // characters throws.
                        iconName2.date = albumDetailBean.getData().getCreatedAt().substring(0, 10);

                        String s = FastJsonUtils.toJSONString(iconName2);

                        ((AlbumChoseActivity) getActivity()).backIntent(albumDetailBean.getData().getPoster(),albumDetailBean.getData().getSource(),s);



                    }
                } else {
                    // A non-zero status shows the HTTP code and message of the response, not the
                    // status field of the body.
                    TorrerenApp.showCodeToast(getActivity(), response.code(), response.message());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // checking was already cleared in checkLocalAlbum before this request, so only the
                // overlay is reset.
                super.onError(response);

                localBinding.loadingView.setVisibility(View.GONE);
            }
        });


    }


    // 上传IOT 服务器
    public void uploadIotAlbum(Context context,List<TiAlbum> tiAlbums, IconName iconName) {

        // A one-element array, so the anonymous callbacks can set it. With two uploads that both
        // succeed, the first reply calls backIntent and the second is ignored.
        final boolean[] returned = {false};
        // Records whether any request was started. If every zip file is missing, no callback will
        // dismiss the dialog, so the end of the method does it.
        boolean sent = false;

        for (TiAlbum tiAlbum : tiAlbums) {

            Log.d(TAG, "uploadAlbums:" + tiAlbum.getZipPath());

            PostRequest request = OkGo.post(Api.UPLOAD_IOT_ALBUM).tag(context);
            File file = new File(tiAlbum.getZipPath());
            if (!file.exists()) {
                continue;
            }
            request.params("file", file);
            request.params("md5", tiAlbum.getMd5());
            sent = true;
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.d(TAG, "onSuccess:" + response.body());

                    // Every reply dismisses the dialog and resets checking, so with several
                    // uploads the first reply to arrive ends the progress display.
                    progressDialog.dismiss();
                    checking = false;

                    IotUpload iotUpload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                    if (iotUpload.getStatus() == 0 && !returned[0]) {
                        returned[0] = true;
                        // 上传成功后返回选择结果

                        String s = FastJsonUtils.toJSONString(iconName);

                        ((AlbumChoseActivity) context).backIntent(iotUpload.getData().getPoster(),iotUpload.getData().getAlbum(),s);


                    }


                }

                @Override
                public void uploadProgress(Progress progress) {
                    super.uploadProgress(progress);
                    // Logs a whole percentage using integer division, so 1000 of 3000 bytes logs
                    // 33.
                    Log.d(TAG, "uploadProgress:" + progress.currentSize * 100 / progress.totalSize);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    progressDialog.dismiss();
                    checking = false;
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Same header logic as the cloud list's upload: missing login data is reloaded
                    // first, then the Bearer token is added only if a non-empty JWT is present.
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

        if (!sent) {
            progressDialog.dismiss();
            checking = false;
        }

    }




}
