/*
 * Holds typed references to the views of the choose-scenes layout, a plain empty-state view, an
 * included title and a RecyclerView, and provides the static inflate and bind entry points. The
 * overloads without a component get DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants pass R.layout.activity_choose_scenes to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass sets each field once.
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

public abstract class ActivityChooseScenesBinding extends ViewDataBinding {
  /**
   * includeEmpty is typed only as View because it is found by id, not through a binding of its own
   * like layoutTitle.
   */
  @NonNull
  public final View includeEmpty;

  /**
   * This is the binding of the included title layout, not a View; its fields give access to the
   * title's views.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views it has already cast; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityChooseScenesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityChooseScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseScenesBinding>inflateInternal(inflater, R.layout.activity_choose_scenes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached.
    return ViewDataBinding.<ActivityChooseScenesBinding>inflateInternal(inflater, R.layout.activity_choose_scenes, null, false, component);
  }

  public static ActivityChooseScenesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseScenesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_choose_scenes.
    return (ActivityChooseScenesBinding)bind(component, view, R.layout.activity_choose_scenes);
  }
}
