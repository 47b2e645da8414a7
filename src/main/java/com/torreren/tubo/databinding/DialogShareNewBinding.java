/*
 * Holds typed references to seven views of the dialog_share_new layout: a title TextView, five
 * LinearLayouts and a cancel TextView. It offers static factories that inflate the layout or bind
 * an existing view. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the overload that takes one. That overload calls inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_share_new. A subclass constructor passes the views in,
 * and each field is final and assigned once.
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

import com.torreren.tubo.R;

public abstract class DialogShareNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQinYing;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvCancel;

  /**
   * The five LinearLayouts come in alphabetical order between the two TextViews. _localFieldCount
   * is handed to ViewDataBinding unchanged.
   */
  protected DialogShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, LinearLayout llMoment, LinearLayout llMore, LinearLayout llQinYing,
      LinearLayout llQq, LinearLayout llWx, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.llMoment = llMoment;
    this.llMore = llMore;
    this.llQinYing = llQinYing;
    this.llQq = llQq;
    this.llWx = llWx;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking inflate overloads end here, differing only in which component is passed.
    return ViewDataBinding.<DialogShareNewBinding>inflateInternal(inflater, R.layout.dialog_share_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflate with no parent and attachToRoot false, so the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareNewBinding>inflateInternal(inflater, R.layout.dialog_share_new, null, false, component);
  }

  public static DialogShareNewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogShareNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found or created for view under this layout id.
    return (DialogShareNewBinding)bind(component, view, R.layout.dialog_share_new);
  }
}
