/*
 * Concrete avatar-picture binding that locates the root RelativeLayout and the image_iv view and
 * keeps the FamilyBean handed to it. setFamilyBean only stores the bean; it sets no dirty bit and
 * registers no observer, and executeBindings writes nothing to any view, only clearing the flags.
 * The dirty flags still drive hasPendingBindings: they start all set, invalidateAll resets them to
 * 0x2, and the next executeBindings zeroes them.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ItemAvatarPicBindingImpl extends ItemAvatarPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_iv, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemAvatarPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated: 0 for the root RelativeLayout and 1 for the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAvatarPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for an observable FamilyBean, the one case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (RadiusImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial rebind so the pending flags get cleared through executeBindings.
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
        // Only variable id 5 is handled; the object is cast to FamilyBean and stored, while any
        // other id returns false.
        boolean variableSet = true;
        // 5: familyBean variable id
        if (5 == variableId) {
            setFamilyBean((FamilyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyBean(@Nullable FamilyBean FamilyBean) {
        this.mFamilyBean = FamilyBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is routed to the bean handler; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFamilyBean((FamilyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFamilyBean(FamilyBean FamilyBean, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock so hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
