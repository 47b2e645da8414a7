/*
 * Shows one album. It reads the photos listed in config.json under the album folder, keeps those
 * whose file exists, and lists them in a three-column grid under a header with cover, count and
 * date. A long press enters selection mode, and the bottom bar then acts on the checked photos:
 * back up to a USB storage device, send through the LAN transfer screen, collect, share or delete.
 * The more menu edits, deletes, sends or backs up the whole album instead. The fields from
 * titleName to iconName are filled from Intent extras by the companion Autowired class. Both an
 * ALBUM_UPDATE event and a partial delete rebuild the header and the grid from the album's new
 * folder.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.torreren.tubo.databinding.ActivityAlbumDetailsBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.databinding.PopupMoreAlbumBinding;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiAlbum;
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
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.ShareUtils;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.SystemShareUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastKits;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.AlbumEditDialog;
import com.torreren.tubo.view.AlbumNameDialog;
import com.torreren.tubo.view.ChooseDeviceDialog;
import com.torreren.tubo.view.DeleteAlbumDialog;
import com.torreren.tubo.view.GlideRoundTransform;
import com.torreren.tubo.view.ProgressDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@Route(path = "/tubo/AlbumDetailsActivity")
public class AlbumDetailsActivity extends BaseActivity1<ActivityAlbumDetailsBinding> {
    private final static String TAG = "AlbumDetailsActivity";

    /**
     * Holds the result of getBinding(), set first in init; every view access below goes through
     * it, so nothing may touch views before init runs.
     */
    private ActivityAlbumDetailsBinding detailsBinding;
    /**
     * Every album row from SqliteUtils.queryAlbumsAll. It is refreshed on ALBUM_UPDATE, and it is
     * both the list that position indexes and the source of the albums JSON.
     */
    private List<IconName> listLocal;
    private ChooseDeviceDialog deviceDialog;
    /**
     * Written by currentUSB as a side effect; it holds the first entry of HomeGlobal.homeTransList
     * from the last check.
     */
    private TransDeviceModel transDeviceModel;
    private ProgressDialog progressDialog;
    private ShareWayDialogNew shareWayDialogNew;
    private AlbumNameDialog albumNameDialog;
    private DeleteAlbumDialog deleteAlbumDialog;
    private AlbumEditDialog editAlbumDialog;
    /**
     * Photos of this album that passed the on-disk check in initData. It is replaced by a fresh
     * list only when config.json exists; otherwise it keeps what it held (empty at start, or
     * cleared by ALBUM_UPDATE). The preview screen is handed this same list.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    /**
     * These fields are package-private so the Autowired class in the same package can assign them
     * from Intent extras. ALBUM_UPDATE and deleteFile later overwrite several of them.
     */
    String titleName;
    String localPath;
    int dataId;
    long parentId;
    /**
     * Index of this album in the album list passed as albums. It is forwarded to BannerActivity
     * and recomputed against listLocal on ALBUM_UPDATE, where -1 means not found.
     */
    int position;
    String createDate;
    String albums;
    /**
     * Row describing this album. Its source folder, name, parentId and description drive the more
     * menu, editing and deleteFile. It stays null if the Intent lacked the extra.
     */
    IconName iconName;
    /**
     * Request code paired with onActivityResult: a RESULT_OK reply from CreateCustomActivity
     * closes this screen with RESULT_OK as well.
     */
    private final int REQUEST_CODE_UPDATE = 110;
    private boolean isEdit = false;

    /**
     * Order matters here. The binding must be fetched before initView touches views, and initData
     * reads localPath, which has to be set already.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        detailsBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData(localPath);
        // Loaded after initData. An ALBUM_UPDATE event reloads it and finds this album in it.
        listLocal = SqliteUtils.queryAlbumsAll();
        initEvent();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_album_details;
    }

    /**
     * Wires the back and play buttons and sets the bare title; initData then overwrites the title
     * with the photo count appended. It runs again on ALBUM_UPDATE, and setOnClickListener
     * replaces the earlier listeners rather than adding to them.
     */
    private void initView() {
        detailsBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        detailsBinding.tvTitle.setText(titleName);

        // Play opens the slideshow only when at least one photo passed the check. It passes the
        // album JSON, this album's position and the photo count; dataId travels under the key
        // index.
        detailsBinding.flPlay.setOnClickListener(v->{
            if(albumBeanList!=null &&albumBeanList.size()>0){
                ARouter.getInstance().build("/tubo/BannerActivity")
                        .withString("localPath", localPath)
                        .withInt("index", dataId)
                        .withString("albums", albums)
                        .withInt("position", position)
                        .withInt("count", albumBeanList.size())
                        .withString("name", titleName)
                        .navigation();
            }
        });
    }

    AlbumAdapter adapter;

    /**
     * Builds albumBeanList from localPath/config.json. Each listed photo whose file is an existing
     * regular file is kept and stamped with its content MD5 and an MD5-plus-extension file name.
     * The header (cover, count, date, title) is then filled and the grid rebuilt. On the first
     * load, a missing config or an empty photo list gives an empty grid titled name(0).
     */
    final void initData(String localPath) {
        String configPf = localPath + "/" + "config.json";
        Log.e(TAG, "initData:" + configPf);
        File file = new File(configPf);

        if (file.exists()) {
            albumBeanList = new ArrayList<>();
            ConfigModel configModel = JsonUtils.parseConfig(localPath + "/" + "config.json");
            if (configModel != null && configModel.getPhotos().size() > 0) {
                List<ConfigModel.PhotosDTO> photosDTOS = configModel.getPhotos();

                for (int i = 0; i < photosDTOS.size(); i++) {
                    // Only the first 11 characters of the formatted creation time are kept as the
                    // bean's date text.
                    String dayYYYYMMDDHHMMSS = TimeUtils.getDayYYYYMMDDHHMMSS(photosDTOS.get(i).getCreatedAt());
                    dayYYYYMMDDHHMMSS = dayYYYYMMDDHHMMSS.substring(0, 11);
                    AlbumBean albumBean = new AlbumBean(configModel.getId().intValue(), "", photosDTOS.get(i).getUuid(), photosDTOS.get(i).getRealPath(), dayYYYYMMDDHHMMSS, 2, 15, 0, false);
                    // Photos whose file is missing or is a directory are dropped silently, so the
                    // count shown can be lower than the number of photos in the config.
                    File photoFile = new File(albumBean.getFilePath());
                    if (photoFile.exists() && photoFile.isFile()) {
                        String fileMD5 = DCUtils.getFileMD5(albumBean.getFilePath());
                        //md5.png/jpg..
                        String realPath = photosDTOS.get(i).getRealPath();
                        // The extension is taken from the last dot of realPath and lower-cased,
                        // dot included. For example, hash abc and realPath /x/IMG_1.JPG give
                        // abc.jpg. A realPath with no dot makes lastIndexOf return -1, and the
                        // substring call throws.
                        String suffix = realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                        String md5FileName = fileMD5 + suffix;
                        Log.i(TAG, "--md5FileName---:" + md5FileName);
                        albumBean.setMd5FileName(md5FileName);
                        albumBean.setMd5Value(fileMD5);
                        // fileName is set to the same MD5-based name. md5Value holds the bare
                        // hash, without the extension.
                        albumBean.setFileName(md5FileName);

                        albumBeanList.add(albumBean);
                    }
                }
            }
        }

        // The cover is the first kept photo. Content URIs are loaded through Uri.parse and plain
        // paths as strings, center-cropped and passed through GlideRoundTransform(4).
        if (albumBeanList != null && albumBeanList.size() > 0) {
            String data = albumBeanList.get(0).getFilePath();
            RequestBuilder<Drawable> apply = Glide.with(this)
                    .load(PictureMimeType.isContent(data) ? (Object) Uri.parse(data) : (Object) data)
                    .centerCrop().transform(new GlideRoundTransform(4)).placeholder(R.drawable.ps_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            apply.into(detailsBinding.iv);

            // Count and date are written only when photos exist; with none, the earlier text stays
            // on screen.
            detailsBinding.tvNums.setText(albumBeanList.size() + getString(R.string.common_photo_count));
            detailsBinding.tvDate.setText(createDate);
        }
        // For example, name Trip with 12 kept photos shows Trip(12).
        detailsBinding.tvTitle.setText(titleName + "(" + albumBeanList.size() + ")");
        initAdapter(albumBeanList);
    }

    /**
     * Creates a new AlbumAdapter over newData on every call and registers all selection and action
     * listeners again, so a reload drops any selection. The description is looked up by parentId
     * on the shared pool and shown only when it is non-empty; otherwise tvContent keeps its
     * earlier state.
     */
    private void initAdapter(List<AlbumBean> newData) {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                TiAlbum album = SqliteUtils.getAlbum(parentId);
                if(album!=null && !TextUtils.isEmpty(album.getDes())){
                    runOnUiThread(() -> {
                        detailsBinding.tvContent.setVisibility(View.VISIBLE);
                        detailsBinding.tvContent.setText(album.des);
                    });
                }
            }
        });

        Log.e(TAG, "initAdapter:");

        adapter = new AlbumAdapter(newData, this);
        // Three columns per row; the span lookup below decides how many cells each item takes.
        detailsBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads newData, the list the adapter was built from, at the adapter position.
                // dateType 1 takes the whole row of 3 cells, and dateType 2 takes a single cell.
                int type = newData.get(position).getDateType();
                switch (type) {
                    case 1:
                        return 3;
                    case 2:
                        return 1;
                    default:
                        return 0;
                }
            }
        });
        detailsBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview screen is given the same bean list, and serial is the tapped index
                // into it. Selection is cleared before navigating.
                Global.previewsList = albumBeanList;
                cancelSelectState();
                ARouter.getInstance()
                        .build("/tubo/PreviewsActivity")
                        .withInt("serial", position)
                        .withBoolean("fromMessage", false)
                        .withBoolean("isShow", true)
                        .navigation();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //展示checkbox，添加全选、取消功能
                AlbumDetailsActivity.this.adapter.setIsEdit(true);
                // With the adapter in checkbox mode, both bars are shown. Returning true consumes
                // the long press, so no item click fires after it.
                detailsBinding.rlSelect.setVisibility(View.VISIBLE);
                detailsBinding.llMiner.setVisibility(View.VISIBLE);
                return true;
            }
        });

        adapter.setOnImgCheckListener(new AlbumAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView img, int pos) {
                // Toggles the tapped checkbox image and mirrors its state into the bean. The
                // checked beans are then counted from scratch on every tap, so the label stays
                // right after Select all has set every bean.
                img.setSelected(!img.isSelected());
                adapter.getData().get(pos).setCheck(img.isSelected());
                List<AlbumBean> data = adapter.getData();
                int num = 0;
                for (AlbumBean b : data) {
                    if (b.isCheck) {
                        num++;
                    }
                }

                detailsBinding.tvSelectNumber.setText("已选择" + num + "项");
            }
        });

        detailsBinding.tvCancel.setOnClickListener(v -> {
            cancelSelectState();
        });

        detailsBinding.tvAllSelect.setOnClickListener(v -> {
            //全选
            List<AlbumBean> data = adapter.getData();
            // Select all marks every bean in the adapter's list checked and redraws once. Only
            // Cancel or an action clears the checks again.
            for (AlbumBean b : data) {
                b.setCheck(true);
            }
            adapter.notifyDataSetChanged();
            detailsBinding.tvSelectNumber.setText("已选择" + data.size() + "项");
        });

        // Backup checks, in this order: a repeat tap within 1000 ms, the zero-limit VIP rule, the
        // AllPhotoFunction role against VIP status, a non-empty selection,
        // Global.isSysPhotoSuccess, and a connected USB model. With the UDeviceFunction role,
        // VipUtils.verifyDiskIsAvailable must also pass; when it fails, the handler returns
        // without a toast.
        detailsBinding.linearBackup.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;

            if (VipUtils.verifyZeroIsLimit()) {
                ToastKits.show("零刻Vip暂无法使用此功能");
                return;
            }

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, R.string.need_vip);
                return;
            }
            List<AlbumBean> useList = new ArrayList<>();
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean b : data) {
                if (b.isCheck) {
                    useList.add(b);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
            } else {
                if (!Global.isSysPhotoSuccess) {
                    ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
                    return;
                }
                TransDeviceModel model = DCUtils.getUsbDeviceModel();
                if (model != null) {
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.UDeviceFunction)) {
                        if (VipUtils.verifyDiskIsAvailable()) {  //备份硬盘功能可用
                            backFile(useList, model);
                        }
                    } else{
                        backFile(useList, model);
                    }
                } else {
                    ToastUtil.showToast(mContext, "请连接相册存储盘");
                }
            }
        });

        detailsBinding.linearSend.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;

            // dataList wraps the adapter's current list so that sendFTP can reset those beans
            // later on the UI thread.
            AtomicReference<List<AlbumBean>> dataList = new AtomicReference<>();
            dataList.set(adapter.getData());

            final List<AlbumBean> useList = new ArrayList<>();
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean b : data) {
                if (b.isCheck) {
                    useList.add(b);
                }
            }
            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }

            // Both branches apply the same rule: with the FTPSever role only a VIP may send, and
            // without it anyone can.
            if (currentUSB()) { //是存储盘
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

        detailsBinding.linearCollect.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, R.string.need_vip);
                return;
            }

            final List<AlbumBean> useList = new ArrayList<>();
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean b : data) {
                if (b.isCheck) {
                    useList.add(b);
                }
            }

            Log.i(TAG, "--useList--:" + useList.size());

            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }

            ArrayList<AlbumBean> list = new ArrayList<>();
            for (AlbumBean bean : useList) {
                if (bean.isCheck) {
                    list.add(bean);
                }
            }
            if (list.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.file_have_collect));
                return;
            }
            // With the PhoneFunction role, a non-VIP gets a toast and nothing is collected, but
            // the selection is still cleared below.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    collectFile(list);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                collectFile(list);
            }

            // Clearing right away is fine, because collectFile has already copied the uuids on
            // this thread before handing work to the pool.
            cancelSelectState();
        });


        detailsBinding.linearShare.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, R.string.need_vip);
                return;
            }

            final List<AlbumBean> useList = new ArrayList<>();
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean b : data) {
                if (b.isCheck) {
                    useList.add(b);
                }
            }

            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    shareFile(useList);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                shareFile(useList);
            }
            // shareFile runs synchronously before this line, so unchecking the beans cannot change
            // the paths it collected.
            cancelSelectState();
        });

        detailsBinding.linearDelete.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction)) {
                if (!VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                    return;
                }
            }

            // The beans are split into the checked ones, to be deleted, and the rest, which become
            // the contents of the rewritten album.
            List<AlbumBean> useList = new ArrayList<>();
            List<AlbumBean> rest = new ArrayList<>();
            List<AlbumBean> data = adapter.getData();
            for (AlbumBean b : data) {
                if (b.isCheck) {
                    useList.add(b);
                } else {
                    rest.add(b);
                }
            }

            if (useList.size() == 0) {
                ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                return;
            }

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhoneFunction)) {
                if (VipUtils.isVip(mContext)) {
                    deleteFile(useList, rest);
                } else {
                    ToastUtil.showToast(mContext, R.string.need_vip);
                }
            } else {
                deleteFile(useList, rest);
            }

            // The checks are cleared at once, but the confirmation dialog holds its own useList
            // and restList, so a later confirm still acts on the original selection.
            cancelSelectState();
        });

        detailsBinding.ivMore.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v, 1000)) return;
            showMorePopup(v);
        });
    }

    /**
     * Shows a focusable popup, 100 dp wide, under ivMore with four entries. Each entry dismisses
     * it, and all except edit reject repeat taps. Every entry is gated on MyAlbumFunction plus VIP
     * status and acts on the whole album through iconName, not on the selection.
     */
    private void showMorePopup(View v) {
        PopupWindow menu;
        menu = new PopupWindow(DensityUtils.dp2px(mContext, 100), ViewGroup.LayoutParams.WRAP_CONTENT);

        PopupMoreAlbumBinding moreVM = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_more_album, null, false);
        menu.setContentView(moreVM.getRoot());
        menu.setOutsideTouchable(false);
        menu.setFocusable(true);

        moreVM.llEdit.setOnClickListener(view -> {
            menu.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, this.getResources().getString(R.string.need_vip));
                return;
            }
            isEdit = false;
            // CreateCustomActivity receives the folder, the name, the database id and the current
            // description text; its RESULT_OK comes back through REQUEST_CODE_UPDATE.
            Intent intent = new Intent(mContext, CreateCustomActivity.class);
            intent.putExtra("source", iconName.source);
            intent.putExtra("haveName", iconName.name);
            intent.putExtra("sqlId", iconName.parentId);
            intent.putExtra("des", detailsBinding.tvContent.getText().toString().trim());
            startActivityForResult(intent, REQUEST_CODE_UPDATE);
        });
        moreVM.llDelete.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) return;
            menu.dismiss();

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, this.getResources().getString(R.string.need_vip));
                return;
            }

            // deleteAlbum only shows the confirmation dialog; the row is deleted when the dialog
            // reports a type other than 3.
            deleteAlbum(iconName.getParentId());
            isEdit = false;
        });
        moreVM.llSend.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) return;
            menu.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, this.getResources().getString(R.string.need_vip));
                return;
            }

            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, this.getResources().getString(R.string.need_vip));
                return;
            }

            // Send reads config.json from iconName.source again instead of reusing albumBeanList,
            // and hashes every file again. There is no existence check: a photo is dropped only if
            // building its bean throws. When the config file is missing, nothing happens.
            String configPf = this.iconName.source + "/" + "config.json";
            Log.i(TAG, "initData:" + configPf);
            File file = new File(configPf);

            if (file.exists()) {
                // The reference is copied to a local before the background work, so if the field
                // is later reassigned by ALBUM_UPDATE, this task keeps reading the row it started
                // with.
                IconName iconName = this.iconName;
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<AlbumBean> albumBeanList = new ArrayList<>();
                    ConfigModel configModel = JsonUtils.parseConfig(iconName.source + "/" + "config.json");
                    if (configModel != null && configModel.getPhotos().size() > 0) {
                        List<ConfigModel.PhotosDTO> photosDTOS = configModel.getPhotos();
                        for (int i = 0; i < photosDTOS.size(); i++) {
                            String fileIndex = iconName.source + photosDTOS.get(i).getPath();
                            String realPath = photosDTOS.get(i).getRealPath();
                            Log.i(TAG, "----ttttPath--:" + realPath);
                            Log.i(TAG, "-----tttt-:" + fileIndex);
                            String path = photosDTOS.get(i).getPath();
                            // fileName is the config path minus its first character; for example,
                            // /a.jpg gives a.jpg.
                            String fileName = path.substring(1);
                            Log.i(TAG, "------222:" + fileName);
                            try {
                                AlbumBean ftpEntity = new AlbumBean();
                                ftpEntity.setFileName(fileName);
                                ftpEntity.setFilePath(realPath);

                                File fileTmp = new File(realPath);
                                String md5 = DCUtils.getFileMD5(fileTmp);
                                Log.i(TAG, "md5--:" + md5);
                                ftpEntity.setMd5Value(md5);
                                String suffix = realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                                //md5.png/jpg..
                                String md5FileName = md5 + suffix;
                                Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                ftpEntity.setMd5FileName(md5FileName);
                                albumBeanList.add(ftpEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A random 16-character task id keys the list. Above
                    // MyConstant.MORE_FILE_COUNT, the filtered list is parked in GlobalUse.bigList
                    // under that id, and only the first ten beans travel in the TransferBean, with
                    // moreFile set.
                    runOnUiThread(() -> {
                        TransferBean transferBean = new TransferBean();
                        String task_id = RandomUtil.randomLen16();
                        transferBean.setTask_id(task_id);
                        if (albumBeanList.size() > MyConstant.MORE_FILE_COUNT) {
                            //加入大于400文件大集合
                            Log.i(TAG, "md5-111-:");
                            GlobalUse.bigList.put(task_id, GlobalUse.filterList(albumBeanList));
                            //加入小集合进行判断
                            transferBean.setUpLoadList(albumBeanList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            Log.i(TAG, "md5-2222-:");
                            List<AlbumBean> list = GlobalUse.filterList(albumBeanList);
                            Log.i(TAG, "md5-2222---333:" + list.size());
                            transferBean.setUpLoadList(list);
                        }
                        menu.dismiss();
                        // These globals are set before UdpLookDeviceActivity starts.
                        // transSelectMap holds the unfiltered list under the album name, an
                        // underscore and the current milliseconds.
                        GlobalUse.transType = 2;
                        GlobalUse.albumsTitle = iconName.getName();
                        GlobalUse.album_type = 9;
                        Map map = new HashMap<>();
                        map.put(iconName.getName() + "_" + System.currentTimeMillis(), albumBeanList);
                        GlobalUse.transSelectMap = map;
                        Intent intent = new Intent(mContext, UdpLookDeviceActivity.class);
                        intent.putExtra("transfer_bean", transferBean);
                        intent.putExtra("transSelectMap", "transSelectMap");
                        intent.putExtra("trans_type", "have_data_list");
                        startActivity(intent);
                    });
                });
            }
        });
        // Whole-album backup: it shows loading, builds the beans the same way Send does, then
        // creates AOOKIN_ plus the first UsbUtils.jsonString entry on the USB model's path, with a
        // subfolder named after the album, and copies the beans into that subfolder.
        moreVM.llBackup.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) return;
            menu.dismiss();
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(mContext)) {
                ToastUtil.showToast(mContext, this.getResources().getString(R.string.need_vip));
                return;
            }

            TransDeviceModel model = DCUtils.getUsbDeviceModel();
            if (model == null) {
                ToastUtil.showToast(mContext, "请连接相册存储盘");
                return;
            }


            // The loading indicator is shown before the config check. The else branch below closes
            // it when config.json is missing, and onStop also closes it.
            DCUtils.startLoading(ActivityManagerUtil.getInstance().getCurrentActivity());
            String configPf = this.iconName.source + "/" + "config.json";
            Log.i(TAG, "initData:" + configPf);
            File file = new File(configPf);

            if (file.exists()) {
                IconName iconName = this.iconName;
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                    List<AlbumBean> albumBeanList = new ArrayList<>();
                    ConfigModel configModel = JsonUtils.parseConfig(iconName.source + "/" + "config.json");
                    if (configModel != null && configModel.getPhotos().size() > 0) {
                        List<ConfigModel.PhotosDTO> photosDTOS = configModel.getPhotos();
                        for (int i = 0; i < photosDTOS.size(); i++) {
                            String fileIndex = iconName.source + photosDTOS.get(i).getPath();
                            String realPath = photosDTOS.get(i).getRealPath();
                            Log.i(TAG, "----ttttPath--:" + realPath);
                            Log.i(TAG, "-----tttt-:" + fileIndex);
                            String path = photosDTOS.get(i).getPath();
                            String fileName = path.substring(1);
                            Log.i(TAG, "------222:" + fileName);
                            try {
                                AlbumBean ftpEntity = new AlbumBean();
                                ftpEntity.setFileName(fileName);
                                ftpEntity.setFilePath(realPath);

                                File fileTmp = new File(realPath);
                                String md5 = DCUtils.getFileMD5(fileTmp);
                                Log.i(TAG, "md5--:" + md5);
                                ftpEntity.setMd5Value(md5);
                                String suffix = realPath.substring(realPath.lastIndexOf("."), realPath.length()).toLowerCase();
                                //md5.png/jpg..
                                String md5FileName = md5 + suffix;
                                Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                ftpEntity.setMd5FileName(md5FileName);
                                albumBeanList.add(ftpEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    runOnUiThread(() -> {
                        String newName = UsbUtils.jsonString().get(0);
                        String path = model.getPath() + "/AOOKIN_" + newName;
                        String backPath = path + "/" + iconName.getName();
                        // Shared between the folder callback, which may report failure from
                        // another thread, and the delayed check below.
                        AtomicBoolean folderFailed = new AtomicBoolean(false);
                        DCUtils.makeUserFolderWithCallback(this, path, backPath, new DCUtils.OnMakeFolderListener() {
                            @Override
                            public void onSuccess() {
                                runOnUiThread(() -> {
                                    // Files are copied once the folder is created or already
                                    // exists. onFail starts no copy.
                                    DCUtils.backFile(albumBeanList, path + "/" + iconName.getName(), model, AlbumDetailsActivity.this, 1);
                                });
                            }

                            @Override
                            public void fileExists() {
                                // An existing folder is handled exactly like a newly created one.
                                onSuccess();
                            }

                            @Override
                            public void onFail() {
                                Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                                folderFailed.set(true);
                                runOnUiThread(() -> ToastUtil.showToast(mContext, "创建相册文件夹失败"));
                            }
                        });

                        // The loading indicator closes 2 s later, and unless creating the folder
                        // failed, the transfer screen opens.
                        new Thread(() -> {
                            // The wait is fixed and does not track folder creation. folderFailed
                            // is read once after it, so only a failure reported within those 2000
                            // ms keeps the transfer screen from opening.
                            int time = 2000;
                            try {
                                Thread.sleep(time);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(() -> {
                                DCUtils.finishLoading();
                                if (!folderFailed.get()) {
                                    startActivity(new Intent(this, UdpTransFileActivity.class));
                                }
                            });
                        }).start();
                    });
                });
            } else {
                DCUtils.finishLoading();
            }
        });

        menu.showAsDropDown(detailsBinding.ivMore);
    }

    /**
     * Three-choice edit dialog: 1 opens CreateCustomActivity as the menu's edit does, 2 opens
     * labels for parentId, and 3 opens the rename dialog. The dialog is dismissed after any
     * choice, including types not listed.
     */
    private void editAlbumDialog(IconName iconName) {
        editAlbumDialog = new AlbumEditDialog(this);
        editAlbumDialog.OnSureOnclickListener(new AlbumEditDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int type) {
                switch (type) {
                    case 1: //编辑相册
                        isEdit = false;
                        Intent intent = new Intent(mContext, CreateCustomActivity.class);
                        intent.putExtra("source", iconName.source);
                        intent.putExtra("haveName", iconName.name);
                        intent.putExtra("sqlId", iconName.parentId);
                        intent.putExtra("des", detailsBinding.tvContent.getText().toString().trim());
                        startActivityForResult(intent, REQUEST_CODE_UPDATE);
                        break;
                    case 2://标签
                        isEdit = false;
                        ARouter.getInstance()
                                .build("/tubo/LabelActivity")
                                .withLong("parentId", iconName.parentId)
                                .navigation();
                        break;
                    case 3: //名称
                        changeAlbumNameDialog(iconName);
                        break;
                }
                editAlbumDialog.dismiss();
            }
        });
        editAlbumDialog.show();
    }

    private void changeAlbumNameDialog(IconName iconName) {
        // A new rename dialog is built only when none is showing, so a second request while one is
        // open is ignored.
        if (albumNameDialog == null || (albumNameDialog != null && !albumNameDialog.isShowing())) {
            albumNameDialog = new AlbumNameDialog(this);
            albumNameDialog.OnSureOnclickListener(new AlbumNameDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(String content) {
                    // Rename writes the title to the database, updates the shared iconName and the
                    // header (without the count suffix), then posts a null DELETE_REFRESH event.
                    SqliteUtils.updateAlbumTitle(iconName.parentId, content);
                    iconName.setName(content);
                    detailsBinding.tvTitle.setText(content);
                    LiveDataBus.get().with("DELETE_REFRESH").postValue(null);
                    albumNameDialog.dismiss();
                }
            });
            albumNameDialog.show();
        }
    }

    /**
     * Type 3 from the dialog means cancel. Any other type deletes the album row by id, posts
     * DELETE_REFRESH and closes this screen.
     */
    private void deleteAlbum(Long id) {
        deleteAlbumDialog = new DeleteAlbumDialog(this);
        deleteAlbumDialog.OnSureOnclickListener(new DeleteAlbumDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int type) {
                if (type == 3) {
                    deleteAlbumDialog.dismiss();
                } else {
                    SqliteUtils.deleteAlbum(id);
                    LiveDataBus.get().with("DELETE_REFRESH").postValue(null);
                    finish();
                }
            }
        });
        deleteAlbumDialog.show();
    }

    /**
     * The progress dialog is created on the first call and reused after that.
     */
    public void startProcess() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, getString(R.string.album_pushing));
        }
        progressDialog.show();
    }

    /**
     * Returns listLocal, which stays null until init has loaded it.
     */
    public List<IconName> getLocalList() {
        return listLocal;
    }

    /**
     * The observer is registered with this activity as lifecycle owner. An empty posted value
     * closes the screen; any other value is treated as an album folder path.
     */
    public void initEvent() {
        LiveDataBus.get().with("ALBUM_UPDATE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.isEmpty(s)) {
                    finish();
                } else {
                    // The list is cleared before the lookup, so when no entry matches, the list
                    // stays empty.
                    albumBeanList.clear();

                    listLocal = SqliteUtils.queryAlbumsAll();
                    // A rewrite gives an album a new row and folder and moves it in the list, so
                    // this screen's album is found again by its folder: still localPath when
                    // another album was rewritten, else the posted one.
                    position = -1;
                    // Example: localPath /a, posted /b, sources [/c, /b, /a]. At i=1 the posted
                    // path sets position to 1; at i=2 the localPath match overwrites it with 2. A
                    // localPath match therefore wins whenever present; otherwise the first posted
                    // match is kept.
                    for (int i = 0; i < listLocal.size(); i++) {
                        if (listLocal.get(i).source.equals(localPath) || (position < 0 && listLocal.get(i).source.equals(s))) position = i;
                    }

                    // The header fields and the albums JSON are rebuilt from that entry.
                    if (position >= 0) {
                        iconName = listLocal.get(position);
                        localPath = iconName.source;
                        titleName = iconName.name;
                        dataId = iconName.id;
                        createDate = iconName.date;
                        albums = FastJsonUtils.toJSONString(listLocal);
                        initView();
                        initData(localPath);
                    }
                }
            }
        });
    }

    /**
     * Only a RESULT_OK from the edit screen matters: it is passed on to this screen's caller and
     * the screen closes. Any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断是否存储盘状态
     */
    private boolean currentUSB() {
        // Returns true only when the first home transfer device has a path but no IP. An empty or
        // null list, or any exception, gives false.
        try {
            transDeviceModel = HomeGlobal.homeTransList.get(0);
            if (transDeviceModel != null) {
                if (TextUtils.isEmpty(transDeviceModel.getIp()) && !TextUtils.isEmpty(transDeviceModel.getPath())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resets selection mode: hides both bars, resets the counter label, leaves checkbox mode and
     * unchecks every bean in the adapter's list. adapter is dereferenced, so initAdapter must have
     * run first.
     */
    private void cancelSelectState() {
        detailsBinding.rlSelect.setVisibility(View.GONE);
        detailsBinding.llMiner.setVisibility(View.GONE);
        detailsBinding.tvSelectNumber.setText("已选择0项");
        adapter.setIsEdit(false);

        List<AlbumBean> data = adapter.getData();
        for (AlbumBean b : data) {
            b.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the selection to UploadUsbSelectFileActivity with the USB model's path as remote path.
     * Large selections go into GlobalUse.bigListUSB under a random task id, and only the first ten
     * beans are placed in the TransferBean.
     */
    private void backFile(List<AlbumBean> useList, TransDeviceModel model) {
        final int count = useList.size();
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(model.getPath());
        String task_id = RandomUtil.randomLen16();
        transferBean.setTask_id(task_id);
        if (count > MyConstant.MORE_FILE_COUNT) {
            //加入大于400文件大集合
            GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(useList));
            //加入小集合进行判断
            transferBean.setUpLoadList(useList.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(useList));
        }
        ARouter.getInstance()
                .build("/tubo/UploadUsbSelectFileActivity")
                .withString("title", "")
                .withParcelable("transfer_bean", transferBean)
                .navigation();
        cancelSelectState();
    }

    /**
     * Logs the count of unfinished FTP tasks on the pool, then on the UI thread builds the
     * TransferBean, resets selection and opens UdpLookDeviceActivity. The remote path is empty,
     * and the selection is stored in GlobalUse.transSelectMap under pictures_ with transType 0.
     */
    private void sendFTP(List<AlbumBean> finalUseList, AtomicReference<List<AlbumBean>> dataList) {
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(this.mContext);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "taskDBEntities-NotFinish-:" + ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name).size());
                runOnUiThread(()->{
                    if (false) {
                        ToastUtil.showToast(mContext, "请在当前网络传输任务完成后发送");
                    } else {
                        final int count = finalUseList.size();

                        Log.d(TAG, "count-->>>" + count);

                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        String task_id = RandomUtil.randomLen16();
                        transferBean.setTask_id(task_id);
                        if (count > MyConstant.MORE_FILE_COUNT) {
                            //加入大于400文件大集合
                            GlobalUse.bigList.put(task_id, GlobalUse.filterList(finalUseList));
                            //加入小集合进行判断
                            transferBean.setUpLoadList(finalUseList.subList(0, 10));
                            transferBean.setMoreFile(true);
                        } else {
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }

                        adapter.setIsEdit(false);
                        List<AlbumBean> data = dataList.get();
                        // The show and isCheck fields are reset directly on the beans in dataList
                        // instead of calling cancelSelectState, followed by a single redraw.
                        for (AlbumBean b : data) {
                            b.show = false;
                            b.isCheck = false;
                        }
                        adapter.notifyDataSetChanged();
                        detailsBinding.rlSelect.setVisibility(View.GONE);
                        detailsBinding.llMiner.setVisibility(View.GONE);
                        detailsBinding.tvSelectNumber.setText("已选择0项");

                        Map map = new HashMap<>();
                        map.put("pictures_", finalUseList);
                        GlobalUse.transSelectMap = map;
                        GlobalUse.transType = 0;
                        GlobalUse.albumsTitle = "";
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
     * The uuids are copied on the calling thread before the pool runs, so the caller may clear the
     * selection right after. setCollectOrCancel is called with 1 for all of them; on success, true
     * is posted on COLLECT_REFRESH_ALBUM.
     */
    private void collectFile(List<AlbumBean> useList) {
        List<String> uuids = new ArrayList<>();
        for (AlbumBean albumBean : useList) {
            uuids.add(albumBean.getUuid());
        }
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                boolean result = SqliteUtils.setCollectOrCancel(uuids, 1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            ToastUtil.showToast(mContext, getString(R.string.collect_success_title));
                            LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.collect_fail));
                        }
                    }
                });
            }
        });
    }

    /**
     * Shares the file paths of the selected beans when there are 1 to 30 of them. For example, 31
     * checked photos only show the limit toast and nothing is shared.
     */
    private void shareFile(List<AlbumBean> useList) {
        List<String> shareList = new ArrayList<>();
        List<AlbumBean> data = useList;
        for (AlbumBean b : data) {
            shareList.add(b.getFilePath());
        }
        if (shareList.size() == 0) {
            ToastUtil.showToast(mContext, getString(R.string.other_please_select_one_photo_share));
            return;
        }
        if (shareList.size() > 30) {
            ToastUtil.showToast(mContext, getString(R.string.other_share_only_can_select_30));
            return;
        }
        AppUtils.shareMultipleImages(mContext, shareList);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
        // Any loading indicator left by the whole-album backup is closed whenever this screen
        // stops.
        DCUtils.finishLoading();
    }

    /**
     * With one path: type 1 shares to a contact, 2 uses the system share sheet, and 3 to 5 go
     * through ShareUtils with the file list. With several paths, type 1 uploads them first and any
     * other type goes to ShareUtils. The dialog is created once and gets a new listener on each
     * call.
     */
    private void showShareDialogNew(List<String> pathList) {
        try {
            List<File> fileList = new ArrayList<>();
            for (String path : pathList) {
                File file = new File(path);
                fileList.add(file);
            }

            if (shareWayDialogNew == null)
                shareWayDialogNew = new ShareWayDialogNew(mContext, true);

            shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
                @Override
                public void onSureClick(int type) {
                    if (pathList.size() == 1) {
                        switch (type) {
                            case 1:
                                ARouter.getInstance().build("/tubo/ShareContactActivity").withString("type", "photo").withString("path", pathList.get(0)).navigation();
                                break;
                            case 2:
                                File file = new File(pathList.get(0));
                                SystemShareUtils.shareSingleImage(mContext, file);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                ShareUtils.getPhotosShareUrl(mContext, type, fileList, AlbumDetailsActivity.this);
                                break;
                            default:
                                break;
                        }
                    } else {
                        if (type == 1) {
                            uploadIotPhoto(fileList);
                        } else {
                            ShareUtils.getPhotosShareUrl(mContext, type, fileList, AlbumDetailsActivity.this);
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
     * Posts all files as one multipart field named files, tagged with this activity. On status 0
     * with data, the data is serialized again with Gson and passed to the contact screen; other
     * statuses show the server code and message. An unparsable body is logged and ignored.
     */
    private void uploadIotPhoto(List<File> fileList) {
        PostRequest<String> postRequest = OkGo.<String>post(Api.IOT_PHOTO_UPLOAD).tag(this);
        postRequest.addFileParams("files", fileList).execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadIotPhotoBean bean = null;
                try {
                    bean = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        if (bean.getData() != null) {
                            String dataJson = GsonUtils.toJson(bean.getData());
                            ARouter.getInstance().build("/tubo/ShareContactActivity").withString("type", "photos").withString("path", dataJson).navigation();
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.common_file_share_failed));
                        }
                    } else {
                        TorrerenApp.showCodeToast(mContext, bean.getStatus(), bean.getMessage());
                    }
                }

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Integer percent, floored by integer division; for example, 512 of 2048 bytes
                // gives 25.
                long progressN = progress.currentSize * 100 / progress.totalSize;
                Log.d("ChosePhotoActivity" ,"progress:"+progressN);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows a confirmation dialog that back or an outside touch cannot cancel. Confirm removes the
     * selected photos, then either rewrites the album with the remaining ones or deletes the
     * album.
     */
    private void deleteFile(List<AlbumBean> useList, List<AlbumBean> restList) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_dim_style);
        DialogTransferDeleteBinding deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(com.xuexiang.xui.utils.DensityUtils.dp2px(mContext, 312), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(deleteBinding.getRoot(), para);
        deleteBinding.tvTitle.setVisibility(View.GONE);
        deleteBinding.tvDes.setText("是否删除所选项目");
        deleteBinding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        deleteBinding.ivSelect.setVisibility(View.GONE);
        deleteBinding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before the repeat-tap check, so a rejected fast tap still
            // closes it without deleting anything.
            if (ClickUtils.isFastDoubleClick(v)) return;

            List<String> uuids = new ArrayList<>();
            for (AlbumBean albumBean : useList) {
                uuids.add(albumBean.getUuid());
            }
            // The album is kept only if something remains. For example, 5 photos with 2 checked
            // give restList 3 and keepAlbum true; all 5 checked give false, and the album row is
            // deleted.
            final boolean keepAlbum = adapter.getData().size() != 1 && restList.size() != 0;
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (keepAlbum) {
                        // editAlbumByCustom rewrites the album from restList and returns its new
                        // folder path. That path is posted as ALBUM_UPDATE and becomes localPath,
                        // and the new row is then looked up by user, non-AI, not deleted and that
                        // source.
                        String pathName = SqliteUtils.editAlbumByCustom(AlbumDetailsActivity.this, iconName.source, restList, iconName.getName(), 0, iconName.getDes(), 0);
                        LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(pathName);
                        localPath = pathName;

                        TiAlbum tiAlbum = TorrerenApp.getmDaoSession().getTiAlbumDao().queryBuilder()
                                .where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
                                        TiAlbumDao.Properties.Is_ai.eq(0),
                                        TiAlbumDao.Properties.Is_deleted.eq(0),
                                        TiAlbumDao.Properties.Source.eq(pathName)
                                ).unique();

                        // tmp is the same object as iconName, so these assignments update the
                        // field in place. The new parentId points later menu actions such as
                        // delete at the new row.
                        IconName tmp = iconName;
                        tmp.id = -1;
                        tmp.parentId = tiAlbum.getId();
                        tmp.name = tiAlbum.getName();
                        tmp.number = tiAlbum.getCount();
                        tmp.path = tiAlbum.getPoster();
                        tmp.source = tiAlbum.getSource();
                        tmp.zipPath = tiAlbum.getZipPath();
                        tmp.backId = tiAlbum.getBackedUpId();
                        tmp.status = tiAlbum.getStatus();
                        tmp.md5 = tiAlbum.getMd5();
                        tmp.date = TimeUtils.getDayYYYYMMDD(tiAlbum.getCreatedAt());
                        titleName = tiAlbum.getName();
                    } else {
                        //删除相册
                        SqliteUtils.deleteAlbum(iconName.getParentId());
                    }

                    //删除照片
                    SqliteUtils.deletePhotos(uuids);
                    // Photo rows are removed in both branches, and the delete counter grows by the
                    // number of removed uuids.
                    SqliteUtils.addDeleteCount(mContext, uuids.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(mContext, getString(R.string.delete_sucess));
                            // Uses the same decision on the UI thread, choosing between
                            // reloading and closing.
                            if (keepAlbum) {
                                initData(localPath);
                            } else {
                                LiveDataBus.get().with("DELETE_REFRESH").postValue(null);
                                finish();
                            }
                        }
                    });

                }
            });
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Tracing calls bracket each lifecycle super call with begin and end markers; they do not
     * change screen state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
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
        // onResume ends with a launch trace flagged false, where the other launch traces pass
        // true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }
}
