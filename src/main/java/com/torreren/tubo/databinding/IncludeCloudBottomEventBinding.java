/*
 * Abstract binding for the cloud bottom-event layout, with three TextViews as public final fields
 * assigned once by a subclass constructor. It is created either by inflating
 * R.layout.include_cloud_bottom_event or by binding a view already inflated from it. The short
 * overloads supply DataBindingUtil's default component to the longer ones.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

  public abstract class IncludeCloudBottomEventBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvDelete;

    @NonNull
  public final TextView tvDown;

    @NonNull
  public final TextView tvShare;

  /**
   * The three TextViews come in alphabetical order of field name. A swapped pair still compiles,
   * so the order has to be kept by hand.
   */
  protected IncludeCloudBottomEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDelete, TextView tvDown, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvDown = tvDown;
    this.tvShare = tvShare;
  }

  @NonNull
  public static IncludeCloudBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCloudBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<IncludeCloudBottomEventBinding>inflateInternal(inflater, R.layout.include_cloud_bottom_event, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCloudBottomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCloudBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the result has no parent and no layout params from one.
    return ViewDataBinding.<IncludeCloudBottomEventBinding>inflateInternal(inflater, R.layout.include_cloud_bottom_event, null, false, component);
  }

  public static IncludeCloudBottomEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCloudBottomEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of include_cloud_bottom_event for the cast to hold.
    return (IncludeCloudBottomEventBinding)bind(component, view, R.layout.include_cloud_bottom_event);
  }
}
