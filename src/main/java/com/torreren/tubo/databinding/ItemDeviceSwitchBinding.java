/*
 * Binding for the item_device_switch layout, giving typed access to its id, name and play-control
 * TextViews and to the device bean. The static inflate and bind overloads load item_device_switch
 * through the data binding library and return the generated subclass as this type. That subclass
 * resolves the three views once and passes them to the constructor. The bean is written by the
 * subclass setter and read through getDeviceBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.DeviceBean;

public abstract class ItemDeviceSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView tvPlayControl;

  /**
   * Starts null; the subclass setter writes it directly because it is protected.
   */
  @Bindable
  protected DeviceBean mDeviceBean;

  /**
   * All three views are looked up by the subclass before this runs; _localFieldCount sets how many
   * observable fields the base tracks.
   */
  protected ItemDeviceSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceId, TextView deviceName, TextView tvPlayControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.tvPlayControl = tvPlayControl;
  }

  public abstract void setDeviceBean(@Nullable DeviceBean deviceBean);

  @Nullable
  public DeviceBean getDeviceBean() {
    return mDeviceBean;
  }

  @NonNull
  public static ItemDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, layout params come from that parent even if the view is not attached.
    return ViewDataBinding.<ItemDeviceSwitchBinding>inflateInternal(inflater, R.layout.item_device_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemDeviceSwitchBinding>inflateInternal(inflater, R.layout.item_device_switch, null, false, component);
  }

  @NonNull
  public static ItemDeviceSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_device_switch layout; the result is cast to this
    // type.
    return (ItemDeviceSwitchBinding)bind(component, view, R.layout.item_device_switch);
  }
}
