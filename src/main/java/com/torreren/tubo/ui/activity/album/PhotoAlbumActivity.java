/*
 * Shows one album's photos, taken from AlbumFragment.selBean, in a three-column grid grouped under
 * date headers sorted newest first. A long press enters edit mode. Taps then toggle beans in
 * selList, and a bottom menu applies generate, push, share, collect, move, copy or delete to that
 * selection. Outside edit mode a tap plays a video or opens a swipe preview over the photo-only
 * items. Database work runs on GlobalThreadUtil's pool, and results come back as LiveDataBus
 * events whose observers in initEvent end the screen. isMove is set by the album-list dialog and
 * read later by refresh.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDialog;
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
import com.torreren.tubo.databinding.ActivityPhotoAlbumBinding;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.dialog.AlbumListDialog;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.ui.bean.UploadIotPhotoBean;
import com.torreren.tubo.ui.fragment.AlbumFragment;
import com.torreren.tubo.utils.AppUtils;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.PicturePushMulUtils;
import com.torreren.tubo.utils.PicturePushSingleUtils;
import com.torreren.tubo.utils.ShareUtils;
import com.torreren.tubo.utils.SystemShareUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.DeleteDialog;
import com.torreren.tubo.view.ShareWayDialogNew;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.text.ParseException;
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
 * 相册详细列表
 */
@Route(path = "/tubo/PhotoAlbumActivity")
public class PhotoAlbumActivity extends BaseActivity1<ActivityPhotoAlbumBinding> implements View.OnClickListener {
    public static final String TAG = "PhotoAlbumActivity";
    private ActivityPhotoAlbumBinding albumBinding;
    /**
     * Raw TiPhoto rows copied from AlbumFragment.selBean in initData; it holds no header rows, so
     * its size is the photo count the select-all label compares selList against.
     */
    List<TiPhoto> datas = new ArrayList<>();
    /**
     * Flattened grid data: one header bean (date type 1) per date, followed by that date's photo
     * beans (date type 2). The adapter is built on this same list object.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    /**
     * Set by a long press; cleared by cancel, by the generate, push and share actions, and by
     * onPause. It decides whether a tap toggles selection or opens a preview or video.
     */
    public boolean isEdit = false;//默认进来是非编辑状态
    private AlbumAdapter adapter;
    /**
     * Beans checked in edit mode, in tap order. Every menu action reads it, and it must stay in
     * step with each bean's check flag.
     */
    private List<AlbumBean> selList = new ArrayList<>();
    /**
     * Scale animations shared by the top bar and the extended menu. Each hide path sets a new
     * listener on smallAnimation, replacing the one set before.
     */
    private Animation bigAnimation, smallAnimation;
    /**
     * Slide animations for the bottom menu; the listener on translateAniHide is set anew on each
     * cancel.
     */
    private TranslateAnimation translateAniHide, translateAniShow;
    private MiniLoadingDialog mMiniLoadingDialog;
    private ShareWayDialogNew shareWayDialogNew;
    private DeleteDialog deleteDialog;
    /**
     * Uuids of the selected beans, refilled each time delete is tapped and read later by the
     * background uncollect or delete task.
     */
    private List<String> deleteUuids = new ArrayList<>();
    /**
     * Uuid of every entry in albumBeanList, header beans included. It is gathered when the delete
     * dialog is confirmed and passed to SqliteUtils.delPhoto together with id.
     */
    private List<String> totalUuids = new ArrayList<>();
    /**
     * Read from the "id" long extra in initView; 0 when the extra is missing.
     */
    private long id = 0;//相册主id
    /**
     * Set by the album-list dialog: true for a move, false for a copy. refresh reads it to pick
     * the toast and whether to drop the selection.
     */
    private boolean isMove;

    /**
     * These three fields are set from the intent extras of the same names. isSystem turns the More
     * button into Copy. isCollect makes delete only clear the collect flag.
     */
    @Autowired(name = "title")
    String title;
    @Autowired(name = "isSystem")
    boolean isSystem;
    @Autowired(name = "isCollect")
    boolean isCollect;
    /**
     * Created in showLocalAlbumDialog and rebuilt whenever it is not added. refresh hands it a new
     * album list and dismisses it.
     */
    AlbumListDialog albumListDialog;
    private LoadingDialog loadingDialog;
    /**
     * Albums from the database plus one trailing "create album" entry.
     */
    private List<PhotoAlbumBean> localData;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_album;
    }

    /**
     * Setup order matters. Animations load first so later handlers find them set. initData fills
     * and sorts albumBeanList before initView hands that list to the adapter. Listeners are
     * attached last.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mContext = this;
        albumBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initAnimation();
        initData();
        initView();
        initEvent();
        initListener();
    }

    /**
     * Builds the loading dialog, fills the title and menu labels, and sets up the grid, its span
     * rule and its tap handlers.
     */
    private void initView() {
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();
        id = getIntent().getLongExtra("id", 0);
        Log.d(TAG, "相册id-->>>" + id);
        albumBinding.layoutTitle.tvTitle.setText(title);
        // Starts at 0, because nothing can be selected before the adapter exists.
        albumBinding.layoutTop.selAlblumNumText.setText(getString(R.string.other_have_chose_0, selList.size()));
        // In a system album the More slot shows Copy; onClick then opens the album list directly
        // for that button.
        albumBinding.includeMenuLayout.dialogCreateMoreImage.setImageResource(isSystem ? R.drawable.copy_icon : R.drawable.more_icon);
        albumBinding.includeMenuLayout.dialogCreateMoreText.setText(getString(isSystem ? R.string.copy_title : R.string.more_title));
        albumBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: a second tap within ClickUtils' window is ignored.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                finish();
            }
        });

        // The adapter shares albumBeanList, so the headers and photos sorted in initData are what
        // the grid shows.
        adapter = new AlbumAdapter(albumBeanList, mContext);
        albumBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        //设置头部占3列
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads albumBeanList directly, which is the adapter's own data, so positions
                // match.
                int type = albumBeanList.get(position).getDateType();
                switch (type) {
                    case 1://标题栏布局
                        return 3;
                    case 2://图片布局
                        return 1;
                    default:
                        return 0;
                }
            }
        });
        albumBinding.recyclerView.setAdapter(adapter);
        // Enters edit mode and shows the top selection bar and the bottom menu with their
        // animations. The long-pressed item itself is not selected here.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "长按点击事件");
                isEdit = true;
                PhotoAlbumActivity.this.adapter.setIsEdit(true);
                albumBinding.layoutTop.topLayout.startAnimation(bigAnimation);
                albumBinding.layoutTop.topLayout.setVisibility(View.VISIBLE);
                albumBinding.includeMenuLayout.dialogMainLayout.startAnimation(translateAniShow);
                albumBinding.includeMenuLayout.dialogMainLayout.setVisibility(View.VISIBLE);
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //这里需要做多种判断，视频，还是图片，还是长按操作，还是选择操作
                AlbumBean bean = PhotoAlbumActivity.this.adapter.getData().get(position);
                // Outside edit mode, a video opens the player with its date as the title and its
                // path, uuid and bean as extras.
                if (bean.isVideo() && !isEdit) {//播放视频
                    if (ClickUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    ARouter.getInstance().build("/tubo/PlayVideoActivity")
                            .withString("videoTitle",bean.getDate())
                            .withSerializable("albumBean",bean)
                            .withString("videoPath", bean.getFilePath())
                            .withString("videoUuids", bean.getUuid()).navigation();
                } else {
                    if (isEdit) {//处于编辑状态
                        // Header rows (item type 1) cannot be selected.
                        if (bean.getItemType() == 1) {
                            return;
                        }
                        ImageView iv_del = view.findViewById(R.id.iv_del);
                        // The icon is set from the old check flag before the flag flips, so the
                        // icon and the flag end up in the same new state.
                        iv_del.setSelected(!bean.isCheck());
                        if (bean.isCheck()) {//设置取消状态
                            Log.e(TAG, "设置取消状态");
                            bean.setCheck(false);
                            selList.remove(bean);

                        } else {//设置选中状态
                            Log.e(TAG, "设置选中状态");
                            bean.setCheck(true);
                            selList.add(bean);
                            Log.e("添加的图片path", bean.getFilePath());
                        }
                        // Recompute the collect button from the new selection before redrawing the
                        // row.
                        setCollectState();
                        PhotoAlbumActivity.this.adapter.notifyItemChanged(position, bean);
                        Log.d(TAG, "数据量-->>" + PhotoAlbumActivity.this.adapter.getData().size());
                        albumBinding.layoutTop.selAlblumNumText.setText(getString(R.string.other_have_chose_0, selList.size()));
                        // The label switches to "deselect all" only when selList is as large as
                        // datas, which counts photos only. For example, 12 photos in 3 date groups
                        // need 12 picks.
                        albumBinding.layoutTop.selAllText.setText(getString(selList.size() == PhotoAlbumActivity.this.datas.size() ? R.string.common_choose_not_all : R.string.common_choose_all));
                    } else {//预览状态  需要过滤掉非图片类型  从而达到滑动预览的效果
                        // Preview mode ignores header taps and shows a hint instead.
                        if (bean.getDateType() == 1) {
                            ToastUtil.showToast(mContext, getString(R.string.other_please_click_photo));
                            return;
                        }
                        // Turns a grid position into an index among photos only by subtracting the
                        // headers before it. For example, in header, photo, photo, header, photo,
                        // tapping position 4 counts 2 headers, giving serial 2.
                        int titleNum = 0;
                        for (int i = 0; i < position; i++) {
                            boolean isTitle = PhotoAlbumActivity.this.adapter.getData().get(i).getDateType() == 1;
                            if (isTitle) {
                                titleNum++;
                            }
                        }
                        // The photo-only list keeps adapter order, so the serial computed above
                        // indexes into it.
                        List<AlbumBean> list = new ArrayList<>();
                        for (AlbumBean albumBean : PhotoAlbumActivity.this.adapter.getData()) {
                            if (albumBean.getDateType() != 1) {
                                list.add(albumBean);
                            }
                        }
                        //防止数据太大，通过集合传递
                        Global.previewsList = list;
                        ARouter.getInstance().build("/tubo/PreviewsActivity")
                                .withInt("serial", position - titleNum).navigation();
                    }
                }

            }
        });

    }

    /**
     * 获取数据
     */
    private void initData() {

        // Photos come from the static AlbumFragment.selBean. When it is null or empty, the empty
        // view replaces the grid and nothing is grouped.
        if (AlbumFragment.selBean != null) {
            datas.addAll(AlbumFragment.selBean.getDatas());
        }
        if (datas == null || datas.size() == 0) {
            albumBinding.recyclerView.setVisibility(View.GONE);
            albumBinding.includeEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Groups beans by date key. The year and month characters become dashes and the day
        // character is dropped, so photos with the same written date share one header.
        Map<String, List<AlbumBean>> appealDataMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            TiPhoto photo = datas.get(i);
            // Date type 2 marks a photo cell; media 1 marks a video and collect_type 1 marks an
            // item already collected.
            AlbumBean bean = new AlbumBean(photo.id, photo.name, photo.uuid, photo.path, photo.date, 2, 0, 15, false, photo.media == 1, photo.collect_type == 1);
            String date = bean.getDate().replace("年", "-").replace("月", "-").replace("日", "");
            if (!appealDataMap.containsKey(date)) {
                List<AlbumBean> dates = new ArrayList<>();
                appealDataMap.put(date, dates);
            }
            appealDataMap.get(date).add(bean);
        }
        // Cleared so a rebuild cannot duplicate headers.
        albumBeanList.clear();
        // HashMap iteration order is arbitrary, so groups are appended in no set order here; the
        // sort below fixes the final order.
        for (Map.Entry<String, List<AlbumBean>> entry : appealDataMap.entrySet()) {
            // 创建头部数据
            String title = entry.getKey();
            AlbumBean monthBean = new AlbumBean(title, 1);
            albumBeanList.add(monthBean);
            // 添加对应分组的图片
            albumBeanList.addAll(entry.getValue());
        }
        // 自定义排序规则，处理 "yyyy-MM-dd" 格式的日期
        Comparator<AlbumBean> comparator = new Comparator<AlbumBean>() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            @Override
            public int compare(AlbumBean o1, AlbumBean o2) {
                try {
                    Date date1 = dateFormat.parse(o1.getProcessedDate());
                    Date date2 = dateFormat.parse(o2.getProcessedDate());
                    return date2.compareTo(date1); // 逆序排序
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        };
        // 排序
        Collections.sort(albumBeanList, comparator);
        //数据加载完
        albumBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * 动画初始化
     */
    private void initAnimation() {
        // Loaded once here and reused for every show and hide of the top bar and the extended
        // menu.
        bigAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_big);
        smallAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_small);
        //从自身底部移入
        translateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(1000);
        //需要布局移出屏幕
        translateAniHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAniHide.setRepeatMode(Animation.REVERSE);
        translateAniHide.setDuration(1000);
    }

    /**
     * Every menu and top-bar button goes through onClick, which tells them apart by view id.
     */
    private void initListener() {
        albumBinding.layoutTop.cancelText.setOnClickListener(this);//编辑状态之后
        albumBinding.layoutTop.selAllText.setOnClickListener(this);//编辑状态之后
        albumBinding.includeMenuLayout.dialogCreateAlbumLayout.setOnClickListener(this);//生成相册
        albumBinding.includeMenuLayout.dialogCreatePushLayout.setOnClickListener(this);//推送
        albumBinding.includeMenuLayout.dialogCreateShareLayout.setOnClickListener(this);//分享
        albumBinding.includeMenuLayout.dialogCreateCollectLayout.setOnClickListener(this);//收藏
        albumBinding.includeMenuLayout.dialogCreateMoreLayout.setOnClickListener(this);//更多
        albumBinding.includeMenuLayout.dialogCreateMoveLayout.setOnClickListener(this);//移动
        albumBinding.includeMenuLayout.dialogCreateCopyLayout.setOnClickListener(this);//复制
        albumBinding.includeMenuLayout.dialogCreateDelLayout.setOnClickListener(this);//删除
    }

    @Override
    public void onClick(View v) {
        // One debounce covers every button handled below.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            // Leaves edit mode, clears the selection and its labels, then animates both bars out.
            case R.id.cancelText://取消编辑
                isEdit = false;
                adapter.setIsEdit(false);
                cancelTotalSel();
                albumBinding.layoutTop.topLayout.startAnimation(smallAnimation);
                // Attached right after the animation starts, it still gets the end callback, so
                // the bar is hidden only once it has shrunk.
                smallAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        albumBinding.layoutTop.topLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                //位移动画
                albumBinding.includeMenuLayout.dialogMainLayout.startAnimation(translateAniHide);
                translateAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        albumBinding.includeMenuLayout.dialogMainLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
            case R.id.selAllText://全选
                // The label text is the only record of which way the toggle goes: "select all"
                // means select, anything else means clear.
                selTotal(TextUtils.equals(albumBinding.layoutTop.selAllText.getText().toString(), getString(R.string.common_choose_all)));
                break;
            case R.id.dialog_create_albumLayout://生成相册功能
                Log.e(TAG, "生成影集");
                //如果没有权限，不能使用
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                //判断大于五张
                if (selList.size() < 5) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.latest_five_picture));
                    return;
                }
                isEdit = false;
                adapter.setIsEdit(false);
                generateAlbum();
                hideExMenu();

                break;
            case R.id.dialog_create_pushLayout://推送功能
                Log.e(TAG, "推送");
                //如果没有权限，不能使用
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                isEdit = false;
                adapter.setIsEdit(false);
                pushAlbum();
                hideExMenu();
                break;
            case R.id.dialog_create_shareLayout://分享功能
                //如果没有权限，不能使用
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                isEdit = false;
                adapter.setIsEdit(false);
                shareAlbum();
                hideExMenu();

                break;
            case R.id.dialog_create_collectLayout://收藏
                //如果没有权限，不能使用
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                Log.d(TAG, "收藏-->>>.");
                // Collects the uuids of the selection; an empty selection stops with a hint.
                List<String> uuids = new ArrayList<>();
                for (AlbumBean t : selList) {
                    uuids.add(t.getUuid());
                }
                if (uuids.size() == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.common_chose_one_photo));
                    return;
                }
                hideExMenu();
                // A new dialog replaces the one from initView so the message matches the
                // direction: cancelling when every selected item is collected, collecting
                // otherwise.
                loadingDialog = new LoadingDialog.Builder(mContext)
                        .setMessage(getString(isAllCollect() ? R.string.cancel_collecting : R.string.collect_doing))
                        .setCancelable(false)
                        .create();
                loadingDialog.show();
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Writes 0 (uncollect) when every selected item is collected, else 1, to
                        // all selected uuids at once. A mixed selection therefore becomes fully
                        // collected.
                        SqliteUtils.setCollectOrCancel(uuids, !isAllCollect() ? 1 : 0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                        // The observer in initEvent clears the selection and closes the screen.
                        LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                    }
                });

                break;
            case R.id.dialog_create_moreLayout://更多
                //如果没有权限，不能使用
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PhotoColletionFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                if (selList.size() == 0) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.please_select_first));
                    return;
                }
                if (isSystem) {//展示复制功能  点击直接弹出相册列表
                    showLocalAlbumDialog(v);

                } else {//展开或收起扩展菜单
                    // Toggles the extended menu: scales it in when hidden, otherwise hideExMenu
                    // shrinks it away.
                    if (albumBinding.includeMenuLayout.dialogCreateExtendLayout.getVisibility() == View.GONE) {//弹出
                        albumBinding.includeMenuLayout.dialogCreateExtendLayout.startAnimation(bigAnimation);
                        albumBinding.includeMenuLayout.dialogCreateExtendLayout.setVisibility(View.VISIBLE);
                    } else {
                        hideExMenu();
                    }

                }
                break;
            case R.id.dialog_create_delLayout://删除
                deleteUuids.clear();
                for (AlbumBean t : selList) {
                    deleteUuids.add(t.getUuid());
                }
                if (deleteUuids.size() <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_first));
                    return;
                }
                //判断是否是收藏夹
                if (isCollect) {
                    hideExMenu();
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            SqliteUtils.setCollectOrCancel(deleteUuids,0);
                            LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).postValue(true);
                        }
                    });

                    return;
                }
                // Otherwise a 312 dp wide confirmation dialog opens, which cannot be cancelled by
                // back or outside taps.
                Dialog deleteDialog = new Dialog(mContext, R.style.dialog_dim_style);
                DialogTransferDeleteBinding deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_transfer_delete, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 312), LinearLayout.LayoutParams.WRAP_CONTENT);
                deleteDialog.setContentView(deleteBinding.getRoot(), layoutParams);

                deleteBinding.tvCancel.setOnClickListener((e) -> {
                    deleteDialog.dismiss();
                });
                deleteBinding.tvTitle.setVisibility(View.GONE);
                deleteBinding.tvDes.setText("是否删除所选项目");
                deleteBinding.ivSelect.setVisibility(View.GONE);
                // Confirming gathers totalUuids from albumBeanList and then runs the delete on the
                // worker pool.
                deleteBinding.tvConfirm.setOnClickListener((e) -> {
                    deleteDialog.dismiss();
                    totalUuids = new ArrayList<>();
                    for (AlbumBean bean : albumBeanList) {
                        totalUuids.add(bean.getUuid());
                    }
                    // This is the DeleteDialog field, not the local Dialog of the same name.
                    if (this.deleteDialog != null) {
                        this.deleteDialog.dismiss();
                    }
                    deleteSelectPhoto();
                });
                deleteDialog.setCancelable(false);
                deleteDialog.show();


                break;
            // Move and copy share one path; showLocalAlbumDialog tells them apart by the clicked
            // view id.
            case R.id.dialog_create_moveLayout://移动
            case R.id.dialog_create_copyLayout://复制
                if (selList.size() == 0) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.please_select_first));
                    return;
                }
                showLocalAlbumDialog(v);
                break;
        }
    }


    private void hideExMenu() {
        // Does nothing when the menu is already hidden, so calling it from any action is harmless.
        if (albumBinding.includeMenuLayout.dialogCreateExtendLayout.getVisibility() == View.GONE) {
            return;
        }
        albumBinding.includeMenuLayout.dialogCreateExtendLayout.startAnimation(smallAnimation);
        smallAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                albumBinding.includeMenuLayout.dialogCreateExtendLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 取消全部选中
     */
    private void cancelTotalSel() {
        // Returns early when nothing is selected; in that case the labels are left as they are.
        if (selList.size() == 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            AlbumBean t = adapter.getData().get(i);
            // Only checked non-header rows are redrawn, so a large grid rebinds just the changed
            // items.
            if (t.isCheck() && t.getItemType() != 1) {
                t.setCheck(false);
                adapter.notifyItemChanged(i, t);
            }
        }
        selList.clear();

        albumBinding.layoutTop.selAllText.setText(getString(R.string.common_choose_all));
        albumBinding.layoutTop.selAlblumNumText.setText(getString(R.string.other_have_chose_0, selList.size()));
        setCollectState();
    }

    /**
     * 全选和取消全选
     *
     * @param isSelTotal
     */

    private void selTotal(boolean isSelTotal) {
        // Turns the adapter's edit display on for either direction; isEdit itself is not touched
        // here.
        adapter.setIsEdit(true);

        albumBinding.layoutTop.selAllText.setText(getString(isSelTotal ? R.string.common_choose_not_all : R.string.common_choose_all));

        if (isSelTotal) {
            // Rebuilt from scratch, so earlier picks are not added twice. Every non-header bean
            // ends up checked.
            selList.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                AlbumBean t = adapter.getData().get(i);
                if (t.getItemType() != 1) {
                    t.setCheck(true);
                    adapter.notifyItemChanged(i, t);
                    selList.add(t);
                }
            }
            albumBinding.layoutTop.selAlblumNumText.setText(getString(R.string.other_have_chose_0, selList.size()));
            setCollectState();
        } else {
            cancelTotalSel();
        }
    }

    /**
     * 生成影集
     */
    private void generateAlbum() {
        // Any video in the selection aborts the whole action with a hint.
        List<AlbumBean> listSel = new ArrayList<>();
        for (AlbumBean t : selList) {
            Log.d(TAG, "是否是视频--->>>" + t.isVideo());
            if (t.isVideo()) {
                ToastUtil.showToast(this, getString(R.string.album_error_title));
                return;
            }
            listSel.add(t);
        }
        // Together with the check in onClick, navigation happens only with 5 to 100 photos and no
        // videos.
        if (listSel.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.select_first_picture));
            return;
        } else if (listSel.size() > 100) {
            ToastUtil.showToast(this, getString(R.string.maxer_100));
            return;
        }
        // Runs before serialization, so the beans written to JSON all carry check false.
        cancelTotalSel();
        // The selection is passed as a JSON string in the "customs" extra; sqlId is -1 and the
        // text extras are empty.
        String customString = FastJsonUtils.toJSONString(listSel);
        //跳转到图文编辑界面
        ARouter.getInstance().build("/tubo/GenerateCustomActivity")
                .withString("customs", customString)
                .withString("haveName", "")
                .withLong("sqlId", -1)
                .withString("des", "")
                .withString("source", "")
                .navigation();
        finish();
    }

    /**
     * 推送影集
     */
    private void pushAlbum() {
        // Collects every selected bean, counting videos separately.
        List<AlbumBean> listSel = new ArrayList<>();
        List<AlbumBean> videoSel = new ArrayList<>();
        for (AlbumBean t : selList) {
            if (t.isVideo()) {
                videoSel.add(t);
            }
            listSel.add(t);
        }
        // At most one video is allowed. For example, 2 videos are rejected, while 1 video with 2
        // photos goes on as a 3-file push.
        if (videoSel.size() > 1) {
            ToastUtil.showToast(this, getString(R.string.push_error_title));
            return;
        }
        // The total must be between 1 and 30 items.
        if (listSel.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.other_please_chose_one_photo));
            return;
        } else if (listSel.size() > 30) {
            ToastUtil.showToast(this, getString(R.string.other_only_can_select_30_photos));
            return;
        }
        ArrayList<File> fileList = new ArrayList<>();
        for (AlbumBean t : listSel) {
            fileList.add(new File(t.getFilePath()));
        }
        // More than one file goes to the multi-item push dialog; exactly one goes to the
        // single-item dialog.
        if (fileList.size() > 1) {
            new PicturePushMulUtils().pushDialog(this, fileList, listSel);
        }
        if (fileList.size() == 1) {
            new PicturePushSingleUtils().pushDialog(this, fileList, listSel.get(0));
        }
        // Unchecks every bean, headers included, and empties selList once the push dialog is
        // opened.
        adapter.setIsEdit(false);
        selList.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AlbumBean t = adapter.getData().get(i);
            t.setCheck(false);
        }
    }

    /**
     * 分享影集到其他客户端
     */
    private void shareAlbum() {
        // Shares file paths of up to 30 selected items through AppUtils once the selection is
        // cleared.
        List<String> shareList = new ArrayList<>();
        for (AlbumBean t : selList) {
            shareList.add(t.getFilePath());
        }
        if (shareList.size() == 0) {
            ToastUtil.showToast(mContext, getString(R.string.other_please_select_one_photo_share));
            return;
        } else if (shareList.size() > 30) {
            ToastUtil.showToast(mContext, getString(R.string.other_share_only_can_select_30));
            return;
        }
        cancelTotalSel();
        AppUtils.shareMultipleImages(mContext, shareList);

    }

    /**
     * The dialog is created once, but its listener is replaced on each call, so it captures the
     * current path list and file list.
     */
    private void showShareDialogNew(List<String> pathList) {
        List<File> fileList = new ArrayList<>();
        for (String path : pathList) {
            fileList.add(new File(path));
        }
        if (shareWayDialogNew == null) {
            shareWayDialogNew = new ShareWayDialogNew(mContext, true);
        }
        shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
            @Override
            public void onSureClick(int mType) {
                // With one path: 1 opens the contact share route, 2 uses the system share, and 3
                // to 5 fetch a share URL for that type. With several paths, 1 uploads first and
                // any other type fetches a share URL.
                if (pathList.size() == 1) {
                    //单张图在线分享和本地分享
                    switch (mType) {
                        case 1://好友
                            ARouter.getInstance().build("/tubo/ShareContactActivity")
                                    .withString("type", "photo").withString("path", pathList.get(0)).navigation();
                            break;
                        case 2://本地分享
                            File localF = new File(pathList.get(0));
                            SystemShareUtils.shareSingleImage(mContext, localF);
                            break;
                        case 3://微信
                        case 4://qq
                        case 5://其他
                            ShareUtils.getPhotosShareUrl(mContext, mType, fileList, PhotoAlbumActivity.this);
                            break;
                    }
                } else {
                    switch (mType) {
                        case 1://
                            //开始读取
                            albumBinding.loadingView.setVisibility(View.VISIBLE);
                            uploadIotPhoto(fileList);
                            break;
                        default:
                            ShareUtils.getPhotosShareUrl(mContext, mType, fileList, PhotoAlbumActivity.this);
                            break;
                    }
                }
                shareWayDialogNew.dismiss();
            }
        });
        shareWayDialogNew.show();
    }

    //上传图片
    private void uploadIotPhoto(List<File> fileList) {
        // Multipart POST with every file under the "files" key, tagged with this activity.
        PostRequest<String> request = OkGo.<String>post(Api.IOT_PHOTO_UPLOAD)
                .tag(this);
        request.addFileParams("files", fileList);
        request.execute(new LoadingDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                albumBinding.loadingView.setVisibility(View.GONE);
                UploadIotPhotoBean uploadIotPhotoBean = null;
                try {
                    uploadIotPhotoBean = FastJsonUtils.parseObject(response.body(), UploadIotPhotoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A parse failure leaves the bean null, and then nothing is shown beyond the
                // logged stack trace. Status 0 with data opens the contact share with that data as
                // JSON; status 0 without data shows a failure toast; any other status goes to
                // showCodeToast.
                if (uploadIotPhotoBean != null) {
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
                // Percent by integer division: 250 of 1000 bytes logs 25.
                Log.d("ChosePhotoActivity", "progress:" + progress.currentSize * 100 / progress.totalSize);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The loading view is hidden here too, so it does not stay visible after a failed
                // upload.
                albumBinding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 删除图片
     */
    private void deleteSelectPhoto() {
        // The mini loading dialog is created once and reused on later deletes.
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(mContext);
        }
        mMiniLoadingDialog.updateMessage("删除中...");
        mMiniLoadingDialog.setCancelable(false);
        mMiniLoadingDialog.show();
        mMiniLoadingDialog.setCancelable(false);

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker pool with the album id, every uuid in the grid and the
                // selected uuids; the UI is touched only through runOnUiThread.
                SqliteUtils.delPhoto(id, totalUuids, deleteUuids);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMiniLoadingDialog.dismiss();
                        ToastUtil.showToast(mContext, getString(R.string.delete_sucess));
                        Log.d(TAG, "删除:" + JSON.toJSONString(deleteUuids));
                        // Posts the refresh event before finishing, so other screens can reload
                        // after the delete.
                        LiveDataBus.get().with("DELETE_REFRESH").postValue(true);
                        finish();
                    }
                });

            }
        });
    }


    /**
     * 相册列表
     *
     * @param view
     */
    private void showLocalAlbumDialog(View view) {

        // The dialog is created again whenever it is not showing, so it takes the copy flag of
        // the button that opened it.
        if (albumListDialog == null || !albumListDialog.isAdded()) {
            // Queried on the UI thread. The "create album" entry is added at the end, so it is
            // always the last row.
            localData = SqliteUtils.queryPhotoAlbums();
            localData.add(localData.size(), new PhotoAlbumBean(0, "", getString(R.string.create_album), new ArrayList<>(), false, ""));
            albumListDialog = new AlbumListDialog(mContext, localData, new AlbumListDialog.OnActionClickListener() {
                @Override
                public void onActionClickListener(PhotoAlbumBean t, boolean isCopy, int type) {
                    // Recorded for refresh, which runs when the move or copy reports back.
                    isMove = !isCopy;
                    Log.d(TAG, "是否是复制操作-->>" + isCopy);
                    Log.d(TAG, "是否是创建相册操作-->>" + (type == 1));
                    // type 1 is the "create album" entry. The selection goes through TorrerenApp
                    // instead of the route extras.
                    if (1 == type) {
                        TorrerenApp.getInstance().setSelList(selList);
                        ARouter.getInstance().build("/tubo/CreatePhotoActivity")
                                .withInt("type", 1).navigation();
                        finish();
                    } else {
                        // Any other entry is a target album. The move or copy runs on the worker
                        // pool using the source album from AlbumFragment.selBean, the target, the
                        // selected uuids and both albums' uuid lists.
                        List<String> selUuids = new ArrayList<>();
                        for (AlbumBean bean : selList) {
                            Log.d(TAG, "选中的uuid---》》》" + bean.getUuid());
                            selUuids.add(bean.getUuid());
                        }
                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                SqliteUtils.moveOrCopy(AlbumFragment.selBean.getId(), t.getId(), selUuids, AlbumFragment.selBean.getUuids(), t.getUuids(), isCopy);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Its observer in initEvent runs refresh, which shows the
                                        // move or copy toast and finishes.
                                        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM", Boolean.class).postValue(true);
                                        selList.clear();

                                    }
                                });
                            }

                        });
                    }
                }
            }, view.getId() != R.id.dialog_create_moveLayout);
        }
        // Skipped while the fragment is already added, so a second tap does not add it twice.
        if (!albumListDialog.isAdded()) {
            albumListDialog.show(getSupportFragmentManager(), albumListDialog.getTag());
        }

    }

    /**
     * 事件接收
     */
    private void initEvent() {
        // Observers are tied to this activity's lifecycle and stop when it is destroyed.
        baseInitEvent();
        /**
         * 编辑相册
         */
        LiveDataBus.get().with("PHOTO_ALBUM_UPDATE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                refresh();
            }
        });
        /**
         * 相册界面数据发生变化  比如移动了数据
         */
        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refresh();
            }
        });

        /**
         * 相册收藏变化,比如取消收藏
         */
        LiveDataBus.get().with("COLLECT_REFRESH_ALBUM", Boolean.class).observe(this, (b) -> {
            cancelTotalSel();
            finish();
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // After a move, the selection is dropped, since those items have left this album.
        if (isMove) {
            //把之前的数据都清除掉
            List<String> selUuids = new ArrayList<>();
            for (AlbumBean bean : selList) {
                Log.d(TAG, "选中的uuid---》》》" + bean.getUuid());
                selUuids.add(bean.getUuid());
            }
            selList.clear();//清除
        }
        // When the dialog was opened, it gets a freshly queried list with the trailing "create
        // album" entry before it is dismissed.
        if (albumListDialog != null) {
            List<PhotoAlbumBean> albums = SqliteUtils.queryPhotoAlbums();
            albums.add(albums.size(), new PhotoAlbumBean(0, "", getString(R.string.create_album), new ArrayList<>(), false, ""));
            albumListDialog.refreshAlbum(albums);
            albumListDialog.dismiss();
        }
        // isMove false, its default, gives the copy message; the screen then finishes either way.
        ToastUtil.showToast(mContext, getString(isMove ? R.string.move_success_title : R.string.copy_success_title));
        finish();
    }

    /**
     * 设置收藏UI状态
     */
    private void setCollectState() {
        // An empty selection counts as not collected, so the button shows its uncollected look.
        albumBinding.includeMenuLayout.dialogCreateCollectImage.setImageResource(isAllCollect() ? R.drawable.collect_sel_icon : R.drawable.collect_nor_icon);
        albumBinding.includeMenuLayout.dialogCreateCollectText.setText(isAllCollect() ? R.string.collected_title : R.string.collect_title);
        albumBinding.includeMenuLayout.dialogCreateCollectText.setTextColor(getColor(isAllCollect() ? R.color.color_text_login : R.color.color_33));
    }

    /**
     * 判断是否全部收藏
     *
     * @return
     */
    private boolean isAllCollect() {
        // Header beans are skipped. The result is true only if every other selected bean is
        // collected; for example, 3 selected with one uncollected gives false.
        if (selList == null || selList.size() == 0) {
            return false;
        }
        boolean isRemove = false;
        for (AlbumBean t : selList) {
            if (t.getItemType() == 1) {//头部全部标记为已收藏
                continue;
            }
            Log.d(TAG, "收藏状态-->>>" + t.isCollect());
            if (!t.isCollect()) {
                isRemove = true;
            }
        }
        return !isRemove;
    }

    /**
     * 重置相册列表中的item状态
     */
    private void resetItemStates() {
        // Guarded because it can run before initView has built the adapter. It leaves edit mode
        // and hides both bars at once, without animation.
        if (adapter != null) {
            isEdit = false;
            adapter.setIsEdit(false);
            cancelTotalSel();
            albumBinding.layoutTop.topLayout.setVisibility(View.GONE);
            albumBinding.includeMenuLayout.dialogMainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        // Runs after super.onPause, so any screen opened on top, such as the preview or player,
        // returns to a grid with no selection and no edit mode.
        resetItemStates();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in page-tracing calls and does no other
        // work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);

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
        LaunchManager.onTracePage(PhotoAlbumActivity.this, "page_onStop", true);
        super.onStop();
    }
}
