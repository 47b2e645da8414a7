/*
 * Wraps the inflated popup_choose_character layout and exposes two check boxes, a list, a
 * confirming text view and an includeEmpty view typed as a plain View, with no data variable.
 * Inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.popup_choose_character, and bind overloads attach to a view that is already inflated.
 * Overloads missing a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class PopupChooseCharacterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShow;

  /**
   * Typed only as View, so callers get no child lookups from this field and must cast or search it
   * themselves.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final CheckBox onlyShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSure;

  /**
   * Views are matched to fields by parameter position, so a subclass must supply them in this
   * order.
   */
  protected PopupChooseCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShow, View includeEmpty, CheckBox onlyShow, RecyclerView recyclerView,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShow = cbShow;
    this.includeEmpty = includeEmpty;
    this.onlyShow = onlyShow;
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  @NonNull
  public static PopupChooseCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupChooseCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<PopupChooseCharacterBinding>inflateInternal(inflater, R.layout.popup_choose_character, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChooseCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupChooseCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached root view.
    return ViewDataBinding.<PopupChooseCharacterBinding>inflateInternal(inflater, R.layout.popup_choose_character, null, false, component);
  }

  public static PopupChooseCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChooseCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds for this view and R.layout.popup_choose_character.
    return (PopupChooseCharacterBinding)bind(component, view, R.layout.popup_choose_character);
  }
}
