/*
 * Exposes the dialog_login_way layout as final fields: the TextView dialogTitle and three
 * LinearLayouts, llQq, llWb and llWx. The inflate overloads build a tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap one built earlier. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * Object-typed variants.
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

public abstract class DialogLoginWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWb;

  @NonNull
  public final LinearLayout llWx;

  /**
   * llQq, llWb and llWx share the LinearLayout type. Passing them in a different order still
   * compiles, but a click listener set on one field would then land on another row.
   */
  protected DialogLoginWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, LinearLayout llQq, LinearLayout llWb, LinearLayout llWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.llQq = llQq;
    this.llWb = llWb;
    this.llWx = llWx;
  }

  /**
   * When attachToRoot is false, root still provides layout parameters, but the caller must add the
   * returned view itself.
   */
  @NonNull
  public static DialogLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginWayBinding>inflateInternal(inflater, R.layout.dialog_login_way, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by sending null and false to the Object overload.
   */
  @NonNull
  public static DialogLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginWayBinding>inflateInternal(inflater, R.layout.dialog_login_way, null, false, component);
  }

  /**
   * The view should be the root inflated from dialog_login_way, because that layout id selects the
   * binding that gets cast here.
   */
  public static DialogLoginWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLoginWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginWayBinding)bind(component, view, R.layout.dialog_login_way);
  }
}
