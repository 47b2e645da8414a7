/*
 * Provides the static entry points that inflate the backups layout or attach a binding to an
 * existing view of it. It has no view fields because the layout exposes no views by id. The
 * overloads without a component get DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_backups.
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

public abstract class ActivityBackupsBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here because this layout has no included bindings to observe.
   */
  protected ActivityBackupsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBackupsBinding>inflateInternal(inflater, R.layout.activity_backups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<ActivityBackupsBinding>inflateInternal(inflater, R.layout.activity_backups, null, false, component);
  }

  public static ActivityBackupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_backups.
    return (ActivityBackupsBinding)bind(component, view, R.layout.activity_backups);
  }
}
