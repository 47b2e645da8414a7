/*
 * Exposes six views of layout fragment_picture_album_sec as public final fields: the bottom
 * LinearLayout, the RecyclerView and four TextViews. The static inflate and bind methods go
 * through ViewDataBinding with that layout id and return an instance whose fields a subclass sets
 * through the protected constructor.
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

public abstract class FragmentPictureAlbumSecBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSend;

  /**
   * The superclass keeps the component, root and observed-field count; each view reference is
   * stored unchanged and never reassigned.
   */
  protected FragmentPictureAlbumSecBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearBottom, RecyclerView recyclerView, TextView tvDel,
      TextView tvEdit, TextView tvNoData, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBottom = linearBottom;
    this.recyclerView = recyclerView;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvNoData = tvNoData;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentPictureAlbumSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureAlbumSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_picture_album_sec; with attachToRoot false the new view is not
    // added to root, which then only supplies layout parameters.
    return ViewDataBinding.<FragmentPictureAlbumSecBinding>inflateInternal(inflater, R.layout.fragment_picture_album_sec, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureAlbumSecBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureAlbumSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without parent layout parameters and without
    // attaching it.
    return ViewDataBinding.<FragmentPictureAlbumSecBinding>inflateInternal(inflater, R.layout.fragment_picture_album_sec, null, false, component);
  }

  public static FragmentPictureAlbumSecBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureAlbumSecBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree to this layout id instead of inflating a new one, then casts
    // the result.
    return (FragmentPictureAlbumSecBinding)bind(component, view, R.layout.fragment_picture_album_sec);
  }
}
