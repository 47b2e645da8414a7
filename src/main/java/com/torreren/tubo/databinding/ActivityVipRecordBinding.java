/*
 * Gives typed access to the activity_vip_record layout: its nested title as an
 * IncludeTitleBinding, and a RecyclerView. The static inflate overloads build the view tree, and
 * bind wraps a tree that already exists. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the overload that takes one. A subclass
 * passes the mapped views to the protected constructor, which stores them in final fields.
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

public abstract class ActivityVipRecordBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Arguments are stored by position; _localFieldCount goes to ViewDataBinding to size its set of
   * observed objects.
   */
  protected ActivityVipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rv = rv;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipRecordBinding>inflateInternal(inflater, R.layout.activity_vip_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipRecordBinding>inflateInternal(inflater, R.layout.activity_vip_record, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_vip_record; no inflation happens here.
   */
  public static ActivityVipRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVipRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding result is cast to this type.
    return (ActivityVipRecordBinding)bind(component, view, R.layout.activity_vip_record);
  }
}
