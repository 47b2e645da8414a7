/*
 * Wires a playlist item view tree rooted at a LinearLayout to its parent binding's fields: three
 * text views, a RadiusImageView, a sort icon and a delete text. It accepts one variable, a
 * LocalBean, under BR.localBean. The constructor looks up the views and calls invalidateAll, which
 * sets bit 0x2 and requests a rebind. setLocalBean only stores the bean, and executeBindings
 * copies and clears the flags without reading mLocalBean. So no view here depends on the bean's
 * contents.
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
import com.torreren.tubo.ui.bean.LocalBean;

public class ItemPlayListBindingImpl extends ItemPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 6 of the 7-slot bindings array. Slot 0 is the root, which
        // mapBindings locates by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_count, 1);
        sViewsWithIds.put(R.id.album_date, 2);
        sViewsWithIds.put(R.id.album_name, 3);
        sViewsWithIds.put(R.id.image_iv, 4);
        sViewsWithIds.put(R.id.iv_sort, 5);
        sViewsWithIds.put(R.id.tv_del, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh-all flag here. Bit 0x1 is never set by any method in this
                // class once this overwrite has replaced the all-ones start value.
                mDirtyFlags = 0x2L;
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
        // Dispatches on the BR id. Any other id returns false, telling the caller the variable
        // does not belong to this binding.
        if (BR.localBean == variableId) {
            setLocalBean((com.torreren.tubo.ui.bean.LocalBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalBean(@Nullable LocalBean LocalBean) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so this call
        // alone does not lead to executeBindings.
        this.mLocalBean = LocalBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock. This clears pending state, so
        // hasPendingBindings returns false afterwards; the copy is not used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
