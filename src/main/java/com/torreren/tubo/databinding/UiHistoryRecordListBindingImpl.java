/*
 * Binds a layout whose root LinearLayoutCompat holds a RelativeLayout, an included include_title
 * layout with its own child binding, and views found by ID. mapBindings gathers the views once
 * into a slot array, and the constructor hands that array to the superclass. A single long of
 * dirty bits, guarded by synchronizing on this binding, records what needs rebinding.
 * invalidateAll marks the bits and schedules a pass. executeBindings then takes and clears the
 * bits, pads the root below the status bar when bit 0x2 is set, and on every pass rebinds the
 * included title.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class UiHistoryRecordListBindingImpl extends UiHistoryRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the RelativeLayout, 3 the included title binding, and 2, 4
        // and 5 the views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0, the root, and its binding is stored at slot 3.
        sIncludes.setIncludes(0,
                new String[] {"include_title"},
                new int[] {3},
                new int[] {R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID goes to a fixed slot that the private constructor reads back by the same index,
        // so both places must change together.
        sViewsWithIds.put(R.id.include_empty, 2);
        sViewsWithIds.put(R.id.ui_transferList_line, 4);
        sViewsWithIds.put(R.id.ui_recordList_recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public UiHistoryRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UiHistoryRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives observed field 0 to the included title binding, which
        // matches the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[3]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout put on the view to find it during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the title binding pass its rebind requests to this binding instead of scheduling
        // passes of its own.
        setContainedBinding(this.uiRecordListBarLayout);
        setRootTag(root);
        // Runs after every field is set, because the pass it schedules reads mboundView0 and the
        // title binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2, the padding bit; the child is reset
                // by the call that follows.
                mDirtyFlags = 0x2L;
        }
        uiRecordListBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (uiRecordListBarLayout.hasPendingBindings()) {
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
        uiRecordListBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiRecordListBarLayout((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiRecordListBarLayout(com.torreren.tubo.databinding.IncludeTitleBinding UiRecordListBarLayout, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0x1; returning true makes the base class schedule a pass, in
                    // which the padding step is skipped.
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
            // Copying and clearing the bits under the lock lets changes that arrive during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after construction the bits are 0x2, so the root gets top padding
            // equal to the status bar height; a change to the title alone leaves 0x1 and skips
            // this step.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.torreren.tubo.utils.BarUtils.getStatusBarHeight());
        }
        executeBindingsOn(uiRecordListBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiRecordListBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
