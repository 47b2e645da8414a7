/*
 * Holds typed references to the views of activity_generate_characters, including a title bar
 * reached through its own child binding. It also offers static factories that inflate that layout
 * or bind to an existing view. All factories end in the base class's inflateInternal or bind with
 * R.layout.activity_generate_characters, and the overloads without a component fill in
 * DataBindingUtil's default component. Instances come from a subclass; this type only stores what
 * that subclass finds.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityGenerateCharactersBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAlbumName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLock;

  /**
   * Child binding for the included title layout; its inner views are accessed through it.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewCharacter;

  @NonNull
  public final RecyclerView recyclerViewPlace;

  @NonNull
  public final RelativeLayout rlPlace;

  @NonNull
  public final TextView tvCreate;

  /**
   * Assigns the views in the order the subclass passes them. Swapping two arguments of the same
   * type, such as the two ImageViews or the two RecyclerViews, would still compile and would bind
   * the wrong view.
   */
  protected ActivityGenerateCharactersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAlbumName,
      ImageView ivDel,
      ImageView ivLock,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerViewCharacter,
      RecyclerView recyclerViewPlace,
      RelativeLayout rlPlace,
      TextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlbumName = etAlbumName;
    this.ivDel = ivDel;
    this.ivLock = ivLock;
    this.layoutTitle = layoutTitle;
    this.recyclerViewCharacter = recyclerViewCharacter;
    this.recyclerViewPlace = recyclerViewPlace;
    this.rlPlace = rlPlace;
    this.tvCreate = tvCreate;
  }

  @NonNull
  public static ActivityGenerateCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateCharactersBinding>inflateInternal(inflater, R.layout.activity_generate_characters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no parent layout parameters are applied and the caller attaches the
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCharactersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateCharactersBinding>inflateInternal(inflater, R.layout.activity_generate_characters, null, false, component);
  }

  public static ActivityGenerateCharactersBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateCharactersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from
    // activity_generate_characters.
    return (ActivityGenerateCharactersBinding)bind(component, view, R.layout.activity_generate_characters);
  }
}
