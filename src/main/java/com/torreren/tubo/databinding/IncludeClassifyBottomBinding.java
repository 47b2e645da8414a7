/*
 * Abstract binding for the classify bottom layout, exposing six TextViews as public final fields
 * that a subclass constructor assigns once. The inflate overloads build
 * R.layout.include_classify_bottom, either under a given parent or with none, and the bind
 * overloads wrap an existing view from that layout. Overloads without a component use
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

  public abstract class IncludeClassifyBottomBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvDel;

    @NonNull
  public final TextView tvMore;

    @NonNull
  public final TextView tvPush;

    @NonNull
  public final TextView tvSend;

    @NonNull
  public final TextView tvShadow;

    @NonNull
  public final TextView tvShare;

  /**
   * Order is alphabetical by field name. All six parameters are TextViews, so a misordered call
   * compiles and silently swaps views between fields.
   */
  protected IncludeClassifyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDel, TextView tvMore, TextView tvPush, TextView tvSend, TextView tvShadow,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDel = tvDel;
    this.tvMore = tvMore;
    this.tvPush = tvPush;
    this.tvSend = tvSend;
    this.tvShadow = tvShadow;
    this.tvShare = tvShare;
  }

  @NonNull
  public static IncludeClassifyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeClassifyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. Either way, a non-null root
    // supplies layout params.
    return ViewDataBinding.<IncludeClassifyBottomBinding>inflateInternal(inflater, R.layout.include_classify_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeClassifyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeClassifyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<IncludeClassifyBottomBinding>inflateInternal(inflater, R.layout.include_classify_bottom, null, false, component);
  }

  public static IncludeClassifyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeClassifyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from include_classify_bottom for the lookup by layout id to give a
    // binding of this type.
    return (IncludeClassifyBottomBinding)bind(component, view, R.layout.include_classify_bottom);
  }
}
