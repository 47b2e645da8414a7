/*
 * Concrete binding for item_device that locates its views once and tracks pending work in a bit
 * field. The public constructor collects the tagged views into a ten-slot array through
 * mapBindings. It then passes them to the base constructor in that constructor's parameter order
 * and schedules the first rebind. The only variable it accepts is the device bean, under id 3.
 * invalidateAll and observed changes on the bean set bits in mDirtyFlags, hasPendingBindings
 * reports whether any bit is set, and executeBindings clears them all.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
        // example R.id.defaultDevice goes to slot 2, which the private constructor casts and
        // passes as defaultDevice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceName, 1);
        sViewsWithIds.put(R.id.defaultDevice, 2);
        sViewsWithIds.put(R.id.deviceId, 3);
        sViewsWithIds.put(R.id.deviceSetting, 4);
        sViewsWithIds.put(R.id.tv_circular_online, 5);
        sViewsWithIds.put(R.id.tv_circular_offline, 6);
        sViewsWithIds.put(R.id.device_status, 7);
        sViewsWithIds.put(R.id.tv_play_control, 8);
        sViewsWithIds.put(R.id.tv_push, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so deviceName from slot 1
        // is the third argument. The local field count of 1 is the bean, seen as local field id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind it requests sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all earlier bits, including the all-ones initial value, with only
                // flag 1 (0x2L).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so flag 0 from a bean change or flag 1 from invalidateAll both
            // report true.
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
            // Returning false tells the caller this layout has no variable with that id, and
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceBean(@Nullable com.torreren.tubo.ui.bean.DeviceBean DeviceBean) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested here.
        this.mDeviceBean = DeviceBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the bean, is observed; any other id reports no change.
                return onChangeDeviceBean((com.torreren.tubo.ui.bean.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceBean(com.torreren.tubo.ui.bean.DeviceBean DeviceBean, int fieldId) {
        // Property id 0 marks flag 0 (0x1L) and returns true; other property ids on the bean leave
        // the flags alone.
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
            // Clearing every bit here makes hasPendingBindings return false until the next
            // invalidation or bean change.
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
