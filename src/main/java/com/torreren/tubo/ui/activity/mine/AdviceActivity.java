/*
 * Collects written feedback of up to 300 characters plus up to three gallery images and submits it
 * to the server. A horizontal list shows the chosen images, followed by a placeholder entry with
 * id -1 that acts as the add-picture tile. Tapping the placeholder checks the storage and camera
 * permissions, then opens the picker, whose result replaces the list. On submit, each real image
 * is uploaded in its own request and the returned ids are collected. The feedback is posted once
 * every id has arrived, or straight away when there are no images. A blocking loading dialog spans
 * the whole submission and is dismissed on every failure path.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityAdviceBinding;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.ItemAdvicePicBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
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

import org.greenrobot.eventbus.EventBus;

@Route(path = "/tubo/AdviceActivity")
public class AdviceActivity extends BaseActivity1<ActivityAdviceBinding> {
    private static final String TAG = "AdviceActivity";
    /**
     * Cached reference to the layout binding, filled in init before any listener uses it.
     */
    private ActivityAdviceBinding adviceBinding;
    /**
     * Holds only the most recently created permission dialog, so both the LiveDataBus observer and
     * the permission callback can dismiss it.
     */
    private Dialog mPermissionDialog;

    private ImageEngine imageEngine;
    /**
     * Backing data for the picture list: selected images plus at most one placeholder with id -1.
     */
    private List<LocalMedia> localList = new ArrayList<>();
    public MultiLayoutBindingAdapter<LocalMedia> adapter;
    /**
     * Server-side ids of the uploaded images, in the order the uploads finished, which need not be
     * selection order.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * Real images for the current submission, with the placeholder filtered out; rebuilt on every
     * commit tap.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Non-cancelable, so the user cannot dismiss it while uploads or the feedback post are still
     * running.
     */
    private MiniLoadingDialog miniLoadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run before initData, because getAdapter, called from initView, creates the
        // adapter that initData fills.
        super.init(savedInstanceState);
        adviceBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        initObservable();
    }

    private void initObservable() {
        // Lets other code close the permission banner through the bus, for example after the user
        // has answered the system prompt elsewhere; it is bound to this activity's lifecycle.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        });
    }

    private void initView() {
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(AdviceActivity.this);
        miniLoadingDialog.updateMessage(getString(R.string.common_commiting));
        miniLoadingDialog.setCancelable(false);
        adviceBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adviceBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mine_advice));
        adviceBinding.rlPic.setLayoutManager(new LinearLayoutManager(AdviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        adviceBinding.rlPic.setAdapter(getAdapter());
        imageEngine = GlideEngine.createGlideEngine();
        adviceBinding.etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running count, e.g. "12/300".
                adviceBinding.tvNumber.setText(s.length() + "/300");
                // Between 1 and 300 characters the commit button becomes blue and clickable.
                if (s.length() > 0 && s.length() <= 300) {
                    adviceBinding.tvCommit.setTextColor(mContext.getResources().getColor(R.color.white));
                    adviceBinding.tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_login_blue));
                    adviceBinding.tvCommit.setEnabled(true);
                    adviceBinding.tvCommit.setClickable(true);
                } else if (s.length() > 300) {
                    ToastUtil.showToast(AdviceActivity.this, getString(R.string.other_only_can_input_300_char));
                    // Trimming with setText fires this watcher again with length 300, so that
                    // second pass enables the button. For example, pasting up to 305 characters
                    // shows the toast, keeps the first 300 and puts the cursor at the end.
                    adviceBinding.etAdvice.setText(s.subSequence(0, 300));
                    adviceBinding.etAdvice.setSelection(300);
                } else {
                    // An empty field greys out and disables the button.
                    adviceBinding.tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                    adviceBinding.tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_login_gray));
                    adviceBinding.tvCommit.setEnabled(false);
                    adviceBinding.tvCommit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adviceBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the click arriving with an empty field; it only restores the
                // disabled look and sends nothing.
                if (adviceBinding.etAdvice.getText().toString().isEmpty()) {
                    adviceBinding.tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                    adviceBinding.tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_login_gray));
                    adviceBinding.tvCommit.setEnabled(false);
                    adviceBinding.tvCommit.setClickable(false);
                } else {
                    miniLoadingDialog.show();
                    mList.clear();
                    for (int i = 0; i < localList.size(); i++) {
                        // Drops the placeholder, so a list holding only the add tile counts as no
                        // images.
                        if (localList.get(i).getId() != -1) {
                            mList.add(localList.get(i));
                        }
                    }
                    if (mList.size() == 0) {
                        // With no images the request carries a null image list.
                        commitInfo(adviceBinding.etAdvice.getText().toString(), null);
                    } else {
                        // With images, commitInfo is called later from the upload callbacks once
                        // every id is back.
                        uploadImage(mList);
                    }
                }
            }
        });
    }

    private void initData() {
        // Runs once, seeding the list with a single placeholder so a fresh screen shows only the
        // add tile.
        for (int i = 0; i < 1; i++) {
            LocalMedia lm = new LocalMedia();
            lm.setId(-1);
            localList.add(lm);
        }
        adapter.setDataList(localList);
    }

    /**
     * Builds the picture adapter and stores it in the field before returning it. Placeholders show
     * the take-picture icon with no delete button; real images load from their file path and get a
     * delete button.
     */
    private MultiLayoutBindingAdapter<LocalMedia> getAdapter() {
        adapter = new MultiLayoutBindingAdapter<LocalMedia>() {
            @Override
            public void convertBinding(@NonNull ViewDataBinding binding, LocalMedia bean, int position) {
                // Real images load from their file path with a fallback icon; the placeholder has
                // no path, so it shows the take-picture placeholder drawable.
                if (bean.getId() != -1) {
                    Glide.with(mContext).load(bean.getRealPath()).placeholder(R.mipmap.icon_no_image).into(((ItemAdvicePicBinding) binding).imageIv);
                    ((ItemAdvicePicBinding) binding).ivDel.setVisibility(View.VISIBLE);
                } else {
                    ((ItemAdvicePicBinding) binding).ivDel.setVisibility(View.GONE);
                    Glide.with(mContext).load(bean.getRealPath()).placeholder(R.mipmap.icon_take_pic).into(((ItemAdvicePicBinding) binding).imageIv);
                }
                ((ItemAdvicePicBinding) binding).ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes that exact entry from the adapter's list. The
                        // placeholder can never be deleted because its delete icon is hidden.
                        adapter.getDataList().remove(bean);
                        // Below three entries there is room for the add tile again. With three
                        // real images there is no placeholder, so deleting one drops the count to
                        // 2 and triggers the re-add below.
                        if (adapter.getDataList().size() < 3) {
                            // With no text, the button is greyed again; the text field alone
                            // decides whether commit is allowed.
                            if (adviceBinding.etAdvice.getText().length() == 0) {
                                adviceBinding.tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                                adviceBinding.tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_login_gray));
                                adviceBinding.tvCommit.setEnabled(false);
                                adviceBinding.tvCommit.setClickable(false);
                            }
                            // only a placeholder at the end of the list counts
                            boolean isHava = false;
                            for (LocalMedia media : adapter.getDataList()) {
                                isHava = media.getId() == -1;
                            }
                            // Example: [A, B, placeholder] minus A leaves [B, placeholder], which
                            // only needs a redraw. [A, B, C] minus B leaves [A, C], which gets a
                            // new placeholder appended.
                            if (isHava) {
                                adapter.notifyDataSetChanged();
                            } else {
                                LocalMedia lm = new LocalMedia();
                                lm.setId(-1);
                                adapter.getDataList().add(lm);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemType(LocalMedia bean) {
                // Every entry uses the single layout type 1 registered below; placeholders and
                // real images differ only in how they are bound.
                return 1;
            }
        }.addType(R.layout.item_advice_pic, 1, 8);
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, LocalMedia bean, int position) {
                // Ignores repeated taps in quick succession so the picker or the permission
                // request is not launched twice.
                if (ClickUtils.isFastDoubleClick(dataBinding.getRoot())) {
                    return;
                }
                // Only the placeholder opens the picker; taps on real images do nothing.
                if (bean.getId() != -1) {
                    return;
                }
                // Both storage and camera access must already be granted to skip the request.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    toSelectImg();
                } else {
                    // Shows the explanation banner at the top while the system prompt is up;
                    // onRequestPermissionsResult closes it.
                    showTopPermissionDialog(getString(R.string.permission_storage_camera_title), getString(R.string.use_for_select_or_take_img));
                    // Request code 100 is matched in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
                }
            }
        });
        return adapter;
    }

    private void showTopPermissionDialog(String title, String content) {
        // Each call builds a new dialog and overwrites the field.
        mPermissionDialog = new Dialog(mContext, R.style.dialog);
        DialogCommonPermissionBinding view = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(view.getRoot());
        view.tvTitle.setText(title);
        view.tvDes.setText(content);

        Window dialogWindow = mPermissionDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);  //添加动画效果
        // Pinned to the top at full width, so the banner sits above the system permission prompt.
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }

    private void toSelectImg() {
        // Allows up to three images. Request code 188 routes the picker's result to
        // onActivityResult.
        PictureSelector.create(AdviceActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(imageEngine)
                .setMaxSelectNum(3)
                .forResult(188);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The banner is closed first, whatever the outcome, so it never outlives the prompt.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (requestCode == 100) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                // One refused permission is enough to mark the whole request as denied.
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                // On a full grant the picker opens immediately, so the user does not have to tap
                // the add tile again.
                toSelectImg();
                // Also restarts the app-wide service if the global pause flag is set, and
                // announces the grant on the EventBus.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else {
                ToastUtil.showToast(mContext, getResources().getString(R.string.other_request_denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Logs each chosen path at error level.
                Log.e(TAG, "path: " + selectList.get(i).getRealPath());
            }
            // The new selection replaces earlier images instead of adding to them, which keeps the
            // total at the picker's limit of three.
            localList.clear();
            localList.addAll(selectList);
            // Example: picking 2 images gives [img1, img2, placeholder]. Picking 3 gives no
            // placeholder, so the user must delete one before adding again.
            if (localList.size() < 3) {
                LocalMedia lm = new LocalMedia();
                lm.setId(-1);
                localList.add(lm);
            }
            adapter.setDataList(localList);
        }
    }

    /**
     * Sends one multipart request per image, all in parallel, each carrying the file, type
     * "feedback" and the logged-in user's id. This needs Global.netUserData to hold a user.
     */
    public void uploadImage(final List<LocalMedia> mList) {
        // Cleared so ids from an earlier, failed attempt cannot count toward this one.
        idList.clear();
        for (int i = 0; i < mList.size(); i++) {
            PostRequest<String> tag = OkGo.<String>post(Api.MEDIA_UPLOAD).tag(this);
            tag.params("file", new File(mList.get(i).getRealPath()))
                    .params("type", "feedback")
                    .params("user_id", Global.netUserData.getUser().getId().intValue())
                    .execute(new LoadingDialogCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadMediaBean responseModel = null;
                            try {
                                responseModel = FastJsonUtils.parseObject(response.body(), UploadMediaBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (responseModel != null) {
                                if (responseModel.getStatus() == 0) {
                                    if (responseModel.getData() != null) {
                                        // Ids are appended as responses arrive. For three images
                                        // the third success, in any order, reaches the size match
                                        // and posts the feedback exactly once.
                                        idList.add(responseModel.getData().getId());
                                        if (idList.size() == mList.size()) {
                                            commitInfo(adviceBinding.etAdvice.getText().toString(), idList);
                                        }
                                    } else {
                                        // Any non-success closes the loading dialog. The id count
                                        // then can never reach the image count, so the feedback is
                                        // not posted.
                                        miniLoadingDialog.dismiss();
                                    }
                                } else {
                                    TorrerenApp.showCodeToast(AdviceActivity.this, responseModel.getStatus(), responseModel.getMessage());
                                    miniLoadingDialog.dismiss();
                                }
                            } else {
                                miniLoadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Logs the failed upload's body before the dialog is closed.
                            Log.e(TAG, "response" + response.body());
                            miniLoadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Posts the feedback as a JSON body with fields describe, image and client set to 1. Here
     * image is the uploaded id list, or null when there were no pictures.
     */
    private void commitInfo(String describe, List<Integer> idList) {
        final MediaType APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");
        com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
        param.put("describe", describe);
        param.put("image", idList);
        param.put("client", 1);
        // The JSON object is turned into its string form and sent with the UTF-8 JSON media type
        // instead of as form fields.
        RequestBody body = RequestBody.create(APPLICATION_JSON, String.valueOf(param));
        PostRequest<String> tag = OkGo.<String>post(Api.FEED_BACK).tag(this);
        tag.upRequestBody(body).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseModel != null) {
                    // A status of 0 means the server accepted the feedback; the screen then shows
                    // a toast and closes.
                    if (responseModel.getStatus() == 0) {
                        ToastUtil.showToast(AdviceActivity.this, getString(R.string.common_advice_success));
                        miniLoadingDialog.dismiss();
                        finish();
                    } else {
                        // Other statuses are shown through the app's shared status-code toast; the
                        // screen stays open so the user can retry.
                        TorrerenApp.showCodeToast(AdviceActivity.this, responseModel.getStatus(), responseModel.getMessage());
                        miniLoadingDialog.dismiss();
                    }
                } else {
                    miniLoadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                miniLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle method brackets its super call with page-trace begin and end calls, so
        // the reporting SDKs see the span of the framework work.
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
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Only the resume launch trace passes false as the last argument; every other trace call
        // here passes true.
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
        // Stop and restart record only a launch-trace marker before the super call, with no begin
        // and end pair.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

}
