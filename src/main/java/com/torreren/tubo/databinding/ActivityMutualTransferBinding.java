/*
 * Declares the typed view handles for the activity_mutual_transfer layout and the static ways to
 * obtain them. The inflate overloads build the view tree from that layout, and the bind overloads
 * wrap a view already inflated from it. Every path goes through ViewDataBinding, which picks the
 * concrete binding by layout id, so callers see only this abstract type. That type exposes two
 * nested bindings for the included select and title layouts, plus a TabLayout and a ViewPager.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class ActivityMutualTransferBinding extends ViewDataBinding {
  /**
   * This is the nested binding for the included select layout; the concrete subclass registers it
   * as contained, so invalidation and the lifecycle owner reach it.
   */
  @NonNull
  public final IncludeSelectBinding layoutSelect;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * subclass passes 2, one for each nested binding.
   */
  protected ActivityMutualTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSelectBinding layoutSelect,
      IncludeTitleBinding layoutTitle,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelect = layoutSelect;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new tree; when it is
    // true, the tree is also added to root.
    return ViewDataBinding.<ActivityMutualTransferBinding>inflateInternal(inflater, R.layout.activity_mutual_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMutualTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against any container, so a
    // caller adding the view by hand must supply them.
    return ViewDataBinding.<ActivityMutualTransferBinding>inflateInternal(inflater, R.layout.activity_mutual_transfer, null, false, component);
  }

  public static ActivityMutualTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMutualTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_mutual_transfer, since the
    // base class chooses the binding by that layout id.
    return (ActivityMutualTransferBinding)bind(component, view, R.layout.activity_mutual_transfer);
  }
}
