/*
 * Builds a tabbed pager of scene pages. initView attaches a TotalSceneAdapter to the ViewPager,
 * links the TabLayout to it, and restyles tab titles as selection changes: the selected tab is
 * bold at 18dp, and unselected tabs are normal at 14dp. getViewId supplies the layout. The
 * initListener, initObserver and onLazyLoad hooks from BaseLazyFragment are left empty.
 */
package com.torreren.tubo.ui.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.FragmentTotalSceneBinding;
import com.torreren.tubo.ui.adapter.TotalSceneAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;

public class TotalSceneFragment extends BaseLazyFragment<FragmentTotalSceneBinding> {

    private TotalSceneAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_total_scene;
    }

    @Override
    protected void initView() {
        // The child fragment manager ties the page fragments' lifecycle to this fragment.
        mAdapter = new TotalSceneAdapter(getChildFragmentManager(), getActivity());
        dataBinding.vp.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the text the
        // listener restyles comes from the adapter.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.vp);
        dataBinding.vp.setCurrentItem(0);
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // The text is trimmed before the spans cover indices 0 to length, so a title
                    // "Scenes" gets both spans over 0 to 6.
                    String tabItem = tab.getText().toString().trim();
                    SpannableString spanString = new SpannableString(tabItem);
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabItem.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The true flag makes 18 a dp size rather than pixels.
                    spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, tabItem.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spanString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // Each restyle rebuilds the spans from the tab's plain string, so earlier bold
                    // and size spans are replaced rather than stacked.
                    String tabItem = tab.getText().toString().trim();
                    SpannableString spanString = new SpannableString(tabItem);
                    spanString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabItem.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new AbsoluteSizeSpan(14, true), 0, tabItem.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spanString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab gets the same bold 18dp style as a newly selected one.
                onTabSelected(tab);
            }
        });
        // Tab 0 is already selected, so select() reports a reselection, which applies the
        // selected style to the first tab at startup.
        dataBinding.tabLayout.getTabAt(0).select();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
