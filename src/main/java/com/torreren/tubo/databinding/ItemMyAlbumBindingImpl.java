/*
 * Binds one IconName to an item_my_album row: setBean stores the bean, sets bit 0x1, notifies
 * property id 2 and requests a rebind, and executeBindings later copies path, name and date into
 * the image and two text views. No field of the bean is observed, so a change inside the bean
 * appears only after setBean or invalidateAll runs again. Bit 0x2 from invalidateAll and bit 0x1
 * from setBean both pass the 0x3 test, so either one rewrites all three views.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class ItemMyAlbumBindingImpl extends ItemMyAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivSelect has an id; slots 0–3 are views reached through binding tags, giving the
        // size 5 below.
        sViewsWithIds.put(R.id.iv_select, 4);
    }
    @NonNull
    private final com.torreren.tubo.view.ClickRelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the image and two text views at 1–3, and ivSelect at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is registered for change callbacks, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (com.torreren.tubo.view.ClickRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        boolean variableSet = true;
        // 2 is the generated id of the bean variable
        if (2 == variableId) {
            setBean((com.torreren.tubo.ui.bean.IconName) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.torreren.tubo.ui.bean.IconName Bean) {
        // The bean is stored before the bit is set, so the pass started by the rebind below reads
        // the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id setVariable checks, so listeners on this binding learn that bean changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setBean arriving during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanPath = null;
        java.lang.String beanDate = null;
        com.torreren.tubo.ui.bean.IconName Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three values stay null and are still written: the image
                // loader gets a null path and both texts get null.
                if (Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.path
                    beanPath = Bean.getPath();
                    // read bean.date
                    beanDate = Bean.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: after setBean the mask is 0x1, and 0x1 & 0x3 = 1, so image, name and
            // date are rewritten; after invalidateAll it is 0x2 and the same happens with whatever
            // bean is current.
            com.torreren.tubo.utils.BindingAdapterUtils.loadRoundFourImageFromFile(this.mboundView1, beanPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
