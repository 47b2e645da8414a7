/*
 * Binds an AlbumBean to a list-row layout by copying the bean's date into the tvDate text view.
 * setAlbumBean and setVariable store the bean, register it as an observable, set dirty bit 0x1 and
 * request a rebind. A property-change callback from the bean sets the same bit through
 * onFieldChange. executeBindings then takes and clears the flags under the object lock and, when
 * bit 0x1 or the invalidate bit 0x2 is set, reads the date and writes it to the view. The setter,
 * the change callback and the rebind share the dirty-flag long, and each method's read or write of
 * it is synchronized on this.
 */
package com.torreren.tubo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;

public class ItemAlbumSearchDateBindingImpl extends ItemAlbumSearchDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_week, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAlbumSearchDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates three slots: 0 for the root LinearLayout, 1 for tvDate and 2 for tv_week.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAlbumSearchDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so one observable, the AlbumBean registered by
        // setAlbumBean, can occupy field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags left by the lookup lets the root and tvDate views hold ordinary tags
        // afterwards.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the date even before any
        // bean is set; with no bean the text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidate bit; the 0x3 mask in executeBindings
                // still selects the full update.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        boolean variableSet = true;
        // 1: albumBean variable id
        if (1 == variableId) {
            setAlbumBean((AlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumBean(@Nullable AlbumBean AlbumBean) {
        // Registers the bean as local field 0 so its later property changes reach onFieldChange
        // with that id.
        updateRegistration(0, AlbumBean);
        this.mAlbumBean = AlbumBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 1 changed, the same id that
        // setVariable maps to the bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumBean((AlbumBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals that any property of the bean changed; only that case sets the bean bit
     * and returns true, other field ids return false and schedule nothing.
     */
    private boolean onChangeAlbumBean(AlbumBean AlbumBean, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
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
        // Copies and clears the flags in one locked step so changes arriving during the view
        // update set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String albumBeanDate = null;
        AlbumBean AlbumBean = mAlbumBean;

        // Mask 0x3 covers bit 0x1 (bean set or changed) and bit 0x2 (invalidateAll); after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 = 2, so the date is read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean the date stays null and the text view is given null text.
                if (AlbumBean != null) {
                    // read AlbumBean.date
                    albumBeanDate = AlbumBean.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, albumBeanDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AlbumBean
        flag 1 (0x2L): null
    flag mapping end*/
}
