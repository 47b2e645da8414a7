/*
 * Declares the binding type for the item_home layout. It holds seven views, including two
 * ImageViews, ClickLinearLayout delete and save rows, a LinearLayout, a ClickTextView and a name
 * TextView, plus one bindable IconName. A subclass supplies the views through the constructor and
 * must implement setBean. getBean reads back whatever mBean holds. Every factory passes
 * R.layout.item_home to ViewDataBinding, and the component-free overloads add
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.view.ClickTextView;

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ClickLinearLayout llDelete;

  @NonNull
  public final LinearLayout llLongAlbum;

  @NonNull
  public final ClickLinearLayout llSave;

  @NonNull
  public final ClickTextView tvComplete;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected IconName mBean;

  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      ImageView ivMore,
      ClickLinearLayout llDelete,
      LinearLayout llLongAlbum,
      ClickLinearLayout llSave,
      ClickTextView tvComplete,
      TextView tvName) {
    // The field count goes to ViewDataBinding first, then each of the seven views is stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivMore = ivMore;
    this.llDelete = llDelete;
    this.llLongAlbum = llLongAlbum;
    this.llSave = llSave;
    this.tvComplete = tvComplete;
    this.tvName = tvName;
  }

  /**
   * The property setter that concrete bindings must provide. Whether it also requests a rebind is
   * left to the implementation.
   */
  public abstract void setBean(@Nullable IconName bean);

  @Nullable
  public IconName getBean() {
    // Returns the current bean, or null if none has been set.
    return mBean;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind picking the class from R.layout.item_home, so view
    // must come from that layout.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
