/*
 * Stacks ViewPager pages into a card pile: pages already swiped past are pulled back behind the
 * current one, each step shifted left by transOffset pixels, drawn lower in z and optionally
 * shrunk by scaleOffset pixels. Every page goes through leftTransform, which moves only pages
 * within overlayCount positions and leaves only the page at position 0 clickable.
 */
package com.torreren.tubo.view.card;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OverlayTransformer implements ViewPager.PageTransformer {

    private float scaleOffset = 0f, transOffset = 90f;
    private int overlayCount;


    public OverlayTransformer(int overlayCount) {
        this.overlayCount = overlayCount;
    }

    /**
     * @param overlay     叠加显示的页数
     * @param scaleOffset 后面几个View缩放的偏移量，传 -1 时使用默认值
     * @param transOffset 后面几个View平移的偏移量，传 -1 时使用默认值
     */
    public OverlayTransformer(int overlay,float scaleOffset, float transOffset) {
        overlayCount = overlay;

        // Only exactly -1 keeps the default of 0 or 90; any other value, even a negative one,
        // replaces it.
        if (Float.compare(scaleOffset, -1f) != 0) {
            this.scaleOffset = scaleOffset;
        }

        if (Float.compare(transOffset, -1f) != 0) {
            this.transOffset = transOffset;
        }
        Log.d("OverlayTransformer", "OverlayTransformer");
    }

    public int getOverlayCount() {
        return overlayCount;
    }

    @Override
    public void transformPage(View page, float position) {
        leftTransform(page, position);
    }

    private void otherTrans(View page, float position) {
        leftTransform(page, position);

    }

    private void leftTransform(View page, float position) {
        if (position <= 0f) {
            Log.d("OverlayTransformer", "position = " + position);
            // In a two-page pile, pages more than 1.1 positions back snap to -2, which fails the
            // pos < overlayCount test below, so they get no stacking.
            if (overlayCount == 2 && -position > 1.1) {
                position = -2f;
            }

            float pos = -position;
            if (pos < overlayCount) {
                // Width 1000, position -1, transOffset 90: 1000 - 90 = 910, so the page sits
                // behind the current one with 90 pixels showing on the left.
                float transX = page.getWidth() * pos + transOffset * position;
                page.setTranslationX(transX);
                page.setTranslationZ(position);
                float scaleW = (page.getWidth() + scaleOffset * position);
                float scale = scaleW / page.getWidth();
                // With scaleOffset 100, the same page gets 900/1000 = 0.9; results outside (0, 1]
                // leave the scale as it was.
                if (scale > 0 && scale <=1) {
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }

                Math.pow(0.5, pos);
                page.setAlpha(1f);


            } else {
                page.setAlpha(1f);
            }
        }


        // A page mid-swipe stays unclickable until it settles exactly at 0.
        if (position == 0f) {
            page.setClickable(true);
        } else {
            page.setClickable(false);
        }
    }

    private void rightTransform(View page, float position) {
        if (position >= 0f) {
            if (position < 3) {
                float translateX = page.getWidth() * -position + transOffset * position;
                page.setTranslationX(translateX);
                float scaleW = (page.getWidth() - scaleOffset * position);
                float scale = scaleW / page.getWidth();
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha((float) Math.pow(0.5, position));
            } else {
                page.setAlpha(0f);
            }
        }


        if (position == 0f) {
            page.setClickable(true);
        } else {
            page.setClickable(false);
        }
    }


}
