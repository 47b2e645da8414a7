/*
 * Exposes four views of the activity_push_list layout as final public fields: a back ImageView, a
 * SlidingTabLayout, a right-hand TextView and a ViewPager. Static inflate overloads build the
 * layout together with the binding, and bind attaches to a view tree already inflated from it. A
 * subclass resolves the views and passes them, in parameter order, to the protected constructor,
 * which stores each one once. Overloads that take no component look up the default binding
 * component and forward it to their deprecated counterparts.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.torreren.tubo.R;

public abstract class ActivityPushListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The tab strip view from the com.flyco.tablayout library, held as its concrete type.
   */
  @NonNull
  public final SlidingTabLayout slidingLayout;

  @NonNull
  public final TextView tvRight;

  /**
   * The pager view from the layout, assigned once in the constructor.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass must pass the four views in exactly this order, because each parameter goes
   * straight into the field of the same name.
   */
  protected ActivityPushListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      SlidingTabLayout slidingLayout,
      TextView tvRight,
      ViewPager viewPager) {
    // The superclass is initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.slidingLayout = slidingLayout;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the deprecated overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPushListBinding>inflateInternal(inflater, R.layout.activity_push_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root view is returned detached, for the caller to place.
    return ViewDataBinding.<ActivityPushListBinding>inflateInternal(inflater, R.layout.activity_push_list, null, false, component);
  }

  public static ActivityPushListBinding bind(@NonNull View view) {
    // Uses the default component, and otherwise behaves like the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against activity_push_list using this layout id, and the cast
    // narrows the result to this type.
    return (ActivityPushListBinding)bind(component, view, R.layout.activity_push_list);
  }
}
