/*
 * Abstract binding for the fragment_mutual_transfer layout, which exposes a container FrameLayout,
 * two ImageViews and three TextViews as public final fields. The fields are filled once through
 * the protected constructor from the view slots that the concrete subclass maps. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id; the overloads without a
 * component pass DataBindingUtil's default component. bind wraps a view that was already inflated
 * from this layout instead of creating a new one.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class FragmentMutualTransferBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected FragmentMutualTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ImageView ivOrder,
      ImageView ivSearch,
      TextView tvAll,
      TextView tvReceive,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivOrder = ivOrder;
    this.ivSearch = ivSearch;
    this.tvAll = tvAll;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMutualTransferBinding>inflateInternal(inflater, R.layout.fragment_mutual_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMutualTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and without
    // parent-supplied layout params.
    return ViewDataBinding.<FragmentMutualTransferBinding>inflateInternal(inflater, R.layout.fragment_mutual_transfer, null, false, component);
  }

  public static FragmentMutualTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMutualTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mutual_transfer layout for the cast to
    // this type to hold.
    return (FragmentMutualTransferBinding)bind(component, view, R.layout.fragment_mutual_transfer);
  }
}
