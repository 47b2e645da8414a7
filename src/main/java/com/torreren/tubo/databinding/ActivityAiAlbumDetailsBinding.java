/*
 * Gives typed, non-null access to the views of the AI album details layout: a FrameLayout, three
 * image views, six LinearLayouts, a RecyclerView, a RelativeLayout and eight text views. Unlike
 * the other screens here, no field holds a nested binding, so every field is a plain View
 * subclass. inflate creates a new tree from R.layout.activity_ai_album_details and bind wraps an
 * existing one, with the default DataBindingUtil component filling in when none is given. The
 * protected constructor is the one place the twenty fields are set.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityAiAlbumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearBackup;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout llAI;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotSee;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty views are assigned by position; because many share a type, swapping two TextView or
   * LinearLayout arguments in a call compiles yet binds fields to the wrong views.
   */
  protected ActivityAiAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPlay,
      ImageView iv,
      ImageView ivBack,
      ImageView ivMore,
      LinearLayout linearBackup,
      LinearLayout linearCollect,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      LinearLayout llAI,
      RecyclerView recyclerView,
      RelativeLayout rlSelect,
      TextView tvAllSelect,
      TextView tvCancel,
      TextView tvDate,
      TextView tvNotSee,
      TextView tvNums,
      TextView tvSave,
      TextView tvSelectNumber,
      TextView tvTitle) {
    // _localFieldCount is passed through unchanged and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlay = flPlay;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.linearBackup = linearBackup;
    this.linearCollect = linearCollect;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.llAI = llAI;
    this.recyclerView = recyclerView;
    this.rlSelect = rlSelect;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvNotSee = tvNotSee;
    this.tvNums = tvNums;
    this.tvSave = tvSave;
    this.tvSelectNumber = tvSelectNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Default component, then the four-argument form; with attachToRoot false, root (if any) only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the matching binding in one step; the component lets callers
    // supply their own binding adapters.
    return ViewDataBinding.<ActivityAiAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_album_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityAiAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_album_details, null, false, component);
  }

  /**
   * Expects the root of an activity_ai_album_details tree; the layout id passed in the overload
   * below tells the library which binding to create.
   */
  public static ActivityAiAlbumDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiAlbumDetailsBinding)bind(component, view, R.layout.activity_ai_album_details);
  }
}
