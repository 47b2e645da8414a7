/*
 * Abstract binding for the item_find_tool_pic layout. It exposes a RadiusImageView named imageIv,
 * an ImageView named ivDel, a LinearLayout named llView, and a bindable FamilyBean. Its static
 * inflate and bind methods either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding. Subclasses implement setFamilyBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemFindToolPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llView;

  /**
   * Returned by getFamilyBean. It stays null until a subclass's setFamilyBean stores a value.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * The three views must be passed in this order (imageIv, ivDel, llView), because each argument
   * is assigned straight to the field of the same position.
   */
  protected ItemFindToolPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, ImageView ivDel, LinearLayout llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivDel = ivDel;
    this.llView = llView;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemFindToolPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindToolPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemFindToolPicBinding>inflateInternal(inflater, R.layout.item_find_tool_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindToolPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindToolPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller decides where the returned
    // root view goes.
    return ViewDataBinding.<ItemFindToolPicBinding>inflateInternal(inflater, R.layout.item_find_tool_pic, null, false, component);
  }

  public static ItemFindToolPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindToolPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_find_tool_pic, since that layout id determines
    // which binding the cast receives.
    return (ItemFindToolPicBinding)bind(component, view, R.layout.item_find_tool_pic);
  }
}
