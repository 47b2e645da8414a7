/*
 * Concrete binding for the mutual transfer layout. It maps the inflated tree into five slots (the
 * root, two included layouts, a tab bar and a pager), hands them to the parent constructor and
 * links both nested bindings as children. The dirty bits are 0x1 for a change in the select
 * binding, 0x2 for the title binding and 0x4 for a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach both children, so the
 * nested layouts are refreshed, queried and observed together with this one.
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

public class ActivityMutualTransferBindingImpl extends ActivityMutualTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 and 2 are the includes, 3 is tab_layout and 4 is
        // view_pager. Both includes sit on the root at index 0, with their tags, slot numbers and
        // layout ids listed in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_select", "include_title"},
            new int[] {1, 2},
            new int[] {R.layout.include_select, R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        // A view found by id goes into the slot given here; for example, R.id.tab_layout lands in
        // bindings[3] and becomes tabLayout.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMutualTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMutualTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 and 1 correspond to the select and title bindings, which is how
        // onFieldChange routes them.
        super(bindingComponent, root, 2
            , (com.torreren.tubo.databinding.IncludeSelectBinding) bindings[1]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both children are registered as contained before invalidateAll runs, because
        // invalidateAll calls into them.
        setContainedBinding(this.layoutSelect);
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so their own bindings rerun along with this one.
        layoutSelect.invalidateAll();
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for the whole tree; the own flags are
        // checked first, under the lock.
        if (layoutSelect.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both included bindings, so anything they observe follows this
        // screen's lifecycle.
        layoutSelect.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelect((IncludeSelectBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelect(IncludeSelectBinding LayoutSelect, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; any other field id returns false and
        // marks nothing. For example, with clean flags, a BR._all change from the title binding
        // ORs in 0x2 and leaves mDirtyFlags at 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(IncludeTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings inside this pass, select first and then title.
        executeBindingsOn(layoutSelect);
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
