/*
 * Declares the base binding for the include_title_notify layout, exposing three views as final
 * fields: a back ImageView, an AppCompatImageView button and a TabLayout. Static inflate and bind
 * overloads create or attach the binding, and those without a component fetch the default
 * component and delegate to the deprecated ones. The fields are set once, in the constructor, by a
 * subclass that supplies the views it has found.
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

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class IncludeTitleNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView rightBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Assigns each view field after the base constructor runs; the subclass supplies the views in
   * the order back image, button, tab layout.
   */
  protected IncludeTitleNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      AppCompatImageView rightBtn,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rightBtn = rightBtn;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static IncludeTitleNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component from DataBindingUtil and passes it to the overload that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_title_notify and attaches it to the parent only if attachToRoot is true.
    return ViewDataBinding.<IncludeTitleNotifyBinding>inflateInternal(inflater, R.layout.include_title_notify, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<IncludeTitleNotifyBinding>inflateInternal(inflater, R.layout.include_title_notify, null, false, component);
  }

  public static IncludeTitleNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_title_notify.
    return (IncludeTitleNotifyBinding)bind(component, view, R.layout.include_title_notify);
  }
}
