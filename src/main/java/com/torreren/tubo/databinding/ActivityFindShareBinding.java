/*
 * Exposes the activity_find_share layout's bottom preview include, image view and title include as
 * typed fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_find_share, and each bind overload ends in the library bind with that id. Two
 * of the three fields are nested bindings rather than views. The protected constructor only stores
 * what the concrete subclass found.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityFindShareBinding extends ViewDataBinding {
  @NonNull
  public final IncludePreviewBottomBinding bottomLayout;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  protected ActivityFindShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePreviewBottomBinding bottomLayout,
      ImageView imageIv,
      IncludeTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.imageIv = imageIv;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityFindShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload here reaches inflateInternal through this one or its detached
    // counterpart.
    return ViewDataBinding.<ActivityFindShareBinding>inflateInternal(inflater, R.layout.activity_find_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ActivityFindShareBinding>inflateInternal(inflater, R.layout.activity_find_share, null, false, component);
  }

  public static ActivityFindShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindShareBinding)bind(component, view, R.layout.activity_find_share);
  }
}
