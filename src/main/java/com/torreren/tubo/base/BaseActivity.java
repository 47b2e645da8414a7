/*
 * Base screen for plain AppCompat activities. Each lifecycle callback is bracketed by launch and
 * page trace calls around the super call. Before any resource is read, attachBaseContext wraps the
 * incoming context with the language stored in the "language" preference, or an empty string when
 * none is saved. onCreate makes this activity the shared context in Common, styles the status bar
 * and lets ARouter inject fields. onDestroy clears that shared context only while it still points
 * here, and CustomAdapt sizes the screen against a 750 dp height-based design.
 */
package com.torreren.tubo.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.language.LanguageUtil;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseActivity extends AppCompatActivity implements CustomAdapt {

    private static final String TAG = "BaseActivity";
    public Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate, so the framework's own creation work falls
        // inside the measured span.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Each newly created activity replaces the shared context, which is why onDestroy checks
        // identity before clearing it.
        Common.setContext(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        ARouter.getInstance().inject(this);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }


    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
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
        // The cast is unchecked, so a mismatched target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(viewId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the shared context only if no later activity has set it since this one.
        if (Common.getForegroundContext() == this) {
            Common.setContext(null);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the language is read from newBase's own preferences rather
        // than from any field of this activity.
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

}
