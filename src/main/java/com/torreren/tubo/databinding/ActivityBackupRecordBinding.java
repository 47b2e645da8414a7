/*
 * Holds typed references to the views of the backup-record layout and provides the static entry
 * points that inflate it or attach a binding to a view that is already inflated. The overloads
 * without a component take DataBindingUtil's default component and forward to the deprecated
 * variants. Those variants pass R.layout.activity_backup_record to
 * ViewDataBinding.inflateInternal. The concrete subclass fills each public field once through the
 * protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torreren.tubo.R;

public abstract class ActivityBackupRecordBinding extends ViewDataBinding {
  /**
   * includeEmpty is exposed only as a plain View located by its id, so its children are not typed
   * here; layoutTitle, by contrast, is the binding of an included layout.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  /**
   * The list widget is the LRecyclerView type from the jdsjlzx recyclerview library, not a plain
   * RecyclerView.
   */
  @NonNull
  public final LRecyclerView lrecyclerView;

  /**
   * The subclass passes views it has already cast; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityBackupRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      IncludeTitleBinding layoutTitle,
      LRecyclerView lrecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.lrecyclerView = lrecyclerView;
  }

  @NonNull
  public static ActivityBackupRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupRecordBinding>inflateInternal(inflater, R.layout.activity_backup_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityBackupRecordBinding>inflateInternal(inflater, R.layout.activity_backup_record, null, false, component);
  }

  public static ActivityBackupRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackupRecordBinding)bind(component, view, R.layout.activity_backup_record);
  }
}
