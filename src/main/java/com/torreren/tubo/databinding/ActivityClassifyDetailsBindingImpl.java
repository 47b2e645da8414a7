/*
 * Concrete binding for activity_classify_details, mapping nine slots and holding four included
 * layouts as contained child bindings. A 64-bit dirty mask gives each include one bit, by local
 * field id (0x1, 0x2, 0x4, 0x8), and uses 0x10 for a full invalidation. Each lifecycle call runs
 * over the four children in the same registration order: invalidation, the pending check, setting
 * the lifecycle owner and execution. executeBindings clears the mask under the lock and then runs
 * each child's pending work.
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

public class ActivityClassifyDetailsBindingImpl extends ActivityClassifyDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 album top, 2 character top, 3 classify bottom, 4 include_empty, 5
        // title, 6 loading view, 7 recycler, 8 bottom RelativeLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // These three include tags sit directly under the root, slot 0, and their bindings go to
        // slots 1, 2 and 5.
        sIncludes.setIncludes(0,
            new String[] {"include_hide_album_top", "include_character_top", "include_title"},
            new int[] {1, 2, 5},
            new int[] {R.layout.include_hide_album_top, R.layout.include_character_top, R.layout.include_title});
        // The classify bottom include sits inside slot 8's RelativeLayout, so it is listed under
        // parent 8 and stored in slot 3.
        sIncludes.setIncludes(8,
            new String[] {"include_classify_bottom"},
            new int[] {3},
            new int[] {R.layout.include_classify_bottom});
        sViewsWithIds = new SparseIntArray();
        // These ids map views straight into slots 4, 6 and 7; include_empty is matched here by id,
        // which is why it comes out as a plain View.
        sViewsWithIds.put(R.id.include_empty, 4);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassifyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must exceed the highest slot used, 8, or the casts below would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per included binding, with ids assigned by the
        // setContainedBinding order below.
        super(bindingComponent, root, 4
            , (com.torreren.tubo.databinding.IncludeHideAlbumTopBinding) bindings[1]
            , (com.torreren.tubo.databinding.IncludeCharacterTopBinding) bindings[2]
            , (com.torreren.tubo.databinding.IncludeClassifyBottomBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[5]
            , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bottom RelativeLayout's tag is cleared like the root's, since it too carries a
        // layout tag used for slot mapping.
        this.rlBottom.setTag(null);
        // Registration order fixes the local field ids: album top 0, character 1, classify bottom
        // 2, title 3. The onFieldChange switch and the bits 0x1, 0x2, 0x4 and 0x8 follow that
        // order.
        setContainedBinding(this.includeAlbumTop);
        setContainedBinding(this.includeCharacter);
        setContainedBinding(this.includeClassifyBottom);
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the self bit, just above the four include bits. For example, if a
                // character-top change then ORs in 0x2, the mask reads 0x12.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh reaches every included layout.
        includeAlbumTop.invalidateAll();
        includeCharacter.invalidateAll();
        includeClassifyBottom.invalidateAll();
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
        // Children are checked in registration order; the first with pending work returns true.
        if (includeAlbumTop.hasPendingBindings()) {
            return true;
        }
        if (includeCharacter.hasPendingBindings()) {
            return true;
        }
        if (includeClassifyBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child so all four observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeAlbumTop.setLifecycleOwner(lifecycleOwner);
        includeCharacter.setLifecycleOwner(lifecycleOwner);
        includeClassifyBottom.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast relies on the constructor's registration order; reordering setContainedBinding
        // calls without changing these cases would cast to the wrong type.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAlbumTop((IncludeHideAlbumTopBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCharacter((IncludeCharacterTopBinding) object, fieldId);
            case 2 :
                return onChangeIncludeClassifyBottom((IncludeClassifyBottomBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAlbumTop(IncludeHideAlbumTopBinding IncludeAlbumTop, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true to request a rebind; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCharacter(IncludeCharacterTopBinding IncludeCharacter, int fieldId) {
        // Same rule as the other handlers, on bit 0x2 for local field 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeClassifyBottom(IncludeClassifyBottomBinding IncludeClassifyBottom, int fieldId) {
        // Same rule as the other handlers, on bit 0x4 for local field 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(IncludeTitleBinding LayoutTitle, int fieldId) {
        // Same rule as the other handlers, on bit 0x8 for local field 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change after this point sets a fresh bit and
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending work runs now, in registration order, in the same pass as this
        // binding.
        executeBindingsOn(includeAlbumTop);
        executeBindingsOn(includeCharacter);
        executeBindingsOn(includeClassifyBottom);
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
