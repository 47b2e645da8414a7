/*
 * Abstract binding for the fragment_photo layout. It holds eight final references: a nested
 * binding for the album top area, a search row, a selection bar with three text views, a TabLayout
 * and a ViewPager. It declares no bindable variables, so its only job is to carry these references
 * and create itself through ViewDataBinding with the fragment_photo layout id.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a View, supplied by the subclass at construction; its
   * views are reached through its own fields.
   */
  @NonNull
  public final IncludeHideAlbumTopBinding includeAlbumTop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectNumber;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow the field names in alphabetical order, so the subclass must pass views
   * in exactly this order.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHideAlbumTopBinding includeAlbumTop,
      LinearLayout llSearch,
      RelativeLayout rlSelect,
      TabLayout tabLayout,
      TextView tvAllSelect,
      TextView tvCancel,
      TextView tvSelectNumber,
      ViewPager viewPager) {
    // Field count comes from the subclass; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAlbumTop = includeAlbumTop;
    this.llSearch = llSearch;
    this.rlSelect = rlSelect;
    this.tabLayout = tabLayout;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvSelectNumber = tvSelectNumber;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component, so it behaves the same as the deprecated overload given
   * that component.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller adds the root to a container later.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  /**
   * Expects the root view of fragment_photo, because the result is cast to FragmentPhotoBinding.
   */
  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
