/*
 * Concrete binding for item_device_list, where the root itself is one of the public view fields.
 * mapBindings fills a two-slot array: the root LinearLayout in slot 0 and the device-name TextView
 * in slot 1. Both go to the base constructor, and then the first rebind is scheduled. setVariable
 * accepts only id 3, the device bean. mDirtyFlags gathers pending work from invalidateAll and bean
 * changes until executeBindings clears it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class ItemDeviceListBindingImpl extends ItemDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name view needs an id entry; the root is always slot 0, so it needs none.
        sViewsWithIds.put(R.id.tv_device_name, 1);
    }

    public ItemDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 and tv_device_name in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llView is the root itself (slot 0), so no separate root field is kept; one local field,
        // the bean, is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the tag mapBindings used on the root before setRootTag attaches this binding to
        // it.
        this.llView.setTag(null);
        setRootTag(root);
        // Called after the views are assigned so the requested rebind sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with flag 1 alone.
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
        if (3 == variableId) {
            setDeviceBean((com.torreren.tubo.ui.bean.DeviceBean) variable);
        }
        else {
            // Any id other than 3 is rejected and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceBean(@Nullable com.torreren.tubo.ui.bean.DeviceBean DeviceBean) {
        // Stores the bean without marking a flag or requesting a rebind.
        this.mDeviceBean = DeviceBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceBean((com.torreren.tubo.ui.bean.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceBean(com.torreren.tubo.ui.bean.DeviceBean DeviceBean, int fieldId) {
        // Only property id 0 of the bean sets flag 0 (0x1L) and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits so no binding is reported as pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceBean
        flag 1 (0x2L): null
    flag mapping end*/
}
