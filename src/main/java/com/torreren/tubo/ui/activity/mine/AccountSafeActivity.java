/*
 * Lets a signed-in user change their phone or password, bind or unbind WeChat and QQ, and delete
 * the account. init binds the views, creates the QQ login handle and the row listeners, and fills
 * in the phone and bind states from Global.netUserData. It then subscribes to the
 * WECHAT_BINDING_SUCCESSS bus key. A tap on a bind row reads the label text to decide between
 * binding and unbinding, so each server reply must update both the label and the cached user. Each
 * of the four requests goes through OkGo with a loading-dialog callback, and its body is parsed
 * into a ResponseModel in which status 0 means success.
 */
package com.torreren.tubo.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityAccountSafeBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.WeChatUtils;
import com.torreren.tubo.view.DeleteUserDialog;
import com.torreren.tubo.view.UnBindingDialog;
import com.umeng.pagesdk.PageManger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Route path under which other screens open this one through ARouter.
 */
@Route(path = "/tubo/AccountSafeActivity")
public class AccountSafeActivity extends BaseActivity1<ActivityAccountSafeBinding> {

    /**
     * Binding taken from getBinding() in init; listeners and request callbacks reach the views
     * through this field.
     */
    private ActivityAccountSafeBinding safeBinding;
    /**
     * Current unbind confirmation dialog; showUnBindingDialog replaces it on each call, and the
     * field is set back to null once a choice is made.
     */
    private UnBindingDialog unBindingDialog;
    /**
     * Delete confirmation dialog; a fresh one is made on each tap, and the sure callback clears
     * the field after dismissing it.
     */
    private DeleteUserDialog deleteUserDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        safeBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // initData and several rows read the user from Global.netUserData, so a logged-in user
        // must be present when this screen opens.
        initData();
        // The bus subscription and the bind-row listeners come after initView, because the QQ row
        // uses the mTencent and listener that initView creates.
        initEvent();
        baseInitEvent();
    }

    /**
     * QQ SDK handle made in initView; the QQ row uses it to start login, and onActivityResult uses
     * it to receive the login result.
     */
    private Tencent mTencent;
    /**
     * One shared login callback is passed both to login and to handleLoginData, so a completed QQ
     * login arrives at toBinding.
     */
    private IUiListener listener;
    private static final String TAG = "AccountSafeActivity";

    private void initView() {

        // The handle is built with the application context, not this activity.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // The login result object is passed unchanged to toBinding, which posts its string
                // form as the JSON bind body.
                toBinding(o);
            }

            @Override
            public void onError(UiError uiError) {
                // Login errors show the SDK's detail text in a toast; cancel and warning are left
                // empty, so they do nothing.
                ToastUtils.showToast(AccountSafeActivity.this, uiError.errorDetail);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        };

        safeBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        safeBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mine_account_safe));
        safeBinding.llChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the phone first asks the server for a code for the current number;
                // getCode opens the code screen from its own reply.
                getCode();
            }
        });
        safeBinding.llChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Changing the password opens the verify screen straight away, with the current
                // phone and type 2 and no code request here.
                ARouter.getInstance().build("/tubo/PhoneVerifyActivity").withString("phone", Global.netUserData.getUser().getPhone()).withInt("type", 2).navigation();
            }
        });
        safeBinding.rlDelectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                deleteUserDialog = new DeleteUserDialog(AccountSafeActivity.this);
                deleteUserDialog.OnSureOnclickListener(new DeleteUserDialog.OnSureOnclickListener() {
                    @Override
                    public void onSureClick(int mType) {
                        // Choice 1 starts deleteUser and choice 2 only closes the dialog; either
                        // way, the block after the switch dismisses the dialog and clears the
                        // field.
                        switch (mType) {
                            case 1:
                                deleteUser();
                                break;
                            case 2:
                                if (deleteUserDialog != null) {
                                    deleteUserDialog.dismiss();
                                }
                                break;
                        }

                        if (deleteUserDialog != null) {
                            deleteUserDialog.dismiss();
                            deleteUserDialog = null;
                        }
                    }
                });
                deleteUserDialog.show();
            }
        });
    }

    private void initData() {
        // Shown with a +86 prefix, so a stored phone of 13800000000 appears as +86 13800000000.
        safeBinding.tvRight.setText("+86 " + Global.netUserData.getUser().getPhone());
        Boolean wechatBound = Global.netUserData.getUser().getWechat_bound();
        Boolean qqBound = Global.netUserData.getUser().getQq_bound();
        // Each label is chosen from its bind flag: true gives the bound text, false gives the
        // not-bound text that the row listeners later compare against.
        safeBinding.tvWechat.setText(wechatBound ? getString(R.string.common_already_bind) : getString(R.string.mas_no_binding));
        safeBinding.tvQq.setText(qqBound ? getString(R.string.common_already_bind) : getString(R.string.mas_no_binding));

    }

    private void initEvent() {
        // Observing with this activity ties delivery to its lifecycle. Each value posted to this
        // key, such as the false that unBinding sends, updates both the WeChat label and the
        // cached user flag.
        LiveDataBus.get().with("WECHAT_BINDING_SUCCESSS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                safeBinding.tvWechat.setText(aBoolean ? getString(R.string.common_already_bind) : getString(R.string.mas_no_binding));
                Global.netUserData.getUser().setWechat_bound(aBoolean);

            }
        });

        safeBinding.rlWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Bind state is read back from the label, so the text must equal the not-bound
                // string exactly for a tap to start a WeChat login; any other text opens the
                // unbind dialog.
                String wechatText = safeBinding.tvWechat.getText().toString();
                if (wechatText.equals(getString(R.string.mas_no_binding))) {
                    WeChatUtils.toLogin(AccountSafeActivity.this);
                } else {
                    showUnBindingDialog("wechat");
                }
            }
        });
        safeBinding.rlQqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                String wechatText = safeBinding.tvQq.getText().toString();
                if (wechatText.equals(getString(R.string.mas_no_binding))) {
                    // Binding QQ needs the QQ app installed; if the SDK already holds a valid
                    // session, the tap does nothing.
                    if (mTencent.isQQInstalled(AccountSafeActivity.this)) {
                        if (!mTencent.isSessionValid()) {
                            // Login uses scope all; the result comes back through
                            // onActivityResult, which forwards it to the shared listener.
                            mTencent.login(AccountSafeActivity.this, "all", listener);
                        }
                    } else {
                        ToastUtil.showToast(AccountSafeActivity.this, getString(R.string.common_not_install_qq));
                    }
                } else {
                    showUnBindingDialog("qq");
                }
            }
        });
    }

    private void showUnBindingDialog(String type) {
        Log.d(TAG, "type: " + type);
        // Only wechat has its own tip text; any other type, here qq, uses the general unbind tip.
        String title = getString(type.equals("wechat") ? R.string.common_unbind_wechat_tips : R.string.common_unbind_tips);
        unBindingDialog = new UnBindingDialog(AccountSafeActivity.this, title);
        unBindingDialog.OnSureOnclickListener(new UnBindingDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                switch (mType) {
                    case 1:
                        // type comes from the enclosing call, so the request names the same
                        // account kind the dialog was opened for.
                        unBinding(type);
                        break;
                    case 2:
                        unBindingDialog.dismiss();
                        break;
                }
                unBindingDialog.dismiss();
                unBindingDialog = null;
            }
        });
        unBindingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the QQ handle and then to handleLoginData with the shared
        // listener, whatever the request code.
        mTencent.onActivityResult(requestCode, resultCode, data);
        mTencent.handleLoginData(data, listener);
    }

    private void unBinding(String type) {
        // The type string is appended to the unbind endpoint, giving UN_BINDING + wechat or
        // UN_BINDING + qq.
        OkGo.get(Api.UN_BINDING + type).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body that fails to parse leaves responseModel null, and the response is
                // dropped with no message. Status 0 means success; anything else shows the server
                // message with the server status.
                if (responseModel != null) {
                    if (responseModel.getStatus() == 0) {
                        ToastUtil.showToast(AccountSafeActivity.this, getString(R.string.common_unbind_success));
                        switch (type) {
                            case "wechat":
                                // For WeChat, the label and the cached flag change in the bus
                                // observer set up in initEvent; QQ updates both here directly.
                                LiveDataBus.get().with("WECHAT_BINDING_SUCCESSS").postValue(false);
                                break;
                            case "qq":
                                safeBinding.tvQq.setText(getString(R.string.mas_no_binding));
                                Global.netUserData.getUser().setQq_bound(false);
                                break;
                        }
                    } else {
                        TorrerenApp.showCodeToast(AccountSafeActivity.this, responseModel.getStatus(), responseModel.getMessage());
                    }
                }
            }
        });
    }

    private void deleteUser() {
        // Posts to the delete endpoint with no request body.
        OkGo.post(Api.DELETE_USER).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As with the other requests, a body that fails to parse leaves responseModel
                // null, and nothing happens after the loading dialog.
                if (responseModel != null) {
                    if (responseModel.getStatus() == 0) {
                        if (TorrerenApp.devices != null) {
                            TorrerenApp.devices.size();
                        }
                        TorrerenApp.devices.clear();
                        ToastUtil.showToast(AccountSafeActivity.this, getString(R.string.common_writeoff_success));

                        // After the device list is cleared and the success toast is shown, local
                        // state is removed in order: the login flag, the cached user, the stored
                        // login data, and the background service, before the login screen opens.
                        Global.isLogin = false;
                        Global.netUserData.getUser().setPhone("");
                        Global.netUserData = null;
                        SharedPreferencesUtils.clear(AccountSafeActivity.this, "LOGIN_USER_DATA");
                        TorrerenApp.getInstance().stopTorrerenService();
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task with
                        // every earlier screen removed, so back cannot return to the deleted
                        // account.
                        ARouter.getInstance().build("/tubo/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        finish();
                    } else {
                        TorrerenApp.showCodeToast(AccountSafeActivity.this, responseModel.getStatus(), responseModel.getMessage());
                    }
                }
            }
        });
    }

    private void toBinding(Object jsonObject) {
        // The body is the QQ login result turned into text with String.valueOf and sent as UTF-8
        // JSON.
        MediaType Json = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(Json, String.valueOf(jsonObject));
        // The request is tagged with this activity, so OkGo can find it by that tag.
        OkGo.post(Api.QQ_BINDING).tag(this).upRequestBody(requestBody).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseModel != null) {
                    if (responseModel.getStatus() == 0) {
                        ToastUtil.showToast(AccountSafeActivity.this, getString(R.string.common_bd_success));
                        safeBinding.tvQq.setText(getString(R.string.common_already_bind));
                        // On success, the label and the cached QQ flag are both set to bound,
                        // which keeps the row's next tap on the unbind path.
                        Global.netUserData.getUser().setQq_bound(true);
                    } else {
                        TorrerenApp.showCodeToast(AccountSafeActivity.this, responseModel.getStatus(), responseModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures run the base error handling first, then show a toast
                // built from the whole response.
                TorrerenApp.showResultToast(AccountSafeActivity.this, response);

            }
        });
    }

    private void getCode() {
        MediaType Json = MediaType.parse("application/json; charset=utf-8");
        JSONObject bindObject = new JSONObject();
        // The code is requested for the stored phone only; email is sent as an empty string.
        bindObject.put("phone", Global.netUserData.getUser().getPhone());
        bindObject.put("email", "");
        RequestBody requestBody = RequestBody.create(Json, String.valueOf(bindObject));
        OkGo.post(Api.GET_CODE).tag(this).upRequestBody(requestBody).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResponseModel responseModel = null;
                try {
                    responseModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A refused request (non-zero status) shows the server message and stays here.
                if (responseModel != null && responseModel.getStatus() != 0) {
                    TorrerenApp.showCodeToast(AccountSafeActivity.this, responseModel.getStatus(), responseModel.getMessage());
                    return;
                }
                // It passes type 1 here, while the password row passes type 2.
                ARouter.getInstance().build("/tubo/InputCodeActivity").withString("phone", Global.netUserData.getUser().getPhone()).withInt("type", 1).navigation();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                TorrerenApp.showResultToast(AccountSafeActivity.this, response);
            }
        });
    }

    // Lifecycle hooks for launch and page performance tracing
    @Override
    protected void onCreate(Bundle bundle) {
        // The launch mark comes before the page begin and end marks, which bracket only
        // super.onCreate.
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
        // Resume ends by passing false to the launch tracer, after the page end mark.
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
        // Stop records only a launch mark, placed before the super call.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

}
