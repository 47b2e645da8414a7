/*
 * Gives typed access to the title and description TextViews of the dialog_common_permission
 * layout. Each static inflate or bind call passes R.layout.dialog_common_permission to
 * ViewDataBinding. The library returns a concrete subclass, which sets both final fields once
 * through the protected constructor. Callers then fill the texts themselves, for example through
 * tvTitle.setText, since this class holds no data.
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

public abstract class DialogCommonPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The description view comes before the title in this signature. The subclass must supply its
   * views in the same order.
   */
  protected DialogCommonPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the overload that carries
    // the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonPermissionBinding>inflateInternal(inflater, R.layout.dialog_common_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is returned detached and its layout
    // params come from no parent.
    return ViewDataBinding.<DialogCommonPermissionBinding>inflateInternal(inflater, R.layout.dialog_common_permission, null, false, component);
  }

  public static DialogCommonPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_common_permission; the cast assumes the library produced
    // this binding type for that id.
    return (DialogCommonPermissionBinding)bind(component, view, R.layout.dialog_common_permission);
  }
}
