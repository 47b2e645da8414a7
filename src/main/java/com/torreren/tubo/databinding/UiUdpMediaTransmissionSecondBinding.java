/*
 * Declares typed handles for the tab strip, back image and view pager of the second media
 * transmission layout, along with static ways to obtain a binding by inflating
 * R.layout.ui_udp_media_transmission_second or by attaching to an existing view. The plain
 * overloads fill in the library's default component and call the deprecated ones, which delegate
 * to ViewDataBinding. UiUdpMediaTransmissionSecondBindingImpl fills the final fields through the
 * protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class UiUdpMediaTransmissionSecondBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView udpBack;

  @NonNull
  public final ViewPager vp;

  /**
   * The three views arrive already cast by the subclass. _localFieldCount is passed on so the base
   * class knows how many observables to track.
   */
  protected UiUdpMediaTransmissionSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ImageView udpBack,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.udpBack = udpBack;
    this.vp = vp;
  }

  /**
   * attachToRoot decides whether the new view tree is added to root or only measured against it.
   */
  @NonNull
  public static UiUdpMediaTransmissionSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUdpMediaTransmissionSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this layout resource, so it must match the one used in bind.
    return ViewDataBinding.<UiUdpMediaTransmissionSecondBinding>inflateInternal(inflater, R.layout.ui_udp_media_transmission_second, root, attachToRoot, component);
  }

  /**
   * Uses no parent at all, so the layout's root keeps no container-derived parameters.
   */
  @NonNull
  public static UiUdpMediaTransmissionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUdpMediaTransmissionSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UiUdpMediaTransmissionSecondBinding>inflateInternal(inflater, R.layout.ui_udp_media_transmission_second, null, false, component);
  }

  /**
   * Attaches to views that already exist instead of inflating new ones.
   */
  public static UiUdpMediaTransmissionSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUdpMediaTransmissionSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns for this layout id.
    return (UiUdpMediaTransmissionSecondBinding)bind(component, view, R.layout.ui_udp_media_transmission_second);
  }
}
