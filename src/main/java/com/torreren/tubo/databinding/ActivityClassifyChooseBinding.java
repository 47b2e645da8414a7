/*
 * Typed binding for activity_classify_choose that exposes the included title binding and a
 * RecyclerView as public final fields. The constructor sets both once, from whatever values the
 * concrete subclass hands in. Inflate and bind overloads without a component supply
 * DataBindingUtil's default one and forward to the deprecated overloads. Those deprecated
 * overloads call the library with this layout's id.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityClassifyChooseBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityClassifyChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's observed-field table; the concrete class passes 1,
    // for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityClassifyChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyChooseBinding>inflateInternal(inflater, R.layout.activity_classify_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityClassifyChooseBinding>inflateInternal(inflater, R.layout.activity_classify_choose, null, false, component);
  }

  public static ActivityClassifyChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_classify_choose.
    return (ActivityClassifyChooseBinding)bind(component, view, R.layout.activity_classify_choose);
  }
}
