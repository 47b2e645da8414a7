/*
 * Gives typed access to the item_album_allphoto_new_pic row: its rounded image, its delete and
 * video icons and the delete container. It also holds the AlbumBean that the row shows.
 * setAlbumBean is abstract, and getAlbumBean returns whatever mAlbumBean holds, null by default.
 * The inflate and bind overloads route to ViewDataBinding with the layout resource and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAlbumAllphotoNewPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlDel;

  @Bindable
  protected AlbumBean mAlbumBean;

  /**
   * The concrete subclass passes the four views in this order after finding them in the inflated
   * tree.
   */
  protected ItemAlbumAllphotoNewPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView fiv,
      ImageView ivDel,
      ImageView ivVideo,
      RelativeLayout rlDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.ivVideo = ivVideo;
    this.rlDel = rlDel;
  }

  /**
   * Callers set the row's AlbumBean through this method; getAlbumBean only reads the field back.
   */
  public abstract void setAlbumBean(@Nullable AlbumBean albumBean);

  @Nullable
  public AlbumBean getAlbumBean() {
    return mAlbumBean;
  }

  @NonNull
  public static ItemAlbumAllphotoNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumAllphotoNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root before the binding is returned.
    return ViewDataBinding.<ItemAlbumAllphotoNewPicBinding>inflateInternal(inflater, R.layout.item_album_allphoto_new_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumAllphotoNewPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumAllphotoNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root.
    return ViewDataBinding.<ItemAlbumAllphotoNewPicBinding>inflateInternal(inflater, R.layout.item_album_allphoto_new_pic, null, false, component);
  }

  public static ItemAlbumAllphotoNewPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumAllphotoNewPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumAllphotoNewPicBinding)bind(component, view, R.layout.item_album_allphoto_new_pic);
  }
}
