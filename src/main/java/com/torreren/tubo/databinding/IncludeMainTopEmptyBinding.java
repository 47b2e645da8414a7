/*
 * Binds the top-section layout variant whose only id-bearing view is the toAddDevice text. Static
 * factories inflate include_main_top_empty or bind a view already inflated from it, each shorter
 * overload forwarding with the default component to a deprecated overload that takes one.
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

public abstract class IncludeMainTopEmptyBinding extends ViewDataBinding {

  @NonNull
  public final TextView toAddDevice;

  /**
   * The subclass passes the view it found in the tree; _localFieldCount is the observed-field
   * count.
   */
  protected IncludeMainTopEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toAddDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toAddDevice = toAddDevice;
  }

  @NonNull
  public static IncludeMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_main_top_empty; root only provides layout parameters unless attachToRoot is
    // true.
    return ViewDataBinding.<IncludeMainTopEmptyBinding>inflateInternal(inflater, R.layout.include_main_top_empty, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<IncludeMainTopEmptyBinding>inflateInternal(inflater, R.layout.include_main_top_empty, null, false, component);
  }

  public static IncludeMainTopEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainTopEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view by layout id.
    return (IncludeMainTopEmptyBinding)bind(component, view, R.layout.include_main_top_empty);
  }
}
