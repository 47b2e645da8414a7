/*
 * Concrete binding for item_family_title that finds its views by id and tracks pending work in a
 * dirty bitmask. The constructor maps the root and tv_relation, tags the root and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later clears
 * the mask. setVariable routes a numeric variable id to setFamilyBean, and onFieldChange sets a
 * bit when the observed bean reports a change. Every read and write of the mask happens under the
 * object's lock.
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

public class ItemFamilyTitleBindingImpl extends ItemFamilyTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is where mapBindings stores tv_relation, which is why the private constructor casts
    // bindings[1] to TextView.
    sViewsWithIds.put(R.id.tv_relation, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public ItemFamilyTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 2: slot 0 for the root LinearLayout and slot 1 for tv_relation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemFamilyTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares a single observable field slot, which onFieldChange handles as localFieldId
    // 0.
    super(bindingComponent, root, 1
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
        // This assigns rather than ORs, so earlier bits are replaced. For example, a mask of 0x1
        // becomes 0x2, which is still non-zero, so hasPendingBindings returns true.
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
    // Any id other than 5 leaves the bean as it is and returns false, so the caller can tell the
    // variable does not belong to this layout.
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
          // The OR keeps other pending bits. If invalidateAll has already left 0x2, the mask
          // becomes 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the mask to 0 is what makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
