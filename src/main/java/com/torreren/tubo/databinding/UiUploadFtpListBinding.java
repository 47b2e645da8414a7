/*
 * Declares typed handles for the nine views of the FTP upload list layout: back image, cancel,
 * file count, file total, history and status texts, main linear layout, progress bar and recycler
 * list. It also provides static factories that inflate R.layout.ui_upload_ftp_list or bind to a
 * view already inflated from it. The non-deprecated overloads add the library's default component
 * and call the deprecated ones, which delegate to ViewDataBinding. Callers reach the views only
 * through these final fields once a subclass has filled them.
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

/**
 * The fields are final and public, so callers read the views directly and cannot replace them
 * after construction.
 */
public abstract class UiUploadFtpListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uiUploadFtpListBack;

  @NonNull
  public final TextView uiUploadFtpListCancel;

  @NonNull
  public final TextView uiUploadFtpListFileCount;

  @NonNull
  public final TextView uiUploadFtpListFileTotal;

  @NonNull
  public final TextView uiUploadFtpListHistory;

  @NonNull
  public final LinearLayout uiUploadFtpListMainLinear;

  @NonNull
  public final ProgressBar uiUploadFtpListProgress;

  @NonNull
  public final TextView uiUploadFtpListStatus;

  @NonNull
  public final RecyclerView uiUploadFtpRecyclerList;

  /**
   * A subclass must pass the nine views already cast, in exactly this parameter order. Several
   * share the TextView type, so a swapped order would compile yet assign the wrong view.
   */
  protected UiUploadFtpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uiUploadFtpListBack,
      TextView uiUploadFtpListCancel,
      TextView uiUploadFtpListFileCount,
      TextView uiUploadFtpListFileTotal,
      TextView uiUploadFtpListHistory,
      LinearLayout uiUploadFtpListMainLinear,
      ProgressBar uiUploadFtpListProgress,
      TextView uiUploadFtpListStatus,
      RecyclerView uiUploadFtpRecyclerList) {
    // The base class receives the root and the local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadFtpListBack = uiUploadFtpListBack;
    this.uiUploadFtpListCancel = uiUploadFtpListCancel;
    this.uiUploadFtpListFileCount = uiUploadFtpListFileCount;
    this.uiUploadFtpListFileTotal = uiUploadFtpListFileTotal;
    this.uiUploadFtpListHistory = uiUploadFtpListHistory;
    this.uiUploadFtpListMainLinear = uiUploadFtpListMainLinear;
    this.uiUploadFtpListProgress = uiUploadFtpListProgress;
    this.uiUploadFtpListStatus = uiUploadFtpListStatus;
    this.uiUploadFtpRecyclerList = uiUploadFtpRecyclerList;
  }

  /**
   * With attachToRoot true, the inflated layout is added under root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static UiUploadFtpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends at this resource, and bind must name the same one.
    return ViewDataBinding.<UiUploadFtpListBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root is not measured against any container.
   */
  @NonNull
  public static UiUploadFtpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadFtpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the new views are returned unattached.
    return ViewDataBinding.<UiUploadFtpListBinding>inflateInternal(inflater, R.layout.ui_upload_ftp_list, null, false, component);
  }

  /**
   * Creates a binding over a view tree that already exists instead of inflating a new one.
   */
  public static UiUploadFtpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadFtpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type for the given layout id, so the result is
    // narrowed to this class.
    return (UiUploadFtpListBinding)bind(component, view, R.layout.ui_upload_ftp_list);
  }
}
