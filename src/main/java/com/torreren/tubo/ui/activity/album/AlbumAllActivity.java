/*
 * A screen holding one pager page, the local album fragment, under a tab strip. The fragment
 * drives the edit bar through updateView and updateText, and the bar's cancel and select-all
 * buttons call back into the fragment. The select-all state therefore lives here in isAllSelected
 * and has to stay in step with the fragment's checks.
 */
package com.torreren.tubo.ui.activity.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityAlbumAllBinding;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.fragment.FragmentLocal;
import com.torreren.tubo.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The local albums (FragmentLocal), to back up, share, delete, edit or push. While FragmentLocal
 * is in edit mode the top bar offers cancel and select all.
 */
@Route(path = "/tubo/AlbumAllActivity")
public class AlbumAllActivity extends BaseActivity1<ActivityAlbumAllBinding> {
    private ActivityAlbumAllBinding allBinding;
    private final List<Fragment> mFragments = new ArrayList<>();
    private FragmentLocal fragmentLocal;
    private String[] tabTitles;
    /**
     * True when the last action checked every album; it decides whether the next tap checks all or
     * none.
     */
    private boolean isAllSelected;
    private View llEdit;
    private TextView tvSelectAll;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_album_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        allBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        tabTitles = new String[]{getString(R.string.local_album)};
        llEdit = findViewById(R.id.ll_edit);
        tvSelectAll = findViewById(R.id.tv_select_all);
        fragmentLocal = new FragmentLocal();
        mFragments.add(fragmentLocal);
        allBinding.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager()));
        allBinding.slidingLayout.setViewPager(allBinding.viewPager);
        allBinding.ivBack.setOnClickListener(v -> finish());
        // Cancel asks the fragment to leave edit mode, passing code 1.
        findViewById(R.id.tv_edit_cancel).setOnClickListener(v -> fragmentLocal.hideCheck(1));
        tvSelectAll.setOnClickListener(v -> {
            // Flips the state. With false, a tap checks every album and the label changes to offer
            // checking none; the next tap reverses both.
            fragmentLocal.updateList(!isAllSelected);
            updateText(!isAllSelected);
        });
        baseInitEvent();
    }

    /** The local albums the grid starts with. */
    public List<IconName> getLocalList() {
        return SqliteUtils.queryAlbums();
    }

    /** Shows the edit bar while FragmentLocal is in edit mode. */
    public void updateView(boolean isEdit) {
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        allBinding.ivBack.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // Leaving edit mode resets select-all, so the next edit session starts with the label
        // offering to check all.
        if (!isEdit) {
            updateText(false);
        }
    }

    /** Whether every album is checked: the button then offers to check none. */
    public void updateText(boolean allSelected) {
        isAllSelected = allSelected;
        tvSelectAll.setText(allSelected ? R.string.common_choose_not_all : R.string.common_choose_all);
    }

    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows tabTitles, which has one entry, so it has to stay the same
            // length as mFragments.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Left empty so pages are never destroyed, which keeps the single fragment instance for
         * the activity's whole life.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
