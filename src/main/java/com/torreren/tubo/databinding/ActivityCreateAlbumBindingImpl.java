/*
 * Concrete binding for activity_create_album. The constructor walks the inflated tree once into an
 * 18-slot array, passes the slots to the parent constructor, and schedules a first binding pass. A
 * long bitmask, mDirtyFlags, records the work still pending: bit 0x2 means the root's top padding
 * must be set to the status bar height, and bit 0x1 means the included title binding reported a
 * change. invalidateAll sets the padding bit and requests a rebind. executeBindings later takes
 * and clears the mask under a lock, applies the padding if needed, and then runs the title
 * binding.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.utils.BarUtils;

public class ActivityCreateAlbumBindingImpl extends ActivityCreateAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included title layout sits inside the view at slot 0 and is stored at slot 3, which
        // the constructor casts to IncludeTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {R.layout.include_title});
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 3 are not listed
        // here: the constructor reads slot 0 as the root LinearLayout, slot 1 as the
        // RelativeLayout content view, and slot 3 comes from sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_empty, 2);
        sViewsWithIds.put(R.id.rg_type, 4);
        sViewsWithIds.put(R.id.rd_character, 5);
        sViewsWithIds.put(R.id.rb_thing, 6);
        sViewsWithIds.put(R.id.rb_custom, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.ll_place, 9);
        sViewsWithIds.put(R.id.ll_choose_place, 10);
        sViewsWithIds.put(R.id.tv_place, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.ll_label, 13);
        sViewsWithIds.put(R.id.recyclerView_label, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_sure, 16);
        sViewsWithIds.put(R.id.tv_automatic, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must be larger than every slot index used above, the highest being 17, or
        // mapBindings has nowhere to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field id 0 for layoutTitle, which is the
        // only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.torreren.tubo.databinding.IncludeTitleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Registering the title as a contained binding is what routes its changes into
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root LinearLayout and the content view are cleared after mapping.
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Construction ends by setting the padding bit, so the first executeBindings applies the
        // status bar padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones start value and drops any pending
                // 0x1 bit, leaving only 0x2. The title's own invalidateAll below covers what the
                // 0x1 bit stood for.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own mask has any bit set or the included title still has
            // work; either one is enough.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title is given the same lifecycle owner, so both bindings observe on the
        // same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title binding, is observed; any other id falls through
                // and returns false.
                return onChangeLayoutTitle((com.torreren.tubo.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.torreren.tubo.databinding.IncludeTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which tells the base class a rebind
            // is needed; other field ids are ignored.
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
        // The mask is copied and cleared in one locked step, so a change flagged during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 reapplies the padding. For example, after a title change the mask is 0x1,
        // and 0x1 & 0x2 is 0, so the padding is skipped and only the title rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, BarUtils.getStatusBarHeight());
        }
        // The title binding is run on every pass, whatever bits were set.
        executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports every variable id as handled.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
