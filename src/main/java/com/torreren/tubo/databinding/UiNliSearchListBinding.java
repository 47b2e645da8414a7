/*
 * Holds the seventeen views of the ui_nli_search_list layout as public final fields, with static
 * entry points that either inflate that layout or bind a view already inflated from it. Each
 * inflate overload without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil's default component. That counterpart calls inflateInternal with this layout's
 * resource ID, and bind reaches the base class in the same way. A concrete subclass gathers the
 * views and passes them to the protected constructor, which only stores them.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.torreren.tubo.R;

public abstract class UiNliSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView ivDeviceIndicator;

  @NonNull
  public final ImageView ivThisIndicator;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llThis;

  /**
   * Uses the fast-scroll RecyclerView from the recyclerview_fastscroll library, while
   * historyRecycler is a plain RecyclerView.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvThis;

  @NonNull
  public final TextView uiNliSearchListCancel;

  @NonNull
  public final ImageView uiNliSearchListClear;

  @NonNull
  public final ImageView uiNliSearchListDeleteHistory;

  @NonNull
  public final EditText uiNliSearchListEdit;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order; the subclass
   * supplies each one from its slot, for example historyRecycler from slot 17 and
   * uiNliSearchListEdit from slot 1.
   */
  protected UiNliSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecycler, ImageView ivDeviceIndicator, ImageView ivThisIndicator,
      LinearLayout llData, LinearLayout llDevice, LinearLayout llFilter, LinearLayout llHistory,
      LinearLayout llLabel, LinearLayout llThis, FastScrollRecyclerView recyclerView,
      TextView tvDevice, TextView tvNoData, TextView tvThis, TextView uiNliSearchListCancel,
      ImageView uiNliSearchListClear, ImageView uiNliSearchListDeleteHistory,
      EditText uiNliSearchListEdit) {
    // The local field count tells the base class how many observed fields to track; the subclass
    // for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecycler = historyRecycler;
    this.ivDeviceIndicator = ivDeviceIndicator;
    this.ivThisIndicator = ivThisIndicator;
    this.llData = llData;
    this.llDevice = llDevice;
    this.llFilter = llFilter;
    this.llHistory = llHistory;
    this.llLabel = llLabel;
    this.llThis = llThis;
    this.recyclerView = recyclerView;
    this.tvDevice = tvDevice;
    this.tvNoData = tvNoData;
    this.tvThis = tvThis;
    this.uiNliSearchListCancel = uiNliSearchListCancel;
    this.uiNliSearchListClear = uiNliSearchListClear;
    this.uiNliSearchListDeleteHistory = uiNliSearchListDeleteHistory;
    this.uiNliSearchListEdit = uiNliSearchListEdit;
  }

  @NonNull
  public static UiNliSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as the default, the one set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiNliSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps LayoutInflater's meaning: when it is false, root only lends layout
    // parameters and the new view is not added to it.
    return ViewDataBinding.<UiNliSearchListBinding>inflateInternal(inflater, R.layout.ui_nli_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static UiNliSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiNliSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UiNliSearchListBinding>inflateInternal(inflater, R.layout.ui_nli_search_list, null, false, component);
  }

  @NonNull
  public static UiNliSearchListBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  public static UiNliSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource ID so the base class creates the matching binding; the cast
    // narrows the ViewDataBinding it returns.
    return (UiNliSearchListBinding)bind(component, view, R.layout.ui_nli_search_list);
  }
}
