/*
 * Screen where the user types a six-digit verification code sent to a phone number, with a
 * 60-second countdown before a new code can be requested. Confirming posts the code to the check
 * endpoint, and the autowired type and oldCode values then decide the next step. For type 1 with
 * no oldCode, the check verifies the old number and opens PhoneVerifyActivity with this code as
 * oldCode and this phone as oldPhone. For type 1 with oldCode set, update() posts both old and new
 * phone/code pairs. For any other type, the code and phone are passed to ResetActivity. Opening
 * the screen also clears shared static transfer lists and maps.
 */
package com.torreren.tubo.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.efs.sdk.launch.LaunchManager;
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
import com.torreren.tubo.databinding.ActivityInputCodeBinding;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.CodeEditText;
import com.umeng.pagesdk.PageManger;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * desc   输入验证码(修改手机号码, 忘记密码)
 */

@Route(path = "/tubo/InputCodeActivity")
public class InputCodeActivity extends BaseActivity {
    private static final String TAG = "InputCodeActivity";
    /**
     * Assigned in onCreate; every listener and the countdown runnable go through it, so none of
     * them may run before setContentView.
     */
    private ActivityInputCodeBinding codeBinding;
    /**
     * Filled by ARouter from route extras of the same name; PhoneVerifyActivity is launched with
     * extras type, oldCode and oldPhone, matching these fields.
     */
    @Autowired String oldCode;   //旧手机号码的验证码
    @Autowired String oldPhone;   //旧手机号码
    @Autowired String phone;   //手机号码
    @Autowired int type;  //type等于1，修改手机号码，否则不是

    /**
     * Countdown state shared by each run of the runnable; it is put back to 60 once a countdown
     * finishes, so the next countdown starts from full.
     */
    private int seconds = 60;

    /**
     * 重新发送验证码的60秒倒计时
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While seconds is above 0 the label carries the remaining time, e.g. seconds 42 gives
            // the resend string followed by "(42s)"; at 0 only the plain resend string is shown.
            String str =
                seconds > 0 ? getString(R.string.common_resend_code) + "("
                    + String.format(Locale.CHINA, "%ds", seconds) + ")"
                    : getString(R.string.common_resend_code);
            codeBinding.tvSendCode.setText(str);
            codeBinding.tvSendCode.setEnabled(seconds <= 0);
            // Trace: a run with 60 shows 60s and reposts; the run with 1 shows 1s, drops to 0 and
            // reposts; the run with 0 enables the view, drops to -1 and takes the else branch.
            // That is 61 runs about a second apart.
            seconds--;
            if (seconds >= 0) {
                codeBinding.tvSendCode.postDelayed(this, 1000);
            } else {
                // Resetting here, not on click, lets a later post(runnable) start a fresh
                // countdown with the same object.
                seconds = 60;
                codeBinding.tvSendCode.setTextColor(getResources().getColor(R.color.colorTextMain));
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {

        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);

        codeBinding = DataBindingUtil.setContentView(this, R.layout.activity_input_code);
        initView();
        initData();

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private void initView() {
        // Confirm stays disabled until the watcher below sees exactly six characters.
        codeBinding.tvSure.setEnabled(false);
        //点击返回按钮
        codeBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        //监听输入框内容事件
        codeBinding.txtPinEntry.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 enables confirm and turns its background blue; any
                // other length, shorter or longer, disables it and turns it gray.
                if (codeBinding.txtPinEntry.getText().toString().length() == 6) {
                    codeBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    codeBinding.tvSure.setEnabled(true);
                } else {
                    codeBinding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    codeBinding.tvSure.setEnabled(false);
                }
            }
        });
        //输入完成事件
        codeBinding.txtPinEntry.setOnPinEnteredListener(new CodeEditText.OnPinEnteredListener() {
            @Override public void onPinEntered(CharSequence str) {
                str.toString().equals("123456");
            }
        });
        //重新发送验证码
        codeBinding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A disabled view does not deliver clicks, so this runs only after a countdown has
                // ended and the view has been re-enabled. That keeps two countdowns from being
                // posted at once.
                getCode();
                codeBinding.tvSendCode.post(runnable);
                codeBinding.tvSendCode.setTextColor(getResources().getColor(R.color.color_ff9));
            }
        });
        //确定
        codeBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                checkCode();
            }
        });

    }

    private void initData() {
        // The number is shown with a fixed +86 prefix.
        codeBinding.tvPhone.setText("+86" + phone);
        // The countdown starts as soon as the screen opens, without getCode being called here.
        codeBinding.tvSendCode.post(runnable);
        codeBinding.tvSendCode.setTextColor(getResources().getColor(R.color.color_ff9));

        // These are process-wide static collections and a static flag, so clearing them here also
        // resets what any other screen reads from them.
        UsbUtils.isRun = false;
        FtpCommon.FINSHFILE.clear();    //FTP已经成功传输的文件
        FtpCommon.CUSTOMFINSHMAP.clear();   //FTP成功传输的文件
        UsbCommon.CUSTOMFINSHMAP.clear(); //已经完成传输的文件
        Common.mTaskList.clear();      //任务列表
        Common.FINSHLIST.clear(); //已完成的文件列表
        UsbCommon.FOLDER_LIST.clear(); //USB 文件夹列表
        UsbCommon.USB_FILE_LIST.clear(); //USB 文件列表
    }

    /**
     * 获取验证码接口调用
     */
    private void getCode() {
        // The JSON body carries the phone number and an empty email field.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("email", "");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(params));
        OkGo.<String>post(Api.GET_CODE).tag(this).upRequestBody(requestBody)
            .execute(new LoadingDialogCallback(this, "") {
                // A successful send needs no handling here because the countdown was already
                // posted by the click handler.
                @Override public void onSuccess(Response<String> response) {

                }

                @Override public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are shown as a toast built by TorrerenApp from the response.
                    TorrerenApp.showResultToast(InputCodeActivity.this, response);
                }
            });
    }


    /**
     * 验证验证码接口调用
     */
    private void checkCode() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", codeBinding.txtPinEntry.getText());
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(params));
        OkGo.<String>post(Api.CHECK_CODE).tag(this).upRequestBody(requestBody)
            .execute(new LoadingDialogCallback(this, "") {
                @Override public void onSuccess(Response<String> response) {
                    ResponseModel responseModel;
                    try {
                        // A body that fails to parse is treated the same as a null model and falls
                        // through to the generic data-fault toast.
                        responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        responseModel = null;
                    }
                    if (responseModel != null) {
                        if (responseModel.getStatus() == 0) {  //验证码验证通过
                            if (type == 1) {
                                // An empty oldCode means this is the first step, which verifies
                                // the current number; a non-empty oldCode means the old number was
                                // already verified and this code belongs to the new number.
                                if (TextUtils.isEmpty(oldCode)) {
                                    ARouter.getInstance().build("/tubo/PhoneVerifyActivity")
                                        .withInt("type", type)
                                        .withString("oldCode", codeBinding.txtPinEntry.getText().toString())
                                        .withString("oldPhone", phone)
                                        .navigation();
                                    // Finishing drops this screen from the back stack, so back
                                    // from PhoneVerifyActivity does not return here. The
                                    // ResetActivity branch below does not finish, so this screen
                                    // stays beneath it.
                                    finish();
                                } else {
                                    update();
                                }
                            } else {
                                ARouter.getInstance().build("/tubo/ResetActivity")
                                    .withString("code", codeBinding.txtPinEntry.getText().toString())
                                    .withString("phone", phone)
                                    .navigation();
                            }
                        } else {
                            ToastUtil.showToast(InputCodeActivity.this, responseModel.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(InputCodeActivity.this, getString(R.string.common_data_falut));
                    }
                }

                @Override public void onError(Response<String> response) {
                    super.onError(response);
                    TorrerenApp.showResultToast(InputCodeActivity.this, response);
                }
            });
    }


    /**
     * 修改手机号码
     */
    private void update() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject params = new JSONObject();
        // The old phone and code come from the first step's route extras; the new phone and the
        // code just entered complete the change request.
        params.put("phone", oldPhone);
        params.put("code", oldCode);
        params.put("new_phone", phone);
        params.put("new_code", codeBinding.txtPinEntry.getText());
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(params));
        OkGo.<String>post(Api.UPDATE_PHONE).tag(this).upRequestBody(requestBody)
            .execute(new LoadingDialogCallback(this, "") {
                @Override public void onSuccess(Response<String> response) {
                    ResponseModel responseModel;
                    try {
                        responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        responseModel = null;
                    }
                    if (responseModel != null) {
                        if (responseModel.getStatus() == 0) {
                            ToastUtil.showToast(InputCodeActivity.this, getString(R.string.common_update_number_success));
                            // The screen closes only when the server reports status 0; any other
                            // status shows the server's message and keeps the user here.
                            finish();
                        } else {
                            ToastUtil.showToast(InputCodeActivity.this, responseModel.getMessage());
                        }
                    } else {
                        ToastUtil.showToast(InputCodeActivity.this, getString(R.string.common_data_falut));
                    }
                }

                @Override public void onError(Response<String> response) {
                    super.onError(response);
                    TorrerenApp.showResultToast(InputCodeActivity.this, response);
                }
            });
    }

    @Override protected void onPause() {
        // Each lifecycle override wraps its super call in trace begin/end calls, so each recorded
        // span covers the framework's own lifecycle work.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }


    @Override protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }


}
