/*
 * Holds the four views of layout ui_upload_trans_list: two TextViews, an ImageView and a
 * ViewPager. The static inflate and bind methods are the ways to obtain an instance. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which ask ViewDataBinding to inflate or bind the layout and build the concrete
 * subclass.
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

import com.torreren.tubo.R;

public abstract class UiUploadTransListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNotFinish;

  @NonNull
  public final ImageView uiUploadTransListBack;

  @NonNull
  public final ViewPager uiUploadTransListViewpager;

  /**
   * The order of the parameters is the order in which the subclass passes its cast binding slots 1
   * to 4.
   */
  protected UiUploadTransListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinish,
      TextView tvNotFinish,
      ImageView uiUploadTransListBack,
      ViewPager uiUploadTransListViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinish = tvFinish;
    this.tvNotFinish = tvNotFinish;
    this.uiUploadTransListBack = uiUploadTransListBack;
    this.uiUploadTransListViewpager = uiUploadTransListViewpager;
  }

  @NonNull
  public static UiUploadTransListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadTransListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.ui_upload_trans_list fixes which layout this binding type can inflate.
    return ViewDataBinding.<UiUploadTransListBinding>inflateInternal(inflater, R.layout.ui_upload_trans_list, root, attachToRoot, component);
  }

  @NonNull
  public static UiUploadTransListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiUploadTransListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<UiUploadTransListBinding>inflateInternal(inflater, R.layout.ui_upload_trans_list, null, false, component);
  }

  public static UiUploadTransListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiUploadTransListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a ui_upload_trans_list layout.
    return (UiUploadTransListBinding)bind(component, view, R.layout.ui_upload_trans_list);
  }
}
