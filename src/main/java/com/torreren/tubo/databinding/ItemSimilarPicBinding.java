/*
 * Wraps the inflated item_similar_pic layout, exposing its two image views as final fields and
 * holding one FamilyBean variable for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_similar_pic, while the bind overloads attach
 * to a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass stores the bean through setFamilyBean, and
 * getFamilyBean reads it back.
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
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemSimilarPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Holds the bean last given to setFamilyBean and stays null until a subclass stores one.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * The views come in already located in the inflated tree, and the local field count tells the
   * base class how many observable slots to track.
   */
  protected ItemSimilarPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, ImageView ivChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivChoose = ivChoose;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemSimilarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ItemSimilarPicBinding>inflateInternal(inflater, R.layout.item_similar_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimilarPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached.
    return ViewDataBinding.<ItemSimilarPicBinding>inflateInternal(inflater, R.layout.item_similar_pic, null, false, component);
  }

  public static ItemSimilarPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class resolves for this view and R.layout.item_similar_pic.
    return (ItemSimilarPicBinding)bind(component, view, R.layout.item_similar_pic);
  }
}
