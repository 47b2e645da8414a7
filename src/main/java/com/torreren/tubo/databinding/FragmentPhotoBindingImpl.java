/*
 * Holds the views of the photo fragment layout and keeps its included top-bar binding in step with
 * it. The constructor maps the inflated tree into a 10-slot array using sIncludes and
 * sViewsWithIds, hands the typed views to FragmentPhotoBinding, and registers the included binding
 * as a child. State lives in mDirtyFlags: bit 0x1 marks a change in the included binding and bit
 * 0x2 asks for the status-bar padding. invalidateAll sets bit 0x2 and calls requestRebind, which
 * leads to executeBindings. That method clears the flags under the lock, applies the padding, then
 * rebinds the child.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding {

    /**
     * Describes one include: inside slot 1, the FrameLayout, the include_hide_album_top layout is
     * bound into slot 2; 10 is the slot count, the same one later passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_hide_album_top"},
            new int[] {2},
            new int[] {R.layout.include_hide_album_top});
        // Maps view ids to slots 3 to 9; slot 0 is the root, slot 1 its FrameLayout and slot 2 the
        // included binding, so the two tables together fill all 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.rl_select, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_select_number, 6);
        sViewsWithIds.put(R.id.tv_all_select, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor reads so the final fields can be set from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, field 0 being the included binding that
        // onFieldChange handles; each cast reads a slot, so these indices must match the tables
        // above.
        super(bindingComponent, root, 1
            , (com.torreren.tubo.databinding.IncludeHideAlbumTopBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Makes the included binding a child of this one, so its rebinds run from this binding's
        // executeBindings.
        setContainedBinding(this.includeAlbumTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Runs last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the padding bit; the included binding keeps its own flags and
                // is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        includeAlbumTop.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means this binding has work pending; the child is asked only when
            // its own flags are all zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAlbumTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe with one lifecycle.
        includeAlbumTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, matching the count of 1 given to the superclass; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAlbumTop((com.torreren.tubo.databinding.IncludeHideAlbumTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, asking for a rebind, only when fieldId is 0; other field ids return false.
     */
    private boolean onChangeIncludeAlbumTop(com.torreren.tubo.databinding.IncludeHideAlbumTopBinding IncludeAlbumTop, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 so a pending 0x2 padding bit is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 applies the padding: flags 0x3 pass this test, while 0x1 alone, from a
        // child change, does not.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pads the root LinearLayout's top by the status-bar height from BarUtils.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.torreren.tubo.utils.BarUtils.getStatusBarHeight());
        }
        // Rebinds the child on every pass, whatever flags this binding had.
        executeBindingsOn(includeAlbumTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
