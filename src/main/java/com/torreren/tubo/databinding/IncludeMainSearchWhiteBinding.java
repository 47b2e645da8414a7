/*
 * Exposes the two views of the white search layout, a scan image and a search text, as typed
 * fields. Static factories either inflate that layout or wrap a view already inflated from it.
 * Each shorter overload supplies the default binding component and forwards to the deprecated
 * overload that takes a component explicitly.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class IncludeMainSearchWhiteBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvSearch;

  /**
   * Callers pass views already found in the inflated tree; _localFieldCount is the number of
   * observed fields handed to ViewDataBinding.
   */
  protected IncludeMainSearchWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static IncludeMainSearchWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainSearchWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_main_search_white and returns its binding; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<IncludeMainSearchWhiteBinding>inflateInternal(inflater, R.layout.include_main_search_white, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainSearchWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainSearchWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is left detached and receives no parent layout parameters.
    return ViewDataBinding.<IncludeMainSearchWhiteBinding>inflateInternal(inflater, R.layout.include_main_search_white, null, false, component);
  }

  public static IncludeMainSearchWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainSearchWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view by layout id instead of inflating
    // anything.
    return (IncludeMainSearchWhiteBinding)bind(component, view, R.layout.include_main_search_white);
  }
}
