/*
 * Gives typed access to the date_picker_view layout, whose one named view is a DatePicker. The
 * static inflate overloads build the view tree, and bind wraps a tree that already exists. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to the overload that takes one. The protected constructor stores the picker that a subclass
 * passes in.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DatePickerViewBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpDatePicker;

  /**
   * _localFieldCount goes to ViewDataBinding to size its set of observed objects.
   */
  protected DatePickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker dpDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpDatePicker = dpDatePicker;
  }

  /**
   * With attachToRoot false, root is used only for layout params.
   */
  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DatePickerViewBinding>inflateInternal(inflater, R.layout.date_picker_view, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root view has no layout params from a container until it is added.
   */
  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DatePickerViewBinding>inflateInternal(inflater, R.layout.date_picker_view, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from date_picker_view; nothing is inflated here.
   */
  public static DatePickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DatePickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding is cast to this type.
    return (DatePickerViewBinding)bind(component, view, R.layout.date_picker_view);
  }
}
