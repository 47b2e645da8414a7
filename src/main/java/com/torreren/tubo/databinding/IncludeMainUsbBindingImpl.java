/*
 * Builds the USB panel binding from its view tree and tracks only whether a rebind is pending,
 * because the layout binds no variables. A static table gives thirteen view ids their array slots,
 * mapBindings fills an array of fourteen, and the private constructor casts the slots into the
 * superclass fields in parameter order, keeping slot 0 as the root ConstraintLayout. invalidateAll
 * sets the dirty flag to 1 and requests a rebind; executeBindings only clears it.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class IncludeMainUsbBindingImpl extends IncludeMainUsbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the constructor's indices; for example loading_view goes to slot
        // 13, which becomes the last argument, loadingView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_usb_messageLayout, 1);
        sViewsWithIds.put(R.id.include_mainUsb_iamge, 2);
        sViewsWithIds.put(R.id.include_mainUsb_titleText, 3);
        sViewsWithIds.put(R.id.include_mainUsb_sizeText, 4);
        sViewsWithIds.put(R.id.include_mainUsb_progressBar, 5);
        sViewsWithIds.put(R.id.include_mainUsb_connectStateText, 6);
        sViewsWithIds.put(R.id.include_mainUsb_disConnectText, 7);
        sViewsWithIds.put(R.id.include_mainUsb_line, 8);
        sViewsWithIds.put(R.id.include_mainUsb_backupsText, 9);
        sViewsWithIds.put(R.id.include_mainUsb_renewLayout, 10);
        sViewsWithIds.put(R.id.include_mainUsb_renewImage, 11);
        sViewsWithIds.put(R.id.include_mainUsb_transferText, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IncludeMainUsbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus thirteen mapped ids, so adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeMainUsbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first,
        // includeMainUsbBackupsText, is slot 9, and includeUsbMessageLayout is slot 1.
        super(bindingComponent, root, 0
            , (c.core.widget.DrawableTextView) bindings[9]
            , (c.core.widget.DrawableTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (c.core.widget.DrawableTextView) bindings[3]
            , (c.core.widget.DrawableTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so a rebind is queued and hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since no variables exist; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start at -1, until executeBindings sets them
            // to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims any variable id as accepted although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state under the same lock invalidateAll writes with.
            mDirtyFlags = 0;
        }
    }
}
