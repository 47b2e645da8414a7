/*
 * Concrete binding for include_main_usb_change. It locates the twelve views that carry ids, plus
 * the root, in one pass and hands them to the parent constructor. It tracks pending rebinds in a
 * dirty-flag word. No variables or observed fields are bound, so a rebind only clears the flag and
 * never touches a view.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public class IncludeMainUsbChangeBindingImpl extends IncludeMainUsbChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root layout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.include_mainUsb_iamge, 2);
        sViewsWithIds.put(R.id.include_mainUsb_titleText, 3);
        sViewsWithIds.put(R.id.include_mainUsb_sizeText, 4);
        sViewsWithIds.put(R.id.include_mainUsb_progressBar, 5);
        sViewsWithIds.put(R.id.include_mainUsb_constatus, 6);
        sViewsWithIds.put(R.id.include_mainUsb_connectStateText, 7);
        sViewsWithIds.put(R.id.include_mainUsb_disConnectText, 8);
        sViewsWithIds.put(R.id.include_mainUsb_line, 9);
        sViewsWithIds.put(R.id.include_mainUsb_image_one, 10);
        sViewsWithIds.put(R.id.include_mainUsb_image_two, 11);
        sViewsWithIds.put(R.id.include_mainUsb_image_three, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public IncludeMainUsbChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeMainUsbChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's argument order, for example
        // include_mainUsb_connectStateText was put at 7, so bindings[7] becomes
        // includeMainUsbConnectStateText; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (View) bindings[9]
            , (ProgressBar) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[3]
            , (MiniLoadingView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag now that mapping is done; setRootTag then links root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is written and read under the instance lock, so a write from any thread is
        // seen by the check in hasPendingBindings.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no binding expressions there is nothing to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
