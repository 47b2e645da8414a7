/*
 * Declares the seven view references for layout ui_upload_ftp_select_file, plus static entry
 * points that either inflate that layout or attach to an existing view. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). Those twins call into ViewDataBinding, which builds the
 * concrete binding and passes the views to the protected constructor. The fields are final, so
 * they keep the same views for the binding's whole lifetime.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class UiUploadFtpSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView uiUploadFtpSelectFileAdd;

  @NonNull
  public final ImageView uiUploadFtpSelectFileBack;

  @NonNull
  public final RecyclerView uiUploadFtpSelectFileList;

  @NonNull
  public final TextView uiUploadFtpSelectFileName;

  @NonNull
  public final TextView uiUploadFtpSelectFileReset;

  @NonNull
  public final TextView uiUploadFtpSelectFileStart;

  @NonNull
  public final TextView uiUploadFtpSelectFileTitle;

  /**
   * Receives the views in the fixed order in which the subclass casts them from its binding slots.
   * Reordering these parameters without changing that caller would put views into the wrong
   * fields.
   */
  protected UiUploadFtpSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uiUploadFtpSelectFileAdd,
      ImageView uiUploadFtpSelectFileBack,
      RecyclerView uiUploadFtpSelectFileList,
      TextView uiUploadFtpSelectFileName,
      TextView uiUploadFtpSelectFileReset,
      TextView uiUploadFtpSelectFileStart,
      TextView uiUploadFtpSelectFileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadFtpSelectFileAdd = uiUploadFtpSelectFileAdd;
    this.uiUploadFtpSelectFileBack = uiUploadFtpSelectFileBack;
    this.uiUploadFtpSelectFileList = uiUploadFtpSelectFileList;
    this.uiUploadFtpSelectFileName = uiUploadFtpSelectFileName;
    this.uiUploadFtpSelectFileReset = uiUploadFtpSelectFileReset;
    this.uiUploadFtpSelectFileStart = uiUploadFtpSelectFileStart;
    this.uiUploadFtpSelectFileTitle = uiUploadFtpSelectFileTitle;
  }

  @NonNull
  public static UiUploadFtpSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. When root is null, the
    // layout is inflated with no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding builds for this layout resource; component is
    // passed through unchanged and may be null.
    return ViewDataBinding.<UiUploadFtpSelectFileBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static UiUploadFtpSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached to nothing and the caller
    // must add binding.getRoot() itself.
    return ViewDataBinding.<UiUploadFtpSelectFileBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_select_file, null, false, component);
  }

  public static UiUploadFtpSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadFtpSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated ui_upload_ftp_select_file layout; the cast assumes the
    // binding returned for it belongs to that layout.
    return (UiUploadFtpSelectFileBinding)bind(component, view, R.layout.ui_upload_ftp_select_file);
  }
}
