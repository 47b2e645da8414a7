/*
 * Runs the same onCreate sequence and lifecycle tracing as the other base activity, and adds
 * access to the default shared preferences and to the app-wide utilities provider. onCreate loads
 * sharedPrefs right after super.onCreate and before any subclass hook, so getPrefs, getBoolean and
 * isRootExplorer work from processInstanceState onward. getBoolean maps each known key to its
 * default before reading the stored value, and rejects keys it does not know. Colour preferences
 * and utilities come from the application singleton, not from this activity.
 */
package com.torreren.tubo.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import butterknife.ButterKnife;

import com.amaze.filemanager.ui.colors.ColorPreferenceHelper;
import com.amaze.filemanager.ui.provider.UtilitiesProvider;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.utils.DCUtils;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseOtherTwoActivity extends AppCompatActivity {
    protected Activity activity;
    protected boolean fullscreen = false;
    private SharedPreferences sharedPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //EFS插码
        LaunchManager.onTracePage(this,  "page_onCreate", true);
        //U-MENG
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // Loaded before processInstanceState, addHeadColor and initData so those hooks can read
        // preferences; until this line runs, getPrefs returns null.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        processInstanceState(savedInstanceState);
        if (getFullScreenFlg()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getScreenOnFlg()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (getContentLayout() != 0) {
            // A layout id of 0 skips setContentView, and the ButterKnife binding that follows then
            // finds no views.
            this.setContentView(getContentLayout());
        }

        addHeadColor();

        ButterKnife.bind(this);

        activity = this;

        // EventBus rejects a class with no @Subscribe method; the catch-all onEvent further down
        // gives every subclass one.
        EventBus.getDefault().register(activity);


        // Called last, so subclasses see preferences loaded, views bound and the subscriber
        // registered.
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

    public SharedPreferences getPrefs() {
        return sharedPrefs;
    }

    /**
     * Reads rootmode through getBoolean, so it is false until true is stored under that key.
     */
    public boolean  isRootExplorer(){
        return getBoolean("rootmode");
    }

    public int getCurrentTab() {
        return getPrefs().getInt("", 1);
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
     * Extras are copied only when a bundle is given; the one-argument overload passes null.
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
     * Its parameter type is Object, so it matches every posted event type.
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
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving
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

    /**
     * This method and getColorPreference both go through the application singleton, so every
     * activity gets the same app-wide objects.
     */
    public UtilitiesProvider getUtilsProvider() {
        return TorrerenApp.getInstance().getUtilsProvider();
    }

    /**
     * Keeps defaults in one switch so every caller gets the same fallback for a key. For example,
     * with nothing stored, showThumbs reads as true and showHidden as false.
     */
    public boolean getBoolean(String key) {

        boolean b;

        switch (key) {
            case "sidebar_bookmarks_enable":
            case "showFileSize":
            case "enableMarqueeFilename":
            case "sidebar_quickaccess_enable":
            case "showDividers":
            case "view":
            case "circularimages":
            case "showLastModified":
            case "showThumbs":
            case "showHeaders":
            case "needtosethome":
            case "coloriseIcons":
                b = true;
                break;

            case "goBack_checkbox":
            case "colorednavigation":
            case "showPermissions":
            case "rootmode":
            case "legacyListing":
            case "disable_player_intent_filters":
            case "books_added":
            case "showHidden":
            case "typeablepaths":
            case "texteditor_newstack":
                b = false;
                break;

            // An unmapped key throws instead of defaulting quietly, so a new boolean preference
            // must be added to one of the two groups above before it can be read here.
            default:
                throw new IllegalArgumentException("Please map '"+key+"'");

        }

        // The stored value wins; b is used only when the key has never been written.
        return sharedPrefs.getBoolean(key, b);

    }

    public ColorPreferenceHelper getColorPreference() {
        return TorrerenApp.getInstance().getUtilsProvider().getColorPreference();
    }
}
