/*
 * Holds the two views of the fragment_video layout and offers static entry points that either
 * inflate that layout or bind an existing view of it into this type. Each overload without a
 * component argument fills in DataBindingUtil's default component. It then forwards to its
 * deprecated twin, which does the real work through ViewDataBinding.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final View includeEmpty;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeEmpty, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // includeEmpty is typed as a plain View, so a caller casts it to use anything more
        // specific.
        this.includeEmpty = includeEmpty;
        this.recyclerView = recyclerView;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies its layout params.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the returned root is attached to nothing and receives
        // no layout params from a parent.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
    }

    public static FragmentVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoBinding bind(View view, Object component) {
        // The cast relies on view being the root of a fragment_video layout, the layout id that
        // bind is asked to resolve.
        return (FragmentVideoBinding) bind(component, view, R.layout.fragment_video);
    }
}
