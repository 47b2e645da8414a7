/*
 * Offers typed access to the seven views of item_icon_grid_vertical_album_upload (date, name and
 * number text, image, check and more icons, and a ProgressBar) plus static factories for the
 * binding. inflate overloads route to inflateInternal with this layout id, while bind wraps an
 * already inflated view. The forms without a component fill in DataBindingUtil's default component
 * first.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ItemIconGridVerticalAlbumUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * The ProgressBar in this layout; it is the only non-image, non-text view here.
   */
  @NonNull
  public final ProgressBar pbBar;

  /**
   * The parameter order mirrors bindings slots 1 to 7 in the subclass, with pbBar last from slot
   * 7.
   */
  protected ItemIconGridVerticalAlbumUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv,
      ImageView imageIv,
      ImageView ivCheck,
      ImageView ivMore,
      TextView nameTv,
      TextView numberTv,
      ProgressBar pbBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.imageIv = imageIv;
    this.ivCheck = ivCheck;
    this.ivMore = ivMore;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.pbBar = pbBar;
  }

  /**
   * The returned binding's root is added to root only if attachToRoot is true.
   */
  @NonNull
  public static ItemIconGridVerticalAlbumUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridVerticalAlbumUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconGridVerticalAlbumUploadBinding>inflateInternal(inflater, R.layout.item_icon_grid_vertical_album_upload, root, attachToRoot, component);
  }

  /**
   * Builds the item with no parent container.
   */
  @NonNull
  public static ItemIconGridVerticalAlbumUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridVerticalAlbumUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIconGridVerticalAlbumUploadBinding>inflateInternal(inflater, R.layout.item_icon_grid_vertical_album_upload, null, false, component);
  }

  /**
   * Requires a view from item_icon_grid_vertical_album_upload; the result is cast to this type.
   */
  public static ItemIconGridVerticalAlbumUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconGridVerticalAlbumUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIconGridVerticalAlbumUploadBinding)bind(component, view, R.layout.item_icon_grid_vertical_album_upload);
  }
}
