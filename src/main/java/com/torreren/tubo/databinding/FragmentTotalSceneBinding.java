/*
 * Declares the tab bar and view pager of the total-scene fragment layout as final fields, with
 * static factories that inflate fragment_total_scene or bind an existing view to it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the one without a parent
 * inflates detached.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;

public abstract class FragmentTotalSceneBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * The fields are set once, from the views the concrete subclass has already found.
   */
  protected FragmentTotalSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static FragmentTotalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the layout id fixes which layout the parent inflates and which binding it
    // builds.
    return ViewDataBinding.<FragmentTotalSceneBinding>inflateInternal(inflater, R.layout.fragment_total_scene, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTotalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTotalSceneBinding>inflateInternal(inflater, R.layout.fragment_total_scene, null, false, component);
  }

  public static FragmentTotalSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_total_scene layout.
    return (FragmentTotalSceneBinding)bind(component, view, R.layout.fragment_total_scene);
  }
}
