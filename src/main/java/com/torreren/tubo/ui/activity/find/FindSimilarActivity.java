/*
 * Shows groups of similar photos loaded from the database on a worker thread, plus a count of
 * photos not marked similar, and lets the user keep or delete chosen members of a group. init
 * binds TorrerenService, then builds the list adapter and dialogs, loads data and wires listeners,
 * in that order. Each outer row builds its own horizontal child adapter, stored in the shared
 * adapterItem field, whose taps either toggle a check mark in selection mode or swap the row's
 * cover photo. Keep and delete write the checked uuids on the thread pool, then call initData to
 * reload the whole list.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivityFindSimilarBinding;
import com.torreren.tubo.databinding.ItemSimilarPicBinding;
import com.torreren.tubo.databinding.ItemSimilarViewBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists groups of similar photos read through SqliteUtils, one row per group with its members in a
 * horizontal strip, and starts or stops the similar-photo analysis in the bound TorrerenService.
 */
@Route(path = "/tubo/FindSimilarActivity")
public class FindSimilarActivity extends BaseActivity1<ActivityFindSimilarBinding> {

    /**
     * closeDialog covers a pending stop request until the CLOSE_SIMILAR_SUCCESS event dismisses
     * it. loadingDialog covers each initData load. Neither can be cancelled by the user, so they
     * stay up until code dismisses them.
     */
    private LoadingDialog closeDialog, loadingDialog;

    private static String TAG = "FindSimilarActivity";

    private ActivityFindSimilarBinding similarBinding;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * adapter drives the vertical list of groups. adapterItem is reassigned to a new child adapter
     * each time an outer row binds, so it refers only to the most recently bound row.
     */
    public MultiLayoutBindingAdapter<FamilyBean> adapter, adapterItem;

    /**
     * initView must run before initData and initListener, because it creates the dialogs and the
     * adapter they use; initData shows loadingDialog at once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        similarBinding = getBinding();

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        initView();

        initData();

        initListener();
    }

    private void initListener() {

        // The button's selected state mirrors whether analysis runs: selected means running, so a
        // tap stops it, otherwise a tap starts it.
        similarBinding.ivAnalysis.setOnClickListener(v -> {

            if (ClickUtils.isFastDoubleClick(v)) return;

            // torrerenService is set asynchronously in onServiceConnected, so taps before binding
            // completes do nothing.
            if (torrerenService == null) return;

            // While Global.isPause is false, the tap only shows a toast and returns, leaving the
            // analysis state unchanged.
            if (!Global.isPause) {
                ToastUtil.showToast(mContext, getString(R.string.other_algorithm_in_progress));
                return;
            }

            if (!Global.isSysPhotoSuccess) {
                ToastUtil.showToast(mContext, getString(R.string.sys_photo_title));
                return;
            }

            // Stopping shows closeDialog before the call, and the button is deselected right away,
            // without waiting for the service to confirm.
            if (similarBinding.ivAnalysis.isSelected()) {
                closeDialog.show();
                torrerenService.closeSimilar();
                similarBinding.ivAnalysis.setSelected(false);

            } else {

                // The VIP check applies only when the app's role list contains AIFunction; without
                // that role, any user may start analysis.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction) && !VipUtils.isVip(mContext)) {
                    ToastUtil.showToast(mContext, getString(R.string.need_vip));
                    return;
                }

                // startSimilar runs on the shared pool, off the main thread, and the button is
                // marked selected immediately rather than after the call returns.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        torrerenService.startSimilar();
                    }
                });

                similarBinding.ivAnalysis.setSelected(true);
            }
        });

        // The observer is tied to this activity's lifecycle, so LiveData delivers events only
        // while the activity is active and removes the observer on destroy.
        LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRun) {

                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
            }
        });
    }

    private void initView() {

        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbindService
        // call is in onDestroy.
        Intent bindIntent = new Intent(this, TorrerenService.class);
        bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);

        similarBinding.includeTitle.ivBack.setOnClickListener(v -> finish());

        similarBinding.includeTitle.tvTitle.setText(R.string.similar_pictures);

        // tvDel starts disabled, with grey text on a grey background.
        setDelView(false);

        similarBinding.recyclerView.setEmptyView(similarBinding.tvNoData);
        // The group adapter is wrapped so the list can show the footer set up below.
        // Pull-to-refresh is off, because data reloads only through initData.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        similarBinding.recyclerView.setAdapter(mLRecyclerViewAdapter);
        similarBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        similarBinding.recyclerView.setPullRefreshEnabled(false);
        similarBinding.recyclerView.setFooterViewHint(getString(R.string.common_loading), getString(R.string.common_load_all), getString(R.string.common_load_fail));
        similarBinding.recyclerView.setFooterViewColor(R.color.color_a3, R.color.color_a3, R.color.transparent);

        loadingDialog = new LoadingDialog.Builder(mContext).setMessage(getString(R.string.loading_title)).setCancelable(false).create();

        closeDialog = new LoadingDialog.Builder(mContext).setMessage(getString(R.string.loading_close)).setCancelable(false).create();

    }

    /**
     * Both queries run on a pool thread, and the results are applied on the UI thread, replacing
     * the whole group list. initData runs once at start and again after each keep or delete, so
     * every change reloads all groups rather than patching single rows.
     */
    final void initData() {

        loadingDialog.show();

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                List<FamilyBean> familyBeans = SqliteUtils.getSimilarPhoto();

                int notSimilarCount = SqliteUtils.queryNotSimilarCount();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        similarBinding.tvCount.setText(String.valueOf(notSimilarCount));

                        adapter.setDataList(familyBeans);

                        // The dialog is dismissed only if it is still showing.
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                //关闭加载弹框
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_similar;
    }

    /**
     * Null until onServiceConnected runs. The analysis button reads it and ignores taps while it
     * is null.
     */
    TorrerenService torrerenService;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to TorrerenService; get the service instance from the binder
            TorrerenService.LocalBinder binder = (TorrerenService.LocalBinder) service;
            torrerenService = binder.getService();

            // Restores the selected state when this screen opens while the service is already
            // running the analysis.
            if (torrerenService.isSimilarRun()) {
                similarBinding.ivAnalysis.setSelected(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    /**
     * Builds the outer adapter and stores it in the adapter field, which the row click handlers
     * use for notifyItemChanged. Every group uses view type 1, bound to item_similar_view.
     */
    public MultiLayoutBindingAdapter getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<FamilyBean>() {
            @Override
            public void convertBinding(ViewDataBinding binding, FamilyBean item, int position) {

                // A group's filePath is its cover photo, and the label shows only while the cover
                // equals the first child. For example, it shows with the initial cover
                // children[0], and hides after tapping children[2]. children must hold at least
                // one member, or get(0) throws.
                if (item.getFilePath().equals(item.children.get(0).getFilePath())) {
                    ((ItemSimilarViewBinding) binding).tvLabel.setVisibility(View.VISIBLE);
                } else {
                    ((ItemSimilarViewBinding) binding).tvLabel.setVisibility(View.GONE);
                }


                ((ItemSimilarViewBinding) binding).tvName.setText(getString(R.string.common_item_index, (position + 1)));

                // isChoose marks the row as in selection mode, and the button then offers cancel
                // instead of choice.
                if (item.isChoose()) {
                    ((ItemSimilarViewBinding) binding).tvChoose.setText(getString(R.string.common_cancel));
                } else {
                    ((ItemSimilarViewBinding) binding).tvChoose.setText(getString(R.string.common_choice));
                }

                String picPath = item.filePath;

                Glide.with(mContext).load(picPath).into(((ItemSimilarViewBinding) binding).imageIv);

                ((ItemSimilarViewBinding) binding).tvChoose.setOnClickListener(v ->
                {
                    // Toggling selection mode copies the new state into every child's more flag,
                    // which the child adapter uses to show the check icon. The row is then rebound
                    // so its strip redraws.
                    if (item.isChoose()) {
                        item.setChoose(false);

                        for (int i = 0; i < item.children.size(); i++) {
                            item.children.get(i).setMore(false);
                        }

                        adapter.notifyItemChanged(position, item);
                        ((ItemSimilarViewBinding) binding).tvChoose.setText(getString(R.string.common_choice));

                    } else {
                        item.setChoose(true);

                        for (int i = 0; i < item.children.size(); i++) {
                            item.children.get(i).setMore(true);
                        }

                        adapter.notifyItemChanged(position, item);

                        ((ItemSimilarViewBinding) binding).tvChoose.setText(getString(R.string.common_cancel));
                    }
                });

                ((ItemSimilarViewBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(FindSimilarActivity.this, LinearLayoutManager.HORIZONTAL, false));

                ((ItemSimilarViewBinding) binding).recyclerView.setAdapter(getItemAdapter());

                // The child adapter gets its own list holding the same FamilyBean objects, so
                // check marks set through it also change item.children.
                List<FamilyBean> deviceBeans = new ArrayList();
                deviceBeans.clear();
                deviceBeans.addAll(item.children);

                adapterItem.setDataList(deviceBeans);

                // the child adapter of this row; the field is replaced when other rows bind
                MultiLayoutBindingAdapter<FamilyBean> rowItemAdapter = adapterItem;

                // In selection mode, a tap toggles the tapped child's check mark and rebinds only
                // that cell through rowItemAdapter. Otherwise it makes that child the group's
                // cover, reloads the large image, and shows the label only for position 0.
                adapterItem.setOnClickListener((MultiLayoutBindingAdapter.OnItemClickListener<FamilyBean>) (itemBinding, item1, position1) -> {

                    if (item.isChoose()) {
                        if (item1.isCheck()) {
                            item1.setCheck(false);
                        } else {
                            item1.setCheck(true);
                        }

                        rowItemAdapter.notifyItemChanged(position1, item1);

                    } else {
                        // The new cover is written into the group bean itself, so it survives a
                        // later rebind of this row.
                        item.setFilePath(item1.filePath);

                        Glide.with(mContext).load(item.getFilePath()).into(((ItemSimilarViewBinding) binding).imageIv);

                        if (position1 == 0) {
                            ((ItemSimilarViewBinding) binding).tvLabel.setVisibility(View.VISIBLE);
                        } else {
                            ((ItemSimilarViewBinding) binding).tvLabel.setVisibility(View.GONE);
                        }
                    }
                });

                ((ItemSimilarViewBinding) binding).tvSaveAll.setOnClickListener(v -> {

                    // The VIP check applies only when SimilarPhotoFunction is in the role list.
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.SimilarPhotoFunction) && !VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }

                    // isSelect becomes true at the first checked child, and the loop stops there.
                    // No database call is made when no child is checked.
                    boolean isSelect = false;

                    for (int i = 0; i < item.children.size(); i++) {
                        item.children.get(i).setMore(false);
                        if (item.children.get(i).isCheck()) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (isSelect) {
                        // Only checked children with a non-empty uuid are sent. For example, with
                        // members A and C checked, the list is [A's uuid, C's uuid]. A checked
                        // member with an empty uuid is skipped, so the list can be empty even when
                        // isSelect is true.
                        List<String> uuids = new ArrayList<>();
                        for (FamilyBean bean : item.children) {
                            if (bean.isCheck() && !TextUtils.isEmpty(bean.getUuid())) {
                                uuids.add(bean.getUuid());
                            }
                        }

                        Log.d("MultiLayoutBindingAdapter", "updateSimilarPhoto:" + JSON.toJSONString(uuids));

                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {


                                Log.d("MultiLayoutBindingAdapter", "updateSimilarPhoto:" + JSON.toJSONString(uuids));

                                // After the write on the pool thread, initData is posted to the UI
                                // thread and reloads from the database, so the list reflects what
                                // updateSimilarPhoto changed.
                                SqliteUtils.updateSimilarPhoto(uuids);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initData();
                                    }
                                });
                            }
                        });

                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_chose_save_photos));
                    }

                });

                ((ItemSimilarViewBinding) binding).tvDelChoose.setOnClickListener(v -> {

                    // Same VIP check and selection test as the keep button; only the database call
                    // and the toast text differ.
                    if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.SimilarPhotoFunction) && !VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }

                    boolean isSelect = false;

                    for (int i = 0; i < item.children.size(); i++) {
                        item.children.get(i).setMore(false);
                        if (item.children.get(i).isCheck()) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (isSelect) {
                        List<String> uuids = new ArrayList<>();
                        for (FamilyBean bean : item.children) {
                            if (bean.isCheck() && !TextUtils.isEmpty(bean.getUuid())) {
                                uuids.add(bean.getUuid());
                            }
                        }

                        Log.d("MultiLayoutBindingAdapter", "deleteSimilarPhoto:" + JSON.toJSONString(uuids));

                        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {

                                Log.d("MultiLayoutBindingAdapter", "deleteSimilarPhoto:" + JSON.toJSONString(uuids));

                                SqliteUtils.deleteSimilarPhoto(uuids);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initData();
                                    }
                                });
                            }
                        });

                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.common_chose_delete_photos));
                    }
                });

            }

            @Override
            public int getItemType(FamilyBean item) {
                // A single view type, so every group row uses the same layout.
                return 1;
            }
        }).addType(R.layout.item_similar_view, 1, 5);
        return adapter;
    }

    /**
     * Each call creates a new child adapter and overwrites adapterItem. The outer row then fills
     * it and captures it locally as rowItemAdapter.
     */
    public MultiLayoutBindingAdapter getItemAdapter() {
        (adapterItem = new MultiLayoutBindingAdapter<FamilyBean>() {
            @Override
            public void convertBinding(ViewDataBinding binding, FamilyBean item, int position) {

                Glide.with(mContext).load(item.filePath).into(((ItemSimilarPicBinding) binding).imageIv);

                // more shows the check icon while the parent row is in selection mode, and check
                // sets its selected state, so a checked child appears ticked.
                if (item.isMore()) {
                    ((ItemSimilarPicBinding) binding).ivChoose.setVisibility(View.VISIBLE);
                } else {
                    ((ItemSimilarPicBinding) binding).ivChoose.setVisibility(View.GONE);
                }

                if (item.isCheck()) {
                    ((ItemSimilarPicBinding) binding).ivChoose.setSelected(true);
                } else {
                    ((ItemSimilarPicBinding) binding).ivChoose.setSelected(false);
                }
            }

            @Override
            public int getItemType(FamilyBean item) {
                // Every child cell uses the same picture layout.
                return 1;
            }
        }).addType(R.layout.item_similar_pic, 1, 5);

        return adapterItem;
    }

    /**
     * Switches tvDel between enabled, with white text on blue, and disabled, with grey text on
     * grey.
     */
    private void setDelView(boolean isSelect) {
        if (isSelect) {
            similarBinding.tvDel.setClickable(true);
            similarBinding.tvDel.setEnabled(true);
            similarBinding.tvDel.setTextColor(getResources().getColor(R.color.white));
            similarBinding.tvDel.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));

        } else {
            similarBinding.tvDel.setClickable(false);
            similarBinding.tvDel.setEnabled(false);
            similarBinding.tvDel.setTextColor(getResources().getColor(R.color.color_99));
            similarBinding.tvDel.setBackground(getResources().getDrawable(R.drawable.bg_text_gray));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in initView, so the service is no longer bound to this
        // activity.
        super.onDestroy();
        //解除服务绑定
        unbindService(mConnection);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in page trace calls, so the recorded span
        // covers the base-class work for that callback.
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
        // The launch trace for resume is recorded after the page trace ends, with false as its
        // last argument, unlike the other launch traces.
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
        // The stop trace is recorded before the base class runs onStop, matching the order used in
        // onStart and onRestart.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
