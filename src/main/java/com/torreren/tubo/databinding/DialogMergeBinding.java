/*
 * Holds typed references to five views of the dialog_merge layout, a label RecyclerView, three
 * TextViews and an EditText, and offers static factories that inflate that layout or bind an
 * existing view. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload calls inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_merge. A subclass constructor supplies the views, and
 * each field is final and set exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class DialogMergeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final EditText tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name.
   */
  protected DialogMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewLabel, TextView tvBirthday, TextView tvCancel, TextView tvSure,
      EditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLabel = recyclerViewLabel;
    this.tvBirthday = tvBirthday;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_merge, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMergeBinding>inflateInternal(inflater, R.layout.dialog_merge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view, because the target overload inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_merge, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMergeBinding>inflateInternal(inflater, R.layout.dialog_merge, null, false, component);
  }

  public static DialogMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for view under the dialog_merge layout id is cast to this type.
    return (DialogMergeBinding)bind(component, view, R.layout.dialog_merge);
  }
}
