/*
 * Typed binding for activity_classify_family that exposes the included title binding and a
 * RecyclerView as public final fields. The constructor sets both once, from whatever values the
 * concrete subclass passes in. Inflate and bind overloads without a component supply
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

public abstract class ActivityClassifyFamilyBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityClassifyFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's observed-field table; the concrete class passes 1,
    // for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityClassifyFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyFamilyBinding>inflateInternal(inflater, R.layout.activity_classify_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityClassifyFamilyBinding>inflateInternal(inflater, R.layout.activity_classify_family, null, false, component);
  }

  public static ActivityClassifyFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_classify_family.
    return (ActivityClassifyFamilyBinding)bind(component, view, R.layout.activity_classify_family);
  }
}
