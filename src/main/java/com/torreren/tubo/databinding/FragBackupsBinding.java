/*
 * Declares the typed view holder for the frag_backups layout and its static factories. It exposes
 * an empty-state View, the nested FiltrateDialogBinding of an included filter layout, and a
 * RecyclerView. Each inflate or bind overload ends in the base class's inflateInternal or bind
 * with R.layout.frag_backups, which produces the concrete FragBackupsBindingImpl.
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

public abstract class FragBackupsBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final FiltrateDialogBinding includeFiltrateView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots the base class allocates.
   * FragBackupsBindingImpl passes 1, which is used to observe the included filter binding.
   */
  protected FragBackupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      FiltrateDialogBinding includeFiltrateView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.includeFiltrateView = includeFiltrateView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which can be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.frag_backups into root and returns its binding. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragBackupsBinding>inflateInternal(inflater, R.layout.frag_backups, root, attachToRoot, component);
  }

  @NonNull
  public static FragBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<FragBackupsBinding>inflateInternal(inflater, R.layout.frag_backups, null, false, component);
  }

  public static FragBackupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragBackupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a frag_backups layout, since the lookup is keyed by
    // R.layout.frag_backups.
    return (FragBackupsBinding)bind(component, view, R.layout.frag_backups);
  }
}
