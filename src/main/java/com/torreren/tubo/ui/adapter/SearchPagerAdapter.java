/*
 * Backs a search results pager with one page, a LocalFragment titled by the native_machine string.
 * Titles and fragments are built in matching order in the constructor, and getCount follows the
 * title list. setData forwards search results to that fragment only when type is 0; any other type
 * is ignored.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.fragment.LocalFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    private List<String> tabTitles;//标题缓存
    private List<Fragment> mFragments;
    /**
     * The same instance that getItem(0) returns, so setData reaches the fragment the pager was
     * given.
     */
    private final LocalFragment localFragment;

    public SearchPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        tabTitles = new ArrayList<>();
        tabTitles.add(mContext.getString(R.string.native_machine));
        mFragments = new ArrayList<>();
        this.localFragment = new LocalFragment();
        mFragments.add(localFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    /**
     * 搜索
     * @param type 0本机
     */
    public void setData(List<TiPhoto> tiPhotoList, int type) {
        if (type == 0) {
            localFragment.setData(tiPhotoList, true);
        }
    }
}
