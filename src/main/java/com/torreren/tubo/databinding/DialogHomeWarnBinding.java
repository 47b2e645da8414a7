/*
 * Wraps the dialog_home_warn layout, whose only exposed view is a ClickTextView held in tvConfirm.
 * The inflate overloads build the view tree from that layout and the bind overloads wrap one
 * already built. Each overload without a component supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the deprecated variant that takes it as Object, which passes the layout id on
 * to ViewDataBinding.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickTextView;

public abstract class DialogHomeWarnBinding extends ViewDataBinding {
  @NonNull
  public final ClickTextView tvConfirm;

  /**
   * tvConfirm keeps the ClickTextView type, so callers reach that class's own methods without a
   * cast.
   */
  protected DialogHomeWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  /**
   * attachToRoot decides whether the new tree is added to root. When it is false, root only
   * supplies the layout parameters.
   */
  @NonNull
  public static DialogHomeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHomeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeWarnBinding>inflateInternal(inflater, R.layout.dialog_home_warn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the Object overload does with null and
   * false.
   */
  @NonNull
  public static DialogHomeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHomeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeWarnBinding>inflateInternal(inflater, R.layout.dialog_home_warn, null, false, component);
  }

  /**
   * The view passed in should come from dialog_home_warn, because that layout id selects the
   * binding that is returned and cast.
   */
  public static DialogHomeWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogHomeWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeWarnBinding)bind(component, view, R.layout.dialog_home_warn);
  }
}
