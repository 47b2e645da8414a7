/*
 * Collects twelve views of filtrate_dialog into final fields: a LinearLayoutCompat, two
 * AppCompatButtons, two DrawableTextViews, three AppCompatTextViews, a ConstraintLayout, a
 * FastScrollRecyclerView, a RoundCornerRelativeLayout, and includeEmpty, which is typed only as
 * View. Dialog code reaches all of them through this one object. It is created by inflate for a
 * new tree or by bind for an existing one. The overloads without a component use DataBindingUtil's
 * default and forward to the deprecated forms.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.core.widget.DrawableTextView;

import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.torreren.tubo.R;

public abstract class FiltrateDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat filtrateDialogBtnLayout;

  @NonNull
  public final DrawableTextView filtrateDialogGroupPicText;

  @NonNull
  public final DrawableTextView filtrateDialogOnlyPicText;

  @NonNull
  public final AppCompatButton filtrateDialogResetText;

  @NonNull
  public final AppCompatButton filtrateDialogSureText;

  @NonNull
  public final ConstraintLayout filtrateLayout;

  /**
   * Declared as plain View, so code must cast it before calling anything beyond the View API.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RoundCornerRelativeLayout recyclerViewLayout;

  @NonNull
  public final AppCompatTextView tvCharacter;

  @NonNull
  public final AppCompatTextView tvClassify;

  @NonNull
  public final AppCompatTextView tvPlace;

  /**
   * All twelve view references are passed positionally after the three base-class arguments and
   * stored in declaration order. Several arguments share a type: the two DrawableTextViews, the
   * two AppCompatButtons and the three AppCompatTextViews. Swapping any of these still compiles,
   * so a changed order would silently cross them.
   */
  protected FiltrateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat filtrateDialogBtnLayout, DrawableTextView filtrateDialogGroupPicText,
      DrawableTextView filtrateDialogOnlyPicText, AppCompatButton filtrateDialogResetText,
      AppCompatButton filtrateDialogSureText, ConstraintLayout filtrateLayout, View includeEmpty,
      FastScrollRecyclerView recyclerView, RoundCornerRelativeLayout recyclerViewLayout,
      AppCompatTextView tvCharacter, AppCompatTextView tvClassify, AppCompatTextView tvPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtrateDialogBtnLayout = filtrateDialogBtnLayout;
    this.filtrateDialogGroupPicText = filtrateDialogGroupPicText;
    this.filtrateDialogOnlyPicText = filtrateDialogOnlyPicText;
    this.filtrateDialogResetText = filtrateDialogResetText;
    this.filtrateDialogSureText = filtrateDialogSureText;
    this.filtrateLayout = filtrateLayout;
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.tvCharacter = tvCharacter;
    this.tvClassify = tvClassify;
    this.tvPlace = tvPlace;
  }

  @NonNull
  public static FiltrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.filtrate_dialog. The component
    // argument is passed through as is and may be null.
    return ViewDataBinding.<FiltrateDialogBinding>inflateInternal(inflater, R.layout.filtrate_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FiltrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FiltrateDialogBinding>inflateInternal(inflater, R.layout.filtrate_dialog, null, false, component);
  }

  public static FiltrateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltrateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a filtrate_dialog tree. bind does not inflate
    // anything.
    return (FiltrateDialogBinding)bind(component, view, R.layout.filtrate_dialog);
  }
}
