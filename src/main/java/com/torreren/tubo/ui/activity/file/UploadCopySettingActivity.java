/*
 * Shows one on/off switch image for the "usb_smart_auto" preference, flips that stored value on
 * each tap, and closes the screen from a back button. init makes this activity the click listener
 * for both views, copies the logged-in user's id and the device serial into GlobalUse, then calls
 * changeStatus so the image matches the stored flag before any tap. onClick reads the flag again
 * and writes its opposite, so the preference, not a field, holds the switch state. The lifecycle
 * overrides wrap their super calls with page-trace calls from the Umeng and EFS SDKs.
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadCopySettingBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.adapter.UploadHistoryAdapter;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModuleSecondPreferences;
import com.umeng.pagesdk.PageManger;

public class UploadCopySettingActivity extends BaseActivity2<UiUploadCopySettingBinding> implements View.OnClickListener {

    public static final String TAG = "UploadCopySettingActivity";

    UploadHistoryAdapter adapter = null;

    Dialog mDialog = null;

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
    protected int setLayoutId() {
        return R.layout.ui_upload_copy_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // mActivity is set here because startLoading later passes it to DCUtils.createDialog.
        mActivity = this;
        // Keeps the screen on while this page is shown; passing the same value as flags and mask
        // changes only that one bit.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getBinding().uiUploadCopyBack.setOnClickListener(this);
        getBinding().ivImage.setOnClickListener(this);

        // If Global.netUserData or its user is null this line throws, so a logged-in user must
        // exist before this screen opens.
        int user_id = Global.netUserData.getUser().getId();
        Log.i(TAG, "user_id-:" + user_id);
        GlobalUse.user_id = String.valueOf(user_id);


        Log.i(TAG, "Common.SN-:" + Common.SN);
        GlobalUse.device_name = Common.SN;
        Log.i(TAG, "device_name-:" + GlobalUse.device_name);
        changeStatus();
    }



    /**
     * Picks the image from the stored flag, which reads as off when the key was never written.
     */
    private void changeStatus() {
        if (!MyModuleSecondPreferences.getInstance().get("usb_smart_auto",false)) {
            getBinding().ivImage.setImageResource(R.mipmap.tabd_off);
        }else{
            getBinding().ivImage.setImageResource(R.mipmap.tabd_on);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ui_upload_copy_back) {
            Log.i(TAG, "ui_upload_copy_back");
            finish();
        } else if (id == R.id.iv_image) {
            Log.i(TAG, "----iv_image----");

            // Toggle step: reads the current flag (false if absent), stores its opposite and sets
            // the matching image in the same branch, e.g. stored false writes true and shows
            // tabd_on.
            if (!MyModuleSecondPreferences.getInstance().get("usb_smart_auto",false)) {
                MyModuleSecondPreferences.getInstance().update("usb_smart_auto",true);
                getBinding().ivImage.setImageResource(R.mipmap.tabd_on);
            } else {
                MyModuleSecondPreferences.getInstance().update("usb_smart_auto",false);
                getBinding().ivImage.setImageResource(R.mipmap.tabd_off);
            }
        }
    }

    /**
     * Keeps at most one loading dialog: the null check stops a second call from stacking another,
     * and finishLoading clears the field so the next call can create a fresh one.
     */
    public void startLoading() {

        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void dataCallback(int code, Object obj) {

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
