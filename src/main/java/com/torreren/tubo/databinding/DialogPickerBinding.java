/*
 * Exposes twenty-one views of the dialog_picker layout as public final fields: image views, four
 * LinearLayouts, three RecyclerViews and a set of TextViews. It also provides static factories to
 * create or attach the binding. The factories form two chains. Overloads without a component pass
 * DataBindingUtil's default component to the overload that takes one, and that overload calls
 * inflateInternal or ViewDataBinding.bind with R.layout.dialog_picker. A subclass constructor
 * supplies every view in a fixed parameter order, so adding or moving a field means changing that
 * order on both sides.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class DialogPickerBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor and marked non-null.
   */
  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llScene;

  /**
   * The three RecyclerViews are stored as plain views; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView recycPeople;

  @NonNull
  public final RecyclerView recycPlace;

  @NonNull
  public final RecyclerView recycScenes;

  @NonNull
  public final TextView tvOrder1;

  @NonNull
  public final TextView tvOrder2;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvPeopleShow;

  @NonNull
  public final TextView tvPlaceCount;

  @NonNull
  public final TextView tvPlaceShow;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScenesCount;

  @NonNull
  public final TextView tvScenesShow;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * The twenty-one view parameters follow field order: image views, then layouts, lists and text
   * views, each group alphabetical. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected DialogPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGroup, ImageView ivPopClose, ImageView ivSingle, LinearLayout llGroup,
      LinearLayout llPeople, LinearLayout llPlace, LinearLayout llScene, RecyclerView recycPeople,
      RecyclerView recycPlace, RecyclerView recycScenes, TextView tvOrder1, TextView tvOrder2,
      TextView tvPeopleCount, TextView tvPeopleShow, TextView tvPlaceCount, TextView tvPlaceShow,
      TextView tvReset, TextView tvScenesCount, TextView tvScenesShow, TextView tvSearch,
      TextView tvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroup = ivGroup;
    this.ivPopClose = ivPopClose;
    this.ivSingle = ivSingle;
    this.llGroup = llGroup;
    this.llPeople = llPeople;
    this.llPlace = llPlace;
    this.llScene = llScene;
    this.recycPeople = recycPeople;
    this.recycPlace = recycPlace;
    this.recycScenes = recycScenes;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvPeopleCount = tvPeopleCount;
    this.tvPeopleShow = tvPeopleShow;
    this.tvPlaceCount = tvPlaceCount;
    this.tvPlaceShow = tvPlaceShow;
    this.tvReset = tvReset;
    this.tvScenesCount = tvScenesCount;
    this.tvScenesShow = tvScenesShow;
    this.tvSearch = tvSearch;
    this.tvSelectTime = tvSelectTime;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking inflate paths end here, differing only in the component passed.
    return ViewDataBinding.<DialogPickerBinding>inflateInternal(inflater, R.layout.dialog_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters of the root are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogPickerBinding>inflateInternal(inflater, R.layout.dialog_picker, null, false, component);
  }

  public static DialogPickerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding is found or created for view is cast to DialogPickerBinding.
    return (DialogPickerBinding)bind(component, view, R.layout.dialog_picker);
  }
}
