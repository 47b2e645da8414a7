/*
 * Receives WeChat SDK callbacks and turns a successful authorization into either a login or an
 * account-binding request. onCreate and onNewIntent hand the incoming intent to the IWXAPI, which
 * calls back into onReq or onResp. onResp picks toBinding when Global.isLogin is already true and
 * toLogin otherwise, and each sends the returned code to the server with OkGo. Results leave
 * through LiveDataBus events, ARouter navigation and finish(), while the remaining lifecycle
 * methods wrap their superclass calls in page and launch tracing.
 */
package com.torreren.tubo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.MyAuthBean;
import com.torreren.tubo.model.ResponseModel;
import com.torreren.tubo.utils.Constants;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.pagesdk.PageManger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which the activity lifecycle always runs
     * after onCreate.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // The false argument tells the SDK not to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);

        // An exception here is only logged, so no callback runs and nothing finishes the activity.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent() pointing at the newest delivery; unlike onCreate, an
        // exception from handleIntent is not caught here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Requests coming from WeChat are not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only SendAuth responses are processed, and any other response type closes the activity
        // at once.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {   // 登錄或綁定
                // The existing login state decides the flow: a logged-in user links the WeChat
                // account, anyone else signs in with the code.
                if (Global.isLogin) {
                    toBinding(resp.code);
                } else {
                    toLogin(resp.code);
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.common_wechat_failed));
                finish();
            }
        } else {
            finish();
        }
    }

    private void toLogin(String code) {
        // The authorization code is appended directly to the login URL as given.
        OkGo.get(Api.WX_LOGIN + code).execute(new LoadingDialogCallback(this, Constants.LOGIN_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginModel loginModel = null;
                try {
                    // A parse error is swallowed and leaves loginModel null, which the check below
                    // turns into a failure toast and finish().
                    loginModel = FastJsonUtils.parseObject(response.body(), LoginModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MyAuthBean authBean = null;
                MyAuthBean.DataDTO authData;
                // If the body could not be parsed, a generic login failure is shown and the
                // activity closes.
                if (loginModel == null) {
                    ToastUtil.showToast(WXEntryActivity.this, getString(R.string.common_login_failed));
                    finish();
                }
                if (loginModel != null)
                    if (loginModel.getStatus() == 0) {
                        if (loginModel.getData() != null) {
                            if (loginModel.getData().getJwt() != null) {
                                // A jwt marks a complete login, so the flag, the in-memory user
                                // and the stored LOGIN_USER_DATA string are all set before the
                                // event is posted and MainActivity opens.
                                Global.isLogin = true;
                                // The data is serialized once so that one string is both parsed
                                // into Global.netUserData and saved to shared preferences.
                                String loginBeanStr = GsonUtils.toJson(loginModel.getData());
                                Global.netUserData = FastJsonUtils.parseObject(loginBeanStr, LoginModel.DataDTO.class);
                                SharedPreferencesUtils.setParam(WXEntryActivity.this, "LOGIN_USER_DATA", loginBeanStr);
                                // Concatenating with an empty string turns the user id into the
                                // string the sign-in call takes.
                                MobclickAgent.onProfileSignIn(Global.netUserData.getUser().getId() + "");

                                // The key must match, spelling included, the key that observers
                                // subscribe with.
                                LiveDataBus.get().with("WECHAT_LOGIN_SECCESS").postValue(true);
                                ARouter.getInstance().build("/tubo/MainActivity").navigation();
                            } else {    // 未绑定手机号
                                try {
                                    authBean = FastJsonUtils.parseObject(response.body(), MyAuthBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (authBean.getData() != null) {
                                    authData = FastJsonUtils.parseObject(GsonUtils.toJson(authBean.getData()), MyAuthBean.DataDTO.class);
                                    ARouter.getInstance().build("/tubo/LoginCodeActivity").withString("token", authData.getToken()).withInt("type", 1).navigation();
                                }
                            }

                            // Runs for both the jwt branch and the no-jwt branch, so the activity
                            // closes after either navigation.
                            finish();
                        } else
                            ToastUtil.showToast(WXEntryActivity.this, getString(R.string.common_login_failed));
                    } else {
                        // For a non-zero status, the server's message is shown first, and the body
                        // is then still read for a token, which opens LoginCodeActivity in the
                        // same way as the no-jwt case.
                        TorrerenApp.showCodeToast(WXEntryActivity.this, loginModel.getStatus(), loginModel.getMessage());

                        try {
                            authBean = FastJsonUtils.parseObject(response.body(), MyAuthBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (authBean.getData() != null) {
                            authData = FastJsonUtils.parseObject(GsonUtils.toJson(authBean.getData()), MyAuthBean.DataDTO.class);
                            ARouter.getInstance().build("/tubo/LoginCodeActivity").withString("token", authData.getToken()).withInt("type", 1).navigation();
                        }

                        finish();
                    }
            }
        });
    }

    private void toBinding(String code) {
        // The code is appended to the binding URL, and unlike toLogin, the callback is built
        // without a context or text.
        OkGo.get(Api.WX_BINDING + code).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                ResponseModel resModel = null;
                try {
                    resModel = FastJsonUtils.parseObject(response.body(), ResponseModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only status 0 shows the success toast, posts WECHAT_BINDING_SUCCESSS and
                // finishes; a non-zero status shows the code toast, and an unparsed body leaves
                // resModel null, so nothing is shown.
                if (resModel != null)
                    if (resModel.getStatus() == 0) {
                        ToastUtil.showToast(WXEntryActivity.this, getString(R.string.common_bd_success));

                        LiveDataBus.get().with("WECHAT_BINDING_SUCCESSS").postValue(true);
                        finish();
                    } else
                        TorrerenApp.showCodeToast(WXEntryActivity.this, resModel.getStatus(), resModel.getMessage());

            }
        });
    }

    @Override
    protected void onPause() {
        // The begin and end trace calls bracket the superclass call, so the traced span covers
        // just this lifecycle step.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // onRestart and onStop record only a launch trace, with no page begin/end pair.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // This is the only launch trace that passes false; every other call passes true.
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
