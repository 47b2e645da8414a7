/*
 * Abstract binding for the fragment_mutual_transfer_operate layout, which exposes a bottom
 * LinearLayout, a RecyclerView and three TextViews as public final fields. The concrete subclass
 * maps these views and hands them in through the protected constructor, which stores them once.
 * The inflate overloads differ only in parent, attach flag and component, and each one reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_mutual_transfer_operate. The bind
 * overloads attach this type to a view tree that already exists.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentMutualTransferOperateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBackups;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSend;

  /**
   * The view arguments arrive in slot order; the subclass passes 0 as the local field count.
   */
  protected FragmentMutualTransferOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBottom,
      RecyclerView rv,
      TextView tvBackups,
      TextView tvDel,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBottom = linearBottom;
    this.rv = rv;
    this.tvBackups = tvBackups;
    this.tvDel = tvDel;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentMutualTransferOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualTransferOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: true adds the view to root, and
    // false uses root only for layout params.
    return ViewDataBinding.<FragmentMutualTransferOperateBinding>inflateInternal(inflater, R.layout.fragment_mutual_transfer_operate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMutualTransferOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualTransferOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned view is detached.
    return ViewDataBinding.<FragmentMutualTransferOperateBinding>inflateInternal(inflater, R.layout.fragment_mutual_transfer_operate, null, false, component);
  }

  public static FragmentMutualTransferOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMutualTransferOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from the fragment_mutual_transfer_operate layout for the cast to this
    // type to hold.
    return (FragmentMutualTransferOperateBinding)bind(component, view, R.layout.fragment_mutual_transfer_operate);
  }
}
