/*
 * Shows one scene entry. The bound IconName's path is loaded as a rounded image into the
 * ImageView, and its name and number fill the two TextViews. setVariable accepts only BR.bean: it
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and, if bit 0x1 was set, pushes all three values into the views.
 * Because 0x1 is the only flag, a new bean and invalidateAll both refresh every view.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BindingAdapterUtils;

public class ItemSceneListBindingImpl extends ItemSceneListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given. The three child views are found through their binding tags alone,
        // filling slots 1 to 3 of the 4-slot array, with the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // the scene the adapter binds as BR.bean: its cover, name and photo count
    @Nullable
    private IconName mBean;

    public ItemSceneListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSceneListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been found, so the binding tag is not left on the
        // view.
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
                // Replaces the all-ones start value with the single refresh bit, so the first
                // executeBindings fills all three views.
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
        // Any other id returns false and leaves the flags, the stored bean and the views
        // unchanged.
        if (BR.bean != variableId) {
            return false;
        }
        // The bean is assigned before the flag is set, so the rebind this triggers reads the new
        // value. A non-null argument that is not an IconName throws ClassCastException here.
        this.mBean = (IconName) variable;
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
        // Read once into a local, so all three views are set from the same reference.
        IconName bean = mBean;
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null bean every setter receives null, so the image loader gets a null path
            // and both texts are cleared.
            BindingAdapterUtils.loadRoundImageFromFile(this.mboundView1, bean == null ? null : bean.path);
            TextViewBindingAdapter.setText(this.mboundView2, bean == null ? null : bean.name);
            // String.valueOf turns the count into text, so a number of 12 shows as "12"; a null
            // bean skips this and passes null.
            TextViewBindingAdapter.setText(this.mboundView3, bean == null ? null : String.valueOf(bean.number));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
