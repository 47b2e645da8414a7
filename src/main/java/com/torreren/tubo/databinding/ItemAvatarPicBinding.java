/*
 * Declares the public face of the avatar-picture item binding: the imageIv view, a bindable
 * FamilyBean field, and static factories that inflate or bind R.layout.item_avatar_pic. Each
 * factory ends in inflateInternal or ViewDataBinding.bind, which return a concrete subclass that
 * supplies imageIv and implements setFamilyBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAvatarPicBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * The local field count tells the base class how many observable objects the subclass may
   * register.
   */
  protected ItemAvatarPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemAvatarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAvatarPicBinding>inflateInternal(inflater, R.layout.item_avatar_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemAvatarPicBinding>inflateInternal(inflater, R.layout.item_avatar_pic, null, false, component);
  }

  public static ItemAvatarPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvatarPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast relies on the layout id resolving to
    // this binding type.
    return (ItemAvatarPicBinding)bind(component, view, R.layout.item_avatar_pic);
  }
}
