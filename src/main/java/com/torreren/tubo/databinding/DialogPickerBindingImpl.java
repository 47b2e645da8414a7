/*
 * Maps the picker dialog's twenty-one id-tagged views and its root LinearLayout out of an inflated
 * tree into typed fields of DialogPickerBinding. The root is kept privately as mboundView0. The
 * constructor maps and tags the views and then requests one binding pass. That pass,
 * executeBindings, only clears the dirty flag. A single dirty long, guarded by the instance lock,
 * is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class DialogPickerBindingImpl extends DialogPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 go to the listed ids, and slot 0 holds the root. This makes the array size
        // passed to mapBindings 22, one more than the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pop_close, 1);
        sViewsWithIds.put(R.id.tv_order1, 2);
        sViewsWithIds.put(R.id.tv_order2, 3);
        sViewsWithIds.put(R.id.tv_select_time, 4);
        sViewsWithIds.put(R.id.ll_people, 5);
        sViewsWithIds.put(R.id.tv_people_count, 6);
        sViewsWithIds.put(R.id.tv_people_show, 7);
        sViewsWithIds.put(R.id.recyc_people, 8);
        sViewsWithIds.put(R.id.ll_scene, 9);
        sViewsWithIds.put(R.id.tv_scenes_count, 10);
        sViewsWithIds.put(R.id.tv_scenes_show, 11);
        sViewsWithIds.put(R.id.recyc_scenes, 12);
        sViewsWithIds.put(R.id.ll_place, 13);
        sViewsWithIds.put(R.id.tv_place_count, 14);
        sViewsWithIds.put(R.id.tv_place_show, 15);
        sViewsWithIds.put(R.id.recyc_place, 16);
        sViewsWithIds.put(R.id.tv_reset, 17);
        sViewsWithIds.put(R.id.ll_group, 18);
        sViewsWithIds.put(R.id.iv_group, 19);
        sViewsWithIds.put(R.id.iv_single, 20);
        sViewsWithIds.put(R.id.tv_search, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each entry in the 22-slot array from mapBindings is cast in the private constructor. For
        // example, slot 1, mapped from iv_pop_close, becomes the second view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 19 comes first and
        // slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from inflation before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with bit 1 and schedules a rebind, so
        // executeBindings runs once after construction.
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
            // Any nonzero bit counts as pending; only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, including null, stores nothing and always reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty bits without writing any view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
