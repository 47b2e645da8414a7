/*
 * Supplies three ViewPager pages from fragments built once in the constructor. They are the AI
 * discovery page, the album page and the transfer page. Titles and fragments are parallel lists
 * read by the same position, and getCount is the title count. destroyItem does nothing, so the
 * pages are never torn down by the pager.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.ui.fragment.ParentalShadowSecFragment;
import com.torreren.tubo.ui.fragment.PictureAlbumSecFragment;
import com.torreren.tubo.ui.fragment.udp.ThreeFragment;

import java.util.ArrayList;
import java.util.List;

public class TransNewSecondAdapter extends FragmentPagerAdapter {

    private List<String> tabTitles = new ArrayList<>();
    /**
     * These fields are package-private, so other classes in this package can reach the page
     * instances directly.
     */
    ParentalShadowSecFragment parentalShadowFragment;
    PictureAlbumSecFragment pictureAlbumFragment;
    ThreeFragment threeFragment;

    private List<Fragment> mFragments;

    public TransNewSecondAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        // The title order must match the fragment order below, because getPageTitle and getItem
        // share a position index.
        tabTitles.add("AI发现");
        tabTitles.add("我的影集");
        tabTitles.add("亲影互传");

        parentalShadowFragment = new ParentalShadowSecFragment();
        pictureAlbumFragment = new PictureAlbumSecFragment();
        threeFragment = new ThreeFragment();

        mFragments = new ArrayList<>();
        mFragments.add(parentalShadowFragment);
        mFragments.add(pictureAlbumFragment);
        mFragments.add(threeFragment);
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

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }



}
