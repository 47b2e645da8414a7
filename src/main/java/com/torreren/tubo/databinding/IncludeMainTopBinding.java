/*
 * Holds typed references to the eleven views of the main page's top section: device texts, online
 * and offline counters, action texts and the containers around them. Static factories inflate
 * include_main_top or bind a view already inflated from it. Every shorter overload fills in the
 * default binding component and forwards to a deprecated overload that takes it explicitly. The
 * concrete subclass supplies the views through the protected constructor in a fixed parameter
 * order.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class IncludeMainTopBinding extends ViewDataBinding {

  @NonNull
  public final TextView defaultDevice;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final LinearLayout llPlayManager;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCircularOffline;

  @NonNull
  public final TextView tvCircularOnline;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvPush;

  /**
   * The eleven view parameters arrive in this fixed order; the implementation passes its array
   * slots in exactly this order, so reordering here means reordering the casts there too.
   */
  protected IncludeMainTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultDevice, TextView deviceCount, TextView deviceStatus,
      LinearLayout llPlayManager, LinearLayout llPush, RelativeLayout rlMenu, TextView tvAlbum,
      TextView tvCircularOffline, TextView tvCircularOnline, TextView tvLookAll, TextView tvPush) {
    // The implementation passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultDevice = defaultDevice;
    this.deviceCount = deviceCount;
    this.deviceStatus = deviceStatus;
    this.llPlayManager = llPlayManager;
    this.llPush = llPush;
    this.rlMenu = rlMenu;
    this.tvAlbum = tvAlbum;
    this.tvCircularOffline = tvCircularOffline;
    this.tvCircularOnline = tvCircularOnline;
    this.tvLookAll = tvLookAll;
    this.tvPush = tvPush;
  }

  @NonNull
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_main_top; when attachToRoot is false, root is used only for layout
    // parameters and the view stays detached.
    return ViewDataBinding.<IncludeMainTopBinding>inflateInternal(inflater, R.layout.include_main_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no parent layout parameters.
    return ViewDataBinding.<IncludeMainTopBinding>inflateInternal(inflater, R.layout.include_main_top, null, false, component);
  }

  public static IncludeMainTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view through its layout id; nothing is inflated.
    return (IncludeMainTopBinding)bind(component, view, R.layout.include_main_top);
  }
}
