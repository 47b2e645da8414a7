/*
 * Gives typed access to two views of the dialog_send_photos_progress layout, a progress bar and a
 * title TextView, and supplies static factories to inflate or bind it. Overloads without a
 * component use DataBindingUtil's default component and forward to the overload that takes one.
 * That overload calls inflateInternal or ViewDataBinding.bind with this layout's id. The two view
 * fields are final and set once by a subclass constructor.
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
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public abstract class DialogSendPhotosProgressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar pbBar;

  @NonNull
  public final TextView pushTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the progress bar and title are stored as
   * given.
   */
  protected DialogSendPhotosProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialProgressBar pbBar, TextView pushTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbBar = pbBar;
    this.pushTitle = pushTitle;
  }

  @NonNull
  public static DialogSendPhotosProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot controls whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_send_photos_progress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSendPhotosProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSendPhotosProgressBinding>inflateInternal(inflater, R.layout.dialog_send_photos_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendPhotosProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflate with a null parent and attachToRoot false, leaving the caller to place
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_send_photos_progress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSendPhotosProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendPhotosProgressBinding>inflateInternal(inflater, R.layout.dialog_send_photos_progress, null, false, component);
  }

  public static DialogSendPhotosProgressBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSendPhotosProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for view under this layout id is cast to
    // DialogSendPhotosProgressBinding.
    return (DialogSendPhotosProgressBinding)bind(component, view, R.layout.dialog_send_photos_progress);
  }
}
