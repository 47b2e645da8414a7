/*
 * Each method starts a Glide request for the view, from a URL or from a File built from the path;
 * they differ only in the transform applied: centre crop, none at source size, circle crop, or
 * centre crop then rounded corners.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide loads used by the adapters and binding helpers: plain, original size, circle and rounded
 * (radius in dp), from a URL or a local file path.
 */
public class GlideUtils {

    public static void loadImageFromUrl(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadImageOriginFromUrl(Context context, ImageView view, String url) {
        // Target.SIZE_ORIGINAL has Glide decode at the image's own pixel size instead of fitting
        // the view.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).into(view);
    }

    public static void loadCircleImageFromUrl(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadCircleImageFromFile(Context context, ImageView view, String path) {
        Glide.with(context).load(new File(path)).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadRoundImgFromUrl(Context context, ImageView view, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture at
        // the view's edges; the radius is taken in dp, so 8 at density 3 becomes 24 px.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius))).into(view);
    }

    public static void loadRoundImageFromFile(Context context, ImageView view, String path, int radius) {
        Glide.with(context).load(new File(path)).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius))).into(view);
    }
}
