/*
 * Concrete binding for item_memory_view: finds the fourteen id-bearing views once, hands them to
 * the parent constructor, and tracks pending work in a two-bit dirty mask. setVariable routes
 * variable id 1 to setAlbumBean, which only stores the reference. executeBindings clears the mask
 * and writes nothing to any view, so nothing in this class puts album data into the views.
 * invalidateAll sets bit 0x2 and requests a rebind, and hasPendingBindings reports true while any
 * bit is set.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class ItemMemoryViewBindingImpl extends ItemMemoryViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root
        // LinearLayout, so 14 ids plus the root give the size 15 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_one, 1);
        sViewsWithIds.put(R.id.iv_one_check, 2);
        sViewsWithIds.put(R.id.iv_two, 3);
        sViewsWithIds.put(R.id.iiv_two_check, 4);
        sViewsWithIds.put(R.id.iv_three, 5);
        sViewsWithIds.put(R.id.iv_three_check, 6);
        sViewsWithIds.put(R.id.iv_four, 7);
        sViewsWithIds.put(R.id.iv_four_check, 8);
        sViewsWithIds.put(R.id.iv_five, 9);
        sViewsWithIds.put(R.id.iv_five_check, 10);
        sViewsWithIds.put(R.id.iv_six, 11);
        sViewsWithIds.put(R.id.iv_six_check, 12);
        sViewsWithIds.put(R.id.iv_seven, 13);
        sViewsWithIds.put(R.id.iv_seven_check, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMemoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 15 views indexed by slot, so no
        // view lookups are needed later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMemoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots above: slot 4 is iiv_two_check and becomes iivTwoCheck,
        // slot 9 is iv_five and becomes ivFive; the argument order follows the parent
        // constructor's parameters, not the slot numbers, and 1 is the local field count.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once it has been mapped, so the tag is not left on the
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first frame triggers a binding pass.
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
        boolean variableSet = true;
        // 1 is the generated id of the albumBean variable
        if (1 == variableId) {
            setAlbumBean((com.torreren.tubo.ui.bean.AlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; unlike the other setters in this package, it sets no dirty bit, sends
     * no property notification and requests no rebind.
     */
    public void setAlbumBean(@Nullable com.torreren.tubo.ui.bean.AlbumBean AlbumBean) {
        this.mAlbumBean = AlbumBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumBean((com.torreren.tubo.ui.bean.AlbumBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumBean(com.torreren.tubo.ui.bean.AlbumBean AlbumBean, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; notifications naming a single
        // property are ignored.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): albumBean
        flag 1 (0x2L): null
        flag mapping end*/
}
