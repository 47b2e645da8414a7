/*
 * Declares the banner-picture item binding for R.layout.item_banner_pic, exposing an image view, a
 * name text view and a bindable IconName field. Static factories inflate or bind that layout
 * through inflateInternal or ViewDataBinding.bind, returning a concrete subclass that supplies
 * both views and implements setIconName. getIconName returns the last stored IconName.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemBannerPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final TextView nameTv;

  @Bindable
  protected IconName mIconName;

  protected ItemBannerPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.nameTv = nameTv;
  }

  public abstract void setIconName(@Nullable IconName iconName);

  @Nullable
  public IconName getIconName() {
    return mIconName;
  }

  @NonNull
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerPicBinding>inflateInternal(inflater, R.layout.item_banner_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemBannerPicBinding>inflateInternal(inflater, R.layout.item_banner_pic, null, false, component);
  }

  public static ItemBannerPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_banner_pic view; the cast relies on the layout id resolving
    // to this binding type.
    return (ItemBannerPicBinding)bind(component, view, R.layout.item_banner_pic);
  }
}
