/*
 * Abstract binding for the family bottom layout, exposing two TextViews as public final fields
 * that a subclass constructor assigns once. Instances come from inflating
 * R.layout.include_family_bottom or from binding a view that already holds that layout. Overloads
 * without a component pass DataBindingUtil's default component to the ones that take it.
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

  public abstract class IncludeFamilyBottomBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvHide;

    @NonNull
  public final TextView tvMerge;

  /**
   * tvHide comes before tvMerge, in alphabetical field order. Both are TextViews, so swapping them
   * compiles and crosses the fields.
   */
  protected IncludeFamilyBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHide, TextView tvMerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHide = tvHide;
    this.tvMerge = tvMerge;
  }

  @NonNull
  public static IncludeFamilyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFamilyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. If it is non-null and attachToRoot is false, root only provides layout
    // params.
    return ViewDataBinding.<IncludeFamilyBottomBinding>inflateInternal(inflater, R.layout.include_family_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFamilyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFamilyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned view is detached.
    return ViewDataBinding.<IncludeFamilyBottomBinding>inflateInternal(inflater, R.layout.include_family_bottom, null, false, component);
  }

  public static IncludeFamilyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFamilyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of include_family_bottom, since the binding is resolved by that
    // layout id before the cast.
    return (IncludeFamilyBottomBinding)bind(component, view, R.layout.include_family_bottom);
  }
}
