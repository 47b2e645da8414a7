/*
 * Concrete binding for item_file_list that maps a ConstraintLayout root plus an image and two text
 * views by id. It declares no observable fields, so onFieldChange returns false for every input.
 * The constructor tags the root and calls invalidateAll, which sets a dirty mask and requests a
 * rebind. executeBindings clears that mask, and hasPendingBindings reads it under the instance
 * lock. setVariable accepts a single variable id and passes the value to setBean.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.model.DeviceBean;

public class ItemFileListBindingImpl extends ItemFileListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_fileList_image, 1);
    sViewsWithIds.put(R.id.item_fileList_titleText, 2);
    // Slots 1, 2 and 3 hold the image, title and description. The private constructor casts
    // bindings[3], [1] and [2] to match the superclass parameter order.
    sViewsWithIds.put(R.id.item_fileList_descText, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public ItemFileListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 4: slot 0 for the root ConstraintLayout plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFileListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable field slots are declared, which is why onFieldChange below has nothing to
    // dispatch.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is set to 0x2 outright, so hasPendingBindings reports true until
        // executeBindings runs.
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
    // Only id 2 is accepted. Any other id returns false and leaves mBean unchanged.
    if (2 == variableId) {
      setBean((DeviceBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable DeviceBean Bean) {
    this.mBean = Bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask lets hasPendingBindings report false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
