/*
 * Exposes the views of fragment_recently_receive as final fields: three LinearLayout containers
 * and a RecyclerView. Instances come only from the static factories. The inflate overloads create
 * the views from the layout, while bind wraps a view tree that is already inflated. Each overload
 * without a component argument forwards DataBindingUtil's default component to the overload that
 * does the work through ViewDataBinding.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentRecentlyReceiveBinding extends ViewDataBinding {
  /**
   * The final fields are filled only by the constructor, so a binding keeps pointing at the same
   * views for its whole life.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final RecyclerView uiRecyclerList;

  /**
   * Stores each view argument as it is passed and hands the component, root view and local field
   * count to the superclass.
   */
  protected FragmentRecentlyReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearBottom, LinearLayout linearDelete,
      LinearLayout linearSend, RecyclerView uiRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBottom = linearBottom;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.uiRecyclerList = uiRecyclerList;
  }

  @NonNull
  public static FragmentRecentlyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, LayoutInflater uses it to resolve the root's layout parameters even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyReceiveBinding>inflateInternal(inflater, R.layout.fragment_recently_receive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path passes no parent and never attaches, so the caller gets a detached root view to
    // add wherever it needs.
    return ViewDataBinding.<FragmentRecentlyReceiveBinding>inflateInternal(inflater, R.layout.fragment_recently_receive, null, false, component);
  }

  public static FragmentRecentlyReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type, which relies on the view having
    // been inflated from fragment_recently_receive.
    return (FragmentRecentlyReceiveBinding)bind(component, view, R.layout.fragment_recently_receive);
  }
}
