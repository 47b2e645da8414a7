/*
 * Gives typed access to the dialog_delete_user layout's three TextViews: a title view and the
 * cancel and commit actions. The inflate overloads and bind both pass R.layout.dialog_delete_user
 * to ViewDataBinding helpers. The concrete subclass that results sets the final fields once
 * through the protected constructor. Callers read and wire the views directly, because this class
 * holds no other state.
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

public abstract class DialogDeleteUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  /**
   * All three parameters are TextViews, so a wrong order would compile. The subclass must pass
   * them as title, cancel, commit.
   */
  protected DialogDeleteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toastTitle, TextView tvCancel, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastTitle = toastTitle;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the overload that carries the layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, R.layout.dialog_delete_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to its
    // dialog.
    return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, R.layout.dialog_delete_user, null, false, component);
  }

  public static DialogDeleteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from dialog_delete_user, because the cast assumes this binding type
    // comes back.
    return (DialogDeleteUserBinding)bind(component, view, R.layout.dialog_delete_user);
  }
}
