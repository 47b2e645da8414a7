/*
 * Gives typed access to the thirteen views of the USB panel layout, mixing platform, AppCompat,
 * ConstraintLayout and library widgets such as DrawableTextView and MiniLoadingView. Static
 * factories inflate include_main_usb or bind an existing view; every shorter overload supplies the
 * default component and forwards to a deprecated overload that takes one. The concrete subclass
 * locates the views and passes them through the protected constructor, whose parameter order it
 * must follow.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.core.widget.DrawableTextView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class IncludeMainUsbBinding extends ViewDataBinding {

  @NonNull
  public final DrawableTextView includeMainUsbBackupsText;

  @NonNull
  public final DrawableTextView includeMainUsbConnectStateText;

  @NonNull
  public final AppCompatTextView includeMainUsbDisConnectText;

  @NonNull
  public final AppCompatImageView includeMainUsbIamge;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View includeMainUsbLine;

  @NonNull
  public final ProgressBar includeMainUsbProgressBar;

  @NonNull
  public final AppCompatImageView includeMainUsbRenewImage;

  @NonNull
  public final LinearLayoutCompat includeMainUsbRenewLayout;

  @NonNull
  public final AppCompatTextView includeMainUsbSizeText;

  @NonNull
  public final DrawableTextView includeMainUsbTitleText;

  @NonNull
  public final DrawableTextView includeMainUsbTransferText;

  /**
   * A ConstraintLayout nested inside the root; the root itself is kept privately by the
   * implementation class.
   */
  @NonNull
  public final ConstraintLayout includeUsbMessageLayout;

  @NonNull
  public final MiniLoadingView loadingView;

  /**
   * Thirteen view parameters in a fixed order; the implementation casts array slots in this same
   * order, so a change here needs the matching change there.
   */
  protected IncludeMainUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView includeMainUsbBackupsText, DrawableTextView includeMainUsbConnectStateText,
      AppCompatTextView includeMainUsbDisConnectText, AppCompatImageView includeMainUsbIamge,
      View includeMainUsbLine, ProgressBar includeMainUsbProgressBar,
      AppCompatImageView includeMainUsbRenewImage, LinearLayoutCompat includeMainUsbRenewLayout,
      AppCompatTextView includeMainUsbSizeText, DrawableTextView includeMainUsbTitleText,
      DrawableTextView includeMainUsbTransferText, ConstraintLayout includeUsbMessageLayout,
      MiniLoadingView loadingView) {
    // The implementation passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMainUsbBackupsText = includeMainUsbBackupsText;
    this.includeMainUsbConnectStateText = includeMainUsbConnectStateText;
    this.includeMainUsbDisConnectText = includeMainUsbDisConnectText;
    this.includeMainUsbIamge = includeMainUsbIamge;
    this.includeMainUsbLine = includeMainUsbLine;
    this.includeMainUsbProgressBar = includeMainUsbProgressBar;
    this.includeMainUsbRenewImage = includeMainUsbRenewImage;
    this.includeMainUsbRenewLayout = includeMainUsbRenewLayout;
    this.includeMainUsbSizeText = includeMainUsbSizeText;
    this.includeMainUsbTitleText = includeMainUsbTitleText;
    this.includeMainUsbTransferText = includeMainUsbTransferText;
    this.includeUsbMessageLayout = includeUsbMessageLayout;
    this.loadingView = loadingView;
  }

  @NonNull
  public static IncludeMainUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_main_usb; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<IncludeMainUsbBinding>inflateInternal(inflater, R.layout.include_main_usb, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<IncludeMainUsbBinding>inflateInternal(inflater, R.layout.include_main_usb, null, false, component);
  }

  public static IncludeMainUsbBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainUsbBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view by its layout id instead of inflating.
    return (IncludeMainUsbBinding)bind(component, view, R.layout.include_main_usb);
  }
}
