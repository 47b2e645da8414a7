/*
 * Holds the views of activity_phone_verify: a phone-number edit field, a send-code text view and
 * the binding of an included title bar. The static inflate and bind entry points resolve that
 * layout through ViewDataBinding, and a concrete subclass sets these final fields from its mapped
 * view array.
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

public abstract class ActivityPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding, so the title views are reached through its own fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Parameters arrive in the order the subclass casts them; _localFieldCount is how many included
   * bindings the base class watches.
   */
  protected ActivityPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      IncludeTitleBinding layoutTitle,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.layoutTitle = layoutTitle;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Uses the default component; root receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root-taking inflation reaches ViewDataBinding here with R.layout.activity_phone_verify.
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree detached.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless overloads end here with a null root and no attaching.
    return ViewDataBinding.<ActivityPhoneVerifyBinding>inflateInternal(inflater, R.layout.activity_phone_verify, null, false, component);
  }

  /**
   * Expects the root of an activity_phone_verify tree.
   */
  public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through ViewDataBinding.bind with the layout id and casts it.
    return (ActivityPhoneVerifyBinding)bind(component, view, R.layout.activity_phone_verify);
  }
}
