/*
 * Abstract binding for the fragment_parental_shadow_sec layout, with the same four views and the
 * same two variables as the parental shadow binding. The views arrive once through the constructor
 * and are kept in final public fields. The int type and the HomeViewModel are kept in protected
 * fields that a subclass writes through the abstract setters. The getters read those fields back.
 * All inflate and bind paths pass this layout id to ViewDataBinding.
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

public abstract class FragmentParentalShadowSecBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSettings;

  /**
   * Defaults to 0 until setType is called, since it is a primitive int.
   */
  @Bindable
  protected int mType;

  /**
   * Null until a model is set, and getVm hands back that null unchanged.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Views must be passed in this order: list, refresh layout, then the tv_open and tv_settings
   * text views.
   */
  protected FragmentParentalShadowSecBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Left to the subclass; this class only provides the matching getter.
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

  @NonNull
  public static FragmentParentalShadowSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, the root only supplies layout params and the
   * view is not added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentParentalShadowSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalShadowSecBinding>inflateInternal(inflater, R.layout.fragment_parental_shadow_sec, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentParentalShadowSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentalShadowSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalShadowSecBinding>inflateInternal(inflater, R.layout.fragment_parental_shadow_sec, null, false, component);
  }

  /**
   * The view must be the root of fragment_parental_shadow_sec, because the result is cast to this
   * type.
   */
  public static FragmentParentalShadowSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentalShadowSecBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParentalShadowSecBinding)bind(component, view, R.layout.fragment_parental_shadow_sec);
  }
}
