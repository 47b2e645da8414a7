/*
 * Concrete fragment_cloud binding that owns one child binding, includeCloudEvent, inflated from
 * include_cloud_bottom_event under the bottom RelativeLayout. mapBindings fills six slots: 0 root,
 * 1 an inner RelativeLayout, 2 rlBottom, 3 the empty view, 4 the child binding and 5 the list. The
 * child is local field 0. Its reported changes set flag 0x1, while invalidateAll sets 0x2.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to the child.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class FragmentCloudBindingImpl extends FragmentCloudBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. setIncludes(2, ...) records that the include named
        // include_cloud_bottom_event sits under slot 2 and that its binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"include_cloud_bottom_event"},
            new int[] {4},
            new int[] {R.layout.include_cloud_bottom_event});
        // Only views found by id are listed here, in slots 3 and 5. The remaining slots come from
        // the root, the include container and the include entry above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_empty, 3);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, the single slot used for the included binding.
        super(bindingComponent, root, 1
            , (com.torreren.tubo.databinding.IncludeCloudBottomEventBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBottom.setTag(null);
        // Links the included binding to this one as its container, so the two are treated as one
        // unit.
        setContainedBinding(this.includeCloudEvent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own bit. The child is invalidated by its own call next
                // rather than through flag 0x1.
                mDirtyFlags = 0x2L;
        }
        includeCloudEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so waiting on this binding covers the included
        // layout too.
        if (includeCloudEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layout the same lifecycle owner as this one.
        includeCloudEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is includeCloudEvent. Any other id falls through and returns false.
            case 0 :
                return onChangeIncludeCloudEvent((com.torreren.tubo.databinding.IncludeCloudBottomEventBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCloudEvent(com.torreren.tubo.databinding.IncludeCloudBottomEventBinding IncludeCloudEvent, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set. Returning true signals that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change that arrives during the child's
        // pass sets a fresh bit and is not lost.
        executeBindingsOn(includeCloudEvent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCloudEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
