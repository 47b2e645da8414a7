/*
 * Gives an activity typed access to the activity_device_switch layout: an empty-state view, the
 * included title's own binding, an LRecyclerView list and a cancel text. The static inflate and
 * bind factories resolve to ViewDataBinding with this layout id, and a subclass constructor
 * supplies each field. The overloads without a component use DataBindingUtil's default component.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torreren.tubo.R;

public abstract class ActivityDeviceSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  /**
   * This is a child binding, not a view. The title's widgets are reached through its fields, and
   * its rebinding is driven by this binding.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LRecyclerView lrecyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is how many observable fields ViewDataBinding tracks. The included title
   * binding counts as one.
   */
  protected ActivityDeviceSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      LRecyclerView lrecyclerView,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.lrecyclerView = lrecyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the tree its layout params, and attachToRoot decides whether the tree
    // is added to that root.
    return ViewDataBinding.<ActivityDeviceSwitchBinding>inflateInternal(inflater, R.layout.activity_device_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree has no parent.
    return ViewDataBinding.<ActivityDeviceSwitchBinding>inflateInternal(inflater, R.layout.activity_device_switch, null, false, component);
  }

  public static ActivityDeviceSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_device_switch layout.
    return (ActivityDeviceSwitchBinding)bind(component, view, R.layout.activity_device_switch);
  }
}
