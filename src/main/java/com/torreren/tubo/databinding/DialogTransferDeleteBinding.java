/*
 * Maps the views of dialog_transfer_delete onto final fields: an ImageView, a LinearLayout, two
 * ClickTextView controls and two TextViews. That is the same control set as the task dialogs, plus
 * the ImageView. Dialog code gets an instance from inflate to build the tree, or from bind to wrap
 * a tree that already exists. It then reads and changes the views through these fields. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickTextView;

public abstract class DialogTransferDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final ClickTextView tvCancel;

  @NonNull
  public final ClickTextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The six view arguments arrive in the same order as the fields are declared, and each is stored
   * once. The three leading arguments are handed unchanged to ViewDataBinding.
   */
  protected DialogTransferDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout rlSelect, ClickTextView tvCancel, ClickTextView tvConfirm,
      TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.rlSelect = rlSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTransferDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as part
    // of this call. Otherwise the caller places the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransferDeleteBinding>inflateInternal(inflater, R.layout.dialog_transfer_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTransferDeleteBinding>inflateInternal(inflater, R.layout.dialog_transfer_delete, null, false, component);
  }

  public static DialogTransferDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTransferDeleteBinding)bind(component, view, R.layout.dialog_transfer_delete);
  }
}
