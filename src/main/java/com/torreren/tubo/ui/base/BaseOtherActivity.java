/*
 * Base activity that runs a fixed onCreate sequence for subclasses: optional state handling,
 * window flags, content layout, status-bar colouring, ButterKnife binding, EventBus registration,
 * and finally initData. Each lifecycle callback is wrapped in page-tracing calls placed around its
 * super call, to time the create, start, resume, pause and restart phases. Registration with
 * EventBus in onCreate is paired with unregistration in onDestroy. Helper methods start another
 * activity by class, with optional extras.
 */
package com.torreren.tubo.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.utils.DCUtils;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseOtherActivity extends AppCompatActivity {
    protected Activity activity;
    protected boolean fullscreen = false;


    /**
     * Window flags are set before setContentView. ButterKnife.bind runs only after the layout is
     * set, so it can find the views. initData comes last, so subclasses see bound views and a
     * registered subscriber.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //EFS插码
        LaunchManager.onTracePage(this,  "page_onCreate", true);
        //U-MENG
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        processInstanceState(savedInstanceState);
        if (getFullScreenFlg()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getScreenOnFlg()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A layout id of 0 skips setContentView entirely, and binding then finds no views from
        // this call.
        if (getContentLayout() != 0) {
            this.setContentView(getContentLayout());
        }

        addHeadColor();

        ButterKnife.bind(this);

        activity = this;

        // EventBus rejects a class with no @Subscribe method. The catch-all onEvent below gives
        // every subclass one, so this call succeeds even when a subclass declares no handlers.
        EventBus.getDefault().register(activity);


        initData();
        //U-MENG结束
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
    /**
     * 使用代码进行处理使StatusBar和ToolBar
     * 不占用状态栏，直接设置状态栏的背景，实现此效果的时候需要设定ToolBar的顶部的外边距
     */
    protected void addDefaultHeadColor(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
             DCUtils.addStatusBarView(this);
        }
    }
    public Activity getMyActivity() {
        return this.activity;
    }

    protected abstract void initData();

    protected abstract int getContentLayout();

    protected abstract void addHeadColor();

    protected void processInstanceState(Bundle savedInstanceState) {
        return;
    }

    protected void startActivity(Class<?> toActivity) {
        startActivity(toActivity, null);
    }

    /**
     * Extras are copied into the intent only when a bundle is given; the one-argument overload
     * passes null.
     */
    protected void startActivity(Class<?> toActivity, Bundle bundle) {
        Intent intentSkip = new Intent();
        intentSkip.setClass(this, toActivity);
        if (bundle != null) {
            intentSkip.putExtras(bundle);
        }
        this.startActivity(intentSkip);
    }

    /**
     * 子类重写以启用全屏
     */
    public boolean getFullScreenFlg() {
        return false;
    }

    public boolean getScreenOnFlg() {
        return false;
    }

    /**
     * Its parameter type is Object, so it matches every posted event; subclasses can override it
     * or add typed handlers.
     */
    @SuppressWarnings("all")
    @Subscribe
    public void onEvent(Object event) {
    }


    //U-MENG开始
    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        //EFS插码
        LaunchManager.onTracePage(this,  "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }
    //U-MENG结束

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }





    /**
     * 埋点 系统启动开始时的耗时监管开始
     */
    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true);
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
