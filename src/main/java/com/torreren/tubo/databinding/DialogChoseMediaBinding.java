/*
 * Gives typed access to the three text views of the dialog_chose_media layout and the ways to
 * obtain them. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.dialog_chose_media. The concrete subclass that the helper returns fills the final
 * fields once, through the protected constructor, so callers read the views directly instead of
 * looking them up by id.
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

public abstract class DialogChoseMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelChose;

  @NonNull
  public final TextView choseCammer;

  @NonNull
  public final TextView chosePhoto;

  /**
   * Each field is assigned once here and never changes. The argument order must match the order
   * the concrete subclass passes its mapped views in.
   */
  protected DialogChoseMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelChose, TextView choseCammer, TextView chosePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelChose = cancelChose;
    this.choseCammer = choseCammer;
    this.chosePhoto = chosePhoto;
  }

  @NonNull
  public static DialogChoseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component currently set as default in DataBindingUtil to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChoseMediaBinding>inflateInternal(inflater, R.layout.dialog_chose_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put the returned root view
    // into a dialog or container itself.
    return ViewDataBinding.<DialogChoseMediaBinding>inflateInternal(inflater, R.layout.dialog_chose_media, null, false, component);
  }

  public static DialogChoseMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoseMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from dialog_chose_media. The cast assumes the library
    // returns this layout's binding type for that id.
    return (DialogChoseMediaBinding)bind(component, view, R.layout.dialog_chose_media);
  }
}
