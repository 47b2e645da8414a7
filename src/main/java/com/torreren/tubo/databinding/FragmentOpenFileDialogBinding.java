/*
 * Abstract binding for the fragment_open_file_dialog layout, with no view fields or bindable
 * variables of its own. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Both bind overloads cast the result of ViewDataBinding.bind, so the data binding
 * library picks the concrete subclass that is returned.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class FragmentOpenFileDialogBinding extends ViewDataBinding {
  /**
   * Passes the field count straight to ViewDataBinding, since this class keeps no state of its
   * own.
   */
  protected FragmentOpenFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies the library's default component, so it behaves like the deprecated overload called
   * with that component.
   */
  @NonNull
  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenFileDialogBinding>inflateInternal(inflater, R.layout.fragment_open_file_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenFileDialogBinding>inflateInternal(inflater, R.layout.fragment_open_file_dialog, null, false, component);
  }

  /**
   * Expects the root view inflated from fragment_open_file_dialog, because the result is cast to
   * this binding type.
   */
  public static FragmentOpenFileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenFileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenFileDialogBinding)bind(component, view, R.layout.fragment_open_file_dialog);
  }
}
