/*
 * Gives typed access to the views of the activity_vip_member layout, with the nested title bar
 * held as its own IncludeTitleBinding rather than as a plain view. A caller gets an instance from
 * a static inflate method, which builds the view tree, or from bind, which wraps a tree that
 * already exists. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. A subclass looks the views up and passes
 * them to the protected constructor, which stores each one once in a final field so it can be read
 * without further view lookups.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.torreren.tubo.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView ivUserHead;

  /**
   * Binding of the included title layout, so the title's own views and its pending bindings are
   * reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView shapeTxt;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final ShapeButton tvSendLink;

  @NonNull
  public final TextView tvShareMounth;

  @NonNull
  public final TextView tvShareNumber;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vipIcon;

  /**
   * _localFieldCount goes to ViewDataBinding to size its set of observed objects. Fields are
   * assigned from arguments by position, so passing views in the wrong order compiles when the
   * types match, as with the four TextView parameters, but binds the wrong view to a field.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView ivUserHead, IncludeTitleBinding layoutTitle, RecyclerView rv,
      ShapeTextView shapeTxt, TextView tvActivate, ShapeButton tvSendLink, TextView tvShareMounth,
      TextView tvShareNumber, TextView userName, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.layoutTitle = layoutTitle;
    this.rv = rv;
    this.shapeTxt = shapeTxt;
    this.tvActivate = tvActivate;
    this.tvSendLink = tvSendLink;
    this.tvShareMounth = tvShareMounth;
    this.tvShareNumber = tvShareNumber;
    this.userName = userName;
    this.vipIcon = vipIcon;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned binding's root view
   * is not added to it.
   */
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, null, false, component);
  }

  /**
   * Wraps an existing view tree and does not inflate anything; view must be the root of a tree
   * inflated from activity_vip_member.
   */
  public static ActivityVipMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast here to this type.
    return (ActivityVipMemberBinding)bind(component, view, R.layout.activity_vip_member);
  }
}
