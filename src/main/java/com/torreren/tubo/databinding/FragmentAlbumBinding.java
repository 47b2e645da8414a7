/*
 * Declares the typed holder for the fragment_album layout. It exposes a MiniLoadingView and a
 * RecyclerView, and all the static inflate and bind overloads end in the base class's
 * inflateInternal or bind keyed by R.layout.fragment_album. The two-argument component overloads
 * are deprecated; the others supply DataBindingUtil's default component and delegate to them.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both view fields are final and set once here from the views the concrete binding locates.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MiniLoadingView loadingView,
      RecyclerView recyclerView) {
    // The base class stores the root view and allocates _localFieldCount observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null when none has been set, and calls the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album under root. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the caller adds the root view to a container.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    // Creates the binding for a view already inflated from fragment_album, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning the binding type registered for
    // R.layout.fragment_album.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
