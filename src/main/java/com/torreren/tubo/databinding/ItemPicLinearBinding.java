/*
 * Declares the typed handle for the linear picture item layout. It exposes the card, the rounded
 * image and two text views as final fields, and it holds an IconName variable whose setter is left
 * to the subclass. The static inflate and bind factories route every request through the
 * ViewDataBinding helpers with the item_pic_linear layout id. When no binding component is given,
 * they substitute the library's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemPicLinearBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected IconName mIconName;

  /**
   * The subclass supplies these views already found and cast; this constructor keeps them, and
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ItemPicLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RadiusImageView imageIv, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageIv = imageIv;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides whether storing the value also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setIconName(@Nullable IconName iconName);

  @Nullable
  public IconName getIconName() {
    // Returns the last value stored, or null before any setter call.
    return mIconName;
  }

  @NonNull
  public static ItemPicLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPicLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_pic_linear, attaches it to root only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ItemPicLinearBinding>inflateInternal(inflater, R.layout.item_pic_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPicLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemPicLinearBinding>inflateInternal(inflater, R.layout.item_pic_linear, null, false, component);
  }

  @NonNull
  public static ItemPicLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPicLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an already inflated view and casts it
    // to this type.
    return (ItemPicLinearBinding)bind(component, view, R.layout.item_pic_linear);
  }
}
