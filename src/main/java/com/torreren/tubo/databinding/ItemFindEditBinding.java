/*
 * Abstract binding for item_find_edit. It exposes a RadiusImageView named imageIv, a TextView
 * named ivName, and a bindable EditBean. Its static inflate and bind methods either create that
 * layout or wrap a view already inflated from it. The overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which go through
 * ViewDataBinding. Subclasses implement setEditBean.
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
import com.torreren.tubo.ui.bean.EditBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemFindEditBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imageIv;

  @NonNull
  public final TextView ivName;

  /**
   * Read by getEditBean. It is null until a subclass's setEditBean stores a value.
   */
  @Bindable
  protected EditBean mEditBean;

  /**
   * The subclass supplies imageIv from binding slot 1 and ivName from slot 2, in that parameter
   * order.
   */
  protected ItemFindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imageIv, TextView ivName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivName = ivName;
  }

  public abstract void setEditBean(@Nullable EditBean EditBean);

  @Nullable
  public EditBean getEditBean() {
    return mEditBean;
  }

  @NonNull
  public static ItemFindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemFindEditBinding>inflateInternal(inflater, R.layout.item_find_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent or attachment, so placement is left to the caller.
    return ViewDataBinding.<ItemFindEditBinding>inflateInternal(inflater, R.layout.item_find_edit, null, false, component);
  }

  public static ItemFindEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_find_edit, since that layout id selects the binding this cast
    // expects.
    return (ItemFindEditBinding)bind(component, view, R.layout.item_find_edit);
  }
}
