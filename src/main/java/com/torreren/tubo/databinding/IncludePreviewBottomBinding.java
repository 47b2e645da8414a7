/*
 * Exposes the three TextViews of the include_preview_bottom layout (tvDel, tvPush and tvShare) as
 * final fields, set once by a subclass constructor. The static inflate overloads create the layout
 * and the bind overloads attach to existing views, all through ViewDataBinding with
 * R.layout.include_preview_bottom. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class IncludePreviewBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvShare;

  /**
   * _localFieldCount is handed to the base class, which sizes its tracking of observed fields from
   * it.
   */
  protected IncludePreviewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDel, TextView tvPush, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDel = tvDel;
    this.tvPush = tvPush;
    this.tvShare = tvShare;
  }

  @NonNull
  public static IncludePreviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePreviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludePreviewBottomBinding>inflateInternal(inflater, R.layout.include_preview_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePreviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePreviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root has no parent yet.
    return ViewDataBinding.<IncludePreviewBottomBinding>inflateInternal(inflater, R.layout.include_preview_bottom, null, false, component);
  }

  @NonNull
  public static IncludePreviewBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePreviewBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_preview_bottom, because the result is cast to this binding
    // type.
    return (IncludePreviewBottomBinding)bind(component, view, R.layout.include_preview_bottom);
  }
}
