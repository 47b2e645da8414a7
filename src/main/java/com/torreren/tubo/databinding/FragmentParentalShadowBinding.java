/*
 * Abstract binding for the fragment_parental_shadow layout. It holds four views looked up by id (a
 * RecyclerView, a SmartRefreshLayout and two TextViews) and two bindable variables, an int type
 * and a HomeViewModel. A subclass passes the views in through the constructor and implements both
 * setters, while the getters here only read the protected fields. Inflation and binding go through
 * ViewDataBinding with this layout id.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.vm.HomeViewModel;

public abstract class FragmentParentalShadowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSettings;

  /**
   * Holds the last value given to setType; as an int field it reads 0 before any call.
   */
  @Bindable
  protected int mType;

  /**
   * Stays null until setVm is called with a model, so getVm can return null.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Each view reference is final and set only here, so it stays the same for the life of the
   * binding.
   */
  protected FragmentParentalShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvOpen,
      TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOpen = tvOpen;
    this.tvSettings = tvSettings;
  }

  /**
   * The subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the library's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentParentalShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentalShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalShadowBinding>inflateInternal(inflater, R.layout.fragment_parental_shadow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and attachToRoot false, so layout params come later from
   * whatever view the root is added to.
   */
  @NonNull
  public static FragmentParentalShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentalShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalShadowBinding>inflateInternal(inflater, R.layout.fragment_parental_shadow, null, false, component);
  }

  /**
   * Expects the root view of fragment_parental_shadow, because the library's result is cast to
   * this type.
   */
  public static FragmentParentalShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentalShadowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParentalShadowBinding)bind(component, view, R.layout.fragment_parental_shadow);
  }
}
