/*
 * Concrete binding for activity_create_photo_album. The constructor maps the inflated tree into 6
 * slots, with the included title at slot 1, passes them up, links the title as a contained
 * binding, and requests a first pass. A long mask, mDirtyFlags, uses bit 0x2 to mean the root
 * needs its top padding set to the status bar height and bit 0x1 to mean the title binding
 * reported a change. executeBindings takes and clears the mask under a lock, applies the padding
 * if 0x2 was set, and always runs the title binding.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.utils.BarUtils;

public class ActivityCreatePhotoAlbumBindingImpl extends ActivityCreatePhotoAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title layout is included inside the view at slot 0 and stored at slot 1, which the
        // constructor casts to IncludeTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        // Maps ids to slots 2 to 5. Slot 0 is the root container and slot 1 comes from sIncludes,
        // so neither needs an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ui_album_line, 2);
        sViewsWithIds.put(R.id.ui_album_titleEdit, 3);
        sViewsWithIds.put(R.id.ui_album_desEdit, 4);
        sViewsWithIds.put(R.id.ui_album_nextBtn, 5);
    }
    // views
    @NonNull
    private final com.luck.picture.lib.widget.RoundCornerRelativeLayout mboundView0;

    public ActivityCreatePhotoAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, matching the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePhotoAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for uiAlbumTitle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.mboundView0 = (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is registered only after the root's tag is cleared. From then on, its changes
        // reach onFieldChange with localFieldId 0.
        setContainedBinding(this.uiAlbumTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and any pending 0x1 bit; the
                // title's own invalidateAll covers that bit's work.
                mDirtyFlags = 0x2L;
        }
        uiAlbumTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this mask is nonzero or the included title has unfinished work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (uiAlbumTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title receives the same lifecycle owner as this binding.
        uiAlbumTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the title binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiAlbumTitle((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiAlbumTitle(com.torreren.tubo.databinding.IncludeTitleBinding UiAlbumTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any other field id
            // is ignored.
            case 0: {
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
        // Copy-and-clear under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a mask of 0x1 from a title change gives 0x1 & 0x2 = 0, so the padding is
        // skipped and only the title rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, BarUtils.getStatusBarHeight());
        }
        // Runs on every pass regardless of which bits were set.
        executeBindingsOn(uiAlbumTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports every variable id as handled.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiAlbumTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
