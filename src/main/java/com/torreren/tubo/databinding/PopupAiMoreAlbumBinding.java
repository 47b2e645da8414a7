/*
 * Wraps the inflated popup_ai_more_album layout and exposes four LinearLayoutCompat rows as final
 * fields, with no data variable. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.popup_ai_more_album, and the bind overloads attach to a view already inflated.
 * Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class PopupAiMoreAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBackup;

  @NonNull
  public final LinearLayoutCompat llNotSee;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayoutCompat llSend;

  /**
   * Rows are assigned by parameter position to the same-named fields, so a caller must keep this
   * order.
   */
  protected PopupAiMoreAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llBackup, LinearLayoutCompat llNotSee, LinearLayoutCompat llSave,
      LinearLayoutCompat llSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBackup = llBackup;
    this.llNotSee = llNotSee;
    this.llSave = llSave;
    this.llSend = llSend;
  }

  @NonNull
  public static PopupAiMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAiMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only lends layout parameters.
    return ViewDataBinding.<PopupAiMoreAlbumBinding>inflateInternal(inflater, R.layout.popup_ai_more_album, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAiMoreAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAiMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give back an unattached root view.
    return ViewDataBinding.<PopupAiMoreAlbumBinding>inflateInternal(inflater, R.layout.popup_ai_more_album, null, false, component);
  }

  public static PopupAiMoreAlbumBinding bind(@NonNull View view) {
    // Resolves the binding for an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAiMoreAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and R.layout.popup_ai_more_album.
    return (PopupAiMoreAlbumBinding)bind(component, view, R.layout.popup_ai_more_album);
  }
}
