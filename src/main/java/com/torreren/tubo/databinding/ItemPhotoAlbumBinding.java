/*
 * Exposes the image and two text views of item_photo_album and the PhotoAlbumBean variable to
 * callers. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_photo_album, and bind wraps an already inflated view; overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setBean is left to a subclass, which
 * decides how the bean reaches the views.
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
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {
  /**
   * Album image, a RadiusImageView from the xui library.
   */
  @NonNull
  public final RadiusImageView itemPhotoAlbumImage;

  /**
   * Public so callers can write to this text view directly as well as through bound expressions.
   */
  @NonNull
  public final TextView itemPhotoAlbumNumText;

  @NonNull
  public final TextView itemPhotoAlbumTitleText;

  /**
   * Bean for this row, null until setBean runs.
   */
  @Bindable
  protected PhotoAlbumBean mBean;

  /**
   * Views arrive already found and cast; the base constructor receives the root and local field
   * count before the three views are stored.
   */
  protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView itemPhotoAlbumImage, TextView itemPhotoAlbumNumText,
      TextView itemPhotoAlbumTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoAlbumImage = itemPhotoAlbumImage;
    this.itemPhotoAlbumNumText = itemPhotoAlbumNumText;
    this.itemPhotoAlbumTitleText = itemPhotoAlbumTitleText;
  }

  public abstract void setBean(@Nullable PhotoAlbumBean bean);

  @Nullable
  public PhotoAlbumBean getBean() {
    return mBean;
  }

  /**
   * Inflates using root's layout params; the view is attached only when attachToRoot is true,
   * otherwise the caller adds it.
   */
  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAlbumBinding>inflateInternal(inflater, R.layout.item_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the single-argument inflate above forwards here
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAlbumBinding>inflateInternal(inflater, R.layout.item_photo_album, null, false, component);
  }

  @NonNull
  public static ItemPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form; bind(View) forwards here with the default component, and the layout id tells
   * the base class which binding to build.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoAlbumBinding)bind(component, view, R.layout.item_photo_album);
  }
}
