/*
 * Abstract binding for the fragment_my layout, which exposes thirteen views as public final
 * fields. These include several TextViews and ImageViews, a LinearLayout, a RecyclerView and the
 * app's OverlayViewPager. The protected constructor stores the views that the concrete subclass
 * maps from slots 1 to 13. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_my, defaulting the component through DataBindingUtil when none is passed. The
 * bind overloads attach this binding type to a view tree that was inflated from that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.view.card.OverlayViewPager;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and is annotated non-null.
   */
  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView imageMedalDetail;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageSuppls;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llRvBg;

  @NonNull
  public final RecyclerView rlMenu;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * vp is the app's own OverlayViewPager view type rather than a platform widget.
   */
  @NonNull
  public final OverlayViewPager vp;

  /**
   * The parameters are in the same order as the subclass's slot indices 1 to 13; changing the
   * order here requires the same change to the casts there.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editTitle,
      ImageView imageMedalDetail,
      ImageView imageMessage,
      ImageView imageSuppls,
      ImageView ivUserHead,
      ImageView ivVip,
      LinearLayout llRvBg,
      RecyclerView rlMenu,
      TextView textCount,
      TextView textUser,
      TextView userId,
      TextView userName,
      OverlayViewPager vp) {
    // The subclass passes 0, because this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.imageMedalDetail = imageMedalDetail;
    this.imageMessage = imageMessage;
    this.imageSuppls = imageSuppls;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.llRvBg = llRvBg;
    this.rlMenu = rlMenu;
    this.textCount = textCount;
    this.textUser = textUser;
    this.userId = userId;
    this.userName = userName;
    this.vp = vp;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater: attachToRoot true adds the view to root, and false uses root only
    // for layout params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent and is not attached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my inflation for the cast to this type to hold.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
