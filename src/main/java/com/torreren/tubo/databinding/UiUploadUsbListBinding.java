/*
 * Declares the nine view references of layout ui_upload_usb_list: the back image, five TextViews,
 * a LinearLayout, a ProgressBar and a RecyclerView. It also declares the static methods that
 * produce a binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart has
 * ViewDataBinding inflate or bind the layout and run the concrete subclass, which supplies the
 * views to the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class UiUploadUsbListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uiUploadUsbListBack;

  @NonNull
  public final TextView uiUploadUsbListCancel;

  @NonNull
  public final TextView uiUploadUsbListFileCount;

  @NonNull
  public final TextView uiUploadUsbListFileTotal;

  @NonNull
  public final TextView uiUploadUsbListHistory;

  @NonNull
  public final LinearLayout uiUploadUsbListMainLinear;

  @NonNull
  public final ProgressBar uiUploadUsbListProgress;

  @NonNull
  public final TextView uiUploadUsbListStatus;

  @NonNull
  public final RecyclerView uiUploadUsbRecyclerList;

  /**
   * The parameters follow the order of binding slots 1 to 9 as the subclass casts them; the three
   * widget types make a mismatch here show up as a wrong view in a field rather than always as a
   * failure.
   */
  protected UiUploadUsbListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uiUploadUsbListBack,
      TextView uiUploadUsbListCancel,
      TextView uiUploadUsbListFileCount,
      TextView uiUploadUsbListFileTotal,
      TextView uiUploadUsbListHistory,
      LinearLayout uiUploadUsbListMainLinear,
      ProgressBar uiUploadUsbListProgress,
      TextView uiUploadUsbListStatus,
      RecyclerView uiUploadUsbRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadUsbListBack = uiUploadUsbListBack;
    this.uiUploadUsbListCancel = uiUploadUsbListCancel;
    this.uiUploadUsbListFileCount = uiUploadUsbListFileCount;
    this.uiUploadUsbListFileTotal = uiUploadUsbListFileTotal;
    this.uiUploadUsbListHistory = uiUploadUsbListHistory;
    this.uiUploadUsbListMainLinear = uiUploadUsbListMainLinear;
    this.uiUploadUsbListProgress = uiUploadUsbListProgress;
    this.uiUploadUsbListStatus = uiUploadUsbListStatus;
    this.uiUploadUsbRecyclerList = uiUploadUsbRecyclerList;
  }

  @NonNull
  public static UiUploadUsbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Ties this binding type to R.layout.ui_upload_usb_list; component is passed on unchanged.
    return ViewDataBinding.<UiUploadUsbListBinding>inflateInternal(inflater, R.layout.ui_upload_usb_list, root, attachToRoot, component);
  }

  @NonNull
  public static UiUploadUsbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller must insert the returned root view into a hierarchy.
    return ViewDataBinding.<UiUploadUsbListBinding>inflateInternal(inflater, R.layout.ui_upload_usb_list, null, false, component);
  }

  public static UiUploadUsbListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadUsbListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated ui_upload_usb_list layout, or the cast fails.
    return (UiUploadUsbListBinding)bind(component, view, R.layout.ui_upload_usb_list);
  }
}
