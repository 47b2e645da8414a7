/*
 * Typed holder for the views of the activity_notify layout: a title include, a back image, a
 * right-side image button, a tab strip and a pager. The static inflate and bind methods pass
 * R.layout.activity_notify to ViewDataBinding. A concrete subclass such as
 * ActivityNotifyBindingImpl fills the final fields from its mapped view array. The constructor is
 * protected and the class abstract, so instances come only through those factory methods.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
  /**
   * Held as the binding of the included title layout rather than as a view, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeTitleNotifyBinding layoutTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView rightBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are stored in the order the subclass casts them from its mapped array; _localFieldCount
   * tells the base class how many observed fields (here the included bindings) it must track.
   */
  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleNotifyBinding layoutTitle,
      ImageView ivBack,
      AppCompatImageView rightBtn,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.ivBack = ivBack;
    this.rightBtn = rightBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the inflated tree is not added to it.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads end here with the activity_notify layout id.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and no parent layout parameters
   * apply.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless overloads end here, with a null root and no attaching.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  /**
   * Expects a view that is the root of an activity_notify tree; the default component is used.
   */
  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind and casts the result to this type.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
