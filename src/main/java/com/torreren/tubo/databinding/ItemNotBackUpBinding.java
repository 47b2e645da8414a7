/*
 * Declares the binding for the item_not_back_up layout with one variable, a NotBackupBean, and no
 * public views, since none of its views carry ids. Each inflate overload calls
 * ViewDataBinding.inflateInternal with R.layout.item_not_back_up, and bind wraps an already
 * inflated view; overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass writes the bean's photo name and date into its text views.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.NotBackupBean;

public abstract class ItemNotBackUpBinding extends ViewDataBinding {
  /**
   * Current bean, or null; set through setNotBackupBean so the subclass can observe it.
   */
  @Bindable
  protected NotBackupBean mNotBackupBean;

  /**
   * No views are passed up: the subclass holds the root and both text views privately.
   */
  protected ItemNotBackUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNotBackupBean(@Nullable NotBackupBean notBackupBean);

  @Nullable
  public NotBackupBean getNotBackupBean() {
    return mNotBackupBean;
  }

  /**
   * Inflates using root's layout params; the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ItemNotBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotBackUpBinding>inflateInternal(inflater, R.layout.item_not_back_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static ItemNotBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotBackUpBinding>inflateInternal(inflater, R.layout.item_not_back_up, null, false, component);
  }

  /**
   * Wraps a view inflated from item_not_back_up using the default component.
   */
  @NonNull
  public static ItemNotBackUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotBackUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotBackUpBinding)bind(component, view, R.layout.item_not_back_up);
  }
}
