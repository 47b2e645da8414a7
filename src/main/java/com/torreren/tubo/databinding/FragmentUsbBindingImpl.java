/*
 * Binds the views of the fragment_usb layout to the fields of its parent binding type. No
 * variables or observable data sit behind those views. The static table gives each view id a slot
 * in the array that mapBindings fills from the inflated tree. The public constructor builds that
 * array first and hands it to the private constructor, which casts each slot into the parent
 * constructor. mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether a rebind is still due.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class FragmentUsbBindingImpl extends FragmentUsbBinding {

    /**
     * Passed to mapBindings as null, so no bindings for included layouts are built for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and slot 0 holds the root
        // layout. The highest slot here is 19, so the array size passed to mapBindings is 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user, 1);
        sViewsWithIds.put(R.id.ll_usb, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ll_exit, 4);
        sViewsWithIds.put(R.id.tv_space, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_no_device, 7);
        sViewsWithIds.put(R.id.iv_buy, 8);
        sViewsWithIds.put(R.id.tv_backup, 9);
        sViewsWithIds.put(R.id.ll_device_content, 10);
        sViewsWithIds.put(R.id.ll_backup_myself, 11);
        sViewsWithIds.put(R.id.ll_task_parent, 12);
        sViewsWithIds.put(R.id.ll_task, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.tv_current, 15);
        sViewsWithIds.put(R.id.tv_total, 16);
        sViewsWithIds.put(R.id.tv_rest_task_count, 17);
        sViewsWithIds.put(R.id.tv_no_task, 18);
        sViewsWithIds.put(R.id.iv_mask, 19);
    }

    /**
     * Starts at -1, with every bit set, so a rebind counts as pending even before invalidateAll
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUsbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor because every cast there reads the
        // array it returns. Adding an id to the table above also means raising the count of 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentUsbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields are tracked. The casts follow the parent
        // constructor's parameter order, not slot order, so bindings[8] (R.id.iv_buy) comes first.
        // If a slot holds a view of another type, the cast throws ClassCastException when the
        // layout is bound.
        super(bindingComponent, root, 0, (com.torreren.tubo.view.ClickImageView) bindings[8]
                , (android.widget.ImageView) bindings[19]
                , (com.torreren.tubo.view.ClickLinearLayout) bindings[11]
                , (com.torreren.tubo.view.ClickLinearLayout) bindings[10]
                , (com.torreren.tubo.view.ClickLinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (com.torreren.tubo.view.ClickTextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Comes last so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings each see a whole value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields whose changes could need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
