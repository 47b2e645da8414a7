/*
 * Abstract binding for the main homepage layout, exposing ten views as public final fields
 * assigned once by a subclass constructor. They are a CircularProgressBar, a ViewPager, two
 * RelativeLayouts, three LinearLayouts and three TextViews. Static inflate overloads build
 * R.layout.include_main_homepage, optionally under a parent, and bind overloads wrap a view
 * already built from it. Overloads without a component use DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.view.CircularProgressBar;

  public abstract class IncludeMainHomepageBinding extends ViewDataBinding {
    /**
     * The app's own CircularProgressBar type, so a subclass must pass an instance of that class
     * rather than a plain view.
     */
    @NonNull
  public final CircularProgressBar circularProgress;

    @NonNull
  public final RelativeLayout customBackup;

    @NonNull
  public final TextView fragShadowAlterCustomBackupBtn;

    @NonNull
  public final ViewPager includeMainHomepageViewpager;

    /**
     * includeMainUsbImageOne and includeMainUsbImageTwo are LinearLayouts, while
     * includeMainUsbImageThree is a RelativeLayout.
     */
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
   * Parameters are in alphabetical field order. includeMainUsbImageOne/Two (both LinearLayout) and
   * tvTaskProgress/tvTaskProgressTotal (both TextView) can be swapped without a compile error, so
   * a subclass must keep this exact order.
   */
  protected IncludeMainHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar circularProgress, RelativeLayout customBackup,
      TextView fragShadowAlterCustomBackupBtn, ViewPager includeMainHomepageViewpager,
      LinearLayout includeMainUsbImageOne, RelativeLayout includeMainUsbImageThree,
      LinearLayout includeMainUsbImageTwo, LinearLayout intelligentClassification,
      TextView tvTaskProgress, TextView tvTaskProgressTotal) {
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

  @NonNull
  public static IncludeMainHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() for the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only provides layout params, and the view is
    // returned unattached.
    return ViewDataBinding.<IncludeMainHomepageBinding>inflateInternal(inflater, R.layout.include_main_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params.
    return ViewDataBinding.<IncludeMainHomepageBinding>inflateInternal(inflater, R.layout.include_main_homepage, null, false, component);
  }

  public static IncludeMainHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of include_main_homepage, because the binding is looked up by that
    // layout id and then cast.
    return (IncludeMainHomepageBinding)bind(component, view, R.layout.include_main_homepage);
  }
}
