/*
 * Declares the view fields of the udpsec all-photo item layout and the static factories that
 * create its binding. The inflate overloads without a component pass the default
 * DataBindingComponent to their deprecated counterparts, which inflate
 * R.layout.item_album_allphoto_new_pic_udpsec. The bind overloads wrap a view already inflated
 * from that layout. Unlike the other item bindings here, this one declares no bindable AlbumBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAlbumAllphotoNewPicUdpsecBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlDel;

  /**
   * Subclasses supply views already found in the layout. The fields are final, so they are set
   * once here and never replaced.
   */
  protected ItemAlbumAllphotoNewPicUdpsecBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView fiv, ImageView ivDel, ImageView ivVideo,
      RelativeLayout rlDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.ivVideo = ivVideo;
    this.rlDel = rlDel;
  }

  @NonNull
  public static ItemAlbumAllphotoNewPicUdpsecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumAllphotoNewPicUdpsecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumAllphotoNewPicUdpsecBinding>inflateInternal(inflater, R.layout.item_album_allphoto_new_pic_udpsec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumAllphotoNewPicUdpsecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumAllphotoNewPicUdpsecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stands alone until a caller adds it
    // to a container.
    return ViewDataBinding.<ItemAlbumAllphotoNewPicUdpsecBinding>inflateInternal(inflater, R.layout.item_album_allphoto_new_pic_udpsec, null, false, component);
  }

  public static ItemAlbumAllphotoNewPicUdpsecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumAllphotoNewPicUdpsecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The layout id is passed so the
    // framework can pick the matching binding class.
    return (ItemAlbumAllphotoNewPicUdpsecBinding)bind(component, view, R.layout.item_album_allphoto_new_pic_udpsec);
  }
}
