/*
 * Gives typed access to the two image views of the item_advice_pic layout, so callers can reach
 * them without calling findViewById. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_advice_pic. The bind overloads attach this
 * binding to a view already inflated from that layout. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ItemAdvicePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView ivDel;

  /**
   * The concrete subclass calls this once it has found both image views in the inflated tree, and
   * passes _localFieldCount on to ViewDataBinding unchanged.
   */
  protected ItemAdvicePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivDel = ivDel;
  }

  @NonNull
  public static ItemAdvicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdvicePicBinding>inflateInternal(inflater, R.layout.item_advice_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvicePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvicePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<ItemAdvicePicBinding>inflateInternal(inflater, R.layout.item_advice_pic, null, false, component);
  }

  public static ItemAdvicePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvicePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdvicePicBinding)bind(component, view, R.layout.item_advice_pic);
  }
}
