/*
 * Concrete binding for dialog_delete_album: it locates the RadioGroup, both RadioButtons, the two
 * TextViews and the root LinearLayout, then passes them to the abstract parent. The public
 * constructor runs mapBindings once over the root with the static id-to-slot table. The private
 * constructor casts each slot to its field type. No expressions are bound, so the dirty flag only
 * marks a pending rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class DialogDeleteAlbumBindingImpl extends DialogDeleteAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root. The ids fill slots 1 to 5: the group first, then the
        // local button, the all button, cancel and delete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_group, 1);
        sViewsWithIds.put(R.id.rb_local, 2);
        sViewsWithIds.put(R.id.rb_all, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDeleteAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots: the root plus the five ids in the table. A new id would also need this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDeleteAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent-constructor order: 3 becomes rbAll, 2 becomes rbLocal, 1
        // becomes rgGroup, 4 becomes tvCancel and 5 becomes tvDelete. If a view's type in the
        // layout changes, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on the root for later lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit. This narrows the flag to the single bit,
        // so one initial rebind is pending.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Keeps no variable and answers true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered when the local field count is 0, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock without writing any view, since nothing is bound by
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
