/*
 * Declares the typed view fields of the storage-previews layout and the static entry points that
 * produce a binding for it. The inflate overloads pass R.layout.activity_storage_previews to
 * inflateInternal, and the bind overloads wrap a view that already exists. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. The four view fields are final and set once by the constructor, which a concrete subclass
 * calls with views it has already looked up.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;

public abstract class ActivityStoragePreviewsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager hvViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views must come in the same order as the fields they fill; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected ActivityStoragePreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager hvViewPager,
      ImageView ivBack,
      LinearLayout llList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hvViewPager = hvViewPager;
    this.ivBack = ivBack;
    this.llList = llList;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false and a non-null root, LayoutInflater uses the root only to compute
   * layout parameters for the new view.
   */
  @NonNull
  public static ActivityStoragePreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoragePreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoragePreviewsBinding>inflateInternal(inflater, R.layout.activity_storage_previews, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoragePreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoragePreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag return the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityStoragePreviewsBinding>inflateInternal(inflater, R.layout.activity_storage_previews, null, false, component);
  }

  public static ActivityStoragePreviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoragePreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_storage_previews, the layout
    // id passed alongside it.
    return (ActivityStoragePreviewsBinding)bind(component, view, R.layout.activity_storage_previews);
  }
}
