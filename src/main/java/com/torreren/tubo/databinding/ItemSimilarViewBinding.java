/*
 * Wraps the inflated item_similar_view layout and exposes its eleven identified views as final
 * fields: a card, a frame, a radius image, a linear row, a list, five text views and a plain view.
 * It also holds one FamilyBean variable. Inflate overloads all go through
 * ViewDataBinding.inflateInternal with R.layout.item_similar_view, and bind overloads attach to an
 * existing view. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A
 * subclass stores the bean through setFamilyBean, and getFamilyBean returns it.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemSimilarViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDelChoose;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveAll;

  @NonNull
  public final View viewLine;

  /**
   * Null until setFamilyBean, or a setVariable call routed to it, stores a bean.
   */
  @Bindable
  protected FamilyBean mFamilyBean;

  /**
   * Arguments arrive in field-name order rather than layout order, and each is copied into the
   * same-named final field, so a caller must match this parameter order exactly.
   */
  protected ItemSimilarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flView, RadiusImageView imageIv, LinearLayout llTop,
      RecyclerView recyclerView, TextView tvChoose, TextView tvDelChoose, TextView tvLabel,
      TextView tvName, TextView tvSaveAll, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flView = flView;
    this.imageIv = imageIv;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvChoose = tvChoose;
    this.tvDelChoose = tvDelChoose;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSaveAll = tvSaveAll;
    this.viewLine = viewLine;
  }

  public abstract void setFamilyBean(@Nullable FamilyBean familyBean);

  @Nullable
  public FamilyBean getFamilyBean() {
    return mFamilyBean;
  }

  @NonNull
  public static ItemSimilarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSimilarViewBinding>inflateInternal(inflater, R.layout.item_similar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimilarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSimilarViewBinding>inflateInternal(inflater, R.layout.item_similar_view, null, false, component);
  }

  public static ItemSimilarViewBinding bind(@NonNull View view) {
    // Looks up the binding for a view that was inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class resolves for this view and R.layout.item_similar_view.
    return (ItemSimilarViewBinding)bind(component, view, R.layout.item_similar_view);
  }
}
