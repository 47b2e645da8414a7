/*
 * Binds one home list item's views to an IconName bean, turning its type, face name, path, name,
 * date and city into visibility, text and image loads. setBean or invalidateAll set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits, computes every value, and only then writes to the views. Type 2 shows the place row
 * with city and date, type 1 hides one section and shows another, and type 0 shows the more icon.
 * An empty face name shows the completion view and a fallback name string.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.R;

public class ItemHomeBindingImpl extends ItemHomeBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this item.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that are located by id to slots 13, 14 and 15 of the bindings array;
     * the private constructor passes those slots to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_long_album, 13);
        sViewsWithIds.put(R.id.ll_delete, 14);
        sViewsWithIds.put(R.id.ll_save, 15);
    }
    // views
    @NonNull
    private final com.torreren.tubo.view.ClickRelativeLayout mboundView0;
    /**
     * The number in each mboundView name is the bindings slot the constructor reads it from, e.g.
     * mboundView10 is bindings[10]; these views are reachable only through this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x2. Bit 0x1
     * means the bean changed and bit 0x2 means a full rebind; executeBindings treats both alike
     * through the 0x3 mask. Higher bits are set only on a local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 16-slot array (slots 0 to 15) with the views, which
     * the private constructor then casts and stores.
     */
    public ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }


    /**
     * Each cast must match the view type found in that slot, or construction throws
     * ClassCastException.
     */
    private ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.torreren.tubo.view.ClickLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.torreren.tubo.view.ClickLinearLayout) bindings[15]
            , (com.torreren.tubo.view.ClickTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Each located view has its tag reset to null before the binding is attached to the root.
        this.iv.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (com.torreren.tubo.view.ClickRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvComplete.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full pass
        // so every view is set once even if no bean is ever given.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setBean and executeBindings on other threads. Plain
        // assignment drops a pending 0x1 bit, which loses nothing because 0x2 already rebinds
        // every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setBean or invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 2 and casts the value to IconName, which throws for any other
        // type. Any other id returns false so the caller can tell this layout has no such
        // variable.
        if (2 == variableId) {
            setBean((com.torreren.tubo.ui.bean.IconName) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torreren.tubo.ui.bean.IconName Bean) {
        // The bean is stored before bit 0x1 is raised, so the next pass reads the new value.
        // notifyPropertyChanged(2) informs observers of the bindable property, and requestRebind
        // schedules that pass. A null bean is allowed.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setBean arriving mid-pass keeps its
        // bit for the next pass. Values are computed only when bit 0x1 or 0x2 was set; otherwise
        // every view keeps what it shows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanFaceName = null;
        int beanType = 0;
        java.lang.String beanPath = null;
        boolean androidTextTextUtilsIsEmptyBeanFaceName = false;
        com.torreren.tubo.ui.bean.IconName Bean = mBean;
        java.lang.String beanName = null;
        java.lang.String beanDate = null;
        java.lang.String beanLocationCity = null;
        boolean beanTypeInt0 = false;
        boolean beanTypeInt1 = false;
        boolean beanTypeInt2 = false;
        int tvCompleteVisibility = 0;
        int ivMoreVisibility = 0;
        int beanTypeInt2Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView2Visibility = 0;
        java.lang.String tvNameText = null;
        java.lang.String mboundView3Text = null;
        java.lang.String mboundView11Text = null;
        java.lang.String mboundView12Text = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the path and face name stay null and the type stays 0, so the
                // item binds as type 0 with an empty face name: tvComplete and ivMore visible, and
                // tvName shows the who_des string.
                if (Bean != null) {
                    // read bean.path
                    beanPath = Bean.getPath();
                    // read bean.faceName
                    beanFaceName = Bean.getFaceName();
                    // read bean.type
                    beanType = Bean.getType();
                }

                // read android.text.TextUtils.isEmpty(bean.faceName)
                androidTextTextUtilsIsEmptyBeanFaceName = android.text.TextUtils.isEmpty(beanFaceName);
                // read bean.type == 0
                beanTypeInt0 = beanType == 0;
                // read bean.type == 2
                beanTypeInt2 = beanType == 2;
                // read bean.type == 1
                beanTypeInt1 = beanType == 1;
            // mark which branch of each condition is taken, so only the needed bean values are read below
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyBeanFaceName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Of these branch bits only 0x4, 0x80 and 0x2000 are read below. For example, type 2
            // adds 0x8, 0x80, 0x2000 and 0x20000, so the city and date are read and the name is
            // not; any other type adds 0x4 and reads only the name.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeInt1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read android.text.TextUtils.isEmpty(bean.faceName) ? View.VISIBLE : View.GONE
                tvCompleteVisibility = androidTextTextUtilsIsEmptyBeanFaceName ? View.VISIBLE : View.GONE;
                // read bean.type == 0 ? View.VISIBLE : View.GONE
                ivMoreVisibility = beanTypeInt0 ? View.VISIBLE : View.GONE;
                // read bean.type == 2 ? View.VISIBLE : View.GONE
                beanTypeInt2Visibility = beanTypeInt2 ? View.VISIBLE : View.GONE;
                // read bean.type == 1 ? View.VISIBLE : View.GONE
                mboundView6Visibility = beanTypeInt1 ? View.VISIBLE : View.GONE;
                // read bean.type == 1 ? View.GONE : View.VISIBLE
                mboundView2Visibility = beanTypeInt1 ? View.GONE : View.VISIBLE;
        }
        // Reads the date only when the type is 2, because other types give mboundView12 the empty
        // string.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (Bean != null) {
                // read bean.date
                beanDate = Bean.getDate();
            }
        }
        // Reads the city only when the type is 2; other types give mboundView11 the empty string.
        if ((dirtyFlags & 0x80L) != 0) {
            if (Bean != null) {
                // read bean.locationCity
                beanLocationCity = Bean.getLocationCity();
            }
        }
        // Reads the name only when the type is not 2, since type 2 puts the clock_in_place string
        // in mboundView3 instead.
        if ((dirtyFlags & 0x4L) != 0) {
            if (Bean != null) {
                // read bean.name
                beanName = Bean.getName();
            }
        }

        // Each string is looked up through its target view's resources. Type 2 gives mboundView3
        // clock_in_place and mboundView11 and mboundView12 the city and date. Type 0 gives
        // mboundView3 the name and both others the empty string.
        if ((dirtyFlags & 0x3L) != 0) {
                // read android.text.TextUtils.isEmpty(bean.faceName) ? @string/who_des : bean.faceName
                tvNameText = androidTextTextUtilsIsEmptyBeanFaceName ? this.tvName.getResources().getString(R.string.who_des) : beanFaceName;
                // read bean.type == 2 ? @string/clock_in_place : bean.name
                mboundView3Text = beanTypeInt2 ? this.mboundView3.getResources().getString(R.string.clock_in_place) : beanName;
                // read bean.type == 2 ? bean.locationCity : @string/empty
                mboundView11Text = beanTypeInt2 ? beanLocationCity : this.mboundView11.getResources().getString(R.string.empty);
                // read bean.type == 2 ? bean.date : @string/empty
                mboundView12Text = beanTypeInt2 ? beanDate : this.mboundView12.getResources().getString(R.string.empty);
        }
        // All view writes come after every value is computed and sit under the same 0x3 test, so a
        // pass updates all of these views or none. mboundView10 and mboundView4 share the type 2
        // visibility. The same beanPath, null included, feeds the rounded image on iv and the
        // circular image on mboundView7.
        if ((dirtyFlags & 0x3L) != 0) {
            com.torreren.tubo.utils.BindingAdapterUtils.loadRoundImageFromFile(this.iv, beanPath);
            this.ivMore.setVisibility(ivMoreVisibility);
            this.mboundView10.setVisibility(beanTypeInt2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
            this.mboundView2.setVisibility(mboundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            this.mboundView4.setVisibility(beanTypeInt2Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            com.torreren.tubo.utils.BindingAdapterUtils.loadCircleImageFromFile(this.mboundView7, beanPath);
            this.tvComplete.setVisibility(tvCompleteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameText);
        }
    }
}
