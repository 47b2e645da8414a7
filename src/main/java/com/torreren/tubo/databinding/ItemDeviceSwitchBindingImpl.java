/*
 * Concrete binding for item_device_switch that maps its root and three TextViews into a four-slot
 * array. It hands the TextViews to the base constructor, keeps the root RelativeLayout privately,
 * and requests the first rebind. setVariable accepts only the device bean, under id 3. Pending
 * work lives in mDirtyFlags: invalidateAll and bean changes set bits, hasPendingBindings reads
 * them, and executeBindings clears them.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class ItemDeviceSwitchBindingImpl extends ItemDeviceSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers for the mapped views, with 0 kept for the root; R.id.deviceId goes to slot
        // 2, which becomes the first base-constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceName, 1);
        sViewsWithIds.put(R.id.deviceId, 2);
        sViewsWithIds.put(R.id.tv_play_control, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemDeviceSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use the base constructor's order: slot 2 (deviceId), slot 1 (deviceName), then
        // slot 3 (tvPlayControl); the bean is the one local field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapping, then setRootTag ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments so the scheduled rebind finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly flag 1 (0x2L), discarding any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit remains set.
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
            // Unknown ids are not stored, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceBean(@Nullable com.torreren.tubo.ui.bean.DeviceBean DeviceBean) {
        // Keeps the reference only; flags and rebinding are untouched.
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
        // A change reported with property id 0 sets flag 0 and is acknowledged with true.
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
            // Clears every flag, so hasPendingBindings returns false afterwards.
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
