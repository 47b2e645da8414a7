/*
 * Gives typed access to the four views of dialog_vip_record_choose: three TextViews and a
 * WheelView from the com.contrarywind.view package. A dialog obtains an instance through inflate
 * or bind. It then fills the wheel and the text views through the final fields. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.torreren.tubo.R;

public abstract class DialogVipRecordChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wheelview;

  /**
   * The three TextView arguments come first, in field order, and the WheelView last. All four are
   * stored once and never reassigned.
   */
  protected DialogVipRecordChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      WheelView wheelview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.wheelview = wheelview;
  }

  @NonNull
  public static DialogVipRecordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipRecordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipRecordChooseBinding>inflateInternal(inflater, R.layout.dialog_vip_record_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipRecordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null root and attachToRoot false.
    // The returned tree is therefore not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipRecordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipRecordChooseBinding>inflateInternal(inflater, R.layout.dialog_vip_record_choose, null, false, component);
  }

  public static DialogVipRecordChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipRecordChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an existing tree instead of inflating one. The cast relies on view being the root
    // of a dialog_vip_record_choose tree.
    return (DialogVipRecordChooseBinding)bind(component, view, R.layout.dialog_vip_record_choose);
  }
}
