/*
 * Binds ui_transfer_list: mapBindings collects seven slots, including the included title binding
 * at slot 3. That binding is set as a contained binding so its changes flow through this object. A
 * single long of dirty bits, guarded by this object's lock, tracks pending work. invalidateAll
 * resets the bits to 0x2 and invalidates the child. executeBindings clears the bits and runs the
 * child's pending bindings without setting any view value of its own.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class UiTransferListBindingImpl extends UiTransferListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the RelativeLayout, 3 the included title, and 2, 4, 5 and
        // 6 the views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"include_title"},
                new int[] {3},
                new int[] {R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_empty, 2);
        sViewsWithIds.put(R.id.ui_transferList_line, 4);
        sViewsWithIds.put(R.id.ui_transferList_recyclerView, 5);
        // The private constructor reads each slot back by the same index, so adding a view means
        // updating both places.
        sViewsWithIds.put(R.id.ui_transferList_cancelBtn, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public UiTransferListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UiTransferListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[4]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Placed before invalidateAll, so the child's invalidateAll forwards its rebind request
        // here instead of scheduling a pass of its own.
        setContainedBinding(this.uiTransferListBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops any earlier bits; the next call resets the child's
                // state.
                mDirtyFlags = 0x2L;
        }
        uiTransferListBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the title keeps this binding pending as well.
        if (uiTransferListBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the observers of the included binding on the same lifecycle owner.
        uiTransferListBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiTransferListBarLayout((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiTransferListBarLayout(com.torreren.tubo.databinding.IncludeTitleBinding UiTransferListBarLayout, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0x1; returning true tells the base class to schedule a pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no step here depends on which bit
            // was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(uiTransferListBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiTransferListBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
