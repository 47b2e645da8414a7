/*
 * Binds the linear picture item layout. The root and four child views are pulled from the layout
 * into a five-slot array and passed to the superclass, and an IconName can be stored through
 * setIconName or setVariable. Pending work is tracked in one flag word guarded by this object's
 * lock. executeBindings only clears that word, because no view reads the stored IconName.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ItemPicLinearBindingImpl extends ItemPicLinearBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is the array index that the constructor casts below rely on; index 0 is the
    // root.
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.image_iv, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemPicLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemPicLinearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes cardView, imageIv, tvDate, tvTitle in that order, so slot 4 (tv_date)
    // is passed before slot 3 (tv_title).
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (RadiusImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; requestRebind then asks the library to run executeBindings
        // later.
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
    // Only variable id 6 is handled; any other id yields false.
    if (6 == variableId) {
      setIconName((IconName) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconName(@Nullable IconName IconName) {
    // Stores the value only; no dirty bit is set and no rebind is requested.
    this.mIconName = IconName;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the word under the lock makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
