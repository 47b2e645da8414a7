/*
 * Gives typed access to the dialog_device layout: a plain View field, an LRecyclerView for the
 * list and two TextViews for the actions. Each inflate or bind overload sends
 * R.layout.dialog_device to ViewDataBinding. The concrete subclass then passes the four views
 * through the protected constructor. Callers supply the list adapter and decide when to show
 * includeEmpty, since this class sets neither.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torreren.tubo.R;

public abstract class DialogDeviceBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change visibility or listeners but must cast to reach
   * anything more specific.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final LRecyclerView lrecyclerView;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSure;

  /**
   * The parameter order is includeEmpty, lrecyclerView, tvLook, tvSure. The subclass must pass its
   * mapped views in that order.
   */
  protected DialogDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, LRecyclerView lrecyclerView, TextView tvLook, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.lrecyclerView = lrecyclerView;
    this.tvLook = tvLook;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil and delegates to the overload that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller must place the root and set any size
    // constraints on it.
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, null, false, component);
  }

  public static DialogDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout. The cast assumes the library returns this binding
    // type for the id.
    return (DialogDeviceBinding)bind(component, view, R.layout.dialog_device);
  }
}
