/*
 * Declares the banner item binding for R.layout.item_banner: the iv click image view, a bindable
 * ConfigModel.PhotosDTO field and static factories that inflate or bind that layout. Callers
 * obtain a binding through a factory, then pass a PhotosDTO to setBean, which the concrete
 * subclass implements. getBean returns whatever was last stored.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.view.ClickImageView;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView iv;

  @Bindable
  protected ConfigModel.PhotosDTO mBean;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  public abstract void setBean(@Nullable ConfigModel.PhotosDTO bean);

  @Nullable
  public ConfigModel.PhotosDTO getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller places getRoot() itself.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_banner view; the cast relies on the layout id resolving to
    // this binding type.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
