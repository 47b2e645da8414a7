/*
 * Declares the binding type for the activity_push_record layout, which exposes no view fields and
 * offers only static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout. bind instead attaches to a view that has already been inflated. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityPushRecordBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because nothing
   * is observed.
   */
  protected ActivityPushRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushRecordBinding>inflateInternal(inflater, R.layout.activity_push_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to any
    // hierarchy.
    return ViewDataBinding.<ActivityPushRecordBinding>inflateInternal(inflater, R.layout.activity_push_record, null, false, component);
  }

  public static ActivityPushRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_push_record, then casts it to
    // this type.
    return (ActivityPushRecordBinding)bind(component, view, R.layout.activity_push_record);
  }
}
