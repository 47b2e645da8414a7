/*
 * Gives an activity typed access to the views of the activity_create_scene layout: an edit box,
 * back and clear icons, a default LinearLayout, an empty-state view, a RecyclerView and a
 * right-hand text. Instances come from the static inflate and bind factories, which resolve to
 * ViewDataBinding's inflateInternal or bind for this layout id. A subclass constructor then fills
 * each final field with a view that has already been found. The overloads that take no component
 * pass DataBindingUtil's default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityCreateSceneBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final View includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRight;

  /**
   * The views arrive already found and cast. _localFieldCount tells ViewDataBinding how many
   * observable fields to track for this layout.
   */
  protected ActivityCreateSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent,
      View includeEmpty,
      ImageView ivBack,
      ImageView ivClear,
      LinearLayout llDefault,
      RecyclerView recyclerView,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llDefault = llDefault;
    this.recyclerView = recyclerView;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning: a non-null root supplies layout params,
    // and attachToRoot adds the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateSceneBinding>inflateInternal(inflater, R.layout.activity_create_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<ActivityCreateSceneBinding>inflateInternal(inflater, R.layout.activity_create_scene, null, false, component);
  }

  public static ActivityCreateSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_create_scene layout.
    return (ActivityCreateSceneBinding)bind(component, view, R.layout.activity_create_scene);
  }
}
