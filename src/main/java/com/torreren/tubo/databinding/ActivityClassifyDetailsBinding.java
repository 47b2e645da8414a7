/*
 * Typed binding for activity_classify_details exposing eight views as public final fields. Four
 * are child bindings for included layouts: album top, character top, classify bottom and title.
 * The other four are a plain View for include_empty, a MiniLoadingView, a RecyclerView and a
 * RelativeLayout. The constructor sets all of them once, in the order the concrete subclass passes
 * them. Overloads without a component supply DataBindingUtil's default one and forward to the
 * deprecated overloads, which call the library with this layout's id.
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
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class ActivityClassifyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHideAlbumTopBinding includeAlbumTop;

  @NonNull
  public final IncludeCharacterTopBinding includeCharacter;

  @NonNull
  public final IncludeClassifyBottomBinding includeClassifyBottom;

  /**
   * Typed as a plain View rather than a binding. The concrete class finds it by id, not through
   * its include table, so callers reach its children with findViewById.
   */
  @NonNull
  public final View includeEmpty;

  /**
   * Child binding of the included title layout.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  /**
   * Loading indicator from the xui widget library, matched by the loading_view id.
   */
  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parent of the included classify bottom layout; the concrete class registers that include under
   * this view's slot, 8.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Parameter order must match the concrete class's casts of bindings[1] through bindings[8];
   * swapping two same-typed entries would compile and misassign them.
   */
  protected ActivityClassifyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHideAlbumTopBinding includeAlbumTop,
      IncludeCharacterTopBinding includeCharacter,
      IncludeClassifyBottomBinding includeClassifyBottom,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      MiniLoadingView loadingView,
      RecyclerView recyclerView,
      RelativeLayout rlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAlbumTop = includeAlbumTop;
    this.includeCharacter = includeCharacter;
    this.includeClassifyBottom = includeClassifyBottom;
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
  }

  @NonNull
  public static ActivityClassifyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyDetailsBinding>inflateInternal(inflater, R.layout.activity_classify_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ActivityClassifyDetailsBinding>inflateInternal(inflater, R.layout.activity_classify_details, null, false, component);
  }

  public static ActivityClassifyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_classify_details.
    return (ActivityClassifyDetailsBinding)bind(component, view, R.layout.activity_classify_details);
  }
}
