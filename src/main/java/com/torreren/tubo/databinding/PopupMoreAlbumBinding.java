/*
 * Exposes the four LinearLayoutCompat rows of the popup_more_album layout as final fields and
 * offers the usual inflate and bind entry points. The non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones give
 * R.layout.popup_more_album to ViewDataBinding, which creates the concrete subclass and hands the
 * located rows to the protected constructor. Callers attach click handling or visibility changes
 * to these fields directly.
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

public abstract class PopupMoreAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBackup;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llEdit;

  @NonNull
  public final LinearLayoutCompat llSend;

  /**
   * Parameters arrive in name order (backup, delete, edit, send), so a subclass must pass each row
   * in exactly that position or the fields end up pointing at the wrong rows.
   */
  protected PopupMoreAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llBackup, LinearLayoutCompat llDelete, LinearLayoutCompat llEdit,
      LinearLayoutCompat llSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBackup = llBackup;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llSend = llSend;
  }

  @NonNull
  public static PopupMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is already a child of root only when attachToRoot is true.
    return ViewDataBinding.<PopupMoreAlbumBinding>inflateInternal(inflater, R.layout.popup_more_album, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMoreAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attaching leaves the inflated root detached, ready
    // to be placed in a popup window or another container by the caller.
    return ViewDataBinding.<PopupMoreAlbumBinding>inflateInternal(inflater, R.layout.popup_more_album, null, false, component);
  }

  public static PopupMoreAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from popup_more_album; the result of the shared bind helper
    // is cast to this type.
    return (PopupMoreAlbumBinding)bind(component, view, R.layout.popup_more_album);
  }
}
