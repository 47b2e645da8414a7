/*
 * Declares typed handles for the two images of the upload copy setting layout, along with static
 * factories that inflate R.layout.ui_upload_copy_setting or bind to a view already inflated from
 * it. The non-deprecated overloads add the library's default component and call the deprecated
 * ones, which delegate to ViewDataBinding. UiUploadCopySettingBindingImpl fills ivImage and
 * uiUploadCopyBack through the protected constructor.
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

import com.torreren.tubo.R;

public abstract class UiUploadCopySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView uiUploadCopyBack;

  /**
   * The two images are supplied already cast by the subclass, in the order ivImage then
   * uiUploadCopyBack.
   */
  protected UiUploadCopySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      ImageView uiUploadCopyBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.uiUploadCopyBack = uiUploadCopyBack;
  }

  /**
   * With attachToRoot true, the layout is added under root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static UiUploadCopySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadCopySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind call in this class must refer to the same layout resource.
    return ViewDataBinding.<UiUploadCopySettingBinding>inflateInternal(inflater, R.layout.ui_upload_copy_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root is not measured against any container.
   */
  @NonNull
  public static UiUploadCopySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadCopySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UiUploadCopySettingBinding>inflateInternal(inflater, R.layout.ui_upload_copy_setting, null, false, component);
  }

  /**
   * Builds a binding over an existing view tree from this layout instead of inflating a new one.
   */
  public static UiUploadCopySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadCopySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is narrowed here.
    return (UiUploadCopySettingBinding)bind(component, view, R.layout.ui_upload_copy_setting);
  }
}
