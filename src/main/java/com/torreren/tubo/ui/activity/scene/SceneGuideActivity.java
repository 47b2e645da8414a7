/*
 * Full-screen guide page that shows a ViewPager filled by SceneGuideAdapter. getBindViewId both
 * switches the window to full screen and supplies the layout, and initView attaches the adapter;
 * the data, listener and observer hooks are left empty. Each lifecycle override wraps the
 * framework call with LaunchManager and PageManger trace calls.
 */
package com.torreren.tubo.ui.activity.scene;

import android.os.Bundle;
import android.view.WindowManager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.SmartBaseActivity;
import com.torreren.tubo.databinding.ActivitySceneGuideBinding;
import com.torreren.tubo.ui.adapter.SceneGuideAdapter;
import com.umeng.pagesdk.PageManger;

/*
* 场景引导页面
* */
public class SceneGuideActivity extends SmartBaseActivity<ActivitySceneGuideBinding> {

    @Override
    protected int getBindViewId() {
        // The full-screen window flag is set here, next to returning the layout resource.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_scene_guide;
    }

    @Override
    protected void initView() {
        SceneGuideAdapter guideAdapter = new SceneGuideAdapter(mContext);
        // The adapter receives only the context, so the pages it shows come from the adapter
        // itself, not from this activity.
        dataBinding.vp.setAdapter(guideAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The PageManger begin and end calls bracket super.onCreate so the traced span covers the
        // framework's own creation work; onResume, onStart and onPause follow the same pattern.
        PageManger.onTracePageBegin(this , "onCreate" ,true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this , "onResume" ,true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Here the LaunchManager trace comes after super.onResume and passes false, unlike the
        // other lifecycle hooks, which call it first with true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this , "onStart" ,true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this , "onPause" ,true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }
}
