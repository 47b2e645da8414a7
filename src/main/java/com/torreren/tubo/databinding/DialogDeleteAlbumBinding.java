/*
 * Gives typed access to the dialog_delete_album views: a RadioGroup holding two RadioButtons, and
 * the cancel and delete TextViews. All inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.dialog_delete_album. The concrete subclass then passes the five views through the
 * protected constructor. Callers read which button is checked through rgGroup or the buttons
 * directly, since this class tracks no selection.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DialogDeleteAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * The parameter order is rbAll, rbLocal, rgGroup, tvCancel, tvDelete. It is alphabetical rather
   * than the order of the views in the layout, so the subclass must match it exactly.
   */
  protected DialogDeleteAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAll, RadioButton rbLocal, RadioGroup rgGroup, TextView tvCancel,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAll = rbAll;
    this.rbLocal = rbLocal;
    this.rgGroup = rgGroup;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the DataBindingUtil default component and forwards to the overload that names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAlbumBinding>inflateInternal(inflater, R.layout.dialog_delete_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogDeleteAlbumBinding>inflateInternal(inflater, R.layout.dialog_delete_album, null, false, component);
  }

  public static DialogDeleteAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast assumes the library returns this
    // binding type for the id.
    return (DialogDeleteAlbumBinding)bind(component, view, R.layout.dialog_delete_album);
  }
}
