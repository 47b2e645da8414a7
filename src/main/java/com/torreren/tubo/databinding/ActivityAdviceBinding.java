/*
 * Binds the advice layout's views, an input box, a picture list, two text views and a nested
 * title-bar binding, to typed fields. inflate builds a new tree from R.layout.activity_advice and
 * bind adopts an existing one, each returning the binding. Overloads missing a component use
 * DataBindingUtil's default one.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAdvice;

  /**
   * Holds the included title layout's binding, not a View.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores references only; nothing here reads or changes the views.
   */
  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAdvice,
      IncludeTitleBinding layoutTitle,
      RecyclerView rlPic,
      TextView tvCommit,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAdvice = etAdvice;
    this.layoutTitle = layoutTitle;
    this.rlPic = rlPic;
    this.tvCommit = tvCommit;
    this.tvNumber = tvNumber;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout parameters, and a
   * null root gives none.
   */
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument bind above supplies the default component to this overload.
   */
  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
