package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.torreren.tubo.R;

/**
 * binding for ui_image_viewer with a back image and a zoomable PhotoView
 */
public abstract class UiImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView uiImageViewerBack;

  @NonNull
  public final PhotoView uiImageViewerItemPhotoView;

  protected UiImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView uiImageViewerBack, PhotoView uiImageViewerItemPhotoView) {
    // the count of observed fields is supplied by the subclass
    super(_bindingComponent, _root, _localFieldCount);
    this.uiImageViewerBack = uiImageViewerBack;
    this.uiImageViewerItemPhotoView = uiImageViewerItemPhotoView;
  }

  @NonNull
  public static UiImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // passes the app-wide default component, which is null unless one was set
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // with attachToRoot false, root only lends layout params and the view comes back unattached
    return ViewDataBinding.<UiImageViewerBinding>inflateInternal(inflater, R.layout.ui_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static UiImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // no parent, so the root view's layout params from XML are not applied
    return ViewDataBinding.<UiImageViewerBinding>inflateInternal(inflater, R.layout.ui_image_viewer, null, false, component);
  }

  @NonNull
  public static UiImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  public static UiImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // the view must be the root of an inflated ui_image_viewer with its binding tags still in
    // place
    return (UiImageViewerBinding)bind(component, view, R.layout.ui_image_viewer);
  }
}
