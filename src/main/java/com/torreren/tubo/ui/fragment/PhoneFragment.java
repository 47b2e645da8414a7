/*
 * Shows the signed-in user's label and the current network name, and routes two taps to a local
 * file browser or a transfer screen, gating both on a role list and a VIP check. initView reads
 * the stored login JSON, registers with EventBus and a connectivity broadcast receiver, asks for
 * location permission so the Wi-Fi name can be read, and, when a USB device is listed, prepares a
 * ".metadata" folder under its backup location. One permission dialog field is shared: it is shown
 * before each permission request and dismissed on a permission result, on GetWifiNameEvent, or on
 * the HIDE_PERMISSION_DIALOG LiveData key. onDestroy undoes the EventBus and receiver
 * registrations made in initView.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentPhoneBinding;
import com.torreren.tubo.event.GetWifiNameEvent;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnNetworkChangeListener;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.activity.file.UdpTransActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NetUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneFragment extends SmartBaseFragment<FragmentPhoneBinding> implements View.OnClickListener {

    public static final String TAG = "PhoneFragment11";
    private NetWorkChangeReceiver networkChangeReceiver;

    /**
     * Request code for the storage permission; onRequestPermissionsResult matches it to open the
     * file viewer once access is granted.
     */
    private static final int REQUEST_CODE_SEE_FILE = 100;
    /**
     * Passed to PermissionCheckUtils together with REQUEST_CODE_SEE_FILE; this class never checks
     * for it in a result.
     */
    private static final int REQUEST_CODE_APP_DETAIL = 3456;
    /**
     * Holds only the latest dialog: each showTopPermissionDialog call replaces the reference, and
     * every dismissal path checks it for null and isShowing first.
     */
    private Dialog mPermissionDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_phone;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without it onEvent(GetWifiNameEvent) would never be
        // called.
        EventBus.getDefault().register(this);
        // The login data is stored as a JSON string and parsed into DataDTO; mData and getUser()
        // are dereferenced without null checks, so stored login data must exist before this
        // fragment is shown.
        String userJson = (String) SharedPreferencesUtils.getParam(getActivity(), "LOGIN_USER_DATA", "");
        LoginModel.DataDTO mData = FastJsonUtils.parseObject(userJson, LoginModel.DataDTO.class);
        String user = mData.getUser().getName();
        if (TextUtils.isEmpty(user)) {
            // With no name, the label uses the phone number's characters 7 to 10, which are the
            // last four digits of an 11-digit number: "13800001234" gives "1234". A phone shorter
            // than 11 characters makes substring throw.
            dataBinding.tvUser.setText(getString(R.string.user) + mData.getUser().getPhone().substring(7, 11));
        } else {
            // An 11-character all-digit name is treated like a phone number and masked the same
            // way; any other name is shown unchanged.
            if (user.length() == 11 && isNumeric(user)) {
                dataBinding.tvUser.setText(getString(R.string.user) + user.substring(7, 11));
            } else {
                dataBinding.tvUser.setText(user);
            }

        }
        // Sets the initial network label; later changes arrive through the receiver's listener
        // below.
        dataBinding.tvWifi.setText(getConnectWifiSsid());
        // 创建 NetworkChangeReceiver 实例
        networkChangeReceiver = new NetWorkChangeReceiver();

        // 设置 IntentFilter，仅监听 CONNECTIVITY_ACTION
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // 注册 NetworkChangeReceiver
        getActivity().registerReceiver(networkChangeReceiver, filter);

        // The receiver calls this on every connectivity broadcast, so the label is recomputed
        // rather than passed in.
        networkChangeReceiver.setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void setOnNetworkChangeListener() {
                dataBinding.tvWifi.setText(getConnectWifiSsid());
            }
        });

        initPermission();

        dataBinding.linearTransfor.setOnClickListener(this);
        dataBinding.linearLocalFile.setOnClickListener(this);


        // The metadata folder is prepared only for the first USB entry in the global device list;
        // with none, nothing below runs.
        TransDeviceModel model = getUsbDeviceModel();
        if (model != null) {
            // Above API 29 the folder is created with plain File access under the device path plus
            // BackupLocation; mkdirs also creates any missing parent folders.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String metadataPath = model.getPath() + "/" + HomeGlobal.BackupLocation;
                File file = new File(metadataPath, ".metadata");
                boolean exists = file.exists();
                Log.i(TAG, "------metadata--exists---:" + exists);
                if (!exists) {
                    if (file.mkdirs()) {
                        Log.i(TAG, "-----mkdirs-metadata--");
                    }
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // api 29: 不能创建文件夹，要那到 DocumentFile.fromTreeUri 去 创建
                try {
                    Log.i(TAG, "-----mkdirs-metadata-------------29-----------");
                    // On API 29 the folder is made through the storage-access tree URI saved for
                    // the current serial number, since plain File creation is not used on this
                    // level.
                    String serialNumber = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                    String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + serialNumber, "");
                    Log.i(TAG, " usbUri---: " + usbUri);
                    Uri treeUri = Uri.parse(usbUri);
                    // Keeps the read/write grant on the tree URI across restarts; any exception
                    // from these steps is caught below and only printed, so initView carries on.
                    getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    DocumentFile dir = DocumentFile.fromTreeUri(getActivity(), treeUri);
                    DocumentFile mFile = dir.findFile(HomeGlobal.BackupLocation);
                    // ".metadata" is created only inside an existing backup folder; the backup
                    // folder itself is not created here. Below API 29 no folder work is done.
                    if (null != mFile) {
                        DocumentFile metadata = mFile.findFile(".metadata");
                        if (null == metadata) {
                            mFile.createDirectory(".metadata");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }


        String path = getActivity().getExternalFilesDir("").getPath();
        String metadataPath = path + "/metadata";

    }

    private void initPermission() {
        // Missing either location permission triggers the explanatory dialog and a request for
        // both.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showTopPermissionDialog(getString(R.string.permission_location_title), getString(R.string.use_for_get_wifi_name));
            // Requested through the activity with another fragment's request code, and this
            // fragment's result handler only acts on REQUEST_CODE_SEE_FILE, so the dialog shown
            // above is closed here by GetWifiNameEvent or HIDE_PERMISSION_DIALOG.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, SmartAllSceneNewFragment.REQUEST_CODE_LOG);
        }
    }


    /**
     * Builds a full-width dialog pinned to the top with an animation, explaining why a permission
     * is asked while the system prompt is shown.
     */
    private void showTopPermissionDialog(String title, String des) {
        // 创建Dialog
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        // 创建view
        DialogCommonPermissionBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_permission, null, false);
        // 设置view
        mPermissionDialog.setContentView(mBinding.getRoot());
        // ui操作
        mBinding.tvTitle.setText(title);
        mBinding.tvDes.setText(des);
        // 获取Dialog的窗体
        Window dialogWindow = mPermissionDialog.getWindow();
        // window操作
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);  //设置动画
        dialogWindow.setGravity(Gravity.TOP); // 设置位置
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 显示
        mPermissionDialog.show();
    }

    /**
     * Wi-Fi yields the SSID with double quotes stripped ("\"Home\"" becomes Home), mobile data
     * yields the mobile-network string, and anything else the no-network string.
     */
    private String getConnectWifiSsid() {
        if (NetUtils.isWiFi(getActivity())) {
            WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            Log.d(TAG, "wifi info--:" + wifiInfo.toString());
            Log.d(TAG, "wifi getSSID--:" + wifiInfo.getSSID());
            return wifiInfo.getSSID().replaceAll("\"", "");
        } else if (NetUtils.isMobile(getActivity())) {
            return getString(R.string.mobile_network);
        } else {
            return getString(R.string.no_network);
        }
    }

    /**
     * "[0-9]*" accepts zero or more digits, so an empty string also counts as numeric; initView
     * pairs it with a length-11 check.
     */
    public boolean isNumeric(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initObserver() {
        // Replaces the label with the new nickname as is, without the phone-number masking used in
        // initView.
        LiveDataBus.get().with("CHANGE_NICKNAME_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String nickName) {
                dataBinding.tvUser.setText(nickName);
            }
        });

        // Observed with this fragment as owner, so this observer is removed when the fragment is
        // destroyed.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPermissionDialog != null) {
                    if (mPermissionDialog.isShowing()) {
                        mPermissionDialog.dismiss();
                    }
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (networkChangeReceiver != null) {
            // Guarded because the receiver only exists once initView has run.
            getActivity().unregisterReceiver(networkChangeReceiver);
        }
    }

    /**
     * 接收Wifi授权结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中处理
    public void onEvent(GetWifiNameEvent event) {
        // Closes the location dialog once the Wi-Fi permission result arrives, then rereads the
        // network name, which may have become readable.
        if (mPermissionDialog != null) {
            if (mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
        dataBinding.tvWifi.setText(getConnectWifiSsid());
    }

    @Override
    public void onClick(View view) {
        // A second tap on the same view within 1000 ms is ignored.
        if (ClickUtils.isFastDoubleClick(view, 1000L)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.linear_local_file) {
            //backup-权限申请开始
            Log.i(TAG, "--linear_local_file---");
            // With storage permission: if the role list contains PhoneFunction, only VIP users may
            // open files; otherwise anyone may.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                    if (VipUtils.isVip(getActivity())) {
                        toSeeFiles();
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                } else {
                    toSeeFiles();
                }

            } else {
                // Without permission, the dialog is shown and the request goes through
                // PermissionCheckUtils with this fragment, so a grant comes back to
                // onRequestPermissionsResult under REQUEST_CODE_SEE_FILE.
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_backup));
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external",
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SEE_FILE, REQUEST_CODE_APP_DETAIL);
            }
        } else if (viewId == R.id.linear_transfor) {
            Log.i(TAG, "--linear_transfor---");

            // Same gating as the file button: VIP is required only when the role list contains
            // FTPSever.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                if (VipUtils.isVip(getActivity())) {
                    // 跳过：全屏文件流传输页
                    startActivity(new Intent(getActivity(), UdpTransActivity.class));
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                // 跳过：全屏文件流传输页
                startActivity(new Intent(getActivity(), UdpTransActivity.class));
            }
        }
    }

    private void toSeeFiles() {
        Intent intent = new Intent(getActivity(), UiFileDiskViewerActivity.class);
        // The viewer always starts at the primary shared storage root.
        intent.putExtra("path", "/storage/emulated/0");
        startActivity(intent);
    }

    private TransDeviceModel getUsbDeviceModel() {
        // Returns the first entry whose isUSB() is true; null for a null list, an empty list, or
        // no USB entry.
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
            for (TransDeviceModel deviceModel : HomeGlobal.homeTransList) {
                if (deviceModel.isUSB()) {
                    return deviceModel;
                }
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dialog is dismissed for any request code, before the code is checked.
        if (mPermissionDialog != null) {
            if (mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
        if (requestCode == REQUEST_CODE_SEE_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toSeeFiles();
                // After a storage grant the file viewer opens, the app service is restarted if
                // Global.isPause is set, and a RequestExternalStorageManagerEvent is posted.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else { // 失败
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
