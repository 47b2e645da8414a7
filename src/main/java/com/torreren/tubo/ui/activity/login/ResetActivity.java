/*
 * Screen for setting a new password, using a verification code and phone number that arrive as
 * intent extras. On creation it resets the USB run flag and empties several static lists and maps
 * in FtpCommon, UsbCommon and Common. It then wires text watchers that enable the confirm button
 * once both password fields hold at least six trimmed characters. Confirm checks that the two
 * entries are equal, then posts the code, the phone and the encrypted password as JSON. On status
 * 0 it logs the user out, clears the saved login data, stops the app service and opens the login
 * screen in a cleared task.
 */
package com.torreren.tubo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.FtpCommon;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityResetBinding;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SecurityUtil;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.pagesdk.PageManger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/tubo/ResetActivity")
public class ResetActivity extends BaseActivity {
    private static final String TAG = "ResetActivity";
    /**
     * Assigned in onCreate from setContentView, so initView and every listener read views through
     * it only after that point.
     */
    private ActivityResetBinding resetBinding;

    /**
     * Filled from the "code" extra when this activity's injector runs; sent unchanged as the
     * "code" field of the update request.
     */
    @Autowired
    String code;
    /**
     * Filled from the "phone" extra the same way; sent as the "phone" field of the update request.
     */
    @Autowired
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page trace begins before super.onCreate so the base class setup falls inside the
        // span that onTracePageEnd closes at the end of this method.
        LaunchManager.onTracePage(this, "page_onCreate", true);   //页面名字自定添加
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);

        // Must run before initView, because initView dereferences resetBinding straight away.
        resetBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset);

        initView();
        // These are process-wide statics, so emptying them here also empties them for every other
        // screen that reads them.
        UsbUtils.isRun = false;
        FtpCommon.FINSHFILE.clear();
        FtpCommon.CUSTOMFINSHMAP.clear();
        Common.FINSHLIST.clear();
        UsbCommon.CUSTOMFINSHMAP.clear();
        Common.mTaskList.clear();
        UsbCommon.FOLDER_LIST.clear();
        UsbCommon.USB_FILE_LIST.clear();

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private void initView() {
        // The button starts disabled; only the two text watchers below enable it again.
        resetBinding.tvSure.setEnabled(false);
        resetBinding.tvNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only if the confirmation field is non-empty and both
                // fields are at least 6 characters after trimming. Trimming affects only this
                // length test: "abcdef " and "abcdef" enable the button, but the equality check on
                // click still rejects them.
                if (!TextUtils.isEmpty(resetBinding.tvPasswordAgain.getText().toString()) && resetBinding.tvNewPassword.getText().toString().trim().length() >= 6 && resetBinding.tvPasswordAgain.getText().toString().trim().length() >= 6) {
                    resetBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    resetBinding.tvSure.setEnabled(true);
                } else {
                    resetBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    resetBinding.tvSure.setEnabled(false);
                }
            }
        });
        // Mirrors the first watcher, so editing either field re-evaluates the same rule; change
        // both conditions together.
        resetBinding.tvPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(resetBinding.tvPasswordAgain.getText().toString()) && resetBinding.tvNewPassword.getText().toString().trim().length() >= 6 && resetBinding.tvPasswordAgain.getText().toString().trim().length() >= 6) {
                    resetBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    resetBinding.tvSure.setEnabled(true);
                } else {
                    resetBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    resetBinding.tvSure.setEnabled(false);
                }
            }
        });

        resetBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resetBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals compares the untrimmed contents of both fields; on a mismatch
                // only a toast is shown and no request is sent.
                if (TextUtils.equals(resetBinding.tvNewPassword.getText(), resetBinding.tvPasswordAgain.getText())) {
                    updateUser();
                } else {
                    ToastUtils.showToast(ResetActivity.this, getString(R.string.common_input_same_password));
                }
            }
        });
    }
    public void updateUser(){
        // Reads the confirmation field, which the click handler has already checked equals the
        // new-password field.
        String newPassword = resetBinding.tvPasswordAgain.getText().toString();
        // 定义media类型为"application/json; charset=utf-8"
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        //data数据类型为json类型
        JSONObject json = new JSONObject();
        json.put("code",code);
        json.put("phone",phone);
        // Only the password goes through SecurityUtil.encrypt; the code and phone are sent exactly
        // as injected.
        json.put("password", SecurityUtil.encrypt(newPassword));
        // json转换成string类型
        String content = String.valueOf(json);
        // 创建RequestBody请求体对象
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, content);
        // Tagging the request with this activity lets OkGo cancel it by tag.
        PostRequest postRequest = OkGo.<String>post(Api.UPDATE_PASSWORD)
                .tag(this);
        // The JSON string is posted as the raw request body, not as form parameters.
        postRequest.upRequestBody(body).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    // If parsing throws, the stack trace is printed and responseModel stays null,
                    // so the null check below skips both branches and no message is shown.
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != responseModel) {
                    // Status 0 is handled as success: the in-memory login state is cleared first,
                    // then the saved "LOGIN_USER_DATA" preferences, then the service, before the
                    // analytics sign-off.
                    if (responseModel.getStatus() == 0) {
                        Global.isLogin = false;
                        // Both levels are null-checked before the phone is blanked, so a partly
                        // loaded user object does not throw.
                        if(null!=Global.netUserData&&null!=Global.netUserData.getUser()){
                            Global.netUserData.getUser().setPhone("");
                        }
                        Global.netUserData = null;
                        SharedPreferencesUtils.clear(ResetActivity.this, "LOGIN_USER_DATA");
                        TorrerenApp.getInstance().stopTorrerenService();
                        ToastUtil.showToast(ResetActivity.this, getString(R.string.common_edit_password_success));
                        MobclickAgent.onProfileSignOff();
                        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of
                        // the back stack, so Back cannot return to a logged-in screen.
                        ARouter.getInstance().build("/tubo/LoginActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                    } else {
                        // A non-zero status is shown through showCodeToast, together with the
                        // server's message.
                        TorrerenApp.showCodeToast(ResetActivity.this, responseModel.getStatus(), responseModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's error handling runs first, then the result toast is shown.
                super.onError(response);
                TorrerenApp.showResultToast(ResetActivity.this, response);
            }
        });
    }
    @Override
    protected void onPause() {
        // Wraps super.onPause in begin and end trace calls, the same way the other lifecycle
        // methods do.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    /**
     * 统计插件集成 需要添加
     */
    @Override
    protected void onRestart() {   // 重新打开
        // onRestart sends only the LaunchManager trace, with no PageManger begin or end calls.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other LaunchManager calls in this class, this one passes false as its last
        // argument.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {  // 启动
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
