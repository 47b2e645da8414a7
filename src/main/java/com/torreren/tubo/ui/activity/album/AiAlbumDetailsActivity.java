/*
 * Shows one AI-generated album as a three-column photo grid and lets the user act on it. Checked
 * photos can be backed up to a USB disk, sent through the transfer flow, collected, shared or
 * deleted. For the whole album, the user can save it as an ordinary album, hide it, send it or
 * copy it into a folder on the disk. init starts initData, which loads the album row and its
 * photos on the shared thread pool, builds AlbumBean items on the UI thread and recreates the
 * adapter through initAdapter; initAdapter also wires the selection actions, initEvent wires the
 * header buttons and showMorePopup wires the overflow menu. The fields tiAiAlbum, albumBeanList
 * and adapter are filled by that asynchronous load and read by most handlers, and handoff to the
 * next screen goes partly through intent extras and partly through static fields in GlobalUse and
 * Global that are set before that screen starts.
 */
package com.torreren.tubo.ui.activity.album;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityAiAlbumDetailsBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.databinding.PopupAiMoreAlbumBinding;
import com.torreren.tubo.db.TiAiAlbumDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.ShareUtils;
import com.torreren.tubo.utils.SystemShareUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.GlideRoundTransform;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AiAlbumDetailsActivity extends BaseActivity1<ActivityAiAlbumDetailsBinding> {
    /**
     * Cached result of getBinding(); every view access below goes through it, so it must be set
     * before initView runs.
     */
    private ActivityAiAlbumDetailsBinding detailsBinding;
    /**
     * Album row loaded in initData on a pool thread and read later from UI callbacks; it stays
     * null until that query returns and is replaced on each reload after a delete.
     */
    TiAiAlbum tiAiAlbum;
    /**
     * Id from the "id" intent extra; used to query the album and, when saving or hiding, as the id
     * of the source album.
     */
    long albumId;
    /**
     * Built anew in initAdapter on each load, so a reload replaces this instance and registers all
     * listeners on the new one.
     */
    private AlbumAdapter adapter;
    /**
     * Photos whose files exist on disk; each load assigns a fresh list rather than clearing this
     * one, so a list already handed to Global.previewsList is left as it was.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    /**
     * Non-cancelable progress dialog shown while a save-as-album runs; it is dismissed on the UI
     * thread both when the album is created and when it already existed.
     */
    LoadingDialog saveDialog;
    String TAG = "AiAlbumDetailsActivity";


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: views and the save dialog exist before initData, and initData returns at
        // once, so handlers wired by initEvent can fire before any data has arrived.
        super.init(savedInstanceState);
        detailsBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // A missing extra yields 0; the id is only checked later by the database query.
        albumId = getIntent().getLongExtra("id", 0L);
        // This layout manager is replaced in initAdapter once data arrives.
        detailsBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        detailsBinding.recyclerView.setAdapter(adapter);
        // Made once and reused by both the header save button and the popup save entry.
        saveDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_save))
                .setCancelable(false)
                .create();
    }

    void initData() {
        // The album query and the photo lookups run off the UI thread; every view change is posted
        // back with runOnUiThread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Only a row with this id that is not marked deleted counts; greenDAO's unique()
                // yields null when nothing matches.
                tiAiAlbum = TorrerenApp.getmDaoSession().getTiAiAlbumDao().queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0),
                        TiAiAlbumDao.Properties.Id.eq(albumId)).unique();
                // A missing album raises the DELETE_AI_ALBUM event so listeners can refresh, then
                // closes this screen.
                if (tiAiAlbum == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with("DELETE_AI_ALBUM").postValue(true);
                            finish();
                        }
                    });
                } else {
                    // Resolves the album's stored image ids to photo rows carrying uuid and path.
                    List<TiPhoto> tiPhotoList = SqliteUtils.getPathByIds(tiAiAlbum.getImgIds());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The title count comes from the stored id list, not from the files
                            // found, e.g. an album named Trip with 5 ids reads "Trip(5)" even if
                            // one file is missing and only 4 cards appear.
                            detailsBinding.tvTitle.setText(tiAiAlbum.getName()+"("+tiAiAlbum.getImgIds().size()+")");
                            albumBeanList = new ArrayList<>();
                            for (int i = 0; i < tiPhotoList.size(); i++) {
                                // Every item gets date type 2, which the span lookup maps to a
                                // single column, so this grid has no full-width rows; the date
                                // shown is the album's creation day, not the photo's.
                                AlbumBean albumBean = new AlbumBean(0L, "", tiPhotoList.get(i).uuid, tiPhotoList.get(i).path, TimeUtils.getDayYYYYMMDD(tiAiAlbum.getCreated_time()), 2, 15, 0, false);
                                File file = new File(albumBean.getFilePath());
                                // Entries whose path is not an existing regular file are dropped,
                                // so the grid can be shorter than the id list.
                                if (file.isFile() && file.exists()) {
                                    String name = tiPhotoList.get(i).path;
                                    String md5 = DCUtils.getFileMD5(albumBean.getFilePath());
                                    // The name is the file's MD5 plus its extension in lower case,
                                    // e.g. "/DCIM/a.JPG" with hash h gives "h.jpg"; the same
                                    // string fills both md5FileName and fileName.
                                    String md5FileName = md5 + name.substring(name.lastIndexOf("."), name.length()).toLowerCase();
                                    Log.i(TAG, "--md5FileName---:" + md5FileName);
                                    albumBean.setMd5FileName(md5FileName);
                                    albumBean.setMd5Value(md5);
                                    albumBean.setFileName(md5FileName);
                                    albumBeanList.add(albumBean);
                                }
                            }
                            // Cover, count and date are set only when at least one file survived;
                            // with none, the header keeps its layout defaults and an empty adapter
                            // is still built.
                            if (albumBeanList != null && albumBeanList.size() > 0) {
                                // The first surviving photo becomes the cover.
                                String url = albumBeanList.get(0).getFilePath();
                                Object result = url;
                                // The result arrives asynchronously, so a closing activity is
                                // skipped; returning here also skips initAdapter below.
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                if (PictureMimeType.isContent(url)) {
                                    result = Uri.parse(url);
                                }
                                // Cover is centre-cropped with rounded corners of 4 and uses
                                // Glide's automatic disk caching.
                                Glide.with(mContext).load(result).centerCrop().transform(new GlideRoundTransform(4)).placeholder(R.drawable.ps_image_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(detailsBinding.iv);
                                // This count uses the surviving files, e.g. 4 when one of 5 ids
                                // has no file.
                                detailsBinding.tvNums.setText(albumBeanList.size() + getString(R.string.common_photo_count));
                                detailsBinding.tvDate.setText(TimeUtils.getDayYYYYMMDD(tiAiAlbum.getCreated_time()));
                            }
                            // Runs on every load, including the reload after a delete, so the grid
                            // and its listeners are rebuilt each time.
                            initAdapter(albumBeanList);
                        }
                    });

                }
            }
        });
    }

    /**
     * Creates a new adapter over newData and attaches it with a fresh three-column grid, then
     * registers the item, long-press and checkbox listeners and the click handlers of the
     * selection bar; because view click listeners are set rather than added, repeated loads
     * replace them instead of stacking them.
     */
    private void initAdapter(List<AlbumBean> newData) {
        adapter = new AlbumAdapter(newData, this);
        detailsBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int spanSize = 0;
                // Type 1 takes the whole row (3 of 3 spans) and type 2 one cell, so three type-2
                // items share a row.
                switch (newData.get(position).getDateType()) {
                    case 1:
                        spanSize = 3;
                        break;
                    case 2:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        detailsBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview screen gets the photo list through the static Global.previewsList
                // and the tapped index as "serial"; isFromAi marks the AI album as the source.
                Global.previewsList = albumBeanList;
                ARouter.getInstance().build("/tubo/PreviewsActivity")
                        .withInt("serial", position)
                        .withBoolean("fromMessage", false)
                        .withBoolean("isShow", true)
                        .withBoolean("isFromAi", true)
                        .navigation();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press anywhere switches the adapter into edit mode and reveals the
                // selection header and the action bar, without checking the pressed item;
                // returning true consumes the press.
                AiAlbumDetailsActivity.this.adapter.setIsEdit(true);
                detailsBinding.rlSelect.setVisibility(View.VISIBLE);
                detailsBinding.llAI.setVisibility(View.VISIBLE);
                return true;
            }
        });
        adapter.setOnImgCheckListener(new AlbumAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView img, int position) {
                // Toggles the checkbox view and copies its new state into the item, because the
                // action handlers scan isCheck, not the views.
                img.setSelected(!img.isSelected());
                adapter.getData().get(position).setCheck(img.isSelected());
                // The count is recomputed over all items, not adjusted by one, e.g. checking a
                // fourth item while three are checked shows 4.
                int num = 0;
                for (AlbumBean data : adapter.getData()) {
                    if (data.isCheck) {
                        num++;
                    }
                }
                detailsBinding.tvSelectNumber.setText("已选择" + num + "项");
            }
        });

        detailsBinding.tvCancel.setOnClickListener(v -> {
            // Leaves edit mode and clears every check through cancelSelectState.
            cancelSelectState();
        });
        //全选
        detailsBinding.tvAllSelect.setOnClickListener(v -> {
            // Checks every item, including those already checked, so the label equals the item
            // count, e.g. 12 items show 12.
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean datum : data) {
                datum.setCheck(true);
            }
            adapter.notifyDataSetChanged();
            detailsBinding.tvSelectNumber.setText("已选择" + data.size() + "项");
        });
        //备份
        detailsBinding.linearBackup.setOnClickListener(v -> {
            // Taps within 1000 ms of the previous tap on this view are ignored.
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            // This limit check ends the action before any VIP or selection test.
            if (VipUtils.verifyZeroIsLimit()) {
                ToastKits.show("零刻Vip暂无法使用此功能");
                return;
            }

            // The VIP test applies only when the user's role list contains this function flag;
            // without the flag the action runs for everyone.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
            }

            // Collects the checked items in grid order.
            List<AlbumBean> useList = new ArrayList<>();
            for (AlbumBean albumBean : adapter.getData()) {
                if (albumBean.isCheck) {
                    useList.add(albumBean);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            // Backup waits until the system photo sync has flagged success.
            if (!Global.isSysPhotoSuccess) {
                ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
                return;
            }
            // A non-null model stands for an attached disk; its path becomes the remote path in
            // backFile.
            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            if (usbDeviceModel != null) {
                //备份到U盘
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                    if (VipUtils.verifyDiskIsAvailable()) {
                        backFile(useList, usbDeviceModel);
                    }
                } else {
                    backFile(useList, usbDeviceModel);
                }
            } else {
                ToastUtil.showToast(mContext, "请连接相册存储盘");
            }
        });
        //发送
        detailsBinding.linearSend.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            // The whole item list is wrapped so sendFTP can reset the flags of every item after
            // the transfer bean is built, not only those of the selected ones.
            AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
            dataList.set(adapter.getData());
            List<AlbumBean> useList = new ArrayList<>();
            for (AlbumBean albumBean : adapter.getData()) {
                if (albumBean.isCheck) {
                    useList.add(albumBean);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            // currentUSB() also stores the first home device in transDeviceModel; whichever way it
            // returns, the send passes the same FTPSever role check and VIP gate before sendFTP.
            if (currentUSB()) {
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                    if (VipUtils.isVip(mContext)) {
                        sendFTP(useList, dataList);
                    } else {
                        ToastUtil.showToast(mContext, R.string.need_vip);
                    }
                } else {
                    sendFTP(useList, dataList);
                }
            } else {
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)) {
                    if (VipUtils.isVip(mContext)) {
                        sendFTP(useList, dataList);
                    } else {
                        ToastUtil.showToast(mContext, R.string.need_vip);
                    }
                } else {
                    sendFTP(useList, dataList);
                }
            }
        });
        //收藏
        detailsBinding.linearCollect.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
            }
            List<AlbumBean> useList = new ArrayList<>();
            for (AlbumBean albumBean : adapter.getData()) {
                if (albumBean.isCheck) {
                    useList.add(albumBean);
                }
            }
            // Logs how many items are checked before the empty-selection test.
            Log.i(TAG, "--useList--:" + useList.size());
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            ArrayList<AlbumBean> uncollect = new ArrayList<>();
            for (AlbumBean albumBean : useList) {
                if (albumBean.isCheck) {
                    uncollect.add(albumBean);
                }
            }
            if (uncollect.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.file_have_collect));
                return;
            }


            // VIP is required only when the phone-function flag is in the role list; the database
            // write itself runs on the pool inside collectFile.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    collectFile(uncollect);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                collectFile(uncollect);
            }


            // Selection is cleared right after dispatch, whether or not the VIP gate let the
            // collect through.
            cancelSelectState();
        });
        //分享
        detailsBinding.linearShare.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
            }
            List<AlbumBean> useList = new ArrayList<>();
            for (AlbumBean albumBean : adapter.getData()) {
                if (albumBean.isCheck) {
                    useList.add(albumBean);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            // Same phone-function gate as collect; shareFile then applies its own count limits.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    shareFile(useList);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                shareFile(useList);
            }
            // Cleared even when shareFile refuses the selection, e.g. 31 checked photos show the
            // limit toast and lose their checks.
            cancelSelectState();
        });
        //删除
        detailsBinding.linearDelete.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
            }
            List<AlbumBean> useList = new ArrayList<>();
            for (AlbumBean albumBean : adapter.getData()) {
                if (albumBean.isCheck) {
                    useList.add(albumBean);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            // Here delete only opens the confirmation dialog; useList is captured by it, so
            // clearing the checks below does not change what gets deleted.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    deleteFile(useList);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                deleteFile(useList);
            }
            cancelSelectState();
        });
        //更多
        detailsBinding.ivMore.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            // A new popup is built on every tap.
            showMorePopup(v);
        });
    }

    /**
     * Builds a fresh 150 dp wide popup on each call, wires its four entries and shows it below the
     * more icon. The entries act on the whole album, not on checked items. Each entry dismisses
     * the popup before its VIP check, so a refused user sees the toast with the menu already
     * closed.
     */
    private void showMorePopup(View v) {
        PopupWindow window = new PopupWindow(DensityUtils.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupAiMoreAlbumBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_ai_more_album, null, false);
        window.setContentView(popupBinding.getRoot());
        window.setOutsideTouchable(false);
        // Being focusable, the popup takes key events and closes on back.
        window.setFocusable(true);

        popupBinding.llNotSee.setOnClickListener(v1 -> {
            if (ClickUtils.isFastDoubleClick(v1)) {
                return;
            }
            window.dismiss();
            // Hiding is gated on the natural-language-search flag, like the save and backup
            // entries.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Deletes the AI album on the pool thread, posts DELETE_AI_ALBUM, and finishes
                    // with result -1, which is Activity.RESULT_OK.
                    SqliteUtils.deleteAiAlbum(albumId);
                    LiveDataBus.get().with("DELETE_AI_ALBUM").postValue(true);
                    setResult(-1);
                    finish();
                }
            });
        });

        popupBinding.llSave.setOnClickListener(v1 -> {
            if (ClickUtils.isFastDoubleClick(v1)) {
                return;
            }
            window.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            saveDialog.show();
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // An existing copy for this AI album id means it was saved before; the check
                    // and the creation both run on the pool thread.
                    List<TiAlbum> album = SqliteUtils.getCopyAlbum(albumId);
                    if (album == null || album.size() == 0) {
                        List<Long> imgIds = tiAiAlbum.getImgIds();
                        // Only photos in the id list that are not marked deleted are copied into
                        // the new album, which takes the AI album's name, with 5 and this album's
                        // id as the further arguments.
                        SqliteUtils.createAlbum(SqliteUtils.photoDao.queryBuilder().
                                        where(TiPhotoDao.Properties.Id.in(imgIds),
                                                TiPhotoDao.Properties.Is_deleted.eq(0)).list(),
                                tiAiAlbum.getName(), 5, albumId);
                        // Posted before the toast so album lists can refresh; postValue delivers
                        // to observers on the main thread.
                        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveDialog.dismiss();
                                ToastUtil.showToast(mContext, R.string.common_save_success);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveDialog.dismiss();
                                ToastUtil.showToast(mContext, R.string.common_had_save);
                            }
                        });
                    }
                }
            });
        });
        popupBinding.llSend.setOnClickListener(v1 -> {
            if (ClickUtils.isFastDoubleClick(v1)) {
                return;
            }
            window.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // Uses every item, checked or not; this entry sends the whole album.
            List<AlbumBean> fileAddress = adapter.getData();
            TransferBean transferBean = new TransferBean();
            String task_id = RandomUtil.randomLen16();
            transferBean.setTask_id(task_id);
            // Above MORE_FILE_COUNT items, the full filtered list is parked in GlobalUse.bigList
            // under the bean's task_id and the bean carries only the first 10 items with moreFile
            // set; otherwise the bean carries the whole filtered list.
            if (fileAddress.size() > MyConstant.MORE_FILE_COUNT) {
                Log.i(TAG,"md5-111-:");
                GlobalUse.bigList.put(task_id, GlobalUse.filterList(fileAddress));
                transferBean.setUpLoadList(fileAddress.subList(0, 10));
                transferBean.setMoreFile(true);
            } else {
                Log.i(TAG,"md5-2222-:");
                List<AlbumBean> albumBeans = GlobalUse.filterList(fileAddress);
                Log.i(TAG,"md5-2222---333:"+albumBeans.size());
                transferBean.setUpLoadList(albumBeans);
            }
            window.dismiss();
            // These statics are set before startActivity so the next screen finds them; here
            // transType is 2 and the title is the album name, whereas a send of checked photos
            // sets 0 and an empty title.
            GlobalUse.transType = 2;
            GlobalUse.albumsTitle = tiAiAlbum.getName();
            GlobalUse.album_type = 8;
            Map<String, List<AlbumBean>> map_albums = new HashMap<>();
            // The key keeps each send distinct, e.g. an album named Trip gives "Trip_" plus the
            // current epoch milliseconds; the value is the unfiltered item list.
            map_albums.put(tiAiAlbum.getName() + "_" + System.currentTimeMillis(), fileAddress);
            GlobalUse.transSelectMap = map_albums;
            Intent intent = new Intent(mContext, UdpLookDeviceActivity.class);
            intent.putExtra("transfer_bean", transferBean);
            intent.putExtra("trans_type", "have_data_list");
            // The extra carries only a marker string; the map itself travels through
            // GlobalUse.transSelectMap.
            intent.putExtra("transSelectMap", "transSelectMap");
            startActivity(intent);
        });
        popupBinding.llBackup.setOnClickListener(v1 -> {
            if (ClickUtils.isFastDoubleClick(v1)) {
                return;
            }
            window.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // The loading indicator attaches to the current activity and is closed either by the
            // delayed thread below or at once when no disk is found.
            DCUtils.startLoading(ActivityManagerUtil.getInstance().getCurrentActivity());
            TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
            if (usbDeviceModel != null) {
                List<AlbumBean> data = adapter.getData();
                // The base folder is the disk path plus "/AOOKIN_" and the first entry of
                // UsbUtils.jsonString(); the album folder appends "/" and the album name.
                String pathName = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0);
                // Copying starts from onSuccess, after the album folder is created, or from
                // fileExists when the folder is already there.
                AtomicBoolean folderFailed = new AtomicBoolean(false);
                // Inside the click lambda, this is the activity itself.
                DCUtils.makeUserFolderWithCallback(this, pathName, pathName + "/" + tiAiAlbum.getName(), new DCUtils.OnMakeFolderListener() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            // Copies every album item, checked or not, into the album folder with
                            // mode 1.
                            DCUtils.backFile(data, pathName + "/" + tiAiAlbum.getName(), usbDeviceModel, AiAlbumDetailsActivity.this, 1);
                        });
                    }

                    @Override
                    public void onFail() {
                        Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                        // Set before the toast is posted, so the delayed check below sees the
                        // failure as soon as possible.
                        folderFailed.set(true);
                        runOnUiThread(() -> ToastUtil.showToast(mContext, "创建相册文件夹失败"));
                    }

                    @Override
                    public void fileExists() {
                        runOnUiThread(() -> {
                            DCUtils.backFile(data, pathName + "/" + tiAiAlbum.getName(), usbDeviceModel, AiAlbumDetailsActivity.this, 1);
                        });
                    }
                });

                // After a fixed 2 s the loading is closed, and unless creating the folder failed,
                // the transfer screen opens.
                new Thread(() -> {
                    try {
                        //设置sleep()的时间
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        DCUtils.finishLoading();
                        // The flag is read once, so only a failure reported within those 2 s keeps
                        // the transfer screen closed.
                        if (!folderFailed.get()) {
                            startActivity(new Intent(this, UdpTransFileActivity.class));
                        }
                    });
                }).start();
            } else {
                DCUtils.finishLoading();
                ToastUtil.showToast(mContext, "请连接相册存储盘");
            }
        });

        // Anchored below the more icon with the popup's default offset.
        window.showAsDropDown(detailsBinding.ivMore);
    }

    /**
     * Last device examined by currentUSB; written only there.
     */
    private TransDeviceModel transDeviceModel;

    /**
     * Returns true only when the first entry of HomeGlobal.homeTransList has an empty IP and a
     * non-empty path; any exception, such as one from an empty list, yields false. The entry is
     * cached in transDeviceModel even when the result is false.
     */
    private boolean currentUSB() {
        try {
            TransDeviceModel transDeviceModel_ = HomeGlobal.homeTransList.get(0);
            transDeviceModel = transDeviceModel_;
            if (transDeviceModel != null && TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns the grid to browse mode: hides both bars, resets the counter label, turns off edit
     * mode and unchecks every item before a full refresh. Called by the cancel button and after
     * collect, share and delete.
     */
    private void cancelSelectState() {
        detailsBinding.rlSelect.setVisibility(View.GONE);
        detailsBinding.llAI.setVisibility(View.GONE);
        detailsBinding.tvSelectNumber.setText("已选择0项");
        adapter.setIsEdit(false);
        for (AlbumBean datum : adapter.getData()) {
            datum.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires the header buttons; the save and hide handlers here do the same work as the popup's
     * save and hide entries.
     */
    public void initEvent() {
        detailsBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailsBinding.flPlay.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }

            // Play starts only when the load found at least one existing file; until the first
            // load finishes the list is empty and taps do nothing.
            if (albumBeanList != null && albumBeanList.size() > 0) {
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The banner cover is the path of the first stored id, which can differ
                        // from the grid's cover when that first file was missing.
                        String coverUrl = SqliteUtils.getPathById(tiAiAlbum.getImgIds().get(0));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, AiBannerActivity.class);
                                IconName iconName = new IconName();
                                // id -1 with parentId set to this album and type 0 identify the
                                // album to AiBannerActivity; all stored image ids go with it, not
                                // only those whose files exist.
                                iconName.id = -1;
                                iconName.parentId = albumId;
                                iconName.name = tiAiAlbum.getName();
                                iconName.number = tiAiAlbum.getImgIds().size();
                                iconName.path = coverUrl;
                                iconName.date = TimeUtils.getDayYYYYMMDD(tiAiAlbum.getCreated_time());
                                iconName.setType(0);
                                iconName.setImgIds(tiAiAlbum.getImgIds());
                                intent.putExtra("iconName", iconName);
                                startActivity(intent);
                            }
                        });
                    }
                });

            }
        });
        // Same save flow as the popup entry: VIP gate, dialog, existing-copy check, then create.
        detailsBinding.tvSave.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            // Shown on the UI thread before the pool task starts and dismissed in both outcomes.
            saveDialog.show();
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    List<TiAlbum> album = SqliteUtils.getCopyAlbum(albumId);
                    if (album == null || album.size() == 0) {
                        List<Long> imgIds = tiAiAlbum.getImgIds();
                        SqliteUtils.createAlbum(SqliteUtils.photoDao.queryBuilder().
                                        where(TiPhotoDao.Properties.Id.in(imgIds),
                                                TiPhotoDao.Properties.Is_deleted.eq(0)).list(),
                                tiAiAlbum.getName(), 5, albumId);
                        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveDialog.dismiss();
                                ToastUtil.showToast(mContext, R.string.common_save_success);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveDialog.dismiss();
                                ToastUtil.showToast(mContext, R.string.common_had_save);
                            }
                        });
                    }
                }
            });
        });
        // Same hide flow as the popup entry, ending with RESULT_OK and finish.
        detailsBinding.tvNotSee.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                    return;
                }
            }
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    SqliteUtils.deleteAiAlbum(albumId);
                    LiveDataBus.get().with("DELETE_AI_ALBUM").postValue(true);
                    setResult(-1);
                    finish();
                }
            });
        });
    }

    /**
     * Builds a transfer bean for the checked photos with the disk path as remote path and a random
     * 16-character task id, then opens the USB file-select route with the bean as a parcelable.
     * Above MORE_FILE_COUNT items, the full filtered list is kept in GlobalUse.bigListUSB under
     * the same task id while the bean holds only the first 10 items with moreFile set; at or below
     * it the bean holds the filtered list.
     */
    private void backFile(List<AlbumBean> useList, TransDeviceModel transDeviceModel) {
        int count = useList.size();
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(transDeviceModel.getPath());
        String task_id = RandomUtil.randomLen16();
        transferBean.setTask_id(task_id);
        if (count > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(useList));
            transferBean.setUpLoadList(useList.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(useList));
        }
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withString("title", "").withParcelable("transfer_bean", transferBean).navigation();
    }

    /**
     * Reads the unfinished FTP tasks for this user and device on the pool thread and logs their
     * count; the bean, the reset of the selection and the start of the device lookup screen happen
     * back on the UI thread.
     */
    private void sendFTP(List<AlbumBean> finalUseList, AtomicReference<List<AlbumBean>> dataList) {
        FTPTaskDao dao = FTPTaskDao.getInstance(mContext);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<?> taskDBEntities = dao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());
                runOnUiThread(() -> {
                    if (false) {
                        ToastUtil.showToast(mContext, "请在当前网络传输任务完成后发送");
                    } else {
                        int count = finalUseList.size();
                        Log.d(TAG, "count-->>>" + count);
                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        String task_id = RandomUtil.randomLen16();
                        transferBean.setTask_id(task_id);
                        // Same split as backFile, but the full list goes to GlobalUse.bigList and
                        // the remote path stays empty.
                        if (count > MyConstant.MORE_FILE_COUNT) {
                            GlobalUse.bigList.put(task_id, GlobalUse.filterList(finalUseList));
                            transferBean.setUpLoadList(finalUseList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }
                        // Leaves edit mode by hand, clearing show as well as isCheck on every
                        // item; cancelSelectState does not touch show.
                        adapter.setIsEdit(false);
                        for (AlbumBean datum : dataList.get()) {
                            datum.show = false;
                            datum.isCheck = false;
                        }
                        adapter.notifyDataSetChanged();
                        detailsBinding.rlSelect.setVisibility(View.GONE);
                        detailsBinding.llAI.setVisibility(View.GONE);
                        detailsBinding.tvSelectNumber.setText("已选择0项");
                        // transType 0, an empty title and the key "pictures_" describe a send of
                        // checked photos; all are set before the device lookup screen starts.
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
                        GlobalUse.album_type = 8;
                        Map<String, List<AlbumBean>> map_albums = new HashMap<>();
                        map_albums.put("pictures_", finalUseList);
                        GlobalUse.transSelectMap = map_albums;
                        Intent intent = new Intent(mContext, UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        intent.putExtra("trans_type", "have_data_list");
                        startActivity(intent);
                    }
                });

            }
        });

    }

    /**
     * Marks the photos by uuid with collect value 1 on the pool thread, then toasts and posts
     * COLLECT_REFRESH_ALBUM; photos that are already collected are passed again, not skipped.
     */
    private void collectFile(List<AlbumBean> useList) {
        List<String> uuids = new ArrayList<>();
        for (AlbumBean albumBean : useList) {
            uuids.add(albumBean.getUuid());
        }
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.setCollectOrCancel(uuids, 1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(mContext, getString(R.string.collect_success_title));
                        LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                    }
                });
            }
        });
    }

    /**
     * Hands the file paths of the checked photos to the system share; an empty list or more than
     * 30 paths is refused with a toast, e.g. 31 photos share nothing.
     */
    private void shareFile(List<AlbumBean> useList) {
        List<String> pathList = new ArrayList<>();
        for (AlbumBean albumBean : useList) {
            pathList.add(albumBean.getFilePath());
        }
        if (pathList.size() == 0) {
            ToastUtil.showToast(mContext, getString(R.string.other_please_select_one_photo_share));
            return;
        }
        if (pathList.size() > 30) {
            ToastUtil.showToast(mContext, getString(R.string.other_share_only_can_select_30));
            return;
        }

        AppUtils.shareMultipleImages(mContext, pathList);
    }

    private ShareWayDialogNew shareWayDialogNew;

    /**
     * Creates the share-way dialog once and reuses it, registering the listener again on each call
     * so it sees the current pathList and fileList; any exception while building is only printed.
     */
    private void showShareDialogNew(List<String> pathList) {
        try {
            List<File> fileList = new ArrayList<>();
            for (String path : pathList) {
                fileList.add(new File(path));
            }
            if (shareWayDialogNew == null)
                shareWayDialogNew = new ShareWayDialogNew(mContext, true);
            shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {
                    // For one photo, type 1 goes to the contact share route, 2 to the system share
                    // and 3 to 5 to a share link; other types only dismiss the dialog.
                    if (pathList.size() == 1) {
                        switch (mType) {
                            case 1:
                                ARouter.getInstance().build("/tubo/ShareContactActivity")
                                        .withString("type", "photo")
                                        .withString("path", pathList.get(0))
                                        .navigation();
                                break;
                            case 2:
                                File file = new File(pathList.get(0));
                                SystemShareUtils.shareSingleImage(mContext, file);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                ShareUtils.getPhotosShareUrl(mContext, mType, fileList, AiAlbumDetailsActivity.this);
                                break;
                        }
                    } else {
                        //传输到手机
                        if (mType == 1) {
                            // With several photos, type 1 uploads them first and every other type
                            // requests a share link.
                            uploadIotPhoto(fileList);
                        } else {
                            ShareUtils.getPhotosShareUrl(mContext, mType, fileList, AiAlbumDetailsActivity.this);
                        }
                    }
                    shareWayDialogNew.dismiss();
                }
            });
            shareWayDialogNew.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts all files as a multipart "files" field to Api.IOT_PHOTO_UPLOAD, tagged with this
     * activity so OkGo can cancel the request by that tag; the callback is a
     * LoadingDialogCallback.
     */
    private void uploadIotPhoto(List<File> fileList) {
        PostRequest<String> request = OkGo.<String>post(Api.IOT_PHOTO_UPLOAD)
                .tag(this);

        request.addFileParams("files", fileList);
        request.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadIotPhotoBean uploadIotPhotoBean = null;
                try {
                    // A body that fails to parse leaves the bean null, and then nothing is shown.
                    uploadIotPhotoBean = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (uploadIotPhotoBean != null) {
                    // Status 0 with data forwards that data as JSON in the "path" extra with type
                    // "photos"; status 0 without data toasts a failure; any other status goes to
                    // showCodeToast with the server message.
                    if (uploadIotPhotoBean.getStatus() == 0) {
                        if (uploadIotPhotoBean.getData() != null) {
                            String json = GsonUtils.toJson(uploadIotPhotoBean.getData());
                            ARouter.getInstance().build("/tubo/ShareContactActivity")
                                    .withString("type", "photos")
                                    .withString("path", json)
                                    .navigation();
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.common_file_share_failed));
                        }
                    } else {
                        TorrerenApp.showCodeToast(mContext, uploadIotPhotoBean.getStatus(), uploadIotPhotoBean.getMessage());
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Integer percentage, e.g. 250 of 1000 bytes logs 25.
                Log.d("ChosePhotoActivity", "progress:" + progress.currentSize * 100 / progress.totalSize);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Shows a 312 dp wide, non-cancelable confirmation dialog with the title and select icon
     * hidden; only the confirm button deletes.
     */
    private void deleteFile(List<AlbumBean> useList) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_dim_style);

        DialogTransferDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(com.xuexiang.xui.utils.DensityUtils.dp2px(mContext, 312), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogBinding.getRoot(), params);
        dialogBinding.tvTitle.setVisibility(View.GONE);
        dialogBinding.tvDes.setText("是否删除所选项目");
        dialogBinding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialogBinding.ivSelect.setVisibility(View.GONE);
        dialogBinding.tvConfirm.setOnClickListener(v -> {
            // The dialog closes before the double-click test, so a rejected fast tap still closes
            // it without deleting.
            dialog.dismiss();
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            List<String> uuids = new ArrayList<>();
            for (AlbumBean albumBean : useList) {
                uuids.add(albumBean.getUuid());
            }
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Deletes by uuid and adds the number of deleted photos to the running delete
                    // tally, e.g. 3 photos add 3.
                    SqliteUtils.deletePhotos(uuids);
                    SqliteUtils.addDeleteCount(mContext, uuids.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(mContext, getString(R.string.delete_sucess));
                            // initData reruns the full load and rebuilds the adapter; if the album
                            // row itself is gone, the screen closes.
                            initData();
                        }
                    });
                }
            });
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch trace and the page begin/end pair bracket super.onCreate, so the time spent
        // inside it is recorded.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        // Each page-trace begin/end pair wraps only the super call.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // The restart trace is sent before super.onRestart runs.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // The resume launch trace follows the page-trace end and is sent with its flag set to
        // false.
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
        // The stop trace is sent before super.onStop runs.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected int setLayoutId() {
        // Layout resource for this screen; data binding generates ActivityAiAlbumDetailsBinding
        // from it.
        return R.layout.activity_ai_album_details;
    }
}
