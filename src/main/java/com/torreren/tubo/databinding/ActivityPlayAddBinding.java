/*
 * Gives typed access to the views of activity_play_add: an empty-state view, a RecyclerView, text
 * views named for add and cancel, and an included title bar held as a binding. Its factories
 * inflate or attach the layout through ViewDataBinding, and a concrete subclass fills these final
 * fields from its mapped view array.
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

public abstract class ActivityPlayAddBinding extends ViewDataBinding {
  /**
   * Found by id and typed as plain View, so its children are not exposed here.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  /**
   * Argument order must match the subclass's casts; _localFieldCount counts the observed includes.
   */
  protected ActivityPlayAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView,
      TextView tvAdd,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root-taking inflation ends in this helper with R.layout.activity_play_add.
    return ViewDataBinding.<ActivityPlayAddBinding>inflateInternal(inflater, R.layout.activity_play_add, root, attachToRoot, component);
  }

  /**
   * Detached inflation with no parent.
   */
  @NonNull
  public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless overloads end here with a null root.
    return ViewDataBinding.<ActivityPlayAddBinding>inflateInternal(inflater, R.layout.activity_play_add, null, false, component);
  }

  /**
   * Expects the root of an activity_play_add tree and uses the default component.
   */
  public static ActivityPlayAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through ViewDataBinding.bind by layout id, then cast to this type.
    return (ActivityPlayAddBinding)bind(component, view, R.layout.activity_play_add);
  }
}
