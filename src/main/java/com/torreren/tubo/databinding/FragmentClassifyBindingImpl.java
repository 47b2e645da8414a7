/*
 * Binds the views of the classify fragment layout and observes no variables or fields. mapBindings
 * walks the inflated tree once and fills a 14-slot array. Slot 0 holds the root LinearLayout, and
 * slots 1 to 13 hold the views whose ids are listed in sViewsWithIds. The private constructor
 * hands those slots to the superclass fields. The dirty-flag cycle only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout id to a slot in the bindings array, and the slot must match the
        // index the private constructor casts. For example, R.id.to_all_people goes to slot 3 and
        // reaches the superclass as the TextView cast from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_play_control, 1);
        sViewsWithIds.put(R.id.all_people_count, 2);
        sViewsWithIds.put(R.id.to_all_people, 3);
        sViewsWithIds.put(R.id.rl_character, 4);
        sViewsWithIds.put(R.id.all_place_count, 5);
        sViewsWithIds.put(R.id.to_all_place, 6);
        sViewsWithIds.put(R.id.rl_place, 7);
        sViewsWithIds.put(R.id.all_scenes_count, 8);
        sViewsWithIds.put(R.id.to_all_scenes, 9);
        sViewsWithIds.put(R.id.rl_thing, 10);
        sViewsWithIds.put(R.id.all_videos_count, 11);
        sViewsWithIds.put(R.id.to_all_videos, 12);
        sViewsWithIds.put(R.id.rl_video, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: root slot 0 plus the 13 listed ids. No layouts are included
        // here, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The view arguments follow the superclass
        // parameter order, not slot order, so bindings[2] comes first and bindings[1] comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then attaches this binding to root, so a later
        // lookup on the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. Every access to mDirtyFlags holds the
                // lock on this, so reads and writes from different threads don't interleave.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flags. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
