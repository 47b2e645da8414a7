/*
 * Declares the typed holder for the fragment_ai_discover layout. It exposes a bottom LinearLayout,
 * a RecyclerView inside a SmartRefreshLayout, and two TextViews for delete and no-data states. The
 * static inflate and bind overloads all end in the base class's inflateInternal or bind keyed by
 * R.layout.fragment_ai_discover, which returns FragmentAiDiscoverBindingImpl with these fields
 * filled from the inflated views.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torreren.tubo.R;

public abstract class FragmentAiDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoData;

  /**
   * Fields are final and assigned once here, so each view reference is fixed for the binding's
   * lifetime.
   */
  protected FragmentAiDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvDel,
      TextView tvNoData) {
    // The base class records the root view and allocates _localFieldCount observer slots; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDel = tvDel;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentAiDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up the default DataBindingComponent, which may be null, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ai_discover under root. When attachToRoot is false the view is created
    // with root's layout parameters but not added to root.
    return ViewDataBinding.<FragmentAiDiscoverBinding>inflateInternal(inflater, R.layout.fragment_ai_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so its root has no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, leaving attachment to the caller.
    return ViewDataBinding.<FragmentAiDiscoverBinding>inflateInternal(inflater, R.layout.fragment_ai_discover, null, false, component);
  }

  public static FragmentAiDiscoverBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding class registered for
    // R.layout.fragment_ai_discover.
    return (FragmentAiDiscoverBinding)bind(component, view, R.layout.fragment_ai_discover);
  }
}
