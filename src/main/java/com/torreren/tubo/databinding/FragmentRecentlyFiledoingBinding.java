/*
 * Exposes six views of layout fragment_recently_filedoing as public final fields: the linearDelete
 * LinearLayout, four TextViews and the uiRecyclerList RecyclerView. The static inflate and bind
 * methods resolve them through ViewDataBinding with that layout id, and a subclass sets the fields
 * through the protected constructor.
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

public abstract class FragmentRecentlyFiledoingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final RecyclerView uiRecyclerList;

  /**
   * The views arrive already resolved from the mapped view tree; each one is stored once and never
   * reassigned.
   */
  protected FragmentRecentlyFiledoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearDelete, TextView tvButton1, TextView tvButton2,
      TextView tvButton3, TextView tvSelect, RecyclerView uiRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearDelete = linearDelete;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvSelect = tvSelect;
    this.uiRecyclerList = uiRecyclerList;
  }

  @NonNull
  public static FragmentRecentlyFiledoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyFiledoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_recently_filedoing; root becomes the parent only when
    // attachToRoot is true, and otherwise only supplies layout parameters.
    return ViewDataBinding.<FragmentRecentlyFiledoingBinding>inflateInternal(inflater, R.layout.fragment_recently_filedoing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyFiledoingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyFiledoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view has no container layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentRecentlyFiledoingBinding>inflateInternal(inflater, R.layout.fragment_recently_filedoing, null, false, component);
  }

  public static FragmentRecentlyFiledoingBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyFiledoingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view tree to fragment_recently_filedoing instead of inflating a new one,
    // and casts the result to this type.
    return (FragmentRecentlyFiledoingBinding)bind(component, view, R.layout.fragment_recently_filedoing);
  }
}
