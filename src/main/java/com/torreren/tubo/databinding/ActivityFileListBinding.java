/*
 * Gives an activity typed access to the activity_file_list layout: the included title's binding, a
 * loading indicator, a SmartRefreshLayout, a RecyclerView, an empty-state LinearLayout, and texts
 * for the change time, a new-folder button and a scanning message. The static inflate and bind
 * factories all end in ViewDataBinding's inflateInternal or bind with this layout id. A subclass
 * constructor fills every final field with a view it has already found. The overloads that take no
 * component supply DataBindingUtil's default component.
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
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class ActivityFileListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView uiFileListChangeTimeText;

  @NonNull
  public final LinearLayout uiFileListEmptyLayout;

  @NonNull
  public final TextView uiFileListNewFolderBtn;

  @NonNull
  public final RecyclerView uiFileListRecyclerView;

  @NonNull
  public final TextView uiFileListScanningText;

  /**
   * Each view argument has already been cast. _localFieldCount counts the observable fields
   * ViewDataBinding must watch, and here that includes the title binding.
   */
  protected ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding includeTitle,
      MiniLoadingView loadingView,
      SmartRefreshLayout refreshLayout,
      TextView uiFileListChangeTimeText,
      LinearLayout uiFileListEmptyLayout,
      TextView uiFileListNewFolderBtn,
      RecyclerView uiFileListRecyclerView,
      TextView uiFileListScanningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.uiFileListChangeTimeText = uiFileListChangeTimeText;
    this.uiFileListEmptyLayout = uiFileListEmptyLayout;
    this.uiFileListNewFolderBtn = uiFileListNewFolderBtn;
    this.uiFileListRecyclerView = uiFileListRecyclerView;
    this.uiFileListScanningText = uiFileListScanningText;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and attachToRoot
    // decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the tree is returned with no parent.
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, component);
  }

  public static ActivityFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_file_list layout.
    return (ActivityFileListBinding)bind(component, view, R.layout.activity_file_list);
  }
}
