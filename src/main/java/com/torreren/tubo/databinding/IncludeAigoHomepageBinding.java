/*
 * Exposes ten views of the include_aigo_homepage layout as public final fields and offers static
 * methods that inflate that layout or bind an existing view of it. The views include a circular
 * progress indicator, a ViewPager and several containers and text views. The constructor only
 * stores views in parameter order. Each overload without a component supplies DataBindingUtil's
 * default one and forwards to a deprecated overload. That overload calls ViewDataBinding with
 * R.layout.include_aigo_homepage.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.view.CircularProgressBar;

public abstract class IncludeAigoHomepageBinding extends ViewDataBinding {
    /**
     * circularProgress is the project's own CircularProgressBar type, not a platform ProgressBar.
     */
    @NonNull
    public final CircularProgressBar circularProgress;
    @NonNull
    public final RelativeLayout customBackup;
    @NonNull
    public final TextView fragShadowAlterCustomBackupBtn;
    /**
     * A ViewPager from the androidx viewpager library, so that library must be on the classpath
     * for this type to load.
     */
    @NonNull
    public final ViewPager includeMainHomepageViewpager;
    @NonNull
    public final LinearLayout includeMainUsbImageOne;
    @NonNull
    public final RelativeLayout includeMainUsbImageThree;
    @NonNull
    public final LinearLayout includeMainUsbImageTwo;
    @NonNull
    public final LinearLayout intelligentClassification;
    @NonNull
    public final TextView tvTaskProgress;
    @NonNull
    public final TextView tvTaskProgressTotal;

    /**
     * Takes ten views after the three base arguments, matched to fields by position only. The
     * RelativeLayout, LinearLayout and TextView parameters interleave, so an argument out of order
     * may still compile with the wrong view in a field.
     */
    protected IncludeAigoHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressBar circularProgress, RelativeLayout customBackup, TextView fragShadowAlterCustomBackupBtn, ViewPager includeMainHomepageViewpager, LinearLayout includeMainUsbImageOne, RelativeLayout includeMainUsbImageThree, LinearLayout includeMainUsbImageTwo, LinearLayout intelligentClassification, TextView tvTaskProgress, TextView tvTaskProgressTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularProgress = circularProgress;
        this.customBackup = customBackup;
        this.fragShadowAlterCustomBackupBtn = fragShadowAlterCustomBackupBtn;
        this.includeMainHomepageViewpager = includeMainHomepageViewpager;
        this.includeMainUsbImageOne = includeMainUsbImageOne;
        this.includeMainUsbImageThree = includeMainUsbImageThree;
        this.includeMainUsbImageTwo = includeMainUsbImageTwo;
        this.intelligentClassification = intelligentClassification;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskProgressTotal = tvTaskProgressTotal;
    }

    public static IncludeAigoHomepageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAigoHomepageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, Object component) {
        // Inflates include_aigo_homepage into root, attaching the result only if attachToRoot is
        // true.
        return ViewDataBinding.<IncludeAigoHomepageBinding>inflateInternal(inflater, R.layout.include_aigo_homepage, root, attachToRoot, component);
    }

    public static IncludeAigoHomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAigoHomepageBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and false, so the returned root is detached and has no layout
        // params from a parent.
        return ViewDataBinding.<IncludeAigoHomepageBinding>inflateInternal(inflater, R.layout.include_aigo_homepage, null, false, component);
    }

    public static IncludeAigoHomepageBinding bind(View view) {
        // Binds with the default component through the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAigoHomepageBinding bind(View view, Object component) {
        // The cast is valid only when view is the root of an include_aigo_homepage layout, the
        // layout id handed to bind.
        return (IncludeAigoHomepageBinding) bind(component, view, R.layout.include_aigo_homepage);
    }
}
