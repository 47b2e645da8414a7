/*
 * Holds final references to the twelve views of the ui_file_disk_viewer screen: two buttons, a
 * CardView, a FrameLayout, two ImageViews, a RelativeLayout, three TextViews and two
 * LinearLayouts. It also provides the standard static inflate and bind factories for that layout.
 * Factories without a component argument substitute DataBindingUtil.getDefaultComponent() and
 * defer to deprecated overloads. Those overloads ask ViewDataBinding to inflate or bind
 * R.layout.ui_file_disk_viewer and construct the concrete subclass. Each field is assigned once in
 * the constructor and never reassigned, so callers can cache them for the life of the binding.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class UiFileDiskViewerBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPaste;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameContentFile;

  @NonNull
  public final ImageView ivCreateFolder;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final TextView tvDeviceShowName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpaceCalc;

  @NonNull
  public final ImageView uiFileDiskViewerBack;

  @NonNull
  public final LinearLayout uiFileDiskViewerDevice;

  @NonNull
  public final LinearLayout uiFileDiskViewerLocalPhone;

  /**
   * The twelve view parameters follow the alphabetical order of the field names, which differs
   * from the order of the views in the layout. A subclass must line them up by name, for example
   * passing the cancel button first even though it comes last in the layout.
   */
  protected UiFileDiskViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btPaste, CardView cardView, FrameLayout frameContentFile,
      ImageView ivCreateFolder, RelativeLayout rlOperation, TextView tvDeviceShowName,
      TextView tvLocation, TextView tvSpaceCalc, ImageView uiFileDiskViewerBack,
      LinearLayout uiFileDiskViewerDevice, LinearLayout uiFileDiskViewerLocalPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btPaste = btPaste;
    this.cardView = cardView;
    this.frameContentFile = frameContentFile;
    this.ivCreateFolder = ivCreateFolder;
    this.rlOperation = rlOperation;
    this.tvDeviceShowName = tvDeviceShowName;
    this.tvLocation = tvLocation;
    this.tvSpaceCalc = tvSpaceCalc;
    this.uiFileDiskViewerBack = uiFileDiskViewerBack;
    this.uiFileDiskViewerDevice = uiFileDiskViewerDevice;
    this.uiFileDiskViewerLocalPhone = uiFileDiskViewerLocalPhone;
  }

  @NonNull
  public static UiFileDiskViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result matches calling the four-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFileDiskViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides layout parameters for the inflated root
    // view, but the caller remains responsible for adding it to a parent.
    return ViewDataBinding.<UiFileDiskViewerBinding>inflateInternal(inflater, R.layout.ui_file_disk_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static UiFileDiskViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFileDiskViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so match_parent or weight settings on the layout's root take
    // effect only once the view is added to a container.
    return ViewDataBinding.<UiFileDiskViewerBinding>inflateInternal(inflater, R.layout.ui_file_disk_viewer, null, false, component);
  }

  public static UiFileDiskViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiFileDiskViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already the root of a ui_file_disk_viewer inflation; the shared
    // helper's result is cast down to this type.
    return (UiFileDiskViewerBinding)bind(component, view, R.layout.ui_file_disk_viewer);
  }
}
