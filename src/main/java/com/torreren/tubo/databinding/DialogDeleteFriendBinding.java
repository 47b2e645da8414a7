/*
 * Gives typed access to the four TextViews of dialog_delete_friend: the title, the content and the
 * cancel and delete actions. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_delete_friend. A concrete subclass assigns the views once through the protected
 * constructor. The class carries no text or state of its own, so callers set the title and content
 * and attach the click actions after obtaining it.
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

import com.torreren.tubo.R;

public abstract class DialogDeleteFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in the order cancel, content, delete, title. The subclass must follow that
   * exact order, because all four share the TextView type and a swap would compile unnoticed.
   */
  protected DialogDeleteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the overload that names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place.
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, null, false, component);
  }

  public static DialogDeleteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout. The cast assumes a binding of this type is
    // returned.
    return (DialogDeleteFriendBinding)bind(component, view, R.layout.dialog_delete_friend);
  }
}
