/*
 * Wires the activity_label view tree into the fields of ActivityLabelBinding and keeps the nested
 * title binding in step with it. The constructor scans the tree once into a seven-slot array,
 * casts each slot to its field, registers layoutTitle as a child and forces a first pass. A
 * dirty-flag word, guarded by the object's lock, records pending work. executeBindings clears that
 * word, applies the status-bar top padding to the root when bit 0x2 is set, and then always runs
 * the title's bindings.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLabelBindingImpl extends ActivityLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 equals the slot count; the include_title include sits inside the view at slot
        // 0 and fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {com.torreren.tubo.R.layout.include_title});
        // Maps view ids to slots: for example et_label goes to slot 4, which the constructor casts
        // into etLabel. Slots 0 and 1 are absent because mapBindings finds those views by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torreren.tubo.R.id.include_empty, 2);
        sViewsWithIds.put(com.torreren.tubo.R.id.et_label, 4);
        sViewsWithIds.put(com.torreren.tubo.R.id.iv_add, 5);
        sViewsWithIds.put(com.torreren.tubo.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This RelativeLayout is found at slot 1; after its tag is cleared, no binding expression uses
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns an array in which each index holds the
        // view or include binding for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sIncludes and sViewsWithIds; if a cast reads
        // the wrong index, a ClassCastException is thrown or the wrong view is assigned to a
        // field.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag no longer occupies
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the title binding route its rebind requests through this binding instead of
        // scheduling them on its own.
        setContainedBinding(this.layoutTitle);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first pass applies the
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any pending 0x1 bit; the title is invalidated directly
                // below, so its work is not lost.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first; the child is asked only when nothing is
            // pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding, so its lifecycle-aware observers follow this
        // screen.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field, and it holds layoutTitle.
                return onChangeLayoutTitle((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.torreren.tubo.databinding.IncludeTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; it marks bit 0x1, and returning true lets the base class
            // schedule a rebind.
            case com.torreren.tubo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2, so the padding is set; a later
        // title change sets only 0x1, so the padding is not recomputed.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.torreren.tubo.utils.BarUtils.getStatusBarHeight());
        }
        // Runs even when no bit here is set, because the child tracks its own pending changes.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
