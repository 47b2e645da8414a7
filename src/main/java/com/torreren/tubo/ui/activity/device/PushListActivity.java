/*
 * Shows a single-tab pager page for a device, holding the local push fragment, with a back button
 * and a header link to the push record page. Routed fields arrive from the intent, and init then
 * builds the views. The isOnline flag is handed to the fragment as an argument, and deviceName is
 * forwarded when the record page opens. Page count comes from tabTitles rather than from the
 * fragment list, so the two must stay the same length. The lifecycle overrides only wrap the
 * superclass calls with page and launch tracing.
 */
package com.torreren.tubo.ui.activity.device;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityPushListBinding;
import com.torreren.tubo.ui.fragment.FragmentPushAlbum;
import com.torreren.tubo.ui.fragment.FragmentPushLocal;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Route path that ARouter uses to open this page; the injected fields are filled from the extras
 * of that navigation.
 */
@Route(path = "/tubo/PushListActivity")
public class PushListActivity extends BaseActivity1<ActivityPushListBinding> {
    /**
     * Tab index to open on, taken from the "curTab" extra; it is updated afterwards as the pager
     * scrolls.
     */
    int curTab;

    /**
     * Device name from the "deviceName" extra; it is passed on unchanged to the push record page.
     */
    String deviceName;

    /**是否在线*/
    boolean isOnline;

    /**
     * Its length sets the adapter's page count, so each title needs a fragment at the same index
     * in mFragments.
     */
    private String[] tabTitles;
    private List<Fragment> mFragments = new ArrayList<>();
    private SimpleFragmentPagerAdapter mAdapter;
    private FragmentPushLocal fragmentPushLocal;
    private FragmentPushAlbum fragmentPushAlbum;
    private ActivityPushListBinding listBinding;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Cached so that initView and its listeners share the same binding instance.
        listBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Only one title is set, which gives exactly one page even though two fragment fields are
        // declared.
        tabTitles = new String[]{getString(R.string.common_album)};
        initView();
        baseInitEvent();
    }


    /**
     * Builds the single fragment page, binds the pager and its tab strip, and wires the back and
     * record buttons.
     */
    private void initView() {

        listBinding.ivBack.setOnClickListener(v -> finish());
        listBinding.tvRight.setText(getString(R.string.push_record));
        fragmentPushLocal = new FragmentPushLocal();
        Bundle bundle = new Bundle();
        // Passes the online state on to the fragment through its arguments, using the value held
        // at the time this runs.
        bundle.putBoolean("isOnline", isOnline);
        fragmentPushLocal.setArguments(bundle);
        mFragments.add(fragmentPushLocal);
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        listBinding.viewPager.setAdapter(mAdapter);
        listBinding.slidingLayout.setViewPager(listBinding.viewPager);
        listBinding.slidingLayout.setSmoothScrollingEnabled(true);
        // ViewPager clamps out-of-range indexes, so with one page any curTab value ends up showing
        // page 0.
        listBinding.viewPager.setCurrentItem(curTab);
        listBinding.viewPager.setOffscreenPageLimit(1);
        listBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Records the position reported while scrolling, which is the leftmost page in
                // view, not necessarily the page that ends up selected.
                curTab = i;
            }

            @Override
            public void onPageSelected(int i) {
                if (mFragments != null) {
                    mFragments.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Opens the push record page for the same device; a null deviceName is forwarded as-is.
        listBinding.tvRight.setOnClickListener(v -> {
            ARouter.getInstance().build("/tubo/PushRecordActivity")
                    .withString("deviceName",deviceName)
                    .navigation();
        });
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Serves fragments from the shared list by position, while titles and count come from the
     * outer tabTitles array.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;


        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // Uses the title count rather than fragments.size(); a title with no fragment at its
            // index would make getItem throw IndexOutOfBoundsException.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Left empty without calling super, so the adapter never detaches pages that leave the
         * offscreen limit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Tracing calls surround super.onCreate, so the recorded span covers the base class's setup.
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
     * Layout resource that the base class inflates for this page's binding.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_push_list;
    }
}
