/*
 * Provides a lazily created singleton whose overloads load an image URL into an ImageView with
 * Glide, showing the same resource while loading and on failure. Each overload binds the request
 * to a different host and skips loading when that host is gone: a destroyed activity, a null or
 * detached fragment, or a null context.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class GlideKit {
    private static volatile GlideKit instance;

    private GlideKit() {
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when threads
     * race on first use.
     */
    public static GlideKit getInstance() {
        if (instance == null) {
            synchronized (GlideKit.class) {
                if (instance == null) {
                    instance = new GlideKit();
                }
            }
        }
        return instance;
    }

    public void load(Activity activity, String url, ImageView view, int defaultIconRes) {
        if (!activity.isDestroyed())
            Glide.with(activity).load(url)
                    .error(defaultIconRes)
                    .placeholder(defaultIconRes)
                    .into(view);
    }

    public void load(Fragment fragment, String url, ImageView view, int defaultIconRes) {
        if (fragment != null && fragment.getActivity() != null)
            Glide.with(fragment).load(url)
                    .error(defaultIconRes)
                    .placeholder(defaultIconRes)
                    .into(view);
    }

    public void load(Context context, String url, ImageView view, int defaultIconRes) {
        if (context != null)
            Glide.with(context).load(url)
                    .error(defaultIconRes)
                    .placeholder(defaultIconRes)
                    .into(view);
    }

}
