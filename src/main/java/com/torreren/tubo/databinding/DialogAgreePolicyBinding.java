/*
 * Gives typed access to the dialog_agree_policy layout: a title text view plus the tvCancel and
 * tvCommit text views. The static inflate overloads build the view tree, and bind wraps a tree
 * that already exists. Each overload without a component argument supplies DataBindingUtil's
 * default component and delegates to the overload that takes one. A subclass passes the looked-up
 * views to the protected constructor, which keeps them in final fields.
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

public abstract class DialogAgreePolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  /**
   * The three TextView parameters share one type, so passing them out of order compiles but binds
   * the wrong view to each field.
   */
  protected DialogAgreePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toastTitle, TextView tvCancel, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastTitle = toastTitle;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned root view is not
   * added to it.
   */
  @NonNull
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreePolicyBinding>inflateInternal(inflater, R.layout.dialog_agree_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreePolicyBinding>inflateInternal(inflater, R.layout.dialog_agree_policy, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from dialog_agree_policy; no inflation happens.
   */
  public static DialogAgreePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAgreePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type.
    return (DialogAgreePolicyBinding)bind(component, view, R.layout.dialog_agree_policy);
  }
}
