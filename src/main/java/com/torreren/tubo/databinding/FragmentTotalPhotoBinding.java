/*
 * Declares the view references for the total-photo fragment layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_total_photo, and both bind overloads cast the binding built for an existing
 * view of that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and the concrete subclass supplies the views through the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.view.ClickTextView;

public abstract class FragmentTotalPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backupCount;

  @NonNull
  public final FrameLayout frameContentPhoto;

  @NonNull
  public final ClickLinearLayout llDate;

  @NonNull
  public final Button propBack;

  @NonNull
  public final RelativeLayout rlBackupCount;

  @NonNull
  public final ClickTextView tvAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ClickTextView tvNotBackup;

  /**
   * Takes the views already located in the layout and keeps them in final fields; _localFieldCount
   * is passed up to size the parent's change tracking.
   */
  protected FragmentTotalPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backupCount, FrameLayout frameContentPhoto, ClickLinearLayout llDate,
      Button propBack, RelativeLayout rlBackupCount, ClickTextView tvAll, TextView tvDate,
      ClickTextView tvNotBackup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupCount = backupCount;
    this.frameContentPhoto = frameContentPhoto;
    this.llDate = llDate;
    this.propBack = propBack;
    this.rlBackupCount = rlBackupCount;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvNotBackup = tvNotBackup;
  }

  @NonNull
  public static FragmentTotalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the layout id tells the parent class which layout to inflate and which
    // binding to build for it.
    return ViewDataBinding.<FragmentTotalPhotoBinding>inflateInternal(inflater, R.layout.fragment_total_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTotalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTotalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view the layout is inflated detached, with a null root and attachToRoot
    // false.
    return ViewDataBinding.<FragmentTotalPhotoBinding>inflateInternal(inflater, R.layout.fragment_total_photo, null, false, component);
  }

  public static FragmentTotalPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_total_photo layout.
    return (FragmentTotalPhotoBinding)bind(component, view, R.layout.fragment_total_photo);
  }
}
