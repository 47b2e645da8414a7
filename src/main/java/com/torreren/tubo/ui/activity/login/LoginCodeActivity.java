/*
 * Runs a phone-number login screen that requests a verification code and then posts the phone and
 * code either to a plain code-login endpoint or, when a token extra is present, to a bind
 * endpoint. initView wires every control and clears static FTP and USB collections. initEvent
 * closes the screen when QQ or WeChat login report back over LiveDataBus. A send-code click calls
 * getCode and starts the runnable countdown on the same button, and onDestroy cancels that
 * countdown. On a successful login, toLogin stores the user in Global and in shared preferences,
 * then restarts the app at the main screen.
 */
package com.torreren.tubo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.FtpCommon;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityLoginCodeBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.Constants;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.WeChatUtils;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path; other screens open it by building the path, optionally
 * with token and type extras.
 */
@Route(path = "/tubo/LoginCodeActivity")
public class LoginCodeActivity extends BaseActivity {
    private ActivityLoginCodeBinding codeBinding;
    /**
     * Countdown value for the send-code button; runnable decrements it once per tick and resets it
     * to 60 after it drops below zero.
     */
    private int seconds = 60;
    /**
     * Static, so the SDK instance is shared by every instance of this screen; each initView
     * replaces it.
     */
    private static Tencent mTencent;
    /**
     * Receives QQ login results both from mTencent.login and from handleLoginData in
     * onActivityResult.
     */
    private IUiListener listener;
    /**
     * Agreement checkbox state, toggled by the icon and its label; code, WeChat and QQ login
     * refuse to proceed while it is false.
     */
    private Boolean agreePlicy = false;
    private final static String TAG = "LoginCodeActivity";
    /**
     * Filled from the "token" extra by the generated injector; null or empty selects normal code
     * login, and any other value selects the bind flow through Api.BIND_LOGIN.
     */
    String token;
    /**
     * Filled from the "type" extra; it is sent only in the bind request.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeBinding = DataBindingUtil.setContentView(this,R.layout.activity_login_code);
        // The binding must exist before initView, which dereferences it for every listener it
        // sets.
        initView();
        initEvent();
    }

    private void initView(){
        codeBinding.tvLoginCode.setEnabled(false);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // onComplete passes the raw SDK result to QQUtils, onError shows the SDK's error detail,
        // and cancel and warning are ignored.
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUtils.toLogin(o,LoginCodeActivity.this);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.toast(uiError.errorDetail);
            }

            @Override
            public void onCancel() {}

            @Override
            public void onWarning(int i) {}
        };
        codeBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no token, the other-login row is shown and the right title button switches to
        // password login, replacing this screen; with a token, both are hidden.
        if (TextUtils.isEmpty(token)) {
            codeBinding.llOtherLogin.setVisibility(View.VISIBLE);
            codeBinding.layoutTitle.tvRight.setText(getResources().getString(R.string.login_phone_pwd));
            codeBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/tubo/LoginPasswordActivity")
                            .navigation();
                    finish();
                }
            });
        } else {
            codeBinding.llOtherLogin.setVisibility(View.GONE);
            codeBinding.layoutTitle.tvRight.setVisibility(View.GONE);
        }
        codeBinding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone field only shows a prompt; any non-empty value requests a code,
                // because the phone's length is checked only when enabling the login button.
                if (TextUtils.isEmpty(codeBinding.etPhone.getText())) {
                    com.luck.picture.lib.utils.ToastUtils.showToast(LoginCodeActivity.this,getString(R.string.login_input_phone));
                } else {
                    getCode();
                    // post runs the first countdown tick on a later pass of the UI loop; that tick
                    // disables the button and shows 60s.
                    codeBinding.tvSendCode.post(runnable);
                    codeBinding.tvSendCode.setTextColor(getResources().getColor(R.color.color_ff9));
                }
            }
        });

        // Both watchers apply the same rule, so the login button follows whichever field changed
        // last. For example, an 11-character phone with a 4-character code enables it, while a
        // 10-character phone or a 3-character code turns it gray and disables it.
        codeBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(codeBinding.etPhone.getText().toString())
                &codeBinding.etPhone.getText().length() == 11
                        &codeBinding.loginCode.length() >= 4) {
                    codeBinding.tvLoginCode.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    codeBinding.tvLoginCode.setEnabled(true);
                } else {
                    codeBinding.tvLoginCode.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    codeBinding.tvLoginCode.setEnabled(false);
                }
            }
        });

        // Same rule as the phone watcher, run when the code field changes.
        codeBinding.loginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(codeBinding.etPhone.getText().toString())
                        &codeBinding.etPhone.getText().length() == 11
                        &codeBinding.loginCode.length() >= 4) {
                    codeBinding.tvLoginCode.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    codeBinding.tvLoginCode.setEnabled(true);
                } else {
                    codeBinding.tvLoginCode.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    codeBinding.tvLoginCode.setEnabled(false);
                }
            }
        });

        // The icon and its label flip the same flag and redraw the same icon, so tapping either
        // toggles agreement.
        codeBinding.ivSelectAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreePlicy = !agreePlicy;
                if (agreePlicy) {
                    codeBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_check));
                } else {
                    codeBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_uncheck));
                }
            }
        });

        codeBinding.tvSelectAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreePlicy = !agreePlicy;
                if (agreePlicy) {
                    codeBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_check));
                } else {
                    codeBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_uncheck));
                }
            }
        });

        codeBinding.tvLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreePlicy) {
                    ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_please_chose_user_agreement));
                } else {
                    // The body carries the phone and code as the fields' text. The plain flow adds
                    // "tubo": true and posts to Api.CODE_LOGIN; the bind flow adds type and token
                    // and posts to Api.BIND_LOGIN.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("phone", codeBinding.etPhone.getText());
                    jsonObject.put("code", codeBinding.loginCode.getText());
                    if (TextUtils.isEmpty(token)) {
                        jsonObject.put("tubo",true);
                        toLogin(codeBinding.etPhone.getText().toString().trim(),jsonObject, Api.CODE_LOGIN);
                    } else {
                        jsonObject.put("type",type);
                        jsonObject.put("token",token);
                        toLogin(codeBinding.etPhone.getText().toString().trim(),jsonObject, Api.BIND_LOGIN);
                    }
                }
            }
        });

        codeBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreePlicy) {
                    ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_please_chose_user_agreement));
                } else {
                    WeChatUtils.toLogin(LoginCodeActivity.this);
                }
            }
        });

        codeBinding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreePlicy) {
                    ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_please_chose_user_agreement));
                } else {
                    // QQ must be installed; when the SDK already holds a valid session, the click
                    // starts nothing.
                    if (!mTencent.isQQInstalled(LoginCodeActivity.this)) {
                        ToastUtil.showToast(LoginCodeActivity.this,getString(R.string.common_not_install_qq));
                    } else {
                        if (!mTencent.isSessionValid()) {
                            mTencent.login(LoginCodeActivity.this,"all", listener);
                        }
                    }
                }
            }
        });

        codeBinding.llWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option only reports that the feature is not available.
                ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_function_not_open));
            }
        });

        codeBinding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement and privacy links both open the same web screen, passing a page
                // address as "mUrl" and a localized title.
                ARouter.getInstance()
                        .build("/tubo/WebActivity")
                        .withString("mUrl","https://app.example/doc/agreement.html")
                        .withString("title",getString(R.string.mau_agreement))
                        .navigation();
            }
        });

        codeBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/tubo/WebActivity")
                        .withString("mUrl","https://app.example/doc/policy.html")
                        .withString("title",getString(R.string.mau_privacy))
                        .navigation();
            }
        });

        /**
         * 初始化当前配置
         */
        UsbUtils.isRun = false;
        //FTP share data
        FtpCommon.FINSHFILE.clear();
        // These static collections are shared with FTP and USB code; clearing them here, together
        // with resetting UsbUtils.isRun above, means they are empty each time this screen is
        // created.
        FtpCommon.CUSTOMFINSHMAP.clear();
        Common.FINSHLIST.clear();
        //USB share data
        UsbCommon.CUSTOMFINSHMAP.clear();
        Common.mTaskList.clear();
        UsbCommon.FOLDER_LIST.clear();
        UsbCommon.USB_FILE_LIST.clear();
    }

    private void initEvent() {
        // Both observers are bound to this activity's lifecycle. Any value on the QQ key finishes
        // the screen, while the WeChat key finishes it only when the value is true.
        LiveDataBus.get()
                .with("QQ_LOGIN_HAVE_DONE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        finish();
                    }
                });

        LiveDataBus.get()
                .with("WECHAT_LOGIN_SECCESS", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned request code, result and intent to the QQ SDK, which reports the
        // login outcome through listener.
        mTencent.onActivityResult(requestCode,resultCode,data);
        mTencent.handleLoginData(data,listener);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so none run against the views after the activity is
        // destroyed.
        codeBinding.tvSendCode.removeCallbacks(runnable);
        super.onDestroy();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Worked example: at 60 the tick shows "(60s)" and disables the button, decrements,
            // and reposts after 1000 ms. At 1 it shows "(1s)" and reposts with seconds at 0. The
            // next tick shows the plain resend text and enables the button, drops to -1, resets to
            // 60 and restores the text color, which ends the loop.
            codeBinding.tvSendCode.setText(seconds <= 0?getString(R.string.common_resend_code):
                    getString(R.string.common_resend_code) + "(" + String.format(Locale.CHINA, "%ds", seconds) + ")");
            codeBinding.tvSendCode.setEnabled(seconds<=0);
            seconds--;
            if (seconds >= 0) {
                codeBinding.tvSendCode.postDelayed(this, 1000);
            } else {
                seconds = 60;
                codeBinding.tvSendCode.setTextColor(getResources().getColor(R.color.colorTextMain));
            }
        }
    };

    private void getCode() {
        // Sends the phone with an empty email as a JSON body; tag(this) attaches the request to
        // this activity as its OkGo tag.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone",codeBinding.etPhone.getText());
        jsonObject.put("email","");
        RequestBody requestBody = RequestBody.create(mediaType,String.valueOf(jsonObject));
        OkGo.<String>post(Api.GET_CODE).tag(this).upRequestBody(requestBody)
                .execute(new LoadingDialogCallback(LoginCodeActivity.this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The countdown was already started by the click; a refused request
                        // (non-zero status) shows the server message.
                        Log.d(TAG, response.toString());
                        ResponseModel responseModel = null;
                        try {
                            responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Status 0 and an unparsable body show nothing; any other status shows its
                        // code and message.
                        if (responseModel != null && responseModel.getStatus() != 0) {
                            TorrerenApp.showCodeToast(LoginCodeActivity.this, responseModel.getStatus(), responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and HTTP failures run the base callback first, then show a toast
                        // built from the raw response.
                        TorrerenApp.showResultToast(LoginCodeActivity.this,response);
                    }
                });
    }

    private void toLogin(String phone, JSONObject jsonObject, String urlLogin) {
        // Posts the prepared JSON to urlLogin while the loading dialog shows the login text; the
        // result is handled in onSuccess or onError below.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<String>post(urlLogin).tag(this).upRequestBody(requestBody)
                .execute(new LoadingDialogCallback(LoginCodeActivity.this, Constants.LOGIN_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that fails to parse leaves loginModel null, and a generic login
                        // failure is shown.
                        LoginModel loginModel = null;
                        try {
                            loginModel = FastJsonUtils.parseObject(response.body(), LoginModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Status 0 with data logs in, status 0 without data shows the generic
                        // failure, and any other status shows its code and message.
                        if (loginModel != null) {
                            if (loginModel.getStatus() == 0) {
                                if (loginModel.getData() != null) {
                                    Global.isLogin = true;
                                    // The data is serialized with Gson and reparsed with FastJson
                                    // into DataDTO, and the same JSON string is saved under
                                    // LOGIN_USER_DATA, so the stored copy and the in-memory user
                                    // come from one text.
                                    String json = GsonUtils.toJson(loginModel.getData());
                                    Global.netUserData = FastJsonUtils.parseObject(json,LoginModel.DataDTO.class);
                                    SharedPreferencesUtils.setParam(LoginCodeActivity.this, "LOGIN_USER_DATA", json);
                                    // Signs the user's id in with the analytics SDK.
                                    MobclickAgent.onProfileSignIn(String.valueOf(Global.netUserData.getUser().getId()));
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back
                                    // from the main screen does not return to this login screen.
                                    ARouter.getInstance()
                                            .build("/tubo/MainActivity")
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .navigation();
                                    finish();
                                } else {
                                    ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_login_failed));
                                }
                            } else {
                                TorrerenApp.showCodeToast(LoginCodeActivity.this,loginModel.getStatus(),loginModel.getMessage());
                            }
                        } else {
                            ToastUtil.showToast(LoginCodeActivity.this, getString(R.string.common_login_failed));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TorrerenApp.showResultToast(LoginCodeActivity.this,response);
                    }
                });
    }
}
