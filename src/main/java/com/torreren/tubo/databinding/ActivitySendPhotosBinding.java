/*
 * Declares the typed view holder for the R.layout.activity_send_photos screen. It has one final
 * field per view with an id, and each field is filled once by the constructor from a concrete
 * subclass. Static factories either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate and bind overload passes the layout id and a binding component to the
 * ViewDataBinding helpers, and the short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivitySendPhotosBinding extends ViewDataBinding {
  /**
   * Typed only as View, so calls specific to another widget type need a cast.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a RecyclerView despite the rl prefix that rlTop, a RelativeLayout, also uses, so the
   * prefix does not tell the widget type.
   */
  @NonNull
  public final RecyclerView rlChoose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views already resolved from the inflated tree. _localFieldCount goes to
   * ViewDataBinding unchanged and sizes its table of observed fields.
   */
  protected ActivitySendPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, ImageView ivBack, RecyclerView recyclerView, RecyclerView rlChoose,
      RelativeLayout rlTop, TextView tvCharacter, TextView tvChoose, TextView tvClassify,
      TextView tvClear, TextView tvNext, TextView tvNumber, TextView tvPlace, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlChoose = rlChoose;
    this.rlTop = rlTop;
    this.tvCharacter = tvCharacter;
    this.tvChoose = tvChoose;
    this.tvClassify = tvClassify;
    this.tvClear = tvClear;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvPlace = tvPlace;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySendPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the returned binding's root is not added to any
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, and the
    // cast narrows that binding to this type.
    return (ActivitySendPhotosBinding)ViewDataBinding.<ActivitySendPhotosBinding>inflateInternal(inflater, R.layout.activity_send_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false, so no parent layout params are
    // applied to the inflated root.
    return (ActivitySendPhotosBinding)ViewDataBinding.<ActivitySendPhotosBinding>inflateInternal(inflater, R.layout.activity_send_photos, null, false, component);
  }

  public static ActivitySendPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_send_photos, because the layout id passed here is fixed.
    return (ActivitySendPhotosBinding)bind(component, view, R.layout.activity_send_photos);
  }
}
