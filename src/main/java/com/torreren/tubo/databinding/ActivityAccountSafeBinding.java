/*
 * Exposes the views of the account-security layout as typed fields: a nested title-bar binding
 * plus row layouts and text views. inflate creates a fresh tree from
 * R.layout.activity_account_safe, whereas bind attaches to a tree that already exists; both return
 * the same binding type. Every overload that lacks a component argument substitutes
 * DataBindingUtil.getDefaultComponent(), and the protected constructor is the only place the
 * fields are set.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title layout, not a View; the title bar's views are reached
   * through its fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llChangePass;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final RelativeLayout rlDelectAccount;

  @NonNull
  public final RelativeLayout rlQqView;

  @NonNull
  public final RelativeLayout rlWechatView;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWechat;

  /**
   * Parameters are assigned by position, so two same-typed views swapped by a caller would still
   * compile but land in the wrong fields.
   */
  protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      LinearLayout llChangePass,
      LinearLayout llChangePhone,
      RelativeLayout rlDelectAccount,
      RelativeLayout rlQqView,
      RelativeLayout rlWechatView,
      TextView tvQq,
      TextView tvRight,
      TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.llChangePass = llChangePass;
    this.llChangePhone = llChangePhone;
    this.rlDelectAccount = rlDelectAccount;
    this.rlQqView = rlQqView;
    this.rlWechatView = rlWechatView;
    this.tvQq = tvQq;
    this.tvRight = tvRight;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same inflation with an explicit component; root may be null, and attachToRoot decides
    // whether the result is added to it.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the result is then
    // cast to this type.
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
