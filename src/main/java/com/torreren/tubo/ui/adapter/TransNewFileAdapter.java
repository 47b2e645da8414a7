/*
 * Provides two ViewPager pages, in-progress and finished transfers. The constructor creates both
 * fragments and passes task_type, backup_type and show only to the first one. The setters later
 * change only this adapter's own public fields. Titles and fragments are parallel lists indexed by
 * position, and destroyItem keeps the pages alive.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.ui.fragment.udp.FileDoingFragmnet;
import com.torreren.tubo.ui.fragment.udp.FileFinishFragmnet;

import java.util.ArrayList;
import java.util.List;

public class TransNewFileAdapter extends FragmentPagerAdapter {

    private List<String> tabTitles = new ArrayList<>();
    private final FileDoingFragmnet receiveFragment;
    private final FileFinishFragmnet sendFragment;
    /**
     * The constructor parameters with these names do not assign the fields, so both fields stay 0
     * until their setters are called.
     */
    public int task_type;
    public int backup_type;
    private List<Fragment> mFragments;

    public TransNewFileAdapter(FragmentManager fm, Context mContext, int task_type, int backup_type, String show) {
        super(fm);
        tabTitles.add("进行中");
        tabTitles.add("已完成");


        receiveFragment = new FileDoingFragmnet();
        sendFragment = new FileFinishFragmnet();

        // The configuration is pushed into the in-progress fragment before it is listed; the
        // finished fragment receives none of these values.
        receiveFragment.setTask_type(task_type);
        receiveFragment.setBackup_type(backup_type);
        receiveFragment.setShow(show);

        mFragments = new ArrayList<>();
        mFragments.add(receiveFragment);
        mFragments.add(sendFragment);

    }

    /**
     * Stores the value on the adapter only; it does not reach the fragment configured in the
     * constructor.
     */
    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setBackup_type(int backup_type) {
        this.backup_type = backup_type;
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
