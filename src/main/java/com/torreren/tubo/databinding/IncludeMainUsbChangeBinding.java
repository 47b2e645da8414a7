/*
 * Holds typed, final references to the views of the include_main_usb_change layout, so callers
 * reach them without lookups by id. The views are texts, status and image views, a progress bar, a
 * divider view and a MiniLoadingView. The static inflate overloads create that layout and the bind
 * overloads attach to views that are already inflated. Both paths end in the ViewDataBinding base,
 * which builds the concrete subclass whose constructor fills these fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the overloads that take a
 * component are deprecated.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

/**
 * Abstract: instances come only from the factory methods below, which return a concrete subclass
 * that supplies every view reference.
 */
public abstract class IncludeMainUsbChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView includeMainUsbConnectStateText;

  @NonNull
  public final ImageView includeMainUsbConstatus;

  @NonNull
  public final AppCompatTextView includeMainUsbDisConnectText;

  @NonNull
  public final AppCompatImageView includeMainUsbIamge;

  @NonNull
  public final ImageView includeMainUsbImageOne;

  @NonNull
  public final ImageView includeMainUsbImageThree;

  @NonNull
  public final ImageView includeMainUsbImageTwo;

  @NonNull
  public final View includeMainUsbLine;

  @NonNull
  public final ProgressBar includeMainUsbProgressBar;

  @NonNull
  public final AppCompatTextView includeMainUsbSizeText;

  @NonNull
  public final TextView includeMainUsbTitleText;

  @NonNull
  public final MiniLoadingView loadingView;

  /**
   * Receives the views the subclass has already located and stores each one by position into a
   * final field, so the subclass must pass them in exactly this order and the binding keeps the
   * same view objects for its whole life.
   */
  protected IncludeMainUsbChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView includeMainUsbConnectStateText, ImageView includeMainUsbConstatus,
      AppCompatTextView includeMainUsbDisConnectText, AppCompatImageView includeMainUsbIamge,
      ImageView includeMainUsbImageOne, ImageView includeMainUsbImageThree,
      ImageView includeMainUsbImageTwo, View includeMainUsbLine,
      ProgressBar includeMainUsbProgressBar, AppCompatTextView includeMainUsbSizeText,
      TextView includeMainUsbTitleText, MiniLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMainUsbConnectStateText = includeMainUsbConnectStateText;
    this.includeMainUsbConstatus = includeMainUsbConstatus;
    this.includeMainUsbDisConnectText = includeMainUsbDisConnectText;
    this.includeMainUsbIamge = includeMainUsbIamge;
    this.includeMainUsbImageOne = includeMainUsbImageOne;
    this.includeMainUsbImageThree = includeMainUsbImageThree;
    this.includeMainUsbImageTwo = includeMainUsbImageTwo;
    this.includeMainUsbLine = includeMainUsbLine;
    this.includeMainUsbProgressBar = includeMainUsbProgressBar;
    this.includeMainUsbSizeText = includeMainUsbSizeText;
    this.includeMainUsbTitleText = includeMainUsbTitleText;
    this.loadingView = loadingView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static IncludeMainUsbChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMainUsbChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this binding type without
    // a cast.
    return ViewDataBinding.<IncludeMainUsbChangeBinding>inflateInternal(inflater, R.layout.include_main_usb_change, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainUsbChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMainUsbChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMainUsbChangeBinding>inflateInternal(inflater, R.layout.include_main_usb_change, null, false, component);
  }

  @NonNull
  public static IncludeMainUsbChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMainUsbChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from include_main_usb_change.
    return (IncludeMainUsbChangeBinding)bind(component, view, R.layout.include_main_usb_change);
  }
}
