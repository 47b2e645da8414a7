/*
 * Declares typed handles for the back image and the recycler list of the FTP upload history
 * layout, along with static factories that inflate R.layout.ui_upload_ftp_history or bind to an
 * existing view from it. The plain overloads supply the library's default component and call the
 * deprecated ones, which delegate to ViewDataBinding. UiUploadFtpHistoryBindingImpl fills the two
 * final fields through the protected constructor.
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

public abstract class UiUploadFtpHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uiUploadFtpHistoryBack;

  @NonNull
  public final RecyclerView uiUploadFtpHistoryRecyclerList;

  /**
   * Views arrive already cast by the subclass, in the order back image then recycler list.
   */
  protected UiUploadFtpHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uiUploadFtpHistoryBack,
      RecyclerView uiUploadFtpHistoryRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadFtpHistoryBack = uiUploadFtpHistoryBack;
    this.uiUploadFtpHistoryRecyclerList = uiUploadFtpHistoryRecyclerList;
  }

  /**
   * attachToRoot decides whether the inflated tree is added under root or only sized against it.
   */
  @NonNull
  public static UiUploadFtpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths pass this resource, and bind uses the same one, so they must stay in step.
    return ViewDataBinding.<UiUploadFtpHistoryBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no container-derived parameters.
   */
  @NonNull
  public static UiUploadFtpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UiUploadFtpHistoryBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_history, null, false, component);
  }

  /**
   * Wraps views that already exist instead of creating a new tree.
   */
  public static UiUploadFtpHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadFtpHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns.
    return (UiUploadFtpHistoryBinding)bind(component, view, R.layout.ui_upload_ftp_history);
  }
}
