/*
 * Holds three views of layout fragment_push_album: the includeEmpty view, a RecyclerView and the
 * tvPush TextView. The static inflate and bind methods resolve them through ViewDataBinding with
 * that layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentPushAlbumBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPush;

  /**
   * includeEmpty is held as a plain View, not a nested binding, so its children are reached
   * through the view itself.
   */
  protected FragmentPushAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, RecyclerView recyclerView, TextView tvPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.tvPush = tvPush;
  }

  @NonNull
  public static FragmentPushAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_push_album and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentPushAlbumBinding>inflateInternal(inflater, R.layout.fragment_push_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPushAlbumBinding>inflateInternal(inflater, R.layout.fragment_push_album, null, false, component);
  }

  public static FragmentPushAlbumBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree to fragment_push_album rather than inflating it again, then
    // casts the result.
    return (FragmentPushAlbumBinding)bind(component, view, R.layout.fragment_push_album);
  }
}
