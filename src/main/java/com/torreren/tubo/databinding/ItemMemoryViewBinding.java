/*
 * Holds direct references to the fourteen views of the item_memory_view layout, seven
 * RadiusImageView thumbnails each paired with an ImageView check mark, plus the albumBean
 * variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_memory_view, and both bind overloads wrap a view that is already inflated, so
 * callers get this type without naming the concrete subclass. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The subclass supplies setAlbumBean and
 * decides when views refresh.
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

public abstract class ItemMemoryViewBinding extends ViewDataBinding {
  /**
   * Check image paired with ivTwo, taken from the view whose id is iiv_two_check.
   */
  @NonNull
  public final ImageView iivTwoCheck;

  @NonNull
  public final RadiusImageView ivFive;

  @NonNull
  public final ImageView ivFiveCheck;

  @NonNull
  public final RadiusImageView ivFour;

  @NonNull
  public final ImageView ivFourCheck;

  @NonNull
  public final RadiusImageView ivOne;

  @NonNull
  public final ImageView ivOneCheck;

  @NonNull
  public final RadiusImageView ivSeven;

  @NonNull
  public final ImageView ivSevenCheck;

  @NonNull
  public final RadiusImageView ivSix;

  @NonNull
  public final ImageView ivSixCheck;

  @NonNull
  public final RadiusImageView ivThree;

  @NonNull
  public final ImageView ivThreeCheck;

  @NonNull
  public final RadiusImageView ivTwo;

  /**
   * Current albumBean, or null; read through getAlbumBean and written only by the subclass's
   * setAlbumBean.
   */
  @Bindable
  protected AlbumBean mAlbumBean;

  /**
   * Receives views the subclass has already found, in the order of these parameters;
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  protected ItemMemoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iivTwoCheck, RadiusImageView ivFive, ImageView ivFiveCheck, RadiusImageView ivFour,
      ImageView ivFourCheck, RadiusImageView ivOne, ImageView ivOneCheck, RadiusImageView ivSeven,
      ImageView ivSevenCheck, RadiusImageView ivSix, ImageView ivSixCheck, RadiusImageView ivThree,
      ImageView ivThreeCheck, RadiusImageView ivTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iivTwoCheck = iivTwoCheck;
    this.ivFive = ivFive;
    this.ivFiveCheck = ivFiveCheck;
    this.ivFour = ivFour;
    this.ivFourCheck = ivFourCheck;
    this.ivOne = ivOne;
    this.ivOneCheck = ivOneCheck;
    this.ivSeven = ivSeven;
    this.ivSevenCheck = ivSevenCheck;
    this.ivSix = ivSix;
    this.ivSixCheck = ivSixCheck;
    this.ivThree = ivThree;
    this.ivThreeCheck = ivThreeCheck;
    this.ivTwo = ivTwo;
  }

  public abstract void setAlbumBean(@Nullable AlbumBean albumBean);

  @Nullable
  public AlbumBean getAlbumBean() {
    return mAlbumBean;
  }

  /**
   * Inflates the layout using root's layout params; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemMemoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument overload above forwards here
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static ItemMemoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryViewBinding>inflateInternal(inflater, R.layout.item_memory_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemMemoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryViewBinding>inflateInternal(inflater, R.layout.item_memory_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_memory_view; the layout id tells the base class which
   * binding to build for it.
   */
  @NonNull
  public static ItemMemoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemoryViewBinding)bind(component, view, R.layout.item_memory_view);
  }
}
