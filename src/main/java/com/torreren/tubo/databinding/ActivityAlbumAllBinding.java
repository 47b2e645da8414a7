/*
 * Abstract binding for the activity_album_all layout. It exposes a back ImageView, a
 * SlidingTabLayout and a ViewPager as final fields, each assigned once by the constructor. Every
 * static inflate and bind overload ends in inflateInternal or bind with that layout id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.torreren.tubo.R;

public abstract class ActivityAlbumAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout slidingLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The implementing subclass supplies the views that mapBindings found; _localFieldCount is
   * passed to the base class unchanged.
   */
  protected ActivityAlbumAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      SlidingTabLayout slidingLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.slidingLayout = slidingLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAlbumAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumAllBinding>inflateInternal(inflater, R.layout.activity_album_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityAlbumAllBinding>inflateInternal(inflater, R.layout.activity_album_all, null, false, component);
  }

  public static ActivityAlbumAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, which is cast here to this layout's type.
    return (ActivityAlbumAllBinding)bind(component, view, R.layout.activity_album_all);
  }
}
