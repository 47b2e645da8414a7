/*
 * Declares the binding type for the activity_scene_guide layout, whose one exposed view is a
 * ViewPager. The inflate overloads create the view tree through ViewDataBinding.inflateInternal
 * with that layout, and bind attaches to an existing view. The overloads with no component
 * argument use DataBindingUtil.getDefaultComponent(). The vp field is assigned once in the
 * constructor and is final afterwards.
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

import com.torreren.tubo.R;

public abstract class ActivitySceneGuideBinding extends ViewDataBinding {
  /**
   * Only the ViewPager reference is held here; its adapter must be supplied elsewhere.
   */
  @NonNull
  public final ViewPager vp;

  protected ActivitySceneGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  @NonNull
  public static ActivitySceneGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new tree is left
    // unattached.
    return ViewDataBinding.<ActivitySceneGuideBinding>inflateInternal(inflater, R.layout.activity_scene_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySceneGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view stands alone.
    return ViewDataBinding.<ActivitySceneGuideBinding>inflateInternal(inflater, R.layout.activity_scene_guide, null, false, component);
  }

  public static ActivitySceneGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_scene_guide and casts it.
    return (ActivitySceneGuideBinding)bind(component, view, R.layout.activity_scene_guide);
  }
}
