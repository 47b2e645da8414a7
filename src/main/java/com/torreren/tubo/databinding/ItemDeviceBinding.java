/*
 * Typed access to the views of the item_device layout, plus the device bean bound to it. The
 * static inflate and bind methods hand the layout to the data binding library, which builds the
 * concrete subclass and passes it back as this type. That subclass resolves the nine views once in
 * its constructor and passes them in here, so the public view fields are fixed for the life of the
 * binding. The bean is stored by the subclass setter and read back through getDeviceBean.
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

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultDevice;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSetting;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView tvCircularOffline;

  @NonNull
  public final TextView tvCircularOnline;

  @NonNull
  public final TextView tvPlayControl;

  @NonNull
  public final TextView tvPush;

  /**
   * Holds the bound bean; it is protected so the subclass setter can write it, and it stays null
   * until a bean is set.
   */
  @Bindable
  protected DeviceBean mDeviceBean;

  /**
   * Each view arrives already resolved from the inflated tree; _localFieldCount is how many
   * observable fields the base class tracks for change callbacks.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultDevice, TextView deviceId, TextView deviceName, TextView deviceSetting,
      TextView deviceStatus, TextView tvCircularOffline, TextView tvCircularOnline,
      TextView tvPlayControl, TextView tvPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultDevice = defaultDevice;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceSetting = deviceSetting;
    this.deviceStatus = deviceStatus;
    this.tvCircularOffline = tvCircularOffline;
    this.tvCircularOnline = tvCircularOnline;
    this.tvPlayControl = tvPlayControl;
    this.tvPush = tvPush;
  }

  /**
   * Implemented by the subclass, which decides whether setting the bean also schedules a rebind.
   */
  public abstract void setDeviceBean(@Nullable DeviceBean deviceBean);

  @Nullable
  public DeviceBean getDeviceBean() {
    return mDeviceBean;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root without attaching still lets the parent supply layout params for the
    // inflated root view.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_device layout; the library result is cast to
    // this type.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
