/*
 * Holds typed references to seven views of layout fragment_picture_album: the create
 * ClickImageView, the bottom LinearLayout, the RecyclerView and four TextViews. Callers get an
 * instance from the static inflate or bind methods, each of which ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. FragmentPictureAlbumBindingImpl
 * fills the fields through the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickImageView;

public abstract class FragmentPictureAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView ivCreate;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already cast from the mapped slot array and are stored as given.
   */
  protected FragmentPictureAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView ivCreate, LinearLayout linearBottom, RecyclerView recyclerView,
      TextView tvBackup, TextView tvDel, TextView tvNoData, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreate = ivCreate;
    this.linearBottom = linearBottom;
    this.recyclerView = recyclerView;
    this.tvBackup = tvBackup;
    this.tvDel = tvDel;
    this.tvNoData = tvNoData;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_picture_album and returns its binding; when
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentPictureAlbumBinding>inflateInternal(inflater, R.layout.fragment_picture_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<FragmentPictureAlbumBinding>inflateInternal(inflater, R.layout.fragment_picture_album, null, false, component);
  }

  public static FragmentPictureAlbumBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_picture_album rather than inflating a new one,
    // and casts the result to this type.
    return (FragmentPictureAlbumBinding)bind(component, view, R.layout.fragment_picture_album);
  }
}
