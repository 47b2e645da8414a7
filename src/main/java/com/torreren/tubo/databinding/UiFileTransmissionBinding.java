/*
 * Exposes the header controls and paging views of ui_file_transmission as final fields: a
 * TabLayout, two TextViews, an ImageView and a ViewPager. It provides inflate and bind factories
 * for that layout. Default-component overloads forward to deprecated overloads. Those overloads
 * pass R.layout.ui_file_transmission to ViewDataBinding, which builds the concrete subclass and
 * supplies the views through the protected constructor. Pairing the TabLayout with the ViewPager,
 * and any adapter setup, is left to the caller.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class UiFileTransmissionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvControlDelete;

  @NonNull
  public final ImageView udpBack;

  @NonNull
  public final ViewPager vp;

  /**
   * Views are accepted in the alphabetical order of the field names, so a subclass must pass them
   * in that order rather than in the order they appear on screen.
   */
  protected UiFileTransmissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView tvCancelEdit, TextView tvControlDelete, ImageView udpBack,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvCancelEdit = tvCancelEdit;
    this.tvControlDelete = tvControlDelete;
    this.udpBack = udpBack;
    this.vp = vp;
  }

  @NonNull
  public static UiFileTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and keeps the caller's parent and attach
    // choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFileTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated hierarchy is added to root immediately; otherwise root
    // only shapes layout parameters.
    return ViewDataBinding.<UiFileTransmissionBinding>inflateInternal(inflater, R.layout.ui_file_transmission, root, attachToRoot, component);
  }

  @NonNull
  public static UiFileTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFileTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view stands alone until the caller
    // places it, typically as an activity's content view.
    return ViewDataBinding.<UiFileTransmissionBinding>inflateInternal(inflater, R.layout.ui_file_transmission, null, false, component);
  }

  public static UiFileTransmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiFileTransmissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ui_file_transmission and casts the shared helper's result to
    // this type.
    return (UiFileTransmissionBinding)bind(component, view, R.layout.ui_file_transmission);
  }
}
