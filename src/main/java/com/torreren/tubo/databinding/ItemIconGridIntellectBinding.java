/*
 * Base binding for the intellect icon grid item: holds the rounded image and two text views of
 * that layout and an IconName variable that a subclass assigns. The static inflate and bind
 * methods all target item_icon_grid_intellect. Overloads lacking a component fall back to the
 * default binding component, and those lacking a parent inflate unattached.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemIconGridIntellectBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final TextView makeTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Bindable icon, written only by the subclass's setIconName and read, possibly as null, by
   * getIconName.
   */
  @Bindable
  protected IconName mIconName;

  /**
   * Views are passed in the order image, makeTv, nameTv; the subclass must supply them in that
   * order whatever their bindings slots are.
   */
  protected ItemIconGridIntellectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, TextView makeTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.makeTv = makeTv;
    this.nameTv = nameTv;
  }

  public abstract void setIconName(@Nullable IconName iconName);

  @Nullable
  public IconName getIconName() {
    return mIconName;
  }

  @NonNull
  public static ItemIconGridIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_icon_grid_intellect into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ItemIconGridIntellectBinding>inflateInternal(inflater, R.layout.item_icon_grid_intellect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconGridIntellectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned root view still has to be added to a
    // container.
    return ViewDataBinding.<ItemIconGridIntellectBinding>inflateInternal(inflater, R.layout.item_icon_grid_intellect, null, false, component);
  }

  @NonNull
  public static ItemIconGridIntellectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconGridIntellectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_icon_grid_intellect.
    return (ItemIconGridIntellectBinding)bind(component, view, R.layout.item_icon_grid_intellect);
  }
}
