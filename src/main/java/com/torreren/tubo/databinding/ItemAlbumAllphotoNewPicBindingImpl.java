/*
 * Binds the all-photo item layout: a RelativeLayout root holding a rounded image, a video marker,
 * and a delete icon inside its own RelativeLayout. The public constructor finds the four id-tagged
 * children with mapBindings, and the private one passes them to the superclass. An AlbumBean can
 * be set through setVariable or setAlbumBean, but the setter only stores the reference.
 * executeBindings writes nothing to the views, so the dirty flags only report pending work and get
 * cleared.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class ItemAlbumAllphotoNewPicBindingImpl extends ItemAlbumAllphotoNewPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, which is why
        // mapBindings is given a size of 5.
        sViewsWithIds.put(R.id.fiv, 1);
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.rl_del, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemAlbumAllphotoNewPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlbumAllphotoNewPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the AlbumBean. The array slots
        // are passed in the superclass constructor's order, so bindings[4] comes before
        // bindings[2].
        super(bindingComponent, root, 1
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1, which has no variable behind it, so hasPendingBindings
                // turns true until the next executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAlbumBean((com.torreren.tubo.ui.bean.AlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // Only the whole-object id BR._all marks flag 0. Any other field id returns false, so the
        // framework schedules no rebind for it.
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
