/*
 * Abstract binding for the hide-album top layout, holding three TextViews as public final fields
 * that a subclass constructor sets once. inflate builds R.layout.include_hide_album_top, and bind
 * wraps a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil's default component.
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

  public abstract class IncludeHideAlbumTopBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvCancel;

    @NonNull
  public final TextView tvRight;

    @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order: tvCancel, tvRight, tvTitle. Because all are
   * TextViews, a reordering compiles but misassigns them.
   */
  protected IncludeHideAlbumTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeHideAlbumTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHideAlbumTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params only, and the view is not added.
    return ViewDataBinding.<IncludeHideAlbumTopBinding>inflateInternal(inflater, R.layout.include_hide_album_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHideAlbumTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHideAlbumTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root
    // somewhere.
    return ViewDataBinding.<IncludeHideAlbumTopBinding>inflateInternal(inflater, R.layout.include_hide_album_top, null, false, component);
  }

  public static IncludeHideAlbumTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHideAlbumTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of include_hide_album_top so that the binding found for that layout id
    // matches this cast.
    return (IncludeHideAlbumTopBinding)bind(component, view, R.layout.include_hide_album_top);
  }
}
