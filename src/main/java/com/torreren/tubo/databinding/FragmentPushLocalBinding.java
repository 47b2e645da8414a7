/*
 * Holds three views of layout fragment_push_local: a RecyclerView, the tvNoData TextView and the
 * tvPush TextView. The static inflate and bind methods resolve them through ViewDataBinding with
 * that layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentPushLocalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPush;

  /**
   * The superclass stores the component, root and observed-field count, and the three views are
   * kept as given in final fields.
   */
  protected FragmentPushLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvNoData, TextView tvPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvPush = tvPush;
  }

  @NonNull
  public static FragmentPushLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_push_local and returns its binding; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentPushLocalBinding>inflateInternal(inflater, R.layout.fragment_push_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentPushLocalBinding>inflateInternal(inflater, R.layout.fragment_push_local, null, false, component);
  }

  public static FragmentPushLocalBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing fragment_push_local view tree rather than inflating it again, then casts
    // the result.
    return (FragmentPushLocalBinding)bind(component, view, R.layout.fragment_push_local);
  }
}
