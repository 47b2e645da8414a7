/*
 * Decides where the app goes at launch. onCreate registers this activity with Common, asks
 * VipUtils for the disk list and then runs initView. On the first open, initView clears a stored
 * flag, records the current time and routes to GuideActivity. On later opens it waits 800 ms and
 * then routes to MainActivity or LoginActivity depending on Global.isLogin. initDialog gates the
 * same initView behind a policy-consent dialog. onDestroy cancels any pending navigation and
 * releases the Common context only if it still points here.
 */
package com.torreren.tubo.ui.activity.splash;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.SpUtils;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.AgreePolicyDialog;
import com.umeng.pagesdk.PageManger;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private AgreePolicyDialog agreePolicyDialog;
    /**
     * The Handler is created with no arguments, so it binds to the Looper of the thread that
     * constructs the activity, and the delayed navigation runs on that thread. onDestroy clears
     * it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this,"page_onCreate", true);
        PageManger.onTracePageBegin(this,"onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is paired with onDestroy, which resets the context only while Common still holds
        // this instance.
        Common.setContext(this);
        VipUtils.requestAppSupportDiskList(this);
        initView();
        PageManger.onTracePageEnd(this,"onCreate", true);
    }
    /**
     * The consent flag defaults to true when it is absent, so a fresh install sees the dialog. A
     * result of 1 dismisses it, stores false so later launches skip it, and continues to initView.
     * Any other result finishes the activity without navigating.
     */
    private void initDialog(){
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(SplashActivity.this,"is_first_agree_policy_key",true);
        if (isFirst) {
            String message = getString(R.string.common_user_agree_tips);
            agreePolicyDialog = new AgreePolicyDialog(mContext,message);
              agreePolicyDialog.OnSureOnclickListener(result -> {
                  if (result == 1) {
                      agreePolicyDialog.dismiss();
                      SharedPreferencesUtils.setParam(mContext,"is_first_agree_policy_key",false);
                      initView();
                  } else {
                      finish();
                  }
            });
            agreePolicyDialog.show();
        }else{
            initView();
        }
    }


    private void initView() {
        // The flag defaults to true, so a first launch takes the guide branch. It is written false
        // before navigation, so the next launch takes the delayed branch.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(this,"is_first_open_key", true);
        if (isFirst) {
            Log.i("APP_APP","SplashActivity1");
            SharedPreferencesUtils.setParam(SplashActivity.this,"is_first_open_key",false);
            // The current time in milliseconds is stored under this SpUtils key only once, on the
            // first open.
            SpUtils.getInstance().update("勋章的历时时间",System.currentTimeMillis());
            Log.i("APP_APP","SplashActivity111");
            ARouter.getInstance().build("/tubo/GuideActivity").navigation();
            // finish follows navigation so Back from the guide does not land on the splash screen.
            finish();
        } else {
            Log.i("APP_APP","SplashActivity2");
            //延时后进入主页或登录页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Global.isLogin) {//判断已经登录，直接进入主页面
                        Log.i("APP_APP","MainActivity");
                        ARouter.getInstance().build("/tubo/MainActivity").navigation();
                    } else {
                        Log.i("APP_APP","LoginActivity");
                        ARouter.getInstance().build("/tubo/LoginActivity").navigation();
                    }
                    finish();
                }
            },  800);
        }
    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message. This runs before
        // super.onDestroy so the delayed navigation cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Clearing only when Common still returns this avoids wiping a context that a newer
        // activity has already registered.
        if (Common.getForegroundContext() == this) {
            Common.setContext(null);
        }
    }


    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,"onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this,"onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this,"onResume", true);
        // Unlike the other LaunchManager calls here, this one passes false, after the onResume
        // page markers have closed.
        LaunchManager.onTracePage(this,"page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this,"page_onStart", true);
        PageManger.onTracePageBegin(this,"onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this,"page_onStop", true);
        super.onStop();
    }
}
