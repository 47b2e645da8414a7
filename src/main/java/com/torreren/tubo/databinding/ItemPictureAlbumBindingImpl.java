/*
 * Binds the picture album item layout. The root and five child views are collected into a six-slot
 * array, and the superclass receives them in its own parameter order. An IconName can be stored as
 * the bean through setBean or setVariable. One lock-guarded flag word tracks pending rebinds.
 * executeBindings only resets that word, since no view reads the bean.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ItemPictureAlbumBindingImpl extends ItemPictureAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the layout order, image then more icon then title, count and date; slot
    // 0 is the root.
    sViewsWithIds.put(R.id.item_picture_album_image, 1);
    sViewsWithIds.put(R.id.item_picture_more, 2);
    sViewsWithIds.put(R.id.item_picture_titleText, 3);
    sViewsWithIds.put(R.id.item_picture_countText, 4);
    sViewsWithIds.put(R.id.item_picture_dateText, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemPictureAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPictureAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is image, count, date, more, title, so slots 4, 5, 2, 3 are passed in
    // that order and not ascending.
    super(bindingComponent, root, 0
        , (RadiusImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the tag left on the root layout view now that it has been found.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; any nonzero word keeps hasPendingBindings true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted; other ids return false.
    if (2 == variableId) {
      setBean((IconName) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable IconName BeanIconName) {
    // Only stores the bean; nothing is marked dirty here.
    this.mBean = BeanIconName;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the word under the lock so a concurrent invalidateAll is not lost in a half-written
      // state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
