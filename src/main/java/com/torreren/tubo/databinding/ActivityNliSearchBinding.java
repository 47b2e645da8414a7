/*
 * Declares the typed handles for the activity_nli_search layout: a history list and its container,
 * a tab bar, three text views, a text input and a lockable pager. The inflate overloads create the
 * tree from that layout, and the bind overloads wrap an existing one. Both go through
 * ViewDataBinding, which selects the concrete binding by layout id. No handle here is a nested
 * binding, so each one is a plain view reference.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.view.LockableViewPager;

public abstract class ActivityNliSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView uiNliSearchListCancel;

  @NonNull
  public final TextView uiNliSearchListClear;

  @NonNull
  public final TextView uiNliSearchListDeleteHistory;

  @NonNull
  public final EditText uiNliSearchListEdit;

  /**
   * This is the app's own LockableViewPager type, so the cast in the concrete subclass depends on
   * the layout declaring that class.
   */
  @NonNull
  public final LockableViewPager viewPager;

  /**
   * The concrete subclass passes 0 as _localFieldCount and supplies the views in the order of
   * their mapping slots, 1 to 8.
   */
  protected ActivityNliSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecycler,
      LinearLayout llHistory,
      TabLayout tabLayout,
      TextView uiNliSearchListCancel,
      TextView uiNliSearchListClear,
      TextView uiNliSearchListDeleteHistory,
      EditText uiNliSearchListEdit,
      LockableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecycler = historyRecycler;
    this.llHistory = llHistory;
    this.tabLayout = tabLayout;
    this.uiNliSearchListCancel = uiNliSearchListCancel;
    this.uiNliSearchListClear = uiNliSearchListClear;
    this.uiNliSearchListDeleteHistory = uiNliSearchListDeleteHistory;
    this.uiNliSearchListEdit = uiNliSearchListEdit;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNliSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNliSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // tree is also added to root.
    return ViewDataBinding.<ActivityNliSearchBinding>inflateInternal(inflater, R.layout.activity_nli_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNliSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNliSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityNliSearchBinding>inflateInternal(inflater, R.layout.activity_nli_search, null, false, component);
  }

  public static ActivityNliSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNliSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_nli_search, because the base class
    // picks the binding by that layout id.
    return (ActivityNliSearchBinding)bind(component, view, R.layout.activity_nli_search);
  }
}
