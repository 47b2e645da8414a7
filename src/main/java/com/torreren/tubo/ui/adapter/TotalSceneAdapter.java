/*
 * Feeds three tabbed pages to a ViewPager. The constructor reads the titles from string resources
 * and creates the three fragments once, in matching order. getItem and getPageTitle index the two
 * lists by the same position. destroyItem is overridden to do nothing, so the pages stay alive.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.fragment.ComputerFragment;
import com.torreren.tubo.ui.fragment.PhoneFragment;
import com.torreren.tubo.ui.fragment.UsbFragment;

import java.util.ArrayList;
import java.util.List;

public class TotalSceneAdapter extends FragmentPagerAdapter {

    private List<String> tabTitles = new ArrayList<>();
    private final UsbFragment usbFragment;
    private final ComputerFragment computerFragment;
    private final PhoneFragment phoneFragment;

    /**
     * Must keep the same order and length as tabTitles: position 0 is the USB page, 1 the computer
     * page and 2 the phone page.
     */
    private List<Fragment> mFragments;

    public TotalSceneAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        tabTitles.add(mContext.getString(R.string.mobile_storage));
        tabTitles.add(mContext.getString(R.string.computer));
        tabTitles.add(mContext.getString(R.string.phone));


        // The fragments are created eagerly here, and the same instances are returned on every
        // getItem call.
        usbFragment = new UsbFragment();
        computerFragment = new ComputerFragment();
        phoneFragment = new PhoneFragment();


        mFragments = new ArrayList<>();
        mFragments.add(usbFragment);
        mFragments.add(computerFragment);
        mFragments.add(phoneFragment);


    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the title list, so a fragment list shorter than the titles would
        // make getItem throw IndexOutOfBoundsException.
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
