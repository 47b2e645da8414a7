/*
 * Declares the typed handles for the activity_my_medal layout: a nested title binding, two lists
 * and three text views. The inflate overloads create the view tree from that layout, and the bind
 * overloads wrap a tree already inflated from it. All of them go through ViewDataBinding, which
 * chooses the concrete binding by layout id and returns it as this abstract type. Callers then
 * reach the views through the final fields without any lookup by id.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.view.BannerRecyclerView;

public abstract class ActivityMyMedalBinding extends ViewDataBinding {
  /**
   * This is the nested binding for the included title layout; the concrete subclass links it as a
   * child, so rebinds and the lifecycle owner reach it.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAchievement;

  /**
   * Uses the app's own BannerRecyclerView type rather than a plain RecyclerView, so the cast in
   * the concrete subclass depends on the layout declaring that class.
   */
  @NonNull
  public final BannerRecyclerView rvBanner;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMedalSum;

  /**
   * The concrete subclass passes 1 as _localFieldCount, for the single nested title binding; the
   * views follow in the same order as their mapping slots 1 to 6.
   */
  protected ActivityMyMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      RecyclerView rvAchievement,
      BannerRecyclerView rvBanner,
      TextView tvLookAll,
      TextView tvMedalCount,
      TextView tvMedalSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvAchievement = rvAchievement;
    this.rvBanner = rvBanner;
    this.tvLookAll = tvLookAll;
    this.tvMedalCount = tvMedalCount;
    this.tvMedalSum = tvMedalSum;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // tree is also added to root.
    return ViewDataBinding.<ActivityMyMedalBinding>inflateInternal(inflater, R.layout.activity_my_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityMyMedalBinding>inflateInternal(inflater, R.layout.activity_my_medal, null, false, component);
  }

  public static ActivityMyMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_medal, because the base class picks
    // the binding by that layout id.
    return (ActivityMyMedalBinding)bind(component, view, R.layout.activity_my_medal);
  }
}
