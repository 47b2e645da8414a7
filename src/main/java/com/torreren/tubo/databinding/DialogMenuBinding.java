/*
 * Holds the nineteen views of the dialog_menu layout as final fields, typed as AppCompat image and
 * text views, LinearLayoutCompat rows, ConstraintLayouts, one plain View and
 * RoundCornerRelativeLayout from com.luck.picture.lib. The static inflate overloads build the tree
 * from R.layout.dialog_menu through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that take it as Object. The
 * constructor only stores the views it is handed, in the order of its parameters.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.torreren.tubo.R;

public abstract class DialogMenuBinding extends ViewDataBinding {
  /**
   * copyImage, delImage and moveImage are the only AppCompatImageView fields without the
   * dialogCreate prefix.
   */
  @NonNull
  public final AppCompatImageView copyImage;

  @NonNull
  public final AppCompatImageView delImage;

  /**
   * Six fields share the LinearLayoutCompat type: album, collect, menu, more, push and share.
   */
  @NonNull
  public final LinearLayoutCompat dialogCreateAlbumLayout;

  @NonNull
  public final AppCompatImageView dialogCreateCollectImage;

  @NonNull
  public final LinearLayoutCompat dialogCreateCollectLayout;

  @NonNull
  public final AppCompatTextView dialogCreateCollectText;

  /**
   * Copy, delete and move are the only fields typed as RoundCornerRelativeLayout, so code that
   * needs that class's methods uses these three.
   */
  @NonNull
  public final RoundCornerRelativeLayout dialogCreateCopyLayout;

  @NonNull
  public final RoundCornerRelativeLayout dialogCreateDelLayout;

  /**
   * dialogCreateExtendLayout and dialogMainLayout are the two ConstraintLayout fields.
   */
  @NonNull
  public final ConstraintLayout dialogCreateExtendLayout;

  /**
   * Typed as a plain View, so without a cast only View members such as setVisibility are
   * available.
   */
  @NonNull
  public final View dialogCreateLine;

  @NonNull
  public final LinearLayoutCompat dialogCreateMenuLayout;

  @NonNull
  public final AppCompatImageView dialogCreateMoreImage;

  @NonNull
  public final LinearLayoutCompat dialogCreateMoreLayout;

  @NonNull
  public final AppCompatTextView dialogCreateMoreText;

  @NonNull
  public final RoundCornerRelativeLayout dialogCreateMoveLayout;

  @NonNull
  public final LinearLayoutCompat dialogCreatePushLayout;

  @NonNull
  public final LinearLayoutCompat dialogCreateShareLayout;

  @NonNull
  public final ConstraintLayout dialogMainLayout;

  @NonNull
  public final AppCompatImageView moveImage;

  /**
   * The parameters follow alphabetical field order. Several share a type, for example six
   * LinearLayoutCompat and four AppCompatImageView, so an argument swapped among them compiles but
   * binds the wrong view. Each argument is stored unchanged after the base class receives the root
   * and the local field count.
   */
  protected DialogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView copyImage, AppCompatImageView delImage,
      LinearLayoutCompat dialogCreateAlbumLayout, AppCompatImageView dialogCreateCollectImage,
      LinearLayoutCompat dialogCreateCollectLayout, AppCompatTextView dialogCreateCollectText,
      RoundCornerRelativeLayout dialogCreateCopyLayout,
      RoundCornerRelativeLayout dialogCreateDelLayout,
      ConstraintLayout dialogCreateExtendLayout, View dialogCreateLine,
      LinearLayoutCompat dialogCreateMenuLayout, AppCompatImageView dialogCreateMoreImage,
      LinearLayoutCompat dialogCreateMoreLayout, AppCompatTextView dialogCreateMoreText,
      RoundCornerRelativeLayout dialogCreateMoveLayout,
      LinearLayoutCompat dialogCreatePushLayout,
      LinearLayoutCompat dialogCreateShareLayout, ConstraintLayout dialogMainLayout,
      AppCompatImageView moveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyImage = copyImage;
    this.delImage = delImage;
    this.dialogCreateAlbumLayout = dialogCreateAlbumLayout;
    this.dialogCreateCollectImage = dialogCreateCollectImage;
    this.dialogCreateCollectLayout = dialogCreateCollectLayout;
    this.dialogCreateCollectText = dialogCreateCollectText;
    this.dialogCreateCopyLayout = dialogCreateCopyLayout;
    this.dialogCreateDelLayout = dialogCreateDelLayout;
    this.dialogCreateExtendLayout = dialogCreateExtendLayout;
    this.dialogCreateLine = dialogCreateLine;
    this.dialogCreateMenuLayout = dialogCreateMenuLayout;
    this.dialogCreateMoreImage = dialogCreateMoreImage;
    this.dialogCreateMoreLayout = dialogCreateMoreLayout;
    this.dialogCreateMoreText = dialogCreateMoreText;
    this.dialogCreateMoveLayout = dialogCreateMoveLayout;
    this.dialogCreatePushLayout = dialogCreatePushLayout;
    this.dialogCreateShareLayout = dialogCreateShareLayout;
    this.dialogMainLayout = dialogMainLayout;
    this.moveImage = moveImage;
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters, and the caller attaches
   * the returned root.
   */
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuBinding>inflateInternal(inflater, R.layout.dialog_menu, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false), reached through the Object overload.
   */
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMenuBinding>inflateInternal(inflater, R.layout.dialog_menu, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_menu, because that layout id decides which binding class
   * is created and cast to DialogMenuBinding.
   */
  public static DialogMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMenuBinding)bind(component, view, R.layout.dialog_menu);
  }
}
