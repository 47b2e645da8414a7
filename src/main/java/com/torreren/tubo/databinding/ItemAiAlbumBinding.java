/*
 * Gives typed access to the selection image of the item_ai_album layout. The inflate overloads
 * pass R.layout.item_ai_album to ViewDataBinding.inflateInternal, and the bind overloads attach to
 * a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ItemAiAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  /**
   * The concrete subclass calls this after it has found ivSelect in the inflated tree.
   */
  protected ItemAiAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root before the binding is returned.
    return ViewDataBinding.<ItemAiAlbumBinding>inflateInternal(inflater, R.layout.item_ai_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root.
    return ViewDataBinding.<ItemAiAlbumBinding>inflateInternal(inflater, R.layout.item_ai_album, null, false, component);
  }

  public static ItemAiAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiAlbumBinding)bind(component, view, R.layout.item_ai_album);
  }
}
