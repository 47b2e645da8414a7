/*
 * Concrete binding for fragment_phone_new that declares no variables or expressions, so its only
 * work is to locate views and run an empty binding pass. The static id table maps each view id to
 * an array slot. mapBindings walks the root once and fills a 25-entry array, with slot 0 holding
 * the root LinearLayout, and the private constructor hands the slots to the parent. mDirtyFlags,
 * guarded by this object's lock, records whether a pass is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.widget.MyInterceptLinearLayout;

public class FragmentPhoneNewBindingImpl
extends FragmentPhoneNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tv_hi maps to 1, so
     * bindings[1] becomes tvHi.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a binding pass is pending. Only bit 1 is used, since there is nothing else to
     * track.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_hi, 1);
        sViewsWithIds.put(R.id.tv_user, 2);
        sViewsWithIds.put(R.id.tv_not_connect, 3);
        sViewsWithIds.put(R.id.ll_usb, 4);
        sViewsWithIds.put(R.id.iv_usb_bog, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_exit, 7);
        sViewsWithIds.put(R.id.tv_space, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.ll_transfer, 10);
        sViewsWithIds.put(R.id.tv_look_more, 11);
        sViewsWithIds.put(R.id.tv_current, 12);
        sViewsWithIds.put(R.id.tv_transfer_task, 13);
        sViewsWithIds.put(R.id.tv_transfer_all_number, 14);
        sViewsWithIds.put(R.id.tv_line, 15);
        sViewsWithIds.put(R.id.tv_transfer_current_number, 16);
        sViewsWithIds.put(R.id.tv_smart_backup, 17);
        sViewsWithIds.put(R.id.tv_custom_backup, 18);
        sViewsWithIds.put(R.id.tv_look_device, 19);
        sViewsWithIds.put(R.id.tv_backup_sett, 20);
        sViewsWithIds.put(R.id.rl_buy, 21);
        sViewsWithIds.put(R.id.tv_wifi, 22);
        sViewsWithIds.put(R.id.ll_qin_transform, 23);
        sViewsWithIds.put(R.id.ll_one_key_backup, 24);
    }

    public FragmentPhoneNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: slot 0 for the root, plus slots 1 to 24 from the table above.
        this(bindingComponent, root, FragmentPhoneNewBindingImpl.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field declares. For example, slot 7 (ll_exit) must be
        // a ClickLinearLayout, or a ClassCastException is thrown here.
        super((Object)bindingComponent, root, 0, (ImageView)bindings[5], (ClickLinearLayout)bindings[7], (LinearLayout)bindings[24], (LinearLayout)bindings[23], (LinearLayout)bindings[10], (RelativeLayout)bindings[4], (ProgressBar)bindings[9], (MyInterceptLinearLayout)bindings[21], (TextView)bindings[20], (TextView)bindings[12], (TextView)bindings[18], (TextView)bindings[1], (TextView)bindings[15], (TextView)bindings[19], (TextView)bindings[11], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[17], (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[16], (TextView)bindings[13], (TextView)bindings[2], (TextView)bindings[22]);
        // -1 marks every bit as dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag so that the library does not treat the view as an unbound
        // binding root again.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything, because no variables are
        // declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so nothing reaches this method to
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the pending flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
