/*
 * Shows a photo grid grouped by day and filtered by the launch source in mType, with an edit mode
 * for selecting photos to push, turn into an album, delete or share. init sets the binding, wires
 * the title and action-bar buttons in initView, then initData builds albumBeanList with date
 * header rows between photo rows and initAdapter binds it to a three-column grid. The shared state
 * is the adapter, the isEdit and isSelectAll flags and each AlbumBean's check flag: every action
 * reads the checked photo rows from the adapter. Deletion passes its uuids through the static
 * MainActivity.deleteUuids and reports completion on LiveDataBus.
 */
package com.torreren.tubo.ui.activity.search;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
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
import com.torreren.tubo.databinding.ActivitySearchInfoBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.PicturePushMulUtils;
import com.torreren.tubo.utils.PicturePushSingleUtils;
import com.torreren.tubo.utils.ShareUtils;
import com.torreren.tubo.utils.SystemShareUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.DeleteDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reached through ARouter at this path; callers pass mType, mLabelId, mLabelName, mPath and
 * titleName as extras of the same names, which the generated injector copies into the fields
 * below.
 */
@Route(path = "/tubo/SearchInfoActivity")
public class SearchInfoActivity extends BaseActivity1<ActivitySearchInfoBinding> {
    private static final String TAG = SearchInfoActivity.class.getSimpleName();
    /**
     * Grid rows: date header beans (item type 1) each followed by that day's photo beans (item
     * type 2). For mType 1 the reference is replaced by Global.searchList instead of being filled.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    /**
     * Owned by this instance. Each initAdapter call replaces it, and the listeners below refer to
     * the most recently built adapter.
     */
    private AlbumAdapter adapter;
    /**
     * Select-all toggle state; flipped by tvRight and recomputed by checkStatus after each tap in
     * edit mode.
     */
    private boolean isSelectAll = false;
    private ActivitySearchInfoBinding infoBinding;
    Handler mHandler; //异步刷新ui
    Runnable mRunnable; //线程
    private MiniLoadingDialog mMiniLoadingDialog;
    private DeleteDialog deleteDialog;
    private ShareWayDialogNew shareWayDialogNew;
    /**
     * True while the grid is in selection mode: a long press sets it, while cancel, push, album
     * and share clear it. It decides whether a tap toggles a check or opens the preview.
     */
    public boolean isEdit = false;
    @Autowired
    int mType;
    /**
     * Used only when mType is 2 or 3.
     */
    @Autowired
    int mLabelId;
    /**
     * Used only when mType is 4.
     */
    @Autowired
    String mLabelName;
    /**
     * Used only when mType is 5: config.json is read from this folder and each photo's configured
     * path is appended to it as-is.
     */
    @Autowired
    String mPath;
    @Autowired
    String titleName;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // infoBinding must be set before initView and initData, which both reach views through it.
        infoBinding = getBinding();
        BarUtils.setStatusBarColor(SearchInfoActivity.this, getResources().getColor(R.color.white));
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        infoBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap that ClickUtils flags as too quick is dropped, so finish is not
                // issued twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                finish();
            }
        });
        infoBinding.layoutTitle.tvTitle.setText(titleName);
        //取消编辑模式
        infoBinding.includeAlbumTop.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode: hides the selection header and the action bar, then cancelAll
                // clears every check and resets the count text to 0.
                isEdit = false;
                adapter.setIsEdit(false);
                infoBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                infoBinding.rlBottom.setVisibility(View.GONE);
                cancelAll();
            }
        });
        infoBinding.includeAlbumTop.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps between checking and clearing all rows and switches the label to
                // the opposite action.
                if (isSelectAll) {
                    isSelectAll = false;
                    infoBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_all));
                    cancelAll();
                } else {
                    isSelectAll = true;
                    infoBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_not_all));
                    selectAll();
                }
            }
        });
        infoBinding.includeClassifyBottom.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is left on the adapter before pushAlbum reads the checks; pushAlbum
                // resets the check flags itself after opening its dialog.
                isEdit = false;
                adapter.setIsEdit(false);
                pushAlbum();
            }

        });
        infoBinding.includeClassifyBottom.tvShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = false;
                adapter.setIsEdit(false);
                // generateAlbum must read the checked photos before cancelAll clears them, so
                // these two calls cannot swap order.
                generateAlbum();
                cancelAll();
            }
        });

        infoBinding.includeClassifyBottom.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the static MainActivity.deleteUuids from checked photo rows only,
                // skipping headers; the confirm step later deletes exactly this content.
                MainActivity.deleteUuids.clear();
                for (AlbumBean albumBean : adapter.getData()) {
                    if (albumBean.isCheck() && albumBean.getItemType() == 2) {
                        MainActivity.deleteUuids.add(albumBean.getUuid());
                    }
                }
                // With nothing checked, only a toast is shown and no dialog opens.
                if (MainActivity.deleteUuids.size() <= 0) {
                    ToastUtil.showToast(SearchInfoActivity.this, getString(R.string.please_select_first));
                    return;
                }
                // A new dialog is built only when none is showing, so repeated taps do not stack
                // dialogs.
                if (deleteDialog == null || !deleteDialog.isShowing()) {
                    deleteDialog = new DeleteDialog(SearchInfoActivity.this, 1);
                    deleteDialog.OnSureOnclickListener(new DeleteDialog.OnSureOnclickListener() {

                        @Override
                        public void onSureClick() {
                            // Starts the delete on the main-thread handler and closes the dialog.
                            showStatusDialogThread();
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show();
                }
            }
        });

        infoBinding.includeClassifyBottom.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAlbum();
            }
        });

        // The more action is hidden on this screen.
        infoBinding.includeClassifyBottom.tvMore.setVisibility(View.GONE);

    }

    /**
     * Collects file paths of checked photo rows; an empty selection or more than 30 paths ends
     * with a toast, and exactly 30 is accepted.
     */
    private void shareAlbum() {
        List<String> list = new ArrayList<>();
        for (final AlbumBean albumBean : adapter.getData()) {
            if (albumBean.isCheck() && albumBean.getItemType() == 2) {
                list.add(albumBean.getFilePath());
            }
        }
        if (list.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.other_please_select_one_photo_share));
            return;
        }
        if (list.size() > 30) {
            ToastUtil.showToast(this, getString(R.string.other_share_only_can_select_30));
            return;
        }
        showShareDialogNew(list);
    }

    /**
     * The dialog is built once and reused, but its listener is replaced on each call so it
     * captures the current pathList and fileList.
     */
    private void showShareDialogNew(List<String> pathList) {
        List<File> fileList = new ArrayList<>();
        for (String string : pathList) {
            File file = new File(string);
            fileList.add(file);
        }
        if (shareWayDialogNew == null) {
            shareWayDialogNew = new ShareWayDialogNew(this, true);
        }
        shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {

            @Override
            public void onSureClick(int mType) {
                if (pathList.size() == 1) {
                    if (mType == 1) {
                        ARouter.getInstance().build("/tubo/ShareContactActivity")
                                .withString("type", "photo")
                                .withString("path", pathList.get(0))
                                .navigation();
                    } else if (mType == 2) {
                        File shareFile = new File(pathList.get(0));
                        SystemShareUtils.shareSingleImage(SearchInfoActivity.this, shareFile);
                    }
                } else if (mType == 1) {
                    uploadIotPhoto(fileList);
                } else {
                    ShareUtils.getPhotosShareUrl(SearchInfoActivity.this, mType, fileList, SearchInfoActivity.this);
                }
                // Whatever the way, checks and edit mode are cleared and the dialog closes right
                // after the share starts.
                cancelAll();
                isEdit = false;
                adapter.setIsEdit(false);
                shareWayDialogNew.dismiss();
            }
        });
        shareWayDialogNew.show();
    }


    /**
     * Passes 1 to 30 checked photo rows, as files plus their beans, to the single or the multi
     * push dialog.
     */
    private void pushAlbum() {
        List<AlbumBean> list = new ArrayList<>();
        new ArrayList<>();
        for (AlbumBean albumBean1 : adapter.getData()) {
            if (albumBean1.isCheck() && albumBean1.getItemType() == 2) {
                list.add(albumBean1);
            }
        }
        if (list.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.other_please_chose_one_photo));
            return;
        }
        if (list.size() > 30) {
            ToastUtil.showToast(this, getString(R.string.other_only_can_select_30_photos));
            return;
        }

        ArrayList<File> files = new ArrayList<>();
        for (AlbumBean albumBean : list) {
            files.add(new File(albumBean.getFilePath()));
        }

        // After the checks above files holds 1 to 30 entries, so exactly one of the two branches
        // runs: 2 or more go to the multi dialog and 1 goes to the single.
        if (files.size() > 1) {
            PicturePushMulUtils mulPicUtils = new PicturePushMulUtils();
            mulPicUtils.pushDialog(this, files, list);
        }

        if (files.size() == 1) {
            PicturePushSingleUtils singleUtils = new PicturePushSingleUtils();
            singleUtils.pushDialog(this, files, list.get(0));
        }
        //退出编辑模式 ，重置列表
        adapter.setIsEdit(false);
        // Resets the check flag on every row, headers included.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(false);
        }
    }

    /**
     * All work stays on the main thread: the no-argument Handler binds to the calling thread's
     * looper, and the posted runnable only sends an empty message back to that same Handler. Each
     * call replaces mHandler and mRunnable.
     */
    private void showStatusDialogThread() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading dialog is shown first, then the uuids are deleted in SQLite and
                // their count is added to the stored delete count.
                mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(SearchInfoActivity.this);
                mMiniLoadingDialog.updateMessage("删除中...");
                mMiniLoadingDialog.setCancelable(false);
                mMiniLoadingDialog.show();
                mMiniLoadingDialog.setCancelable(false);

                //删除该照片
                SqliteUtils.deletePhotos(MainActivity.deleteUuids);
                //记录当前删除数量
                SqliteUtils.addDeleteCount(mContext, MainActivity.deleteUuids.size());
                Log.d(TAG, "删除11111:" + JSON.toJSONString(MainActivity.deleteUuids));
                // Called on the main thread, runOnUiThread runs the block at once, so the dialog
                // closes right after the delete. The DELETE_REFRESH post then tells observers to
                // reload.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMiniLoadingDialog.dismiss();
                        ToastUtil.showToast(SearchInfoActivity.this, getString(R.string.delete_sucess));
                        Log.d(TAG, "删除:" + JSON.toJSONString(MainActivity.deleteUuids));
                        LiveDataBus.get().with("DELETE_REFRESH").postValue(true);
                    }
                });
                super.handleMessage(msg);
            }
        };

        mRunnable = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                mHandler.sendMessage(message);
            }
        };
        mHandler.post(mRunnable);

    }

    //创建相册
    private void generateAlbum() {
        // Applies the same 1-to-30 rule as push and share, then serializes the checked beans to
        // JSON and passes them as the faceList extra to the album-name screen.
        List<AlbumBean> list = new ArrayList<>();
        for (AlbumBean albumBean1 : adapter.getData()) {
            if (albumBean1.isCheck() && albumBean1.getItemType() == 2) {
                list.add(albumBean1);
            }
        }
        if (list.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.select_first_picture));
            return;
        }
        if (list.size() > 30) {
            ToastUtil.showToast(this, getString(R.string.other_only_can_select_30_photos_create_album));
            return;
        }
        String faceListStr = FastJsonUtils.toJSONString(list);
        ARouter.getInstance().build("/tubo/InputAlbumNameActivity")
                .withString("faceList", faceListStr)
                .navigation();
    }

    /**
     * Builds albumBeanList for the chosen mType, inserting a header before the first photo and
     * whenever a photo's day differs from the one before it. For example, days A, A, B give header
     * A, photo, photo, header B, photo. initAdapter then binds the list.
     */
    private void initData() {
        if (mType == 1) {
            albumBeanList.clear();
            // albumBeanList now refers to Global.searchList itself; the clear above only emptied
            // the old list.
            albumBeanList = Global.searchList;
        } else if (mType == 5) {
            // config.json must exist and list at least one photo, or the grid stays empty.
            String path = mPath + "/" + "config.json";
            Log.e(TAG, "initData:" + path);
            File configPath = new File(path);
            if (configPath.exists()) {
                ConfigModel configModel = JsonUtils.parseConfig(mPath + "/" + "config.json");
                if (configModel != null && configModel.getPhotos().size() > 0) {
                    List<ConfigModel.PhotosDTO> photosDTOS = configModel.getPhotos();
                    // Sorts photos newest first by comparing each createdAt pair in reverse (i2
                    // against i1).
                    Collections.sort(photosDTOS, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt, (i1, i2) -> {
                        return i2.compareTo(i1);
                    }));
                    for (int i = 0; i < photosDTOS.size(); i++) {
                        // createdAt is multiplied by 1000 to give TimeUtils.getDate milliseconds,
                        // and the L suffix keeps the product in long arithmetic; 1700000000
                        // becomes 1700000000000.
                        String time = TimeUtils.getDate(photosDTOS.get(i).getCreatedAt() * 1000L);
                        // Because the photos are sorted, comparing each formatted day with the
                        // previous one puts each day under a single header.
                        if (i > 0) {
                            String lastTime = TimeUtils.getDate(photosDTOS.get(i - 1).getCreatedAt() * 1000L);
                            if (!time.equals(lastTime)) {
                                albumBeanList.add(new AlbumBean(time, 1));
                            }
                        } else {
                            albumBeanList.add(new AlbumBean(time, 1));
                        }
                        // Photo rows carry the config's id, an empty name and uuid, the joined
                        // path and the formatted day.
                        albumBeanList.add(
                                new AlbumBean(configModel.getId().intValue(),
                                        "",
                                        "",
                                        mPath + photosDTOS.get(i).getPath(),
                                        time,
                                        2,
                                        15,
                                        0,
                                        false));

                    }
                }
            }

        } else {
            // Types 2 to 4 read from SQLite, and headers compare the raw date strings, so the
            // grouping follows the order in which each query returns rows.
            List<TiPhoto> list = new ArrayList<>();
            //清空数据
            albumBeanList.clear();
            if (mType == 2) {
                list = SqliteUtils.queryHumans(mLabelId);
            } else if (mType == 3) {
                list = SqliteUtils.queryScenes(mLabelId);
            } else if (mType == 4) {
                list = SqliteUtils.location_city(mLabelName);
            }

            for (int i = 0; i < list.size(); i++) {
                String time = list.get(i).date;
                if (i > 0) {
                    String lastTime = list.get(i - 1).date;
                    if (!time.equals(lastTime)) {
                        albumBeanList.add(new AlbumBean(time, 1));
                    }
                } else {
                    albumBeanList.add(new AlbumBean(time, 1));
                }
                albumBeanList.add(
                        new AlbumBean(list.get(i).id.longValue(),
                                list.get(i).name,
                                list.get(i).uuid,
                                list.get(i).path,
                                list.get(i).date,
                                2,
                                0,
                                15,
                                false));

            }
        }
        initAdapter(albumBeanList);
    }


    /**
     * Each call creates a new adapter and a new grid manager. The span lookup reads types from
     * newData, while the click handlers read the adapter's data.
     */
    private void initAdapter(List<AlbumBean> newData) {
        adapter = new AlbumAdapter(newData, this);
        // Three columns: the span lookup gives a header row all 3 cells and a photo row 1. Any
        // other date type returns 0.
        GridLayoutManager gl = new GridLayoutManager(this, 3);
        infoBinding.recyclerView.setLayoutManager(gl);
        //设置合并布局
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int groupSpanSize = 0;
                switch (newData.get(position).getDateType()) {
                    case AlbumBean.TYPE_TITLE:
                        groupSpanSize = 3;
                        return groupSpanSize;
                    case AlbumBean.TYPE_PHOTO:
                        groupSpanSize = 1;
                        return groupSpanSize;
                    default:
                        return groupSpanSize;
                }
            }
        });
        // A long press on any row enters edit mode and shows the selection header with a zero
        // count and the action bar. Returning false leaves the long press unconsumed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                isEdit = true;
                // The listener's parameter named adapter shadows the field, so the field is
                // named explicitly.
                SearchInfoActivity.this.adapter.setIsEdit(true); //设置编辑模式
                infoBinding.includeAlbumTop.getRoot().setVisibility(View.VISIBLE);
                infoBinding.includeAlbumTop.tvTitle.setText("已选择0项");
                infoBinding.rlBottom.setVisibility(View.VISIBLE);
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the field adapter; the listener's own adapter parameter is
                // not used.
                AlbumBean albumBean = (AlbumBean) (SearchInfoActivity.this.adapter.getItem(position));
                Log.e("TAG", "单击点击事件触发");
                // In edit mode a tap flips the row's check and the selected state of its iv_del
                // view, redraws that row, then recomputes the toggle state and count. Header rows
                // toggle as well, but the count only includes photo rows.
                if (isEdit) {
                    Log.e("TAG", "编辑模式");
                    ImageView checkView = view.findViewById(R.id.iv_del);
                    if (albumBean.isCheck()) {
                        checkView.setSelected(false);
                        albumBean.setCheck(false);
                        Log.e("TAG", "设置取消状");
                    } else {
                        checkView.setSelected(true);
                        albumBean.setCheck(true);
                        Log.e("TAG", "设置选中状态");
                    }
                    SearchInfoActivity.this.adapter.notifyItemChanged(position, albumBean);
                    checkStatus();
                } else {
                    // Outside edit mode a header tap does nothing, and a photo tap opens the
                    // preview.
                    if (SearchInfoActivity.this.adapter.getData().get(position).getDateType() == AlbumBean.TYPE_TITLE) {
                        return;
                    } else {
                        // clickSerial counts the headers above the tapped row, so position minus
                        // clickSerial is the photo's index in previewsList. For rows header,
                        // photo, photo, header, photo, tapping position 4 counts 2 headers and
                        // opens index 2.
                        int clickSerial = 0;
                        for (int i = 0; i < position; i++) {
                            if (SearchInfoActivity.this.adapter.getData().get(i).getDateType() == AlbumBean.TYPE_TITLE) {
                                clickSerial++;
                            }
                        }

                        List<AlbumBean> previewsList = new ArrayList<>();
                        for (AlbumBean record : SearchInfoActivity.this.adapter.getData()) {
                            if (record.getDateType() != AlbumBean.TYPE_TITLE) {
                                previewsList.add(record);
                            }
                        }
                        // The preview list goes through the static Global.previewsList rather than
                        // the intent; only the index and a source of -1 travel as extras.
                        Global.previewsList = previewsList;
                        ARouter.getInstance().build("/tubo/PreviewsActivity")
                                .withInt("serial", position - clickSerial)
                                .withInt("source", -1)
                                .navigation();
                    }
                }
            }
        });
        infoBinding.recyclerView.setAdapter(adapter);
    }

    //云分享多个上传
    private void uploadIotPhoto(List<File> fileList) {
        // Sends all files in one multipart POST under the files field, tagged with this activity.
        // On status 0 the returned data is serialized with Gson and opened in the contact share
        // screen as type photos, or a failure toast shows if the data is null. Any other status is
        // passed to TorrerenApp.showCodeToast, and a body that fails to parse is only logged.
        PostRequest<String> request = OkGo.<String>post(Api.IOT_PHOTO_UPLOAD)
                .tag(this);
        request.addFileParams("files", fileList);

        request.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadIotPhotoBean uploadIotPhotoBean = null;
                try {
                    uploadIotPhotoBean = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (uploadIotPhotoBean != null) {
                    if (uploadIotPhotoBean.getStatus() == 0) {
                        if (uploadIotPhotoBean.getData() != null) {
                            String photoPathListS = GsonUtils.toJson(uploadIotPhotoBean.getData());
                            ARouter.getInstance().build("/tubo/ShareContactActivity")
                                    .withString("type", "photos")
                                    .withString("path", photoPathListS)
                                    .navigation();
                        } else {
                            ToastUtil.showToast(SearchInfoActivity.this, getString(R.string.common_file_share_failed));
                        }
                    } else {
                        TorrerenApp.showCodeToast(SearchInfoActivity.this, uploadIotPhotoBean.getStatus(), uploadIotPhotoBean.getMessage());
                    }
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Percent uploaded: 512 of 2048 bytes prints 25. Multiplying before dividing keeps
                // small fractions from rounding to zero in integer division.
                Log.d("ChosePhotoActivity", "progress:" + (progress.currentSize * 100 / progress.totalSize));
            }

            @Override
            public void onError(Response<String> response) {
                // Errors get only the callback's default handling.
                super.onError(response);
            }
        });
    }

    /**
     * Scans every row, headers included: the first unchecked row clears isSelectAll, sets the
     * label to select-all and stops the scan. Only when every row is checked does isSelectAll end
     * true. An empty list leaves it unchanged, and both paths refresh the count.
     */
    private void checkStatus() {
        for (AlbumBean albumBean : adapter.getData()) {
            if (!albumBean.isCheck()) {
                isSelectAll = false;
                Log.e("TAG", "有未选中的");
                infoBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_all));
                getCheckNumber();
                return;
            } else {
                Log.e("TAG", "都选中了");
                isSelectAll = true;
                infoBinding.includeAlbumTop.tvRight.setText(getResources().getString(R.string.common_choose_not_all));
            }
        }
        getCheckNumber();
    }

    /**
     * Counts only checked photo rows (item type 2), so headers never add to the shown number, and
     * formats the count into the header title.
     */
    private void getCheckNumber() {
        int checkNumber = 0;
        for (AlbumBean albumBean : adapter.getData()) {
            if (albumBean.isCheck() && albumBean.getItemType() == 2) {
                checkNumber++;
            }
        }
        infoBinding.includeAlbumTop.tvTitle.setText(getString(R.string.other_have_chose_0, checkNumber));
    }

    /**
     * Checks every row, headers included, then refreshes the count and redraws the whole grid. set
     * writes the same bean object back at its index.
     */
    public void selectAll() {

        for (int i = 0; i < adapter.getData().size(); i++) {
            AlbumBean bean = adapter.getItem(i);
            bean.setCheck(true);
            adapter.getData().set(i, bean);
        }
        getCheckNumber();
        adapter.notifyDataSetChanged();
        isSelectAll = true;
    }

    /**
     * Mirrors selectAll, but writes 0 into the count text directly instead of recounting.
     */
    public void cancelAll() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            AlbumBean bean = adapter.getItem(i);
            bean.setCheck(false);
            adapter.getData().set(i, bean);
        }

        adapter.notifyDataSetChanged();
        isSelectAll = false;
        infoBinding.includeAlbumTop.tvTitle.setText(getString(R.string.other_have_chose_0, 0));
    }

    /**
     * This and the lifecycle overrides below only add launch and page traces. Each begin/end pair
     * brackets the super call, so the traced span covers the base class's work for that step.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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

    /**
     * Restart and stop record only a launch trace, with no page begin/end pair.
     */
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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_info;
    }
}
