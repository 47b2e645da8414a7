/*
 * Declares typed references for the search info layout, plus the static inflate and bind entry
 * points that produce them. Three of its five fields are nested bindings for included layouts
 * (album top, classify bottom and title), each with its own bind cycle that the concrete subclass
 * forwards to. The other two are a RecyclerView and the RelativeLayout that holds the bottom
 * include. All fields are final and are set only in the protected constructor, in parameter order.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivitySearchInfoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHideAlbumTopBinding includeAlbumTop;

  @NonNull
  public final IncludeClassifyBottomBinding includeClassifyBottom;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parent of the classify bottom include; the subclass reaches that include through this layout's
   * slot.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The subclass passes 3 as _localFieldCount, one observed slot per nested binding, followed by
   * the five references in exactly this order.
   */
  protected ActivitySearchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHideAlbumTopBinding includeAlbumTop,
      IncludeClassifyBottomBinding includeClassifyBottom,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView,
      RelativeLayout rlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAlbumTop = includeAlbumTop;
    this.includeClassifyBottom = includeClassifyBottom;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
  }

  @NonNull
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchInfoBinding>inflateInternal(inflater, R.layout.activity_search_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<ActivitySearchInfoBinding>inflateInternal(inflater, R.layout.activity_search_info, null, false, component);
  }

  public static ActivitySearchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchInfoBinding)bind(component, view, R.layout.activity_search_info);
  }
}
