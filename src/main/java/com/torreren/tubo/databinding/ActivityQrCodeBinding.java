/*
 * Declares the binding type for the activity_qr_code layout. It holds five references that the
 * implementation fills from its mapped array: two ImageViews, the nested binding for the included
 * title layout, and two TextViews. The static inflate overloads all funnel into
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * This is a nested binding for the included title layout, not a view; the title's own views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameters arrive in the order the implementation casts slots 1 to 5: imageIv, ivQrcode,
   * layoutTitle, tvName, tvUserId.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv,
      ImageView ivQrcode,
      IncludeTitleBinding layoutTitle,
      TextView tvName,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.ivQrcode = ivQrcode;
    this.layoutTitle = layoutTitle;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_qr_code, then casts it.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
