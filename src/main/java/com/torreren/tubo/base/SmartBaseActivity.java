/*
 * Data-binding base activity that builds its screen in onCreate from the layout id a subclass
 * returns, then calls initView, initData, initObserver and initListener in that order. Before that
 * it hides the title bar, locks portrait unless isNeedLandScape is set, binds the layout with this
 * activity as lifecycle owner and creates an RxPermissions helper. Lifecycle callbacks carry the
 * same launch and page trace calls as the other bases. It can also place a colored view as tall as
 * the status bar at the top of the root layout, and remove it again.
 */
package com.torreren.tubo.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.efs.sdk.launch.LaunchManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.pagesdk.PageManger;

public abstract class SmartBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected View mStatusBarView;

    /**
     * Layout resource id bound in onCreate; its root must be a ViewGroup for addStatusBar and
     * removeStatusBar to work.
     */
    abstract protected int getBindViewId();

    protected T dataBinding;

    /**
     * Same value as Activity.RESULT_OK, kept as a field for subclasses.
     */
    protected int RESULT_OK = -1;
    protected boolean isNeedStatusBar = true;
    /**
     * Read once in onCreate, so a subclass must set it in a field initializer or constructor;
     * changing it later does not change the orientation.
     */
    protected boolean isNeedLandScape = false;//是否强制横屏,默认不横屏
    protected Bundle savedInstanceState;
    public RxPermissions rxPermissions;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which is why this comes before
        // the DataBindingUtil call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        int bindViewId = getBindViewId();
        if (!isNeedLandScape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.savedInstanceState = savedInstanceState;
        dataBinding = DataBindingUtil.setContentView(this, bindViewId);
        // With this activity as lifecycle owner, LiveData bound in the layout updates while the
        // screen is active and stops once it is destroyed.
        dataBinding.setLifecycleOwner(this);
        mContext = this;
        rxPermissions = new RxPermissions(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The init hooks run only after dataBinding, mContext and rxPermissions exist, so each
        // hook may use them.
        initView();
        initData();
        initObserver();
        initListener();

        PageManger.onTracePageEnd(this, "onCreate", true);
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
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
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
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly instead of running the default back
        // handling.
        finish();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initObserver();




    /**
     * Creates the bar view once, using the screen width and the system status bar height. On every
     * call it then recolors the view from the color resource and inserts it at index 0 of the
     * binding root.
     */
    protected void addStatusBar(int color) {
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            if (mStatusBarView == null) {
                mStatusBarView = new View(mContext);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getStatusBarHeight(this);
                ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(
                        width, height);
                mStatusBarView.setLayoutParams(lParams);
                mStatusBarView.requestLayout();
            }
            mStatusBarView.setBackgroundColor(getResources().getColor(color));
            mView = (ViewGroup) dataBinding.getRoot();
            if (mView!=null) {
                mView.addView(mStatusBarView,0);
            }

        }
    }

    private ViewGroup mView;

    /**
     * Does nothing if addStatusBar never created the view; the view object is kept, so a later
     * addStatusBar reuses it.
     */
    protected void removeStatusBar() {
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {


            if (mStatusBarView != null) {
                mView = (ViewGroup) dataBinding.getRoot();
                if (mView!=null) {
                    mView.removeView(mStatusBarView);
                }

            }
        }
    }

    /**
     * Reads the framework's status_bar_height dimension in pixels; a null context gives 0.
     */
    private int getStatusBarHeight(Context activity) {
        int statusBarHeight = 0;
        if (activity != null) {
            int identifier = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(
                    identifier);
        }
        return statusBarHeight;
    }

    public void back() {
        finish();
    }

    public void toActivity(Class<?> newActivityClass) {
        Intent intent = new Intent(mContext, newActivityClass);
        startActivity(intent);
    }


}
