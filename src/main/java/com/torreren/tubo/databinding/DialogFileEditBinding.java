/*
 * Exposes the five TextViews of the dialog_file_edit layout as final fields, so callers can set
 * text or listeners without looking the views up. The inflate overloads build a new tree from that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap one already built.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated Object-typed ones.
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

public abstract class DialogFileEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvNew;

  /**
   * All five views are TextViews taken in alphabetical field order. An argument moved to the wrong
   * position still compiles but makes, for example, tvAdd refer to the view meant for tvCollect.
   */
  protected DialogFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdd, TextView tvCollect, TextView tvError, TextView tvHave, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvCollect = tvCollect;
    this.tvError = tvError;
    this.tvHave = tvHave;
    this.tvNew = tvNew;
  }

  /**
   * When attachToRoot is false, a non-null root still lends its layout parameters to the inflated
   * root view without adopting it.
   */
  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileEditBinding>inflateInternal(inflater, R.layout.dialog_file_edit, root, attachToRoot, component);
  }

  /**
   * Builds the tree with a null parent and no attaching, through the Object overload.
   */
  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFileEditBinding>inflateInternal(inflater, R.layout.dialog_file_edit, null, false, component);
  }

  /**
   * The view should be the root inflated from dialog_file_edit, because that layout id decides
   * which binding is created and cast to DialogFileEditBinding.
   */
  public static DialogFileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFileEditBinding)bind(component, view, R.layout.dialog_file_edit);
  }
}
