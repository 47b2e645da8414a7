/*
 * Concrete binding for item_find_edit that maps its RelativeLayout root, image_iv and iv_name by
 * id and tracks pending work in a dirty bitmask. Construction tags the root and calls
 * invalidateAll, which sets the mask and requests a rebind. executeBindings resets the mask to
 * zero. setVariable forwards one variable id to setEditBean, and onFieldChange ORs in a bit when
 * the observed EditBean reports field 0. Each mask read or write holds the instance lock.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.EditBean;

public class ItemFindEditBindingImpl extends ItemFindEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_iv, 1);
    // image_iv takes slot 1 and iv_name slot 2, matching the casts of bindings[1] and bindings[2]
    // in the private constructor.
    sViewsWithIds.put(R.id.iv_name, 2);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public ItemFindEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 3: slot 0 for the root RelativeLayout and slots 1 and 2 for the mapped
    // ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFindEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field slot is declared. onFieldChange sees it as localFieldId 0.
    super(bindingComponent, root, 1
        , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment replaces earlier bits. For example, 0x1 becomes 0x2, which is still
        // non-zero, so a rebind is pending.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 reaches setEditBean. Any other id returns false.
    if (4 == variableId) {
      setEditBean((EditBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEditBean(@Nullable EditBean EditBean) {
    this.mEditBean = EditBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEditBean((EditBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditBean(EditBean EditBean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // OR preserves existing bits, so after invalidateAll's 0x2 the mask becomes 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With the mask at zero, hasPendingBindings returns false until another invalidation or
      // field change.
      mDirtyFlags = 0;
    }
  }
}
