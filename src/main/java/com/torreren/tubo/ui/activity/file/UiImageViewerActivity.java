/*
 * Shows the bitmap held in GlobalUse.tempBitmap full screen with the screen kept on, and closes
 * when its back button is tapped; whatever opens this screen must set that bitmap first.
 */
package com.torreren.tubo.ui.activity.file;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiImageViewerBinding;
import com.torreren.tubo.global.GlobalUse;
import com.umeng.pagesdk.PageManger;

public class UiImageViewerActivity extends BaseActivity2<UiImageViewerBinding>  implements View.OnClickListener{

	public static final String TAG = "UiImageViewerActivity11";

    /**
     * The lifecycle overrides only add page tracing: PageManger begin and end calls bracket each
     * super call, and LaunchManager marks the page step.
     */
    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }
    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	protected void init(Bundle savedInstanceState){
		mActivity = this;
		//保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//bt view
		getBinding().uiImageViewerBack.setOnClickListener(this);
		// The shared bitmap is read once here, so a later change to GlobalUse.tempBitmap does not
		// update this view.
		getBinding().uiImageViewerItemPhotoView.setImageBitmap(GlobalUse.tempBitmap);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener, and it closes the screen without
		// clearing GlobalUse.tempBitmap.
		switch (v.getId()) {
			case R.id.ui_image_viewer_back:
				Log.i(TAG,"ui_image_viewer_back");
				finish();
				break;
		}
	}

	@Override
	protected void dataCallback(int result, Object obj) {

	}

	@Override
	protected int setLayoutId() {
		return R.layout.ui_image_viewer;
	}

	@Override
	protected void onCreate(Bundle bundle) {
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
	protected void onStart() {
		LaunchManager.onTracePage(this, "page_onStart", true);
		PageManger.onTracePageBegin(this, "onStart", true);
		super.onStart();
		PageManger.onTracePageEnd(this, "onStart", true);
	}
}
