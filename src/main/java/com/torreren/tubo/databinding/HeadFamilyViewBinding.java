/*
 * Holds the family container and the tip text view of the head_family_view layout, with static
 * methods to inflate that layout or bind an existing view of it. The overloads without a component
 * pass DataBindingUtil's default one on to deprecated overloads, which call ViewDataBinding with
 * R.layout.head_family_view.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class HeadFamilyViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFamily;
    @NonNull
    public final TextView tvNoShipTips;

    /**
     * Stores the two views by position, so a subclass must pass llFamily before tvNoShipTips.
     */
    protected HeadFamilyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llFamily, TextView tvNoShipTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFamily = llFamily;
        this.tvNoShipTips = tvNoShipTips;
    }

    public static HeadFamilyViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadFamilyViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, Object component) {
        // Inflates head_family_view into root, adding the result to root only when attachToRoot is
        // true.
        return ViewDataBinding.<HeadFamilyViewBinding>inflateInternal(inflater, R.layout.head_family_view, root, attachToRoot, component);
    }

    public static HeadFamilyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadFamilyViewBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false for attachToRoot, the root comes back detached and without
        // parent layout params.
        return ViewDataBinding.<HeadFamilyViewBinding>inflateInternal(inflater, R.layout.head_family_view, null, false, component);
    }

    public static HeadFamilyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadFamilyViewBinding bind(View view, Object component) {
        // The cast depends on view being the root of a head_family_view layout, the layout id
        // passed to bind.
        return (HeadFamilyViewBinding) bind(component, view, R.layout.head_family_view);
    }
}
