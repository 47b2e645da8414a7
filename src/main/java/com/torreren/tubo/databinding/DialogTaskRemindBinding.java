/*
 * Gives dialog code typed access to the views of dialog_task_remind: one LinearLayout, two
 * ClickTextView controls and two TextViews, each held in a final field. It has the same fields and
 * factory shape as the task-delete binding but points at a different layout, so the two classes
 * cannot stand in for each other. inflate creates a fresh tree and bind adopts an existing one.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated
 * versions.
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
import com.torreren.tubo.view.ClickTextView;

public abstract class DialogTaskRemindBinding extends ViewDataBinding {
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

  protected DialogTaskRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlSelect, ClickTextView tvCancel, ClickTextView tvConfirm, TextView tvDes,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSelect = rlSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_task_remind and returns the binding. The explicit
    // type argument fixes the generic return type to this class.
    return ViewDataBinding.<DialogTaskRemindBinding>inflateInternal(inflater, R.layout.dialog_task_remind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskRemindBinding>inflateInternal(inflater, R.layout.dialog_task_remind, null, false, component);
  }

  public static DialogTaskRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view must be the root of a tree inflated from
    // dialog_task_remind.
    return (DialogTaskRemindBinding)bind(component, view, R.layout.dialog_task_remind);
  }
}
