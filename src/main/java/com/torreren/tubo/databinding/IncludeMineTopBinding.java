/*
 * Gives typed access to the views of the include_mine_top layout: editTitle, a RadiusImageView
 * from the XUI library (ivUserHead), the llUserInfo LinearLayout, and the userId and userName
 * texts. A subclass constructor supplies these views. The static inflate and bind overloads create
 * or attach the binding through ViewDataBinding with R.layout.include_mine_top. They take the
 * component from DataBindingUtil when none is given.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class IncludeMineTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView editTitle;

  @NonNull
  public final RadiusImageView ivUserHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * Stores each view by position, so a subclass that reorders its arguments would wire fields to
   * the wrong views.
   */
  protected IncludeMineTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editTitle, RadiusImageView ivUserHead, LinearLayout llUserInfo, TextView userId,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.ivUserHead = ivUserHead;
    this.llUserInfo = llUserInfo;
    this.userId = userId;
    this.userName = userName;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only uses root's layout parameters.
   */
  @NonNull
  public static IncludeMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMineTopBinding>inflateInternal(inflater, R.layout.include_mine_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMineTopBinding>inflateInternal(inflater, R.layout.include_mine_top, null, false, component);
  }

  @NonNull
  public static IncludeMineTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMineTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from include_mine_top, since the result is cast to this type.
    return (IncludeMineTopBinding)bind(component, view, R.layout.include_mine_top);
  }
}
