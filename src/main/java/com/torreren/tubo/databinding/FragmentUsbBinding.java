/*
 * Declares the nineteen views of the USB fragment layout as final fields and the static factories
 * that inflate fragment_usb or bind an already inflated view to it. The views arrive through the
 * protected constructor from the concrete subclass. Inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), the overload without a parent inflates detached, and bind
 * casts the result to this type.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickImageView;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.view.ClickTextView;

public abstract class FragmentUsbBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView ivBuy;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ClickLinearLayout llBackupMyself;

  @NonNull
  public final ClickLinearLayout llDeviceContent;

  @NonNull
  public final ClickLinearLayout llExit;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskParent;

  @NonNull
  public final LinearLayout llUsb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ClickTextView tvBackup;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final TextView tvNoTask;

  @NonNull
  public final TextView tvRestTaskCount;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Assigns the views in parameter order, so a subclass must pass them in exactly this order: the
   * many TextView parameters would accept one another's views without any type error.
   */
  protected FragmentUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView ivBuy, ImageView ivMask, ClickLinearLayout llBackupMyself,
      ClickLinearLayout llDeviceContent, ClickLinearLayout llExit, LinearLayout llTask,
      LinearLayout llTaskParent, LinearLayout llUsb, ProgressBar progressBar,
      ClickTextView tvBackup, TextView tvCurrent, TextView tvName, TextView tvNoDevice,
      TextView tvNoTask, TextView tvRestTaskCount, TextView tvSpace, TextView tvTotal,
      TextView tvType, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuy = ivBuy;
    this.ivMask = ivMask;
    this.llBackupMyself = llBackupMyself;
    this.llDeviceContent = llDeviceContent;
    this.llExit = llExit;
    this.llTask = llTask;
    this.llTaskParent = llTaskParent;
    this.llUsb = llUsb;
    this.progressBar = progressBar;
    this.tvBackup = tvBackup;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvNoDevice = tvNoDevice;
    this.tvNoTask = tvNoTask;
    this.tvRestTaskCount = tvRestTaskCount;
    this.tvSpace = tvSpace;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @NonNull
  public static FragmentUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; root may be null, in which case nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the layout id tells the parent class which layout to inflate and which
    // binding to build.
    return ViewDataBinding.<FragmentUsbBinding>inflateInternal(inflater, R.layout.fragment_usb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters that a parent would supply
    // are not applied to the root view.
    return ViewDataBinding.<FragmentUsbBinding>inflateInternal(inflater, R.layout.fragment_usb, null, false, component);
  }

  public static FragmentUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_usb layout.
    return (FragmentUsbBinding)bind(component, view, R.layout.fragment_usb);
  }
}
