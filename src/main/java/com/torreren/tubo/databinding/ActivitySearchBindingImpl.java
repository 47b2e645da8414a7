/*
 * Turns an inflated search layout into a ready binding and keeps it in step with the included gray
 * search bar. Static tables tell mapBindings where each view goes in a 37-slot array: slot 0 is
 * the root LinearLayout, slot 6 receives the included binding, and the other 35 slots are filled
 * by view id. The private constructor casts the slots into the superclass fields, links the
 * included binding, tags the root and requests a first bind. Dirty state is one long guarded by
 * this object's lock. Invalidation, pending checks, lifecycle changes and bind passes are each
 * forwarded to the included binding.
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

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 37 must equal the binding count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // This include sits directly under slot 0, and its binding lands in slot 6, the one index
        // left out of sViewsWithIds.
        sIncludes.setIncludes(0,
            new String[] {"include_search_gray"},
            new int[] {6},
            new int[] {R.layout.include_search_gray});
        // Each entry maps a view id to its array slot; slots 1 to 36 line up with the superclass
        // constructor parameters, so changing an index here means changing the cast list below to
        // match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.character_arrows, 2);
        sViewsWithIds.put(R.id.checkbox_group, 3);
        sViewsWithIds.put(R.id.checkbox_only, 4);
        sViewsWithIds.put(R.id.flowlayout_normal, 5);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.iv_one, 8);
        sViewsWithIds.put(R.id.iv_three, 9);
        sViewsWithIds.put(R.id.iv_two, 10);
        sViewsWithIds.put(R.id.ll_character, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.ll_history, 13);
        sViewsWithIds.put(R.id.ll_place, 14);
        sViewsWithIds.put(R.id.ll_search_figure, 15);
        sViewsWithIds.put(R.id.ll_search_place, 16);
        sViewsWithIds.put(R.id.ll_search_things, 17);
        sViewsWithIds.put(R.id.ll_start_end_time, 18);
        sViewsWithIds.put(R.id.ll_thing, 19);
        sViewsWithIds.put(R.id.ll_view, 20);
        sViewsWithIds.put(R.id.ns_content, 21);
        sViewsWithIds.put(R.id.place_arrows, 22);
        sViewsWithIds.put(R.id.rl_character, 23);
        sViewsWithIds.put(R.id.rl_place, 24);
        sViewsWithIds.put(R.id.rl_search_figure, 25);
        sViewsWithIds.put(R.id.rl_search_place, 26);
        sViewsWithIds.put(R.id.rl_search_things, 27);
        sViewsWithIds.put(R.id.rl_thing, 28);
        sViewsWithIds.put(R.id.submit_btn, 29);
        sViewsWithIds.put(R.id.things_arrows, 30);
        sViewsWithIds.put(R.id.tv_empty, 31);
        sViewsWithIds.put(R.id.tv_end_date, 32);
        sViewsWithIds.put(R.id.tv_look_all, 33);
        sViewsWithIds.put(R.id.tv_photo_num, 34);
        sViewsWithIds.put(R.id.tv_reset_btn, 35);
        sViewsWithIds.put(R.id.tv_start_date, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, which covers only the included search binding
        // at local index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[5]
            , (com.torreren.tubo.databinding.IncludeSearchGrayBinding) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag below stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so a rebind requested by the
        // search bar goes through this binding.
        setContainedBinding(this.includeSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, while bit 0x1 is left for changes reported by
                // the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included search bar as well, so its bindings are refreshed on the same
        // rebind.
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, this binding stays pending while the included search bar
        // has work queued.
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so it follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearch((IncludeSearchGrayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearch(IncludeSearchGrayBinding IncludeSearch, int fieldId) {
        // Only BR._all from the included binding sets bit 0x1 and returns true; a specific field
        // id returns false.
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
            // Reads and resets the flags in one synchronized step, so a bit set during the pass
            // lands in the fresh word and is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(includeSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
