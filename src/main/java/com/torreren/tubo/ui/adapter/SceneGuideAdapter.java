/*
 * Shows one centred text page per entry of the scene_guide_pages string array. Each page's view is
 * its own key: instantiateItem adds a new TextView to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torreren.tubo.R;

/**
 * 场景引导页：每页一段说明（arrays scene_guide_pages）
 */
public class SceneGuideAdapter extends PagerAdapter {

    private final Context mContext;
    private final String[] mPages;

    public SceneGuideAdapter(Context context) {
        mContext = context;
        // Read once here, so the page count stays fixed for the adapter's lifetime.
        mPages = context.getResources().getStringArray(R.array.scene_guide_pages);
    }

    @Override
    public int getCount() {
        return mPages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(mContext);
        page.setGravity(Gravity.CENTER);
        page.setText(mPages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
