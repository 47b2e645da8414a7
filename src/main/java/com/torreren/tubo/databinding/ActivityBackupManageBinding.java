/*
 * Holds typed references to the views of the backup-management layout and provides the static
 * entry points that create a binding for it or attach one to a view. The inflate overloads without
 * a component argument get the default component from DataBindingUtil and pass it to their
 * deprecated twins. Those twins give R.layout.activity_backup_manage to
 * ViewDataBinding.inflateInternal. The bind pair does the same for a view that is already
 * inflated. The concrete subclass finds every view and passes it to the protected constructor, so
 * each public field is set once and then stays the same.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityBackupManageBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included title layout, not a View, so the title's own views
   * are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlNoRecord;

  @NonNull
  public final RelativeLayout rlRecord;

  /**
   * The two switches are exposed as plain Switch widgets; nothing in this binding reads or writes
   * their checked state.
   */
  @NonNull
  public final Switch switch4GBackup;

  @NonNull
  public final Switch switchWifiBackup;

  @NonNull
  public final TextView tvPlaceUse;

  /**
   * Only the subclass calls this, with views it has already located; _localFieldCount goes
   * straight to ViewDataBinding as the number of child objects it observes.
   */
  protected ActivityBackupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      RelativeLayout rlNoRecord,
      RelativeLayout rlRecord,
      Switch switch4GBackup,
      Switch switchWifiBackup,
      TextView tvPlaceUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rlNoRecord = rlNoRecord;
    this.rlRecord = rlRecord;
    this.switch4GBackup = switch4GBackup;
    this.switchWifiBackup = switchWifiBackup;
    this.tvPlaceUse = tvPlaceUse;
  }

  @NonNull
  public static ActivityBackupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupManageBinding>inflateInternal(inflater, R.layout.activity_backup_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.<ActivityBackupManageBinding>inflateInternal(inflater, R.layout.activity_backup_manage, null, false, component);
  }

  public static ActivityBackupManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackupManageBinding)bind(component, view, R.layout.activity_backup_manage);
  }
}
