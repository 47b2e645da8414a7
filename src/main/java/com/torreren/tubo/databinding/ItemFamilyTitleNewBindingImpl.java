/*
 * Concrete binding for item_family_title_new that maps its root, tv_relation and tv_count by id
 * and keeps a dirty bitmask of pending work. The constructor stores the views, tags the root and
 * calls invalidateAll, which sets the mask and requests a rebind. executeBindings clears the mask
 * again. setVariable forwards one variable id to setFamilyBean, and onFieldChange ORs in a bit
 * when the observed bean signals field 0. All mask access is synchronized on the instance.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;

public class ItemFamilyTitleNewBindingImpl extends ItemFamilyTitleNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_relation, 1);
    // tv_relation takes slot 1 and tv_count takes slot 2. That is why the private constructor
    // passes bindings[2] first, as tvCount.
    sViewsWithIds.put(R.id.tv_count, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public ItemFamilyTitleNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 3: slot 0 for the root LinearLayout plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFamilyTitleNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field slot is declared. onFieldChange handles it as localFieldId 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment drops any earlier bits. For example, 0x1 becomes 0x2, which is still
        // non-zero, so work stays pending.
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
    // Any other id is ignored and returns false, telling the caller this layout has no such
    // variable.
    if (5 == variableId) {
      setFamilyBean((FamilyBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFamilyBean(@Nullable FamilyBean FamilyBean) {
    this.mFamilyBean = FamilyBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFamilyBean((FamilyBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFamilyBean(FamilyBean FamilyBean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // OR keeps earlier bits, so 0x2 from invalidateAll becomes 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the mask is what makes hasPendingBindings return false until the next invalidation
      // or change.
      mDirtyFlags = 0;
    }
  }
}
