/*
 * Declares the binding type for the activity_reset layout. It holds the included title bar
 * binding, two EditTexts and a TextView, which the implementation supplies from its mapped array.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout, and bind wraps
 * an inflated view. Forms with no component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityResetBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout rather than a view.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final EditText tvNewPassword;

  @NonNull
  public final EditText tvPasswordAgain;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters follow slots 1 to 4 of the implementation's array, so layoutTitle comes first here.
   */
  protected ActivityResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      EditText tvNewPassword,
      EditText tvPasswordAgain,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.tvNewPassword = tvNewPassword;
    this.tvPasswordAgain = tvPasswordAgain;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetBinding>inflateInternal(inflater, R.layout.activity_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityResetBinding>inflateInternal(inflater, R.layout.activity_reset, null, false, component);
  }

  public static ActivityResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_reset and casts it to this
    // type.
    return (ActivityResetBinding)bind(component, view, R.layout.activity_reset);
  }
}
