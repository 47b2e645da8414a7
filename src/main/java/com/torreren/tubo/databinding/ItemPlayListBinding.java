/*
 * Declares the typed handle for the play list item layout. It exposes the album count, date and
 * name texts, the rounded image, a sort icon and a delete text as final fields. The item's
 * LocalBean is held as a variable whose setter is left to the subclass. The static inflate and
 * bind factories all funnel into the ViewDataBinding helpers with the item_play_list layout id.
 * When no binding component is given, they use the default component.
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
import com.torreren.tubo.ui.bean.LocalBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView albumDate;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvDel;

  @Bindable
  protected LocalBean mLocalBean;

  /**
   * The subclass finds and casts the six views; this constructor only stores them, in alphabetical
   * parameter order, and forwards _localFieldCount.
   */
  protected ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumCount, TextView albumDate, TextView albumName, RadiusImageView imageIv,
      ImageView ivSort, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCount = albumCount;
    this.albumDate = albumDate;
    this.albumName = albumName;
    this.imageIv = imageIv;
    this.ivSort = ivSort;
    this.tvDel = tvDel;
  }

  /**
   * The subclass decides whether storing the bean also schedules a refresh of the views.
   */
  public abstract void setLocalBean(@Nullable LocalBean LocalBean);

  @Nullable
  public LocalBean getLocalBean() {
    // Returns the last LocalBean stored, or null before any call.
    return mLocalBean;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_play_list under root, attaching only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attach returns a detached view.
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, null, false, component);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the item_play_list binding on an already inflated view and casts it to this
    // type.
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
