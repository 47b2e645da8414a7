/*
 * Declares the views of the verification-code layout as public final fields: the included title,
 * three TextViews and a CodeEditText. A subclass fills them through the protected constructor.
 * Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_input_code. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.CodeEditText;

public abstract class ActivityInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final CodeEditText txtPinEntry;

  protected ActivityInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      TextView tvPhone,
      TextView tvSendCode,
      TextView tvSure,
      CodeEditText txtPinEntry) {
    // _localFieldCount is how many observed fields the subclass tracks; the implementation passes
    // 1, for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvSure = tvSure;
    this.txtPinEntry = txtPinEntry;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, null, false, component);
  }

  public static ActivityInputCodeBinding bind(@NonNull View view) {
    // view should be the root of an activity_input_code layout, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build; a view from another layout would not
    // yield this type and the cast would fail.
    return (ActivityInputCodeBinding)bind(component, view, R.layout.activity_input_code);
  }
}
