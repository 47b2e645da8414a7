/*
 * Phone step of code verification. An 11-character phone number enables the send button, which
 * posts the phone to Api.GET_CODE and, unless the parsed response has a non-zero status, opens
 * InputCodeActivity with the phone and type. The type extra decides the phone field's starting
 * state: empty and editable for 1, prefilled and locked for 2, and prefilled and editable
 * otherwise. Like the password login screen, creation clears UsbUtils.isRun and the shared USB,
 * FTP and task collections. Each lifecycle callback shown is wrapped in page or launch trace calls
 * around its super call.
 */
package com.torreren.tubo.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.torreren.tubo.databinding.ActivityPhoneVerifyBinding;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.umeng.pagesdk.PageManger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/tubo/PhoneVerifyActivity")
public class PhoneVerifyActivity extends BaseActivity {
    private static final String TAG = "PhoneVerifyActivity";
    private ActivityPhoneVerifyBinding verifyBinding;
    /**
     * Read by initData and getCode; type 1 also forwards oldCode and oldPhone to the next screen.
     */
    @Autowired()
    int type;

    @Autowired()
    String phone;

    @Autowired()
    String oldCode;

    @Autowired()
    String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace calls begin before super.onCreate, so the recorded span covers the whole
        // creation and ends at onTracePageEnd below.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        verifyBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_verify);
        initView();
        // initData runs after initView, so setting the phone text fires the watcher and enables
        // the send button when a prefilled number has 11 characters.
        initData();
        UsbUtils.isRun = false;
        //清理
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
        // Stays disabled until the watcher sees exactly 11 characters; for example, 10 digits keep
        // it gray.
        verifyBinding.tvSendCode.setEnabled(false);
        verifyBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        verifyBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 11) {
                    verifyBinding.tvSendCode.setBackground(getResources().getDrawable(R.drawable.bg_login_blue));
                    verifyBinding.tvSendCode.setEnabled(true);
                } else {
                    verifyBinding.tvSendCode.setBackground(getResources().getDrawable(R.drawable.bg_login_gray));
                    verifyBinding.tvSendCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        verifyBinding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送验证码
                getCode();
            }
        });
    }

    private void initData() {
        // Type 1 starts with an empty field, and any other type shows the phone extra; only type 2
        // locks the field so the number cannot be changed.
        if (type == 1) {
            verifyBinding.etPhone.setText("");
        } else {
            verifyBinding.etPhone.setText(phone);
        }
        verifyBinding.etPhone.setEnabled(type != 2);
    }


    private void getCode() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject paramsReject = new JSONObject();
        // The phone is read from the field at request time, not from the phone extra.
        paramsReject.put("phone", verifyBinding.etPhone.getText());
        paramsReject.put("email", "");
        RequestBody body = RequestBody.create(mediaType, String.valueOf(paramsReject));

        PostRequest request = OkGo.<String>post(Api.GET_CODE).tag(this).upRequestBody(body);
        // Uses the no-argument LoadingDialogCallback constructor, unlike the login screen.
        request.execute(new LoadingDialogCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                // A refused request (non-zero status) shows the server's message and stays here.
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body that fails to parse leaves responseModel null, and that case continues to
                // code input the same way as status 0.
                if (responseModel != null && responseModel.getStatus() != 0) {
                    TorrerenApp.showResultToast(PhoneVerifyActivity.this, response);
                    return;
                }
                // Only type 1 forwards oldCode and oldPhone; other types pass just the phone and
                // the type.
                if (type == 1) {
                    ARouter.getInstance().build("/tubo/InputCodeActivity").withString("phone", verifyBinding.etPhone.getText().toString())
                            .withString("oldCode", oldCode)
                            .withString("oldPhone", oldPhone)
                            .withInt("type", type)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/tubo/InputCodeActivity").withString("phone", verifyBinding.etPhone.getText().toString())
                            .withInt("type", type)
                            .navigation();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                TorrerenApp.showResultToast(PhoneVerifyActivity.this, response);
            }
        });
    }

    @Override
    protected void onPause() {
        // Page trace begin and end bracket super.onPause; onStart and onResume follow the same
        // pattern.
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
        // The resume launch trace is recorded after super, with false as its last argument, unlike
        // the other launch traces here.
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
