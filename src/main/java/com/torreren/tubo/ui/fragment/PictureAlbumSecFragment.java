/*
 * Lists the user's saved albums from SQLite in a two-column grid and lets one album at a time be
 * selected for deleting, editing or sending. Tapping an album clears any selection and opens its
 * detail screen, while a long press toggles the selection and the bottom action bar. Sending reads
 * the album's config.json on a pool thread, hashes each photo and hands a TransferBean to
 * UdpLookDeviceActivity on the UI thread. Every refresh goes through onLazyLoad, which queries the
 * database off the UI thread and pushes the result into the adapter; deletes, renames, edit
 * results and LiveDataBus events all end by calling it.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentPictureAlbumSecBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.album.CreateCustomActivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.adapter.PictureAlbumAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.AlbumEditDialog;
import com.torreren.tubo.view.AlbumNameDialog;
import com.torreren.tubo.view.DeleteAlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Overrides the view, observer, listener and lazy-load hooks of BaseLazyFragment; initView must
 * run before initListener because the listeners are set on the adapter that initView creates.
 */
public class PictureAlbumSecFragment extends BaseLazyFragment<FragmentPictureAlbumSecBinding> {

    private static final String TAG = "PictureAlbumFragment11";
    public static final int REQUEST_CODE_APP_DETAIL = 3456;
    private PictureAlbumAdapter adapter;
    private LoadingDialog loadingDialog;
    private Dialog mPermissionDialog;
    private DeleteAlbumDialog deleteAlbumDialog;
    private AlbumEditDialog editAlbumDialog;
    /**
     * Request code for the CreateCustomActivity edit flow; onActivityResult reloads the list only
     * when this code comes back with RESULT_OK.
     */
    private final int REQUEST_CODE_UPDATE = 600;
    /**
     * Kept in a field so changeAlbumNameDialog can tell whether a rename dialog is already on
     * screen and skip opening a second one.
     */
    private AlbumNameDialog albumNameDialog;

    /**
     * Request code matched in onRequestPermissionsResult; results for other codes only dismiss the
     * permission dialog.
     */
    private static final int REQUEST_CODE_CREATE_ALBUM = 500;


    @Override
    protected int getViewId() {
        return R.layout.fragment_picture_album_sec;
    }

    @Override
    protected void initView() {
        adapter = new PictureAlbumAdapter(getActivity());
        // Two columns, so albums are laid out in pairs per row.
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataBinding.recyclerView.setAdapter(adapter);
        // Built once and not cancelable by back press; the UI step of onLazyLoad dismisses it if
        // it is showing.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();


        // The delete, edit and send buttons live in linearBottom, which is only visible while the
        // long-press handler has one album checked, so each handler looks up that checked album.
        dataBinding.tvDel.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            // The VIP gate blocks the action only when the app's role list contains the
            // album-function role and the user is not VIP; with the role absent every user may
            // act.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                return;
            }
            // The long-press handler leaves at most one album checked, so the first checked entry
            // found is the selection.
            List<IconName> data = adapter.getData();
            IconName selectedName = null;
            for (IconName album : data) {
                if (album.isCheck) {
                    selectedName = album;
                    break;
                }
            }
            // parentId is the album's database id, the same key used for renames and the label
            // screen.
            deleteAlbum(selectedName.getParentId());
        });
        // Same guard and selection lookup as delete, then the chosen album goes to the edit menu
        // dialog.
        dataBinding.tvEdit.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                return;
            }
            List<IconName> data = adapter.getData();
            IconName selectedName = null;
            for (IconName album : data) {
                if (album.isCheck) {
                    selectedName = album;
                    break;
                }
            }
            editAlbumDialog(selectedName);
        });
        // Nothing happens when the selected album has no config.json in its source folder; the
        // selection and bottom bar stay as they are.
        dataBinding.tvSend.setOnClickListener(view -> {
            Log.i(TAG, "--linearSend--linearSend");
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity())) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                return;
            }
            List<IconName> data = adapter.getData();
            IconName selectedName = null;
            for (IconName album : data) {
                if (album.isCheck) {
                    selectedName = album;
                    break;
                }
            }
            String configFile = selectedName.source + "/config.json";
            Log.i(TAG, "initData:" + configFile);
            if (new File(configFile).exists()) {
                IconName finalSelectedName = selectedName;
                // Reading every photo to compute its MD5 is file I/O, so the whole list is built
                // on the shared pool thread and only the hand-off returns to the UI thread.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<AlbumBean> list = new ArrayList<>();
                    ConfigModel configModel = JsonUtils.parseConfig(finalSelectedName.source + "/config.json");
                    // An unparseable config or one with no photos leaves the list empty, and an
                    // empty upload list is still handed to the transfer screen.
                    if (null != configModel && configModel.getPhotos().size() > 0) {
                        List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                        for (int i = 0; i < photos.size(); i++) {
                            String path = finalSelectedName.source + photos.get(i).getPath();
                            String realPath = photos.get(i).getRealPath();
                            Log.i(TAG, "----ttttPath--:" + realPath);
                            Log.i(TAG, "-----tttt-:" + path);

                            String newPath = photos.get(i).getPath();
                            // The stored relative path starts with a separator, so dropping its
                            // first character gives the bare name, e.g. "/IMG_1.jpg" becomes
                            // "IMG_1.jpg".
                            newPath = newPath.substring(1);
                            Log.i(TAG, "------222:" + newPath);
                            // The try covers one photo, so a photo whose hash or name cannot be
                            // built is left out and the loop continues with the next one.
                            try {
                                AlbumBean albumBean = new AlbumBean();
                                albumBean.setFileName(newPath);
                                albumBean.setFilePath(realPath);
                                String currentMd5 = DCUtils.getFileMD5(new File(realPath));
                                Log.i(TAG, "md5--:" + currentMd5);
                                albumBean.setMd5Value(currentMd5);
                                // The transfer name is the hash plus the lowercased extension from
                                // the last dot, e.g. hash "ab12" and real path ".../IMG_1.JPG"
                                // give "ab12.jpg"; a path with no dot makes substring throw and
                                // the photo is skipped.
                                String md5FileName = currentMd5 + realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                                Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                albumBean.setMd5FileName(md5FileName);
                                list.add(albumBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // The fragment may have been detached while hashing ran, so the hand-off is
                    // dropped if there is no live activity.
                    Activity activity = getActivity();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        TransferBean transferBean = new TransferBean();
                        // The random task id is both the key of the GlobalUse.bigList entry and
                        // the id carried in the bean, which ties the stored full list to this
                        // transfer.
                        String taskId = RandomUtil.randomLen16();
                        transferBean.setTask_id(taskId);
                        // Large albums keep the full filtered list by task id and send only the first batch
                        if (list.size() > MyConstant.MORE_FILE_COUNT) {
                            Log.i(TAG, "md5-111-:");
                            // The map keeps the filtered list under this task id, and the first
                            // batch is the first 10 entries of that filtered list. With 401
                            // photos this branch runs, while 400 photos go through the single-list
                            // branch below.
                            List<AlbumBean> filteredList = GlobalUse.filterList(list);
                            GlobalUse.bigList.put(taskId, filteredList);
                            // Math.min keeps subList in range when filtering leaves fewer than 10
                            // entries.
                            transferBean.setUpLoadList(filteredList.subList(0, Math.min(10, filteredList.size())));
                            transferBean.setMoreFile(true);
                        } else {
                            Log.i(TAG, "md5-2222-:");
                            List<AlbumBean> realList = GlobalUse.filterList(list);
                            Log.i(TAG, "md5-2222---333:" + realList.size());

                            transferBean.setUpLoadList(realList);
                        }
                        // The selection is cleared and the bar hidden before leaving, so the grid
                        // is unselected on return.
                        for (IconName iconName : adapter.getData()) {
                            iconName.setCheck(false);
                        }
                        adapter.notifyDataSetChanged();

                        dataBinding.linearBottom.setVisibility(View.GONE);
                        // transType and albumsTitle are written into GlobalUse statics before the
                        // activity starts, so they are already set when it reads its extras.
                        GlobalUse.transType = 2;
                        GlobalUse.albumsTitle = finalSelectedName.getName();
                        Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        startActivity(intent);
                    });
                });
            }
        });
    }

    /**
     * The dismiss listener fires however the dialog closes, so the selection and bottom bar are
     * reset whether or not the album is deleted.
     */
    private void deleteAlbum(Long id) {
        deleteAlbumDialog = new DeleteAlbumDialog(getActivity());
        deleteAlbumDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dataBinding.linearBottom.setVisibility(View.GONE);
                for (IconName iconName : adapter.getData()) {
                    iconName.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        deleteAlbumDialog.OnSureOnclickListener(new DeleteAlbumDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                deleteAlbumDialog.dismiss();
                // Only type 3 returns without deleting; any other type removes the album.
                if (mType == 3) {
                    return;
                }
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The delete runs on the pool thread and the reload is posted back to the
                        // UI thread once it finishes, so the grid never shows a list read before
                        // the delete.
                        SqliteUtils.deleteAlbum(id);
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onLazyLoad();
                                }
                            });
                        }
                    }
                });
            }
        });
        deleteAlbumDialog.show();
    }

    /**
     * Dispatches on the chosen action: 1 opens CreateCustomActivity for a result with the album's
     * source, name, database id and description, 2 routes to the label screen by parentId, 3 opens
     * the rename dialog, and any other value only closes the menu.
     */
    private void editAlbumDialog(IconName data) {
        editAlbumDialog = new AlbumEditDialog(getActivity());
        editAlbumDialog.OnSureOnclickListener(new AlbumEditDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                editAlbumDialog.dismiss();
                // The dialog is dismissed before the switch, so its dismiss listener has already
                // cleared the selection; each branch still works because it uses the captured data
                // object, not the adapter's checked state.
                switch (mType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), CreateCustomActivity.class);
                        intent.putExtra("source", data.source);
                        intent.putExtra("haveName", data.name);
                        intent.putExtra("sqlId", data.parentId);
                        intent.putExtra("des", data.des);
                        startActivityForResult(intent, REQUEST_CODE_UPDATE);
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/tubo/LabelActivity")
                                .withLong("parentId", data.parentId)
                                .navigation();
                        break;
                    case 3:
                        changeAlbumNameDialog(data);
                        break;
                }
                editAlbumDialog.dismiss();
            }
        });
        editAlbumDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dataBinding.linearBottom.setVisibility(View.GONE);
                for (IconName iconName : adapter.getData()) {
                    iconName.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        editAlbumDialog.show();
    }

    private void changeAlbumNameDialog(IconName data) {
        // A new rename dialog is created only when none exists or the previous one is closed,
        // which stops a double tap from stacking two.
        if (albumNameDialog == null || !albumNameDialog.isShowing()) {
            albumNameDialog = new AlbumNameDialog(getActivity());
            albumNameDialog.OnSureOnclickListener(new AlbumNameDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(String name) {
                    // The title update runs on the UI thread inside the callback, before the
                    // reload reads the database again from the pool thread.
                    SqliteUtils.updateAlbumTitle(data.parentId, name);
                    onLazyLoad();
                    albumNameDialog.dismiss();
                }
            });
            albumNameDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other code still reach the superclass; only a successful edit reloads
        // the list.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode == Activity.RESULT_OK) {
            onLazyLoad();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLazyLoad() {
        // The database query and config parsing run on the shared pool thread; the config loop
        // only logs photo paths and does not change the list given to the adapter.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconNames = SqliteUtils.queryAlbums();
                Log.i(TAG, "iconNames--:" + iconNames.size());
                for (IconName album : iconNames) {
                    Log.i(TAG, "iconNames--:" + album.getName());
                    String configFile = album.source + "/config.json";
                    Log.i(TAG, "initData:" + configFile);
                    if (new File(configFile).exists()) {
                        ConfigModel configModel = JsonUtils.parseConfig(album.source + "/config.json");
                        if (null != configModel && configModel.getPhotos().size() > 0) {
                            List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                            for (int i = 0; i < photos.size(); i++) {
                                String path = album.source + photos.get(i).getPath();
                                Log.i(TAG, "------:" + path);
                            }
                        }
                    }
                }
                // If the fragment has no activity when the query finishes, the result is discarded
                // and the grid keeps its old data.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setDataList(iconNames);
                            // The grid and the empty-state text are shown in turn depending on
                            // whether the fresh list has any albums.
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
        // The observers are bound to the activity's lifecycle, not the fragment view's, so they
        // keep running until the activity is destroyed.
        LiveDataBus.get().with("CREATE_ALBUM_START", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "\u521b\u5efa\u76f8\u518c");
                // Sets the flag that makes toCreateAlbum refuse to start a second creation.
                TorrerenApp.isCreateAlbum = true;
            }
        });

        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isTab) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        });

        LiveDataBus.get().with("CREATE_ALBUM_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "\u521b\u5efa\u5b8c\u6210");
                TorrerenApp.isCreateAlbum = false;

                // Clears the creation flag and reloads so the newly created album appears.
                onLazyLoad();
            }
        });
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "\u5220\u9664\u7167\u7247\u5237\u65b0\u754c\u9762");
                // Deleting photos elsewhere can change an album, so the list is reloaded.
                onLazyLoad();
            }
        });
    }

    @Override
    protected void initListener() {
        // A tap first clears any long-press selection and hides the bar, then opens the details
        // screen with the whole album list as JSON and the tapped position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                for (IconName icon : adapter.getData()) {
                    icon.isCheck = false;
                }
                adapter.notifyDataSetChanged();
                dataBinding.linearBottom.setVisibility(View.GONE);

                String albumDetailsList = FastJsonUtils.toJSONString(adapter.getData());
                // The adapter passes the tapped IconName at index 0 and its position at index 1;
                // the casts depend on that order.
                IconName iconName = (IconName) obj[0];
                int position = (int) obj[1];

                ARouter.getInstance()
                        .build("/tubo/AlbumDetailsActivity")
                        .withString("titleName", iconName.name)
                        .withString("localPath", iconName.source)
                        .withString("createDate", iconName.date)
                        .withString("albums", albumDetailsList)
                        .withInt("position", position)
                        .withInt("dataId", iconName.id)
                        .withLong("parentId", iconName.parentId)
                        .withSerializable("iconName", iconName)
                        .navigation();
            }
        });

        // Long-pressing the selected album unselects it and hides the bar; long-pressing another
        // album unchecks all others first, which keeps at most one album checked.
        adapter.setOnItemLongClickListener(new PictureAlbumAdapter.OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(Object... obj) {
                IconName selectedData = (IconName) obj[0];
                if (selectedData.isCheck()) {
                    selectedData.isCheck = false;
                    dataBinding.linearBottom.setVisibility(View.GONE);
                } else {
                    for (IconName icon : adapter.getData()) {
                        icon.isCheck = false;
                    }
                    selectedData.isCheck = true;
                    dataBinding.linearBottom.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a fresh top-anchored, full-width dialog from the common permission layout each time;
     * the HIDE_PERMISSION_DIALOG event and any permission result close it.
     */
    private void showTopPermissionDialog(String title, String des) {
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding dialogCommonPermissionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(dialogCommonPermissionBinding.getRoot());
        dialogCommonPermissionBinding.tvTitle.setText(title);
        dialogCommonPermissionBinding.tvDes.setText(des);
        Window window = mPermissionDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_anim_style);
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }

    /**
     * A creation already in progress is refused with a toast; a new album is opened with empty
     * source and name and sqlId -1, unlike the edit flow which passes an existing album's values.
     */
    private void toCreateAlbum() {
        if (TorrerenApp.isCreateAlbum) {
            ToastUtil.showToast(getActivity(), getString(R.string.common_have_creating_album));
            return;
        }
        ARouter.getInstance()
                .build("/tubo/CreateCustomActivity")
                .withString("source", "")
                .withString("haveName", "")
                .withLong("sqlId", -1)
                .navigation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The top permission dialog is closed for any request code once the system answers.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }

        if (requestCode == REQUEST_CODE_CREATE_ALBUM) {
            // An interrupted request delivers empty results; treat it as denied
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // When Global.isPause is set the app service is started again before the
                // storage-manager event is posted.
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
}
