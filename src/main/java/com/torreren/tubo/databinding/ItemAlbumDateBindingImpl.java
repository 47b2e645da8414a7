/*
 * Shows an AlbumBean's date in the header TextView. setAlbumBean registers the bean for change
 * events, stores it, sets dirty flag 0 and asks for a rebind; a whole-object change reported
 * through onFieldChange sets the same flag. executeBindings then copies and clears the flags under
 * the lock and writes the date to the TextView when any flag was set.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.tubo.BR;
import com.torreren.tubo.ui.bean.AlbumBean;

public class ItemAlbumDateBindingImpl extends ItemAlbumDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id. The TextView is reached through its binding tag, which the
    // constructor clears, so mapBindings needs only 2 slots: the root and the TextView.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ItemAlbumDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAlbumDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setAlbumBean((AlbumBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAlbumBean(@Nullable AlbumBean AlbumBean) {
    // Slot 0 is the local field onFieldChange dispatches on, so registering here routes later bean
    // events to onChangeAlbumBean.
    updateRegistration(0, AlbumBean);
    this.mAlbumBean = AlbumBean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id that setVariable accepts for the bean.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeAlbumBean((AlbumBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAlbumBean(AlbumBean AlbumBean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then clearing under the lock lets setters mark new changes while the views are
      // updated outside it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tboDate = null;
    com.torreren.tubo.ui.bean.AlbumBean albumBean = mAlbumBean;

    // Mask 0x3 covers both flags. After invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so
    // the date is written even before a bean is set.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null bean leaves tboDate null, and null is what gets written to the TextView.
      if (albumBean != null) {
        // read albumBean.date
        tboDate = albumBean.getDate();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvDate, tboDate);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): albumBean
      flag 1 (0x2L): null
  flag mapping end*/
}
