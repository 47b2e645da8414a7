/*
 * Base binding type for the item_select_scence_new_pic layout and the static factories that
 * produce it. The inflate overloads without a component add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.item_select_scence_new_pic. The bind overloads route the same way through
 * ViewDataBinding.bind, so all paths return a binding tied to that layout.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ItemSelectScenceNewPicBinding extends ViewDataBinding {
  protected ItemSelectScenceNewPicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the subclass's observable-field count on. ItemSelectScenceNewPicBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSelectScenceNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectScenceNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectScenceNewPicBinding>inflateInternal(inflater, R.layout.item_select_scence_new_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectScenceNewPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectScenceNewPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached for the caller to add.
    return ViewDataBinding.<ItemSelectScenceNewPicBinding>inflateInternal(inflater, R.layout.item_select_scence_new_pic, null, false, component);
  }

  public static ItemSelectScenceNewPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectScenceNewPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for the view. The view is meant to be the root of an
    // item_select_scence_new_pic layout.
    return (ItemSelectScenceNewPicBinding)bind(component, view, R.layout.item_select_scence_new_pic);
  }
}
