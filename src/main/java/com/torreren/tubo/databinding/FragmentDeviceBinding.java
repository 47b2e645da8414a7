/*
 * Declares the fragment_device binding type with three final views: the data LinearLayout, a
 * FastScrollRecyclerView list from the recyclerview_fastscroll library and a no-data TextView. Its
 * inflate overloads fall back to DataBindingUtil's default component and pass
 * R.layout.fragment_device to inflateInternal. bind wraps an already inflated root.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.torreren.tubo.R;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final TextView tvNoData;
    /**
     * The subclass must pass views in this order. It assigns the root view itself as llData.
     */
    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llData
        , FastScrollRecyclerView recyclerView
        , TextView tvNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llData = llData;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent gives a detached tree whose root layout params stay unresolved.
        return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
    }
    public static FragmentDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a fragment_device layout.
        return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
    }
}
