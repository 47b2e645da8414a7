/*
 * Declares the binding type for the item_history_list layout: date, title and upload-button text
 * views plus one image view, filled by a subclass from the inflated tree. The static inflate
 * overloads inflate R.layout.item_history_list through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing tree with ViewDataBinding.bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The four fields are
 * final and assigned once in the constructor.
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

public abstract class ItemHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHistoryListDateText;

  @NonNull
  public final ImageView itemHistoryListImage;

  @NonNull
  public final TextView itemHistoryListTitleText;

  @NonNull
  public final TextView itemHistoryListUploadBtn;

  protected ItemHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHistoryListDateText,
      ImageView itemHistoryListImage,
      TextView itemHistoryListTitleText,
      TextView itemHistoryListUploadBtn) {
    // ViewDataBinding takes the component, root and field count. The views are stored in parameter
    // order: date, image, title, upload button.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHistoryListDateText = itemHistoryListDateText;
    this.itemHistoryListImage = itemHistoryListImage;
    this.itemHistoryListTitleText = itemHistoryListTitleText;
    this.itemHistoryListUploadBtn = itemHistoryListUploadBtn;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stands in for the missing argument. attachToRoot decides whether the
    // new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryListBinding>inflateInternal(inflater, R.layout.item_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root.
    return ViewDataBinding.<ItemHistoryListBinding>inflateInternal(inflater, R.layout.item_history_list, null, false, component);
  }

  public static ItemHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_history_list, since ViewDataBinding.bind
    // selects the class by that id.
    return (ItemHistoryListBinding)bind(component, view, R.layout.item_history_list);
  }
}
