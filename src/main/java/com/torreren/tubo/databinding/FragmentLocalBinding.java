/*
 * Exposes the views of fragment_local as public final fields: an included album bottom-event
 * binding, layouts, a MiniLoadingView, a RecyclerView, a Switch and two TextViews. The static
 * inflate overloads inflate R.layout.fragment_local through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the references it
 * receives.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class FragmentLocalBinding extends ViewDataBinding {
  /**
   * A child binding for an included layout; its views are reached through it rather than directly.
   */
  @NonNull
  public final IncludeAlbumBottomEventBinding includeAlbumEvent;

  @NonNull
  public final LinearLayout llBackUp;

  @NonNull
  public final LinearLayout llDownLoad;

  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * This is android.widget.Switch, not an AndroidX switch, so callers must use that class's API.
   */
  @NonNull
  public final Switch switchWifiBackup;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  /**
   * Each argument fills the field of the same name by position, so subclasses must keep this
   * order.
   */
  protected FragmentLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAlbumBottomEventBinding includeAlbumEvent,
      LinearLayout llBackUp,
      LinearLayout llDownLoad,
      MiniLoadingView loadingView,
      RecyclerView recyclerView,
      RelativeLayout rlBottom,
      Switch switchWifiBackup,
      TextView tvNoData,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAlbumEvent = includeAlbumEvent;
    this.llBackUp = llBackUp;
    this.llDownLoad = llDownLoad;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.switchWifiBackup = switchWifiBackup;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
  }

  /**
   * attachToRoot true adds the inflated root to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, the same as the component form with null and false.
   */
  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_local using the default component.
   */
  public static FragmentLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_local.
    return (FragmentLocalBinding)bind(component, view, R.layout.fragment_local);
  }
}
