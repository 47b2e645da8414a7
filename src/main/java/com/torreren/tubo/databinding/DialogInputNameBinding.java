/*
 * Binds the dialog_input_name layout to three final fields: the EditText edt and the TextViews
 * tvCancel and tvConfirm. The inflate overloads create the tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-typed versions that do the work.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DialogInputNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCancel and tvConfirm are both TextViews. Swapping them in a call compiles, but it wires each
   * button's listener onto the other view.
   */
  protected DialogInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edt, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edt = edt;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller must
   * add the returned root itself.
   */
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, root, attachToRoot, component);
  }

  /**
   * Builds the tree with a null parent and attachToRoot false, by way of the Object overload.
   */
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, null, false, component);
  }

  /**
   * Expects the root of a dialog_input_name tree, because that layout id chooses the binding class
   * that is then cast.
   */
  public static DialogInputNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogInputNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputNameBinding)bind(component, view, R.layout.dialog_input_name);
  }
}
