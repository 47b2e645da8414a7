/*
 * Declares the binding type for the item_grid_check layout: two image views and two text views,
 * filled by a subclass from the inflated tree. The inflate and bind overloads all pass
 * R.layout.item_grid_check to ViewDataBinding, either inflating a fresh tree or wrapping a tree
 * already inflated. Calls without a component fall back to DataBindingUtil.getDefaultComponent().
 * The fields are final and set once in the constructor, so each binding stays tied to the views it
 * was built with.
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

public abstract class ItemGridCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  protected ItemGridCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      ImageView ivCheck,
      TextView nameTv,
      TextView numberTv) {
    // The base class takes the component, root and field count. The four views follow and are
    // stored in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivCheck = ivCheck;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
  }

  @NonNull
  public static ItemGridCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGridCheckBinding>inflateInternal(inflater, R.layout.item_grid_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root and give it layout parameters.
    return ViewDataBinding.<ItemGridCheckBinding>inflateInternal(inflater, R.layout.item_grid_check, null, false, component);
  }

  public static ItemGridCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view came from item_grid_check, because ViewDataBinding.bind picks
    // the binding class by layout id.
    return (ItemGridCheckBinding)bind(component, view, R.layout.item_grid_check);
  }
}
