/*
 * Binds the home page layout's views to typed fields; the layout has no bound variables or
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills from
 * the view tree, and the private constructor casts those slots into the superclass fields, keeping
 * slot 0 as the root LinearLayout. Dirty flags start at -1, invalidateAll sets them to 1 and
 * requests a rebind, and executeBindings only clears them.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class IncludeMainHomepageBindingImpl extends IncludeMainHomepageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index read in the constructor; for example
        // circular_progress is put in slot 5, and bindings[5] becomes the CircularProgressBar
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_mainUsb_image_one, 1);
        sViewsWithIds.put(R.id.include_mainUsb_image_three, 2);
        sViewsWithIds.put(R.id.tv_task_progress, 3);
        sViewsWithIds.put(R.id.tv_task_progress_total, 4);
        sViewsWithIds.put(R.id.circular_progress, 5);
        sViewsWithIds.put(R.id.custom_backup, 6);
        sViewsWithIds.put(R.id.frag_shadowAlter_customBackupBtn, 7);
        sViewsWithIds.put(R.id.intelligent_classification, 8);
        sViewsWithIds.put(R.id.include_mainUsb_image_two, 9);
        sViewsWithIds.put(R.id.include_main_homepage_viewpager, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IncludeMainHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ids mapped above, so a new id
        // needs both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeMainHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torreren.tubo.view.CircularProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the first
        // executeBindings.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses to set the flag, so
            // hasPendingBindings sees one or the other.
            mDirtyFlags = 0;
        }
    }
}
