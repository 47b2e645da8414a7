/*
 * Shows the "urlList" pictures in a ViewPager built in code and set as the whole content view, one
 * Glide-loaded ImageView per page. The pager's adapter creates and removes page views as the user
 * swipes, and a tap on any picture closes the screen.
 */
package com.torreren.tubo.ui.activity.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen swipe through the pictures of a shared album (extra "urlList"); a tap closes it.
 */
@Route(path = "/tubo/PhotoPreviewActivity")
public class PhotoPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urlList");
        // A missing extra becomes an empty list, so the pager has zero pages and shows only the
        // black background.
        ArrayList<String> pictures = urls == null ? new ArrayList<>() : urls;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so plain identity is the match
                // test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is made for each page the pager asks for. ViewPager keeps only pages
                // near the current one and hands the others to destroyItem.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // Glide is bound to this activity, so its loads follow the activity's lifecycle.
                Glide.with(PhotoPreviewActivity.this).load(pictures.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view that instantiateItem added keeps the container from piling up
                // old pages.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
