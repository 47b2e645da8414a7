/*
 * Holds typed references to the views of the activity_create_custom layout and provides static
 * factories that inflate that layout or attach to a view already built from it. Each factory
 * without a component argument forwards to its deprecated overload with DataBindingUtil's default
 * component. Those overloads pass R.layout.activity_create_custom to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. The
 * constructor only stores the views a subclass supplies, so the field contents depend on the order
 * the subclass passes them in.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityCreateCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final View includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a RecyclerView, like recyclerView above, so list adapters can be attached to either
   * one.
   */
  @NonNull
  public final RecyclerView rlChoose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCharacter;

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
   * _localFieldCount is passed to the base class unchanged. The fifteen views are stored in
   * declaration order without checks, so the argument order must match the parameter list exactly.
   */
  protected ActivityCreateCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent, View includeEmpty, ImageView ivBack, ImageView ivClear,
      RecyclerView recyclerView, RecyclerView rlChoose, RelativeLayout rlTop, TextView tvCharacter,
      TextView tvClassify, TextView tvClear, TextView tvNext, TextView tvNumber, TextView tvPlace,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.rlChoose = rlChoose;
    this.rlTop = rlTop;
    this.tvCharacter = tvCharacter;
    this.tvClassify = tvClassify;
    this.tvClear = tvClear;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvPlace = tvPlace;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates under root. With attachToRoot false, root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  public static ActivityCreateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id given to inflateInternal is this class's own layout.
    return (ActivityCreateCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_custom, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, equivalent to the deprecated overload below with root null and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityCreateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCreateCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_custom, null, false, component);
  }

  /**
   * Attaches to an existing view tree without inflating; that view must come from
   * activity_create_custom.
   */
  public static ActivityCreateCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCreateCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateCustomBinding)bind(component, view, R.layout.activity_create_custom);
  }
}
