/*
 * Exposes the activity_find_tool layout's title include, analysis image, androidx RecyclerView and
 * three text views as typed fields. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_find_tool, and each bind overload funnels
 * into the library bind with that id. The protected constructor stores the six objects that a
 * concrete subclass passes in, in positional order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityFindToolBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivAnalysis;

  /**
   * An androidx RecyclerView, unlike the LRecyclerView in the similar-items binding. Code shared
   * between the two screens cannot treat both lists as the same type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTool;

  protected ActivityFindToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding includeTitle,
      ImageView ivAnalysis,
      RecyclerView recyclerView,
      TextView tvCount,
      TextView tvNoData,
      TextView tvTool) {
    // Parameters arrive by position, so their order must stay in step with the casts in the
    // subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivAnalysis = ivAnalysis;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvTool = tvTool;
  }

  @NonNull
  public static ActivityFindToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path here ends in this call or in its parentless counterpart below.
    return ViewDataBinding.<ActivityFindToolBinding>inflateInternal(inflater, R.layout.activity_find_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindToolBinding>inflateInternal(inflater, R.layout.activity_find_tool, null, false, component);
  }

  public static ActivityFindToolBinding bind(@NonNull View view) {
    // Uses the default component. A view that does not come from this layout id would not map to
    // this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindToolBinding)bind(component, view, R.layout.activity_find_tool);
  }
}
