/*
 * Data-binding base activity on AbsActivity that, besides the trace calls and language wrapping
 * shared with BaseActivity, reacts to USB attach and detach broadcasts and reads app preferences.
 * The receiver ignores devices whose vendor id UsbUtils rejects. For accepted devices it posts the
 * connection state on the "CONNECT_USB" LiveDataBus channel and shows a toast, and on attach it
 * may open the system folder picker so the user can grant directory access. Setup that needs the
 * activity runs in init rather than onCreate, including loading the default SharedPreferences that
 * getBoolean reads. getBoolean accepts only a fixed set of keys, each with its own default.
 */
package com.torreren.tubo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.frame.core.AbsActivity;
import com.efs.sdk.launch.LaunchManager;
import com.orhanobut.hawk.Hawk;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.language.LanguageUtil;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity1<VB extends ViewDataBinding> extends AbsActivity<VB> implements CustomAdapt {

    /**
     * Request code sent with the folder-picker intent, so a subclass can match the result that
     * comes back.
     */
    public static final int REQUEST_CODE_OPEN_DIRECTORY = 100;
    private static final String TAG = "BaseActivity1";
    public  Context mContext;
    public boolean isUsb;

    private SharedPreferences sharedPrefs;

    /**
     * Anonymous receiver that uses mContext for the vendor check and toasts, so it expects init to
     * have run first.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both attach and detach broadcasts carry the affected UsbDevice under EXTRA_DEVICE.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // The vendor check runs before the action switch, so events from other devices cause
            // no toast, bus post or flag change.
            boolean isMuUsb = UsbUtils.checkoutDevice(mContext, device.getVendorId());
            if (!isMuUsb) {
                return;
            }
            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    Log.d(TAG, "USB device attached");
                    // Observers of the "CONNECT_USB" channel receive true here and false on
                    // detach.
                    LiveDataBus.get().with("CONNECT_USB").postValue(true);
                    ToastUtil.showToast(mContext, "usb已连接");
                    //当用户首次挂载usb成功并同意目录访问，并退出app后若未拔出usb，则打开app时不用进行目录授权
                    if (TextUtils.isEmpty(StorageUtils.getUsbDir(mContext))
                    && !Hawk.<Boolean>get("isGoAuth",false) && !Hawk.<Boolean>get("isHome",false)){
                        // The flag is stored before the picker opens, so a repeated attach event
                        // cannot launch a second picker while it stays true.
                        Hawk.put("isGoAuth",true);
                        Intent intentDir = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a directory tree; the
                        // choice comes back through onActivityResult with
                        // REQUEST_CODE_OPEN_DIRECTORY.
                        startActivityForResult(intentDir, REQUEST_CODE_OPEN_DIRECTORY);
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    Log.d(TAG, "USB device detached");
                    LiveDataBus.get().with("CONNECT_USB").postValue(false);
                    ToastUtil.showToast(mContext,"usb已拔出");
                    // Detach empties the shared USB file and folder lists, sets the "reset" flag
                    // and clears isGoAuth, so the next attach may ask for directory access again.
                    UsbCommon.USB_FILE_LIST.clear();
                    UsbCommon.FOLDER_LIST.clear();
                    Hawk.put("reset",true);
                    Hawk.put("isGoAuth",false);
                    break;
            }
        }
    };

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
        return (T) findViewById(viewId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As in BaseActivity, this clears the shared context only if no later activity has set it.
        if (Common.getForegroundContext() == this) {
            Common.setContext(null);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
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
    @Override
    protected void dataCallback(int result, Object data) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Only tracing happens here; this activity's own field setup lives in init.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // mContext is first set here, so the USB receiver and anything else that reads it must run
        // after init.
        mContext = this;
        Common.setContext(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        ARouter.getInstance().inject(this);

        //软键盘不压缩布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // sharedPrefs is assigned only here, so getPrefs returns null and getBoolean throws
        // NullPointerException if either is called before init.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public SharedPreferences getPrefs() {
        return sharedPrefs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the "rootmode" preference, which is false unless a value has been stored.
     */
    public boolean isRootExplorer() {
        return getBoolean("rootmode");
    }

    /**
     * Returns the stored boolean for key and falls back to the default mapped below, so a stored
     * value always wins. For example, an unset "showHeaders" yields true and an unset "showHidden"
     * yields false.
     */
    public boolean getBoolean(String key) {
        boolean defaultValue;
        switch (key) {
            case "showHeaders":
                defaultValue = true;
                break;
            case "circularimages":
                defaultValue = true;
                break;
            case "colorednavigation":
                defaultValue = false;
                break;
            case "books_added":
                defaultValue = false;
                break;
            case "needtosethome":
                defaultValue = true;
                break;
            case "coloriseIcons":
                defaultValue = true;
                break;
            case "legacyListing":
                defaultValue = false;
                break;
            case "typeablepaths":
                defaultValue = false;
                break;
            case "texteditor_newstack":
                defaultValue = false;
                break;
            case "goBack_checkbox":
                defaultValue = false;
                break;
            case "view":
                defaultValue = true;
                break;
            case "showThumbs":
                defaultValue = true;
                break;
            case "showLastModified":
                defaultValue = true;
                break;
            case "showFileSize":
                defaultValue = true;
                break;
            case "showPermissions":
                defaultValue = false;
                break;
            case "rootmode":
                defaultValue = false;
                break;
            case "showDividers":
                defaultValue = true;
                break;
            case "showHidden":
                defaultValue = false;
                break;
            case "enableMarqueeFilename":
                defaultValue = true;
                break;
            case "disable_player_intent_filters":
                defaultValue = false;
                break;
            case "sidebar_quickaccess_enable":
                defaultValue = true;
                break;
            case "sidebar_bookmarks_enable":
                defaultValue = true;
                break;
            default:
                // Any key outside this list throws before the preferences are touched, so each new
                // key needs a case and a default here first.
                throw new IllegalArgumentException("Please map '" + key + "'");
        }
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    public void baseInitEvent() {

    }

}
