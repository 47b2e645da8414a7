/*
 * Declares typed, non-null references to the views of the activity_ftp_info layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * constructor only stores views that a subclass has found. Every factory ends in the data binding
 * base class with R.layout.activity_ftp_info. Two fields hold child bindings for included layouts
 * rather than views, so code that reaches into the title or selection bar goes through layoutTitle
 * or layoutSelect.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torreren.tubo.R;

public abstract class ActivityFtpInfoBinding extends ViewDataBinding {
  /**
   * Binding of the included selection layout; its own inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final IncludeSelectBinding layoutSelect;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  /**
   * Refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout mSmart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores each view exactly as passed. The _localFieldCount argument tells the base class how
   * many observable slots to reserve, so a subclass passes a count that matches the cases its
   * onFieldChange handles.
   */
  protected ActivityFtpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSelectBinding layoutSelect,
      IncludeTitleBinding layoutTitle,
      LinearLayout linearBottom,
      LinearLayout linearCollect,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      SmartRefreshLayout mSmart,
      RecyclerView rv,
      TextView tvDevName,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelect = layoutSelect;
    this.layoutTitle = layoutTitle;
    this.linearBottom = linearBottom;
    this.linearCollect = linearCollect;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.mSmart = mSmart;
    this.rv = rv;
    this.tvDevName = tvDevName;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActivityFtpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFtpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFtpInfoBinding>inflateInternal(inflater, R.layout.activity_ftp_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFtpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFtpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFtpInfoBinding>inflateInternal(inflater, R.layout.activity_ftp_info, null, false, component);
  }

  public static ActivityFtpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFtpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind gets a binding for the view under this layout id, and the cast assumes the
    // view was inflated from activity_ftp_info.
    return (ActivityFtpInfoBinding)bind(component, view, R.layout.activity_ftp_info);
  }
}
