/*
 * Data-binding base activity on AbsActivity with the same trace calls, language wrapping and
 * CustomAdapt sizing as BaseActivity, but with setup moved into init. There it records itself as
 * mContext and as the shared context in Common, styles the status bar and lets ARouter inject
 * fields. onDestroy clears the shared context only while it still points at this activity. It also
 * offers an empty EventBus subscriber and a helper that logs only calls spaced more than one
 * second apart.
 */
package com.torreren.tubo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.frame.core.AbsActivity;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.language.LanguageUtil;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity2<VB extends ViewDataBinding> extends AbsActivity<VB> implements CustomAdapt {

    private static final String TAG = "BaseActivity2";
    public Context mContext;
    public boolean isUsb;

    public Activity mActivity = null;

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        super.onResume();

        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike BaseActivity, the resume page trace ends before the launch trace call, so that
        // call falls outside the page span.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        super.onPause();

        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @SuppressWarnings("unchecked")
    public <T> T $(int viewId) {
        return (T) findViewById(viewId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later activity's init replaces the shared context, so clearing it unconditionally
        // would drop a newer activity's context.
        if (Common.getForegroundContext() == this) {
            Common.setContext(null);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase,
                newBase.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "")));
    }

    //横向还是纵向
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    //要适配的尺寸 尺寸和数值单位 需要和设计图一致
    @Override
    public float getSizeInDp() {
        return 750;
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mContext = this;
        // Each init overwrites Common's context, so Common holds whichever activity ran init most
        // recently.
        Common.setContext(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        ARouter.getInstance().inject(this);
    }

    @Subscribe
    public void onEvent(Object event) {
    }

    private long mLastClickTime;   //上次点击时间
    /**
     * Minimum gap in milliseconds between logged calls of processFastClick.
     */
    private static final int INTERVAL = 1000;
    /**
     * Only a call more than 1000 ms after the previous call logs. The timestamp resets either way:
     * calls at 1500 and 2300 ms log once, since 800 ms is too short. mLastClickTime starts at 0, so the
     * first call always logs.
     */
    protected void processFastClick() {
        if ((System.currentTimeMillis() - mLastClickTime) > INTERVAL) {
            Log.i(TAG, "---executeTask---");
            mLastClickTime = System.currentTimeMillis();
        } else {
            mLastClickTime = System.currentTimeMillis();
        }
    }

}
