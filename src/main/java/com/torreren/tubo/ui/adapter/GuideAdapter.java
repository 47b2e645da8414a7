/*
 * Builds the pages of a guide ViewPager, one per entry in guideImg, each inflated from
 * fragment_guide with its picture, title and text. Three dot views on each page mark which page is
 * current. Only the last page shows the button, which calls startLoginActivity on the hosting
 * GuideActivity. The pager creates and removes pages on demand through instantiateItem and
 * destroyItem.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.activity.splash.GuideActivity;
import com.torreren.tubo.utils.ClickUtils;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private int[] guideImg;//轮播图片
    private String[] titles;//标题
    private String[] contents;//内容
    private ImageView imageView;
    private TextView title, content;
    private TextView btn;
    private View dot1, dot2, dot3;

    public GuideAdapter(Context context, int[] guideImg, String[] title, String[] subtitle) {
        this.context = context;
        this.guideImg = guideImg;
        this.titles = title;
        this.contents = subtitle;
    }

    @Override
    public int getCount() {
        // The count comes from the image array alone, so titles and contents must hold at least as
        // many entries, or binding a page throws ArrayIndexOutOfBoundsException.
        return guideImg.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without a parent and then added by hand, because instantiateItem
        // must place it in the container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_guide, null);
        container.addView(view);
        // These fields are overwritten on every call, so afterwards they point at the most
        // recently created page, not necessarily the visible one.
        imageView = (ImageView) view.findViewById(R.id.guide_img);
        btn = (TextView) view.findViewById(R.id.btn);
        title = (TextView) view.findViewById(R.id.title);
        content = (TextView) view.findViewById(R.id.content);
        dot1 = view.findViewById(R.id.view1);
        dot2 = view.findViewById(R.id.view2);
        dot3 = view.findViewById(R.id.view3);
        if (position == getCount() - 1) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.INVISIBLE);
        }
        imageView.setImageResource(guideImg[position]);
        title.setText(titles[position]);
        content.setText(contents[position]);

        // Only positions 0 to 2 highlight a dot; at any other position the dots keep the
        // backgrounds set in the layout.
        if (position == 0) {
            dot1.setBackgroundResource(R.drawable.btn_blue);
            dot2.setBackgroundResource(R.drawable.btn_gary);
            dot3.setBackgroundResource(R.drawable.btn_gary);
        }
        if (position == 1) {
            dot1.setBackgroundResource(R.drawable.btn_gary);
            dot2.setBackgroundResource(R.drawable.btn_blue);
            dot3.setBackgroundResource(R.drawable.btn_gary);

        }
        if (position == 2) {
            dot1.setBackgroundResource(R.drawable.btn_gary);
            dot2.setBackgroundResource(R.drawable.btn_gary);
            dot3.setBackgroundResource(R.drawable.btn_blue);

        }
        btn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            ((GuideActivity) context).startLoginActivity();
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
