/*
 * Declares the views of the main layout as public final fields that a subclass fills through the
 * protected constructor. Apart from the included bottom-bar binding, all fields are plain widgets:
 * a FrameLayout, an ImageView, LinearLayout action rows, a RelativeLayout and several TextViews.
 * Every static inflate and bind overload resolves to R.layout.activity_main through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding object for the include_main_hide_album_bottom layout rather than a view; its own
   * views are reached through it.
   */
  @NonNull
  public final IncludeMainHideAlbumBottomBinding includeAlbumBottom;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout linearBackup;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearCreateAlbum;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters follow the slot order the implementation casts, 1 to 18, with the include at 2.
   * Swapping two LinearLayouts, say linearBackup and linearCollect, would compile but attach each
   * field to the other's view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout,
      IncludeMainHideAlbumBottomBinding includeAlbumBottom,
      ImageView ivSort,
      LinearLayout linearBackup,
      LinearLayout linearCollect,
      LinearLayout linearCreateAlbum,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      LinearLayout llWarn,
      RelativeLayout rlBottom,
      TextView tvContinue,
      TextView tvFind,
      TextView tvMine,
      TextView tvPhoto,
      TextView tvProgress,
      TextView tvShadow,
      TextView tvSort) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 1, for the included bottom binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAlbumBottom = includeAlbumBottom;
    this.ivSort = ivSort;
    this.linearBackup = linearBackup;
    this.linearCollect = linearCollect;
    this.linearCreateAlbum = linearCreateAlbum;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.llWarn = llWarn;
    this.rlBottom = rlBottom;
    this.tvContinue = tvContinue;
    this.tvFind = tvFind;
    this.tvMine = tvMine;
    this.tvPhoto = tvPhoto;
    this.tvProgress = tvProgress;
    this.tvShadow = tvShadow;
    this.tvSort = tvSort;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated; the returned binding is typed as this class.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // view should be the root of activity_main, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout would yield another binding class and this cast would throw.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
