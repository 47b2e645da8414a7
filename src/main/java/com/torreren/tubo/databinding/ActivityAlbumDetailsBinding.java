/*
 * Abstract binding for the activity_album_details layout. It holds nineteen views as public final
 * fields: a play frame, three ImageViews, six LinearLayouts, the RecyclerView, a RelativeLayout
 * selection bar and seven TextViews. The constructor assigns each field from the argument in the
 * same position, which a subclass supplies. Static inflate and bind overloads create or attach a
 * binding for this layout, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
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
  public final LinearLayout llMiner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvSelectNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order the subclass passes bindings[1] to bindings[19]. For
   * example, tvContent is the fifteenth view argument and receives bindings[15], so adding a view
   * means changing both lists.
   */
  protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPlay,
      ImageView iv,
      ImageView ivBack,
      ImageView ivMore,
      LinearLayout linearBackup,
      LinearLayout linearCollect,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      LinearLayout llMiner,
      RecyclerView recyclerView,
      RelativeLayout rlSelect,
      TextView tvAllSelect,
      TextView tvCancel,
      TextView tvContent,
      TextView tvDate,
      TextView tvNums,
      TextView tvSelectNumber,
      TextView tvTitle) {
    // The base class receives only the component, the root and the count of observed fields; it
    // does not receive the views.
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
    this.llMiner = llMiner;
    this.recyclerView = recyclerView;
    this.rlSelect = rlSelect;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNums = tvNums;
    this.tvSelectNumber = tvSelectNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_album_details and returns the binding the library creates for it.
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, null, false, component);
  }

  public static ActivityAlbumDetailsBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, which is cast here to this layout's type.
    return (ActivityAlbumDetailsBinding)bind(component, view, R.layout.activity_album_details);
  }
}
