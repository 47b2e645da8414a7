/*
 * Exposes eleven views of the activity_previews layout as final public fields: a ViewPager, three
 * ImageViews (ivBack, ivChoice, moreMenus), five LinearLayouts, a RelativeLayout and a title
 * TextView. The static inflate overloads build the layout with its binding, and bind wraps a view
 * tree already inflated from it. A subclass resolves the views and hands them to the protected
 * constructor in a fixed order. Calls that omit the component use the default one and forward to
 * the deprecated overloads.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;

public abstract class ActivityPreviewsBinding extends ViewDataBinding {
  /**
   * The pager view from the layout, set once in the constructor.
   */
  @NonNull
  public final ViewPager hvViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final LinearLayout linearBackup;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  /**
   * An ImageView, despite its plural name; it is typed like ivBack and ivChoice.
   */
  @NonNull
  public final ImageView moreMenus;

  /**
   * This is the only field typed as a RelativeLayout, so any code that treats it as a LinearLayout
   * would fail.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * There are eleven view parameters after the superclass arguments, and their order must match
   * the order the subclass casts them in, or views land in the wrong fields.
   */
  protected ActivityPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager hvViewPager,
      ImageView ivBack,
      ImageView ivChoice,
      LinearLayout linearBackup,
      LinearLayout linearCollect,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      ImageView moreMenus,
      RelativeLayout rlBottom,
      TextView tvTitle) {
    // The superclass is initialised first, and then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.hvViewPager = hvViewPager;
    this.ivBack = ivBack;
    this.ivChoice = ivChoice;
    this.linearBackup = linearBackup;
    this.linearCollect = linearCollect;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.moreMenus = moreMenus;
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the returned view
    // still needs a parent.
    return ViewDataBinding.<ActivityPreviewsBinding>inflateInternal(inflater, R.layout.activity_previews, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivityPreviewsBinding>inflateInternal(inflater, R.layout.activity_previews, null, false, component);
  }

  public static ActivityPreviewsBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout; the cast then narrows the superclass result to
    // this binding type.
    return (ActivityPreviewsBinding)bind(component, view, R.layout.activity_previews);
  }
}
