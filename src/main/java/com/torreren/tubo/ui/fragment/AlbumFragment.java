/*
 * Shows the user's media albums in a two-column grid and opens or creates albums on tap.
 * onLazyLoad reads media rows from SQLite on a pool thread, splits them into images, videos and
 * collected items, drops files that are missing or still downloading, groups the rest with
 * ImageUtils.splitFolder, appends albums stored in the database, and hands the finished list to
 * the adapter on the UI thread. The list ends with a "create album" entry, and both the item
 * binder and the click listener treat the last position as that entry. LiveDataBus events from
 * sync, delete, collect and album-creation code start reloads, with isLoading gating the two sync
 * events. Tapping the last tile checks the VIP rule and storage permission, and shows a top dialog
 * while the system permission request is pending.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonPermissionBinding;
import com.torreren.tubo.databinding.FragmentAlbumBinding;
import com.torreren.tubo.databinding.ItemPhotoAlbumBinding;
import com.torreren.tubo.entry.Folder;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.album.CreatePhotoActivity;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ImageUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 相册列表
 */
public class AlbumFragment extends BaseLazyFragment<FragmentAlbumBinding> {

    private static final String TAG = "FragmentPhotoAlbum";
    /**
     * Static, so it outlives any one fragment instance; set to the album tapped most recently
     * before the album screen is opened.
     */
    public static PhotoAlbumBean selBean;

    /**
     * Replaced on the UI thread with each loaded list, and reset to an empty list by several
     * refresh events; the adapter keeps its own reference via setDataList, so resetting this field
     * alone does not clear the grid.
     */
    private volatile List<PhotoAlbumBean> datas = new ArrayList<>();
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CREATE_ALBUM = 500;//创建相册请求码
    private MultiLayoutBindingAdapter<PhotoAlbumBean> adapter;
    private LoadingDialog loadingDialog;

    /**
     * Passed to PermissionCheckUtils with the create-album code; this class does not check it
     * itself.
     */
    public static final int REQUEST_CODE_APP_DETAIL = 3456;
    /**
     * Rebuilt on each showTopPermissionDialog call and dismissed either by the permission result
     * or by the HIDE_PERMISSION_DIALOG event.
     */
    private Dialog mPermissionDialog;

    /**
     * Set when a load starts and cleared only in the UI-thread step that publishes results; the
     * sync-done observers skip reloading while it is true.
     */
    private boolean isLoading = false;
    /**
     * True only when the last load produced at least one folder, which is when position 0 holds
     * the collection album.
     */
    private boolean hasCollect = false;

    @Override
    protected int getViewId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {
        // The inline loading view stays visible until the first load publishes its list.
        dataBinding.loadingView.setVisibility(View.VISIBLE);
        (adapter = new MultiLayoutBindingAdapter<PhotoAlbumBean>() {
            @Override
            public void convertBinding(ViewDataBinding dataBinding, PhotoAlbumBean item, int position) {
                // The last item is always the "create album" entry the loader appends, so it gets
                // the add icon instead of a photo cover.
                if (position == dataList.size() - 1) {
                    Glide.with(getmContext()).load(R.mipmap.add_icon).placeholder(R.mipmap.add_icon).into(((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumImage);
                } else {
                    // This local list shadows the fragment field of the same name.
                    List<TiPhoto> datas = item.getDatas();
                    // For albums with media the first item's path is the cover; an empty or null
                    // list falls back to the stored cover image string.
                    if (datas != null && datas.size() > 0) {
                        Glide.with(getmContext()).load(datas.get(0).getPath()).placeholder(R.mipmap.icon_no_image).into(((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumImage);
                    } else {
                        Glide.with(getmContext()).load(item.getCoverImage()).placeholder(R.mipmap.icon_no_image).into(((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumImage);
                    }
                }
                ((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumTitleText.setText(item.getTitle());
                ((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumNumText.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
                ((ItemPhotoAlbumBinding) dataBinding).itemPhotoAlbumNumText.setText(item.getDatas().size() + "");
            }

            // Every item reports view type 1, so all tiles use item_photo_album.
            @Override
            public int getItemType(PhotoAlbumBean entryMovie) {
                return 1;
            }
        }).addType(R.layout.item_photo_album, 1, 2);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, Object obj, int position) {
                // Same last-position rule as the binder: a tap on the final tile starts album
                // creation instead of opening an album.
                if (position == adapter.getDataList().size() - 1) {
                    //创建相册
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction) && !VipUtils.isVip(getActivity())) {
                        // Album creation is blocked only when the role list includes the
                        // collection function and the user is not a VIP.
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                        return;
                    }
                    // With write permission already granted the create screen opens at once;
                    // otherwise the explanation dialog is shown at the top while the system
                    // request runs.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        toCreateAlbum();
                    } else {
                        showTopPermissionDialog(getString(R.string.permission_storage_title), getString(R.string.use_for_create_pic));
                        PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", AlbumFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_CREATE_ALBUM, REQUEST_CODE_APP_DETAIL);
                    }
                } else {
                    PhotoAlbumBean fmBean = (PhotoAlbumBean) obj;
                    // Saved before navigating so the tapped album stays reachable through the
                    // static field.
                    selBean = fmBean;
                    // isCollect is true only for position 0 when the last load produced folders;
                    // without folders position 0 is a stored album. Example: folders A and B, two
                    // collected items and one stored album give [Collection, A, B, Stored,
                    // Create], so position 0 opens as the collection and position 4 is the create
                    // tile.
                    ARouter.getInstance()
                            .build("/tubo/PhotoAlbumActivity")
                            .withString("title", fmBean.getTitle())
                            .withBoolean("isSystem", fmBean.isSystem())
                            .withLong("id", fmBean.getId())
                            .withBoolean("isCollect", hasCollect && position == 0 ? true : false)
                            .navigation();
                }

            }
        });


        // Built once here but shown only by the delete, album-done and collect refresh events; it
        // cannot be cancelled by the user and is dismissed when a load publishes.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
    }

    private void showTopPermissionDialog(String title, String des) {
        // A new Dialog is made per call; the field points to the newest one, so only that one can
        // be dismissed later.
        mPermissionDialog = new Dialog(getActivity(), R.style.dialog);
        DialogCommonPermissionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_permission, null, false);
        mPermissionDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvDes.setText(des);

        Window win = mPermissionDialog.getWindow();
        win.setWindowAnimations(R.style.main_menu_anim_style);
        // Pinned to the top at full width and content height so it sits above the system
        // permission prompt.
        win.setGravity(Gravity.TOP);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPermissionDialog.show();
    }

    @Override
    protected void onLazyLoad() {
        isLoading = true;
        Log.e("相册刷新:", "相册刷新");
        // Database and file checks run on the shared pool; only the final list swap and view
        // changes go back to the UI thread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Loads that overlap wait on the ImageUtils class lock and run one after another,
                // each building its own lists.
                synchronized (ImageUtils.class) {
                    try {
                        String dir = ImageUtils.getImageCacheDir(TorrerenApp.getContext());
                        // Local list that shadows the field; it is only handed to the fragment in
                        // the UI-thread step below.
                        List<PhotoAlbumBean> datas = new ArrayList<>();
                        List<TiPhoto> mImages = new ArrayList<>();
                        List<TiPhoto> mVideos = new ArrayList<>();
                        List<TiPhoto> mCollect = new ArrayList<>();
                        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
                        try {
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                TiPhoto tp = new TiPhoto();
                                SqliteUtils.setTPWithoutEigenvalue(tp, cursor);
                                // Media 0 counts as an image; any other value is treated as video.
                                if (tp.getMedia() == 0) {
                                    mImages.add(tp);
                                } else {
                                    mVideos.add(tp);
                                }
                                // Collected rows are taken from both images and videos, straight
                                // from the cursor, without the sort or the existence filter used
                                // below.
                                if (tp.getCollect_type() == 1) {
                                    //收藏
                                    mCollect.add(tp);
                                }
                            } while (cursor.moveToNext());
                            // The cursor is also closed in the finally block below.
                            cursor.close();
                        }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // Orders by created_at ascending; the image list is reversed later, so
                        // images end up newest first while videos stay oldest first.
                        Collections.sort(mImages, new Comparator<TiPhoto>() {
                            @Override
                            public int compare(TiPhoto image, TiPhoto t1) {
                                if (image.created_at > t1.created_at) {
                                    return 1;
                                } else if (image.created_at < t1.created_at) {
                                    return -1;
                                } else {
                                    return 0;
                                }

                            }
                        });

                        Collections.sort(mVideos, new Comparator<TiPhoto>() {
                            @Override
                            public int compare(TiPhoto image, TiPhoto t1) {
                                if (image.created_at > t1.created_at) {
                                    return 1;
                                } else if (image.created_at < t1.created_at) {
                                    return -1;
                                } else {
                                    return 0;
                                }

                            }
                        });

                        List<TiPhoto> data = new ArrayList<>();
                        for (TiPhoto tiPhoto : mImages) {
                            boolean isExitImage = false;
                            // A path whose extension is "downloading" is never probed on disk, so
                            // isExitImage stays false and the item is skipped.
                            if (!"downloading".equals(ImageUtils.getExtensionName(tiPhoto.getPath()))) {
                                isExitImage = ImageUtils.checkImgExists(tiPhoto.getPath());
                            }

                            // Images are also dropped when ImageUtils.isCutImage reports them for
                            // the cache directory, even if the file exists.
                            if (!ImageUtils.isCutImage(dir, tiPhoto.getPath())) {
                                if (isExitImage) {
                                    data.add(tiPhoto);
                                }
                            }

                        }

                        List<TiPhoto> dataVideo = new ArrayList<>();
                        for (TiPhoto tiPhoto : mVideos) {
                            boolean isExitImage = false;
                            if (!"downloading".equals(ImageUtils.getExtensionName(tiPhoto.getPath()))) {
                                isExitImage = ImageUtils.checkImgExists(tiPhoto.getPath());
                            }
                            if (isExitImage) {
                                dataVideo.add(tiPhoto);
                            }
                        }


                        // Turns the ascending sort into newest first before folders are built.
                        Collections.reverse(data);
                        Log.i(TAG, "图片总量-->>>" + data.size());
                        // 按图片文件夹结构分类处理
                        ArrayList<Folder> items = ImageUtils.splitFolder(TorrerenApp.getContext(), data, dataVideo);
                        // Each load fills a new list, so entries from an earlier load never stay.
                        // Folders and the collection album are added only when at least one
                        // folder came back.
                        final boolean withCollect = items != null && items.size() > 0;
                        // When no folders come back, neither folder entries nor the collection
                        // album are added, and hasCollect becomes false.
                        if (withCollect) {
                            datas.clear();
                            for (Folder folder : items) {
                                // Folders with no images are left out, which keeps the get(0)
                                // cover lookup in bounds.
                                if (folder.getImages().size() > 0) {
                                    datas.add(new PhotoAlbumBean(0l, folder.getImages().get(0).getPath(), folder.getName(), folder.getImages(), true, ""));
                                }
                            }

                            // The collection album is inserted at index 0 ahead of every folder;
                            // with no collected items it still appears, with an empty cover path.
                            if (mCollect.size() > 0) {
                                datas.add(0, new PhotoAlbumBean(0l, mCollect.get(0).path, TorrerenApp.getContext().getResources().getString(R.string.collect_title), mCollect, false, ""));
                            } else {
                                datas.add(0, new PhotoAlbumBean(0l, "", TorrerenApp.getContext().getResources().getString(R.string.collect_title), mCollect, false, ""));
                            }


                        }
                        // Albums stored in the database always follow the folders, whether or not
                        // any folders were found.
                        List<PhotoAlbumBean> photoAlbumBeans = SqliteUtils.queryPhotoAlbums();
                        if (photoAlbumBeans != null && photoAlbumBeans.size() > 0) {
                            datas.addAll(photoAlbumBeans);
                        }

                        // Always appended last; the binder and click listener depend on this entry
                        // holding the final position.
                        datas.add(datas.size(), new PhotoAlbumBean(0l, "", TorrerenApp.getContext().getResources().getString(R.string.create_album), new ArrayList<>(), false, ""));
                        FragmentActivity activity = getActivity();
                        // With the fragment detached there is no activity to post to, so results
                        // are dropped and isLoading is left as it was.
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isLoading = false;
                                    // Swaps in the freshly built list here on the UI thread,
                                    // together with hasCollect, so the adapter and click logic see
                                    // the same load.
                                    AlbumFragment.this.datas = datas;
                                    hasCollect = withCollect;
                                    adapter.setDataList(datas);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    dataBinding.loadingView.setVisibility(View.GONE);

                                }
                            });
                        }

                    } catch (Exception e) {
                        // Any failure while reading or grouping is only logged; the loading view
                        // and dialog then stay as they were.
                        Log.e(TAG, e.getLocalizedMessage());
                    }

                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {
        // Closes the top permission dialog when another part of the app signals it.
        LiveDataBus.get().with("HIDE_PERMISSION_DIALOG", Boolean.class)
                .observe(getActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean event) {
                        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                            mPermissionDialog.dismiss();
                        }
                    }
                });
        // Observes with the activity as lifecycle owner, so the observer follows the activity's
        // lifecycle, not the fragment's.
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                Log.d(TAG, "异步扫描图片-->>>");
                // Sync events arriving during a load are ignored rather than queued.
                if (!isLoading) {
                    onLazyLoad();
                }
            }
        });

        LiveDataBus.get().with("START_VIDEO_SYNC_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                Log.d(TAG, "异步扫描视频-->>>");
                if (!isLoading) {
                    onLazyLoad();
                }

            }
        });

        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                Log.d(TAG, "onChanged() called with: b = [" + b + "]");
                // Only a visible fragment reloads on delete; the blocking dialog is shown before
                // the load starts.
                if (isVisible()) {
                    datas = new ArrayList<>();
                    loadingDialog.show();
                    onLazyLoad();
                }

            }
        });

        // Sets the app-wide flag marking that an album is being created; the done event below
        // clears it.
        LiveDataBus.get().with("CREATE_ALBUM_START_ACTION", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                Log.d(TAG, "创建相册");
                //相册创建中
                TorrerenApp.isCreatePhotoAlbum = true;
            }
        });

        LiveDataBus.get().with("CREATE_ALBUM_DONE_ACTION", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                Log.d(TAG, "创建相册");
                //相册创建完成
                TorrerenApp.isCreatePhotoAlbum = false;
                datas = new ArrayList<>();
                // The reload always runs, but the blocking dialog is shown only when the fragment
                // is visible.
                if (isVisible()) {
                    loadingDialog.show();
                }
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("PHOTO_ALBUM_UPDATE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // This reload does not clear the list first. The loader builds a new list.
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Resets the field and reloads whatever the visibility or isLoading state.
                datas = new ArrayList<>();
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                datas = new ArrayList<>();
                onLazyLoad();
            }
        });

        // Reloads on a collection change and scrolls to the top, where the collection album sits;
        // the scroll runs at once, before the background load has published.
        LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).observe(this, b -> {
            Log.d(TAG, "刷新收藏-----》》》》》》》》");
            //收藏成功刷新相册
            if (isVisible()) {
                loadingDialog.show();
            }
            onLazyLoad();
            dataBinding.recyclerView.scrollToPosition(0);
        });
    }

    //跳转至创建相册
    private void toCreateAlbum() {
        final Intent intent = new Intent(getActivity(), CreatePhotoActivity.class);
        // Type 0 is the only value this class passes to CreatePhotoActivity.
        intent.putExtra("type", 0);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The explanation dialog is closed for every result, not only for the create-album code.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (requestCode == REQUEST_CODE_CREATE_ALBUM) {
            // An empty grantResults array, as when the request is interrupted, is handled like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When granted, the service is started only if the global pause flag is set, and a
                // storage-manager event is posted; the create screen is not opened from here.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.other_request_denied));
            }
        }
        // Calls through so the base fragment still gets the result after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
