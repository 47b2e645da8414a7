/*
 * Declares the backups item binding for R.layout.item_backups, exposing three views and static
 * factories but no bindable variable. Callers inflate or bind through the factories, which
 * delegate to inflateInternal or ViewDataBinding.bind, and then set the images directly through
 * the public fields. The concrete subclass passes the located views into the constructor, after
 * which they are final and non-null.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemBackupsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemBackupsCheckImage;

  @NonNull
  public final RadiusImageView itemBackupsImage;

  @NonNull
  public final AppCompatImageView itemBackupsPalyState;

  /**
   * Views arrive in the subclass's argument order; the field count passes unchanged to the base
   * class.
   */
  protected ItemBackupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemBackupsCheckImage, RadiusImageView itemBackupsImage,
      AppCompatImageView itemBackupsPalyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBackupsCheckImage = itemBackupsCheckImage;
    this.itemBackupsImage = itemBackupsImage;
    this.itemBackupsPalyState = itemBackupsPalyState;
  }

  @NonNull
  public static ItemBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackupsBinding>inflateInternal(inflater, R.layout.item_backups, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemBackupsBinding>inflateInternal(inflater, R.layout.item_backups, null, false, component);
  }

  public static ItemBackupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_backups view; the cast relies on the layout id resolving to
    // this binding type.
    return (ItemBackupsBinding)bind(component, view, R.layout.item_backups);
  }
}
