/*
 * Exposes the two views of layout ui_upload_usb_history, a back ImageView and a RecyclerView. The
 * static inflate and bind methods create or attach the binding. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which call ViewDataBinding and end in the concrete subclass constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class UiUploadUsbHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uiUploadUsbHistoryBack;

  @NonNull
  public final RecyclerView uiUploadUsbHistoryRecyclerList;

  /**
   * The subclass supplies binding slot 1 as the ImageView and slot 2 as the RecyclerView, in this
   * order.
   */
  protected UiUploadUsbHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uiUploadUsbHistoryBack,
      RecyclerView uiUploadUsbHistoryRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadUsbHistoryBack = uiUploadUsbHistoryBack;
    this.uiUploadUsbHistoryRecyclerList = uiUploadUsbHistoryRecyclerList;
  }

  @NonNull
  public static UiUploadUsbHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot controls whether the layout is added to root; a null root inflates it with no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.ui_upload_usb_history is the only layout this type inflates.
    return ViewDataBinding.<UiUploadUsbHistoryBinding>inflateInternal(inflater, R.layout.ui_upload_usb_history, root, attachToRoot, component);
  }

  @NonNull
  public static UiUploadUsbHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<UiUploadUsbHistoryBinding>inflateInternal(inflater, R.layout.ui_upload_usb_history, null, false, component);
  }

  public static UiUploadUsbHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadUsbHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a ui_upload_usb_history layout.
    return (UiUploadUsbHistoryBinding)bind(component, view, R.layout.ui_upload_usb_history);
  }
}
