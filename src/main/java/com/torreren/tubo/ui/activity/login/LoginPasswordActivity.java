/*
 * Password login screen. A phone field and a password field control whether the login button is
 * enabled. The button posts the phone and an encrypted password as JSON, and on status 0 with data
 * it stores the user data globally and in shared preferences before opening the main screen on a
 * fresh task. Creating the screen clears UsbUtils.isRun and empties the shared static USB, FTP and
 * task collections, so transfer state from earlier is dropped. Password, WeChat and QQ login all
 * require the agreement toggle first. QQ results return through onActivityResult into the same
 * listener, and the third-party flows close this screen through LiveDataBus events observed in
 * initEvent.
 */
package com.torreren.tubo.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.ToastUtils;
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
import com.torreren.tubo.databinding.ActivityLoginPasswordBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Constants;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.SecurityUtil;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.WeChatUtils;
import com.umeng.analytics.MobclickAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/tubo/LoginPasswordActivity")
public class LoginPasswordActivity extends BaseActivity {
    private static final String TAG = "LoginPasswordActivity";
    private ActivityLoginPasswordBinding passwordBinding;
    /**
     * Agreement state, flipped by both the icon and its label and checked by every login path
     * before it does anything; it starts unchecked each time the screen is created.
     */
    private Boolean agreePlicy = false;
    private final Context mContext = this;
    /**
     * Static, so all instances of this screen share it; each initView call replaces it with a
     * fresh instance bound to the current activity's context.
     */
    private static Tencent mTencent;
    /**
     * Shared by the QQ login call and onActivityResult, so results that arrive either way reach
     * the same handling.
     */
    private IUiListener listener;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_password);
        // initView must follow setContentView because every listener it attaches belongs to a view
        // of the binding.
        initView();
        initEvent();
        //清理之前的任务
        UsbUtils.isRun = false;
        // These static collections are shared across the app; emptying them here means a user who
        // reaches login starts with no finished-file records, folder or file lists, or pending
        // tasks left from before.
        FtpCommon.FINSHFILE.clear();
        FtpCommon.CUSTOMFINSHMAP.clear();
        Common.FINSHLIST.clear();
        UsbCommon.CUSTOMFINSHMAP.clear();
        Common.mTaskList.clear();
        UsbCommon.FOLDER_LIST.clear();
        UsbCommon.USB_FILE_LIST.clear();
    }

    private void initView() {
        //QQ相关
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);

        //QQ登录回调
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // Hands the raw QQ response to QQUtils; this screen is closed later by the
                // QQ_LOGIN_HAVE_DONE event rather than here.
                QQUtils.toLogin(o, mContext);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast(LoginPasswordActivity.this, uiError.errorDetail);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        };
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts disabled; the two text watchers below enable it only once both fields pass their
        // length checks.
        passwordBinding.tvLoginPassword.setEnabled(false);
        passwordBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        passwordBinding.layoutTitle.tvRight.setText(getResources().getString(R.string.login_phone_code));
        passwordBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps, as judged by ClickUtils, are ignored so only one code-login
                // screen is opened.
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Finishing right after navigating replaces this screen with code login instead of
                // keeping both on the stack.
                ARouter.getInstance().build("/tubo/LoginCodeActivity").navigation();
                finish();
            }
        });
        passwordBinding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type 3, the verify screen fills its phone field from a phone extra, which
                // this call does not pass, and keeps the field editable.
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                //找回密码
                ARouter.getInstance().build("/tubo/PhoneVerifyActivity").withInt("type", 3).navigation();
            }
        });
        passwordBinding.ivSelectAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the label run the same toggle, so tapping either one flips the
                // state and the drawable together.
                agreePlicy = !agreePlicy;
                if (agreePlicy) {
                    passwordBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_check));
                } else {
                    passwordBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_uncheck));
                }
            }
        });
        passwordBinding.tvSelectAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreePlicy = !agreePlicy;
                if (agreePlicy) {
                    passwordBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_check));
                } else {
                    passwordBinding.ivSelectAgree.setImageDrawable(getDrawable(R.drawable.icon_login_uncheck));
                }
            }
        });
        passwordBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Asks the input method to show itself for this field's window before each edit.
                imm.showSoftInputFromInputMethod(passwordBinding.etPhone.getWindowToken(), 0);
            }

            // The button turns blue and enabled only when the phone has exactly 11 characters and
            // the password has at least 6. For example, an 11-digit phone with a 5-character
            // password stays gray and disabled. The password watcher repeats the check, so
            // whichever field changes last decides the state.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入长度在第一个输入框和第二个输入框变化是为了设置按钮背景
                if (!TextUtils.isEmpty(passwordBinding.etPassword.getText().toString()) && s.length() == 11 && passwordBinding.etPassword.getText().length() >= 6) {
                    passwordBinding.tvLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    passwordBinding.tvLoginPassword.setEnabled(true);
                } else {
                    passwordBinding.tvLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    passwordBinding.tvLoginPassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                imm.showSoftInputFromInputMethod(passwordBinding.etPassword.getWindowToken(), 0);
            }

            // Mirror of the phone watcher, with s now being the password text; both fields are
            // rechecked because an edit to either one can make the pair valid or invalid.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入长度在第一个输入框和第二个输入框变化是为了设置按钮背景
                if (!TextUtils.isEmpty(passwordBinding.etPhone.getText().toString()) && passwordBinding.etPhone.getText().length() == 11 & s.length() >= 6) {
                    passwordBinding.tvLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    passwordBinding.tvLoginPassword.setEnabled(true);
                } else {
                    passwordBinding.tvLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    passwordBinding.tvLoginPassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordBinding.tvLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // The keyboard is hidden before the agreement check, so it closes even when login
                // is refused.
                imm.hideSoftInputFromWindow(passwordBinding.etPassword.getWindowToken(), 0);
                if (!agreePlicy) {
                    ToastUtil.showToast(mContext, getString(R.string.common_please_chose_user_agreement));
                    return;
                }
                // Field lengths are already enforced by the button's enabled state, so toLogin
                // does no validation of its own.
                toLogin();
            }
        });
        passwordBinding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                ARouter.getInstance().build("/tubo/WebActivity").withString("mUrl", "https://www.vendor.example/doc/agreement.html").withString("title", getString(R.string.mau_agreement)).navigation();
            }
        });
        passwordBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                ARouter.getInstance().build("/tubo/WebActivity").withString("mUrl", "https://www.vendor.example/doc/policy.html").withString("title", getString(R.string.mau_privacy)).navigation();
            }
        });
        passwordBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreePlicy) {
                    ToastUtil.showToast(mContext, getString(R.string.common_please_chose_user_agreement));
                    return;
                }
                //微信登录
                WeChatUtils.toLogin(mContext);
            }
        });
        passwordBinding.llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreePlicy) {
                    ToastUtil.showToast(mContext, getString(R.string.common_please_chose_user_agreement));
                    return;
                }
                // The SDK's install check runs first, so the user sees a toast instead of a failed
                // QQ launch.
                if (!mTencent.isQQInstalled(mContext)) {
                    ToastUtil.showToast(mContext, getString(R.string.common_not_install_qq));
                    return;
                }
                //QQ登录
                if (!mTencent.isSessionValid()) {
                    // Login starts only when no valid QQ session exists; with a valid session, a
                    // tap does nothing here.
                    mTencent.login(LoginPasswordActivity.this, "all", listener);
                }
            }
        });
        passwordBinding.llWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry only shows a not-available toast.
                ToastUtil.showToast(mContext, getString(R.string.common_function_not_open));
            }
        });
    }

    /**
     * The observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed. The QQ event finishes the screen on any value, while the WeChat event finishes it
     * only on true.
     */
    private void initEvent() {
        //QQ登录完成
        LiveDataBus.get().with("QQ_LOGIN_HAVE_DONE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        finish();
                    }
                });

        //微信登录
        LiveDataBus.get().with("WECHAT_LOGIN_SECCESS", Boolean.class)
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
        // Both calls pass the result to the QQ SDK; handleLoginData routes the login outcome to
        // listener, so the QQ onComplete and onError handlers run from here.
        mTencent.onActivityResult(requestCode, resultCode, data);
        mTencent.handleLoginData(data, listener);
    }


    /**
     * Builds a JSON body from the current field values, with the password passed through
     * SecurityUtil.encrypt, and posts it to Api.TO_LOGIN tagged with this activity.
     * LoadingDialogCallback receives this activity and Constants.LOGIN_TXT.
     */
    private void toLogin() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject paramsRej = new JSONObject();

        paramsRej.put("phone", passwordBinding.etPhone.getText());
        paramsRej.put("password", SecurityUtil.encrypt(passwordBinding.etPassword.getText().toString()));
        paramsRej.put("tubo", true);
        paramsRej.put("email", "string");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(paramsRej));

        PostRequest request = OkGo.<String>post(Api.TO_LOGIN).tag(this).upRequestBody(body);
        request.execute(new LoadingDialogCallback(this, Constants.LOGIN_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginModel model = null;
                // A body that fails to parse leaves model null, and a generic login failure is
                // shown.
                try {
                    model = FastJsonUtils.parseObject(response.body(), LoginModel.class);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                if (model != null) {
                    // Status 0 with non-null data is the only success path; any other status goes
                    // to showCodeToast with the server's status and message.
                    if (model.getStatus() == 0) {
                        if (model.getData() != null) {
                            Global.isLogin = true;
                            // The data object is serialized with Gson and reparsed with FastJson
                            // into DataDTO, and the same JSON string is saved under
                            // LOGIN_USER_DATA.
                            String dataJson = GsonUtils.toJson(model.getData());
                            Global.netUserData = FastJsonUtils.parseObject(dataJson, LoginModel.DataDTO.class);
                            SharedPreferencesUtils.setParam(mContext, "LOGIN_USER_DATA", dataJson);
                            // Reports the user id to MobclickAgent as the profile sign-in;
                            // concatenating the empty string turns the id into a String.
                            MobclickAgent.onProfileSignIn(Global.netUserData.getUser().getId() + "");
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // task, so Back from the main screen cannot return to login; finish is
                            // still called on this instance.
                            ARouter.getInstance().build("/tubo/MainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.common_login_failed));
                        }
                    } else {
                        TorrerenApp.showCodeToast(mContext, model.getStatus(), model.getMessage());
                    }
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.common_login_failed));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures reach showResultToast after the callback's own onError
                // has run.
                TorrerenApp.showResultToast(mContext, response);
            }
        });
    }
}
