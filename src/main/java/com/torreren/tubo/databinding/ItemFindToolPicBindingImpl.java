/*
 * Fills the find-tool picture item binding from a LinearLayout-rooted tree: a RadiusImageView, an
 * ImageView and an inner LinearLayout mapped from ids image_iv, iv_del and ll_view. It also
 * accepts one variable, a FamilyBean, through setVariable or setFamilyBean. setFamilyBean only
 * records the bean and leaves the dirty flags unchanged. The dirty flags are set by the
 * constructor and invalidateAll and are cleared by executeBindings without touching any view.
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
import com.torreren.tubo.ui.bean.FamilyBean;

public class ItemFindToolPicBindingImpl extends ItemFindToolPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the private constructor. For example, ll_view in
        // slot 3 is cast to LinearLayout.
        sViewsWithIds.put(R.id.image_iv, 1);
        sViewsWithIds.put(R.id.iv_del, 2);
        sViewsWithIds.put(R.id.ll_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFindToolPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFindToolPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag after mapBindings is done with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2L, unlike the 0x1L of the sibling bindings. executeBindings does not
                // test single bits, so any non-zero value only means pending.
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
        // Only BR.familyBean is matched. A non-null value of another type throws
        // ClassCastException on the cast, and every other id returns false with nothing stored.
        if (BR.familyBean == variableId) {
            setFamilyBean((com.torreren.tubo.ui.bean.FamilyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyBean(@Nullable FamilyBean FamilyBean) {
        // Only keeps the reference. mDirtyFlags is left as is and requestRebind is not called, so
        // this call alone starts no rebind.
        this.mFamilyBean = FamilyBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The local copy is not used afterward, so mFamilyBean never reaches a view here. The
            // reset only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
