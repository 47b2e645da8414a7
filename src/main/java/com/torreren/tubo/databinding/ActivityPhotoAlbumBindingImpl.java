/*
 * Concrete binding for activity_photo_album that maps a seven-slot view array into the parent's
 * fields and coordinates three included bindings: menu, title and top bar. Slot 0 is the root,
 * slots 2 to 4 hold the includes, and slots 1, 5 and 6 hold the views found by id. Each include
 * owns one observed field and one dirty bit (0x1 menu, 0x2 title, 0x4 top), and 0x8 marks a full
 * invalidation. All bits live in mDirtyFlags under the instance lock, starting as all ones.
 * executeBindings clears the flags and runs each include's bindings in turn, since the layout
 * binds nothing of its own.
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

public class ActivityPhotoAlbumBindingImpl extends ActivityPhotoAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the three includes are children of the root at slots 2, 3 and 4, listed in
        // the same order as their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"dialog_menu", "include_title", "photo_album_top"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dialog_menu, R.layout.include_title, R.layout.photo_album_top});
        // These slots fill the gaps around the includes, for example R.id.loading_view at slot 5,
        // read as a MiniLoadingView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_empty, 1);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All seven views are collected in one pass before the final inherited fields can be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per include, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (com.torreren.tubo.databinding.DialogMenuBinding) bindings[2]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[3]
            , (com.torreren.tubo.databinding.PhotoAlbumTopBinding) bindings[4]
            , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include is made a contained binding, so its rebind requests are routed to this one.
        setContainedBinding(this.includeMenuLayout);
        setContainedBinding(this.layoutTitle);
        setContainedBinding(this.layoutTop);
        setRootTag(root);
        // Starts fully dirty so the first pass refreshes all three includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit just past the three per-include bits; this replaces the all-ones
                // initializer once the constructor runs.
                mDirtyFlags = 0x8L;
        }
        // Every include is invalidated, otherwise a full refresh would leave their views stale.
        includeMenuLayout.invalidateAll();
        layoutTitle.invalidateAll();
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, under the lock used by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole binding pending; the checks stop at the
        // first hit.
        if (includeMenuLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutTop.hasPendingBindings()) {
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
        // Each include receives the same lifecycle owner.
        includeMenuLayout.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in the super call: 0 menu, 1 title, 2 top; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMenuLayout((DialogMenuBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((IncludeTitleBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTop((PhotoAlbumTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMenuLayout(DialogMenuBinding IncludeMenuLayout, int fieldId) {
        // Only a full change in the menu include sets bit 0x1.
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
                    // Title include bit; for example with 0x8 already set, flags become 0xA.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(PhotoAlbumTopBinding LayoutTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Top bar bit; a change to menu and top together leaves 0x5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed in one locked step so a change mid-rebind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes rebind in field order: menu, title, top.
        executeBindingsOn(includeMenuLayout);
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
