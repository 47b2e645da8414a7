/*
 * Fills the fields of ActivityAccountSafeBinding from an inflated account-security view tree and
 * tracks pending refreshes. mapBindings runs once in the public constructor, filling a ten-slot
 * array where slot 0 is the root LinearLayout, slot 1 the included title binding and slots 2 to 9
 * the views with ids. After the casts, the constructor registers the title binding as a child,
 * tags the root and requests a first pass. Dirty flags live in one long guarded by the instance
 * lock, and invalidation, pending checks and binding passes also reach the title binding.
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

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the root, slot 0, includes include_title and its binding takes slot 1, which
        // is why the id map below starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        // For example R.id.ll_change_pass maps to 2, so bindings[2] is cast to the LinearLayout
        // stored in llChangePass.
        sViewsWithIds.put(R.id.ll_change_pass, 2);
        sViewsWithIds.put(R.id.ll_change_phone, 3);
        sViewsWithIds.put(R.id.rl_delect_account, 4);
        sViewsWithIds.put(R.id.rl_qq_view, 5);
        sViewsWithIds.put(R.id.rl_wechat_view, 6);
        sViewsWithIds.put(R.id.tv_qq, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.tv_wechat, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves the single observed slot, id 0, that onFieldChange routes to the
        // title binding.
        super(bindingComponent, root, 1
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit, dropping any 0x1 already set since a full
                // pass covers it.
                mDirtyFlags = 0x2L;
        }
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, so no variable affects this screen.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(IncludeTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared atomically; the pass itself only runs the title
            // binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
