/*
 * Abstract binding for the album bottom-event layout, exposing its five text views as public final
 * fields that a subclass constructor fills once. Static factories either inflate
 * R.layout.include_album_bottom_event or bind a view that is already inflated. The overloads
 * without a component fetch the default component from DataBindingUtil and delegate to the
 * deprecated overloads that take one.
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

  public abstract class IncludeAlbumBottomEventBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvBackUp;

    @NonNull
  public final TextView tvDelete;

    @NonNull
  public final TextView tvEdit;

    @NonNull
  public final TextView tvPush;

    @NonNull
  public final TextView tvShare;

  /**
   * Views arrive in alphabetical order of field name. All five are TextViews, so swapping two
   * arguments still compiles but wires the wrong view to a field.
   */
  protected IncludeAlbumBottomEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBackUp, TextView tvDelete, TextView tvEdit, TextView tvPush,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackUp = tvBackUp;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPush = tvPush;
    this.tvShare = tvShare;
  }

  @NonNull
  public static IncludeAlbumBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAlbumBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated against the given parent. With attachToRoot false, the parent only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<IncludeAlbumBottomEventBinding>inflateInternal(inflater, R.layout.include_album_bottom_event, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAlbumBottomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAlbumBottomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<IncludeAlbumBottomEventBinding>inflateInternal(inflater, R.layout.include_album_bottom_event, null, false, component);
  }

  public static IncludeAlbumBottomEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAlbumBottomEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of include_album_bottom_event. The base bind resolves the
    // binding for that layout, and the result is cast to this type.
    return (IncludeAlbumBottomEventBinding)bind(component, view, R.layout.include_album_bottom_event);
  }
}
