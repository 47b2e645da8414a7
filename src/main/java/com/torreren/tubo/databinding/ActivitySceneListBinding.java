/*
 * Declares typed view references for the scene list layout, plus the static entry points that
 * inflate or bind that layout. Callers go through inflate or bind, which hand the layout id to the
 * data binding runtime; the runtime builds the concrete subclass, and that subclass's constructor
 * fills these final fields in parameter order. The title bar is held as a nested binding of its
 * own, not as a bare view.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivitySceneListBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final ImageView ivCreate;

  /**
   * Nested binding for the included title layout, which the subclass invalidates, checks and
   * rebinds together with this binding.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSee;

  /**
   * Parameter order is fixed: subclasses pass the mapped views in exactly this sequence, so any
   * reordering here must be mirrored in every subclass call.
   */
  protected ActivitySceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      ImageView ivCreate,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView,
      TextView tvSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.ivCreate = ivCreate;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvSee = tvSee;
  }

  @NonNull
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneListBinding>inflateInternal(inflater, R.layout.activity_scene_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // returned tree is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneListBinding>inflateInternal(inflater, R.layout.activity_scene_list, null, false, component);
  }

  public static ActivitySceneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySceneListBinding)bind(component, view, R.layout.activity_scene_list);
  }
}
