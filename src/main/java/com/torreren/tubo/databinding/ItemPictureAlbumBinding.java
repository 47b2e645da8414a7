/*
 * Declares the typed handle for the picture album item layout. It exposes the rounded cover image,
 * three text views and a "more" icon as final fields, and it holds an IconName named bean whose
 * setter is left to the subclass. The inflate overloads and bind both resolve to the
 * ViewDataBinding helpers with the item_picture_album layout id. The overloads without a component
 * argument pass the library default instead.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemPictureAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView itemPictureAlbumImage;

  @NonNull
  public final TextView itemPictureCountText;

  @NonNull
  public final TextView itemPictureDateText;

  @NonNull
  public final ImageView itemPictureMore;

  @NonNull
  public final TextView itemPictureTitleText;

  @Bindable
  protected IconName mBean;

  /**
   * Parameters arrive in alphabetical order rather than layout order; the subclass maps its slot
   * array onto them, and this constructor only keeps them.
   */
  protected ItemPictureAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView itemPictureAlbumImage, TextView itemPictureCountText,
      TextView itemPictureDateText, ImageView itemPictureMore, TextView itemPictureTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPictureAlbumImage = itemPictureAlbumImage;
    this.itemPictureCountText = itemPictureCountText;
    this.itemPictureDateText = itemPictureDateText;
    this.itemPictureMore = itemPictureMore;
    this.itemPictureTitleText = itemPictureTitleText;
  }

  /**
   * The subclass decides whether storing the bean also triggers a rebind.
   */
  public abstract void setBean(@Nullable IconName Bean);

  @Nullable
  public IconName getBean() {
    // Null until a bean has been stored.
    return mBean;
  }

  @NonNull
  public static ItemPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_picture_album under root, attaching only if attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.<ItemPictureAlbumBinding>inflateInternal(inflater, R.layout.item_picture_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view with no parent layout params.
    return ViewDataBinding.<ItemPictureAlbumBinding>inflateInternal(inflater, R.layout.item_picture_album, null, false, component);
  }

  @NonNull
  public static ItemPictureAlbumBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for item_picture_album on this view and casts it.
    return (ItemPictureAlbumBinding)bind(component, view, R.layout.item_picture_album);
  }
}
