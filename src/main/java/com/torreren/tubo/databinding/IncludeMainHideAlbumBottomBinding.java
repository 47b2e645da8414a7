/*
 * Abstract binding for the main hide-album bottom layout, exposing four TextViews as public final
 * fields assigned once by a subclass constructor. Static inflate overloads create
 * R.layout.include_main_hide_album_bottom, and bind overloads attach to an existing instance of
 * it. The overloads without a component delegate using DataBindingUtil's default component.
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

  public abstract class IncludeMainHideAlbumBottomBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvAlbum;

    @NonNull
  public final TextView tvDel;

    @NonNull
  public final TextView tvPush;

    @NonNull
  public final TextView tvShare;

  /**
   * Views arrive in alphabetical field order: tvAlbum, tvDel, tvPush, tvShare. All share the
   * TextView type, so the compiler cannot catch a swapped pair.
   */
  protected IncludeMainHideAlbumBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAlbum, TextView tvDel, TextView tvPush, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvDel = tvDel;
    this.tvPush = tvPush;
    this.tvShare = tvShare;
  }

  @NonNull
  public static IncludeMainHideAlbumBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainHideAlbumBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view out of root, and root then only supplies layout params.
    return ViewDataBinding.<IncludeMainHideAlbumBottomBinding>inflateInternal(inflater, R.layout.include_main_hide_album_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainHideAlbumBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainHideAlbumBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attach is false, so the returned root is unattached.
    return ViewDataBinding.<IncludeMainHideAlbumBottomBinding>inflateInternal(inflater, R.layout.include_main_hide_album_bottom, null, false, component);
  }

  public static IncludeMainHideAlbumBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainHideAlbumBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of include_main_hide_album_bottom. Binding any other view does not
    // yield this type.
    return (IncludeMainHideAlbumBottomBinding)bind(component, view, R.layout.include_main_hide_album_bottom);
  }
}
