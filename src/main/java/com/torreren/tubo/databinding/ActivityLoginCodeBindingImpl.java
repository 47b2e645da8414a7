/*
 * Connects the activity_login_code view tree to the fields of ActivityLoginCodeBinding and drives
 * the nested title binding. The constructor resolves fourteen slots in one tree walk, assigns them
 * to fields, adopts layoutTitle as a child and requests a first pass. A lock-guarded dirty-flag
 * word tracks pending work. Bit 0x2 makes executeBindings pad the root by the status-bar height,
 * and bit 0x1 is set by title changes. Each pass finishes by running the title's own bindings.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 is the slot count; the include_title include lives inside the root view at
        // slot 0 and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {com.torreren.tubo.R.layout.include_title});
        // Maps each id to its slot, from et_phone at 2 through ll_wx at 13; slot 0, the root, is
        // found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torreren.tubo.R.id.et_phone, 2);
        sViewsWithIds.put(com.torreren.tubo.R.id.login_code, 3);
        sViewsWithIds.put(com.torreren.tubo.R.id.tv_send_code, 4);
        sViewsWithIds.put(com.torreren.tubo.R.id.iv_select_agree, 5);
        sViewsWithIds.put(com.torreren.tubo.R.id.tv_select_agree, 6);
        sViewsWithIds.put(com.torreren.tubo.R.id.tv_agreement, 7);
        sViewsWithIds.put(com.torreren.tubo.R.id.tv_privacy, 8);
        sViewsWithIds.put(com.torreren.tubo.R.id.tv_login_code, 9);
        sViewsWithIds.put(com.torreren.tubo.R.id.ll_other_login, 10);
        sViewsWithIds.put(com.torreren.tubo.R.id.ll_qq, 11);
        sViewsWithIds.put(com.torreren.tubo.R.id.ll_wb, 12);
        sViewsWithIds.put(com.torreren.tubo.R.id.ll_wx, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array in one pass over the tree; the private constructor
        // then only casts entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the maps above: for example login_code is at slot 3, which
        // becomes loginCode, and tv_send_code is at slot 4, which becomes tvSendCode.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, so it stops occupying the root view.
        this.mboundView0.setTag(null);
        // Makes the title binding send its rebind requests through this binding.
        setContainedBinding(this.layoutTitle);
        // Records this binding on the root view, so it can be looked up later from that view.
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first executeBindings sets the
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 bit is dropped; the
                // child is invalidated on the next line instead.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns early on its own bits under the lock; only otherwise is the title binding
            // asked.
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
        // No variables exist in this layout; every id is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same owner, so its lifecycle-aware observers track this
        // screen.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutTitle, the only observed slot.
                return onChangeLayoutTitle((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.torreren.tubo.databinding.IncludeTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled; it sets 0x1, and the true result lets the base class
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
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass sets the padding; a later title
        // change leaves only 0x1, so this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.torreren.tubo.utils.BarUtils.getStatusBarHeight());
        }
        // Always delegates to the child, which decides from its own flags what to rebind.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
