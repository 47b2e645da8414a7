/*
 * Binds one IconName item onto the item_ai_album row. setVariable stores the bean under BR.bean
 * and sets bit 0x1L. requestRebind then schedules executeBindings, which pushes the bean's path,
 * name and number into one image view and two text views. The flags are read and cleared under the
 * instance lock, so a setVariable that lands after the clear sets the bit again for the next pass.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BindingAdapterUtils;

public class ItemAiAlbumBindingImpl extends ItemAiAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_select is found by ID; slots 2 to 4 are filled from the binding tags on the
        // views that the bean feeds.
        sViewsWithIds.put(R.id.iv_select, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // the item the adapter binds as BR.bean
    @Nullable
    private IconName mBean;

    public ItemAiAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, iv_select at 1, then the image view and the two text views at
        // 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAiAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller that this layout does not declare it. The
        // cast below throws ClassCastException if a value that is not an IconName is passed under
        // BR.bean.
        if (BR.bean != variableId) {
            return false;
        }
        this.mBean = (IconName) variable;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all three views take their values from the same
        // bean even if setVariable replaces it meanwhile.
        IconName bean = mBean;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null bean passes null to all three views. For a bean whose name is "Trips" and
            // whose number is 12, the text views show "Trips" and "12", the number going through
            // String.valueOf.
            BindingAdapterUtils.loadRoundImageFromFile(this.mboundView2, bean == null ? null : bean.path);
            TextViewBindingAdapter.setText(this.mboundView3, bean == null ? null : bean.name);
            TextViewBindingAdapter.setText(this.mboundView4, bean == null ? null : String.valueOf(bean.number));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
