/*
 * Fills a picture item from an IconName. setBean stores the bean, marks bit 0x1 dirty, notifies
 * property listeners and requests a rebind. executeBindings then reads the name, path and date and
 * pushes them into one image view and two text views. The delete container and icon are exposed
 * through the superclass, while the root and the three bound views stay private, so their contents
 * come only from the bean. invalidateAll uses bit 0x2, and both bits pass the 0x3 test in
 * executeBindings.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BindingAdapterUtils;
import com.torreren.tubo.view.ClickLinearLayout;

public class ItemPictureBindingImpl extends ItemPictureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two views without bound values need an id lookup; the library places the bound
    // views in slots 1 to 3 itself.
    sViewsWithIds.put(R.id.rl_del, 4);
    sViewsWithIds.put(R.id.iv_del, 5);
  }

  // views
  @NonNull
  private final ClickLinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  public ItemPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        );
    // Clears the tags on the root and bound views after they are located.
    this.mboundView0 = (ClickLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    this.mBean = BeanIconName;
    synchronized(this) {
      // The OR keeps any 0x2 bit already pending instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 2 before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy and clears the word under the lock, so a setBean arriving mid-update sets a
      // fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IconName bean = this.mBean;
    String beanDate = null;
    String beanPath = null;
    String beanName = null;

    // read bean's name, path and date when bean changed and is set
    if ((dirtyFlags & 0x3L) != 0 && bean != null) {
      beanName = bean.getName();
      beanPath = bean.getPath();
      beanDate = bean.getDate();
    }
    // Example: after setBean the flags are 0x1, and 0x1 & 0x3 = 1, so the views update; with a
    // null bean all three values stay null and are still passed to the views.
    if ((dirtyFlags & 0x3L) != 0) {
      // Hands the image view and the bean's path to the helper that loads the picture from a file.
      BindingAdapterUtils.loadRoundFourImageFromFile(this.mboundView1, beanPath);
      TextViewBindingAdapter.setText(this.mboundView2, beanName);
      TextViewBindingAdapter.setText(this.mboundView3, beanDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
