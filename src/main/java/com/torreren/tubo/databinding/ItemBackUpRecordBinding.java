/*
 * Declares the backup-record item binding for R.layout.item_back_up_record: a bindable TiAlbum
 * record field plus static factories that inflate or bind that layout. It exposes no view fields,
 * so callers reach views only through getRoot(), and the subclass fills the layout's views from
 * the record. Each factory delegates to inflateInternal or ViewDataBinding.bind with the default
 * or a supplied component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.model.TiAlbum;

public abstract class ItemBackUpRecordBinding extends ViewDataBinding {
  @Bindable
  protected TiAlbum mRecordBean;

  /**
   * Takes no view arguments, matching the absence of public view fields.
   */
  protected ItemBackUpRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecordBean(@Nullable TiAlbum recordBean);

  @Nullable
  public TiAlbum getRecordBean() {
    return mRecordBean;
  }

  @NonNull
  public static ItemBackUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackUpRecordBinding>inflateInternal(inflater, R.layout.item_back_up_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemBackUpRecordBinding>inflateInternal(inflater, R.layout.item_back_up_record, null, false, component);
  }

  public static ItemBackUpRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackUpRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding to an already inflated item_back_up_record view.
    return (ItemBackUpRecordBinding)bind(component, view, R.layout.item_back_up_record);
  }
}
