/*
 * Exposes the views of dialog_task_delete as final fields: one LinearLayout, two ClickTextView
 * controls and two TextViews. Dialog code uses these fields to fill in the text and react to the
 * two controls. Instances come from inflate, which creates the view tree from that layout, or from
 * bind, which wraps a tree already built from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class DialogTaskDeleteBinding extends ViewDataBinding {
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
   * The view arguments follow the field declaration order. tvCancel and tvConfirm share a type,
   * and so do tvDes and tvTitle. Swapping either pair in a call still compiles but wires the wrong
   * views, so the order must be kept.
   */
  protected DialogTaskDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogTaskDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTaskDeleteBinding>inflateInternal(inflater, R.layout.dialog_task_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root element's layout_ attributes are not
    // resolved against any parent. The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<DialogTaskDeleteBinding>inflateInternal(inflater, R.layout.dialog_task_delete, null, false, component);
  }

  public static DialogTaskDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTaskDeleteBinding)bind(component, view, R.layout.dialog_task_delete);
  }
}
