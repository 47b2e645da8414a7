/*
 * Shows the saved albums in a two-column grid and lets the user open, create, edit, rename,
 * delete, send or back up albums. Album rows come from SqliteUtils.queryAlbums on a worker thread
 * and are handed to PictureAlbumAdapter on the UI thread. Each album's photos are read from a
 * config.json inside its source folder whenever a send or backup is built. A long press switches
 * the adapter into edit mode, where taps toggle each row's isCheck flag and the bottom action bar
 * and the parent PhotoFragment's title show the selection. The delete, send and backup buttons act
 * only on rows whose isCheck is set. Static flags on TorrerenApp and GlobalUse, plus LiveDataBus
 * events, tie this screen to the album-creation and transfer screens.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.databinding.FragmentPictureAlbumBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.album.CreateCustomActivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.adapter.PictureAlbumAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.AlbumEditDialog;
import com.torreren.tubo.view.AlbumNameDialog;
import com.torreren.tubo.view.DeleteAlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects its parent fragment to be a PhotoFragment, because the selection helpers cast
 * getParentFragment() to that type and update its title views.
 */
public class PictureAlbumFragment extends BaseLazyFragment<FragmentPictureAlbumBinding> {

    private static final String TAG = "PictureAlbumFragment11";

    /**
     * Request code for the CreateCustomActivity edit screen; onActivityResult reloads the list
     * only when a result arrives under this code.
     */
    private final int REQUEST_CODE_UPDATE = 600;

    private PictureAlbumAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field so changeAlbumNameDialog can see whether a rename dialog is already showing
     * and avoid opening a second one.
     */
    private AlbumNameDialog albumNameDialog;
    private AlbumEditDialog editAlbumDialog;
    private DeleteAlbumDialog deleteAlbumDialog;

    /**
     * Shared by showTopPermissionDialog, the HIDE_PERMISSION_DIALOG observer and
     * onRequestPermissionsResult, each of which may dismiss the same dialog.
     */
    private Dialog mPermissionDialog;
    /**
     * Request code for the storage permission asked for before creating an album;
     * onRequestPermissionsResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE_CREATE_ALBUM = 500;
    /**
     * Passed to PermissionCheckUtils along with REQUEST_CODE_CREATE_ALBUM as the second request
     * code it accepts.
     */
    public static final int REQUEST_CODE_APP_DETAIL = 3456;

    @Override
    protected void initView() {
        adapter = new PictureAlbumAdapter(getActivity());
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataBinding.recyclerView.setAdapter(adapter);
        // Non-cancelable so a back press cannot dismiss it; onLazyLoad closes it once the list has
        // been refreshed.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();

        dataBinding.tvDel.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // The VIP check applies only when the app's role list contains MyAlbumFunction;
            // without that role, any user passes straight through to the selection logic.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(getActivity())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // Collects the database parent ids of checked rows; an empty list makes deleteAlbum
            // show a toast and stop.
            List<Long> ids = new ArrayList<>();
            List<IconName> data = adapter.getData();
            for (IconName item : data) {
                if (item.isCheck) {
                    ids.add(item.getParentId());
                }
            }
            deleteAlbum(ids);
        });

        dataBinding.tvSend.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            Log.i(TAG, "--linearSend--linearSend");
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(getActivity())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                    return;
                }
            }
            List<IconName> iconNameList = new ArrayList<>();
            List<IconName> data = adapter.getData();
            for (IconName item : data) {
                if (item.isCheck) {
                    iconNameList.add(item);
                }
            }
            // Stops with a toast when nothing is checked, so the worker thread is never started
            // for an empty selection.
            if (iconNameList.size() == 0) {
                ToastUtil.showToast(getActivity(), "请选择影集");
                return;
            }

            //所有相簿需要上传的图片集合
            Map<String, List<AlbumBean>> transSelectMap = new HashMap<>();

            // MD5 hashing reads every photo file, so the whole map is built on the shared pool
            // instead of the UI thread.
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            for (IconName item : iconNameList) {
                // 准备数据
                String configPath = item.getSource() + "/" + "config.json";
                Log.i(TAG, "initData:" + configPath);
                File file = new File(configPath);
                if (file.exists()) {
                    List<AlbumBean> albumBeans = new ArrayList<AlbumBean>();
                    ConfigModel configModel = JsonUtils.parseConfig(item.getSource() + "/" + "config.json");
                    if (configModel != null) {
                        List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                        // An album whose config.json is missing, unparsable or lists no photos
                        // adds no entry to the map.
                        if (photos.size() > 0) {
                            // Taken once per album, so all photos of one album share the same key
                            // suffix, and two albums with the same name still get distinct keys.
                            long sTime = System.currentTimeMillis();
                            for (int i = 0; i < photos.size(); i++) {
                                String path = item.getSource() + photos.get(i).getPath();
                                String realPath = photos.get(i).getRealPath();
                                Log.i(TAG, "----ttttPath--:" + realPath);
                                Log.i(TAG, "-----tttt-:" + path);
                                // Drops the first character of the stored relative path, e.g.
                                // "/p1.jpg" becomes "p1.jpg", which is then used as the file name.
                                String fileName = photos.get(i).getPath().substring(1);
                                Log.i(TAG, "------222:" + fileName);
                                try {
                                    AlbumBean albumBean = new AlbumBean();
                                    albumBean.setFileName(fileName);
                                    albumBean.setFilePath(realPath);
                                    String md5 = DCUtils.getFileMD5(new File(realPath));
                                    Log.i(TAG, "md5--:" + md5);
                                    albumBean.setMd5Value(md5);
                                    // Builds the name from the hash plus the lower-cased extension
                                    // of the real path, e.g. "<md5>.jpg" for ".../IMG.JPG". A real
                                    // path without a dot makes lastIndexOf return -1, so substring
                                    // throws, the catch below swallows it, and that photo is
                                    // skipped.
                                    String md5FileName = md5 + realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                                    Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                    albumBean.setMd5FileName(md5FileName);
                                    albumBeans.add(albumBean);
                                    // Puts the same list object again on every photo, so the entry
                                    // always points at the growing list and ends up with every
                                    // photo that hashed without error.
                                    transSelectMap.put(item.getName() + "_" + sTime, albumBeans);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Read after the background work because the fragment may have been detached
            // meanwhile; if the map is empty or there is no activity, nothing happens and no
            // message is shown.
            FragmentActivity activity = getActivity();
            if (transSelectMap.size() > 0 && activity != null) {
                activity.runOnUiThread(() -> {
                Log.i(TAG, "去选设备");
                // The selected photos travel to the next screen through this static field; the
                // "transSelectMap" extra below only carries a literal marker string.
                GlobalUse.transSelectMap = transSelectMap;
                TransferBean transferBean = new TransferBean();
                // Each send gets a new random 16-character task id, carried inside the
                // TransferBean extra.
                transferBean.setTask_id(RandomUtil.randomLen16());
                GlobalUse.transType = 0;
                GlobalUse.albumsTitle = "";
                GlobalUse.album_type = 9;
                Intent intent = new Intent(activity, UdpLookDeviceActivity.class);
                intent.putExtra("transfer_bean", transferBean);
                intent.putExtra("transSelectMap", "transSelectMap");
                intent.putExtra("trans_type", "have_data_list");
                activity.startActivity(intent);
                });
            }
            });
        });
        //备份到相册
        dataBinding.tvBackup.setOnClickListener(v -> {
            Log.i(TAG, "--linearSend--linearSend");
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(getActivity())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // Same selection gathering as the send button, but here the map is built on the
            // calling (UI) thread.
            List<IconName> iconNameList = new ArrayList<>();
            List<IconName> data = adapter.getData();
            for (IconName item : data) {
                if (item.isCheck) {
                    iconNameList.add(item);
                }
            }
            if (iconNameList.size() == 0) {
                ToastUtil.showToast(getActivity(), "请选择影集");
                return;
            }

            //所有相簿需要上传的图片集合
            Map<String, List<AlbumBean>> transSelectMap = new HashMap<>();

            for (IconName item : iconNameList) {
                // 准备数据
                String configPath = item.getSource() + "/" + "config.json";
                Log.i(TAG, "initData:" + configPath);
                File file = new File(configPath);
                if (file.exists()) {
                    List<AlbumBean> albumBeans = new ArrayList<AlbumBean>();
                    ConfigModel configModel = JsonUtils.parseConfig(item.getSource() + "/" + "config.json");
                    if (configModel != null) {
                        List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                        if (photos.size() > 0) {
                            for (int i = 0; i < photos.size(); i++) {
                                String path = item.getSource() + photos.get(i).getPath();
                                String realPath = photos.get(i).getRealPath();
                                Log.i(TAG, "----ttttPath--:" + realPath);
                                Log.i(TAG, "-----tttt-:" + path);
                                String fileName = photos.get(i).getPath().substring(1);
                                Log.i(TAG, "------222:" + fileName);
                                try {
                                    AlbumBean albumBean = new AlbumBean();
                                    albumBean.setFileName(fileName);
                                    albumBean.setFilePath(realPath);
                                    String md5 = DCUtils.getFileMD5(new File(realPath));
                                    Log.i(TAG, "md5--:" + md5);
                                    albumBean.setMd5Value(md5);
                                    String md5FileName = md5 + realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                                    Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                    albumBean.setMd5FileName(md5FileName);
                                    albumBeans.add(albumBean);
                                    // Keys by album name alone, so when two checked albums share a
                                    // name, the later one replaces the earlier one in the map.
                                    transSelectMap.put(item.getName(), albumBeans);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // 获取U盘
            DCUtils.startLoading(ActivityManagerUtil.getInstance().getCurrentActivity());
            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            // With no storage drive connected, the backup stops here and none of the folders or
            // copies below are attempted.
            if (usbDeviceModel == null) {
                DCUtils.finishLoading();
                ToastUtil.showToast(getActivity(), "请连接相册存储盘");
                return;
            }
            // 循环相册文件夹
            for (Map.Entry<String, List<AlbumBean>> albumBeans : transSelectMap.entrySet()) {
                String albumName = albumBeans.getKey();
                List<AlbumBean> value = albumBeans.getValue();
                // Every album goes into a single root folder on the drive, named "AOOKIN_" plus
                // the first element of UsbUtils.jsonString(), with one sub-folder per album name.
                String rootName = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0);
                String path = rootName + "/" + albumName;
                // 构建文件夹
                DCUtils.makeUserFolderWithCallback(getActivity(), rootName, path, new DCUtils.OnMakeFolderListener() {
                    @Override
                    public void onSuccess() {
                        // Files are copied only after the folder callback reports success (or that
                        // the folder exists), so the copy never starts before its folder is made.
                        DCUtils.backFile(value, path, usbDeviceModel, getActivity(), 1);
                    }

                    @Override
                    public void onFail() {
                        // A failed folder creation is only logged, so that album's photos are not
                        // copied and no error reaches the user.
                        Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                    }

                    // An already existing folder is treated like a newly created one, so repeated
                    // backups copy into the same folder.
                    @Override
                    public void fileExists() {
                        onSuccess();
                    }
                });
            }

            // Captured before the thread starts, since getActivity() may return null once the
            // fragment is detached during the wait.
            FragmentActivity activity = getActivity();
            new Thread(() -> {
                try {
                    // The transfer screen opens after a fixed four-second wait that is not linked
                    // to the folder callbacks above. If this thread is interrupted, the wait ends
                    // early and the screen opens anyway.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs even when the map is empty, in which case the loading indicator is simply
                // shown for four seconds before the transfer screen opens.
                activity.runOnUiThread(() -> {
                    DCUtils.finishLoading();
                    Intent intent = new Intent(activity, UdpTransFileActivity.class);
                    activity.startActivity(intent);
                });
            }).start();
        });
    }


    /**
     * Asks for confirmation, then deletes the given album ids from the database on the shared pool
     * and refreshes the grid on the UI thread.
     */
    private void deleteAlbum(List<Long> ids) {
        // 删除相册
        if (ids.size() == 0) {
            ToastUtil.showToast(getActivity(), "请选择影集");
            return;
        }
        Dialog deleteDialog = new Dialog(getActivity(), R.style.dialog_dim_style);
        DialogTransferDeleteBinding deleteDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_transfer_delete, null, false);
        // Fixes the dialog width at 312dp converted to pixels for the current screen density; the
        // height follows the content.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312), ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.setContentView(deleteDialogBinding.getRoot(), param);
        // Cancelling also leaves edit mode and clears every check, so the grid never stays in a
        // half-selected state after the dialog closes.
        deleteDialogBinding.tvCancel.setOnClickListener(v -> {
            deleteDialog.dismiss();
            adapter.setEdit(false);
            resetSelect();
        });
        deleteDialogBinding.tvTitle.setVisibility(View.GONE);
        deleteDialogBinding.tvDes.setText("是否删除所选项目");
        deleteDialogBinding.ivSelect.setVisibility(View.GONE);
        deleteDialogBinding.tvConfirm.setOnClickListener(v -> {
            deleteDialog.dismiss();
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    SqliteUtils.deleteAlbumByList(ids);
                    // Skips the UI update if the activity is gone or destroyed by the time the
                    // database delete finishes.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        FragmentActivity activity = getActivity();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setEdit(false);
                                resetSelect();
                                // Reloading right after resetSelect makes the grid show the
                                // database as it is after the delete, not the stale adapter list.
                                onLazyLoad();
                            }
                        });
                    }
                }
            });
        });
        // Not cancelable, so only the cancel or confirm button can close the dialog, and each of
        // them resets the selection state.
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    /**
     * Opens the album action menu for one album and routes each chosen action type to its screen
     * or dialog.
     */
    private void editAlbumDialog(IconName data) {
        editAlbumDialog = new AlbumEditDialog(getActivity());
        editAlbumDialog.OnSureOnclickListener(new AlbumEditDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                editAlbumDialog.dismiss();
                // Type 1 opens CreateCustomActivity with the album's source, name, database id and
                // description for editing; type 2 opens the label screen for the album's parent
                // id; type 3 opens the rename dialog. Any other value only closes the menu.
                switch (mType) {
                    case 2:
                        ARouter.getInstance()
                                .build("/tubo/LabelActivity")
                                .withLong("parentId", data.parentId)
                                .navigation();
                        break;
                    case 3:
                        changeAlbumNameDialog(data);
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), CreateCustomActivity.class);
                        intent.putExtra("source", data.source);
                        intent.putExtra("haveName", data.name);
                        intent.putExtra("sqlId", data.parentId);
                        intent.putExtra("des", data.des);
                        // Started for a result so that onActivityResult can reload the grid after
                        // the edit screen finishes.
                        startActivityForResult(intent, REQUEST_CODE_UPDATE);
                        break;
                }
                editAlbumDialog.dismiss();
            }
        });
        // However the menu closes, this hides the action bar and clears every row's check flag, so
        // a stale selection never carries over.
        editAlbumDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dataBinding.linearBottom.setVisibility(View.GONE);
                for (IconName item : adapter.getData()) {
                    item.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        editAlbumDialog.show();
    }

    private void changeAlbumNameDialog(IconName data) {
        // Creates a new rename dialog only when none exists or the previous one is no longer
        // showing, which prevents stacked rename dialogs.
        if (albumNameDialog == null || !albumNameDialog.isShowing()) {
            albumNameDialog = new AlbumNameDialog(getActivity());
            albumNameDialog.OnSureOnclickListener(new AlbumNameDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(String name) {
                    //更新相册名称
                    SqliteUtils.updateAlbumTitle(data.parentId, name);
                    // The title is written to the database before reloading, so the refreshed grid
                    // already shows the new name.
                    onLazyLoad();
                    albumNameDialog.dismiss();
                }
            });
            albumNameDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            // -1 is Activity.RESULT_OK, so the grid reloads only when the edit screen reports
            // success.
            if (resultCode == -1) {
                onLazyLoad();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the grid from the database; it is also called after deletes, renames, edits and the
     * LiveDataBus refresh events, so every change shows up through this single path.
     */
    @Override
    protected void onLazyLoad() {
        // 创建列表
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconNames = SqliteUtils.queryAlbums();
                Log.i(TAG, "iconNames--:" + iconNames.size());
                // This loop only logs each album's photo paths; the list handed to the adapter is
                // exactly what queryAlbums returned.
                for (IconName item : iconNames) {
                    Log.i(TAG, "iconNames--:" + item.getName());
                    String configPath = item.getSource() + "/" + "config.json";
                    Log.i(TAG, "initData:" + configPath);
                    File file = new File(configPath);
                    if (file.exists()) {
                        ConfigModel configModel = JsonUtils.parseConfig(item.getSource() + "/" + "config.json");
                        if (configModel != null) {
                            List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                            if (photos.size() > 0) {
                                for (int i = 0; i < photos.size(); i++) {
                                    String path = item.getSource() + photos.get(i).getPath();
                                    Log.i(TAG, "------:" + path);
                                }
                            }
                        }
                    }
                }
                // After the background query the fragment may be detached, in which case the
                // result is dropped and the grid keeps its old data.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setDataList(iconNames);
                            // Toggles between the grid and the empty-state text according to the
                            // adapter's item count after the new list is set.
                            if (adapter.getItemCount() == 0) {
                                dataBinding.recyclerView.setVisibility(View.GONE);
                                dataBinding.tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                dataBinding.recyclerView.setVisibility(View.VISIBLE);
                                dataBinding.tvNoData.setVisibility(View.GONE);
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initObserver() {
        // Observers are bound to the host activity's lifecycle, not the fragment's view, so they
        // stay registered for as long as the activity lives.
        LiveDataBus.get().with("CREATE_ALBUM_START", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean ignore) {
                        Log.d(TAG, "创建相册");
                        // Sets the global flag that toCreateAlbum checks, so a second album
                        // creation cannot be started while one is in progress.
                        TorrerenApp.isCreateAlbum = true;
                    }
                });

        // Lets other screens close the storage-permission explanation dialog shown at the top of
        // this screen.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                            mPermissionDialog.dismiss();
                        }
                    }
                });

        LiveDataBus.get().with("CREATE_ALBUM_DONE", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean ignore) {
                        Log.d(TAG, "创建完成");
                        // Clears the in-progress flag before reloading, so the new album appears
                        // and creation is allowed again.
                        TorrerenApp.isCreateAlbum = false;
                        onLazyLoad();
                    }
                });
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "删除照片刷新界面");
                onLazyLoad();
            }
        });
    }

    @Override
    protected void initListener() {
        dataBinding.ivCreate.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(getActivity())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // With the storage permission already granted, album creation starts at once;
            // otherwise an explanation dialog is shown at the top while the permission request
            // runs.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toCreateAlbum();
            } else {
                showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_create_new_album));
                PermissionCheckUtils.requestPermissionFromFragment(
                        getActivity(),
                        "is_first_request_external",
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        REQUEST_CODE_CREATE_ALBUM,
                        REQUEST_CODE_APP_DETAIL
                );
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... objects) {
                if (adapter.isEdit()) {
                    // The adapter's click callback passes the IconName as objects[0] and its
                    // Integer position as objects[1]; in edit mode a tap only flips that row's
                    // check flag and updates the selection count.
                    int position = (int) objects[1];
                    adapter.getData().get(position).setCheck(!adapter.getData().get(position).isCheck);
                    adapter.notifyItemChanged(position);
                    checkSelectCount();
                } else {
                    for (IconName iconName : adapter.getData()) {
                        iconName.isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                    dataBinding.linearBottom.setVisibility(View.GONE);
                    // The whole album list is serialized to JSON and passed along with the tapped
                    // position, so the details screen receives every album, not just the tapped
                    // one.
                    String albums = FastJsonUtils.toJSONString(adapter.getData());
                    IconName raw = (IconName) objects[0];
                    int position = (int) objects[1];
                    ARouter.getInstance()
                            .build("/tubo/AlbumDetailsActivity")
                            .withString("titleName", raw.name)
                            .withString("localPath", raw.source)
                            .withString("createDate", raw.date)
                            .withString("albums", albums)
                            .withInt("position", position)
                            .withInt("dataId", raw.id)
                            .withLong("parentId", raw.parentId)
                            .withSerializable("iconName", raw)
                            .navigation();
                }
            }
        });
        adapter.setOnItemLongClickListener(new PictureAlbumAdapter.OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(Object... objects) {
                // A long press toggles edit mode, so a second long press leaves it and clears the
                // selection through resetSelect.
                adapter.setEdit(!adapter.isEdit());
                if (adapter.isEdit()) {
                    //编辑状态 操作按钮显示
                    dataBinding.linearBottom.setVisibility(View.VISIBLE);
                    // The cast throws if this fragment is not hosted inside a PhotoFragment.
                    PhotoFragment parentFragment = (PhotoFragment) getParentFragment();
                    parentFragment.getTitleView().setVisibility(View.VISIBLE);
                } else {
                    resetSelect();
                }
            }
        });
    }

    public PictureAlbumAdapter getAdapter() {
        return adapter;
    }

    /**
     * Counts the checked rows and writes the count into the parent's title, e.g. three checked
     * albums give "已选择3项".
     */
    private void checkSelectCount() {
        int selectCount = 0;
        for (IconName iconName : adapter.getData()) {
            if (iconName.isCheck) {
                selectCount++;
            }
        }
        PhotoFragment parentFragment = (PhotoFragment) getParentFragment();
        parentFragment.getTitleTextView().setText("已选择" + selectCount + "项");
    }

    /**
     * Clears every check through the adapter, hides the action bar and the parent's title, and
     * resets the count text to zero; it does not itself leave edit mode.
     */
    private void resetSelect() {
        adapter.resetAll();
        dataBinding.linearBottom.setVisibility(View.GONE);
        PhotoFragment parentFragment = (PhotoFragment) getParentFragment();
        parentFragment.getTitleView().setVisibility(View.GONE);
        parentFragment.getTitleTextView().setText("已选择0项");
    }

    /**
     * Builds a full-width dialog pinned to the top of the window to explain why the permission is
     * needed; it is shown while the system permission prompt is open.
     */
    private void showTopPermissionDialog(String title, String des) {
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvDes.setText(des);
        Window dialogWindow = mPermissionDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style); //设置窗口弹出动画
        dialogWindow.setGravity(Gravity.TOP); //设置对话框位置
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }

    private void toCreateAlbum() {
        // Refuses with a toast while an album creation is still running, as tracked by the
        // LiveDataBus observers.
        if (TorrerenApp.isCreateAlbum) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_have_creating_album));
            return;
        }
        // The empty source and name with sqlId -1 open the creation screen for a new album rather
        // than an existing one.
        ARouter.getInstance()
                .build("/tubo/CreateCustomActivity")
                .withString("source", "")
                .withString("haveName", "")
                .withLong("sqlId", -1)
                .navigation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog is dismissed for every permission result, whatever the request
        // code.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (requestCode == REQUEST_CODE_CREATE_ALBUM) {
            // 请求被中断时结果数组可能为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted permission does not open the creation screen here; it restarts the app
                // service only when Global.isPause is set and then posts
                // RequestExternalStorageManagerEvent on EventBus.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Lets the parent leave edit mode from outside; it does nothing when the adapter is not in
     * edit mode.
     */
    public void cancelAll() {
        if (!adapter.isEdit()) {
            return;
        }
        adapter.setEdit(false);
        resetSelect();
    }

    /**
     * Marks every row through the adapter, then refreshes the parent's count text.
     */
    public void selectAll() {
        adapter.selectAll();
        checkSelectCount();
    }

    public boolean getIsEdit() {
        return adapter.isEdit();
    }

    /**
     * Same count as checkSelectCount, but writes into the TextView the caller supplies instead of
     * the parent's title.
     */
    public void checkCount(TextView countTextView) {
        int selectCount = 0;
        for (IconName iconName : adapter.getData()) {
            if (iconName.isCheck) {
                selectCount++;
            }
        }
        countTextView.setText("已选择" + selectCount + "项");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_picture_album;
    }

}
