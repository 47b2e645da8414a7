/*
 * Shows the items of one label (a person, a location, a scene or videos, chosen by classifyType)
 * under date headers in a three-column grid, and lets the user select items to push, share, send
 * to a device, delete, collect, file into albums or move between labels. initData queries the
 * SQLite store on a shared pool thread, builds the header-plus-item list and passes it to
 * initAdapter on the UI thread. Selection lives in each AlbumBean's check flag inside the
 * adapter's data, and getAlbums reads it back. classifyNumber keeps the item count as a decimal
 * string and is lowered by hand after each action that takes items out of this label, which then
 * reloads through initData. Changes reach the calling screen through setResult(RESULT_OK) and
 * LiveDataBus events.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.databinding.ActivityClassifyDetailsBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.dialog.AlbumListDialog;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.adapter.AlbumShipAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.ui.bean.RelationshipEntity;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.PicturePushMulUtils;
import com.torreren.tubo.utils.PicturePushSingleUtils;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.ShareUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.utils.WeChatUtils;
import com.torreren.tubo.view.ChooseMergeDialog;
import com.torreren.tubo.view.DeleteDialog;
import com.torreren.tubo.view.EditNameDialog;
import com.torreren.tubo.view.EditPersonShipDialog;
import com.torreren.tubo.view.FileEditDialog;
import com.torreren.tubo.view.ShareWayDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 标签分类详情（人物、地点、场景、视频），计算勾选的item个数
 */
@Route(path = "/tubo/ClassifyDetailsActivity")
public class ClassifyDetailsActivity extends BaseActivity1<ActivityClassifyDetailsBinding> {

    /**
     * Chooses the data source and layout: 1 people, 2 locations, 3 scenes, 4 videos, as initData's
     * queries show. Any other value leaves the query list empty, which closes the page.
     */
    @Autowired(name = "classifyType")
    int classifyType;
    @Autowired(name = "classifyName")
    String classifyName;
    /**
     * Item count as a decimal string, shown in the title as name(count). Every decrement parses it
     * with Integer.parseInt, so it must stay a plain integer string.
     */
    @Autowired(name = "classifyNumber")
    String classifyNumber;
    /**
     * Title and album-name source; a classifyName that passes NotifyUiUtils.isNotNull replaces it
     * in initView.
     */
    @Autowired(name = "userName")
    String userName;
    /**
     * Relationship id of the person; -1 makes getRelation show the birthday hint without a
     * relation label. It is overwritten after the relation dialog confirms.
     */
    @Autowired(name = "relationId")
    int relationId;
    /**
     * Label whose items are listed for types 1, 3 and 4, and the source label of every move or
     * removal out of this page. Type 2 is queried by classifyName instead.
     */
    @Autowired(name = "labelId")
    int labelId;
    /**
     * Row key used to read the birthday and to write birthday, relationship and name changes.
     */
    @Autowired(name = "uuId")
    long uuId;
    /**
     * Avatar image that Glide loads into the person header.
     */
    @Autowired(name = "path")
    String path;

    private ActivityClassifyDetailsBinding detailsBinding;

    /**
     * Kept so that tapping the relation row while the dialog is showing does not open a second
     * one.
     */
    private EditPersonShipDialog mEditDialog;
    private String mBirthday = null;
    /**
     * Relationship list taken from the app singleton; null or empty makes getRelation skip the
     * relation line.
     */
    List<RelationshipEntity> mPersonShipList;
    /**
     * Created lazily by the first initData call. Several handlers call dismiss on it directly and
     * depend on that first call having happened.
     */
    private LoadingDialog loadingDialog;
    /**
     * Last loaded list; each load replaces it as a whole.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    /**
     * True while multi-select mode is on; item clicks then toggle selection instead of opening a
     * preview or a video.
     */
    public boolean isEdit = false;
    /**
     * Direction of the select-all toggle in the top bar; selectAll, cancelAll and checkStatus keep
     * it in step with the check flags.
     */
    private boolean isSelectAll = false;

    private ShareWayDialog shareWayDialog;
    private ShareWayDialogNew shareWayDialogNew;

    private DeleteDialog deleteDialog;
    private EditNameDialog nameDialog;
    private ChooseMergeDialog mergeDialog;

    /**
     * Set from userName, or generated when the name is empty or the unnamed-person placeholder.
     */
    private String albumName = "";
    private FileEditDialog fileEditDialog;
    /**
     * Snapshot of the selection taken by the push and More clicks. The More dialog cases, the
     * album dialog and the 124/126 results act on this snapshot, not on the live check flags.
     */
    private List<AlbumBean> chooseList = new ArrayList<>();
    /**
     * Owned by this instance. Every initAdapter call replaces it, so it always refers to the
     * latest load.
     */
    private AlbumShipAdapter adapter;
    /**
     * Built once and reused; its album list is read from the store only when it is first created.
     */
    private AlbumListDialog albumListDialog;
    private static String relationName;
    private String TAG = "ClassifyDetailsActivity";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify_details;
    }

    /**
     * Setup runs in this order: binding, status bar, relationship list, then initData (which
     * itself starts with initView), initView, the LiveDataBus observers and the base class events.
     * mPersonShipList must be set before initView, because getRelation and the relation dialog
     * read it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        detailsBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        mPersonShipList = TorrerenApp.getInstance().getPersonShipList();
        initData();
        initView();
        initEvent();
        baseInitEvent();

        Log.d("EditPersonShipDialog", "onCreate 人物 classifyName " + classifyName + " userName " + userName + " relationId " + relationId + " classifyType "+classifyType);
    }

    /**
     * Fills the title and the person header from the routed fields and attaches listeners to the
     * title bar, the header and every bottom-bar action. initData calls it again on each reload,
     * so the title is rebuilt from the current classifyNumber and all listeners are reattached.
     */
    private void initView() {

        // Must run before getRelation, which reads mBirthday to decide whether the birthday hint
        // is shown.
        initBirthday();
        Log.d("ClassifyDetailsActivity", "mBirthday = " + mBirthday + " relationId "+relationId);

        detailsBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getRelation(relationId);


        // A classifyName that passes NotifyUiUtils.isNotNull replaces userName; e.g. classifyName
        // "Beach" with classifyNumber "12" gives the title Beach(12).
        if (NotifyUiUtils.isNotNull(classifyName)) {
            userName = classifyName;
        }
        // Only people (type 1) show the avatar and name header and the More action; scenes and
        // every other type hide both.
        if (classifyType == 1) {
            detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");

            detailsBinding.includeCharacter.getRoot().setVisibility(View.VISIBLE);

            Glide.with(this).
                    load(path)
                    .into(detailsBinding.includeCharacter.imageIv);
            detailsBinding.includeClassifyBottom.tvMore.setVisibility(View.VISIBLE);
        } else if (classifyType == 3) {
            //风景
            detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");
            detailsBinding.includeCharacter.getRoot().setVisibility(View.GONE);
            detailsBinding.includeClassifyBottom.tvMore.setVisibility(View.GONE);
        } else {
            detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");
            detailsBinding.includeCharacter.getRoot().setVisibility(View.GONE);
            detailsBinding.includeClassifyBottom.tvMore.setVisibility(View.GONE);
        }


        //生成相册名称

        if (!TextUtils.isEmpty(userName)) {
            if (userName.equals(getString(R.string.other_who_is_he))) {
                albumName = FileUtils.generateRandomAlbumName(this);
            } else {
                detailsBinding.includeCharacter.nameTv.setText(userName);
                albumName = userName;
            }
        } else {
            //生成随机相册名称
            albumName = FileUtils.generateRandomAlbumName(this);
        }

        // Opens the avatar picker for this face id with request code 123. onActivityResult reloads
        // the avatar only when the picker also returns result code 123.
        detailsBinding.includeCharacter.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                //头像设置
                ARouter.getInstance().build("/tubo/CharacterAvatarActivity")
                        .withInt("faceId", labelId)
                        .navigation(ClassifyDetailsActivity.this, 123);
            }
        });

        detailsBinding.includeCharacter.llRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (ClickUtils.isFastDoubleClick(v)) return;
                // A new dialog is built only when none is showing. It is seeded with the relation
                // found by id, the name shown in the header and the birthday text from relationTv.
                if (mEditDialog == null || !mEditDialog.isShowing()) {
                    mEditDialog = new EditPersonShipDialog(ClassifyDetailsActivity.this
                            , NotifyUiUtils.byIdSearchPersonShipList(mPersonShipList, relationId));
                    mEditDialog.setRelationId(relationId);
                    mEditDialog.setUserName(detailsBinding.includeCharacter.nameTv.getText().toString());
                    mEditDialog.setBirthday(detailsBinding.includeCharacter.relationTv.getText().toString());
                    mEditDialog.OnSureOnclickListener(new EditPersonShipDialog.OnSureOnclickListener() {
                        @Override
                        public void onSureClick(String userName, String relationName, String birthday,int relation_Id) {
                            Log.d("EditPersonShipDialog", "userName " + userName + " relationName " + relationName + " birthday "+birthday + " relation_Id  " + relation_Id);
                            // updateUI writes the changes first; the field is set afterwards so
                            // the next dialog opens with the new relation.
                            updateUI(userName,relationName,birthday,relation_Id);
                            relationId = relation_Id;
                        }
                    });
                    mEditDialog.show();
                }
            }
        });

        //推送
        detailsBinding.includeClassifyBottom.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                // Push accepts 1 to 30 selected items. Two or more go through the multi-image push
                // dialog and exactly one through the single-image dialog, so each accepted count
                // reaches one of the two.
                chooseList = getAlbums();

                if(chooseList.size() == 0){
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.other_please_chose_one_photo));
                    return;
                }

                if(chooseList.size() > 30){
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.other_only_can_select_30_photos));
                    return;
                }

                ArrayList<File> fileList = new ArrayList<>();

                for (AlbumBean albumBean : chooseList) {
                    fileList.add(new File(albumBean.getFilePath()));
                }
                if (fileList.size() > 1) {
                    PicturePushMulUtils picturePushMulUtils = new PicturePushMulUtils();
                    picturePushMulUtils.pushDialog(mContext, fileList,chooseList);
                }
                if (fileList.size() == 1) {
                    PicturePushSingleUtils pushSingleUtils = new PicturePushSingleUtils();
                    pushSingleUtils.pushDialog(mContext, fileList,chooseList.get(0));
                }
            }
        });

        //生成影集
        detailsBinding.includeClassifyBottom.tvShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                // Where the role list contains PersonFunction this action needs VIP; without that
                // role it is open to every user. Delete, send and share use the same gate.
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                List<AlbumBean> faceIDs = new ArrayList<>();

                faceIDs = getAlbums();

                if(faceIDs.size() == 0){
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.select_first_picture));
                    return;
                }
                // An album movie needs 5 to 100 selected items; e.g. 4 selected stops at this
                // check and 101 at the next one.
                if(faceIDs.size() < 5){
                    ToastUtil.showToast(mContext, getString(R.string.latest_five_picture));
                    return;
                }

                if(faceIDs.size() > 100){
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.maxer_100));
                    return;
                }

                // The selection is passed on as JSON; see generateAlbum.
                generateAlbum(faceIDs);
            }
        });

        //删除
        detailsBinding.includeClassifyBottom.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                List<AlbumBean> faceIDs = new ArrayList<>();
                faceIDs = getAlbums();
                if(faceIDs.size() == 0){
                    //提示先选择图片
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.select_first_picture));
                    return;
                }

                // Confirmation dialog 312dp wide. setCancelable(false) blocks dismissal by back or
                // by touching outside, so only cancel or confirm closes it.
                Dialog dialog = new Dialog(mContext, R.style.dialog_dim_style);
                DialogTransferDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 312), LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(binding.getRoot(), layoutParams);
                binding.tvCancel.setOnClickListener(v1 -> dialog.dismiss());
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvDes.setText("是否删除所选项目");
                binding.ivSelect.setVisibility(View.GONE);
                // Confirm shows the loading dialog before delPhoto so it covers the background
                // delete; delPhoto's UI callback dismisses it.
                binding.tvConfirm.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    if (loadingDialog != null){
                        loadingDialog.show();
                    }

                    delPhoto();
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        //FTP服务器，发送到设备
        detailsBinding.includeClassifyBottom.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) return;

                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                List<AlbumBean> finalUseList = new ArrayList<>();
                finalUseList = getAlbums();

                if(finalUseList.size() == 0){
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.select_first_picture));
                    return;
                }

                // The USB and wireless branches apply the same rule: when the role list contains
                // FTPSever, sending needs VIP; without that role sendFTP runs directly.
                if (DCUtils.getUsbDeviceModel() != null) {//插入的U盘
                    Log.i(TAG, "----currentUSB-->>>");
                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)){
                        //全局会员控制
                        if (VipUtils.isVip(mContext)) {
                            sendFTP(finalUseList);
                        } else {
                            ToastUtil.showToast(mContext, R.string.need_vip);
                        }

                    }else {
                        sendFTP(finalUseList);
                    }
                } else {//无线环境

                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.FTPSever)){
                        //全局会员控制
                        if (VipUtils.isVip(mContext)) {
                            sendFTP(finalUseList);
                        } else {
                            ToastUtil.showToast(mContext, R.string.need_vip);
                        }

                    }else {
                        sendFTP(finalUseList);
                    }
                }
            }
        });

        //分享最多选30张
        detailsBinding.includeClassifyBottom.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){

                    if (!VipUtils.isVip(mContext)) {

                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                List<AlbumBean> finalUseList = new ArrayList<>();

                finalUseList = getAlbums();

                // Sharing takes 1 to 30 selected items and passes their file paths to
                // AppUtils.shareMultipleImages.
                if(finalUseList.size() == 0) {
                    ToastUtil.showToast(ClassifyDetailsActivity.this, getString(R.string.other_please_select_one_photo_share));
                    return;
                }else if(finalUseList.size() > 30){
                    ToastUtil.showToast(ClassifyDetailsActivity.this, getString(R.string.other_share_only_can_select_30));
                    return;
                }else {
                    List<String> shareList = new ArrayList<>();
                    for (AlbumBean albumBean : finalUseList) {
                        shareList.add(albumBean.getFilePath());
                    }
                    AppUtils.shareMultipleImages(mContext, shareList);

                }
            }
        });

        //更多
        detailsBinding.includeClassifyBottom.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                chooseList = getAlbums();
                if(chooseList.size() == 0){
                    //提示先选择图片
                    ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.select_first_picture));
                    return;
                }

                // The dialog type is 1 for people and 2 for scenes; other types leave the dialog's
                // own default.
                if (fileEditDialog == null || !fileEditDialog.isShowing()) {
                    fileEditDialog = new FileEditDialog(ClassifyDetailsActivity.this);
                    if(classifyType == 1){
                        fileEditDialog.setType(1);
                    }else if (classifyType == 3){
                        //风景
                        fileEditDialog.setType(2);
                    }
                    fileEditDialog.OnSureOnclickListener(new FileEditDialog.OnSureOnclickListener() {
                        @Override
                        public void onSureClick(int mType) {
                            // A case that fails a check returns early, which skips the dismiss at
                            // the end of this method and leaves the dialog open.
                            switch (mType) {
                                case 0:
                                    // Adding to an album is gated by PhotoColletionFunction, not
                                    // by PersonFunction like the other cases.
                                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)){
                                        if (!VipUtils.isVip(mContext)) {

                                            ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                                            return;
                                        }
                                    }

                                    if (chooseList.size() == 0) {
                                        ToastUtil.showToast(mContext, getResources().getString(R.string.please_select_first));
                                        return;
                                    } else {
                                        showLocalAlbumDialog();
                                    }
                                    break;
                                case 2:

                                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                                        if (!VipUtils.isVip(mContext)) {

                                            ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                                            return;
                                        }
                                    }
                                    //移动到其他分类
                                    if(classifyType == 1){
                                        //人物
                                        ARouter.getInstance().build("/tubo/ClassifyChooseActivity")
                                                .withInt("faceId",labelId)
                                                .navigation(ClassifyDetailsActivity.this, 124);
                                    }else if(classifyType == 3){
                                        ARouter.getInstance().build("/tubo/ChooseScenesActivity")
                                                .navigation(ClassifyDetailsActivity.this, 126);
                                    }

                                    break;
                                case 1:
                                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                                        if (!VipUtils.isVip(mContext)) {

                                            ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                                            return;
                                        }
                                    }

                                    // Calls createPhotoFace with the selected uuids and this label
                                    // off the UI thread, then counts them out of this label on the
                                    // UI thread; e.g. classifyNumber "12" with 3 selected becomes
                                    // "9" before the reload.
                                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<String> faceIDs = new ArrayList<>();
                                            for (AlbumBean albumBean : chooseList) {
                                                faceIDs.add(albumBean.getUuid());
                                            }
                                            SqliteUtils.createPhotoFace(faceIDs,labelId);

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setResult(RESULT_OK);
                                                    classifyNumber = String.valueOf(Integer.parseInt(classifyNumber) - chooseList.size());
                                                    initData();
                                                    LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
                                                }
                                            });
                                        }
                                    });
                                    break;
                                case 3:
                                    //移出当前分类
                                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                                        if (!VipUtils.isVip(mContext)) {

                                            ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                                            return;
                                        }
                                    }
                                    // The uuids are collected on the UI thread before the
                                    // background task, so the task works on a fixed list even if
                                    // chooseList is replaced meanwhile.
                                    List<String> uuidsOut = new ArrayList<>();
                                    for (AlbumBean albumBean : chooseList) {
                                        uuidsOut.add(albumBean.getUuid());
                                    }
                                    if(classifyType == 1){
                                        //人物
                                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // People are removed from this label by uuid and
                                                // label id.
                                                SqliteUtils.outHumans(uuidsOut,labelId);

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.dismiss();
                                                        isEdit = false;
                                                        detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                                                        detailsBinding.rlBottom.setVisibility(View.GONE);
                                                        setResult(RESULT_OK);
                                                        // initData calls initView at once, which draws the
                                                        // title with the old count. The count is lowered
                                                        // after this call, so the title is written again
                                                        // below with the new value.
                                                        initData();

                                                        LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(false);

                                                        //更新总数，数量
                                                        int number = Integer.parseInt(classifyNumber);
                                                        number = number - uuidsOut.size();
                                                        classifyNumber = String.valueOf(number);
                                                        detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");

                                                    }
                                                });
                                            }
                                        });

                                    }else if (classifyType == 3){
                                        //风景
                                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Scenes are changed by row id, so the uuids are
                                                // first mapped through queryIdByUUids and then
                                                // detached from this label.
                                                List<Long> sceneLabels = SqliteUtils.queryIdByUUids(uuidsOut);
                                                //去除之前的
                                                SqliteUtils.moveNliScenes(sceneLabels,labelId);

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The count drops by the number of uuids taken out;
                                                        // e.g. "10" with 2 removed becomes "8". Here the
                                                        // decrement comes before initData, so its initView
                                                        // draws the new count.
                                                        classifyNumber = String.valueOf(Integer.parseInt(classifyNumber) - uuidsOut.size());
                                                        initData();
                                                        // Posted with false, which this page's own observer
                                                        // ignores, so the count is not lowered a second time.
                                                        LiveDataBus.get().with("DELETE_REFRESH").postValue(false);                                                    }
                                                });
                                            }
                                        });
                                    }
                                    break;

                                case -1:
                                    // Collecting acts on the whole More-click snapshot and needs
                                    // at least one uuid before the VIP check.
                                    List<String> uuids = new ArrayList<>();
                                    for (AlbumBean albumBean : chooseList) {
                                        uuids.add(albumBean.getUuid());
                                    }
                                    if(uuids.size() == 0){
                                        ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                                        return;
                                    }
                                    if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)){
                                        if (!VipUtils.isVip(mContext)) {
                                            ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                                            return;
                                        }
                                    }

                                    // The loading dialog covers the bulk update; the UI callback
                                    // dismisses it and shows the success toast.
                                    loadingDialog.show();
                                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            //批量收藏/取消
                                            SqliteUtils.setCollectOrCancel(uuids,1);

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingDialog.dismiss();
                                                    ToastUtil.showToast(mContext, getString(R.string.collect_success_title));
                                                }
                                            });
                                            // The refresh event is posted from the pool thread
                                            // right after the UI callback is queued, not from
                                            // inside it.
                                            LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                                        }
                                    });
                                    break;

                                default:
                                    break;

                            }
                            fileEditDialog.dismiss();

                        }
                    });
                    fileEditDialog.show();
                }
            }
        });
    }

    /**
     * Checks the unfinished transfer tasks off the UI thread, then on the UI thread builds a
     * TransferBean for the selection, clears the selection and opens UdpLookDeviceActivity.
     */
    private void sendFTP(List<AlbumBean> finalUseList) {

        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(mContext);

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                int taskState = 0;
                // 查询出所有未完成的上传任务
                ArrayList<?> taskDBEntities = ftpTaskDao.queryAllDataNotFinish(GlobalUse.user_id, GlobalUse.device_name);
                Log.i(TAG, "taskDBEntities-NotFinish-:" + taskDBEntities.size());

                runOnUiThread(()->{
                    if (taskState > 0) {
                        ToastUtil.showToast(mContext, "请在当前网络传输任务完成后发送");
                    }else {
                        int count = finalUseList.size();
                        Log.d(TAG, "count-->>>" + count);
                        TransferBean transferBean = new TransferBean();
                        transferBean.setRemotePath("");
                        // Each send gets a fresh id from RandomUtil.randomLen16, which is also the
                        // key in GlobalUse.bigList for large sends.
                        String task_id = RandomUtil.randomLen16();
                        transferBean.setTask_id(task_id);
                        // Above MyConstant.MORE_FILE_COUNT items, the filtered full list goes into
                        // GlobalUse.bigList under the task id and the bean carries only the first
                        // ten items with the more-file flag set. At or below that count the bean
                        // carries the filtered list itself.
                        if(count > MyConstant.MORE_FILE_COUNT){
                            GlobalUse.bigList.put(task_id,GlobalUse.filterList(finalUseList));
                            transferBean.setUpLoadList(finalUseList.subList(0,10));
                            transferBean.setMoreFile(true);
                        }else {
                            transferBean.setUpLoadList(GlobalUse.filterList(finalUseList));
                        }
                        // The selection is cleared before leaving. The selected items are handed
                        // over through GlobalUse static fields as well as through the
                        // transfer_bean extra.
                        cancelAll();

                        Map<String, List<AlbumBean>> selMap = new HashMap<>();
                        selMap.put("pictures_",finalUseList);
                        GlobalUse.transSelectMap = selMap;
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
     * Shows the album picker for the More-click selection. Picking the create entry opens album
     * creation, and picking any other album moves or copies the selection into it.
     */
    private void showLocalAlbumDialog() {
        if (albumListDialog == null) {
            List<PhotoAlbumBean> albumList = SqliteUtils.queryPhotoAlbums();
            //添加创建相册 按钮
            int count = albumList.size();
            // A create-album entry with id 0 is appended after the stored albums, so it is the
            // last entry.
            PhotoAlbumBean photoAlbumBean = new PhotoAlbumBean(0L, "", getString(R.string.create_album), new ArrayList<>(), false, "");
            albumList.add(count, photoAlbumBean);

            albumListDialog = new AlbumListDialog(mContext, albumList, new AlbumListDialog.OnActionClickListener() {
                @Override
                public void onActionClickListener(PhotoAlbumBean photoAlbumBean, boolean isCopy, int type) {
                    Log.d("TAG", "是否是复制操作-->>" + isCopy);
                    Log.d("TAG", "是否是创建相册操作-->>" + (type == 1));
                    // type 1 is the create entry. It needs at least 5 selected items, which reach
                    // the next screen through TorrerenApp's selection list.
                    if (1 == type) {
                        //先判断数量
                        if(chooseList.size() < 5){
                                ToastUtil.showToast(mContext, getResources().getString(R.string.latest_five_picture));
                                return;
                            }
                        TorrerenApp.getInstance().setSelList(chooseList);
                        ARouter.getInstance().build("/tubo/CreatePhotoActivity").withInt("type", 1).navigation();
                    } else {
                        // The listener reads the chooseList field at click time, so the cached
                        // dialog always acts on the latest More-click snapshot.
                        List<String> selUuids = new ArrayList<>();
                        for(AlbumBean albumBean:chooseList){
                            Log.d("TAG", "选中的uuid---》》》" + albumBean.getUuid());
                            selUuids.add(albumBean.getUuid());
                        }
                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // -1 is passed as the source album and isCopy decides between
                                // copying and moving into the picked album.
                                SqliteUtils.moveOrCopy(-1L, photoAlbumBean.getId(), selUuids,null,photoAlbumBean.getUuids(), isCopy);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After the store update the selection is cleared, edit
                                        // mode ends and REFRESH_LOCAL_ALBUM tells album screens to
                                        // reload.
                                        albumListDialog.dismiss();
                                        chooseList.clear();
                                        isEdit = false;
                                        adapter.setIsEdit(false);

                                        cancelAll();
                                        detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                                        detailsBinding.rlBottom.setVisibility(View.GONE);
                                        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM", Boolean.class).postValue(true);

                                    }
                                });
                            }
                        });

                    }
                }
            }, true);
        }
        // isAdded keeps the same DialogFragment from being shown twice, which the fragment manager
        // would reject.
        if (!albumListDialog.isAdded()) {
            albumListDialog.show(getSupportFragmentManager(), albumListDialog.getTag());
        }
    }

    /**
     * Reloads the page: reruns initView, shows the loading dialog, queries the store on a pool
     * thread, groups rows under date headers, sorts them and hands the list to initAdapter on the
     * UI thread, which also dismisses the loading dialog. The lock only covers starting this work;
     * the query runs after it is released.
     */
    private synchronized void initData() {

        initView();

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(getString(R.string.loading_title))
                    .setCancelable(false).create();
        }
        loadingDialog.show();


        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<TiPhoto> faceList = new ArrayList<>();


                // People, scenes and videos are queried by labelId, locations by classifyName.
                if (classifyType == 1) {
                    faceList = SqliteUtils.queryHumans(labelId);

                } else if (classifyType == 2) {
                    faceList = SqliteUtils.location_city(classifyName);

                } else if (classifyType == 3) {
                    faceList = SqliteUtils.queryNliSceneImg(labelId);
                } else if (classifyType == 4) {
                    faceList = SqliteUtils.queryVideos(labelId);
                }

                // An empty result finishes the activity; the code below still runs and posts an
                // empty list to the UI thread.
                if (faceList.size() == 0) {
                    //没有数据时关闭页面
                    finish();
                }

                Map<String, List<AlbumBean>> picMap = new HashMap<>();
                for (int i = 0; i < faceList.size(); i++) {
                    TiPhoto model = faceList.get(i);

                    // Each row becomes a photo-type AlbumBean; media == 1 and collect_type == 1
                    // become its two boolean flags, and realPath is set to the same model.path.
                    AlbumBean albumBean = new AlbumBean(model.id, model.name, model.uuid, model.path, model.date, 2,0,15,false,model.media == 1,model.collect_type == 1);
                    albumBean.setRealPath(model.path);
                    albumBean.setMd5Value(model.getMd5Value());
                    albumBean.setMd5FileName(model.getMd5FileName());

                    // Rows are grouped by the bean's date string; e.g. rows A and B sharing one
                    // date and C with another give two groups, {A, B} and {C}.
                    String date = albumBean.getDate();
                    if (!picMap.containsKey(date)) {
                        picMap.put(date, new ArrayList<>());
                    }
                    picMap.get(date).add(albumBean);
                }

                // Each group is written as one header bean for its date followed by its items.
                // HashMap order is unspecified, so the sort below sets the final order;
                // Collections.sort is stable, so beans that compare equal keep this
                // header-then-items order.
                List<AlbumBean> newList = new ArrayList<>();
                for (Map.Entry<String, List<AlbumBean>> entry : picMap.entrySet()) {
                    String date = entry.getKey();
                    newList.add(new AlbumBean(date, 1));
                    newList.addAll(entry.getValue());
                }

                // Orders by getProcessedDate parsed as yyyy-MM-dd, newest first. A null bean sorts
                // ahead, and a parse failure is logged and treated as equal. Each load creates its
                // own comparator and format, which only this pool task uses.
                Comparator<AlbumBean> processedDateComparator = new Comparator<AlbumBean>() {
                    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    @Override
                    public int compare(AlbumBean album1, AlbumBean album2) {
                        if (album1 == null && album2 == null) {
                            return 0;
                        }
                        if (album1 == null) {
                            return -1;
                        }
                        if (album2 == null) {
                            return 1;
                        }

                        try {
                            // 转换日期
                            Date date1 = dateFormat.parse(album1.getProcessedDate());
                            Date date2 = dateFormat.parse(album2.getProcessedDate());
                            return date2.compareTo(date1); // 降序排序
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                };

                synchronized (newList) {
                    Collections.sort(newList, processedDateComparator);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assignment and adapter swap happen on the UI thread, so the RecyclerView
                        // never sees the list being built.
                        albumBeanList = newList;
                        initAdapter(albumBeanList);
                        //处理空白页
                        if (albumBeanList.size() == 0) {
                            detailsBinding.recyclerView.setVisibility(View.GONE);
                            detailsBinding.includeEmpty.setVisibility(View.VISIBLE);
                        } else {
                            detailsBinding.recyclerView.setVisibility(View.VISIBLE);
                            detailsBinding.includeEmpty.setVisibility(View.GONE);
                        }
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }


    /**
     * Builds a new adapter for newData on a three-column grid and wires the span lookup, long
     * click, item click, cancel and select-all listeners. The click listeners read through
     * ClassifyDetailsActivity.this.adapter, while the span lookup reads the captured newData.
     */
    private void initAdapter(List<AlbumBean> newData) {

        adapter = new AlbumShipAdapter(newData, this);
        adapter.setType(classifyType);
        detailsBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                int spanSize = 0;
                // Headers span the whole row of 3 and photos take one cell; e.g. a header with 4
                // photos lays out as the header row, a row of 3 photos, then 1 photo.
                switch (newData.get(i).getDateType()) {
                    case AlbumBean.TYPE_TITLE:
                        // 日期标题占满一行
                        spanSize = 3;
                        break;
                    case AlbumBean.TYPE_PHOTO:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });


        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //视频不处理多选
                if(classifyType == 4) return false;
                // 长按点击事件
                Log.e("TAG", "长按点击事件");
                isEdit = true;
                ClassifyDetailsActivity.this.adapter.setIsEdit(true);
                detailsBinding.includeAlbumTop.getRoot().setVisibility(View.VISIBLE);
                detailsBinding.includeAlbumTop.tvTitle.setText(getString(R.string.other_have_chose_0, 0));
                detailsBinding.rlBottom.setVisibility(View.VISIBLE);
                // 返回 false 表示事件没有处理完全，会继续传递给其它监听器
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单击点击事件
                AlbumBean albumBean = ClassifyDetailsActivity.this.adapter.getItem(position);
                Log.e("TAG", "单击点击事件触发");
                // A toggle needs the item view's iv_del. Without it the check flag stays as it
                // was, and checkStatus still refreshes the select-all label and the count.
                if (isEdit) {
                    Log.e("TAG", "编辑模式");
                    ImageView iv_del = view.findViewById(R.id.iv_del);
                    //判断选中
                    if (albumBean.isCheck()) {
                        if (iv_del != null) {
                            iv_del.setSelected(false);
                            albumBean.setCheck(false);
                            Log.e("TAG", "设置取消状");
                        }

                    } else {
                        if (iv_del != null) {
                            iv_del.setSelected(true);
                            albumBean.setCheck(true);
                            Log.e("TAG", "设置选中状态");
                        }
                    }
                    ClassifyDetailsActivity.this.adapter.notifyItemChanged(position,albumBean);
                    checkStatus();

                } else {
                    // Outside edit mode a header tap only shows a hint, a video opens the player,
                    // and a photo opens the preview at its photo-only index.
                    if(ClickUtils.isFastDoubleClick(view))return;

                    int dateType = ClassifyDetailsActivity.this.adapter.getData().get(position).getDateType();
                    if (dateType == AlbumBean.TYPE_TITLE) {
                        if(classifyType == 4){
                            ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.other_please_click_video));
                        }else {
                            ToastUtil.showToast(ClassifyDetailsActivity.this,getString(R.string.other_please_click_photo));
                        }
                    } else {
                        if(classifyType == 4){
                            // The player gets the date as its title plus the file path, the uuid
                            // and the whole bean.
                            ARouter.getInstance().build("/tubo/PlayVideoActivity")
                                    .withString("videoTitle",albumBean.getDate())
                                    .withString("videoPath",albumBean.getFilePath())
                                    .withString("videoUuids",albumBean.getUuid())
                                    .withSerializable("albumBean",albumBean)
                                    .navigation();
                        }else {
                            // 点击位置之前的日期标题数量
                            int serial = 0;
                            for (int i = 0; i < position; i++) {
                                if (ClassifyDetailsActivity.this.adapter.getData().get(i).getDateType() == AlbumBean.TYPE_TITLE) {
                                    serial++;
                                }
                            }

                            List<AlbumBean> list = new ArrayList<>();
                            for (AlbumBean album : ClassifyDetailsActivity.this.adapter.getData()) {
                                if (album.getDateType() != AlbumBean.TYPE_TITLE) {
                                    list.add(album);
                                }
                            }
                            Global.previewsList = list;
                            ARouter.getInstance().build("/tubo/PreviewsActivity")
                                    .withInt("serial", position - serial)
                                    .navigation();
                        }
                    }
                }
            }
        });

        detailsBinding.recyclerView.setAdapter(adapter);

        // Cancel leaves edit mode, hides both bars and unchecks every row.
        detailsBinding.includeAlbumTop.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = false;
                ClassifyDetailsActivity.this.adapter.setIsEdit(false);

                detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);

                detailsBinding.rlBottom.setVisibility(View.GONE);

                cancelAll();
            }
        });

        //全选-取消全选
        detailsBinding.includeAlbumTop.tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelectAll) {
                    isSelectAll = false;
                    detailsBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_all));
                    cancelAll();
                } else {
                    //全选
                    isSelectAll = true;
                    detailsBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_not_all));
                    selectAll();
                }
            }
        });
    }

    /**
     * The dialog is reused, but its listener is replaced on every call so it captures this call's
     * fileList. Confirming ends edit mode first; type 1 uploads through uploadIotPhoto and any
     * other type goes to ShareUtils.getPhotosShareUrl.
     */
    private void showShareDialogNew(List<String> shareList) {

        List<File> fileList = new ArrayList<>();
        for (String path : shareList) {
            fileList.add(new File(path));
        }

        if (shareWayDialogNew == null) {
            shareWayDialogNew = new ShareWayDialogNew(this,true);
        }
        shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {

                shareWayDialogNew.dismiss();
                isEdit = false;
                adapter.setIsEdit(false);
                cancelAll();
                detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                detailsBinding.rlBottom.setVisibility(View.GONE);

                if (mType == 1) {
                    detailsBinding.loadingView.setVisibility(View.VISIBLE);
                    uploadIotPhoto(fileList);
                } else {
                    ShareUtils.getPhotosShareUrl(ClassifyDetailsActivity.this, mType, fileList, ClassifyDetailsActivity.this);
                }
            }
        });
        shareWayDialogNew.show();

    }

    /**
     * Posts every file as multipart field "files" to Api.IOT_PHOTO_UPLOAD, with the request tagged
     * by this activity; the loading view is hidden on both success and error.
     */
    private void uploadIotPhoto(List<File> fileList) {

        OkGo.<String>post(Api.IOT_PHOTO_UPLOAD)
                .tag(this)
                .addFileParams("files", fileList)
                .execute(new LoadingDialogCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        detailsBinding.loadingView.setVisibility(View.GONE);

                        UploadIotPhotoBean uploadIotPhotoBeanList = null;
                        try {
                            // A body that fails to parse leaves the bean null, and then nothing
                            // else happens beyond hiding the loading view.
                            uploadIotPhotoBeanList = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (uploadIotPhotoBeanList != null) {
                            // Status 0 with data sends that data as JSON in the path extra to
                            // ShareContactActivity. Status 0 without data shows a failure toast,
                            // and any other status goes to TorrerenApp.showCodeToast with the
                            // server message.
                            if (uploadIotPhotoBeanList.getStatus() == 0) {
                                //上传成功
                                if (uploadIotPhotoBeanList.getData() != null) {

                                    String jsonPath = GsonUtils.toJson(uploadIotPhotoBeanList.getData());
                                    ARouter.getInstance().build("/tubo/ShareContactActivity").withString("type", "photos").withString("path", jsonPath).navigation();

                                } else {
                                    ToastUtil.showToast(ClassifyDetailsActivity.this, getString(R.string.common_file_share_failed));
                                    return;
                                }
                            } else {
                                TorrerenApp.showCodeToast(ClassifyDetailsActivity.this, uploadIotPhotoBeanList.getStatus(), uploadIotPhotoBeanList.getMessage());

                            }
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // Logs the percent sent as currentSize * 100 / totalSize; e.g. 512 of 2048
                        // bytes logs 25.
                        Log.d("ChosePhotoActivity", "progress:" + progress.currentSize * 100 / progress.totalSize);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        detailsBinding.loadingView.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Like showShareDialogNew, the dialog is reused and its listener is replaced on every call so
     * it captures this call's path and list.
     */
    private void showShareDialog(String path, List<String> shareList) {
        List<File> fileList = new ArrayList<>();
        for (String url : shareList) {
            fileList.add(new File(url));
        }

        if (shareWayDialog == null) {
            shareWayDialog = new ShareWayDialog(this);
        }
        shareWayDialog.OnSureOnclickListener(new ShareWayDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                // A single image is shared by its path: 1 through QQUtils.sharePhoto, 2 through
                // WeChatUtils.sharePhotoToMoment, 3 through WeChatUtils.sharePhoto. More images go
                // through ShareUtils share URLs. Either way edit mode ends afterwards.
                if (shareList.size() == 1) {
                    //单张图片分享
                    switch (mType) {
                        case 1:
                            QQUtils.sharePhoto(path, ClassifyDetailsActivity.this, ClassifyDetailsActivity.this);
                            break;
                        case 2:
                            WeChatUtils.sharePhotoToMoment(ClassifyDetailsActivity.this, path);
                            break;
                        case 3:
                            WeChatUtils.sharePhoto(ClassifyDetailsActivity.this, path);
                            break;
                    }
                } else {
                    ShareUtils.getPhotosShareUrl(ClassifyDetailsActivity.this, mType, fileList, ClassifyDetailsActivity.this);

                }
                shareWayDialog.dismiss();
                isEdit = false;
                adapter.setIsEdit(false);
                cancelAll();
                detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                detailsBinding.rlBottom.setVisibility(View.GONE);

            }
        });
        shareWayDialog.show();

    }


    /**
     * Checks every row, headers included, recounts with getCheckNumber (which counts only item
     * type 2) and redraws. The caller updates the toggle label.
     */
    public void selectAll() {
        List<AlbumBean> albumBeans = ClassifyDetailsActivity.this.adapter.getData();
        for (int i = 0; i < albumBeans.size(); i++) {
            AlbumBean albumBean = ClassifyDetailsActivity.this.adapter.getItem(i);
            albumBean.setCheck(true);
            albumBeans.set(i, albumBean);
        }

        getCheckNumber();
        ClassifyDetailsActivity.this.adapter.notifyDataSetChanged();
        isSelectAll = true;
    }


    /**
     * Unchecks every row and resets the count text to 0. It does not leave edit mode or hide the
     * bars, so callers do that themselves. It reads the adapter field, so a list must have been
     * loaded first.
     */
    public void cancelAll() {
        List<AlbumBean> albumBeans = ClassifyDetailsActivity.this.adapter.getData();
        for (int i = 0; i < albumBeans.size(); i++) {
            AlbumBean albumBean = ClassifyDetailsActivity.this.adapter.getItem(i);
            albumBean.setCheck(false);
            albumBeans.set(i, albumBean);
        }
        ClassifyDetailsActivity.this.adapter.notifyDataSetChanged();
        isSelectAll = false;
        detailsBinding.includeAlbumTop.tvTitle.setText(getString(R.string.other_have_chose_0, 0));

    }


    /**
     * Stops at the first unchecked row: isSelectAll becomes false and the label offers select all.
     * Only when every row, headers included, is checked does the label offer deselect all. The
     * count is refreshed on both paths; an empty list leaves isSelectAll and the label unchanged.
     */
    private void checkStatus() {

        boolean tag = true;
        List<AlbumBean> data = ClassifyDetailsActivity.this.adapter.getData();
        for (AlbumBean albumBean : data) {
            if (!albumBean.isCheck()) {
                tag = false;
                isSelectAll = tag;
                Log.e("TAG", "有未选中的");
                detailsBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_all));
                getCheckNumber();
                return;
            } else {
                Log.e("TAG", "都选中了");
                isSelectAll = tag;
                detailsBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_not_all));
            }
        }
        getCheckNumber();

    }

    /**
     * Counts checked rows of item type 2 only, so checked headers are not counted; e.g. select all
     * over 2 headers and 5 photos shows 5.
     */
    private void getCheckNumber() {
        int numbers = 0;
        for (AlbumBean albumBean : ClassifyDetailsActivity.this.adapter.getData()) {
            if (albumBean.isCheck() && albumBean.getItemType()==2) {
                numbers++;
            }
        }
        detailsBinding.includeAlbumTop.tvTitle.setText(getString(R.string.other_have_chose_0, numbers));
    }

    /**
     * Each branch needs the request code and the result code to match: 123 for the avatar, 124 for
     * moving a person's photos, 126 for moving scene photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == 123) {

            setResult(RESULT_OK);

            if (data != null) {
                String imgUrl = data.getStringExtra("avatar");
                if(!TextUtils.isEmpty(imgUrl)){
                    Glide.with(ClassifyDetailsActivity.this).load(imgUrl).into(detailsBinding.includeCharacter.imageIv);
                }
            }
        } else if (requestCode == 124 && resultCode == 124) {
            if (data != null) {
                // The local labelId is the target label, and ClassifyDetailsActivity.this.labelId
                // reaches the field, which is the source label.
                int labelId = data.getIntExtra("labelId",-1);
                if (labelId != -1) {
                    List<String> uuids = new ArrayList<>();
                    for (AlbumBean albumBean : chooseList) {
                        uuids.add(albumBean.getUuid());
                    }
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Moves the More-click snapshot from this label to the chosen one off
                            // the UI thread; the count then drops by the snapshot size, e.g. "7"
                            // with 2 moved becomes "5".
                            SqliteUtils.moveToExist(uuids, ClassifyDetailsActivity.this.labelId, labelId);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    classifyNumber = String.valueOf(Integer.parseInt(classifyNumber) - uuids.size());
                                    initData();

                                    setResult(RESULT_OK);
                                    LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);

                                }
                            });
                        }
                    });

                }
            }
        }else if (requestCode == 126 && resultCode == 126) {

            if (data != null) {
                //风景修改
                int labelId = data.getIntExtra("scenesId",-1);
                if (labelId != -1) {
                    List<String> uuids = new ArrayList<>();
                    for (AlbumBean albumBean : chooseList) {
                        uuids.add(albumBean.getUuid());
                    }
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {

                            // Scene moves work on row ids, so the uuids are mapped first. The rows
                            // are then detached from the current scene and attached to the chosen
                            // one, in that order.
                            List<Long> sceneLabels = SqliteUtils.queryIdByUUids(uuids);

                            //去除之前的
                            SqliteUtils.moveNliScenes(sceneLabels,ClassifyDetailsActivity.this.labelId);
                            //添加到新的地方
                            SqliteUtils.moveToNliScenes(sceneLabels,labelId);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    classifyNumber = String.valueOf(Integer.parseInt(classifyNumber) - uuids.size());
                                    initData();
                                    LiveDataBus.get().with("DELETE_REFRESH").postValue(false);
                                }
                            });
                        }
                    });
                }
            }
        }
    }


    /**
     * Returns a new list of the checked rows whose item type is not 1, in list order. The beans
     * are the adapter's own objects, so later check changes show through them.
     */
    public List<AlbumBean> getAlbums() {
        List<AlbumBean> faceAlbums = new ArrayList<>();

        List<AlbumBean> data = ClassifyDetailsActivity.this.adapter.getData();
        for (AlbumBean albumBean : data) {
            if (albumBean.getItemType() != 1) {
                //选中的状态
                if (albumBean.isCheck()) {
                    faceAlbums.add(albumBean);
                }
            }
        }
        return faceAlbums;
    }

    /**
     * Sends the selected beans to InputAlbumNameActivity as a FastJson string in the faceList
     * extra.
     */
    private void generateAlbum(List<AlbumBean> faceAlbums) {
        String json = FastJsonUtils.toJSONString(faceAlbums);
        ARouter.getInstance().build("/tubo/InputAlbumNameActivity").withString("faceList", json).navigation();
    }

    /**
     * Collects the uuids of checked rows of item type 2, then deletes them and adds to the delete
     * count on a pool thread. The count is lowered by the same number there; e.g. "20" with 4
     * deleted becomes "16". The UI callback then ends edit mode and reloads.
     */
    private void delPhoto() {
        List<String> uuids = new ArrayList<>();

        List<AlbumBean> data = ClassifyDetailsActivity.this.adapter.getData();
        for (AlbumBean albumBean : data) {
            if (albumBean.getItemType() == 2) {
                //选中的状态
                if (albumBean.isCheck()) {
                    uuids.add(albumBean.getUuid());
                }
            }
        }

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.deletePhotos(uuids);
                SqliteUtils.addDeleteCount(mContext, uuids.size());
                //更新总数，数量
                int number = Integer.parseInt(classifyNumber);
                number = number - uuids.size();
                classifyNumber = String.valueOf(number);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        isEdit = false;
                        detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                        detailsBinding.rlBottom.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        initData();
                        LiveDataBus.get().with("DELETE_REFRESH").postValue(false);

                        detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");

                    }
                });

            }
        });

    }


    /**
     * Both observers are bound to this activity's lifecycle, so events only reach it while the
     * activity is active.
     */
    private void initEvent() {

        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value lowers the count by exactly one, e.g. "8" becomes "7", dismisses
                // the loading dialog, ends edit mode and reloads.
                if(aBoolean){
                    int number = Integer.parseInt(classifyNumber);
                    number = number - 1;
                    classifyNumber = String.valueOf(number);
                    loadingDialog.dismiss();
                    isEdit = false;
                    detailsBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                    detailsBinding.rlBottom.setVisibility(View.GONE);
                    setResult(RESULT_OK);
                    initData();
                }

            }
        });

        //创建影集成功后取消选择
        LiveDataBus.get().with("UPDATE_EDIT_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                ToastUtil.showToast(ClassifyDetailsActivity.this, getString(R.string.common_create_album_success));
                cancelAll();

            }
        });
    }


    /**
     * Applies the relation dialog's result. A non-empty birthday is always saved. The relation and
     * the name are saved only when they differ from what is shown, and each then leads to a
     * CHANGE_PHOTO_NAME event. The birthday and relation writes run on the calling thread, and the
     * name write runs on the pool through alterUserName.
     */
    private void updateUI(String userName,String relationName,String birthday,int relationId){

        detailsBinding.layoutTitle.tvTitle.setText(userName + "(" + classifyNumber + ")");
        if (NotifyUiUtils.isNotNull(birthday)) {
            detailsBinding.includeCharacter.relationTv.setText(birthday);
            detailsBinding.includeCharacter.relationTvTips.setText("生日: " + NotifyUiUtils.formatBirthday(birthday));
            SqliteUtils.updateBirthday(uuId,birthday);
            detailsBinding.includeCharacter.relationTvTips.setVisibility(View.VISIBLE);
        } else {
            detailsBinding.includeCharacter.relationTvTips.setVisibility(View.INVISIBLE);
        }

        if (NotifyUiUtils.isNotNull(relationName)) {
            if(!detailsBinding.includeCharacter.tvShip.getText().toString().equals(relationName)){
                detailsBinding.includeCharacter.tvShip.setText(relationName);
                detailsBinding.includeCharacter.tvShip.setVisibility(View.VISIBLE);

                SqliteUtils.updateRelationship(uuId,relationId);
                LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
            }

        }

        //名字
        if (NotifyUiUtils.isNotNull(userName)) {
            if(!userName.equals(detailsBinding.includeCharacter.nameTv.getText().toString())){
                detailsBinding.includeCharacter.nameTv.setText(userName);
                alterUserName(userName);
            }

        }
    }


    /**
     * Shows the relation label and birthday hint for relationId. An empty list or an unknown name
     * returns without changing the views; -1 only makes the hint visible.
     */
    private void getRelation(int relationId) {

        //和我的关系
        if (mPersonShipList == null || mPersonShipList.size() == 0) {
            return;
        }

        if (relationId == -1) {
            detailsBinding.includeCharacter.relationTvTips.setVisibility(View.VISIBLE);
            return;
        }

        String relationName = NotifyUiUtils.byIdSearchRelationName(mPersonShipList, relationId);
        Log.d("EditPersonShipDialog", "mBirthday = " + mBirthday + " relationId " + relationId + " relationName " + relationName);
        if (!NotifyUiUtils.isNotNull(relationName)) {
            return;
        }
        detailsBinding.includeCharacter.tvShip.setText(relationName);
        detailsBinding.includeCharacter.tvShip.setVisibility(View.VISIBLE);

        if (NotifyUiUtils.isNotNull(mBirthday)) {
            detailsBinding.includeCharacter.relationTv.setText(mBirthday);
            detailsBinding.includeCharacter.relationTvTips.setText("生日: " + NotifyUiUtils.formatBirthday(mBirthday));
            detailsBinding.includeCharacter.relationTvTips.setVisibility(View.VISIBLE);
        } else {
            detailsBinding.includeCharacter.relationTvTips.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Maps a displayed relation label to its id, 0 to 8, by comparing it against the localized
     * strings. A label that matches none leaves relationId unchanged, and that value is still
     * written to the store.
     */
    private void setRelation(String relationName) {
        if (relationName.equals(getString(R.string.common_no_friendship))) {
            relationId = 0;
        } else if (relationName.equals(getString(R.string.common_myself))) {
            relationId = 1;
        } else if (relationName.equals(getString(R.string.common_dear))) {
            relationId = 2;
        } else if (relationName.equals(getString(R.string.common_children))) {
            relationId = 3;
        } else if (relationName.equals(getString(R.string.common_father))) {
            relationId = 4;
        } else if (relationName.equals(getString(R.string.common_mom))) {
            relationId = 5;
        } else if (relationName.equals(getString(R.string.common_other_family))) {
            relationId = 6;
        } else if (relationName.equals(getString(R.string.common_friends))) {
            relationId = 7;
        } else if (relationName.equals(getString(R.string.common_colleagues))) {
            relationId = 8;
        }
        detailsBinding.includeCharacter.relationTv.setText(relationName);
        SqliteUtils.updateRelationship(uuId, relationId);
        LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);

    }

    /**
     * Saves the new name under uuId on a pool thread, then on the UI thread marks the result OK
     * and posts CHANGE_PHOTO_NAME.
     */
    public void alterUserName(String name) {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SqliteUtils.updateTitle(uuId, name);
                Log.e("TAG", "name:" + name + "uuId,:" + uuId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        setResult(RESULT_OK);
                        LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
                    }
                });
            }
        });

    }

    /**
     * Reads the birthday on the calling thread; when it is empty the relation views keep their
     * current text.
     */
    private void initBirthday() {
        mBirthday = SqliteUtils.byUuidSearchBirthday(uuId);
        if (NotifyUiUtils.isNotNull(mBirthday)) {
            detailsBinding.includeCharacter.relationTv.setText(mBirthday);
            detailsBinding.includeCharacter.relationTvTips.setText("生日: " + NotifyUiUtils.formatBirthday(mBirthday));
        }

    }

    /**
     * Page tracing brackets super.onCreate with begin and end markers, so the measured span
     * includes the base class's setup and init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true); //页面进入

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

    /**
     * The resume trace ends after super.onResume, and the launch trace for resume is recorded
     * last.
     */
    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);


    }

    /**
     * The start trace is marked before super.onStart and closed after it.
     */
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
