/*
 * Abstract binding for the character top layout, holding one RadiusImageView and five TextViews as
 * public final fields set once by a subclass constructor. Callers get an instance from inflate,
 * which builds R.layout.include_character_top, or from bind, which wraps a view already built from
 * it. Each short overload obtains DataBindingUtil's default component and forwards to the overload
 * that accepts one.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

  public abstract class IncludeCharacterTopBinding extends ViewDataBinding {
    @NonNull
  public final RadiusImageView imageIv;

    @NonNull
  public final TextView llRelation;

    @NonNull
  public final TextView nameTv;

    @NonNull
  public final TextView relationTv;

    @NonNull
  public final TextView relationTvTips;

    @NonNull
  public final TextView tvShip;

  /**
   * Parameters run in alphabetical order of field name. The five TextView parameters can be
   * swapped without a compile error, leaving fields pointing at the wrong views.
   */
  protected IncludeCharacterTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, TextView llRelation, TextView nameTv, TextView relationTv,
      TextView relationTvTips, TextView tvShip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.llRelation = llRelation;
    this.nameTv = nameTv;
    this.relationTv = relationTv;
    this.relationTvTips = relationTvTips;
    this.tvShip = tvShip;
  }

  @NonNull
  public static IncludeCharacterTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCharacterTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only provides layout params, and the
    // caller must add the view itself.
    return ViewDataBinding.<IncludeCharacterTopBinding>inflateInternal(inflater, R.layout.include_character_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCharacterTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCharacterTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view returned is detached and carries no parent layout
    // params.
    return ViewDataBinding.<IncludeCharacterTopBinding>inflateInternal(inflater, R.layout.include_character_top, null, false, component);
  }

  public static IncludeCharacterTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCharacterTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is safe only when view is the root of include_character_top, since bind looks up the
    // binding by that layout id.
    return (IncludeCharacterTopBinding)bind(component, view, R.layout.include_character_top);
  }
}
