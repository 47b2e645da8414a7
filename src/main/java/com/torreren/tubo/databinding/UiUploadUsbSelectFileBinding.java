/*
 * Gives typed access to seven views of the ui_upload_usb_select_file layout, plus static ways to
 * get an instance. The inflate overloads build a new view tree from that layout. The bind
 * overloads wrap a view tree that already exists. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. A
 * subclass finds the views and hands them to the constructor, so every field is set once and never
 * changes.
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

public abstract class UiUploadUsbSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView uiUploadUsbSelectFileAdd;

  @NonNull
  public final ImageView uiUploadUsbSelectFileBack;

  @NonNull
  public final RecyclerView uiUploadUsbSelectFileList;

  @NonNull
  public final TextView uiUploadUsbSelectFileName;

  @NonNull
  public final TextView uiUploadUsbSelectFileReset;

  @NonNull
  public final TextView uiUploadUsbSelectFileStart;

  @NonNull
  public final TextView uiUploadUsbSelectFileTitle;

  /**
   * The subclass calls this with the views it has already located. _localFieldCount tells the base
   * class how many observable fields this binding tracks.
   */
  protected UiUploadUsbSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uiUploadUsbSelectFileAdd,
      ImageView uiUploadUsbSelectFileBack,
      RecyclerView uiUploadUsbSelectFileList,
      TextView uiUploadUsbSelectFileName,
      TextView uiUploadUsbSelectFileReset,
      TextView uiUploadUsbSelectFileStart,
      TextView uiUploadUsbSelectFileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiUploadUsbSelectFileAdd = uiUploadUsbSelectFileAdd;
    this.uiUploadUsbSelectFileBack = uiUploadUsbSelectFileBack;
    this.uiUploadUsbSelectFileList = uiUploadUsbSelectFileList;
    this.uiUploadUsbSelectFileName = uiUploadUsbSelectFileName;
    this.uiUploadUsbSelectFileReset = uiUploadUsbSelectFileReset;
    this.uiUploadUsbSelectFileStart = uiUploadUsbSelectFileStart;
    this.uiUploadUsbSelectFileTitle = uiUploadUsbSelectFileTitle;
  }

  @NonNull
  public static UiUploadUsbSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree. The tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiUploadUsbSelectFileBinding>inflateInternal(inflater, R.layout.ui_upload_usb_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static UiUploadUsbSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadUsbSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root is returned detached, and its
    // layout attributes are not resolved against any parent.
    return ViewDataBinding.<UiUploadUsbSelectFileBinding>inflateInternal(inflater, R.layout.ui_upload_usb_select_file, null, false, component);
  }

  public static UiUploadUsbSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadUsbSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding type the base class creates. The cast
    // therefore relies on view being the root of a ui_upload_usb_select_file tree.
    return (UiUploadUsbSelectFileBinding)bind(component, view, R.layout.ui_upload_usb_select_file);
  }
}
