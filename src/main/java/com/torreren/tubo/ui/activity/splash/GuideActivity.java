/*
 * Shows the first-run guide as a full-screen ViewPager whose pages come from a GuideAdapter built
 * from the image, title and content lists that Common supplies. Each lifecycle callback brackets
 * its super call with LaunchManager and PageManger trace markers. startMainActivity and
 * startLoginActivity are public and are not called inside this class. Each one routes by ARouter
 * path and then finishes this activity.
 */
package com.torreren.tubo.ui.activity.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.ui.adapter.GuideAdapter;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 欢迎界面
 *
 */
@Route(path = "/tubo/GuideActivity")
public class GuideActivity extends BaseActivity {
    /**
     * Both fields stay null until initView runs from onCreate.
     */
    ViewPager viewPager;
    GuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace markers are placed before super.onCreate so the trace covers the base class
        // setup as well.
        LaunchManager.onTracePage(this,"page_onCreate", true);
        PageManger.onTracePageBegin(this,"onCreate", true);
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before setContentView and throws once
        // content has been added, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_guide);
        StatusBarUtils.translucent(this);//ui 沉浸式状态栏

        initView();
        Log.i("APP_APP","app GuideActivity");
        PageManger.onTracePageEnd(this,"onCreate", true);
    }



    /**
     * The three lists from Common are passed together to the adapter as the guide's images, titles
     * and contents.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new GuideAdapter(this, Common.getUserGuideImgs(),
                Common.getUserGuideTitles(), Common.getUserGuideContents());
        viewPager.setAdapter(adapter);

        // All three callbacks are empty, so the adapter alone drives what each page shows.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Finishing after navigation takes the guide off the back stack, so Back from the next screen
     * does not return here.
     */
    public void startMainActivity() {
        ARouter.getInstance().build("/tubo/MainActivity").navigation();
        this.finish();
    }

    public void startLoginActivity() {
        ARouter.getInstance().build("/tubo/LoginActivity").navigation();
        this.finish();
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
        // This is the only LaunchManager call in the class that passes false, and it runs after
        // the PageManger markers for onResume close.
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
