/*
 * Declares typed references to every view in the search layout that has an id, plus the included
 * gray search bar as a nested binding, and the static inflate and bind entry points. These final
 * fields get their values only in the protected constructor, which a subclass calls with views it
 * has cast from the runtime's mapped array. The runtime picks that subclass when inflate or bind
 * is given R.layout.activity_search. The deprecated overloads accept an explicit binding
 * component, while the others pass DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] of the subclass's mapped array; the other view fields follow in the
   * same order up to bindings[36], with slot 6 going to the included search binding.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView characterArrows;

  @NonNull
  public final CheckBox checkboxGroup;

  @NonNull
  public final CheckBox checkboxOnly;

  /**
   * Typed as the library's FlowTagLayout rather than a platform widget, so the layout needs that
   * library to inflate.
   */
  @NonNull
  public final FlowTagLayout flowlayoutNormal;

  /**
   * Nested binding for the included include_search_gray layout; unlike the plain view fields it
   * has its own pending bindings and lifecycle owner, which the subclass forwards to it.
   */
  @NonNull
  public final IncludeSearchGrayBinding includeSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llSearchFigure;

  @NonNull
  public final LinearLayout llSearchPlace;

  @NonNull
  public final LinearLayout llSearchThings;

  @NonNull
  public final LinearLayout llStartEndTime;

  @NonNull
  public final LinearLayout llThing;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final ImageView placeArrows;

  @NonNull
  public final RecyclerView rlCharacter;

  @NonNull
  public final RecyclerView rlPlace;

  @NonNull
  public final RecyclerView rlSearchFigure;

  @NonNull
  public final RecyclerView rlSearchPlace;

  @NonNull
  public final RecyclerView rlSearchThings;

  @NonNull
  public final RecyclerView rlThing;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final ImageView thingsArrows;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvPhotoNum;

  @NonNull
  public final TextView tvResetBtn;

  @NonNull
  public final TextView tvStartDate;

  /**
   * _localFieldCount sizes the runtime's table of observed fields, and the subclass passes 1 for
   * the included search binding. The 36 parameters after it must stay in the same order as the
   * subclass's bindings indices 1 to 36, because they are matched by position only.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      ImageView characterArrows,
      CheckBox checkboxGroup,
      CheckBox checkboxOnly,
      FlowTagLayout flowlayoutNormal,
      IncludeSearchGrayBinding includeSearch,
      ImageView ivClear,
      ImageView ivOne,
      ImageView ivThree,
      ImageView ivTwo,
      LinearLayout llCharacter,
      LinearLayout llEmpty,
      LinearLayout llHistory,
      LinearLayout llPlace,
      LinearLayout llSearchFigure,
      LinearLayout llSearchPlace,
      LinearLayout llSearchThings,
      LinearLayout llStartEndTime,
      LinearLayout llThing,
      LinearLayout llView,
      NestedScrollView nsContent,
      ImageView placeArrows,
      RecyclerView rlCharacter,
      RecyclerView rlPlace,
      RecyclerView rlSearchFigure,
      RecyclerView rlSearchPlace,
      RecyclerView rlSearchThings,
      RecyclerView rlThing,
      TextView submitBtn,
      ImageView thingsArrows,
      TextView tvEmpty,
      TextView tvEndDate,
      TextView tvLookAll,
      TextView tvPhotoNum,
      TextView tvResetBtn,
      TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.characterArrows = characterArrows;
    this.checkboxGroup = checkboxGroup;
    this.checkboxOnly = checkboxOnly;
    this.flowlayoutNormal = flowlayoutNormal;
    this.includeSearch = includeSearch;
    this.ivClear = ivClear;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llCharacter = llCharacter;
    this.llEmpty = llEmpty;
    this.llHistory = llHistory;
    this.llPlace = llPlace;
    this.llSearchFigure = llSearchFigure;
    this.llSearchPlace = llSearchPlace;
    this.llSearchThings = llSearchThings;
    this.llStartEndTime = llStartEndTime;
    this.llThing = llThing;
    this.llView = llView;
    this.nsContent = nsContent;
    this.placeArrows = placeArrows;
    this.rlCharacter = rlCharacter;
    this.rlPlace = rlPlace;
    this.rlSearchFigure = rlSearchFigure;
    this.rlSearchPlace = rlSearchPlace;
    this.rlSearchThings = rlSearchThings;
    this.rlThing = rlThing;
    this.submitBtn = submitBtn;
    this.thingsArrows = thingsArrows;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvLookAll = tvLookAll;
    this.tvPhotoNum = tvPhotoNum;
    this.tvResetBtn = tvResetBtn;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Inflates R.layout.activity_search, attaching it to root when attachToRoot is true and
   * otherwise using root only for layout parameters, and returns the binding for the new tree.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the runtime, which chooses the concrete binding class for this layout id and
    // returns it as this type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree whose root layout attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view must come from this
   * same layout.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding class by layout id, and the cast assumes the view was
    // inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
