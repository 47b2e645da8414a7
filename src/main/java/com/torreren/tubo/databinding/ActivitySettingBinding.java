/*
 * Holds typed references to the settings layout's views that have ids, including a Switch and the
 * included title bar as a nested binding, and offers the static inflate and bind entry points.
 * Every inflate overload ends in the runtime call for R.layout.activity_setting, using either the
 * caller's binding component or the default one. bind wraps a view that was already inflated from
 * that layout.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitch;

  /**
   * A nested binding rather than a bare view, so it has its own pending bindings and lifecycle
   * owner.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout llLogout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRestores;

  @NonNull
  public final TextView tvRight;

  /**
   * Parameter order is fixed and must match the order in which a subclass passes its mapped views,
   * while _localFieldCount sizes the runtime's table of observed fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitch,
      IncludeTitleBinding layoutTitle,
      RelativeLayout llLogout,
      TextView tvClear,
      TextView tvRestores,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.layoutTitle = layoutTitle;
    this.llLogout = llLogout;
    this.tvClear = tvClear;
    this.tvRestores = tvRestores;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Uses the default binding component; the deprecated overload below lets the caller supply
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
