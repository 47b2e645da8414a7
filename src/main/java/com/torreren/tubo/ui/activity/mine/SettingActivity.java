/*
 * Shows the settings screen: an AI switch stored under "is_open_ai", logout, a cache-size readout
 * and a cache-clear action. On init, initView wires the click handlers, then initData calls
 * getAppCache, which computes the size and also fills the four external directory fields.
 * clearAppCache later deletes from those same fields, so it depends on getAppCache having run
 * first. Deletion runs on a worker thread and reports back through a Handler, which re-measures
 * and shows a toast. The lifecycle overrides only wrap the base calls in LaunchManager and
 * PageManger trace calls.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.utils.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.FtpCommon;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.databinding.ActivitySettingBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.pagesdk.PageManger;

import java.io.File;
import java.text.DecimalFormat;

@Route(path = "/tubo/SettingActivity")
public class SettingActivity extends BaseActivity1<ActivitySettingBinding> {
    private static final String TAG = "SettingActivity";
    private ActivitySettingBinding settingBinding;
    /**
     * Set by getAppCache and read by clearAppCache; each stays null until getAppCache runs.
     */
    private File videoDir;
    private File radioDir;
    private File filesDir;
    private File cacheDir;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        settingBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();

        initData();

        baseInitEvent();
    }

    private void initView() {
        settingBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        settingBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mine_setting));

        // The switch state is set before its listener is attached, so restoring the saved value
        // neither writes it back nor shows the reboot toast.
        boolean is_open_ai = MyModulePreferences.getInstance().get("is_open_ai", false);
        if (is_open_ai) {
            settingBinding.btnSwitch.setChecked(true);
        } else {
            settingBinding.btnSwitch.setChecked(false);
        }
        settingBinding.btnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            System.out.println("开关按钮的状态 = " + isChecked);

            // Only the stored flag changes here; nothing in this class applies it immediately.
            MyModulePreferences.getInstance().update("is_open_ai", isChecked);

            ToastUtil.showToast(mContext, mContext.getString(R.string.take_effect_after_reboot));
        });


        // Logout clears the session state, persisted login data and the background service before
        // navigating. Then it empties the FTP, USB and task collections, so a following login
        // starts with no leftover transfers.
        settingBinding.llLogout.setOnClickListener(v -> {
            GlobalUse.cancelTransferTask(this);
            Global.isLogin = false;
            // The phone is blanked on the user object before the global reference is dropped, so
            // any other reference to that same object no longer carries the number.
            Global.netUserData.getUser().setPhone("");
            Global.netUserData = null;
            TorrerenApp.devices.clear();
            SharedPreferencesUtils.clear(this, "LOGIN_USER_DATA");
            TorrerenApp.getInstance().stopTorrerenService();

            MobclickAgent.onProfileSignOff();
            // NEW_TASK together with CLEAR_TASK starts the login screen on a fresh task and
            // removes this screen's back stack.
            ARouter.getInstance().build("/tubo/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            UsbUtils.isRun = false;
            FtpCommon.FINSHFILE.clear();
            FtpCommon.CUSTOMFINSHMAP.clear();
            Common.FINSHLIST.clear();
            UsbCommon.CUSTOMFINSHMAP.clear();
            Common.mTaskList.clear();
            UsbCommon.FOLDER_LIST.clear();
            UsbCommon.USB_FILE_LIST.clear();
            finish();
        });

        // The preference store is cleared at once on the main thread, while file deletion
        // continues in the background. This also resets the saved "is_open_ai" switch value.
        settingBinding.tvClear.setOnClickListener(v -> {
            clearAppCache(this);
            MyModulePreferences.getInstance().clear();
        });
        settingBinding.tvRestores.setOnClickListener(v -> {
            ToastUtil.showToast(this, getString(R.string.mine_restores));
        });
    }

    private void initData() {
        settingBinding.tvRight.setText(getAppCache());
    }

    /**
     * Sums six locations: internal files, internal cache, the "tubo/video" and "tubo/radio"
     * folders on external storage, the app's external Downloads directory and its external cache.
     * The debug logs measure each external directory a second time.
     */
    private String getAppCache() {
        videoDir = new File(Environment.getExternalStorageDirectory() + "/tubo/video");
        Log.d(TAG, "getAppCache: videoDir大小: " + getDirSize(videoDir));
        radioDir = new File(Environment.getExternalStorageDirectory() + "/tubo/radio");
        Log.d(TAG, "getAppCache: radioDir大小: " + getDirSize(radioDir));
        filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Log.d(TAG, "getAppCache: filesDir大小: " + getDirSize(filesDir));
        cacheDir = getExternalCacheDir();
        Log.d(TAG, "getAppCache: cacheDir大小: " + getDirSize(cacheDir));

        long totalSize = 0;
        totalSize += getDirSize(getFilesDir());
        totalSize += getDirSize(getCacheDir());
        totalSize += getDirSize(videoDir);
        totalSize += getDirSize(radioDir);
        totalSize += getDirSize(filesDir);
        totalSize += getDirSize(cacheDir);
        String s = formatFileSize(totalSize);
        Log.d(TAG, "getAppCache: 总缓存大小: " + s);
        return s;
    }

    /**
     * Recursively totals file lengths under dir and returns 0 for null, non-directory or
     * unlistable input. Subdirectory entries add their own reported length as well as their
     * contents. For example, two files of 100 and 300 bytes in an otherwise empty directory give
     * 400.
     */
    private long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles() returns null when the directory cannot be read
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isFile()) {
                dirSize += f.length();
            } else if (f.isDirectory()) {
                dirSize += f.length();
                dirSize += getDirSize(f);
            }
        }
        return dirSize;
    }

    /**
     * 格式化单位
     *
     * @param size long
     * @return String
     */
    private String formatFileSize(long size) {
        // Picks the unit by powers of 1024. For example, 500 gives "500.00B", 1536 gives "1.50KB"
        // and 3145728 gives "3.00MB".
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / (1073741824)) + "G";
        }
        return fileSizeString;
    }

    /**
     * 获取缓存显示
     */
    private void setAppCache() {
        String totalCacheSize = getAppCache();
        settingBinding.tvRight.setText(totalCacheSize);
    }

    /**
     * 消除应用程序缓存
     */
    public void clearAppCache(Activity activity) {
        // This Handler is built while the click is handled on the main thread, so handleMessage
        // runs there and can touch views. It acts only on what == 1; a failure (-1) shows nothing.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.d(TAG, "handlerMessage: ");
                if (msg.what == 1) {
                    setAppCache();
                    ToastUtils.showToast(SettingActivity.this, getString(R.string.common_cache_clear_done));
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                Log.d(TAG, "run: ");
                Message msg = new Message();
                try {
                    // Using the current time as the cutoff makes nearly every existing entry old
                    // enough to delete. The four field directories must already be set by
                    // getAppCache, or these calls do nothing for them.
                    clearCacheFolder(videoDir, System.currentTimeMillis());
                    clearCacheFolder(radioDir, System.currentTimeMillis());
                    clearCacheFolder(filesDir, System.currentTimeMillis());
                    clearCacheFolder(cacheDir, System.currentTimeMillis());

                    clearCacheFolder(getCacheDir(), System.currentTimeMillis());
                    clearCacheFolder(getFilesDir(), System.currentTimeMillis());
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    // clearCacheFolder catches its own exceptions, so this branch is reached only
                    // if one escapes outside it.
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 清理所有缓存
     *
     * @param dir         文件
     * @param numDays     截止时间，早于此时间修改的文件会被删除
     * @return int        清理文件的个数
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        try {
            if (dir != null && dir.isDirectory()) {
                File[] children = dir.listFiles();
                for (File child : children) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "clearCacheFolder: 清除目录: " + (dir != null ? dir.getAbsolutePath() : null));
        return deletedFiles;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Launch and page trace calls bracket super.onCreate so the measured span covers the base
        // class setup.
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
