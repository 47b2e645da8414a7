/*
 * Shows one AlbumBean's image in the item_create_customer row. setVariable stores the bean under
 * BR.bean and sets bit 0x1L. executeBindings then loads the bean's file path into the image view
 * through BindingAdapterUtils.loadRoundFourImageFromFile. The flags are read and cleared under the
 * instance lock, while mBean is read after the lock is released.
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
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.BindingAdapterUtils;

public class ItemCreateCustomerBindingImpl extends ItemCreateCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is looked up by ID, so mapBindings fills its slots only from the binding tags in
        // the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // the item the adapter binds as BR.bean
    @Nullable
    private AlbumBean mBean;

    public ItemCreateCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the image view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCreateCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Any other id returns false. The cast below throws ClassCastException if a value that is
        // not an AlbumBean arrives under BR.bean.
        if (BR.bean != variableId) {
            return false;
        }
        this.mBean = (AlbumBean) variable;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
        return true;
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean passes a null path, and what is then shown is left to
            // BindingAdapterUtils.
            BindingAdapterUtils.loadRoundFourImageFromFile(this.mboundView1, mBean == null ? null : mBean.getFilePath());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
