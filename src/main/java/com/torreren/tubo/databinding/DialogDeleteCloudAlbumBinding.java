/*
 * Gives typed access to the cancel and delete TextViews of the dialog_delete_cloud_album layout.
 * Both inflate paths and the bind path hand R.layout.dialog_delete_cloud_album to ViewDataBinding.
 * The concrete subclass that comes back sets the two final fields through the protected
 * constructor. Callers attach their own click handling to these views, because this class wires no
 * listeners.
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

public abstract class DialogDeleteCloudAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Cancel comes before delete, and the subclass must pass its mapped views in that order.
   */
  protected DialogDeleteCloudAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogDeleteCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCloudAlbumBinding>inflateInternal(inflater, R.layout.dialog_delete_cloud_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCloudAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the dialog that shows it must set the root view
    // itself.
    return ViewDataBinding.<DialogDeleteCloudAlbumBinding>inflateInternal(inflater, R.layout.dialog_delete_cloud_album, null, false, component);
  }

  public static DialogDeleteCloudAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteCloudAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_delete_cloud_album. The cast relies on the library
    // returning this binding type.
    return (DialogDeleteCloudAlbumBinding)bind(component, view, R.layout.dialog_delete_cloud_album);
  }
}
