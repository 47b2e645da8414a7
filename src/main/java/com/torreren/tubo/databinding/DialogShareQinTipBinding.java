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

/**
 * Holds the title, cancel and commit views of dialog_share_qin_tip. All three are final and set
 * once.
 */
public abstract class DialogShareQinTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  /**
   * All three parameters are TextViews, so passing them out of order still compiles but wires the
   * wrong view.
   */
  protected DialogShareQinTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toastTitle, TextView tvCancel, TextView tvCommit) {
    // _localFieldCount counts the observable fields of the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.toastTitle = toastTitle;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogShareQinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_qin_tip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareQinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. A null root leaves the layout params of
    // the layout's top view unresolved.
    return ViewDataBinding.<DialogShareQinTipBinding>inflateInternal(inflater, R.layout.dialog_share_qin_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareQinTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_share_qin_tip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogShareQinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller must place the returned view.
    return ViewDataBinding.<DialogShareQinTipBinding>inflateInternal(inflater, R.layout.dialog_share_qin_tip, null, false, component);
  }

  public static DialogShareQinTipBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogShareQinTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_share_qin_tip.
    return (DialogShareQinTipBinding)bind(component, view, R.layout.dialog_share_qin_tip);
  }
}
