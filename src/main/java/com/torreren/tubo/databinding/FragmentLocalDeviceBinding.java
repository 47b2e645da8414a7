/*
 * Exposes the views of fragment_local_device as public final fields: a LinearLayout, a
 * RecyclerView and two TextViews. The static inflate overloads inflate
 * R.layout.fragment_local_device through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views it
 * receives.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentLocalDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoData;

  /**
   * Views are matched to fields by argument position only, so a subclass must pass them in this
   * order.
   */
  protected FragmentLocalDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilter,
      RecyclerView recyclerView,
      TextView tvFilter,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.tvFilter = tvFilter;
    this.tvNoData = tvNoData;
  }

  /**
   * With attachToRoot false, root supplies layout parameters but the inflated view is not added to
   * it.
   */
  @NonNull
  public static FragmentLocalDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalDeviceBinding>inflateInternal(inflater, R.layout.fragment_local_device, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with no parent, the same as the component form with null and false.
   */
  @NonNull
  public static FragmentLocalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalDeviceBinding>inflateInternal(inflater, R.layout.fragment_local_device, null, false, component);
  }

  /**
   * Wraps an existing fragment_local_device view using the default component.
   */
  public static FragmentLocalDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_local_device.
    return (FragmentLocalDeviceBinding)bind(component, view, R.layout.fragment_local_device);
  }
}
