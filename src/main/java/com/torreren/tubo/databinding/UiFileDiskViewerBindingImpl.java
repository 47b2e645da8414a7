/*
 * Concrete binding for ui_file_disk_viewer that collects the twelve identified views and the
 * RelativeLayout root with a single mapBindings traversal. It passes them to
 * UiFileDiskViewerBinding in the order its constructor expects. It holds no variables or
 * observable fields. The only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * reports and executeBindings clears, with requestRebind scheduling the next executeBindings call.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class UiFileDiskViewerBindingImpl extends UiFileDiskViewerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 12 in layout order, from the back button down to the cancel button;
        // slot 0 always holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ui_file_disk_viewer_back, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.ui_file_disk_viewer_device, 3);
        sViewsWithIds.put(R.id.tv_device_show_name, 4);
        sViewsWithIds.put(R.id.tv_space_calc, 5);
        sViewsWithIds.put(R.id.ui_file_disk_viewer_local_phone, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.iv_create_folder, 8);
        sViewsWithIds.put(R.id.frame_content_file, 9);
        sViewsWithIds.put(R.id.rl_operation, 10);
        sViewsWithIds.put(R.id.bt_paste, 11);
        sViewsWithIds.put(R.id.bt_cancel, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UiFileDiskViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus the twelve ids registered above; the two numbers must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UiFileDiskViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast targets follow the superclass's name order, so each slot is looked up by id:
        // btCancel takes bindings[12] and btPaste bindings[11] because bt_cancel and bt_paste were
        // put at those numbers, and cardView takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the lookup tag from the root and then marks root with this binding, so the root
        // view carries the binding rather than the layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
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
            // Reports true from construction until the first executeBindings run, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set, since no variable exists here to reject.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change can mark the
        // binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are written during a rebind; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
