/*
 * Shows AI albums in a two-column staggered grid, loaded page by page from HomeViewModel, and lets
 * the user select albums and delete them. Loading starts in onLazyLoad, which the refresh and
 * load-more callbacks also call after adjusting mPage. Results arrive through aiAlbumLiveData,
 * where page 0 replaces the list and later pages append. A long press toggles a bottom bar whose
 * delete button asks for confirmation, removes the selected albums from the local database on a
 * pool thread, then returns to page 0 and reloads. initObserver and initListener rely on the view
 * model and adapter created in initView.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogCommonConfirmBinding;
import com.torreren.tubo.databinding.FragmentAiDiscoverBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.interfaces.OnItemLongClickListener;
import com.torreren.tubo.ui.activity.album.AiAlbumDetailsActivity;
import com.torreren.tubo.ui.adapter.AiAlbumAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.vm.HomeViewModel;

import java.util.List;

public class AIDiscoverFragment extends BaseLazyFragment<FragmentAiDiscoverBinding> implements OnRefreshLoadMoreListener {
    private HomeViewModel homeViewModel;
    /**
     * Zero-based page index shared by loading and the observer, which replaces the list only while
     * it is 0, so anything that starts over must reset it before calling onLazyLoad.
     */
    int mPage = 0;
    /**
     * Page size sent with every request, and nothing here changes it.
     */
    private int mPageSize = 10;
    AiAlbumAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    LoadingDialog deleteLoading;

    @Override
    protected int getViewId() {
        return R.layout.fragment_ai_discover;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AiAlbumAdapter(getActivity());
        dataBinding.recyclerView.setAdapter(adapter);
        // Built once and reused for each delete, and not cancelable, so it stays up until the pool
        // task dismisses it on the UI thread.
        deleteLoading = new LoadingDialog.Builder(AIDiscoverFragment.this.getActivity())
                .setMessage(getString(R.string.loading_delete))
                .setCancelable(false)
                .create();

    }

    @Override
    protected void onLazyLoad() {
        // When the role list contains NliSearchFunction, loading needs VIP, so non-VIP users get a
        // toast and no request is made, which also means the observer does not fire. Without that
        // role the page is requested for everyone.
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
            if (VipUtils.isVip(getActivity())) {
                homeViewModel.getAiAlbumData(mPage, mPageSize);
            } else {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
            }
        } else {
            homeViewModel.getAiAlbumData(mPage, mPageSize);
        }
    }

    @Override
    protected void initObserver() {
        // Example: with mPage 0, a 10-item result replaces the adapter list, and after one
        // load-more (mPage 1) the next result is appended. A null result leaves the list
        // unchanged.
        homeViewModel.aiAlbumLiveData.observe(this, iconNames -> {
            if (iconNames != null) {
                if (mPage == 0) {
                    adapter.setDataList(iconNames);
                } else {
                    adapter.addDataList(iconNames);
                }
            }
            // The empty-state text follows the adapter's item count after every emission,
            // including a null one.
            dataBinding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }


    @Override
    protected void initListener() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                // The click callback passes the tapped IconName as obj[0], and the details screen
                // gets it under "iconName" with its parent id under "id".
                IconName data = (IconName) obj[0];
                Intent intent = new Intent(getActivity(), AiAlbumDetailsActivity.class);
                intent.putExtra("iconName", data);
                intent.putExtra("id", data.getParentId());
                startActivity(intent);
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(Object... obj) {
                // The adapter reports in obj[0] whether selection mode is on, and the bottom bar
                // with the delete button is shown only while it is.
                boolean show = (boolean) obj[0];
                dataBinding.llBottom.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        dataBinding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap that ClickUtils treats as a fast double click.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                List<IconName> ids = adapter.getSelectData();
                // With nothing selected, a toast is shown and no dialog opens.
                if (ids.size() == 0) {
                    ToastUtils.show("请勾选AI影集");
                    return;
                }
                // Deleting needs VIP only for users whose role list contains AIFunction.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)
                        && !VipUtils.isVip(getActivity())) {
                    ToastUtil.showToast(getActivity(), R.string.need_vip);
                    return;
                }
                Dialog dialog = new Dialog(getActivity(), R.style.dialog_dim_style);
                DialogCommonConfirmBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_confirm, null, false);
                // Sets the dialog width to 312 dp converted to pixels for the device, with the
                // height wrapping the content.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312), LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(dialogBinding.getRoot(), lp);
                dialogBinding.tvDes.setText(getResources().getString(R.string.confirm_delete_select_ai_album));
                dialogBinding.tvCancel.setOnClickListener(view -> dialog.dismiss());
                dialogBinding.tvConfirm.setOnClickListener(view -> {
                    dialog.dismiss();
                    deleteLoading.show();
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the selection again at confirm time and deletes each album by
                            // its parent id, one call per album, off the main thread.
                            for (IconName id : adapter.getSelectData()) {
                                SqliteUtils.deleteAiAlbum(id.getParentId());
                            }
                            // If the fragment has been detached, getActivity is null and the whole
                            // UI follow-up, including the reload, is skipped.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        deleteLoading.dismiss();
                                        ToastUtil.showToast(getActivity(), getString(R.string.delete_sucess));
                                        // Signals under the bus key DELETE_AI_ALBUM that albums
                                        // were deleted, for any observers of that key.
                                        LiveDataBus.get().with("DELETE_AI_ALBUM").postValue(true);
                                        // Resetting to page 0 makes the reload replace the list,
                                        // so the deleted albums drop out.
                                        mPage = 0;
                                        onLazyLoad();
                                    }
                                });
                            }
                        }
                    });
                });
                // Not cancelable, so only the two buttons close the dialog.
                dialog.setCancelable(false);
                dialog.show();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before loading so the observer appends the result, and the spinner is
        // finished right away without waiting for that result.
        mPage++;
        onLazyLoad();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to page 0 so the next result replaces the whole list instead of appending.
        mPage = 0;
        onLazyLoad();
        refreshLayout.finishRefresh();
    }
}
