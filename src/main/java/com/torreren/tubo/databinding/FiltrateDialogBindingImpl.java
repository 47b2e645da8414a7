/*
 * Binds the filter dialog layout, whose root is a ConstraintLayout exposed through the superclass
 * field filtrateLayout rather than a private root field. Eleven views are located by id, including
 * text toggles, reset and confirm buttons, a plain View for include_empty and a fast-scroll
 * RecyclerView inside a rounded container. FragBackupsBindingImpl embeds this binding as an
 * included child and calls its invalidateAll, hasPendingBindings and pending bindings from its own
 * methods, so this class's dirty flag also feeds that parent's pending state.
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

public class FiltrateDialogBindingImpl extends FiltrateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow this order. Slot 0 is the root ConstraintLayout, which is why the
        // array size is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filtrate_dialog_btn_layout, 1);
        sViewsWithIds.put(R.id.filtrate_dialog_groupPicText, 2);
        sViewsWithIds.put(R.id.filtrate_dialog_onlyPicText, 3);
        sViewsWithIds.put(R.id.filtrate_dialog_resetText, 4);
        sViewsWithIds.put(R.id.filtrate_dialog_sureText, 5);
        sViewsWithIds.put(R.id.include_empty, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view_layout, 8);
        sViewsWithIds.put(R.id.tv_character, 9);
        sViewsWithIds.put(R.id.tv_classify, 10);
        sViewsWithIds.put(R.id.tv_place, 11);
    }

    public FiltrateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-element array. When this layout is included by another, the
        // parent's mapBindings supplies root from the included tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FiltrateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as the sixth argument and so becomes filtrateLayout.
        // This is why the constructor clears that field's tag instead of a private mboundView0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (c.core.widget.DrawableTextView) bindings[2]
            , (c.core.widget.DrawableTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[7]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the root's tag, and setRootTag then stores this binding on root.
        this.filtrateLayout.setTag(null);
        setRootTag(root);
        // The binding is left dirty. A parent that includes this layout also sees it as pending
        // through its own hasPendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, since there are no variables or observed
                // fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag here also makes FragBackupsBindingImpl.hasPendingBindings return
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock. FragBackupsBindingImpl triggers this pass through
        // executeBindingsOn when it runs its own bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
