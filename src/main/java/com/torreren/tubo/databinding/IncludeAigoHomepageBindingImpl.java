/*
 * Concrete binding for a homepage layout that has no bound variables. The constructor finds ten
 * child views and the root by id, passes them to the parent constructor, then calls invalidateAll
 * to schedule a first pass. Its only state is one long of dirty flags guarded by
 * synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.view.CircularProgressBar;

public class IncludeAigoHomepageBindingImpl extends IncludeAigoHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so
        // these ten entries fill slots 1 to 10, which is why mapBindings is asked for 11.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeAigoHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeAigoHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. R.id.circular_progress
        // was given slot 5, so bindings[5] is cast to CircularProgressBar and passed first; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (CircularProgressBar) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager) bindings[10]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root sits in slot 0. Its tag is cleared after mapping, and setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and the field already starts with
                // every bit set.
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the whole rebind and
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
