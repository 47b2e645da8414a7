/*
 * Exposes the views of the activity_find_memory layout as typed fields, and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the
 * library bind, each with R.layout.activity_find_memory. The returned object is therefore whatever
 * concrete binding the data binding runtime maps to that layout id. The protected constructor only
 * stores the three views that the subclass has already located.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torreren.tubo.R;

public abstract class ActivityFindMemoryBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LRecyclerView lrecyclerView;

  protected ActivityFindMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding includeTitle,
      LRecyclerView lrecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.lrecyclerView = lrecyclerView;
  }

  @NonNull
  public static ActivityFindMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component, so this overload behaves like the deprecated
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindMemoryBinding>inflateInternal(inflater, R.layout.activity_find_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached. The caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ActivityFindMemoryBinding>inflateInternal(inflater, R.layout.activity_find_memory, null, false, component);
  }

  public static ActivityFindMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a general ViewDataBinding for the given
    // layout id.
    return (ActivityFindMemoryBinding)bind(component, view, R.layout.activity_find_memory);
  }
}
