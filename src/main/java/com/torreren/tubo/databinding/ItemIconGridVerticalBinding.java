/*
 * Binds the simplest item in the group, item_icon_grid_vertical, which exposes only an image and a
 * name text view. The inflate overloads pass this layout id to inflateInternal, and bind wraps a
 * view built elsewhere. The forms without a component supply DataBindingUtil's default component.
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

import com.torreren.tubo.R;

public abstract class ItemIconGridVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView nameTv;

  /**
   * imageIv and nameTv come from bindings slots 1 and 2 in the subclass, in that order.
   */
  protected ItemIconGridVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.nameTv = nameTv;
  }

  /**
   * Forwards with the default component, which may be null.
   */
  @NonNull
  public static ItemIconGridVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconGridVerticalBinding>inflateInternal(inflater, R.layout.item_icon_grid_vertical, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ItemIconGridVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIconGridVerticalBinding>inflateInternal(inflater, R.layout.item_icon_grid_vertical, null, false, component);
  }

  /**
   * Expects a view inflated from item_icon_grid_vertical; the result is cast to this type.
   */
  public static ItemIconGridVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconGridVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIconGridVerticalBinding)bind(component, view, R.layout.item_icon_grid_vertical);
  }
}
