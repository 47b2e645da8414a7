/*
 * Holds the views of the include_select layout: a RelativeLayout container and three TextViews,
 * with ivBackSelect typed as a TextView rather than an image view. The subclass constructor fills
 * the final fields. The static inflate and bind overloads reach that constructor through
 * ViewDataBinding with R.layout.include_select, using DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class IncludeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBackSelect;

  /**
   * In IncludeSelectBindingImpl this is the layout's root view, taken from bindings slot 0.
   */
  @NonNull
  public final RelativeLayout titleLayoutSelect;

  @NonNull
  public final TextView tvRightSelect;

  @NonNull
  public final TextView tvTitleSelect;

  /**
   * Views are stored by position; the subclass passes slots 1, 0, 3 and 2 in this order.
   */
  protected IncludeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBackSelect, RelativeLayout titleLayoutSelect, TextView tvRightSelect,
      TextView tvTitleSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackSelect = ivBackSelect;
    this.titleLayoutSelect = titleLayoutSelect;
    this.tvRightSelect = tvRightSelect;
    this.tvTitleSelect = tvTitleSelect;
  }

  @NonNull
  public static IncludeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, each naming
    // R.layout.include_select.
    return ViewDataBinding.<IncludeSelectBinding>inflateInternal(inflater, R.layout.include_select, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment: the caller adds the returned root view to a parent.
    return ViewDataBinding.<IncludeSelectBinding>inflateInternal(inflater, R.layout.include_select, null, false, component);
  }

  @NonNull
  public static IncludeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from include_select.
    return (IncludeSelectBinding)bind(component, view, R.layout.include_select);
  }
}
