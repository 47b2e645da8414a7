/*
 * Binds the main layout, one included bottom binding plus seventeen id-mapped views, none of which
 * get values here. Static tables give mapBindings a slot for each view, and the constructor hands
 * all nineteen slots to the parent. A dirty-flag word tracks two bits. A change reported by the
 * included bottom binding sets 0x1, and invalidateAll sets 0x2. executeBindings clears both bits
 * and drives the included binding's own pass.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 root, 1 frameLayout, 2 the include, 3 to 18 the remaining id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The bottom include is attached under slot 0 and its binding stored at slot 2, which the
        // constructor casts to IncludeMainHideAlbumBottomBinding.
        sIncludes.setIncludes(0,
            new String[] {"include_main_hide_album_bottom"},
            new int[] {2},
            new int[] {R.layout.include_main_hide_album_bottom});
        sViewsWithIds = new SparseIntArray();
        // Each slot must agree with the cast at that index in the constructor; frameLayout at 1 is
        // cast to FrameLayout, iv_sort at 3 to ImageView.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_sort, 3);
        sViewsWithIds.put(R.id.linear_backup, 4);
        sViewsWithIds.put(R.id.linear_collect, 5);
        sViewsWithIds.put(R.id.linear_create_album, 6);
        sViewsWithIds.put(R.id.linear_delete, 7);
        sViewsWithIds.put(R.id.linear_send, 8);
        sViewsWithIds.put(R.id.linear_share, 9);
        sViewsWithIds.put(R.id.ll_warn, 10);
        sViewsWithIds.put(R.id.rl_bottom, 11);
        sViewsWithIds.put(R.id.tv_continue, 12);
        sViewsWithIds.put(R.id.tv_find, 13);
        sViewsWithIds.put(R.id.tv_mine, 14);
        sViewsWithIds.put(R.id.tv_photo, 15);
        sViewsWithIds.put(R.id.tv_progress, 16);
        sViewsWithIds.put(R.id.tv_shadow, 17);
        sViewsWithIds.put(R.id.tv_sort, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included bottom binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.torreren.tubo.databinding.IncludeMainHideAlbumBottomBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root had from the layout, which mapBindings has already used to
        // locate it.
        this.mboundView0.setTag(null);
        // Makes the bottom binding a child of this one, so executeBindings below can drive it with
        // executeBindingsOn.
        setContainedBinding(this.includeAlbumBottom);
        setRootTag(root);
        // Sets the flags to 0x2, invalidates the include and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing, so a pending 0x1 is replaced by the
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        includeAlbumBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, so callers see the whole tree.
        if (includeAlbumBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle.
        includeAlbumBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the include; any other id falls through and returns false.
                return onChangeIncludeAlbumBottom((IncludeMainHideAlbumBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAlbumBottom(IncludeMainHideAlbumBottomBinding IncludeAlbumBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a change to all fields, BR._all, sets bit 0x1; a single-field change
                    // returns false.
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
            // Snapshot and reset together under the lock so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings as part of this pass.
        executeBindingsOn(includeAlbumBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
