/*
 * Binds the include_search_gray layout's EditText and its tvCancel TextView to final fields, so
 * callers reach both without lookups by id. The inflate overloads create the layout and the bind
 * overloads wrap existing views, both resolved by ViewDataBinding against
 * R.layout.include_search_gray. When no component is given, it defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class IncludeSearchGrayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores both views by position, etSearch first, so the subclass must pass them in that order.
   */
  protected IncludeSearchGrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static IncludeSearchGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    return ViewDataBinding.<IncludeSearchGrayBinding>inflateInternal(inflater, R.layout.include_search_gray, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchGrayBinding>inflateInternal(inflater, R.layout.include_search_gray, null, false, component);
  }

  @NonNull
  public static IncludeSearchGrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchGrayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from include_search_gray; the result is cast to this type.
    return (IncludeSearchGrayBinding)bind(component, view, R.layout.include_search_gray);
  }
}
