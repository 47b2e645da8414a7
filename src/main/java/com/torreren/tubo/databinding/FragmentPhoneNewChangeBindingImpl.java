/*
 * Concrete binding for fragment_phone_new_change that declares no variables or expressions, so it
 * only locates views and runs an empty binding pass. mapBindings fills a 21-entry array from the
 * id table, with slot 0 holding the root LinearLayout, and the private constructor casts each slot
 * to its field's type before handing it to the parent. mDirtyFlags, guarded by this object's lock,
 * is set by invalidateAll, which also schedules a rebind, and is cleared by executeBindings.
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

public class FragmentPhoneNewChangeBindingImpl
extends FragmentPhoneNewChangeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. For example, R.id.rl_buy maps to 1, so bindings[1]
     * becomes rlBuy.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a binding pass is pending. Only the value 1 is set after construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rl_buy, 1);
        sViewsWithIds.put(R.id.tv_smart_backup, 2);
        sViewsWithIds.put(R.id.ll_qin_transform, 3);
        sViewsWithIds.put(R.id.rl_device_center, 4);
        sViewsWithIds.put(R.id.tv_backup_sett, 5);
        sViewsWithIds.put(R.id.ll_transfer, 6);
        sViewsWithIds.put(R.id.tv_look_more, 7);
        sViewsWithIds.put(R.id.tv_current, 8);
        sViewsWithIds.put(R.id.tv_transfer_task, 9);
        sViewsWithIds.put(R.id.tv_transfer_all_number, 10);
        sViewsWithIds.put(R.id.tv_line, 11);
        sViewsWithIds.put(R.id.tv_transfer_current_number, 12);
        sViewsWithIds.put(R.id.ll_usb, 13);
        sViewsWithIds.put(R.id.tv_look_device, 14);
        sViewsWithIds.put(R.id.iv_usb_bog, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.ll_exit, 17);
        sViewsWithIds.put(R.id.tv_space, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.tv_not_connect, 20);
    }

    public FragmentPhoneNewChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, plus the 20 ids from the table.
        this(bindingComponent, root, FragmentPhoneNewChangeBindingImpl.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneNewChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 (ll_qin_transform) is cast to RelativeLayout. If the layout's view
        // there has a different type, construction throws.
        super((Object)bindingComponent, root, 0, (ImageView)bindings[15], (ClickLinearLayout)bindings[17], (RelativeLayout)bindings[3], (LinearLayout)bindings[6], (RelativeLayout)bindings[13], (ProgressBar)bindings[19], (MyInterceptLinearLayout)bindings[1], (RelativeLayout)bindings[4], (RelativeLayout)bindings[5], (TextView)bindings[8], (TextView)bindings[11], (LinearLayout)bindings[14], (TextView)bindings[7], (TextView)bindings[16], (TextView)bindings[20], (RelativeLayout)bindings[2], (TextView)bindings[18], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[9]);
        // -1 marks everything dirty until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag so that the library does not treat the view as an unbound
        // binding root again.
        this.mboundView0.setTag(null);
        // Lets the binding be found later from its root view.
        this.setRootTag(root);
        // Schedules the first, empty binding pass.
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
        // Returns true for any id without storing it, because no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, nothing ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has nothing to evaluate, so it only resets the pending flag.
            this.mDirtyFlags = 0;
        }
    }
}
