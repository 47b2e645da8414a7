/*
 * Rounds all four corners of a loaded bitmap by one pixel radius, computed once from dp. Glide's
 * memory and disk caches identify this transformation through equals, hashCode and
 * updateDiskCacheKey. All three depend only on the radius, so instances with equal radii share
 * cache entries.
 */
package com.torreren.tubo.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.torreren.tubo.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Uses the system display density, e.g. 8 dp at density 3 gives 24 px.
        this.radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /** The home banner passes its backup type along; every corner is rounded alike. */
    public GlideRoundTransform(int dp, int type) {
        this(dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius follows the id as four big-endian bytes, so different radii give different
        // disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
