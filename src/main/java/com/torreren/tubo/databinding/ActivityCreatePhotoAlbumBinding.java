/*
 * Holds typed references to the views of the activity_create_photo_album layout, whose title is an
 * included binding, and provides static factories to inflate or attach to that layout. Each
 * factory without a component argument forwards to its deprecated overload with DataBindingUtil's
 * default component. Those overloads cast the result of ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.activity_create_photo_album. The constructor only stores what
 * a subclass passes it.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityCreatePhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText uiAlbumDesEdit;

  @NonNull
  public final View uiAlbumLine;

  @NonNull
  public final AppCompatButton uiAlbumNextBtn;

  /**
   * A nested binding for the included title layout; its own views are reached through this object,
   * not directly.
   */
  @NonNull
  public final IncludeTitleBinding uiAlbumTitle;

  @NonNull
  public final AppCompatEditText uiAlbumTitleEdit;

  /**
   * _localFieldCount goes to the base class. The five views are stored unchanged, so a subclass
   * must pass them in parameter order.
   */
  protected ActivityCreatePhotoAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText uiAlbumDesEdit, View uiAlbumLine,
      AppCompatButton uiAlbumNextBtn, IncludeTitleBinding uiAlbumTitle,
      AppCompatEditText uiAlbumTitleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiAlbumDesEdit = uiAlbumDesEdit;
    this.uiAlbumLine = uiAlbumLine;
    this.uiAlbumNextBtn = uiAlbumNextBtn;
    this.uiAlbumTitle = uiAlbumTitle;
    this.uiAlbumTitleEdit = uiAlbumTitleEdit;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCreatePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCreatePhotoAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_photo_album, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, equivalent to the deprecated overload below with root null and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityCreatePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCreatePhotoAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_photo_album, null, false, component);
  }

  /**
   * Attaches to an already inflated view, which must come from activity_create_photo_album for the
   * cast to succeed.
   */
  public static ActivityCreatePhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCreatePhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreatePhotoAlbumBinding)bind(component, view, R.layout.activity_create_photo_album);
  }
}
