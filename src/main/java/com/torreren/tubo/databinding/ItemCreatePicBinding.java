/*
 * Gives typed access to the rounded image and name text of the item_create_pic layout. The inflate
 * overloads pass R.layout.item_create_pic to ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemCreatePicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The concrete subclass passes the RadiusImageView and then the TextView, after finding both in
   * the inflated tree.
   */
  protected ItemCreatePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static ItemCreatePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreatePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root before the binding is returned.
    return ViewDataBinding.<ItemCreatePicBinding>inflateInternal(inflater, R.layout.item_create_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreatePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreatePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root.
    return ViewDataBinding.<ItemCreatePicBinding>inflateInternal(inflater, R.layout.item_create_pic, null, false, component);
  }

  public static ItemCreatePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreatePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreatePicBinding)bind(component, view, R.layout.item_create_pic);
  }
}
