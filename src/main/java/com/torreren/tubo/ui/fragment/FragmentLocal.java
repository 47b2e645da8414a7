/*
 * Shows the locally stored albums in a two-column grid and runs selection-mode actions on them:
 * backup to the server, push to a device, share, edit, rename and delete. A long press turns on
 * edit mode. Taps then toggle each item's check flag, and checkStatus, statistics and setNumChange
 * keep the host activity's select-all text and the bottom bar in step with the selection. Backups
 * go from the button handler to goBackUp or goBackUpMore, which zip the album if needed and call
 * uploadAlbum. uploadAlbum chains the next album through the static tiAlbumBacks and backIndex.
 * Device pushes chain through pushList, index, processAlbum and uploadIotAlbum in the same way.
 * LiveDataBus events "REFRESH_ALBUM" and "ALBUM_CHANGE" write backup ids and database reloads back
 * into albumList.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.leo618.zip.IZipCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.databinding.FragmentLocalBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.CloudAlbum;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.ui.activity.album.AlbumAllActivity;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.AlbumChange;
import com.torreren.tubo.ui.bean.AlbumDetailBean;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.IotUpload;
import com.torreren.tubo.ui.bean.LocalBean;
import com.torreren.tubo.utils.AlbumPushMulUtils;
import com.torreren.tubo.utils.AlbumShareUtils;
import com.torreren.tubo.utils.AlbumUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.AlbumEditDialog;
import com.torreren.tubo.view.AlbumNameDialog;
import com.torreren.tubo.view.ChooseDeviceDialog;
import com.torreren.tubo.view.DeleteAlbumDialog;
import com.torreren.tubo.view.FullyGridLayoutManager;
import com.torreren.tubo.view.ProgressDialog;
import com.torreren.tubo.view.ShareProgressDialog;
import com.torreren.tubo.view.ShareWayDialog;
import com.torreren.tubo.view.ShareWayDialogNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered as the listener of switchWifiBackup in initView, so onCheckedChanged reacts only to
 * that switch.
 */
public class FragmentLocal extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "FragmentLocal";

    private FragmentLocalBinding localBinding;
    private View view;

    private IconGridAdapter gridAlbumAdapter;
    private List<IconName> albumList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private ShareWayDialog shareWayDialog;
    private ShareWayDialogNew shareWayDialogNew;
    private AlbumNameDialog albumNameDialog;
    private AlbumEditDialog editAlbumDialog;
    private DeleteAlbumDialog deleteAlbumDialog;
    private ShareProgressDialog shareProgressDialog;
    private ChooseDeviceDialog deviceDialog;

    /**
     * Set by checkStatus to whether every adapter item is checked; nothing in this file reads it
     * back.
     */
    private boolean isSelectAll = false;
    /**
     * Albums chosen by the push button; processAlbum and uploadIotAlbum walk through it using the
     * static index.
     */
    private List<IconName> pushList = new ArrayList<>();
    /**
     * Queue for a backup run: the checked albums whose backId is still 0. It is static, so it
     * outlives this fragment instance, and uploadAlbum clears it when a run ends or fails.
     */
    private static List<IconName> tiAlbumBacks = new ArrayList<>();
    /**
     * Position in pushList of the album being pushed to a device; uploadIotAlbum advances it and
     * resets it to 0.
     */
    private static int index;
    /**
     * Position in tiAlbumBacks of the album being backed up; uploadAlbum increments it after each
     * success and resets it to 0 when the run ends.
     */
    private static int backIndex = 0;
    /**
     * True while the grid is in selection mode, so taps toggle checks instead of opening the
     * album.
     */
    private boolean isEdit = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        localBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_local, container,
                false);
        view = localBinding.getRoot();
        initView();
        initListener();
        initEvent();
        return view;
    }

    private void initView() {
        localBinding.switchWifiBackup.setOnCheckedChangeListener(this);
        // The second argument is passed as given; its meaning lives in IconGridAdapter.
        gridAlbumAdapter = new IconGridAdapter(getActivity(), 12);

        localBinding.recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        localBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        localBinding.recyclerView.setAdapter(gridAlbumAdapter);

        gridAlbumAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                // In selection mode the tap flips the item's check flag and its check icon
                // together, so the adapter data and the visible state agree.
                if (isEdit) {
                    ImageView imageView = view.findViewById(R.id.iv_check);
                    if (data.isCheck()) {
                        imageView.setSelected(false);
                        data.setCheck(false);
                        Log.e("TAG", "设置取消状");
                    } else {
                        imageView.setSelected(true);
                        data.setCheck(true);
                        Log.e("TAG", "设置选中状态");
                    }
                    // Passing data as the payload rebinds only this row. checkStatus and
                    // statistics then recount the whole list to update the select-all text and the
                    // bottom buttons.
                    gridAlbumAdapter.notifyItemChanged(position, data);
                    checkStatus();
                    statistics();
                } else {
                    // The whole list is sent as JSON along with the tapped position, so the detail
                    // screen receives every album and not only the one tapped.
                    String albums = FastJsonUtils.toJSONString(albumList);
                    ARouter.getInstance().build("/tubo/AlbumDetailsActivity")
                            .withString("titleName", data.name)
                            .withString("localPath", data.source)
                            .withString("createDate", data.date)
                            .withString("albums", albums)
                            .withInt("dataId", data.id)
                            .withInt("position", position)
                            .withSerializable("iconName", data)
                            .navigation();
                }
            }
        });

        gridAlbumAdapter.setOnItemLongClickListener(new IconGridAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, IconName data) {
                ((AlbumAllActivity) getActivity()).updateView(true);
                // A long press enters selection mode: the host activity switches its header, the
                // bottom action bar and the check icons appear, and isEdit routes later taps to
                // the toggle branch.
                localBinding.rlBottom.setVisibility(View.VISIBLE);
                gridAlbumAdapter.setIsShow(true);
                isEdit = true;
                gridAlbumAdapter.notifyDataSetChanged();
            }
        });
        albumList = new ArrayList<>();
        albumList.clear();
        // The list comes from the host activity. The cast assumes the host is AlbumAllActivity;
        // any other host throws ClassCastException here and in every later cast.
        albumList = ((AlbumAllActivity) getActivity()).getLocalList();
        gridAlbumAdapter.setItems(albumList);
        isEmpty();
    }

    //更新进度条
    private void refreshProgress(int pos, int progress) {
        // pos is used as a position in albumList. The whole list is then re-set and redrawn so the
        // progress bar of that item updates.
        albumList.get(pos).progress = progress;
        gridAlbumAdapter.setItems(albumList);
        gridAlbumAdapter.notifyDataSetChanged();
    }

    private void isEmpty() {
        // Shows the "no data" text in place of the grid when the list is empty; it is called after
        // each full reload of albumList.
        if (albumList.size() == 0) {
            localBinding.recyclerView.setVisibility(View.GONE);
            localBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            localBinding.recyclerView.setVisibility(View.VISIBLE);
            localBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        localBinding.includeAlbumEvent.tvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;

                // The queue is rebuilt on every tap, so a previous run's leftovers never mix in.
                tiAlbumBacks.clear();
                Boolean isCheck = false;
                for (IconName album : albumList) {
                    if (album.isCheck()) {
                        isCheck = true;
                        // Only albums without a server backup id are queued. With three checked
                        // albums, one of which has backId 5, two are queued and goBackUpMore runs.
                        if (album.getBackId() == 0) {
                            tiAlbumBacks.add(album);
                        }
                    }
                }
                if (!isCheck) {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                    return;
                }
                Log.e(TAG, "tiAlbumBacks:" + tiAlbumBacks.size());
                // One queued album takes the goBackUp path, with fine-grained zip and upload
                // progress. Several take goBackUpMore, where the dialog's max is the album count
                // and progress counts finished albums.
                if (tiAlbumBacks.size() == 1) {
                    startProcess();
                    goBackUp(tiAlbumBacks.get(0));
                } else if (tiAlbumBacks.size() > 1) {
                    startProcess();
                    progressDialog.setMax(tiAlbumBacks.size());
                    goBackUpMore();
                } else {
                    // Reached when something was checked but every checked album already has a
                    // backId.
                    ToastUtil.showToast(getActivity(), getString(R.string.common_all_backup));
                }
                // Selection mode ends at once, while the backup goes on asynchronously from
                // tiAlbumBacks, which keeps its own references to the albums.
                hideCheck(1);
                isEdit = false;
                ((AlbumAllActivity) getActivity()).updateView(false);
            }
        });

        localBinding.includeAlbumEvent.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;

                // This local list shadows the pushList field, so sharing never disturbs a device
                // push in progress.
                List<IconName> pushList = new ArrayList<>();
                for (IconName album : albumList) {
                    if (album.isCheck()) {
                        pushList.add(album);
                    }
                }
                if (pushList.size() == 0) {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                    return;
                }
                AlbumShareUtils albumShareUtils = new AlbumShareUtils(getActivity(), getActivity());
                // Only the first checked album is shared; setNumChange disables this button when
                // more than one item is checked.
                albumShareUtils.showShareDialogNew(pushList.get(0));
            }
        });

        localBinding.includeAlbumEvent.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                List<Long> ids = new ArrayList<>();
                ids.clear();
                for (IconName album : albumList) {
                    if (album.isCheck()) {
                        // Albums are deleted by parentId, the same key used for every SqliteUtils
                        // lookup in this fragment.
                        ids.add(album.getParentId());
                    }
                }
                if (ids.size() > 0) {
                    deleteAlbum(ids);
                    // Selection mode is left before the user confirms in the dialog; a cancel in
                    // the dialog does not restore it.
                    isEdit = false;
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                }
            }
        });

        localBinding.includeAlbumEvent.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                IconName checkedAlbum = null;
                // If several albums are checked, the last one in list order wins. The edit button
                // is normally disabled in that case by setNumChange.
                for (IconName album : albumList) {
                    if (album.isCheck()) {
                        checkedAlbum = album;
                    }
                }
                if (checkedAlbum != null) {
                    editAlbumDialog(checkedAlbum);
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                }
            }
        });

        localBinding.includeAlbumEvent.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                // Refills the field rather than a local, because processAlbum and uploadIotAlbum
                // read pushList and index.
                pushList.clear();
                for (IconName tiAlbum : albumList) {
                    if (tiAlbum.isCheck())
                        pushList.add(tiAlbum);
                }
                AlbumPushMulUtils albumPushUtils = new AlbumPushMulUtils(getActivity(), false, pushList);
                if (pushList.size() > 0) {
                    albumPushUtils.pushDialog(getActivity(), pushList.get(0));
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.please_select_first));
                }
            }
        });
    }

    private void initEvent() {
        // These observers follow the fragment's view lifecycle, not the activity's.
        LiveDataBus.get().with("REFRESH_ALBUM", CloudAlbum.class).observe(getViewLifecycleOwner(), new Observer<CloudAlbum>() {
            @Override
            public void onChanged(@Nullable CloudAlbum album) {
                // Fires after each successful backup upload, through the post in uploadAlbum.
                refreshAlbumList(album);
            }
        });

        LiveDataBus.get().with("ALBUM_CHANGE", AlbumChange.class).observe(getViewLifecycleOwner(), new Observer<AlbumChange>() {
            @Override
            public void onChanged(@Nullable AlbumChange albumChange) {
                // Also fires for this fragment's own posts in deleteAlbum and
                // changeAlbumNameDialog, which causes one more reload from SQLite when the event
                // is delivered.
                updateView(albumChange.getmType());
            }
        });
    }

    private void refreshAlbumList(CloudAlbum album) {
        for (int i = 0; i < albumList.size(); i++) {
            // Matches by md5 and copies the server id into backId. The album then drops out of the
            // backId == 0 filter of the next backup.
            if (albumList.get(i).getMd5().equals(album.getMd5())) {
                albumList.get(i).backId = album.getId();
            }
        }
        Log.d(TAG, "albumList:" + FastJsonUtils.toJSONString(albumList));
        gridAlbumAdapter.setItems(albumList);
    }

    /**
     * 更新数据
     */
    private void updateView(int mType) {
        // Only type 1 reloads from the database; type 2 only logs, and other values do nothing.
        switch (mType) {
            case 1: //相册
                Log.d(TAG, "本地照片刷新界面");
                albumList.clear();
                albumList = SqliteUtils.queryAlbums();
                gridAlbumAdapter.setItems(albumList);
                isEmpty();
                break;

            case 2: //云端
                Log.d(TAG, "云端照片刷新界面");
                break;

            default:
                break;
        }
    }

    public void updateList(boolean type) {
        // Sets or clears every check flag in the adapter's list. It then leaves selection mode and
        // updates the bottom buttons, so select-all with more than one item disables edit and
        // share.
        for (int i = 0; i < gridAlbumAdapter.getList().size(); i++) {
            IconName albumPic = gridAlbumAdapter.getList().get(i);
            if (type) {
                albumPic.setCheck(true);
            } else {
                albumPic.setCheck(false);
            }
            gridAlbumAdapter.getList().set(i, albumPic);
        }
        gridAlbumAdapter.notifyDataSetChanged();
        isEdit = false;
        setNumChange(type);
    }

    private void judgeDelete(List<Long> ids) {
        List<Integer> backIds = new ArrayList<>();

        // Looks up the full album table and collects the backIds of the albums being deleted that
        // have a server backup (backId > 0).
        List<IconName> lists = SqliteUtils.queryAlbumsAll();
        for (Long id : ids) {
            for (IconName album : lists) {
                if (id == album.getParentId()) {
                    if (album.getBackId() > 0) {
                        backIds.add(album.backId);
                    }
                }
            }
        }
    }

    private void checkStatus() {
        // Returns at the first unchecked item and reports false. When all items are checked, true
        // is reported once per item. An empty list calls neither branch and leaves isSelectAll as
        // it was.
        for (IconName album : gridAlbumAdapter.getList()) {
            if (!album.isCheck()) {
                isSelectAll = false;
                Log.e("TAG", "有未选中的");
                ((AlbumAllActivity) getActivity()).updateText(false);
                return;
            }
            Log.e("TAG", "都选中了");
            isSelectAll = true;
            ((AlbumAllActivity) getActivity()).updateText(true);
        }
    }

    private void statistics() {
        int isCount = 0;
        for (IconName album : gridAlbumAdapter.getList()) {
            if (album.isCheck()) {
                isCount = isCount + 1;
            }
        }
        Log.e("TAG", "count:" + isCount);
        // Two or more checked items disable edit and share (for example 2 → setNumChange(true));
        // zero or one enables them.
        if (isCount > 1) {
            setNumChange(true);
        } else {
            setNumChange(false);
        }
    }

    public void setNumChange(boolean isMore) {
        if (isMore) {
            // An alpha of 35 out of 255 greys the text out, and the grey icon is swapped in. The
            // bounds must be set by hand because setCompoundDrawables uses the drawable's own
            // bounds.
            localBinding.includeAlbumEvent.tvEdit.setTextColor(Color.argb(35, 0, 0, 0));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            localBinding.includeAlbumEvent.tvEdit.setCompoundDrawables(null, drawable, null, null);
            localBinding.includeAlbumEvent.tvEdit.setEnabled(false);
            localBinding.includeAlbumEvent.tvEdit.setClickable(false);

            localBinding.includeAlbumEvent.tvShare.setTextColor(Color.argb(35, 0, 0, 0));
            Drawable shareW = getResources().getDrawable(R.mipmap.icon_share_gray);
            shareW.setBounds(0, 0, shareW.getMinimumWidth(), shareW.getMinimumHeight());
            localBinding.includeAlbumEvent.tvShare.setCompoundDrawables(null, shareW, null, null);
            localBinding.includeAlbumEvent.tvShare.setEnabled(false);
            localBinding.includeAlbumEvent.tvShare.setClickable(false);
        } else {
            // An alpha of 225 brings the text back near full black, and the normal icons are
            // restored.
            localBinding.includeAlbumEvent.tvEdit.setTextColor(Color.argb(225, 0, 0, 0));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit);
            //使用代码设置该属性
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            localBinding.includeAlbumEvent.tvEdit.setCompoundDrawables(null, drawable, null, null);
            localBinding.includeAlbumEvent.tvEdit.setEnabled(true);
            localBinding.includeAlbumEvent.tvEdit.setClickable(true);

            localBinding.includeAlbumEvent.tvShare.setTextColor(Color.argb(225, 0, 0, 0));
            Drawable shareN = getResources().getDrawable(R.mipmap.icon_share);
            shareN.setBounds(0, 0, shareN.getMinimumWidth(), shareN.getMinimumHeight());
            localBinding.includeAlbumEvent.tvShare.setCompoundDrawables(null, shareN, null, null);
            localBinding.includeAlbumEvent.tvShare.setEnabled(true);
            localBinding.includeAlbumEvent.tvShare.setClickable(true);
        }
    }

    public void hideCheck(int mType) {
        // Type 1 also clears every check. Any type hides the check icons and the bottom bar and
        // restores the activity's header.
        if (mType == 1) {
            updateList(false);
        }
        gridAlbumAdapter.setIsShow(false);
        localBinding.rlBottom.setVisibility(View.GONE);
        ((AlbumAllActivity) getActivity()).updateView(false);
    }

    public void setList(List<IconName> lists) {
        // Keeps a reference to the caller's list and gives the same list to the adapter, so later
        // edits to albumList are seen by both.
        albumList = new ArrayList<>();
        albumList.clear();
        albumList = lists;
        gridAlbumAdapter.setItems(lists);
        isEmpty();
    }

    public void setDownLoad(boolean isDown, int backupPosition, int backupTotal) {
        if (isDown) {
            localBinding.llDownLoad.setVisibility(View.VISIBLE);
            // Shows the backup banner with the text built from the position and the total, for
            // example 2 and 5.
            localBinding.tvNum.setText(getString(R.string.common_index_total, backupPosition, backupTotal));
        } else {
            localBinding.llDownLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on has an effect; switching off leaves the flag, the banner and the
        // stored preference as they were.
        if (isChecked) {
            Common.IS_NEED_BACKUP = true;
            localBinding.llBackUp.setVisibility(View.GONE);
            SharedPreferencesUtils.setParam(getActivity(), "BACKUP_TYPE", 2);
        }
    }

    private void deleteAlbum(List<Long> ids) {

        // A new dialog is built only when none is showing, so a second tap cannot stack dialogs.
        if (deleteAlbumDialog == null || !deleteAlbumDialog.isShowing()) {
            deleteAlbumDialog = new DeleteAlbumDialog(getActivity());
            deleteAlbumDialog.OnSureOnclickListener(new DeleteAlbumDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int MTye) {
                    // A result of 3 closes the dialog without deleting.
                    if (MTye == 3) {
                        deleteAlbumDialog.dismiss();
                        return;
                    }
                    // A result of 2 runs judgeDelete before the deletion. Every result other than
                    // 3 deletes the rows.
                    if (MTye == 2) {
                        judgeDelete(ids);
                    }

                    // Deletes the rows, reloads albumList from SQLite, and announces the change so
                    // other observers of "ALBUM_CHANGE" refresh too.
                    SqliteUtils.deleteAlbum(ids);
                    albumList.clear();
                    albumList = SqliteUtils.queryAlbums();
                    gridAlbumAdapter.setItems(albumList);
                    isEmpty();
                    AlbumChange start = new AlbumChange(1);
                    LiveDataBus.get().with("ALBUM_CHANGE").postValue(start);
                    hideCheck(1);
                    ((AlbumAllActivity) getActivity()).updateView(false);
                    deleteAlbumDialog.dismiss();
                }
            });
            deleteAlbumDialog.show();
        }
    }

    //编辑
    private void editAlbumDialog(IconName position) {
        // Each choice closes the dialog and leaves selection mode through hideCheck(1), even
        // rename, which opens its own dialog.
        if (editAlbumDialog == null || !editAlbumDialog.isShowing()) {
            editAlbumDialog = new AlbumEditDialog(getActivity());
            editAlbumDialog.OnSureOnclickListener(new AlbumEditDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int MType) {

                    switch (MType) {
                        case 1://custom
                            isEdit = false;
                            // Opens the custom editor with the album's folder, name and database
                            // id.
                            ARouter.getInstance().build("/tubo/CreateCustomActivity")
                                    .withString("source", position.source)
                                    .withString("haveName", position.name)
                                    .withLong("sqlId", position.parentId)
                                    .navigation();
                            break;
                        case 2://tag
                            isEdit = false;
                            ARouter.getInstance().build("/tubo/LabelActivity")
                                    .withLong("parentId", position.parentId)
                                    .navigation();
                            break;
                        case 3://change name
                            changeAlbumNameDialog(position);
                            break;
                    }
                    hideCheck(1);
                    editAlbumDialog.dismiss();
                }
            });
            editAlbumDialog.show();
        }
    }

    //更换相册名称弹框
    private void changeAlbumNameDialog(IconName albumPic) {
        if (albumNameDialog == null || !albumNameDialog.isShowing()) {
            albumNameDialog = new AlbumNameDialog(getActivity());
            albumNameDialog.OnSureOnclickListener(new AlbumNameDialog.OnSureOnclickListener() {// onclick
                @Override
                public void onSureClick(String changeName) {
                    // Renames in SQLite by parentId, then reloads the list and announces type 1 so
                    // the other views refresh.
                    SqliteUtils.updateAlbumTitle(albumPic.parentId, changeName);
                    albumList.clear();
                    albumList = SqliteUtils.queryAlbums();
                    gridAlbumAdapter.setItems(albumList);
                    AlbumChange start = new AlbumChange(1);
                    LiveDataBus.get().with("ALBUM_CHANGE").postValue(start);
                    albumNameDialog.dismiss();
                    isEdit = false;
                }
            });
            albumNameDialog.show();
        }
    }

    //启动上传进度
    public void startProcess() {
        // The dialog is created lazily. uploadAlbum sets it to null when a run ends, so the next
        // run builds a fresh one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), getString(R.string.album_pushing));
        }
        progressDialog.show();
    }

    public void startShareProgress(IconName albumPic) {
        if (shareProgressDialog == null) {
            // Paths are read only when the dialog is first created; later calls show the same
            // dialog whatever album is passed.
            shareProgressDialog = new ShareProgressDialog(getActivity(), getPathList(albumPic.source));
        }
        shareProgressDialog.show();
    }

    private ArrayList<String> getPathList(String path) {
        // Reads the album's config.json. It returns null when that file is missing, and an empty
        // list when the config cannot be parsed or has no photos.
        String source = path + "/config.json";
        Log.e(TAG, "initData:" + source);
        File file = new File(source);
        List<AlbumBean> albumBean = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        if (file.exists()) {
            ConfigModel config = JsonUtils.parseConfig(path + "/config.json");
            if (config != null) {
                if (config.getPhotos().size() > 0) {
                    List<ConfigModel.PhotosDTO> photos = config.getPhotos();
                    // The reversed comparator sorts the newest photos first; createdAt values 5
                    // and 9 come out as 9, 5.
                    Collections.sort(photos, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt,
                            (c1, c2) -> {
                                return c2.compareTo(c1);
                            }));
                    for (int i = 0; i < photos.size(); i++) {
                        // The 1000L literal makes the multiplication long, so large createdAt
                        // values do not overflow int.
                        String date = TimeUtils.getDate(photos.get(i).getCreatedAt() * 1000L);
                        AlbumBean albumPic = new AlbumBean(config.getId(), "", "", path + photos.get(i).getPath(), date, 2, 15, 0, false);
                        albumBean.add(albumPic);
                    }
                }
            }
            for (AlbumBean pic : albumBean) {
                paths.add(pic.getFilePath());
            }
            return paths;
        } else {
            return null;
        }
    }

    //推送相册端
    private void processAlbum(DeviceBean bean) {
        Log.e(TAG, "推送: " + FastJsonUtils.toJSONString(pushList));
        // When zipPath is not "-1", an existing archive is uploaded directly; otherwise the folder
        // is zipped first.
        if (!pushList.get(index).zipPath.equals("-1")) {
            List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(pushList.get(index).parentId);
            uploadIotAlbum(getActivity(), tiAlbums.get(0), pushList.get(index).zipPath, bean);
            if (deviceDialog != null) {
                deviceDialog.dismiss();
            }
            return;
        }

        //压缩文件，再上传
        String zipName = pushList.get(index).source + ".zip";
        AlbumUtils.createAlbumZip(pushList.get(index).source, zipName, new IZipCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "文件压缩开始");
            }

            @Override
            public void onProgress(int precent) {
            }

            @Override
            public void onFinish(boolean success) {
                Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                if (success) {
                    // Saves the archive path in memory and in SQLite, so a later push or backup
                    // skips the zip step.
                    pushList.get(index).zipPath = zipName;
                    SqliteUtils.updateAlbums(pushList.get(index).source, zipName);
                    List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(pushList.get(index).parentId);
                    Log.d(TAG, pushList.get(index).parentId + ":" + tiAlbums.get(0).toString());
                    uploadIotAlbum(getActivity(), tiAlbums.get(0), zipName, bean);
                }
            }
        });
    }

    //上传相册到设备端
    public void uploadIotAlbum(Context context, TiAlbum albums, String path, DeviceBean deviceBean) {
        Log.d(TAG, "uploadAlbums:" + path);
        // Tagging the request with the context lets OkGo cancel it by that tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Api.UPLOAD_IOT_ALBUM).tag(context);
        File file = new File(path);
        stringPostRequest.params("file", file);
        stringPostRequest.params("md5", albums.getMd5());
        stringPostRequest.execute(new StringCallback() {//异步操作
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                IotUpload upload = FastJsonUtils.parseObject(response.body(), IotUpload.class);
                // Only status 0 counts as success. On any other status nothing is sent, and the
                // chain stops without resetting index.
                if (upload.getStatus() == 0) {
                    List<LocalBean> stories = new ArrayList<>();
                    LocalBean localBean = new LocalBean();
                    localBean.setCount(albums.getCount());
                    localBean.setSource(upload.getData().getAlbum());
                    localBean.setPoster(upload.getData().getPoster());
                    localBean.setCreatedAt(albums.getCreatedAt());
                    localBean.setName(albums.getName());
                    localBean.setMd5(albums.getMd5());
                    localBean.setUserId(Global.netUserData.getUser().getId());
                    localBean.setUserName(Global.netUserData.getUser().getName());
                    localBean.setAvatar(Global.netUserData.getUser().getAvatar() == null ? "" : Global.netUserData.getUser().getAvatar().getMediaUrl());
                    localBean.setPhone(Global.netUserData.getUser().getPhone());
                    stories.add(localBean);
                    // After the upload, the device receives the server's album and poster paths
                    // plus the uploader's details over MQTT, under the command "addLocals".
                    MqttHandler.sendMessage(deviceBean.deviceName, "addLocals", JSON.toJSONString(stories));
                    // With several albums, each success is recorded and index moves on.
                    // processAlbum is called again until index reaches the list size, when index
                    // returns to 0 and selection mode ends.
                    if (pushList.size() > 1) {
                        TiPushRecord record = new TiPushRecord();
                        record.setDeviceName(deviceBean.deviceName);
                        // Uses the device's local name when it is set; otherwise it uses model and
                        // brand joined by "-".
                        record.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                        record.setAlbumName(file.getName());
                        record.setPath(albums.getPoster());
                        record.setUserId(Global.netUserData.getUser().getId());
                        record.setCreatedAt(System.currentTimeMillis());
                        SqliteUtils.addRecord(record);
                        index = index + 1;
                        if (index >= pushList.size()) {
                            hideCheck(1);
                            index = 0;
                            refreshProgress(pushList.get(index).id, 0);
                            isEdit = false;
                        } else {
                            processAlbum(deviceBean);
                        }
                    } else {
                        // A single push ends right away: index goes back to 0 and one push record
                        // is written.
                        isEdit = false;
                        index = 0;
                        refreshProgress(pushList.get(index).id, 0);
                        TiPushRecord record = new TiPushRecord();
                        record.setDeviceName(deviceBean.deviceName);
                        record.setLocalName(!TextUtils.isEmpty(deviceBean.localName) ? deviceBean.localName : deviceBean.model + "-" + deviceBean.brand);
                        record.setAlbumName(file.getName());
                        record.setPath(albums.getPoster());
                        record.setUserId(Global.netUserData.getUser().getId());
                        record.setCreatedAt(System.currentTimeMillis());
                        SqliteUtils.addRecord(record);
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d(TAG, "uploadProgress:" + progress.toString());
                // Upload progress fills the second half of the bar: a fraction of 0.4 gives 50 +
                // 20 = 70.
                if (pushList.size() == 1) {
                    refreshProgress(pushList.get(0).id, 50 + (int) (progress.fraction * 100 / 2));
                } else {
                    refreshProgress(pushList.get(index).id, 50 + (int) (progress.fraction * 100 / 2));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request resets index, so the next push starts from the first album.
                index = 0;
                TorrerenApp.showCodeToast(context, response.code(), response.message());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Reloads the login state when it is missing. The bearer token is added only when
                // a user and a non-empty JWT are present.
                if (Global.isLogin == false || Global.netUserData == null) {//登陆信息异常处理
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt()))
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
            }
        });
    }

    //备份相册
    private void goBackUp(IconName albumPic) {
        List<TiAlbum> albums = SqliteUtils.queryAlbumById(albumPic.parentId);
        // Status is set to 1 before an upload and back to 0 when it ends. Finding 1 here closes
        // the dialog, resets the status to 0 and returns without uploading.
        if (albums.get(0).getStatus() == 1) {
            progressDialog.dismiss();
            SqliteUtils.updateAlbumsState(albumPic.parentId, 0);
            return;
        }
        // Marks the album as uploading before the zip or upload starts.
        SqliteUtils.updateAlbumsState(albumPic.parentId, 1);
        if (!albumPic.zipPath.equals("-1")) {
            Log.d(TAG, "data:" + albumPic.toString());
            List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(albumPic.parentId);
            uploadAlbum(getActivity(), tiAlbums.get(0));
            return;
        }

        //压缩文件，再上传
        String zipName = albumPic.source + ".zip";
        AlbumUtils.createAlbumZip(albumPic.source, zipName, new IZipCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "文件压缩开始");
            }

            @Override
            public void onProgress(int precent) {
                Log.d(TAG, "文件压缩中：" + precent);
                // Zipping fills the first half of the bar: 60 percent zipped shows as 30.
                progressDialog.setProgress(precent / 2);
            }

            @Override
            public void onFinish(boolean success) {
                Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                if (success) {
                    // The zip is done, so the bar stands at 50 until the upload progress takes
                    // over.
                    progressDialog.setProgress(50);
                    albumPic.zipPath = zipName;
                    SqliteUtils.updateAlbums(albumPic.source, zipName);
                    List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(albumPic.parentId);
                    uploadAlbum(getActivity(), tiAlbums.get(0));
                }
            }
        });
    }

    private void goBackUpMore() {
        // Handles the album at backIndex. uploadAlbum calls this method again for each next album
        // until the queue is done.
        if (!tiAlbumBacks.get(backIndex).zipPath.equals("-1")) {
            List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(tiAlbumBacks.get(backIndex).parentId);
            uploadAlbum(getActivity(), tiAlbums.get(0));
            return;
        }
        //压缩文件，再上传
        String zipName = tiAlbumBacks.get(backIndex).source + ".zip";
        AlbumUtils.createAlbumZip(tiAlbumBacks.get(backIndex).source, zipName, new IZipCallback() {
            @Override
            public void onStart() {
                Log.d(TAG, "文件压缩开始");
            }

            @Override
            public void onProgress(int precent) {
            }

            @Override
            public void onFinish(boolean success) {
                Log.d(TAG, "文件压缩结束：" + (success ? "成功" : "失败"));
                if (success) {
                    // In a multi-album run, the bar counts finished albums, not percent.
                    progressDialog.setProgress(backIndex);
                    tiAlbumBacks.get(backIndex).zipPath = zipName;
                    SqliteUtils.updateAlbums(tiAlbumBacks.get(backIndex).source, zipName);
                    List<TiAlbum> tiAlbums = SqliteUtils.queryAlbumById(tiAlbumBacks.get(backIndex).parentId);
                    Log.d(TAG, tiAlbumBacks.get(backIndex).parentId + ":" + tiAlbums.get(0).toString());
                    uploadAlbum(getActivity(), tiAlbums.get(0));
                }
            }
        });
    }

    //上传相册到服务器
    public void uploadAlbum(Context context, TiAlbum albums) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Api.UPLOAD_ALBUM).tag(context);
        // The file is the stored zip path. The callers save it in SQLite through updateAlbums or
        // find it already there before calling this.
        File file = new File(albums.getZipPath());
        stringPostRequest.params("name", albums.getName());
        stringPostRequest.params("file", file);
        stringPostRequest.params("tags", "");
        stringPostRequest.params("md5", albums.getMd5());
        stringPostRequest.execute(new StringCallback() {//异步操作
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess:" + response.body());
                AlbumDetailBean bean = null;
                // A body that cannot be parsed leaves bean null, which falls through to the
                // failure branch below.
                try {
                    bean = FastJsonUtils.parseObject(response.body(), AlbumDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bean != null && bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        // In a multi-album run, each success stores the server id, clears the
                        // uploading status and posts "REFRESH_ALBUM". Then it either finishes the
                        // run or moves to the next album.
                        if (tiAlbumBacks.size() > 1) {
                            CloudAlbum album = bean.getData();
                            SqliteUtils.updateAlbumBackup(albums.getId(), album.getId(), 1);
                            SqliteUtils.updateAlbumsState(albums.getId(), 0);
                            LiveDataBus.get().with("REFRESH_ALBUM").postValue(album);
                            backIndex++;
                            // After the last album, the dialog is closed and dropped, and the
                            // queue and backIndex are reset for the next run.
                            if (backIndex >= tiAlbumBacks.size()) {
                                progressDialog.dismiss();
                                backIndex = 0;
                                tiAlbumBacks.clear();
                                progressDialog = null;
                                ToastUtil.showToast(getActivity(), getString(R.string.common_all_backup));
                                return;
                            } else {
                                // With three albums, the first success shows 1 of 3 and then
                                // starts the second.
                                progressDialog.setProgress(backIndex);
                                goBackUpMore();
                            }
                        } else {
                            // A single-album run ends here: state is reset, and the server id is
                            // stored and posted so refreshAlbumList sets backId.
                            backIndex = 0;
                            progressDialog.dismiss();
                            tiAlbumBacks.clear();
                            progressDialog = null;
                            ToastUtil.showToast(getActivity(), getString(R.string.common_all_backup));
                            CloudAlbum album = bean.getData();
                            SqliteUtils.updateAlbumBackup(albums.getId(), album.getId(), 1);
                            SqliteUtils.updateAlbumsState(albums.getId(), 0);
                            LiveDataBus.get().with("REFRESH_ALBUM").postValue(album);
                        }
                    }
                } else {
                    // Any other status ends the whole run: the current album's status goes back to
                    // 0 and the queue and dialog are reset.
                    TorrerenApp.showCodeToast(context, response.code(), response.message());
                    SqliteUtils.updateAlbumsState(albums.getId(), 0);
                    backIndex = 0;
                    tiAlbumBacks.clear();
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.d(TAG, "uploadProgress:" + progress.toString());
                // Only a single-album run shows percent upload progress; multi-album runs count
                // albums.
                if (tiAlbumBacks.size() == 1) {
                    progressDialog.setProgress(50 + (int) (progress.fraction * 100 / 2));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also ends the whole run. The album is marked as not uploading
                // so goBackUp can start it again.
                SqliteUtils.updateAlbumsState(albums.getId(), 0);
                backIndex = 0;
                tiAlbumBacks.clear();
                progressDialog.dismiss();
                progressDialog = null;
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Same login handling as in uploadIotAlbum: reload the state if it is missing,
                // then add the bearer header only when a JWT is present.
                if (Global.isLogin == false || Global.netUserData == null) {//登陆信息异常处理
                    TorrerenApp.getInstance().reloadGlobalData();
                }
                if (Global.isLogin && Global.netUserData != null && !TextUtils.isEmpty(Global.netUserData.getJwt())) {
                    request.headers("Authorization", "Bearer " + Global.netUserData.getJwt());
                }
            }
        });
    }
}
