/*
 * Gives typed access to the views of the fragment_recently_filefinish layout, so callers read
 * fields instead of searching the view tree. Each static factory that lacks a component argument
 * passes DataBindingUtil's default component to its twin that takes one. Those twins either
 * inflate the layout or attach to an existing view tree through ViewDataBinding. The class is
 * abstract, so every factory returns an instance of a subclass built by the data binding library.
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

import com.torreren.tubo.R;

public abstract class FragmentRecentlyFilefinishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvSelect;

  /**
   * List view for the screen's items; this binding holds only the reference, and the code using it
   * supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView uiRecyclerList;

  /**
   * The first three arguments go unchanged to ViewDataBinding; each view argument is kept as is in
   * its matching final field.
   */
  protected FragmentRecentlyFilefinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearDelete, TextView tvButton1, TextView tvButton2,
      TextView tvButton3, TextView tvSelect, RecyclerView uiRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearDelete = linearDelete;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvSelect = tvSelect;
    this.uiRecyclerList = uiRecyclerList;
  }

  @NonNull
  public static FragmentRecentlyFilefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyFilefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then builds the
    // binding from the resulting views.
    return ViewDataBinding.<FragmentRecentlyFilefinishBinding>inflateInternal(inflater, R.layout.fragment_recently_filefinish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyFilefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyFilefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and its
    // XML layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentRecentlyFilefinishBinding>inflateInternal(inflater, R.layout.fragment_recently_filefinish, null, false, component);
  }

  public static FragmentRecentlyFilefinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyFilefinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind finds the binding for this layout id; the cast narrows the general
    // result, so the view passed in is expected to come from fragment_recently_filefinish.
    return (FragmentRecentlyFilefinishBinding)bind(component, view, R.layout.fragment_recently_filefinish);
  }
}
