/*
 * Exposes the title include and the rl_memory list of the activity_find_memory_list layout as
 * typed fields. All inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_find_memory_list, and both bind overloads funnel into the library bind with
 * that id. The protected constructor only stores the views that a concrete subclass has located.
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

public abstract class ActivityFindMemoryListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rlMemory;

  protected ActivityFindMemoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding includeTitle,
      RecyclerView rlMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlMemory = rlMemory;
  }

  @NonNull
  public static ActivityFindMemoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so only one code path reaches inflateInternal with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindMemoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindMemoryListBinding>inflateInternal(inflater, R.layout.activity_find_memory_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindMemoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindMemoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the returned root view must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivityFindMemoryListBinding>inflateInternal(inflater, R.layout.activity_find_memory_list, null, false, component);
  }

  public static ActivityFindMemoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindMemoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ActivityFindMemoryListBinding)bind(component, view, R.layout.activity_find_memory_list);
  }
}
