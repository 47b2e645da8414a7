/*
 * Concrete binding for item_family_pic that maps its root and five identified views into a
 * six-slot array. The five views go to the base constructor and the root LinearLayout is kept
 * privately, after which the first rebind is requested. setVariable accepts only the family bean,
 * under id 5. mDirtyFlags gathers bits from invalidateAll and bean changes until executeBindings
 * clears them.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class ItemFamilyPicBindingImpl extends ItemFamilyPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and ll_view is slot 1, so the inner LinearLayout and the root are
        // different views even though both are LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 1);
        sViewsWithIds.put(R.id.image_iv, 2);
        sViewsWithIds.put(R.id.number_tv, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFamilyPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFamilyPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: slot 2 (imageIv), 4 (ivDel), 1 (llView), 5
        // (nameTv), 3 (numberTv); one local field, the bean, is watched.
        super(bindingComponent, root, 1
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 1 (0x2L) set, whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any remaining bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only one this binding accepts; it differs from the id used by the
        // device-bean bindings.
        if (5 == variableId) {
            setFamilyBean((com.torreren.tubo.ui.bean.FamilyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyBean(@Nullable com.torreren.tubo.ui.bean.FamilyBean FamilyBean) {
        // Stores the reference only, with no flag change or rebind request.
        this.mFamilyBean = FamilyBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFamilyBean((com.torreren.tubo.ui.bean.FamilyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFamilyBean(com.torreren.tubo.ui.bean.FamilyBean FamilyBean, int fieldId) {
        // Property id 0 marks flag 0 (0x1L) and returns true; other ids are ignored.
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
        synchronized(this) {
            // All bits are cleared, so nothing is pending after this runs.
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
