/*
 * Binds the device-search screen, with its scan buttons, radar image, list and empty-state
 * containers, status texts and a recycler list, to typed fields. The public constructor has
 * mapBindings collect fifteen views, and the private constructor casts fourteen of them into the
 * parent's fields in parameter order. The dirty-flag methods carry out the rebind cycle, which
 * evaluates nothing because the binding holds no variables.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class UiUdpLookDeviceBindingImpl extends UiUdpLookDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids take slots 1 to 14 and the root takes slot 0, giving the 15 passed to
        // mapBindings. Adding an id means raising that count by one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_scan_find, 1);
        sViewsWithIds.put(R.id.bt_scan_find2, 2);
        sViewsWithIds.put(R.id.iv_radar, 3);
        sViewsWithIds.put(R.id.linear_list_container, 4);
        sViewsWithIds.put(R.id.linear_no_device, 5);
        sViewsWithIds.put(R.id.linear_radar, 6);
        sViewsWithIds.put(R.id.tv_setwifi_net, 7);
        sViewsWithIds.put(R.id.tv_text_nowifi_show, 8);
        sViewsWithIds.put(R.id.tv_traffic, 9);
        sViewsWithIds.put(R.id.tv_udp_redpoint, 10);
        sViewsWithIds.put(R.id.tv_wifi, 11);
        sViewsWithIds.put(R.id.udp_back, 12);
        sViewsWithIds.put(R.id.udp_new_trans, 13);
        sViewsWithIds.put(R.id.ui_recycler_list, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UiUdpLookDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If the count were smaller than the highest slot plus one, the tree walk could not store
        // the last mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UiUdpLookDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers. For example, R.id.ui_recycler_list is slot 14, so
        // bindings[14] becomes the RecyclerView argument. Reordering slots without reordering
        // these casts throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the walk has located it, leaving the tag free for the binding
        // record set next.
        this.mboundView0.setTag(null);
        // Stores this binding against the root so a lookup from that view yields it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind ensures the scheduled pass sees pending
                // work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is outstanding. The value is 0x1 from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since the screen declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock pairs with invalidateAll, so a concurrent invalidation sets
            // the flag again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
