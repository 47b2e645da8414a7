/*
 * Holds final references to the two icon views and the title text of the include_message_title
 * layout, filled in by a subclass constructor. The inflate overloads build that layout and the
 * bind overloads wrap a view that is already inflated. The forms without a component use
 * DataBindingUtil.getDefaultComponent(), and the forms that take a component are deprecated.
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

import com.torreren.tubo.R;

public abstract class IncludeMessageTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView icMail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored by position into its own final field, so the subclass must pass them in
   * this order.
   */
  protected IncludeMessageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icAdd, ImageView icMail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAdd = icAdd;
    this.icMail = icMail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMessageTitleBinding>inflateInternal(inflater, R.layout.include_message_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMessageTitleBinding>inflateInternal(inflater, R.layout.include_message_title, null, false, component);
  }

  @NonNull
  public static IncludeMessageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from include_message_title.
    return (IncludeMessageTitleBinding)bind(component, view, R.layout.include_message_title);
  }
}
