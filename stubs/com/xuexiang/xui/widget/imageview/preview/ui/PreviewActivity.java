// Stand-in for XUI: the picture preview screen, a ViewPager of picture pages with a page indicator.
// A subclass may give its own layout through getLayoutId(); its first ViewPager is used.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends FragmentActivity {

    public static final String KEY_IMAGE_PATHS = "com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS";
    public static final String KEY_POSITION = "com.xuexiang.xui.widget.preview.KEY_POSITION";
    public static final String KEY_SINGLE_FLING = "com.xuexiang.xui.widget.preview.KEY_SINGLE_FLING";
    public static final String KEY_TYPE = "com.xuexiang.xui.widget.preview.KEY_TYPE";

    private final List<Fragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mViewPager = findPager(getWindow().getDecorView());
        }
        if (mViewPager == null) {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            mViewPager = new ViewPager(this);
            mViewPager.setId(View.generateViewId());
            root.addView(mViewPager);
            mIndicator = new TextView(this);
            mIndicator.setTextColor(Color.WHITE);
            mIndicator.setPadding(0, 0, 0, 48);
            root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            setContentView(root);
        }
        List<IPreviewInfo> infos = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        boolean dots = "Dot".equals(getIntent().getStringExtra(KEY_TYPE));
        if (infos != null) {
            for (IPreviewInfo info : infos) mFragments.add(PhotoFragment.newInstance(info.getUrl(), singleFling));
        }
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, dots);
            }
        });
        int position = Math.max(0, getIntent().getIntExtra(KEY_POSITION, 0));
        mViewPager.setCurrentItem(position, false);
        showIndex(position, dots);
    }

    private void showIndex(int position, boolean dots) {
        if (mIndicator == null) return;
        if (dots) {
            StringBuilder sb = new StringBuilder();
            // Dots are drawn as text characters in one TextView, unlike XUI, which uses its own
            // indicator view.
            for (int i = 0; i < mFragments.size(); i++) sb.append(i == position ? '●' : '○');
            mIndicator.setText(sb);
        } else {
            mIndicator.setText((position + 1) + "/" + mFragments.size());
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) return pager;
            }
        }
        return null;
    }

    /** 0: the built-in layout. */
    public int getLayoutId() {
        return 0;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /** One picture page. */
    public static class PhotoFragment extends Fragment {

        static PhotoFragment newInstance(String url, boolean singleFling) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putBoolean("singleFling", singleFling);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // This stub shows a plain ImageView with no pinch zoom, drag-to-close or enter and
            // exit animation from the thumbnail, all of which XUI's preview page provides.
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(requireArguments().getString("url")).into(image);
            if (requireArguments().getBoolean("singleFling")) image.setOnClickListener(v -> requireActivity().finish());
            return image;
        }
    }
}
