/*
 * Abstract binding for the item_family_title layout. It holds the tvRelation text view and a
 * bindable FamilyBean, and its static factories either inflate that layout or attach to a view
 * that was already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads, which do the work through ViewDataBinding.
 * Subclasses supply setFamilyBean.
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

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;

public abstract class ItemFamilyTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRelation;

  /**
   * Read back by getFamilyBean. It stays null until a subclass's setFamilyBean stores a value.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  protected ItemFamilyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRelation = tvRelation;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemFamilyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemFamilyTitleBinding>inflateInternal(inflater, R.layout.item_family_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root view carries no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemFamilyTitleBinding>inflateInternal(inflater, R.layout.item_family_title, null, false, component);
  }

  public static ItemFamilyTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_family_title, because the layout id passed here selects the
    // binding that this cast expects.
    return (ItemFamilyTitleBinding)bind(component, view, R.layout.item_family_title);
  }
}
