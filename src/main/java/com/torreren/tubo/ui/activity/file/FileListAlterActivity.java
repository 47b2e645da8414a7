/*
 * Shows a paged list of folders and files from a USB storage device, or a PC-side list when the
 * device model is not USB, and lets the user create a folder or pick a folder to back up into.
 * Scan results live in the static UsbCommon folder and file lists, which UsbUtils.scannUsbFile
 * fills and then reports back through the handler. Message 0 merges those lists into datas, takes
 * one page and feeds it to the adapter. Other handler codes restore the UI after a folder is
 * created, move on after a backup task is queued, or force a refresh. The static deviceModel is
 * read during init to choose USB or PC mode, and the broadcast receiver is registered in USB mode
 * only and unregistered in onDestroy under the same flag.
 */
package com.torreren.tubo.ui.activity.file;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.databinding.ActivityFileListBinding;
import com.torreren.tubo.databinding.ItemFileListBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.DeviceBean;
import com.torreren.tubo.model.DeviceModel;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.FragmentBackups;
import com.torreren.tubo.usbUtils.DocumentsUtils;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtilsNew;
import com.torreren.tubo.utils.PageUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.validateMatch;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.limuyang2.customldialog.IOSMsgDialog;
import top.limuyang2.ldialog.LDialog;
import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

/**
 * USB文件列表
 */
public class FileListAlterActivity extends BaseActivity1<ActivityFileListBinding> implements View.OnClickListener {

    private static final String TAG = "FileListAlterActivity";
    /**
     * Single-layout adapter over DeviceBean, built in initView and wired to click handling in
     * initListener, so initView must run first.
     */
    private MultiLayoutBindingAdapter<DeviceBean> adapter;
    private RxPermissions rxPermissions;
    /**
     * Request code passed when the user is sent to the system document-tree picker to choose the
     * USB root.
     */
    public static final int REQUEST_CODE_OPEN_DIRECTORY = 100;
    /**
     * Set only by the permission callback in verifyStoragePermissions, and only to true once both
     * storage permissions are granted.
     */
    boolean hasPermissions = false;
    private Context mContext = this;
    /**
     * Static and set from outside before launch. When it is null, initData stays in PC mode and
     * onClick refuses to open the new-folder dialog.
     */
    public static DeviceModel deviceModel;
    /**
     * Merged list of folders followed by files that message 0 takes pages from. Pull-to-refresh
     * clears it, and it is refilled from the UsbCommon lists whenever it is empty.
     */
    private List<DeviceBean> datas = new ArrayList<>();
    /**
     * True only when deviceModel has a non-empty title and reports itself as a USB device. It
     * gates receiver registration, scanning, paging and how cover images load.
     */
    private boolean isUsbDevice = false;
    private IOSMsgDialog iosMsgDialog;
    /**
     * Read from the isUsb intent extra and independent of isUsbDevice. It gates the attach and
     * detach reactions and the backup-folder lookup.
     */
    boolean isUsb;
    /**
     * When true, only folders are merged into datas, and tapping a row offers to back up the
     * selected items into that folder.
     */
    boolean onlyShowFile;
    String title;
    //USB挂载
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Attach, detach and the custom permission action registered in initReceiver all
            // arrive here. Only the first two are handled in the switch.
            String action = intent.getAction();

            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            // Only devices accepted by UsbUtils.checkoutDevice, judged by vendor id, trigger any
            // reaction. Others are ignored.
            if (UsbUtils.checkoutDevice(mContext, usbDevice.getVendorId())) {
                switch (action) {
                    case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                        Log.d(TAG, "USB device attached");
                        if (isUsb) {
                            //U盘已连接
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LiveDataBus
                                            .get()
                                            .with("REFRESH_USB_DEVICE")
                                            .postValue(true);

                                    usbPath = StorageUtils.getUsbDir(mContext);
                                    Log.d(TAG, "插入u盘，usbpath是否为空-->>>" + TextUtils.isEmpty(usbPath));
                                    if (TextUtils.isEmpty(usbPath)) {
                                        Intent openTreeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                        startActivityForResult(openTreeIntent, REQUEST_CODE_OPEN_DIRECTORY);
                                    }
                                }
                            }, 800);
                        }
                        break;
                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        Log.d(TAG, "USB device detached");
                        // Detach drops every piece of cached USB state, so a later visit starts
                        // from a fresh scan, and then closes this screen.
                        if (isUsb) {
                            //U盘已移除
                            LiveDataBus
                                    .get()
                                    .with("DISCONNECT_USB_DEVICE")
                                    .postValue(usbDevice);

                            // Runs before usbPath is blanked, because the stored Hawk entry is
                            // keyed by the old path.
                            if (Hawk.contains(usbPath))
                                Hawk.delete(usbPath);

                            // Emptying the static lists makes the next initData take the full-scan
                            // branch instead of reusing results from the removed device.
                            UsbCommon.FOLDER_LIST.clear();
                            UsbCommon.USB_FILE_LIST.clear();
                            usbPath = "";
                            // Records the isTag flag as true in Hawk storage after a detach.
                            Hawk.put("isTag", true);
                            Log.d(TAG, "USB device detached");
                            Log.d(TAG, "u盘播出-->>" + "usbpath" + usbPath);
                            finish();

                        }
                        break;
                }
            }
        }
    };
    private UsbManager usbManager = null;
    private String usbPath;
    /**
     * Built once when the activity is constructed, so later changes to Common's address or port do
     * not reach this string.
     */
    private String upLoadUrl = "ftp://" + Common.PC_NETWORK_IP + ":" + Common.port + "/";
    /**
     * One-based page index. pageSize rows are added on each load-more step.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Toggled by the sort button. While it is false, the next tap sorts ascending.
     */
    private boolean isAscOrder = false;
    /**
     * Created on the main thread as a field, so every message is handled there. It dispatches on
     * msg.what: 0 renders a page, 1 shows loading for a PC folder name, 2 finishes USB folder
     * creation, 3 reloads PC data, 4 moves to the transfer list, and 5 forces a refresh.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // isFinish defaults to true. A false obj resets to page 1, empties datas and shows
                // the combined count of folders and files. The senders in this class pass true.
                boolean isFinish = true;
                if (msg.obj != null)
                    isFinish = (boolean) msg.obj;
                Log.d(TAG, "文件夹数量-->>" + UsbCommon.FOLDER_LIST.size());
                Log.d(TAG, "文件数量-->>" + UsbCommon.USB_FILE_LIST.size());
                // Unhides the title button, which message 4's path or the backup thread may have
                // hidden.
                getBinding().includeTitle.rightBtn.setVisibility(View.VISIBLE);
                Log.d(TAG, "是否是USB设备-->>" + isUsbDevice);
                getBinding().loadingView.setVisibility(View.GONE);
                List<DeviceBean> pageRes = new ArrayList<>();
                if (!isFinish) {
                    page = 1;
                    //重置
                    datas.clear();
                    getBinding().uiFileListScanningText.setText(
                            getString(
                                    R.string.scan_done_title,
                                    UsbCommon.FOLDER_LIST.size() +
                                            UsbCommon.USB_FILE_LIST.size()
                            )
                    );
                }
                //分页
                if (datas.isEmpty()) {
                    datas.addAll(UsbCommon.FOLDER_LIST);
                    if (!onlyShowFile)
                        datas.addAll(UsbCommon.USB_FILE_LIST);
                }
                //1.分页 page=1 size=10
                if (isUsbDevice) {
                    // Only the current slice is sorted, so ordering applies within a page and not
                    // across the whole list. A null slice is treated as the end and turns
                    // load-more off.
                    List<DeviceBean> attachmentInfoList = PageUtil.getSingleton().startPage(datas, page, pageSize);
                    if (attachmentInfoList != null) {
                        UsbUtils.sort(attachmentInfoList, false);
                        pageRes.addAll(attachmentInfoList);
                    } else {
                        getBinding().refreshLayout.setEnableLoadMore(false);
                    }
                }

                if (adapter != null) {
                    // On page 1 the adapter contents are replaced. On later pages the slice is
                    // appended.
                    if (page == 1) {
                        if (!isFinish) {
                            Log.d(TAG, "原先数据量-->>>" + adapter.getDataList().size());
                            if (adapter.getDataList().size() > 0) {
                                // After a reset, as many rows as were already visible are taken
                                // again from the rebuilt list and sorted newest first. For
                                // example, with 20 rows showing and 35 new entries, the first 20
                                // of the 35 are shown, reordered by lastModified.
                                List<DeviceBean> attachmentInfoList = PageUtil.getSingleton().startPage(datas, 1, adapter.getDataList().size());
                                if (attachmentInfoList != null) {
                                    //按修改时间倒序
                                    Collections.sort(attachmentInfoList, (bean1, bean2) -> {
                                        if (bean2.lastModified > bean1.lastModified) {
                                            return 1;
                                        }
                                        if (bean2.lastModified < bean1.lastModified) {
                                            return -1;
                                        }
                                        return 0;
                                    });
                                    adapter.setDataList(attachmentInfoList);
                                }
                            }
                        } else {
                            adapter.setDataList(pageRes);
                        }
                    } else {
                        adapter.addDataList(pageRes);
                    }
                }

                Log.d(TAG, "数据量-->>" + pageRes.size());

                // The empty layout and new-folder button appear only when the first page comes
                // back empty. An empty later page keeps the list visible.
                if (page == 1 && pageRes.size() == 0) {
                    getBinding().uiFileListNewFolderBtn.setVisibility(View.VISIBLE);
                    getBinding().uiFileListRecyclerView.setVisibility(View.GONE);
                    getBinding().uiFileListEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().uiFileListRecyclerView.setVisibility(View.VISIBLE);
                    getBinding().uiFileListEmptyLayout.setVisibility(View.GONE);
                    getBinding().uiFileListNewFolderBtn.setVisibility(View.GONE);
                }
                // Both spinners are stopped on every render, so whichever gesture posted this
                // message ends its animation.
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
            } else if (1 == msg.what) {
                String data = (String) msg.obj;
                // Message 1 is posted by the PC-mode branch of the new-folder dialog, with the
                // typed name in obj.
                getBinding().loadingView.setVisibility(View.VISIBLE);
                new Thread(() -> {
                }).start();
            } else if (2 == msg.what) {
                // Message 2 follows USB folder creation. It turns off refresh and load-more and
                // binds datas in full rather than a page, choosing the list or the empty state by
                // whether datas has entries.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                getBinding().loadingView.setVisibility(View.GONE);
                getBinding().includeTitle.rightBtn.setVisibility(View.VISIBLE);
                getBinding().refreshLayout.setEnableRefresh(false);
                getBinding().refreshLayout.setEnableLoadMore(false);

                if (datas != null && datas.size() > 0) {
                    adapter.setDataList(datas);
                    getBinding().uiFileListRecyclerView.setVisibility(View.VISIBLE);
                    getBinding().uiFileListEmptyLayout.setVisibility(View.GONE);
                    getBinding().uiFileListNewFolderBtn.setVisibility(View.GONE);
                } else {
                    getBinding().uiFileListRecyclerView.setVisibility(View.GONE);
                    getBinding().uiFileListEmptyLayout.setVisibility(View.VISIBLE);
                    getBinding().uiFileListNewFolderBtn.setVisibility(View.VISIBLE);
                }
            } else if (3 == msg.what) {
                // Message 3 reruns the PC-data reload.
                refreshPcData();
            } else if (4 == msg.what) {
                // Message 4 arrives from the backup thread after the selection is queued in
                // Common.mTaskList. 500 ms later it opens the transfer list in upload mode,
                // passing isUsb, and closes this screen.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                getBinding().includeTitle.rightBtn.setEnabled(true);
                getBinding().includeTitle.rightBtn.setVisibility(View.VISIBLE);
                getBinding().loadingView.setVisibility(View.GONE);
                postDelayed(() -> {
                    ARouter.getInstance().build("/tubo/TransferListActivity")
                            .withBoolean("isUsb",isUsb)
                            .withBoolean("isUpload", true).navigation();
                    finish();
                }, 500);
            } else if (5 == msg.what) {
                // Message 5 starts a refresh on the layout. The refresh listener from initListener
                // then clears datas and re-renders page 1 through message 0.
                getBinding().uiFileListRecyclerView.setVisibility(View.VISIBLE);
                getBinding().loadingView.setVisibility(View.GONE);
                getBinding().refreshLayout.autoRefresh();
            }
        }
    };
    /**
     * Non-cancelable loading dialog created in initData. It is shown while a USB folder is created
     * and dismissed by messages 2 and 4, by the backup thread and in onDestroy.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters. initView builds the adapter that initListener attaches to, and
        // initData sets isUsbDevice, which decides whether the receiver and observers below are
        // registered.
        super.init(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        //初始化交互
        initView();

        //初始化数据
        initData();

        //监听
        initListener();

        if (isUsbDevice) {
            //USB插入 / 移除
            initReceiver();

            //Event总销
            baseInitEvent();

            //监听usb文件扫描
            initEvent();
        }


    }

    private void initEvent() {
        //usb扫描中。。。。。
        LiveDataBus.get().with("SCANNING_USB_FILE", String.class).observe(this,
                s -> {
                    getBinding().uiFileListScanningText.setText(getString(R.string.scanning_title) + s);
                });
    }

    private void initReceiver() {
        // The custom permission action is registered alongside attach and detach, and all three
        // reach mUsbReceiver.
        IntentFilter filter = new IntentFilter("com.torreren.tubo.USB_PERMISSION");
        // 插入U盘的action
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // 拔出U盘的action
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbReceiver, filter);
    }

    private void initView() {
        //1 标题
        getBinding().includeTitle.tvTitle.setText(title);
        // The permission result arrives later through RxPermissions, so nothing here waits on it.
        verifyStoragePermissions();
        //2 RecyclerView
        adapter = new MultiLayoutBindingAdapter<DeviceBean>() {
            @Override
            public void convertBinding(ViewDataBinding binding, DeviceBean item, int pos) {
                ItemFileListBinding mBinding = (ItemFileListBinding) binding;
                if (item.getDefaultCover() == 0)
                    mBinding.itemFileListImage.setImageResource(R.mipmap.file_icon);
                else {
                    if (isUsbDevice) {
                        Glide.with(mContext)
                                .load(item.getUsbFile().getUri())
                                .placeholder(R.mipmap.icon_no_image).error(R.mipmap.icon_no_image).into(mBinding.itemFileListImage);
                    } else {
                        // The URL carries Common.username and Common.password before the host and
                        // port, with the item title as the path under the server root.
                        String imageUrl = "ftp://" +
                                Common.username + ":" + Common.password + "@" +
                                Common.PC_NETWORK_IP + ":" +
                                Common.port + "/" + item.getTitle();

                        Log.d("MultiLayoutBindingAdapter", "imageUrl--->>>" + item.getTitle());
                        Glide.with(getmContext()).load(imageUrl).placeholder(R.mipmap.art_icon0).into(mBinding.itemFileListImage);
                    }

                }
                mBinding.itemFileListTitleText.setText(item.getTitle());

                // The subtitle joins size and date with a vertical bar.
                mBinding.itemFileListDescText.setText(item.getSize() + " | " + item.getDate());
            }

            @Override
            public int getItemType(DeviceBean item) {
                return 1;
            }
        }
                .addType(R.layout.item_file_list, 1, 2);
        // The adapter starts out bound to datas itself. Later setDataList calls swap in page lists
        // or sorted copies.
        adapter.setDataList(datas);
        getBinding().uiFileListRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        loadingDialog = new LoadingDialog.Builder(mContext).setMessage(getString(R.string.loading_title)).setCancelable(false).create();
        iosMsgDialog = IOSMsgDialog.Companion.init(getSupportFragmentManager());
        // Requires the launching intent to carry extras. Both flags default to false when the keys
        // are absent.
        isUsb = getIntent().getExtras().getBoolean("isUsb", false);
        onlyShowFile = getIntent().getExtras().getBoolean("onlyShowFile", false);
        Log.d(TAG, "onlyShowFile-->>>" + onlyShowFile);
        // isUsbDevice is taken from deviceModel only when its title is non-empty. Otherwise it
        // stays false and the PC branch below runs.
        if (deviceModel != null) {
            if (!TextUtils.isEmpty(deviceModel.getTitle())) {
                Log.d(TAG, "设备名-->>" + deviceModel.getTitle());
                getBinding().includeTitle.tvTitle.setText(deviceModel.getTitle());
                isUsbDevice = deviceModel.isUsbDevice();
            }
        }
        datas.clear();
        getBinding().loadingView.setVisibility(View.VISIBLE);
        // An empty usbPath means no mounted USB directory was found. The branches below choose
        // between scanning, cached results, the picker and the no-USB message.
        usbPath = StorageUtils.getUsbDir(mContext);
        Log.d(TAG, "usbPath--->>>>" + usbPath);
        if (isUsbDevice) {
            if (!TextUtils.isEmpty(usbPath)) {
                // A saved tree Uri for this path means access was granted earlier through the
                // picker and stored by onActivityResult.
                String uri = DocumentsUtils.getTreeUri(usbPath);
                Log.d(TAG, "uri--->>>>" + uri);
                if (!TextUtils.isEmpty(uri)) {
                    getBinding().uiFileListRecyclerView.setVisibility(View.VISIBLE);
                    getBinding().uiFileListEmptyLayout.setVisibility(View.GONE);
                    getBinding().loadingView.setVisibility(View.VISIBLE);
                    // The device is scanned only when both static lists are empty. Otherwise the
                    // earlier results are rendered directly through a message 0 with obj true.
                    if (UsbCommon.FOLDER_LIST.size() == 0 && UsbCommon.USB_FILE_LIST.size() == 0) {
                        UsbUtils.scannUsbFile(mContext, handler, 0);
                    } else {
                        Message message = handler.obtainMessage(0);
                        message.obj = true;
                        message.sendToTarget();
                        getBinding().uiFileListScanningText.setText(getString(R.string.scan_done_title, UsbCommon.FOLDER_LIST.size() + UsbCommon.USB_FILE_LIST.size()));
                    }
                } else {
                    // There is no saved Uri, so the user is asked to pick the USB root.
                    // onActivityResult saves the choice and rescans.
                    Intent openTreeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    startActivityForResult(openTreeIntent, REQUEST_CODE_OPEN_DIRECTORY);
                }
            } else {
                // No USB directory is mounted, so the title switches to the no-USB string and the
                // empty layout is shown.
                getBinding().includeTitle.tvTitle.setText(getString(R.string.tai_usb_title));
                getBinding().uiFileListRecyclerView.setVisibility(View.GONE);
                getBinding().uiFileListEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            refreshPcData();
        }
    }


    /**
     * 各种监听事件
     */
    private void initListener() {
        getBinding().includeTitle.ivBack.setOnClickListener(this);
        getBinding().includeTitle.rightBtn.setOnClickListener(this);

        //下拉刷新
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing datas makes message 0 rebuild it from the static lists starting at page 1.
            // The device itself is not rescanned.
            if (datas.size() > 0)
                datas.clear();
            page = 1;
            Message message = handler.obtainMessage(0);
            message.obj = true;
            message.sendToTarget();
        });

        //加载更多
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is incremented before posting, so message 0 appends the next slice rather than
            // replacing the list.
            page++;
            Message message = handler.obtainMessage(0);
            message.obj = true;
            message.sendToTarget();
        });

        adapter.setOnClickListener((binding, data, pos) -> {
            Log.d(TAG, "点击pos--->>>" + pos);
            // Taps are ignored while loading, within 2 seconds of the previous tap on the same
            // row, or unless onlyShowFile is set. Otherwise a confirmation dialog offers to back
            // up into the tapped folder.
            if (getBinding().loadingView.getVisibility() == View.VISIBLE)
                return;
            if (ClickUtilsNew.isFastDoubleClick(binding.getRoot(), 2000))
                return;

            if (!onlyShowFile)
                return;
            iosMsgDialog
                    .setTitle(getString(R.string.common_sweet_tips))
                    .setMessage("是否要备份到此文件夹？")
                    .setAnimStyle(R.style.LDialogBottomAnimation)
                    .setNegativeButton(getString(R.string.common_cancel),
                            view -> {

                            }, mContext.getColor(R.color.color_99)
                    )
                    .setPositiveButton(getString(R.string.common_sure),
                            view -> {
                                // linkedList is emptied so the new task holds only the items
                                // missing from this folder.
                                if (linkedList.size() > 0)
                                    linkedList.clear();
                                iosMsgDialog.dismiss();
                                getBinding().loadingView.setVisibility(View.VISIBLE);
                                getBinding().includeTitle.rightBtn.setEnabled(false);
                                getBinding().includeTitle.rightBtn.setVisibility(View.GONE);
                                // Runs off the main thread because DocumentFile lookups query the
                                // content provider. UI changes return through runOnUiThread or the
                                // handler.
                                new Thread(() -> {
                                    Set<String> allDatas = new HashSet<>();
                                    if (isUsb) {
                                        // The lookup walks from the tree root to the child named
                                        // by the first UsbUtils.jsonString entry, then to the
                                        // tapped folder's title. A miss at any level leaves
                                        // linkedList empty.
                                        DocumentFile documentFile = DocumentFile.fromTreeUri(mContext, Uri.parse(DocumentsUtils.getTreeUri(usbPath)));
                                        DocumentFile[] files;
                                        Log.d(TAG, "文件夹目录名字--》》》" + documentFile.getName());
                                        if (documentFile != null) {
                                            Log.d(TAG, "子文件名-->>>" + documentFile.getName());
                                            Log.d(TAG, "子文件名uri-->>>" + documentFile.getUri());
                                            DocumentFile findFile = documentFile.findFile(UsbUtils.jsonString().get(0));
                                            if (findFile != null) {
                                                Log.d(TAG, "子文件名-->>>" + findFile.getName());
                                                Log.d(TAG, "子文件名uri-->>>" + findFile.getUri());
                                                DocumentFile newFolder = findFile.findFile(adapter.getDataList().get(pos).getTitle());
                                                allDatas.clear();
                                                if (newFolder != null) {
                                                    // Collects the names of plain files in the target
                                                    // folder, skipping subfolders, into a set used for
                                                    // the membership checks below.
                                                    files = newFolder.listFiles();
                                                    for (DocumentFile file :
                                                            files) {
                                                        String filename = file.getName();
                                                        Log.d(TAG, "文件名-->>>" + filename);
                                                        if (file.isDirectory()) continue;
                                                        allDatas.add(filename);
                                                    }

                                                    // A selected item is queued only when its md5 file
                                                    // name is not already in the folder, and it is
                                                    // tagged with type 1 and the folder title. For
                                                    // example, if the folder holds a and b and the
                                                    // selection is b and c, only c is queued.
                                                    for (AlbumBean fileBean : FragmentBackups.selDatas) {
                                                        Log.d(TAG, "选中的文件名-->>>" + fileBean.getMd5FileName());
                                                        Log.d(TAG, "是否包含文件名---》》》" + allDatas.contains(fileBean.getMd5FileName()));
                                                        if (!allDatas.contains(fileBean.getMd5FileName())) {
                                                            fileBean.setType(1);
                                                            fileBean.setSubTitle(adapter.getDataList().get(pos).getTitle());
                                                            linkedList.add(fileBean);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    runOnUiThread(() -> {
                                        if (loadingDialog != null && loadingDialog.isShowing())
                                            loadingDialog.dismiss();
                                    });
                                    Log.d(TAG, "任务id-->>>>" + Common.mTaskList.size());
                                    Log.d(TAG, "任务量-->>>" + linkedList.size());
                                    // With nothing to copy, loading is hidden and a toast is
                                    // shown. Otherwise the list is stored in Common.mTaskList
                                    // under a key equal to the map's current size, so an empty map
                                    // gets key 0 and the next task key 1.
                                    if (linkedList != null && linkedList.size() == 0) {
                                        runOnUiThread(() -> {
                                            getBinding().loadingView.setVisibility(View.GONE);
                                            ToastUtil.showToast(mContext, getString(R.string.no_custom_backups_title));
                                        });
                                    } else {
                                        Common.mTaskList.put(Common.mTaskList.size(), linkedList);
                                        Message message = handler.obtainMessage(4);
                                        message.obj = isUsb ? adapter.getDataList().get(pos).getTitle() : datas.get(pos).getTitle();
                                        handler.sendMessage(message);
                                    }
                                }).start();


                            }, mContext.getColor(R.color.color_text_login))
                    .setCancelableOutside(true)
                    .show();

        });

        //切换
        getBinding().uiFileListChangeTimeText.setOnClickListener(this);

        //新增文件夹
        getBinding().uiFileListNewFolderBtn.setOnClickListener(this);
    }


    /**
     * Backup queue filled by the confirmation handler. This same list object is what gets put into
     * Common.mTaskList.
     */
    public List<AlbumBean> linkedList = new ArrayList<>();

    /**
     * Called after the picker returns a Uri. It rescans only when UsbManager reports at least one
     * attached device, and otherwise returns without scanning.
     */
    private void addDevice() {
        // Visibility changes go through runOnUiThread, so the method works no matter which thread
        // calls it.
        runOnUiThread(() -> {
            getBinding().loadingView.setVisibility(View.VISIBLE);
            getBinding().uiFileListRecyclerView.setVisibility(View.GONE);
        });
        usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        //遍历存储设备
        Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Log.d(TAG, "设备数-->>>" + deviceList.size());
        if (deviceList.size() > 0) {
            UsbUtils.scannUsbFile(mContext, handler, 0);
        } else {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;

            // The title button and the empty-state button open the same new-folder dialog, and
            // nothing happens while deviceModel is null.
            case R.id.right_btn:
            case R.id.ui_fileList_newFolderBtn:
                //添加新的文件夹dialog
                if (deviceModel == null)
                    return;
                LDialog.Companion.init(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_create_dir)
                        .setGravity(Gravity.CENTER)
                        .setWidthScale(0.80f)
                        .setVerticalMargin(0.015f)
                        .setViewHandlerListener(new ViewHandlerListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseLDialog<?> dialog) {
                                EditText titleEdit = holder.getView(R.id.dialog_newDir_titleEdit);
                                AppCompatTextView cancel = holder.getView(R.id.dialog_newDir_cancelText);
                                AppCompatTextView sure = holder.getView(R.id.dialog_newDir_sureText);

                                cancel.setOnClickListener(v -> {
                                    dialog.dismiss();
                                });

                                sure.setOnClickListener(v -> {
                                    // The trimmed name must be non-empty and pass
                                    // validateMatch.regex_nickName before any folder is created.
                                    if (!TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                                        if (!validateMatch.regex_nickName(titleEdit.getText().toString().trim())) {
                                            ToastUtil.showToast(mContext, getString(R.string.file_name_error_title));
                                        } else {
                                            if (isUsbDevice) {
                                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                                    loadingDialog.show();
                                                }

                                                // The folder is created under the app's named child
                                                // of the USB root and skipped when UsbUtils.ishas
                                                // reports the name. The work runs on a background
                                                // thread.
                                                new Thread(() -> {
                                                    Log.d(TAG, "usbpath---》》》" + usbPath);

                                                    Log.d(TAG, "取得的uri--》》》" + DocumentsUtils.getTreeUri(usbPath));

                                                    DocumentFile documentFile = DocumentFile.fromTreeUri(mContext, Uri.parse(DocumentsUtils.getTreeUri(usbPath)));
                                                    Log.d(TAG, "文件夹目录名字--》》》" + documentFile.getName());
                                                    DocumentFile findFile = documentFile.findFile(UsbUtils.jsonString().get(0));
                                                    if (findFile != null) {
                                                        Log.d(TAG, "子文件名-->>>" + findFile.getName());
                                                        Log.d(TAG, "子文件名uri-->>>" + findFile.getUri());
                                                        if (!UsbUtils.ishas(titleEdit.getText().toString().trim())) {
                                                            DocumentsUtils.createDirectory(mContext,
                                                                    findFile.getUri(), titleEdit.getText().toString().trim());
                                                        }

                                                    }

                                                    // Message 2 is sent whether or not that parent
                                                    // folder exists.
                                                    handler.obtainMessage(2).sendToTarget();

                                                }).start();
                                            } else {
                                                // PC mode creates nothing here. It only hands the
                                                // untrimmed name to message 1.
                                                new Thread(() -> {
                                                    try {
                                                        Message message = handler.obtainMessage();
                                                        message.what = 1;
                                                        message.obj = titleEdit.getText().toString();
                                                        handler.sendMessageAtTime(message, 800);
                                                    } catch (Exception e) {
                                                        Log.d(TAG, "创建文件夹异常--->>>" + e);
                                                    }
                                                }).start();
                                            }
                                            // The dialog closes as soon as the work has been
                                            // started, before the background thread finishes.
                                            dialog.dismiss();
                                        }

                                    } else {
                                        ToastUtil.showToast(mContext, getString(R.string.folder_name_emty));
                                    }
                                });
                            }
                        })
                        .setNeedKeyboardEditTextId(R.id.dialog_newDir_titleEdit)
                        .show();
                break;
            case R.id.ui_fileList_changeTimeText:
                //时间排序
                List<DeviceBean> data = new ArrayList<>();
                List<DeviceBean> folderList = new ArrayList<>();
                List<DeviceBean> fileList = new ArrayList<>();
                for (DeviceBean item : adapter.getDataList()) {
                    if (item.getUsbFile().isDirectory())
                        folderList.add(item);
                    else if (item.getUsbFile().isFile())
                        fileList.add(item);
                }
                if (!isAscOrder) {
                    isAscOrder = true;
                    UsbUtils.sort(folderList, true);
                    UsbUtils.sort(fileList, true);
                } else {
                    isAscOrder = false;
                    UsbUtils.sort(folderList, false);
                    UsbUtils.sort(fileList, false);
                }
                data.addAll(folderList);
                data.addAll(fileList);
                adapter.setDataList(data);

                break;
        }
    }
    private boolean verifyStoragePermissions() {
        // The RxPermissions instance is created lazily and reused on later calls.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // A denial leaves hasPermissions unchanged, and an error only shows its message as a
        // toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        hasPermissions = true;
                    }
                }, onError -> {
                    ToastUtil.showToast(mContext, onError.getMessage());
                });

        return hasPermissions;
    }


    /**
     * 保存所选U盘目录的Uri并持久化读写权限，然后重新扫描设备
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled alike. Only the presence of a returned Uri is checked.
        if (data != null && data.getData() != null) {
            Log.d(TAG, String.format("Open Directory result Uri : %s", data.getData()));
            Uri uri = data.getData();
            Log.d(TAG, "返回的uri-->>>" + uri);
            // usbPath is refreshed here too, and the tree Uri is saved under that path, so
            // DocumentsUtils.getTreeUri(usbPath) in initData and the backup and folder threads can
            // find it.
            String mediaName = usbPath = StorageUtils.getUsbDir(mContext);//获取U盘名字
            //直接存上uri即可
            DocumentsUtils.saveTreeUri(mContext, mediaName, uri);
            // Only the read and write grant bits from the returned intent are kept, since
            // takePersistableUriPermission accepts just those flags.
            int takeFlag = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Log.d(TAG, "save tree uri = " + uri);
            // 在应用结束之后，系统仍然赋予主导目录的读写权限
            mContext.getContentResolver().takePersistableUriPermission(uri, takeFlag);

            //2 添加设备
            addDevice();
        }
    }

    private void refreshPcData() {
        // Requires UsbUtils.jsonString() to return at least one entry, since get(0) runs before
        // anything else.
        Log.d(TAG, "用户昵称--->>>" + UsbUtils.jsonString().get(0));
        Log.d(TAG, "ip---》》》" + Common.PC_NETWORK_IP);

        if (datas != null && datas.size() > 0)
            datas.clear();
        if (TextUtils.isEmpty(Common.PC_NETWORK_IP)) {
        }


    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters under the same isUsbDevice flag used at registration. That flag is set only
        // in initData, so the register and unregister calls stay paired.
        if (isUsbDevice)
            unregisterReceiver(mUsbReceiver);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Page-tracing calls bracket super.onCreate. The other lifecycle callbacks below follow
        // the same begin and end pattern around their super calls.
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
