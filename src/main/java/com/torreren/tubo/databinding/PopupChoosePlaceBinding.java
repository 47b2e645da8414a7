/*
 * Gives typed access to three views of the popup_choose_place layout: a plain View, a RecyclerView
 * and a TextView. Static factories either inflate that layout or attach to a root already inflated
 * from it. Overloads without a component argument forward to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(). That overload passes the layout id to ViewDataBinding,
 * which builds the concrete instance and fills the final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class PopupChoosePlaceBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSure;

  protected PopupChoosePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, RecyclerView recyclerView, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  @NonNull
  public static PopupChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views become children of root; with false, root only
    // supplies layout parameters and the caller adds the returned root view itself.
    return ViewDataBinding.<PopupChoosePlaceBinding>inflateInternal(inflater, R.layout.popup_choose_place, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's own root layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<PopupChoosePlaceBinding>inflateInternal(inflater, R.layout.popup_choose_place, null, false, component);
  }

  public static PopupChoosePlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChoosePlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_choose_place inflation; the cast narrows the
    // ViewDataBinding result to this type.
    return (PopupChoosePlaceBinding)bind(component, view, R.layout.popup_choose_place);
  }
}
