/*
 * Binds the local fragment's LinearLayout root to eight id'd views and an included bottom-event
 * layout held as includeAlbumEvent. mapBindings fills a ten-slot array with the include at slot 1
 * and the id'd views at 2 through 9. The constructor then registers the include as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * include, so it refreshes along with this binding.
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

public class FragmentLocalBindingImpl extends FragmentLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, include 1 and eight id'd views 2 to 9; the same 10 goes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Parent index 0 is the root; the arrays give the include's layout name, its slot 1 and
        // its layout id.
        sIncludes.setIncludes(0,
            new String[] {"include_album_bottom_event"},
            new int[] {1},
            new int[] {R.layout.include_album_bottom_event});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 must line up with the casts in the private constructor; for example, slot 7
        // is cast to Switch.
        sViewsWithIds.put(R.id.ll_back_up, 2);
        sViewsWithIds.put(R.id.ll_down_load, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.switch_wifi_backup, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for includeAlbumEvent, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.torreren.tubo.databinding.IncludeAlbumBottomEventBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so its changes call onFieldChange with localFieldId 0.
        setContainedBinding(this.includeAlbumEvent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full invalidate; 0x1L is left for changes the include reports.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind covers its views.
        includeAlbumEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding report pending too.
        if (includeAlbumEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both observe under one lifecycle.
        includeAlbumEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAlbumEvent((IncludeAlbumBottomEventBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAlbumEvent(IncludeAlbumBottomEventBinding IncludeAlbumEvent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1L; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the include's bindings on each pass regardless of which bits were set.
        executeBindingsOn(includeAlbumEvent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
