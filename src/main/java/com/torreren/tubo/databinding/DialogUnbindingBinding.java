/*
 * Holds the three TextViews of dialog_unbinding (toastTitle, tvCancel and tvCommit), so a dialog
 * can set their text and click handling through fields rather than id lookups. Unlike the task
 * dialogs, all three are plain TextView. inflate builds a new tree from the layout and bind wraps
 * an existing one. The overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated overloads.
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

public abstract class DialogUnbindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  /**
   * Only three view arguments follow _localFieldCount, and all share the TextView type. Their
   * order is therefore the only thing that keeps toastTitle, tvCancel and tvCommit from being
   * crossed.
   */
  protected DialogUnbindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toastTitle, TextView tvCancel, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastTitle = toastTitle;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnbindingBinding>inflateInternal(inflater, R.layout.dialog_unbinding, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnbindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUnbindingBinding>inflateInternal(inflater, R.layout.dialog_unbinding, null, false, component);
  }

  public static DialogUnbindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnbindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnbindingBinding)bind(component, view, R.layout.dialog_unbinding);
  }
}
