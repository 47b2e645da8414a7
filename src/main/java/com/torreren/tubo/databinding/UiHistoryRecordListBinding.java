/*
 * Gives typed access to the history record list screen in ui_history_record_list. The title bar is
 * exposed as a nested IncludeTitleBinding, while the empty placeholder and a divider line are
 * plain Views. The list is a FastScrollRecyclerView from the recyclerview_fastscroll library.
 * Static inflate and bind factories create instances: default-component overloads forward to
 * deprecated ones, which pass the layout id to ViewDataBinding. ViewDataBinding then constructs
 * the concrete subclass and fills these final fields.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.torreren.tubo.R;

public abstract class UiHistoryRecordListBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  /**
   * A binding object rather than a View, so the title bar's own views are reached through this
   * field's fields.
   */
  @NonNull
  public final IncludeTitleBinding uiRecordListBarLayout;

  @NonNull
  public final FastScrollRecyclerView uiRecordListRecyclerView;

  @NonNull
  public final View uiTransferListLine;

  /**
   * Parameters follow name order: the empty view, the title binding, the list, then the line view.
   * A subclass must supply an already created IncludeTitleBinding rather than a raw view for the
   * second one.
   */
  protected UiHistoryRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, IncludeTitleBinding uiRecordListBarLayout,
      FastScrollRecyclerView uiRecordListRecyclerView, View uiTransferListLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.uiRecordListBarLayout = uiRecordListBarLayout;
    this.uiRecordListRecyclerView = uiRecordListRecyclerView;
    this.uiTransferListLine = uiTransferListLine;
  }

  @NonNull
  public static UiHistoryRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() and leaves the parent and attach flag as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiHistoryRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated hierarchy.
    return ViewDataBinding.<UiHistoryRecordListBinding>inflateInternal(inflater, R.layout.ui_history_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static UiHistoryRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiHistoryRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved until the
    // caller adds it to a container.
    return ViewDataBinding.<UiHistoryRecordListBinding>inflateInternal(inflater, R.layout.ui_history_record_list, null, false, component);
  }

  public static UiHistoryRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiHistoryRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a ui_history_record_list inflation; the helper's result is
    // cast down to this type.
    return (UiHistoryRecordListBinding)bind(component, view, R.layout.ui_history_record_list);
  }
}
