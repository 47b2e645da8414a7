/*
 * Binds an inflated album item layout to its handle. The root and three child views are gathered
 * by slot from the layout and handed to the superclass as fields, and a PhotoAlbumBean can be
 * stored through setBean or setVariable. One long flag word, guarded by this object's lock,
 * records whether a rebind is pending. invalidateAll sets that word and asks the library to
 * schedule executeBindings, which only clears it, since no view here reads the bean.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ItemPhotoAlbumBindingImpl extends ItemPhotoAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_photo_album_image, 1);
        sViewsWithIds.put(R.id.item_photo_album_titleText, 2);
        sViewsWithIds.put(R.id.item_photo_album_numText, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout view once it has been located.
        this.mboundView0.setTag(null);

        // Records this binding on the root view so a later bind() on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; any nonzero word makes hasPendingBindings return
                // true until executeBindings resets it to 0.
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
        // Only variable id 2 is accepted; every other id returns false so the caller knows this
        // layout does not use it.
        if (2 == variableId) {
            setBean((PhotoAlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PhotoAlbumBean Bean) {
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
