/*
 * Concrete binding for activity_previews. A static table assigns eleven view ids to slots 1 to 11,
 * and mapBindings fills a twelve-slot array in which slot 0 is the root LinearLayout. The private
 * constructor casts every slot to its expected type and passes them in base-constructor order,
 * then untags the root, registers the binding on it and marks it dirty. That dirty flag, guarded
 * by this object's lock, is set by invalidateAll, read by hasPendingBindings and reset by
 * executeBindings. No variables or observed fields are bound.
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

public class ActivityPreviewsBindingImpl extends ActivityPreviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-to-slot table is filled once, when the class loads, and is shared by every
        // instance.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 upward in the same order as the constructor's casts; renumbering
        // one entry means changing its matching cast as well.
        sViewsWithIds.put(R.id.hv_view_pager, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_choice, 3);
        sViewsWithIds.put(R.id.linear_backup, 4);
        sViewsWithIds.put(R.id.linear_collect, 5);
        sViewsWithIds.put(R.id.linear_delete, 6);
        sViewsWithIds.put(R.id.linear_send, 7);
        sViewsWithIds.put(R.id.linear_share, 8);
        sViewsWithIds.put(R.id.more_menus, 9);
        // The RelativeLayout sits in slot 10, the only slot cast to that type.
        sViewsWithIds.put(R.id.rl_bottom, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one root slot plus the eleven ids in the table; a slot number of 12 or
        // more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type: bindings[1] must be a ViewPager and
        // bindings[10] a RelativeLayout, and a mismatch throws while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is filled by mapBindings with the root, because no id in the table uses it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every id and keeps nothing, because this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the dirty flag changes; none of the eleven views is touched when bindings run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
