/*
 * Album picker screen that hosts a ViewPager with a sliding tab strip and currently a single
 * local-album page (FragmentChoseLocal). The number of pages comes from tabTitles, not from
 * mFragments, so the two must grow together. A page hands its choice back through backIntent,
 * which returns poster, source and iconName extras to the caller with result code 9 and finishes.
 * The lifecycle overrides wrap their super calls in page tracing.
 */
package com.torreren.tubo.ui.activity.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityAlbumAllBinding;
import com.torreren.tubo.ui.fragment.FragmentChoseCloud;
import com.torreren.tubo.ui.fragment.FragmentChoseLocal;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/AlbumChoseActivity")
public class AlbumChoseActivity extends BaseActivity1<ActivityAlbumAllBinding> {
    private static final String TAG = "AlbumAllActivity";
    private ActivityAlbumAllBinding allBinding;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Set to 0, which is passed to setCurrentItem in initView; the scroll listener overwrites it
     * afterwards.
     */
    private int curTab = 0;
    /**
     * Sets the page count and the tab labels, so it must line up index by index with mFragments.
     */
    private String[] tabTitles;
    private FragmentChoseCloud fragmentCloud;
    private FragmentChoseLocal fragmentLocal;
    private SimpleFragmentPagerAdapter mAdapter;


    /**
     * Supplies the layout that BaseActivity1 uses; init then reads the binding through getBinding.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_album_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        allBinding = getBinding();
        BarUtils.setStatusBarColor(AlbumChoseActivity.this, getResources().getColor(R.color.white));

        // Must be set before initView attaches the adapter, because getCount and getPageTitle read
        // this array.
        tabTitles = new String[]{getString(R.string.local_album)};
        initView();
        baseInitEvent();
    }

    private void initView() {
        // With one fragment and one title the count is 1. Adding a fragment without a title leaves
        // it unreachable, because getCount stays at 1. Adding a title without a fragment makes
        // getItem throw IndexOutOfBoundsException.
        fragmentLocal = new FragmentChoseLocal();
        mFragments.add(fragmentLocal);

        initListener();
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        allBinding.viewPager.setAdapter(mAdapter);
        allBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tab strip is linked after setAdapter, so the pager already has its pages and titles
        // when the strip reads them.
        allBinding.slidingLayout.setViewPager(allBinding.viewPager);
        allBinding.slidingLayout.setSmoothScrollingEnabled(true);
        allBinding.viewPager.setCurrentItem(curTab);  //选中第一个
        // Keeps up to two pages on each side of the current one alive; with a single page this has
        // no visible effect.
        allBinding.viewPager.setOffscreenPageLimit(2);
        allBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page while a scroll is in progress,
                // so curTab can differ from the page the pager finally settles on.
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != mFragments && position < mFragments.size()) {

                }
            }
        });
    }

    /**
     * Public so a hosted fragment can return its selection. The launching intent is reused, so its
     * original extras go back along with the three new ones.
     */
    public void backIntent(String poster,String source,String iconNameStr) {
        Intent i = getIntent();
        ARouter.getInstance().inject(this);
        i.putExtra("poster", poster);
        i.putExtra("source",source);
        i.putExtra("iconName", iconNameStr);
        // The result code is 9 rather than RESULT_OK; the caller's onActivityResult must check for
        // 9.
        setResult(9, i);
        finish();
    }

    private void initListener() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket super.onCreate, matching the other lifecycle overrides.
        LaunchManager.onTracePage(this, "page_onCreate", true);   //页面名字自定添加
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

    /**
     * 统计插件集成 需要添加
     */
    @Override
    protected void onRestart() {   // 重新打开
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
    protected void onStart() {  // 启动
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
     * ***************   界面切换 *****************
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's own mFragments list, not a copy, so both names refer to the same
         * list.
         */
        private List<Fragment> fragments;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes fragments by position, which only works while every index below
            // tabTitles.length has a fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, not fragments; see the note in initView.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * The body is left empty instead of calling super, so pages that leave the offscreen range
         * are not detached and keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
