/*
 * Declares typed handles for the views of the activity_login_password layout: two text inputs, one
 * ImageView, five text views, three linear layouts and the nested title binding. Each inflate and
 * bind overload ends in a ViewDataBinding call carrying R.layout.activity_login_password. The
 * concrete subclass that comes back assigns every field through the protected constructor, so
 * callers reach views through the fields rather than by id lookups.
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

public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSelectAgree;

  /**
   * This is a nested binding for the included title layout, not a plain View.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWb;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSelectAgree;

  /**
   * The parameters are in alphabetical field order; the subclass fills them from slot indices, for
   * example etPassword from slot 3 and etPhone from slot 2.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, EditText etPhone, ImageView ivSelectAgree,
      IncludeTitleBinding layoutTitle, LinearLayout llQq, LinearLayout llWb, LinearLayout llWx,
      TextView tvAgreement, TextView tvForget, TextView tvLoginPassword, TextView tvPrivacy,
      TextView tvSelectAgree) {
    // The subclass passes 1, giving the base class a single observable slot, used for layoutTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivSelectAgree = ivSelectAgree;
    this.layoutTitle = layoutTitle;
    this.llQq = llQq;
    this.llWb = llWb;
    this.llWx = llWx;
    this.tvAgreement = tvAgreement;
    this.tvForget = tvForget;
    this.tvLoginPassword = tvLoginPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvSelectAgree = tvSelectAgree;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root must be added to a window or parent by the
    // caller.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_login_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the layout id passed along decides which concrete binding is
    // built.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
