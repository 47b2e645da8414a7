/*
 * Concrete banner binding whose root view is itself the ClickImageView iv, taken from slot 0 of
 * mapBindings. setBean only stores the PhotosDTO and executeBindings writes nothing to the view,
 * so setting a bean leaves the image unchanged and showing it is up to the caller via iv. The
 * dirty flags serve only hasPendingBindings: all set at first, 0x2 after invalidateAll, zero after
 * executeBindings.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.view.ClickImageView;

public class ItemBannerBindingImpl extends ItemBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is registered and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ClickImageView) bindings[0]
            );
        // Clears the lookup tag from the root image view so it can carry an ordinary tag.
        this.iv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is taken, cast to PhotosDTO; other ids return false.
        boolean variableSet = true;
        // 2: bean variable id
        if (2 == variableId) {
            setBean((ConfigModel.PhotosDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ConfigModel.PhotosDTO Bean) {
        this.mBean = Bean;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false after the rebind pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
