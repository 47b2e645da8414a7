/*
 * Hosts the photo pages in a ViewPager with tabs, restyles tab titles on selection, and forwards
 * selection-mode actions (backup, album, send, share, collect, delete) to PhotoPagerAdapter. It
 * talks to other screens through LiveDataBus keys: it observes album edit and select-state keys
 * plus an "ACTION_CLICK_TYPE" navigation key, and posts album cancel and select keys from its own
 * header buttons. Two headers exist: rlSelect, hidden on every tab change, and includeAlbumTop,
 * shown on "key_album_edit". Every observer here uses the activity as owner, so it stays active as
 * long as the activity rather than the fragment view. isCheckAll tracks the album header's
 * select-all state and is changed both by its button and by incoming keys.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.databinding.FragmentPhotoBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.search.NliSearchActivity;
import com.torreren.tubo.ui.adapter.PhotoPagerAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumClick;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

/**
 * 图片视图
 */
public class PhotoFragment extends BaseLazyFragment<FragmentPhotoBinding> {


    /**
     * Built in initView; the selection actions below call it directly, so they require initView to
     * have run.
     */
    private PhotoPagerAdapter mAdapter;
    /**
     * Page to show; starts at 0 and is changed only by the "ACTION_CLICK_TYPE" observers.
     */
    private int curTab = 0;

    @Override
    protected int getViewId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView() {
        // Uses the child fragment manager so the page fragments are nested in this fragment.
        mAdapter = new PhotoPagerAdapter(getChildFragmentManager(), getActivity());
        dataBinding.viewPager.setAdapter(mAdapter);
        // Builds the tabs from the adapter's pages and keeps tab and page selection in step.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);

        dataBinding.viewPager.setCurrentItem(curTab);
        dataBinding.viewPager.setOffscreenPageLimit(3);//在左右保留的三页

        // 设置默认显示第一页
        dataBinding.viewPager.setCurrentItem(0);
        // 设置选中第一个Tab
        dataBinding.tabLayout.getTabAt(0).select();

        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without text are left unstyled.
                if (tab == null || tab.getText() == null) {
                    return;
                }
                // toString drops earlier spans, so each call restyles from plain text: "Album"
                // becomes bold at 16dp, while onTabUnselected sets normal at 14dp.
                String title = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(title);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

                // 设置文字大小（单位为dp）
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
                // 应用文字样式
                spannableString.setSpan(boldSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置Tab标题文字样式
                tab.setText(spannableString);
                // Switching tabs hides the selection header, asks MainActivity to hide its bottom
                // bar, and clears selection on the newly shown page; the cast requires
                // MainActivity as host.
                int currentItem = tab.getPosition();
                dataBinding.rlSelect.setVisibility(View.GONE);
                ((MainActivity) getActivity()).setBottomShow(false);
                mAdapter.cancelSelect(currentItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                }
                String title = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(title);
                StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);

                // 设置文字大小（单位为dp）
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);

                // 应用文字样式
                spannableString.setSpan(normalSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置Tab标题文字样式
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    ///////选择之后顶部布局的配置/////////////////////////////////////////////////////////////////////////

    public TextView getTitleTextView() {

        // Exposes the selection header's count text and, below, the header itself, so they can be
        // set from outside this fragment.
        return dataBinding.tvSelectNumber;
    }

    public RelativeLayout getTitleView() {
        return dataBinding.rlSelect;
    }

    ///////选择之后的点击配置/////////////////////////////////////////////////////////////////////////


    public void backup() {
        // Each action below is passed straight to the adapter without checking which page is
        // shown.
        mAdapter.backup();
    }

    public void createAlbum() {
        mAdapter.createAlbum();
    }

    public void send() {
        mAdapter.send();
    }

    public void share() {
        mAdapter.share();
    }

    public void collect() {
        mAdapter.collect();
    }

    public void delete() {
        mAdapter.delete();
    }

    @Override
    protected void initObserver() {
        // Any "key_local_click" value hides the album header.
        LiveDataBus.get().with("key_local_click", AlbumClick.class).observe(getActivity(),
                new Observer<AlbumClick>() {
                    @Override
                    public void onChanged(AlbumClick click) {
                        dataBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                    }
                });
        LiveDataBus.get().with("ACTION_CLICK_TYPE", String.class).observe(getActivity(),
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // "story" maps to page 0 and "album" to page 2; any other value keeps
                        // curTab, and the pager is moved to it in every case.
                        switch (s) {
                            case "story":
                                curTab = 0;
                                break;
                            case "album":
                                curTab = 2;
                                break;
                        }
                        dataBinding.viewPager.setCurrentItem(curTab);
                    }
                });
    }

    @Override
    protected void initListener() {

        // 这里防止底层事件穿透操作
        dataBinding.rlSelect.setOnClickListener(view -> {

        });

        dataBinding.tvCancel.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) return;

            // Page index 1 is skipped for cancel here and for select-all below; other pages clear
            // their own selection through the adapter.
            if (dataBinding.viewPager.getCurrentItem() != 1) {// 相簿里不处理
                // 清除显示
                int currentItem = dataBinding.viewPager.getCurrentItem();
                mAdapter.cancelSelect(currentItem);
            }

        });

        dataBinding.tvAllSelect.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) return;

            if (dataBinding.viewPager.getCurrentItem() != 1) {// 相簿里不处理
                // 选中全部
                int currentItem = dataBinding.viewPager.getCurrentItem();
                mAdapter.allSelect(currentItem);
            }

        });
        dataBinding.llSearch.setOnClickListener(view -> {
            // When the role list contains NliSearchFunction only VIP users reach search; otherwise
            // search opens for anyone.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)) {
                if (VipUtils.isVip(getActivity())) {
                    startActivity(new Intent(getContext(), NliSearchActivity.class));
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.need_vip));
                }
            } else {
                startActivity(new Intent(getContext(), NliSearchActivity.class));
            }
        });

        // Hides the album header and posts "key_album_cancel" so observers can leave album edit
        // mode.
        dataBinding.includeAlbumTop.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                LiveDataBus.get().with("key_album_cancel").setValue(true);

            }
        });

        dataBinding.includeAlbumTop.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isCheckAll, posts the matching select or deselect key, and sets
                // the button text to the action the next tap will take.
                if (isCheckAll) {// 从不全选恢复
                    isCheckAll = false;
                    LiveDataBus.get().with("key_album_cancel_select").setValue(true);
                    dataBinding.includeAlbumTop.tvRight.setText(getActivity().getResources().getString(R.string.common_choose_all));
                } else {
                    isCheckAll = true;
                    LiveDataBus.get().with("key_album_select").setValue(true);
                    dataBinding.includeAlbumTop.tvRight.setText(getActivity().getResources().getString(R.string.common_choose_not_all));
                }
            }
        });
        initEvent();
    }

    /**
     * False by default, meaning the album header's button offers select-all; the two restore keys
     * in initEvent also set it.
     */
    private boolean isCheckAll;

    /**
     * Called at the end of initListener; each call adds another set of activity-scoped observers.
     */
    private void initEvent() {
        // 编辑
        LiveDataBus.get().with("key_album_edit", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        dataBinding.includeAlbumTop.getRoot().setVisibility(View.VISIBLE);
                    }
                });

        // 全选恢复
        LiveDataBus.get().with("key_album_right_select", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Resets the album header to offer select-all, for example after its
                        // selection changes elsewhere.
                        dataBinding.includeAlbumTop.tvRight.setText(getActivity().getResources().getString(R.string.common_choose_all));
                        isCheckAll = false;
                    }
                });
        // 从不全选恢复成全选
        LiveDataBus.get().with("key_album_cancel_right_select", Boolean.class).observe(getActivity(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Sets the album header to offer deselect-all and marks everything as
                        // selected.
                        dataBinding.includeAlbumTop.tvRight.setText(getActivity().getResources().getString(R.string.common_choose_not_all));
                        isCheckAll = true;
                    }
                });

        // These two keys are also observed in initObserver, so each value reaches two observers
        // that make the same view change.
        LiveDataBus.get().with("key_local_click", AlbumClick.class).observe(getActivity(),
                new Observer<AlbumClick>() {
                    @Override
                    public void onChanged(AlbumClick click) {
                        dataBinding.includeAlbumTop.getRoot().setVisibility(View.GONE);
                    }
                });
        LiveDataBus.get().with("ACTION_CLICK_TYPE", String.class).observe(getActivity(),
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        switch (s) {
                            case "story":
                                curTab = 0;
                                break;
                            case "album":
                                curTab = 2;
                                break;
                        }
                        dataBinding.viewPager.setCurrentItem(curTab);
                    }
                });
    }
}
