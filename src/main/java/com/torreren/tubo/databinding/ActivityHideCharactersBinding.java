/*
 * Provides typed references to the views of activity_hide_characters, plus static factories to
 * inflate that layout or bind to an existing view of it. Two included layouts are exposed
 * differently. includeTitle is a full child binding, while includeEmpty is only the plain root
 * View of its include, so views inside the empty layout have to be found on that View directly.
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

public abstract class ActivityHideCharactersBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReset;

  /**
   * Stores the four references as a subclass hands them in; nothing here checks them.
   */
  protected ActivityHideCharactersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding includeTitle,
      RecyclerView recyclerView,
      TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.tvReset = tvReset;
  }

  @NonNull
  public static ActivityHideCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHideCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_hide_characters and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityHideCharactersBinding>inflateInternal(inflater, R.layout.activity_hide_characters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHideCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHideCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and attachToRoot is false, so the caller places the
    // root.
    return ViewDataBinding.<ActivityHideCharactersBinding>inflateInternal(inflater, R.layout.activity_hide_characters, null, false, component);
  }

  public static ActivityHideCharactersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHideCharactersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hide_characters.
    return (ActivityHideCharactersBinding)bind(component, view, R.layout.activity_hide_characters);
  }
}
