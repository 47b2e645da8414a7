/*
 * Typed access to the views of activity_notify_detail: three text views named for content, time
 * and title, plus the binding of an included title bar. The factory methods inflate or attach that
 * layout through ViewDataBinding, and a concrete subclass fills the final fields from its mapped
 * view array in constructor order.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityNotifyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailContent;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTitle;

  /**
   * Held as a binding rather than a view, so the include's views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  /**
   * Argument order must match the casts in the subclass; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityNotifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailContent,
      TextView detailTime,
      TextView detailTitle,
      IncludeTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContent = detailContent;
    this.detailTime = detailTime;
    this.detailTitle = detailTitle;
    this.layoutTitle = layoutTitle;
  }

  /**
   * Default-component variant; when attachToRoot is true the inflated tree is added under root.
   */
  @NonNull
  public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads reach ViewDataBinding here with the activity_notify_detail layout
    // id.
    return ViewDataBinding.<ActivityNotifyDetailBinding>inflateInternal(inflater, R.layout.activity_notify_detail, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless overloads end here with a null root.
    return ViewDataBinding.<ActivityNotifyDetailBinding>inflateInternal(inflater, R.layout.activity_notify_detail, null, false, component);
  }

  /**
   * Expects the root of an activity_notify_detail tree and uses the default component.
   */
  public static ActivityNotifyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by ViewDataBinding.bind with the layout id, then cast to this type.
    return (ActivityNotifyDetailBinding)bind(component, view, R.layout.activity_notify_detail);
  }
}
