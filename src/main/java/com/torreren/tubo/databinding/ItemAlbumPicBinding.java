/*
 * Declares the picture item binding: the rounded image, delete icon and video marker views, plus a
 * bindable AlbumBean that subclasses accept through setAlbumBean. The inflate overloads create it
 * from R.layout.item_album_pic, and those without a component delegate with the default
 * DataBindingComponent. The bind overloads attach to a view already inflated from that layout.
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
import com.torreren.tubo.ui.bean.AlbumBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAlbumPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivVideo;

  @Bindable
  protected AlbumBean mAlbumBean;

  /**
   * The view arguments come in the order fiv, ivDel, ivVideo. The subclass must follow this order
   * when unpacking its bindings array.
   */
  protected ItemAlbumPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView fiv, ImageView ivDel, ImageView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.ivVideo = ivVideo;
  }

  public abstract void setAlbumBean(@Nullable AlbumBean albumBean);

  @Nullable
  public AlbumBean getAlbumBean() {
    return mAlbumBean;
  }

  @NonNull
  public static ItemAlbumPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumPicBinding>inflateInternal(inflater, R.layout.item_album_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ItemAlbumPicBinding>inflateInternal(inflater, R.layout.item_album_pic, null, false, component);
  }

  public static ItemAlbumPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumPicBinding)bind(component, view, R.layout.item_album_pic);
  }
}
