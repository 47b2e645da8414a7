/*
 * Supplies two ViewPager pages, recently received and recently sent, from fragments created once
 * in the constructor. Titles and fragments sit in parallel lists indexed by position. destroyItem
 * is emptied so the pages are kept rather than destroyed.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.ui.fragment.udp.ReceiveFragment;
import com.torreren.tubo.ui.fragment.udp.SendFragment;

import java.util.ArrayList;
import java.util.List;

public class TransNewAdapter extends FragmentPagerAdapter {

    private List<String> tabTitles = new ArrayList<>();
    private final ReceiveFragment receiveFragment;
    private final SendFragment sendFragment;

    private List<Fragment> mFragments;

    public TransNewAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        // The titles are fixed literals rather than resources, so they do not follow the device
        // locale.
        tabTitles.add("最近接收");
        tabTitles.add("最近发送");

        receiveFragment = new ReceiveFragment();
        sendFragment = new SendFragment();

        mFragments = new ArrayList<>();
        // The order here must match the titles above: index 0 is receive and index 1 is send.
        mFragments.add(receiveFragment);
        mFragments.add(sendFragment);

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
