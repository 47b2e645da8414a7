/*
 * Declares typed handles for the views of the activity_login_code layout: two text inputs, one
 * ImageView, five text views, four linear layouts and the nested title binding. Each inflate and
 * bind overload ends in a ViewDataBinding call carrying R.layout.activity_login_code. The concrete
 * subclass that comes back assigns every field through the protected constructor, so callers use
 * the fields rather than looking views up by id.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSelectAgree;

  /**
   * This is the binding for the included title layout; the subclass registers it as a child, so
   * its rebinds run within this binding's passes.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWb;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSelectAgree;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The parameters follow the alphabetical order of the fields, not the layout order. The subclass
   * supplies them by slot index, for example etPhone from slot 2 and tvSendCode from slot 4.
   */
  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivSelectAgree, IncludeTitleBinding layoutTitle,
      LinearLayout llOtherLogin, LinearLayout llQq, LinearLayout llWb, LinearLayout llWx,
      EditText loginCode, TextView tvAgreement, TextView tvLoginCode, TextView tvPrivacy,
      TextView tvSelectAgree, TextView tvSendCode) {
    // The subclass passes 1 here, so the base class tracks one observable slot, used for
    // layoutTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivSelectAgree = ivSelectAgree;
    this.layoutTitle = layoutTitle;
    this.llOtherLogin = llOtherLogin;
    this.llQq = llQq;
    this.llWb = llWb;
    this.llWx = llWx;
    this.loginCode = loginCode;
    this.tvAgreement = tvAgreement;
    this.tvLoginCode = tvLoginCode;
    this.tvPrivacy = tvPrivacy;
    this.tvSelectAgree = tvSelectAgree;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a window or
    // parent itself.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from activity_login_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type; the layout id passed along selects which concrete
    // binding is built.
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
