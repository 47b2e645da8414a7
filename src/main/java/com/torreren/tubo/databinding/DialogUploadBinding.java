/*
 * Ties the views of dialog_upload to typed fields: a RecyclerView, a MaterialProgressBar, a
 * RoundButton and three TextViews. The bar and the button types come from the com.xuexiang.xui
 * widget package. Code that drives the dialog reaches the list, the bar, the retry button and the
 * three text views through these fields instead of findViewById. Instances come from inflate or
 * bind. The overloads lacking a component argument use DataBindingUtil's default component and
 * forward to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public abstract class DialogUploadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageRecycleView;

  @NonNull
  public final MaterialProgressBar pbBar;

  @NonNull
  public final RoundButton retryButton;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvUploadSubtitle;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Each of the six views is stored once in a final field. tvUploadProgress, tvUploadSubtitle and
   * tvUploadTitle share a type, so their argument order must match the declaration order or text
   * ends up in the wrong view.
   */
  protected DialogUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageRecycleView, MaterialProgressBar pbBar, RoundButton retryButton,
      TextView tvUploadProgress, TextView tvUploadSubtitle, TextView tvUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRecycleView = imageRecycleView;
    this.pbBar = pbBar;
    this.retryButton = retryButton;
    this.tvUploadProgress = tvUploadProgress;
    this.tvUploadSubtitle = tvUploadSubtitle;
    this.tvUploadTitle = tvUploadTitle;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUploadBinding>inflateInternal(inflater, R.layout.dialog_upload, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are dropped. The caller
    // decides where the returned root view goes.
    return ViewDataBinding.<DialogUploadBinding>inflateInternal(inflater, R.layout.dialog_upload, null, false, component);
  }

  public static DialogUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUploadBinding)bind(component, view, R.layout.dialog_upload);
  }
}
