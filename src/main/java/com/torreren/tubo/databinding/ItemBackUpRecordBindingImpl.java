/*
 * Fills the backup-record row by writing the TiAlbum record's name into two text views, the second
 * through String.format("%s", ...). setRecordBean stores the record, sets dirty bit 0x1, notifies
 * property id 10 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, reads the name once and writes
 * both views. The record is not registered as an observable, so changes inside the same TiAlbum
 * show only after another setRecordBean or invalidateAll.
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

import com.torreren.tubo.model.TiAlbum;

public class ItemBackUpRecordBindingImpl extends ItemBackUpRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemBackUpRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slots 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBackUpRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags used during lookup so the views can hold ordinary tags later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 10: recordBean variable id
        if (10 == variableId) {
            setRecordBean((TiAlbum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordBean(@Nullable TiAlbum RecordBean) {
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable maps to the record.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step so a setRecordBean during the update
        // marks a fresh pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TiAlbum recordBean = mRecordBean;
        String recordBeanRecordNameJavaLangObject = null;
        String recordBeanName = null;

        // Mask 0x3 selects bit 0x1 (new record) or 0x2 (invalidateAll); flags 0x1 give 1 & 3 = 1,
        // so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves the name null, and the format step keeps null rather than
                // formatting it, so both views get null text.
                if (recordBean != null) {
                    // read recordBean.name
                    recordBeanName = recordBean.getName();
                }


                // read String.format(recordBean.name)
                recordBeanRecordNameJavaLangObject = recordBeanName == null ? null : String.format("%s", recordBeanName);
        }
        // For a name such as "Trip", format with "%s" yields the same characters, so both views
        // show "Trip".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, recordBeanName);
            TextViewBindingAdapter.setText(this.mboundView2, recordBeanRecordNameJavaLangObject);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so there is no field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordBean
        flag 1 (0x2L): null
    flag mapping end*/
}
