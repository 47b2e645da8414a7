/*
 * Connects an inflated smart-classify layout to the typed view fields of
 * ActivitySmartClassifyBinding. The static table gives each of 55 view ids a slot from 1 to 55.
 * The public constructor hands that table to mapBindings, which fills a 56-slot array whose slot 0
 * is the root LinearLayout. The private constructor then casts each slot to its widget type for
 * the superclass. One dirty word, read and written under the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings; no variable or
 * observable field is bound, so a rebind writes nothing to the views.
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

public class ActivitySmartClassifyBindingImpl extends ActivitySmartClassifyBinding {

    /**
     * No included layouts are mapped, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the bindings array; slot 0 is kept for
     * the root, so the values run from 1 to 55 with no gaps or duplicates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id all_people_count lands in bindings[1], which the private
        // constructor casts to TextView and passes as the first view argument to the superclass.
        // Renumbering an entry here without changing the matching cast below puts the wrong view,
        // or the wrong type, into a field.
        sViewsWithIds.put(R.id.all_people_count, 1);
        sViewsWithIds.put(R.id.all_scenes_count, 2);
        sViewsWithIds.put(R.id.iv_achieve, 3);
        sViewsWithIds.put(R.id.iv_analysis, 4);
        sViewsWithIds.put(R.id.iv_indistinct, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.iv_location_back, 7);
        sViewsWithIds.put(R.id.iv_person, 8);
        sViewsWithIds.put(R.id.iv_person_analysis, 9);
        sViewsWithIds.put(R.id.iv_repeat, 10);
        sViewsWithIds.put(R.id.iv_scene, 11);
        sViewsWithIds.put(R.id.iv_scene_analysis, 12);
        sViewsWithIds.put(R.id.iv_screenshot, 13);
        sViewsWithIds.put(R.id.iv_similar, 14);
        sViewsWithIds.put(R.id.iv_similarity, 15);
        sViewsWithIds.put(R.id.iv_sync, 16);
        sViewsWithIds.put(R.id.iv_video, 17);
        sViewsWithIds.put(R.id.iv_video_back, 18);
        sViewsWithIds.put(R.id.ll_card_bottom, 19);
        sViewsWithIds.put(R.id.ll_person, 20);
        sViewsWithIds.put(R.id.ll_scene, 21);
        sViewsWithIds.put(R.id.ll_scene_all, 22);
        sViewsWithIds.put(R.id.ll_shape, 23);
        sViewsWithIds.put(R.id.ll_similar, 24);
        sViewsWithIds.put(R.id.ll_task, 25);
        sViewsWithIds.put(R.id.ll_top_person, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.rl_character, 28);
        sViewsWithIds.put(R.id.rl_indistinct, 29);
        sViewsWithIds.put(R.id.rl_location, 30);
        sViewsWithIds.put(R.id.rl_repeat, 31);
        sViewsWithIds.put(R.id.rl_screenshot, 32);
        sViewsWithIds.put(R.id.rl_similarity, 33);
        sViewsWithIds.put(R.id.rl_thing, 34);
        sViewsWithIds.put(R.id.rl_video, 35);
        sViewsWithIds.put(R.id.to_all_people, 36);
        sViewsWithIds.put(R.id.to_all_scenes, 37);
        sViewsWithIds.put(R.id.tv_achieve, 38);
        sViewsWithIds.put(R.id.tv_achieve_state, 39);
        sViewsWithIds.put(R.id.tv_bottom_des, 40);
        sViewsWithIds.put(R.id.tv_count, 41);
        sViewsWithIds.put(R.id.tv_des, 42);
        sViewsWithIds.put(R.id.tv_indistinct, 43);
        sViewsWithIds.put(R.id.tv_label, 44);
        sViewsWithIds.put(R.id.tv_location_count, 45);
        sViewsWithIds.put(R.id.tv_pause_state, 46);
        sViewsWithIds.put(R.id.tv_person_analysis, 47);
        sViewsWithIds.put(R.id.tv_repeat, 48);
        sViewsWithIds.put(R.id.tv_scene, 49);
        sViewsWithIds.put(R.id.tv_scene_analysis, 50);
        sViewsWithIds.put(R.id.tv_screenshot, 51);
        sViewsWithIds.put(R.id.tv_similarity, 52);
        sViewsWithIds.put(R.id.tv_sync, 53);
        sViewsWithIds.put(R.id.tv_type_title, 54);
        sViewsWithIds.put(R.id.tv_video_count, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point for a freshly inflated or existing root view; it builds the bindings array and
     * delegates to the private constructor.
     */
    public ActivitySmartClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size: the root at slot 0 plus the 55 slots from sViewsWithIds, so it
        // must stay one more than the largest slot value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes the views to the superclass in argument order; the
     * leading 0 tells ViewDataBinding that no observable local fields are tracked.
     */
    private ActivitySmartClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            );
        // Slot 0 is the layout's root, which this cast requires to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups for that view can find it.
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks ViewDataBinding to schedule executeBindings; the lock
     * keeps this write consistent with hasPendingBindings and executeBindings on other threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the dirty word is nonzero, that is after invalidateAll and before executeBindings
     * has cleared it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so a change on an observed object never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty word in one locked step, so a second call before the next
     * invalidateAll sees zero; nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
