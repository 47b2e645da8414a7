/*
 * Shows a paged, two-column staggered grid of IconName items from HomeViewModel and sets the
 * binding's type value from the data, the storage permission and two Global flags. Every load goes
 * through onLazyLoad, which reads mPage and mPageSize. Refresh, VIP actions 1 and 2, ShadowEvent,
 * three LiveDataBus keys and OK results from detail screens all reset mPage to 0 before calling
 * it, while load-more increments it. The iconNameLiveData observer then replaces the list on page
 * 0 and appends on later pages. Adapter callbacks handle rename, save-as-album, delete and opening
 * details, with database work on a global thread pool and UI updates posted back to the main
 * thread.
 */
package com.torreren.tubo.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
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
import com.torreren.tubo.databinding.DialogHomeWarnBinding;
import com.torreren.tubo.databinding.FragmentParentalShadowSecBinding;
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
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.MyModulePreferences;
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

public class ParentalShadowSecFragment extends BaseLazyFragment<FragmentParentalShadowSecBinding> implements OnRefreshLoadMoreListener {
    private String TAG = "ParentalShadowFragment";
    private HomeViewModel homeViewModel;
    private HomeAdapter adapter;
    private EditNameDialog nameDialog;
    // 一行显示几个
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Built non-cancelable in initView so the user cannot close it while the background save runs;
     * both outcomes of the save dismiss it on the UI thread, but only while the fragment still has
     * an activity.
     */
    private LoadingDialog saveDialog;
    /**
     * Created lazily by showWarnDialog and reused afterwards. It is closed when START_AI_WORK_DONE
     * arrives, or when data is present and both Global.isPause and Global.isSysPhotoSuccess are
     * true.
     */
    private Dialog warnDialog;

    /**
     * Request code for the detail screens opened from item clicks. A RESULT_OK with this code
     * reloads the list from page 0 in onActivityResult.
     */
    private final int CODE_CHILD_REQUEST=105;
    /**
     * mPage is a zero-based page index sent with a size of 6. Each onLoadMore moves it up by one
     * (0 -> 1 -> 2), and any reload sets it back to 0 so the observer replaces rather than
     * appends.
     */
    private int mPage=0,mPageSize=6;

    @Override
    protected int getViewId() {
        return R.layout.fragment_parental_shadow_sec;
    }

    /**
     * Set to true the first time showWarnDialog shows the dialog and never cleared in this class,
     * so the observer opens the warning at most once per fragment instance.
     */
    private boolean isShowWarnDialog=false;

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; the @Subscribe methods
        // below receive events only between the two.
        EventBus.getDefault().register(this);
        Log.i(TAG,"--111-ParentalShadowFragment---");
        // The ViewModel is scoped to this fragment, and giving it to the binding lets the layout
        // read it directly.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        dataBinding.setVm(homeViewModel);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeAdapter(getActivity());
        dataBinding.recyclerView.setAdapter(adapter);

        // The loading dialog is built once here and then shown and dismissed again on every save.
        saveDialog= new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_save))
                .setCancelable(false)
                .create();


        /**
         * 要等2秒再获取照片
         */
        if(MyConstant.PHONE_NAME.equals("xiaomi")){
            // A background thread waits 2 seconds and then moves to the UI thread. getActivity is
            // checked after the sleep because the fragment may have detached during the wait, and
            // the non-null activity is captured for the inner lambda.
            new Thread(()->{
                try {
                    // An interrupt is only printed; the code after the sleep still runs.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Activity activity = getActivity();
                if(activity == null){
                    return;
                }
                activity.runOnUiThread(()->{
                        Log.i(TAG,"--sn-MediaMountedEvent-xiaomi-:"+GlobalUse.currentSerialNumber);
                        // Falls back to the stored preference only when the global serial number
                        // is empty, and copies it only if the stored value is non-empty.
                        // processMediaSNDao runs only when some serial number is finally
                        // available.
                        if(TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
                            String sn= MyModulePreferences.getInstance().get("current_serial_number_tubo","");
                            if(!TextUtils.isEmpty(sn)){
                                GlobalUse.currentSerialNumber=sn;
                            }
                        }
                        Log.i(TAG,"--sn-MediaMountedEvent-xiaomi--33333--:"+GlobalUse.currentSerialNumber);
                        if(!TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
                            Log.i(TAG,"----processMediaSNDao-----");
                            DCUtils.processMediaSNDao(activity);
                        }
                });
            }).start();
        }



    }

    /**
     * Loads the page in mPage, so callers must set mPage first. When the role list includes the
     * search function, only VIP users load data and others get type 4 with no request. When the
     * role list lacks it, the page always loads.
     */
    @Override
    protected void onLazyLoad() {
        //角色自带搜索功能
        if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)){
            //非会员不显示搜索
            if(VipUtils.isVip(getActivity())){
               homeViewModel.getData(mPage,mPageSize);
            }else{
                //非会员不显示搜索
                dataBinding.setType(4);
            }

        }else{
            homeViewModel.getData(mPage,mPageSize);
        }



    }
    /**
     * Only actions 1 and 2 reload from page 0. Action 4, which tvOpen posts, is ignored by this
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithVipAction(VipEvent result) {
        int type=result.getAction();
        if(type==1||type==2){
            mPage=0;
            onLazyLoad();
        }
    }

    @Override
    protected void initObserver() {
        // A null list leaves the adapter untouched but still re-evaluates the type. With items the
        // type is 3. With none, it is 0 without write permission, 2 with permission when
        // Global.isPause and Global.isSysPhotoSuccess are both true, and 1 otherwise.
        homeViewModel.iconNameLiveData.observe(this, new Observer<List<IconName>>() {
            @Override
            public void onChanged(List<IconName> iconNames) {

                if (iconNames != null) {
                    if(mPage==0){
                        adapter.setDataList(iconNames);
                    }else{
                        adapter.addDataList(iconNames);
                    }
                }

                if(adapter.getItemCount()!=0){
                    dataBinding.setType(3);
                    //首次进入到有数据
                    if(Global.isPause&&Global.isSysPhotoSuccess){
                        if(warnDialog!=null&&warnDialog.isShowing()){
                            warnDialog.dismiss();
                        }
                    }else{
                        if(!isShowWarnDialog){
                            showWarnDialog();
                        }

                    }

                }else{

                    // getActivity must be non-null here, because checkSelfPermission needs a
                    // context.
                    if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                        dataBinding.setType(0);
                    }else{

                        if(Global.isPause&&Global.isSysPhotoSuccess){
                            dataBinding.setType(2);
                        }else{
                            dataBinding.setType(1);
                        }

                    }



                }


            }
        });

        // These observers use the fragment's view lifecycle as owner, so they stay attached until
        // the view is destroyed. Each of the three keys restarts the list at page 0.
        LiveDataBus.get().with("START_AI_WORK_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean info) {
                mPage=0;
                onLazyLoad();
                // Unlike the other two keys, the done signal also closes the warning dialog if it
                // is open.
                if (warnDialog!=null&&warnDialog.isShowing()){
                    warnDialog.dismiss();
                }
            }
        });
        LiveDataBus.get().with("START_AI_WORK", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean info) {
                mPage=0;
                onLazyLoad();
            }
        });

        LiveDataBus.get().with("DELETE_AI_ALBUM", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean photoEvent) {
                mPage=0;
                onLazyLoad();
            }
        });

    }

    /**
     * The dialog is 312 dp wide, converted to pixels for the current screen, and wraps its content
     * in height; its confirm button only dismisses it. The isShowing check prevents a second show,
     * and the flag records the first successful show.
     */
    private void showWarnDialog() {
        if(warnDialog==null){
            warnDialog= new Dialog(getActivity(),R.style.dialog_dim_style);
            DialogHomeWarnBinding warnBinding= DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.dialog_home_warn,null,false);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312),  ViewGroup.LayoutParams.WRAP_CONTENT);
            warnDialog.setContentView(warnBinding.getRoot(),layoutParams);
            warnBinding.tvConfirm.setOnClickListener((view)->{warnDialog.dismiss();});
            }
        if(!warnDialog.isShowing()){
            warnDialog.show();
            isShowWarnDialog=true;
        }
    }

    /**
     * REQUEST_CODE_EXTERNAL identifies the runtime permission request from tvSettings.
     * REQUEST_CODE_LOG is passed to the activity's startActivityForResult, so that result goes to
     * the activity and not to this fragment's onActivityResult.
     */
    private static final int REQUEST_CODE_EXTERNAL = 100,REQUEST_CODE_LOG = 101;

    @Override
    protected void initListener() {
        dataBinding.tvOpen.setOnClickListener((view)->{
            // Rapid repeat taps are dropped so only one event is posted.
            if(ClickUtils.isFastDoubleClick(view)){
                return;
            }
            //开开启保护功能
            EventBus.getDefault().post(new VipEvent(4,"",""));
        });

        // Tapping outside the items, like scrolling below, clears the adapter's open album popup.
        dataBinding.getRoot().setOnClickListener((view)->{
            //清空点击
            adapter.clearAlbumDialog();
        });

        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the scroll state changes, the staggered layout recomputes which column each
                // item sits in, so spans stay consistent after items move.
                layoutManager.invalidateSpanAssignments();
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //清空点击
                adapter.clearAlbumDialog();
            }
        });

        // The fragment itself is the listener, so pull-to-refresh and load-more both go through
        // onRefresh and onLoadMore.
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // The permission result comes back through onRequestPermissionsResult with
        // REQUEST_CODE_EXTERNAL.
        dataBinding.tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                //申请权限
                PermissionCheckUtils.requestPermissionFromFragment(getActivity(),"is_first_request_external",ParentalShadowSecFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_EXTERNAL, MainActivity.REQUEST_CODE_APP_DETAIL);
            }
        });

        adapter.setOnCompleteClickListener(new OnCompleteClickListener() {
            @Override
            public void setOnCompleteClickListener(Object... obj) {
                //判断角色是否有此功能
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction) && !VipUtils.isVip(getActivity())){
                    ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                    return;
                }

                adapter.clearAlbumDialog();

                IconName data= (IconName) obj[0];
                int position= (int) obj[1];
                showCompleteDialog(data,position);
            }
        });

        // Routes by item type. Type 0 opens album details with the item and its parent id. Type 1
        // opens classify screen 1 with label, uuid, path and relation fields. Type 2 opens
        // classify screen 2 with name and count. Any other type does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                adapter.clearAlbumDialog();

                IconName data= (IconName) obj[0];
                List<IconName> iconNames = new ArrayList<>();
                for (IconName iconName : adapter.getData()) {
                    if(iconName.getType()==0){
                        iconNames.add(iconName);
                    }
                }
                if (data.getType() == 0) {
                    Intent albumIntent = new Intent(getActivity(), AiAlbumDetailsActivity.class);

                    albumIntent.putExtra("iconName",data);
                    albumIntent.putExtra("id", data.getParentId());
                    startActivity(albumIntent);
                } else if (data.getType() == 1) {
                    Intent classifyIntent = new Intent(getActivity(), ClassifyDetailsActivity.class);
                    classifyIntent.putExtra("classifyType", 1);
                    // A null name is sent as an empty classifyName but as a localized placeholder
                    // for userName.
                    classifyIntent.putExtra("classifyName", data.name == null ? "" : data.name);
                    classifyIntent.putExtra("classifyNumber", data.number + "");
                    classifyIntent.putExtra("userName", data.name == null ? getString(R.string.other_who_is_he) : data.name);
                    classifyIntent.putExtra("labelId",data.getId());
                    classifyIntent.putExtra("uuId",data.getUuid());
                    classifyIntent.putExtra("path",data.getPath());
                    classifyIntent.putExtra("relationId",data.getRelationId());
                    // Started for result, so returning RESULT_OK reloads page 0.
                    startActivityForResult(classifyIntent,CODE_CHILD_REQUEST);

                } else if (data.getType() == 2) {
                    Intent classifyIntent = new Intent(getActivity(), ClassifyDetailsActivity.class);
                    classifyIntent.putExtra("classifyType", 2);
                    classifyIntent.putExtra("classifyName", data.name);
                    classifyIntent.putExtra("classifyNumber", data.number + "");
                    startActivityForResult(classifyIntent,CODE_CHILD_REQUEST);
                }
            }
        });

        adapter.setOnSaveListener(new OnSaveListener() {
            @Override
            public void setOnSaveListener(Object... obj) {
                // Saving is gated by the album function role and VIP status, in the same way as
                // delete.
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity())){
                    ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                    return;
                }
                saveDialog.show();
                IconName data= (IconName) obj[0];
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Looks up an existing copy by parent id first; an album is created only
                        // when none exists, otherwise the user is told it was already saved.
                        List<TiAlbum> list = SqliteUtils. getCopyAlbum(data.getParentId());
                        if (list == null || list.size() == 0) {
                            List<Long> photos = data.getImgIds();
                            // Builds the album from the item's photo ids, keeping only rows whose
                            // Is_deleted is 0, and passes the item's name, the value 5 and the
                            // parent id.
                            SqliteUtils.createAlbum(SqliteUtils.photoDao.queryBuilder().where(TiPhotoDao.Properties.Id.in(photos),TiPhotoDao.Properties.Is_deleted.eq(0)).list(), data.name, 5,data.getParentId());

                            // postValue is needed because this runs on a pool thread rather than
                            // the main thread.
                            LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
                            if(getActivity() != null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveDialog.dismiss();
                                        ToastUtil.showToast(getActivity(),R.string.common_save_success);
                                    }
                                });
                            }
                        } else {
                            if(getActivity() != null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveDialog.dismiss();
                                        ToastUtil.showToast(getActivity(),R.string.common_had_save);
                                    }
                                });
                            }
                        }
                    }
                });

            }
        });

        adapter.setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void setOnDeleteListener(Object... obj) {
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity())){
                    ToastUtil.showToast(getActivity(),getResources().getString(R.string.need_vip));
                    return;
                }
                IconName data= (IconName) obj[0];
                int position= (int) obj[1];
                // The item is removed from the adapter at once, before the database delete runs,
                // so the grid updates without waiting for the database.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);

                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        SqliteUtils.deleteAiAlbum(data.getParentId());
                    }
                });
            }
        });


    }


    /**
     * On confirm, the item is found again with indexOf rather than a stored position, because the
     * list may change while the dialog is open. If the item is gone (index -1), the grid is left
     * alone but the database title update still runs.
     */
    private void showCompleteDialog(IconName data, int position) {
        // A new dialog is created on each call, and the item is captured when the dialog
        // opens.
        nameDialog = new EditNameDialog(getActivity());
        nameDialog.OnSureOnclickListener(new EditNameDialog.OnSureOnclickListener() {
            @Override
            public void onSureClick(String name) {
                nameDialog.dismiss();
                int index = adapter.getData().indexOf(data);
                if (index >= 0) {
                    adapter.getData().get(index).setFaceName(name);
                    adapter.getData().get(index).setName(name);
                    adapter.notifyItemChanged(index);
                }

                // The rename signal is posted and then the title is updated by uuid, both on the
                // pool thread.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        //AI名字
                        LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
                        SqliteUtils.updateTitle(data.uuid, name);
                    }
                });


            }
        });
        if (!nameDialog.isShowing())
            nameDialog.show();
    }

    private boolean goRequestAllFiles;
    //获取所有文件管理权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestExternalStorageManagerEvent event) {
        Log.i(TAG,"RequestExternalStorageManagerEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                IOSMsgDialog iosMsgDialog = IOSMsgDialog.Companion.init(getChildFragmentManager());
                iosMsgDialog.setTitle(getString(R.string.common_sweet_tips))
                        .setMessage(getString(R.string.request_manager_all_files))
                        .setNegativeButton(getString(R.string.common_cancel), view -> {
                        }, getActivity().getColor(R.color.color_99))
                        .setPositiveButton(getString(R.string.common_sure), view -> {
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

    /**
     * Posted by this fragment's own permission handler after a grant when Global.isPause is false;
     * it reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShadowEvent event){
        Log.i(TAG, "onEvent received");
        mPage = 0;
        onLazyLoad();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, as from a cancelled request, counts as denied. On a grant, the
        // service starts when Global.isPause is true and otherwise a ShadowEvent triggers a
        // reload. Either way, a RequestExternalStorageManagerEvent then follows, which onEvent
        // above turns into the all-files access prompt.
        if (requestCode == REQUEST_CODE_EXTERNAL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Global.isPause) {
                    TorrerenApp.getInstance().startService();
                } else {
                    EventBus.getDefault().post(new ShadowEvent());

                }
                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());

            } else {
                ToastUtil.showToast(getActivity(),getResources().getString(R.string.other_request_denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage=mPage+1;
        onLazyLoad();
        // The load-more spinner is stopped right after the request is issued; new rows arrive
        // later through the iconNameLiveData observer.
        refreshLayout.finishLoadMore();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage=0;
        onLazyLoad();
        // Refresh resets to page 0 so the observer replaces the whole list.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only OK results from the detail screens reload the list; every result still reaches
        // super.
        if(resultCode==Activity.RESULT_OK&&requestCode==CODE_CHILD_REQUEST){
            mPage=0;
            onLazyLoad();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }


}
