/*
 * Lists saved albums in a two-column grid and lets the user open or delete them. onLazyLoad
 * queries SqliteUtils on the shared thread pool and hands the result to the adapter on the UI
 * thread, toggling between the grid and the empty-state text. A long press switches the adapter
 * into edit mode and shows the bottom bar whose delete button acts on the adapter's selection.
 * Deletion passes a role and VIP check, a confirm dialog and a blocking loading dialog, deletes on
 * the pool, then back on the UI thread posts CREATE_ALBUM_DONE and reloads through onLazyLoad.
 * initListener and onLazyLoad use adapter and deleteLoading, so they rely on initView having run
 * first.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.hjq.toast.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonConfirmBinding;
import com.torreren.tubo.databinding.FragmentMyAlbumBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.interfaces.OnItemLongClickListener;
import com.torreren.tubo.ui.adapter.MyAlbumAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.util.List;

public class MyAlbumFragment extends BaseLazyFragment<FragmentMyAlbumBinding> {
    /**
     * Shared by the loader, the item click and long-click handlers and the delete flow; its
     * selection decides what gets deleted.
     */
    MyAlbumAdapter adapter;
    LoadingDialog deleteLoading;

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_album;
    }

    @Override
    protected void initView() {
        dataBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MyAlbumAdapter(getActivity());
        dataBinding.rv.setAdapter(adapter);
        // Not cancelable, so it stays up for the whole background deletion and is closed only in
        // the UI callback after it.
        deleteLoading = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_delete))
                .setCancelable(false)
                .create();
    }

    @Override
    protected void onLazyLoad() {
        // The query runs off the main thread; the adapter is touched only inside runOnUiThread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconNames = SqliteUtils.queryAlbums();
                // When the fragment is detached the loaded list is dropped and the views are left
                // as they were.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setDataList(iconNames);
                            // Checks the adapter's count after setDataList, so an empty result
                            // shows tvNoData and hides the grid.
                            if (adapter.getItemCount() == 0) {
                                dataBinding.rv.setVisibility(View.GONE);
                                dataBinding.tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                dataBinding.rv.setVisibility(View.VISIBLE);
                                dataBinding.tvNoData.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(Object... obj) {
                // obj[0] carries the adapter's edit-mode flag, which shows or hides the bottom
                // bar.
                boolean isEdit = (boolean) obj[0];
                dataBinding.llBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                // The whole current list goes along as JSON together with the tapped item's
                // position and fields.
                String allData = FastJsonUtils.toJSONString(adapter.getData());
                IconName item = (IconName) obj[0];
                int position = (int) obj[1];
                ARouter.getInstance().build("/tubo/AlbumDetailsActivity").
                        withString("titleName", item.name).
                        withString("localPath", item.source).
                        withString("createDate", item.date).
                        withString("albums", allData).
                        withInt("position", position).
                        withInt("dataId", item.id).
                        withLong("parentId", item.parentId).
                        withSerializable("iconName", item).navigation();
            }
        });
        dataBinding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (adapter.getSelectData().size() == 0) {
                    ToastUtils.show("请勾选影集");
                } else {
                    // The dialog opens unless the role list contains MyAlbumFunction and the user
                    // is not VIP; with the function absent from the list, anyone may delete.
                    if (!(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.MyAlbumFunction) && !VipUtils.isVip(getActivity()))) {
                        Dialog confirmDeleteDia = new Dialog(getActivity(), R.style.dialog_dim_style);
                        DialogCommonConfirmBinding confirmDeleteDiaBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_confirm, null, false);
                        // The dialog is 312 dp wide, converted to pixels for the current density,
                        // and wraps its content in height.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312), LinearLayout.LayoutParams.WRAP_CONTENT);
                        confirmDeleteDia.setContentView(confirmDeleteDiaBinding.getRoot(), layoutParams);
                        confirmDeleteDiaBinding.tvDes.setText(getResources().getString(R.string.confirm_delete_select_album));
                        confirmDeleteDiaBinding.tvCancel.setOnClickListener(view -> {
                            confirmDeleteDia.dismiss();
                        });
                        confirmDeleteDiaBinding.tvConfirm.setOnClickListener(view -> {
                            confirmDeleteDia.dismiss();
                            deleteLoading.show();
                            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the adapter's selection from the pool thread and
                                    // deletes each entry by its parentId, not its id.
                                    for (IconName selectDatum : adapter.getSelectData()) {
                                        SqliteUtils.deleteAlbum(selectDatum.getParentId());
                                    }
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                deleteLoading.dismiss();
                                                ToastUtil.showToast(getActivity(), getString(R.string.delete_sucess));
                                                // Tells CREATE_ALBUM_DONE observers that albums
                                                // changed, and onLazyLoad then re-queries so the
                                                // deleted items leave this grid.
                                                LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
                                                //刷新当前界面
                                                onLazyLoad();
                                            }
                                        });
                                    }
                                }
                            });
                        });
                        // Back presses and outside taps cannot close it; only the cancel or
                        // confirm button does.
                        confirmDeleteDia.setCancelable(false);
                        confirmDeleteDia.show();
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.need_vip);
                    }
                }
            }
        });
    }

    @Override
    protected void initObserver() {

    }
}
