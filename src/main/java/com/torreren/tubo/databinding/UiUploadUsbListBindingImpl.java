/*
 * Builds the UiUploadUsbListBinding fields from layout ui_upload_usb_list and records whether a
 * rebind is pending. mapBindings places the views in a ten-slot array using the static id table.
 * The constructor casts slots 1 to 9 for the superclass and keeps slot 0, the root LinearLayout.
 * mDirtyFlags is the only mutable state and is guarded by this object's lock.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class UiUploadUsbListBindingImpl extends UiUploadUsbListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must line up with the cast at the same index in the private constructor;
        // for example, slot 7 is cast to ProgressBar and slot 9 to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ui_upload_usb_list_back, 1);
        sViewsWithIds.put(R.id.ui_upload_usb_list_cancel, 2);
        sViewsWithIds.put(R.id.ui_upload_usb_list_file_count, 3);
        sViewsWithIds.put(R.id.ui_upload_usb_list_file_total, 4);
        sViewsWithIds.put(R.id.ui_upload_usb_list_history, 5);
        sViewsWithIds.put(R.id.ui_upload_usb_list_main_linear, 6);
        sViewsWithIds.put(R.id.ui_upload_usb_list_progress, 7);
        sViewsWithIds.put(R.id.ui_upload_usb_list_status, 8);
        sViewsWithIds.put(R.id.ui_upload_usb_recycler_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UiUploadUsbListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and nine mapped ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UiUploadUsbListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it, and setRootTag then registers
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run first, so this sets mDirtyFlags from all ones to 1 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is reported as pending by hasPendingBindings, which uses the
                // same lock.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps a flag set by a concurrent invalidateAll from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
