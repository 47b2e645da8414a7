/*
 * Holds fourteen views of the ui_udp_look_device layout as public final fields: buttons, image
 * views, linear containers, text views and a RecyclerView. The protected constructor passes the
 * root and the observed field count to ViewDataBinding and then only stores the views, which a
 * concrete subclass supplies. Static inflate overloads without a component argument forward to
 * deprecated overloads that use DataBindingUtil's default component and call inflateInternal with
 * this layout's resource ID. bind follows the same route for a view that is already inflated.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class UiUdpLookDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btScanFind;

  @NonNull
  public final Button btScanFind2;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final LinearLayout linearNoDevice;

  @NonNull
  public final LinearLayout linearRadar;

  @NonNull
  public final TextView tvSetwifiNet;

  @NonNull
  public final TextView tvTextNowifiShow;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvUdpRedpoint;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final ImageView udpBack;

  @NonNull
  public final ImageView udpNewTrans;

  @NonNull
  public final RecyclerView uiRecyclerList;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass its
   * mapped views in that order.
   */
  protected UiUdpLookDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btScanFind, Button btScanFind2, ImageView ivRadar, LinearLayout linearListContainer,
      LinearLayout linearNoDevice, LinearLayout linearRadar, TextView tvSetwifiNet,
      TextView tvTextNowifiShow, TextView tvTraffic, TextView tvUdpRedpoint, TextView tvWifi,
      ImageView udpBack, ImageView udpNewTrans, RecyclerView uiRecyclerList) {
    // The base constructor records the component, the root and the number of observed fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btScanFind = btScanFind;
    this.btScanFind2 = btScanFind2;
    this.ivRadar = ivRadar;
    this.linearListContainer = linearListContainer;
    this.linearNoDevice = linearNoDevice;
    this.linearRadar = linearRadar;
    this.tvSetwifiNet = tvSetwifiNet;
    this.tvTextNowifiShow = tvTextNowifiShow;
    this.tvTraffic = tvTraffic;
    this.tvUdpRedpoint = tvUdpRedpoint;
    this.tvWifi = tvWifi;
    this.udpBack = udpBack;
    this.udpNewTrans = udpNewTrans;
    this.uiRecyclerList = uiRecyclerList;
  }

  @NonNull
  public static UiUdpLookDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiUdpLookDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ui_udp_look_device, using root for layout parameters, and returns
    // its binding; root adopts the view only when attachToRoot is true.
    return ViewDataBinding.<UiUdpLookDeviceBinding>inflateInternal(inflater, R.layout.ui_udp_look_device, root, attachToRoot, component);
  }

  @NonNull
  public static UiUdpLookDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiUdpLookDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false attach flag leave the view without a parent or parent layout
    // parameters.
    return ViewDataBinding.<UiUdpLookDeviceBinding>inflateInternal(inflater, R.layout.ui_udp_look_device, null, false, component);
  }

  @NonNull
  public static UiUdpLookDeviceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  public static UiUdpLookDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource ID so the base class creates the matching binding; the cast
    // narrows the result.
    return (UiUdpLookDeviceBinding)bind(component, view, R.layout.ui_udp_look_device);
  }
}
