/*
 * Binds the views of the shadow-alter fragment layout and the four layouts it includes. The static
 * tables tell mapBindings where each view and each included binding sits in a 26-slot array, and
 * the constructor hands those slots to the parent class. The binding has no variables of its own;
 * its state is the mDirtyFlags bit set, where bits 0 to 3 each track one included binding and bit
 * 4 marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the same call down to the four included bindings, so the whole tree rebinds and
 * reports as one.
 */
package com.torreren.tubo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreren.tubo.BR;
import com.torreren.tubo.R;

public class FragmentShadowAlterBindingImpl extends FragmentShadowAlterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 26 to match the bindings array, slots 0 to 25, and keyed by the slot of the
        // container view that holds each include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The FrameLayout at slot 1 holds one include, the white search layout, whose binding is
        // placed at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_main_search_white"},
            new int[] {4},
            new int[] {R.layout.include_main_search_white});
        // The LinearLayoutCompat at slot 2 holds the USB include, whose binding goes to slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"include_main_usb_change"},
            new int[] {7},
            new int[] {R.layout.include_main_usb_change});
        // Slot 3 holds two includes, so the name, slot and layout arrays line up position by
        // position: include_main_top goes to slot 5 and include_main_top_empty to slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"include_main_top", "include_main_top_empty"},
            new int[] {5, 6},
            new int[] {R.layout.include_main_top,
                R.layout.include_main_top_empty});
        // Maps view ids to fixed slots 8 through 25 so mapBindings can place these views by id;
        // slots 0 to 3 are the root and the three containers, and slots 4 to 7 are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frag_shadowAlter_backupCardview, 8);
        sViewsWithIds.put(R.id.frag_shadowAlter_bannerDefault, 9);
        sViewsWithIds.put(R.id.frag_shadowAlter_banner, 10);
        sViewsWithIds.put(R.id.frag_shadowAlter_addText, 11);
        sViewsWithIds.put(R.id.frag_shadowAlter_backUpTile, 12);
        sViewsWithIds.put(R.id.frag_shadowAlter_customBackupBtn, 13);
        sViewsWithIds.put(R.id.banner_view, 14);
        sViewsWithIds.put(R.id.banner_loading_view, 15);
        sViewsWithIds.put(R.id.frag_shadowAlter_classifyCardview, 16);
        sViewsWithIds.put(R.id.frag_shadowAlter_classifyLayout, 17);
        sViewsWithIds.put(R.id.frag_shadowAlter_classifyImage1, 18);
        sViewsWithIds.put(R.id.frag_shadowAlter_classifyImage2, 19);
        sViewsWithIds.put(R.id.frag_shadowAlter_noClassfyImage, 20);
        sViewsWithIds.put(R.id.frag_shadowAlter_albumCardview, 21);
        sViewsWithIds.put(R.id.frag_shadowAlter_albumLayout, 22);
        sViewsWithIds.put(R.id.frag_shadowAlter_albumImage1, 23);
        sViewsWithIds.put(R.id.frag_shadowAlter_albumImage2, 24);
        sViewsWithIds.put(R.id.frag_shadowAlter_albumImage, 25);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    /**
     * mapBindings walks root once and fills the 26-slot array before the private constructor runs,
     * because the parent's final view fields need those objects in its own constructor call.
     */
    public FragmentShadowAlterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentShadowAlterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local fields watched for changes, one per included binding, which
        // is why onFieldChange handles ids 0 to 3; each slot is cast to the type the parent
        // expects, so a view of another type at that slot fails here with a ClassCastException.
        super(bindingComponent, root, 4
            , (com.xuexiang.xui.widget.progress.loading.MiniLoadingView) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[25]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[23]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[24]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.symevia.banner.ChangeBanner) bindings[10]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[18]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[19]
            , (com.luck.picture.lib.widget.RoundCornerRelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[13]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[20]
            , (com.torreren.tubo.databinding.IncludeMainUsbChangeBinding) bindings[7]
            , (com.torreren.tubo.databinding.IncludeMainTopBinding) bindings[5]
            , (com.torreren.tubo.databinding.IncludeMainTopEmptyBinding) bindings[6]
            , (com.torreren.tubo.databinding.IncludeMainSearchWhiteBinding) bindings[4]
            );
        // Registers each included binding as contained by this one, so rebind requests from an
        // include are routed through this parent rather than scheduled on their own.
        setContainedBinding(this.fragShadowAlterUsbLayout);
        setContainedBinding(this.includeMain);
        setContainedBinding(this.includeMainEmpty);
        setContainedBinding(this.includeSearch);
        // The four container views are kept in private fields, and their tags are cleared once
        // mapping has used them.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, once every field is set, to mark everything dirty and request the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is the full-refresh flag; assigning instead of or-ing drops any
                // pending per-include bits, since each include is invalidated directly just below.
                mDirtyFlags = 0x10L;
        }
        includeSearch.invalidateAll();
        includeMain.invalidateAll();
        includeMainEmpty.invalidateAll();
        fragShadowAlterUsbLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then each include in turn, returning true at the
     * first pending one; it returns false only when all five are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (includeMain.hasPendingBindings()) {
            return true;
        }
        if (includeMainEmpty.hasPendingBindings()) {
            return true;
        }
        if (fragShadowAlterUsbLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No binding variables are declared, so nothing is stored and every id, known or not, is
     * reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to all four includes so their observers follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
        includeMain.setLifecycleOwner(lifecycleOwner);
        includeMainEmpty.setLifecycleOwner(lifecycleOwner);
        fragShadowAlterUsbLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the USB include, 1 the top include, 2 the search include,
        // 3 the empty top include; any other id sets no flag and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragShadowAlterUsbLayout((com.torreren.tubo.databinding.IncludeMainUsbChangeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMain((com.torreren.tubo.databinding.IncludeMainTopBinding) object, fieldId);
            case 2 :
                return onChangeIncludeSearch((com.torreren.tubo.databinding.IncludeMainSearchWhiteBinding) object, fieldId);
            case 3 :
                return onChangeIncludeMainEmpty((com.torreren.tubo.databinding.IncludeMainTopEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets the matching bit and returns true; any other
     * field id is ignored.
     */
    private boolean onChangeFragShadowAlterUsbLayout(com.torreren.tubo.databinding.IncludeMainUsbChangeBinding FragShadowAlterUsbLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the top include reporting BR._all sets bit 0x2, so hasPendingBindings returns true
     * until executeBindings resets the flags to 0.
     */
    private boolean onChangeIncludeMain(com.torreren.tubo.databinding.IncludeMainTopBinding IncludeMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSearch(com.torreren.tubo.databinding.IncludeMainSearchWhiteBinding IncludeSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMainEmpty(com.torreren.tubo.databinding.IncludeMainTopEmptyBinding IncludeMainEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before binding, so a change that arrives during the
        // pass sets its bit again and is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each include, in the same include order used by the other
        // methods.
        executeBindingsOn(includeSearch);
        executeBindingsOn(includeMain);
        executeBindingsOn(includeMainEmpty);
        executeBindingsOn(fragShadowAlterUsbLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragShadowAlterUsbLayout
        flag 1 (0x2L): includeMain
        flag 2 (0x4L): includeSearch
        flag 3 (0x8L): includeMainEmpty
        flag 4 (0x10L): null
    flag mapping end*/
}
