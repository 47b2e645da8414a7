/*
 * Abstract binding for the fragment_notity_and_msg layout, which exposes a RecyclerView and a
 * SmartRefreshLayout as public final fields. The concrete subclass maps those two views and passes
 * them to the protected constructor. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_notity_and_msg, supplying DataBindingUtil's default component when none
 * is given. The bind overloads wrap a view tree that was inflated earlier.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torreren.tubo.R;

public abstract class FragmentNotityAndMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * rv and smartRefresh arrive from slots 1 and 2; the subclass passes 0 local fields.
   */
  protected FragmentNotityAndMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentNotityAndMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotityAndMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentNotityAndMsgBinding>inflateInternal(inflater, R.layout.fragment_notity_and_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotityAndMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotityAndMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<FragmentNotityAndMsgBinding>inflateInternal(inflater, R.layout.fragment_notity_and_msg, null, false, component);
  }

  public static FragmentNotityAndMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotityAndMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_notity_and_msg.
    return (FragmentNotityAndMsgBinding)bind(component, view, R.layout.fragment_notity_and_msg);
  }
}
