/*
 * Binds the picture item layout: a RelativeLayout root holding a rounded image, a video marker and
 * a delete icon. The public constructor finds the three id-tagged children with mapBindings and
 * passes them in the superclass order. The AlbumBean setter only stores the reference, without
 * registering it or marking a flag. executeBindings writes nothing to the views, so the dirty
 * flags only track whether a pass is pending.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class ItemAlbumPicBindingImpl extends ItemAlbumPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the id-tagged views and slot 0 holds the root, giving an array size of
        // 4.
        sViewsWithIds.put(R.id.fiv, 1);
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemAlbumPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the delete icon and bindings[2] the video marker. They are swapped
        // relative to the id order above to fit the ivDel, ivVideo parameter order.
        super(bindingComponent, root, 1
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 has no variable behind it. Setting it makes hasPendingBindings true until
                // the next executeBindings clears all flags.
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
        // Variable id 1 is the bean; any other id is rejected with false.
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
        // Field ids other than BR._all return false, so only a whole-object change sets flag 0.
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
