/*
 * Holds typed references to the title TextView and the four LinearLayout rows of dialog_share_way,
 * so dialog code can set listeners on them without looking views up by id. Callers get an instance
 * from inflate, which builds a new view tree from that layout, or from bind, which wraps a tree
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component and forwards to its deprecated counterpart.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DialogShareWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llQinYing;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWx;

  /**
   * Stores the view references it is handed. Each field is final and marked non-null, so it stays
   * fixed for the life of the binding. The first three arguments go unchanged to ViewDataBinding.
   */
  protected DialogShareWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, LinearLayout llMoment, LinearLayout llQinYing, LinearLayout llQq,
      LinearLayout llWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.llMoment = llMoment;
    this.llQinYing = llQinYing;
    this.llQq = llQq;
    this.llWx = llWx;
  }

  @NonNull
  public static DialogShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
    // a non-null root only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareWayBinding>inflateInternal(inflater, R.layout.dialog_share_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareWayBinding>inflateInternal(inflater, R.layout.dialog_share_way, null, false, component);
  }

  public static DialogShareWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareWayBinding)bind(component, view, R.layout.dialog_share_way);
  }
}
