/*
 * Typed binding for activity_classify_look that exposes three views as public final fields: a
 * plain View for include_empty, the included title binding and a RecyclerView named rlClassify.
 * The constructor sets each one once, in the order the concrete subclass passes them. Overloads
 * without a component supply DataBindingUtil's default one and forward to the deprecated
 * overloads. Those deprecated overloads call the library with this layout's id.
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

public abstract class ActivityClassifyLookBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rlClassify;

  protected ActivityClassifyLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      RecyclerView rlClassify) {
    // _localFieldCount sizes the base class's observed-field table; the concrete class passes 1,
    // for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.rlClassify = rlClassify;
  }

  @NonNull
  public static ActivityClassifyLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyLookBinding>inflateInternal(inflater, R.layout.activity_classify_look, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<ActivityClassifyLookBinding>inflateInternal(inflater, R.layout.activity_classify_look, null, false, component);
  }

  public static ActivityClassifyLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_classify_look.
    return (ActivityClassifyLookBinding)bind(component, view, R.layout.activity_classify_look);
  }
}
