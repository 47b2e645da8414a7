/*
 * Lets the user file a report: it shows the chosen report reason, takes up to 200 characters of
 * description and up to nine gallery pictures, and posts them to the report endpoint. A horizontal
 * grid backed by localList shows the pictures, and an entry with id -1 is the add-tile that opens
 * the picker. On commit, the real pictures are uploaded one request each, and each upload returns
 * a server id. Once every upload has returned its id, commitInfo sends the description, those ids,
 * the report reason and the reported user's id as one JSON body. A loading dialog covers the whole
 * commit and is dismissed on every failure path.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityReportCommitBinding;
import com.torreren.tubo.databinding.ItemAdvicePicBinding;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.model.UploadMediaBean;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.GlideEngine;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/tubo/ReportCommitActivity")
public class ReportCommitActivity extends BaseActivity1<ActivityReportCommitBinding> {
    public MultiLayoutBindingAdapter<LocalMedia> adapter;
    private static final String TAG = "ReportCommitActivity";
    /**
     * Report reason, shown in tvReport and sent as the type field of the report body.
     */
    @Autowired
    String reportValue;
    /**
     * Sent as user_id in the report body, unlike the uploads, which send the logged-in user's id.
     */
    @Autowired
    int reportUserId;

    private ActivityReportCommitBinding commitBinding;
    /**
     * Backing list of the picture grid, shared with the adapter; an entry with id -1 is the
     * add-tile, kept last while fewer than nine pictures are chosen.
     */
    private List<LocalMedia> localList = new ArrayList<>();
    private ImageEngine imageEngine;
    private MiniLoadingDialog miniLoadingDialog;

    /**
     * Server ids returned by the uploads of one commit, appended in the order the responses
     * arrive.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * Pictures of the current commit, with the add-tile filtered out.
     */
    private List<LocalMedia> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_report_commit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        commitBinding = getBinding();

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // initView must run before initData, because getAdapter, called from initView, is what
        // assigns adapter, and initData calls setDataList on it.
        initView();

        initData();

        baseInitEvent();

    }

    private void initView() {
        // Non-cancelable so the user cannot dismiss it while uploads or the report request are
        // pending; each failure path dismisses it in code.
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        miniLoadingDialog.updateMessage(getString(R.string.common_commiting));
        miniLoadingDialog.setCancelable(false);

        commitBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commitBinding.layoutTitle.tvTitle.setText(getString(R.string.common_report_commit));

        commitBinding.tvReport.setText(reportValue);
        commitBinding.rlPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commitBinding.rlPic.setAdapter(getAdapter());
        imageEngine = GlideEngine.createGlideEngine();

        commitBinding.etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length against the 200 character cap.
                commitBinding.tvNumber.setText(charSequence.length() + "/200");

                // Over the cap, the text is cut to its first 200 characters and the cursor is
                // moved to the end; setText fires this method again with length 200, which only
                // refreshes the counter. Pasting text that makes 215 characters, for example,
                // leaves 200 and shows 200/200.
                if (charSequence.length() > 200) {
                    ToastUtil.showToast(ReportCommitActivity.this, getString(R.string.common_only_input_200_char));
                    commitBinding.etAdvice.setText(charSequence.subSequence(0, 200));
                    commitBinding.etAdvice.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        commitBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown first; it stays up until commitInfo succeeds or a request fails.
                miniLoadingDialog.show();

                // Rebuilt on each tap so a retry starts from the grid's current pictures, skipping
                // the add-tile with id -1.
                mList.clear();
                for (int i = 0; i < localList.size(); i++) {
                    if (localList.get(i).getId() != -1) {
                        mList.add(localList.get(i));
                    }
                }
                // With no pictures the report goes straight out with a null image list; otherwise
                // commitInfo is reached only from the last upload callback.
                if (mList.size() == 0) {
                    commitInfo(commitBinding.etAdvice.getText().toString(), null);
                } else {
                    uploadImage(mList);
                }

            }
        });
    }

    private void initData() {
        // Runs once, seeding the grid with a single add-tile so an empty selection still shows a
        // tap target.
        for (int i = 0; i < 1; i++) {
            LocalMedia local = new LocalMedia();
            local.setId(-1);
            localList.add(local);
        }
        adapter.setDataList(localList);
    }

    private MultiLayoutBindingAdapter<LocalMedia> getAdapter() {
        // Anonymous adapter with a single item type, so every item, add-tile included, uses the
        // item_advice_pic layout.
        adapter = new MultiLayoutBindingAdapter<LocalMedia>() {

            @Override
            public void convertBinding(ViewDataBinding binding, LocalMedia bean, int position) {
                // Real pictures load from their file path and show the delete icon; the add-tile
                // shows the take-picture image and hides the delete icon.
                if (bean.getId() != -1) {
                    Glide.with(mContext).load(bean.getRealPath()).placeholder(R.mipmap.icon_no_image)
                            .into(((ItemAdvicePicBinding) binding).imageIv);
                    ((ItemAdvicePicBinding) binding).ivDel.setVisibility(View.VISIBLE);
                } else {
                    ((ItemAdvicePicBinding) binding).ivDel.setVisibility(View.GONE);
                    Glide.with(mContext).load(bean.getRealPath()).placeholder(R.mipmap.icon_take_pic).into(((ItemAdvicePicBinding) binding).imageIv);
                }
                ((ItemAdvicePicBinding) binding).ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tapped picture from the same list the grid shows, then
                        // restores the add-tile if the list has room.
                        adapter.getDataList().remove(bean);
                        // Below nine items the add-tile is appended when missing and the grid is
                        // refreshed; for example, nine pictures minus one leaves eight, so a tile
                        // is added back to make nine.
                        if (adapter.getDataList().size() < 9) {
                            // the add placeholder counts only when it is the last item
                            boolean hasAdd = false;
                            for (LocalMedia local : adapter.getDataList()) {
                                hasAdd = local.getId() == -1;
                            }
                            if (!hasAdd) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setId(-1);
                                adapter.getDataList().add(localMedia);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });

            }

            @Override
            public int getItemType(LocalMedia bean) {
                return 1;
            }
        }
                .addType(R.layout.item_advice_pic, 1, 8);
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, LocalMedia bean, int position) {
                // Drops the tap when ClickUtils reports a fast double click on this view.
                if (ClickUtils.isFastDoubleClick(dataBinding.getRoot())) {
                    return;
                }
                // Only the add-tile (id -1) opens the picker; taps on real pictures return here.
                switch (bean.getId() + "") {
                    case "-1":
                        break;
                    default:
                        return;
                }

                // Opens the image picker for up to nine images; request code 188 must match the
                // case handled in onActivityResult.
                PictureSelector.create(ReportCommitActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(imageEngine)
                        .setMaxSelectNum(9)
                        .forResult(188);
            }
        });
        return adapter;
    }

    //选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    // The picker's selection replaces the whole grid rather than adding to it.
                    ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < list.size(); i++) {
                        Log.e(TAG, "path: " + list.get(i).getRealPath());

                    }
                    localList.clear();
                    localList.addAll(list);
                    // An add-tile follows the pictures only while fewer than nine are chosen:
                    // three pictures give four tiles, while nine give nine tiles and no add-tile.
                    if (localList.size() < 9) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setId(-1);
                        localList.add(localMedia);
                    }
                    adapter.setDataList(localList);
                }
                break;
        }
    }

    //上传图片
    public void uploadImage(List<LocalMedia> mList) {
        // Cleared first so ids from an earlier, failed commit do not count toward this one.
        idList.clear();
        for (int i = 0; i < mList.size(); i++) {
            // Sends one multipart upload per picture, all started in the same loop, each with the
            // file, the feedback type and the logged-in user's id; the activity tag groups these
            // requests.
            OkGo.<String>post(Api.MEDIA_UPLOAD)
                    .tag(this)
                    .params("file", new File(mList.get(i).getRealPath()))
                    .params("type", "feedback")
                    .params("user_id", Global.netUserData.getUser().getId().intValue())
                    .execute(new LoadingDialogCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A body that fails to parse leaves this null and falls through to the
                            // dismiss branch.
                            UploadMediaBean uploadMediaBean = null;
                            try {
                                uploadMediaBean = FastJsonUtils.parseObject(response.body(), UploadMediaBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (uploadMediaBean != null) {
                                // Status 0 is the success code; any other status is shown through
                                // showCodeToast with the server message.
                                if (uploadMediaBean.getStatus() == 0) {
                                    if (uploadMediaBean.getData() != null) {
                                        idList.add(uploadMediaBean.getData().getId());
                                        // Compares against the parameter list, so the report is
                                        // sent when the last of these uploads succeeds; with three
                                        // pictures, the third id to arrive triggers commitInfo. A
                                        // failed upload only dismisses the dialog, so no report is
                                        // sent for that tap.
                                        if (idList.size() == mList.size()) {
                                            commitInfo(commitBinding.etAdvice.getText().toString(), idList);
                                        }
                                    } else {
                                        miniLoadingDialog.dismiss();
                                    }
                                } else {
                                    TorrerenApp.showCodeToast(ReportCommitActivity.this, uploadMediaBean.getStatus(),
                                            uploadMediaBean.getMessage());
                                    miniLoadingDialog.dismiss();
                                }
                            } else {
                                miniLoadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Log.e(TAG, "response" + response.body());
                            // Dismisses the dialog after the base callback has handled the error.
                            miniLoadingDialog.dismiss();
                        }
                    });

        }
    }

    //提交举报
    private void commitInfo(String desStr, List<Integer> uploadIdList) {
        // Builds the JSON body: describe is the description, image holds the uploaded ids or null
        // when no pictures were picked, type is the report reason and user_id is the reported
        // user.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonData = new JSONObject();
        jsonData.put("describe", desStr);
        jsonData.put("image", uploadIdList);
        jsonData.put("type", reportValue);
        jsonData.put("user_id", reportUserId);
        RequestBody jsonBody = RequestBody.create(JSON, String.valueOf(jsonData));
        OkGo.<String>post(Api.REPORT_USER)
                .tag(this)
                .upRequestBody(jsonBody)
                .execute(new LoadingDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResponseModel responseModel = null;
                        try {
                            responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (responseModel != null) {
                            // On status 0 the user sees a success toast and the screen closes;
                            // other statuses show the server message and leave the form open for
                            // another try.
                            if (responseModel.getStatus() == 0) {
                                ToastUtil.showToast(ReportCommitActivity.this, getString(R.string.common_commit_success));
                                miniLoadingDialog.dismiss();
                                finish();
                            } else {
                                TorrerenApp.showCodeToast(ReportCommitActivity.this, responseModel.getStatus(), responseModel.getMessage());
                                miniLoadingDialog.dismiss();
                            }
                        } else {
                            miniLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only closes the dialog, so the typed text and pictures
                        // stay for a retry.
                        miniLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in trace calls, begin before and end after,
        // so the traced span covers the framework's own work for that step.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // onRestart and onStop record only a launch trace point, with no page begin and end pair.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // The resume launch trace is recorded after the page trace ends, and it passes false where
        // the other launch trace points pass true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
