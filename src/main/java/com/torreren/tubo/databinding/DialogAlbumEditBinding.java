/*
 * Gives typed access to the dialog_album_edit layout through three text views: tvEdit, tvLabel and
 * tvName. The static inflate overloads build the view tree, and bind wraps a tree that already
 * exists. Each overload without a component argument supplies DataBindingUtil's default component
 * and delegates to the overload that takes one. A subclass passes the looked-up views to the
 * protected constructor, which stores them in final fields.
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

public abstract class DialogAlbumEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * All three parameters are TextViews and are assigned by position, so their order decides which
   * view each field holds.
   */
  protected DialogAlbumEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEdit, TextView tvLabel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEdit = tvEdit;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned root view is not
   * added to it.
   */
  @NonNull
  public static DialogAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlbumEditBinding>inflateInternal(inflater, R.layout.dialog_album_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlbumEditBinding>inflateInternal(inflater, R.layout.dialog_album_edit, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from dialog_album_edit; no inflation happens.
   */
  public static DialogAlbumEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAlbumEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding is cast to this type.
    return (DialogAlbumEditBinding)bind(component, view, R.layout.dialog_album_edit);
  }
}
