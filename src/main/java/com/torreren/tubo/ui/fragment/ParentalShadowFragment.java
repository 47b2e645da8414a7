/*
 * Shows a paged, two-column staggered grid of smart albums, labelled people and categories that
 * HomeViewModel loads six items at a time. Every reload trigger resets mPage to 0 and calls
 * onLazyLoad. These triggers are VIP events, ShadowEvent, four LiveDataBus keys, pull-to-refresh
 * and an OK result from ClassifyDetailsActivity. Load-more raises mPage instead. The
 * iconNameLiveData observer uses mPage to decide between replacing and appending, then picks the
 * empty-state type. Adapter callbacks open detail screens, save or delete albums on the global
 * thread pool, and are gated by role list and VIP checks. initObserver and initListener use the
 * view model and adapter created in initView.
 */
package com.torreren.tubo.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragmentParentalShadowBinding;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.event.ShadowEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnCompleteClickListener;
import com.torreren.tubo.interfaces.OnDeleteListener;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.interfaces.OnSaveListener;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.ui.activity.album.AiAlbumDetailsActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.shadow.ClassifyDetailsActivity;
import com.torreren.tubo.ui.adapter.HomeAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.PermissionCheckUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.EditNameDialog;
import com.torreren.tubo.vm.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * Implements OnRefreshLoadMoreListener so that initListener can register this fragment itself as
 * the refresh layout's listener.
 */
public class ParentalShadowFragment extends BaseLazyFragment<FragmentParentalShadowBinding> implements OnRefreshLoadMoreListener {

    /**
     * Request code passed to PermissionCheckUtils for the storage permission and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_EXTERNAL = 100;
    /**
     * Used when the host activity opens the all-files-access settings screen, so the result goes
     * to that activity; this fragment's onActivityResult only checks CODE_CHILD_REQUEST.
     */
    private static final int REQUEST_CODE_LOG = 101;

    private HomeViewModel homeViewModel;
    private HomeAdapter adapter;

    //瀑布流布局
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Rebuilt on every call to showCompleteDialog, so each rename gets a fresh listener bound to
     * that item.
     */
    private EditNameDialog nameDialog;
    /**
     * Shown on the UI thread before an album save starts and dismissed from the worker through
     * runOnUiThread.
     */
    private LoadingDialog saveDialog;
    private String TAG = "ParentalShadowFragment";

    @Override
    protected int getViewId() {
        return R.layout.fragment_parental_shadow;
    }

    /**
     * Request code for every ClassifyDetailsActivity launch; a RESULT_OK reply under it reloads
     * the list from page 0.
     */
    private final int CODE_CHILD_REQUEST = 105;
    /**
     * Zero-based page index read by onLazyLoad and by the list observer: 0 replaces the adapter
     * data, anything higher appends. Only onLoadMore increments it; every other reload trigger
     * resets it to 0.
     */
    private int mPage = 0;
    /**
     * Page size handed to getData with mPage, e.g. page 1 asks for the second batch of six.
     */
    private int mPageSize = 6;
    @Override
    protected void initView() {

        // Needed for the @Subscribe handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Log.i(TAG, "--111-ParentalShadowFragment---");

        //实例化homeViewModel
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        dataBinding.setVm(homeViewModel);

        //设置瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);

        //homeAdapter
        adapter = new HomeAdapter(getActivity());
        dataBinding.recyclerView.setAdapter(adapter);

        //保存时dialog
        saveDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_save))
                .setCancelable(false)
                .create();

        // Only for this phone name: a background thread waits 2 seconds, then on the UI thread
        // makes sure a serial number is set before processMediaSNDao runs.
        if (MyConstant.PHONE_NAME.equals("xiaomi")) {
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Read after the sleep because the fragment may have been detached during the
                // wait; with no activity the work is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    Log.i(TAG, "--sn-MediaMountedEvent-xiaomi-:" + GlobalUse.currentSerialNumber);
                    // Falls back to the persisted serial number only when the global one is empty,
                    // and overwrites the global only if the stored value is non-empty.
                    if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                        String sn_lo = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                        if (!TextUtils.isEmpty(sn_lo)) {
                            GlobalUse.currentSerialNumber = sn_lo;
                        }
                    }
                    Log.i(TAG, "--sn-MediaMountedEvent-xiaomi--33333--:" + GlobalUse.currentSerialNumber);
                    // processMediaSNDao runs only when a serial number is available from either
                    // source.
                    if (!TextUtils.isEmpty(GlobalUse.currentSerialNumber)) {
                        Log.i(TAG, "----processMediaSNDao-----");
                        DCUtils.processMediaSNDao(activity);
                    }
                });
            }).start();
        }
    }

    @Override
    protected void onLazyLoad() {
        // When the role list contains NliSearchFunction, data loads only for VIP users, and
        // non-VIP users get view type 4 with no request. Without that role the data always loads.
        // Callers must set mPage before calling.
        if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)){

            if(VipUtils.isVip(getActivity())){

                homeViewModel.getData(mPage, mPageSize);

            }else {
                dataBinding.setType(4);
            }

        }else {
            homeViewModel.getData(mPage, mPageSize);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent result) {
        int action = result.getAction();
        if(action == 1 || action == 2){
            mPage = 0;
            onLazyLoad();

        }
    }

    @Override
    protected void initObserver() {

        // mPage is read when the result arrives, not when it was requested. After onLoadMore sets
        // it to 1 the batch is appended, and after a refresh sets it to 0 the list is replaced. A
        // null result leaves the adapter as it is but still recomputes the view type.
        homeViewModel.iconNameLiveData.observe(this, iconNames -> {

            if (iconNames != null) {
                if (mPage == 0) {
                    adapter.setDataList(iconNames);
                } else {
                    adapter.addDataList(iconNames);
                }
            }

            // The checks run in order: any data wins, then a missing storage permission, then both
            // global flags being true. Example: an empty list, permission granted, isPause true
            // and isSysPhotoSuccess false gives type 1.
            if (adapter.getItemCount() != 0) {

                dataBinding.setType(3);//有数据

            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//1.未授权

                dataBinding.setType(0);//未授权

            } else if (Global.isPause && Global.isSysPhotoSuccess) {

                dataBinding.setType(2);//标签化中

            } else {

                dataBinding.setType(1);//未标签化

            }

        });

        // These observers use the fragment as lifecycle owner, so they stay active for the
        // fragment's lifetime, not the activity's.
        LiveDataBus.get().with("START_AI_WORK_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mPage = 0;
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("CHANGE_PHOTO_NAME", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mPage = 0;
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("START_AI_WORK", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mPage = 0;
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("DELETE_AI_ALBUM", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mPage = 0;
                onLazyLoad();
            }
        });

    }

    @Override
    protected void initListener() {

        dataBinding.tvOpen.setOnClickListener(v -> {
            // Debounced so a double tap posts only one VipEvent.
            if (ClickUtils.isFastDoubleClick(v)) {

                return;
            }
            // Posts action 4 with empty strings for other subscribers; dealWithVipAction here
            // ignores it.
            EventBus.getDefault().post(new VipEvent(4,"",""));

        });

        dataBinding.getRoot().setOnClickListener(v -> {
            // Tapping outside the grid closes any open album popup in the adapter.
            adapter.clearAlbumDialog();
        });

        // 滚动时重新分配跨度，并关闭相册弹窗
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Makes the staggered layout re-measure span placement so gaps left by items of
                // different heights can be filled.
                layoutManager.invalidateSpanAssignments();

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement closes the album popup, so it never stays attached to an
                // item that moved.
                adapter.clearAlbumDialog();
            }
        });

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        dataBinding.tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // Requests the write-storage permission with REQUEST_CODE_EXTERNAL, the code that
                // onRequestPermissionsResult checks.
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(), "is_first_request_external", ParentalShadowFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_EXTERNAL, MainActivity.REQUEST_CODE_APP_DETAIL);
            }
        });

        adapter.setOnCompleteClickListener(new OnCompleteClickListener() {
            @Override
            public void setOnCompleteClickListener(Object... obj) {

                // Gated by PersonFunction: with that role a non-VIP user only gets a toast.
                // Without the role anyone may continue.
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)){
                    if(!VipUtils.isVip(getActivity())){
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                adapter.clearAlbumDialog();
                //跳转到标签人物详情处
                IconName data = (IconName) obj[0];

                // When NotifyUiUtils.isNotNull rejects the name, -1 is sent instead of the item's
                // own relation id.
                int relationId;
                if (NotifyUiUtils.isNotNull(data.name)) {
                    relationId = data.getRelationId();
                } else {//如果为空
                    relationId = -1;
                }


                Intent intent = new Intent(getActivity(), ClassifyDetailsActivity.class);
                intent.putExtra("classifyType", 1);
                // A null name becomes an empty classifyName, and userName falls back to the
                // localized placeholder string.
                intent.putExtra("classifyName", data.name == null ? "" : data.name);
                intent.putExtra("classifyNumber", "" + data.number);
                intent.putExtra("userName", data.name == null ? getString(R.string.other_who_is_he) : data.name);
                intent.putExtra("labelId", data.getId());
                intent.putExtra("uuId", data.getUuid());
                intent.putExtra("path", data.getPath());
                intent.putExtra("relationId", relationId);
                // Started for result, so returning with RESULT_OK reloads the grid through
                // onActivityResult.
                startActivityForResult(intent,CODE_CHILD_REQUEST);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                adapter.clearAlbumDialog();
                IconName data = (IconName) obj[0];

                List<IconName> albumList = new ArrayList<>();
                for (IconName name : adapter.getData()) {
                    if (name.getType() == 0) {
                        albumList.add(name);
                    }
                }

                // Dispatches on item type: 0 opens album details, 1 opens person details, 2 opens
                // category details, and other types do nothing.
                if (data.getType() == 0) {//跳转到智能相册详情
                    Intent intent = new Intent(getActivity(), AiAlbumDetailsActivity.class);
                    // The album's parentId is passed as its id. This uses plain startActivity, so
                    // returning from album details does not trigger a reload.
                    intent.putExtra("id", data.getParentId());
                    startActivity(intent);
                } else if (data.getType() == 1) {//跳转到标签人物详情处

                    int relationId;
                    if (NotifyUiUtils.isNotNull(data.name)) {
                        relationId = data.getRelationId();
                    } else {//如果为空
                        relationId = -1;
                    }

                    Intent intent = new Intent(getActivity(), ClassifyDetailsActivity.class);
                    intent.putExtra("classifyType", 1);
                    intent.putExtra("classifyName", data.name == null ? "" : data.name);
                    intent.putExtra("classifyNumber", "" + data.number);
                    intent.putExtra("userName", data.name == null ? getString(R.string.other_who_is_he) : data.name);
                    intent.putExtra("labelId", data.getId());
                    intent.putExtra("uuId", data.getUuid());
                    intent.putExtra("path", data.getPath());
                    intent.putExtra("relationId", relationId);
                    startActivityForResult(intent,CODE_CHILD_REQUEST);

                } else if (data.getType() == 2) {//跳转到分类详情处
                    // Category details get classifyType 2 and only name and count; the name is
                    // passed even if null.
                    Intent intent = new Intent(getActivity(), ClassifyDetailsActivity.class);
                    intent.putExtra("classifyType", 2);
                    intent.putExtra("classifyName", data.name);
                    intent.putExtra("classifyNumber", "" + data.number);
                    startActivityForResult(intent,CODE_CHILD_REQUEST);
                }

            }
        });

        /*
         *点击保存智能相册
         * */
        adapter.setOnSaveListener(new OnSaveListener() {
            @Override
            public void setOnSaveListener(Object... obj) {

                // Save and delete are both gated by MyAlbumFunction in the same way: with the
                // role, non-VIP users get a toast and nothing happens.
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)){
                    if(!VipUtils.isVip(getActivity())){
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                saveDialog.show();

                IconName data = (IconName) obj[0];
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        //1.判断相册是否已存在
                        List<TiAlbum> tiAlbum = SqliteUtils.getCopyAlbum(data.getParentId());
                        if (tiAlbum == null || tiAlbum.size() == 0) {//表示相册不存在
                            //2.获取数据并开始保存
                            List<Long> imgIds = data.getImgIds();
                            // Loads the photos whose ids are in the item's imgIds and whose
                            // Is_deleted is 0, then creates the album from them under the item's
                            // name and parentId.
                            SqliteUtils.createAlbum(SqliteUtils.photoDao.queryBuilder().where(TiPhotoDao.Properties.Id.in(imgIds), TiPhotoDao.Properties.Is_deleted.eq(0)).list(), data.name, 5, data.getParentId());
                            // postValue is used because this runs on a pool thread; subscribers to
                            // CREATE_ALBUM_DONE learn that a new album exists.
                            LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);

                            // The dialog and the toast must be touched on the main thread, and
                            // only while the fragment is still attached.
                            if(getActivity()!= null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveDialog.dismiss();
                                        ToastUtil.showToast(getActivity(), R.string.common_save_success);
                                    }
                                });
                            }
                        }else {

                            if(getActivity()!= null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveDialog.dismiss();
                                        ToastUtil.showToast(getActivity(), R.string.common_had_save);
                                    }
                                });
                            }

                        }

                    }
                });
            }
        });

        //删除智能相册
        adapter.setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void setOnDeleteListener(Object... obj) {

                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction)){
                    if(!VipUtils.isVip(getActivity())){
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                        return;
                    }
                }

                IconName data = (IconName) obj[0];
                // The position comes from the adapter callback and must still be a valid index
                // into adapter.getData().
                int position = (int) obj[1];

                // The item is removed from the list right away, without waiting for the database
                // delete queued below.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);

                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The album is deleted by parentId on the pool thread, off the UI thread.
                        SqliteUtils.deleteAiAlbum(data.getParentId());
                    }
                });

            }
        });

    }


    /*
     * 修改名称
     * */
    private void showCompleteDialog(IconName data, int position) {

        nameDialog = new EditNameDialog(getActivity());
        nameDialog.OnSureOnclickListener(new EditNameDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(String nname) {

                nameDialog.dismiss();

                // Finds the item by identity instead of the position argument, so a list reloaded
                // meanwhile does not rename the wrong row. If the item is gone (index -1), only
                // the database is updated.
                int index = adapter.getData().indexOf(data);
                if (index >= 0) {
                    adapter.getData().get(index).setFaceName(nname);
                    adapter.getData().get(index).setName(nname);
                    adapter.notifyItemChanged(index);
                }

                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Triggers the CHANGE_PHOTO_NAME observer, which reloads from page 0. The
                        // title is then updated by uuid on the same pool thread.
                        LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
                        SqliteUtils.updateTitle(data.uuid, nname);
                    }
                });
            }
        });

        // Avoids calling show twice on a dialog that is already visible.
        if (!nameDialog.isShowing()) {
            nameDialog.show();
        }
    }

    //request全部文件权限
    private boolean goRequestAllFiles;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent event) {
        Log.i(TAG, "RequestExternalStorageManagerEvent");

        // Only on Android 11 (API 30) and above, and only without all-files access, is the prompt
        // shown. Below that, or with access already granted, the event does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {

                IOSMsgDialog.Companion.init(getChildFragmentManager())
                        .setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.request_manager_all_files))
                        .setNegativeButton(getString(R.string.common_cancel), v -> {

                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), v -> {
                            // Cancel does nothing, and the dialog can be dismissed by tapping
                            // outside. Only the positive button opens this app's all-files-access
                            // settings page.
                            goRequestAllFiles = true;

                            Intent intent = new Intent();

                            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

                            Uri uri = Uri.parse("package:" + getActivity().getPackageName());

                            intent.setData(uri);

                            getActivity().startActivityForResult(intent, REQUEST_CODE_LOG);
                        }, getActivity().getColor(R.color.color_text_login))
                        .setCancelableOutside(true)
                        .show();
            }
        }

    }

    /*
     * 开始标签化
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShadowEvent event) {
        Log.i(TAG, "onEvent received");
        // ShadowEvent, which onRequestPermissionsResult also posts, just reloads the grid from
        // page 0.
        mPage = 0;
        onLazyLoad();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CODE_EXTERNAL) {
            // An empty grantResults array counts as denied and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // With the permission granted, the service starts when Global.isPause is set;
                // otherwise a ShadowEvent is posted, which this fragment itself handles by
                // reloading.
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                } else {
                    EventBus.getDefault().post(new ShadowEvent());
                }

                // Posted after every grant, so the all-files-access prompt in onEvent follows the
                // storage permission on Android 11 and above.
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
            } else {

                ToastUtil.showToast(getActivity(),getResources().getString(R.string.other_request_denied));

            }
        }

        // Called for every request code, including ones this fragment does not handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Moves to the next page before loading, e.g. from 0 to 1, so the observer appends the
        // batch.
        mPage += 1;
        onLazyLoad();
        // Finishes the footer animation right away instead of waiting for the data to arrive.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 0 so the observer replaces the list instead of appending to stale items.
        mPage = 0;
        onLazyLoad();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only an OK result from ClassifyDetailsActivity reloads the list; cancelled or other
        // results are ignored.
        if(resultCode == RESULT_OK && requestCode == CODE_CHILD_REQUEST){

            mPage = 0;
            onLazyLoad();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so that no more events reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
