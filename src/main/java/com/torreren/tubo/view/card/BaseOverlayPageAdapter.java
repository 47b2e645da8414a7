package com.torreren.tubo.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.VipTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless stack of VIP cards: page n shows card n modulo the card count, pages behind the
 * current one are stacked by OverlayTransformer, and a tap on a card reports it.
 */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    /** Enough pages to swipe through for a long while from the middle, where a pager starts. */
    private static final int PAGE_COUNT = 6000;

    protected Context context;
    private List<VipTypeBean> cards = new ArrayList<>();
    private OnCardClickListener listener;

    public interface OnCardClickListener {
        void onCardClick(VipTypeBean bean);
    }

    public BaseOverlayPageAdapter(Context context) {
        this.context = context;
    }

    /** A new, unattached view of one card. */
    protected abstract View itemView();

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<VipTypeBean> list, int overlayCount,
                                           OnCardClickListener listener) {
        this.cards = list;
        this.listener = listener;
        viewPager.setOffscreenPageLimit(overlayCount);
        viewPager.setPageTransformer(true, new OverlayTransformer(overlayCount));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.isEmpty() ? 0 : PAGE_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VipTypeBean bean = cards.get(position % cards.size());
        View view = itemView();
        ImageView image = view.findViewById(R.id.overlay_banner_image);
        if (image != null) image.setImageResource(bean.getResource());
        TextView content = view.findViewById(R.id.overlay_banner_content);
        if (content != null) content.setText(bean.getContent());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onCardClick(bean);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
