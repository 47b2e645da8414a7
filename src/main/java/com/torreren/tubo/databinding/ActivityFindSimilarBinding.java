/*
 * Exposes the activity_find_similar layout's title include, analysis image, LRecyclerView list and
 * three text views as typed fields. All inflate overloads lead to ViewDataBinding.inflateInternal
 * with R.layout.activity_find_similar, and both bind overloads lead to the library bind with that
 * id. The protected constructor copies the six objects that a concrete subclass located, in a
 * fixed order.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torreren.tubo.R;

public abstract class ActivityFindSimilarBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoData;

  protected ActivityFindSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding includeTitle,
      ImageView ivAnalysis,
      LRecyclerView recyclerView,
      TextView tvCount,
      TextView tvDel,
      TextView tvNoData) {
    // The parameter order must match the casts in the subclass's constructor, because the views
    // arrive by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivAnalysis = ivAnalysis;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDel = tvDel;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers do not handle the deprecated component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindSimilarBinding>inflateInternal(inflater, R.layout.activity_find_similar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return ViewDataBinding.<ActivityFindSimilarBinding>inflateInternal(inflater, R.layout.activity_find_similar, null, false, component);
  }

  public static ActivityFindSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindSimilarBinding)bind(component, view, R.layout.activity_find_similar);
  }
}
