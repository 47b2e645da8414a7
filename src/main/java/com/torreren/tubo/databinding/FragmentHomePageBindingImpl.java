/*
 * Binds the home page's LinearLayout root to five id'd views and an included home-page layout held
 * as includedHomepage. mapBindings fills a seven-slot array with the id'd views at 1 through 5 and
 * the include's binding at 6. The constructor registers that binding as local field 0, so its
 * changes reach onFieldChange. Invalidation, pending checks, lifecycle owner and execution are
 * each also passed on to the include, keeping it in step with this binding.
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

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, id'd views 1 to 5 and the include at 6; the include comes last
        // here, which is why the constructor casts bindings[6] to the include type.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Parent index 0 is the root; the arrays give the include's layout name, its slot 6 and
        // its layout id.
        sIncludes.setIncludes(0,
            new String[] {"include_main_homepage"},
            new int[] {6},
            new int[] {R.layout.include_main_homepage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homepage_banner, 1);
        sViewsWithIds.put(R.id.homepage_create_now, 2);
        sViewsWithIds.put(R.id.homepage_include_createalbum, 3);
        sViewsWithIds.put(R.id.homepage_scan, 4);
        sViewsWithIds.put(R.id.homepage_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed include, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.stx.xhb.androidx.XBanner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.torreren.tubo.databinding.IncludeMainHomepageBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this registration, changes inside the included layout would not notify this
        // binding.
        setContainedBinding(this.includedHomepage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate bit, distinct from 0x1L, which
                // onChangeIncludedHomepage sets for include changes.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include, so a full rebind refreshes its views too.
        includedHomepage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts here even if this binding's own flags are clear.
        if (includedHomepage.hasPendingBindings()) {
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
        // Gives the include the same lifecycle owner as this binding.
        includedHomepage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHomepage((IncludeMainHomepageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHomepage(IncludeMainHomepageBinding IncludedHomepage, int fieldId) {
        // Only BR._all marks this binding dirty; other field ids return false with no flag set.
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
        // Runs the include's bindings on every pass; the snapshot is not read because there are no
        // expressions of its own.
        executeBindingsOn(includedHomepage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
