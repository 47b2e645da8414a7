/*
 * Declares typed handles for the four views of the media transmission layout, along with static
 * entry points that create a binding by inflating that layout or by attaching to a view already
 * inflated from it. The non-deprecated overloads supply the library's default component and
 * delegate to the deprecated ones. Those hand R.layout.ui_udp_media_transmission to
 * ViewDataBinding, which returns a subclass whose constructor fills these final fields.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class UiUdpMediaTransmissionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView udpBack;

  @NonNull
  public final ViewPager vp;

  /**
   * Subclasses pass views already cast from the layout. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected UiUdpMediaTransmissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTime,
      TabLayout tabLayout,
      ImageView udpBack,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTime = rlTime;
    this.tabLayout = tabLayout;
    this.udpBack = udpBack;
    this.vp = vp;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root is used only to
   * size the layout's parameters.
   */
  @NonNull
  public static UiUdpMediaTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in one of the two inflateInternal calls, so the layout resource named
   * here and in bind must stay the same.
   */
  @NonNull
  @Deprecated
  public static UiUdpMediaTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiUdpMediaTransmissionBinding>inflateInternal(inflater, R.layout.ui_udp_media_transmission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout parameters from a container.
   */
  @NonNull
  public static UiUdpMediaTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUdpMediaTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new views are not attached anywhere.
    return ViewDataBinding.<UiUdpMediaTransmissionBinding>inflateInternal(inflater, R.layout.ui_udp_media_transmission, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of creating new views.
   */
  public static UiUdpMediaTransmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUdpMediaTransmissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for the given
    // layout id.
    return (UiUdpMediaTransmissionBinding)bind(component, view, R.layout.ui_udp_media_transmission);
  }
}
