/*
 * Gives typed access to the activity_play_list layout. The static inflate overloads build the view
 * tree together with its binding, and bind wraps a view tree that was already inflated from that
 * layout. The overloads that take no component fetch the default binding component and forward to
 * the deprecated overloads, which take the component explicitly.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityPlayListBinding extends ViewDataBinding {
  /**
   * The third argument is how many observable fields the binding watches; it is passed straight on
   * to ViewDataBinding.
   */
  protected ActivityPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view belongs to no parent, so the
    // caller must add it somewhere itself.
    return ViewDataBinding.<ActivityPlayListBinding>inflateInternal(inflater, R.layout.activity_play_list, null, false, component);
  }

  public static ActivityPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view against activity_play_list before it returns a
    // binding, and the cast depends on that binding being of this type.
    return (ActivityPlayListBinding)bind(component, view, R.layout.activity_play_list);
  }
}
