/*
 * Exposes the ivSelect view of item_my_album and holds the IconName bean the subclass displays.
 * Every inflate overload resolves to ViewDataBinding.inflateInternal with R.layout.item_my_album,
 * and bind wraps an already inflated view; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Only ivSelect is public; the other bound views stay
 * private to the subclass.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;

public abstract class ItemMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  /**
   * Row data; may be null, in which case the subclass binds null values.
   */
  @Bindable
  protected IconName mBean;

  /**
   * ivSelect is the only view passed up; the subclass keeps the root, the image and the two text
   * views itself.
   */
  protected ItemMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
  }

  public abstract void setBean(@Nullable IconName bean);

  @Nullable
  public IconName getBean() {
    return mBean;
  }

  /**
   * Inflates using root's layout params; the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, null, false, component);
  }

  /**
   * Wraps an existing item_my_album view using the default component.
   */
  @NonNull
  public static ItemMyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyAlbumBinding)bind(component, view, R.layout.item_my_album);
  }
}
