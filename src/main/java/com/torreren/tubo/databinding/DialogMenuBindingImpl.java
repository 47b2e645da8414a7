/*
 * Finds the menu dialog's eighteen id-tagged views and its root layout in an inflated view tree
 * and hands them to DialogMenuBinding as typed fields. The constructor maps the views, tags the
 * root, then marks the binding dirty. executeBindings only clears that mark and writes no view
 * values. A single long of dirty bits, read and written under the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class DialogMenuBindingImpl extends DialogMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slots run from 1 to 18 and slot 0 is
        // kept for the root layout, so mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_create_menu_layout, 1);
        sViewsWithIds.put(R.id.dialog_create_albumLayout, 2);
        sViewsWithIds.put(R.id.dialog_create_pushLayout, 3);
        sViewsWithIds.put(R.id.dialog_create_shareLayout, 4);
        sViewsWithIds.put(R.id.dialog_create_collectLayout, 5);
        sViewsWithIds.put(R.id.dialog_create_collectImage, 6);
        sViewsWithIds.put(R.id.dialog_create_collectText, 7);
        sViewsWithIds.put(R.id.dialog_create_moreLayout, 8);
        sViewsWithIds.put(R.id.dialog_create_moreImage, 9);
        sViewsWithIds.put(R.id.dialog_create_moreText, 10);
        sViewsWithIds.put(R.id.dialog_create_line, 11);
        sViewsWithIds.put(R.id.dialog_create_extendLayout, 12);
        sViewsWithIds.put(R.id.dialog_create_moveLayout, 13);
        sViewsWithIds.put(R.id.moveImage, 14);
        sViewsWithIds.put(R.id.dialog_create_copyLayout, 15);
        sViewsWithIds.put(R.id.copyImage, 16);
        sViewsWithIds.put(R.id.dialog_create_delLayout, 17);
        sViewsWithIds.put(R.id.delImage, 18);
    }

    public DialogMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 19-slot array from the tree under root. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor takes its parameters, not in slot
        // order. For example, slot 16 (copyImage) comes first and slot 0, the root, comes second
        // to last. The 0 is the number of observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[15]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Clears the tag the root carried from inflation. setRootTag then records this binding on
        // root.
        this.dialogMainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 1 and requests a rebind, so one
        // executeBindings pass follows construction.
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
        // Stays true from invalidateAll until executeBindings sets the flags back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty bits; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
