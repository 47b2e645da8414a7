/*
 * Declares the fragment_cloud binding type: final references to the included bottom-event binding,
 * the empty-state view, the list and the bottom RelativeLayout, plus static factories. The inflate
 * overloads without a component forward to the ones that take DataBindingUtil's default component.
 * Those call inflateInternal with R.layout.fragment_cloud. bind casts the binding obtained for an
 * already inflated root. A concrete subclass creates the views and passes them through the
 * protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class FragmentCloudBinding extends ViewDataBinding {
    @NonNull
    public final IncludeCloudBottomEventBinding includeCloudEvent;
    @NonNull
    public final View includeEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBottom;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The four references
     * are assigned once here and never change.
     */
    protected FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeCloudBottomEventBinding includeCloudEvent
        , View includeEmpty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , RelativeLayout rlBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCloudEvent = includeCloudEvent;
        this.includeEmpty = includeEmpty;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, adding it only when attachToRoot is true,
        // and returns the binding for the new root.
        return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with attachToRoot false yields a detached tree whose root layout params
        // are not resolved against any container.
        return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, null, false, component);
    }
    public static FragmentCloudBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCloudBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_cloud layout.
        return (FragmentCloudBinding)bind(component, view, R.layout.fragment_cloud);
    }
}
