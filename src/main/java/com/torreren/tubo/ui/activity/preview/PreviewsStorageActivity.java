/*
 * Shows an album's images as a swipeable pager of fragment pages, opening at the index given by
 * the serial extra. The list comes from the shared Global.previewsList rather than the intent, and
 * onDestroy clears it, so the launcher must fill it before each start. init builds one
 * StoragePreviewFragment per entry. A page listener keeps lastPosition and the title in step with
 * the visible page, and lastPosition also drives the folder button. A popup menu saves the current
 * image through Glide and BitmapUtils, and updateView with clickVisible runs a timed isHandler
 * flag.
 */
package com.torreren.tubo.ui.activity.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityStoragePreviewsBinding;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.StoragePreviewFragment;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.DataProvider;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情预览
 */
public class PreviewsStorageActivity extends BaseActivity1<ActivityStoragePreviewsBinding> {
    private ActivityStoragePreviewsBinding previewsBinding;
    /**
     * After init this is the same list object as Global.previewsList, not a copy.
     */
    private List<AlbumBean> localList = new ArrayList<AlbumBean>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The index the screen opens on. It sets the first page and title and is passed to every
     * fragment.
     */
    private int serial;
    private ContentListAdapter adapter;
    /**
     * The index of the page now shown. The page listener writes it and the folder button reads it.
     */
    private int lastPosition;
    /**
     * updateView sets this true, and a Runnable posted by clickVisible sets it false 5000 ms
     * later.
     */
    private boolean isHandler = false;
    private XUISimplePopup mMenuPopup;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_storage_previews;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Defaults to 0 when the extra is absent.
        serial = getIntent().getIntExtra("serial", 0);
        previewsBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        localList = Global.previewsList;
        // finish() does not end this method, so the second check is what keeps initData off a null
        // or empty list. initPopView still runs in that case.
        if (localList == null || localList.size() == 0) {
            finish();
        }
        if (localList != null && localList.size() > 0) {
            initData(localList);
        }

        initPopView();
    }

    private void initData(List<AlbumBean> localList) {
        previewsBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                finish();
            }
        });
        // 设置标题
        String data_str = localList.get(serial).getFilePath();
        String[] str = data_str.split("/");
        previewsBinding.tvTitle.setText(str[str.length - 1]);
        // Every fragment gets the same serial plus its own index through setTabPos.
        for (int i = 0; i < localList.size(); i++) {
            StoragePreviewFragment mFragment = new StoragePreviewFragment(serial,
                    localList.get(i));
            mFragment.setTabPos(i);
            mFragments.add(mFragment);
        }
        adapter = new ContentListAdapter(getSupportFragmentManager(), mFragments);
        previewsBinding.hvViewPager.setAdapter(adapter);
        // lastPosition starts at serial so that the folder button works before any swipe.
        lastPosition = serial;
        previewsBinding.hvViewPager.setCurrentItem(lastPosition);
        previewsBinding.hvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                lastPosition = i;
                // getItem returns the fragment already held in mFragments, so sendMessage reaches
                // that page's instance.
                adapter.getItem(i).sendMessage();
                // 设置标题
                previewsBinding.tvTitle.setText(localList.get(lastPosition).getDate());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Opens the file viewer on the folder that holds the current image, using File.getParent
        // on its path.
        previewsBinding.llList.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UiFileDiskViewerActivity.class);
            String url = localList.get(lastPosition).getFilePath();
            intent.putExtra("path", new File(url).getParent());
            startActivity(intent);
        });
    }

    private void initPopView() {
        // Only the first menu item, at position 0, has an action.
        mMenuPopup = new XUISimplePopup<>(this, DataProvider.singleMenu)
                .create(270, 120, new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        if (position == 0) {
                            // Picks the image from the pager's current item rather than from
                            // lastPosition.
                            AlbumBean imgView = localList.get(previewsBinding.hvViewPager.getCurrentItem());
                            // Glide loads the file as a bitmap off the main thread. Only a
                            // successful load reaches onResourceReady, where the bitmap is saved.
                            Glide.with(PreviewsStorageActivity.this)
                                    .asBitmap()
                                    .load(imgView.getFilePath())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource,
                                                                    Transition<? super Bitmap> transition) {
                                            try {
                                                // A failed save is printed and the user is told
                                                // with a toast.
                                                BitmapUtils.saveFile(resource, PreviewsStorageActivity.this);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast(PreviewsStorageActivity.this, R.string.common_photo_save_failed);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * The shared list is cleared after super.onDestroy. A relaunch without refilling
     * Global.previewsList then finishes at once through the empty check in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Global.previewsList = null;
    }

    /**
     * 5 秒后将 isHandler 重置为 false
     */
    private void clickVisible() {
        // The reset is posted only while the flag is false, so repeated calls inside the 5000 ms
        // window do not stack resets, and the delay counts from the first call. The Handler uses
        // the calling thread's looper.
        if (isHandler == false) {
            new Handler().postDelayed(() -> isHandler = false, 5000);
        }
    }

    /**
     * isShow 为 true 时开始计时并将 isHandler 置为 true
     */
    public void updateView(boolean isShow) {
        // clickVisible runs before the flag is set, so its check sees the state from before this
        // call. For example, two calls 1 s apart post one reset, and isHandler turns false 5 s
        // after the first call.
        if (isShow) {
            clickVisible();
            isHandler = true;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Lifecycle overrides only add tracing markers around the super call. onResume passes
        // false to its launch trace.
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

    /**
     * getCount reads the outer localList rather than the fragment list, so the two must match in
     * size. initData ensures this by building one fragment per entry.
     */
    class ContentListAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        /**
         * This form leaves fragments null, so getItem can work only after the two-argument
         * constructor.
         */
        public ContentListAdapter(FragmentManager fm) {
            super(fm);
        }

        public ContentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            this(fm);
            this.fragments = fragments;
        }

        @Override
        public StoragePreviewFragment getItem(int position) {
            return (StoragePreviewFragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return localList != null ? localList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it rebuilds all pages through getItem.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

    }
}
