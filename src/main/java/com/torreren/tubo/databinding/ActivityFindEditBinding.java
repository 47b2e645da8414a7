/*
 * Gives an activity typed access to the activity_find_edit layout: an ImageView, the included
 * title's binding and a RecyclerView. The static inflate and bind factories resolve to
 * ViewDataBinding with this layout id, and a subclass constructor supplies each field. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityFindEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  /**
   * This field is a binding for the included title, not a view. Its widgets are reached through
   * it.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rlChoose;

  /**
   * The views arrive already cast. _localFieldCount is how many observable fields ViewDataBinding
   * tracks, and that count includes the title binding.
   */
  protected ActivityFindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      IncludeTitleBinding layoutTitle,
      RecyclerView rlChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.layoutTitle = layoutTitle;
    this.rlChoose = rlChoose;
  }

  @NonNull
  public static ActivityFindEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the tree is added to it, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindEditBinding>inflateInternal(inflater, R.layout.activity_find_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a tree without a parent.
    return ViewDataBinding.<ActivityFindEditBinding>inflateInternal(inflater, R.layout.activity_find_edit, null, false, component);
  }

  public static ActivityFindEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_find_edit layout.
    return (ActivityFindEditBinding)bind(component, view, R.layout.activity_find_edit);
  }
}
