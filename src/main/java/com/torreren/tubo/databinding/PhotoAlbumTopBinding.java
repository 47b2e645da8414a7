/*
 * Wraps the inflated photo_album_top layout and exposes a ConstraintLayout and three text views as
 * final fields. It declares no data variable, so callers drive it only through those views. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.photo_album_top, and the
 * bind overloads attach to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class PhotoAlbumTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView selAlblumNumText;

  @NonNull
  public final TextView selAllText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Each argument is copied into its same-named field, so a subclass must pass the views in this
   * parameter order.
   */
  protected PhotoAlbumTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView selAlblumNumText, TextView selAllText,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.selAlblumNumText = selAlblumNumText;
    this.selAllText = selAllText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static PhotoAlbumTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoAlbumTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root only
    // shaping its layout parameters.
    return ViewDataBinding.<PhotoAlbumTopBinding>inflateInternal(inflater, R.layout.photo_album_top, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoAlbumTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoAlbumTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<PhotoAlbumTopBinding>inflateInternal(inflater, R.layout.photo_album_top, null, false, component);
  }

  public static PhotoAlbumTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoAlbumTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds for this view and R.layout.photo_album_top.
    return (PhotoAlbumTopBinding)bind(component, view, R.layout.photo_album_top);
  }
}
