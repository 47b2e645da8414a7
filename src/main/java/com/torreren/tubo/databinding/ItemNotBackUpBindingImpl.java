/*
 * Shows a NotBackupBean in item_not_back_up, with the photo name in the first text view and the
 * photo date in the second. setNotBackupBean registers the bean in observer slot 0, so a
 * whole-object change the bean later notifies comes back through onFieldChange and sets bit 0x1,
 * just as the setter does. executeBindings copies and clears the mask, then rewrites both texts
 * whenever bit 0x1 or 0x2 was set.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.BR;

public class ItemNotBackUpBindingImpl extends ItemNotBackUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; all three slots come from binding tags, hence the size 3 below.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemNotBackUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotBackUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 is reserved for the bean registered in setNotBackupBean.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes both texts, which stay null until a
        // bean is set.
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
        // 9 is the generated id of the notBackupBean variable
        if (9 == variableId) {
            setNotBackupBean((com.torreren.tubo.ui.bean.NotBackupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotBackupBean(@Nullable com.torreren.tubo.ui.bean.NotBackupBean NotBackupBean) {
        // Registers the new bean in slot 0 and drops the listener on the previous one, so only the
        // current bean can trigger rebinds; passing null just removes the old listener.
        updateRegistration(0, NotBackupBean);
        this.mNotBackupBean = NotBackupBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 matches the id checked in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotBackupBean((com.torreren.tubo.ui.bean.NotBackupBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotBackupBean(com.torreren.tubo.ui.bean.NotBackupBean NotBackupBean, int fieldId) {
        // Only BR._all counts; a notification naming a single property returns false and leaves
        // the texts unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving mid-pass is not
            // lost: it sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPhotoDate = null;
        java.lang.String beanPhotoName = null;
        com.torreren.tubo.ui.bean.NotBackupBean NotBackupBean = mNotBackupBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and they are still written, so both views
                // get null text.
                if (NotBackupBean != null) {
                    // read NotBackupBean.photoDate
                    beanPhotoDate = NotBackupBean.getPhotoDate();
                    // read NotBackupBean.photoName
                    beanPhotoName = NotBackupBean.getPhotoName();
                }
        }
        // For example, a bean change notified with BR._all sets mask 0x1; 0x1 & 0x3 is nonzero, so
        // both views get the new name and date.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPhotoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPhotoDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NotBackupBean
        flag 1 (0x2L): null
        flag mapping end*/
}
