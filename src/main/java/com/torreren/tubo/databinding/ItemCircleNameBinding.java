/*
 * Gives typed access to the image, name and place views of the item_circle_name layout. The
 * inflate overloads pass R.layout.item_circle_name to ViewDataBinding.inflateInternal, and the
 * bind overloads attach to a view already inflated from it. Overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ItemCircleNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView placeTv;

  /**
   * The concrete subclass passes the image view and the two text views in this order once it has
   * found them by ID.
   */
  protected ItemCircleNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      TextView nameTv,
      TextView placeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.nameTv = nameTv;
    this.placeTv = placeTv;
  }

  @NonNull
  public static ItemCircleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root before the binding is returned; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemCircleNameBinding>inflateInternal(inflater, R.layout.item_circle_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root.
    return ViewDataBinding.<ItemCircleNameBinding>inflateInternal(inflater, R.layout.item_circle_name, null, false, component);
  }

  public static ItemCircleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from item_circle_name, because the layout id
    // given here is the one the binding is looked up for.
    return (ItemCircleNameBinding)bind(component, view, R.layout.item_circle_name);
  }
}
