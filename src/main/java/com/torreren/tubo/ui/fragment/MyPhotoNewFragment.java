/*
 * Loads the device's photo records from SQLite on a pool thread and groups them by day, month or
 * year according to the "style" argument. It then shows them in a three-column grid where each
 * date header fills a whole row. When the "backup" argument is false, it first gathers file names
 * from the connected USB storage or from an FTP server, and drops every local photo whose MD5 file
 * name matches one of them. Selection actions (backup, send, create album, share, collect, delete)
 * read checked entries from the adapter and apply role and VIP checks. They then hand off to other
 * screens or the database and leave edit mode through the grandparent PhotoFragment. The adapter
 * only exists after the first setDataValues UI step has run, so the action methods expect a load
 * to have finished.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.listener.OnCreatePageListener;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.mqtt.utils.DeviceIdUtil;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.adapter.AllPhotoAlbumAdapter;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.net.ftp.FTPFile;

/**
 * Built through newInstance, so the style and backup flags always arrive as arguments. State is
 * read and written from two places: the pool thread reads style and the photo records, while the
 * UI thread owns albumBeanList, adapter and the views.
 */
public class MyPhotoNewFragment extends MyBaseFragment {

    /**
     * Found in onCreateView. It gets its layout manager and adapter only in the UI step of
     * setDataValues, and gets them again on every reload.
     */
    RecyclerView recycler_view;
    /**
     * Written only by currentUSB, which stores the first entry of HomeGlobal.homeTransList here.
     */
    private TransDeviceModel transDeviceModel = null;
    /**
     * Built in onViewCreated. It is shown when the user confirms a delete and dismissed when that
     * delete finishes or in onDestroy.
     */
    LoadingDialog deleteLoading;
    /**
     * Selects the grouping in setDataValues: 0 groups by day, 1 by month and 2 by year. The same
     * value picks the matching comparator for sorting.
     */
    private int style = 0; //日期类型
    /**
     * When true, every local photo is listed. When false, processBusiness removes photos whose MD5
     * file name already exists on the USB storage or FTP server.
     */
    private boolean backup = true;  //是备份
    /**
     * Called from getNeedArguments with the backup flag, so it only fires if it was set before the
     * arguments are read.
     */
    private OnCreatePageListener onCreatePageListener = null;
    /**
     * A flat list in which each date header entry is followed by its photos. The adapter is built
     * on this same list instance, and the span lookup indexes into it directly. For that reason it
     * is only cleared and refilled on the UI thread.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    private static final String TAG = "MyPhotoNewFragment11";
    private static final String STYLE = "style";  //类型
    /**
     * Bundle key for the backup flag, paired with STYLE for the grouping type.
     */
    private static final String isBackUp = "is_back_up";

    /**
     * Null until the first load reaches its UI step, and replaced by a new instance on every
     * reload.
     */
    private AllPhotoAlbumAdapter adapter;
    /**
     * Shown by processBusiness(true) and dismissed once the loaded list has been handed to
     * setDataValues.
     */
    private LoadingDialog loadingDialog;





    /**
     * Stores the page number under STYLE and the flag under isBackUp, so getNeedArguments can
     * restore both. The method is synchronized on the class.
     */
    public static synchronized MyPhotoNewFragment newInstance(int page, boolean isBackup) {
        MyPhotoNewFragment homeChild = new MyPhotoNewFragment();
        Bundle args = new Bundle();
        args.putInt(STYLE, page);
        args.putBoolean(isBackUp, isBackup);
        homeChild.setArguments(args);
        return homeChild;
    }



    @Override
    protected void getNeedArguments(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, so a fragment created without arguments
        // groups by day.
        style = arguments.getInt(STYLE);
        Log.i(TAG, "style--:" + style);
        // A missing key reads as false, which switches processBusiness to the filtering path.
        boolean backup = arguments.getBoolean(isBackUp);
        this.backup = backup;
        // The field is copied to a local before the null check. The listener learns which page
        // type this fragment shows.
        OnCreatePageListener onCreatePageListener = this.onCreatePageListener;
        if (onCreatePageListener != null) {
            onCreatePageListener.changePage(backup);
        }
    }

    public void setOnCreatePageListener(OnCreatePageListener onCreatePageListener) {
        this.onCreatePageListener = onCreatePageListener;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_my_photo_new;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Kept from onCreateView so setDataValues can inflate the empty view later, after the list has
     * loaded.
     */
    LayoutInflater inflater_inner = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater_inner = inflater;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(getLayoutView(), container, false);
        recycler_view = inflate.findViewById(R.id.recycler_view);

        // The observer is bound to the view's lifecycle, so it is removed with the view and
        // registered again when a new view is created. Every "DELETE_REFRESH" post
        // reloads without the progress dialog.
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                processBusiness(false);
            }
        });


        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both dialogs must exist before processBusiness(true) below, because it calls
        // loadingDialog.show() without a null check.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();

        deleteLoading = new LoadingDialog.Builder(getActivity())
                .setMessage("正在删除...")
                .setCancelable(false)
                .create();

        // The first load shows the progress dialog. Later reloads triggered by "DELETE_REFRESH"
        // skip it.
        processBusiness(true);

    }

    /**
     * Reads photo records on a pool thread, optionally filters them against names found on the
     * target storage, and then passes them to setDataValues on the UI thread. setDataValues moves
     * the grouping back onto a pool thread. The progress dialog is dismissed as soon as the list
     * is handed over, not when the grid is rebuilt.
     */
    void processBusiness(boolean isNeedProgress) {
        if (isNeedProgress) {
            loadingDialog.show();
        }
        // Backup mode lists every existing photo record with no comparison against the target
        // storage.
        if (backup) {
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    List<TiPhoto> tiPhotoList = SqliteUtils.getPhotoWithoutEigenvalueByExists();
                    // If the fragment has been detached by now, the result is dropped and the
                    // dialog stays up until onDestroy dismisses it.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDataValues(tiPhotoList);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Filtered mode: names are collected into usbFileNames first, then the photo list is
            // reduced against them.
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<String> usbFileNames = new ArrayList<>();
                    try {

                        // A device model with an empty IP is treated as USB storage, and anything
                        // else is reached over FTP. Any exception in either branch is caught
                        // below, so filtering continues with whatever names were gathered so far.
                        if (TextUtils.isEmpty(DCUtils.getUsbDeviceModel().getIp())) {

                            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                            // The backup folder path is the device path, a fixed prefix joined
                            // with the first entry of UsbUtils.jsonString(), and then
                            // HomeGlobal.BackupLocation. For example, path "/p", entry "e" and
                            // location "L" give "/p/<prefix>e/L".
                            String remotePath = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                            Log.i(TAG, "--usb usb------恢复-----remotePath--:" + remotePath);

                              // Paths starting with "otg:/" are not listed through
                              // DCUtils.listFies. Only the folder scan below contributes names for
                              // them.
                              if (!remotePath.startsWith("otg:/") ) {
                                    Log.i(TAG, "usb file-length-11111111111111122:");
                                  usbFileNames.addAll(DCUtils.listFies(getActivity(),remotePath));
                                  Log.i(TAG, "usb file-length-:" + usbFileNames.size());
                            }


                            // Holds the file names from every other non-hidden subfolder of the
                            // device folder. Each folder is read one level deep by
                            // getFolderFileList.
                            ArrayList<String> otherFolderNames = new ArrayList<>();
                            // The same device folder as remotePath, without the backup location
                            // segment.
                            String usb = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0);
                            // File.listFiles returns null when the path is not a readable
                            // directory, so a missing folder adds no names.
                            File[] files = new File(usb).listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    // 跳过隐藏文件
                                    if (file.isHidden()) {
                                        continue;
                                    }
                                    if (file.isDirectory()) {
                                        String foldName = file.getName();
                                        // The backup folder is skipped because its contents come
                                        // from the listFies call above.
                                        if(!TextUtils.isEmpty(foldName)&&!foldName.equals(HomeGlobal.BackupLocation)) {
                                            Log.i(TAG, "---foldName---:" + foldName);
                                            otherFolderNames.addAll(MyPhotoNewFragment.getFolderFileList(file.getAbsolutePath()));

                                        }
                                    }
                                }
                            }

                            Log.i(TAG, "---useList2---:" + otherFolderNames.size());
                            usbFileNames.addAll(otherFolderNames);
                            Log.i(TAG, "---usbFileNames---:" + usbFileNames.size());
                        } else {
                            // FTP path: connects to the PC address and port held in Common.
                            FTP ftp = new FTP();
                            ftp.setHostName(Common.PC_NETWORK_IP);
                            ftp.setServerPort(Common.port);
                            FTPFile[] ftpFiles = null;
                            try {
                                // Lists the backup folder at the server root. An IOException
                                // leaves ftpFiles null, so no names are added from it.
                                ftpFiles = ftp.listFilesAndDirectory("/" + HomeGlobal.BackupLocation);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (ftpFiles != null && ftpFiles.length > 0) {
                                for (FTPFile file : ftpFiles) {
                                    // Only bare names are kept, and files and directories are
                                    // treated alike. The match below compares them against MD5
                                    // file names.
                                    usbFileNames.add(
                                            file.getName()
                                    );
                                }
                            }

                            Log.i("dc_ftp_upload", "--lkist--usbFileNames-111-:" + usbFileNames.size());
                            ArrayList<String> list = new ArrayList<>();

                            // After this call the list passed in is read, and its entries are
                            // added to the names. An IOException leaves whatever it holds at that
                            // point.
                            try {
                                ftp.changeWorkDirectory("/" + DeviceIdUtil.getAndroidId(getActivity()), list);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("dc_ftp_upload", "--lkist--size--:" + list.size());
                            usbFileNames.addAll(list);
                            Log.i("dc_ftp_upload", "--lkist--usbFileNames-222-:" + usbFileNames.size());
                            // The entries were already copied by addAll above, so clearing the
                            // local list does not affect usbFileNames.
                            list.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The records are queried again here, after the name gathering, so the filter
                    // always runs on a fresh list.
                    List<TiPhoto> tiPhotoList = SqliteUtils.getPhotoWithoutEigenvalueByExists();

                    Log.i(TAG, "tiPhotoList-1-:" + tiPhotoList.size());
                    // Each name found on the target removes every local photo whose MD5 file name
                    // equals it, ignoring case. The work grows with names times photos, so 2,000
                    // names against 5,000 photos means 10,000,000 comparisons on the pool thread.
                    for (String targetName : usbFileNames) {
                        Iterator<TiPhoto> iterator = tiPhotoList.iterator();
                        while (iterator.hasNext()) {
                          // Both sides are lower-cased, so "ABC.JPG" on the target removes a photo
                          // whose MD5 file name is "abc.jpg".
                          String currentMd5FileName =  iterator.next().getMd5FileName().toLowerCase();
                          if (currentMd5FileName.equals(targetName.toLowerCase())){
                              iterator.remove();
                          }
                        }
                    }

                    Log.i(TAG, "tiPhotoList-2-:" + tiPhotoList.size());
                    // Same hand-off as the backup branch: the reduced list goes to setDataValues
                    // on the UI thread.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDataValues(tiPhotoList);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Returns the names of non-hidden regular files directly inside the folder, without recursing
     * into subfolders. A missing or unreadable folder gives an empty list, never null.
     */
    public static ArrayList<String> getFolderFileList(String fileUrl) {
        ArrayList<String> list = new ArrayList<>();
        File[] files = new File(fileUrl).listFiles();
        if (files != null) {
            for (File file : files) {
                // 跳过隐藏文件
                if (file.isHidden()) {
                    continue;
                }
                if (file.isFile()) {
            list.add(file.getName());
                }
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        // Dismissing here covers a pool task that finishes after the activity is gone, because
        // those tasks skip their UI step when getActivity() is null.
        super.onDestroy();
        // If the fragment is destroyed while a load or delete is pending, its dialog is dismissed
        // here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (deleteLoading != null) {
            deleteLoading.dismiss();
        }
    }

    /**
     * Returns true only when the first transfer entry has no IP and a non-empty path, meaning a
     * USB target. An empty list or any other exception is caught and gives false. As a side effect
     * the entry is stored in transDeviceModel.
     */
    private boolean currentUSB() {
        try {
            transDeviceModel = HomeGlobal.homeTransList.get(0);
            Log.i(TAG, "transDeviceModel--:" + transDeviceModel);
            if (transDeviceModel != null && TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The toast appears only when both IP and path are empty. A model with either one set passes
     * silently.
     */
    private void processNoDevice(TransDeviceModel transDeviceModel) {
        if (TextUtils.isEmpty(transDeviceModel.getIp()) && TextUtils.isEmpty(transDeviceModel.getPath())) {
            ToastUtil.showToast(getActivity(), getString(R.string.no_device_connect_title));
        }
    }

    /**
     * 备份
     */
    private void backFile(List<AlbumBean> useList, TransDeviceModel transDeviceModel) {
        // Builds a USB transfer request and opens the USB upload screen. Each request gets a new
        // random 16-character task id. When the selection exceeds MyConstant.MORE_FILE_COUNT, the
        // whole filtered list is stored in GlobalUse.bigListUSB under that id. The bean then
        // carries only the first ten selected entries and the moreFile flag.
        int size = useList.size();
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(transDeviceModel.getPath());


        String randomLen16 = RandomUtil.randomLen16();
        transferBean.setTask_id(randomLen16);
        if (size > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(randomLen16, GlobalUse.filterList(useList));
            // subList(0, 10) is a view of useList taken before filtering, while the stored list
            // has been through GlobalUse.filterList.
            transferBean.setUpLoadList(useList.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(useList));
        }
        // The bean travels as a parcelable extra named "transfer_bean" through the ARouter path.
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity")
                .withString("title","").withParcelable("transfer_bean", transferBean).navigation();
    }

    /**
     * FTP备份
     */
    private void backFTPFile(List<AlbumBean> useList) {
        // The FTP counterpart of backFile. It uses an empty remote path, stores large selections
        // in GlobalUse.bigList instead of bigListUSB, and opens UdpLookDeviceActivity with a plain
        // Intent.
        int size = useList.size();
        Log.d("MyPhotoNewFragment11", "count-->>>" + size);
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath("");
        String randomLen16 = RandomUtil.randomLen16();
        transferBean.setTask_id(randomLen16);
        if (size > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigList.put(randomLen16, GlobalUse.filterList(useList));
            transferBean.setUpLoadList(useList.subList(0, 10));
            transferBean.setMoreFile(true);

        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(useList));
        }

        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
        intent.putExtra("transfer_bean", transferBean);
        startActivity(intent);
    }

    /**
     * 创建相册
     */
    private void createAblums(List<AlbumBean> useList) {
        // The checks run in this order and accept only 5 to 100 photos. For example, 0 selected
        // gives the choose-one toast, 101 gives the limit toast, and 4 gives the at-least-five
        // toast.
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        if (useList.size() > 100) {
            ToastUtil.showToast(getActivity(), getString(R.string.maxer_100));
            return;
        }

        if (useList.size() < 5) {
            ToastUtil.showToast(getActivity(), getString(R.string.latest_five_picture));
            return;
        }

        // The filtered selection is sent as a FastJson string extra named "customs" to the album
        // generation screen.
        String customs = FastJsonUtils.toJSONString(GlobalUse.filterList(useList));

        ARouter.getInstance().build("/tubo/GenerateCustomActivity")
                .withString("customs", customs).navigation();
    }

    /**
     * 分享
     */
    private void shareFile(List<AlbumBean> useList) {
        // Collects one file path per selected entry, then allows 1 to 30 paths. For example, 31
        // selections give the limit toast and nothing is shared.
        List<String> esharePaths = new ArrayList<>();
        for (AlbumBean useBean : useList) {
            esharePaths.add(useBean.getFilePath());
        }
        if (esharePaths.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.other_please_select_one_photo_share));
            return;
        }
        if (esharePaths.size() > 30) {
            ToastUtil.showToast(getActivity(), getString(R.string.other_share_only_can_select_30));
            return;
        }

        AppUtils.shareMultipleImages(getActivity(), esharePaths);
    }

    /**
     * 收藏
     */
    private void collectFile(List<AlbumBean> useList) {

        // The uuids are gathered on the UI thread. The database update, which marks them with
        // collect value 1, runs on the pool thread.
        List<String> uuids = new ArrayList<>();
        for (AlbumBean useBean : useList) {
            uuids.add(useBean.getUuid());
        }

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.setCollectOrCancel(uuids, 1);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(getActivity(), getString(R.string.collect_success_title));
                            // Posting "COLLECT_REFRESH_ALBUM" notifies other observers that the
                            // collected set changed. This fragment does not observe that key.
                            LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除
     */
    private void deleteFile(List<AlbumBean> useList) {
        // Builds a confirmation dialog 312 dp wide. The title and the select icon are hidden,
        // leaving only the message and the two buttons.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_dim_style);
        DialogTransferDeleteBinding dialogTransferDeleteBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_transfer_delete, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogTransferDeleteBinding.getRoot(), layoutParams);
        dialogTransferDeleteBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogTransferDeleteBinding.tvTitle.setVisibility(View.GONE);
        dialogTransferDeleteBinding.tvDes.setText("是否删除所选项目");
        dialogTransferDeleteBinding.ivSelect.setVisibility(View.GONE);

        // Confirming closes the dialog and shows deleteLoading before the background work starts,
        // so the user cannot act again until it is dismissed.
        dialogTransferDeleteBinding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            deleteLoading.show();
            List<String> uuids = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            for (AlbumBean useBean : useList) {
                uuids.add(useBean.getUuid());
                paths.add(useBean.getFilePath());
            }
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Records are deleted first and the running delete count is then increased by
                    // the number of uuids. For example, removing 3 photos adds 3.
                    SqliteUtils.deletePhotos(uuids);
                    SqliteUtils.addDeleteCount(getActivity(), uuids.size());
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This fragment's own "DELETE_REFRESH" observer reloads without a
                                // dialog. The processBusiness(true) call below reloads again with
                                // the dialog, so two loads are queued after each delete.
                                LiveDataBus.get().with("DELETE_REFRESH").postValue(null);
                                ToastUtil.showToast(getActivity(), getString(R.string.delete_sucess));
                                deleteLoading.dismiss();
                                ((TotalPhotoFragment) getParentFragment()).onLazyLoad();
                                processBusiness(true);
                            }
                        });
                    }
                }
            });
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 发送传输
     */
    private void sendFTP(List<AlbumBean> finalUseList, AtomicReference<List<AlbumBean>> dataList, int count) {
        // The DAO is obtained on the UI thread. The pool thread only logs how many tasks are
        // unfinished for the current user and device, and then returns to the UI thread to build
        // the request.
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(
                getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "taskDBEntities-NotFinish-:" + ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name).size());
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (false) {
                        ToastUtil.showToast(getActivity(), "请在当前网络传输任务完成后发送");
                    } else {
                        // The bean is built as in backFTPFile. The count argument picks the store
                        // for large selections: 1 uses GlobalUse.bigListUSB and any other value
                        // uses GlobalUse.bigList.
                        int size = finalUseList.size();
                        Log.d("MyPhotoNewFragment11", "count-->>>" + size);
                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        String randomLen16 = RandomUtil.randomLen16();
                        transferBean.setTask_id(randomLen16);
                        if (size > MyConstant.MORE_FILE_COUNT) {
                            if (count == 1) {
                                GlobalUse.bigListUSB.put(randomLen16, GlobalUse.filterList(finalUseList));
                            } else {
                                GlobalUse.bigList.put(randomLen16, GlobalUse.filterList(finalUseList));
                            }
                            transferBean.setUpLoadList(finalUseList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }
                        // cancelAll clears isCheck on the same AlbumBean objects that are placed
                        // in the map below. The next screen therefore receives beans that are no
                        // longer marked as checked.
                        cancelAll();
                        // The full selection is also published through static GlobalUse fields:
                        // key "pictures_", transfer type 0 and an empty album title. The
                        // "have_data_list" extra accompanies them.
                        Map<String, List<AlbumBean>> map = new HashMap<>();
                        map.put("pictures_", finalUseList);
                        GlobalUse.transSelectMap = map;
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
                        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        intent.putExtra("trans_type", "have_data_list");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Checks run in a fixed order: the zero-limit check, then the role-gated VIP check, then the
     * selection, then photo sync, then an empty selection. Only after all of them is a USB device
     * required.
     */
    public void backupClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (VipUtils.verifyZeroIsLimit()) {
            ToastKits.show("零刻Vip暂无法使用此功能");
            return;
        }

        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }

        // The selection is every adapter entry whose isCheck flag is set, read from the adapter's
        // current data.
        List<AlbumBean> data = adapter.getData();
        List<AlbumBean> useList = new ArrayList<>();
        for (AlbumBean albumBean : data) {
            if ( albumBean.isCheck) {
                useList.add(albumBean);
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        // Photo sync must have finished before any backup. The check comes after the selection is
        // built, so both failures are reported as separate toasts.
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
        if (usbDeviceModel != null) {
            // Holding the UDeviceFunction role adds a disk availability check. When it fails,
            // nothing is backed up and no toast is shown here.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                if (VipUtils.verifyDiskIsAvailable()) {
                    backFile(useList, usbDeviceModel);
                }
            } else {
                backFile(useList, usbDeviceModel);
            }
        } else {
            ToastUtil.showToast(getActivity(), "请连接相册存储盘");
        }
        // Runs on every path past the early returns, including the missing-device toast, so edit
        // mode is left even when nothing was sent.
        cancelAll();
    }

    /**
     * Same selection and sync checks as backupClick, without the zero-limit check. The count
     * passed to sendFTP is 1 when a USB device model exists and 0 otherwise. The FTPSever role
     * adds a VIP requirement in both cases.
     */
    public void sendClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }
        List<AlbumBean> data = adapter.getData();

        List<AlbumBean> useList = new ArrayList<>();

        for (AlbumBean albumBean : data) {

            if (albumBean.isCheck) {

                useList.add(albumBean);
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        if (DCUtils.getUsbDeviceModel() != null) {
            Log.i(TAG, "----currentUSB-->>>");
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                if (VipUtils.isVip(getActivity())) {
                    // Unlike the other actions, sendClick does not call cancelAll itself. sendFTP
                    // does it once the request is built.
                    sendFTP(useList, dataList, 1);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                sendFTP(useList, dataList, 1);
            }
        } else {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                if (VipUtils.isVip(getActivity())) {
                    sendFTP(useList, dataList, 0);
                } else {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                }
            } else {
                sendFTP(useList, dataList, 0);
            }
        }
    }

    /**
     * Any checked video blocks album creation. Fewer than five checked entries also blocks it,
     * which covers the empty case as well. The upper limit of 100 is enforced later in
     * createAblums.
     */
    public void createAlbumClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }
        List<AlbumBean> data = adapter.getData();
        List<AlbumBean> useList = new ArrayList<>();
        boolean canSend = true;
        for (AlbumBean albumBean : data) {

            if ( albumBean.isCheck) {


                useList.add(albumBean);
                if (albumBean.isVideo()) {
                    canSend = false;
                }
            }
        }
        if (!canSend) {
            ToastUtil.showToast(getActivity(), R.string.video_can_not_create_album);
            return;
        }
        if (useList.size() < 5) {
            ToastUtil.showToast(getActivity(), R.string.latest_five_picture_to_create_album);
            return;
        }
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
            if (VipUtils.isVip(getActivity())) {
                createAblums(useList);
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            createAblums(useList);
        }
        cancelAll();
    }

    /**
     * One checked video is opened in an external app. Several checked entries that include a video
     * are rejected. Photos only go to shareFile, which caps the share at 30.
     */
    public void shareClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }
        List<AlbumBean> data = adapter.getData();
        List<AlbumBean> useList = new ArrayList<>();
        boolean canSend = true;
        for (AlbumBean albumBean : data) {
            if (albumBean.isCheck) {
                useList.add(albumBean);
                if (albumBean.isVideo()) {
                    canSend = false;
                }
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        // The video rule applies only to multiple selections, so a single video falls through to
        // openFileThirdApp below.
        if (useList.size() > 1) {
            if (!canSend) {
                ToastUtil.showToast(getActivity(), getString(R.string.video_just_single_share));
                return;
            }
        }
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
            if (VipUtils.isVip(getActivity())) {
                if (!canSend && useList.size() == 1) {
                    AppUtils.openFileThirdApp(getActivity(), useList.get(0).getFilePath());
                } else {
                    shareFile(useList);
                }
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            if (!canSend && useList.size() == 1) {
                AppUtils.openFileThirdApp(getActivity(), useList.get(0).getFilePath());
            } else {
                shareFile(useList);
            }
        }
        cancelAll();
    }

    /**
     * Only entries that pass GlobalUse.filterList, are checked and have date type 2 are used, so
     * header entries never reach collectFile.
     */
    public void collectClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }
        List<AlbumBean> data = adapter.getData();
        data = GlobalUse.filterList(data);
        List<AlbumBean> useList = new ArrayList<>();
        for (AlbumBean albumBean : data) {
            if ( albumBean.isCheck&& albumBean.getDateType() == 2) {


                useList.add(albumBean);
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        // Already collected entries are unchecked in the grid, but they stay in useList and are
        // still passed to collectFile.
        for (AlbumBean albumBean : useList) {
            if (albumBean.isCollect) {
                albumBean.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
            if (VipUtils.isVip(getActivity())) {
                collectFile(useList);
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            collectFile(useList);
        }
        cancelAll();
    }

    /**
     * cancelAll runs right after the confirmation dialog opens, before the user answers. useList
     * is a separate list, so the confirm handler still has every selected bean.
     */
    public void deleteClick() {
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }
        List<AlbumBean> data = adapter.getData();

        List<AlbumBean> useList = new ArrayList<>();
        for (AlbumBean albumBean : data) {
            if (albumBean.isCheck) {
                useList.add(albumBean);
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
            if (VipUtils.isVip(getActivity())) {
                deleteFile(useList);
            } else {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
            }
        } else {
            deleteFile(useList);
        }
        cancelAll();
    }

    /**
     * Variant of cancelAll for callers that pass the title and bottom bar views directly. It runs
     * even when the adapter is not in edit mode.
     */
    public void cancelAll(TextView tvTitle, RelativeLayout rlBottom) {
        for (AlbumBean albumBean : adapter.getData()) {
            // Header entries (date type 1) keep their flags, and every other entry is hidden and
            // unchecked.
            if (albumBean.getDateType() != 1) {
                albumBean.show = false;
                albumBean.isCheck = false;
            }
        }
        adapter.setIsEdit(false);
        rlBottom.setVisibility(View.GONE);
        setBottomShow(false);
        tvTitle.setText("已选择0项");
    }

    /**
     * Requires the host activity to be MainActivity, because the cast fails for any other
     * activity.
     */
    private void setBottomShow(boolean isShow) {
        ((MainActivity) getActivity()).setBottomShow(isShow);
    }

    /**
     * Does nothing before the first load or outside edit mode. Otherwise the grandparent fragment
     * must be a PhotoFragment, because its title bar and title text are reset.
     */
    public void cancelAll() {
        if (adapter != null) {
            if (adapter.isEdit()) {

                PhotoFragment photoFragment = ((PhotoFragment) getParentFragment().getParentFragment());

                for (AlbumBean albumBean : adapter.getData()) {
                    if (albumBean.getDateType() != 1) {
                        albumBean.show = false;
                        albumBean.isCheck = false;
                    }
                }
                adapter.setIsEdit(false);
                RelativeLayout rlBottom = photoFragment.getTitleView();
                rlBottom.setVisibility(View.GONE);
                setBottomShow(false);
                TextView tvTitle = photoFragment.getTitleTextView();
                tvTitle.setText("已选择0项");
            }
        }
    }

    /**
     * Checks every non-header entry and shows how many there are. For example, 2 headers and 7
     * photos give a count of 7. Edit mode and the bottom bar are not changed here.
     */
    public void selectAll() {
        int count = 0;
        for (AlbumBean albumBean : adapter.getData()) {
            if (albumBean.getDateType() != 1) {
                albumBean.isCheck = true;
                count++;
            }
        }
        adapter.notifyDataSetChanged();
        PhotoFragment photoFragment = ((PhotoFragment) getParentFragment().getParentFragment());

        TextView tvTitle = photoFragment.getTitleTextView();
        tvTitle.setText("已选择" + count + "项");
    }

    public void backupUsbAllFile() {
        // Every non-header entry is marked checked before the permission checks. An early
        // return below leaves them marked.
        for (AlbumBean bean : adapter.getData()) {
            if (bean.getDateType() != 1) {
                bean.isCheck = true;
            }
        }
        if (VipUtils.verifyZeroIsLimit()) {
            ToastKits.show("零刻Vip暂无法使用此功能");
            return;
        }
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
            if (!VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
        }

        // From here on the flow matches backupClick, but the selection is now the whole list
        // marked just above.
        AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();

        List<AlbumBean> data = adapter.getData();
        List<AlbumBean> useList = new ArrayList<>();
        for (AlbumBean albumBean : data) {
            if (albumBean.isCheck) {
                useList.add(albumBean);
            }
        }
        Log.i(TAG, "--useList--:" + useList.size());
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        if (useList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_chose_one_photo));
            return;
        }
        // A null device model means no USB storage is connected, and only a toast is shown.
        TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
        if (usbDeviceModel != null) {
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                if (VipUtils.verifyDiskIsAvailable()) {
                    backFile(useList, usbDeviceModel);
                }
            } else {
                backFile(useList, usbDeviceModel);
            }
        } else {
            ToastUtil.showToast(getActivity(), "请连接相册存储盘");
        }
        cancelAll();


    }


    /**
     * Runs in two stages. On a pool thread the records are turned into AlbumBeans and bucketed by
     * date key. On the UI thread the buckets are flattened with header entries, sorted, and bound
     * to a new adapter along with its listeners.
     */
    private void setDataValues(List<TiPhoto> tiPhotoList) {
        // Filled only on the pool thread and read only after the hand-off to the UI thread.
        Map<String, List<AlbumBean>> dateMap = new HashMap<>();


        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                for (int i = 0; i < tiPhotoList.size(); i++) {
                    TiPhoto photo = tiPhotoList.get(i);
                    // Each record becomes a photo entry of date type 2. media 1 marks a video and
                    // collect_type 1 marks a collected photo.
                    AlbumBean albumBean = new AlbumBean(photo.id, photo.name, photo.uuid, photo.path, photo.date, 2, 0, 15, false, photo.media == 1, photo.collect_type == 1);
                    albumBean.setMd5Value(photo.getMd5Value());
                    albumBean.setMd5FileName(photo.getMd5FileName());
                    String key = "";
                    // Assuming dates in the form "YYYY年MM月DD日", style 0 gives "YYYY-MM-DD". Style
                    // 1 takes the first seven characters "YYYY年MM" and gives "YYYY-MM". Style 2
                    // keeps "YYYY".
                    if (style == 0) {
                        key = albumBean.getDate()
                                .replace("年", "-")
                                .replace("月", "-")
                                .replace("日", "");
                        if (!dateMap.containsKey(key)) {
                            dateMap.put(key, new ArrayList<>());
                        }
                    } else if (style == 1) {
                        key = albumBean.getDate()
                                .substring(0, 7)
                                .replace("年", "-");
                        if (!dateMap.containsKey(key)) {
                            dateMap.put(key, new ArrayList<>());
                        }
                    } else if (style == 2) {
                        key = albumBean.getDate()
                                .substring(0, 4);
                        if (!dateMap.containsKey(key)) {
                            dateMap.put(key, new ArrayList<>());
                        }
                    }
                    // For styles 0 to 2 the key was put into the map just above, so get never
                    // returns null here.
                    dateMap.get(key).add(albumBean);
                }
                Log.e("处理图片的时间：", (System.currentTimeMillis() - currentTimeMillis) / 1000f + "s");
                // The UI step is skipped when the activity is gone or finishing, which leaves the
                // previous grid in place.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A HashMap iterates in no fixed order. Each key adds one header entry
                            // followed by its photos, and the sort below puts the keys into date
                            // order.
                            albumBeanList.clear();
                            for (Map.Entry<String, List<AlbumBean>> entry : dateMap.entrySet()) {
                                String dateKey = entry.getKey();
                                albumBeanList.add(new AlbumBean(dateKey, 1));
                                albumBeanList.addAll(entry.getValue());
                            }
                            // Each comparator parses the processed date in the format matching the
                            // grouping and orders newer first. A parse failure makes the pair
                            // compare as equal.
                            Comparator<AlbumBean> comparator = null;

                            if (style == 0) {
                                comparator = new Comparator<AlbumBean>() {
                                    // Each comparator has its own SimpleDateFormat, and it is used
                                    // only during this sort on the UI thread.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                                    @Override
                                    public int compare(AlbumBean date1, AlbumBean date2) {
                                        try {
                                            Date b1 = dateFormat.parse(date1.getProcessedDate());
                                            Date b2 = dateFormat.parse(date2.getProcessedDate());
                                            return b2.compareTo(b1); // 从大到小排序
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return 0;
                                        }
                                    }
                                };
                            } else if (style == 1) {
                                comparator = new Comparator<AlbumBean>() {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

                                    @Override
                                    public int compare(AlbumBean date1, AlbumBean date2) {
                                        try {
                                            Date b1 = dateFormat.parse(date1.getProcessedDateMon());
                                            Date b2 = dateFormat.parse(date2.getProcessedDateMon());
                                            return b2.compareTo(b1); // 从大到小排序
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            return 0;
                                        }
                                    }
                                };
                            } else if (style == 2) {
                                comparator = new Comparator<AlbumBean>() {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

                                    @Override
                                    public int compare(AlbumBean date1, AlbumBean date2) {
                                        try {
                                            Date b1 = dateFormat.parse(date1.getProcessedDateYear());
                                            Date b2 = dateFormat.parse(date2.getProcessedDateYear());
                                            return b2.compareTo(b1); // 从大到小排序
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            return 0;
                                        }
                                    }
                                };
                            }
                            // Collections.sort is stable, so entries that compare as equal keep
                            // the header-then-photos order built above.
                            Collections.sort(albumBeanList, comparator);
                            Log.e("最后的时间：", (System.currentTimeMillis() - currentTimeMillis) / 1000f + "s");
                            // The adapter wraps albumBeanList itself, so adapter.getData() and the
                            // span lookup see the same entries.
                            adapter = new AllPhotoAlbumAdapter(albumBeanList, getActivity());
                            recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            // With three columns, a header entry of type 1 spans the whole row and
                            // a photo of type 2 takes one cell.
                            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                                    // 日期标题占满一行，图片占一格
                                    int dateType = albumBeanList.get(i).getDateType();
                                    if (dateType == 1) {
                                        return 3;
                                    }
                                    if (dateType == 2) {
                                        return 1;
                                    }
                                    return 0;
                                }
                            });



                            recycler_view.setAdapter(adapter);
                            // The empty view is inflated against the list's parent for its layout
                            // parameters but is not attached. The adapter shows it when the list
                            // has no entries.
                            View view = inflater_inner.inflate(R.layout.include_empty_view_photo, (ViewGroup) recycler_view.getParent(), false);
                            adapter.setEmptyView(view);
                            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    Log.e(TAG, "长按点击事件");
                                    // A long press turns on edit mode and shows the grandparent's
                                    // title bar and the activity's bottom bar. cancelAll reverses
                                    // all three.
                                    adapter.setIsEdit(true);
                                    //设置图标隐藏显示
                                    PhotoFragment allPhotoFragment = ((PhotoFragment) getParentFragment().getParentFragment());
                                    RelativeLayout rlBottom = allPhotoFragment.getTitleView();
                                    rlBottom.setVisibility(View.VISIBLE);
                                    setBottomShow(true);
                                    return false;
                                }
                            });

                            adapter.setOnImgCheckListener(new AllPhotoAlbumAdapter.ImgCheckListener() {
                                @Override
                                public void onImgCheck(ImageView img, int position) {
                                    // Counts every checked entry in the adapter without filtering,
                                    // whereas checkCount first applies GlobalUse.filterList.
                                    int count = 0;
                                    for (AlbumBean albumBean : adapter.getData()) {
                                        if (albumBean.isCheck) {
                                            count++;
                                        }
                                    }
                                    TextView tvTitle = ((PhotoFragment) getParentFragment().getParentFragment()).getTitleTextView();
                                    tvTitle.setText("已选择" + count + "项");

                                }
                            });
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                                    // Videos are checked before headers. A tapped video opens the
                                    // player, guarded against fast double taps. A tapped header
                                    // does nothing.
                                    AlbumBean albumBean = adapter.getData().get(i);
                                    if (albumBean.isVideo()) {
                                        if (ClickUtils.isFastDoubleClick(view)) {
                                            return;
                                        }
                                        ARouter.getInstance().build("/tubo/PlayVideoActivity")
                                                .withString("videoTitle", albumBean.getDate())
                                                .withSerializable("albumBean", albumBean)
                                                .withString("videoPath", albumBean.getFilePath())
                                                .withString("videoUuids", albumBean.getUuid()).navigation();
                                    } else {
                                        if (albumBean.getDateType() == 1) {
                                            return;
                                        }
                                        for (int index = 0; index < i; index++) {
                                            adapter.getData().get(index).getDateType();
                                        }

                                        // The preview list holds only non-header photos, and
                                        // serial is the tapped photo's index inside it. For
                                        // example, with [header, photo, video, photo, tapped
                                        // photo], the tap at position 4 gives a list of three and
                                        // serial 2.
                                        List<AlbumBean> previewsList = new ArrayList<>();

                                        int serial = 0;
                                        for (int index = 0;index < adapter.getData().size(); index++) {
                                             albumBean = adapter.getData().get(index);
                                            if (albumBean.getDateType() != 1 && !albumBean.isVideo()) {
                                                if (i == index) {
                                                    serial = previewsList.size();
                                                }
                                                previewsList.add(albumBean);
                                            }
                                        }
                                        // The list is passed through a static field, and only the
                                        // starting index travels in the route extra.
                                        Global.previewsList = previewsList;

                                        ARouter.getInstance().build("/tubo/PreviewsActivity")
                                                .withInt("serial", serial).navigation();
                                    }
                                }
                            });
                        }
                    });

                }
            }
        });


    }

    /**
     * Sends the files as a multipart "files" field. The request is tagged with this fragment, so
     * OkGo can cancel it by tag. A status of 0 with data opens the contact share screen with that
     * data as JSON. Status 0 without data shows a failure toast, and any other status shows the
     * server's code message.
     */
    private void uploadIotPhoto(List<File> files) {
        PostRequest<String> postRequest = OkGo.<String>post(Api.IOT_PHOTO_UPLOAD).tag(this);
        postRequest = postRequest.addFileParams("files", files);
        postRequest.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadIotPhotoBean baseEntity = null;
                try {
                    baseEntity = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body that fails to parse leaves baseEntity null, and no message is shown.
                if (baseEntity != null) {
                    if (baseEntity.getStatus() == 0) {
                        if (baseEntity.getData() != null) {
                            String json = GsonUtils.toJson(baseEntity.getData());
                            ARouter.getInstance().build("/tubo/ShareContactActivity")
                                    .withString("type", "photos")
                                    .withString("path", json).navigation();
                        } else {
                            ToastUtil.showToast(getActivity(), getString(R.string.common_file_share_failed));
                        }
                    } else {
                        TorrerenApp.showCodeToast(getActivity(), baseEntity.getStatus(), baseEntity.getMessage());
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // The percentage uses integer division. For example, 512 bytes sent of 2048 logs
                // 25.
                Log.d("ChosePhotoActivity", "progress:" + (progress.currentSize * 100 / progress.totalSize));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Requires a finished load, since it reads the adapter directly without a null check.
     */
    public boolean getIsEdit() {
        return adapter.isEdit();
    }

    /**
     * Counts checked entries after GlobalUse.filterList and writes the total into the given title
     * view, so it can be called from outside after the selection changes.
     */
    public void checkCount(TextView tvTitle) {
        int count = 0;
        for (AlbumBean albumBean : GlobalUse.filterList(adapter.getData())) {
            if (albumBean.isCheck) {
                count++;
            }
        }
        tvTitle.setText("已选择" + count + "项");
    }
}
