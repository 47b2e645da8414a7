// Stand-in for NewbieGuide: puts the guide layer (dim with holes over the highlighted views, plus the guide layout)
// over the activity's window once per label, and takes it off again.
package com.app.hubert.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder mBuilder;
    private FrameLayout mLayer;

    Controller(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        SharedPreferences sp = mBuilder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mBuilder.label != null && sp.getBoolean(mBuilder.label, false)) return;
        ViewGroup decor = (ViewGroup) mBuilder.activity.getWindow().getDecorView();
        mLayer = new GuideLayer(mBuilder.activity);
        if (mBuilder.layoutRes != 0) LayoutInflater.from(mBuilder.activity).inflate(mBuilder.layoutRes, mLayer, true);
        for (int id : mBuilder.closeIds) {
            View close = mLayer.findViewById(id);
            if (close != null) close.setOnClickListener(v -> remove());
        }
        mLayer.setOnClickListener(v -> {
            if (mBuilder.everywhereCancelable) remove();
        });
        decor.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.label != null) sp.edit().putBoolean(mBuilder.label, true).apply();
        if (mBuilder.onGuideChangedListener != null) mBuilder.onGuideChangedListener.onShowed(this);
    }

    public void remove() {
        if (mLayer == null || mLayer.getParent() == null) return;
        ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        if (mBuilder.onGuideChangedListener != null) mBuilder.onGuideChangedListener.onRemoved(this);
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayer extends FrameLayout {

        private final Path mMask = new Path();
        private final RectF mRect = new RectF();
        private final int[] mLocation = new int[2];
        private final int[] mOwn = new int[2];

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mMask.reset();
            mMask.setFillType(Path.FillType.EVEN_ODD);
            mMask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(mOwn);
            for (HighLight highLight : mBuilder.highLights) {
                highLight.view.getLocationInWindow(mLocation);
                float left = mLocation[0] - mOwn[0], top = mLocation[1] - mOwn[1];
                mRect.set(left, top, left + highLight.view.getWidth(), top + highLight.view.getHeight());
                if (highLight.type == HighLight.Type.CIRCLE) {
                    mMask.addCircle(mRect.centerX(), mRect.centerY(), Math.max(mRect.width(), mRect.height()) / 2, Path.Direction.CW);
                } else {
                    mMask.addRect(mRect, Path.Direction.CW);
                }
            }
            canvas.save();
            canvas.clipPath(mMask);
            canvas.drawColor(0xB3000000);
            canvas.restore();
        }
    }
}
