/*
 * Binding for the item_family_pic layout, exposing a rounded image view, a delete icon, an inner
 * LinearLayout, name and number TextViews, and a FamilyBean. The static inflate and bind overloads
 * load item_family_pic through the data binding library and return the generated subclass typed as
 * this class. The subclass resolves the five views once and passes them to the constructor, so
 * these fields stay fixed. The bean is stored by the subclass setter and read through
 * getFamilyBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemFamilyPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Null until a bean is set; it is protected so the subclass setter can assign it.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * Views are found by the subclass beforehand; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ItemFamilyPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, ImageView ivDel, LinearLayout llView, TextView nameTv,
      TextView numberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivDel = ivDel;
    this.llView = llView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
  }

  /**
   * The subclass implementation decides whether storing the bean also triggers a rebind.
   */
  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemFamilyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given root supplies layout params for the inflated view even when not attaching.
    return ViewDataBinding.<ItemFamilyPicBinding>inflateInternal(inflater, R.layout.item_family_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so there are no parent-derived layout params.
    return ViewDataBinding.<ItemFamilyPicBinding>inflateInternal(inflater, R.layout.item_family_pic, null, false, component);
  }

  @NonNull
  public static ItemFamilyPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_family_pic layout and casts the library's result.
    return (ItemFamilyPicBinding)bind(component, view, R.layout.item_family_pic);
  }
}
