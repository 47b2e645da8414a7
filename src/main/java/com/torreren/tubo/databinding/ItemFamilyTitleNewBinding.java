/*
 * Abstract binding for item_family_title_new. It exposes the tvCount and tvRelation text views
 * plus a bindable FamilyBean. Its static inflate and bind methods either inflate that layout or
 * wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding.
 * Subclasses implement setFamilyBean.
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

public abstract class ItemFamilyTitleNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRelation;

  /**
   * Returned by getFamilyBean. It is null until a subclass's setFamilyBean stores a value.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * Parameters follow field-name order, so the subclass passes tvCount (binding slot 2) before
   * tvRelation (slot 1).
   */
  protected ItemFamilyTitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvRelation = tvRelation;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemFamilyTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemFamilyTitleNewBinding>inflateInternal(inflater, R.layout.item_family_title_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller decides where the returned
    // root view goes.
    return ViewDataBinding.<ItemFamilyTitleNewBinding>inflateInternal(inflater, R.layout.item_family_title_new, null, false, component);
  }

  public static ItemFamilyTitleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyTitleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from item_family_title_new, since that layout id decides which binding
    // the cast receives.
    return (ItemFamilyTitleNewBinding)bind(component, view, R.layout.item_family_title_new);
  }
}
