/*
 * Holds five views of ui_transfer_list as public final fields, one of them the binding of its
 * included title layout, with static helpers that inflate the layout or bind a view already
 * inflated from it. Overloads without a component argument forward to deprecated overloads that
 * use DataBindingUtil's default component. Those reach inflateInternal, or the base class bind,
 * with this layout's resource ID.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.torreren.tubo.R;

public abstract class UiTransferListBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  /**
   * A child binding rather than a View: the include_title layout has its own binding, and its
   * views are reached through this field.
   */
  @NonNull
  public final IncludeTitleBinding uiTransferListBarLayout;

  @NonNull
  public final Button uiTransferListCancelBtn;

  @NonNull
  public final View uiTransferListLine;

  @NonNull
  public final FastScrollRecyclerView uiTransferListRecyclerView;

  /**
   * Parameters come in alphabetical name order; the subclass supplies them from slots 2, 3, 6, 4
   * and 5 of its mapped array.
   */
  protected UiTransferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, IncludeTitleBinding uiTransferListBarLayout, Button uiTransferListCancelBtn,
      View uiTransferListLine, FastScrollRecyclerView uiTransferListRecyclerView) {
    // The subclass passes 1 here, which reserves observed field 0 for the included title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.uiTransferListBarLayout = uiTransferListBarLayout;
    this.uiTransferListCancelBtn = uiTransferListCancelBtn;
    this.uiTransferListLine = uiTransferListLine;
    this.uiTransferListRecyclerView = uiTransferListRecyclerView;
  }

  @NonNull
  public static UiTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<UiTransferListBinding>inflateInternal(inflater, R.layout.ui_transfer_list, root, attachToRoot, component);
  }

  @NonNull
  public static UiTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  @NonNull
  public static UiTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<UiTransferListBinding>inflateInternal(inflater, R.layout.ui_transfer_list, null, false, component);
  }

  @NonNull
  public static UiTransferListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Использование этого метода является устаревшим.
   * Используйте другую перегрузку этого метода.
   */
  @Deprecated
  public static UiTransferListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from ui_transfer_list, going through the
    // base class with this layout's ID.
    return (UiTransferListBinding)bind(component, view, R.layout.ui_transfer_list);
  }
}
