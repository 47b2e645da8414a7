/*
 * Holds typed references to the views of the banner screen layout, including a Banner carousel,
 * two image views and a list, and provides the static inflate and bind entry points. The overloads
 * without a component take DataBindingUtil's default component and forward to the deprecated
 * variants. Those variants give R.layout.activity_banner to ViewDataBinding.inflateInternal or
 * bind. The concrete subclass casts each view once and hands it to the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.youth.banner.Banner;

public abstract class ActivityBannerBinding extends ViewDataBinding {
  /**
   * This is the carousel widget from the com.youth.banner library.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This is the binding object of the included title layout, not a View; use its fields to reach
   * the title's views.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Only the subclass calls this, with views already cast to these types; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivFull,
      ImageView ivPlay,
      IncludeTitleBinding layoutTitle,
      LinearLayout llParent,
      RecyclerView recyclerView,
      RelativeLayout rlBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivFull = ivFull;
    this.ivPlay = ivPlay;
    this.layoutTitle = layoutTitle;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerBinding>inflateInternal(inflater, R.layout.activity_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view.
    return ViewDataBinding.<ActivityBannerBinding>inflateInternal(inflater, R.layout.activity_banner, null, false, component);
  }

  public static ActivityBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_banner.
    return (ActivityBannerBinding)bind(component, view, R.layout.activity_banner);
  }
}
