/*
 * Binds the 33 identified views of the fragmet_smart_all_sence layout into the fields of the
 * parent type and carries no variables or observed data. A static table assigns each view id a
 * slot. The public constructor has mapBindings fill an array of those slots from the inflated
 * tree. The private constructor then casts each slot into the parent constructor and keeps the
 * root ConstraintLayout from slot 0. mDirtyFlags tracks whether a rebind is due: invalidateAll
 * sets it and requests a rebind, executeBindings resets it, and hasPendingBindings reads it.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public class FragmetSmartAllSenceBindingImpl extends FragmetSmartAllSenceBinding {

    /**
     * Passed to mapBindings as null, so no bindings for included layouts are created here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 33 with 0 reserved for the root, which is why the array size passed
        // to mapBindings is 34. Each new id here needs both a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.line_hi, 2);
        sViewsWithIds.put(R.id.tv_hi, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
        sViewsWithIds.put(R.id.line_screen, 5);
        sViewsWithIds.put(R.id.line_usb_top, 6);
        sViewsWithIds.put(R.id.line_usb_bottom, 7);
        sViewsWithIds.put(R.id.tv_usb_disk, 8);
        sViewsWithIds.put(R.id.ll_usb, 9);
        sViewsWithIds.put(R.id.iv_usb_bog, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.ll_exit, 12);
        sViewsWithIds.put(R.id.tv_space, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.rl_buy, 15);
        sViewsWithIds.put(R.id.ll_transfer, 16);
        sViewsWithIds.put(R.id.tv_look_more, 17);
        sViewsWithIds.put(R.id.tv_current, 18);
        sViewsWithIds.put(R.id.tv_transfer_task, 19);
        sViewsWithIds.put(R.id.tv_transfer_all_number, 20);
        sViewsWithIds.put(R.id.tv_line, 21);
        sViewsWithIds.put(R.id.tv_transfer_current_number, 22);
        sViewsWithIds.put(R.id.tv_smart_backup, 23);
        sViewsWithIds.put(R.id.tv_custom_backup, 24);
        sViewsWithIds.put(R.id.tv_look_device, 25);
        sViewsWithIds.put(R.id.tv_backup_sett, 26);
        sViewsWithIds.put(R.id.line_wifi_top, 27);
        sViewsWithIds.put(R.id.line_wifi_bottom, 28);
        sViewsWithIds.put(R.id.ll_wifi, 29);
        sViewsWithIds.put(R.id.tv_wifi, 30);
        sViewsWithIds.put(R.id.tv_wifi_tips, 31);
        sViewsWithIds.put(R.id.ll_qin_transform, 32);
        sViewsWithIds.put(R.id.ll_one_key_backup, 33);
    }

    /**
     * All bits set at construction, so hasPendingBindings reports true from the start, before
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmetSmartAllSenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has to exist before the private constructor runs, because every
        // argument it passes to super is read from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmetSmartAllSenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // ivUsbBog comes first from bindings[10] (R.id.iv_usb_bog), and tvWifiTips comes last from
        // bindings[31]. A cast to the wrong view type throws ClassCastException at bind time.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (com.torreren.tubo.view.ClickLinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
        );
        // Slot 0 is the layout's root ConstraintLayout, kept here rather than passed to the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // afterwards.
        setRootTag(root);
        // Called after every field is set, so the rebind it schedules never sees a partly built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this object's lock, keeping invalidateAll,
        // hasPendingBindings and executeBindings consistent with one another.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here does nothing beyond resetting the flags.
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
        // Nothing is stored, and true is returned whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is no observed field whose change
        // could call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values to apply, executing bindings only zeroes mDirtyFlags.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
