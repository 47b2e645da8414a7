/*
 * Shows the backup settings screen, where two switches choose off, Wi-Fi only, or Wi-Fi plus
 * mobile data, and stores the choice as 0, 1 or 2 under the shared preference key BACKUP_TYPE.
 * init attaches the switch listeners first, then restores the switches from that preference and
 * shows the injected used/total storage text. The listeners keep the two switches consistent,
 * rewrite BACKUP_TYPE on every change and set changeStatus. If changeStatus is set, onDestroy
 * posts the stored type on the BACKUP_STATUS LiveDataBus channel. The lifecycle overrides wrap
 * each superclass call in page tracing.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityBackupManageBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.umeng.pagesdk.PageManger;

@Route(path = "/tubo/BackupManageActivity")
public class BackupManageActivity extends BaseActivity1<ActivityBackupManageBinding> {

    private static final String TAG = "BackupManageActivity";
    private ActivityBackupManageBinding manageBinding;
    /**
     * Package-private so the generated ARouter injector can assign them from the "used" and
     * "total" extras; if they stay null, the concatenation in initData shows "null/null".
     */
    String used_str;
    String total_str;
    /**
     * Set by either switch listener and read only in onDestroy, so the new backup type is
     * broadcast just once, when the screen closes.
     */
    private Boolean changeStatus = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        manageBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        initView();
        // initView runs before initData, so the listeners are already attached when initData
        // restores the switches; any setChecked that changes a switch's state fires them, which
        // rewrites BACKUP_TYPE and sets changeStatus.
        initData();
        baseInitEvent();
    }

    private void initView() {
        manageBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click reported as a fast repeat is dropped, so a double tap cannot call finish
                // twice.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                finish();
            }
        });
        manageBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mine_back_up));
        manageBinding.rlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/BackupRecordActivity").navigation();
            }
        });
        manageBinding.rlNoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/NotBackupActivity").navigation();
            }
        });
        manageBinding.switchWifiBackup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Turning Wi-Fi on keeps mobile data as it is: type 2 if the 4G switch is on,
                // otherwise 1.
                if (b) {
                    if (manageBinding.switch4GBackup.isChecked()) {
                        SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 2);
                    } else {
                        SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 1);
                    }
                } else {
                    // Turning Wi-Fi off forces 4G off as well, because mobile backup without Wi-Fi
                    // is not a state this screen allows. That setChecked fires the 4G listener,
                    // which writes 0 first, and then this line writes 0 again.
                    manageBinding.switch4GBackup.setChecked(false);
                    SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 0);
                }
                changeStatus = true;
            }
        });
        manageBinding.switch4GBackup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    // Turning 4G on also turns Wi-Fi on. That fires the Wi-Fi listener, which sees
                    // 4G checked and writes 2 before this line writes 2 again.
                    manageBinding.switchWifiBackup.setChecked(true);
                    SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 2);
                } else {
                    // With 4G off, the type falls back to 1 if Wi-Fi is still on, else 0.
                    if (manageBinding.switchWifiBackup.isChecked()) {
                        SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 1);
                    } else {
                        SharedPreferencesUtils.setParam(BackupManageActivity.this, "BACKUP_TYPE", 0);
                    }
                }
                changeStatus = true;
            }
        });
    }

    private void initData() {
        // 0: backup off, 1: Wi-Fi only, 2: Wi-Fi and mobile data
        int type = (int) SharedPreferencesUtils.getParam(this, "BACKUP_TYPE", 0);
        // A stored value outside 0 to 2 matches no case, so the switches keep their layout state.
        switch (type) {
            case 0:
                manageBinding.switchWifiBackup.setChecked(false);
                manageBinding.switch4GBackup.setChecked(false);
                break;
            case 1:
                manageBinding.switchWifiBackup.setChecked(true);
                manageBinding.switch4GBackup.setChecked(false);
                break;
            case 2:
                manageBinding.switchWifiBackup.setChecked(true);
                manageBinding.switch4GBackup.setChecked(true);
                break;
        }
        // Shows the two injected strings as "used/total", for example "1.2G/5G".
        manageBinding.tvPlaceUse.setText(used_str+"/"+total_str);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_backup_manage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (changeStatus) {
            // Posts the value read back from preferences rather than the switch state. postValue
            // delivers it asynchronously on the main thread, after this activity is already
            // destroyed.
            LiveDataBus.get().with("BACKUP_STATUS").postValue(SharedPreferencesUtils.getParam(this, "BACKUP_TYPE", 0));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The begin and end calls bracket super.onCreate, so the traced span covers the base
        // class's creation work.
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
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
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
