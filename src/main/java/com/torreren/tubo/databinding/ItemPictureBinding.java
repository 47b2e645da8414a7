/*
 * Declares the typed handle for the single picture item layout. Only the delete icon and its
 * RelativeLayout container are exposed as public fields. The item's IconName is held as bean, and
 * its setter is left to the subclass. The inflate and bind factories all end in the
 * ViewDataBinding helpers with the item_picture layout id, substituting the default component when
 * none is passed.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;

public abstract class ItemPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RelativeLayout rlDel;

  @Bindable
  protected IconName mBean;

  /**
   * Keeps the two views the subclass found by id; _localFieldCount is forwarded so the superclass
   * knows how many observables to track.
   */
  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, RelativeLayout rlDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.rlDel = rlDel;
  }

  /**
   * The subclass stores the bean and may schedule the views to refresh from it.
   */
  public abstract void setBean(@Nullable IconName Bean);

  @Nullable
  public IconName getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_picture, attaching to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, null, false, component);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the item_picture binding on an already inflated view and casts it.
    return (ItemPictureBinding)bind(component, view, R.layout.item_picture);
  }
}
