/*
 * Declares the fragment_find binding type. It exposes an included title binding, a memory title
 * LinearLayout and RelativeLayout, three RecyclerView lists and a TextView named tvMemoryAll.
 * layoutTitle is a nested IncludeTitleBinding rather than a View, so callers reach the title's
 * views through it. The inflate overloads use DataBindingUtil's default component when none is
 * passed and inflate R.layout.fragment_find through inflateInternal. bind casts the binding
 * obtained for an existing root.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout memoryTitleLl;
    @NonNull
    public final RelativeLayout memoryTitleRl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlIntellect;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlMemory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlTool;
    @NonNull
    public final TextView tvMemoryAll;
    /**
     * All seven references are assigned once here. A subclass must pass them in this parameter
     * order, where the three RecyclerView arguments share a type and would compile if swapped.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBinding layoutTitle
        , LinearLayout memoryTitleLl
        , RelativeLayout memoryTitleRl
        , androidx.recyclerview.widget.RecyclerView rlIntellect
        , androidx.recyclerview.widget.RecyclerView rlMemory
        , androidx.recyclerview.widget.RecyclerView rlTool
        , TextView tvMemoryAll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.memoryTitleLl = memoryTitleLl;
        this.memoryTitleRl = memoryTitleRl;
        this.rlIntellect = rlIntellect;
        this.rlMemory = rlMemory;
        this.rlTool = rlTool;
        this.tvMemoryAll = tvMemoryAll;
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_find and returns the binding for its new root.
        return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and attachToRoot false yield a detached tree whose root layout params
        // are not resolved.
        return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
    }
    public static FragmentFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_find layout.
        return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
    }
}
