/*
 * Binding for the item_device_list layout, exposing its root LinearLayout, a device-name TextView
 * and the device bean. The static inflate and bind methods load item_device_list through the data
 * binding library and return the generated subclass typed as this class. That subclass passes both
 * views into the constructor once, and they do not change afterwards. The bean is written by the
 * subclass setter and read through getDeviceBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.DeviceBean;

public abstract class ItemDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Null until the subclass setter stores a bean; it is protected so that setter can reach it.
   */
  @Bindable
  protected DeviceBean mDeviceBean;

  /**
   * llView and tvDeviceName come pre-resolved from the subclass; _localFieldCount tells the base
   * class how many observable fields to watch.
   */
  protected ItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llView, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setDeviceBean(@Nullable DeviceBean deviceBean);

  @Nullable
  public DeviceBean getDeviceBean() {
    return mDeviceBean;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, null, false, component);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_device_list layout and casts the library's result.
    return (ItemDeviceListBinding)bind(component, view, R.layout.item_device_list);
  }
}
