/*
 * Gives typed access to the views of the dialog_edit_name layout: an EditText, an ImageView and
 * four TextViews, each held in a final field. The static inflate overloads create a new view tree
 * from that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree
 * that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants that take it as Object. The
 * constructor only stores the views it is given, so DialogEditNameBindingImpl has to find them in
 * the tree first.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DialogEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters share a type, so swapping two of them still compiles but binds
   * the wrong view. DialogEditNameBindingImpl passes 0 as _localFieldCount because its layout
   * observes no fields.
   */
  protected DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputName, ImageView ivClear, TextView tvCancel, TextView tvNumber,
      TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputName = etInputName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view itself.
   */
  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent, so its root gets
   * no layout parameters from a container.
   */
  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, null, false, component);
  }

  /**
   * The view should be the root of a dialog_edit_name tree, because that layout id decides which
   * binding class is built and then cast here.
   */
  public static DialogEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditNameBinding)bind(component, view, R.layout.dialog_edit_name);
  }
}
