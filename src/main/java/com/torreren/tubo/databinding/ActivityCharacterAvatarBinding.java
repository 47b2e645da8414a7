/*
 * Holds typed references to the views of the character-avatar layout, an included title and a
 * RecyclerView, and provides the static inflate and bind entry points. The overloads without a
 * component take DataBindingUtil's default component and forward to the deprecated variants. Those
 * variants pass R.layout.activity_character_avatar to ViewDataBinding.inflateInternal or bind. The
 * subclass fills both fields once through the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityCharacterAvatarBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title layout, not a View; the title's views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the already-cast views; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityCharacterAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCharacterAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharacterAvatarBinding>inflateInternal(inflater, R.layout.activity_character_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCharacterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root view detached for the caller
    // to add.
    return ViewDataBinding.<ActivityCharacterAvatarBinding>inflateInternal(inflater, R.layout.activity_character_avatar, null, false, component);
  }

  public static ActivityCharacterAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharacterAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_character_avatar.
    return (ActivityCharacterAvatarBinding)bind(component, view, R.layout.activity_character_avatar);
  }
}
